/*
 * Represents the != operator in the expression tree. foldExpression replaces two constant operands
 * of a primitive type class with a boolean constant. generateByteCode leaves the outcome as a
 * value on the operand stack, and generateByteCodeBranch jumps to a label on the outcome instead.
 * Both generators read the type class from the left operand. They shortcut a comparison against
 * the null type or an int constant zero to one pushed operand, and otherwise push both operands
 * and compare them. Each step adjusts the generator's stack-height count by what the emitted
 * instructions consume.
 */
package oracle.ojc.compiler;

final class NotEqualExpression extends EqualityExpression {

  /**
   * <b> ( '!=' ) </b>
   */

  NotEqualExpression(int pos, Expression leftOperand, Expression rightOperand) {
    super((byte)23, pos, leftOperand, rightOperand);
  }

  strictfp
  Expression foldExpression() {
    Expression op1 = leftOperand;
    Expression op2 = rightOperand;
    // Only folds when both operands have kind 2, the kind the casts below treat as constants.
    // Reference type classes match no case and leave the node unchanged, while int constants 3 and
    // 4 fold to true.
    if (op1.kind == 2 && op2.kind == 2) {
      switch(op1.getType().typeClass) {
      case 2:
        return new BooleanConstantExpression(pos, ((BooleanConstantExpression)op1).bval != ((BooleanConstantExpression)op2).bval);
      case 4:
        return new BooleanConstantExpression(pos, ((ConstantExpression)op1).getIntConstValue() != ((ConstantExpression)op2).getIntConstValue());
      case 8:
        return new BooleanConstantExpression(pos, ((LongConstantExpression)op1).lval != ((LongConstantExpression)op2).lval);
      case 16:
        // Java's != on float and double is true when either value is NaN, so folding NaN operands
        // gives true, the same as at run time.
        return new BooleanConstantExpression(pos, ((FloatConstantExpression)op1).fval != ((FloatConstantExpression)op2).fval);
      case 32:
        return new BooleanConstantExpression(pos, ((DoubleConstantExpression)op1).dval != ((DoubleConstantExpression)op2).dval);
      }
    }
    return this;
  }

  void generateByteCode(ByteCodeGenerator returnAssembler) {
    Expression op1 = leftOperand;
    Expression op2 = rightOperand;
    // Only the left operand's type class is read, so both operands are expected to share it.
    byte opndType = op1.getType().typeClass;
    // Bits above 0x3f select the type classes 64 and -128 (0x80), which the switch below compares
    // as references.
    if ((opndType & ~0x3f) != 0) {
      // comparison against the null literal
      if (op1.getType() == ReferenceTypeSymbol.nullTypeSymbol) {
	rightOperand.generateByteCode(returnAssembler);
	// generate_8_16 writes a byte and a 16-bit value, three bytes. The offset 7 spans this branch,
	// the next one-byte instruction and the three-byte jump, so a taken branch lands on the last
	// one-byte instruction; the jump's offset 4 skips only that last byte. Exactly one of the two
	// one-byte instructions runs, and the branch pops the single pushed operand.
	returnAssembler.generate_8_16((byte)-58, (short)7);
	returnAssembler.generate_8((byte)4);
	returnAssembler.generate_8_16((byte)-89, (short)4);
	returnAssembler.generate_8((byte)3);
	return;
      } else if (op2.getType() == ReferenceTypeSymbol.nullTypeSymbol) {
	leftOperand.generateByteCode(returnAssembler);
	returnAssembler.generate_8_16((byte)-58, (short)7);
	returnAssembler.generate_8((byte)4);
	returnAssembler.generate_8_16((byte)-89, (short)4);
	returnAssembler.generate_8((byte)3);
	return;
      }
    } else if ((opndType & 4) != 0) {
      // comparison against the constant zero
      if (op1.kind == 2 && ((ConstantExpression)op1).getIntConstValue() == 0) {
	// A left operand that is the int constant zero is never emitted; only the right operand is
	// pushed and tested by a single-operand branch.
	rightOperand.generateByteCode(returnAssembler);
	returnAssembler.generate_8_16((byte)-103, (short)7);
	returnAssembler.generate_8((byte)4);
	returnAssembler.generate_8_16((byte)-89, (short)4);
	returnAssembler.generate_8((byte)3);
	return;
      } else if (op2.kind == 2 && ((ConstantExpression)op2).getIntConstValue() == 0) {
	leftOperand.generateByteCode(returnAssembler);
	returnAssembler.generate_8_16((byte)-103, (short)7);
	returnAssembler.generate_8((byte)4);
	returnAssembler.generate_8_16((byte)-89, (short)4);
	returnAssembler.generate_8((byte)3);
	return;
      }
    }
    op1.generateByteCode(returnAssembler);
    op2.generateByteCode(returnAssembler);

    byte compareOp;
    switch(opndType) {
    default:
      assert false;
    case -128:
    case 64:
      compareOp = -91;
      // The branch consumes two one-slot operands and the tail leaves one result slot, so the
      // height drops by 1.
      returnAssembler.decOpStackHeight(1);
      break;
    case 2:
    case 4:
      compareOp = -97;
      returnAssembler.decOpStackHeight(1);
      break;
    case 8:
      // Long, float and double operands are first reduced to one int by a compare instruction,
      // then branched on with the same opcode the zero shortcut uses.
      returnAssembler.generate_8((byte)-108);
      compareOp = -103;
      // Two longs take four slots and the compare leaves one, so the count drops by 3 before the
      // branch, whose pop is balanced by the result.
      returnAssembler.decOpStackHeight(3);
      break;
    case 16:
      returnAssembler.generate_8((byte)-107);
      compareOp = -103;
      // Float operands take one slot each, so the compare turns two slots into one, net -1.
      returnAssembler.decOpStackHeight(1);
      break;
    case 32:
      returnAssembler.generate_8((byte)-105);
      compareOp = -103;
      returnAssembler.decOpStackHeight(3);
      break;
    }
    // created the branch byte codes.
    returnAssembler.generate_8_16(compareOp, (short)7);
    returnAssembler.generate_8((byte)4);
    returnAssembler.generate_8_16((byte)-89, (short)4);
    returnAssembler.generate_8((byte)3);
  }

  /**
   * Emits a jump to targetLabel without building a boolean value. With branchIfFalse set the jump
   * is taken when the operands are equal, otherwise when they differ. The same null and zero
   * shortcuts apply as in generateByteCode.
   */
  void generateByteCodeBranch(ByteCodeGenerator returnAssembler, Label targetLabel, boolean branchIfFalse) {
    Expression op1 = leftOperand;
    Expression op2 = rightOperand;
    byte opndType = op1.getType().typeClass;
    if ((opndType & ~0x3f) != 0) {
      if (op1.getType() == ReferenceTypeSymbol.nullTypeSymbol) {
	rightOperand.generateByteCode(returnAssembler);
	if (branchIfFalse) {
	  returnAssembler.generateBranch_ifnull(targetLabel);
	} else {
	  returnAssembler.generateBranch_ifnonnull(targetLabel);
	}
	// The null test pops the one pushed operand and nothing is pushed back.
	returnAssembler.decOpStackHeight(1);
	return;
      } else if (op2.getType() == ReferenceTypeSymbol.nullTypeSymbol) {
	leftOperand.generateByteCode(returnAssembler);
	if (branchIfFalse) {
	  returnAssembler.generateBranch_ifnull(targetLabel);
	} else {
	  returnAssembler.generateBranch_ifnonnull(targetLabel);
	}
	returnAssembler.decOpStackHeight(1);
	return;
      }
    } else if ((opndType & 4) != 0) {
      if (op1.kind == 2 && ((ConstantExpression)op1).getIntConstValue() == 0) {
	rightOperand.generateByteCode(returnAssembler);
	if (branchIfFalse) {
	  returnAssembler.generateBranch_ifeq(targetLabel);
	} else {
	  returnAssembler.generateBranch_ifne(targetLabel);
	}
	returnAssembler.decOpStackHeight(1);
	return;
      } else if (op2.kind == 2 && ((ConstantExpression)op2).getIntConstValue() == 0) {
	leftOperand.generateByteCode(returnAssembler);
	if (branchIfFalse) {
	  returnAssembler.generateBranch_ifeq(targetLabel);
	} else {
	  returnAssembler.generateBranch_ifne(targetLabel);
	}
	returnAssembler.decOpStackHeight(1);
	return;
      }
    }
    op1.generateByteCode(returnAssembler);
    op2.generateByteCode(returnAssembler);

    switch(opndType) {
    default:
      assert false;
    case -128:
    case 64:
      if (branchIfFalse) {
	returnAssembler.generateBranch_if_acmpeq(targetLabel);
      } else {
	returnAssembler.generateBranch_if_acmpne(targetLabel);
      }
      // The two-operand compare-and-branch pops both slots.
      returnAssembler.decOpStackHeight(2);
      return;
    case 2:
    case 4:
      if (branchIfFalse) {
	returnAssembler.generateBranch_if_icmpeq(targetLabel);
      } else {
	returnAssembler.generateBranch_if_icmpne(targetLabel);
      }
      returnAssembler.decOpStackHeight(2);
      return;
    case 8:
      returnAssembler.generate_8((byte)-108);
      if (branchIfFalse) {
	returnAssembler.generateBranch_ifeq(targetLabel);
      } else {
	returnAssembler.generateBranch_ifne(targetLabel);
      }
      // Two longs occupy four slots; the compare and the branch together remove all of them, and
      // no result is pushed here, so the count drops by 4.
      returnAssembler.decOpStackHeight(4);
      return;
    case 16:
      returnAssembler.generate_8((byte)-107);
      if (branchIfFalse) {
	returnAssembler.generateBranch_ifeq(targetLabel);
      } else {
	returnAssembler.generateBranch_ifne(targetLabel);
      }
      // Two float slots are consumed by the compare and branch, so the count drops by 2.
      returnAssembler.decOpStackHeight(2);
      return;
    case 32:
      returnAssembler.generate_8((byte)-105);
      if (branchIfFalse) {
	returnAssembler.generateBranch_ifeq(targetLabel);
      } else {
	returnAssembler.generateBranch_ifne(targetLabel);
      }
      returnAssembler.decOpStackHeight(4);
      return;
    }
  }

  public String toString() {
    return "!=";
  }
}
