/*
 * Builds the subject page in onCreateView. It inflates mLayout, binds the views, and sets up three
 * parts: a video list that PageLoader loads page by page with type mSubject, a five-post list for
 * topic mSubject, and the ad banner. It then requests the ads and the first video page. The posts
 * are reloaded from the video loader's data callback. Subject3Fragment reuses everything by
 * overwriting mSubject, mName, mLayout and mHelp in its constructor, which runs before
 * onCreateView reads them. Each response is applied on the main thread, and only when its code is
 * 200 and its data is non-null.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.PageLoader;
import com.priravo.yibaifen.base.adapter.RowAdapter;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.model.TAd;
import com.priravo.yibaifen.model.TVideo;
import com.priravo.yibaifen.model.vo.MobileTopicVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.MyVideoActivity;
import com.priravo.yibaifen.ui.moments.activity.TopicActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The 科二 page of the 考驾照 tab: the banner, the subject's videos (a tap plays one), its help pages
 * (考规, 秘籍, 技巧), the latest posts of its topic and 交流 opening that topic. Subject3Fragment is
 * the same page for 科三.
 */
public class Subject2Fragment extends Fragment {
    /**
     * Bound by ButterKnife in onCreateView and set back to null by mUnbinder.unbind() in
     * onDestroyView; the refresh layout is also handed to the video PageLoader.
     */
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.comment_list)
    RecyclerView mCommentList;

    /** The subject (video type and topic id), its name, its layout and its help pages' ids. */
    int mSubject = 2;
    /**
     * Prefix of help-page and topic titles, e.g. 科二 plus 考规 gives 科二考规.
     */
    String mName = "科二";
    int mLayout = R.layout.subject_2_fm_layout;
    /**
     * Help id for 考规; help() adds 1 for 秘籍 and 2 for 技巧, so Subject3Fragment's 84 gives 84, 85 and
     * 86.
     */
    int mHelp = 81;

    /**
     * Set by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    private RowAdapter<TVideo> mVideoAdapter;
    /**
     * Created in onCreateView and stopped in onDestroyView.
     */
    private PageLoader<TVideo> mVideos;
    private RowAdapter<MobileTopicVo> mPosts;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflating mLayout here rather than in a field initializer lets Subject3Fragment's
        // constructor swap the layout first; attachToRoot is false because the fragment manager
        // adds the view.
        View view = inflater.inflate(mLayout, parent, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Each video row shows its image and name with an empty third text; a tap that passes
        // noDoubleClick() plays the video at that position, looked up from the adapter at click
        // time.
        mVideoAdapter = new RowAdapter<>(getContext(), v -> new String[]{v.getImg(), v.getName(), ""}, (v, position) -> {
            if (LecoUtil.noDoubleClick()) {
                MyVideoActivity.play(getActivity(), mVideoAdapter.getItemData(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mVideoAdapter);
        // The lambda builds one page request, with type set to the subject and page and pageSize
        // supplied by PageLoader; the last callback reloads the posts whenever PageLoader hands it
        // data.
        mVideos = new PageLoader<>(mRefreshLayout, mVideoAdapter, new TypeToken<List<TVideo>>() {
        }.getType(), (page, pageSize) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type", mSubject);
            map.put("page", page);
            map.put("pageSize", pageSize);
            return NetworkUtil.getApiService().getVideoList(map);
        }, null, data -> queryPosts());

        // Post rows show avatar, nickname and text; tapping any row opens the whole topic, not
        // that single post.
        mPosts = new RowAdapter<>(getContext(), t -> new String[]{t.getHeadimg(), t.getNick_name(), t.getContent()},
                (v, position) -> jiaoliu());
        mCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentList.setAdapter(mPosts);

        // Banner images load from SERVER_URL plus each ad's image path, center-cropped into the
        // ImageView items.
        mBanner.setAdapter((BGABanner.Adapter<ImageView, TAd>) (banner, itemView, model, position) ->
                Glide.with(itemView).load(UrlConstant.SERVER_URL + model.getImage()).centerCrop().into(itemView));
        // Ads and the first video page are requested now; the posts come later through the video
        // loader's callback.
        adList();
        mVideos.refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader is stopped while the views it was built with are still bound; unbind() then
        // sets every @BindView field to null.
        mVideos.stop();
        mUnbinder.unbind();
    }

    /** The banner shows the 考驾照 tab's ads (type 2). */
    private void adList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        // Results are handled on the main thread because they touch the banner view; a failed
        // request reaches the empty error handler and leaves the banner as it was.
        NetworkUtil.getApiService().adList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // mBanner is null once onDestroyView has unbound the views, so a response that
                    // arrives late is dropped.
                    if (resultJson.getCode() == 200 && resultJson.getData() != null && mBanner != null) {
                        // The data is written back to JSON and read again as List<TAd> to give it
                        // a typed shape.
                        List<TAd> ads = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                new TypeToken<List<TAd>>() {
                                }.getType());
                        // Auto-play is on only when there are at least two ads, so a single ad
                        // stays still.
                        mBanner.setAutoPlayAble(ads.size() > 1);
                        mBanner.setData(ads, null);
                    }
                }, e -> {
                });
    }

    /** The topic's latest posts, refreshed with the videos. */
    private void queryPosts() {
        Map<String, Object> map = new HashMap<>();
        // The topic id is the subject number, the same value that is sent as the video type; page
        // 1 with pageSize 5 asks for the first five posts.
        map.put("id", mSubject);
        map.put("page", 1);
        map.put("pageSize", 5);
        NetworkUtil.getApiService().queryTopicPage(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    if (resultJson.getCode() == 200 && resultJson.getData() != null && mPosts != null) {
                        // The paged response keeps its posts under the "result" member of the data
                        // object, so the data is turned into a JSON tree and that member is parsed
                        // as List<MobileTopicVo>.
                        List<MobileTopicVo> posts = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJsonTree(resultJson.getData())
                                .getAsJsonObject().get("result"), new TypeToken<List<MobileTopicVo>>() {
                        }.getType());
                        // Clearing first makes each call replace the list, so repeated video
                        // refreshes do not add duplicate posts.
                        mPosts.clearItems();
                        mPosts.addItems(posts);
                    }
                }, e -> {
                });
    }

    /**
     * Opens help page mHelp + offset with mName prefixed to the title, e.g. toMiji() on 科二 opens
     * 82 titled 科二秘籍.
     */
    private void help(int offset, String title) {
        if (LecoUtil.noDoubleClick()) {
            HelpPages.open(getActivity(), mHelp + offset, mName + title);
        }
    }

    @OnClick(R.id.ke2_kaogui)
    void toKaogui() {
        help(0, "考规");
    }

    @OnClick(R.id.ke2_miji)
    void toMiji() {
        help(1, "秘籍");
    }

    @OnClick(R.id.ke2_jiqiao)
    void toJiqiao() {
        help(2, "技巧");
    }

    /**
     * Bound to the 科二 layout's button; Subject3Fragment binds ke3_jiaoliu to ke3(), which calls
     * this.
     */
    @OnClick(R.id.ke2_jiaoliu)
    void ke2() {
        if (LecoUtil.noDoubleClick()) {
            jiaoliu();
        }
    }

    /**
     * Shared by the 交流 button and by post taps; the topic id goes out as a string extra, e.g. "2",
     * with the title 科二交流.
     */
    void jiaoliu() {
        Intent intent = new Intent(getActivity(), TopicActivity.class);
        intent.putExtra("id", "" + mSubject);
        intent.putExtra("title", mName + "交流");
        startActivity(intent);
    }
}
