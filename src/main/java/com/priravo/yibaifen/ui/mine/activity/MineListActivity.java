package com.priravo.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.base.adapter.PageLoader;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.view.diver.DividerItemDecoration;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * A list of the logged-in user's own records (data {result, total, ...}), two lines of text a row,
 * paged and refreshed the way SchoolListActivity does. Above it a header line and button
 * (head_text, head_btn) that subclasses fill from the page's other figures.
 */
public abstract class MineListActivity extends MineActivity {
    protected LinearLayout mHead;
    protected TextView mHeadText;
    protected TextView mHeadBtn;
    protected RowAdapter mAdapter;
    private PageLoader<JsonObject> mPages;

    protected abstract String title();

    /** The page request; the map already holds user_id, client_type, token, page and pageSize. */
    protected abstract Observable<ResultJson> query(Map<String, Object> map);

    /** A row's two lines. */
    protected abstract String[] row(JsonObject item);

    /** The page's data besides its rows (figures for the header). */
    protected void onPage(JsonObject data) {
    }

    protected void onRowClick(int position) {
    }

    /** The label of the row's action (e.g. 删除), or null for rows without one. */
    protected String action() {
        return null;
    }

    protected void onAction(int position) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_list_layout);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.title_tv)).setText(title());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mHead = findViewById(R.id.head);
        mHeadText = findViewById(R.id.head_text);
        mHeadBtn = findViewById(R.id.head_btn);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL, 2, R.color.divider_color));
        recyclerView.setAdapter(mAdapter = new RowAdapter());
        mPages = new PageLoader<>((BGARefreshLayout) findViewById(R.id.refresh), mAdapter, new TypeToken<List<JsonObject>>() {
        }.getType(), (page, pageSize) -> {
            Map<String, Object> map = params();
            map.put("page", page);
            map.put("pageSize", pageSize);
            return query(map);
        }, () -> LecoUtil.isNetworkAvailable(getBaseContext()) && session() != null, this::onPage);
        loggedOut();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After the subclass's onCreate, so that its header is set up before the first page.
        mPages.refresh();
    }

    /** Refreshes from page 1. */
    protected void reload() {
        if (session() != null) {
            mPages.load(1);
        }
    }

    @Override
    protected void onDestroy() {
        mPages.stop();
        super.onDestroy();
    }

    /** Rows of R.layout.mine_row: name, info and the optional action. */
    protected class RowAdapter extends BaseRecyclerAdapter<JsonObject> {
        RowAdapter() {
            super(MineListActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_row, parent, false)) {
            };
            holder.itemView.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
            holder.itemView.findViewById(R.id.row_action).setOnClickListener(v -> onAction(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String[] lines = row(getItemData(position));
            ((TextView) holder.itemView.findViewById(R.id.row_name)).setText(lines[0]);
            ((TextView) holder.itemView.findViewById(R.id.row_info)).setText(lines[1]);
            TextView action = holder.itemView.findViewById(R.id.row_action);
            action.setText(action());
            action.setVisibility(action() == null ? View.GONE : View.VISIBLE);
        }
    }
}
