/*
 * Wraps the RxJava2 call adapters that Retrofit would otherwise use, so that every error from a
 * Single, Observable or Completable call is logged in debug mode and replaced by a
 * RetrofitException before it reaches subscribers. get asks the RxJava2CallAdapterFactory delegate
 * for an adapter and wraps any adapter it returns. adapt lets the delegate build the reactive
 * object, then attaches onErrorResumeNext to it. Other return types, such as Flowable or Maybe,
 * pass through with no error mapping.
 */
package com.hp.torderio.net.converter

import android.util.Log
import com.hp.torderio.config.MKCSettings
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object {
        fun create(): CallAdapter.Factory {
            return ErrorHandlingCallAdapterFactory()
        }
    }

    /**
     * Adapter lookup is handed to RxJava2CallAdapterFactory; this factory only adds error mapping on top of
     * what it returns.
     */
    private val delegate = RxJava2CallAdapterFactory.create()
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val adapter = delegate.get(returnType,annotations,retrofit)
        // A null from the delegate is returned as is, so Retrofit goes on to the next factory for
        // return types that RxJava2 cannot adapt.
        return adapter?.let { ErrorHandlingCallAdapter(adapter) }
    }

    private class ErrorHandlingCallAdapter<R>(private val wrapped: CallAdapter<R, *>): CallAdapter<R, Any> {
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        override fun adapt(call: Call<R>): Any {
            return wrapped.adapt(call).run {
                // The branch is chosen by the runtime class of the adapted object, and the casts
                // only widen its element type to Any.
                when(this) {
                    is Single<*> -> return@run (this as Single<Any>).onErrorResumeNext { e -> onErrorSingle(e) }
                    is Observable<*> -> return@run (this as Observable<Any>).onErrorResumeNext(Function<Throwable, ObservableSource<out Any>> { e -> onErrorObservable(e) })
                    is Completable -> return@run this.onErrorResumeNext { e -> onErrorCompletable(e) }
                    else -> this
                }

            }!!

        }

        private fun onErrorSingle(e: Throwable): Single<Any> {
            logError(e)
            return Single.error(RetrofitException.asRetrofitException(e))
        }

        private fun onErrorObservable(e: Throwable): Observable<Any> {
            logError(e)
            return Observable.error(RetrofitException.asRetrofitException(e))
        }

        private fun onErrorCompletable(e: Throwable): Completable {
            logError(e)
            return Completable.error(RetrofitException.asRetrofitException(e))
        }

        /**
         * When the error has a localized message, that message is logged at info level; otherwise
         * the class name and stack trace are logged at error level. Nothing is logged unless
         * MKCSettings.debug is set.
         */
        private fun logError(e: Throwable) {
            e.localizedMessage?.let {
                if (MKCSettings.debug) Log.i("HttpError", it)
            }?: run { if (MKCSettings.debug) Log.e("HttpError", e::class.java.name, e) }
        }

    }
}
