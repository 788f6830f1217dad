// Stand-in for FlycoDialog (com.flyco.dialog, not served here): a dialog with a title and a list of choices.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;

import com.flyco.dialog.listener.OnOperItemClickL;

// Skeleton: completed by its area issue.
public class NormalListDialog extends Dialog {

    public NormalListDialog(Context context, String[] items) {
        super(context);
    }

    public NormalListDialog title(String title) {
        return this;
    }

    public NormalListDialog titleBgColor(int titleBgColor) {
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
    }
}
