/*
 * Callback contract for a MaterialRefreshLayout header covering begin, pull, release, refreshing
 * and complete events, with pull and release also reporting a float fraction.
 */
package com.mk.widget.refresh;

import org.jetbrains.annotations.Nullable;

public interface MaterialHeadListener {
    void onBegin(@Nullable MaterialRefreshLayout layout);

    void onPull(@Nullable MaterialRefreshLayout layout, float fraction);

    void onRelease(@Nullable MaterialRefreshLayout layout, float fraction);

    void onRefreshing(@Nullable MaterialRefreshLayout layout);

    void onComlete(@Nullable MaterialRefreshLayout layout);
}
