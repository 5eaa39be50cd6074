/*
 * Shows the first list of a chosen plan, picked by the "id" extra, and sends a tap on to the next
 * screen. onCreate sets the layout and banners, then populateList builds row maps from the static
 * arrays. It uses IconListAdapter for day lists with icons and TextListAdapter for plain lists,
 * and installs a click listener. A tap on the exercise list (id 2) opens WorkoutDetail directly
 * with the row as "sub"; any other tap opens listview_sub with the same id and the row as "sub".
 * The row order of each array therefore decides which sub-list or image the next screen shows.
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
import unnamed.IconListAdapter;
import unnamed.TextListAdapter;

public class listview extends Activity
{
    /**
     * Twelve rows for plan 2. The tapped index goes to WorkoutDetail as "sub" and indexes
     * ExerciseImages.exercises, so the order here has to match that array.
     */
    static final String[] exerciseNames=new String[] { "Abs Leg Rises", "Cross Body crunches",
            "Cross body crunches", "Crunches", "Jackknives","Knee Crunches",
            "Leg Raises", "Mountain Climbers" ,"Plank Exercise","Reverse Crunches"
            ,"Superman","Winshield wipers"};

    /**
     * Parallel to oneGroupIcons by index. populateList loops over the length of oneGroupDays and
     * indexes oneGroupIcons with it, so both must keep 7 entries.
     */
    static final String[] oneGroupDays = new String[] { "Chest (Monday)",
            "Shoulder (Tuesday)", "Lats (Wednesday)",
            "Bicep (Thursday)", "Tricep (Friday)", "Squats (Saturday)", "Six Pack" };

    /**
     * Icon keys passed to IconListAdapter under "icon", one for each row of oneGroupDays.
     */
    static final String[] oneGroupIcons = new String[] { "chest",
            "shoulder", "lats", "bicep", "tricep", "squats", "sixpack_list" };

    static final String[] eye = new String[] { "WHAT DO YOUR EYES SAY ABOUT YOUR PERSONALITY"
            , "WHAT YOUR EYES ARE SAYING"};

    static final String[] cardioDays = new String[] { "Cardio",
            "Chest (Monday)", "Shoulder (Tuesday)", "Lats (Wednesday)",
            "Bicep (Thursday)", "Tricep (Friday)", "Squats (Saturday)", "Six Pack" };
    /**
     * Two rows for plan 4. Row 0 becomes sub 0 and opens mealPlanOneNames in listview_sub; row 1
     * becomes sub 1 and opens mealPlanTwoNames.
     */
    static final String[] mealPlans=new String[]{"Bulk","Lean + Sixpack"
    };
    static final String[] mealplanfour=new String[]{"7 am Banana",
            "8 am Eggs","9 am breakfast","11 am Fruits","1 pm Lunch","3pm Fruits",
            "4pm Green Tea","5pm Banana","9pm Eggs","10pm Pulka"};

    static final String[] foreheadtypes=new String[]{"Curved out Forehead",
            "Deep Forehead","Slopped Forehead","Straight Forehead","High Forehead",
            "Low Forehead","Large Forehead","Round Forehead","Rectangular Forehead",
            "M shaped Forehead","Forehead with pointed hairline"};

    /**
     * Seven rows for plans 1 and 3, whose row index becomes sub in listview_sub. There, 0 and 3
     * list chest plus lats, 1 and 4 list shoulder plus legs, 2 and 5 list bicep plus tricep, and 6
     * lists the abs exercises.
     */
    static final String[] twoGroupDays = new String[] { "Chest, Lats (Monday)",
            "Shoulder, Legs (Tuesday)", "Bicep, Tricep (Wednesday)",
            "Chest, Lats (Thurday)", "Shoulder, Legs (Friday)", "Bicep, Tricep (Saturday)", "Six Pack" };

    /**
     * Parallel to twoGroupDays. It must keep the same length, since it is indexed by the loop
     * counter over twoGroupDays.
     */
    static final String[] twoGroupIcons = new String[] { "chest",
            "shoulder", "bicep", "chest", "shoulder",  "bicep", "sixpack_list" };
    static final String[] lip = new String[] { "Lips"
            , "Philtrum","Teeth","Tongue"};
    static final String[] months=new String[]{
            "janurary","feburary","march","april","may","june","july","august",
            "september","october","november","december","date"
    };
    /**
     * Replaced with a new list on each populateList call, so rows never pile up across calls.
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
    int c=0;
    /**
     * Builds the rows as maps with "label" for the label and, for icon lists, "icon" for the image
     * key. The adapters read those keys.
     */
    private void populateList()
    {
        this.aList = new ArrayList<HashMap<String, String>>();
        ListView view = (ListView)this.findViewById(R.id.listView1);
        // The plan number chosen on the previous screen. It is read once here and captured by the
        // click listener below, which sends it on unchanged.
        int id = this.getIntent().getExtras().getInt("id");
        if (id == 0){
            // oneGroupIcons is indexed by the same counter, so it must be at least as long as
            // oneGroupDays.
            for (int i = 0; i < oneGroupDays.length; i++) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("label", oneGroupDays[i]);
                hm.put("icon", oneGroupIcons[i]);
                this.aList.add(hm);
            }
            view.setAdapter(new IconListAdapter(this, this.aList));
        }else{
            // Ids outside 0 to 4 leave aList empty and set no adapter, though the click listener
            // is still installed.
            if(id==1){
                for (int i = 0; i < twoGroupDays.length; i++) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", twoGroupDays[i]);
                    hm.put("icon", twoGroupIcons[i]);
                    this.aList.add(hm);
                }
                view.setAdapter(new IconListAdapter(this, this.aList));

            }else if(id==2){

                // Plain rows carry only "label", so TextListAdapter is used here instead of
                // IconListAdapter.
                for (String name : exerciseNames) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else if(id==4){
                for (String name : mealPlans) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", name);
                    this.aList.add(hm);
                }
                view.setAdapter(new TextListAdapter(this, this.aList));
            }else if(id==3){
                // Plan 3 builds the same rows as plan 1. listview_sub and WorkoutDetail also
                // handle ids 1 and 3 alike, so the two differ only in the id value passed along.
                for (int i = 0; i < twoGroupDays.length; i++) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("label", twoGroupDays[i]);
                    hm.put("icon", twoGroupIcons[i]);
                    this.aList.add(hm);
                }
                view.setAdapter(new IconListAdapter(this, this.aList));
            }
        }

        view.setTextFilterEnabled(true);
        view.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long rowId) {
                // The exercise list opens the detail screen directly
                if(id==2){
                    Intent intent = new Intent(
                            listview.this,
                            WorkoutDetail.class);
                    // The tapped row travels as "sub" with no "pos", which is why the plan-2
                    // branch of WorkoutDetail reads its image index from "sub".
                    intent.putExtra("id", id);
                    intent.putExtra("sub", pos);
                    listview.this.startActivity(intent);

                }else{
                    Intent intent = new Intent(
                            listview.this,
                            listview_sub.class);
                    // For every other plan the row becomes sub in listview_sub; for example, row 6
                    // (Six Pack) gives sub 6 and the abs list.
                    intent.putExtra("id", id);
                    intent.putExtra("sub", pos);
                    // Called only on this path and before startActivity; the direct exercise path
                    // skips it.
                    AdHelper.beforeOpenList(listview.this);
                    listview.this.startActivity(intent);
                }


            }
        });
    }
    /**
     * super.onBackPressed runs first and finishes this screen, so AdHelper.onListBack is called
     * with an activity that is already finishing.
     */
    @Override
    public void onBackPressed()
    {

        super.onBackPressed();
        AdHelper.onListBack(listview.this);

    }
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // The layout comes first, since the banner containers and listView1 are looked up in it.
        setContentView(R.layout.listview);

        this.bannerAd = new com.facebook.ads.AdView(this, AdHelper.listBannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
        adContainer.addView(this.bannerAd);
        this.bannerAd.loadAd();
        // All callbacks are empty, so ad events change nothing on this screen.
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
            this.adMobView.setAdUnitId(AdHelper.listAdUnitId);
            ((RelativeLayout)this.findViewById(R.id.adview)).addView(this.adMobView);
            final BannerRequest adRequest = new BannerRequest.Builder().build();
            this.adMobView.loadAd(adRequest);
            rel.setVisibility(View.GONE);
        }else{
            rel.setVisibility(View.VISIBLE);
        }
        // The list is built last, after both banners are set up.
        this.populateList();
    }
    @Override
    protected void onDestroy()
    {
        // Both banners are destroyed before super.onDestroy; adMobView is null when
        // shouldShowBanner returned false.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.adMobView != null)
            this.adMobView.destroy();
        super.onDestroy();
    }
}
