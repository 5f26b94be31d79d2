package com.quaravex.flowbus.android;

import com.quaravex.flowbus.FlowBus;

import kotlinx.coroutines.flow.d_2;

/**
 * A flow collector for FlowBus events on the Android side. No members are declared here.
 */
public final class FlowBusLifecycleCollector implements d_2<FlowBus.FlowBusEvent> {
}
