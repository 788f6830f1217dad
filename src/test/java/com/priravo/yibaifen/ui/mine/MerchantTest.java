/*
 * Robolectric tests of the merchant screens against a fresh stub server, with bank 70 stored in
 * setUp. They cover the shop hub opened from 我的, both registration steps, shop settings and
 * discounts, goods editing, the category picker, and the closing of loading dialogs when requests
 * fail. Robolectric only records the screens the app starts, so next and forResult take each
 * recorded intent and build the target screen; forResult also hands the child's result back. Lists
 * are read through row, which sees only rows the RecyclerView has laid out that still have an
 * adapter position. server.fail makes the named request path fail.
 */
package com.priravo.yibaifen.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TShopCategory;
import com.priravo.yibaifen.model.vo.MobileShopInfoVo;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.apply.activity.MapActivity;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.MyFragment;
import com.priravo.yibaifen.ui.mine.activity.shop.ShopCategoryctivity;
import com.priravo.yibaifen.ui.mine.activity.shop.ShopRegist2Activity;
import com.priravo.yibaifen.ui.mine.activity.shop.ShopRegistActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopEditGoodsActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopGoodsMgtActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopInfoAddActivitiesActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopLabelctivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopMgtActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopRegistInfoActivity;
import com.priravo.yibaifen.ui.shop.ShopDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant side: the hub, registration in two steps, shop settings, goods and the category picker. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // The bank the user chose on the first start.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        LocalDao.updateLocal(info);
    }

    /**
     * Logs in as the seeded user through the application's UserCache, so no screen has to exist
     * first.
     */
    private static void logIn() {
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
    }

    /** The screen that from started, launched. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the recorded start, checks its class, and builds that screen from the same
        // intent so its extras arrive as they would in the app.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of a list (not one on its way out) whose subtree shows the text. */
    private static View row(RecyclerView list, String text) {
        View row = rowOrNull(list, text);
        assertNotNull("no row " + text, row);
        return row;
    }

    private static boolean shows(RecyclerView list, String text) {
        return rowOrNull(list, text) != null;
    }

    /**
     * Children with NO_POSITION are rows being removed, whose old text could still match after a
     * delete; only children that are laid out are scanned.
     */
    private static View rowOrNull(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (list.getChildAdapterPosition(child) != RecyclerView.NO_POSITION && find(child, text) != null) {
                return child;
            }
        }
        return null;
    }

    /** The shown view under root whose text is text, or null. */
    private static View find(View root, String text) {
        // A subtree that is not visible is skipped whole, so a hidden view with the same text is
        // never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Opens the screen that from started for a result, lets act drive it, and hands its result back. */
    private static <T extends Activity> void forResult(Activity from, Class<T> type, Consumer<T> act) {
        // Takes the next start-for-result, builds the child from its intent, lets act drive it,
        // and waits for the child to finish.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T child = Robolectric.buildActivity(type, started.intent).setup().get();
        act.accept(child);
        TestServer.waitFor(child::isFinishing);
        // The child's result code and intent are delivered to from; the original intent serves as
        // the key for the request.
        shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestServer.waitFor(() -> true);
    }

    /** Picks a picture in the photo picker that from opened (the first one, unless one is already chosen). */
    private static void pickPhoto(Activity from) throws IOException {
        // A small picture file is written into the public Pictures folder so the picker has an
        // image to list; later calls overwrite the same file.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "photo.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        forResult(from, BGAPhotoPickerActivity.class, picker -> {
            View decor = picker.getWindow().getDecorView();
            // 确定(0/1) means nothing is chosen yet, so the first grid item (the content root's
            // second child) is clicked; when a choice is kept from an earlier pick, only the
            // confirm button is tapped.
            if (find(decor, "确定(0/1)") != null) {
                GridView grid = (GridView) ((ViewGroup) ((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
                grid.performItemClick(null, 0, 0);
            }
            tap(find(decor, "确定(1/1)"));
        });
    }

    /** Opens the goods editor from the list and types a goods of that name and price (per 次, none sold yet). */
    private static ShopEditGoodsActivity newGoods(ShopGoodsMgtActivity list, String name, String price) {
        // title_right on the goods list opens an empty editor, which is filled in field by field.
        tap(list.findViewById(R.id.title_right));
        ShopEditGoodsActivity add = next(list, ShopEditGoodsActivity.class);
        type(add, R.id.name, name);
        type(add, R.id.description, "全车" + name + "一次");
        type(add, R.id.unit, "次");
        type(add, R.id.price, price);
        // The editor is returned unsaved, so the caller can add a label or picture before submit.
        type(add, R.id.sell_count, "0");
        return add;
    }

    /** Types text into the EditText with that id. */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String str(JsonObject row, String field) {
        return row.get(field).getAsString();
    }

    private static View dialogButton(String text) {
        // Searches only the most recent dialog, skipping its hidden views.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static void tap(View view) {
        // The trivial wait gives work posted by the click a chance to run before the caller
        // checks.
        view.performClick();
        TestServer.waitFor(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void hubFromMineListsMyShopsAndOpensTheFunctionsOfTheSelectedOne() {
        // The hub is reached as a user would reach it: the 我的 tab, a login, then the 商家入驻 grid
        // entry.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(3).performClick();
        TestServer.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyFragment));
        logIn();
        View mine = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get().getView();
        // Advances the main looper one second before the entry tap, as MineTabTest's tap does on
        // the same grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(row(mine.findViewById(R.id.recyclerview), "商家入驻"));
        ShopMgtActivity hub = next(home, ShopMgtActivity.class);

        RecyclerView shops = hub.findViewById(R.id.shops);
        // The logged-in user owns two shops, and the first row starts selected.
        TestServer.waitFor(() -> shops.getChildCount() == 2);
        assertTrue(row(shops, "洁亮洗车人民大街店").findViewById(R.id.name).isSelected());
        View second = row(shops, "快洁洗车");
        // Selecting 快洁洗车 moves the selection to it, and the functions below then act on that shop:
        // 基础设置 passes shop_id 2.
        tap(second);
        assertTrue(second.findViewById(R.id.name).isSelected());
        assertFalse(row(shops, "洁亮洗车人民大街店").findViewById(R.id.name).isSelected());

        RecyclerView functions = hub.findViewById(R.id.shop_functions);
        tap(row(functions, "基础设置"));
        Intent settings = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2, settings.getIntExtra("shop_id", -1));
        tap(row(functions, "商品管理"));
        assertEquals(ShopGoodsMgtActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        tap(row(functions, "注册信息"));
        ShopRegistInfoActivity info = next(hub, ShopRegistInfoActivity.class);
        // Registration info loads asynchronously; the category shows both levels joined by >.
        TestServer.waitFor(() -> "快洁洗车".equals(text(info, R.id.name)));
        assertEquals("汽车服务>洗车", text(info, R.id.category_id));

        tap(row(functions, "店铺验证码"));
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        // The shop code dialog shows 验证码:1222 and closes when 关闭 is tapped.
        assertTrue(find(code.getWindow().getDecorView(), "验证码:1222") != null);
        tap(find(code.getWindow().getDecorView(), "关闭"));
        assertFalse(code.isShowing());
    }

    @Test
    public void registrationStepOneSendsTheCodePicksPlaceCategoryAndLogoAndSavesTheDraft() throws Exception {
        // Every shop is handed to user 2, so the logged-in user 1 owns none and the hub offers
        // 去申请.
        for (JsonObject shop : server.store().table("shops")) {
            shop.addProperty("user_id", 2);
        }
        logIn();
        ShopMgtActivity hub = Robolectric.buildActivity(ShopMgtActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogButton("去申请") != null);
        tap(dialogButton("去申请"));
        ShopRegistActivity reg = next(hub, ShopRegistActivity.class);
        // A registration that has not been sent yet shows the status 未提交.
        TestServer.waitFor(() -> "未提交".equals(text(reg, R.id.status)));

        // Submitting with every field empty is refused locally by the shop name check.
        tap(reg.findViewById(R.id.submit));
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.name, "新开洗车");
        type(reg, R.id.contact_name, "李老板");
        type(reg, R.id.contact_phone, "13900000009");
        tap(reg.findViewById(R.id.verify_code_sender));
        // After the code is sent, the sender button counts down from 60秒; the real code is read
        // from the store's verifyCodes row for this phone.
        TestServer.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60秒", text(reg, R.id.verify_code_sender));
        String code = str(server.store().find("verifyCodes", "phone", "13900000009"), "code");

        tap(reg.findViewById(R.id.to_map));
        // MapActivity's private mGeocoder is reached by reflection and given one address in
        // 杭州市西湖区, which the search then returns as the picked place.
        forResult(reg, MapActivity.class, map -> {
            Address place = new Address(Locale.CHINA);
            place.setLatitude(30.27);
            place.setLongitude(120.13);
            place.setLocality("杭州市");
            place.setSubLocality("西湖区");
            place.setAddressLine(0, "杭州市西湖区文三路66号");
            try {
                Field geocoder = MapActivity.class.getDeclaredField("mGeocoder");
                geocoder.setAccessible(true);
                shadowOf((Geocoder) geocoder.get(map)).setFromLocation(Collections.singletonList(place));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            type(map, R.id.search_et, "文三路66号");
            tap(map.findViewById(R.id.submit));
        });
        // After the map result the address is filled in, and the name and phone typed earlier
        // survive the round trip.
        assertEquals("杭州市西湖区文三路66号", text(reg, R.id.address));
        assertEquals("新开洗车", text(reg, R.id.name));
        assertEquals("13900000009", text(reg, R.id.contact_phone));

        tap(reg.findViewById(R.id.category_id));
        // The picker waits for three first-level rows, then for two under 汽车服务; tapping 洗车
        // finishes it with both levels.
        forResult(reg, ShopCategoryctivity.class, picker -> {
            RecyclerView two = picker.findViewById(R.id.category_2);
            TestServer.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.category_1)).getChildCount() == 3);
            tap(row(picker.findViewById(R.id.category_1), "汽车服务"));
            TestServer.waitFor(() -> two.getChildCount() == 2);
            tap(row(two, "洗车"));
        });
        assertEquals("汽车服务>洗车", text(reg, R.id.category_id));
        tap(reg.findViewById(R.id.edit_7));
        // The logo comes from the photo picker; once it is set, the upload hint is hidden.
        pickPhoto(reg);
        assertEquals(View.GONE, reg.findViewById(R.id.upload_hint_text).getVisibility());
        ((CheckBox) reg.findViewById(R.id.check_agree)).setChecked(true);

        // The wrong code is chosen so it cannot equal the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        type(reg, R.id.verify_code, code.equals("000000") ? "111111" : "000000");
        tap(reg.findViewById(R.id.submit));
        // Submit first asks for consent, and the upload is sent only after 同意并上传.
        tap(dialogButton("同意并上传"));
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves no draft on the server.
        assertTrue(server.store().table("shopDrafts").isEmpty());

        type(reg, R.id.verify_code, code);
        tap(reg.findViewById(R.id.submit));
        tap(dialogButton("同意并上传"));
        // With the right code, step one finishes and starts ShopRegist2Activity, passing the id of
        // the draft it saved.
        TestServer.waitFor(reg::isFinishing);
        Intent step2 = shadowOf(reg).getNextStartedActivity();
        assertEquals(ShopRegist2Activity.class.getName(), step2.getComponent().getClassName());
        JsonObject draft = server.store().table("shopDrafts").get(0);
        assertEquals(step2.getIntExtra("draftId", -1), draft.get("draftId").getAsInt());
        assertEquals("新开洗车", str(draft, "name"));
        // The stored draft is checked field by field, and its logo must be a server upload path
        // under upload/image/ rather than a local file.
        assertEquals("330106", str(draft, "district_code"));
        assertEquals("11", str(draft, "category_id"));
        assertEquals("0", str(draft, "draftStatus"));
        assertTrue(str(draft, "logo").startsWith("upload/image/"));
    }

    @Test
    public void registrationStepTwoUploadsTheDocumentsSubmitsAndTheRegistrationInfoShowsThem() throws Exception {
        // Draft 7 and a verification code row for its phone are seeded, so step two can start
        // without step one.
        JsonObject draft = new JsonObject();
        draft.addProperty("draftId", 7);
        draft.addProperty("user_id", 1);
        draft.addProperty("name", "新开洗车");
        draft.addProperty("categoryLv1Name", "汽车服务");
        draft.addProperty("categoryLv2Name", "洗车");
        draft.addProperty("contact_phone", "13900000009");
        draft.addProperty("verifyCode", "246810");
        draft.addProperty("draftStatus", 0);
        server.store().table("shopDrafts").add(draft);
        JsonObject code = new JsonObject();
        code.addProperty("phone", "13900000009");
        code.addProperty("type", "2");
        code.addProperty("code", "246810");
        server.store().table("verifyCodes").add(code);
        ShopRegist2Activity step2 = Robolectric.buildActivity(ShopRegist2Activity.class,
                new Intent().putExtra("draftId", Integer.valueOf(7))).setup().get();
        logIn();
        RecyclerView slots = step2.findViewById(R.id.recyclerView);
        // Step two starts with four document slots.
        TestServer.waitFor(() -> slots.getChildCount() == 4);
        // Two extra documents, the first deleted: 更多证件 still opens the picker, and the other deletes.
        for (int i = 0; i < 2; i++) {
            tap(row(slots, "更多证件"));
            pickPhoto(step2);
        }
        TestServer.waitFor(() -> slots.getChildCount() == 6);
        // Two extra documents make six slots, and deleting one leaves five; 更多证件 must still open
        // the picker, whose start is left unanswered so nothing is added.
        tap(row(slots, "其他证件").findViewById(R.id.delete_image));
        TestServer.waitFor(() -> slots.getChildCount() == 5);
        tap(row(slots, "更多证件"));
        assertEquals(BGAPhotoPickerActivity.class.getName(),
                shadowOf(step2).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(row(slots, "其他证件").findViewById(R.id.delete_image));
        // Deleting the other extra document takes the list back to its four starting slots.
        TestServer.waitFor(() -> slots.getChildCount() == 4);

        tap(step2.findViewById(R.id.submit));
        // Submitting without the required pictures names the first one missing.
        assertEquals("请选择身份证正面图片", ShadowToast.getTextOfLatestToast());
        for (String slot : new String[]{"身份证正面", "身份证反面", "营业执照"}) {
            tap(row(slots, slot));
            pickPhoto(step2);
        }
        // With the three required pictures chosen, the submit succeeds and offers a phone call,
        // whose button starts ACTION_DIAL.
        tap(step2.findViewById(R.id.submit));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogButton("立即拨打电话") != null);
        tap(dialogButton("立即拨打电话"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(step2).getNextStartedActivity().getAction());

        // The draft becomes a shop owned by user 1, and the draft's status changes to 1.
        JsonObject shop = server.store().find("shops", "name", "新开洗车");
        assertEquals("1", str(shop, "user_id"));
        assertEquals("1", str(server.store().find("shopDrafts", "draftId", "7"), "draftStatus"));
        ShopRegistInfoActivity info = Robolectric.buildActivity(ShopRegistInfoActivity.class,
                new Intent().putExtra("shop_id", shop.get("id").getAsInt())).setup().get();
        TestServer.waitFor(() -> "新开洗车".equals(text(info, R.id.name)));
        RecyclerView documents = info.findViewById(R.id.recyclerView);
        // The registration info of the new shop lists three documents, 营业执照 among them.
        TestServer.waitFor(() -> documents.getChildCount() == 3);
        row(documents, "营业执照");
    }

    @Test
    public void settingsChangePhoneNoticeAndDiscountsAndTheShopShowsThem() {
        ShopInfoActivity settings = Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("shop_id", 1)).setup().get();
        RecyclerView discounts = settings.findViewById(R.id.recyclerView);
        // Shop 1 starts with its reserve phone and three discounts, so adding a fourth is refused.
        TestServer.waitFor(() -> "0431-88000001".equals(text(settings, R.id.reserve_phone)) && discounts.getChildCount() == 3);
        tap(settings.findViewById(R.id.add_discount));
        assertEquals("最多添加3条折扣信息", ShadowToast.getTextOfLatestToast());

        tap(row(discounts, "积分抵30%"));
        // Opening 积分抵30% and tapping delete in its editor sends back a result that removes it from
        // the list.
        forResult(settings, ShopInfoAddActivitiesActivity.class, editor -> tap(editor.findViewById(R.id.delete)));
        TestServer.waitFor(() -> discounts.getChildCount() == 2);
        tap(settings.findViewById(R.id.submit));
        // Saving needs three discounts, so a save with two is refused.
        assertEquals("至少要3条折扣信息", ShadowToast.getTextOfLatestToast());
        tap(settings.findViewById(R.id.add_discount));
        // A new discount at rate 50 is added to bring the count back to three.
        forResult(settings, ShopInfoAddActivitiesActivity.class, editor -> {
            type(editor, R.id.name, "积分抵50%");
            type(editor, R.id.dedution_rate, "50");
            tap(editor.findViewById(R.id.submit));
        });
        TestServer.waitFor(() -> discounts.getChildCount() == 3);
        type(settings, R.id.reserve_phone, "0431-88009999");
        type(settings, R.id.notice, "周末积分翻倍");
        tap(settings.findViewById(R.id.submit));
        TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // The server gives the new third discount a positive id when the settings are saved.
        assertTrue(server.store().find("shops", "id", "1").getAsJsonArray("activityList").get(2).getAsJsonObject().get("id").getAsInt() > 0);
        // The detail screen receives only the listed shop's id, loads the rest, and must show the
        // new phone, the notice and the three discounts.
        MobileShopInfoVo listed = new MobileShopInfoVo();
        listed.setId(1);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, new Intent().putExtra("shop", listed)).setup().get();
        TestServer.waitFor(() -> "电话：0431-88009999".equals(text(detail, R.id.phone)));
        assertEquals("周末积分翻倍", text(detail, R.id.notice));
        ViewGroup activities = detail.findViewById(R.id.activities);
        assertEquals(3, activities.getChildCount());
        assertEquals("积分抵50%", ((TextView) activities.getChildAt(2)).getText().toString());
    }

    /**
     * The tall screen lets the RecyclerView lay out every goods row, which row needs in order to
     * find them.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void goodsAreAddedWithALabelAndPriceEditedMovedAndDeleted() {
        ActivityController<ShopGoodsMgtActivity> controller = Robolectric.buildActivity(ShopGoodsMgtActivity.class,
                new Intent().putExtra("shop_id", 1)).setup();
        ShopGoodsMgtActivity list = controller.get();
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> goods.getChildCount() == 2);

        // A new goods item 镀晶 at 19.99 gets the label 美容 from the label picker.
        ShopEditGoodsActivity add = newGoods(list, "镀晶", "19.99");
        tap(add.findViewById(R.id.label));
        forResult(add, ShopLabelctivity.class, labels -> {
            RecyclerView rows = labels.findViewById(R.id.recyclerView);
            TestServer.waitFor(() -> rows.getChildCount() == 2);
            tap(row(rows, "美容"));
        });
        assertEquals("美容", text(add, R.id.label));
        tap(add.findViewById(R.id.submit));
        TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject added = server.store().find("goods", "name", "镀晶");
        // The price is stored in hundredths, so 19.99 becomes 1999; the label picked is stored as
        // label_id 2.
        assertEquals(1999, added.get("price").getAsInt());
        assertEquals("2", str(added, "label_id"));

        // Stopping and restarting the screen makes the list reload, and it must show the new goods
        // at ￥19.99.
        controller.pause().stop().restart().start().resume();
        TestServer.waitFor(() -> shows(goods, "镀晶"));
        assertEquals("￥19.99", ((TextView) row(goods, "镀晶").findViewById(R.id.price)).getText().toString());
        tap(row(goods, "镀晶"));
        ShopEditGoodsActivity edit = next(list, ShopEditGoodsActivity.class);
        TestServer.waitFor(() -> "19.99".equals(text(edit, R.id.price)));
        type(edit, R.id.name, "镀晶套餐");
        // Clears the earlier 保存成功 toast so that the wait below passes only on this save.
        ShadowToast.reset();
        tap(edit.findViewById(R.id.submit));
        TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The rename lands on the same goods row, found by its id.
        assertEquals("镀晶套餐", str(server.store().find("goods", "id", str(added, "id")), "name"));
        assertEquals(4, server.store().table("goods").stream().filter(g -> "1".equals(str(g, "shop_id"))).count());

        controller.pause().stop().restart().start().resume();
        TestServer.waitFor(() -> shows(goods, "镀晶套餐"));
        // to_up must bring 镀晶套餐 to adapter position 1 after the server confirms with 设置成功.
        tap(row(goods, "镀晶套餐").findViewById(R.id.to_up));
        TestServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.waitFor(() -> shows(goods, "镀晶套餐") && goods.getChildAdapterPosition(row(goods, "镀晶套餐")) == 1);

        tap(row(goods, "普洗").findViewById(R.id.delete));
        tap(dialogButton("确认"));
        // Deleting 普洗 and then 镀晶套餐, each confirmed in a dialog, leaves one goods item; the
        // store's first goods row has id 1, and neither deleted name remains.
        TestServer.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        tap(row(goods, "镀晶套餐").findViewById(R.id.delete));
        tap(dialogButton("确认"));
        TestServer.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("1", str(server.store().table("goods").get(0), "id"));
        assertNull(server.store().find("goods", "name", "镀晶套餐"));
        assertNull(server.store().find("goods", "name", "普洗"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void goodsWithoutALabelListAndRowsActOnTheirGoodsAfterADelete() {
        ActivityController<ShopGoodsMgtActivity> controller = Robolectric.buildActivity(ShopGoodsMgtActivity.class,
                new Intent().putExtra("shop_id", 1)).setup();
        ShopGoodsMgtActivity list = controller.get();
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> goods.getChildCount() == 2);
        // The goods item 打蜡 is saved without picking a label.
        ShopEditGoodsActivity add = newGoods(list, "打蜡", "30");
        tap(add.findViewById(R.id.submit));
        TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().restart().start().resume();
        // After the reload, the list holds three goods items, 打蜡 among them.
        TestServer.waitFor(() -> goods.getAdapter().getItemCount() == 3 && shows(goods, "打蜡"));

        // After the first row is deleted, the last row's delete still names its own goods.
        tap(row(goods, "精洗").findViewById(R.id.delete));
        tap(dialogButton("确认"));
        TestServer.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        tap(row(goods, "打蜡").findViewById(R.id.delete));
        tap(dialogButton("确认"));
        TestServer.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // The one goods item left for shop 1 is 普洗, so the second delete removed 打蜡 and not a
        // neighbouring row.
        assertEquals("普洗", str(server.store().find("goods", "shop_id", "1"), "name"));
    }

    @Test
    public void shopScreensCloseTheirLoadingDialogWhenTheRequestFails() {
        // Five shop requests are made to fail, and each screen is opened in turn with both shop_id
        // and goods_id extras.
        for (String path : new String[]{"getLabelsByShop", "getMyShops", "getShopInfo", "getGoodsById", "getGoodsList"}) {
            server.fail("mobile/api/access/" + path + ".htm");
        }
        Activity screen = null;
        for (Class<? extends Activity> type : Arrays.asList(ShopLabelctivity.class, ShopMgtActivity.class,
                ShopRegistInfoActivity.class, ShopEditGoodsActivity.class, ShopGoodsMgtActivity.class)) {
            // Toasts are reset for each screen so that one screen's 网络错误 cannot satisfy the next
            // wait.
            ShadowToast.reset();
            screen = Robolectric.buildActivity(type, new Intent().putExtra("shop_id", 1).putExtra("goods_id", 1)).setup().get();
            TestServer.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(type.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        }
        // A pull-down refresh of the goods that fails stops its spinner too.
        BGARefreshLayout refresh = screen.findViewById(R.id.refresh);
        ShadowToast.reset();
        // screen is now the ShopGoodsMgtActivity, so a pull-down refresh calls the failing goods
        // list path; afterwards the layout must be back at IDLE.
        refresh.beginRefreshing();
        TestServer.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goodsEditorClosesItsDialogWhenTheSaveOrTheUploadFails() throws Exception {
        ShopGoodsMgtActivity list = Robolectric.buildActivity(ShopGoodsMgtActivity.class, new Intent().putExtra("shop_id", 1)).setup().get();
        TestServer.waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() == 2);
        ShopEditGoodsActivity add = newGoods(list, "抛光", "30");
        // First the save request fails, and the loading dialog must close.
        server.fail("mobile/api/access/saveGoods.htm");
        tap(add.findViewById(R.id.submit));
        TestServer.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(add.findViewById(R.id.edit_7));
        pickPhoto(add);
        // With a picture chosen, the image upload path is made to fail as well, and the dialog
        // must close again.
        server.fail("signleImageUpload.htm");
        ShadowToast.reset();
        tap(add.findViewById(R.id.submit));
        TestServer.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server refuses an empty picture.
        TestServer.fresh();
        // After the server reset, the chosen file is emptied; the server refuses it, the toast
        // asks for a picture, and no goods item is stored.
        Files.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png").toPath(), new byte[0]);
        tap(add.findViewById(R.id.submit));
        TestServer.waitFor(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.store().find("goods", "name", "抛光"));
    }

    @Test
    public void categoryPickerShowsTwoLevelsAndReturnsTheChoice() {
        ShopCategoryctivity picker = Robolectric.buildActivity(ShopCategoryctivity.class).setup().get();
        RecyclerView one = picker.findViewById(R.id.category_1), two = picker.findViewById(R.id.category_2);
        // Three first-level categories load, and the second level stays empty until one of them is
        // tapped.
        TestServer.waitFor(() -> one.getChildCount() == 3);
        assertEquals(0, two.getChildCount());
        tap(row(one, "汽车美容"));
        TestServer.waitFor(() -> two.getChildCount() == 2);
        row(two, "保养");
        tap(row(two, "贴膜"));
        // Tapping a second-level row finishes the picker at once with RESULT_OK and both levels:
        // 汽车美容 with id 2 and 贴膜 with id 22.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(2, (int) ((TShopCategory) result.getSerializableExtra("categoryLv1")).getId());
        assertEquals("贴膜", ((TShopCategory) result.getSerializableExtra("categoryLv2")).getName());
        assertEquals(22, (int) ((TShopCategory) result.getSerializableExtra("categoryLv2")).getId());
    }

    @Test
    public void categoryPickerClosesItsDialogOnAFailureAndPicksTheTappedRowOfAChangedList() {
        // When the category list request fails, the toast shows and the loading dialog closes.
        server.fail("mobile/api/open/shopCategoryList.htm");
        Robolectric.buildActivity(ShopCategoryctivity.class).setup();
        TestServer.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestServer.fresh();
        ShopCategoryctivity picker = Robolectric.buildActivity(ShopCategoryctivity.class).setup().get();
        RecyclerView one = picker.findViewById(R.id.category_1), two = picker.findViewById(R.id.category_2);
        TestServer.waitFor(() -> one.getChildCount() == 3);
        tap(row(one, "汽车美容"));
        TestServer.waitFor(() -> two.getChildCount() == 2);
        // 保养 is gone from the server when 汽车美容 is tapped again: 贴膜 moves up a row.
        server.store().table("shopCategories").removeIf(c -> "保养".equals(str(c, "name")));
        // Tapping 汽车美容 again reloads the second level, which now has one row.
        tap(row(one, "汽车美容"));
        TestServer.waitFor(() -> two.getChildCount() == 1);
        tap(row(two, "贴膜"));
        // The result is the tapped 贴膜 with id 22, not the category that was at that position
        // before the reload.
        assertEquals(22, (int) ((TShopCategory) shadowOf(picker).getResultIntent().getSerializableExtra("categoryLv2")).getId());
    }
}
