/*
 * Fetches help content by id off the main thread, then opens it back on the main thread. Success
 * starts WebViewActivity with the title and the page's html as extras. A server failure shows the
 * server message, and a transport error shows a network toast.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.content.Context;
import android.content.Intent;

import com.priravo.yibaifen.model.THelp;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opens a help page (getHelpInfo) in WebViewActivity under the given title, the way the 考驾照 tab
 * opens 科一考规.
 */
public final class HelpPages {
    /**
     * Only the static open is used, so no instances are made.
     */
    private HelpPages() {
    }

    /**
     * The returned Subscription lets a caller cancel the request. If it is not cancelled, the
     * callbacks still run and use the given context.
     */
    public static Subscription open(Context context, int id, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return NetworkUtil.getApiService().getHelpInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // Only code 200 with non-null data opens the page; anything else falls through
                    // to the message toast.
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        // The data arrives as a generic object, so it is turned back into JSON and
                        // parsed as THelp.
                        THelp help = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), THelp.class);
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", help.getHtml());
                        context.startActivity(intent);
                    } else {
                        LecoUtil.showToast(context, "" + resultJson.getMsg());
                    }
                }, e -> LecoUtil.showToast(context, "请检查网络"));
    }
}
