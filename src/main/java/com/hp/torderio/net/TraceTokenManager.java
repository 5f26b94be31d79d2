/*
 * Keeps one shared TraceTokenManager whose static setup builds a TraceTokenApi on the behavior-log
 * base URL.
 */
package com.hp.torderio.net;

import com.hp.torderio.AppConfig;
import com.hp.torderio.config.MKCSettings;
import com.hp.torderio.model.trace.TraceTokenResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public final class TraceTokenManager extends ApiClient {

    @NotNull
    public static final TraceTokenManager INSTANCE = new TraceTokenManager();
    @Nullable
    private static TraceTokenApi traceTokenApi;

    static {
        // Runs after INSTANCE is set, because static initializers run in textual order.
        traceTokenApi = INSTANCE.getRetrofitBuilder(AppConfig.INSTANCE.getEndpoint().getBehavior_log(), null).build().create(TraceTokenApi.class);
    }

    private TraceTokenManager() {
    }

    @Nullable
    public final Call<TraceTokenResponse> getTraceToken() {
        // Returns the Call unexecuted and reads the environment code afresh each time.
        return traceTokenApi != null ? traceTokenApi.getToken(MKCSettings.INSTANCE.getEnvironmentCode()) : null;
    }
}
