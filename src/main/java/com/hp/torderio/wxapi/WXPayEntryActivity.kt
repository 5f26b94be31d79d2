package com.hp.torderio.wxapi

/** The WeChat app answers the app's payments here; the answer goes to WeixinService. */
class WXPayEntryActivity : WXEntryActivity()
