/*
 * A LengthFilter caps the text at six characters. A TextWatcher reports after every edit, so the
 * listener sees typing, deletions, clear() and any setText in the same way.
 */
package com.hp.torderio.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a fixed-length verification code: tells its listener the text on every change and
 * whether all the digits are in.
 */
public class VerificationView extends AppCompatEditText {

    public interface Listener {
        void onChange(String text, boolean isComplete);
    }

    /**
     * The input filter and the completeness check both use this value, so isComplete is true
     * exactly when the filter's maximum is reached.
     */
    private static final int TEXT_COUNT = 6;

    private Listener listener;

    /**
     * This two-argument constructor is the only one, so the view is created by layout inflation or
     * by passing attributes explicitly.
     */
    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_COUNT)});
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Edits made before setListener is called are reported to no one.
                if (listener != null) {
                    listener.onChange(s.toString(), s.length() == TEXT_COUNT);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        setText("");
    }

    /** With show, takes the focus and raises the keyboard. */
    public void setAutoShowInputBoard(boolean show) {
        // Passing false does nothing; it does not hide a keyboard that is already open.
        if (show) {
            requestFocus();
            // getSystemService can return null, so showSoftInput is only called after the check.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
