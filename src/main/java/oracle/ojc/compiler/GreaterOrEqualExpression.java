/*
 * Models a Java greater-or-equal comparison for the compiler. foldExpression turns two constant
 * operands into a boolean constant. Otherwise code generation pushes both operands and reduces
 * long, float and double pairs to an int with lcmp, fcmpl or dcmpl before branching.
 * generateByteCode leaves a 0 or 1 value, while generateByteCodeBranch jumps to a label.
 */
package oracle.ojc.compiler;

final class GreaterOrEqualExpression extends RelationalExpression
{
	// >=

	GreaterOrEqualExpression(int pos, Expression leftOperand,
			Expression rightOperand)
	{
		super((byte) 27, pos, leftOperand, rightOperand);
	}

	/**
	 * Chooses the comparison by the left operand's type class. A non-constant operand or an
	 * unlisted type class returns this node unchanged. Float and double >= is false when either
	 * side is NaN, and the fold keeps that.
	 */
	strictfp Expression foldExpression()
	{
		Expression leftOper = leftOperand;
		Expression rightOper = rightOperand;

		// both operands are constants
		if ((leftOper.kind == 2)
				&& (rightOper.kind == 2))
		{
			switch (leftOper.getType().typeClass)
			{
				case 4:
				{
					return new BooleanConstantExpression(pos,
							((ConstantExpression) leftOper).getIntConstValue()
									>= ((ConstantExpression) rightOper).
											getIntConstValue());
				}

				case 8:
				{
					return new BooleanConstantExpression(pos,
							((LongConstantExpression) leftOper).lval
									>= ((LongConstantExpression) rightOper).lval);
				}

				case 16:
				{
					return new BooleanConstantExpression(pos,
							((FloatConstantExpression) leftOper).fval
									>= ((FloatConstantExpression) rightOper).
											fval);

				}

				case 32:
				{
					return new BooleanConstantExpression(pos,
							((DoubleConstantExpression) leftOper).dval
									>= ((DoubleConstantExpression) rightOper).
											dval);
				}
			}
		}

		return this;
	}

	void generateByteCode(ByteCodeGenerator byteCodeGenerator)
	{
		byte opcode;

		// The emitted sequence is compare, branch +7 to iconst_0 (past the 3-byte branch, 1-byte
		// iconst_1 and 3-byte goto), then goto +4 past iconst_0, yielding 1 when left >= right.
		leftOperand.generateByteCode(byteCodeGenerator);
		rightOperand.generateByteCode(byteCodeGenerator);

		switch (leftOperand.getType().typeClass)
		{
			default:
			{
				assert false;
			}

			case 4:
			{
				// if_icmplt
				opcode = (byte) -95;
				// if_icmplt pops both ints, so the tracked height drops by one, leaving one slot
				// for the 0 or 1.
				byteCodeGenerator.decOpStackHeight(1);
				break;
			}

			case 8:
			{
				// lcmp
				byteCodeGenerator.generate_8((byte) -108);
				// iflt
				opcode = (byte) -101;
				// The long pair takes four slots, so subtracting three leaves one slot for the
				// result.
				byteCodeGenerator.decOpStackHeight(3);
				break;
			}

			case 16:
			{
				// fcmpl
				byteCodeGenerator.generate_8((byte) -107);
				// iflt
				opcode = (byte) -101;
				byteCodeGenerator.decOpStackHeight(1);
				break;
			}

			case 32:
			{
				// dcmpl
				byteCodeGenerator.generate_8((byte) -105);
				// iflt
				opcode = (byte) -101;
				byteCodeGenerator.decOpStackHeight(3);
				break;
			}
		}

		// branch if less than
		byteCodeGenerator.generate_8_16(opcode, (short) 7);

		// iconst_1
		byteCodeGenerator.generate_8((byte) 4);

		// goto
		byteCodeGenerator.generate_8_16((byte) -89, (short) 4);

		// iconst_0
		byteCodeGenerator.generate_8((byte) 3);
	}

	void generateByteCodeBranch(ByteCodeGenerator byteCodeGenerator,
								Label label,
								boolean branchIfFalse)
	{
		leftOperand.generateByteCode(byteCodeGenerator);
		rightOperand.generateByteCode(byteCodeGenerator);

		switch (leftOperand.getType().typeClass)
		{
			default:
			{
				assert false;
			}

			case 4:
			{
				// With branchIfFalse the jump tests the inverse, less than.
				if (branchIfFalse)
				{
					byteCodeGenerator.generateBranch_if_icmplt(label);
				}
				else
				{
					byteCodeGenerator.generateBranch_if_icmpge(label);
				}

				byteCodeGenerator.decOpStackHeight(2);
				break;
			}

			case 8:
			{
				// lcmp
				byteCodeGenerator.generate_8((byte) -108);

				if (branchIfFalse)
				{
					byteCodeGenerator.generateBranch_iflt(label);
				}
				else
				{
					byteCodeGenerator.generateBranch_ifge(label);
				}

				// The branch leaves nothing, so all four long slots are removed.
				byteCodeGenerator.decOpStackHeight(4);
				break;
			}

			case 16:
			{
				// fcmpl
				byteCodeGenerator.generate_8((byte) -107);

				if (branchIfFalse)
				{
					byteCodeGenerator.generateBranch_iflt(label);
				}
				else
				{
					byteCodeGenerator.generateBranch_ifge(label);
				}

				byteCodeGenerator.decOpStackHeight(2);
				break;
			}

			case 32:
			{
				// dcmpl
				byteCodeGenerator.generate_8((byte) -105);

				if (branchIfFalse)
				{
					byteCodeGenerator.generateBranch_iflt(label);
				}
				else
				{
					byteCodeGenerator.generateBranch_ifge(label);
				}

				byteCodeGenerator.decOpStackHeight(4);
				break;
			}
		}
	}

	public String toString()
	{
		return ">=";
	}
}
