package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The exit popup's grid: the same cells as AppListAdapter, whose taps reach the activity's click.
 */
public class AppGridAdapter extends AppListAdapter {

    public AppGridAdapter(Activity activity, ArrayList<AppItem> items) {
        super(activity, items);
        if (activity instanceof OnItemClickListener) {
            setOnItemClickListener((OnItemClickListener) activity);
        }
    }
}
