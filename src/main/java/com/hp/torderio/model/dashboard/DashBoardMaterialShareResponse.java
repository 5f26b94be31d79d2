/*
 * Holds share settings for a material: mini-program name and path, title, image, posters,
 * description texts, QR code and short-link data, result codes and the platforms where sharing is
 * forbidden. It has no declared serialVersionUID, so the runtime derives one from the class shape.
 */
package com.hp.torderio.model.dashboard;

import java.io.Serializable;
import java.util.List;

/**
 * 动态分享 接口返回体
 */
public class DashBoardMaterialShareResponse implements Serializable {

    public String share_mini_program_name = "";
    public String wechat_share_title = "";
    public String wechat_share_img_url = "";
    public String share_path = "";
    public String qr_code_url = "";
    public List<String> wechat_share_posters;
    public List<String> product_wechat_share_posters;//产品分享海报
    public List<String> wechat_share_desc_list;//文字说明列表
    public String product_wechat_share_poster_extension;//商品扩角类型

    public String short_code_params = "";
    public String wechat_page_path = "";

    public List<DashboardWechatSharePoster> wechat_share_qr_posters; //可配二维码的分享海报


    /**
     * Static constants are not part of the serialised state, and nothing in this class compares
     * platform with them.
     */
    public static final String SHARE_PLATFORM_RC = "rcapp";
    public static final String SHARE_PLATFORM_RC_MINI = "rcmini";
    public String platform = "";
    public String source = "";
    public String wechat_short_link = "";

    public int ret_code = -1;
    public String ret_message = "";
    public String error_code = "";
    public String ret_data = "";
    public String error_message = "";

    public String target_info = "";

    //禁止分享列表
    public List<String> forbidden_share_platform;
}
