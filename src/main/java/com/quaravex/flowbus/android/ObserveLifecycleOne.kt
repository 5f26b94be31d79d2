/*
 * Hands each event of a flow to block in one of two modes. One mode restarts collection on every
 * lifecycle activation. The other collects once and discards events that arrive while inactive.
 */
package com.quaravex.flowbus.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun observeLifecycleOne(
    dropWhenInactive: Boolean,
    owner: LifecycleOwner,
    activeState: Lifecycle.State,
    flow: Flow<Any>,
    lifecycleOwner: LifecycleOwner,
    block: (Any?) -> Unit,
) {
    // Without dropping, repeatOnLifecycle starts a fresh collection each time owner reaches
    // activeState and cancels it when owner falls below, so nothing is collected while inactive.
    if (!dropWhenInactive) {
        owner.repeatOnLifecycle(activeState) {
            observeLifecycleOneInner(flow, lifecycleOwner, activeState, block)
        }
    } else {
        // With dropping, the flow is collected once for as long as the calling coroutine runs, and
        // lifecycleOwner's state is checked per event.
        flow.collect(
            ObserveLifecycleOneDropCollector(
                dropWhenInactive = true,
                owner = lifecycleOwner,
                activeState = activeState,
                block = block
            )
        )
    }
}
