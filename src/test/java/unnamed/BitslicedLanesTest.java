/*
 * Checks that bitsliced transforms treat each of the 64 bit lanes alone: one run on random values
 * is compared with 64 runs that each fill every lane with a single lane's bits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

/** Each transform runs its circuit lane by lane: no lane's result depends on another lane. */
public class BitslicedLanesTest {
    private static final Field[] wires = CipherState.class.getDeclaredFields();

    private static void assertLanesApart(Function<CipherState, BlockTransform> transform) throws Exception {
        // A fixed seed, so a failing lane reproduces.
        Random random = new Random(7);
        CipherState mixed = new CipherState();
        long[] before = new long[wires.length];
        for (int w = 0; w < wires.length; w++) {
            before[w] = random.nextLong();
            wires[w].setLong(mixed, before[w]);
        }
        transform.apply(mixed).process(null, null);
        for (int lane = 0; lane < 64; lane++) {
            CipherState alone = new CipherState();
            for (int w = 0; w < wires.length; w++) {
                // Negating the 0 or 1 bit gives 0 or all ones, copying this lane into every lane;
                // for lane 2 of 0b100 the bit is 1, giving -1.
                wires[w].setLong(alone, -(before[w] >>> lane & 1));
            }
            transform.apply(alone).process(null, null);
            for (Field wire : wires) {
                // The mixed run's bit in this lane, spread the same way, must equal the whole wire
                // of the lone run.
                assertEquals(wire.getName() + " lane " + lane,
                        -(wire.getLong(mixed) >>> lane & 1), wire.getLong(alone));
            }
        }
    }

    @Test
    public void eachTransformKeepsItsLanesApart() throws Exception {
        assertLanesApart(BitsliceTransform::new);
        assertLanesApart(BitsliceTransform2::new);
        assertLanesApart(BitslicedRound::new);
    }
}
