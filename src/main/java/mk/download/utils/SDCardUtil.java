/*
 * Builds app storage paths for files, photo temps and recordings. getSDPath picks the app-specific
 * external files directory when external storage is mounted, otherwise the internal files
 * directory. Each getter creates an "acme" root plus its own subfolder if missing, and returns the
 * folder path with a trailing "/" so callers can append file names.
 */
package mk.download.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDCardUtil
{
	/**
	 * Throws so that even reflective construction fails; all members are static.
	 */
	private SDCardUtil()
	{

		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static String getFilePath(Context context)
	{
		// The name is joined to getSDPath's result with no separator, so a base of /a/files yields
		// /a/filesacme.
		File rootDir = new File(getSDPath(context) + "acme");


		// mkdirs builds any missing parents; the return value is ignored, so the path is returned
		// even if creation failed.
		if (!rootDir.exists())
			rootDir.mkdirs();

		File dir = new File(rootDir, "file");
		// mkdir makes only one level, which depends on the root created just above.
		if (!dir.exists())
			dir.mkdir();

		return dir.toString() + "/";
	}

	public static String getPhotoTemp(Context context)
	{
		File rootDir = new File(getSDPath(context) + "acme");


		if (!rootDir.exists())
			rootDir.mkdirs();

		File dir = new File(rootDir, "phototemp");
		if (!dir.exists())
			dir.mkdir();

		return dir.toString() + "/";
	}

	public static String getRecordPath(Context context)
	{
		File rootDir = new File(getSDPath(context) + "acme");


		if (!rootDir.exists())
			rootDir.mkdirs();

		File dir = new File(rootDir, "record");
		if (!dir.exists())
			dir.mkdir();

		return dir.toString() + "/";
	}

	private static String getSDCardPath()
	{
	    return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	@SuppressLint("SdCardPath")
	@SuppressWarnings("deprecation")
	public static String getSDPath(Context context)
	{
		// "mounted" is the string Environment reports for mounted, writable external storage.
		if (isSDCardEnable())
			return context.getExternalFilesDir("").getAbsolutePath();


		return context.getFilesDir().getAbsolutePath();
	}

	private static boolean isSDCardEnable()
	{
		return Environment.getExternalStorageState().equals("mounted");
	}
}
