/*
 * Runs seller-and-customer chats end to end. The seller's app is logged in and shows the store
 * page, while each Customer is a separate client of LocalImService that sends, receives and counts
 * unread messages on the other side. Tests open the chat page through the store page's
 * openNativeWebview, wait for it with waitForChat, and type and tap in the TUIKit input. They then
 * check what the customer's client received and what the app shows, notifies or answers through
 * its bridge. loggedInWithCustomersPage sets the store field that every bridge helper uses, so it
 * must run first in each test.
 */
package com.hp.torderio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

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

/**
 * IM chat of a seller with a customer: the chat page (module tencent_chat) opened from a web page,
 * and the IM helpers that web pages call through the bridge (ImJsBridge). The customer is a second
 * client of the local IM service.
 */
public class ChatTest extends AppTest {
    /**
     * The seller's IM id; the backend also maps the logged-in seller's token to this contact id.
     */
    private static final String SELLER = "100001";
    private static final int INPUT = com.tencent.qcloud.tim.uikit.R.id.tuikit_input_text;
    private static final int SEND = com.tencent.qcloud.tim.uikit.R.id.tuikit_input_send;
    /**
     * Set by loggedInWithCustomersPage and null until it runs.
     */
    private Page store;

    @Test
    public void sellerSendsTwoTextsAndAProductCardThatTheCustomerReceives() throws Exception {
        Customer customer = loggedInWithCustomersPage(7, "小红");
        // Customer 7 gets ["coupon"] and customer 8 an empty list, from the backend's customer
        // data.
        assertEquals("[\"coupon\"]", call("ineligibleCustomerTarget", "7").toString());
        assertEquals("[]", call("ineligibleCustomerTarget", "8").toString());
        openChat("customer_id=7", customer);
        // The phone number built in Customer: 139000000 plus the id in two digits, giving
        // 13900000007.
        assertTrue(Screen.texts().contains("13900000007"));
        assertTrue(backend.server.log().contains("GET /api/tencent_chat_register_and_update_im_profile/7"));

        Screen.type(INPUT, "你好");
        Screen.tap(SEND);
        Screen.type(INPUT, "在吗");
        Screen.tap(SEND);
        // The more panel's 商品 item opens a product picker page on top of the store.
        Screen.tap(com.tencent.qcloud.tim.uikit.R.id.tuikit_input_more);
        Screen.click("商品");
        Page products = Page.waitForTop(store);
        // The picker is told the customer's IM id, customer_7.
        assertTrue(products.url().endsWith("/pages/select-product.html?user_id=customer_7"));
        assertTrue(((JSONObject) products.call("imSendProduct", new JSONObject("{\"user_id\":\"customer_7\",\"product_sku\":\"SKU-1001\","
                + "\"title\":\"玫瑰精油\",\"retail_price\":\"268\",\"thumbnail\":\"\"}"))).getBoolean("result"));
        // The two texts and the card arrive in the order they were sent.
        Screen.waitUntil("the card delivered", () -> customer.received.size() == 3);
        assertEquals("你好", customer.received.get(0).getTextElem().getText());
        assertEquals("在吗", customer.received.get(1).getTextElem().getText());
        // A custom message whose data is UTF-8 JSON.
        JSONObject card = new JSONObject(new String(customer.received.get(2).getCustomElem().getData(), StandardCharsets.UTF_8));
        assertEquals("link_product", card.getString("type"));
        assertEquals("玫瑰精油", card.getString("title"));
        // Nothing was read on the customer's side, so all three messages count as unread.
        assertEquals(3, customer.unreadFromSeller());
    }

    @Test
    public void unreadCountRisesAndClearsOnReading() throws Exception {
        Customer customer = loggedInWithCustomersPage(8, "阿芳");
        // Sent before the seller opens anything, so both messages wait unread.
        customer.send("在吗？");
        customer.send("想买面霜");
        store.ready();
        // The list is pushed back to the page rather than returned, so pushed reads it.
        store.send("getSelfChatMessages", null);
        JSONObject chat = pushed("getSelfChatMessagesListener").getJSONArray("list").getJSONObject(0);
        assertEquals("customer_8", chat.getString("userID"));
        assertEquals("阿芳", chat.getString("title"));
        assertEquals(2, chat.getInt("unreadCount"));
        // subTitle is the latest message.
        assertEquals("想买面霜", chat.getString("subTitle"));
        assertEquals(2, unread("customer_8"));

        openChat("customer_id=8", customer);
        Screen.waitUntil("the customer's messages", () -> Screen.texts().containsAll(List.of("在吗？", "想买面霜")));
        // Leaving the chat after it has shown the messages marks them read.
        Screen.tap(com.tencent.qcloud.tim.uikit.R.id.tuikit_title_left_group);
        assertEquals(0, unread("customer_8"));

        // A message that comes while no chat is open is notified and stays unread until the page marks all read.
        customer.send("还在吗");
        assertTrue(notified().contains("还在吗"));
        assertEquals(1, unread("customer_8"));
        store.send("cleanUnReadMessages", null);
        // Waits on the app's own IM client, V2TIMManager.getInstance(), because marking messages
        // read completes asynchronously.
        Screen.waitUntil("all read", () -> Customer.unreadIn(V2TIMManager.getInstance(), customer.id) == 0);
        assertEquals(0, unread("customer_8"));
    }

    @Test
    public void aTappedNotificationOpensItsSendersChatWithTheAppRunningAndFromAColdStart() throws Exception {
        Customer first = loggedInWithCustomersPage(21, "小雪");
        Customer second = new Customer(22, "小月");
        // Asked before the customers send, so the app is already in IM and receives their
        // messages.
        assertEquals("the page's count logs the app in to IM", 0, unread(first.id));
        first.send("你好");
        second.send("在吗");

        // Tapping the first notification while the app is running.
        notificationFrom("小雪").contentIntent.send();
        waitForChat(first);
        assertTrue(Screen.texts().contains("13900000021"));

        // Closing every screen and resetting Screen stands for a cold start; the second
        // notification is still posted.
        Screen.closeAll();
        Screen.reset();
        notificationFrom("小月").contentIntent.send();
        waitForChat(second);
        assertTrue(Screen.texts().contains("13900000022"));
    }

    @Test
    public void pageHelperClearsTheChatHistoryOnThisSideOnly() throws Exception {
        Customer customer = loggedInWithCustomersPage(9, "小丽");
        openChat("customer_id=9", customer);
        Screen.type(INPUT, "你好");
        Screen.tap(SEND);
        customer.send("你好呀");
        assertFalse("the open chat shows it instead", notified().contains("你好呀"));
        Screen.tap(com.tencent.qcloud.tim.uikit.R.id.tuikit_title_left_group);

        // Cleared through the bridge, and the toast confirms the blocking and clearing.
        assertEquals(true, call("clearC2CHistoryMessage", customer.id));
        assertEquals(BaseApplication.getInstance().getString(R.string.chat_block_and_history_cleared),
                ShadowToast.getTextOfLatestToast());
        // Reopened by IM user id instead of by customer id.
        openChat("user_id=customer_9", customer);
        Screen.waitUntil("the tip", () -> Screen.texts().contains("已拉黑对方并清空聊天记录"));
        assertFalse(Screen.texts().contains("你好"));
        assertFalse(Screen.texts().contains("你好呀"));
        // The customer's side still keeps both messages.
        assertEquals(2, customer.history().size());
    }

    @Test
    public void emptyMessageIsNotSent() {
        Customer customer = loggedInWithCustomersPage(10, "小静");
        openChat("customer_id=10", customer);
        // An empty input, then one of only spaces: neither is sent.
        Screen.tap(SEND);
        Screen.type(INPUT, "   ");
        Screen.tap(SEND);

        assertTrue(customer.received.isEmpty());
        assertTrue(customer.history().isEmpty());
        // The chat still shows its empty placeholder.
        assertTrue(Screen.texts().contains("暂无消息"));
    }

    /** A customer of the backend, registered as an IM user, on their own IM client. */
    private static final class Customer {
        final String id;
        final String nickName;
        /**
         * A client of its own, separate from the app's V2TIMManager.getInstance().
         */
        final V2TIMManager im = LocalImService.newClient();
        final List<V2TIMMessage> received = new ArrayList<>();

        Customer(long customerId, String nickName) {
            this.nickName = nickName;
            ChatEndpoints.Customer customer = backend.chat.addCustomer(customerId, nickName,
                    backend.server.baseUrl() + "/dash/img/visitor-1.png", "139000000" + String.format("%02d", customerId));
            // register returns the IM user id, such as customer_7, which serves as the login and
            // as the chat peer.
            id = backend.chat.register(customer);
            // The listener is added before login, so every message delivered to this client is
            // collected in received.
            im.messages().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    received.add(msg);
                }
            });
            im.login(id, backend.chat.signOf(id), null);
        }

        void send(String text) {
            // A null callback means the result is not awaited, but idling lets delivery run before
            // the test goes on.
            im.messages().sendMessage(im.messages().createTextMessage(text), SELLER, null);
            Screen.idle();
        }

        int unreadFromSeller() {
            return unreadIn(im, SELLER);
        }

        List<V2TIMMessage> history() {
            // Up to 100 messages of the conversation with the seller.
            return value(callback -> im.messages().getC2CHistoryMessageList(SELLER, 100, null, callback));
        }

        private static int unreadIn(V2TIMManager im, String peer) {
            // Returns 0 when no conversation with the peer exists yet.
            for (V2TIMConversation conversation : value(im.conversations()::getConversationList)) {
                if (peer.equals(conversation.getUserID())) {
                    return conversation.getUnreadCount();
                }
            }
            return 0;
        }

        private static <T> T value(java.util.function.Consumer<V2TIMValueCallback<T>> call) {
            // A list holds the value, because the anonymous callback can change a captured object
            // but cannot reassign a local.
            List<T> result = new ArrayList<>();
            call.accept(new V2TIMValueCallback<T>() {
                @Override
                public void onSuccess(T value) {
                    result.add(value);
                }

                @Override
                public void onError(int code, String desc) {
                    // Thrown inside the SDK's callback, so a failed query fails the test where the
                    // SDK reports the error.
                    throw new AssertionError(code + " " + desc);
                }
            });
            // Idling delivers the callback; if it has not run by then, get(0) throws
            // IndexOutOfBoundsException.
            Screen.idle();
            return result.get(0);
        }
    }

    /** From the start: the seller logs in and opens the store page, the web page the chat helpers run on. */
    private Customer loggedInWithCustomersPage(long customerId, String nickName) {
        // The customer is registered and logged in before the seller's app starts.
        Customer customer = new Customer(customerId, nickName);
        store = openStore("13800000001", "Seller@2024");
        return customer;
    }

    /** The web page opens the chat (customer_id or user_id), which shows once the customer's card is in. */
    private void openChat(String who, Customer customer) {
        // (sent without waiting for the answer: the page's chat list may be pushed after it)
        store.send("openNativeWebview", "mk:///Native?module=tencent_chat&" + who);
        waitForChat(customer);
    }

    private static void waitForChat(Customer customer) {
        // The input field appears before the page has read its arguments.
        Screen.waitUntil("the chat page", () -> Screen.view(INPUT) != null);
        // The chat page reads its arguments 100 ms after it is built.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The customer's nickname shows once the chat knows its peer.
        Screen.waitUntil("the customer's card", () -> Screen.texts().contains(customer.nickName));
    }

    /** The notification the app shows with this title. */
    private static Notification notificationFrom(String title) {
        NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing title into the text null, which none of the titles
            // used here match, instead of throwing.
            if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return notification;
            }
        }
        throw new AssertionError("no notification titled " + title);
    }

    /** The texts of the notifications the app shows. */
    private static List<String> notified() {
        List<String> texts = new ArrayList<>();
        NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // A notification without text adds the string null.
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    private Object call(String method, Object argument) {
        return store.call(method, argument);
    }

    private int unread(String userId) {
        // optInt gives 0 for a user with no entry.
        return ((JSONObject) call("getUnReadMessagesCount", null)).optInt(userId);
    }

    /** The last call of a page method by the app: its first argument. */
    private JSONObject pushed(String method) throws Exception {
        WVJBWebView page = store.webView;
        // String.valueOf covers the case where no script has run yet; the wait ends once the last
        // script calls this method.
        Screen.waitUntil(method, () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("\"method\":\"" + method + "\""));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // Here args[0] is itself a JSON object, parsed from the script's text between the first (
        // and the last ).
        return new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).getJSONArray("args").getJSONObject(0);
    }
}
