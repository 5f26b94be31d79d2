/*
 * Declares a final lifecycle collector of FlowBus events with no members.
 */
package com.quaravex.flowbus.android;

import com.quaravex.flowbus.FlowBus;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowBusLifecycleCollector implements FlowCollector<FlowBus.FlowBusEvent> {
}
