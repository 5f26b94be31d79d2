/*
 * Holds a publish screen's outgoing request and two list adapters, sends that request, and defines
 * SelectNode for picked media. publish() reads pushlishInfo at call time, so it must be set before
 * subscribing.
 */
package com.mk.publish.viewmodel

import com.hp.torderio.model.upload.PublishRequest
import com.hp.torderio.model.upload.PublishResponse
import com.hp.torderio.net.HttpPublishApi
import com.hp.torderio.service.request
import com.hp.torderio.viewmodel.BaseViewModel
import com.mk.publish.ui.adapter.PublishImageAdapter
import com.mk.publish.ui.adapter.VideoCoversItemAdapter
import io.reactivex.Observable
import retrofit2.Response

class PublishFragmentViewModel : BaseViewModel() {
    var pushlishInfo: PublishRequest? = null
    var mAdapter: PublishImageAdapter? = null
    var mVideoCoversAdapter: VideoCoversItemAdapter? = null

    fun addPublishInfo(map: Map<*, *>?) {
    }

    /**
     * Passes the current pushlishInfo, which may still be null, to HttpPublishApi.publish2 and
     * wraps the result with request.
     */
    fun publish(): Observable<Response<PublishResponse>> =
            request(HttpPublishApi.publish2(pushlishInfo))

    class SelectNode {
        var imagesPath: String = ""
        var size: Long = 0L
        var uri: String = ""
        var name: String = ""
        // Equality looks only at imagesPath, so picks with the same path but a different size, uri
        // or name count as duplicates in sets and lists.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SelectNode) {
                return false
            }
            if (imagesPath != other.imagesPath) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return imagesPath.hashCode()
        }

        override fun toString(): String {
            return "SelectNode(imagesPath='" + imagesPath + '\''.toString() + ", size=" + size.toString() + ", name='" + name + '\''.toString() + ")"
        }

    }
}
