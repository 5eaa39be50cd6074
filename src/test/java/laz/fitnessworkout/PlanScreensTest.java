/*
 * These Robolectric tests drive the plan screens through their intents. Each screen is built from
 * the "id", "sub" and "pos" int extras, tapped through its list, and checked by the next started
 * intent, adapter counts, row views and the resource id behind the shown image. heightAtPhoneSize
 * is public so StartScreensTest can force a layout before counting children. The banner test
 * switches the shared shadow ConnectivityManager to offline partway through, so later screens in
 * that loop see no network.
 */
package laz.fitnessworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BannerView;
import unnamed.ExerciseImages;

/** Main screen, plan lists, sub-lists, details and their banners. */
@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {
    /**
     * setup() takes the activity through create, start and resume before returning it, so its
     * views and adapters already exist.
     */
    private static <T extends Activity> T open(Class<T> screen, int id, int sub, int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("id", id).putExtra("sub", sub).putExtra("pos", pos);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the screen out at a phone size, 360x640dp, and returns the height view gets. */
    public static int heightAtPhoneSize(Activity activity, View view) {
        // This converts dp to pixels, because MeasureSpec sizes are in pixels; for example, 360dp
        // at density 2.0 gives 720px.
        float density = activity.getResources().getDisplayMetrics().density;
        View root = activity.getWindow().getDecorView();
        root.measure(MeasureSpec.makeMeasureSpec((int) (360 * density), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (640 * density), MeasureSpec.EXACTLY));
        // A ListView creates its child rows only during layout, so the getChildCount checks depend
        // on this measure and layout pass.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return view.getHeight();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.listView1);
    }

    /** Taps row pos and returns the activity it started. */
    private static Intent tap(Activity activity, int pos) {
        // No real row view is needed here. Passing pos as both position and id matches the ids
        // that ArrayAdapter and SimpleAdapter report.
        list(activity).performItemClick(null, pos, pos);
        // getNextStartedActivity removes the intent it returns, so each tap's result can be read
        // once, and the call gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(Activity activity, int pos) {
        // The row view is built fresh from the adapter rather than taken from a laid-out child, so
        // it works without a layout pass.
        return list(activity).getAdapter().getView(pos, null, list(activity));
    }

    private static int imageOf(WorkoutDetail detail) {
        ImageView image = detail.findViewById(R.id.imageView2);
        // The shadow records which resource the drawable was loaded from, so the result can be
        // compared with R.drawable constants.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static String textOf(WorkoutDetail detail) {
        return ((TextView) detail.findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void mainScreenOpensEachPlan() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(5, main.getListView().getAdapter().getCount());
        for (int id = 0; id < 5; id++) {
            main.getListView().performItemClick(null, id, id);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(listview.class.getName(), next.getComponent().getClassName());
            assertEquals(id, next.getIntExtra("id", -1));
        }
    }

    @Test
    public void planListsShowTheirRowsWithIconsOrText() {
        // These are the expected row counts for plan ids 0 to 4.
        int[] rows = {7, 7, 12, 7, 2};
        for (int id = 0; id < 5; id++) {
            listview plan = open(listview.class, id, 0, 0);
            assertEquals(rows[id], list(plan).getAdapter().getCount());
            // Plan 4 has only two rows, so row 1 is checked there; the other plans use row 2.
            ImageView icon = row(plan, id == 4 ? 1 : 2).findViewById(android.R.id.icon);
            // Plans 2 and 4 use text-only rows with no icon view, so the lookup gives null. In
            // plan 0, row 2 is lats; in plans 1 and 3 it is bicep.
            if (id == 2 || id == 4) {
                assertNull(icon);
            } else {
                assertEquals(id == 0 ? R.drawable.lats : R.drawable.bicep,
                        shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
        listview plan = open(listview.class, 0, 0, 0);
        // The screen is laid out first so that getChildCount counts rows actually created; all
        // seven fit at phone size.
        assertTrue(heightAtPhoneSize(plan, list(plan)) > 0);
        assertEquals(7, list(plan).getChildCount());
        assertEquals("Squats (Saturday)", ((TextView) row(plan, 5).findViewById(android.R.id.text1)).getText());
    }

    @Test
    public void planRowTapOpensSubListOrForAbsTheDetail() {
        // Plan 3's row 4 opens listview_sub with the plan as "id" and the row as "sub". The abs
        // plan, id 2, skips the sub-list and opens WorkoutDetail directly, with the row as "sub".
        Intent sub = tap(open(listview.class, 3, 0, 0), 4);
        assertEquals(listview_sub.class.getName(), sub.getComponent().getClassName());
        assertEquals(3, sub.getIntExtra("id", -1));
        assertEquals(4, sub.getIntExtra("sub", -1));

        Intent detail = tap(open(listview.class, 2, 0, 0), 11);
        assertEquals(WorkoutDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("sub", -1));
    }

    @Test
    public void subListRowTapOpensDetail() {
        // In plan 1, sub-list 2, row 6 reads Dumbell Extension, and tapping it passes id, sub and
        // the row as "pos".
        listview_sub exercises = open(listview_sub.class, 1, 2, 0);
        assertTrue(heightAtPhoneSize(exercises, list(exercises)) > 0);
        assertEquals("Dumbell Extension", ((TextView) row(exercises, 6)).getText());
        Intent detail = tap(exercises, 6);
        assertEquals(WorkoutDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", -1));
        assertEquals(2, detail.getIntExtra("sub", -1));
        assertEquals(6, detail.getIntExtra("pos", -1));
    }

    @Test
    public void everySubListReachesAnImageForItsLastRow() {
        // These are the row counts of each sub-list, by plan id and then sub; plan 2 has none
        // because its rows open details directly. Opening the detail for each last row shows the
        // images reach the end of every list.
        int[][] rows = {{8, 6, 6, 6, 6, 7, 6}, {14, 13, 12, 14, 13, 12, 6}, {}, {14, 13, 12, 14, 13, 12, 6}, {10, 13}};
        for (int id = 0; id < rows.length; id++) {
            for (int sub = 0; sub < rows[id].length; sub++) {
                int last = rows[id][sub] - 1;
                assertEquals(rows[id][sub], list(open(listview_sub.class, id, sub, 0)).getAdapter().getCount());
                assertNotEquals(0, imageOf(open(WorkoutDetail.class, id, sub, last)));
            }
        }
        // Plan 1, sub 3 has 14 rows while lats holds 6 images, yet row 13 is expected to show
        // lats[5], so rows there do not map one to one onto image indexes.
        assertEquals(ExerciseImages.lats[5], imageOf(open(WorkoutDetail.class, 1, 3, 13)));
        assertEquals(ExerciseImages.exercises[11], imageOf(open(WorkoutDetail.class, 2, 11, 0)));
    }

    @Test
    public void detailShowsRepsOrMealInTheAssetFontWithItsImage() {
        WorkoutDetail chest = open(WorkoutDetail.class, 0, 0, 2);
        // Plan 0, sub 0 is the chest list at 12, 10 and 8 reps, and row 2 pairs with chest[2].
        assertEquals("Set1:   12 Repetetions\n\nSet2:   10 Repetetions\n\nSet3:   8 Repetetions", textOf(chest));
        assertEquals(R.drawable.flat_bench_press, imageOf(chest));
        // The text view must get a height at phone size, and its typeface must come from the font
        // file under the assets fonts folder.
        assertTrue(heightAtPhoneSize(chest, chest.findViewById(R.id.textView1)) > 0);
        Typeface font = ((TextView) chest.findViewById(R.id.textView1)).getTypeface();
        assertTrue(shadowOf(font).getFontDescription().getFamilyName().endsWith("fonts/MYRIADPRO-BOLDCOND_1.OTF"));

        // Plan 3 starts at 20 then 18 reps, while plan 0's sub 6 and the abs plan start at 20 then
        // 20, so the reps depend on the sub-list as well as the plan.
        assertTrue(textOf(open(WorkoutDetail.class, 3, 1, 0)).startsWith("Set1:   20 Repetetions\n\nSet2:   18"));
        assertTrue(textOf(open(WorkoutDetail.class, 0, 6, 0)).startsWith("Set1:   20 Repetetions\n\nSet2:   20"));
        assertTrue(textOf(open(WorkoutDetail.class, 2, 0, 0)).startsWith("Set1:   20 Repetetions\n\nSet2:   20"));
        // Meal plan 2, row 12 shows the meal and its time of day together with mealPlanTwo's last
        // image.
        WorkoutDetail meal = open(WorkoutDetail.class, 4, 1, 12);
        assertEquals("Pulka with chicken\n9 PM", textOf(meal));
        assertEquals(R.drawable.pulka, imageOf(meal));
    }

    @Test
    public void bannersShowAndSecondBannerHidesRelmainOnlyOnline() {
        // The loop runs online first, then clears the active network; that change lasts for the
        // rest of this test.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                        .setActiveNetworkInfo(null);
            }
            for (Activity screen : new Activity[] {open(listview.class, 0, 0, 0),
                    open(listview_sub.class, 0, 0, 0), open(WorkoutDetail.class, 0, 0, 0)}) {
                ViewGroup facebook = screen.findViewById(R.id.banner_container);
                ViewGroup second = screen.findViewById(R.id.adview);
                // The first banner container always holds an ad view. The second holds one
                // BannerView only when online, and relmain is hidden exactly in that case.
                assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
                assertEquals(online ? 1 : 0, second.getChildCount());
                assertEquals(online, second.getChildAt(0) instanceof BannerView);
                assertEquals(online ? View.GONE : View.VISIBLE, screen.findViewById(R.id.relmain).getVisibility());
            }
        }
    }
}
