/*
 * Type-checks a unary minus and promotes its operand, then either folds a constant operand into a
 * negated constant or emits the matching negate instruction. resolveAndCheck drives the flow: it
 * resolves the operand, rejects non-numeric types, sets this node's type, converts the operand and
 * finally calls foldExpression, which depends on that type.
 */
package oracle.ojc.compiler;

/**
 * Unary minus, JLS 15.15.4. The operand undergoes unary numeric
 * promotion (JLS 5.6.1): byte, short and char are widened to int.
 */
final class NegateExpression extends UnaryExpression {

    NegateExpression(int pos, Expression expr) {
        super((byte) 39, pos, expr);
    }

    Expression foldExpression() {
        Expression expr = this.operand;

        // kind 2: the operand is a constant
        if (expr.kind == 2) {
            TypeSymbol lt = expr.getType();
            switch (lt.typeClass) {
                // Int leaves the switch and is built after it, as is the default case when
                // assertions are off. Negating Integer.MIN_VALUE yields Integer.MIN_VALUE again.
                case 4: // int
                    break;
                case 8: // long
                    return new LongConstantExpression(pos,
                      -((LongConstantExpression) expr).lval);
                case 16: // float
                    return new FloatConstantExpression(pos,
                      -((FloatConstantExpression) expr).fval);
                case 32: // double
                    return new DoubleConstantExpression(pos,
                      -((DoubleConstantExpression) expr).dval);
                default:
                    assert (false);
                    break;
            }
            return new IntConstantExpression(pos, getType(),
              -((ConstantExpression) expr).getIntConstValue());
        }

        return this;
    }

    Expression resolveAndCheck(Parser parser) {
        Expression er = this.operand.resolveAndCheck(parser);

        TypeSymbol ty = er.getType();
        if (!ty.isNumericType()) {
            // A reference type is accepted only when the source level is 150 or higher and it maps
            // to a numeric primitive type. Otherwise an error is reported and an ErrorExpression
            // is returned in place of this node.
            TypeSymbol pTy;
            // from source level 150 on, boxed numeric types are unboxed
            if (parser.options.sourceJDKVersion < 150 ||
              !ty.isReferenceType() ||
              ((pTy = BoxingExpression.getPrimitiveType(parser, ty)) == null) ||
              !pTy.isNumericType()) {

                Error e = parser.error(Message.errorOperatorNotApplicable, pos,
                  ty.isErroneous(), toString(), ty.errorName());

                return new ErrorExpression(e);
            }
        }

        // The type is set before folding because the int case of foldExpression reads getType().
        // The operand is converted to that type so the generated code pushes a value of the width
        // the negate instruction expects.
        ty = TypeSymbol.unaryNumericPromotion(parser, ty);
        setType(ty);
        this.operand = er.promoteType(parser, ty);
        return foldExpression();
    }

    void generateByteCode(ByteCodeGenerator g) {
        operand.generateByteCode(g);
        // Negation replaces one value with another of the same width, so unlike the binary
        // operators it leaves the stack height unchanged.
        switch (getType().typeClass) {
            default:
                assert (false);
                // without assertions, falls through to the int case
            case 4:
                g.generate_8((byte) 116); // ineg
                break;
            case 8:
                g.generate_8((byte) 117); // lneg
                break;
            case 16:
                g.generate_8((byte) 118); // fneg
                break;
            case 32:
                g.generate_8((byte) 119); // dneg
                break;
        }
    }

    public String toString()
    {
        return "-";
    }
}
