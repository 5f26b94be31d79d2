/*
 * Passes every request down the OkHttp chain and returns its response unchanged, first sending any
 * error status to UmengErrorReporter; a 404 is reported, while a 304 is not.
 */
package app.report

import com.hp.torderio.utils.UmengErrorReporter
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ErrorReportInterceptor : Interceptor{
    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // If proceed throws, for example on a network failure, the exception propagates before any
        // status check, so only exchanges that produce a response are reported.
        val response = chain.proceed(request)
        val responseCode =  response.code
        // Anything outside 2xx/3xx is reported
        if(responseCode !in 200..399){
            reportResponse(request,response,responseCode)
        }
        return response
    }

    private fun reportResponse(request:Request, response: Response,responseCode:Int){
        // Any Exception from the reporter is swallowed, so a reporting failure never stops the
        // response from reaching the caller.
        try {
            UmengErrorReporter.reportHttpError(request,response,responseCode)
        }catch (e:Exception){
        }

    }
}
