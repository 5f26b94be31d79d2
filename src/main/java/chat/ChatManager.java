/*
 * Connects to a chat room in two stages: an HTTP call fetches a broker token for the room, then
 * the token is handed to a bound websocket client service through a Messenger. The service replies
 * through replyMessenger into a main-looper Handler, which maps message codes to
 * ConnectionListener and MessageListener calls and sets or clears the stopped flag. Room history,
 * message sending and live registration are plain HTTP calls that report back through callbacks.
 * init must run before any connect attempt, because binding uses the stored context and
 * replyMessenger wraps the Handler that init builds.
 */
package chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.hp.torderio.model.live.BrokerTokenReqest;
import com.hp.torderio.model.live.BrokerTokenResponse;
import com.hp.torderio.model.live.RegistrationRequest;
import com.hp.torderio.model.live.WinnerResponse;
import com.hp.torderio.net.LiveRepository;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.service.RequestManagerKt;

import imapi.ChatApi;

import io.reactivex.annotations.NonNull;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import mk.mkimlibrary.connection.JWebSocketClientService;
import mk.mkimlibrary.entity.IMMessageHistoryResponse;
import mk.mkimlibrary.entity.MKIMNewMessage;
import mk.mkimlibrary.model.SendMessageRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public class ChatManager {
    /**
     * Set from the binder in onServiceConnected; it stays null until the first bind completes, and
     * while it is null disconnect skips sending its stop message.
     */
    private Messenger serviceMessenger;

    /**
     * Holds the current binding; disconnect unbinds it and then nulls it, so a second disconnect
     * does not try to unbind again.
     */
    private ServiceConnection serviceConnection;

    /**
     * Despite its name, this is the Context passed to init; it builds the Intent and binds and
     * unbinds the service.
     */
    private Context clientMessenger;


    private MessageListener messageListener;
    private ConnectionListener connectionListener;

    /**
     * Created on the first getInstance call; release clears it, so the next getInstance call
     * builds a new manager with fresh state.
     */
    private static ChatManager instance;

    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * Holds the broker token from requestBrokerToken, not a display name; onServiceConnected sends
     * it to the service as the obj of message 17.
     */
    private String userName;

    private Handler handler;

    /**
     * Built from handler on the first bindService; once it exists, each later bindService calls
     * disconnect first.
     */
    private Messenger replyMessenger;


    /**
     * The no-argument Handler attaches to the Looper of the thread that constructs ChatManager, so
     * the first getInstance call must happen on a thread that has a Looper.
     */
    private Handler retryHandler = new Handler();


    /**
     * Set true when the service reports 17, and cleared by 18, 19, 21 and disconnect; while it is
     * true, scheduleRetry and bindService return without doing anything.
     */
    private boolean stopped = false;


    public interface SendCallback {
        void success(String id);
        void fail(BrokerTokenResponse response);
    };
    public interface HistoryCallback {
        void result(List<MKIMNewMessage> result, long last_cursor);
    };

    /**
     * The callback receives the page list and its last_cursor, which the caller passes back as
     * cursor for the next page. A null response or any error yields (null, 0), so callers must
     * accept a null list.
     */
    private void fetchHistory(
            String roomId, long cursor, int size, String dir, HistoryCallback callback) {
        RequestManagerKt.request(
                ChatApi.service.getMessageHistory(roomId, cursor, size), new CObserver<IMMessageHistoryResponse>() {
                    @Override
                    public void onNext(@NonNull IMMessageHistoryResponse responses) {
                        if (responses != null && callback != null) {
                            callback.result(responses.getResults().getList(), responses.getResults().getLast_cursor());

                        }else {
                            if (callback != null) {
                                callback.result(null, 0);
                            }
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (callback != null) {
                            callback.result(null, 0);
                        }

                    }
                });
    }


    public interface ConnectionListener {
        void success();

        void reConnect();

        void fail(Throwable throwable);
    }
    public interface MessageListener {
        void message(List<MKIMNewMessage> result);

    }

    public interface ReplyListener {

    }
    public interface ClosedListener {

    }

    public interface ErrorListener {

    }

    /**
     * Keeps token requests from overlapping: scheduleRetry sets it before posting, and both
     * outcomes of requestBrokerToken clear it.
     */
    boolean connecting;

    /**
     * Only roomId goes into the token request. On success the token is stored and bindService
     * starts the service with name as the USER_NAME extra. A response without a result clears
     * connecting but reports nothing, while a failed request goes to ConnectionListener.fail.
     */
    private void requestBrokerToken(String b2c, String roomId, String client_id, String name) {
        BrokerTokenReqest brokerTokenReqest = new BrokerTokenReqest();
        brokerTokenReqest.setRoom_id(roomId);
        RequestManagerKt.request(ChatApi.service.getBrokerToken(brokerTokenReqest),
                new CObserver<BrokerTokenResponse>() {
                    @Override
                    public void onNext(@NonNull BrokerTokenResponse response) {
                        connecting=false;

                        if (response.getResult() != null) {
                            try {

                                String result = response.getResult().getToken();
                                userName = result;
                                // Exceptions from getToken or bindService are caught here, so a
                                // failed bind never reaches ConnectionListener.
                                bindService(name);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (connectionListener != null) {
                            connectionListener.fail(e);
                        }
                        connecting=false;
                    }
                });
    }


    /**
     * Binds the client service and, once it connects, sends message 17 carrying the token and
     * replyMessenger, so that replies land in the Handler from init. When replyMessenger already
     * exists, disconnect runs first to stop and unbind the previous binding.
     */
    private void bindService(String name) {
        if (stopped == true) {
            return;
        }
        if (replyMessenger == null) {
            replyMessenger = new Messenger(handler);
        } else {
            disconnect();

        }
        try {
            Intent intent = new Intent();
            intent.putExtra("USER_NAME", name);
            intent.setClass(clientMessenger, JWebSocketClientService.class);
            serviceConnection = new ServiceConnection() {

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }

                @Override
                public void onServiceConnected(ComponentName name,
                        IBinder binder) {
                    // Each bind talks to the service instance that this binder belongs to.
                    serviceMessenger = new Messenger(binder);
                    Message msg = Message.obtain();
                    msg.what = 17;
                    msg.obj = userName;
                    msg.replyTo = replyMessenger;
                    try {
                        serviceMessenger.send(msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            };

            // BIND_AUTO_CREATE starts the service if it is not running; onServiceConnected fires
            // later on the main thread, so message 17 goes out after this method has returned.
            clientMessenger.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the service to stop (18), then unbinds. serviceMessenger is kept until the next bind
     * replaces it with the new service's.
     */
    public void disconnect() {
        try {
            // stopped is cleared before anything else, so later scheduleRetry and bindService
            // calls are allowed again even if sending or unbinding throws.
            stopped = false;
            if (serviceMessenger != null) {
                Message msgg = new Message();
                msgg.what = 18;
                serviceMessenger.send(msgg);

            }
            if (serviceConnection != null) {
                System.out.println("unbindService====");
                clientMessenger.unbindService(serviceConnection);
            }
            // Nulling the connection makes a repeated disconnect skip unbindService, which throws
            // for a connection that is no longer registered.
            serviceConnection = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts one delayed token request, which then binds the service. It posts nothing while a
     * request is pending, while stopped is true, or once retryCount reaches 10; the caller
     * supplies and increments retryCount. The delay is retryCount times 10 s: a count of 0 runs on
     * the next loop pass, and 3 waits 30 s.
     */
    public void scheduleRetry(String client_id, String b2c, String roomId, int retryCount, String name) {
        if (connecting || stopped) {
            return;
        }
        if (retryCount >= 10) {
            return;
        }
        // Set before posting, so any further calls during the delay are dropped until
        // requestBrokerToken's callbacks clear it.
        connecting = true;
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    requestBrokerToken(b2c, roomId, client_id, name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 10000 * retryCount);//重试延迟为10秒的倍数

    }

    /**
     * Always requests descending order, with offsetId as the cursor; pass the last_cursor from the
     * previous page to continue.
     */
    public void getHistory(String id, long offsetId, int pageSize, HistoryCallback callback) {
        this.fetchHistory(id, offsetId, pageSize, "desc", callback);
    }

    /**
     * Stores the base URL in a static field of the client service, keeps the context, and builds
     * the reply Handler on the main looper, so listener callbacks run on the main thread. Calling
     * init again replaces the Handler, but an existing replyMessenger still points at the old one.
     */
    public void init(Context context, String baseUrl) {
        JWebSocketClientService.baseUrl = baseUrl;
        clientMessenger = context;
        handler = new Handler(context.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 16:
                        // The message list arrives in the Bundle under "list"; only this list is
                        // passed to MessageListener.
                        ArrayList<MKIMNewMessage> resultList=msg.getData().getParcelableArrayList("list");
                        MKIMNewMessage message = (MKIMNewMessage) msg.obj;
                        if (messageListener != null) {
                            messageListener.message(resultList);
                        }

                        break;
                    case 17:
                        if (connectionListener != null) {
                            connectionListener.success();
                        }
                        // After a successful connection, stopped turns true and blocks
                        // scheduleRetry and bindService until 18, 19 or 21 arrives.
                        stopped = true;
                        break;
                    case 21:
                        stopped = false;
                        if (connectionListener != null) {
                            connectionListener.reConnect();
                        }

                        break;
                    case 18:

                        stopped = false;

                        break;

                    case 19:
                        if (connectionListener != null) {
                            // Code 19 reaches the listener as a SocketTimeoutException and also
                            // allows retries again.
                            connectionListener.fail(new SocketTimeoutException());
                        }

                        stopped = false;
                        break;
                    case 22:
                        MKIMNewMessage message2 = (MKIMNewMessage) msg.obj;
                        break;

                    case 23:
                        MKIMNewMessage message3 = (MKIMNewMessage) msg.obj;
                        break;

                    case 24:
                        MKIMNewMessage message4 = (MKIMNewMessage) msg.obj;
                        break;
                    case 25:
                        MKIMNewMessage msg5 = (MKIMNewMessage) msg.obj;
                        break;
                }
            }

        };
    }

    /**
     * Only drops the singleton reference; the old instance's binding, Handler and listeners are
     * left as they are.
     */
    public void release() {
        instance = null;
    }

    /**
     * The returned WinnerResponse is ignored, and errors get only CObserver's default handling.
     */
    public void registerLive(int broadcast_id) {
        RegistrationRequest request = new RegistrationRequest();
        request.setLive_id(broadcast_id);
        RequestManagerKt.request(LiveRepository.getInstance().register(request),
                new CObserver<WinnerResponse>() {
                    @Override
                    public void onNext(@NonNull WinnerResponse winnerResponse) {

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Only name, roomId and strContent go into the request. On success the callback receives the
     * new message id. On failure it receives null after a transport error or an empty body other
     * than 403, and for an empty 403 a response that holds only the HTTP code.
     */
    public void sendMessage(String name, int user_id, String b2c, String cookie, String roomId, String strContent, SendCallback callback) {
        SendMessageRequest.BodyBean bean = new SendMessageRequest.BodyBean();
        bean.setMessage(strContent);
        bean.setUser_name(name);

        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        sendMessageRequest.setRoom_id(roomId);
        sendMessageRequest.setBody(bean);
        RequestManagerKt.request(ChatApi.service.sendMessage(sendMessageRequest), new CObserver<Response<BrokerTokenResponse>>() {
            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                e.printStackTrace();
                if (callback != null) {
                    callback.fail(null);
                }
            }

            @Override
            public void onNext(@NonNull Response<BrokerTokenResponse> response) {
                BrokerTokenResponse responses = response.body();
                // An empty 403 still tells the caller the status: the callback gets fail with a
                // new response whose code is 403.
                if (response.code() == 403 && responses == null) {
                    BrokerTokenResponse brokenResponse = new BrokerTokenResponse();
                    brokenResponse.setCode(response.code());
                    if (callback != null) {
                        callback.fail(brokenResponse);
                    }

                    return;
                }
                if (responses != null) {
                    // The HTTP status is copied into the body object, so fail handlers can read it
                    // alongside the result.
                    responses.setCode(response.code());
                    try {
                        if (responses.getResult() != null) {
                            String id = responses.getResult().getId();
                            if (callback != null) {
                                callback.success(id);
                            }

                        }else {
                            if (callback != null) {
                                callback.fail(responses);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.fail(responses);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.fail(responses);
                    }
                }
            }
        });
    }

    /**
     * The Handler reads this field at dispatch time, so a replacement takes effect from the next
     * message, and null silences the callbacks.
     */
    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }
}
