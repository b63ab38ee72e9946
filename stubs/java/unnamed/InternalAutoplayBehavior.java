/*
 * Stand-in for the ad network SDK's internals, which can't be had here: a plain class that lets the
 * app's code run. Not the SDK.
 */
package unnamed;

public enum InternalAutoplayBehavior {
    DEFAULT,
    ON,
    OFF
}
