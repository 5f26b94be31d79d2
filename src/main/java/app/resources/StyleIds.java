/*
 * R.style aliases. dialogStyle, hintDialog, commonDialog and popupMsgDialog all use CommonDialog,
 * and the two loading constants use LoadingDialog, so editing either style restyles every dialog
 * built with its aliases.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * Dialog theme resource ids.
 */
public final class StyleIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int dialogStyle = R.style.CommonDialog;
	public static final int hintDialog = R.style.CommonDialog;
	public static final int commonDialog = R.style.CommonDialog;
	public static final int loadingDialog = R.style.LoadingDialog;
	public static final int uploadLoadingDialog = R.style.LoadingDialog;
	public static final int popupMsgDialog = R.style.CommonDialog;
}
