package unnamed;

/**
 * One step over a CipherState. The bitsliced transforms read and write the state's wires only.
 */
interface BlockTransform {
    /**
     * Returns nothing: results reach callers through output or the shared state.
     */
    void process(byte[] input, byte[] output);
}
