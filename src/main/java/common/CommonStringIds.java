/*
 * Constant aliases for the string resources of the password and SMS login screen, so screen code
 * can read CommonStringIds.login rather than the R.string names. Each field holds only an id; the
 * text is resolved from resources by whoever shows it.
 */
package common;

import com.hp.torderio.R;

/**
 * Text resource ids of the password and SMS login screen.
 */
public final class CommonStringIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int accountPasswordEmpty = R.string.login_account_password_empty;
	/**
	 * Texts for failed form checks are accountPasswordEmpty, agreementRequired, phoneEmpty and
	 * phoneLengthInvalid. The others label modes, hints and buttons.
	 */
	public static final int agreementRequired = R.string.login_agreement_required;
	public static final int smsLogin = R.string.login_sms_mode;
	public static final int phoneEmpty = R.string.login_phone_empty;
	public static final int phoneLengthInvalid = R.string.login_phone_length_invalid;
	public static final int phoneHint = R.string.login_phone_hint;
	public static final int passwordLogin = R.string.login_password_mode;
	public static final int getCode = R.string.login_get_code;
	public static final int accountHint = R.string.login_account_hint;
	public static final int login = R.string.login_button;
	public static final int shopPolicyTitle = R.string.login_shop_policy_title;
	public static final int captchaFailed = R.string.login_captcha_failed;
}
