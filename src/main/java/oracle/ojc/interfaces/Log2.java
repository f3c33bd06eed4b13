package oracle.ojc.interfaces;

/**
 * A Log that also takes errors and warnings that have no source position.
 */
public interface Log2 extends Log {
    void printError(String errorMessage);

    void printWarning(String warningMessage);
}
