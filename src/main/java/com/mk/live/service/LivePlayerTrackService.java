/*
 * Static helpers that report live-show tracking events to a trace HTTP API. Most take a positional
 * varargs array: index 0 is an id (sent as EventId, item_id and sometimes ShowId), index 1 is a
 * name (sent as EventName and item_type), and later indexes carry share details or an extra
 * parameter map. Each call builds a fresh HashMap, so no state is shared between calls. All but
 * trackDataOnly and shareTrace first record the event through MKCBehaviorLogService.INSTANCE.put
 * and then post the map through RequestManagerKt.request. The responses are ignored by empty
 * onNext handlers.
 */
package com.mk.live.service;

import java.util.HashMap;

/**
 * 直播播放追踪
 */
public class LivePlayerTrackService {

    public static void shareTrace(HashMap<String, Object> map) {
        // Sends the caller's map unchanged to the shareTrace endpoint, with no keys added; the
        // BrokerTokenResponse passed to onNext is dropped.
        com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.shareTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

            @Override
            public void onNext(retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

            }
        });
    }

    /**
     * Accepts only 3 arguments (id, name, share source) or 4 (plus share method); any other count
     * falls through both branches and nothing is logged or sent. value[0] and value[1] go through
     * toString(), so a null there throws NullPointerException, while value[2] and value[3] are
     * stored as given.
     */
    public static void trackData(Object ...value) {
        HashMap<String, Object> map = new HashMap<>();
        if(value.length == 3){
            HashMap<String, Object> paramsMap = new HashMap<>();
            // The behavior log gets only share_source in its extra params; the richer key set
            // below goes only to the liveTrace request.
            paramsMap.put("share_source",value[2]);
            // 埋点集合
            com.hp.torderio.trace.MKCBehaviorLogService.INSTANCE.put(value[1].toString(), value[0].toString(),"liveShow",
                    com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK,paramsMap);

            // The same id and name are written under several keys, so both camel-case and
            // snake-case consumers see them, e.g. trackData("88", "shareClick", "poster") gives
            // EventId=ShowId=item_id="88" and EventName=item_type="shareClick".
            map.put("EventName", value[1].toString());
            map.put("EventId", value[0].toString());
            map.put("behavior", com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK);
            map.put("item_type", value[1].toString());

            // With three arguments there is no share method, so ShareMethod and share_method are
            // sent as empty strings rather than left out.
            map.put("ShareSource", value[2]);
            map.put("share_source", value[2]);
            map.put("ShareMethod", "");
            map.put("share_method", "");
            map.put("ShowId", value[0].toString());
            map.put("item_id", value[0].toString());

            // Runs after the behavior log put, so the event is recorded locally even if this
            // request fails; the response body and status are not read.
            com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.liveTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

                @Override
                public void onNext(retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

                }
            });
        }else if(value.length == 4){
            // Same as the 3-argument branch, except value[3] is added as share_method to the log
            // params and sent as both ShareMethod and share_method instead of empty strings.
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("share_source",value[2]);
            paramsMap.put("share_method",value[3]);
            com.hp.torderio.trace.MKCBehaviorLogService.INSTANCE.put(value[1].toString(), value[0].toString(),"liveShow",
                    com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK,paramsMap);

            map.put("EventName", value[1].toString());
            map.put("EventId", value[0].toString());
            map.put("behavior", com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK);
            map.put("item_type", value[1].toString());

            map.put("ShareSource", value[2]);
            map.put("share_source", value[2]);
            map.put("ShareMethod", value[3]);// 分享方式
            map.put("share_method", value[3]);// 分享方式
            map.put("ShowId", value[0].toString());
            map.put("item_id", value[0].toString());

            com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.liveTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

                @Override
                public void onNext(retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

                }
            });
        }

    }

    /**
     * 只上传行为到Trace接口
     * @param value
     */
    public static void trackDataOnly(Object ...value) {
        // Builds the same liveTrace map as trackData for 3 or 4 arguments, but with no "behavior"
        // key and no MKCBehaviorLogService call; other argument counts send nothing.
        HashMap<String, Object> map = new HashMap<>();
        if(value.length == 3){
            map.put("EventName", value[1].toString());
            map.put("EventId", value[0].toString());
            map.put("item_type", value[1].toString());

            map.put("ShareSource", value[2]);// 分享来源
            map.put("share_source", value[2]);
            // Kept as empty strings so the 3-argument payload has the same keys as the 4-argument
            // one.
            map.put("ShareMethod", "");// 分享方式
            map.put("share_method", "");// 分享方式
            map.put("ShowId", value[0].toString());
            map.put("item_id", value[0].toString());
            com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.liveTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

                @Override
                public void onNext(retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

                }
            });
        }else if(value.length == 4){
            map.put("EventName", value[1].toString());
            map.put("EventId", value[0].toString());
            map.put("item_type", value[1].toString());

            map.put("ShareSource", value[2]);// 分享来源
            map.put("share_source", value[2]);
            map.put("ShareMethod", value[3]);// 分享方式
            map.put("share_method", value[3]);// 分享方式
            map.put("ShowId", value[0].toString());
            map.put("item_id", value[0].toString());
            com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.liveTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

                @Override
                public void onNext(retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

                }
            });
        }

    }



    // 新版上传埋点数据
    public static void trackDataNew(Object ...value) {
        // There is no length check: fewer than 2 arguments throws ArrayIndexOutOfBoundsException,
        // and any arguments past index 1 are ignored. Unlike trackData, this posts to shareTrace
        // and sends no share or ShowId keys.
        HashMap<String, Object> map = new HashMap<>();
        // 埋点上传
        com.hp.torderio.trace.MKCBehaviorLogService.INSTANCE.put(value[1].toString(), value[0].toString(),
                com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK);

        map.put("EventName", value[1].toString());
        map.put("EventId", value[0].toString());
        // The behavior sent to the server matches the one passed to the log put above, so both
        // records classify the event as a click.
        map.put("behavior", com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK);
        map.put("item_type", value[1].toString());
        map.put("item_id", value[0].toString());

        com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.shareTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

            @Override
            public void onNext(@io.reactivex.annotations.NonNull retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

            }
        });
    }

    // 新版上传埋点数据
    public static void trackDataNewView(Object ...value) {
        // Mirrors trackDataNew but marks the event as USER_BEHAVIORS_VIEW in both the behavior log
        // and the trace map.
        HashMap<String, Object> map = new HashMap<>();
        // 埋点上传
        com.hp.torderio.trace.MKCBehaviorLogService.INSTANCE.put(value[1].toString(), value[0].toString(),
                com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_VIEW);
        map.put("EventName", value[1].toString());
        map.put("EventId", value[0].toString());
        // Keep this constant in step with the put above; the two records are meant to describe the
        // same view event.
        map.put("behavior", com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_VIEW);
        map.put("item_type", value[1].toString());
        map.put("item_id", value[0].toString());

        com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.shareTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

            @Override
            public void onNext(@io.reactivex.annotations.NonNull retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

            }
        });
    }

    /**
     * Needs at least 3 arguments, and value[2] must be a HashMap<String, Object>, otherwise the
     * cast throws ClassCastException before anything is logged. The whole map goes to the behavior
     * log.
     */
    public static void trackDataClick(Object ...value) {
        HashMap<String, Object> map = new HashMap<>();
        // 埋点上传
        com.hp.torderio.trace.MKCBehaviorLogService.INSTANCE.put(value[1].toString(), value[0].toString(),
                com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK,(HashMap<String, Object>) value[2] );
        map.put("EventName", value[1].toString());
        map.put("EventId", value[0].toString());
        map.put("behavior", com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK);
        map.put("item_type", value[1].toString());
        map.put("item_id", value[0].toString());
        // 组装参数
        map.put("customerUserId", ((HashMap<String, Object>)value[2]).get("customerUserId"));
        // Only customerUserId is copied from value[2] into the trace map; if that key is absent,
        // HashMap.get returns null and null is sent as its value.
        com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.shareTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

            @Override
            public void onNext(@io.reactivex.annotations.NonNull retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

            }
        });
    }


    /**
     * Same flow as trackDataClick, but the trace request forwards phoneNumber from the value[2]
     * map instead of customerUserId.
     */
    public static void trackDataClickPhone(Object ...value) {
        HashMap<String, Object> map = new HashMap<>();
        // 埋点上传
        com.hp.torderio.trace.MKCBehaviorLogService.INSTANCE.put(value[1].toString(), value[0].toString(),
                com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK,(HashMap<String, Object>) value[2] );
        map.put("EventName", value[1].toString());
        map.put("EventId", value[0].toString());
        map.put("behavior", com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_CLICK);
        map.put("item_type", value[1].toString());
        map.put("item_id", value[0].toString());
        // 组装参数
        map.put("phoneNumber",((HashMap<String, Object>)value[2]).get("phoneNumber"));
        // phoneNumber was copied from value[2] into the map just above and is sent with the click
        // keys; a missing key sends null.
        com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.shareTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

            @Override
            public void onNext(@io.reactivex.annotations.NonNull retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

            }
        });
    }

    /**
     * Records a view, not a click, and forwards source_page from the value[2] map; value[2] must
     * again be a HashMap<String, Object> or the cast fails.
     */
    public static void trackDataChat(Object ...value) {
        HashMap<String, Object> map = new HashMap<>();
        // 埋点上传
        com.hp.torderio.trace.MKCBehaviorLogService.INSTANCE.put(value[1].toString(), value[0].toString(),
                com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_VIEW,(HashMap<String, Object>) value[2] );
        map.put("EventName", value[1].toString());
        map.put("EventId", value[0].toString());
        map.put("behavior", com.hp.torderio.trace.BehaviorTypes.USER_BEHAVIORS_VIEW);
        map.put("item_type", value[1].toString());
        map.put("item_id", value[0].toString());
        // 组装参数
        map.put("source_page", ((HashMap<String, Object>)value[2]).get("source_page"));
        // The map sent here holds the id, name and view behavior plus source_page; the other
        // entries of value[2] reach only the behavior log.
        com.hp.torderio.service.RequestManagerKt.request(com.hp.torderio.trace.HttpLiveTraceApi.INSTANCE.shareTrace(map), new com.hp.torderio.service.CObserver<retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse>>() {

            @Override
            public void onNext(@io.reactivex.annotations.NonNull retrofit2.Response<com.hp.torderio.model.live.BrokerTokenResponse> response) {

            }
        });
    }

    public static void trackPlayCount(Object value) {

    }
}
