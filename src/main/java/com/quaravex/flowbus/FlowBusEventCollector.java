package com.quaravex.flowbus;

import kotlinx.coroutines.flow.d_2;

/**
 * A flow collector for FlowBus events. No members are declared here.
 */
public final class FlowBusEventCollector implements d_2<FlowBus.FlowBusEvent> {
}
