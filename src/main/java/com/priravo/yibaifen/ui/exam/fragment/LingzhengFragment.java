/*
 * Wires three entries of the licence page to help pages. Each entry's own label becomes the title
 * of the page it opens.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.utils.LecoUtil;

/**
 * The 领证 page of the 考驾照 tab: the help pages of the licence steps, each under its own title.
 */
public class LingzhengFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lingzheng_fm_layout, parent, false);
        // Each pair is a view id and the help id that is sent to getHelpInfo for that entry.
        int[][] pages = {{R.id.lingzheng_liucheng, 87}, {R.id.lingzheng_shixi, 88}, {R.id.lingzheng_huanzheng, 89}};
        for (int[] page : pages) {
            TextView entry = view.findViewById(page[0]);
            entry.setOnClickListener(v -> {
                // noDoubleClick filters out rapid repeat taps, so one tap starts one request.
                if (LecoUtil.noDoubleClick()) {
                    // The web page's title is taken from the tapped view's text, so changing the
                    // label in the layout also changes the title.
                    HelpPages.open(getActivity(), page[1], entry.getText().toString());
                }
            });
        }
        return view;
    }
}
