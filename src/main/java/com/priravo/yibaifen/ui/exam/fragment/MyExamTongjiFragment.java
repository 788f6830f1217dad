package com.priravo.yibaifen.ui.exam.fragment;

import androidx.fragment.app.Fragment;

// Skeleton: completed by its area issue.
public class MyExamTongjiFragment extends Fragment {
}
