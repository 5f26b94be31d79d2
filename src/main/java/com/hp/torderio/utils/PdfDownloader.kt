/*
 * Downloads a PDF over HTTP on one background thread and writes its bytes into a new document in
 * the directory the current activity picked through the Storage Access Framework. Any failure,
 * including an unsuccessful status, ends in one catch that shows the message as a toast. A
 * companion also offers a BigDecimal rounding division helper.
 */
package com.hp.torderio.utils

import android.provider.DocumentsContract
import android.widget.Toast
import com.hp.torderio.BaseApplication
import java.io.IOException
import java.math.BigDecimal
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PdfDownloader {

    /**
     * A single worker thread means queued downloads run one at a time, in call order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // 对外统一调用：传入PDF链接+文件名
    fun download(pdfUrl: String, fileName: String) {
        executor.execute {
            downloadPdf(pdfUrl, fileName)
        }
    }

    // 核心：下载PDF → 写入SAF目录
    private fun downloadPdf(pdfUrl: String, fileName: String) {
        try {
            val client = OkHttpClient()
            val response: Response = client.newCall(
                Request.Builder().url(pdfUrl).build()
            ).execute()

            // A non-2xx status is turned into an exception so the same catch block reports it.
            if (!response.isSuccessful) {
                throw IOException("下载失败: $response")
            }

            val pdfBytes = response.body!!.bytes()
            // 创建SAF文档
            val uri = DocumentsContract.createDocument(
                BaseApplication.currentActivity.getContentResolver(),
                BaseApplication.currentActivity.selectedDirUri,
                "application/pdf",
                fileName
            )
            // 写入文件
            BaseApplication.currentActivity.getContentResolver().openOutputStream(uri!!).use { os ->
                if (os != null) {
                    os.write(pdfBytes)
                    URLDecoder.decode(
                        uri.toString(),
                        "UTF-8"
                    )
                }
            }
        } catch (e: Exception) {
            // The toast is handed off through the application's postRunnable rather than created
            // on the download thread.
            BaseApplication.getInstance().postRunnable { showError(e) }
        }
    }

    private fun showError(e: Exception) {
        Toast.makeText(
            BaseApplication.currentActivity,
            "错误: " + e.message,
            Toast.LENGTH_SHORT
        ).show()
    }

    // 高精度除法
    companion object {
        /**
         * Divides with BigDecimal using HALF_UP rounding to scale decimals, e.g. divide2(2, 3, 2)
         * gives 0.67; a zero divisor makes BigDecimal throw ArithmeticException.
         */
        fun divide2(dividend: Int, divisor: Int, scale: Int): Double {
            if (scale < 0) {
                throw IllegalArgumentException("The scale must be a positive integer or zero")
            }
            val bd1 = BigDecimal(dividend.toDouble().toString())
            val bd2 = BigDecimal(divisor.toDouble().toString())
            return bd1.divide(bd2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
        }
    }
}
