/*
 * Declares a final sticky collector of FlowBus events with no members.
 */
package com.quaravex.flowbus;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowBusStickyCollector implements FlowCollector<FlowBus.FlowBusEvent> {
}
