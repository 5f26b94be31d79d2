package com.hp.torderio;

/**
 * Layout of the to-do home-screen widget.
 */
public final class BindingIds
{

	//========================================================================================
	// Resource ids.
	//========================================================================================
	public static final int todoWidgetLayout = R.layout.widget_todo_layout;
}
