/*
 * Captures the generic type List<CustomUserInfo> so Gson can deserialize a list of users.
 */
package com.mk.tuikit.ui.fragment

import com.google.gson.reflect.TypeToken
import com.mk.tuikit.model.CustomUserInfo

internal class InformationCardUsersTypeToken : TypeToken<List<CustomUserInfo>>()
