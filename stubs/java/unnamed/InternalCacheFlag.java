/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

public enum InternalCacheFlag {
    NONE(0L),
    ALL(1L);

    private final long value;

    InternalCacheFlag(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
