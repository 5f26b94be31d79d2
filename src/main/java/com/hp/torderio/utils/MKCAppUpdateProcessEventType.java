/*
 * Names four event types: AppUpdateStartRequest, AppUpdateNeedForceUpdate,
 * AppUpdateNotNeedForceUpdate and AppUpdateApiError. $ENTRIES is built once from values() as a
 * Kotlin EnumEntries list, and getEntries returns that same list on every call.
 */
package com.hp.torderio.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MKCAppUpdateProcessEventType
{
  AppUpdateStartRequest, AppUpdateNeedForceUpdate, AppUpdateNotNeedForceUpdate, AppUpdateApiError;

  private static final EnumEntries<MKCAppUpdateProcessEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private MKCAppUpdateProcessEventType()
  {
  }

  @NotNull
  public static EnumEntries<MKCAppUpdateProcessEventType> getEntries()
  {
    return $ENTRIES;
  }
}
