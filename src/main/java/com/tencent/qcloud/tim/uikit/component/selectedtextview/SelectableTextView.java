/*
 * A TextView that finds phone-number-like digit runs in its text and makes each one an underlined
 * clickable InternalPhoneSpan. When single select is on, setText rebuilds mSpannableString and its
 * spans, and onTouchEvent hit-tests against that string. A press on a span selects it, a release
 * within 500 ms fires it, and a move at 500 ms or later fires the long-click listener once. A span
 * click passes its number to OnSelectClickListener unless that number is lastWord, the one
 * currently highlighted. setSelectedSpan and clearSpan add color spans over the current selection
 * and then call setText again.
 */
package com.tencent.qcloud.tim.uikit.component.selectedtextview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.InternalPhoneSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resources.StringIds;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SelectableTextView extends AppCompatTextView {
    //是否允许单选
    private boolean isEnableSingleSelect = true;
    //是否允许多选
    private boolean isEnableMultSelect = false;
    //选中字体前景色
    private int mSelectTextFrontColor = Color.WHITE;
    //选中字体背景色
    private int mSelectTextBackColor = Color.BLACK;
    //初始字体前景色
    private int mInitTextFrontColor = R.color.color_0070F5;
    //初始字体背景色
    private int mInitTextBackColor = R.color.white;

    private SpannableString mSpannableString;//存储spannable，用于选中取消

    // Last text given to setText with single select on, with null stored as an empty string.
    private CharSequence mText;
    private BufferType mBufferType;

    // The color pair currently attached to mSpannableString; both stay null until setSelectedSpan
    // runs.
    private BackgroundColorSpan mSelectedBackSpan;
    private ForegroundColorSpan mSelectedForeSpan;

    private OnSelectClickListener mOnSelectClickListener;

    private OnLongClickListener onLongClickListener;

    // The number highlighted by setSelectedSpan, or null when none is.
    private String lastWord = null;

    public SelectableTextView(Context context) {
        this(context, null);
    }

    public SelectableTextView(Context context, AttributeSet set) {
        super(context, set);
    }

    // 获取cliableSpan
    private ClickableSpan getClickableSpan(final String phone) {
        return new InternalPhoneSpan(phone) {
            @Override
            public void onClick(View view) {
                // isTrimEmpty also covers a null lastWord, so with nothing highlighted every click
                // is forwarded.
                if(StringUtils.isTrimEmpty(lastWord) || !lastWord.equals(phone)){
                    if (mOnSelectClickListener != null) {
                        mOnSelectClickListener.onClick(phone);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置链接颜色并显示下划线
                ds.setColor(Color.parseColor("#0070F5"));
                ds.setUnderlineText(true);
            }
        };
    }

    // Uses the same coordinate mapping as AutoLinkMovementMethod and returns the phone spans at
    // the character under the touch.
    private InternalPhoneSpan[] getSpannable(MotionEvent event){
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();

        x += getScrollX();
        y += getScrollY();

        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Reads from mSpannableString, which is only built when setText runs with single select on;
        // otherwise there are no spans to report.
        if (mSpannableString == null) {
            return new InternalPhoneSpan[0];
        }
        InternalPhoneSpan[] links = mSpannableString.getSpans(off, off, InternalPhoneSpan.class);
        return links;
    }

    // Finds each number from splitWord in mText, in order, and searches from the end of the
    // previous match so repeats get their own positions. For "a 1234567 b 1234567" the first key
    // gives start 2 and end 9, and the second search begins at 9 and gives 12 to 19.
    private List<KeyInfo> getWordInfo() {
        List<String> words = splitWord();
        List<KeyInfo> resultWord = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < words.size(); i++) {
            String key = words.get(i);
            // Each key was matched in mText, so it is found at or after start.
            start = mText.toString().indexOf(key, start);

            int end = start + key.length();
            KeyInfo word = new KeyInfo();
            word.setStart(start);
            word.setEnd(end);
            resultWord.add(word);
            start = end;
        }
        return resultWord;
    }

    // Posts the delayed clearSpan that follows setSelectedSpan.
    private Handler handler = new Handler();

    // Toggles a highlight over the current selection. The old pair is removed, and if key equals
    // lastWord a default-colored pair is attached and lastWord is cleared; otherwise the selected
    // colors are used and key is recorded.
    private void setSelectedSpan(String key) {
        //首先要移除spansBack和spansFore两个span
        if (mSelectedBackSpan != null && mSelectedForeSpan != null) {
            mSpannableString.removeSpan(mSelectedBackSpan);
            mSpannableString.removeSpan(mSelectedForeSpan);
            if(StringUtils.isTrimEmpty(lastWord)){
                mSelectedBackSpan = new BackgroundColorSpan(mSelectTextBackColor);
                mSelectedForeSpan = new ForegroundColorSpan(mSelectTextFrontColor);
                lastWord = key;
            } else {
                if(lastWord.equals(key)){
                    mSelectedBackSpan = new BackgroundColorSpan(getContext().getResources().getColor(R.color.white));
                    mSelectedForeSpan = new ForegroundColorSpan(getContext().getResources().getColor(StringIds.defaultTextColor));
                    lastWord = null;
                }else{
                    mSelectedBackSpan = new BackgroundColorSpan(mSelectTextBackColor);
                    mSelectedForeSpan = new ForegroundColorSpan(mSelectTextFrontColor);
                    lastWord = key;
                }
            }
        } else {
            mSelectedBackSpan = new BackgroundColorSpan(mSelectTextBackColor);
            mSelectedForeSpan = new ForegroundColorSpan(mSelectTextFrontColor);
            lastWord = key;
        }
        // getSelectionStart and getSelectionEnd return -1 when nothing is selected, and setSpan
        // rejects that range; the catch lets the text still be re-set.
        try {
            mSpannableString.setSpan(mSelectedBackSpan, getSelectionStart(), getSelectionEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(mSelectedForeSpan, getSelectionStart(), getSelectionEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This goes through the overridden setText, which rebuilds mSpannableString when single
        // select is on.
        setText(mSpannableString, mBufferType);
        // The highlight lasts only about 100 ms, because clearSpan then swaps in the default
        // colors.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearSpan();
            }
        }, 100);
    }

    // The alternatives are tried in order at each position. "12345678" matches the plain 7 to 18
    // digit form, and "010-12345678" matches the 3 or 4 digit prefix form. "123-456-789" fails the
    // first three forms and matches the last one, with two dashed groups and a final group.
    private List<String> splitWord() {
        if(TextUtils.isEmpty(mText.toString())){
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        Pattern r = Pattern.compile("\\d{7,18}|\\d{3,4}-\\d{7,18}|\\d{5,6}-\\d{3,6}|(\\d{3,6}-){2,3}\\d{3,6}");
        Matcher m = r.matcher(mText);
        while (m.find()){
            list.add(m.group(0));
        }
        return list;
    }

    // Runs only while a pair is attached. Afterwards the fields still hold the default pair, so
    // the next setSelectedSpan takes its first branch with lastWord null and applies the selected
    // colors.
    public void clearSpan() {
        if (mSelectedBackSpan != null && mSelectedForeSpan != null) {
            mSpannableString.removeSpan(mSelectedBackSpan);
            mSpannableString.removeSpan(mSelectedForeSpan);
            mSelectedBackSpan = new BackgroundColorSpan(getContext().getResources().getColor(R.color.white));
            mSelectedForeSpan = new ForegroundColorSpan(getContext().getResources().getColor(StringIds.defaultTextColor));
            try {
                mSpannableString.setSpan(mSelectedBackSpan, getSelectionStart(), getSelectionEnd(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpannableString.setSpan(mSelectedForeSpan, getSelectionStart(), getSelectionEnd(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lastWord = null;
            setText(mSpannableString, mBufferType);
        }
    }

    // Removes the current pair without putting anything in its place; the fields keep their
    // references.
    public void dismissSelected() {
       if (mSpannableString == null) {
           return;
       }
       mSpannableString.removeSpan(mSelectedBackSpan);
       mSpannableString.removeSpan(mSelectedForeSpan);
       setText(mSpannableString, mBufferType);
    }

    // Press time of the current gesture, and whether the long click has already fired during it.
    long downtime = 0;
    boolean clicked = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Spans are looked up for every action, including moves.
        InternalPhoneSpan[] links = getSpannable(event);
        if(action == MotionEvent.ACTION_DOWN){
            downtime = System.currentTimeMillis();
            clicked = false;
            if (links.length != 0) {
                // Returning true claims the gesture, so the later move and up events come to this
                // view.
                Selection.setSelection(mSpannableString,
                        mSpannableString.getSpanStart(links[0]),
                        mSpannableString.getSpanEnd(links[0]));

                return true;
            }
        }else if(action == MotionEvent.ACTION_UP){
            clicked = false;
            long now = System.currentTimeMillis();
            // The release counts as a tap only under 500 ms: a press at 1000 and a release at 1400
            // fire the span, while a release at 1600 falls through to super.
            if((now-downtime) < 500){
                if (links.length != 0) {
                    links[0].onClick(this);
                    return true;
                }else{
                    return super.onTouchEvent(event);
                }
            }
        }else if(action == MotionEvent.ACTION_MOVE){
            long now = System.currentTimeMillis();
            // A long press is only noticed when a move event arrives 500 ms or more after the
            // press; clicked limits it to one call per gesture.
            if((now-downtime) >= 500){
                if(onLongClickListener != null && !clicked){
                    clicked = true;
                    onLongClickListener.onLongClick(this);
                }
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    @SuppressLint("NewApi")
    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Removes any highlight before a custom action mode is set.
        dismissSelected();
        super.setCustomSelectionActionModeCallback(actionModeCallback);
    }

    public void setEnableMultSelect(boolean enableMultSelect) {
        this.isEnableMultSelect = enableMultSelect;
    }

    public void setEnableSingleSelect(boolean enableSingleSelect) {
        this.isEnableSingleSelect = enableSingleSelect;
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener onLongClickListener) {
        // The listener is kept here and not passed to super, so only onTouchEvent's move branch
        // calls it.
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        mOnSelectClickListener = onSelectClickListener;
    }

    public void setSelectTextBackColor(int selectTextBackColor) {
        mSelectTextBackColor = selectTextBackColor;
    }

    public void setSelectTextBackColorRes(int selectTextBackColorRes) {
        mSelectTextBackColor = getContext().getResources().getColor(selectTextBackColorRes);
    }

    public void setSelectTextFrontColor(int selectTextFrontColor) {
        mSelectTextFrontColor = selectTextFrontColor;
    }

    public void setSelectTextFrontColorRes(int selectTextFrontColorRes) {
        mSelectTextFrontColor = getContext().getResources().getColor(selectTextFrontColorRes);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Shows the text at once, so it still appears when single select is off.
        super.setText(text, type);
        //设置单选内容
        if (isEnableSingleSelect) {
            mText = text == null ? "" : text;
            mSpannableString = new SpannableString(mText);
            mBufferType = type;
            List<KeyInfo> resultWord = getWordInfo();
            for (int i = 0; i < resultWord.size(); i++) {
                KeyInfo word = resultWord.get(i);
                // With null text mText is empty and the list is empty, so the subSequence on text
                // is never reached.
                String key = text.subSequence(word.getStart(), word.getEnd()).toString();
                mSpannableString.setSpan(getClickableSpan(key), word.getStart(), word.getEnd(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Replaces the plain text with the version that carries the clickable spans.
            super.setText(mSpannableString, mBufferType);
        }
        //设置多选内容
        if (isEnableMultSelect) {
            setTextIsSelectable(true);
        }
    }
}
