package com.hs.enums;

/**
 * What an ad slot reports to its caller's callback.
 */
public enum AdState {
    SHOW,
    CLICK,
    CLOSE,
    /**
     * Reported once, after every ad id has failed or been skipped.
     */
    ERROR
}
