package oracle.ojc.compiler;

/**
 * This class represents a label in a loop. It is used for labeled break and
 * labeled continue.
 */
final class LabelSymbol extends Symbol {

    /**
     * Set by the LabeledStatement constructor for each of its labels.
     */
    Label label;

    LabeledStatement labeledStatement;

    LabelSymbol(int pos, Identifier identifier) {
        super((byte)-128, pos, identifier);
    }
}
