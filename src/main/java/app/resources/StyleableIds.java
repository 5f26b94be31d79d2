/*
 * Each array lists a custom view's attributes, and each int is an index into its own array. A view
 * passes the array to obtainStyledAttributes, reads each value from the returned TypedArray at the
 * matching index, then recycles the TypedArray. An index means nothing when used against the other
 * view's array.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * Styleable arrays and attribute indexes of the app's custom views.
 */
public final class StyleableIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int[] CleanableEditText = R.styleable.CleanableEditText;
	public static final int CleanableEditText_phoneOrId = R.styleable.CleanableEditText_phoneOrId;
	public static final int CleanableEditText_imgWidth = R.styleable.CleanableEditText_imgWidth;
	public static final int[] AvatarView = R.styleable.AvatarView;
	public static final int AvatarView_customerId = R.styleable.AvatarView_customerId;
	public static final int AvatarView_username = R.styleable.AvatarView_username;
	public static final int AvatarView_showVip = R.styleable.AvatarView_showVip;
	public static final int AvatarView_clickable = R.styleable.AvatarView_clickable;
	public static final int AvatarView_borderWidth = R.styleable.AvatarView_borderWidth;
	public static final int AvatarView_borderColor = R.styleable.AvatarView_borderColor;
}
