package res;

import com.hp.torderio.R;

/**
 * View tag keys; the web page fragment marks its destroyed web view under this key.
 */
public final class ViewTagIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int destroyStateTag = R.id.HTMLWebView;
}
