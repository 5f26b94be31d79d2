/*
 * Composite avatar widget that inflates a layout holding a circular image and a VIP badge and adds
 * it as its child. When inflated from XML, it reads customer id, username, VIP flag, clickability
 * and border width and color, then pushes the border values into the circular image. Images come
 * from a resource id, a URL loaded straight through Glide, or a URL loaded through GlideUtil at a
 * given size with a default-avatar fallback. The customer-id setters store the id and return early
 * when it is empty, before any profile or VIP work. Clicks go to the inner image view, so any
 * listener set from outside replaces the internal one.
 */
package com.hp.torderio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.utils.AppNavigator;
import com.hp.torderio.utils.GlideUtil;
import com.hp.torderio.utils.StringUtils2;

import java.io.File;

import app.resources.LayoutIds;
import app.resources.RawIds;
import app.resources.StyleableIds;
import app.resources.ViewIds;

public class AvatarView extends LinearLayout {

    private final static int DEFAULT_BORDER_COLOR = Color.BLACK;
    private final static int DEFAULT_BORDER_WIDTH = 0;
    private AppNavigator mAppNavigator;
    private RelativeLayout mRootView;
    private CircleImageView mImgAvatar;
    private ImageView mImgVip;
    private String mImgURL;
    /**
     * Filled from the XML attribute or a setCustomerID overload; the internal click listener
     * checks it is non-empty.
     */
    private String mCustomerID;
    private String mUsername;
    private boolean mShowVIP = true;
    private Context mContext;
    /**
     * Toggled by the setClickable override below, which records only this flag and does not call
     * super, so the View's own clickable state is left as is.
     */
    private boolean mClickable = true;
    private int mBorderColor = DEFAULT_BORDER_COLOR;
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;

    public AvatarView(Context context) {
        this(context, null);

    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the XML root's layout_* attributes are dropped, and
        // addView gives the root default LinearLayout params instead.
        View view = inflater.inflate(LayoutIds.avatarView, null);

        mRootView = view.findViewById(ViewIds.avatarRoot);
        mImgAvatar = view.findViewById(ViewIds.avatarImage);
        mImgVip = view.findViewById(ViewIds.avatarVip);

        addView(view);

        // Attributes are read only for XML inflation; the one-argument constructor keeps the field
        // defaults: VIP shown, clickable, black border and zero border width.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.AvatarView, defStyleAttr, 0);
            mCustomerID = typedArray.getString(StyleableIds.AvatarView_customerId);
            mUsername = typedArray.getString(StyleableIds.AvatarView_username);
            mShowVIP = typedArray.getBoolean(StyleableIds.AvatarView_showVip, true);
            mClickable = typedArray.getBoolean(StyleableIds.AvatarView_clickable, true);
            mBorderWidth = typedArray.getDimensionPixelSize(StyleableIds.AvatarView_borderWidth, DEFAULT_BORDER_WIDTH);
            mBorderColor = typedArray.getColor(StyleableIds.AvatarView_borderColor, DEFAULT_BORDER_COLOR);
            setBorderWidth(mBorderWidth);
            setBorderColor(mBorderColor);
            // Goes through the one-argument overload, which passes the "70x70" size on to the
            // two-argument setCustomerID.
            setCustomerID(mCustomerID);
        }
        // Acts only while mClickable is true and a customer id is set; a later setOnClickListener
        // call targets this same image view and replaces this listener.
        mImgAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickable) {
                    if (!TextUtils.isEmpty(mCustomerID)) {

                    }
                }
            }
        });
    }

    public void setShowVIP(boolean hasVIP) {
        if (TextUtils.isEmpty(mCustomerID)) {
            return;
        }
    }

    public void setAvatarSize(int size) {
        // The cast works only if avatarRoot is the inflated root added directly to this
        // LinearLayout. For example, size 120 makes both the root and the image 120x120 px.
        LayoutParams rootParam = (LayoutParams) mRootView.getLayoutParams();
        rootParam.width = size;
        rootParam.height = size;
        mRootView.setLayoutParams(rootParam);

        RelativeLayout.LayoutParams imgParam = (RelativeLayout.LayoutParams) mImgAvatar.getLayoutParams();
        imgParam.width = size;
        imgParam.height = size;
        mImgAvatar.setLayoutParams(imgParam);
    }

    public void loadDefaultImage(int resID) {
        mImgAvatar.setImageResource(resID);
    }

    public void loadDefaultImage(String url) {
    }

    public void setAvatarUrl(String url) {
        // An empty URL returns early and leaves the current image in place.
        if(StringUtils2.isEmpty(url)){
            return;
        }
        Glide.with(mContext).load(url).into(mImgAvatar);
    }

    public void setCustomerID(String customerID) {
        setCustomerID(customerID, "70x70");
    }

    public void setBorderColor(int color) {
        mImgAvatar.setBorderColor(color);
    }

    public void setBorderWidth(int borderWidth) {
        mImgAvatar.setBorderWidth(borderWidth);
    }


    public void setCustomerID(String customerID, String size, int index) {
        mCustomerID = customerID;
        if (TextUtils.isEmpty(mCustomerID)) {
            return;
        }
        // With no cached profile, the method returns before the VIP flag is reapplied.
        ProfileBean profile = ProfileBean.getProfile();
        if (profile == null) {
            return;
        }
        if (!mCustomerID.equals(profile.contact_id)) {
        }
        setShowVIP(mShowVIP);
    }

    public void updateMyAvatar(File file){
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mImgAvatar.setOnClickListener(l);
    }

    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public void setCustomerID(String customerID, String size) {
        mCustomerID = customerID;
        if (TextUtils.isEmpty(mCustomerID)) {
            return;
        }
        setShowVIP(mShowVIP);
    }

    /**
     * The URL is stored first. An empty URL shows the bundled default avatar; otherwise GlideUtil
     * loads it at width x height and uses the same default as its fallback image.
     */
    public void setUrl(String url,int width, int height){
        mImgURL=url;
        if(TextUtils.isEmpty(url)){
            mImgAvatar.setImageResource(RawIds.defaultAvatar);
        }else{
            GlideUtil.loadImageWithSize(mContext,mImgAvatar,mImgURL,width,height,RawIds.defaultAvatar,false);
        }
    }

}
