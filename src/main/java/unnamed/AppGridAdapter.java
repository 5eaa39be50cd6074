package unnamed;

import android.content.Context;

import java.util.ArrayList;

import start.Exit_Activity;

/**
 * The start screen's grid adapter: the exit screen's app adapter, shared.
 */
public class AppGridAdapter extends Exit_Activity.AppAdapter {
    /**
     * Adds nothing, so changes to Exit_Activity.AppAdapter show here too.
     */
    public AppGridAdapter(Context context, ArrayList<AppInfo> items) {
        super(context, items);
    }
}
