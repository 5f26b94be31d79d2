/*
 * Base Observer whose completion and subscription hooks do nothing, so subclasses need to override
 * only onNext; an error prints its stack trace only when MKCSettings.debug is set.
 */
package com.hp.torderio.service

import com.hp.torderio.config.MKCSettings
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class CObserver<T> : Observer<T> {
    override fun onComplete() {
    }
    override fun onError(e: Throwable) {
        "CObserver发生错误: ${e.localizedMessage ?: e.message}"
        if (MKCSettings.debug){
            e.printStackTrace()
        }
    }
    override fun onSubscribe(d: Disposable) {
    }
}
