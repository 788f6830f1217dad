package com.priravo.yibaifen.view;

import android.content.Context;
import android.view.View;

// Skeleton: completed by its area issue.
public class ActionSheet {

    public void dismiss() {
    }

    public static class DialogBuilder {

        public DialogBuilder(Context context) {
        }

        public DialogBuilder setCancel(String text) {
            return this;
        }

        public DialogBuilder setTitleTextColor(int color) {
            return this;
        }

        public DialogBuilder setCancelTextColor(int color) {
            return this;
        }

        public DialogBuilder setSheetTextColor(int color) {
            return this;
        }

        public DialogBuilder addSheet(String text, View.OnClickListener listener) {
            return this;
        }

        public DialogBuilder addCancelListener(View.OnClickListener listener) {
            return this;
        }

        public ActionSheet create() {
            return new ActionSheet();
        }
    }
}
