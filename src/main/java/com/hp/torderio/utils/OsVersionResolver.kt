/*
 * Picks an OS version string depending on the device. isHuaweiOs treats a device as matching when
 * its brand is HUAWEI or HONOR, case-insensitive, and its build display string contains "System".
 * For such devices the OsInfo version name is used, and the display string is the fallback; other
 * devices get a version only when OsInfo's OS name mentions harmony.
 */
package com.hp.torderio.utils

import android.os.Build
import device.OsInfo

object OsVersionResolver {
   fun isHuaweiOs(): Boolean {
        val brand = Build.BRAND
        return (brand.equals("HUAWEI", ignoreCase = true)
                || brand.equals("HONOR", ignoreCase = true)
                ) && Build.DISPLAY?.contains("System") == true
    }

    fun resolveOsVersion(): String? {
        return if (isHuaweiOs()) {
            val harmonyVersion = OsInfo.getOsVersionName()
            if (harmonyVersion.isNotEmpty()) {
                harmonyVersion
            }else {
                // Fall back to the first token of the build display string
                val displayVersion = Build.DISPLAY
                if (displayVersion != null) {
                    val withoutSystem = displayVersion.removePrefix("System").trim()
                    // For example, a display of "System 4.0.0(C00)" becomes "4.0.0(C00)", then
                    // splitting on whitespace or "(" leaves "4.0.0".
                    val versionCandidate = withoutSystem.split("[\\s(]".toRegex())[0]
                    if (versionCandidate.isNotEmpty()) {
                        versionCandidate
                    } else {
                        "unknown_next"
                    }
                }
                else {
                    "unknown_next"
                }
            }

        } else {
            val version = OsInfo.getOsName()
            if (version.contains("harmony", ignoreCase = true)) {
                // An empty version name becomes null, so callers get null instead of "".
                OsInfo.getOsVersionName().takeIf { it.isNotEmpty() }
            } else {
                // Return null for non-Harmony OS
                null
            }
        }
    }
}
