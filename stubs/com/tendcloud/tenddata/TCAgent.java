package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the TalkingData SDK, which no registry serves: each event, with its label and
 * params, is written to Android's log under the tag "TCAgent".
 */
public class TCAgent {
    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        // This stub only logs the event, whereas the TalkingData SDK sends it to its analytics
        // service.
        Log.i("TCAgent", eventId + " " + label + " " + params);
    }
}
