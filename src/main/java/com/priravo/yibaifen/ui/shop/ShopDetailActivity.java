/*
 * Shows one shop. The screen is drawn first from the "shop" extra and redrawn when getShopInfo
 * returns a fresh copy, which replaces mShop. getGoodsList fills the goods section separately,
 * with one text row per item. Tapping the phone dials the current booking number. 买单 opens
 * ShopBuyActivity with the shop, and each activity row opens it with that activity added. If the
 * extra is missing, the screen finishes at once.
 */
package com.priravo.yibaifen.ui.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TShopActivity;
import com.priravo.yibaifen.model.TShopGoods;
import com.priravo.yibaifen.model.TShopInfo;
import com.priravo.yibaifen.model.vo.MobileShopInfoVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A shop ("shop" extra, reloaded with getShopInfo): its picture, name, address, booking phone (a tap
 * dials it), notice, discount activities and goods on sale (getGoodsList). 买单, or a tap on an
 * activity, opens ShopBuyActivity with the shop (and that activity).
 */
public class ShopDetailActivity extends BaseActivity {

    /**
     * Content type for the JSON request bodies sent to getShopInfo and getGoodsList.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Starts as the extra and is replaced by the getShopInfo result. Later taps and redraws read
     * whichever copy is current.
     */
    private MobileShopInfoVo mShop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_detail_layout);
        mShop = (MobileShopInfoVo) getIntent().getSerializableExtra("shop");
        // Without a shop there is nothing to show. The return stops the view setup and both
        // requests, which read mShop.
        if (mShop == null) {
            LecoUtil.showToast(this, "无效店铺");
            finish();
            return;
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The number is read at tap time, so it reflects any reloaded shop. An empty number does
        // nothing.
        findViewById(R.id.phone).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mShop.getReserve_phone())) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mShop.getReserve_phone())));
            }
        });
        // 买单 passes no activity, so only the shop is sent.
        findViewById(R.id.buy).setOnClickListener(v -> buy(null));
        // The screen is drawn from the extra first so it is not blank, then both requests are
        // started.
        show();
        getShopInfo();
        getGoodsList();
    }

    /** Loads a server-relative image into the view, the default picture until it arrives. */
    static void loadImage(ImageView view, String path) {
        // The path is appended to SERVER_URL, and the default image stays in place until loading
        // finishes.
        Glide.with(view).load(UrlConstant.SERVER_URL + path).placeholder(R.mipmap.default_img).into(view);
    }

    private void buy(TShopActivity activity) {
        Intent intent = new Intent(this, ShopBuyActivity.class);
        intent.putExtra("shop", mShop);
        // The activity extra is added only when a specific activity was tapped.
        if (activity != null) {
            intent.putExtra("activity", activity);
        }
        startActivity(intent);
    }

    private void show() {
        // The shop picture is used when it is non-empty; otherwise the logo is shown.
        loadImage(findViewById(R.id.shop_img), TextUtils.isEmpty(mShop.getShop_img()) ? mShop.getLogo() : mShop.getShop_img());
        ((TextView) findViewById(R.id.name)).setText(mShop.getName());
        ((TextView) findViewById(R.id.address)).setText("地址：" + (mShop.getAddress() == null ? "" : mShop.getAddress()));
        ((TextView) findViewById(R.id.phone)).setText("电话：" + (mShop.getReserve_phone() == null ? "" : mShop.getReserve_phone()));
        ((TextView) findViewById(R.id.notice)).setText(mShop.getNotice());
        LinearLayout activities = findViewById(R.id.activities);
        // The activities are cleared before they are rebuilt, because show runs again after
        // getShopInfo; without this the rows would be duplicated.
        activities.removeAllViews();
        // A null or empty activity list shows a single placeholder row, and the method stops
        // there.
        if (mShop.getActivityList() == null || mShop.getActivityList().isEmpty()) {
            activities.addView(row("无优惠折扣"));
            return;
        }
        for (TShopActivity activity : mShop.getActivityList()) {
            // Each activity row is red and opens the purchase screen with the activity captured
            // for that row.
            TextView view = row(activity.getName());
            view.setTextColor(getResources().getColor(R.color.activity_red));
            view.setOnClickListener(v -> buy(activity));
            activities.addView(view);
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        // Plain text rows get 12 pixels of top and bottom padding. The value is in pixels, not dp.
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    private void getShopInfo() {
        // The request body carries only the shop's id.
        TShopInfo shop = new TShopInfo();
        shop.setId(mShop.getId());
        mSubscription = NetworkUtil.getApiService().getShopInfo(RequestBody.create(JSON, GsonUtil.getGson().toJson(shop)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // A 200 with data replaces mShop and redraws the screen. A 200 with null
                        // data changes nothing and shows nothing. Any other code shows the
                        // server's message.
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            mShop = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), MobileShopInfoVo.class);
                            show();
                        } else if (resultJson.getCode() != 200) {
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                        }
                    }
                });
    }

    private void getGoodsList() {
        TShopGoods filter = new TShopGoods();
        // The filter is the shop id plus a status of 0.
        filter.setShop_id(mShop.getId());
        filter.setStatus(0);
        NetworkUtil.getApiService().getGoodsList(RequestBody.create(JSON, GsonUtil.getGson().toJson(filter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            List<TShopGoods> goods = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                    new TypeToken<List<TShopGoods>>() {
                                    }.getType());
                            LinearLayout list = findViewById(R.id.goods);
                            // Old rows are removed so each successful response replaces the goods
                            // list.
                            list.removeAllViews();
                            for (TShopGoods g : goods) {
                                // The price is divided by 100.0 for display, so 1250 shows ￥12.5
                                // and 1200 shows ￥12.0. Each row reads name, price/unit and
                                // description, separated by two spaces.
                                list.addView(row(g.getName() + "  ￥" + g.getPrice() / 100.0 + "/" + g.getUnit() + "  " + g.getDescription()));
                            }
                        } else if (resultJson.getCode() != 200) {
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                        }
                    }
                });
    }
}
