/*
 * Drawable ids for the login screen: the button's disabled and enabled looks, the agreement box in
 * three states (empty, checked and highlighted), and the two icons of the password visibility
 * toggle.
 */
package common;

import com.hp.torderio.R;

/**
 * Drawables of the password and SMS login screen.
 */
public final class DrawableIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int loginButtonDisabled = R.drawable.login_button_disabled;
	public static final int loginButtonEnabled = R.drawable.login_button_enabled;
	public static final int agreementWarning = R.drawable.ic_checkbox_highlighted;
	public static final int agreementChecked = R.drawable.ic_checkbox_checked;
	public static final int agreementUnchecked = R.drawable.ic_checkbox_empty;
	public static final int passwordHidden = R.drawable.password_hidden;
	public static final int passwordVisible = R.drawable.password_visible;
}
