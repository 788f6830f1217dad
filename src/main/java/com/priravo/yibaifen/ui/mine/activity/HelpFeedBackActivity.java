/*
 * Adds a feedback form above MineListActivity's paged list of the user's own feedback. onCreate
 * inflates the form into the list's header and loads the feedback types as radio buttons. submit()
 * checks the text and type, sends them with the session fields and reloads page 1 on success. Each
 * row shows the content, then the type name and creation time.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.Map;

import rx.Observable;

/** 意见反馈: a feedback of a chosen type sent with 提交, and the user's earlier feedback below. */
public class HelpFeedBackActivity extends MineListActivity {
    private RadioGroup mTypes;
    private EditText mContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated during onCreate, so the form is in place before the list's first refresh in
        // onPostCreate.
        getLayoutInflater().inflate(R.layout.feedback_head, mHead);
        mTypes = findViewById(R.id.feedback_types);
        mContent = findViewById(R.id.content_et);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        call(NetworkUtil.getApiService().queryFeedbackTypeList(), json -> {
            for (JsonElement type : GsonUtil.getGson().toJsonTree(json.getData()).getAsJsonArray()) {
                RadioButton button = new RadioButton(this);
                // Each button's view id is the type's id, so the checked id is the type id itself.
                // With type 3 checked, type_id 3 is sent.
                button.setId(type.getAsJsonObject().get("id").getAsInt());
                button.setText(text(type.getAsJsonObject(), "name"));
                mTypes.addView(button);
            }
            // Pre-selects the first loaded type.
            mTypes.check(mTypes.getChildAt(0).getId());
        });
    }

    private void submit() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        // Blank or space-only text is refused, but the text is sent untrimmed.
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            LecoUtil.showToast(getBaseContext(), "请输入反馈内容");
            return;
        }
        // RadioGroup reports -1 when nothing is checked, for example before the types have
        // arrived.
        if (mTypes.getCheckedRadioButtonId() == -1) {
            LecoUtil.showToast(getBaseContext(), "请选择反馈类型");
            return;
        }
        Map<String, Object> map = params();
        map.put("type_id", mTypes.getCheckedRadioButtonId());
        map.put("content", mContent.getText().toString());
        call(NetworkUtil.getApiService().submitFeedback(map), json -> {
            LecoUtil.showToast(getBaseContext(), "提交成功");
            // Clears the input and reloads from page 1 so the new feedback shows up in the list.
            mContent.setText("");
            reload();
        });
    }

    @Override
    protected String title() {
        return "意见反馈";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryUserFeedbackPage(map);
    }

    @Override
    protected String[] row(JsonObject item) {
        // The second line joins type name and creation time with two spaces. An absent field
        // becomes an empty string.
        return new String[]{text(item, "content"), text(item, "type_name") + "  " + text(item, "create_time")};
    }
}
