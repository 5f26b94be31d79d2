/*
 * Runs the chat panel that sits over a live video: it connects to the chat server through the
 * ChatManager singleton, shows the room's messages in a RecyclerView through MessageAdapter, sends
 * the user's comments and loads older pages on pull-to-refresh. A host creates it with
 * getInstance, passes in its own input views with setBaseView (and optionally setVideoStatus),
 * then calls createView, which inflates the layout once and runs init. ChatManager then drives the
 * panel through callbacks: success() loads the newest page, message() pushes live messages through
 * mHandler, and fail()/reConnect() call connectIM again. The paging cursor last_cursor, the touch
 * flag isTouch and initialHistoryLoaded are shared by these paths.
 */
package com.mk.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hp.torderio.AppConfig;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.config.EnvironmentConfig;
import com.hp.torderio.model.live.BrokerTokenResponse;
import com.hp.torderio.model.live.LiveBean;
import com.hp.torderio.model.user.ProfileBean;
import com.mk.live.ChatRoomMessageCountListener;
import com.mk.live.InputUtils;
import com.mk.live.MessageAdapter;
import com.mk.live.R;
import com.mk.live.Utils;
import com.mk.live.VideoViewFragmentListener;
import com.mk.live.service.LivePlayerTrackService;
import com.mk.live.utils.EditWithMaxNumber;
import com.mk.live.utils.PopwindowCtrl;
import com.mk.live.utils.SoftKeyBoardListener;
import com.mk.live.utils.SystemUtil;
import com.mk.live.utils.ToastUtils;
import com.mk.widget.refresh.MaterialRefreshLayout;
import com.mk.widget.refresh.MaterialRefreshListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mk.mkimlibrary.entity.MKIMNewMessage;

import org.jetbrains.annotations.Nullable;

import chat.ChatManager;

/**
 * The class is both the view widget and the message and connection listener that connectIM
 * registers with ChatManager, so ChatManager callbacks land here.
 */
public class ChatRoomFragment implements BaseViewWidget, ChatManager.MessageListener, ChatManager.ConnectionListener {

    private ViewGroup rootView; // 父视频上的RootView
    private Button msg_button;
    private LinearLayout ll_send_bottom;
    private LinearLayout ll_send_flower;
    private View view;
    private RecyclerView mListView;
    private View mMessageListLay;
    private EditWithMaxNumber edt_input_up;
    private EditText edt_input;
    private Button btn_complete;
    /**
     * The same list object is handed to the adapter in initMessages.
     */
    private List<MKIMNewMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    /**
     * eventId and roomId both hold the LiveBean id as text, so id 42 gives "42" for each;
     * registration parses roomId back to an int.
     */
    private String eventId = "";
    private boolean isVisibleToUser = false;
    /**
     * It starts at -1 and connectIM pre-increments it, so the first attempt passes 0, the next 1,
     * and so on; initBaseView resets it before the first connect.
     */
    private int reConnectTimes = -1;
    /**
     * Value 1 shows the bottom send bar and applies the status rules in
     * initRootViewByContainerType; value 2 only turns the animation flag off.
     */
    private byte videoContainerType = 1;
    private ChatRoomMessageCountListener mMessageCountListener;
    private String roomId = "";
    /**
     * Set by setVideoStatus and read once in initRootViewByContainerType, where only 0.0 and 1.0
     * change anything.
     */
    private double statusDouble;
    private MaterialRefreshLayout swipeRefresh;
    private MaterialRefreshLayout swipeRefreshLayout_emptyView;
    /**
     * Cursor returned by getHistory: success() seeds it from the first page, and each
     * loadHistoryAsc passes it in and stores the one it gets back.
     */
    private long last_cursor;
    private VideoViewFragmentListener videoViewFragmentListener;
    boolean isNeedRegistration = false;
    private SwipeRefreshLayout swipeRefreshLadspace;
    private boolean isAnimationOpen = true;  // 动画是否打开
    Bundle arguments;
    /**
     * Set on ACTION_DOWN and cleared only on ACTION_UP; while it is true, every auto-scroll to the
     * newest or oldest message is skipped.
     */
    boolean isTouch = false;//用户操作列表时候不允许滚动到底部列表
    LinearLayoutManager linearLayoutManager;
    boolean scrolling = false;
    private Map params;
    private String env;
    ProfileBean profile;
    private Context mContext;
    public Object trackingData;

    Handler messageCount = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // messages on this handler are only cleared, never processed
            return false;
        }
    });
    /**
     * Reset to 0 only when the layout is first inflated.
     */
    private int offset = 0;

    /**
     * Removes pending what==0 messages from messageCount.
     */
    public void cancelHandler() {
        if (messageCount != null) {
            messageCount.removeMessages(0);
        }
    }

    /**
     * params must not be null, because it is read here without a check; the "params" key is
     * expected to hold a LiveBean and "trackingData" an opaque object. The bundle is empty and
     * goes through the overridden setArguments.
     */
    public static ChatRoomFragment getInstance(Map params, byte videoContainerType, ViewGroup rootView1) {
        ChatRoomFragment fra = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        fra.params = params;
        fra.rootView = rootView1;
        fra.videoContainerType = videoContainerType;
        fra.setArguments(bundle);
        fra.trackingData = params.get("trackingData");
        return fra;
    }

    /**
     * Copies the LiveBean id into roomId and eventId and takes the registration flag from
     * enable_registration. The extra map's "registration" entry is only consulted when that flag
     * is already set. A value under "params" that is not a LiveBean throws ClassCastException.
     */
    private void getParamsInContent() {
        if (params != null) {
            LiveBean bean = (LiveBean) params.get("params");
            if (bean != null) {
                roomId = bean.getId() + "";
                eventId = bean.getId() + "";
                isNeedRegistration = bean.isEnable_registration();
                if (bean.getExtra() != null) {
                    Map<String, Object> extraMap = bean.getExtra();
                    if (extraMap != null) {
                        Map<String, Object> registrationMap = (Map<String, Object>) extraMap.get("registration");
                        if (registrationMap != null
                                && registrationMap.containsKey("is_registration") && isNeedRegistration) {
                            if (!Boolean.valueOf(registrationMap.get("is_registration").toString())) {
                                isNeedRegistration = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters: roomId must be known before initBaseView connects, and initBtnCickView
     * must come after initBaseView. That is because initBaseView's own call to
     * initInputCommentEdtView finds btn_complete still null, so the send listener is only attached
     * once initBtnCickView has looked the button up.
     */
    private void init() {
        if (params == null) {
            return;
        }
        getParamsInContent();
        initBaseView();
        initDanMakuk();
        initSoftView();
        initBtnCickView();
        initRootViewByContainerType();

        if (isNeedRegistration) {
            registration();
        }
    }

    /**
     * The views are looked up first, because initMessages needs mListView and initRefreshListener
     * needs both refresh layouts.
     */
    private void initBaseView() {
        mListView = view.findViewById(R.id.message_list);
        mMessageListLay = view.findViewById(R.id.message_list_lay);
        swipeRefresh = (MaterialRefreshLayout) view.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout_emptyView = (MaterialRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_emptyView);
        // Reset here so that the connectIM call inside initMessages passes attempt number 0.
        reConnectTimes = -1;
        initMessages();
        initSendFlowerView();
        initInputCommentEdtView();
        initRefreshListener();
    }

    /**
     * Takes the complete button and edit field out of the host's EditWithMaxNumber; without
     * setBaseView it does nothing and sending is never wired.
     */
    private void initBtnCickView() {
        if (edt_input_up != null) {
            btn_complete = edt_input_up.getCompelteTextView();
            edt_input = edt_input_up.getInputEdit();
            initInputCommentEdtView();
        }
    }

    /**
     * Caches the profile, which sendMessage uses to build the display name.
     */
    private void initDanMakuk() {
        profile = BaseApplication.getInstance().getProfile2();
    }

    public boolean getAnimationisOpen() {
        return isAnimationOpen;
    }

    public void setAnimationOpen(boolean animationOpen) {
        isAnimationOpen = animationOpen;
    }

    /**
     * Called from setBaseView. A tap swaps the bottom bar for the input panel, focuses the field
     * and opens the keyboard; mContext must be an Activity, and it is only set once createView has
     * run.
     */
    private void initInputClickView() {
        if (msg_button != null) {
            msg_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_send_bottom.setVisibility(View.GONE);
                    edt_input_up.setVisibility(View.VISIBLE);

                    edt_input.requestFocus();
                    PopwindowCtrl.showKeyBord((Activity) mContext, edt_input);

                }
            });
        }
    }

    /**
     * Sends only when InputUtils accepts the text; the field is cleared only in the send success
     * callback, so text that fails to send stays in the field.
     */
    private void initInputCommentEdtView() {
        if (btn_complete != null) {
            btn_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = edt_input.getText().toString();
                    if (InputUtils.isMessageInputLegal(mContext, msg)) {
                        sendMessage(msg);
                    }
                    //发送消息
                }
            });
        }
    }

    /**
     * Points ChatManager at the live_connect endpoint plus "/ws?token=" and starts connecting
     * before the list and adapter are built.
     */
    private void initMessages() {
        env = EnvironmentConfig.Config.getCurrentEnvCode();
        ChatManager.getInstance().init(mContext, AppConfig.instance.getEndpoint().live_connect + "/ws?token=");
        connectIM();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(linearLayoutManager);
        adapter = new MessageAdapter(mContext);
        adapter.setMessages(messages);
        mListView.setAdapter(adapter);
        // Returns false so RecyclerView still handles the gesture itself; the listener only
        // records whether a finger is down.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isTouch = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isTouch = false;
                }
                return false;
            }
        });
    }

    /**
     * Does nothing without network or a token, so no retry is scheduled on that path. Each call
     * re-registers both listeners and bumps the attempt counter. The display name is the last name
     * followed directly by the first name, with no separator, or empty when there is no profile.
     */
    private void connectIM() {
        profile = BaseApplication.getInstance().getProfile2();
        String token = AppConfig.instance.getTokenManager().syncGetAccessToken(false);
        // Uses view, so this runs only after inflation.
        boolean isNetworkAvailable = Utils.isNetworkAvailable(view.getContext());
        if (isNetworkAvailable && token != null) {
            ChatManager.getInstance().setMessageListener(this);
            ChatManager.getInstance().setConnectionListener(this);
            String displayName = profile != null ? profile.getLast_name() + profile.getFirst_name() : "";
            ChatManager.getInstance().scheduleRetry(token, SystemUtil.getDeviceId(mContext), roomId, ++reConnectTimes, displayName);
        }
    }


    /**
     * Pulling either the message list or the empty-state layout triggers the same history page
     * load.
     */
    private void initRefreshListener() {
        swipeRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(@Nullable MaterialRefreshLayout materialRefreshLayout) {
                System.out.println("chatRommFragment===loadHistoryAsc===onRefresh");
                loadHistoryAsc();
            }
        });

        swipeRefreshLayout_emptyView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(@Nullable MaterialRefreshLayout materialRefreshLayout) {
                System.out.println("chatRommFragment===loadHistoryAsc");
                loadHistoryAsc();
            }
        });
    }

    private void initSendFlowerView() {
        if (ll_send_flower != null) {
            ll_send_flower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoContainerType == 1) {

                    }
                }
            });
        }
    }

    /**
     * Resets the list container's bottom margin; its layout params must be LinearLayout params or
     * the cast fails.
     */
    private void setBottomMarginZero() {
        LinearLayout.LayoutParams ll = ((LinearLayout.LayoutParams) mMessageListLay.getLayoutParams());
        ll.bottomMargin = 0;
        mMessageListLay.setLayoutParams(ll);
    }

    /**
     * Registers a keyboard listener on the Activity. It lifts the input panel by the keyboard
     * height through its bottom margin, so an 800px keyboard gives bottomMargin 800. Hiding the
     * keyboard restores the bottom bar, hides the panel and sets the margin back to 0.
     */
    private void initSoftView() {
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Without a rootView from getInstance, keyboard changes are ignored.
                if (rootView == null) {
                    return;
                }
                View root = edt_input_up;
                if (root != null) {
                    ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                    layoutParam.bottomMargin = height;
                    root.setLayoutParams(layoutParam);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (rootView == null) {
                    return;
                }
                try {
                    View root = edt_input_up;
                    if (ll_send_bottom != null && edt_input_up != null) {
                        ll_send_bottom.setVisibility(View.VISIBLE);
                        edt_input_up.setVisibility(View.GONE);
                    }
                    if (root != null) {
                        try {
                            // startAnimation is only called in portrait orientation.
                            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                startAnimation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                        layoutParam.bottomMargin = 0;
                        root.setLayoutParams(layoutParam);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The chat registration is skipped after destroy has cleared mContext. A non-numeric roomId,
     * such as the empty default when no LiveBean was given, throws NumberFormatException, which is
     * caught and printed.
     */
    private void registration() {
        if (mContext == null) {
            return;
        }

        try {
            ChatManager.getInstance().registerLive(Integer.parseInt(roomId));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Blank text is dropped before anything is tracked or sent. Both callbacks post to the
     * application before they touch views or the adapter.
     */
    private void sendMessage(final String msg) {

        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final String finalDisplayName = (profile != null) ? (profile.getLast_name() + profile.getFirst_name()) : "";
        LivePlayerTrackService.trackData(eventId, "send_comment", "DetailPage");
        ChatManager.getInstance().sendMessage(finalDisplayName, 1, "", SystemUtil.getDeviceId(mContext), roomId, msg, new ChatManager.SendCallback() {
            @Override
            public void fail(BrokerTokenResponse response) {
                BaseApplication.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && mContext != null) {
                            int code = response.getCode();
                            // Codes 403 and 1001 show the blacklist toast; for any other non-null
                            // response only the keyboard is hidden.
                            if (code == 403 || code == 1001) {
                                ToastUtils.showLongToast(mContext, mContext.getResources().getString(R.string.message_user_blacklist));
                            }

                            PopwindowCtrl.hideKeyBord((Activity) mContext);
                        }
                    }
                });
            }

            @Override
            public void success(final String messageId) {
                BaseApplication.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        PopwindowCtrl.hideKeyBord((Activity) mContext);
                        MKIMNewMessage message = new MKIMNewMessage();
                        message.setId(messageId);
                        MKIMNewMessage.BodyBean bodyBean = new MKIMNewMessage.BodyBean();
                        bodyBean.setMessage(msg);
                        bodyBean.setUser_name(finalDisplayName);
                        message.setBody(bodyBean);
                        message.setTimestamp(System.currentTimeMillis());
                        message.setSender_id(AppConfig.instance.getContactId2());
                        adapter.append(message);
                        final List<MKIMNewMessage> list = new ArrayList<>();
                        list.add(message);
                        if (linearLayoutManager != null && !isTouch) {
                            linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                        }
                        edt_input.setText("");

                        // The first message sent into an empty room hides the empty-state layout.
                        if (swipeRefreshLayout_emptyView.getVisibility() == View.VISIBLE) {
                            swipeRefreshLayout_emptyView.setVisibility(View.GONE);
                        }

                        if (videoViewFragmentListener != null) {
                            videoViewFragmentListener.appendMsg(list);
                        }
                        if (mMessageCountListener != null) {
                            mMessageCountListener.totalCount(1);
                        }
                    }
                });
            }
        });
    }

    /**
     * mContext is refreshed on every call, but inflation and init happen only the first time, so
     * later calls return the same view without reconnecting or re-registering listeners. Inflating
     * with a null parent means the inflater applies no parent layout params to the root.
     */
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        mContext = layoutInflater.getContext();

        if (view == null) {
            view = layoutInflater.inflate(R.layout.fra_live_chat_room, null);
            offset = 0;
            init();
        }

        return view;
    }

    /**
     * Unregisters the keyboard listener and clears mContext, which the registration and
     * send-failure paths check for. It then releases the shared ChatManager.
     */
    @Override
    public void destroy() {
        SoftKeyBoardListener.setListener(null, null);
        mContext = null;

        ChatManager.getInstance().release();
    }

    /**
     * Stores the ids under the keys "roomId" and "eventId".
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("roomId", roomId);
        outState.putString("eventId", eventId);
    }

    /**
     * For type 1, ll_send_bottom and ll_send_flower must already be set through setBaseView. For
     * example, type 1 with status 0.0 shows the bar, hides the flower and turns animation off;
     * status 1.0 only hides the flower; status 2.0 leaves both as they are.
     */
    public void initRootViewByContainerType() {
        if (videoContainerType == 1) {
            ll_send_bottom.setVisibility(View.VISIBLE);
            if (statusDouble == 0.0) {
                isAnimationOpen = false;
                ll_send_flower.setVisibility(View.GONE);
            } else if (statusDouble == 1.0) {
                ll_send_flower.setVisibility(View.GONE);
            }
        } else if (videoContainerType == 2) {
            isAnimationOpen = false;
        }
    }

    public void startAnimation() {
    }

    public void setMessageCountListener(ChatRoomMessageCountListener messageCountListener) {
        this.mMessageCountListener = messageCountListener;
    }

    /**
     * This must be called before createView, because init reads these views to wire sending and to
     * set the bar visibility.
     */
    public void setBaseView(Button msg_button, LinearLayout ll_send_bottom, LinearLayout ll_send_flower, EditWithMaxNumber edt_input_up) {
        this.msg_button = msg_button;
        this.ll_send_bottom = ll_send_bottom;
        this.ll_send_flower = ll_send_flower;
        this.edt_input_up = edt_input_up;
        initInputClickView();
    }

    public void setVideoStatus(double statusDouble) {
        this.statusDouble = statusDouble;
    }

    /**
     * When the adapter reports a current size of at most 1, no request is made: "no more" is shown
     * only if the list has items, and every refresh indicator is stopped. Otherwise it asks for 10
     * messages from last_cursor.
     */
    public void loadHistoryAsc() {
        AppConfig.instance.getTokenManager().syncGetAccessToken(false);
        if (adapter.getCurrentSize() <= 1) {
            if (adapter.getItemCount() != 0) {
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.message_no_more));
            }
            swipeRefresh.finishRefreshing();
            swipeRefreshLayout_emptyView.finishRefreshing();
            if (swipeRefreshLadspace != null) {
                swipeRefreshLadspace.setRefreshing(false);
            }
            return;
        }
        ChatManager.getInstance().getHistory(roomId, last_cursor, 10, new ChatManager.HistoryCallback() {
            @Override
            public void result(List<MKIMNewMessage> messages, final long cursor) {
                BaseApplication.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        last_cursor = cursor;
                        // The page is reversed before insertTop, so [a, b, c] is inserted as [c,
                        // b, a], and the list scrolls to the top unless touched.
                        if (messages != null && messages.size() > 0) {
                            List<MKIMNewMessage> list = new ArrayList<MKIMNewMessage>();
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                list.add(messages.get(i));
                            }
                            adapter.insertTop(list);
                            swipeRefresh.finishRefreshing();
                            if (linearLayoutManager != null && !isTouch) {
                                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                            }
                            if (videoViewFragmentListener != null) {
                                videoViewFragmentListener.refreshList(list);
                            }
                        } else {
                            if ((adapter != null) && (adapter.getItemCount() != 0)) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.message_no_more));
                            }
                        }
                        // The refresh indicators are stopped on both the data and the empty
                        // branch.
                        swipeRefresh.finishRefreshing();
                        swipeRefreshLayout_emptyView.finishRefreshing();
                        if (swipeRefreshLadspace != null) {
                            swipeRefreshLadspace.setRefreshing(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the connection listener is detached here; the message listener set in connectIM stays
     * registered.
     */
    @Override
    public void destroyView() {
        setConnectCallBackNUll();
    }

    public void setConnectCallBackNUll() {
        try {
            ChatManager.getInstance().setConnectionListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVideoFragmentListener(VideoViewFragmentListener listener) {
        videoViewFragmentListener = listener;
    }

    public void setRefreshLanspace(SwipeRefreshLayout swipeRefreshLadspace) {
        this.swipeRefreshLadspace = swipeRefreshLadspace;
    }

    /**
     * The Handler(Callback) constructor binds to the looper of the thread that creates the object.
     * Case 0 appends a pushed batch; it then queues case 1 so that the scroll to the bottom runs
     * as a separate message after the append.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (swipeRefreshLayout_emptyView.getVisibility() == View.VISIBLE) {
                        swipeRefreshLayout_emptyView.setVisibility(View.GONE);
                    }
                    Bundle bundle = msg.getData();
                    ArrayList<MKIMNewMessage> list = bundle.getParcelableArrayList("list");
                    adapter.appendList(list);
                    // 处理传过来的对象
                    mHandler.sendEmptyMessage(1);
                    break;
                case 1:
                    if (linearLayoutManager != null && !isTouch) {
                        linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                    }
                    break;
            }
            return false;
        }
    });
    int index = 0;
    /**
     * Becomes true once the first page comes back non-null, after which later success() results
     * are ignored and last_cursor is left to paging.
     */
    private boolean initialHistoryLoaded = false;

    /**
     * On each successful connection, the newest 10 messages are fetched with cursor 0. Until a
     * first page has been fetched, the paging cursor restarts from the result.
     */
    @Override
    public void success() {
        ChatManager.getInstance().getHistory(roomId, 0, 10, new ChatManager.HistoryCallback() {
            @Override
            public void result(List<MKIMNewMessage> messages, final long cursor) {
                BaseApplication.getInstance().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // A reconnect still fetches the page, but its result is dropped once the
                        // first page has been loaded.
                        if (initialHistoryLoaded) {
                            return;
                        }
                        last_cursor = cursor;
                        // A null result leaves the flag false, so the next successful connection
                        // sets the cursor again and retries.
                        if (messages != null) {
                            initialHistoryLoaded = true;
                        }
                        if (messages != null && messages.size() > 0) {
                            List<MKIMNewMessage> list = new ArrayList<MKIMNewMessage>();
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                list.add(messages.get(i));
                            }
                            adapter.insertTop(list);
                            swipeRefresh.finishRefreshing();
                            if (linearLayoutManager != null && !isTouch) {
                                // The first page is the newest, so the list scrolls to its last
                                // item rather than to the top.
                                linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                            }
                            if (swipeRefreshLayout_emptyView.getVisibility() == View.VISIBLE) {
                                swipeRefreshLayout_emptyView.setVisibility(View.GONE);
                            }
                            if (videoViewFragmentListener != null) {
                                videoViewFragmentListener.refreshList(list);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * A reconnect requested by ChatManager goes through connectIM, so the attempt counter keeps
     * rising.
     */
    @Override
    public void reConnect() {
        connectIM();
    }

    /**
     * Only a SocketTimeoutException triggers a new connect; null and other errors are ignored.
     */
    @Override
    public void fail(Throwable e) {
        if (e != null) {
            if (e instanceof SocketTimeoutException) {
                connectIM();
            }
        }
    }

    /**
     * Clears the scrolling flag and jumps to the newest message unless the user is touching the
     * list.
     */
    private Runnable scroll = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            if (linearLayoutManager != null && !isTouch) {
                linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        }

    };

    /**
     * The cast requires that the pushed list be an ArrayList of Parcelable messages. Adapter
     * changes go through mHandler, while the listeners are told at once on the calling thread, so
     * a batch of 3 gives totalCount(3). An empty list is still posted.
     */
    @Override
    public void message(List<MKIMNewMessage> list) {

        if (list != null) {
            Message message = Message.obtain();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
            message.setData(bundle);
            mHandler.sendMessage(message);
            if (videoViewFragmentListener != null) {
                videoViewFragmentListener.appendMsg(list);
            }
            if (mMessageCountListener != null) {
                mMessageCountListener.totalCount(list.size());
            }
        }
    }

    /**
     * Only keeps the bundle in a field.
     */
    @Override
    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    /**
     * Records visibility and then calls startAnimation.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        startAnimation();
    }

    /**
     * Drops any pending what==0 messages on messageCount, as onStop does too.
     */
    public void onStart() {
        if (messageCount != null) {
            messageCount.removeMessages(0);
        }
    }

    public void onStop() {
        if (messageCount != null) {
            messageCount.removeMessages(0);
        }
    }
}
