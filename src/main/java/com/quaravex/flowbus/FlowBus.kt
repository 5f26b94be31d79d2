/*
 * Provides a process-wide event bus over two shared flows. post wraps an event with its runtime
 * class and emits it from a new coroutine on Dispatchers.Default. Sticky events go to a flow that
 * replays the latest one to new collectors, and others go to a flow with no replay.
 */
package com.quaravex.flowbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object FlowBus {

    class FlowBusEvent(private val clazz: Class<*>, private val event: Any?) {
        fun getClazz() = clazz

        fun getEvent() = event

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FlowBusEvent) return false

            if (clazz != other.clazz) return false
            if (event != other.event) return false

            return true
        }

        override fun hashCode(): Int {
            var result = clazz.hashCode()
            result = 31 * result + (event?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Bus(clazz=$clazz, event=$event)"
        }
    }

    /**
     * No replay and one extra buffer slot, so a slow collector holds at most one pending event,
     * and further emits are dropped until it catches up.
     */
    private val eventFlow =
        MutableSharedFlow<FlowBusEvent>(0, 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * Replay 1 gives each new collector the last sticky event, whatever its class.
     */
    private val stickyFlow = MutableSharedFlow<FlowBusEvent>(1)

    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    fun getEventFlow() = eventFlow

    fun getStickyFlow() = stickyFlow

    /**
     * Each call launches its own coroutine, so two quick posts may be emitted in either order.
     */
    fun post(event: Any, sticky: Boolean = false) = scope.launch {
        if (sticky) getStickyFlow().emit(FlowBusEvent(event.javaClass, event))
        else {
            getEventFlow().resetReplayCache()
            getEventFlow().emit(FlowBusEvent(event.javaClass, event))
        }
    }

}
