/*
 * Binary '+' node that handles both numeric addition and string concatenation. resolveAndCheck
 * resolves both operands and then takes one of two paths: it wraps the operands in append-string
 * nodes and types the result as String, or it applies binary numeric promotion and promotes each
 * operand. Both paths end in foldExpression, which replaces constant sums, int additions of a zero
 * right operand and pairs of constant string appends with simpler nodes, and otherwise returns
 * this. generateByteCode uses the type set during resolution to choose between a typed add
 * instruction and builder-based concatenation, and a flag on the generator lets nested
 * concatenations share one builder.
 */
package oracle.ojc.compiler;

// plus '+'
final class PlusExpression extends NumericBinaryExpression
{
  PlusExpression(int pos, Expression leftOperand, Expression rightOperand)
  {
    super((byte) 33, pos, leftOperand, rightOperand);
  }

  /**
   * Runs at the end of resolveAndCheck, after the result type is set and the operands are
   * promoted, so getType gives the promoted type; strictfp makes the float and double sums below
   * use strict IEEE 754 arithmetic.
   */
  strictfp Expression foldExpression()
  {
    Expression leftOp = leftOperand;
    Expression rightOp = rightOperand;
    if (rightOp.kind == 2) // constant
    {
      TypeSymbol type = getType();
      byte typeClass = type.typeClass;
      if (leftOp.kind == 2) // constant
      {
        switch (typeClass)
        {
        // Any other type class trips the assertion; with assertions disabled it falls through to
        // the int fold.
        default:
          assert false;
        case 4: // int
          break; // return below...
        case 16: // float
          return new FloatConstantExpression
            (pos, ((FloatConstantExpression)leftOp).fval + 
             ((FloatConstantExpression)rightOp).fval);
        case 32: // double
          return new DoubleConstantExpression
            (pos, ((DoubleConstantExpression)leftOp).dval + 
             ((DoubleConstantExpression)rightOp).dval);
        case 8: // long
          return new LongConstantExpression
            (pos, ((LongConstantExpression)leftOp).lval + 
             ((LongConstantExpression)rightOp).lval);
        }

        // Int sums wrap as Java int arithmetic does, e.g. 2147483647 + 1 folds to -2147483648.
        return new IntConstantExpression
          (pos, getType(), ((ConstantExpression)leftOp).getIntConstValue() + 
           ((ConstantExpression)rightOp).getIntConstValue());
      }
      else if (typeClass == 4) // int
      {
        // Only an int sum drops a zero right operand, so 'x + 0' becomes 'x'; float and double
        // keep the add, since -0.0 + 0.0 is 0.0 and not -0.0.
        if (((ConstantExpression)rightOp).getIntConstValue() == 0)
        {
          return leftOp;
        }
      }
    }
    else if (rightOp.kind == 51) // append string
    {
      // resolveAndCheck wraps any string-concatenation operand that is not already an append node,
      // so in the string case both sides are append nodes by the time this runs.
      if (leftOp.kind == 51)
      {
        AppendStringExpression leftApOp = (AppendStringExpression) leftOp;
        AppendStringExpression rightApOp = (AppendStringExpression) rightOp;
        if (rightApOp.expr instanceof StringConstantExpression && 
            leftApOp.expr instanceof StringConstantExpression) 
        {
          // combine two string constants
          StringConstantExpression leftScExpr = 
          (StringConstantExpression) leftApOp.expr;
          StringConstantExpression rightScExpr = 
          (StringConstantExpression) rightApOp.expr;
          // Example: "ab" + "c" gives size 3; the left chars fill slots 0-1 and the right char
          // goes at offset 2.
          int size = leftScExpr.sval.length + rightScExpr.sval.length;
          char[] sval = new char[size];
          System.arraycopy(leftScExpr.sval, 0, sval, 0, 
                           leftScExpr.sval.length);
          System.arraycopy(rightScExpr.sval, 0, sval, leftScExpr.sval.length, 
                           rightScExpr.sval.length);
          return new StringConstantExpression(pos, getType(), sval);
        }
      }
    }
    return this;
  }

  /**
   * Returns the node that replaces this one: an erroneous operand, an ErrorExpression, or whatever
   * foldExpression yields.
   */
  strictfp Expression resolveAndCheck(Parser parser)
  {
    Expression leftOp = leftOperand;
    leftOp = leftOp.resolveAndCheck(parser);
    Expression rightOp = rightOperand;
    rightOp = rightOp.resolveAndCheck(parser);
    TypeSymbol leftOpType = leftOp.getType();
    // An operand that already failed is returned unchanged, so its error is not reported a second
    // time for '+'.
    if (leftOpType.isErroneous())
    {
      return leftOp;
    }
    TypeSymbol rightOpType = rightOp.getType();
    if (rightOpType.isErroneous())
    {
      return rightOp;
    }

    TypeSymbol javaLangString = parser.javaLangStringSymbol;
    TypeSymbol type;
    // If either side is String, the operation is concatenation, so 1 + "a" and "a" + 1 both
    // concatenate.
    if (leftOpType.equalTo(javaLangString) ||
        rightOpType.equalTo(javaLangString))
    {
      // String concatenation
      if (leftOpType.typeKind == 1 ||
          rightOpType.typeKind == 1) // void
      {
        Error error;
        error = parser.error
          (Message.errorOperatorNotApplicable, pos, 
           false, /*errorFlagDone*/
           toString(), leftOpType.errorName() + " " + Message.andString + 
           " " + rightOpType.errorName());

        return new ErrorExpression(error);
      }

      // The wrapped operands are stored back into the fields, so foldExpression and
      // generateByteCode see the wrapped forms.
      if (leftOp.kind != 51)
      {
        leftOp = new AppendStringExpression(parser, leftOp);
      }
      leftOperand = leftOp;

      if (rightOp.kind != 51)
      {
        rightOp = new AppendStringExpression(parser, rightOp);
      }
      rightOperand = rightOp;
      setType(parser.javaLangStringPcs);
    }
    else
    {

      // For example, int and long promote to long under Java's rules.
      type = TypeSymbol.binaryNumericPromotion
        (parser, leftOpType, rightOpType);
      setType(type);


      if (type.isErroneous())
      {
        Error error = parser.error
          (Message.errorOperatorNotApplicable, pos, 
           leftOpType.isErroneous() | rightOpType.isErroneous(), /*errorFlagDone*/
           toString(), leftOpType.errorName() + " " + Message.andString + 
           " " + rightOpType.errorName());
        return new ErrorExpression(error);
      }

      // Promotion happens before folding, so foldExpression sees operands of the result type.
      leftOperand = leftOp.promoteType(parser, type);
      rightOperand = rightOp.promoteType(parser, type);
    }

    return foldExpression();
  }


  void generateByteCode(ByteCodeGenerator byteCodeGenerator)
  {
    TypeSymbol type = getType();
    if (type.typeClass != 64) // java.lang.String
    {
      leftOperand.generateByteCode(byteCodeGenerator);
      rightOperand.generateByteCode(byteCodeGenerator);
      switch (type.typeClass) 
      {
      default:
        assert false;
        // fall thru
      case 4: // int
        byteCodeGenerator.generate_8((byte) 96); // iadd
        // iadd pops two int slots and pushes one, a net drop of one slot.
        byteCodeGenerator.decOpStackHeight(1);
        break;
      case 16: // float
        byteCodeGenerator.generate_8((byte) 98); // fadd
        byteCodeGenerator.decOpStackHeight(1);
        break;
      case 32: // double
        byteCodeGenerator.generate_8((byte) 99); // dadd
        // Long and double values take two slots each, so dadd and ladd pop 4 slots and push 2, a
        // net drop of two.
        byteCodeGenerator.decOpStackHeight(2);
        break;
      case 8: // long
        byteCodeGenerator.generate_8((byte) 97); // ladd
        byteCodeGenerator.decOpStackHeight(2);
        break;
      }
    }
    else
    {
      // nested concatenations append to the buffer created by the outermost one
      ConstantPool constantPool = byteCodeGenerator.constantPool;
      // Inside an outer concatenation the builder is already on the stack, so only the operands'
      // appends are emitted, with no new builder and no toString.
      if (byteCodeGenerator.doingStringConcatonation == true)
      {
        leftOperand.generateByteCode(byteCodeGenerator);
        rightOperand.generateByteCode(byteCodeGenerator);
      }
      else
      {
        boolean savedDoingStringConcatonation =
          byteCodeGenerator.doingStringConcatonation;
        // The flag is set before the operands are generated, so nested string '+' nodes reuse this
        // builder.
        byteCodeGenerator.doingStringConcatonation = true;
        {
          char[] className;
          // For example, a target of 140 selects StringBuffer and a target of 150 selects
          // StringBuilder.
          if (byteCodeGenerator.parser.options.targetJDKVersion < 150)
          {
            // old code => StringBuffer
            className = Identifier.javaLangStringBufferInternal.name;
          }
          else
          {
            // new code => StringBuilder
            className = Identifier.javaLangStringBuilderInternal.name;
          }

          short index = 
            constantPool.enterConstantPoolClass(className);

          byteCodeGenerator.generate_8_16((byte) -69, index); // new
          byteCodeGenerator.generate_8((byte) 89); // dup
          byteCodeGenerator.incOpStackHeight(2);

          index = constantPool.enterConstantPoolMethodRef(className,
            Identifier.initializerIdentifier.name, Identifier.voidMethodSignature.name);
          byteCodeGenerator.generate_8_16((byte) -73, index); // invokespecial

          // new and dup left two references; the constructor call consumes one, leaving the
          // builder for the appends.
          byteCodeGenerator.decOpStackHeight(1);

          leftOperand.generateByteCode(byteCodeGenerator);

          rightOperand.generateByteCode(byteCodeGenerator);

          index = constantPool.enterConstantPoolMethodRef(className,
                                                         Identifier.toStringIdentifier.name,
            Identifier.javaLangStringMethodSignature.name);
          // toString replaces the builder reference with the String, so the stack height stays the
          // same.
          byteCodeGenerator.generate_8_16((byte) -74, index); // invokevirtual
        }
        // After the flag is restored, a later, separate concatenation starts its own builder.
        byteCodeGenerator.doingStringConcatonation = 
        savedDoingStringConcatonation;
      }
    }
  }

  public String toString()
  {
    return "+";
  }
}
