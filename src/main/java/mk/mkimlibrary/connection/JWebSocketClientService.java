/*
 * Runs a WebSocket connection inside a bound Android service and passes server messages back to
 * one client Messenger. A client sends what 17 with its reply Messenger in replyTo and a path in
 * obj. The handler thread then opens a SocketClient at baseUrl plus that path and schedules a
 * Timer task. dispatchMessage parses incoming text into MKIMNewMessage. Chat messages from other
 * users wait in a static queue that the timer drains about once a second, while other types go
 * straight back with a what code. What 18 closes everything and stops the service.
 */
package mk.mkimlibrary.connection;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import mk.mkimlibrary.entity.MKIMNewMessage;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import app.websocket.SocketClient;

public class JWebSocketClientService extends Service {
    public SocketClient client;
    /**
     * messenger wraps handler and is what onBind returns. clientMessenger is the replyTo of the
     * latest what-17 message and is the only target of every outgoing message.
     */
    private Messenger messenger;
    private Messenger clientMessenger;
    private String connectionPath;
    private Handler handler;
    private String userName = "";
    private boolean shouldReconnect = false;

    /**
     * Static and prefixed to connectionPath in createClient, so baseUrl plus the path must form a
     * valid URI before a what-17 message arrives, or URI.create throws.
     */
    public static String baseUrl = "";
    /**
     * Static, so the queue is shared across service instances. It is created lazily in
     * dispatchMessage and set to null by closeConnection, and all three users, including the poll
     * task, touch it under the service lock.
     */
    static volatile ArrayList<MKIMNewMessage> messageQueue;
    /**
     * Holds the most recently parsed message and is overwritten on every dispatchMessage call.
     */
    MKIMNewMessage currentMessage = null;
    ArrayList<MKIMNewMessage> batch = null;
    /**
     * One Timer per connection lifetime. pollTask keeps only the task scheduled last, and
     * closeConnection cancels that one.
     */
    Timer timer = null;
    TimerTask pollTask;
    int pendingCount = 0;
    private long lastTimestamp = 0;

    /**
     * connectBlocking waits for the handshake, so it runs on its own thread and leaves the handler
     * thread free. A failure here is only printed.
     */
    private void connectInBackground() {
        new Thread() {
            @Override
            public void run() {
                try {
                    client.connectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Replaces the client field without closing the previous client, so callers close the old one
     * first, as the what-17 handler does.
     */
    private void createClient() {

        URI uri = URI.create(baseUrl + connectionPath);

        client = new SocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                Message msg = Message.obtain();
                // what 17 tells the client the socket is open, the same code the client uses to
                // ask for a connection.
                msg.what = 17;
                try {
                    if (clientMessenger != null) {
                        clientMessenger.send(msg);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(String message) {
                new StringBuilder().append("收到的消息：").append(message);
                dispatchMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // The flag is set by a ping or pong and cleared by closeConnection or a new 17
                // message. So this reconnects once a control frame has been seen. A close after
                // closeConnection never reconnects, because the flag is cleared before close().
                if (shouldReconnect) {
                    // After closeConnection the field is null, so a fresh client is built.
                    // Otherwise the existing client is reopened only if it reports closed.
                    if (client == null) {
                        client = null;
                        createClient();
                    } else {
                        if (client.isClosed()) {
                            reconnect();
                        }
                    }
                }

            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                Message msg = Message.obtain();
                // what 19 reports a socket error to the client. Nothing is retried from this
                // callback.
                msg.what = 19;
                try {
                    if (clientMessenger != null) {
                        clientMessenger.send(msg);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onWebsocketPing(WebSocket conn, Framedata f) {
                super.onWebsocketPing(conn, f);
                "onWebsocketPing === conn = ".concat(String.valueOf(conn)).concat(", f = ").concat(String.valueOf(f));
                shouldReconnect = true;

            }

            @Override
            public void onWebsocketPong(WebSocket conn, Framedata f) {
                super.onWebsocketPong(conn, f);
                "onWebsocketPong === conn = ".concat(String.valueOf(conn)).concat(", f = ").concat(String.valueOf(f));
                shouldReconnect = true;
            }
        };
        connectInBackground();
    }

    /**
     * Returns false for a null context or when there is no active network. Otherwise it reports
     * whether the active network is available.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (netWorkInfo != null) {
                return netWorkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Sends what 21 to warn the client first. reconnectBlocking then runs on a new thread so the
     * caller, which may be the socket's own close callback, is not blocked.
     */
    private void reconnect() {
        Message msg = Message.obtain();
        msg.what = 21;
        try {
            if (clientMessenger != null) {
                clientMessenger.send(msg);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    client.reconnectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }


    /**
     * Calling this with nothing open only clears the queue. The finally block still sets client to
     * null when a step throws, so later what-18 messages are ignored.
     */
    public void closeConnection() {
        try {
            synchronized (this) {
                messageQueue = null;
            }
            if (null != client) {
                shouldReconnect = false;
                client.close();
            }
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            if (pollTask != null) {
                pollTask.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    /**
     * Synchronized on the service; the Timer task and closeConnection take the same lock.
     * Blank input is ignored. Bad JSON and null bodies are caught and only printed.
     */
    public synchronized void dispatchMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            try {

                if (messageQueue == null) {
                    messageQueue = new ArrayList<>();
                }

                // A new Gson instance parses each message. A JSON literal null, or a type 1
                // message without a body, throws here or just below and lands in the catch.
                currentMessage = new Gson().fromJson(message, MKIMNewMessage.class);

                Message msg = Message.obtain();
                // Chat messages from other users are queued and delivered by the poll task
                if (currentMessage.getType() == 1 && !userName.equals(currentMessage.getBody().getUser_name())) {

                    messageQueue.add(currentMessage);
                    pendingCount = messageQueue.size();
                    return;
                }

                // Types 5, 4, 3 and 2 map to what 22, 23, 24 and 25. For example, a type 3 message
                // reaches the client as what 24 with the message in obj.
                if (currentMessage.getType() == 5) {
                    msg.what = 22;
                }
                if (currentMessage.getType() == 4) {
                    msg.what = 23;
                }
                if (currentMessage.getType() == 3) {
                    msg.what = 24;
                }
                if (currentMessage.getType() == 2) {
                    msg.what = 25;
                }

                if (currentMessage.getType() == 1 && !userName.equals(currentMessage.getBody().getUser_name())) {
                    msg.what = 16;
                }

                // Any other type, and a type 1 message whose user_name equals userName, goes out
                // with what still 0. obj is the Parcelable message, so it can cross a Messenger.
                msg.obj = currentMessage;
                if (clientMessenger != null) {
                    clientMessenger.send(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // userName is compared with body.user_name in dispatchMessage to tell this user's own chat
        // messages from everyone else's.
        userName = intent.getStringExtra("USER_NAME");
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        messenger = null;
        clientMessenger = null;
        // Clears the static queue an earlier instance may have left. client and timer are still
        // null at this point.
        closeConnection();

        // Connection setup and client requests run on this HandlerThread rather than the main
        // thread.
        HandlerThread handlerThread = new HandlerThread("JWebSocketClientService");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            //处理客户端传来的数据
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 17:
                        // Each what-17 message replaces the reply target and path. It then closes
                        // any current client with reconnect disabled before building a new one.
                        clientMessenger = msg.replyTo;
                        connectionPath = (String) msg.obj;
                        if (client != null) {
                            shouldReconnect = false;
                            client.close();
                        }
                        createClient();

                        // An existing Timer is reused, and a new pollTask is scheduled on it for
                        // each what-17 message.
                        if (timer == null) {
                            timer = new Timer();
                        }

                        // First runs 300 ms after scheduling and then every 1000 ms. Below 100
                        // queued, each tick delivers at most one chat message.
                        timer.schedule(pollTask = new TimerTask() {
                            @Override
                            public void run() {
                                synchronized (JWebSocketClientService.this) {
                                if (messageQueue != null && messageQueue.size() != 0) {
                                    batch = new ArrayList<>();
                                    batch.clear();
                                    // Once 100 messages are queued, keep only the last 20
                                    if (messageQueue.size() >= 100) {
                                        // With 150 queued, indices 80 to 99 are copied and the
                                        // queue becomes those 20. The first of them is then moved
                                        // into batch, leaving 19, and this tick sends no message.
                                        for (int i = 80, j = 100; i < j; i++) {
                                            batch.add(messageQueue.get(i));
                                        }
                                        messageQueue.clear();
                                        messageQueue.addAll(batch);
                                        batch.clear();
                                        batch.add(messageQueue.get(0));
                                        messageQueue.remove(0);

                                    } else {
                                        // The oldest message is removed and sent alone as a
                                        // one-item ArrayList under key "list" with what 16. With 3
                                        // queued, 2 remain after this tick.
                                        batch.add(messageQueue.get(0));
                                        messageQueue.remove(0);
                                        Message msg = Message.obtain();
                                        msg.what = 16;
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelableArrayList("list", batch);
                                        msg.setData(bundle);
                                        if (clientMessenger != null) {
                                            try {
                                                clientMessenger.send(msg);
                                            } catch (RemoteException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                }
                            }

                        }, 300L, 1000L);

                        break;
                    case 18:
                        // Closes and stops the service only while a client exists. Once
                        // closeConnection has nulled it, what 18 does nothing.
                        if (client != null) {
                            closeConnection();
                            stopSelf();
                        }
                        break;
                }
            }
        };
        messenger = new Messenger(handler);
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer here keeps its thread from outliving the service.
        closeConnection();
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isNetworkAvailable(this);
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }
}
