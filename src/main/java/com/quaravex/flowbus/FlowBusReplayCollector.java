package com.quaravex.flowbus;

import kotlinx.coroutines.flow.d_2;

/**
 * A flow collector for replayed FlowBus events. No members are declared here.
 */
public final class FlowBusReplayCollector implements d_2<FlowBus.FlowBusEvent> {
}
