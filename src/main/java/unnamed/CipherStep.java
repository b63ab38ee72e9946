package unnamed;

/**
 * One step over a shared CipherState; the arrays are not used.
 */
interface CipherStep {
    void transformBlock(byte[] first, byte[] second);
}
