/*
 * Shows a dialog that lets the user pick the runtime environment from every EnvironmentEnum value,
 * with the last environment saved in MKCSettings preselected. Tapping a row only records the
 * choice. Confirming sets the static isEnvironmentChanged flag, saves the chosen code to local
 * storage and MKCSettings, and reloads the environment configuration. If the saved code differs
 * from the chosen one, clearing of user data is posted to the main looper.
 */
package com.hp.torderio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.NotificationUtils;
import com.hp.torderio.AppConfig;
import com.hp.torderio.config.EnvironmentConfig;
import com.hp.torderio.config.EnvironmentEnum;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.db.AppDatabase;

import app.resources.MiscIds;

/**
 * 运行环境切换对话框
 */
public class EnvironmentDialog {
    //环境选择 Key
    private String environmentKey = "select_environment";

    /**
     * Static, so other code can read it after the dialog closes. It is true only when the
     * confirmed environment's index differs from MKCSettings' last environment.
     */
    public static boolean isEnvironmentChanged;

    private AlertDialog.Builder dialogBuilder;

    /**
     * Starts as the preselected environment and is replaced on each tap, so confirming without
     * tapping keeps the current environment.
     */
    private EnvironmentEnum selectedEnvironment;

    private static void clearUserData() {
        // 取消所有通知
        NotificationUtils.cancelAll();

        AppConfig.tokenManager.clear();

        // 数据库删除
        AppDatabase.Companion.getInstance().profileDao().clearAll();

        // store 删除
        AppUtils2.resetState();
    }

    private void onEnvironmentSelected(EnvironmentEnum[] environments, DialogInterface dialog, int which) {
        selectedEnvironment = environments[which];
    }

    private void onConfirm(DialogInterface dialog, int which) {
        // This flag compares environment indices, while the data-clearing decision below compares
        // stored codes, so the two checks can differ.
        if (selectedEnvironment.environmentIndex() != MKCSettings.INSTANCE.getLastEnvironment().environmentIndex()) {
            isEnvironmentChanged = true;
        } else {
            isEnvironmentChanged = false;
        }
        // Choosing index 4 also turns on the test-upgrade setting, and nothing here turns it off
        // again.
        if (selectedEnvironment.environmentIndex() == 4) {
            MKCSettings.INSTANCE.setTestUpgrade(true);
        }

        // 如果环境改变，则清除用户登录相关数据
        String lastEnvironmentCode = LegacyPrefs.getLocalStorage().getString(environmentKey);

        // Throws if no code was stored before, unless the local storage returns a non-null default.
        if (!lastEnvironmentCode.equals(selectedEnvironment.environmentCode())) {
            // The posted runnable runs only after onConfirm returns, so the new code is already
            // stored and the configuration reloaded before notifications, tokens, profile rows and
            // app state are cleared.
            scheduleClearData();
        }

        LegacyPrefs.getLocalStorage().put(environmentKey, selectedEnvironment.environmentCode());
        MKCSettings.INSTANCE.setRawEnvironmentCode(selectedEnvironment.environmentCode());

        // 用户选择环境后重新加载配置
        EnvironmentConfig.Config.configEnv();
    }

    private void scheduleClearData() {
        new Handler(Looper.getMainLooper()).post(() -> {
            EnvironmentDialog.clearUserData();
        });
    }

    public AlertDialog showEnvironmentDialog(Context context) {
        EnvironmentEnum[] environments = EnvironmentEnum.values();
        String[] environmentArray = new String[environments.length];
        for (int i = 0; i < environments.length; i++) {
            environmentArray[i] = environments[i].environmentName();
        }
        // 单选弹窗
        dialogBuilder = new AlertDialog.Builder(context);
        // Seeding the field here keeps onConfirm from reading null when the user confirms without
        // tapping a row.
        selectedEnvironment = MKCSettings.INSTANCE.getLastEnvironment();
        dialogBuilder.setTitle("请选择运行环境--")
                .setSingleChoiceItems(environmentArray, selectedEnvironment.environmentIndex(), (dialog, which) -> {
                    onEnvironmentSelected(environments, dialog, which);
                })
                .setPositiveButton(MiscIds.CONFIRM, (dialog, which) -> {
                    onConfirm(dialog, which);
                });

        AlertDialog dialog = dialogBuilder.create();
        // Both calls block back-press and outside-tap dismissal, so the dialog can only be closed
        // by the Confirm button, which always runs onConfirm.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

}
