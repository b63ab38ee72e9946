package com.facebook.ads;

import unnamed.InternalAutoplayBehavior;

/**
 * Enum flag describing if a video should autoplay.
 */

public enum s {
  DEFAULT,

  ON,

  OFF;

  /**
   * Converts the internal autoplay flag to this enum; null maps to DEFAULT.
   */
  public static s fromInternalAutoplayBehavior(InternalAutoplayBehavior autoplayMode) {
    if (autoplayMode == null) {
      return s.DEFAULT;
    }

    switch (autoplayMode) {
    case DEFAULT:
      return s.DEFAULT;
    case ON:
      return s.ON;
    case OFF:
      return s.OFF;
    // Any other value also maps to DEFAULT, so this method never throws and never returns null.
    default:
      return s.DEFAULT;
    }
  }
}
