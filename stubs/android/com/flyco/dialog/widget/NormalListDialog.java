// Stand-in for FlycoDialog (com.flyco.dialog, not served here): a dialog with a title and a list of choices.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/** A title bar over a list of the items; a tap on an item goes to the listener set by setOnOperItemClickL. */
public class NormalListDialog extends Dialog {
    private final TextView titleView;
    private final ListView listView;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setBackgroundColor(0xFF303030);
        root.addView(titleView);

        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        root.addView(listView);
        setContentView(root);
    }

    public NormalListDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalListDialog titleBgColor(int titleBgColor) {
        titleView.setBackgroundColor(titleBgColor);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        listView.setOnItemClickListener(onOperItemClickL::onOperItemClick);
    }
}
