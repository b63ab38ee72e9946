package unnamed;

/**
 * One step over a shared CipherState; the arrays are not used.
 */
interface RoundStep {
    void process(byte[] first, byte[] second);
}
