/*
 * Models an anonymous class during compilation. completeAnonymousClass resolves the supertype,
 * replacing an interface with Object plus an implementation list. It then builds the constructor
 * by turning each creation argument into a parameter and prepending a super(...) call that
 * forwards them. Finally it runs the class and its named inner classes through the parser's
 * resolution passes. fixConstructors later resolves that constructor and narrows its parameter
 * types to those of the resolved super constructor, inside a saved and restored parser state;
 * createDummyClass makes a bare Object subclass registered under an outer class.
 */
package oracle.ojc.compiler;

import java.util.BitSet;

class AnonymousClassSymbol
  extends InnerClassSymbol
{

  MethodSymbol constructorSymbol;

  /**
   * The super(...) call built by completeAnonymousClass; once resolved, its method supplies the
   * parameter types that fixConstructors copies.
   */
  InvokeExpression superInvokeExpr;

  /**
   * The creation expression whose arguments become the constructor's parameters.
   */
  InvokeExpression invokeExpr;

  /**
   * Built once by completeAnonymousClass and reused on later calls.
   */
  ClassResolutionList resolutionList;

  AnonymousClassSymbol(int pos, short access)
  {
    super(pos, Identifier.getIdentifier(""), access, null, null, true);
  }

  protected void toString(StringBuffer sb)
  {
    // Prints as outer class, dot, supertype name, e.g. Outer.Runnable for new Runnable() {...}
    // inside Outer.
    getOuterClass().toString(sb);
    sb.append('.');
    ClassSymbol overriddenClass = getOverriddenClass();
    sb.append(overriddenClass.identifier);
  }

  String errorName()
  {
    return Message.anonymousClassString;
  }

  String kindName()
  {
    return Message.anonymousClassString;
  }

  TypeSymbol resolveType(Parser parser, int pos,
                         boolean mustBePublic,
                         boolean checkActualTypeParameters,
                         boolean lazy)
  {
    // Already a concrete class symbol, so there is nothing to look up.
    return this;
  }

  boolean isLocalInnerClass()
  {
    return true;
  }

  boolean isAnonymousInnerClass()
  {
    return true;
  }

  boolean isNonAnonymousInnerClass()
  {
    return false;
  }

  void fixConstructors(Parser parser)
  {
    // Returns before saving parser state, so there is nothing to restore on this path.
    if ((isSynthetic() || isEnum()))
      return;

    Object state = parser.saveResolutionState(this);

    // Data-flow checking is suspended while the constructor is resolved; the state saved above is
    // put back on both branches below.
    parser.suspendDataFlowChecking = true;

    constructorSymbol.resolveMethod(parser);

    if (superInvokeExpr.method instanceof MethodSymbol)
    {
      MethodSymbol superConstructorSymbol =
        (MethodSymbol)superInvokeExpr.method;

      int varArgCount = 0;

      // 0x80 is the class-file ACC_VARARGS access bit.
      boolean hasVarargs =
        (superConstructorSymbol.access & 0x80) != 0;

      ArgumentVariableList lastList =
        superConstructorSymbol.argumentList;

      ArgumentVariableList asl = constructorSymbol.argumentList;

      ArgumentVariableList ssl = superConstructorSymbol.argumentList;

      TypeSymbol scArgType;

      // Copy the super constructor's non-primitive argument types to the
      // anonymous constructor; a trailing varargs parameter matches its element type
      for (;

           asl != null;

           asl = asl.next,
           ssl = ssl.next == null
           ?
           ssl
           :
           ssl.next)
      {
        // Once ssl reaches the last super parameter, the step expression keeps it there, so every
        // extra argument maps to the varargs parameter: for super(String, Object...) and three
        // arguments, the first gets String and the next two get Object.
        if (hasVarargs &&
            ssl.next == null)
        {

          // The element type is one dimension less than the varargs array type, e.g. String[][]
          // gives String[].
          ArraySymbol arraySymbol = (ArraySymbol)ssl.argSymbol.type;

          scArgType =
            ArraySymbol.getArrayType(arraySymbol.baseType,
                                     arraySymbol.dimension - 1);
        }
        else
          scArgType = ssl.argSymbol.type;

        if ((scArgType.typeClass & ~0x3f) != 0)
          asl.argSymbol.type = scArgType;
      }

      // Fresh def, pos and use bit sets, sized to cover the class's fields plus the constructor's
      // local variables, for super.fixConstructors.
      int size = cd.fieldCount +
                 constructorSymbol.localVarCount;

      parser.defSet = new BitSet(size);

      parser.posSet = new BitSet(size);

      parser.useSet = new BitSet(size);

      parser.currentClassSymbol = this;
      parser.currentMethodSymbol = constructorSymbol;

      super.fixConstructors(parser);
    }
    else
    {
      // An unresolved super call is expected only after an error has already been reported.
      assert parser.errorFound;
    }

    parser.restoreResolutionState(state);
  }

  void completeAnonymousClass(Parser parser)
  {
    // Enum bodies skip supertype and constructor setup and only get the resolution passes below.
    if (!isEnum())
    {
      TypeSymbol tsl =
        superClass.resolveType(parser, pos, false, true, false);

      // An erroneous supertype falls back to Object; a raw class is wrapped as a parameterized
      // symbol with null type arguments.
      if (tsl.isErroneous())
        superClass = parser.javaLangObjectPcs;
      else
        if (tsl.isRawClass())
          superClass =
            ParameterizedClassSymbol.getParameterizedClassSymbol((RawClassSymbol)tsl,
                                                                 null,
                                                                 null);
        else
          superClass = (ClassSymbol)tsl;

      // An anonymous class created from an interface extends Object and implements it
      if (superClass.isInterface())
      {
        flags |= 0x400;

        if (superClass.equalTo(parser.javaIoSerializableSymbol))
          flags |= 0x800;

        setImplementationList(new CompiledImplementationList(superClass));
        superClass = parser.javaLangObjectPcs;
      }
      else
      {
        // Copies only the 0xc00 bits from the superclass.
        flags |= superClass.getClassSymbol().flags &
                 0xc00;
      }

      // 0x40 is set at the end of this method, so a repeat call skips the final-class check and
      // the constructor building.
      if ((flags & 0x40) == 0)
      {
        // 0x10 is the class-file ACC_FINAL access bit.
        if ((superClass.access & 0x10) != 0)
          parser.error(Message.errorFinalCannotBeInherited, pos,
                       superClass.isErroneous(),
                       superClass.errorName());

        // A non-static inner superclass needs an enclosing instance, so a hidden argument is added
        // for it.
        if (superClass.isNonStaticInnerClass())
          addHiddenSuperOuterThisArgument((InnerClassSymbol)superClass.getClassSymbol());

        MethodSymbol anonConstructorSymbol = constructorSymbol;
        ExpressionList superConstructorArgLast = null;
        ExpressionList superConstructorArgList = null;

        InvokeExpression invokeExpr = this.invokeExpr;
        invokeExpr.resolvedArguments = true;

        // Each actual argument becomes a constructor parameter passed on to super(...)
        for (ExpressionList actualArgs = invokeExpr.arguments; actualArgs != null;
             actualArgs = actualArgs.next)
        {
          Expression expr = actualArgs.expr;

          expr = expr.resolveAndCheck(parser);

          {
            // For new Base(n, "x") {} with an int n, this adds an int and a String parameter and
            // builds the forwarding list (arg0, arg1); superConstructorArgLast keeps the appends
            // in order without walking the list.
            ArgumentVariableSymbol arg = anonConstructorSymbol.addArgument(expr.getType());

            ExpressionList scActualArg =
              new ExpressionList(new MethodVariableExpression(0, arg));

            if (superConstructorArgList == null)
            {
              superConstructorArgLast = scActualArg;
              superConstructorArgList = scActualArg;
            }
            else
            {
              superConstructorArgLast.next = scActualArg;
              superConstructorArgLast = scActualArg;
            }
          }

          // The creation expression keeps the resolved form of its argument.
          actualArgs.expr = expr;
        }

        StatementList stmtList = anonConstructorSymbol.cmd.statementList;

        if (stmtList == null)
          anonConstructorSymbol.cmd.statementList = stmtList = new StatementList();

        UnresolvedSymbol unresolvedSymbol =
          new UnresolvedSymbol(0, classScope, Identifier.initializerIdentifier);

        // The call names the initializer identifier on a super expression, forming super(args)
        // with the forwarded parameters.
        superInvokeExpr =
          new InvokeExpression(0, unresolvedSymbol, null,
                               new SuperExpression(0, this, null),
                               superConstructorArgList);

        superInvokeExpr.flags |= 2;

        // Explicit type arguments move from the creation expression to the super call and are
        // cleared on the original, so only one of the two carries them.
        superInvokeExpr.typeArguments = invokeExpr.typeArguments;
        invokeExpr.typeArguments = null;

        Statement stmt =
          new ExpressionStatement(stmtList, 0, superInvokeExpr);

        // The super call goes in front of any existing statements, since Java requires it to be a
        // constructor's first statement.
        if (stmtList.first != null)
          stmtList.first.insertBefore(stmt);
        else
          stmtList.add(stmt);

        parser.addReturnStatement(anonConstructorSymbol, stmtList);

        anonConstructorSymbol.flags |= 1;

        // Hidden arguments of kind 2 on an inner superclass are repeated on this class as
        // final-local arguments for the same local variables.
        if (superClass.isInnerClass())
          for (HiddenArgumentList hal = ((InnerClassSymbol)superClass.getClassSymbol()).hiddenArgumentList;
               hal != null; hal = hal.next)
            if (hal.kind == 2)
              addHiddenFinalLocalArgument(hal.localVar, null);
      }
    }

    flags |= 0x40;

    // The resolution list and its registration are done once; later calls reuse it for the passes
    // below.
    if (resolutionList == null)
    {
      resolutionList =
        new ClassResolutionList(true,
                                parser.thisInitialized);

      resolutionList.classSymbolList.add(this);
      parser.classResolutionList.classSymbolList.add(this);

      // Anonymous inner classes are left out of both lists; only named inner classes of this body
      // are added.
      for (TypeSymbolList tsl = cd.innerClassList; tsl != null; tsl = tsl.next)
        if (!tsl.typeSymbol.isAnonymousInnerClass())
        {
          resolutionList.classSymbolList.add(tsl.typeSymbol);
          parser.classResolutionList.classSymbolList.add(tsl.typeSymbol);
        }
    }

    // The passes run in this order; annotation types are resolved only for 1.5 and later targets.
    if (parser.options.targetJDKVersion >= 150)
      parser.resolveClassAnnotationTypes(resolutionList);

    parser.resolveInnerClasses(resolutionList);

    parser.resolveClassesCleanup(resolutionList);

    parser.resolveFields(resolutionList);

    parser.resolveMethods(resolutionList);

    parser.buildMethodTables(resolutionList);

    parser.resolveFieldInitializers(resolutionList);
  }

  static AnonymousClassSymbol createDummyClass(Parser parser,
                                               RawClassSymbol outerClass)
  {
    // Access 17 is public plus final (0x0011) in class-file terms.
    AnonymousClassSymbol anonClass =
      new AnonymousClassSymbol(0, (short)17);

    anonClass.superClass = parser.javaLangObjectPcs;

    anonClass.flags |= 0x20;
    anonClass.cd.ccd.sourceFile = outerClass.cd.ccd.sourceFile;

    anonClass.scope = outerClass.classScope;
    anonClass.classScope = new ClassScope(anonClass, outerClass.classScope, parser);

    // The dummy class gets its own constant pool and shares the outer class's source file.
    anonClass.cd.ccd.constantPool = new ConstantPool(parser);

    // For 1.5 and later targets the dummy carries the class-file ACC_SYNTHETIC access bit
    // (0x1000); older targets mark it through flags bit 0x100 instead.
    if (parser.options.targetJDKVersion >= 150)
      anonClass.access |= 0x1000;
    else
      anonClass.flags |= 0x100;

    // Registered both for resolution and as an inner class of outerClass before it is returned.
    parser.classResolutionList.classSymbolList.add(anonClass);

    outerClass.addInnerClass(anonClass);

    return anonClass;
  }

  ClassSymbol getOverriddenClass()
  {
    // completeAnonymousClass keeps an interface supertype in the implementation list, so that
    // interface is returned in preference to superClass, which is then Object.
    ImplementationList implList = getImplementationList();
    if (implList != null)
      return implList.interfaceSymbol;

    return superClass;
  }

}
