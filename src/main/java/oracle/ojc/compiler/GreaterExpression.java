/*
 * Evaluates the '>' comparison of two operands that already share a common numeric type, in one of
 * three ways. foldExpression turns two constant operands into a boolean constant. generateByteCode
 * leaves an int 1 or 0 on the operand stack. generateByteCodeBranch jumps to a label on the
 * comparison's outcome, choosing the true or false sense from branchIfFalse. The type class of the
 * left operand selects the int, long, float or double instructions.
 */
package oracle.ojc.compiler;

//
// Class used to represent a 'greater than' expression.
//
// See Java Language Specification:
//      - 15.20.1 Numerical Comparison Operators <, <=, > and >=
//
final class GreaterExpression extends RelationalExpression
{
    // *** Instance methods ***

    ///////////////////
    // foldExpression
    ///////////////////

    strictfp Expression foldExpression()
    {
        Expression e1 = leftOperand;    // Already converted to common result type
	Expression e2 = rightOperand;   // Already converted to common result type
	// Only operands of kind 2, which the casts below treat as constant expressions, are folded;
	// for example, int constants 3 and 2 yield the constant true.
	if (e1.kind == 2 &&
	    e2.kind == 2) {
	    switch(e1.getType().typeClass) {
	    case 4: // int
		return new BooleanConstantExpression
		    (pos, ((ConstantExpression)e1).getIntConstValue() >
		          ((ConstantExpression)e2).getIntConstValue());
	    case 8: // long
		return new BooleanConstantExpression
		    (pos, ((LongConstantExpression)e1).lval > ((LongConstantExpression)e2).lval);
	    // A NaN operand makes the Java '>' comparison false, so folding keeps the runtime result.
	    case 16: // float
		return new BooleanConstantExpression
		    (pos, ((FloatConstantExpression)e1).fval > ((FloatConstantExpression)e2).fval);
	    case 32: // double
		return new BooleanConstantExpression
		    (pos, ((DoubleConstantExpression)e1).dval > ((DoubleConstantExpression)e2).dval);
	    }
	}
	// Non-constant operands, or a type class not listed, leave the expression unchanged.
	return this;
    }

    // * * * * * * * * * * * * * Package methods * * * * * * * * * * * * * * *

    ////////////////////
    // generateByteCode
    ////////////////////

    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
	Expression e1 = leftOperand;
	Expression e2 = rightOperand;
	e1.generateByteCode(byteCodeGenerator);
	e2.generateByteCode(byteCodeGenerator);
	byte opCode;
	// Without assertions enabled, the default case falls through into the int case.
	switch(e1.getType().typeClass) {
	default:
	    // Type error, encountered illegal types
	    assert false;
	case 4: // int
	    // Two ints occupy two stack slots and if_icmple pops both; decrementing by one leaves room
	    // for the single 0/1 result that is pushed after the branch.
	    opCode = ByteCodeGenerator.opc_if_icmple;
	    byteCodeGenerator.decOpStackHeight(1);
	    break;
	case 8: // long
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_lcmp);
	    opCode = ByteCodeGenerator.opc_ifle;
	    byteCodeGenerator.decOpStackHeight(3);
	    break;
	case 16: // float
	    // fcmpl pushes -1 when either value is NaN, so ifle takes the false path, as '>' requires.
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fcmpl);
	    opCode = ByteCodeGenerator.opc_ifle;
	    byteCodeGenerator.decOpStackHeight(1);
	    break;
	case 32: // double
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_dcmpl);
	    opCode = ByteCodeGenerator.opc_ifle;
	    byteCodeGenerator.decOpStackHeight(3);
	    break;
	}
	// The 3-byte branch at offset 0 jumps 7 bytes to iconst_0. iconst_1 sits at offset 3, and the
	// goto at offset 4 jumps 4 bytes to offset 8, just past iconst_0.
	byteCodeGenerator.generate_8_16(opCode, (short)7);     // ? > ?
	byteCodeGenerator.generate_8(ByteCodeGenerator.opc_iconst_1);
	byteCodeGenerator.generate_8_16(ByteCodeGenerator.opc_goto, (short)4);
	byteCodeGenerator.generate_8(ByteCodeGenerator.opc_iconst_0);
    }

    ///////////////////
    // generateByteCodeBranch
    ///////////////////

    void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator,
                                Label label, boolean branchIfFalse)
    {
        Expression e1 = leftOperand;
	Expression e2 = rightOperand;
	e1.generateByteCode(byteCodeGenerator);
	e2.generateByteCode(byteCodeGenerator);
	switch(e1.getType().typeClass) {
	default:
	    // Type error, encountered illegal types
	    assert false;
	case 4: // int
	    // To branch on false, the negated test (less or equal) is used.
	    if (branchIfFalse) {
		byteCodeGenerator.generateBranch_if_icmple(label);
	    } else {
		byteCodeGenerator.generateBranch_if_icmpgt(label);
	    }
	    // The branch consumes both operands and pushes nothing; the long and double cases pop 4
	    // slots because each operand takes two.
	    byteCodeGenerator.decOpStackHeight(2);
	    break;
	case 8: // long
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_lcmp);
	    if (branchIfFalse) {
		byteCodeGenerator.generateBranch_ifle(label);
	    } else {
		byteCodeGenerator.generateBranch_ifgt(label);
	    }
	    byteCodeGenerator.decOpStackHeight(4);
	    break;
	case 16: // float
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_fcmpl);
	    if (branchIfFalse) {
		byteCodeGenerator.generateBranch_ifle(label);
	    } else {
		byteCodeGenerator.generateBranch_ifgt(label);
	    }
	    byteCodeGenerator.decOpStackHeight(2);
	    break;
	case 32: // double
	    byteCodeGenerator.generate_8(ByteCodeGenerator.opc_dcmpl);
	    if (branchIfFalse) {
		byteCodeGenerator.generateBranch_ifle(label);
	    } else {
		byteCodeGenerator.generateBranch_ifgt(label);
	    }
	    byteCodeGenerator.decOpStackHeight(4);
	    break;
	}
    }

    //////////
    // toString
    //////////
    public String toString() { return ">"; }

    ////////////
    // Constructors
    ////////////

    GreaterExpression(int pos, Expression leftOperand, Expression rightOperand) {
	super((byte) 25, pos, leftOperand, rightOperand);
    }
}
