/*
 * String ids for failure messages of the one-key login flow. There is one each for
 * weChatLoginFailed, for getting the one-key token, and for loading the profile.
 */
package res;

import com.hp.torderio.R;

/**
 * Text resource ids of the one-key login flow.
 */
public final class CommonStringIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int weChatLoginFailed = R.string.one_key_wechat_login_failed;
	public static final int oneKeyTokenFailed = R.string.one_key_token_failed;
	public static final int loadProfileFailed = R.string.one_key_load_profile_failed;
}
