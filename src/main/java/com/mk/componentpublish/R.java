package com.mk.componentpublish;

public final class R {
  private R() {}

  public static final class attr {
    public static int vAutoShowInputBoard = 2130969391;

    public static int vBackgroundColor = 2130969392;

    public static int vBackgroundResource = 2130969393;

    public static int vCursorDrawable = 2130969394;

    public static int vHaveInputvLineColor = 2130969395;

    public static int vInputType = 2130969396;

    public static int vLineColor = 2130969397;

    public static int vLineHeight = 2130969398;

    public static int vTextColor = 2130969399;

    public static int vTextCount = 2130969400;

    public static int vTextSize = 2130969401;

    public static int vWidth = 2130969402;

    public static int vWidthPercent = 2130969403;

    private attr() {
    }
  }

  public static final class color {
    public static int publish_send_text = 2131100391;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_cover_select = 2131230908;

    public static int bg_cover_text_select = 2131230909;

    public static int bg_gradient_video = 2131230921;

    public static int bg_publish_btn = 2131230933;

    public static int bg_publish_disable_btn = 2131230934;

    public static int bg_publish_grid = 2131230935;

    public static int btn_selector_publish_btn = 2131230989;

    public static int corner_white_bg = 2131231028;

    public static int publish_check_btn = 2131231361;

    public static int seek_bar_bg = 2131231374;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_bar = 2131296317;

    public static int bg_select = 2131296373;

    public static int btn_cancel = 2131296397;

    public static int btn_confirm = 2131296400;

    public static int cons = 2131296498;

    public static int cons_content = 2131296501;

    public static int dialog_btn_line = 2131296565;

    public static int image = 2131296761;

    public static int image_del = 2131296764;

    public static int img_back = 2131296776;

    public static int img_publish_send = 2131296816;

    public static int iv_cover = 2131296895;

    public static int layout_customer = 2131296924;

    public static int line = 2131296958;

    public static int line_view = 2131296963;

    public static int progressbar = 2131297181;

    public static int progresstxt = 2131297182;

    public static int publish_check = 2131297183;

    public static int publish_grid = 2131297184;

    public static int publish_protcal = 2131297185;

    public static int publish_protcal_text = 2131297186;

    public static int publish_text = 2131297187;

    public static int publish_video = 2131297188;

    public static int publish_video_del = 2131297189;

    public static int publish_video_line = 2131297190;

    public static int publish_video_res = 2131297191;

    public static int publish_video_select = 2131297192;

    public static int publish_video_size = 2131297193;

    public static int publish_video_thumbnail = 2131297194;

    public static int publish_video_thumbnail_list = 2131297195;

    public static int publish_video_tips = 2131297196;

    public static int resource_content = 2131297228;

    public static int seek_bar = 2131297298;

    public static int select_content = 2131297300;

    public static int tv_cancel = 2131297517;

    public static int tv_progress = 2131297572;

    public static int tv_select = 2131297584;

    public static int tv_tip = 2131297610;

    public static int tv_title = 2131297612;

    public static int txt_content = 2131297633;

    public static int txt_title = 2131297643;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_publish = 2131493076;

    public static int item_publish_image = 2131493119;

    public static int item_video_cover = 2131493127;

    public static int popup_dialog_common = 2131493202;

    public static int upload_audio_dialog = 2131493234;

    public static int upload_progress_dialog_loading = 2131493235;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int publish_check_btn_h = 2131624120;

    public static int publish_check_btn_n = 2131624121;

    public static int publish_close = 2131624122;

    public static int publish_default_icon = 2131624123;

    public static int publish_del_image = 2131624124;

    public static int publish_img_add_default = 2131624126;

    public static int publish_video_add_default = 2131624127;

    public static int puslish_select_cover = 2131624129;

    public static int remind_icon_selected = 2131624135;

    private mipmap() {
    }
  }

  public static final class string {
    public static int btn_publish = 2131820652;

    public static int cancel_upload_tips = 2131820657;

    public static int cancle_edit_tips = 2131820664;

    public static int choise_cover_lable = 2131820679;

    public static int cover_lable = 2131820709;

    public static int idea = 2131820891;

    public static int publish_fail_tips = 2131821457;

    public static int publish_loading_tips = 2131821458;

    public static int publish_pic_empty_tips = 2131821459;

    public static int publish_protocol_tips = 2131821460;

    public static int publish_success_tips = 2131821461;

    public static int publish_text_empty_tips = 2131821462;

    public static int publish_video_empty_tips = 2131821463;

    public static int pulish_agreement = 2131821464;

    public static int pulish_cancel = 2131821465;

    public static int pulish_exit = 2131821466;

    public static int tips_publish_video = 2131821630;

    public static int upload_fail_tips = 2131821685;

    public static int upload_success_tips = 2131821686;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 2131886092;

    public static int Theme_NoBackground = 2131886499;

    public static int default_dialog = 2131886651;

    public static int selectorDialog = 2131886669;

    private style() {
    }
  }

  public static final class styleable {
    public static int VerificationView_vAutoShowInputBoard = 0x00000000;

    public static int VerificationView_vBackgroundColor = 0x00000001;

    public static int VerificationView_vBackgroundResource = 0x00000002;

    public static int VerificationView_vCursorDrawable = 0x00000003;

    public static int VerificationView_vHaveInputvLineColor = 0x00000004;

    public static int VerificationView_vInputType = 0x00000005;

    public static int VerificationView_vLineColor = 0x00000006;

    public static int VerificationView_vLineHeight = 0x00000007;

    public static int VerificationView_vTextColor = 0x00000008;

    public static int VerificationView_vTextCount = 0x00000009;

    public static int VerificationView_vTextSize = 0x0000000a;

    public static int VerificationView_vWidth = 0x0000000b;

    public static int VerificationView_vWidthPercent = 0x0000000c;

    public static int[] VerificationView = new int[] {
      2130969391, 2130969392, 2130969393, 2130969394,
      2130969395, 2130969396, 2130969397, 2130969398,
      2130969399, 2130969400, 2130969401, 2130969402,
      2130969403
    };

    private styleable() {
    }
  }
}
