/*
 * Type-checks the two operands of an equality operator and rewrites them to a common type. It then
 * sets the result type to boolean and hands off to foldExpression in the concrete subclass.
 * Reference operands must be cast-compatible, and a boolean pairs with a boolean, or with
 * java.lang.Boolean from source level 150. Other operands go through binary numeric promotion, and
 * a boxed left operand facing a primitive right one is unboxed from source level 150. Any mismatch
 * reports an error and returns a new ErrorExpression.
 */
package oracle.ojc.compiler;

abstract class EqualityExpression extends BinaryExpression {

    EqualityExpression(byte kind, int pos, Expression leftOperand, Expression rightOperand) {
        super(kind, pos, leftOperand, rightOperand);
    }

    /**
     * Both operands are resolved before either type is read. An erroneous type on either side
     * returns the shared errorExpression without a new message.
     */
    Expression resolveAndCheck(Parser p) {
        Expression lo = leftOperand.resolveAndCheck(p), ro = rightOperand.resolveAndCheck(p);
        TypeSymbol lot = lo.getType(), rot = ro.getType();
        if (lot.isErroneous() || rot.isErroneous()) {
            return ErrorExpression.errorExpression;
        }
        TypeSymbol commonType;
        Error error;
        if (lot.isReferenceType()) {
            if (!rot.isReferenceType()) {
                // Holds the primitive type that getPrimitiveType gives for the left reference
                // type; null there means the left operand cannot be unboxed, which is reported
                // below.
                TypeSymbol primitiveType;
                // unboxing of the left operand
                if (p.options.sourceJDKVersion >= 150 &&
                    rot.isPrimitiveType() &&
                    ((primitiveType=BoxingExpression.getPrimitiveType(p, lot))!=null)) {
                    // When the unboxed left kind equals the right kind, the right type is used as
                    // it is. Otherwise both types go through binary numeric promotion.
                    if (primitiveType.typeKind == rot.typeKind) {
                        commonType = rot;
                    }
                    else if ((commonType=TypeSymbol.binaryNumericPromotion(p, primitiveType, rot)).isErroneous()) {
                        error = p.error(
                            Message.errorOperatorNotApplicable, pos, false,
                            toString(),
                            lot.errorName()+' '+Message.andString+' '+rot.errorName());
                        return new ErrorExpression(error);
                    }
                    leftOperand = lo.promoteType(p, commonType);
                    rightOperand = ro.promoteType(p, commonType);
                }
                else {
                    error = p.error(
                        Message.errorOperatorNotApplicable, pos, false,
                        toString(),
                        lot.errorName()+' '+Message.andString+' '+rot.errorName());
                    return new ErrorExpression(error);
                }
            }
            else {
                // The right operand is promoted to the left type when rrot.isCastCompatible(p,
                // llot) holds; otherwise the left operand is promoted to the right type. When
                // neither test holds, the types are reported as incompatible.
                ReferenceTypeSymbol llot = (ReferenceTypeSymbol)lot, rrot = (ReferenceTypeSymbol)rot;
                if (rrot.isCastCompatible(p, llot)) {
                    leftOperand = lo;
                    rightOperand = ro.promoteType(p, lot);
                }
                else if (llot.isCastCompatible(p, rrot)) {
                    rightOperand = ro;
                    leftOperand = lo.promoteType(p, rot);
                }
                else {
                    error = p.error(
                        Message.errorIncompatibleTypes, pos, false,
                        rot.errorName(), lot.errorName());
                    return new ErrorExpression(error);
                }
            }
        }
        else if ((lot.typeClass & 2) != 0) {
            // A boolean left operand accepts a non-boolean right one only as java.lang.Boolean
            // from source level 150, which is then promoted to boolean.
            if ((rot.typeClass & 2) == 0) {
                if (p.options.sourceJDKVersion >= 150 &&
                    rot.equalTo(p.javaLangBooleanSymbol)) {
                    ro = ro.promoteType(p, lot);
                }
                else {
                    error = p.error(
                        Message.errorOperatorNotApplicable, pos, false,
                        toString(),
                        lot.errorName()+' '+Message.andString+' '+rot.errorName());
                    return new ErrorExpression(error);
                }
            }
            leftOperand = lo;
            rightOperand = ro;
        }
        else {
            // Covers numeric left operands and any other non-boolean primitive left operand,
            // including one facing a reference right operand. binaryNumericPromotion decides, and
            // an erroneous result is reported as an error.
            if ((commonType = TypeSymbol.binaryNumericPromotion(p, lot,rot)).isErroneous()) {
                error = p.error(
                    Message.errorOperatorNotApplicable, pos, false,
                    toString(),
                    lot.errorName()+' '+Message.andString+' '+rot.errorName());
                return new ErrorExpression(error);
            }
            leftOperand = lo.promoteType(p, commonType);
            rightOperand = ro.promoteType(p, commonType);
        }
        // The result is boolean whatever the operand type. foldExpression may then replace this
        // node with a constant.
        setType(TypeSymbol.booleanSymbol);
        return foldExpression();
    }
}
