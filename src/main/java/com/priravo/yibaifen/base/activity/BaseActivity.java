/*
 * Base activity that releases an Rx subscription and a ButterKnife binding on destroy, and sends
 * the back key through the home screen. Subclasses store their subscription and unbinder in the
 * shared fields, and onDestroy clears both before the framework teardown runs.
 */
package com.priravo.yibaifen.base.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.utils.AppManager;

import rx.Subscription;

public class BaseActivity extends AppCompatActivity {

    protected Subscription mSubscription;
    protected Unbinder mUnbinder;

    @Override
    protected void onDestroy() {
        unsubscribe();
        unbind();
        super.onDestroy();
    }

    protected void unsubscribe() {
        // The field is cleared only when unsubscribe actually runs; an already finished
        // subscription stays referenced.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    protected void unbind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onBackPressed() {
        // If AppManager still tracks the home activity, back goes back as usual; otherwise home is
        // started and this screen finishes, so leaving it lands on home.
        if (AppManager.getInstance().getActivity(HomeActivity.class) != null) {

            if (this instanceof HomeActivity) {
                // Sends the task to the background instead of finishing, so home stays alive.
                moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            this.finish();
        }
    }
}
