/*
 * Represents a this expression, plain or qualified by an outer class, inside classSymbol.
 * resolveAndCheck rejects it in a static context, resolves and validates the qualifier, and types
 * the expression as the chosen class parameterized by its own type parameters. generateByteCode
 * loads local 0 and, for a qualified form, emits an outer-class accessor. Assignment paths report
 * that this is final.
 */
package oracle.ojc.compiler;

class ThisExpression extends VariableExpression
{
  // ======== Fields ========

  RawClassSymbol classSymbol; // The class in which this expression appears.
  /**
   * Qualifier of the Outer.this form, null for plain this; resolution replaces it with the
   * resolved class, or clears it when it names classSymbol itself.
   */
  TypeSymbol outerClassSymbol;

  // ======== Public Methods ========

  ThisExpression(int pos, RawClassSymbol classSymbol)
  {
    super(pos);
    this.classSymbol = classSymbol;
  }

  /**
   * Reporting final access is what makes the expression non-assignable.
   */
  short getAccess()
  {
    // final
    return 16;
  }

  String errorName()
  {
    return "this";
  }


  // ======== Resolve Methods ========

  Expression resolveAndCheck(Parser parser)
  {
    RawClassSymbol thisClass;

    // 'this' is not available in a static context (access flag 8 = static).
    if (parser.currentMethodSymbol != null && (parser.currentMethodSymbol.access & 8) != 0
        || parser.currentFieldSymbol  != null && (parser.currentFieldSymbol.access  & 8) != 0)
    {
      Error error = parser.error(Message.errorUndefinedThis, pos, false, "this");
      return new ErrorExpression(error);
    }

    if (outerClassSymbol != null)
    {
      // The qualifier must resolve to a class type; anything else is reported as needing an
      // object.
      TypeSymbol qualifierClass = outerClassSymbol.resolveType(parser, pos, true, true, false);
      // Type kind 10 is a class type.
      if (qualifierClass.typeKind != 10)
      {
        Error error = parser.error(Message.errorObjectRequired, pos, qualifierClass.isErroneous(), qualifierClass.errorName());
        return new ErrorExpression(error);
      }
      outerClassSymbol = ((ClassSymbol) qualifierClass).getClassSymbol();
      // Qualifying with the own class is the same as plain this, so the qualifier is dropped and
      // code generation needs no accessor.
      if (classSymbol.equalTo(outerClassSymbol))
      {
        outerClassSymbol = null;
        thisClass = classSymbol;
      }
      else
      if (classSymbol.isInnerClass((RawClassSymbol) outerClassSymbol))
      {
        // Check that each class up to the outer class (but not including the outer class) are not static.
        for (RawClassSymbol classSym = classSymbol; !classSym.equalTo(outerClassSymbol) && classSym.isInnerClass(); classSym = classSym.getOuterClass())
          if ((classSym.access & 8) != 0)
          {
            // A static class between the current class and the qualifier has no enclosing
            // instance. Example: with A containing B containing C, A.this inside C checks C and B
            // and stops at A.
            Error error = parser.error(Message.errorUndefinedThis, pos, false, "this");
            return new ErrorExpression(error);
          }
        thisClass = (RawClassSymbol) outerClassSymbol;
      }
      else
      {
        // The qualifier is neither the current class nor a class enclosing it.
        Error error = parser.error(Message.errorIllegalQualifierNotInner, pos, false, outerClassSymbol.errorName());
        return new ErrorExpression(error);
      }
    }
    else
      thisClass = classSymbol;
    // The type is the class with its own type variables as arguments, for instance List<E> for
    // this inside List.
    setType(ParameterizedClassSymbol.getParameterizedClassSymbol(thisClass, TypeVariableList.newTypeVariableList(thisClass.cd.getTypeParameterList()), null));
    return this;
  }

  Expression resolveAndCheckReadBeforeWrite(Parser parser)
  {
    // The final-assignment error is reported, but resolution still runs so the node gets a type
    // and later checks continue.
    parser.error(Message.errorFinalCannotBeAssigned, pos, false, errorName());
    return resolveAndCheck(parser);
  }

  Expression resolveAndCheckWrite(Parser parser)
  {
    parser.error(Message.errorFinalCannotBeAssigned, pos, false, errorName());
    return resolveAndCheck(parser);
  }

  void generateByteCode(ByteCodeGenerator byteCodeGenerator)
  {
    // Unqualified, or outside a constructor, the reference comes from local 0; in a constructor
    // with a qualifier the load is skipped and only the accessor call below is generated.
    if (!byteCodeGenerator.parser.currentMethodSymbol.isConstructor() || outerClassSymbol == null)
    {
      // Load the 'this' reference from local variable 0.
      byteCodeGenerator.loadLocalVariable(getType(), (short) 0);
    }
    if (outerClassSymbol != null)
    {
      byteCodeGenerator.generateOuterClassFieldAccessor((RawClassSymbol) outerClassSymbol, classSymbol, true);
    }
  }

  void generateByteCodeReadBeforeWrite(ByteCodeGenerator byteCodeGenerator, boolean forceToRefType)
  {
    // Assignment to this is rejected during resolution, so the write paths are not expected to
    // run.
    assert false;
  }

  void generateByteCodeWrite(ByteCodeGenerator byteCodeGenerator)
  {
    assert false;
  }

}
