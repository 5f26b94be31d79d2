/*
 * Starts Android share choosers from an Activity. shareFile sends a local file as a FileProvider
 * content uri, with its MIME type guessed from the file name. shareText sends plain text. Both
 * wrap the send intent in Intent.createChooser before starting it.
 */
package com.hp.torderio.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.hp.torderio.BaseApplication;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.MediaType;

public class ShareUtils {
    public static String getMimeType(String filePath) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(filePath);
        if (type == null)
            type = "image/*";
        return type;
    }

    public static void shareFile(Activity context, String photoPath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Keeps the part after the last slash. A path with no slash yields the whole path, since
        // lastIndexOf returns -1 and substring then starts at 0.
        String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
        MediaType typeBytes = MediaType.parse(getMimeType(fileName));

        shareIntent.setType(typeBytes.toString());
        File file = new File(photoPath);
        // The authority is the package name plus .fileprovider. A provider must be declared with
        // that authority and must expose the file's directory, otherwise getUriForFile throws
        // IllegalArgumentException.
        final Uri uri = FileProvider.getUriForFile(context, BaseApplication.getInstance().getPackageName() + ".fileprovider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Intent chooserIntent = Intent.createChooser(shareIntent, "\u5206\u4eab");
        context.startActivity(chooserIntent);
    }

    public static void shareText(Activity activity, String text) {

        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, text);
        StringBuilder sb = new StringBuilder();
        // The chooser title is the first five characters plus "...". For example, "hello world"
        // becomes "hello...", while text of five or fewer characters is used whole.
        if(text.length() > 5){
            sb.append(text.substring(0,5));
            sb.append("...");
        }else{
            sb.append(text);
        }
        activity.startActivity(Intent.createChooser(textIntent, sb.toString()));
    }
}
