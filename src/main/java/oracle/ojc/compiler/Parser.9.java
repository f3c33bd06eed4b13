package oracle.ojc.compiler;

final class Parser {
  Scanner scanner;
  Token token;
  Annotation currentAnnotation;
  TypeParameterList typeParameterList;
  Scope currentScope;

  RawClassSymbol javaLangStringSymbol;
  ParameterizedClassSymbol javaLangObjectPcs;

  private void parseEnumValues(RawClassSymbol classSymbol) {
    // For enums, add a synthetic field holding the array of all
    // enum values of this enum class.
    FieldSymbol field = new FieldSymbol(0, classSymbol, 
        Identifier.enumValuesInternal,
        ArraySymbol.getArrayType(classSymbol, 1),
        0,
        (short) 4122,
        null);
    field.flags |= 0xffffa000;
    classSymbol.addField(field);

    // A lone separator that is directly followed by token 63 is skipped, so the loop below ends at
    // once without reading any constant.
    if (token.kind == 62 && scanner.scanAhead() == 63) {
      scanner.scan();
    }
    
    int ordinal = 0;

    while (token.kind != 63) {
      currentAnnotation = null;

      if (token.kind == 107) {
        parseAnnotation();
      }

      if (token.kind != 10) {
        syntaxError((byte) 1, (byte) 10);
      }

      // This lookup runs before the field is entered below, so a constant never finds itself. When
      // a duplicate is found, an error is reported but the field is still entered and parsing goes
      // on.
      Symbol duplicate = classSymbol.classScope.lookupSpecificSymbolInScope(token.id,
          2, true);
      if (duplicate != null) {
        error(Message.errorAlreadyDefined, token.pos, false, duplicate.errorName());
      }

      int pos = token.pos;
      TypeSymbol typeSymbol = new UnresolvedClassSymbol(
          classSymbol.toString(), null,
          classSymbol.classScope);

      field = new FieldSymbol(pos, classSymbol,
          token.id,
          typeSymbol,
          token.pos,
          (short) 16409,
          currentAnnotation);
      field.flags |= 0xffff8000;
      classSymbol.classScope.enterSymbol(field);
      classSymbol.addField(field);

      // In the following section we set up a constructor call for each enum.
      // The enum constructor takes two arguments, a String that is the name of
      // the constant and an int indicating what number in the enum the constant
      // is.

      ExpressionList exprList = new ExpressionList(new StringConstantExpression(pos, 
          javaLangStringSymbol,
          field.identifier.name));
      exprList.next = new ExpressionList(new IntConstantExpression(pos, 
          TypeSymbol.intSymbol,
          ordinal));
      UnresolvedSymbol constructor = new UnresolvedSymbol(pos, currentScope, 
          Identifier.initializerIdentifier);
      Expression newValue = new NewExpression(pos,classSymbol, null, null);
      // This scan moves past the constant's name. Whatever arguments are parsed, the name string
      // and the ordinal stay the first two entries in exprList.
      if (scanner.scan() == 101) {
        field.initializer = parseActualParameterList(pos, constructor, null, newValue, exprList);
      } else {
        field.initializer = new InvokeExpression(pos, constructor, null, newValue, exprList);
      }

      if (token.kind == 80) {
        // A brace at this position indicates the enum constant is followed by an
        // enum value specific class body. Parse this class and create an
        // initializer MethodSymbol taking the parsed class as an argument.
        // Overwrite the initializer of the field holding the enum value with a
        // construction of the value specific class.

        classSymbol.access &= ~0x10;
        RawClassSymbol valueSpecificClass = parseEnumValueSpecificClassBody();

        MethodSymbol methodSymbol = new MethodSymbol(0, classSymbol,
            Identifier.initializerIdentifier,
            TypeSymbol.voidSymbol,
            0,
            (short)0,
            null,
            true);
        methodSymbol.flags |= 3;
        methodSymbol.localVarCount = 1;
        methodSymbol.actualArgCount = 1;
        // The null entry fills slot 0 so that localVariables agrees with localVarCount of 1.
        methodSymbol.cmd.localVariables.add(null);
        methodSymbol.addArgument(valueSpecificClass);
        // The synthetic method is prepended, so it comes before every method added earlier.
        methodSymbol.nextInClass = classSymbol.cd.methodList;
        classSymbol.cd.methodList = methodSymbol;
        StatementList stmtList = new StatementList();
        methodSymbol.cmd.statementList = stmtList;

        // Move the original constructor call into the new method, invoked on this.
        InvokeExpression invokeExpr = (InvokeExpression)field.initializer;
        invokeExpr.thisArgument = new ThisExpression(pos, classSymbol);
        invokeExpr.flags |= 1;
        stmtList.add(new ExpressionStatement(stmtList, pos, invokeExpr));
        constructor = new UnresolvedSymbol(pos, currentScope, Identifier.initializerIdentifier);
        newValue = new NewExpression(pos, valueSpecificClass, null, null);
        // The field now constructs the value-specific class with no arguments. The name and
        // ordinal reach the enum constructor only through the statement added to the synthetic
        // method.
        field.initializer = new InvokeExpression(pos, constructor, null, newValue, null);
      }

      // Token 81 is left unconsumed so that parseClassBody's loop stops on it. Token 63 is left
      // for that loop to skip.
      if ((token.kind == 81) || (token.kind == 63)) {
        break;
      }

      if (token.kind != 62) {
        syntaxError((byte) 1, (byte) 62);
      }
      // A separator that is directly followed by 81 also ends the list, which accepts a trailing
      // separator.
      if (scanner.scan() == 81) {
        break;
      }
      // The ordinal advances only after a separator is followed by another constant, so constants
      // number 0, 1, 2 in source order. The third constant passes 2 to its constructor call.
      ordinal++;
    }
  }

  private void parseClassBody(RawClassSymbol classSymbol) {
    // Constants are parsed only for a named enum whose body is not already closed.
    if (classSymbol.isEnum() && !classSymbol.isAnonymousInnerClass() && token.kind != 81) {
      parseEnumValues(classSymbol);
    }

    while (token.kind != 81) {
      while (token.kind == 63) {
        scanner.scan();
      }
      if (token.kind == 81) {
        break;
      }

      short access = 0;

      int pos = token.pos;

      if (token.kind == 48) {
        if (scanner.scan() == 80) {
          // Static class initializer.
          if (classSymbol.isInterface()) {
            error(Message.errorIllegalInitializer, token.pos, false, classSymbol.errorName());
          }
          parseClassInitializer(classSymbol.getClassInitializer(), pos);
          continue;
        }
        // Token 48 is already consumed here, so parseModifiers starts from the next token with bit
        // 8 already set.
        access |= 8;
      } else if (token.kind == 80) {
        // Dynamic class initializer.
        if (classSymbol.isInterface()) {
          error(Message.errorIllegalInitializer, token.pos, false, classSymbol.errorName());
        }
        parseClassInitializer(classSymbol.getDynamicInitializer(), 0);
        continue;
      }

      // Annotation type declaration without preceding modifiers.
      if (token.kind == 107 && scanner.scanAhead() == 39) {
        currentAnnotation = null;
        access |= 0x2000;
        // Only the 107 token is consumed, which leaves the 39 token current for parseMemberDecl.
        scanner.scan();
      } else {
        access |= parseModifiers(access);

        // Annotation type declaration after modifiers.
        if (token.kind == 107) {
          if (scanner.scan() == 39) {
            access |= 0x2000;
          } else {
            error(Message.errorAnnotationExpected, token.pos, false);
            syntaxError((byte) 0);
          }
        }
      }

      parseMemberDecl(classSymbol, pos, access);
    }

    scanner.scan();
  }

  private void parseFormalTypeParameterList() {
    assert token.kind == 89;

    TypeParameterList paramLast = null;

    // The field is reset so that the list holds only the parameters of this declaration.
    typeParameterList = null;

    while (true) {
      if (scanner.scan() != 10) {
        syntaxError((byte) 0, (byte) 10);
      }

      TypeParameterSymbol typeParameterSymbol = new TypeParameterSymbol(token.pos, token.id);
      TypeParameterList tpl = new TypeParameterList(typeParameterSymbol);
      if (paramLast == null) {
        paramLast = typeParameterList = tpl;
      } else {
        paramLast.next = tpl;
        paramLast = tpl;
      }

      ClassSymbolPosList list = null;
      // Without a bound the default is javaLangObjectPcs with boundPos 0. A first bound that is
      // not a class keeps this default, although boundPos is still set.
      ClassSymbol bound = javaLangObjectPcs;
      int boundPos = 0;

      if (scanner.scan() == 29) {

        scanner.scan();

        boundPos = token.pos;
        TypeSymbol typeSymbol = parseType(false, false, false);
        if (typeSymbol.isClass()) {
          bound = (ClassSymbol)typeSymbol;
        }

        if (token.kind == 84) {
          do {
            scanner.scan();
            int pos = token.pos;
            typeSymbol = parseType(false, false, false);
            if (typeSymbol.isClass()) {
              ClassSymbolPosList tsl = new ClassSymbolPosList((ClassSymbol)typeSymbol, pos);
              // Extra bounds are prepended, so their order is reversed: bounds X, Y, Z give
              // interfaceBounds Z then Y.
              tsl.next = list;
              list = tsl;
            }
          } while (token.kind == 84);
        }
      }

      typeParameterSymbol.bound = bound;
      typeParameterSymbol.boundPos = boundPos;
      typeParameterSymbol.interfaceBounds = list;

      if (token.kind == 90) {
        scanner.scan();
        return;
      }

      if (token.kind != 62) {
        syntaxError((byte) 0, (byte) 90);
      }
    }
  }
}
