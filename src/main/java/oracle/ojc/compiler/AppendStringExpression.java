/*
 * Emits one append step of a string concatenation: the wrapped expression's value is pushed and
 * passed to append on the StringBuffer or StringBuilder already on the operand stack. The type is
 * fixed to String at construction, so resolveAndCheck has nothing to do. The append overload is
 * chosen from the value's type class.
 */
package oracle.ojc.compiler;

final class AppendStringExpression
  extends Expression
{

  Expression expr;

  AppendStringExpression(Parser parser, Expression expr)
  {
    super((byte)51, 0);
    this.expr = expr;

    setType(parser.javaLangStringPcs);
  }

  Expression resolveAndCheck(Parser parser)
  {
    return this;
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator)
  {
    expr.generateByteCode(byteCodeGenerator);

    // The append call is skipped only when expr has kind 33 and String type; every other value
    // gets one append.
    if (expr.kind != 33 ||
        !expr.getType().equalTo(byteCodeGenerator.parser.javaLangStringSymbol))
    {
      TypeSymbol typeSymbol = expr.getType();

      char[] descriptor;

      char[] className;

      // Before 1.5 targets append through StringBuffer, later through StringBuilder
      if (byteCodeGenerator.parser.options.targetJDKVersion < 150)
      {
        // The overload follows the type class: 64 and -128 use the Object form, or the String form
        // for String itself; 4 uses char when typeKind is 4 and int otherwise; 8, 16, 32 and 2 map
        // to long, float, double and boolean.
        switch (typeSymbol.typeClass)
        {
        default:
          assert false;

        case -128:
        case 64:
          if (typeSymbol.equalTo(byteCodeGenerator.parser.javaLangStringSymbol))
            descriptor = Identifier.javaLangStringBufferMethodStringSignature.name;
          else
            descriptor = Identifier.javaLangStringBufferMethodObjectSignature.name;
          break;

        case 4:
          if (typeSymbol.typeKind == 4)
            descriptor = Identifier.javaLangStringBufferMethodCharSignature.name;
          else
            descriptor = Identifier.javaLangStringBufferMethodIntSignature.name;
          break;

        case 8:
          descriptor = Identifier.javaLangStringBufferMethodLongSignature.name;
          break;

        case 16:
          descriptor = Identifier.javaLangStringBufferMethodFloatSignature.name;
          break;

        case 32:
          descriptor = Identifier.javaLangStringBufferMethodDoubleSignature.name;
          break;

        case 2:
          descriptor = Identifier.javaLangStringBufferMethodBooleanSignature.name;
          break;
        }

        className = Identifier.javaLangStringBufferInternal.name;
      }
      else
      {
        switch (typeSymbol.typeClass)
        {
        default:
          assert false;

        case -128:
        case 64:
          if (byteCodeGenerator.parser.javaLangStringSymbol.equalTo(typeSymbol))
            descriptor = Identifier.javaLangStringBuilderMethodStringSignature.name;
          else
            descriptor = Identifier.javaLangStringBuilderMethodObjectSignature.name;
          break;

        case 4:
          if (typeSymbol.typeKind == 4)
            descriptor = Identifier.javaLangStringBuilderMethodCharSignature.name;
          else
            descriptor = Identifier.javaLangStringBuilderMethodIntSignature.name;
          break;

        case 8:
          descriptor = Identifier.javaLangStringBuilderMethodLongSignature.name;
          break;

        case 16:
          descriptor = Identifier.javaLangStringBuilderMethodFloatSignature.name;
          break;

        case 32:
          descriptor = Identifier.javaLangStringBuilderMethodDoubleSignature.name;
          break;

        case 2:
          descriptor = Identifier.javaLangStringBuilderMethodBooleanSignature.name;
          break;
        }

        className = Identifier.javaLangStringBuilderInternal.name;
      }

      // The method reference pairs the chosen class with the append name and descriptor; the
      // instruction below carries this 16-bit constant-pool index.
      short index =
        byteCodeGenerator.constantPool.enterConstantPoolMethodRef(className,
                                                                  Identifier.appendIdentifier.name,
                                                                  descriptor);

      // invokevirtual
      byteCodeGenerator.generate_8_16((byte)-74, index);

      // append pops the receiver and the value and pushes a receiver back, so the stack drops by
      // the value's size: 2 for type classes 8 and 32 (long and double), otherwise 1.
      byteCodeGenerator.decOpStackHeight((typeSymbol.typeClass & 0x28) != 0
                                         ?
                                         2
                                         :
                                         1);
    }
  }

}
