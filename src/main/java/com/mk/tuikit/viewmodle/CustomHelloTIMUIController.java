/*
 * Draws the body of custom chat messages according to the parsed message type. onDraw sends
 * link_formula to recipeView, link_product to productView and block_and_history_cleared to
 * blockAndHistoryCleared. A null message or any other type gets a plain placeholder text. The
 * product and recipe cards store a detail route on the card view under the R.id.product_title tag
 * key, and the shared static clickListener reads that tag back to navigate. Route templates come
 * from the app properties, or from the debug endpoint when debug mode is on.
 */
package com.mk.tuikit.viewmodle;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hp.torderio.BaseApplication;
import com.hp.torderio.AppConfig;
import com.hp.torderio.utils.GlideUtil;
import com.mk.tuikit.R;
import com.mk.tuikit.model.CustomHelloMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Objects;

/**
 * 自定义消息的界面绘制
 */
public class CustomHelloTIMUIController {
    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    /**
     * One listener serves every card. R.id.product_title is used here only as a tag key, and a
     * card that never received a tag does nothing when tapped.
     */
    public static View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String url = (String) view.getTag(R.id.product_title);
            if (url != null) {
                BaseApplication.getInstance().navigateTo(url);
            }
        }
    };

    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage CustomHelloMessage, MessageInfo messageInfo) {

        // TextUtils.equals treats a null type as no match, so a message without a type falls
        // through to the placeholder branch.
        if (CustomHelloMessage != null && TextUtils.equals(CustomHelloMessage.getType(), "link_formula")) {
            recipeView(parent, CustomHelloMessage, messageInfo);
        } else if (CustomHelloMessage != null && TextUtils.equals(CustomHelloMessage.getType(), "link_product")) {
            productView(parent, CustomHelloMessage, messageInfo);
        } else if (CustomHelloMessage != null && TextUtils.equals(CustomHelloMessage.getType(), "block_and_history_cleared")) {
            blockAndHistoryCleared(parent, CustomHelloMessage, messageInfo);
        } else {
            // This branch inflates with the application context, while the card views use the
            // current activity.
            View customView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.custom_message_layout, null, false);
            parent.addMessageContentView(customView);

            TextView textView = customView.findViewById(R.id.test_custom_message_tv);

            if (CustomHelloMessage == null) {
                textView.setText("不支持的自定义消息");
                return;
            }

            textView.setText("不支持的自定义消息");

        }
    }

    /**
     * Unlike the cards, this view goes through addMessageItemView. Its layout params are then
     * widened to match the parent, and postInvalidate asks for a redraw so the new width can take
     * effect.
     */
    public static void blockAndHistoryCleared(ICustomMessageViewGroup parent, CustomHelloMessage customHelloMessage, MessageInfo messageInfo) {
        View customView = LayoutInflater.from(BaseApplication.getInstance().getCurrentActivity()).inflate(R.layout.custom_block_history_cleared, null, false);

        parent.addMessageItemView(customView);

        ViewGroup.LayoutParams layoutParams = customView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        customView.postInvalidate();
    }

    public static void productView(ICustomMessageViewGroup parent, CustomHelloMessage CustomHelloMessage, MessageInfo messageInfo) {
        View customView = LayoutInflater.from(BaseApplication.getInstance().getCurrentActivity()).inflate(R.layout.custom_product_message_layout, null, false);
        parent.addMessageContentView(customView);

        ImageView imageView = customView.findViewById(R.id.product_icon);
        TextView product_title = customView.findViewById(R.id.product_title);
        TextView product_price = customView.findViewById(R.id.product_price);
        ImageView ivProductTag = customView.findViewById(R.id.ivProductTag);
        TextView tvOriginalPrice = customView.findViewById(R.id.product_original_price);

        GlideUtil.loadImage(BaseApplication.getInstance().getCurrentActivity(), imageView, CustomHelloMessage.getThumbnail());
        product_title.setText(CustomHelloMessage.getTitle());

        View view = customView.findViewById(R.id.content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Scales the card to 280/750 of the screen width with integer math; for example, a 1080 px
        // screen gives 1080 * 280 / 750 = 302400 / 750 = 403 px.
        layoutParams.width = customView.getResources().getDisplayMetrics().widthPixels * 280 / 750;
        view.setLayoutParams(layoutParams);

        product_price.setText(CustomHelloMessage.getRetail_price());

        // Objects.equals also counts two null prices as equal, which hides the original price as
        // well. Otherwise the original price is struck through by OR-ing the strike flag into the
        // existing paint flags, so the flags already set are kept.
        if (Objects.equals(CustomHelloMessage.getSuggest_retail_price(), CustomHelloMessage.getRetail_price())) {// 不显示原价
            tvOriginalPrice.setVisibility(View.GONE);
        } else {
            tvOriginalPrice.setText(CustomHelloMessage.getSuggest_retail_price());
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Only the first tag image is loaded; a null or empty tag list hides the tag view.
        if (CustomHelloMessage.getTags() != null && CustomHelloMessage.getTags().size() > 0) {
            ivProductTag.setVisibility(View.VISIBLE);

            GlideUtil.loadImage(BaseApplication.getInstance().getCurrentActivity(), ivProductTag, CustomHelloMessage.getTags().get(0));
        } else {
            ivProductTag.setVisibility(View.GONE);
        }

        new StringBuilder().append("价格数量   getSuggest_retail_price").append(CustomHelloMessage.getSuggest_retail_price());
        new StringBuilder().append("价格数量  getRetail_price ").append(CustomHelloMessage.getRetail_price());

        customView.setOnClickListener(clickListener);

        // In debug mode the properties template is replaced by the debug endpoint's product-detail
        // route.
        String url = BaseApplication.getInstance().getProperties().getDetailsProduct();
        if (AppConfig.INSTANCE.getDebugMode()) {
            url = AppConfig.INSTANCE.getRcAppEndpoint().getOe_product_detail();
        }

        // The tag, and so the click navigation, is set only when both a template and a SKU exist;
        // {{product_sku}} is replaced with the message's SKU.
        if (url != null && !TextUtils.isEmpty(CustomHelloMessage.getProduct_sku())) {
            url = url.replace("{{product_sku}}", CustomHelloMessage.getProduct_sku());
            customView.setTag(R.id.product_title, url);
        }
    }

    /**
     * Builds the formula card the same way as the product card: it sets the image, title,
     * description and thumbnail tip, and it stores the detail route in the tag read by
     * clickListener.
     */
    public static void recipeView(ICustomMessageViewGroup parent, CustomHelloMessage CustomHelloMessage, MessageInfo messageInfo) {
        View customView = LayoutInflater.from(BaseApplication.getInstance().getCurrentActivity()).inflate(R.layout.custom_recipe_message_layout, null, false);
        parent.addMessageContentView(customView);

        ImageView imageView = customView.findViewById(R.id.product_icon);
        TextView product_title = customView.findViewById(R.id.product_title);
        TextView product_desc = customView.findViewById(R.id.product_desc);
        TextView product_number = customView.findViewById(R.id.product_number);

        View view = customView.findViewById(R.id.content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = customView.getResources().getDisplayMetrics().widthPixels * 280 / 750;
        view.setLayoutParams(layoutParams);

        GlideUtil.loadImage(BaseApplication.getInstance().getCurrentActivity(), imageView, CustomHelloMessage.getThumbnail());
        product_title.setText(CustomHelloMessage.getTitle());
        product_desc.setText(CustomHelloMessage.getDesc());
        product_number.setText(CustomHelloMessage.getThumbnail_tip());

        customView.setOnClickListener(clickListener);
        String url = BaseApplication.getInstance().getProperties().getDetailsFormula();
        if (AppConfig.INSTANCE.getDebugMode()) {
            url = AppConfig.INSTANCE.getRcAppEndpoint().getOe_formula_detail();
        }
        // No route is stored without a template and a formula id. The debug template fills
        // {{formulaId}} and {{contactId}}, taking the contact from the message sender, while the
        // normal template fills only {{formula_id}}.
        if (url != null && !TextUtils.isEmpty(CustomHelloMessage.getFormula_id())) {
            if (AppConfig.INSTANCE.getDebugMode()) {
                url = url.replace("{{formulaId}}", CustomHelloMessage.getFormula_id());
                url = url.replace("{{contactId}}", messageInfo.getFromUser());
                customView.setTag(R.id.product_title, url);
            } else {
                url = url.replace("{{formula_id}}", CustomHelloMessage.getFormula_id());
                customView.setTag(R.id.product_title, url);
            }
        }
    }
}
