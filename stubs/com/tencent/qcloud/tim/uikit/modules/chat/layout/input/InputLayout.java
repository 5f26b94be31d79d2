// Stand-in for TUIKit's InputLayout: the chat's input bar (text box, send button, and a "more"
// button that shows the panel given to replaceMoreInput). Blank text is not sent. There is no
// emoji panel, no camera and no group features here.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.hp.torderio.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    /** Key in mConversationPreferences: the photo permission was refused for good. */
    public final String PHOTO_KEY = "photo_permission_refused";
    public SharedPreferences mConversationPreferences;
    public MessageHandler mMessageHandler;

    private final EditText mTextInput;
    private final View mInstructions;
    private final View mMoreGroups;
    private BaseInputFragment mMoreFragment;
    private onStartActivityListener mStartActivityListener;

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface onStartActivityListener {
        boolean handleStartGroupLiveActivity();

        void onStartGroupMemberSelectActivity();
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tuikit_input_layout, this);
        mConversationPreferences = context.getSharedPreferences("tuikit_conversation", Context.MODE_PRIVATE);
        mTextInput = findViewById(R.id.tuikit_input_text);
        mInstructions = findViewById(R.id.tuikit_input_instructions);
        mMoreGroups = findViewById(R.id.tuikit_input_more_groups);
        findViewById(R.id.tuikit_input_send).setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (text.trim().isEmpty() || mMessageHandler == null) {
                return;
            }
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            mTextInput.setText("");
        });
        findViewById(R.id.tuikit_input_more).setOnClickListener(v -> toggleMoreInput());
    }

    /** This input has no emoji panel to hide. */
    public void disableEmojiInput(boolean disable) {
    }

    public void replaceMoreInput(BaseInputFragment fragment) {
        mMoreFragment = fragment;
    }

    /** Kept for group features, which the local IM service does not have. */
    public void setStartActivityListener(onStartActivityListener listener) {
        mStartActivityListener = listener;
    }

    private void toggleMoreInput() {
        if (mMoreGroups.getVisibility() == VISIBLE) {
            mMoreGroups.setVisibility(GONE);
            return;
        }
        hideSoftInput();
        if (mMoreFragment != null && !mMoreFragment.isAdded()) {
            activity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tuikit_input_more_groups, mMoreFragment).commitNowAllowingStateLoss();
        }
        mMoreGroups.setVisibility(VISIBLE);
    }

    private FragmentActivity activity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    /** Asks for the storage permission a photo from the album needs; the callback hears the outcome. */
    public void checkPermissionSendPhoto(int type, PermissionUtils.PermissionCallback callback) {
        new PermissionUtils().requestPermissions(activity(), callback, PermissionUtils.storageCode);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        mTextInput.clearFocus();
    }

    /** The camera is a device; nothing is captured here. */
    public void startCapture() {
    }

    public void showPhotoInstructions() {
        mInstructions.setVisibility(VISIBLE);
    }

    public void hideInstructionsView() {
        mInstructions.setVisibility(GONE);
    }
}
