/*
 * Defines a themed Dialog that also reports back-key presses to an optional listener, and a
 * Builder that assembles it from a common layout. Callers set a title, message, button texts with
 * click listeners, cancelability and an optional custom view on the Builder, then call create.
 * create inflates the layout, hides each part that was not supplied, and applies one of two window
 * paddings chosen by isWrap. The Builder keeps references to the confirm, cancel and message
 * views, so its text-style setters work only after create. createCustomView skips the common
 * layout and puts any given view into the default window style.
 */
package com.mk.publish.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.componentpublish.R;

import app.resources.StyleIds;

/**
 * 文件描述：带有backListener的弹出提示dialog
 */

public class PopupMsgDialog extends Dialog {

    /**
     * Optional; when null, a back press only gets the default Dialog handling.
     */
    private OnBackListener onBackListener;


    public PopupMsgDialog(Context context) {
        super(context, StyleIds.popupMsgDialog);
    }


    @Override
    public void onBackPressed() {
        // The default handling runs first, so with setCancelable(false) the dialog stays open yet
        // the listener is still notified.
        super.onBackPressed();
        if (onBackListener != null) {
            onBackListener.onBack();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }


    public interface OnBackListener {
        public void onBack();

    }

    /**
     * Builder类负责构建PopupMsgDialog
     */

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * When true, create uses setDialogWarpStyle, with large paddings on all sides and full
         * height, instead of setDialogStyle.
         */
        private boolean isWrap;
        /**
         * Defaults to false, so a dialog built without setCancelable(true) cannot be cancelled
         * with the back key.
         */
        private boolean cancelable;
        private String confirmButtonText;
        private String cancelButtonText;
        /**
         * These three views are assigned by create and kept here for the style setters; they stay
         * null until create runs.
         */
        private TextView confirmBtn;
        private TextView cancelBtn;
        private TextView content;
        private View contentView;
        private OnClickListener confirmButtonClickListener;
        private OnClickListener cancelButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * isWrap can be set only through this constructor; the one-argument form leaves it false.
         */
        public Builder(Context context, boolean isWrap) {
            this.context = context;
            this.isWrap = isWrap;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            // The cast to String holds only for plain-text resources, because getText returns
            // styled text as a non-String CharSequence; the same applies to the other resource-id
            // setters.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }


        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param confirmButtonText
         * @return
         */
        public Builder setConfirmButton(int confirmButtonText, OnClickListener listener) {
            this.confirmButtonText = (String) context.getText(confirmButtonText);
            // The listener is stored together with the text; a null listener leaves the button
            // visible but with no click action.
            this.confirmButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param confirmButtonText
         * @return
         */
        public Builder setConfirmButton(String confirmButtonText, OnClickListener listener) {
            this.confirmButtonText = confirmButtonText;
            this.confirmButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param cancelButtonText
         * @return
         */
        public Builder setCancelButton(int cancelButtonText,
                                       OnClickListener listener) {
            this.cancelButtonText = (String) context.getText(cancelButtonText);
            this.cancelButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param cancelButtonText
         * @return
         */
        public Builder setCancelButton(String cancelButtonText,
                                       OnClickListener listener) {
            this.cancelButtonText = cancelButtonText;
            this.cancelButtonClickListener = listener;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            // The view is added inside the layout_customer container by create, below the title
            // and message.
            this.contentView = v;
            return this;
        }

        /**
         * Create the dialog with the arguments supplied to this builder.
         * It does not show the Dialog.
         */

        public PopupMsgDialog create() {
            // Each create call inflates a fresh layout and replaces the view references held by
            // the Builder, so the style setters affect the most recently created dialog.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final PopupMsgDialog dialog = new PopupMsgDialog(context);
            View layout = inflater.inflate(R.layout.popup_dialog_common, null);

            // The shorter screen side sets the content width. Example: on a 1080x2340 screen the
            // layout is 1080 pixels wide, in portrait and in landscape alike.
            int w = context.getResources().getDisplayMetrics().widthPixels;
            int h = context.getResources().getDisplayMetrics().heightPixels;
            int size = Math.min(w, h);


            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    size, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.gravity = Gravity.CENTER;
            // Attaches the layout centred with that width; setContentView at the end of create
            // installs this same layout again.
            dialog.addContentView(layout, params1);

            // Divider between the two buttons; it is hidden as soon as either button has no text.
            View lineDialogBtn = layout.findViewById(R.id.dialog_btn_line);

            confirmBtn = (TextView) layout.findViewById(R.id.btn_confirm);
            cancelBtn = (TextView) layout.findViewById(R.id.btn_cancel);

            // set the confirm button
            if (!TextUtils.isEmpty(confirmButtonText)) {
                confirmBtn.setText(confirmButtonText);
                if (confirmButtonClickListener != null) {
                    ((View) layout.findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The listener receives the dialog and BUTTON_POSITIVE and must
                            // dismiss the dialog itself if it should close.
                            confirmButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.btn_confirm).setVisibility(
                        View.GONE);
                lineDialogBtn.setVisibility(View.GONE);
            }
            // set the cancel button
            if (!TextUtils.isEmpty(cancelButtonText)) {
                ((TextView) layout.findViewById(R.id.btn_cancel))
                        .setText(cancelButtonText);
                if (cancelButtonClickListener != null) {
                    ((View) layout.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Mirrors the confirm case with BUTTON_NEGATIVE; the dialog also stays
                            // open unless the listener dismisses it.
                            cancelButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                lineDialogBtn.setVisibility(View.GONE);
            }

            // 如果正确和取消按钮都没有则显示确认按钮（正确按钮）
            if (TextUtils.isEmpty(confirmButtonText) && TextUtils.isEmpty(cancelButtonText)) {
                layout.findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // Applied after the buttons are set up, so the value from setCancelable controls
            // back-key cancelling.
            dialog.setCancelable(cancelable);

            // set the content message
            content = (TextView) layout.findViewById(R.id.txt_content);
            // Only null hides the message; an empty string keeps the text view visible and blank.
            // The title check below follows the same rule.
            if (message != null) {
                content.setText(message);
            } else {
                content.setVisibility(View.GONE);
            }

            //  set the title
            if (title != null) {
                ((TextView) layout.findViewById(R.id.txt_title)).setText(title);
            } else {
                layout.findViewById(R.id.txt_title).setVisibility(View.GONE);
            }

            // set the content view
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.layout_customer))
                        .addView(contentView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                layout.findViewById(R.id.layout_customer).setVisibility(
                        View.GONE);
            }

            dialog.setContentView(layout);


            // The style is applied after the content, and it changes only the window padding and
            // size, not the layout.
            if (!isWrap) {
                setDialogStyle(dialog);
            } else {
                setDialogWarpStyle(dialog);
            }

            return dialog;
        }

        /**
         * Builds a PopupMsgDialog around the given view alone. It ignores title, message, buttons,
         * cancelable and isWrap, and always applies the default style.
         */
        public Dialog createCustomView(View view) {

            // instantiate the dialog with the custom Theme

            final Dialog dialog = new PopupMsgDialog(context);


            dialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            dialog.setContentView(view);
            setDialogStyle(dialog);
            return dialog;

        }

        /**
         * Reports the value stored by setCancelable, not the state of any dialog already created.
         */
        public boolean isCancelable() {
            return cancelable;
        }

        /**
         * 设置取消按钮的文字颜色和大小，需在create之后调用
         */
        public void setCancelTextStyle(int cancelBtnTextColor, float cancelBtnTextSize) {

            // The first argument is a color resource id resolved through the context's resources,
            // and setTextSize(float) reads the size in scaled pixels.
            cancelBtn.setTextColor(context.getResources()
                    .getColor(cancelBtnTextColor));
            cancelBtn.setTextSize(cancelBtnTextSize);

        }

        /**
         * 设置确认按钮的文字颜色和大小，需在create之后调用
         */
        public void setConfirmTextStyle(int confirmBtnTextColor, float confirmBtnTextSize) {

            confirmBtn.setTextColor(context.getResources()
                    .getColor(confirmBtnTextColor));
            this.confirmBtn.setTextSize(confirmBtnTextSize);

        }

        public void setMessageTextStyle(int messageTextColor, float messageTextSize) {

            // content is assigned only in create; the color argument is a resource id and the size
            // is in scaled pixels, as in the button setters.
            content.setTextColor(context.getResources().getColor(messageTextColor));
            content.setTextSize(messageTextSize);

        }

        /**
         * 设置对话框内容文字的布局方式
         *
         * @param gravity
         */
        public void setContentGravity(int gravity) {
            // Gravity constants such as Gravity.CENTER apply only to the message text view.
            content.setGravity(gravity);
        }

        /**
         * Pads the window decor by one ninth of the display width on the left and right and gives
         * the window full width with wrap-content height. Example: a 1080-pixel-wide display gets
         * 120 pixels on each side, leaving 840 for content.
         */
        public void setDialogStyle(Dialog dialog) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            Window dialogWindow = dialog.getWindow();

            dialogWindow.getDecorView().setPadding(windowManager.getDefaultDisplay().getWidth() / 9, 0, windowManager.getDefaultDisplay().getWidth() / 9, 0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        /**
         * Pads left and right by a quarter of the display width and top and bottom by a seventh of
         * it, with the window filling the screen. Example: 1080 pixels wide gives 270 on each side
         * and 154 (integer 1080/7) above and below, leaving 540 pixels of width.
         */
        public void setDialogWarpStyle(Dialog dialog) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            Window dialogWindow = dialog.getWindow();

            dialogWindow.getDecorView().setPadding(windowManager.getDefaultDisplay().getWidth() / 4, windowManager.getDefaultDisplay().getWidth() / 7, windowManager.getDefaultDisplay().getWidth() / 4, windowManager.getDefaultDisplay().getWidth() / 7);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }


}
