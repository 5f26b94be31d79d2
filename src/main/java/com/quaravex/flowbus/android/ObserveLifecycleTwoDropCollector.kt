/*
 * Passes each event's data to block, optionally only while owner is at least in activeState.
 */
package com.quaravex.flowbus.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quaravex.flowbus.FlowBus.FlowBusEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveLifecycleTwoDropCollector(
    private val dropWhenInactive: Boolean,
    private val owner: LifecycleOwner,
    private val activeState: Lifecycle.State,
    private val block: (Any?) -> Unit,
) : FlowCollector<Any?> {
    /**
     * With dropWhenInactive true, an event emitted while owner is STARTED against an activeState
     * of RESUMED is discarded, not queued.
     */
    override suspend fun emit(value: Any?) {
        // A non-null value that is not a FlowBusEvent throws ClassCastException.
        val event = value as FlowBusEvent?
        if (
            !dropWhenInactive ||
            owner.lifecycle.currentState.isAtLeast(activeState)
            ) {
            if (event != null) {
                // Every event's data reaches the block.
                block(event.getEvent())
            }
        }
    }
}
