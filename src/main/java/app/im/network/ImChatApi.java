/*
 * Retrofit endpoints for the broker token, sending messages and paged chat history, each given its
 * URL per call through @Url. Every method returns an Observable, which sends its request only when
 * subscribed. History paging takes a room id plus a limit, and a cursor for later pages.
 */
package app.im.network;

import com.hp.torderio.model.live.BrokerTokenReqest;
import com.hp.torderio.model.live.BrokerTokenResponse;

import io.reactivex.Observable;

import mk.mkimlibrary.entity.IMMessageHistoryResponse;
import mk.mkimlibrary.model.SendMessageRequest;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ImChatApi {
    /**
     * Emits only the parsed body; sendMessage instead wraps its result in Response, exposing the
     * HTTP status and headers.
     */
    @POST
    Observable<BrokerTokenResponse> requestBrokerToken(@Url String url, @Body BrokerTokenReqest request);

    //发送消息
    @POST
    Observable<Response<BrokerTokenResponse>> sendMessage(@Url String url, @Body SendMessageRequest request);

    //拉取首次聊天记录
    @GET
    Observable<IMMessageHistoryResponse> fetchHistory(@Url String url, @Query("room_id") String roomId,
                                                      @Query("limit") long limit);

    //拉取更多聊天记录
    @GET
    Observable<IMMessageHistoryResponse> fetchHistoryMore(@Url String url, @Query("room_id") String roomId,
                                                          @Query("cursor") long msgSeq,
                                                          @Query("limit") long bufferSize);
}
