package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.hp.torderio.cus.jsbridge.WVJBWebView;
import com.tencent.imsdk.v2.LocalImService;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.ChatEndpoints;
import standin.WebEndpoints;

/**
 * IM chat of a seller with a customer: the chat page (module tencent_chat) opened from a web page,
 * and the IM helpers that web pages call through the bridge (ImJsBridge). The customer is a second
 * client of the local IM service.
 */
public class ChatTest extends AppTest {
    private static final String SELLER = "100001";
    private static final int INPUT = com.tencent.qcloud.tim.uikit.R.id.tuikit_input_text;
    private static final int SEND = com.tencent.qcloud.tim.uikit.R.id.tuikit_input_send;
    private int callbacks;

    @Test
    public void sellerSendsTwoTextsAndAProductCardThatTheCustomerReceives() throws Exception {
        Customer customer = loggedInWithCustomersPage(7, "小红");
        openChat("customer_id=7", customer);
        assertTrue(Screen.texts().contains("13900000007"));
        assertTrue(backend.server.log().contains("GET /api/tencent_chat_register_and_update_im_profile/7"));

        Screen.type(INPUT, "你好");
        Screen.tap(SEND);
        Screen.type(INPUT, "在吗");
        Screen.tap(SEND);
        Screen.tap(com.tencent.qcloud.tim.uikit.R.id.tuikit_input_more);
        Screen.click("商品");
        Screen.waitUntil("the product page", () -> shadowOf(page()).getLastLoadedUrl().endsWith("/pages/select-product.html?user_id=customer_7"));
        assertEquals(true, call("imSendProduct", "{\"user_id\":\"customer_7\",\"product_sku\":\"SKU-1001\","
                + "\"title\":\"玫瑰精油\",\"retail_price\":\"268\",\"thumbnail\":\"\"}").getBoolean("result"));

        assertEquals(3, customer.received.size());
        assertEquals("你好", customer.received.get(0).getTextElem().getText());
        assertEquals("在吗", customer.received.get(1).getTextElem().getText());
        JSONObject card = new JSONObject(new String(customer.received.get(2).getCustomElem().getData(), StandardCharsets.UTF_8));
        assertEquals("link_product", card.getString("type"));
        assertEquals("玫瑰精油", card.getString("title"));
        assertEquals(3, customer.unreadFromSeller());
    }

    @Test
    public void unreadCountRisesAndClearsOnReading() throws Exception {
        Customer customer = loggedInWithCustomersPage(8, "阿芳");
        customer.send("在吗？");
        customer.send("想买面霜");
        page().innerJavascriptInterface.ready();
        page().innerJavascriptInterface.call("getSelfChatMessages", null, "list");
        JSONObject chat = pushed("getSelfChatMessagesListener").getJSONArray("list").getJSONObject(0);
        assertEquals("customer_8", chat.getString("userID"));
        assertEquals(2, chat.getInt("unreadCount"));
        assertEquals("想买面霜", chat.getString("subTitle"));
        assertEquals(2, call("getUnReadMessagesCount", null).getInt("customer_8"));

        openChat("customer_id=8", customer);
        assertTrue(Screen.texts().contains("在吗？"));
        assertTrue(Screen.texts().contains("想买面霜"));
        Screen.tap(com.tencent.qcloud.tim.uikit.R.id.tuikit_title_left_group);
        assertEquals(0, call("getUnReadMessagesCount", null).getInt("customer_8"));

        // A message that comes while no chat is open stays unread until the page marks all read.
        customer.send("还在吗");
        assertEquals(1, call("getUnReadMessagesCount", null).getInt("customer_8"));
        call("cleanUnReadMessages", null);
        assertEquals(0, call("getUnReadMessagesCount", null).getInt("customer_8"));
    }

    @Test
    public void pageHelperClearsTheChatHistoryOnThisSideOnly() throws Exception {
        Customer customer = loggedInWithCustomersPage(9, "小丽");
        openChat("customer_id=9", customer);
        Screen.type(INPUT, "你好");
        Screen.tap(SEND);
        customer.send("你好呀");
        Screen.tap(com.tencent.qcloud.tim.uikit.R.id.tuikit_title_left_group);

        assertEquals("true", callRaw("clearC2CHistoryMessage", JSONObject.quote(customer.id)));
        assertEquals(BaseApplication.getInstance().getString(R.string.chat_block_and_history_cleared),
                ShadowToast.getTextOfLatestToast());
        openChat("user_id=customer_9", customer);
        assertTrue(Screen.texts().contains("已拉黑对方并清空聊天记录"));
        assertFalse(Screen.texts().contains("你好"));
        assertFalse(Screen.texts().contains("你好呀"));
        assertEquals(2, customer.history().size());
    }

    @Test
    public void emptyMessageIsNotSent() {
        Customer customer = loggedInWithCustomersPage(10, "小静");
        openChat("customer_id=10", customer);
        Screen.tap(SEND);
        Screen.type(INPUT, "   ");
        Screen.tap(SEND);

        assertTrue(customer.received.isEmpty());
        assertTrue(customer.history().isEmpty());
        assertTrue(Screen.texts().contains("暂无消息"));
    }

    @org.junit.After
    public void sessionEnds() {
        // The app's process lives on between tests: its login ends, as when the session expires.
        AppConfig.INSTANCE.getTokenManager().clear();
    }

    /** A customer of the backend, registered as an IM user, on their own IM client. */
    private static final class Customer {
        final String id;
        final String nickName;
        final V2TIMManager im = LocalImService.newClient();
        final List<V2TIMMessage> received = new ArrayList<>();

        Customer(long customerId, String nickName) {
            this.nickName = nickName;
            ChatEndpoints.Customer customer = backend.chat.addCustomer(customerId, nickName,
                    backend.server.baseUrl() + "/dash/img/visitor-1.png", "139000000" + String.format("%02d", customerId));
            id = backend.chat.register(customer);
            im.messages().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    received.add(msg);
                }
            });
            im.login(id, backend.chat.signOf(id), null);
        }

        void send(String text) {
            im.messages().sendMessage(im.messages().createTextMessage(text), SELLER, null);
            Screen.idle();
        }

        int unreadFromSeller() {
            for (V2TIMConversation conversation : value(im.conversations()::getConversationList)) {
                if (SELLER.equals(conversation.getUserID())) {
                    return conversation.getUnreadCount();
                }
            }
            return 0;
        }

        List<V2TIMMessage> history() {
            return value(callback -> im.messages().getC2CHistoryMessageList(SELLER, 100, null, callback));
        }

        private static <T> T value(java.util.function.Consumer<V2TIMValueCallback<T>> call) {
            List<T> result = new ArrayList<>();
            call.accept(new V2TIMValueCallback<T>() {
                @Override
                public void onSuccess(T value) {
                    result.add(value);
                }

                @Override
                public void onError(int code, String desc) {
                    throw new AssertionError(code + " " + desc);
                }
            });
            return result.get(0);
        }
    }

    /** From the start: the seller logs in and opens the customer's page (each test its own link). */
    private Customer loggedInWithCustomersPage(long customerId, String nickName) {
        startLoggedIn("13800000001", "Seller@2024");
        Customer customer = new Customer(customerId, nickName);
        Screen.settle(300);
        Screen.waitUntil("the customers page", () -> page() != null);
        return customer;
    }

    /** The web page opens the chat (customer_id or user_id), which shows once the customer's card is in. */
    private void openChat(String who, Customer customer) {
        callRaw("openNativeWebview", JSONObject.quote("mk:///Native?module=tencent_chat&" + who));
        // The chat page reads its arguments 100 ms after it is built.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Screen.waitUntil("the chat page", () -> Screen.view(INPUT) != null
                && Screen.texts().contains(customer.nickName));
    }

    /** The web page on top (the last shown web view). */
    private static WVJBWebView page() {
        return topWebView(Screen.activity().getWindow().getDecorView());
    }

    private static WVJBWebView topWebView(View view) {
        if (view instanceof WVJBWebView) {
            return view.isShown() ? (WVJBWebView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                WVJBWebView found = topWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page calls a bridge method with a JSON argument; returns the app's answer, as JSON text. */
    private String callRaw(String method, String argument) {
        WVJBWebView page = page();
        String id = "cb" + (++callbacks);
        String marker = "\"responseId\":\"" + id + "\"";
        page.innerJavascriptInterface.call(method, argument, id);
        Screen.waitUntil("the answer to " + method, () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(marker));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        try {
            JSONObject message = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
            return String.valueOf(message.get("responseData"));
        } catch (Exception e) {
            throw new AssertionError(script, e);
        }
    }

    private JSONObject call(String method, String argument) throws Exception {
        String answer = callRaw(method, argument);
        return answer.startsWith("{") ? new JSONObject(answer) : null;
    }

    /** The last call of a page method by the app: its first argument. */
    private static JSONObject pushed(String method) throws Exception {
        WVJBWebView page = page();
        Screen.waitUntil(method, () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("\"method\":\"" + method + "\""));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        return new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).getJSONArray("args").getJSONObject(0);
    }
}
