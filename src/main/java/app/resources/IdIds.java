/*
 * Two kinds of resource are mixed here: buttonStyleTag is an R.id value that is valid as a setTag
 * key, while gridSpacing and headerHeight are R.dimen ids to resolve through Resources.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * View tag keys and publish grid dimensions.
 */
public final class IdIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int buttonStyleTag = R.id.object_id;
	public static final int gridSpacing = R.dimen.publish_grid_spacing;
	public static final int headerHeight = R.dimen.publish_grid_header_height;
}
