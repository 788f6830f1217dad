/*
 * Fragment base that drops an Rx subscription and a ButterKnife binding in onDestroyView, because
 * the bindings follow the view's lifecycle and the fragment itself can outlive its view.
 */
package com.priravo.yibaifen.base.fragment;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import rx.Subscription;

public class BaseFragment extends Fragment {
    protected Subscription mSubscription;
    protected Unbinder mUnbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected void unsubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
