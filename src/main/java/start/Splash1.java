/*
 * Runs the splash screen, which shows a grid of promoted apps and a start button that leads to
 * MainActivity. An AsyncTask fetches JSON from AppUtils.appsUrl and splits the entries into the
 * static apps list (this grid) and moreApps (the exit screen). Each list is saved through Gson in
 * default SharedPreferences under appListKey or gridBackKey. When offline at launch, the saved
 * grid list is shown; NetworkReceiver schedules a delayed reload once connectivity returns. Start
 * shows a loaded rewarded ad first and opens MainActivity when it closes, and back opens
 * Exit_Activity.
 */
package start;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import laz.fitnessworkout.MainActivity;
import laz.fitnessworkout.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdParams;
import unnamed.Ads;
import unnamed.AppGridAdapter;
import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.JsonFetcher;
import unnamed.Reward;
import unnamed.RewardedAd;
import unnamed.RewardedAdListener;

public class Splash1 extends Activity implements RewardedAdListener{


    /**
     * Static, so the lists outlive this activity and are shared with Exit_Activity. A later launch
     * with a non-empty list skips the fetch.
     */
    public static ArrayList<AppInfo> apps = new ArrayList<>();
    public static ArrayList<AppInfo> moreApps = new ArrayList<>();
    /**
     * Field names expected in the fetched JSON: an array under "data" whose objects carry these
     * four string fields.
     */
    static String dataKey = "data";
    static String nameKey = "name";
    static String linkKey = "app_link";
    static String iconKey = "icon";
    static String accountLinkKey = "account_link";
    public static String appListKey = "applistmain";
    public static String gridBackKey = "appgridback";
    private RewardedAd rewardedAd;
    private GridView appGrid;
    private AppGridAdapter appAdapter;
    NativeExpressAdView adView;
    private File tempImageFile;
    boolean networkFlag = false;
    /**
     * Set true once a fetch returns JSON; loadAppsDelayed skips fetching while it is true.
     */
    boolean fetchDone = false;
    BroadcastReceiver networkReceiver;
    /**
     * Returns null when nothing has been saved under key, because Gson turns a null string into
     * null. The TypeToken is needed so Gson builds AppInfo objects rather than generic maps.
     */
    public static ArrayList<AppInfo> loadAppList(final Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(key,null);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AppInfo>>(){}.getType();
        return gson.fromJson(json,type);
    }

    private void setupButtons() {
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainScreen();
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRateLink();
            }
        });
    }

    private void openMainScreen() {
        // With an ad ready, MainActivity is opened from onAdClosed instead of here, so the ad
        // plays first.
        if(rewardedAd.isLoaded()) {
            rewardedAd.show();
        }else{
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    private void loadAd() {
        // Requests a new ad only when none is loaded, so repeated calls don't reload a ready ad.
        if(!rewardedAd.isLoaded()){
            rewardedAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",new AdParams.Builder().build());
        }
    }
    private void openRateLink() {

        if (AppUtils.isNetworkAvailable(this)) {
            try {
                // The market scheme opens the store app. NO_HISTORY keeps it out of the back
                // stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(intent);
            }catch(ActivityNotFoundException e){
                Intent play = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(play);
            }
        }else{
            Toast.makeText(getApplicationContext(),"No Internet Connection Available",Toast.LENGTH_SHORT).show();
        }
    }

    private void setupGrid() {
        appGrid = (GridView)findViewById(R.id.gridview11);
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (AppUtils.isNetworkAvailable(Splash1.this)) {
                    try {
                        // The position maps into the list the grid shows: apps, or the saved
                        // list after showSavedApps.
                        Uri uri = Uri.parse(((Exit_Activity.AppAdapter) parent.getAdapter()).items.get(position).getAppLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }catch (Exception e){}
                }else {
                    Toast.makeText(Splash1.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }




    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewarded(Reward reward) {


    }
    /**
     * Shows the static apps list by reference, so it reflects whatever the last fetch left in it.
     */
    void showApps(Context context) {
        appAdapter = new AppGridAdapter(context,apps);
        appGrid.setAdapter(appAdapter);
    }
    void saveAppList(final Context context, ArrayList<AppInfo> appList, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(appList);
        editor.putString(key,json);
        // commit writes synchronously and replaces any earlier list under key. Its boolean result
        // is ignored.
        editor.commit();
    }
    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onAdOpened() {

    }

    /**
     * Callers check that a list is saved under appListKey before calling this.
     */
    void showSavedApps(Context context) {
        AppGridAdapter savedAdapter = new AppGridAdapter(context,loadAppList(this,appListKey));
        appGrid.setAdapter(savedAdapter);

    }

    @Override
    public void onVideoStarted() {

    }

    public  void loadAppsDelayed(final Context context) {
        // The Handler binds to the calling thread's looper, so the delayed run happens on that
        // thread, which is the main thread when called from the receiver.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run()
            {
                // A fetch starts only if no fetch has finished and the device is still online
                // after 4 s. If apps already has entries, they are shown without fetching.
                if(!fetchDone && isOnline(context)) {
                    try {
                        if (apps.size() == 0) {
                            new AppLoadTask(AppUtils.appsUrl,context).execute(new String[0]);
                        } else {
                            showApps(context);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }, 4000);
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Requests the next ad so a later start press can show one again.
        loadAd();

    }

    @Override
    public void onAdLeftApplication() {
    }
    @Override
    public void onBackPressed() {

        // Back opens the exit screen instead of finishing this activity.
        Intent intent = new Intent(Splash1.this, Exit_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash1);

        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);

        LinearLayout smallBan = (LinearLayout)findViewById(R.id.smallban);
        LinearLayout adLay = (LinearLayout)findViewById(R.id.adviewer);

        // Online, the native ad area is shown and loaded; offline, the small banner layout is
        // shown instead.
        if (AppUtils.isNetworkAvailable(this)) {
            adLay.setVisibility(View.VISIBLE);
            adView = (NativeExpressAdView)findViewById(R.id.adView1);
            adView.loadAd(new AdParams.Builder().build());
            smallBan.setVisibility(View.GONE);
        }else{
            smallBan.setVisibility(View.VISIBLE);
            adLay.setVisibility(View.GONE);
        }

        LinearLayout rate = (LinearLayout) findViewById(R.id.rate);


        SpannableString content = new SpannableString("Privacy Policy");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);


        networkFlag = true;
        setupGrid();

  // apps is only empty before a successful fetch in this process. Offline, fetchDone stays false
  // so the receiver's delayed load can still fetch later.
  if(apps.size() == 0) {
      if(isOnline(this)){
      new AppLoadTask(AppUtils.appsUrl,this).execute(new String[0]);
      }else{
          fetchDone = false;
          if(loadAppList(this,appListKey) != null){
          showSavedApps(this);}
      }
  }else{
      showApps(this);
  }
        // Registered here and unregistered in onDestroy. The two calls must stay paired, since
        // unregistering a receiver that was never registered throws.
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);


        setupButtons();
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempImageFile = new File(Environment.getExternalStorageDirectory(), "temp_.jpg");
        } else {
            tempImageFile = new File(getFilesDir(), "temp_.jpg");
        }
        // Obtained after setupButtons but before any click can arrive. onPause and onResume depend
        // on it not being null.
        rewardedAd = Ads.getRewardedAdInstance(this);
        rewardedAd.setRewardedAdListener(this);
        loadAd();
    }

    @Override
    protected void onDestroy() {

        unregisterReceiver(networkReceiver);
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        rewardedAd.pause(this);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 only shows a toast when the first permission was granted; a
                // denial is silent.
                if((grantResults.length>0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this,"Permission Granted",Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedAd.resume(this);
    }

    public class NetworkReceiver extends BroadcastReceiver {
        boolean firstReceive = true;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.d("Network Available ","Flag No 11");
            // Runs once per receiver instance, on its first broadcast.
            if (firstReceive) {
                firstReceive = false;
                networkFlag = true;
                Log.d("Network Available ","Flag No 22");
            }
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo wifi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // devices without a radio of a given type return null for it
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                // isOnline also needs the active network to be connected or connecting, not merely
                // available. Only then is the delayed load scheduled.
                if (isOnline(context)) {
                    Log.d("Network Available ", "Flag No 2");
                    loadAppsDelayed(context);
                    networkFlag = false;
                    // Cleared right after scheduling, so the check 4 s later only skips when a
                    // fetch completes in between.
                    fetchDone = false;
                }
            }
        }
    }
    /**
     * Raw AsyncTask: doInBackground runs fetchJson on a worker thread, and onPostExecute passes
     * the result to handleResult on the main thread.
     */
    class AppLoadTask extends AsyncTask {
        Context context;
        String url;
        JSONArray items = new JSONArray();

        AppLoadTask(String url,Context context) {
            this.url = url;
            this.context = context;
        }

        protected JSONObject fetchJson(String... params) {
            return new JsonFetcher().getJson(url);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Emptying on the main thread before the fetch means Exit_Activity sees an empty
            // moreApps while it runs and falls back to the saved gridBackKey list.
            apps.clear();
            moreApps.clear();
        }

        protected void handleResult(JSONObject jo) {
            // A null result leaves both lists empty, and the showApps call below then shows an
            // empty grid.
            if(jo!=null) {
                fetchDone = true;
                // Emptied again here, so when two fetches overlap the later result replaces
                // the earlier one instead of adding to it.
                apps.clear();
                moreApps.clear();
                try {
                    items = jo.getJSONArray(dataKey);
                    // A missing field makes getString throw, which ends the loop. Entries added
                    // before that point stay in the lists and are already saved.
                    for(int j=0;j<items.length();j++) {
                        AppInfo app = new AppInfo();
                        JSONObject item = items.getJSONObject(j);
                        String name = item.getString(nameKey);
                        String link = item.getString(linkKey);
                        String accountLink = item.getString(accountLinkKey);
                        String icon = item.getString(iconKey);
                        app.setName(name);
                        app.setAppLink(link);
                        app.setAccountLink(accountLink);
                        app.setIcon(icon);
                        // the first eight entries fill the splash grid, the rest the exit screen
                        if(j < 8) {
                            apps.add(app);
                            Collections.shuffle(apps);
                            saveAppList(context,apps,appListKey);

                        }else if(j > 7) {
                            moreApps.add(app);
                            Collections.shuffle(moreApps);
                            saveAppList(context,moreApps,gridBackKey);

                        }
                    }

                } catch(JSONException je) {
                    je.printStackTrace();
                }
            }

            showApps(context);
        }




        @Override
        protected void onPostExecute(Object result) {
            handleResult((JSONObject)result);
        }



        @Override
        protected Object doInBackground(Object[] params) {
            return fetchJson((String[])params);
        }

    }


}
