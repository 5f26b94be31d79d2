/*
 * get asks the wrapped factory for its adapter and wraps it. adapt runs the original adaptation,
 * and when the result is an Observable it replaces each error with BaseException.create(e); other
 * adapted types are returned as they were.
 */
package com.belretra.facesdk.net

import io.reactivex.Observable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps the RxJava call adapters so that every error of a face SDK call reaches the subscriber as
 * a BaseException (code and message for the user).
 */
class RxErrorHandlingFactory(private val original: CallAdapter.Factory) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Any {
                val adapted = adapter.adapt(call)
                return if (adapted is Observable<*>) {
                    adapted.onErrorResumeNext { e: Throwable -> Observable.error(BaseException.create(e)) }
                } else {
                    adapted
                }
            }
        }
    }
}
