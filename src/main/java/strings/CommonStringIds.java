/*
 * String ids for the login view model's error messages: network error, general login failure,
 * wrong SMS code and failed request. Only the ids are held here; the text is resolved by whatever
 * shows it.
 */
package strings;

import com.hp.torderio.R;

/**
 * Text resource ids of the login view model and its observers.
 */
public final class CommonStringIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int networkError = R.string.login_network_error;
	public static final int loginFailed = R.string.login_failed;
	public static final int smsCodeError = R.string.login_sms_code_error;
	public static final int requestFailed = R.string.login_request_failed;
}
