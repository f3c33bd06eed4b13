package oracle.ojc.compiler;

/**
 * This class represents a base class for statements that mark a position in
 * the byte code with a label. The label is either its own, or the one of the
 * label symbol that provides it.
 */
class LabelStatement extends Statement {

    Label label;
    LabelSymbol labelProvider;

    LabelStatement(StatementList parent, int pos, byte kind,
                   LabelSymbol labelProvider) {
        super(parent, pos, kind);
        this.labelProvider = labelProvider;
        // A label of its own is made only when no LabelSymbol provides one, so exactly one of the
        // two is ever used.
        if (labelProvider == null) {
            label = new Label();
        }
    }

    void resolveAndCheck(Parser parser) {
    }

    void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
        byteCodeGenerator.setLabel(labelProvider != null ? labelProvider.label :
                                   label);
    }

    /**
     * Marks a position only and produces no code of its own.
     */
    boolean isCodeStatement() {
        return false;
    }
}
