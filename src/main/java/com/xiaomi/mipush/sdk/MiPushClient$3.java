/*
 * Runnable that, unless com.xiaomi.push.j.d() holds and only if an identifier or an aw flag is
 * present, builds a ja message of type ClientInfoUpdate. It fills the message's map with
 * identifier fields taken from the static context and hands it to ak as a Notification. The
 * monitoring hooks wrap the work as in the other runnables.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.xiaomi.push.aw;
import com.xiaomi.push.bo;
import com.xiaomi.push.ib;
import com.xiaomi.push.il;
import com.xiaomi.push.ja;
import com.xiaomi.push.service.bd;

import java.util.HashMap;

@NBSInstrumented
class MiPushClient$3 implements Runnable {
   public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

   @Override
   public void run() {
      NBSRunnableInspect handler = this.nbsHandler;
      if(handler != null) {
         handler.preRunMethod();
      }

      // Sends a client info update notification carrying device identifiers
      if(!com.xiaomi.push.j.d() && (com.xiaomi.push.i.c_4(MiPushClient.sContext) != null || aw.a(MiPushClient.sContext).a_5())) {
         ja opts = new ja();
         opts.b(b_2.a(MiPushClient.sContext).a_5());
         opts.c(il.ClientInfoUpdate.a_5);
         opts.a(bd.a());
         opts.a(new HashMap());
         // Starts empty so that imei_md5 is added only when an identifier was found.
         String imeiMd5 = "";
         String imei = com.xiaomi.push.i.c_4(MiPushClient.sContext);
         if(!TextUtils.isEmpty(imei)) {
            imeiMd5 = imeiMd5 + bo.a(imei);
         }

         String devId = com.xiaomi.push.i.e(MiPushClient.sContext);
         // The second identifier is appended only when a first value exists: a bo.a result X and
         // devId D give "X,D", while an empty first value drops D entirely.
         if(!TextUtils.isEmpty(imeiMd5) && !TextUtils.isEmpty(devId)) {
            imeiMd5 = imeiMd5 + "," + devId;
         }

         if(!TextUtils.isEmpty(imeiMd5)) {
            opts.a_8().put("imei_md5", imeiMd5);
         }

         // aw receives the map before space_id is added, so that key is absent during this call.
         aw.a(MiPushClient.sContext).a(opts.a_8());
         int spaceId = com.xiaomi.push.i.a();
         // Negative results from i.a() count as absent and are left out of the map.
         if(spaceId >= 0) {
            opts.a_8().put("space_id", Integer.toString(spaceId));
         }

         ak.a(MiPushClient.sContext).a(opts, ib.Notification, false, null);
      }

      NBSRunnableInspect afterHandler = this.nbsHandler;
      if(afterHandler != null) {
         afterHandler.sufRunMethod();
      }
   }
}
