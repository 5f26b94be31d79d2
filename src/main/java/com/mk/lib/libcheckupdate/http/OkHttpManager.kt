/*
 * Wraps OkHttp in a process-wide singleton that sends GET requests with query parameters appended
 * to the URL, and POST requests whose body is a JSON object built from a string map by Gson. POSTs
 * are sent either blocking or enqueued with a callback. Every request builds a new client from one
 * shared builder holding the timeouts, so all calls use 300-second connect and write timeouts and
 * a 30-second read timeout.
 */
package com.mk.lib.libcheckupdate.http

import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

@NBSInstrumented
class OkHttpManager private constructor() {
    companion object {
        val instance: OkHttpManager by lazy { OkHttpManager() }
    }

    private val builder: OkHttpClient.Builder

    init {
        builder = OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

    }

    val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    val gson: Gson = Gson()

    /**
     * Serializes params as a flat JSON object, e.g. {"a":"1"}, tagged with the JSON media type;
     * when headers is given it replaces the builder's headers as a whole set.
     */
    private fun buildPostRequest(url: String, params: HashMap<String, String>, headers: Headers?): Request {
        val body = gson.toJson(params).toRequestBody(JSON)
        val request = Request.Builder()
            .url(url)
        //heads
        headers?.let { request.headers(it) }
        //post
        val fRequest = request.post(body)
            .build()

        return fRequest
    }

    private fun guessMimeType(fileName: String): String {
        return URLConnection.getFileNameMap().getContentTypeFor(fileName) ?: "application/octet-stream"
    }

    @Throws(IOException::class)
    fun requstGet(url: String, map: HashMap<String, String>?): Response {
        //后台拼接参数
        var url = url
        if (map != null) {
            val it = map.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next() as Map.Entry<String, String>
                if (!url.contains("?")) {
                    url += "?" + entry.key + "=" + entry.value
                } else {
                    url += "&" + entry.key + "=" + entry.value
                }
            }
        }
        val request: Request = Request.Builder()
            .url(url)
            .build()
        val call: Call = builder.build().newCall(request)
        return call.execute()
    }

    fun requstPost(
        url: String,
        callback: Callback?,
        headers: Headers?,
        param: HashMap<String, String>
    ): Call {
        val _request = buildPostRequest(url, param, headers)
        val _Call = builder.build().newCall(_request)
        // callback must not be null; the call runs asynchronously and the returned Call can be
        // used to cancel it.
        _Call.enqueue(callback!!)
        return _Call
    }

    fun requstPost(url: String, param: HashMap<String, String>, headers: Headers?): Response {
        val _request = buildPostRequest(url, param, headers)
        val _call = builder.build().newCall(_request)
        return _call.execute()
    }
}
