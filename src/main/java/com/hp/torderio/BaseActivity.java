/*
 * Subclasses supply the three init steps that initView runs. Each create or resume makes this
 * activity BaseApplication.currentActivity until finish hands that role to the activity below.
 * requestUsePermissions and openDirectoryPicker each store what the answer will need, a listener
 * or a file url and name; onRequestPermissionsResult or onActivityResult uses it when the matching
 * request code returns. Any other activity result goes to the pay callback when it carries
 * pay_result, and otherwise to the application's Navigator unless this is a PSBaseActivity.
 */
package com.hp.torderio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hp.torderio.service.CloudPayService;
import com.hp.torderio.utils.PdfDownloader;
import com.hp.torderio.widget.BaseActionBarLayout;
import com.teltator.photoselector.base.PSBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Base of the app's activities: the initView steps, runtime permissions with their listener, the
 * folder picker that saves a downloaded file, and the UnionPay plugin's payment result.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request codes that mark this class's own results; a result with any other code is not
     * treated as a permission or folder answer.
     */
    private static final int REQUEST_PERMISSIONS = 0x7101;
    private static final int REQUEST_DIRECTORY = 0x7102;

    public BaseActionBarLayout actionBarLayout;

    /** The folder the user picked in openDirectoryPicker; downloads are written there. */
    public Uri selectedDirUri;

    /**
     * Holds the listener of one pending request. Calling requestUsePermissions again before the
     * answer replaces it, and only the newer listener hears back.
     */
    private OnPermissionListener permissionListener;
    private String pendingFileUrl;
    private String pendingFileName;

    /** Told how a runtime permission request ended. */
    public abstract static class OnPermissionListener {
        public abstract void onPermissionGranted();

        public void onPermissionDenied() {
        }

        public void onPermissionDeniedWithDoNotAskAgain() {
        }
    }

    protected abstract void initWidget();

    protected abstract void initListener();

    protected abstract void initActionBar();

    /**
     * Runs initActionBar, initWidget and initListener in that order, so listener setup can use the
     * widgets already built.
     */
    protected void initView(boolean isFirstLoad) {
        initActionBar();
        initWidget();
        initListener();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.currentActivity = this;
    }

    /** A closing activity is no longer current: pages opened from now on go to the one shown under it. */
    @Override
    public void finish() {
        super.finish();
        // super.finish only schedules the close, so this activity is still on the stack here;
        // ActivityTracker removes it on destroy. indexOf gives -1 when it is absent, so below is
        // -2 and nothing changes. For example, with stack [A, B, C] and C current and finishing,
        // below is 1 and B becomes current if it is a BaseActivity.
        Stack<Activity> stack = BaseApplication.getInstance().getActivityStack();
        int below = stack.indexOf(this) - 1;
        if (BaseApplication.currentActivity == this && below >= 0 && stack.get(below) instanceof BaseActivity) {
            BaseApplication.currentActivity = (BaseActivity) stack.get(below);
        }
    }

    /** Asks for the permissions that are not granted yet; the listener hears the outcome. */
    public void requestUsePermissions(OnPermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, the listener runs at once and nothing is
        // stored or requested.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        permissionListener = listener;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OnPermissionListener listener = permissionListener;
        if (requestCode != REQUEST_PERMISSIONS || listener == null) {
            return;
        }
        // Cleared before the listener runs, so a listener that starts another request keeps its
        // new listener.
        permissionListener = null;
        // The first refused permission decides the outcome, and later ones are not checked. If the
        // system would still show a rationale, it counts as a plain denial; otherwise it is
        // do-not-ask-again. For example, camera granted and microphone refused with rationale
        // gives onPermissionDenied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    listener.onPermissionDenied();
                } else {
                    listener.onPermissionDeniedWithDoNotAskAgain();
                }
                return;
            }
        }
        listener.onPermissionGranted();
    }

    public void permissionDenied(int messageId) {
        permissionDenied(messageId, false);
    }

    /**
     * Tells the user that a permission is missing and offers the app's settings page; with
     * finishOnCancel the activity closes when the user declines.
     */
    public void permissionDenied(int messageId, boolean finishOnCancel) {
        if (isFinishing()) {
            return;
        }
        // The positive button opens this app's page in system settings, addressed by a package:
        // uri. Back cancels the dialog without calling either button, so the activity stays open
        // even with finishOnCancel.
        new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null))))
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
                    if (finishOnCancel) {
                        finish();
                    }
                })
                .show();
    }

    /** Lets the user pick a folder, then downloads the file into it. */
    public void openDirectoryPicker(String fileUrl, String fileName) {
        // Only one download is pending at a time: calling again before the picker answers replaces
        // the url and name.
        pendingFileUrl = fileUrl;
        pendingFileName = fileName;
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_DIRECTORY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DIRECTORY) {
            // A cancelled pick, or a result without a uri, leaves selectedDirUri unchanged and
            // downloads nothing.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri tree = data.getData();
                // The tree uri becomes the document uri of the picked folder itself, which is the
                // form DocumentsContract takes as a parent for new documents. It is stored before
                // the download starts.
                selectedDirUri = android.provider.DocumentsContract.buildDocumentUriUsingTree(tree,
                        android.provider.DocumentsContract.getTreeDocumentId(tree));
                new PdfDownloader().download(pendingFileUrl, pendingFileName);
            }
            return;
        }
        CloudPayService.CloudPayCallBack payCallBack = CloudPayService.Companion.getInstance().getPayCallBack();
        // A result without pay_result, or with no pay callback registered, falls through to the
        // navigator.
        if (data != null && data.hasExtra("pay_result") && payCallBack != null) {
            // The UnionPay plugin's answer (UnionPayUtils.startUnionPay) goes to the page that paid.
            HashMap<String, Object> result = new HashMap<>();
            result.put("pay_result", data.getStringExtra("pay_result"));
            payCallBack.callBack(result);
            return;
        }
        // The picker's screens get the results of its own steps (crop, preview): only its final
        // result, which comes back to the page's activity, answers the page.
        if (!(this instanceof PSBaseActivity)) {
            BaseApplication.getInstance().dispatchActivityResult(requestCode, resultCode, data);
        }
    }
}
