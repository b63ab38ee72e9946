/*
 * Shows videos in a vertical list loaded page by page. onCreateView requests page 1 behind a
 * progress dialog; the first-page callback fills items, builds the adapter and registers a
 * load-more listener. Each load-more advances currentPage, appends a null placeholder row and
 * requests that page. The next-page callback swaps the placeholder for the new videos, or on
 * failure removes it and steps currentPage back. items, currentPage and totalPages are shared by
 * all these callbacks, so the placeholder must be last whenever a next-page response arrives.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.live.streaming.hd.tv.rkentertainment.R;

import java.util.ArrayList;

public class PaginatedListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    public RelativeLayout progressLayout;
    private VideoListAdapter adapter;
    /**
     * One-based; page 1 is the first request.
     */
    public int currentPage = 1;
    /**
     * Set from getTotalRow and compared with currentPage as a page count.
     */
    public int totalPages = 0;
    private Activity activity;
    private RelativeLayout rootLayout;
    /**
     * Holds the videos, plus a trailing null while a next page loads.
     */
    private ArrayList<VideoItem> items = new ArrayList<>();

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };
    public PaginatedListFragment() {
        // Requires empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        activity = getActivity();
        rootLayout = rootView.findViewById(R.id.root_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        progressLayout = rootView.findViewById(R.id.progress_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        loadFirstPage();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible offline, this call shows the no-internet alert, whose OK
        // only dismisses; before onCreateView, activity is null and nothing is shown.
        if (isVisibleToUser)
            if (UiUtils.isNetworkAvailable(activity, true, false)) {

            }
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onPause() {
        if (items.size() > 0 && adapter != null)
            adapter.notifyDataChanged();
        String adPlacementId = AppPreferences.getString(AppConstants.interstitialTvFragKey);
        // Each pause passes the int_ad_tv_frg placement id to AdManager.loadAd.
        AdManager.getInstance().loadAd(activity, adPlacementId);
        super.onPause();
    }

    ResponseCallback firstPageCallback = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseObject) {
            // Cleared first so a repeated first-page response replaces the list rather than
            // duplicating it.
            items.clear();
            UiUtils.dismissProgress();
            if (responseObject instanceof ListResponse) {
                try {
                    ListResponse listResponse = (ListResponse) responseObject;

                    // An empty or missing page leaves no adapter, so the list stays blank and no
                    // load-more listener exists.
                    if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                        totalPages = listResponse.getTotalRow();
                        items.addAll(listResponse.getData());
                        adapter = new VideoListAdapter(activity, items, recyclerView, false);
                        recyclerView.setAdapter(adapter);
                        adapter.resetLoading();
                        adapter.setOnLoadMoreListener(new LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                if (UiUtils.isNetworkAvailable(activity, true, false)) {
                                    // Example: with totalPages 3, scrolling requests pages 2 and
                                    // 3; the next step makes currentPage 4, which fails the check,
                                    // so only resetLoading runs.
                                    currentPage += 1;
                                    if (currentPage <= totalPages) {
                                        // The null row stands for the loading item and must stay
                                        // last, since both next-page callbacks remove the last
                                        // item.
                                        items.add(null);
                                        adapter.notifyItemInserted(items.size() - 1);
                                        loadNextPage();
                                    } else
                                        adapter.resetLoading();
                                } else {
                                    // Offline no placeholder was added, so a video is never removed.
                                    if (items.get(items.size() - 1) == null) {
                                        items.remove(items.size() - 1);
                                        adapter.notifyItemRemoved(items.size());
                                    }
                                    adapter.resetLoading();

                                }

                            }

                            @Override
                            public void onLoadMoreChanged(boolean isLoading) {

                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }
        }

        @Override
        public void ResponseFailCallBack(Object responseObject) {
            UiUtils.dismissProgress();
            if (responseObject instanceof ListResponse) {
                ListResponse listResponse = (ListResponse) responseObject;
                // The alert shows only for a ListResponse failure; any other failure just closes
                // the progress dialog.
                UiUtils.showAlert(activity, getString(R.string.alert_title), "" + listResponse.getResponseMsg());
            }

        }
    };


    private void loadFirstPage() {
        // The dialog is static in UiUtils and is dismissed by either first-page callback.
        UiUtils.showProgress(activity, getString(R.string.please_wait));
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNumber(String.valueOf(currentPage));
        ApiClient client = new ApiClient(null, getString(R.string.action_name_videos));
        client.requestVideos(pageRequest, firstPageCallback);
    }

    ResponseCallback nextPageCallback = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseObject) {
            if (responseObject instanceof ListResponse) {
                try {
                    ListResponse listResponse = (ListResponse) responseObject;
                    if (adapter != null) {
                        if (listResponse.getData() != null && listResponse.getData().size() > 0) {
                            totalPages = listResponse.getTotalRow();
                            // Removes the placeholder; after removal the size equals its old
                            // index, e.g. 10 videos plus the null give 11, removal leaves 10, and
                            // position 10 is notified.
                            items.remove(items.size() - 1);
                            adapter.notifyItemRemoved(items.size());
                            items.addAll(listResponse.getData());
                            adapter.notifyDataChanged();
                            adapter.resetLoading();

                        } else {
                            // An empty page still drops the placeholder; currentPage stays
                            // advanced, so the next scroll asks for the page after it.
                            items.remove(items.size() - 1);
                            adapter.notifyItemRemoved(items.size());
                            adapter.resetLoading();
                        }
                    }
                } catch (Exception e) {
                    // A failure while handling the response still resets loading, so scrolling can
                    // trigger another request.
                    adapter.resetLoading();
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object responseObject) {
            // Drops the placeholder and steps back to the failed page; resetting before the alert
            // lets scrolling request it again.
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
            currentPage -= 1;
            adapter.resetLoading();
            if (responseObject instanceof ListResponse) {
                ListResponse listResponse = (ListResponse) responseObject;
                UiUtils.showAlert(activity, getString(R.string.alert_title), "" + listResponse.getResponseMsg());
            }

        }
    };

    private void loadNextPage() {
        // No progress dialog here; the placeholder row shows loading instead.
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNumber(String.valueOf(currentPage));
        ApiClient client = new ApiClient(null, getString(R.string.action_name_videos));
        client.requestVideos(pageRequest, nextPageCallback);

    }

}
