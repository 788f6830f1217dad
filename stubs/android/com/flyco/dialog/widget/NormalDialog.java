// Stand-in for FlycoDialog (com.flyco.dialog, not served here): an alert dialog with title, content and up to
// three buttons.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

// Skeleton: completed by its area issue.
public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public static final int STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog style(int style) {
        return this;
    }
}
