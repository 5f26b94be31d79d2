/*
 * Mixes two resource kinds. verifyCodeFailed is a string id, while posterLogo is a raw resource
 * id, so it must be opened as raw data rather than read as text.
 */
package res;

import com.hp.torderio.R;

/**
 * Resource ids used by the JS bridge.
 */
public final class StringIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int verifyCodeFailed = R.string.captcha_verify_failed;
	public static final int posterLogo = R.raw.poster_logo;
}
