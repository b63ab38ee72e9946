package unnamed;

/**
 * One step over a shared CipherState; the arrays are not used.
 */
interface TransformStep {
    void transform(byte[] first, byte[] second);
}
