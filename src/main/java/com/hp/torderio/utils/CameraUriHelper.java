/*
 * Starts the system camera from a fragment, giving it a content URI for a new JPEG in the external
 * cache. The photo is written there, and the caller keeps the returned URI to read it once the
 * fragment gets a result with imageCaptureRequestCode.
 */
package com.hp.torderio.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

public class CameraUriHelper {
    public  static int imageCaptureRequestCode = 1003;

    public static Uri captureImage(Context context,Fragment  fragment) {
        Intent openCameraIntent =  new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds, inside an image folder of the
        // external cache.
        File file =new File(context.getExternalCacheDir(),"/image/"+System.currentTimeMillis()+".jpeg" );
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        file.getAbsolutePath();
        // The authority is the package name plus ".fileprovider" and must match a FileProvider in
        // the manifest whose paths cover this folder.
        Uri uri = FileProvider.getUriForFile(context,context.getPackageName()+".fileprovider",file);
        if (uri != null) {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Grants the camera app write access to the URI so it can store the photo there.
            openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.startActivityForResult(openCameraIntent, imageCaptureRequestCode);
        }
        return  uri;
    }
}
