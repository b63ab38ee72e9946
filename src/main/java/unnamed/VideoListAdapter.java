/*
 * Adapts a shared list of VideoItem to rows, and a null entry in it stands for the loading row. A
 * scroll listener watches for the last position to come into view and, guarded by the loading
 * flag, posts one onLoadMore. The caller then changes the list, calls notifyDataChanged and must
 * call resetLoading before another request can fire. Each video tap goes through AdManager.showAd,
 * and its callback starts LiveActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.streaming.hd.tv.rkentertainment.R;
import com.live.streaming.hd.tv.rkentertainment.activity.LiveActivity;

import java.util.ArrayList;

/**
 * A row per video showing its title, and a loading row for a null item. When the last row shows,
 * it asks its LoadMoreListener for more once, until resetLoading. A tap shows the int_ad_tv_frg
 * interstitial, then opens LiveActivity with the video's url.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types let onCreateViewHolder choose between item_video and item_loading.
     */
    private static final int VIEW_TYPE_VIDEO = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private final Activity activity;
    private final ArrayList<VideoItem> items;
    private LoadMoreListener loadMoreListener;
    /**
     * True from the moment a load is requested until resetLoading, which keeps further scroll
     * events from asking again.
     */
    private boolean loading;

    /**
     * The caller passes false for the last argument; this adapter has no other mode.
     */
    public VideoListAdapter(Activity activity, ArrayList<VideoItem> items, final RecyclerView recyclerView, boolean unused) {
        this.activity = activity;
        this.items = items;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The cast needs a LinearLayoutManager or a subclass of it; any other layout
                // manager throws ClassCastException on the first scroll.
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                // With 10 items, for example, the request fires once position 9 is visible; an
                // empty list never fires, as getItemCount() > 0 fails.
                if (!loading && loadMoreListener != null && getItemCount() > 0
                        && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    // Set before the post, so scroll events that arrive before the posted request
                    // runs are already blocked.
                    setLoading(true);
                    // Posted, since the list may not change inside a scroll callback.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreListener.onLoadMore();
                        }
                    });
                }
            }
        });
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void resetLoading() {
        setLoading(false);
    }

    private void setLoading(boolean isLoading) {
        loading = isLoading;
        if (loadMoreListener != null) {
            // Both directions are reported, so the listener learns when a request starts and when
            // resetLoading ends it.
            loadMoreListener.onLoadMoreChanged(isLoading);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null entry is a video, and a null one is the loading row.
        return items.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == VIEW_TYPE_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) {
            };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VideoItem item = items.get(position);
        if (item == null) {
            // The loading row has no data to bind and no click action.
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.video_title)).setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on each tap, so a placement id changed in preferences applies from the next
                // tap on.
                String adPlacementId = AppPreferences.getString(AppConstants.interstitialTvFragKey);
                AdManager.getInstance().showAd(activity, new AdManager.AdCallback() {
                    @Override
                    public void callbackCall(String event) {
                        // The event is ignored, so the video opens after "dismissed" and after
                        // "not_loaded" alike, whether an ad showed or not.
                        activity.startActivity(new Intent(activity, LiveActivity.class).putExtra("url", item.getUrl()));
                    }
                }, adPlacementId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
