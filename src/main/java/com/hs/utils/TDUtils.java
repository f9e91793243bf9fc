package com.hs.utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports ad events to TalkingData (Global.TD_APP_KEY): the event id is the type's name and the
 * label the ad position.
 */
public class TDUtils {
    public enum InterEventType {
        loadAd,
        onAdShown,
        onAdClicked,
        onAdClosed,
        onAdFailed
    }

    public static void onEvent(Context context, String adPosition, InterEventType type) {
        // Always an empty map rather than null, so the report shows "{}" after the label.
        TCAgent.onEvent(context, type.name(), adPosition, new HashMap<String, Object>());
    }

    public static void onEvent(Context context, String adPosition, InterEventType type, int errorCode) {
        Map<String, Object> params = new HashMap<>();
        // Boxed as an Integer; a code of 7 appears in the params as {errorCode=7}.
        params.put("errorCode", errorCode);
        TCAgent.onEvent(context, type.name(), adPosition, params);
    }
}
