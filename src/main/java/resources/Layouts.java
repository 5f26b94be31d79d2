/*
 * Layout ids of the register, password and web view activities. Each constant has the same name as
 * its layout resource.
 */
package resources;

import com.hp.torderio.R;

/**
 * Layouts of the register, password and web view activities.
 */
public final class Layouts
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int activity_register = R.layout.activity_register;
	public static final int activity_password = R.layout.activity_password;
	public static final int activity_web_view = R.layout.activity_web_view;
}
