/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

import unnamed.InternalAdError;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /**
     * The error's message.
     */
    public String getErrorMessage() {
        return message;
    }

    /**
     * Turns the SDK's internal errors into public ones.
     */
    public static AdError getAdErrorFromWrapper(InternalAdError error) {
        return new AdError(error.getMessage());
    }
}
