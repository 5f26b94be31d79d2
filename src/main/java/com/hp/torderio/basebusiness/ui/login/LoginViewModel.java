/*
 * Keeps login screen state across configuration changes: LiveData for login and register results
 * that screens observe, plus a progress dialog that is built on request.
 */
package com.hp.torderio.basebusiness.ui.login;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import loginstate.LoginResult2;
import loginstate.LoginEvent;

public class LoginViewModel extends ViewModel {

    public ProgressDialog progressDialog;

    public MutableLiveData<LoginResult2> loginResult = new MutableLiveData<>();
    public MutableLiveData<LoginEvent> registerResult = new MutableLiveData<>();

    private Context context;

    /**
     * Must run before progressDialog is used, because the field is null until then. Touches
     * outside the dialog do not dismiss it.
     */
    public void initDialog(Context context){
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
    }

}
