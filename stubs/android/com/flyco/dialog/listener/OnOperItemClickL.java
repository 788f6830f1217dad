// Stand-in for FlycoDialog (com.flyco.dialog, not served here): the click callback of a list dialog's item.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
