/*
 * Aliases for R.layout ids. activity_ad and dialog_report_view also appear under camelCase names
 * with the same values, so either name of a pair inflates the same layout.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * Layout resource ids passed to inflate, setContentView and the data binding mapper.
 */
public final class LayoutIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int activity_ad = R.layout.activity_ad;
	public static final int activityAd = R.layout.activity_ad;
	public static final int dialog_report_view = R.layout.dialog_report_view;
	public static final int dialogReportView = R.layout.dialog_report_view;
	public static final int item_download = R.layout.item_download;
	/**
	 * The constant's name differs from the layout file's name, chat_permission_description_layout;
	 * search the resources under that name.
	 */
	public static final int permissionPopup = R.layout.chat_permission_description_layout;
	public static final int centerToast = R.layout.layout_center_toast;
	public static final int avatarView = R.layout.layout_avatar;
	public static final int baseActionBar = R.layout.base_action_bar_layout;
	/**
	 * commonDialog and loadingDialog here are layouts; StyleIds has constants with the same names
	 * that are styles.
	 */
	public static final int commonDialog = R.layout.dialog_base_common;
	public static final int loadingDialog = R.layout.base_dialog_loading;
}
