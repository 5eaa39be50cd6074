/*
 * Holds the drawable ids WorkoutDetail shows, one static array per list. Each array is read by
 * index, so its order and length must match the rows it pairs with.
 */
package unnamed;

import laz.fitnessworkout.R;

/**
 * Images for WorkoutDetail, each array parallel by index to the name array it shows: chest,
 * shoulder, lats, bicep, tricep, legs and sixPack to listview_sub's lists, exercises to
 * listview.exerciseNames, and the meal plans to WorkoutDetail's meal texts.
 */
public class ExerciseImages {
    /**
     * Chest through sixPack hold 8, 6, 6, 6, 6, 7 and 6 entries, the row counts PlanScreensTest
     * expects for plan 0's sub-lists. Adding a row there without an image here leaves that row's
     * index past the array's end.
     */
    public static final int[] chest = {R.drawable.push_ups, R.drawable.pull_ups,
            R.drawable.flat_bench_press, R.drawable.incline_dumbell_press, R.drawable.decline_press,
            R.drawable.incline_bench_dumbell_fly, R.drawable.chest_dips, R.drawable.dumbell_bent_arm_pullover};
    public static final int[] shoulder = {R.drawable.military_press, R.drawable.dumbell_press,
            R.drawable.seated_military_press_machine, R.drawable.dumbell_lateral_raise,
            R.drawable.cable_front_raise, R.drawable.up_right_rows};
    public static final int[] lats = {R.drawable.lat_pull_down, R.drawable.seated_cable_row,
            R.drawable.close_grip_front_lat_pull_downs, R.drawable.bent_over_barbell_row,
            R.drawable.t_bar_row, R.drawable.dumbell_rows};
    public static final int[] bicep = {R.drawable.chin_ups, R.drawable.bicep_curls,
            R.drawable.dumbell_curls, R.drawable.preacher_curls, R.drawable.cable_curls,
            R.drawable.concentration_curls};
    public static final int[] tricep = {R.drawable.dumbell_extension, R.drawable.incline_tricep_extension,
            R.drawable.cable_tricep_extension, R.drawable.close_grip_bench_press,
            R.drawable.narrow_grip_push_ups, R.drawable.machine_tricep_extension};
    public static final int[] legs = {R.drawable.barbell_squats, R.drawable.front_barbell_squats,
            R.drawable.calves_leg_press, R.drawable.sumo_squat, R.drawable.calf_machine,
            R.drawable.calf_raise_on_a_dumbell, R.drawable.plain_squats};
    public static final int[] sixPack = {R.drawable.abs_leg_rises, R.drawable.cross_body_crunches,
            R.drawable.jackknives, R.drawable.leg_raises, R.drawable.plank_exercise,
            R.drawable.reverse_crunches};
    /**
     * There are twelve entries, one per row of the abs plan list, and the tests expect the abs
     * detail for "sub" 11 to show exercises[11]. Repeated ids are allowed, because each index is
     * its own row.
     */
    public static final int[] exercises = {R.drawable.abs_leg_rises, R.drawable.cross_body_crunches,
            R.drawable.cross_body_crunches, R.drawable.crunches, R.drawable.jackknives,
            R.drawable.knee_crunches, R.drawable.leg_raises, R.drawable.mountain_climbers,
            R.drawable.plank_exercise, R.drawable.reverse_crunches, R.drawable.superman,
            R.drawable.windshield_wipers};
    /**
     * Each index is one meal row, so a food that comes back later in the day repeats its id. The
     * ten entries match the ten rows PlanScreensTest expects for meal plan 1.
     */
    public static final int[] mealPlanOne = {R.drawable.banana, R.drawable.eggs, R.drawable.breakfast,
            R.drawable.fruits, R.drawable.lunch, R.drawable.fruits, R.drawable.green_tea,
            R.drawable.banana, R.drawable.eggs, R.drawable.pulka};
    /**
     * The thirteen entries match meal plan 2's thirteen rows. The tests expect row 12 to show
     * pulka, the last entry.
     */
    public static final int[] mealPlanTwo = {R.drawable.warm_water, R.drawable.eggs, R.drawable.milk,
            R.drawable.oats, R.drawable.orange_apple, R.drawable.pulka, R.drawable.black_eyed_peas,
            R.drawable.ground_nuts, R.drawable.green_tea, R.drawable.milk, R.drawable.eggs,
            R.drawable.coconut_water, R.drawable.pulka};
}
