/*
 * Loads another user's home by the "id" extra in one background request. On the main thread it
 * then shows the nick name, place, comment count and head image. Network errors and non-200
 * answers give a toast, and a response that cannot be read as JSON is only logged.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 个人主页 of another user (the "id" extra): head, nick name, place and number of comments, from queryOthersHome. */
public class PersonalOtherHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_other_home_layout);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        Map<String, Object> map = new HashMap<>();
        // Prefixing "" turns a missing extra into the text "null" instead of a null value.
        map.put("id", "" + getIntent().getStringExtra("id"));
        // The request runs on the io scheduler and its answer arrives on the main thread, where
        // views can be touched; the subscription is kept in mSubscription.
        mSubscription = NetworkUtil.getApiService().queryOthersHome(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(PersonalOtherHomeActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        // Null data is treated like an error code and shows the server's message.
                        if (json.getCode() != 200 || json.getData() == null) {
                            LecoUtil.showToast(PersonalOtherHomeActivity.this, "" + json.getMsg());
                            return;
                        }
                        try {
                            // Re-serializes the data through Gson so org.json can read it with opt
                            // getters, which fall back to "" or 0 for missing keys.
                            show(new JSONObject(GsonUtil.getGson().toJson(json.getData())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void show(JSONObject home) {
        ((TextView) findViewById(R.id.name)).setText(home.optString("nick_name"));
        // City and district are joined without a space; if both are empty, the place and its
        // trailing spaces are dropped, leaving only the comment count.
        String place = home.optString("city") + home.optString("district");
        ((TextView) findViewById(R.id.item_info)).setText((TextUtils.isEmpty(place) ? "" : place + "  ")
                + "评论 " + home.optInt("comment_count"));
        ImageView head = findViewById(R.id.head_img);
        // A missing headimg yields the server address alone. The error image covers a failed load,
        // and the head is cropped to a circle.
        Glide.with(head).load(UrlConstant.SERVER_URL + home.optString("headimg")).placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default).circleCrop().into(head);
    }
}
