/*
 * Shows a discount screen that loads shop categories from the server and builds one tab and one
 * DiscountShopFragment page per category, alongside the user's selected city. onCreateView binds
 * the views, registers a broadcast receiver that refreshes the city label, reads the stored
 * location record and starts the category request. The request's onNext turns the response data
 * into the category list and calls initPager, which fills the ViewPager and the custom tab views
 * together. The receiver is unregistered in onDestroyView, so each created view must be paired
 * with one destroy. Search, city and message buttons open other activities, with the latter two
 * gated by LecoUtil.noDoubleClick.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.fragment.UserInfoBasedFragment;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.common.citypick.CityPickerActivity;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TShopCategory;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.exam.adapter.TabPagerAdapter;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.priravo.yibaifen.ui.shop.ShopListActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.view.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscountFragment extends UserInfoBasedFragment implements LazyFragmentPagerAdapter.Laziable {

	@BindView(R.id.area_tv)TextView mArea;	//地区
	@BindView(R.id.tab_layout)TabLayout mTabLayout;
	@BindView(R.id.view_pager)ViewPager mViewPager;
	/**
	 * Pages are held in the same order as mCategoryList, so page index and tab index match for
	 * each category.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private LocalInfo mLocalInfo;
	/**
	 * Replaced wholesale by each successful response; it starts empty, so initPager does nothing
	 * before data arrives.
	 */
	private List<TShopCategory> mCategoryList = new ArrayList<>();

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mUserCache = UserCache.getInstance(getActivity());
		View view = inflater.inflate(R.layout.discount_fm_layout, container, false);
		mUnbinder = ButterKnife.bind(this, view);
		// The action string must equal the action of the broadcast meant to update the city label,
		// or the receiver never fires; the receiver registered here is removed in onDestroyView.
		IntentFilter filter = new IntentFilter("user city info updated broadcast action com.priravo.yibaifen");
		getActivity().registerReceiver(mAreaChangeReceiver, filter);
		// The location record is read by the fixed id 1, and the label shows its selected city.
		mLocalInfo = LocalDao.queryById(1L);
		mArea.setText(mLocalInfo.getUser_select_city());

		// Categories are requested only after binding, because the callback builds tabs into
		// mTabLayout and pages into mViewPager.
		getShopCategory();

		return view;
	}

	/**
	 * Required by UserInfoBasedFragment; user-info updates change nothing on this screen.
	 */
	@Override public void onUserInfoUpdated(boolean isSuccess, int type) {

	}

	@Override public void onResume() {
		super.onResume();

	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registerReceiver call in onCreateView; without it the activity would keep
		// delivering broadcasts to a receiver whose views are gone.
		getActivity().unregisterReceiver(mAreaChangeReceiver);
	}

	/**
	 * Ignores the intent's extras and re-reads record 1, so the label shows whichever city is
	 * stored when the broadcast arrives.
	 */
	BroadcastReceiver mAreaChangeReceiver = new BroadcastReceiver() {
		@Override public void onReceive(Context context, Intent intent) {
			mLocalInfo = LocalDao.queryById(1L);
			mArea.setText(mLocalInfo.getUser_select_city());
		}
	};

	/**
	 * Does nothing for a null or empty list. The pages of an earlier view are dropped; the view's
	 * tab layout starts empty.
	 */
	private void initPager(){
		if(mCategoryList != null && mCategoryList.size()>0){
			fragments.clear();
			int index = 0;
			// Each category adds a page and a tab at the same index, and index tracks the tab just
			// added so addTabView can fetch it with getTabAt; with three categories, indexes 0, 1
			// and 2 are used.
			for (TShopCategory category : mCategoryList){
				fragments.add(new DiscountShopFragment(category));
				mTabLayout.addTab(mTabLayout.newTab());
				addTabView(mTabLayout, index, R.mipmap.kaojiazhao_nor,category);
				index++;
			}
			mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), null, fragments));
			mViewPager.setCurrentItem(0);
			// Setting the limit to the category count (5 for five categories) keeps every page
			// alive, so switching tabs does not rebuild a DiscountShopFragment.
			mViewPager.setOffscreenPageLimit(mCategoryList.size());
			// Page swipes update the tab selection, and the tab listener below does the reverse,
			// so tabs and pages stay in step both ways.
			mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
			// The built-in indicator is hidden because each custom tab view shows its own
			// tab_bottom_indicator, toggled in this listener.
			mTabLayout.setSelectedTabIndicatorHeight(0);
			mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override public void onTabSelected(TabLayout.Tab tab) {
					// Passing false switches the page without the scroll animation.
					mViewPager.setCurrentItem(tab.getPosition(), false);
					tab.view.findViewById(R.id.tab_bottom_indicator).setVisibility(View.VISIBLE);
				}
				@Override public void onTabUnselected(TabLayout.Tab tab) {
					tab.view.findViewById(R.id.tab_bottom_indicator).setVisibility(View.INVISIBLE);
				}
				@Override public void onTabReselected(TabLayout.Tab tab) {
				}
			});
		}
	}

	private void addTabView(TabLayout tabLayout, int position, int drawableId, TShopCategory category) {
		// Inflating with a null parent works here because setCustomView attaches the view to the
		// tab.
		View v = getLayoutInflater().inflate(R.layout.discount_tab_item, null);
		ImageView iconView = v.findViewById(R.id.tab_img);
		TextView nameView = v.findViewById(R.id.tab_name);
		View indicator = v.findViewById(R.id.tab_bottom_indicator);
		// Only the first tab starts with its indicator visible, matching setCurrentItem(0) in
		// initPager; later changes come from the tab listener.
		if (position == 0) {
			indicator.setVisibility(View.VISIBLE);
		}
		MLog.i(UrlConstant.SERVER_URL+category.getIcon());
		// The category's icon path is appended to SERVER_URL, and default_img shows while the
		// image loads.
		Glide.with(iconView).load(UrlConstant.SERVER_URL+category.getIcon()).placeholder(R.mipmap.default_img).into(iconView);
		nameView.setText(category.getName());
		tabLayout.getTabAt(position).setCustomView(v);
	}

	@OnClick(R.id.search)void search(){
		Intent intent = new Intent(getContext(), ShopListActivity.class);
		// A fresh category carries only a name and is passed as the "category" extra.
		TShopCategory category = new TShopCategory();
		category.setName("店铺搜索");
		intent.putExtra("category",category);
		startActivity(intent);
	}

	@OnClick(R.id.area_tv) void toSelectCity(){
		if(LecoUtil.noDoubleClick()){
			startActivity(new Intent(getActivity(), CityPickerActivity.class));
		}
	}

	@OnClick(R.id.msg_center) void tomsg_center(){
		if(LecoUtil.noDoubleClick()){
			// Without a login, the login screen opens instead of the message centre.
			if(mUserCache.isLogined()){
				startActivity(new Intent(getActivity(), MsgCenterActivity.class));
			}else{
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
		}
	}

	private void getShopCategory(){
		// The body is the JSON form of null, so the category request sends no filter parameters.
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(null));
		// The request runs on an IO thread, and results come back on the main thread because they
		// touch views; onDestroyView cancels it with the view.
		mSubscription = NetworkUtil.getApiService().shopCategoryList(requestBody)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResultJson>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// A network failure only shows a toast; the pager stays as it was.
						e.printStackTrace();
						LecoUtil.showToast(getContext(), "网络错误");
					}

					@Override
					public void onNext(ResultJson resultJson) {
						// Only code 200 with non-null data rebuilds the pager; code 200 with null
						// data does nothing, and any other code shows the server's message.
						if(resultJson.getCode() == 200){
							if(resultJson.getData()!=null){
								MLog.i(resultJson.getData().toString());
								// The data is a loosely typed object, so it is serialized back to
								// JSON and parsed with a TypeToken to get a typed list of
								// categories.
								mCategoryList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
										new TypeToken<List<TShopCategory>>(){}.getType());
								initPager();
							}
						}else{
							LecoUtil.showToast(getContext(), resultJson.getMsg());
					  }
					}
				});
	}
}
