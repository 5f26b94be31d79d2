package com.teltator.photoselector;

public final class R {
	private R() {}

	public static final class anim {
		private anim() {}

		public static int fade_in = 2130772012;
		public static int fade_out = 2130772013;
		public static int view_bottom_in = 2130772033;
		public static int view_bottom_out = 2130772034;
		public static int view_top_in = 2130772035;
		public static int view_top_out = 2130772036;
	}

	public static final class attr {
		private attr() {}

		public static int animation_duration = 2130968632;
		public static int aspectRatioX = 2130968636;
		public static int aspectRatioY = 2130968637;
		public static int brightness = 2130968683;
		public static int contrast = 2130968778;
		public static int enable_animation = 2130968826;
		public static int fixAspectRatio = 2130968855;
		public static int guidelines = 2130968882;
		public static int imageResource = 2130968913;
		public static int saturation = 2130969210;
		public static int style = 2130969273;
	}

	public static final class color {
		private color() {}

		public static int bg_mask = 2131099705;
		public static int btn_next_color = 2131099750;
		public static int btn_reset_color = 2131099755;
		public static int color_222222 = 2131099972;
		public static int color_706D77 = 2131100000;
		public static int color_accent = 2131100042;
		public static int color_activity_bg = 2131100043;
		public static int color_bottom_bar = 2131100057;
		public static int color_toast_bg = 2131100115;
		public static int color_tool_bar = 2131100116;
		public static int divider = 2131100162;
		public static int filter_name_bg_color = 2131100175;
		public static int folder_select_bg = 2131100176;
		public static int folder_selected_bg = 2131100177;
		public static int font_color_click_disable = 2131100180;
		public static int font_color_click_enable = 2131100181;
		public static int item_default_background = 2131100239;
		public static int layout_image_bg_color = 2131100249;
		public static int layout_operate_bg_color = 2131100250;
		public static int photo_mask = 2131100344;
		public static int progress_color = 2131100370;
		public static int thumb_sticker_bg = 2131100480;
	}

	public static final class dimen {
		private dimen() {}

		public static int activity_horizontal_margin = 2131165266;
		public static int bottom_btn_height = 2131165269;
		public static int btn_reset_height = 2131165279;
		public static int btn_reset_width = 2131165280;
		public static int btn_text_size = 2131165281;
		public static int chk_font_size = 2131165288;
		public static int chk_margin = 2131165289;
		public static int compound_view_margin = 2131165297;
		public static int cover_item_check_btn_size = 2131165302;
		public static int folder_item_check_btn_padding = 2131165373;
		public static int folder_item_check_btn_size = 2131165374;
		public static int folder_item_image_size = 2131165375;
		public static int folder_item_subtitle_size = 2131165376;
		public static int folder_item_title_size = 2131165377;
		public static int list_folder_padding_top = 2131165426;
		public static int operate_view_height = 2131165993;
		public static int photo_item_check_btn_padding = 2131166027;
		public static int photo_item_check_btn_size = 2131166028;
		public static int photo_item_gv_horizontal_spacing = 2131166029;
		public static int preview_item_check_btn_size = 2131166035;
		public static int preview_item_image_size = 2131166036;
		public static int radius = 2131166087;
		public static int recycler_size = 2131166088;
		public static int size_font_size = 2131166090;
		public static int status_bar_translate_height = 2131166097;
		public static int thumbnail_horizontal_padding = 2131166108;
		public static int thumbnail_size = 2131166109;
		public static int thumbnail_vertical_padding = 2131166110;
		public static int toast_bar_height = 2131166112;
		public static int toast_padding = 2131166113;
		public static int tool_bar_button_padding = 2131166114;
		public static int tool_bar_font_size = 2131166115;
	}

	public static final class drawable {
		private drawable() {}

		public static int bg_shadow = 2131230943;
		public static int btn_camera = 2131230968;
		public static int btn_filter_selector = 2131230973;
		public static int btn_reset_bg = 2131230985;
		public static int btn_sticker_selector = 2131230991;
		public static int btn_tool_selector = 2131230992;
		public static int btn_video = 2131230993;
		public static int chk_normal_red_bg = 2131231010;
		public static int chk_selected_bg = 2131231011;
		public static int chk_selected_red_bg = 2131231012;
		public static int crop_point = 2131231030;
		public static int filter_title_bg = 2131231085;
		public static int ic_launcher = 2131231127;
		public static int icon_action_send = 2131231173;
		public static int icon_arrow_back_white = 2131231175;
		public static int icon_arrow_drop_down_white = 2131231176;
		public static int icon_arrow_drop_up_white = 2131231177;
		public static int icon_photo_default = 2131231197;
		public static int icon_play_outline = 2131231198;
		public static int icon_video_outline = 2131231217;
		public static int lookup_amatorka = 2131231254;
		public static int lsq_style_default_arrow_more_right = 2131231255;
		public static int progressbar_video = 2131231359;
		public static int shape_progressbar_bg = 2131231385;
		public static int shape_video_text_bg = 2131231388;
		public static int timeline_check_bg = 2131231409;
		public static int timeline_finlish_btn = 2131231410;
		public static int timeline_preview_finish_h = 2131231411;
		public static int timeline_preview_finish_n = 2131231412;
	}

	public static final class id {
		private id() {}

		public static int CropOverlayView = 2131296264;
		public static int ImageView_image = 2131296267;
		public static int ac_content = 2131296281;
		public static int action_bar = 2131296317;
		public static int action_complete = 2131296324;
		public static int black_and_white = 2131296377;
		public static int bright = 2131296386;
		public static int btn_cancel = 2131296397;
		public static int btn_complete = 2131296399;
		public static int btn_confirm = 2131296400;
		public static int btn_crop = 2131296402;
		public static int btn_finish = 2131296403;
		public static int btn_left = 2131296406;
		public static int btn_ok = 2131296415;
		public static int btn_preview = 2131296417;
		public static int btn_reset = 2131296422;
		public static int btn_right = 2131296424;
		public static int btn_rotate = 2131296427;
		public static int chk_index = 2131296470;
		public static int chk_photo = 2131296471;
		public static int chk_select = 2131296472;
		public static int crop_image_view = 2131296548;
		public static int filter_list = 2131296656;
		public static int folder_cb = 2131296668;
		public static int folder_count_tv = 2131296669;
		public static int folder_image_iv = 2131296670;
		public static int folder_title_tv = 2131296671;
		public static int grey_scale = 2131296689;
		public static int grid_photos = 2131296690;
		public static int id_clipImageLayout = 2131296759;
		public static int image_view = 2131296767;
		public static int img_photo = 2131296810;
		public static int img_video = 2131296829;
		public static int include_toolbar = 2131296837;
		public static int invert = 2131296851;
		public static int kodachrome = 2131296912;
		public static int layout_album = 2131296918;
		public static int layout_bottom = 2131296921;
		public static int layout_bottom_bar = 2131296922;
		public static int layout_container = 2131296923;
		public static int layout_filter = 2131296926;
		public static int layout_image_show = 2131296927;
		public static int layout_limit_tips = 2131296928;
		public static int layout_mask = 2131296929;
		public static int layout_operate = 2131296930;
		public static int layout_photos = 2131296931;
		public static int layout_sticker = 2131296932;
		public static int layout_toast = 2131296933;
		public static int layout_tool_bar = 2131296934;
		public static int limit_tips = 2131296942;
		public static int linOut_bottom = 2131296943;
		public static int list_folder = 2131296968;
		public static int listview_album = 2131296970;
		public static int none = 2131297070;
		public static int off = 2131297079;
		public static int on = 2131297082;
		public static int onTouch = 2131297085;
		public static int pb = 2131297112;
		public static int photo_mask = 2131297117;
		public static int photo_pv = 2131297118;
		public static int preview_content = 2131297160;
		public static int progress = 2131297175;
		public static int progress_tips = 2131297180;
		public static int radio_filter = 2131297202;
		public static int radio_operate = 2131297203;
		public static int radio_sticker = 2131297204;
		public static int rgb_to_bgr = 2131297230;
		public static int saturation = 2131297267;
		public static int select_container = 2131297299;
		public static int sepia = 2131297309;
		public static int sticker_list = 2131297348;
		public static int sticker_view = 2131297349;
		public static int technicolor = 2131297390;
		public static int thumbnail = 2131297405;
		public static int txt_camera = 2131297630;
		public static int txt_name = 2131297636;
		public static int txt_select_count = 2131297639;
		public static int txt_send_photo = 2131297640;
		public static int txt_send_video = 2131297641;
		public static int txt_size = 2131297642;
		public static int txt_title = 2131297643;
		public static int video_info = 2131297667;
		public static int view = 2131297672;
		public static int viewPager = 2131297674;
		public static int view_album_bg = 2131297675;
		public static int vintage_pinhole = 2131297688;
	}

	public static final class layout {
		private layout() {}

		public static int activity_clip = 2131492897;
		public static int activity_folder = 2131492900;
		public static int activity_photo_crop = 2131492909;
		public static int activity_photo_operate = 2131492910;
		public static int activity_photo_preview = 2131492911;
		public static int activity_photo_selector = 2131492912;
		public static int activity_photo_selector_timeline = 2131492913;
		public static int camera_item = 2131492936;
		public static int crop_image_view = 2131492965;
		public static int folder_item = 2131493062;
		public static int include_toolbar = 2131493110;
		public static int list_filter_item = 2131493146;
		public static int list_sticker_item = 2131493148;
		public static int photo_item = 2131493186;
		public static int preview_item = 2131493206;
	}

	public static final class menu {
		private menu() {}

		public static int menu_photo_selector = 2131558401;
	}

	public static final class mipmap {
		private mipmap() {}

		public static int arrow_bottom = 2131623951;
		public static int arrow_top = 2131623954;
		public static int aviary_delete_knob = 2131623956;
		public static int aviary_resize_knob = 2131623957;
		public static int comment_pop_clear = 2131623971;
		public static int diamond = 2131623986;
		public static int feedback_add_icon = 2131623991;
		public static int girl = 2131623992;
		public static int hi = 2131624003;
		public static int icon_camera_bg = 2131624012;
		public static int icon_cancel = 2131624013;
		public static int icon_choose_selected = 2131624014;
		public static int icon_confirm = 2131624015;
		public static int icon_crop = 2131624016;
		public static int icon_draw = 2131624023;
		public static int icon_filter = 2131624025;
		public static int icon_filter_current = 2131624026;
		public static int icon_img_selected = 2131624029;
		public static int icon_img_unselected = 2131624030;
		public static int icon_paster = 2131624035;
		public static int icon_paster_current = 2131624036;
		public static int icon_rotate = 2131624039;
		public static int icon_scale = 2131624040;
		public static int icon_tool = 2131624051;
		public static int icon_tool_current = 2131624052;
		public static int icon_video_seleced = 2131624054;
		public static int iconfont_paizhao = 2131624055;
		public static int iconfont_video = 2131624056;
		public static int ilovemk = 2131624057;
		public static int like = 2131624062;
		public static int melon = 2131624082;
		public static int plane = 2131624117;
		public static int publish_image_compress_icon = 2131624125;
		public static int publish_video_compress_icon = 2131624128;
		public static int topbar_back_white = 2131624164;
		public static int woman = 2131624181;
	}

	public static final class string {
		private string() {}

		public static int album = 2131820607;
		public static int all_photos = 2131820611;
		public static int all_videos = 2131820612;
		public static int app_name = 2131820628;
		public static int beyond_max_size = 2131820646;
		public static int cancel = 2131820654;
		public static int complete = 2131820684;
		public static int confirm = 2131820686;
		public static int corp = 2131820704;
		public static int deal_images_tips = 2131820733;
		public static int dialog_cancel = 2131820748;
		public static int dialog_confirm = 2131820749;
		public static int dialog_notice = 2131820751;
		public static int folder_selector = 2131820837;
		public static int image_select_finish = 2131820893;
		public static int ok = 2131821126;
		public static int permission_error = 2131821173;
		public static int photograph = 2131821202;
		public static int photos_size = 2131821203;
		public static int preview = 2131821440;
		public static int preview_title = 2131821441;
		public static int reach_image_max_count = 2131821488;
		public static int roate_image_message = 2131821519;
		public static int select = 2131821539;
		public static int select_photo = 2131821546;
		public static int select_video = 2131821548;
		public static int video_beyond_max_size = 2131821693;
		public static int video_max_size_message = 2131821695;
		public static int video_select_length_short_tips = 2131821696;
		public static int video_select_length_tips = 2131821697;
		public static int videos_tips = 2131821699;
	}

	public static final class style {
		private style() {}

		public static int AppTheme = 2131886092;
		public static int AppTheme_AppBarOverlay = 2131886093;
		public static int AppTheme_NoActionBar = 2131886094;
		public static int AppTheme_PopupOverlay = 2131886095;
		public static int NoAnimationTheme = 2131886313;
		public static int ProgressBar_video = 2131886341;
		public static int noAnimation = 2131886661;
	}

	public static final class styleable {
		private styleable() {}

		public static int[] CropImageView = { 2130968636, 2130968637, 2130968855, 2130968882, 2130968913 };
		public static int CropImageView_aspectRatioX = 0;
		public static int CropImageView_aspectRatioY = 1;
		public static int CropImageView_fixAspectRatio = 2;
		public static int CropImageView_guidelines = 3;
		public static int CropImageView_imageResource = 4;
		public static int StyleImageView_animation_duration = 0;
		public static int[] StyleImageView = { 2130968632, 2130968683, 2130968778, 2130968826, 2130969210, 2130969273 };
		public static int StyleImageView_brightness = 1;
		public static int StyleImageView_contrast = 2;
		public static int StyleImageView_enable_animation = 3;
		public static int StyleImageView_saturation = 4;
		public static int StyleImageView_style = 5;
	}
}
