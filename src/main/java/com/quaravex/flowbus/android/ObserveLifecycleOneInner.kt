/*
 * Collects the flow with dropping off; it runs inside repeatOnLifecycle, which cancels this
 * collection when the lifecycle falls below activeState.
 */
package com.quaravex.flowbus.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

internal suspend fun observeLifecycleOneInner(
    flow: Flow<Any>,
    lifecycleOwner: LifecycleOwner,
    activeState: Lifecycle.State,
    block: (Any?) -> Unit,
) {
    flow.collect(
        ObserveLifecycleOneInnerCollector(
            dropWhenInactive = false,
            owner = lifecycleOwner,
            activeState = activeState,
            block = block,
        ),
    )
}
