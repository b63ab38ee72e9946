/*
 * Shows a three-column grid of apps taken from the static HomeArrayList on MoreAppsListActivity,
 * with a banner ad in its own container. onCreateView requests the banner, then checks the network
 * and either fills the grid or shows the empty view. A tapped item's string goes to openUrl, which
 * starts a view intent, and onDestroyView destroys the banner.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.live.streaming.hd.tv.rkentertainment.R;
import com.live.streaming.hd.tv.rkentertainment.activity.MoreAppsListActivity;

public class MoreAppsFragment extends BaseFragment implements AppListAdapter.OnItemClickListener {
    private AppListAdapter adapter;
    private RecyclerView moreAppsList;
    private AdView adView;
    private LinearLayout adContainer;
    private Activity activity;
    private TextView emptyView;

    public MoreAppsFragment() {
        // Requires empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_apps, container, false);
        activity = getActivity();
        emptyView = rootView.findViewById(R.id.empty_view);
        moreAppsList = rootView.findViewById(R.id.more_apps_grid);
        adContainer = rootView.findViewById(R.id.ad_container);
        moreAppsList.setLayoutManager(new GridLayoutManager(activity, 3));
        moreAppsList.setItemAnimator(new DefaultItemAnimator());
        moreAppsList.setHasFixedSize(true);
        // The banner is requested before the network check, so it is requested even offline.
        loadBannerAd();

        // Offline, the alert's OK finishes the host activity, and neither the grid nor the empty
        // view changes visibility here.
        if (UiUtils.isNetworkAvailable(activity, true, true)) {

            // No data is fetched here; the grid shows whatever the activity's list holds when the
            // view is created, and a null or empty list shows the empty view.
            if (MoreAppsListActivity.HomeArrayList != null && MoreAppsListActivity.HomeArrayList.size() > 0) {
                adapter = new AppListAdapter(activity, MoreAppsListActivity.HomeArrayList);
                moreAppsList.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                emptyView.setVisibility(View.GONE);
                moreAppsList.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                moreAppsList.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void click(String packageName) {
        // The string from the adapter is parsed as a URI exactly as given.
        openUrl(packageName);
    }

    @Override
    public void onPause() {
        if (MoreAppsListActivity.HomeArrayList != null && MoreAppsListActivity.HomeArrayList.size() > 0 && adapter != null)
            adapter.notifyDataChanged();

        super.onPause();
    }



    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    private void loadBannerAd() {
        // If no id was stored, the preference default string is passed as the placement id.
        String bannerPlacementId = AppPreferences.getString(AppConstants.bannerOurAppsKey);
        adView = new AdView(activity, bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container is shown only after an ad loads; removeAllViews first detaches an
                // earlier copy so a repeated load does not add a view that already has a parent,
                // which would throw.
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();
    }

    private void openUrl(String url) {
        // If no app can handle the URI, or parsing or starting fails, the exception is printed and
        // nothing else happens.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
