/*
 * Drives the personal e-card screens end to end against the backend kept by AppTest. Each test
 * starts logged in as the seller with the e-card page open, then works through the editor, its
 * dialogs and sub-pages. It checks both what the screen shows and the card the backend stored for
 * USER. The helpers share only Screen and backend. openEditor must start from the personal page,
 * and pickArea only from the studio address page. Settings, help, account cancellation and logout
 * are reached from the same starting page.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mk.module.dashboard.ui.activity.HelpActivity;
import com.mk.module.dashboard.ui.activity.PersonalEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/** The personal e-card, editing it, and the account settings with help. */
public class ECardTest extends AppTest {
    /**
     * The user id the backend files the logged-in seller's card and push preference under.
     */
    private static final String USER = "100001";
    /**
     * The app id the push preference is stored under, paired with USER in pushPrefOf.
     */
    private static final String APP_ID = "com.torderio.china.mobilityApp";

    /**
     * Runs before every test. It logs in, waits for the home page's user name, taps it and waits
     * for the card's name to show, so each test begins on the personal page with the server's data
     * loaded.
     */
    @Before
    public void openThePersonalPage() {
        // The home page's visitor ticker is not what these jobs are about.
        backend.dashboard.messageModule().remove("visit_store_list");
        startLoggedIn("13800000001", "Seller@2024");
        // The home page builds asynchronously, and tapping before the view exists would fail.
        Screen.waitUntil("the home page", () -> Screen.view(R.id.dashboard_user_name) != null);
        Screen.tap(R.id.dashboard_user_name);
        // text() returns an empty string while the view is absent, so this wait keeps polling
        // instead of throwing.
        Screen.waitUntil("the e-card", () -> "王小美".contentEquals(text(R.id.tv_name)));
    }

    /**
     * Edits every field the editor offers and saves. It then checks the backend's stored card, and
     * reopens the editor to check that it shows the same values.
     */
    @Test
    public void editedCardIsSavedAndShownAgain() throws Exception {
        // Puts a picture into the gallery, so the avatar picker has a photo at grid position 1.
        galleryPhoto("me.png", 0xff3366cc);
        openEditor();

        editInDialog(R.id.nick_content, "小美美");
        editInDialog(R.id.sign_content, "用心服务每一位顾客");
        editInDialog(R.id.btn_new_tag, "美妆达人");
        // The new tag is appended as the last child of the tag list. Clicking it selects it, so it
        // is saved among the card's tags.
        ViewGroup tags = Screen.view(R.id.tag_content);
        tags.getChildAt(tags.getChildCount() - 1).performClick();

        Screen.tap(R.id.bg_content);
        GridView backgrounds = Screen.view(R.id.bg_content);
        // Position 2 is the third background. The saved card stores it as template id "3", and the
        // reopened editor shows head_bg_third for it.
        backgrounds.getChildAt(2).performClick();
        Screen.idle();

        Screen.tap(R.id.tv_address);
        // Positions 2, 1, 1 for province, city and county. The expected address below is this
        // area's text followed by the typed detail.
        pickArea(2, 1, 1);
        Screen.type(R.id.ed_address_info, "科技园路8号");
        // On this page tv_share confirms the address and returns to the editor.
        Screen.tap(R.id.tv_share);

        ImageView avatar = Screen.view(R.id.iv_head);
        // The drawable is kept so the wait below can tell the uploaded avatar from the one shown
        // before.
        Drawable before = avatar.getDrawable();
        Screen.tap(R.id.head_content);
        Screen.waitUntil("the photos", () -> ((GridView) Screen.view(R.id.grid_photos)).getChildCount() > 1);
        GridView photos = Screen.view(R.id.grid_photos);
        // The wait above guarantees more than one cell, so position 1 exists when it is clicked.
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        Screen.waitUntil("the crop page", () -> Screen.texts().contains("确定"));
        Screen.click("确定");
        // A new BitmapDrawable shows only after cropping and uploading, so this waits for both.
        Screen.waitUntil("the uploaded avatar shown", () -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable() != before);

        Screen.tap(R.id.btn_save);
        // The signature appearing on the personal page means the save finished and the page
        // reloaded.
        Screen.waitUntil("the personal page again", () -> "用心服务每一位顾客".contentEquals(text(R.id.tv_personal_signature)));
        JsonObject card = backend.dashboard.ecardOf(USER);
        assertEquals("小美美", card.get("NickName").getAsString());
        // Tags is compared as its JSON text, so exactly the one new tag must be stored.
        assertEquals("[\"美妆达人\"]", card.get("Tags").toString());
        assertEquals("3", card.get("BackGroundTemplateId").getAsString());
        assertEquals("广东省深圳市南山区科技园路8号", card.get("WorkShopAddress").getAsString());
        // The path is read from the saved card, so this proves the file exists where the card
        // points.
        assertNotNull("the avatar was uploaded where the storage answer said", backend.publish.file(card.get("HeadImageUrl").getAsString()));
        assertEquals("广东省深圳市南山区科技园路8号", text(R.id.tv_address).toString());
        assertTrue(Screen.texts().contains("美妆达人"));

        openEditor();
        assertEquals("小美美", text(R.id.tv_nick).toString());
        assertEquals("用心服务每一位顾客", text(R.id.tv_sign).toString());
        assertEquals("广东省深圳市南山区科技园路8号", text(R.id.tv_address).toString());
        assertEquals(com.mk.module.dashboard.R.mipmap.head_bg_third,
                shadowOf(((ImageView) Screen.view(R.id.iv_head_bg)).getDrawable()).getCreatedFromResId());
        assertTrue("the saved tag is selected", Screen.texts().contains("1"));
    }

    @Test
    public void emptyRequiredFieldsShowTheirMessages() {
        // The card's JSON before editing. The last assertion compares against it to show that no
        // request changed the card.
        String saved = backend.dashboard.ecardOf(USER).toString();
        openEditor();
        Screen.tap(R.id.btn_new_tag);
        // Confirming an empty tag shows the toast and leaves the dialog open, so it is cancelled
        // explicitly.
        Screen.tap(R.id.btn_confirm);
        assertEquals("标签内容不能为空", ShadowToast.getTextOfLatestToast());
        Screen.tap(R.id.btn_cancel);

        Screen.tap(R.id.tv_address);
        // With no area picked, the area message comes first. After pickArea(0, 0, 0) the detail
        // address is the next missing field.
        Screen.tap(R.id.tv_share);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        pickArea(0, 0, 0);
        Screen.tap(R.id.tv_share);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Leaves the address page unsaved, so the phone check is the one reached on the editor.
        Screen.tap(R.id.img_back);

        // Typing an empty string clears the phone field.
        Screen.type(R.id.tv_phone, "");
        Screen.tap(R.id.btn_save);
        assertEquals(BaseApplication.getInstance().getString(com.mk.module.dashboard.R.string.input_phone_tips),
                ShadowToast.getTextOfLatestToast());
        // The failed check keeps the editor open.
        assertTrue(Screen.activity() instanceof PersonalEditActivity);
        assertEquals("nothing was sent", saved, backend.dashboard.ecardOf(USER).toString());
    }

    /**
     * The seller has no store, so sharing the card asks to register one. tv_ok accepts, and the
     * registration page opens on top.
     */
    @Test
    public void sharingWithoutAStoreOffersTheStoreRegistration() {
        Screen.tap(R.id.tv_share);
        Screen.tap(R.id.tv_ok);
        assertTrue(Page.waitForTop(null).url().endsWith("/api/rcmanager_register"));
    }

    @Test
    public void settingsSaveThePushPreferenceShowHelpAndLogOut() {
        tapCell(R.id.grid_tab, "账号设置");
        // The switch's state comes from this GET, so the request is waited for before the switch
        // is read.
        Screen.waitUntil("the push preference", () -> backend.server.log().contains("GET /api/mkms_prefs"));
        CompoundButton push = Screen.view(R.id.switch_push_setting);
        // The preference loads as on, so the tap below turns it off.
        Screen.waitUntil("the switch", push::isChecked);
        Screen.tap(R.id.switch_push_setting);
        // The backend's value for USER and APP_ID, not the switch, proves the preference was
        // saved.
        Screen.waitUntil("the saved preference", () -> Boolean.FALSE.equals(backend.dashboard.pushPrefOf(USER, APP_ID)));
        // The switch is asserted only after the loading dialog closes, so its state is read after
        // the save request completed.
        Screen.waitUntil("the loading dialog gone", () -> Screen.dialog() == null);
        assertFalse(push.isChecked());

        Screen.tap(R.id.lin_help);
        assertTrue(Screen.activity() instanceof HelpActivity);
        Screen.tap(R.id.img_back);

        // Back from help returns to the settings page, and lin_cancel is waited for before tapping
        // it.
        Screen.waitUntil("the settings again", () -> Screen.view(R.id.lin_cancel) != null);
        Screen.tap(R.id.lin_cancel);
        // Account cancellation opens a web page whose loaded HTML must carry the notice heading.
        assertTrue(Page.waitForTop(null).load().contains("<h1>注销须知</h1>"));
        Screen.activity().onBackPressed();

        Screen.tap(R.id.logout);
        // The confirm button is found by the app's own dialog_confirm string.
        Screen.click(BaseApplication.getInstance().getString(R.string.dialog_confirm));
        Screen.waitUntil("the login page", () -> Screen.view(R.id.login_account) != null);
        assertFalse(AppConfig.INSTANCE.getTokenManager().isLoggedIn());
    }

    /**
     * Opens the editor from the personal page. It waits until the tag request was served and at
     * least one tag is shown, because callers click and count tags right away.
     */
    private void openEditor() {
        Screen.tap(R.id.tv_business_card);
        Screen.waitUntil("the editor", () -> Screen.activity() instanceof PersonalEditActivity
                && backend.server.log().contains("GET /api/ecard_api_tag") && ((ViewGroup) Screen.view(R.id.tag_content)).getChildCount() > 0);
    }

    /** Taps the row, types into the dialog it opens and saves it. */
    private static void editInDialog(int row, String value) {
        Screen.tap(row);
        Screen.type(R.id.txt_content, value);
        Screen.tap(R.id.btn_confirm);
    }

    /** On the studio address page: picks province, city and county by position. */
    private static void pickArea(int... positions) {
        Screen.tap(R.id.tv_select);
        List<Spinner> levels = new ArrayList<>();
        // Spinners are collected in view order from the dialog's decor view, so index 0 is
        // province, 1 city and 2 county. For example, pickArea(2, 1, 1) sets the third province,
        // then the second city and the second county.
        spinners(Screen.dialog().getWindow().getDecorView(), levels);
        for (int level = 0; level < positions.length; level++) {
            levels.get(level).setSelection(positions[level]);
            // Each selection fills the next level's choices, so the looper runs before the next
            // spinner is set.
            Screen.idle();
        }
        Screen.click(BaseApplication.getInstance().getString(com.mk.module.dashboard.R.string.address_ok));
    }

    /**
     * Depth-first walk that adds every Spinner under view to found in child order. It does not
     * search inside a Spinner's own children.
     */
    private static void spinners(View view, List<Spinner> found) {
        if (view instanceof Spinner) {
            found.add((Spinner) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                spinners(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps the cell of the grid that shows the text. */
    private static void tapCell(int grid, String text) {
        ViewGroup cells = Screen.view(grid);
        for (int i = 0; i < cells.getChildCount(); i++) {
            List<View> found = new ArrayList<>();
            // The cast holds because found is created as an ArrayList. The search covers the whole
            // cell, so a label nested inside it is found.
            cells.getChildAt(i).findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                cells.getChildAt(i).performClick();
                Screen.idle();
                return;
            }
        }
        // Lists every text on screen, to show what was there when no cell matched.
        throw new AssertionError("No cell " + text + ": " + Screen.texts());
    }

    /**
     * Returns an empty string while the view is absent, so waits can poll it before the screen
     * exists.
     */
    private static CharSequence text(int id) {
        TextView view = Screen.view(id);
        return view == null ? "" : view.getText();
    }
}
