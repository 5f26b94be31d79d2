/*
 * Extension helpers that run an Observable on the io scheduler and deliver results on the Android
 * main thread. Every variant except requestNotToken first subscribes to
 * AppConfig.tokenManager.getToken() and flatMaps each emitted token into a subscription of the
 * source; the token value itself is unused. Variants taking a LifecycleOwner are bound with
 * AutoDispose, and the others leave disposal to the caller.
 */
package com.hp.torderio.service

import androidx.lifecycle.LifecycleOwner
import com.hp.torderio.AppConfig
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.request(): Observable<T> {

    // The source subscribes only after the token observable emits, and once more for each further
    // token. A token error reaches the subscriber without the source ever running.
    return  AppConfig.tokenManager.getToken().flatMap {
        this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
fun <T> requestNotToken(observable:Observable<T>,observer:Observer<T>,owner:LifecycleOwner){
    // No token is fetched here. AndroidLifecycleScopeProvider disposes at the event opposite the
    // one the subscription was made in, such as onStop for onStart.
    observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner))).subscribe(observer)
}


fun <T> Observable<T>.request(observer:Observer<T>){


    // Not bound to a lifecycle, so the observer's own Disposable is the only way to stop it.
    AppConfig.tokenManager.getToken().flatMap {
        this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
}


/**
 * Subscribes after fetching a token, disposed with the owner's lifecycle
 */

fun <T> Observable<T>.request(observer:Observer<T>,owner:LifecycleOwner){



    AppConfig.tokenManager.getToken().flatMap {
        this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner))).subscribe(observer)
}


/**
 * The default error handler only prints the stack trace.
 */
fun <T> Observable<T>.request(next: ((t: T) -> Unit), error: ((error: Throwable) -> Unit) = { it.printStackTrace() },
                              owner: LifecycleOwner) {




    AppConfig.tokenManager.getToken().flatMap {
        this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
            .subscribe(next, error)
}

/** The same calls for callers that pass the request as an argument. */
@JvmName("requestOf")
fun <T> request(observable: Observable<T>): Observable<T> = observable.request()

/**
 * The requestOf name is needed because an extension compiles to a static method that takes the
 * receiver first. Without it, these functions would clash on the JVM with the extensions above.
 */
@JvmName("requestOf")
fun <T> request(observable: Observable<T>, observer: Observer<T>) = observable.request(observer)

@JvmName("requestOf")
fun <T> request(observable: Observable<T>, observer: Observer<T>, owner: LifecycleOwner) = observable.request(observer, owner)
