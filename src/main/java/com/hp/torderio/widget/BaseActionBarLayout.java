/*
 * Title bar container that inflates its layout into itself and pushes the bar down by the status
 * bar height. Title setters show the pageTitle text, with a left icon or without one. Each left
 * and right button setter passes a slot id to setButton. setButton either hides and resets that
 * slot or shows it with an optional left drawable, text, color resource and listener. Every
 * constructor calls init, and each setter checks that flTitle is non-null before it touches views.
 */
package com.hp.torderio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.hp.torderio.utils.ScreenUtils2;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

public class BaseActionBarLayout extends FrameLayout {
    /**
     * Assigned in init; the public setters check it is non-null as a sign that the layout was
     * inflated.
     */
    RelativeLayout flTitle;

    public BaseActionBarLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated views become children of this FrameLayout, and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(LayoutIds.baseActionBar, this, true);

        flTitle = (RelativeLayout) findViewById(ViewIds.titleBar);
        // The cast requires titleBar's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flTitle.getLayoutParams();
        // The top margin equals the status bar height in px; for a 63 px status bar, the bar
        // starts 63 px down.
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight();
        flTitle.setLayoutParams(layoutParams);
    }

    public void setActionBarBackground(int res) {
        if (flTitle != null) {
            RelativeLayout flTitle = (RelativeLayout) findViewById(ViewIds.titleBar);
            flTitle.setBackgroundResource(res);
        }
    }

    public void setPageTitle(int id) {
        if (flTitle != null) {
            TextView textView = (TextView) findViewById(ViewIds.pageTitle);
            textView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            // Clears any icon left by setPageTitle(String, Drawable), so a plain title shows no
            // leading image.
            textView.setCompoundDrawables(null, null, null, null);
            textView.setText(id);
        }
    }

    public void setPageTitle(String title) {
        if (flTitle != null) {
            TextView textView = (TextView) findViewById(ViewIds.pageTitle);
            textView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setCompoundDrawables(null, null, null, null);
            textView.setText(title);
        }
    }

    public void setPageTitle(String title, int textColor) {
        if (flTitle != null) {
            TextView textView = (TextView) findViewById(ViewIds.pageTitle);
            textView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            // Here textColor is a color value applied directly, unlike the button setters, which
            // take a color resource id.
            textView.setTextColor(textColor);
            textView.setCompoundDrawables(null, null, null, null);
            textView.setText(title);
        }
    }

    public void setPageTitle(String title, Drawable div) {
        if (flTitle != null) {
            TextView textView = (TextView) findViewById(ViewIds.pageTitle);
            textView.setVisibility(View.VISIBLE);
            // A null drawable still makes the title visible, but it leaves the icon and the text
            // unchanged.
            if (div != null) {
                textView.setVisibility(View.VISIBLE);
                // setCompoundDrawables uses the drawable's current bounds, so they are set first
                // to its minimum width and height; without this an unbounded drawable may not
                // show.
                div.setBounds(0, 0, div.getMinimumWidth(), div.getMinimumHeight());
                textView.setCompoundDrawables(div, null, null, null);
                textView.setText(title);
            }
        }
    }


    public void setLeftButton1(Drawable div, String title, OnClickListener onClickListener) {
        // Passes StringIds.buttonTextColor as the text color; setButton resolves it with
        // getResources().getColor, so it must name a color resource.
        setButton(ViewIds.leftButton1, div, title, StringIds.buttonTextColor, onClickListener);
    }

    public void setLeftButton2(Drawable div, String title, OnClickListener onClickListener) {
        setButton(ViewIds.leftButton2, div, title, StringIds.buttonTextColor, onClickListener);
    }

    public void setRightButton1(Drawable div, String title, OnClickListener onClickListener) {
        setButton(ViewIds.rightButton1, div, title, StringIds.buttonTextColor, onClickListener);
    }

    /**
     * textColor must be a color resource id, because setButton resolves it through
     * getResources().getColor.
     */
    public void setRightButton1(Drawable div, String title, int textColor, OnClickListener onClickListener) {
        setButton(ViewIds.rightButton1, div, title, textColor, onClickListener);
    }

    public void setRightButton2(Drawable div, String title, OnClickListener onClickListener) {
        setButton(ViewIds.rightButton2, div, title, StringIds.buttonTextColor, onClickListener);
    }

    public void setRightButton2(Drawable div, String title, int textColor, OnClickListener onClickListener) {
        setButton(ViewIds.rightButton2, div, title, textColor, onClickListener);
    }

    public void setButton(int viewId, Drawable div, String title, int textColor, OnClickListener onClickListener) {
        if (flTitle == null) {
            return;
        }
        // If viewId is not in the inflated layout, the method returns without any change.
        TextView textView = (TextView) findViewById(viewId);
        if (textView == null) {
            return;
        }
        // All three empty means the slot is hidden: icon, text and listener are cleared and the
        // view goes GONE. For example, setRightButton1(null, "", null) hides rightButton1.
        if ((div == null) & TextUtils.isEmpty(title) & (onClickListener == null)) {
            textView.setCompoundDrawables(null, null, null, null);
            textView.setText("");
            textView.setTextColor(getResources().getColor(textColor));
            textView.setOnClickListener(null);
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            if (div != null) {
                div.setBounds(0, 0, div.getMinimumWidth(), div.getMinimumHeight());
                textView.setCompoundDrawables(div, null, null, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            } else {
                textView.setText("");
            }
            textView.setTextColor(getResources().getColor(textColor));
            // A null listener while an icon or title is shown keeps any listener set earlier on
            // that slot.
            if (onClickListener != null) {
                textView.setOnClickListener(onClickListener);
            }
        }
    }

    public BaseActionBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseActionBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseActionBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
