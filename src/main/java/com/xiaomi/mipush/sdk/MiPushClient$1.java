/*
 * Runnable that captures app credentials, an alias and a callback when built, then passes them to
 * MiPushClient.initialize together with the shared static context, between the monitoring
 * handler's pre-run and post-run hooks.
 */
package com.xiaomi.mipush.sdk;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
class MiPushClient$1 implements Runnable {
   final String appID;
   final String appToken;
   final String alias;
   final MiPushClient.ICallbackResult iCallbackResult;
   /**
    * Transient hook object; run checks it for null before and after the work, so clearing it skips
    * both hooks.
    */
   public transient NBSRunnableInspect nbsHandler;

   MiPushClient$1(String appID, String appToken, String alias, MiPushClient.ICallbackResult iCallbackResult) {
      this.appID = appID;
      this.appToken = appToken;
      this.alias = alias;
      this.iCallbackResult = iCallbackResult;
      this.nbsHandler = new NBSRunnableInspect();
   }

   @Override
   public void run() {
      NBSRunnableInspect handler = this.nbsHandler;
      if(handler != null) {
         handler.preRunMethod();
      }

      // MiPushClient.sContext is read when run executes, not when this object is built; the fourth
      // argument is always null.
      MiPushClient.initialize(MiPushClient.sContext, appID, appToken, null, alias, iCallbackResult);

      NBSRunnableInspect afterHandler = this.nbsHandler;
      if(afterHandler != null) {
         afterHandler.sufRunMethod();
      }
   }
}
