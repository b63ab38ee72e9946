/*
 * Stand-in for the ad network SDK, which can't be had here: a plain class that lets the app's code
 * run. Not the SDK.
 */
package com.facebook.ads;

import unnamed.InternalAdError;

/**
 * Turns the SDK's internal errors into public ones.
 */
class c {
    static AdError a(InternalAdError error) {
        return new AdError(error.getMessage());
    }
}
