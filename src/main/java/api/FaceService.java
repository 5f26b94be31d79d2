/*
 * Declares three Retrofit POST calls for a face-checking flow. Each takes a full endpoint URL and
 * a request object that is sent as the body. Each returns an RxJava Observable, so the request
 * runs only when a caller subscribes.
 */
package api;

import com.belretra.facesdk.net.request.CheckRequest;
import com.belretra.facesdk.net.request.FaceResultRequest;
import com.belretra.facesdk.net.request.WakeUpFaceRequest;
import com.belretra.facesdk.net.response.FaceResultResponse;
import com.belretra.facesdk.net.response.WakeUpResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface FaceService {

    @NotNull
    @POST
    Observable<String> checkFace(@Url @NotNull String baseUrl, @Body @NotNull CheckRequest request);

    @NotNull
    @POST
    Observable<WakeUpResponse> wakeUpFace(@Url @NotNull String baseUrl, @Body @NotNull WakeUpFaceRequest request);

    @NotNull
    @POST
    Observable<FaceResultResponse> faceResult(@Url @NotNull String baseUrl, @Body @NotNull FaceResultRequest request);
}
