/*
 * View ids of the web view activity (action bar, web view and progress view) and of the permission
 * notice popup's icon, title and content. These ids are separate from res.ViewIds, which serve the
 * web page fragment.
 */
package resources;

import com.hp.torderio.R;

/**
 * View ids of the web view activity and the permission notice popup.
 */
public final class ViewIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int action_bar = R.id.action_bar;
	public static final int web_view = R.id.web_view;
	public static final int progress_view = R.id.progress_view;
	public static final int permissionIcon = R.id.permission_icon;
	public static final int permissionTitle = R.id.permission_title;
	public static final int permissionContent = R.id.permission_content;
}
