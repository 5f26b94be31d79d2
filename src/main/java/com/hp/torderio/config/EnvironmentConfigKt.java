/*
 * Holds one private log tag constant and nothing else.
 */
package com.hp.torderio.config;

import org.jetbrains.annotations.NotNull;

public final class EnvironmentConfigKt {
    @NotNull
    private static final String TAG = "EnvironmentConfig";
}
//EnvironmentConfig.kt
