/*
 * Reacts to incoming audio and video call invitations by opening the matching incoming-call
 * screen. The manager is a lazily created singleton. init must run first: it stores the context,
 * builds the engine through the factory, registers the listener and logs in using the IM manager's
 * current user. When an invitation arrives, the listener hands it to startCall. startCall first
 * looks up the caller's profile. For a group call it then looks up the other invitees too, and
 * only after that launches the activity. destroy detaches the listener and tears down the
 * factory's engine.
 */
package app.call;

import android.content.Context;

import com.hp.torderio.liteav.login.UserModel;
import com.hp.torderio.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.hp.torderio.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.List;

import im.IMManager;
import trtc.TRTCEngine;
import trtc.TRTCEngineFactory;
import trtc.TRTCListener;

public class AVCallManager {
    private final String  tag = "AVCallManager";
    /**
     * Null until init runs; destroy checks this before detaching the listener.
     */
    private TRTCEngine trtcEngine;
    /**
     * Context kept from init and used later, from lookup callbacks, to launch call screens.
     */
    private Context context;

    public static AVCallManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The nested holder class is only initialised on the first getInstance call, so the JVM builds
     * the single instance lazily and exactly once.
     */
    private static class InstanceHolder {
        private static final AVCallManager instance = new AVCallManager();
        static AVCallManager get() {
            return instance;
        }
    }

    private AVCallManager() {

    }

    public void init(Context context) {
        this.context = context;
        //初始化音视频通话SDK
        initEngine();
    }

    public void destroy() {
        if (trtcEngine != null) {
            trtcEngine.removeListener(engineListener);
        }
        // Runs even if init was never called, so the factory is torn down in every case.
        TRTCEngineFactory.destroyInstance();
    }

    private void initEngine() {
        trtcEngine = TRTCEngineFactory.getInstance(context);
        trtcEngine.init();
        trtcEngine.addListener(engineListener);
        // Credentials are read once here, so the IM manager's user model must already be filled
        // in, and a later change needs another init.
        int sdkAppID = TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId();
        String userId = IMManager.getInstance().getUserModel().userId;
        String userSig = IMManager.getInstance().getUserModel().userSig;
        trtcEngine.login(sdkAppID, userId, userSig, null);
    }

    // callType 2 opens the video call screen, 1 the audio call screen
    private void startCall(String callId, List<String> userIdList, int callType) {
        // The caller's profile is fetched so the callee's screen can show who is calling; if it
        // fails, the failure is only logged and no screen opens.
        IMManager.getInstance().getUserInfoByUserId(callId, new IMManager.UserInfoCallback() {
            @Override
            public void onFailed(int code, String message) {
                TUIKitLog.e(tag, "getUserInfoByUserId failed:" + code + ", desc:" + message);
            }

            @Override
            public void onSuccess(UserModel userModel) {
                // A null or empty invitee list is treated as a one-to-one call.
                if (userIdList == null || userIdList.size() == 0) {
                    //如果是单聊，要告诉被叫是谁邀请的
                    if (callType == 2) {
                        TRTCVideoCallActivity.startBeingCall(AVCallManager.this.context, userModel, null);
                    } else if (callType == 1) {
                        TRTCAudioCallActivity.startBeingCall(AVCallManager.this.context, userModel, null);
                    }
                    // Returning here keeps one-to-one calls out of the batch lookup below.
                    return;
                }
                //如果是群聊，要告诉被叫，是被哪些人邀请的
                IMManager.getInstance().getUserInfoBatch(userIdList, new IMManager.UserInfoBatchCallback() {
                    @Override
                    public void onFailed(int code, String message) {
                        // Only logged, so a failed invitee lookup means the call screen never
                        // appears.
                        TUIKitLog.e(tag, "getUserInfoBatch failed:" + code + ", desc:" + message);

                    }

                    @Override
                    public void onSuccess(List<UserModel> userModels) {
                        // Unlike the one-to-one path, any callType other than 2 opens the audio
                        // screen here.
                        if (callType == 2) {
                            TRTCVideoCallActivity.startBeingCall(AVCallManager.this.context, userModel, userModels);
                        } else {
                            TRTCAudioCallActivity.startBeingCall(AVCallManager.this.context, userModel, userModels);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only onInvited does any work; every other engine event is ignored.
     */
    private TRTCListener engineListener = new TRTCListener() {
        @Override
        public void onGroupNoResp(List<String> userIds) {

        }

        @Override
        public void onNoResp(String fromUserId) {

        }

        @Override
        public void onReject(String callerId) {

        }

        @Override
        public void onCallingCancel() {

        }

        @Override
        public void onInvited(String callerId, List<String> userIdList, boolean isFromGroup, int modeFlag) {
            // modeFlag is passed as the call type and isFromGroup is unused, because the group
            // decision rests only on userIdList.
            startCall(callerId, userIdList, modeFlag);
        }

        @Override
        public void onCallingTimeout() {

        }

        @Override
        public void onLineBusy(String fromUserId) {

        }

        @Override
        public void onCallEnd() {

        }
    };
}
