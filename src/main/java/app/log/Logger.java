/*
 * Static logging calls that each take a tag and message, plus a shared mutable debugEnabled flag
 * that starts false.
 */
package app.log;

public class Logger
{
	public static boolean debugEnabled = false;

	public static void error(String tag, String msg)
	{
	}

	public static void info(String tag, String msg)
	{
	}

	public static void warn(String tag, String msg)
	{
	}
}
