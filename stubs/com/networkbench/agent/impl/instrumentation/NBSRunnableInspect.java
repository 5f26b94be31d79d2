/* Stand-in for the networkbench APM agent's runnable probe (com.networkbench.agent, not served): the hooks around a run() measure nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
  public void preRunMethod() {
  }

  public void sufRunMethod() {
  }
}
