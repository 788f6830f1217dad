/*
 * Backs a ViewPager with a fixed list of fragments and an optional parallel list of titles. Index
 * n of each list belongs to the same page.
 */
package com.priravo.yibaifen.ui.exam.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Fragment pages with their tab titles, matched by index; titles may be null (custom tab views). */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles;
    private final List<Fragment> mFragments;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position comes from the pager and is below getCount, so it is always a valid
        // fragment index.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields an empty pager instead of a crash.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the list must be at least as long as the fragment list, or a page
        // title lookup goes out of range.
        return mTitles == null ? null : mTitles.get(position);
    }
}
