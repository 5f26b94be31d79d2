package com.hp.torderio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import com.hp.torderio.cus.jsbridge.CompletionHandler;
import com.hp.torderio.cus.service.UploadHelper;
import com.hp.torderio.utils.PermissionUtils;
import com.mk.publish.viewmodel.PublishFragmentViewModel;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

class FilePickListener implements PermissionUtils.PermissionCallback {
    final ImJsBridge bridge;
    final CompletionHandler<String> handler;
    FilePickListener(ImJsBridge bridge, CompletionHandler<String> handler){
        this.bridge = bridge;
        this.handler = handler;
    }

    @Override
    public void getPermissionSuccess(int requestCode) {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        BaseApplication.getInstance().getCurrentActivity().startActivityForResult(
            intent, bridge.filePickRequestCode);
        BaseApplication.getInstance().setNavigator(
            (final int resultRequestCode,final int resultCode,final Intent resultData) ->
                handleActivityResult(handler,resultRequestCode,resultCode,resultData));
    }

    @Override
    public void getPermissionFail(int requestCode) {
    }

    private void keepScreenOn() {
        ((Activity) bridge.getWebView().getContext()).getWindow()
            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void releaseScreenOn() {
        ((Activity) bridge.getWebView().getContext()).getWindow()
            .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void finishUpload(CompletionHandler<String> function, JSONObject param) {
        BaseApplication.getInstance().postRunnable(this::releaseScreenOn);
        bridge.sendResult(function, param);
    }

    private void handleActivityResult(CompletionHandler<String> function,
                                      int requestCode, int resultCode, Intent data) {
        if (requestCode != bridge.filePickRequestCode) {
            return;
        }
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        String filePath = FileUtil.getPathFromUri(bridge.getWebView().getContext(), uri);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);

        ArrayList<PublishFragmentViewModel.SelectNode> lists = new ArrayList<>();
        PublishFragmentViewModel.SelectNode node = new PublishFragmentViewModel.SelectNode();
        node.setImagesPath(filePath);
        node.setUri(uri.toString());
        node.setName(file.getName());
        node.setSize(file.length());
        lists.add(node);
        BaseApplication.getInstance().postRunnable(this::keepScreenOn);

        // 正常上传文件到服务器
        UploadHelper helper = new UploadHelper();
        helper.upload(bridge.getWebView().getContext(), file.getName(), lists,
            (JSONObject param) -> finishUpload(function, param));
    }
}
