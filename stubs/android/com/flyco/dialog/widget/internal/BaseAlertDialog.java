// Stand-in for FlycoDialog (com.flyco.dialog, not served here): the common base of the alert dialogs, whose
// setters return the concrete dialog so that calls chain.
package com.flyco.dialog.widget.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * A white card with an optional title, the content and a row of up to three buttons (left to right).
 * A button shows only if its number is within btnNum and, once texts are given, it has a text. A button
 * calls the listener given for it at click time; one without a listener (none given, or null) just closes
 * the dialog.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {
    protected final TextView titleView;
    protected final TextView contentView;
    private final TextView[] buttons = new TextView[3];
    private OnBtnClickL[] listeners = {};
    private int btnNum = 2;
    private int textCount = 3;

    public BaseAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setMinimumWidth((int) (280 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * dp);
        card.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(View.GONE);
        card.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextColor(0xFF666666);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(pad, pad, pad, pad);
        card.addView(contentView);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        String[] defaults = {"取消", "确定", "继续"};
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(defaults[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(0xFF333333);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons[i] = button;
        }
        card.addView(row);
        setContentView(card);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showButtons();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    private void showButtons() {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(i < Math.min(btnNum, textCount) ? View.VISIBLE : View.GONE);
        }
    }

    public T title(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return self();
    }

    public T titleTextSize(float titleTextSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        return self();
    }

    public T content(String content) {
        contentView.setText(content);
        return self();
    }

    /**
     * Any count is accepted here: 0 hides every button and anything above three shows all three.
     * The library allows only one to three buttons and throws for other counts.
     */
    public T btnNum(int btnNum) {
        this.btnNum = btnNum;
        showButtons();
        return self();
    }

    public T btnText(String... btnTexts) {
        // Any number of texts is accepted here and only the first three are used. The library
        // allows only one to three texts and throws for other lengths.
        textCount = Math.min(btnTexts.length, buttons.length);
        for (int i = 0; i < textCount; i++) {
            buttons[i].setText(btnTexts[i]);
        }
        showButtons();
        return self();
    }

    public T btnTextColor(int... btnTextColors) {
        for (int i = 0; i < btnTextColors.length && i < buttons.length; i++) {
            buttons[i].setTextColor(btnTextColors[i]);
        }
        return self();
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        listeners = onBtnClickLs;
    }
}
