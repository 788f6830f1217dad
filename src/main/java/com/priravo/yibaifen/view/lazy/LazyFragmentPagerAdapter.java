/*
 * Serves pager pages as fragments and holds back pages marked Laziable until the current page
 * comes near them. instantiateItem reattaches a fragment the manager already has under the page's
 * tag, or gets a new one from getItem. A new lazy page out of reach is parked in mLazyItems
 * instead of being added. setPrimaryItem adds a parked page once it becomes primary, and
 * destroyItem detaches pages or drops parked ones. All of these share one transaction that
 * finishUpdate commits.
 */
package com.priravo.yibaifen.view.lazy;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Fragment pager adapter that adds a {@link Laziable} page to the fragment manager only when it
 * becomes the current page (or lies within the pager's prepare number of it). Other pages are
 * added as soon as the pager asks for them.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /** Marks a page fragment that is built only when it is first shown. */
    public interface Laziable {
    }

    private final FragmentManager mFragmentManager;
    private final SparseArray<Fragment> mLazyItems = new SparseArray<>();
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    protected abstract Fragment getItem(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = makeTag(container, position);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(container, position);
            if (fragment instanceof Laziable && !isPrepared(container, position)) {
                mLazyItems.put(position, fragment);
            } else {
                transaction().add(container.getId(), fragment, tag);
            }
        }
        // Hides the menu of each page that is not current; setPrimaryItem turns it on for the page
        // being shown.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment lazy = mLazyItems.get(position);
        if (lazy != null) {
            mLazyItems.remove(position);
            // Uses the same tag instantiateItem builds, so a later instantiateItem for this
            // position finds the fragment and attaches it instead of calling getItem again.
            transaction().add(container.getId(), lazy, makeTag(container, position));
        }
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A parked page never reached the manager, so it is only forgotten. An added one is
        // detached, which keeps it in the manager under its tag.
        if (mLazyItems.get(position) == object) {
            mLazyItems.remove(position);
        } else {
            transaction().detach((Fragment) object);
        }
        if (object == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs the shared transaction at once, even after state is saved, and clears it so the
            // next update opens a new one.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }

    private boolean isPrepared(ViewGroup container, int position) {
        if (!(container instanceof ViewPager)) {
            return true;
        }
        // With a plain ViewPager the reach is 0, so only the current page is added at once. For
        // example, a LazyViewPager with prepare number 1 and current item 3 adds pages 2, 3 and 4
        // and parks the rest.
        int prepare = container instanceof LazyViewPager ? ((LazyViewPager) container).getPrepareNumber() : 0;
        return Math.abs(position - ((ViewPager) container).getCurrentItem()) <= prepare;
    }

    private static String makeTag(ViewGroup container, int position) {
        return "lazy:" + container.getId() + ":" + position;
    }
}
