/*
 * Shows a two-tab screen. onCreate inflates the layout, fills a ViewPager with two fragments
 * through the inner adapter, and then binds the TabLayout to the pager, so the tab labels come
 * from the adapter's page titles. The system back key and the back image take the same path,
 * returning RESULT_OK to the caller with the extra "Yes" under AppConstants.backListKey.
 */
package com.live.streaming.hd.tv.rkentertainment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.live.streaming.hd.tv.rkentertainment.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.BaseFragment;
import android.support.v4.app.FragmentPagerAdapter;
import unnamed.MoreAppsFragment;
import unnamed.PaginatedListFragment;
import android.support.v4.app.FragmentManager;

public class FootballListActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Activity activity;

    /**
     * The order of the addFrag calls is the tab order: position 0 is "Our Apps" and position 1 is
     * "Videos".
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new MoreAppsFragment(), "Our Apps");
        adapter.addFrag(new PaginatedListFragment(), "Videos");
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(AppConstants.backListKey,"Yes");
        // The result is set before finish() so the calling activity receives it in
        // onActivityResult.
        setResult(RESULT_OK,intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_list);
        activity = this;
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter must be set before setupWithViewPager, because the tabs are built from the
        // pager's adapter and its titles.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.backImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Fragments and titles are kept in two parallel lists. addFrag appends to both, so one
     * position indexes a matching pair.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<BaseFragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFrag(BaseFragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public BaseFragment getItem(int position) {
            // This returns the stored instance. A position outside 0..getCount()-1 throws
            // IndexOutOfBoundsException from the list.
            return mFragmentList.get(position);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
