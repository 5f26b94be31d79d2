/*
 * ARouter service contract with one test method that takes a Context and returns a String.
 */
package com.torderio.cn.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HomeRouter extends IProvider {
    String test(Context context);
}
