package oracle.ojc.compiler;

final class SuperExpression extends ThisExpression {
  
  Expression outerClassExpr;
  
  SuperExpression(int pos, RawClassSymbol classSymbol, 
    Expression outerClassExpr) {
    super(pos, classSymbol);
    this.outerClassExpr = outerClassExpr;
  }
  
  /**
  * Resolve and check the super expression and set its type to the
  * superclass of the (possibly qualifying) class.
  * @param parser the parser pass object
  */
  Expression resolveAndCheck(Parser parser) {
    Error error;
  
    if ((parser.currentMethodSymbol != null && 
      (parser.currentMethodSymbol.access & 8) != 0) || 
      (parser.currentFieldSymbol != null && 
      (parser.currentFieldSymbol.access & 8) != 0)) {
      // super is not available in a static context.
      error = parser.error(Message.errorUndefinedThis, pos, false, "super");
      return new ErrorExpression(error);
    }

    if (outerClassSymbol != null) {
      // At most one qualifier form is set: a qualifying class or an outer class expression.
      assert !(outerClassExpr != null);
  
      TypeSymbol outerType = outerClassSymbol.resolveType(parser, pos, 
        true, true, false);
      if (outerType.typeKind != 10) {
        error = parser.error(Message.errorObjectRequired, pos, 
          outerType.isErroneous(), outerType.errorName());
        return new ErrorExpression(error);
      }
  
      outerClassSymbol = ((ClassSymbol) outerType).getClassSymbol();
  
      if (!classSymbol.isNonStaticInnerClass()) {
        error = parser.error(Message.errorIllegalQualifierNotInner, pos, 
          false, classSymbol.errorName());
        return new ErrorExpression(error);
      }
  
      if (classSymbol.equalTo(outerClassSymbol)) {
        // Qualified with the own class: same as an unqualified super.
        outerClassSymbol = null;
        setType(classSymbol.getSuperClassSymbol());
      }
      else if (classSymbol.isInnerClass((RawClassSymbol) outerClassSymbol)) {
      
        // Walk the chain of outer classes up to the qualifying class;
        // a static class on the way leaves no enclosing instance.
  
        RawClassSymbol s = classSymbol;
        // The walk stops at the qualifier or at the first class that is not inner. Any static
        // class met before that is an error.
        while (!s.equalTo(outerClassSymbol) && s.isInnerClass()) {
          if ((s.access & 8) != 0) {
            error = parser.error(Message.errorUndefinedThis, pos, false, "this");
            return new ErrorExpression(error);
          }
          s = s.getOuterClass();
        }
  
        // The type is the superclass of the qualifying class, not of classSymbol.
        setType(((RawClassSymbol) outerClassSymbol).getSuperClassSymbol());
      }
      else {
        error = parser.error(Message.errorIllegalQualifierNotInner, pos, 
          false, outerClassSymbol.errorName());
        return new ErrorExpression(error);
      }
    }
    else {
      if (outerClassExpr != null) {
        outerClassExpr = outerClassExpr.resolveAndCheck(parser);
      }
  
      if (classSymbol.getSuperClassSymbol() == null) {
        error = parser.error(Message.errorNoSuperclass, pos, false);
        return new ErrorExpression(error);
      }
  
      setType(classSymbol.getSuperClassSymbol());
    }
  
    return this;
  }
  
  void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
    // Local 0 is loaded in every case except a qualified super inside a constructor.
    if (!byteCodeGenerator.parser.currentMethodSymbol.isConstructor() || 
      outerClassSymbol == null) {
      byteCodeGenerator.loadLocalVariable(getType(), (short) 0);
    }

    if (outerClassSymbol != null) { // Qualified super
      byteCodeGenerator.generateOuterClassFieldAccessor(
        (RawClassSymbol) outerClassSymbol, classSymbol, true);
    }
    else if (outerClassExpr != null) {
      // Runs after local 0 is loaded, since the qualifier here is null.
      outerClassExpr.generateByteCode(byteCodeGenerator);
    }
  }
}
