/*
 * Exercises material sharing on the home page. A material's share dialog loads its posters and a
 * pass phrase from the backend and can share to Moments, its "More" dialog lists texts, an empty
 * category gets no tab, and a failure to fetch mini program codes stops the dialog from opening.
 * Tests find list items by their visible title, tap the item's share button, wait on dialog state,
 * and check toasts, the clipboard and the share tracks that the backend records. openShare,
 * moreTexts and passPhraseParams close or return to the dialogs they open, so a test can go on
 * with the next material.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mk.module.dashboard.dialog.MaterialShareDialog;
import com.mk.module.dashboard.dialog.MaterialSharePassPhraseDialog;
import com.mk.module.dashboard.dialog.MaterialShareRecommendDialog;
import com.mk.module.dashboard.model.MaterialShareData;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Material sharing from the home page's materials. */
public class MaterialTest extends AppTest {

    @Test
    public void twoMaterialsGetPostersAndPassPhrasesAndOneIsShared() {
        startLoggedIn("13800000001", "Seller@2024");
        Screen.waitUntil("the materials", () -> Screen.texts().contains("春季焕新"));

        // A material of the hot list: its two posters, a pass phrase, then a share to Moments.
        MaterialShareDialog first = openShare(itemOf("春季焕新").findViewById(R.id.tvSaleShare));
        // The poster map is keyed by poster URL; this material has two posters, a and b.
        assertEquals(new HashSet<>(Arrays.asList(backend.server.baseUrl() + "/dash/img/poster-101-a.png",
                backend.server.baseUrl() + "/dash/img/poster-101-b.png")), first.getMyPagerAdapter().getPosterBitmapMap().keySet());
        // template_param is the material id that the backend recorded for the phrase shown.
        assertEquals("m-101", passPhraseParams(first).get("template_param").getAsString());
        first.findViewById(R.id.btn_moments).performClick();
        Screen.waitUntil("the share recorded", () -> tracked("shareTimeline", "m-101"));
        // WeChat is not on this device: the SDK says so and the app tells the user.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // Closes the dialog before switching tabs, so that Screen.dialog() and the item search see
        // the list again.
        first.findViewById(R.id.btn_cancel).performClick();

        // A product of the second tab.
        Screen.click("单品");
        // Products sit in a nested list inside the tab's item; the first product row is used.
        RecyclerView products = itemOf("明星单品").findViewById(R.id.rcyList);
        MaterialShareDialog second = openShare(products.getChildAt(0).findViewById(R.id.tvSaleShare));
        assertEquals(new HashSet<>(Arrays.asList(backend.server.baseUrl() + "/dash/img/poster-sku-2001.png")),
                second.getMyPagerAdapter().getPosterBitmapMap().keySet());
        assertEquals("SKU-2001", passPhraseParams(second).get("template_param").getAsString());
        // No one had shared it: its first share is counted.
        Screen.waitUntil("the share recorded", () -> tracked("sharePassphrase", "SKU-2001"));
        // After the first pass-phrase share of an item, its count is 1.
        assertEquals(1, MaterialShareData.INSTANCE.getItem("SKU-2001"));
    }

    @Test
    public void theMoreDialogsOfTwoMaterialsListTheirTexts() {
        startLoggedIn("13800000001", "Seller@2024");
        Screen.waitUntil("the materials", () -> Screen.texts().contains("春季焕新"));
        // The texts are compared in the order the rows are laid out.
        assertEquals(Arrays.asList("春季焕新，保湿一整天。", "新品上市，欢迎咨询。"),
                moreTexts(itemOf("春季焕新").findViewById(R.id.tvSaleShare)));
        Screen.click("单品");
        RecyclerView products = itemOf("明星单品").findViewById(R.id.rcyList);
        assertEquals(Arrays.asList("温和洁面，每天都清爽。", "氨基酸配方，敏感肌也能用。"),
                moreTexts(products.getChildAt(0).findViewById(R.id.tvSaleShare)));
    }

    @Test
    public void anEmptyCategoryGetsNoTab() {
        startLoggedIn("13800000001", "Seller@2024");
        Screen.waitUntil("the material tabs", () -> Screen.texts().contains("单品"));
        // A category with no materials gets no tab, so its title never appears.
        assertFalse(Screen.texts().contains("节日"));
    }

    @Test
    public void withoutMiniProgramCodesNoPosterIsOffered() {
        startLoggedIn("13800000001", "Seller@2024");
        Screen.waitUntil("the materials", () -> Screen.texts().contains("春季焕新"));
        // Codes are switched off only after the list has loaded, so only the share's request
        // fails.
        backend.dashboard.codesUp = false;
        try {
            // The log size taken here makes servedSince look only at requests made after the tap.
            int served = backend.server.log().size();
            itemOf("春季焕新").findViewById(R.id.tvSaleShare).performClick();
            Screen.waitUntil("the codes asked for", () -> servedSince(served, "POST /api/customer_ordering_core_wxa_code_batch_get"));
            Screen.waitUntil("the failure", () -> "获取二维码失败40001".equals(ShadowToast.getTextOfLatestToast()));
            // On failure no share dialog must be showing.
            assertFalse(Screen.dialog() instanceof MaterialShareDialog);
        } finally {
            backend.dashboard.codesUp = true;
        }
    }

    /** Taps a share button and waits for the share dialog with its posters made. */
    private static MaterialShareDialog openShare(View share) {
        share.performClick();
        Screen.waitUntil("the share dialog", () -> Screen.dialog() instanceof MaterialShareDialog);
        MaterialShareDialog dialog = (MaterialShareDialog) Screen.dialog();
        // Waits until every URL in getUrlList has its bitmap; a poster that never loads keeps this
        // waiting.
        Screen.waitUntil("the posters", () -> dialog.getMyPagerAdapter().getPosterBitmapMap().size() == dialog.getUrlList().size());
        return dialog;
    }

    /** The texts that the "More" dialog of the share button's dialog lists; closes both dialogs. */
    private static List<String> moreTexts(View shareButton) {
        MaterialShareDialog share = openShare(shareButton);
        share.findViewById(R.id.btn_more).performClick();
        Screen.waitUntil("the texts", () -> Screen.dialog() instanceof MaterialShareRecommendDialog);
        RecyclerView rows = Screen.view(R.id.rcy_recommends);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Reads each row's txt_desc from the row views the RecyclerView holds, in child order.
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_desc)).getText().toString());
        }
        // Closes the recommend dialog first, then the share dialog below it.
        Screen.tap(R.id.btn_back);
        share.findViewById(R.id.btn_cancel).performClick();
        return texts;
    }

    /** Asks for the material's pass phrase; the phrase shown (and copied) is the server's for the material. */
    private static JsonObject passPhraseParams(MaterialShareDialog share) {
        share.findViewById(R.id.btn_rcapp).performClick();
        Screen.waitUntil("the pass phrase", () -> Screen.dialog() instanceof MaterialSharePassPhraseDialog);
        String phrase = ((TextView) Screen.view(R.id.txt_passphrase)).getText().toString();
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The phrase shown must also be the one on the clipboard.
        assertEquals(phrase, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screen.tap(R.id.btn_cancel);
        // Waits for the share dialog to show again, so that the caller can go on using it.
        Screen.waitUntil("the share dialog again", share::isShowing);
        // Looks up the parameters the backend stored for this exact phrase.
        return backend.dashboard.passphraseParams(phrase);
    }

    private static boolean tracked(String shareType, String material) {
        // Holds the dashboard's lock while reading shareTracks, which the backend fills as
        // requests arrive.
        synchronized (backend.dashboard) {
            return backend.dashboard.shareTracks.stream().anyMatch(track ->
                    shareType.equals(track.get("share_type").getAsString()) && material.equals(track.get("material_id").getAsString()));
        }
    }

    /** The list item that shows this title. */
    private static View itemOf(String title) {
        // If no shown view has this exact text, find gives null and the loop below throws a
        // NullPointerException.
        View item = find(Screen.activity().getWindow().getDecorView(), title);
        // Climbs from the text view to the row view whose parent is the RecyclerView, so that
        // callers can find the row's buttons.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    private static View find(View view, String text) {
        // Needs an exact text match on a view that is shown, so views of hidden tabs or layers are
        // skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order; the first match found is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
