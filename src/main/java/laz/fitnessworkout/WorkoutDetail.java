/*
 * Shows one workout or meal item: a set-and-repetition text (or, for meal plans, the meal and
 * time) and an image, both picked from the "id", "sub" and "pos" extras of the launching Intent.
 * onCreate sets the layout and attaches an AdView banner. When AdHelper.shouldShowBanner allows
 * it, onCreate also adds a BannerView and hides relmain, then calls showDetail. showDetail
 * branches on id for the text and on sub for which ExerciseImages array to read, then indexes that
 * array with pos; plans 1 and 3 join two arrays with concatIntArrays, and plan 2 takes its index
 * from sub. onDestroy releases whichever banners were made.
 */
package laz.fitnessworkout;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AdHelper;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.ExerciseImages;

public class WorkoutDetail extends Activity
{

    /**
     * Created in every onCreate and destroyed in onDestroy.
     */
    private com.facebook.ads.AdView bannerAd;
    /**
     * Stays null unless AdHelper.shouldShowBanner returned true in onCreate, which is why
     * onDestroy checks it before destroying.
     */
    private BannerView adMobView;
    int c=0;

    /**
     * Fills textView1 and imageView2 from the Intent extras, so the launching Intent must carry
     * extras; a key that is absent reads as 0 from Bundle.getInt, which selects the first plan,
     * sub or row. Some branches set the text and then overwrite it, so the last setText wins: id 0
     * with sub 6 ends on 20/20/20, not 12/10/8.
     */
    private void showDetail(){
        ImageView image=(ImageView) findViewById(R.id.imageView2);
        int id = this.getIntent().getExtras().getInt("id");
        int sub = this.getIntent().getExtras().getInt("sub");
        TextView t=(TextView) findViewById(R.id.textView1);
        // The typeface is loaded from the app's assets on every call, so the file has to exist
        // there or createFromAsset throws.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/MYRIADPRO-BOLDCOND_1.OTF");
        t.setTypeface(font);

        if(id==0){
            if(id==0){
                // Plan 0 starts with the falling 12/10/8 scheme for its single muscle groups.
                t.setText("Set1:   12 Repetetions\n\nSet2:   10 Repetetions\n\nSet3:   8 Repetetions");
            }if(id==3){
                t.setText("Set1:   20 Repetetions\n\nSet2:   18 Repetetions\n\nSet3:   15 Repetetions");
            }
            // For plan 0, sub is the row tapped in oneGroupDays and chooses one ExerciseImages
            // array, and pos is the row tapped in listview_sub. For example, sub 2 with pos 1
            // shows ExerciseImages.lats[1], the image for the second name in latsNames.
            if(sub==0){
                int pos = this.getIntent().getExtras().getInt("pos");
                image.setImageResource(ExerciseImages.chest[pos]);
            }else
                if(sub==1){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(ExerciseImages.shoulder[pos]);
                }else if(sub==2){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(ExerciseImages.lats[pos]);
                }else if(sub==3){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(ExerciseImages.bicep[pos]);
                }else if(sub==4){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(ExerciseImages.tricep[pos]);
                }else if(sub==5){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(ExerciseImages.legs[pos]);
                }
                else if(sub==6){
                    // Six Pack replaces the text with an even 20 per set.
                    t.setText("Set1:   20 Repetetions\n\nSet2:   20 Repetetions\n\nSet3:   20 Repetetions");
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(ExerciseImages.sixPack[pos]);
                }
        }
        // Plans 1 and 3 list two muscle groups per day, so their images are joined
        if(id==1||id==3){
            // Plans 1 and 3 use 20/18/15 for every paired day.
            t.setText("Set1:   20 Repetetions\n\nSet2:   18 Repetetions\n\nSet3:   15 Repetetions");
            // Subs 3 to 5 repeat the pairs of subs 0 to 2, matching the repeated day labels in
            // twoGroupDays.
            if(sub==0){
                int pos = this.getIntent().getExtras().getInt("pos");
                // concatIntArrays builds a fresh joined array on each call. pos indexes it the way
                // the row index indexes chestNames plus latsNames in listview_sub, so pos 9 is
                // ExerciseImages.lats[1] only when chest holds exactly 8 images, like chestNames.
                image.setImageResource(concatIntArrays(ExerciseImages.chest,ExerciseImages.lats)[pos]);
            }else
                if(sub==1){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(concatIntArrays(ExerciseImages.shoulder,ExerciseImages.legs)[pos]);
                }else if(sub==2){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(concatIntArrays(ExerciseImages.bicep,ExerciseImages.tricep)[pos]);
                }else if(sub==3){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(concatIntArrays(ExerciseImages.chest,ExerciseImages.lats)[pos]);
                }else if(sub==4){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(concatIntArrays(ExerciseImages.shoulder,ExerciseImages.legs)[pos]);
                }else if(sub==5){
                    int pos = this.getIntent().getExtras().getInt("pos");
                    image.setImageResource(concatIntArrays(ExerciseImages.bicep,ExerciseImages.tricep)[pos]);
                }

                else if(sub==6){
                    t.setText("Set1:   20 Repetetions\n\nSet2:   20 Repetetions\n\nSet3:   20 Repetetions");
                    int pos = this.getIntent().getExtras().getInt("pos");
                    // Sub 6 is not joined: pos comes straight from the six absNames rows.
                    image.setImageResource(ExerciseImages.sixPack[pos]);
                }
        }
        else if(id==2){
            t.setText("Set1:   20 Repetetions\n\nSet2:   20 Repetetions\n\nSet3:   20 Repetetions");

            // Plan 2 skips listview_sub. listview puts the tapped exerciseNames row into "sub" and
            // sends no "pos", so the index is read from "sub"; row 3, "Crunches", shows
            // ExerciseImages.exercises[3].
            int pos = this.getIntent().getExtras().getInt("sub");
            image.setImageResource(ExerciseImages.exercises[pos]);
        }
        else if(id==4){
            // Meal plans: sub 0 is the first plan and any other sub is the second. pos selects the
            // same entry in the text array here and in the matching ExerciseImages array.
            if(sub==0){
                int pos = this.getIntent().getExtras().getInt("pos");
                // The meal and its time replace the set counts as the text.
                t.setText(mealPlanOne[pos]);
                image.setImageResource(ExerciseImages.mealPlanOne[pos]);
            }else{
                int pos = this.getIntent().getExtras().getInt("pos");
                t.setText(mealPlanTwo[pos]);
                image.setImageResource(ExerciseImages.mealPlanTwo[pos]);
            }

        }

    }
    /**
     * Returns a new array of A followed by B and leaves both inputs unchanged; with lengths 8 and
     * 6 the result has 14 entries, and B starts at index 8.
     */
    private int[] concatIntArrays(int[] A, int[] B) {
        int aLen = A.length;
        int bLen = B.length;
        int[] C= new int[aLen+bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }
    /**
     * Must stay parallel to mealPlanOneNames in listview_sub (10 entries), because the row clicked
     * there is used directly as the index here.
     */
    static final String[] mealPlanOne=new String[]{
            "2 Banana\n7 AM",
            "10 White Eggs\n8 AM",
            "Breakfast\n9 AM",
            "Fruits\n11 AM",
            "Lunch Chicken 2 pcs\n1 PM",
            "Fruits\n3 PM",
            "Green Tea\n4 PM",
            "2 Banana\n5 PM",
            "10 White Eggs\n9 PM",
            "Pulka with chicken\n10 PM"
    };
    /**
     * Must stay parallel to mealPlanTwoNames in listview_sub (13 entries).
     */
    static final String[] mealPlanTwo=new String[]{
            "2 Glass Warm water\n6 AM",
            "3 White Eggs\n9 AM",
            "200ml Milk\n9 AM",
            "Oats\n9 AM",
            "Orange, Apple\n11 AM",
            "Pulka with 200gm chicken\n1 PM",
            "BlackEyedPeas\n4 PM",
            "Ground Nuts\n4 PM",
            "Green Tea\n5 PM",
            "200ml Milk\n6 PM",
            "3 White Eggs\n6 PM",
            "Coconut Water\n9 PM",
            "Pulka with chicken\n9 PM"
    };

    /**
     * Uses only the default back handling; unlike the two list screens, no AdHelper call follows
     * it.
     */
    @Override
    public void onBackPressed()
    {

        super.onBackPressed();

    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the ones in showDetail.
        setContentView(R.layout.workoutdetail);

        this.bannerAd = new com.facebook.ads.AdView(this, AdHelper.detailBannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
        // The banner goes into banner_container whether or not the second banner is shown.
        adContainer.addView(this.bannerAd);
        this.bannerAd.loadAd();
        // All four callbacks are empty, so load errors, clicks and impressions have no effect on
        // this screen.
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
            this.adMobView.setAdUnitId(AdHelper.detailAdUnitId);
            ((RelativeLayout)this.findViewById(R.id.adview)).addView(this.adMobView);
            // A default request with no extra parameters is sent.
            final BannerRequest adRequest = new BannerRequest.Builder().build();
            this.adMobView.loadAd(adRequest);
            rel.setVisibility(View.GONE);
        }else{
            rel.setVisibility(View.VISIBLE);
        }
        // Runs last, after the layout and banners are in place.
        showDetail();
    }

    @Override
    protected void onDestroy()
    {
        // Each banner is destroyed before super.onDestroy; the null checks cover a banner that was
        // never created.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.adMobView != null)
            this.adMobView.destroy();

        super.onDestroy();
    }
}
