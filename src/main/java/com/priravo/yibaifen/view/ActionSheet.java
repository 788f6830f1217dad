/*
 * Builds and shows a dialog pinned to the bottom of the screen. It holds a column of tappable text
 * rows, one per added choice in the order added, then a thin grey gap and a cancel row. The
 * builder gathers each row's text, click listener and colours, and create() turns them into views,
 * shows the dialog and wraps it so the caller can dismiss it later. Each call to create() builds
 * and shows a separate new dialog.
 */
package com.priravo.yibaifen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priravo.yibaifen.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen, with a cancel row below them.
 * DialogBuilder.create() builds and shows it.
 */
public class ActionSheet {
    private final Dialog mDialog;

    private ActionSheet(Dialog dialog) {
        mDialog = dialog;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class DialogBuilder {
        private final Context mContext;
        /**
         * Kept parallel to mListeners: addSheet appends to both, so index i of one always belongs
         * to index i of the other.
         */
        private final List<String> mSheets = new ArrayList<>();
        private final List<View.OnClickListener> mListeners = new ArrayList<>();
        private String mCancel = "取消";
        private View.OnClickListener mCancelListener;
        private int mCancelColor = Color.GRAY;
        private int mSheetColor = Color.BLUE;

        public DialogBuilder(Context context) {
            mContext = context;
        }

        public DialogBuilder setCancel(String text) {
            mCancel = text;
            return this;
        }

        /** The sheet has no title row, so there is nothing to colour. */
        public DialogBuilder setTitleTextColor(int color) {
            return this;
        }

        public DialogBuilder setCancelTextColor(int color) {
            mCancelColor = color;
            return this;
        }

        public DialogBuilder setSheetTextColor(int color) {
            mSheetColor = color;
            return this;
        }

        public DialogBuilder addSheet(String text, View.OnClickListener listener) {
            mSheets.add(text);
            mListeners.add(listener);
            return this;
        }

        public DialogBuilder addCancelListener(View.OnClickListener listener) {
            mCancelListener = listener;
            return this;
        }

        /**
         * A choice row has only its own listener, so tapping it leaves the dialog open unless that
         * listener dismisses it through the returned ActionSheet.
         */
        public ActionSheet create() {
            Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout sheet = new LinearLayout(mContext);
            sheet.setOrientation(LinearLayout.VERTICAL);
            sheet.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < mSheets.size(); i++) {
                sheet.addView(row(mSheets.get(i), mSheetColor, mListeners.get(i)));
            }
            View gap = new View(mContext);
            gap.setBackgroundColor(Color.parseColor("#EEEEEE"));
            sheet.addView(gap, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext, 6));
            // Without a cancel listener the cancel row just dismisses. A listener from
            // addCancelListener replaces that default, so the dialog then stays open unless the
            // listener closes it.
            sheet.addView(row(mCancel, mCancelColor, mCancelListener != null ? mCancelListener : v -> dialog.dismiss()));
            dialog.setContentView(sheet);
            Window window = dialog.getWindow();
            // BOTTOM gravity with MATCH_PARENT width spans the sheet edge to edge along the
            // bottom. WRAP_CONTENT height keeps it only as tall as its rows and the gap.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return new ActionSheet(dialog);
        }

        private TextView row(String text, int color, View.OnClickListener listener) {
            TextView row = new TextView(mContext);
            // The same padding sits on all four sides and sets each row's height, because the
            // TextView itself only wraps its text.
            int padding = DisplayUtil.dp2px(mContext, 14);
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setText(text);
            row.setTextColor(color);
            row.setOnClickListener(listener);
            return row;
        }
    }
}
