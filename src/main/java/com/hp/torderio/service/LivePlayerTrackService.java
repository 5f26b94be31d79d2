/*
 * Builds analytics payloads from positional arguments and sends them with RequestManagerKt.request
 * to HttpLiveTraceApi. Every observer's onNext ignores the reply. The arguments follow one
 * convention: index 0 is the item id and index 1 is the event name, which is also used as
 * item_type. In some methods, index 2 is a share source and index 3 a share method. trackData,
 * trackExceptions and trackDataNewView also record the event with MKCBehaviorLogService before the
 * network call. trackData and trackDataOnly post to liveTrace, and the other methods post to
 * shareTrace. No state is kept between calls.
 */
package com.hp.torderio.service;

import com.hp.torderio.model.live.BrokerTokenResponse;
import com.hp.torderio.trace.BehaviorTypes;
import com.hp.torderio.trace.HttpLiveTraceApi;
import com.hp.torderio.trace.MKCBehaviorLogService;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;

import retrofit2.Response;

/*
 **直播端埋点
 **
 */
public class LivePlayerTrackService {
    /**
     * Dispatches on argument count. Three arguments send an empty share method, four send
     * objects[3], and any other count does nothing. For example, trackData("42", "share", src)
     * sets ShowId and item_id to 42 and EventName and item_type to share. A null first or second
     * argument throws on toString.
     */
    public static void trackData(Object... objects) {
        boolean isSource = objects.length == 3;
        boolean isSourceAndMethod = objects.length == 4;
        HashMap trackDataHashMap = new HashMap();

        if (isSource) {
            String show_id = objects[0].toString();
            Object show_source = objects[2];

            //行为埋点
            HashMap hashMap = new HashMap();
            // The behavior log gets only share_source, under item type liveShow, while the HTTP
            // payload below carries the fuller set.
            hashMap.put("share_source", show_source);

            MKCBehaviorLogService.INSTANCE.put(objects[1].toString(), show_id, "liveShow", BehaviorTypes.USER_BEHAVIORS_CLICK, hashMap);

            // Values go in under both a PascalCase key and a snake_case key, so the payload
            // carries, for example, both ShareSource and share_source.
            trackDataHashMap.put("EventName", objects[1].toString());
            trackDataHashMap.put("EventId", show_id);
            trackDataHashMap.put("behavior", BehaviorTypes.USER_BEHAVIORS_CLICK);
            trackDataHashMap.put("item_type", objects[1].toString());
            trackDataHashMap.put("ShareSource", show_source);
            trackDataHashMap.put("share_source", show_source);
            // Empty strings keep the method keys present even when no method was given.
            trackDataHashMap.put("ShareMethod", "");
            trackDataHashMap.put("share_method", "");
            trackDataHashMap.put("ShowId", show_id);
            trackDataHashMap.put("item_id", show_id);
            // The empty onNext drops the response. Any handling beyond onNext is left to
            // CObserver.
            RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.liveTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {

                @Override
                public void onNext(Response<BrokerTokenResponse> brokerTokenResponseResponse) {

                }
            });
        } else if (isSourceAndMethod) {
            // Same as the three-argument case, plus objects[3] as the share method in both the
            // behavior log and the payload.
            String show_id = objects[0].toString();
            Object show_source = objects[2];
            Object show_method = objects[3];

            //行为埋点
            HashMap hashMap = new HashMap();
            hashMap.put("share_source", show_source);
            hashMap.put("share_method", show_method);

            MKCBehaviorLogService.INSTANCE.put(objects[1].toString(), show_id, "liveShow", BehaviorTypes.USER_BEHAVIORS_CLICK, hashMap);

            trackDataHashMap.put("EventName", objects[1].toString());
            trackDataHashMap.put("EventId", show_id);
            trackDataHashMap.put("behavior", BehaviorTypes.USER_BEHAVIORS_CLICK);
            trackDataHashMap.put("item_type", objects[1].toString());
            trackDataHashMap.put("ShareSource", show_source);
            trackDataHashMap.put("share_source", show_source);
            trackDataHashMap.put("ShareMethod", show_method);
            trackDataHashMap.put("share_method", show_method);
            trackDataHashMap.put("ShowId", show_id);
            trackDataHashMap.put("item_id", show_id);
            RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.liveTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {

                @Override
                public void onNext(Response<BrokerTokenResponse> brokerTokenResponseResponse) {

                }
            });
        }

    }

    /**
     * Records an exception event with an empty event id, the message and the stack trace. It then
     * posts the same fields through shareTrace rather than liveTrace.
     */
    public static void trackExceptions(String eventName, String exception, String stacktrace) {
        HashMap trackDataHashMap = new HashMap();

        HashMap hashMap = new HashMap();
        hashMap.put("message", exception);
        hashMap.put("stack_trace", stacktrace);
        // This put overload takes no item type argument, unlike the one used by trackData.
        MKCBehaviorLogService.INSTANCE.put(eventName, "", BehaviorTypes.USER_BEHAVIORS_EXCEPTION, hashMap);

        trackDataHashMap.put("EventId", "");
        trackDataHashMap.put("EventName", eventName);
        trackDataHashMap.put("behavior", BehaviorTypes.USER_BEHAVIORS_EXCEPTION);
        trackDataHashMap.put("message", exception);
        trackDataHashMap.put("stack_trace", stacktrace);
        RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.shareTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {

            @Override
            public void onNext(@NonNull Response<BrokerTokenResponse> brokerTokenResponseResponse) {

            }
        });
    }


    /**
     * Sends a click with objects[0] as EventId and item_id, and objects[1] as EventName and
     * item_type. Fewer than two arguments throws ArrayIndexOutOfBoundsException. Nothing is
     * written to the behavior log.
     */
    public static void trackDataNew(Object... objects) {
        HashMap trackDataHashMap = new HashMap();

        trackDataHashMap.put("EventName", objects[1].toString());
        trackDataHashMap.put("EventId", objects[0].toString());
        trackDataHashMap.put("behavior", BehaviorTypes.USER_BEHAVIORS_CLICK);
        trackDataHashMap.put("item_type", objects[1].toString());
        trackDataHashMap.put("item_id", objects[0].toString());
        RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.shareTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {
            @Override
            public void onNext(@NonNull Response<BrokerTokenResponse> trackInfoResponse) {

            }
        });
    }


    /**
     * Builds exactly the same payload, sent to the same endpoint, as trackDataNew.
     */
    public static void trackDataClick(Object... objects) {
        HashMap trackDataHashMap = new HashMap();

        trackDataHashMap.put("EventName", objects[1].toString());
        trackDataHashMap.put("EventId", objects[0].toString());
        trackDataHashMap.put("behavior", BehaviorTypes.USER_BEHAVIORS_CLICK);
        trackDataHashMap.put("item_type", objects[1].toString());
        trackDataHashMap.put("item_id", objects[0].toString());
        RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.shareTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {
            @Override
            public void onNext(@NonNull Response<BrokerTokenResponse> trackInfoResponse) {

            }
        });
    }
    /**
     * Also identical to trackDataNew in both payload and endpoint.
     */
    public static void trackDataClickPhone(Object... objects) {
        HashMap trackDataHashMap = new HashMap();

        trackDataHashMap.put("EventName", objects[1].toString());
        trackDataHashMap.put("EventId", objects[0].toString());
        trackDataHashMap.put("behavior", BehaviorTypes.USER_BEHAVIORS_CLICK);
        trackDataHashMap.put("item_type", objects[1].toString());
        trackDataHashMap.put("item_id", objects[0].toString());
        RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.shareTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {
            @Override
            public void onNext(@NonNull Response<BrokerTokenResponse> trackInfoResponse) {

            }
        });
    }
    /**
     * Like trackDataNew, but the behavior is a view, and it is logged to MKCBehaviorLogService
     * before posting.
     */
    public static void trackDataNewView(Object... objects) {
        HashMap trackDataHashMap = new HashMap();
        MKCBehaviorLogService.INSTANCE.put(objects[1].toString(), objects[0].toString(), BehaviorTypes.USER_BEHAVIORS_VIEW);
        trackDataHashMap.put("EventName", objects[1].toString());
        trackDataHashMap.put("EventId", objects[0].toString());
        trackDataHashMap.put("behavior", BehaviorTypes.USER_BEHAVIORS_VIEW);
        trackDataHashMap.put("item_type", objects[1].toString());
        trackDataHashMap.put("item_id", objects[0].toString());
        RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.shareTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {
            @Override
            public void onNext(@NonNull Response<BrokerTokenResponse> trackInfoResponse) {

            }
        });
    }

    /**
     * A variant of trackData that skips the behavior log and sends no behavior key. It keeps the
     * same three- or four-argument dispatch to liveTrace, and any other count sends nothing.
     */
    public static void trackDataOnly(Object... objects) {
        HashMap trackDataHashMap = new HashMap();
        boolean isSource = objects.length == 3;
        boolean isSourceAndMethod = objects.length == 4;

        if (isSource) {
            trackDataHashMap.put("EventName", objects[1].toString());
            trackDataHashMap.put("EventId", objects[0].toString());
            trackDataHashMap.put("item_type", objects[1].toString());
            trackDataHashMap.put("ShareSource", objects[2]);
            trackDataHashMap.put("share_source", objects[2]);
            trackDataHashMap.put("ShareMethod", "");
            trackDataHashMap.put("share_method", "");
            trackDataHashMap.put("ShowId", objects[0].toString());
            trackDataHashMap.put("item_id", objects[0].toString());
            RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.liveTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {
                @Override
                public void onNext(Response<BrokerTokenResponse> trackInfoResponse) {
                }
            });
        } else if (isSourceAndMethod) {
            trackDataHashMap.put("EventName", objects[1].toString());
            trackDataHashMap.put("EventId", objects[0].toString());
            trackDataHashMap.put("item_type", objects[1].toString());
            trackDataHashMap.put("ShareSource", objects[2]);
            trackDataHashMap.put("share_source", objects[2]);
            trackDataHashMap.put("ShareMethod", objects[3]);
            trackDataHashMap.put("share_method", objects[3]);
            trackDataHashMap.put("ShowId", objects[0].toString());
            trackDataHashMap.put("item_id", objects[0].toString());
            RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.liveTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {
                @Override
                public void onNext(Response<BrokerTokenResponse> trackInfoResponse) {
                }
            });
        }
    }

    /**
     * Posts the caller's map to shareTrace as it is, with no keys added.
     */
    public static void shareTrace(HashMap<String, Object> hashMap) {
        RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.shareTrace(hashMap), new CObserver<Response<BrokerTokenResponse>>() {
            @Override
            public void onNext(Response<BrokerTokenResponse> trackInfoResponse) {
            }
        });
    }

    /**
     * A view event whose third argument must be a HashMap, from which only source_page is copied.
     * Any other type throws ClassCastException, and a missing key stores null.
     */
    public static void trackDataChat(Object... objects) {
        HashMap trackDataHashMap = new HashMap();
        trackDataHashMap.put("EventName", objects[1].toString());
        trackDataHashMap.put("EventId", objects[0].toString());
        trackDataHashMap.put("behavior", BehaviorTypes.USER_BEHAVIORS_VIEW);
        trackDataHashMap.put("item_type", objects[1].toString());
        trackDataHashMap.put("item_id", objects[0].toString());
        trackDataHashMap.put("source_page", ((HashMap) objects[2]).get("source_page"));
        RequestManagerKt.request(HttpLiveTraceApi.INSTANCE.shareTrace(trackDataHashMap), new CObserver<Response<BrokerTokenResponse>>() {
            @Override
            public void onNext(@NonNull Response<BrokerTokenResponse> trackInfoResponse) {
            }
        });
    }


    public static void trackPlayCount(Object o) {

    }
}
