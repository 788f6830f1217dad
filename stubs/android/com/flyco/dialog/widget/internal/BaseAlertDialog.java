// Stand-in for FlycoDialog (com.flyco.dialog, not served here): the common base of the alert dialogs, whose
// setters return the concrete dialog so that calls chain.
package com.flyco.dialog.widget.internal;

import android.app.Dialog;
import android.content.Context;

import com.flyco.dialog.listener.OnBtnClickL;

// Skeleton: completed by its area issue.
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {

    public BaseAlertDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T title(String title) {
        return self();
    }

    public T titleTextSize(float titleTextSize) {
        return self();
    }

    public T content(String content) {
        return self();
    }

    public T btnNum(int btnNum) {
        return self();
    }

    public T btnText(String... btnTexts) {
        return self();
    }

    public T btnTextColor(int... btnTextColors) {
        return self();
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
    }
}
