/*
 * Wraps an inflated input row in a RelativeLayout that limits text to maxNumber characters, shows
 * how many are left, and colours the complete button by whether any text is entered. The
 * constructors read maxNumber before calling initView, and that order matters because initView
 * sizes both the length filter and the counter from it. Enter presses and key-less editor actions
 * are swallowed, and the no-line-break toast shows at most once per second. Callers use the two
 * getters to attach their own submit and input handlers.
 */
package com.mk.live.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mk.live.R;

/**
 * 可以限制输入字数的输入框布局
 */
public class EditWithMaxNumber extends RelativeLayout {
    /**
     * Character limit taken from the max_number attribute; it must be set before initView runs.
     */
    private int maxNumber;
    private EditText edt_input;
    private Button btn_complete;
    private TextView tv_left_number;
    /**
     * Time in milliseconds of the last no-line-break toast; starting at 0 means the first Enter
     * always shows the toast.
     */
    private long showToastTime = 0l;

    public EditWithMaxNumber(Context context) {
        super(context);
        initView(context);
    }

    /**
     * This constructor and the three-argument one read max_number; the one-argument constructor
     * leaves maxNumber at 0, so the length filter then blocks all input.
     */
    public EditWithMaxNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxNumber);
        maxNumber = typedArray.getInt(R.styleable.MaxNumber_max_number, 0);
        typedArray.recycle();
        initView(context);
    }

    /**
     * Reads max_number with the given default style and inflates the child views.
     */
    public EditWithMaxNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxNumber, defStyle, 0);
        maxNumber = typedArray.getInt(R.styleable.MaxNumber_max_number, 0);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout params given to addView below decide its size.
        View view = inflater.inflate(R.layout.rel_input, null);
        btn_complete = (Button) view.findViewById(R.id.btn_complete);
        edt_input = (EditText) view.findViewById(R.id.edt_input);
        tv_left_number = (TextView) view.findViewById(R.id.tv_left_number);
        // The counter starts at the full allowance, for example 20 when maxNumber is 20.
        tv_left_number.setText(maxNumber + "");
        // LengthFilter cuts typed or pasted text at maxNumber characters.
        edt_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumber)});
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        edt_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions that arrive without a key event are consumed, so they do nothing
                // and show no toast.
                if (null == event) {
                    return true;
                }
                // The gap of 1000 ms throttles the toast: a second Enter within one second is
                // still swallowed but shows nothing.
                if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && System.currentTimeMillis() - showToastTime > 1000) {
                    Toast.makeText(getContext(), "不支持换行", Toast.LENGTH_SHORT).show();
                    showToastTime = System.currentTimeMillis();
                }
                // Returning true for Enter consumes it; any other key goes back to the default
                // handling.
                return KeyEvent.KEYCODE_ENTER == event.getKeyCode();
            }
        });

        edt_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // The button turns to the theme red once there is at least one character and goes
                // back to the dark-background text colour when the field is cleared.
                if (!TextUtils.isEmpty(content)) {
                    btn_complete.setTextColor(getResources().getColor(R.color.theme_red));
                } else {
                    btn_complete.setTextColor(getResources().getColor(R.color.text_black_darkbg));
                }
                int currNumber = content.length();
                // For example, maxNumber 20 with 7 characters leaves 13; the clamp below keeps the
                // counter from ever showing a negative number.
                int leftNumber = maxNumber - currNumber;
                if (leftNumber < 0) {
                    leftNumber = 0;
                }
                tv_left_number.setText(leftNumber + "");

            }
        });
        // Consume clicks so they do not pass through to views underneath
        findViewById(R.id.tv_number).setOnClickListener(v -> {
        });
        findViewById(R.id.rel_blank).setOnClickListener(v -> {

        });

    }

    /**
     * Returns the complete Button, where callers attach their submit action.
     */
    public Button getCompelteTextView() {
        return btn_complete;
    }

    public EditText getInputEdit() {
        return edt_input;
    }

}
