package com.quaravex.flowbus;

import kotlinx.coroutines.flow.d_2;

/**
 * A flow collector for sticky FlowBus events. No members are declared here.
 */
public final class FlowBusStickyCollector implements d_2<FlowBus.FlowBusEvent> {
}
