package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * List rows showing the "label" text and the drawable named by "icon" of each map.
 */
public class IconListAdapter extends SimpleAdapter {
    public IconListAdapter(Context context, List<HashMap<String, String>> rows) {
        // activity_list_item holds both text1 and icon, so "label" and "icon" map in order to
        // those ids.
        super(context, rows, android.R.layout.activity_list_item, new String[] {"label", "icon"},
                new int[] {android.R.id.text1, android.R.id.icon});
    }

    @Override
    public void setViewImage(ImageView v, String value) {
        // value is a drawable's resource name such as "lats", looked up in this app's package each
        // time a row binds.
        v.setImageResource(v.getResources().getIdentifier(value, "drawable", v.getContext().getPackageName()));
    }
}
