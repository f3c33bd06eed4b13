/*
 * Base for expressions with two operands, holding both and folding them before the subclass's own
 * foldExpression rule. It also supplies the store step shared by compound assignments. That step
 * can keep a copy of the computed value beneath the target's address operands, so the assignment
 * expression itself yields that value.
 */
package oracle.ojc.compiler;

abstract class BinaryExpression extends Expression {
    /**
     * The left operand.
     */
    Expression leftOperand;
    /**
     * The right operand.
     */
    Expression rightOperand;

    BinaryExpression(byte kind, int pos, 
                     Expression leftOperand, Expression rightOperand) {
        super(kind, pos);
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }

    /** 
     * Folds the constants of both operands and then applies the
     * operation specific folding rule of foldExpression().
     */
    Expression constantFolding(Parser parser) {
        leftOperand = leftOperand.constantFolding(parser);
        rightOperand = rightOperand.constantFolding(parser);
        return foldExpression();
    }

    protected void 
    generateByteCodeForAssignmentExpression(ByteCodeGenerator gen, 
                                                 Expression expr) {
        // No copy is made when the expression's type has kind 1, the kind that += treats as void;
        // in that case only the store is emitted.
        if (this.getType().typeKind != 1) {
            FieldSymbol fieldVar;
            // Mask 0x28 covers classes 8 and 32, which add with ladd and dadd and take two slots,
            // so the dup2 forms are used. The copy goes below the arrayref and index of an array
            // element, below the objectref of an instance field, and on top for a local or a
            // static field (access flag 8, ACC_STATIC), which need no operands.
            if ((expr.getType().typeClass & 0x28) != 0) {
                // Array elements keep both arrayref and index on stack
                if (expr.kind == 3) {
                    gen.generate_8((byte) 94);         // dup2_x2
                } else if (expr instanceof MethodVariableExpression) {
                    gen.generate_8((byte) 92);         // dup2
                } else {
                    fieldVar = (FieldSymbol)((FieldExpression)expr).field;
                    if ((fieldVar.access & 
                        8) != 0) {
                        gen.generate_8((byte) 92);     // dup2
                    } else {
                        gen.generate_8((byte) 93);     // dup2_x1
                    }
                } 
                gen.incOpStackHeight(2);
            } else {
                if (expr.kind == 3) {
                    gen.generate_8((byte) 91);         // dup_x2
                } else if (expr instanceof MethodVariableExpression) {
                    gen.generate_8((byte) 89);         // dup
                } else {
                    fieldVar = (FieldSymbol)((FieldExpression)expr).field;
                    if ((fieldVar.access & 
                        8) != 0) {
                            gen.generate_8((byte) 89); // dup
                    } else {
                        gen.generate_8((byte) 90);     // dup_x1
                    }
                } 
                gen.incOpStackHeight(1);
            }
        }
        expr.generateByteCodeWrite(gen);
    }
}
