/*
 * Shows the exercise or meal names for one day or meal plan, chosen by the "id" and "sub" extras
 * that listview sends, and opens WorkoutDetail for the tapped row. populateList picks the names by
 * sub first and id second. Plan 0 lists one muscle group, plan 4 lists a meal plan, and other
 * plans list two groups joined with concatStringArrays. A tap passes id and sub on unchanged, plus
 * the row as "pos", and WorkoutDetail indexes its texts and ExerciseImages arrays with that pos.
 * The order and length of each name array therefore have to line up with the arrays WorkoutDetail
 * reads. onCreate adds the banners before the list, and onDestroy releases them.
 */
package laz.fitnessworkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdHelper;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.TextListAdapter;

public class listview_sub extends Activity
{
    int counter=0;
    /**
     * Six lat exercises. They form the whole list on plan 0 sub 2, and rows 8 to 13 after
     * chestNames on paired days; WorkoutDetail reads the image at the same position.
     */
    static final String[] latsNames = new String[]{
            "Lat Pull Down's","Seated Cable Row","Close Grip Front Lat Pull Downs"
            ,"Bent Over Barbell Row", "T Bar Row", "Dumbell Rows"
    };
    /**
     * Six entries. On plan 0 this is the list for sub 4, and on paired days it follows bicepNames
     * at rows 6 to 11.
     */
    static final String[] tricepNames=new String[]{
            "Dumbell Extension","Incline Tricep Extension", "Cable Tricep Extension", "Close Grip Bench Press","Narrow grip Push Ups", "Machine Tricep Extension"
    };
    /**
     * Six entries, listed alone for plan 0 sub 3 and first in the joined bicep and tricep list.
     */
    static final String[] bicepNames=new String[]{
            "Chin Ups","Bicep Curls","Dumbell Curls","Preacher Curls", "Cable Curls","Concentration Curls"
    };
    /**
     * Eight entries. Its length sets where latsNames starts in the joined list, so adding one name
     * shifts every lats row, and the pos sent for it, by one.
     */
    static final String[] chestNames=new String[]{
            "Push Ups","Pull Ups","Flat Bench Press","Incline Dumbell Press", "Decline Press","Incline Bench Dumbell_fly", "Chest Dips","Dumbell bent arm pullover"
    };
    /**
     * Ten rows for plan 4 sub 0; tapping row i opens WorkoutDetail.mealPlanOne[i] and
     * ExerciseImages.mealPlanOne[i].
     */
    static final String[] mealPlanOneNames=new String[]{"7 am Banana",
            "8 am Eggs","9  am breakfast","11 am Fruits","1 pm Lunch","3 pm Fruits",
            "4 pm Green Tea","5 pm Banana","9 pm Eggs","10 pm Pulka"};
    /**
     * Thirteen rows for plan 4 sub 1, which WorkoutDetail looks up by pos in mealPlanTwo and
     * ExerciseImages.mealPlanTwo.
     */
    static final String[] mealPlanTwoNames=new String[]{"6 am Warm Water",
            "9 am Eggs","9 am Milk","9 am Oats","11 am Apple, Orange","1 pm Pulka",
            "4 pm BlackEyedPeas","4 pm Groundnut","5 pm Green Tea","6 pm Milk","6 pm Eggs",
            "9 pm Coconut Water","9 pm Pulka"
    };
    /**
     * Six entries, listed alone for plan 0 sub 1 and first in the joined shoulder and legs list,
     * where legNames starts at row 6.
     */
    static final String[] shoulderNames=new String[]{
            "Military Press","Dumbell Press","Seated Military Press Machine"
            ,"Dumbell lateral raise", "Cable Front Raise", "Up Right rows"
    };

    /**
     * Six rows shown for sub 6 on every plan; WorkoutDetail uses pos to index
     * ExerciseImages.sixPack.
     */
    static final String[] absNames = new String[]{
            "Abs Leg Rises","Cross Body Crunches" ,"Jackknives","Leg Raises","Plank Excercise","Reverse Crunches"
    };
    static final String[] absNames2 = new String[]{
            "Abs Leg Rises","Cross Body Crunches" ,"Jackknives","Leg Raises","Plank Excercise","Reverse Crunches"
    };
    /**
     * Seven entries, listed alone for plan 0 sub 5 and after shoulderNames on paired days, giving
     * 13 rows there.
     */
    static final String[] legNames=new String[]{
            "Barbell Squats","Front Barbell squats","Calves Leg Press", "Sumo Squat", "Calf Machine", "Calf Raise on a dumbell", "Squats"
    };
    /**
     * A new list is built on each populateList call.
     */
    List<HashMap<String, String>> aList;
    /**
     * Created in each onCreate and released in onDestroy.
     */
    private com.facebook.ads.AdView bannerAd;
    /**
     * Stays null unless AdHelper.shouldShowBanner allowed the second banner.
     */
    private BannerView adMobView;
    /**
     * Builds row maps holding only "label" for TextListAdapter, from the arrays chosen by sub and
     * id. The sub checks are separate ifs, but sub matches only one value, so at most one block
     * runs; a sub outside 0 to 6 leaves the list with no adapter. Each block tests id 0 (and
     * sometimes id 4) first and sends every other id, including 1 and 3, to the joined lists.
     */
    private void populateList()
    {
        this.aList = new ArrayList<HashMap<String, String>>();
        ListView view = (ListView)this.findViewById(R.id.listView1);
        // Both extras come from listview and are read once; the click listener captures them and
        // passes them on unchanged.
        int id = this.getIntent().getExtras().getInt("id");
        int sub = this.getIntent().getExtras().getInt("sub");

        if (sub == 0){
            if(id==0){
                for (String name : chestNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else if(id==4){
                for (String name : mealPlanOneNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else{
                // Plans 1 and 3 on sub 0 get 14 rows: chest at 0 to 7 and lats at 8 to 13.
                for (String name : concatStringArrays(chestNames,latsNames)) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }


        }
        if (sub == 1){
            if(id==0){
                for (String name : shoulderNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else if(id==4){
                for (String name : mealPlanTwoNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else{
                // Gives 13 rows, with shoulder at 0 to 5 and legs at 6 to 12, the same order as
                // concatIntArrays(shoulder, legs) in WorkoutDetail.
                for (String name : concatStringArrays(shoulderNames,legNames)) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }
        }
        if (sub==2){
            if(id==0){
                for (String name : latsNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else{
                // Any id other than 0 lands here; plan 4 never does, since listview's mealPlans
                // gives it only subs 0 and 1. The result has 12 rows, with bicep at 0 to 5 and
                // tricep at 6 to 11.
                for (String name : concatStringArrays(bicepNames,tricepNames)) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }
        }
        if (sub==3){
            if(id==0){
                for (String name : bicepNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else{
                // Sub 3 repeats sub 0's pairing for the second chest/lats day in twoGroupDays.
                for (String name : concatStringArrays(chestNames,latsNames)) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }
        }if (sub==4){
            if(id==0){
                for (String name : tricepNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else{
                // Sub 4 repeats the shoulder and legs pairing of sub 1 for the second such day.
                for (String name : concatStringArrays(shoulderNames,legNames)) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }
        }if (sub==5){
            if(id==0){
                for (String name : legNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else{
                // Sub 5 repeats the bicep and tricep pairing of sub 2.
                for (String name : concatStringArrays(bicepNames,tricepNames)) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }
        }if (sub==6){
            // Sub 6 ignores id, so every plan shows the same abs list.
            for (String name : absNames) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("label", name);
                this.aList.add(hm);
            }
            view.setAdapter(new TextListAdapter(this, this.aList));
        }


        view.setTextFilterEnabled(true);
        // A tap sends id, sub and the row as "pos". For example, on plan 1 with sub 0, tapping row
        // 9 shows "Seated Cable Row" (latsNames[1]), and WorkoutDetail loads the joined chest and
        // lats image at index 9.
        view.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long rowId) {
                Intent intent = new Intent(
                        listview_sub.this,
                        WorkoutDetail.class);
                intent.putExtra("id", id);
                intent.putExtra("sub", sub);
                intent.putExtra("pos", pos);
                listview_sub.this.startActivity(intent);

            }
        });
    }
    /**
     * Returns a new array with A's elements followed by B's. For example, chestNames (8) plus
     * latsNames (6) gives 14. The inputs are not changed.
     */
    private String[] concatStringArrays(String[] A, String[] B) {
        int aLen = A.length;
        int bLen = B.length;
        String[] C= new String[aLen+bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        // B is written at offset aLen, directly after the last element of A.
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }

    @Override
    public void onBackPressed()
    {
        // super finishes the screen first, then AdHelper.onSubListBack runs.
        super.onBackPressed();
        AdHelper.onSubListBack(listview_sub.this);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Reuses the listview layout, so the same listView1, banner_container, relmain and adview
        // ids are found here.
        setContentView(R.layout.listview);

        this.bannerAd = new com.facebook.ads.AdView(this, AdHelper.subListBannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
        adContainer.addView(this.bannerAd);
        this.bannerAd.loadAd();
        // Every callback is empty, so ad events are ignored.
        this.bannerAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {}

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {}

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {}

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {}
        });
        this.bannerAd.loadAd();
        final RelativeLayout rel = (RelativeLayout)this.findViewById(R.id.relmain);
        // When the second banner is shown, the relmain layout is hidden
        if(AdHelper.shouldShowBanner(this)){
            this.adMobView = new BannerView(this);
            this.adMobView.setAdSize(BannerSize.STANDARD);
            this.adMobView.setAdUnitId(AdHelper.subListAdUnitId);
            ((RelativeLayout)this.findViewById(R.id.adview)).addView(this.adMobView);
            final BannerRequest adRequest = new BannerRequest.Builder().build();
            this.adMobView.loadAd(adRequest);
            rel.setVisibility(View.GONE);
        }else{
            rel.setVisibility(View.VISIBLE);
        }
        // The rows are built after the banners, so listView1 is filled last.
        this.populateList();
    }
    @Override
    protected void onDestroy()
    {
        // Each banner that exists is destroyed before super.onDestroy; adMobView is null when the
        // second banner was not allowed.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.adMobView != null)
            this.adMobView.destroy();
        super.onDestroy();
    }
}
