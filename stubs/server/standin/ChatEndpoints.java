/*
 * Stand-in for the chat area of the app's backend: the IM identity of each logged-in user (the
 * user id and sign the app logs in to the IM service with), customers registered as IM users, and
 * the information card of a customer the app chats with. Each registered user's IM nickname is the
 * customer's or seller's name. A logged-in user is the account of the bearer token (Accounts);
 * their IM user id is their contact id.
 */
package standin;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalImService;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ChatEndpoints {

    /** A customer as the information card shows them. */
    public static final class Customer {
        public final long customerId;
        public final String nickName;
        public final String headImg;
        public final String phone;
        public int orderTotalCount;
        public float availablePoint;
        public int voucherTotalCount;

        Customer(long customerId, String nickName, String headImg, String phone) {
            this.customerId = customerId;
            this.nickName = nickName;
            this.headImg = headImg;
            this.phone = phone;
        }
    }

    private final Accounts accounts;
    private final Map<String, String> signByImUser = new HashMap<>();
    private final Map<Long, Customer> customers = new HashMap<>();
    private final Map<String, Customer> customerByImUser = new HashMap<>();

    public ChatEndpoints(StandInServer server, Accounts accounts) {
        this.accounts = accounts;
        server.route("POST", "/api/tencent_chat_user_sign", request -> {
            String userId = imUserOf(request.bearer());
            if (userId == null) {
                return StandInServer.Response.error(401, "unauthorized", "no live session");
            }
            setNickname(userId, accounts.userOf(request.bearer()).profile.get("display_name").getAsString());
            return StandInServer.Response.ok(signReply(userId, signOf(userId)));
        });
        server.route("GET", "/api/tencent_chat_register_and_update_im_profile/{customerId}", request -> {
            if (imUserOf(request.bearer()) == null) {
                return StandInServer.Response.error(401, "unauthorized", "no token");
            }
            Customer customer;
            try {
                customer = customer(Long.parseLong(request.pathParams.get("customerId")));
            } catch (NumberFormatException e) {
                customer = null;
            }
            if (customer == null) {
                return StandInServer.Response.error(404, "customer_not_found", request.pathParams.get("customerId"));
            }
            String userId = register(customer);
            return StandInServer.Response.ok(signReply(userId, null));
        });
        server.route("GET", "/api/customer_information_card", request -> {
            if (imUserOf(request.bearer()) == null && imUserOf(request.query.get("access_token")) == null) {
                return StandInServer.Response.error(401, "unauthorized", "no token");
            }
            Customer customer = customerOf(request.query.get("union_id"));
            if (customer == null) {
                return StandInServer.Response.error(404, "customer_not_found", String.valueOf(request.query.get("union_id")));
            }
            JsonObject card = new JsonObject();
            card.addProperty("customer_id", customer.customerId);
            card.addProperty("nick_name", customer.nickName);
            card.addProperty("head_img", customer.headImg);
            card.addProperty("phone", customer.phone);
            card.addProperty("is_hostess", false);
            card.addProperty("order_total_count", customer.orderTotalCount);
            card.addProperty("customer_available_point", customer.availablePoint);
            card.addProperty("voucher_total_count", customer.voucherTotalCount);
            return StandInServer.Response.ok(card);
        });
    }

    /** The IM user id of the user logged in with this token, or null when it is no live session. */
    public String imUserOf(String token) {
        Accounts.User user = accounts.userOf(token);
        return user == null ? null : user.contactId;
    }

    /** The sign an IM user logs in with (made on first use). */
    public synchronized String signOf(String userId) {
        return signByImUser.computeIfAbsent(userId, u -> UUID.randomUUID().toString());
    }

    /** Adds a customer of the backend, not yet an IM user. */
    public synchronized Customer addCustomer(long customerId, String nickName, String headImg, String phone) {
        Customer customer = new Customer(customerId, nickName, headImg, phone);
        customers.put(customerId, customer);
        return customer;
    }

    synchronized Customer customer(long customerId) {
        return customers.get(customerId);
    }

    /** Makes the customer an IM user (once) and returns their IM user id. */
    public synchronized String register(Customer customer) {
        String userId = "customer_" + customer.customerId;
        customerByImUser.put(userId, customer);
        signOf(userId);
        setNickname(userId, customer.nickName);
        return userId;
    }

    /** Sets an IM user's nickname at the IM service, as the backend does for the users it registers. */
    private static void setNickname(String userId, String nickName) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickName);
        LocalImService.setProfile(userId, info);
    }

    synchronized Customer customerOf(String imUserId) {
        return imUserId == null ? null : customerByImUser.get(imUserId);
    }

    private static JsonObject signReply(String userId, String sign) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", userId);
        if (sign != null) {
            data.addProperty("user_sig", sign);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }
}
