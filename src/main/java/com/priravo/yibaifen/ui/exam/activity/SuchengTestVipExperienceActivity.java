/*
 * Lists the VIP exercises of the subject given by the "type" extra that have vip_experience_on
 * equal to 1, filtered from SuchengTestVipActivity.vipCategories. A tap opens
 * SuchengTestVipActivity on that exercise with its id and the same type. No qianghua extra is
 * sent, so the test reads the exercise through the basic query, and SuchengTestVipActivity.allowed
 * admits the user through that same flag.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.base.adapter.RowAdapter;
import com.priravo.yibaifen.model.TExerciseCategory;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP experience: the subject's VIP exercises that are open to try (vip_experience_on 1), each
 * opening its questions. Extra "type": the subject (1 or 4).
 */
public class SuchengTestVipExperienceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_list_layout);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.title_tv)).setText("VIP体验");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        int type = getIntent().getIntExtra("type", 1);
        List<TExerciseCategory> open = new ArrayList<>();
        for (TExerciseCategory category : SuchengTestVipActivity.vipCategories(type)) {
            // Integer.valueOf(1).equals is false for a null flag, so exercises without the flag
            // are left out.
            if (Integer.valueOf(1).equals(category.getVip_experience_on())) {
                open.add(category);
            }
        }
        // Each row gets three strings: an empty first column, the exercise name and a fixed
        // free-try label.
        RowAdapter<TExerciseCategory> adapter = new RowAdapter<>(this, c -> new String[]{"", c.getName(), "免费体验"},
                (v, position) -> {
                    if (LecoUtil.noDoubleClick()) {
                        Intent intent = new Intent(this, SuchengTestVipActivity.class);
                        intent.putExtra("type", type);
                        // position indexes open, the same list passed to addItems, so the row and
                        // the exercise match; the id goes as a string because
                        // SuchengTestVipActivity reads it with getStringExtra.
                        intent.putExtra("id", "" + open.get(position).getId());
                        startActivity(intent);
                    }
                });
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.addItems(open);
    }
}
