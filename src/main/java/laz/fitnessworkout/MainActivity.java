/*
 * Shows the plans as a plain text list. A tap starts listview with the row's position as the int
 * extra "id", and that number is all listview gets to choose its content.
 */
package laz.fitnessworkout;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Main screen: the five plans. A tap opens listview with the plan's row as the "id" extra.
 */
public class MainActivity extends ListActivity
{
    static final String[] plans = new String[] { "One muscle group a day (12, 10, 8 reps)",
            "Two muscle groups a day (20, 18, 15 reps)", "Abs exercises",
            "Two muscle groups a day, plan 2 (20, 18, 15 reps)", "Meal plans: Bulk, Lean + Sixpack" };

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, plans));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int pos, long rowId)
    {
        Intent intent = new Intent(this, listview.class);
        // Positions are 0-based and follow the array order, so reordering plans changes which
        // content each title opens.
        intent.putExtra("id", pos);
        startActivity(intent);
    }
}
