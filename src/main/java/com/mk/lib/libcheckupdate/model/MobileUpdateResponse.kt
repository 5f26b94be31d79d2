package com.mk.lib.libcheckupdate.model

/**
 * Answer of the version check, handed to CheckUpdateCallBack.onUpdate; nothing reads its fields.
 */
class MobileUpdateResponse
