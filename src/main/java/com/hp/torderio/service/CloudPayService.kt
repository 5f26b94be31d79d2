/*
 * Shares one CloudPayService through a nested holder object, and its single payCallBack field lets
 * a payment caller receive the beginRequest and result callbacks.
 */
package com.hp.torderio.service

class CloudPayService {
    private object SingletonHolder {
        val holder = CloudPayService()
    }
    var payCallBack: CloudPayCallBack? = null
    interface CloudPayCallBack{
        fun beginRequest()
        fun callBack(data:HashMap<String,Any>)
    }
    companion object {
        val instance: CloudPayService = SingletonHolder.holder
    }
}
