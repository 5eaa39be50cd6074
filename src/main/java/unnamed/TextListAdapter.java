package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * List rows showing the "label" text of each map.
 */
public class TextListAdapter extends SimpleAdapter {
    public TextListAdapter(Context context, List<HashMap<String, String>> rows) {
        // simple_list_item_1's root is the TextView text1, so each row view is the label view
        // itself.
        super(context, rows, android.R.layout.simple_list_item_1, new String[] {"label"},
                new int[] {android.R.id.text1});
    }
}
