/*
 * Caches web pages on device storage and returns either a local file URI or the remote URL for
 * each page. catchUrl asks the server for the page's build number. If a folder for that build
 * already holds index.html, it returns the file URI. Otherwise doCache downloads <build>.zip into
 * a temp folder, checks and unzips it, marks it with an empty <build>.txt, and moves it into the
 * live folder. Folder paths and URLs all come from the resolved router URI and the page URI. All
 * state lives on disk, and the single instance has no fields.
 */
package com.hp.torderio.service

import android.text.TextUtils
import com.blankj.utilcode.util.ZipUtils
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.net.HttpStorageApi
import com.hp.torderio.utils.AppUtils2
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import kotlin.LazyThreadSafetyMode

class PreLoadManager private constructor() {
    companion object {
        /**
         * One shared instance, built on first use under a lock.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PreLoadManager()
        }

        /**
         * Name of the file under the router path on the page's host; its text is the current build
         * number.
         */
        val buildNumberName = "buildnumber.txt"
    }

    @Throws(URISyntaxException::class)
    fun catchUrl(url: String, routerName: String? = null): Observable<String> {
        // Without a router name, or for a URL not starting with http, nothing is cached and the
        // URL comes back as it is.
        if (routerName == null) {
            return Observable.just(url)
        }
        if (!url.startsWith("http")) {
            return Observable.just(url)
        }

        val uri = URI.create(url)
        val resolveUri = uri.resolve(routerName)

        val saveDir = getSaveDir(resolveUri)
        // Checks only the disk, with no network call: it emits the local file URI when the live
        // folder has index.html, otherwise the remote URL.
        val resultError = Observable.create<String> { emitter ->
            try {
                val indexFile = File("$saveDir", "index.html")
                if (indexFile.exists()) {
                    if (emitter.isDisposed.not()) {
                        emitter.onNext(getLocalUri(resolveUri, uri).toString())
                    }
                } else {
                    if (emitter.isDisposed.not()) {
                        emitter.onNext(url)
                    }
                }
                if (emitter.isDisposed.not()) {
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (emitter.isDisposed.not()) {
                    emitter.onError(e)
                }
            }
        }
        // This copy waits one second, so once merged below it can emit a second value after the
        // build number path has already emitted.
        val delayedResult = resultError.delay(1000, TimeUnit.MILLISECONDS)



        val localLoadFile = Observable.just(url)


        // An empty build number falls back to the remote URL. A build whose marker and index.html
        // are both present is served locally, and any other build is downloaded. Any error, from
        // the network or from unpacking, switches to the undelayed disk check.
        val catchObe = loadBuildNumber(getBuildNumberUrl(resolveUri, uri, buildNumberName))
            .switchMap { buildnumber ->
                val file = File("$saveDir", "$buildnumber.txt")
                if (TextUtils.isEmpty(buildnumber)) {
                    localLoadFile
                } else {
                    val indexFile = File("$saveDir", "index.html")
                    // Both files are required: the marker names the build unpacked there, and
                    // index.html shows the unpack produced a page.
                    if (file.exists() && indexFile.exists()) {
                        Observable.just(getLocalUri(resolveUri, uri).toString())
                    } else {
                        doCache(buildnumber, resolveUri, uri)
                    }
                }
            }.onErrorResumeNext(resultError)

        // The delayed local lookup runs alongside the build number check
        return Observable.merge(delayedResult, catchObe)
    }

    /**
     * True only when a router name is given and the live folder already holds index.html; there is
     * no network call and the build is not compared.
     */
    fun checkFile(url: String, routerName: String? = null): Boolean {
        if (routerName != null) {
            val uri = URI.create(url)
            val resolveUri = uri.resolve(routerName)
            val saveDir = getSaveDir(resolveUri)
            val file = File("$saveDir", "index.html")
            return file.exists()
        }
        return false;
    }

    fun doCache(buildnumber: String, resolve: URI, orgin: URI): Observable<String> {

        // The temp folder comes from the page URI, not the resolved one, and any older one is
        // deleted with its files before the download.
        val saveTempDir = getSaveTempDir(orgin)
        val file = File(saveTempDir)
        if (file.exists()) {
            file.deleteRecursively()
        }

        // The temp folder deletion above runs when doCache is called, not on subscribe. The
        // download runs on the subscribing thread, because downloadZip blocks.
        val obe = Observable.create<File> { emitter ->
            try {
                val saveFile = fileInDir(saveTempDir, "$buildnumber.zip")
                val fileUrl = getBuildNumberUrl(resolve, orgin, "$buildnumber.zip").toString()
                val zipfile = downloadZip(AppConfig.resolveUrl(fileUrl), saveFile)
                if (emitter.isDisposed.not()) {
                    emitter.onNext(zipfile)
                    emitter.onComplete()
                }
            } catch (e: Throwable) {
                if (emitter.isDisposed.not()) {
                    emitter.onError(e)
                }
            }
        }.map {
            // Runs after the zip is fully written. It extracts into the temp folder and returns
            // the URI the page will have once the folder is moved.
            val indexUri = unzip(resolve, orgin, it)
            // The marker is written before the index check, so a failed unpack leaves it in the
            // temp folder, which the next doCache call deletes.
            saveBuildNumber(saveTempDir, "$buildnumber.txt")
            val indexFile = File("$saveTempDir", "index.html")
            if (indexFile.exists().not()) {
                // This error reaches catchUrl's onErrorResumeNext, which falls back to the disk
                // check.
                throw  RuntimeException("unzip file")
            }
            val dir = File(saveTempDir)
            // The kept folder of an older build goes first (a rename onto it fails), then the
            // finished temp folder is moved into place, so a half-unpacked build never sits in
            // the live cache folder.
            File(getSaveDir(resolve)).deleteRecursively()
            dir.renameTo(File(getSaveDir(resolve)))
            indexUri.toString()
        }
        return obe

    }

    @Throws(IOException::class)
    fun downloadZip(url: String, saveFile: File): File {

        // A new client is created on each call, and execute blocks the calling thread.
        val okHttpClient = OkHttpClient()
        val response = okHttpClient.newCall(
            Request.Builder().header(
                "User-Agent",
                "OneIntouch-Android v:" + MKCSettings.appVersionName + " os:" + AppUtils2.getOsVersion() + AppUtils2.getDeviceModel()
            ).url(url).build()
        ).execute()


        val parentFile = saveFile.parentFile
        if (parentFile != null) {
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
        }

        saveFile.deleteOnExit()
        val out = FileOutputStream(saveFile)
        // Copies the body in 1 KiB chunks until read returns -1.
        response.body?.byteStream()?.let {
            var buffer = ByteArray(1024)
            var bytesRead: Int
            while (it.read(buffer).also { bytesRead = it } != -1) {
                out.write(buffer, 0, bytesRead)
            }
            out.flush()
            out.close()
        }


        return saveFile
    }

    @Throws(URISyntaxException::class)
    fun getBuildNumberUrl(resolve: URI, orgin: URI, fileName: String): URI {
        val buildnumberName = "${resolve.path}$fileName"

        return URI(
            orgin.scheme,
            orgin.userInfo,
            orgin.host,
            orgin.port,
            buildnumberName,
            null,
            null
        )
    }


    fun loadBuildNumber(buildnumberUrl: URI): Observable<String> {
        return HttpStorageApi.fetchString(AppConfig.resolveUrl(buildnumberUrl.toString()))
    }

    fun saveBuildNumber(savePath: String, number: String) {
        // fileInDir throws if the name would land outside savePath; createNewFile leaves an
        // existing marker as it is.
        val file = fileInDir(savePath, number)
        val parentFile = file.parentFile

        if (parentFile != null) {
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
        }

        file.createNewFile()
    }

    fun unzip(resolve: URI, orgin: URI, saveFile: File): URI {
        // Entries are checked before anything is written, so one bad entry stops the whole
        // extraction.
        checkZipEntries(saveFile, saveFile.parentFile)
        ZipUtils.unzipFile(saveFile.absolutePath, saveFile.parentFile.absolutePath)
        return getLocalUri(resolve, orgin)
    }

    @Throws(IOException::class)
    private fun fileInDir(dir: String, name: String): File {
        val file = File(dir, name)
        val base = File(dir).canonicalPath
        // Appending the separator rejects names that resolve to dir itself or to a sibling sharing
        // its prefix. For example, dir /a/b with ../b2 gives /a/b2, which is not under /a/b/.
        if (!file.canonicalPath.startsWith(base + File.separator)) {
            throw IOException("Invalid file name: $name")
        }
        return file
    }

    @Throws(IOException::class)
    private fun checkZipEntries(zip: File, destDir: File) {
        val base = destDir.canonicalPath
        val zipFile = ZipFile(zip)
        try {
            for (entry in zipFile.entries()) {
                val target = File(destDir, entry.name).canonicalPath
                // Unlike fileInDir, this allows an entry that resolves to destDir itself. The
                // first entry outside it throws, and the zip is closed in finally.
                if (target != base && !target.startsWith(base + File.separator)) {
                    throw IOException("Invalid zip entry: ${entry.name}")
                }
            }
        } finally {
            zipFile.close()
        }
    }


    fun getLocalUri(resolve: URI, orgin: URI): URI {
        val saveDir = getSaveDir(resolve)
        // Every occurrence of the router path is cut from the page path: /app/index.html minus
        // /app/ gives index.html. The URI then points at <saveDir>/index.html, has an empty host
        // and no port, and keeps the query and fragment, such as #/home.
        val buildnumberName = "${orgin.path.replace(resolve.path, "")}"

        return URI(
            "file",
            null,
            "",
            -1,
            "$saveDir/$buildnumberName",
            orgin.query,
            orgin.fragment
        )
    }

    fun getSaveDir(resolve: URI): String {
        // Falls back to internal files when external storage is unavailable. Folders are split by
        // host and by MD5 of the full resolved URI, so two router names on one host get separate
        // folders.
        val filesDir = BaseApplication.instance.getExternalFilesDir("") ?: BaseApplication.instance.filesDir
        return "/${filesDir.absolutePath}/preload/${resolve.host}/${AppUtils2.md5(resolve.toString())}"
    }

    fun getSaveTempDir(resolve: URI): String {
        // A sibling of the live folder, so the finished build can be renamed into place.
        return "${getSaveDir(resolve)}_temp"
    }

}
