/*
 * Aliases for R.id values, named after the title bar, report dialog, download item, toast, avatar,
 * common dialog and loading dialog views they find. An id only finds a view in a hierarchy that
 * declares it; findViewById on any other root returns null.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * View ids looked up with findViewById, matched in click handlers or mapped by bindings.
 */
public final class ViewIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int pageTitle = R.id.page_title;
	/**
	 * The R name is page_container, not the constant's name; search the layouts under
	 * page_container.
	 */
	public static final int fragmentContainer = R.id.page_container;
	public static final int titleBar = R.id.title_bar;
	public static final int rightButton1 = R.id.right_button1;
	public static final int rightButton2 = R.id.right_button2;
	public static final int ad_button = R.id.ad_button;
	/**
	 * report_second_text and report both resolve to report_action, and report_first_text and close
	 * both resolve to report_cancel, so a click handler's id matches either name of a pair.
	 */
	public static final int report_second_text = R.id.report_action;
	public static final int report_separator = R.id.report_separator;
	public static final int report_first_text = R.id.report_cancel;
	/**
	 * The download_ constants keep their R names, so each can be found in the layouts as written.
	 */
	public static final int download_cover_image = R.id.download_cover_image;
	public static final int download_card = R.id.download_card;
	public static final int download_card_image = R.id.download_card_image;
	public static final int download_action_image = R.id.download_action_image;
	public static final int download_state_image = R.id.download_state_image;
	public static final int download_title_text = R.id.download_title_text;
	public static final int download_subtitle_text = R.id.download_subtitle_text;
	public static final int download_progress_text = R.id.download_progress_text;
	public static final int download_progress_bar = R.id.download_progress_bar;
	public static final int download_size_text = R.id.download_size_text;
	public static final int download_status_text = R.id.download_status_text;
	public static final int download_divider = R.id.download_divider;
	public static final int close = R.id.report_cancel;
	public static final int report = R.id.report_action;
	public static final int toastMessage = R.id.toast_message;
	public static final int avatarRoot = R.id.avatar_root;
	public static final int avatarImage = R.id.avatar_image;
	public static final int avatarVip = R.id.avatar_vip;
	/**
	 * These pair with rightButton1 and rightButton2 above; all four are distinct ids.
	 */
	public static final int leftButton1 = R.id.left_button1;
	public static final int leftButton2 = R.id.left_button2;
	public static final int tvTitle = R.id.tv_title;
	public static final int tvContent = R.id.tv_content;
	public static final int tvButtonSingle = R.id.tv_button_single;
	public static final int llDouble = R.id.ll_double;
	public static final int tvButtonDoubleLeft = R.id.tv_button_double_left;
	public static final int tvButtonDoubleRight = R.id.tv_button_double_right;
	public static final int loadingText = R.id.loading_text;
	public static final int loadingProgress = R.id.loading_progress;
}
