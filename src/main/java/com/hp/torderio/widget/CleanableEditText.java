/*
 * EditText that uses the right compound drawable from XML as a clear button. The button shows only
 * while the field has focus and holds text, and a tap within its horizontal band empties the
 * field. When the phoneOrId attribute and the public isTel flag are both true, each edit regroups
 * the input as 3-4-rest with dashes. Every text change also goes to an optional
 * OnTextChangeListener. A diagonal shake animation can be attached for feedback.
 */
package com.hp.torderio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.hp.torderio.utils.StringUtils2;

import app.resources.StyleableIds;

/**
 * 公共EditText
 *
 */
public class CleanableEditText extends AppCompatEditText {
    private Drawable mRightDrawable;
    private boolean isHasFocus;
    private boolean isPhoneOrId = false;
    /**
     * Side length in px of the clear icon's square bounds; read as a plain int attribute, default
     * 35.
     */
    private int imgWidth = 35;
    /**
     * Public with no setter; formatting runs only when both this and isPhoneOrId are true.
     */
    public boolean isTel = false;
    private String addString = "-";
    /**
     * Guards against re-entry. The setText inside onTextChanged fires onTextChanged again; this
     * flag makes that nested call reset itself and return, so each edit is formatted once.
     */
    private boolean isRun = false;

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, StyleableIds.CleanableEditText);
        // Read only by the XML constructors; the one-argument constructor keeps the defaults.
        isPhoneOrId = typedArray.getBoolean(StyleableIds.CleanableEditText_phoneOrId, false);
        imgWidth = typedArray.getInt(StyleableIds.CleanableEditText_imgWidth, 35);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, StyleableIds.CleanableEditText);
        isPhoneOrId = typedArray.getBoolean(StyleableIds.CleanableEditText_phoneOrId, false);
        imgWidth = typedArray.getInt(StyleableIds.CleanableEditText_imgWidth, 35);
        init();
    }

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Captured once at init. If no right drawable is set in XML, no clear icon is shown.
        mRightDrawable = getCompoundDrawables()[2];
        setOnFocusChangeListener(new FocusChangeListenerImpl());
        addTextChangedListener(new TextWatcherImpl());
        // The clear icon starts hidden until focus and text arrive.
        setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit band runs from width minus total right padding (drawable, drawable padding
            // and padding) to width minus plain padding. With width 500, padding 10 and a 35 px
            // icon, taps with 455 < x < 490 clear the field. While the icon is hidden the two
            // paddings are equal, so the band is empty.
            if (getWidth() - getTotalPaddingRight() < event.getX()
                    && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        // The event still goes to super, so normal cursor and focus handling runs after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 显示或者隐藏按钮
     */
    public void setClearDrawableVisible(boolean isVisible) {
        Drawable mRight;
        // All three must hold: a visible request, a drawable captured at init, and non-empty text.
        if (isVisible && mRightDrawable != null && StringUtils2.isNotEmpty(getText().toString())) {
            mRight = mRightDrawable;
            mRight.setBounds(0, 0,imgWidth, imgWidth);
        } else {
            mRight = null;
        }
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mRight,
                getCompoundDrawables()[3]);
    }

    /**
     * 文本框焦点改变监听事件触发
     */
    private class FocusChangeListenerImpl implements OnFocusChangeListener {
        public void onFocusChange(View v, boolean hasFocus) {
            isHasFocus = hasFocus;
            if (isHasFocus) {
                boolean isVisible = getText().toString().length() >= 1;
                setClearDrawableVisible(isVisible);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }

    /**
     * 文本框输入内容监听事件触发
     */
    private class TextWatcherImpl implements TextWatcher {
        /**
         * Also fires for the setText("") from a clear tap, so the listener then receives "".
         */
        public void afterTextChanged(Editable s) {
            boolean isVisible = getText().toString().length() >= 1;
            setClearDrawableVisible(isVisible);
            if (mTextChangeListener != null) {
                mTextChangeListener.onTextChange(getText().toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            if (isPhoneOrId) {
                if (isRun) {
                    isRun = false;
                    return;
                }
                isRun = true;
                if (isTel) {
                    String content = s.toString();
                    String newContent = "";
                    // Strips the literal "-" before regrouping, so input that was already
                    // formatted is not doubled up with dashes.
                    String element = content.replace("-", "");
                    int offset = 0;
                    // group as 3-4-rest, separated by addString
                    if (3 < element.length()) {
                        newContent = element.substring(0, 3) + addString;
                        offset = 3;
                    }
                    // Worked example: "13812345678" gives "138-", then 7 < 11 gives "138-1234-",
                    // then "5678" is appended, for "138-1234-5678". "1381" gives "138-1", and
                    // "138" gets no dash.
                    int next = offset + 4;
                    if (next < element.length()) {
                        newContent = newContent + element.substring(offset, next) + addString;
                        offset = next;
                    }
                    newContent = newContent + element.substring(offset, element.length());
                    setText(newContent);
                    // setText moves the caret, so it is put back at the end of the new text.
                    setSelection(getText().length());
                }
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String str);
    }

    private OnTextChangeListener mTextChangeListener;

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.mTextChangeListener = listener;
    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    public Animation shakeAnimation(int counts) {
        // Moves 0 to 10 px along both x and y. CycleInterpolator repeats this counts times within
        // 1000 ms, so 5 gives five 200 ms swings.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
