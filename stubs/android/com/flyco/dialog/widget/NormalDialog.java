// Stand-in for FlycoDialog (com.flyco.dialog, not served here): an alert dialog with title, content and up to
// three buttons.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public static final int STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
    }

    /** STYLE_TWO centres the title and the content. */
    public NormalDialog style(int style) {
        int gravity = style == STYLE_TWO ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        titleView.setGravity(gravity);
        contentView.setGravity(gravity);
        return this;
    }
}
