package oracle.ojc.compiler;

/**
 * This class represents a jump target for the byte code generation.
 */
final class Label {

    /**
     * Bytecode offset where this target was placed.
     */
    int offset;

}
