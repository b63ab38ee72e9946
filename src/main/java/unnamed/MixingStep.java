package unnamed;

/**
 * One step over a shared CipherState; the arrays are not used.
 */
interface MixingStep {
    void mix(byte[] first, byte[] second);
}
