/*
 * Edits the user's profile. The avatar is picked, compressed and uploaded at once, while the nick
 * name and the chosen school, coach and partner are sent only when 保存 is tapped. For each kind,
 * index 1 to 3 ties together the request code, list screen, field name, label and stored value.
 * Index 0 is the avatar in FIELDS and mValues and the picker's request code. Only changed values
 * go out, and the user cache is updated after a successful save.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.LecoConstant;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.model.TUploadImage;
import com.priravo.yibaifen.model.vo.MobileCoachListVo;
import com.priravo.yibaifen.model.vo.MobilePartnerListVo;
import com.priravo.yibaifen.model.vo.MobileSchoolListVo;
import com.priravo.yibaifen.model.vo.MobileUserVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.apply.activity.CoachListActivity;
import com.priravo.yibaifen.ui.apply.activity.PartnerListActivity;
import com.priravo.yibaifen.ui.apply.activity.SchoolListActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.ImageUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人资料: avatar (photo picker, then signleImageUpload), nick name, and the user's school, coach and
 * partner, each chosen among the user's own sign-ups in the list screen opened with user_id; 保存
 * sends them with userCompleteInfo. Also 账号安全 and 退出登录.
 */
public class PersonalActivity extends MineActivity {
    /**
     * Request code for the photo picker; the kinds use 1 to 3 as their own request codes, so this
     * must stay apart from them.
     */
    private static final int CHOOSE_AVATAR = 0;
    /**
     * Indexed by kind with slot 0 empty, so LISTS[k] is opened with request code k.
     */
    private static final Class<?>[] LISTS = {null, SchoolListActivity.class, CoachListActivity.class, PartnerListActivity.class};
    /**
     * Server field names by index: the avatar path, then the school, coach and partner ids.
     */
    private static final String[] FIELDS = {"headimg", "school_id", "coach_id", "partner_id"};
    private ImageView mAvatar;
    private EditText mNick;
    /**
     * Slot 0 stays unused; the labels live at 1 to 3.
     */
    private final TextView[] mChoices = new TextView[4];
    /** The avatar path and the chosen ids, sent with 保存 (null: unchanged). */
    private final Object[] mValues = new Object[4];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_layout);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.title_tv)).setText("个人资料");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Without a session the screen keeps its bare layout, with no values and no listeners
        // except back.
        if (loggedOut()) {
            return;
        }
        MobileUserVo user = session().getUser();
        mAvatar = findViewById(R.id.avatar);
        showAvatar(user.getHeadimg());
        mAvatar.setOnClickListener(v -> startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(LecoConstant.SDCARD_PATH_PHOTO).maxChooseCount(1).build(), CHOOSE_AVATAR));
        mNick = findViewById(R.id.nick_et);
        mNick.setText(user.getNick_name());
        mChoices[1] = findViewById(R.id.my_school);
        mChoices[2] = findViewById(R.id.my_coach);
        mChoices[3] = findViewById(R.id.my_partner);
        String[] names = {null, user.getSchool_name(), user.getCoach_name(), user.getPartner_name()};
        for (int kind = 1; kind <= 3; kind++) {
            // k copies the loop variable for the listener and serves as both the list class index
            // and the request code.
            int k = kind;
            showChoice(kind, names[kind]);
            mChoices[kind].setOnClickListener(v -> startActivityForResult(
                    new Intent(this, LISTS[k]).putExtra("user_id", (int) user.getId()), k));
        }
        findViewById(R.id.save).setOnClickListener(v -> save());
        findViewById(R.id.to_security).setOnClickListener(v -> startActivity(new Intent(this, ZhanghaoanquanActivity.class)));
        // The local logout happens only after the server call succeeds, and then the screen
        // closes.
        findViewById(R.id.logout).setOnClickListener(v -> call(NetworkUtil.getApiService().userLogout(params()), json -> {
            mUserCache.logout();
            finish();
        }));
    }

    private void showAvatar(String path) {
        // A null or empty path shows the default head; otherwise the server address is put before
        // the relative path.
        Glide.with(mAvatar).load(path == null || path.isEmpty() ? R.mipmap.head_default : UrlConstant.SERVER_URL + path)
                .placeholder(R.mipmap.head_default).into(mAvatar);
    }

    private void showChoice(int kind, String name) {
        // Example: kind 2 with no name reads "我的" + KINDS[2] + "：未设置".
        mChoices[kind].setText("我的" + KINDS[kind] + "：" + (name == null ? "未设置" : name));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave every value unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CHOOSE_AVATAR) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            // maxChooseCount is 1, so only the first selected photo is used.
            if (!photos.isEmpty()) {
                upload(photos.get(0));
            }
        } else if (requestCode == 1) {
            MobileSchoolListVo school = (MobileSchoolListVo) data.getSerializableExtra("school");
            // Only the id is kept for saving, while the name updates the label straight away;
            // coach and partner follow the same pattern.
            mValues[1] = school.getId();
            showChoice(1, school.getName());
        } else if (requestCode == 2) {
            MobileCoachListVo coach = (MobileCoachListVo) data.getSerializableExtra("coach");
            mValues[2] = coach.getId();
            showChoice(2, coach.getName());
        } else if (requestCode == 3) {
            MobilePartnerListVo partner = (MobilePartnerListVo) data.getSerializableExtra("partner");
            mValues[3] = partner.getId();
            showChoice(3, partner.getName());
        }
    }

    /** Uploads the picked photo as SiteEditActivity does; the answer's path becomes the avatar. */
    private void upload(String path) {
        File file = new File(ImageUtil.compressImg(getBaseContext(), path));
        Map<String, RequestBody> map = new LinkedHashMap<>();
        // The part name carries the file name, so the multipart header names the uploaded file.
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        map.put("jsonStr", RequestBody.create(MediaType.parse("multipart/form-data"),
                "{\"clientType\": \"user\",\"limit\": false,\"width\":200,\"height\": 200}"));
        call(NetworkUtil.getApiService().signleImageUpload(map), json -> {
            // The returned path becomes mValues[0], which is sent as headimg on the next save, and
            // it is shown immediately.
            mValues[0] = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()), TUploadImage.class).getPath();
            showAvatar((String) mValues[0]);
        });
    }

    private void save() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        // A blank or whitespace-only nick name stops the save; the trimmed text is what gets sent.
        if (mNick.getText().toString().trim().isEmpty()) {
            LecoUtil.showToast(getBaseContext(), "请输入昵称");
            return;
        }
        Map<String, Object> map = params();
        map.put("nick_name", mNick.getText().toString().trim());
        for (int i = 0; i < 4; i++) {
            // Null slots are skipped, so unchanged fields are left out of the request.
            if (mValues[i] != null) {
                map.put(FIELDS[i], mValues[i]);
            }
        }
        call(NetworkUtil.getApiService().userCompleteInfo(map), json -> {
            LecoUtil.showToast(getBaseContext(), "保存成功");
            // The user cache updates its session only after the server reports a successful save.
            mUserCache.userUpdateSession();
        });
    }
}
