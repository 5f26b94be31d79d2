package com.hp.torderio;

/** @noinspection ALL*/
public final class StringResIds {
	public static int stringIda = 0x7f1100fb; 
	public static int stringIdb = 0x7f11044b; 
	public static int stringIdc = 0x7f1104a0; 
	public static int stringIdd = 0x7f1104a1; 
	public static int stringIde = 0x7f1104a2; 
	public static int stringIdf = 0x7f1104a3; 
	public static int emptyDateHint = com.hp.torderio.R.string.widget_todo_empty_date_hint;
	public static int todayTodoPrefix = com.hp.torderio.R.string.widget_todo_today_prefix;
	public static int todoStatusZeroHint = com.hp.torderio.R.string.widget_todo_status_none_hint;
	public static int todoStatusTwoHint = com.hp.torderio.R.string.widget_todo_status_done_hint;
}
