package com.mk.tuikit.ui.fragment

import com.google.gson.reflect.TypeToken
import com.mk.tuikit.model.CustomUserInfo

/**
 * Type token for parsing a List<CustomUserInfo> at runtime through Gson.
 */
internal class PopViewUsersTypeToken : TypeToken<List<CustomUserInfo>>()
