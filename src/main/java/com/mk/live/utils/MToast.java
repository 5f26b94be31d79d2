/*
 * Shows a toast whose custom view holds an optional title and a content line. setView(gravity,
 * content...) builds that view, places it with the given gravity and shows it at once, so callers
 * do not call show() themselves.
 */
package com.mk.live.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mk.live.R;

public class MToast extends Toast {
    Context ctx;

    public MToast(Context context) {
        super(context);
        ctx = context;
    }

    /**
     * With one string, the title is hidden and the string fills the content. With two, they fill
     * the title and then the content. With none, or three or more, both texts stay as the layout
     * defines them, but the toast still shows.
     */
    public void setView(int gravity, String... content) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.view_toast, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);

        if (null != content) {
            if (content.length == 1) {
                tv_title.setVisibility(View.GONE);
                tv_content.setText(content[0]);
            } else if (content.length == 2) {
                tv_title.setText(content[0]);
                tv_content.setText(content[1]);
            }
        }
        setView(view);
        setGravity(gravity, 0, 0);
        show();
    }

}
