/*
 * Runs the exit screen, which asks whether to leave and shows a grid of promoted apps. The grid
 * reads Splash1's static moreApps list if it has entries, or otherwise the list saved under
 * Splash1.gridBackKey. Tapping a tile opens that entry's link when a network is present. "Yes"
 * closes the task's activities and broadcasts "ACTION_CLOSE", and "No" returns to Splash1.
 */
package start;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

import laz.fitnessworkout.R;

import unnamed.AppInfo;

public class Exit_Activity extends Activity {
    CardView yesButton;
    CardView noButton;
    private GridView exitGrid;
    AppAdapter adapter;

    /**
     * Returns false both when there is no active network and when the lookup throws, for example
     * if the service comes back null.
     */
    public boolean isNetworkAvailable() {
        try {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Back is swallowed, so the screen can only be left through the yes and no buttons or a grid
     * tap.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.exit_layout);
        yesButton = (CardView) this.findViewById(R.id.btnyes);
        noButton = (CardView) this.findViewById(R.id.btnno);
        exitGrid = (GridView) findViewById(R.id.list_exit);

        // The live moreApps list wins over the saved copy. If both are empty, or the saved key was
        // never written (loadAppList then returns null), adapter stays null and the grid gets no
        // adapter, so no item clicks reach the listener below.
        try {
            if(Splash1.moreApps.size() >= 1) {
                adapter = new AppAdapter(Exit_Activity.this, Splash1.moreApps);
                exitGrid.setAdapter(adapter);
                // The adapter holds this same list object, so shuffling after setAdapter still
                // reorders the tiles the grid draws.
                Collections.shuffle(Splash1.moreApps);

            }else if(Splash1.loadAppList(getApplicationContext(), Splash1.gridBackKey)!= null
                    && Splash1.loadAppList(getApplicationContext(), Splash1.gridBackKey).size() > 0) {
                    // Each loadAppList call parses the stored JSON again, so this adapter gets its
                    // own list, separate from the two used in the check.
                    adapter = new AppAdapter(Exit_Activity.this,Splash1.loadAppList(getApplicationContext(),Splash1.gridBackKey));
                    exitGrid.setAdapter(adapter);
                }
        }catch (Exception e) {

        }
            exitGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The link is only opened when a network is up; otherwise the user gets a
                    // toast.
                    if (isNetworkAvailable()) {
                        try {
                            // The position indexes the list that the grid shows: moreApps or the
                            // saved list.
                            Uri uri = Uri.parse(adapter.items.get(position).getAppLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }else {
                        Toast.makeText(Exit_Activity.this, "start Internet Connection", Toast.LENGTH_SHORT).show();

                    }
                }
            });

        yesButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                try {

                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity. The broadcast then lets any registered receiver for that
                    // action close too, and finish covers this screen.
                    finishAffinity();
                    sendBroadcast(new Intent("ACTION_CLOSE"));
                    Exit_Activity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // CLEAR_TOP brings back an existing Splash1 in this task and drops whatever
                    // sits above it, instead of stacking a new copy.
                    Intent intent = new Intent(Exit_Activity.this, Splash1.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Exit_Activity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Backs a grid with an AppInfo list it keeps by reference, so later changes to that list show
     * up on the next redraw.
     */
    public static class AppAdapter extends BaseAdapter {
        Context context;
        ArrayList<AppInfo> items;
        LayoutInflater inflater;

        public AppAdapter(Context context, ArrayList<AppInfo> items){
            this.context = context;
            this.items = items;
            inflater =  LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the AppInfo, so callers read items directly to get the
            // entry.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
         ViewHolder holder;
            // New rows are inflated once and tagged with a holder; recycled rows reuse the holder
            // from their tag.
            if(convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.splash_adview_listitem,null);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.icon = (ImageView) convertView.findViewById(R.id.appicon);
            holder.nameText = (TextView)convertView.findViewById(R.id.appname);
            holder.nameText.setText(items.get(position).getName());
            // The icon field is loaded by Picasso, which fetches the image and sets it on the
            // row's ImageView.
            Picasso.with(context).load(items.get(position).getIcon()).into(holder.icon);
            return convertView;

        }


        class ViewHolder {
            TextView nameText;
            ImageView icon;
        }
    }




}
