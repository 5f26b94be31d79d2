/*
 * Subscribes with only an onNext callback, prints the stack trace of any error, and returns the
 * Disposable.
 */
package com.hp.torderio.extension

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.subscribeNext(onNext: (t: T) -> Unit): Disposable {
    return subscribe(
        {
            onNext(it)
        }, {
            it.printStackTrace()
        })
}
