/*
 * Declares a final replay collector of FlowBus events with no members.
 */
package com.quaravex.flowbus;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowBusReplayCollector implements FlowCollector<FlowBus.FlowBusEvent> {
}
