/*
 * Binds a list of AppItem to item_app cells that show each app's name. A tap builds the store link
 * from AppConstants.playStoreUrlPrefix and the item's package name, then passes it to the
 * OnItemClickListener set on the adapter; with none set, taps do nothing. The list is held by
 * reference, so callers change it and then call notifyDataChanged.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.streaming.hd.tv.rkentertainment.R;

import java.util.ArrayList;

/**
 * Cells of promoted apps, each showing the app's name; a tap hands the app's store page to the
 * click listener.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<AppItem> items;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void click(String url);
    }

    public AppListAdapter(Activity activity, ArrayList<AppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppItem item = items.get(position);
        holder.name.setText(item.getAppName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still gets taps on
                // rows already on screen.
                if (onItemClickListener != null) {
                    onItemClickListener.click(AppConstants.playStoreUrlPrefix + item.getAppUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.app_name);
        }
    }
}
