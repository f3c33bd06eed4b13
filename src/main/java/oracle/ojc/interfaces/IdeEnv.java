package oracle.ojc.interfaces;

/**
 * Lets a host program approve each step of a compilation. A refusal aborts the compilation.
 */
public interface IdeEnv {
    boolean authorizeParsing(Storage source, String className);

    boolean authorizeChecking(Storage source, String className);

    boolean authorizeWriting(Storage source, String fullyQualifiedClassName,
                             byte[] classData, int offset, int length);
}
