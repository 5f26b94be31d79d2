/*
 * Every constant is an R.string id, including cameraPermissionCode, photoPermissionCode and
 * permissionKey, so each resolves to text through getString. Several names share one string, so
 * editing that resource changes every alias of it.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * Message, title and button text resource ids for toasts, dialogs and permission notices.
 */
public final class MiscIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int networkUnavailable = R.string.login_network_unavailable;
	public static final int storagePermissionDenied = R.string.update_storage_permission_denied;
	public static final int statusTimeFormat = R.string.order_status_time_format;
	public static final int blockAndHistoryCleared = R.string.chat_block_and_history_cleared;
	/**
	 * permissionKey and storagePermissionDenied point at different strings,
	 * js_storage_permission_denied and update_storage_permission_denied, so swapping them changes
	 * the text shown.
	 */
	public static final int permissionKey = R.string.js_storage_permission_denied;
	public static final int permissionDeniedTip = R.string.js_permission_denied;
	public static final int noNetworkMessage = R.string.no_network_message;
	public static final int toast_wechat_login_failed = R.string.toast_wechat_login_failed;
	public static final int cameraPermissionCode = R.string.camera_permission_denied;
	public static final int photoPermissionCode = R.string.photo_permission_denied;
	public static final int errorHostLookup = R.string.web_host_lookup_error;
	public static final int microphoneTitle = R.string.permission_microphone_title;
	public static final int microphoneHint = R.string.permission_microphone_hint;
	public static final int cameraTitle = R.string.permission_camera_title;
	/**
	 * The signed-in and signed-out variants are separate strings; choosing between them is left to
	 * the caller.
	 */
	public static final int cameraHintLoggedIn = R.string.permission_camera_hint_logged_in;
	public static final int cameraHintLoggedOut = R.string.permission_camera_hint_logged_out;
	public static final int locationTitle = R.string.permission_location_title;
	public static final int locationHint = R.string.permission_location_hint;
	public static final int otherPermissionTitle = R.string.permission_other_title;
	public static final int otherPermissionHint = R.string.permission_other_hint;
	/**
	 * singleButtonText uses dialog_got_it, which is a different string from the dialog_ok behind
	 * confirm.
	 */
	public static final int singleButtonText = R.string.dialog_got_it;
	/**
	 * CONFIRM (env_dialog_confirm), dialog_confirm (dialog_confirm) and confirm (dialog_ok) are
	 * three different strings despite their close names.
	 */
	public static final int CONFIRM = R.string.env_dialog_confirm;
	public static final int uploadingMessage = R.string.file_uploading;
	public static final int updateNow = R.string.update_now;
	public static final int forceUpdate = R.string.update_force;
	public static final int updateLater = R.string.update_later;
	public static final int updateFailed = R.string.update_failed;
	/**
	 * dialog_ok also backs confirmText and confirmButton, so all three show the same text.
	 */
	public static final int confirm = R.string.dialog_ok;
	public static final int dialog_cancel = R.string.dialog_cancel;
	public static final int dialog_confirm = R.string.dialog_confirm;
	public static final int logout_confirm_message = R.string.logout_confirm_message;
	/**
	 * dialogTitle and title both resolve to dialog_notice.
	 */
	public static final int dialogTitle = R.string.dialog_notice;
	public static final int confirmText = R.string.dialog_ok;
	public static final int title = R.string.dialog_notice;
	public static final int confirmButton = R.string.dialog_ok;
}
