/*
 * Declares a final collector of FlowBus events with no members of its own.
 */
package com.quaravex.flowbus;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowBusEventCollector implements FlowCollector<FlowBus.FlowBusEvent> {
}
