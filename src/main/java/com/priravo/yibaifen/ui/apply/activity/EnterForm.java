package com.priravo.yibaifen.ui.apply.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.LecoConstant;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TUploadImage;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileCourseListVo;
import com.priravo.yibaifen.model.vo.MobileFirstCourseTypeVo;
import com.priravo.yibaifen.model.vo.MobilePlaceListVo;
import com.priravo.yibaifen.model.vo.MobileSchoolListVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.SiteEditActivity;
import com.priravo.yibaifen.ui.mine.adapter.ApplyInfoAdapter;
import com.priravo.yibaifen.ui.mine.adapter.CarTypeLeftAdapter;
import com.priravo.yibaifen.ui.mine.adapter.CarTypeRightAdapter;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.ImageUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * What the 入驻 forms and the own profiles of schools, coaches and partners share: the request
 * calls, the intro list, the course-type and school pickers, the photo upload, and the lists of the
 * own courses and training sites.
 */
public final class EnterForm {
    /** Request codes: a photo slot adds its index; SiteEditActivity's answer. */
    public static final int CHOOSE_PHOTO = 1100, EDIT_SITE = 1200;
    private static final String IMG_JSON = "{\"clientType\": \"user\",\"category\": " + LecoConstant.IMAGE_CATEGORY_SCHOOL
            + ",\"limit\": false,\"width\":200,\"height\": 200}";

    private EnterForm() {
    }

    /** user_id, client_type and token of the logged-in user. */
    public static Map<String, Object> userMap(Activity activity) {
        MobileUserSession session = UserCache.getInstance(activity).getmUserSession();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", session.getUser().getId());
        map.put("client_type", LecoConstant.CLIENT_TYPE);
        map.put("token", session.getToken());
        return map;
    }

    /** Runs the request: 200 goes to ok, -201 logs out and opens login, another code shows its message. */
    public static Subscription call(Context context, Observable<ResultJson> request, Action1<ResultJson> ok) {
        return call(context, request, () -> {
        }, ok);
    }

    /** As above, with before run first when the reply or an error arrives. */
    public static Subscription call(Context context, Observable<ResultJson> request, Action0 before, Action1<ResultJson> ok) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        before.call();
                        LecoUtil.showToast(context, context.getString(R.string.network_anomalies));
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        before.call();
                        if (resultJson.getCode() == 200) {
                            ok.call(resultJson);
                        } else if (resultJson.getCode() == -201) {
                            UserCache.getInstance(context).logout();
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            LecoUtil.showToast(context, "" + resultJson.getMsg());
                        }
                    }
                });
    }

    /** The reply's data as JSON (null for none). */
    public static JsonElement data(ResultJson resultJson) {
        return GsonUtil.getGson().toJsonTree(resultJson.getData());
    }

    /** A JSON field as text, "" when absent or null. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Shows the lines of the 入驻 notes. */
    public static void showIntro(Activity activity, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        ApplyInfoAdapter adapter = new ApplyInfoAdapter(activity);
        adapter.addItems(Arrays.asList(activity.getResources().getStringArray(R.array.enter_intro)));
        list.setAdapter(adapter);
    }

    /** A dialog of the first-level course types beside the course types of the chosen one; a tap on one gives its name. */
    public static void pickCourseType(Activity activity, Action1<String> picked) {
        call(activity, NetworkUtil.getApiService().queryCourseTypes(), resultJson -> {
            List<MobileFirstCourseTypeVo> types = GsonUtil.getGson().fromJson(data(resultJson),
                    new TypeToken<List<MobileFirstCourseTypeVo>>() {
                    }.getType());
            LinearLayout both = new LinearLayout(activity);
            RecyclerView left = new RecyclerView(activity), right = new RecyclerView(activity);
            for (RecyclerView list : new RecyclerView[]{left, right}) {
                list.setLayoutManager(new LinearLayoutManager(activity));
                both.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            CarTypeLeftAdapter leftAdapter = new CarTypeLeftAdapter(activity);
            CarTypeRightAdapter rightAdapter = new CarTypeRightAdapter(activity);
            leftAdapter.addItems(types);
            left.setAdapter(leftAdapter);
            right.setAdapter(rightAdapter);
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("选择课程类型").setView(both).show();
            leftAdapter.setItemClickListener((view, position) -> {
                leftAdapter.setCurrentSelect(position);
                rightAdapter.clearItems();
                rightAdapter.addItems(types.get(position).getChildren());
            });
            rightAdapter.setItemClickListener((view, position) -> {
                picked.call(rightAdapter.getItemData(position).getName());
                dialog.dismiss();
            });
        });
    }

    /** A dialog of the open schools; a tap on one gives it. */
    public static Subscription pickSchool(Activity activity, Action1<MobileSchoolListVo> picked) {
        return call(activity, NetworkUtil.getApiService().querySchoolList(new HashMap<>()), resultJson -> {
            List<MobileSchoolListVo> schools = GsonUtil.getGson().fromJson(data(resultJson),
                    new TypeToken<List<MobileSchoolListVo>>() {
                    }.getType());
            String[] names = new String[schools.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = schools.get(i).getName();
            }
            new AlertDialog.Builder(activity).setTitle("选择驾校")
                    .setItems(names, (d, which) -> picked.call(schools.get(which))).show();
        });
    }

    /** Opens the photo picker for one photo; the answer comes with CHOOSE_PHOTO + slot. */
    public static void pickPhoto(Activity activity, int slot) {
        activity.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(activity.getApplicationContext())
                .cameraFileDir(LecoConstant.SDCARD_PATH_PHOTO)
                .maxChooseCount(1)
                .pauseOnScroll(false)
                .build(), CHOOSE_PHOTO + slot);
    }

    /** Uploads the photo (shrunk) and gives its path on the server. */
    public static Subscription upload(Activity activity, String path, Action1<String> uploaded) {
        File file = new File(ImageUtil.compressImg(activity, path));
        Map<String, RequestBody> map = new LinkedHashMap<>();
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        map.put("jsonStr", RequestBody.create(MediaType.parse("multipart/form-data"), IMG_JSON));
        return call(activity, NetworkUtil.getApiService().signleImageUpload(map),
                resultJson -> uploaded.call(GsonUtil.getGson().fromJson(data(resultJson), TUploadImage.class).getPath()));
    }

    /** Shows a picture of the server (a path under SERVER_URL or a full address); none for "". */
    public static void showImage(ImageView view, String path) {
        if (!path.isEmpty()) {
            Glide.with(view).load(path.startsWith("http") ? path : UrlConstant.SERVER_URL + path).into(view);
        }
    }

    /** The photo paths of the JSON array field, filled up with "" to count. */
    public static String[] photos(JsonObject o, String field, int count) {
        String[] photos = new String[count];
        Arrays.fill(photos, "");
        JsonElement e = o.get(field);
        JsonArray array = e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        for (int i = 0; i < count && i < array.size(); i++) {
            photos[i] = array.get(i).isJsonNull() ? "" : array.get(i).getAsString();
        }
        return photos;
    }

    /**
     * A dialog of the own courses (ref_type 1 school, 2 coach, 3 partner; ref_id the own entry):
     * each with its price, a tap to change name and price (updateCourse) and 上架 to offer it or not
     * (updateCourseStatus).
     */
    public static void showCourses(Activity activity, int refType, int refId) {
        Map<String, Object> map = userMap(activity);
        map.put("ref_type", refType);
        map.put("ref_id", refId);
        call(activity, NetworkUtil.getApiService().queryCourseList(map), resultJson -> {
            List<MobileCourseListVo> courses = GsonUtil.getGson().fromJson(data(resultJson),
                    new TypeToken<List<MobileCourseListVo>>() {
                    }.getType());
            LinearLayout rows = new LinearLayout(activity);
            rows.setOrientation(LinearLayout.VERTICAL);
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("我的课程").setView(rows).show();
            for (MobileCourseListVo course : courses) {
                CheckBox on = row(rows, course.getName() + "（" + course.getCourse_type() + "） ￥"
                        + LecoUtil.formatDouble(course.getPrice() / 100.0), "上架", !Integer.valueOf(0).equals(course.getStatus()), v -> {
                    dialog.dismiss();
                    editCourse(activity, course, refType, refId);
                });
                on.setOnClickListener(v -> {
                    Map<String, Object> status = userMap(activity);
                    status.put("id", course.getId());
                    status.put("status", on.isChecked() ? 1 : 0);
                    call(activity, NetworkUtil.getApiService().updateCourseStatus(status),
                            r -> LecoUtil.showToast(activity, on.isChecked() ? "课程已上架" : "课程已下架"));
                });
            }
        });
    }

    private static void editCourse(Activity activity, MobileCourseListVo course, int refType, int refId) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(activity), price = new EditText(activity);
        name.setText(course.getName());
        name.setHint("课程名称");
        price.setText(LecoUtil.formatDouble(course.getPrice() / 100.0));
        price.setHint("价格（元）");
        form.addView(name);
        form.addView(price);
        new AlertDialog.Builder(activity).setTitle("修改课程").setView(form).setNegativeButton("取消", null)
                .setPositiveButton("保存", (d, w) -> {
                    double yuan;
                    try {
                        yuan = Double.parseDouble(price.getText().toString());
                    } catch (NumberFormatException e) {
                        yuan = -1;
                    }
                    if (name.getText().toString().trim().isEmpty() || yuan < 0) {
                        LecoUtil.showToast(activity, "请输入课程名称和价格");
                        return;
                    }
                    Map<String, Object> map = userMap(activity);
                    map.put("id", course.getId());
                    map.put("name", name.getText().toString().trim());
                    map.put("price", Math.round(yuan * 100));
                    call(activity, NetworkUtil.getApiService().updateCourse(map), r -> showCourses(activity, refType, refId));
                }).show();
    }

    /**
     * A dialog of the own training sites: a tap on one edits it, 启用 turns it on or off
     * (updatePlaceStatus), 添加场地 adds one; SiteEditActivity answers with EDIT_SITE, its "pos"
     * the site's index in places, -1 for a new one.
     */
    public static void showSites(Activity activity, int refType, int refId, List<MobilePlaceListVo> places) {
        Map<String, Object> map = userMap(activity);
        map.put("ref_type", refType);
        map.put("ref_id", refId);
        call(activity, NetworkUtil.getApiService().queryPlaceList(map), resultJson -> {
            places.clear();
            places.addAll(GsonUtil.getGson().fromJson(data(resultJson), new TypeToken<List<MobilePlaceListVo>>() {
            }.getType()));
            LinearLayout rows = new LinearLayout(activity);
            rows.setOrientation(LinearLayout.VERTICAL);
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("训练场地").setView(rows)
                    .setPositiveButton("添加场地", (d, w) -> activity.startActivityForResult(
                            new Intent(activity, SiteEditActivity.class).putExtra("pos", -1), EDIT_SITE))
                    .show();
            for (int i = 0; i < places.size(); i++) {
                MobilePlaceListVo place = places.get(i);
                int pos = i;
                CheckBox on = row(rows, place.getName(), "启用", !Integer.valueOf(0).equals(place.getStatus()), v -> {
                    dialog.dismiss();
                    activity.startActivityForResult(new Intent(activity, SiteEditActivity.class)
                            .putExtra("data", place).putExtra("pos", pos), EDIT_SITE);
                });
                on.setOnClickListener(v -> {
                    Map<String, Object> status = userMap(activity);
                    status.put("id", place.getId());
                    status.put("status", on.isChecked() ? 1 : 0);
                    call(activity, NetworkUtil.getApiService().updatePlaceStatus(status),
                            r -> LecoUtil.showToast(activity, on.isChecked() ? "场地已启用" : "场地已停用"));
                });
            }
        });
    }

    /** Saves the site that SiteEditActivity answered: a new one with addPlace, else updatePlace. */
    public static Subscription saveSite(Activity activity, Intent data, int refType, int refId, List<MobilePlaceListVo> places) {
        JsonObject site = GsonUtil.getGson().fromJson(data.getStringExtra("site"), JsonObject.class);
        int pos = data.getIntExtra("pos", -1);
        Map<String, Object> map = userMap(activity);
        for (String field : new String[]{"name", "address", "district_id", "district_code", "lat", "lng"}) {
            map.put(field, text(site, field));
        }
        map.put("imgs", site.get("imgs").toString());
        if (pos < 0 || pos >= places.size()) {
            map.put("ref_type", refType);
            map.put("ref_id", refId);
            return call(activity, NetworkUtil.getApiService().addPlace(map), r -> LecoUtil.showToast(activity, "添加场地成功"));
        }
        map.put("id", places.get(pos).getId());
        return call(activity, NetworkUtil.getApiService().updatePlace(map), r -> LecoUtil.showToast(activity, "修改场地成功"));
    }

    /** A row of a list dialog: its text (a tap goes to open) and a check box. */
    private static CheckBox row(LinearLayout rows, String text, String check, boolean checked, View.OnClickListener open) {
        LinearLayout row = new LinearLayout(rows.getContext());
        int pad = Math.round(12 * rows.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView name = new TextView(rows.getContext());
        name.setText(text);
        name.setOnClickListener(open);
        row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        CheckBox box = new CheckBox(rows.getContext());
        box.setText(check);
        box.setChecked(checked);
        row.addView(box);
        rows.addView(row);
        return box;
    }

    /**
     * Takes the picker's answer for a photo slot (CHOOSE_PHOTO + slot): uploads the photo, then
     * keeps its server path in photos[slot] and shows it in images[slot]. Null for another answer.
     */
    public static Subscription photoResult(Activity activity, int requestCode, int resultCode, Intent data,
                                           String[] photos, ImageView[] images) {
        int slot = requestCode - CHOOSE_PHOTO;
        if (resultCode != Activity.RESULT_OK || slot < 0 || slot >= photos.length
                || BGAPhotoPickerActivity.getSelectedPhotos(data).isEmpty()) {
            return null;
        }
        return upload(activity, BGAPhotoPickerActivity.getSelectedPhotos(data).get(0), path -> {
            photos[slot] = path;
            showImage(images[slot], path);
        });
    }

    /** The reply's data read as the profile class, as JSON (numbers as the class types them). */
    public static JsonObject typed(ResultJson resultJson, Class<?> type) {
        return GsonUtil.getGson().toJsonTree(GsonUtil.getGson().fromJson(data(resultJson), type)).getAsJsonObject();
    }
}
