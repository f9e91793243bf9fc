package com.hs.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Writes to Android's log under one tag; i() joins its values with spaces.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(Object... values) {
        // Each value appears as its string form, e.g. i("a", SHOW) logs "a SHOW".
        Log.i(TAG, TextUtils.join(" ", values));
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
