// Stand-in for the audio/video calling engine's factory (trtc), which is not here: there is no
// engine to ring, so an invitation handed over is dropped after a log line.
package trtc;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class TRTCEngineFactory {
    public static TRTCEngineFactory create(Context context) {
        return new TRTCEngineFactory();
    }

    public void handleInvitation(String callId, String inviter, String groupId, List<String> invitedList, String content) {
        Log.i("TRTCEngineFactory", "no calling engine for invitation " + callId + " from " + inviter);
    }
}
