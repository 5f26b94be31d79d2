/*
 * Keeps one shared switcher that, when both cached switch flags allow it, checks the installed APK
 * for libShanYCore.so under one of the device's ABIs and, only if it is found, passes the context
 * to s_2.n. Every failure in these steps is caught and logged, so switchNetwork never throws, and
 * vBootTime is not read.
 */
package sso;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.chuanglan.shanyan_sdk.utils.s_2;

import p.SdkLogger;
import p.SpCacheHelper;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FenroNiaNetworkSwitcher extends NetworkSwitcher {
    private static volatile FenroNiaNetworkSwitcher instance;

    @Override
    public void switchNetwork(Context context, long vBootTime) {
        try {
            // Both the enabled and the supported flag must be true; if either is false, the call
            // returns without checking the APK.
            if (!SpCacheHelper.isSwitchEnabled(context) || !SpCacheHelper.isSwitchSupported(context)) {
                return;
            }
            if (hasSoFile(context)) {
                // This inner catch keeps a failure inside s_2.n apart from a failure in the
                // checks, so each is logged with its own message.
                try {
                    s_2.n(context);
                    SdkLogger.log("NetworkFenroNiaLogger", "switchNetwork s.n");
                } catch (Throwable e) {
                    SdkLogger.log("NetworkFenroNiaLogger", "switchNetwork Exception", e);
                }
            }
        } catch (Throwable e2) {
            SdkLogger.log("NetworkFenroNiaLogger", "switchNetwork check Exception", e2);
        }
    }

    public boolean hasSoFile(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return false;
            }
            // sourceDir is the path of the installed base APK, which is opened as a zip archive to
            // look up its entries.
            String sourceDir = info.sourceDir;
            if (sourceDir == null) {
                return false;
            }
            ZipFile zipFile = new ZipFile(sourceDir);
            ZipEntry entry = findSoEntry(zipFile);
            if (entry != null) {
                return true;
            }
            SdkLogger.log("NetworkFenroNiaLogger", "not exist soFile");
            return false;
        } catch (Exception e) {
            SdkLogger.log("NetworkFenroNiaLogger", "isExistSoFile  Exception", e);
            return false;
        }
    }

    // Looks up the native core library inside the APK for each supported ABI.
    private ZipEntry findSoEntry(ZipFile zipFile) {
        // The first ABI in the device list whose entry exists wins. For example, with arm64-v8a
        // listed before armeabi-v7a, lib/arm64-v8a/libShanYCore.so is checked first.
        if (getSupportedAbis() != null && getSupportedAbis().length > 0) {
            for (String cupABI : getSupportedAbis()) {
                String soZipPath = "lib/" + cupABI + "/libShanYCore.so";
                ZipEntry soEntry = zipFile.getEntry(soZipPath);
                SdkLogger.logArgs("NetworkFenroNiaLogger", "getZipEntry cupABI", cupABI);
                if (soEntry != null) {
                    SdkLogger.logArgs("NetworkFenroNiaLogger", "getZipEntry exist cupABI", cupABI);
                    return soEntry;
                }
            }
        }
        return null;
    }

    private String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    public static NetworkSwitcher getInstance() {
        // The volatile field and the second null check under the lock make concurrent first calls
        // share a single instance.
        if (instance == null) {
            synchronized (FenroNiaNetworkSwitcher.class) {
                if (instance == null) {
                    instance = new FenroNiaNetworkSwitcher();
                }
            }
        }
        return instance;
    }
}
