/*
 * Despite its name, the class holds no string ids. Most constants are R.color ids, read with
 * ContextCompat.getColor, while defaultImage and indicatorNormal are R.drawable ids.
 */
package app.resources;

import com.hp.torderio.R;

/**
 * Colour and image resource ids for text, pickers and placeholders.
 */
public final class StringIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int defaultImage = R.drawable.image_load_error;
	public static final int warningText = R.color.warning_red;
	public static final int buttonTextColor = R.color.text_primary;
	public static final int linkText = R.color.brand_primary;
	/**
	 * brand_primary also backs linkText, pickerButton and confirmTextStyle, so changing that
	 * colour recolours all four.
	 */
	public static final int colorPrimary = R.color.brand_primary;
	public static final int colorWhite = R.color.white;
	public static final int pickerButton = R.color.brand_primary;
	/**
	 * text_primary backs six constants here. Only uncheckedText takes text_secondary, so checked
	 * and unchecked text differ only in that colour.
	 */
	public static final int defaultTextColor = R.color.text_primary;
	public static final int checkedText = R.color.text_primary;
	public static final int uncheckedText = R.color.text_secondary;
	public static final int addressText = R.color.text_primary;
	public static final int pickerDivider = R.color.divider_light;
	public static final int selectedTextColor = R.color.text_primary;
	/**
	 * dividerColor and pickerDivider share divider_light.
	 */
	public static final int dividerColor = R.color.divider_light;
	public static final int indicatorNormal = R.drawable.bg_shop_indicator;
	public static final int messageTextStyle = R.color.text_primary;
	public static final int confirmTextStyle = R.color.brand_primary;
}
