package com.facebook.ads;

import unnamed.InternalAutoplayBehavior;

/**
 * Enum flag describing if a video should autoplay.
 */

public enum VideoAutoplayBehavior {
  DEFAULT,

  ON,

  OFF;

  /**
   * Converts the internal autoplay flag to this enum; null maps to DEFAULT.
   */
  public static VideoAutoplayBehavior fromInternalAutoplayBehavior(InternalAutoplayBehavior autoplayMode) {
    if (autoplayMode == null) {
      return VideoAutoplayBehavior.DEFAULT;
    }

    switch (autoplayMode) {
    case DEFAULT:
      return VideoAutoplayBehavior.DEFAULT;
    case ON:
      return VideoAutoplayBehavior.ON;
    case OFF:
      return VideoAutoplayBehavior.OFF;
    // Any other value also maps to DEFAULT, so this method never throws and never returns null.
    default:
      return VideoAutoplayBehavior.DEFAULT;
    }
  }
}
