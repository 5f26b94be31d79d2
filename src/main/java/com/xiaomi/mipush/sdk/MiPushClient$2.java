/*
 * Runnable that calls ep.a with MiPushClient's static context, read at run time, between the
 * monitoring handler's pre-run and post-run hooks.
 */
package com.xiaomi.mipush.sdk;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.xiaomi.push.ep;

@NBSInstrumented
class MiPushClient$2 implements Runnable {
   /**
    * One handler per instance; run skips each hook while this is null.
    */
   public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

   @Override
   public void run() {
      NBSRunnableInspect handler = this.nbsHandler;
      if(handler != null) {
         handler.preRunMethod();
      }

      ep.a(MiPushClient.sContext);

      NBSRunnableInspect afterHandler = this.nbsHandler;
      if(afterHandler != null) {
         afterHandler.sufRunMethod();
      }
   }
}
