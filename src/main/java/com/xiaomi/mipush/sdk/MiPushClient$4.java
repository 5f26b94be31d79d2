/*
 * Runnable that walks a given array of package names, looks up each installed package's info
 * including its services, and passes each PackageInfo it finds to
 * MiPushClient.awakePushServiceByPackageInfo. Empty or null names are skipped.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
class MiPushClient$4 implements Runnable {
   final String[] packageNames;
   final Context context;
   public transient NBSRunnableInspect nbsHandler;

   MiPushClient$4(String[] packageNames, Context context) {
      this.packageNames = packageNames;
      this.context = context;
      this.nbsHandler = new NBSRunnableInspect();
   }

   @Override
   public void run() {
      NBSRunnableInspect handler = this.nbsHandler;
      if(handler != null) {
         handler.preRunMethod();
      }

      try {
         String[] names;
         // A null array throws here and is caught below, so no package is processed.
         int count = (names = packageNames).length;

         for(int index = 0; index < count; ++index) {
            String packageName = names[index];
            if(!TextUtils.isEmpty(packageName)) {
               // flag 4 requests the package's services
               PackageInfo pk = context.getPackageManager().getPackageInfo(packageName, 4);
               if(pk != null) {
                  MiPushClient.awakePushServiceByPackageInfo(context, pk);
               }
            }
         }
      } catch (Throwable e) {
         // Catching Throwable keeps the post-run hook below reachable after any error in the loop.
         com.xiaomi.channel.commonutils.logger.b_2.a(e);
      }

      NBSRunnableInspect afterHandler = this.nbsHandler;
      if(afterHandler != null) {
         afterHandler.sufRunMethod();
      }
   }
}
