package oracle.ojc.compiler;

/**
 * A "new" expression in one of four forms: a class instance, an anonymous class, an inner class
 * qualified by an outer instance (o.new C()), or an array.
 */
final class NewExpression extends Expression {

    // Maps primitive type kinds to the atype operand of newarray
    static final byte[] newArrayKind = new byte[12];

    static {
        newArrayKind[2] = 4;  // T_BOOLEAN
        newArrayKind[4] = 5;  // T_CHAR
        newArrayKind[8] = 6;  // T_FLOAT
        newArrayKind[9] = 7;  // T_DOUBLE
        newArrayKind[3] = 8;  // T_BYTE
        newArrayKind[5] = 9;  // T_SHORT
        newArrayKind[6] = 10; // T_INT
        newArrayKind[7] = 11; // T_LONG
    }

    Expression outerClassExpression;

    ExpressionList dimExprList;

    TypeSymbol newType;

    /**
     * The number of dimension expressions, set during resolution. For new int[2][] it is 1 while
     * the array type has dimension 2.
     */
    int dimension;

    NewExpression(int position, TypeSymbol newTypeSymbol,
      Expression outerExpr, ExpressionList exprList) {

        super((byte) 47, position);
        newType = newTypeSymbol;
        outerClassExpression = outerExpr;
        dimExprList = exprList;
        // The null type marks the expression as not yet resolved. resolveAndCheck tests this to
        // tell a first pass from a later one.
        setType(null);
    }

    /**
     * Returns this with its type set, or an ErrorExpression once a diagnostic has been reported.
     * It may run more than once on the same node and rewrites newType, the dimension expressions
     * and anonymous class symbols in place.
     */
    Expression resolveAndCheck(Parser p) {

        // Set from a previous successful pass. On that pass newType may already have been replaced
        // below.
        boolean typeHasBeenResolvedBefore = getType() != null;

        /* If there is an outer class expression (e.g., 'new o.c ...')
         * then we must ensure that this new occurs in the context of the
         * "o" object. To force that to be so, we "massage" newType by
         * resolving it within o's scope.
         */
        if (outerClassExpression != null) { // Explicit outer class specified

            // The outer expression is resolved before newType, so that its class scope is known
            // when the name is looked up.
            outerClassExpression = outerClassExpression.resolveAndCheck(p);
            TypeSymbol outerClassType = outerClassExpression.getType();

            // new o.C() needs o to be of class type; a primitive or array value has no inner
            // classes to create.
            if (!outerClassType.isClass()) {
                Error error = p.error(Message.errorObjectRequired, outerClassExpression.pos, outerClassType.isErroneous(),
                  outerClassType.errorName());
                return new ErrorExpression(error); // Invalid outer class expression
            }

            // Only the lookup scope is changed here. It must happen before resolveType below, or
            // the name would be found in the current scope instead.
            if (newType instanceof UnresolvedClassSymbol) { // Outer class specification only applies to normal class (not array)
                UnresolvedClassSymbol unresolvedNewType = (UnresolvedClassSymbol) newType;
                unresolvedNewType.scope = ((ClassSymbol) outerClassType).getClassScope(); // Resolve name within scope of target object, not current scope
                if (unresolvedNewType.qualifierList != null) { // Only inner class allowed to be qualified here
                    p.error(Message.errorIllegalQualifier, pos, false,
                      "new");
                }
            }
        }

        TypeSymbol actualNewType;

        if (newType.isAnonymousInnerClass()) { // Anonymous inner class is not resolved again
            actualNewType = newType;
        }
        else {
            // The resolved type is stored back, so a later pass starts from it rather than from
            // the unresolved name.
            newType = actualNewType = newType.resolveType(p, pos, false, true, false);
            if (p.currentClassSymbol != null) {
                p.currentClassSymbol.addNameReference(p, actualNewType, pos);
            }
        }

        // A primitive type cannot follow "new" without brackets; the error says a class is
        // required.
        if (actualNewType.isPrimitiveType()) {
            Error error = p.error(Message.errorDifferentKindRequired, pos, actualNewType.isErroneous(),
              Message.classString, actualNewType.errorName());
            return new ErrorExpression(error);
        }

        actualNewType.checkDeprecated(p, pos);

        if (!actualNewType.isArrayType() && actualNewType.isParameterizedClass()) {
            ParameterizedClassSymbol actualNewTypeParameterized = (ParameterizedClassSymbol) actualNewType;
            for (TypeVariableList tvl = actualNewTypeParameterized.typeVariableList; tvl != null; tvl = tvl.next) {
                // Any type argument whose kind is not 1 is reported as a wildcard, and
                // instantiation is refused.
                if (tvl.typeVariable.typeVariableKind != 1) {
                    Error error = p.error(Message.errorNoWildCardsInNewTypeArgs, pos, actualNewType.isErroneous());
                    return new ErrorExpression(error);
                }
            }
        }

        if (actualNewType.isArrayType()) {

            // Check dimension expressions
            ExpressionList el = dimExprList;
            el = dimExprList;
            int dim = 0;
            while (el != null) {
                Expression expr = el.expr;
                expr = expr.resolveAndCheck(p);
                TypeSymbol exprType = expr.getType();
                // A dimension whose type lacks typeClass bit 4 is unboxed at source level 150 and
                // above if its primitive form has that bit. Otherwise it is reported as
                // incompatible with "int".
                if ((exprType.typeClass & 4) == 0) {
                    TypeSymbol primitiveType;
                    if (p.options.sourceJDKVersion >= 150 && exprType.isReferenceType() &&
                      (primitiveType = BoxingExpression.getPrimitiveType(p, exprType)) != null &&
                      (primitiveType.typeClass & 4) != 0) {
                        expr = new AutoUnboxingExpression(expr, primitiveType);
                        exprType = primitiveType;
                    }
                    else {
                        Error error = p.error(Message.errorIncompatibleTypes, expr.pos, exprType.isErroneous(),
                          exprType.errorName(), "int");
                        return new ErrorExpression(error);
                    }
                }
                // Unary numeric promotion widens byte, short and char to int, so every length
                // reaches the array instruction as an int.
                exprType = TypeSymbol.unaryNumericPromotion(p, exprType);
                // The list is updated in place, so code generation sees the unboxed and promoted
                // expressions.
                el.expr = expr.promoteType(p, exprType);
                el = el.next;
                dim++;
            }

            dimension = dim;
            // The generic base check below runs only on the first pass. On later passes newType
            // already holds the array rebuilt from bound-derived arguments, which need not be
            // reifiable, and checking it again would reject it.
            ArraySymbol arraySymbol = (ArraySymbol) actualNewType;

            // Check for illegal forms of array
            if (!typeHasBeenResolvedBefore && arraySymbol.baseType.isParameterizedClass()) {
                ParameterizedClassSymbol baseType = (ParameterizedClassSymbol) arraySymbol.baseType;
                if (!baseType.isReifiable()) {
                    Error error;
                    if (baseType.typeVariableList == null) {
                        error = p.error(Error.errorArrayCreationOfGenericType, pos, false); // Illegal use of generic type as array base type
                    }
                    else {
                        error = p.error(Error.errorWildCardsInArrayCreation, pos, false); // Wildcard used as array base type
                    }
                    return new ErrorExpression(error);
                }

                // Type arguments are replaced by ones taken from the class's type parameter
                // bounds, and the array type is rebuilt with the same dimension.
                if (baseType.typeVariableList != null) {
                    TypeParameterList tpl = baseType.getClassSymbol().cd.getTypeParameterList();
                    TypeVariableList newTvl = TypeVariableList.newTypeVariableListExtendFromBounds(tpl); // Type arguments extended from the bounds of the type parameters
                    baseType = ParameterizedClassSymbol.getParameterizedClassSymbol(baseType.getClassSymbol(), newTvl, null); // Explicitly extended args
                    newType = actualNewType = ArraySymbol.getArrayType(baseType, arraySymbol.dimension);
                }
            }
        }
        else {
            /* Resolve our new type and, if it's parameterized, check
             * that the instantiation of the actual args and the instatiation
             * of the type args (formal parms of the class) match up.
             */
            if (outerClassExpression != null) {
                // An anonymous class has no name of its own to look up, so its superclass name is
                // searched in the outer type.
                Identifier innerClassIdentifier = actualNewType.identifier;
                AnonymousClassSymbol anonClassSymbol = null; // Set if this is an anonymous class creation
                if (actualNewType.isAnonymousInnerClass()) {
                    anonClassSymbol = (AnonymousClassSymbol) actualNewType;
                    ClassSymbol overriddenClass = anonClassSymbol.superClass;
                    innerClassIdentifier = overriddenClass.identifier;
                    if (overriddenClass instanceof UnresolvedClassSymbol &&
                      ((UnresolvedClassSymbol) overriddenClass).qualifierList != null) { // Only inner class allowed to be qualified here
                        Error error = p.error(Message.errorIllegalQualifier, pos, false,
                          "new");
                        if (anonClassSymbol != null) {
                            anonClassSymbol.flags |= 0x10; // Mark the anonymous class as erroneous
                        }
                        return new ErrorExpression(error);
                    }
                }

                // Find inner class in the context of the outer class
                TypeSymbol outerType = outerClassExpression.getType();
                // A raw outer class type is parameterized without type arguments
                if (outerType.isRawClass()) {
                    // A raw outer type becomes a parameterized one with no arguments, so the cast
                    // below holds for it too.
                    outerType = ParameterizedClassSymbol.getParameterizedClassSymbol((RawClassSymbol) outerType, null, null);
                }
                ParameterizedClassSymbol outerClassType = (ParameterizedClassSymbol) outerType;
                RawClassSymbol innerClassSymbol = outerClassType.getClassSymbol().lookupInnerClassByName(innerClassIdentifier);
                // A static nested class has no enclosing instance, so o.new C() cannot name it.
                if (innerClassSymbol == null || (innerClassSymbol.access & 8) != 0) { // Inner class not found or found but static
                    Error error = p.error(Message.errorNotFound, pos, actualNewType.isErroneous(),
                      actualNewType.errorName(), Message.inString + " " + outerClassType.errorName());
                    if (anonClassSymbol != null) {
                        anonClassSymbol.flags |= 0x10; // Mark the anonymous class as erroneous
                    }
                    return new ErrorExpression(error);
                }
                // Recorded so the lookup through the outer class can be checked for ambiguity
                // later.
                p.addAmbiguityCheck(outerClassType.getClassSymbol(), innerClassSymbol);

                // The inner class must be accessible, and a private one
                // only from within the same top-level class
                if (!innerClassSymbol.isAccessible(p.currentClassSymbol) ||
                  (innerClassSymbol.getTopLevelClass() != p.currentClassSymbol.getTopLevelClass() &&
                    (innerClassSymbol.access & 2) != 0)) {
                    Error error = p.error(Message.errorAccessError, pos, innerClassSymbol.isErroneous(),
                      innerClassSymbol.errorName());
                    if (anonClassSymbol != null) {
                        anonClassSymbol.flags |= 0x10; // Mark the anonymous class as erroneous
                    }
                    return new ErrorExpression(error);
                }

                // Only the named class is checked here. An anonymous subclass of an abstract inner
                // class is allowed.
                if (anonClassSymbol == null && (innerClassSymbol.access & 0x400) != 0) { // Attempting abstract inner class instantiation
                    Error error = p.error(Message.errorAbstractInstantiation, pos, innerClassSymbol.isErroneous(),
                      innerClassSymbol.errorName());
                    if (anonClassSymbol != null) {
                        anonClassSymbol.flags |= 0x10; // Mark the anonymous class as erroneous
                    }
                    return new ErrorExpression(error);
                }

                ParameterizedClassSymbol actualInnerNewType;
                // Each error return above sets flag 0x10 on the anonymous class, so a later pass
                // returns early without a second diagnostic.
                if (anonClassSymbol != null) {
                    UnresolvedClassSymbol overriddenClass = (UnresolvedClassSymbol) anonClassSymbol.superClass; // Needed to allow resolving of actual args
                    overriddenClass.resolveActualTypeParameters(p, pos, false); // Explicitly resolve actual type params of the overridden class
                    actualInnerNewType = ParameterizedClassSymbol.getParameterizedClassSymbol(innerClassSymbol,
                      overriddenClass.typeVariableList, outerClassType); // Parameterize with the type of the outer instance
                    actualInnerNewType.checkActualTypeParameters(p, pos); // Check against class's actual type params
                    anonClassSymbol.superClass = actualInnerNewType;
                    anonClassSymbol.completeAnonymousClass(p); // The superClass now has the overridden outer
                }
                else {
                    // The class keeps its own type arguments but takes the outer instance's type
                    // as its outer.
                    ParameterizedClassSymbol newTypeParameterized = (ParameterizedClassSymbol) actualNewType; // Gets actual type params from qualified generic inner
                    actualNewType = ParameterizedClassSymbol.getParameterizedClassSymbol(newTypeParameterized.genericClassSymbol,
                      newTypeParameterized.typeVariableList, outerClassType); // Parameterize with the type of the outer instance
                    newType = actualNewType;
                }
            }
            else { // Unqualified new
                RawClassSymbol newClass = ((ClassSymbol) actualNewType).getClassSymbol(); // Get actual class

                if (newClass.isAnonymousInnerClass()) {
                    AnonymousClassSymbol anonClassSymbol = (AnonymousClassSymbol) newClass;
                    // Already reported on an earlier pass. The shared error expression is returned
                    // without a second diagnostic.
                    if ((anonClassSymbol.flags & 0x10) != 0) {
                        return ErrorExpression.errorExpression; // Class already marked as erroneous
                    }
                    anonClassSymbol.completeAnonymousClass(p); // Need this to resolve overridden class before check below
                    ClassSymbol overriddenClass = (ClassSymbol) anonClassSymbol.superClass; // Get and resolve overridden class
                    // The superclass is stored back in resolved form for the checks below and for
                    // later passes.
                    anonClassSymbol.superClass = overriddenClass = (ClassSymbol) overriddenClass.resolveType(p, pos, true, true, false);

                    // An anonymous subclass of a non-static inner class needs "this", which a
                    // static method or static field initializer lacks.
                    if (overriddenClass.isNonStaticInnerClass() &&
                      ((p.currentMethodSymbol != null && (p.currentMethodSymbol.access & 8) != 0) ||
                          (p.currentFieldSymbol != null && (p.currentFieldSymbol.access & 8) != 0))) {
                        Error error = p.error(Message.errorUndefinedThis, pos, overriddenClass.isErroneous(),
                          overriddenClass.errorName());
                        anonClassSymbol.flags |= 0x10;
                        return new ErrorExpression(error);
                    }
                }

                // An anonymous class is checked by its own access bits here, not by its
                // superclass's.
                if ((newClass.access & 0x400) != 0) { // Attempting abstract class instantiation
                    Error error = p.error(Message.errorAbstractInstantiation, pos, newClass.isErroneous(),
                      newClass.errorName());
                    return new ErrorExpression(error);
                }

                // Register ambiguity checks for the outer class of the
                // instantiated (or overridden) inner class
                if (newClass.isNonStaticInnerClass()) {
                    if (newClass.isAnonymousInnerClass()) {
                        AnonymousClassSymbol anonClassSymbol = (AnonymousClassSymbol) newClass;
                        ClassSymbol overriddenClass = anonClassSymbol.superClass;

                        // Local classes are skipped because they are not reached through an outer
                        // class name.
                        if (overriddenClass.isInnerClass() && !overriddenClass.isLocalInnerClass()) {
                            p.addAmbiguityCheck(overriddenClass.getOuterClass(), overriddenClass.getClassSymbol());
                        }
                    }
                    else {
                        if (!newClass.isLocalInnerClass()) {
                            p.addAmbiguityCheck(newClass.getOuterClass(), newClass);

                            // Check whether we are in a static context: static class,
                            // static method or static field initializer
                            boolean accessFromStaticContext = (p.currentClassSymbol.access & 8) != 0;
                            if (!accessFromStaticContext) {
                                accessFromStaticContext = p.currentMethodSymbol != null &&
                                  (p.currentMethodSymbol.access & 8) != 0;
                            }
                            if (!accessFromStaticContext) {
                                accessFromStaticContext = p.currentFieldSymbol != null &&
                                  (p.currentFieldSymbol.access & 8) != 0;
                            }
                            if (!accessFromStaticContext) {
                                // Instantiation of inner class in non-static context:
                                // an enclosing instance must be available
                                ClassSymbol outerClassOfInner = newClass.getOuterClass(); // Get outer class of inner class being instantiated
                                boolean outerIsCurrent = false;
                                boolean outerIsSuper = false;
                                ClassSymbol currentClass = p.currentClassSymbol;
                                // Walks outward from the current class until it reaches the inner
                                // class's outer class, or a class for which isSuperclass holds, or
                                // a top-level class. Either match supplies the enclosing instance.
                                while (currentClass != null) {
                                    if (currentClass.equalTo(outerClassOfInner)) {
                                        outerIsCurrent = true;
                                        break;
                                    }
                                    if (outerClassOfInner.isSuperclass(currentClass)) {
                                        outerIsSuper = true;
                                        break;
                                    }
                                    if (!currentClass.isInnerClass()) {
                                        break;
                                    }
                                    currentClass = currentClass.getOuterClass(); // Move outwards
                                }
                                boolean innerIsCurrent = p.currentClassSymbol.equalTo(newClass); // If "new B()" is inside of B, outer instance may be omitted
                                if ((!outerIsCurrent && !outerIsSuper && !innerIsCurrent)) {
                                    Error error = p.error(Message.errorNeedEnclosingInstance, pos, newClass.isErroneous(),
                                      newClass.errorName());
                                    return new ErrorExpression(error);
                                }
                            }
                        }
                    }

                    if ((p.currentClassSymbol.access & 8) != 0) { // "this" is undefined in a static class
                        if (newClass.getTopLevelClass() == p.currentClassSymbol.getTopLevelClass()) {

                            // Are we accessing the static class explicitly
                            // Or accessing our outer class?
                            if (!newClass.isInnerClass(p.currentClassSymbol) &&
                                    !p.currentClassSymbol.equalTo(newClass) &&
                                    !p.currentClassSymbol.isSuperclass(newClass) &&
                                    !newClass.getOuterClass().equalTo(p.currentClassSymbol) &&
                                    !newClass.getOuterClass().isSuperclass(p.currentClassSymbol)) {
                                Error error = p.error(Message.errorUndefinedThis, pos, newClass.isErroneous(),
                                  newClass.errorName());
                                return new ErrorExpression(error);
                            }
                        }
                    }

                    // Inner class instantiation from a static method or
                    // static field initializer
                    if ((p.currentMethodSymbol != null &&
                      (p.currentMethodSymbol.access & 8) != 0) ||
                        (p.currentFieldSymbol != null &&
                          (p.currentFieldSymbol.access & 8) != 0)) {

                        // From a static member, a top-level current class never has "this" to
                        // pass. A static nested one can only create itself or a class it is
                        // related to by isSuperclass.
                        if (!p.currentClassSymbol.isInnerClass() ||
                          ((p.currentClassSymbol.access & 8) != 0 &&
                              !p.currentClassSymbol.equalTo(newClass) &&
                              !p.currentClassSymbol.isSuperclass(newClass))) {
                            Error error = p.error(Message.errorUndefinedThis, pos, newClass.isErroneous(),
                              newClass.errorName());
                            return new ErrorExpression(error);
                        }
                    }
                }
            }
        }

        // For arrays the element base type is checked, so new T[3] is refused the same way as new
        // T().
        TypeSymbol arrayBaseType = actualNewType;
        if (arrayBaseType.isArrayType()) {
            arrayBaseType = ((ArraySymbol) arrayBaseType).baseType;
        }
        if (arrayBaseType.isTypeParameter()) { // Type parameter cannot be instantiated
            Error error = p.error(Message.errorIllegalTypeParameterOperator, pos,
              false, toString());
            return new ErrorExpression(error);
        }
        // Before "this" is initialized, for example in super(...) arguments, there is no instance
        // to pass to an inner class of the current class. An anonymous class is judged by the
        // class it overrides.
        if (!p.thisInitialized && arrayBaseType.isInnerClass() && !arrayBaseType.isStaticInnerClass()) {
            RawClassSymbol actualClassnewType = ((ClassSymbol) arrayBaseType).getClassSymbol();
            if (actualClassnewType.isAnonymousInnerClass()) {
                AnonymousClassSymbol anonNewType = (AnonymousClassSymbol) actualClassnewType;
                actualClassnewType = anonNewType.getOverriddenClass().getClassSymbol();
            }
            if (p.currentClassSymbol != null && actualClassnewType.isInnerClass(p.currentClassSymbol)) {
                Error error = p.error(Message.errorReferenceBeforeSuper, pos, false);
                return new ErrorExpression(error);
            }
        }

        // A non-null type marks this node as resolved for any later pass.
        setType(actualNewType);
        return this;
    }

    void generateByteCode(ByteCodeGenerator g) {
        RawClassSymbol     currentClasssymbol_ = g.parser.currentClassSymbol;
        TypeSymbol         newTypeSymbol       = newType;

        short index;
        if (newTypeSymbol.isArrayType()) {
            ExpressionList  el         = dimExprList;
            int             exprCount  = dimension;
            ArraySymbol     arrayType  = (ArraySymbol) newTypeSymbol;

            // With one dimension expression, newarray or anewarray pops one length and pushes one
            // reference, so the stack height needs no adjustment.
            if (exprCount == 1) {
                el.expr.generateByteCode(g);
                // The element type has one dimension fewer. For new int[5][] it is int[], which
                // goes to anewarray; for new int[5] it is int, which goes to newarray.
                TypeSymbol arrayElementType = ArraySymbol.getArrayType(arrayType.baseType, arrayType.dimension-1);
                if (arrayElementType.isPrimitiveType()) {
                    // New primitive array (newarray)
                    g.generate_8_8((byte) -68, newArrayKind[arrayElementType.typeKind]);
                }
                else {
                    // New reference array (anewarray)
                    index = g.constantPool.enterConstantPoolClass(arrayElementType.getInternalName());
                    g.generate_8_16((byte) -67, index);
                }
            }
            else {
                // All lengths are pushed left to right, in the order multianewarray pops them.
                while (el != null) {
                    el.expr.generateByteCode(g);
                    el = el.next;
                }
                index = g.constantPool.enterConstantPoolClass(arrayType.getInternalName());
                // The constant names the full array type, while the operand gives only the count
                // of given dimensions, e.g. 2 for new int[2][3][].
                g.generate_8_16_8((byte) -59, index, (byte) exprCount); // multianewarray
                // For three lengths, three ints are replaced by one reference, so the height drops
                // by 2.
                g.decOpStackHeight(exprCount-1); // Remove subarray lengths from stack and push one array ref
            }

            // When the expression's type kind is 1, the new array is discarded.
            if (getType().typeKind == 1) {
                g.generate_8((byte) 87); // pop
                g.decOpStackHeight(1);
            }

            // Check if base type of our newed array is in a foreign class
            // If so, add appropriate constant pool classref
            TypeSymbol baseType = arrayType.baseType;
            // Only a class base type needs the inner class and dependency bookkeeping.
            if (baseType.isClass()) {
                RawClassSymbol baseClassSymbol = ((ClassSymbol) baseType).getClassSymbol();
                g.constantPool.checkForOutOfPackageInnerClass(currentClasssymbol_, baseClassSymbol);
                currentClasssymbol_.addNameReference(g.parser, baseType, pos);    // Adds non-inner class dependencies
            }
        }
        else {
            // Constant pool class entry
            index = g.constantPool.enterConstantPoolClass(newTypeSymbol.getInternalName());

            // Allocate and duplicate (new, dup)
            g.generate_8_16_8((byte) -69, index, (byte) 89);
            // new and dup leave two references: one for the constructor call and one as the
            // expression's value.
            g.incOpStackHeight(2);

            // Anonymous class with a hidden outer "this" constructor argument
            if (newTypeSymbol.isAnonymousInnerClass() && ((AnonymousClassSymbol) newTypeSymbol).hasHiddenOuterThisArgument()) {
                g.generate_8((byte) 42); // aload_0: Lvar 0 is always [this]
                g.incOpStackHeight(1);   // Increase height of stack
            }

            // If instantiating an inner class, push outer "this" as arg
            if (outerClassExpression != null) { // Explicit outer class specified
                // The outer instance is pushed after the new object and its copy, as the first
                // constructor argument.
                outerClassExpression.generateByteCode(g);

                // Unless the outer expression is the plain "this", call getClass()
                // on a copy of the outer instance as a null check
                boolean outerThisPlaceholderOnStack = outerClassExpression instanceof ThisExpression &&
                  ((ThisExpression) outerClassExpression).outerClassSymbol == null;
                // A plain "this" cannot be null. Any other outer value gets getClass() invoked on
                // a copy, which throws NullPointerException before construction when the value is
                // null.
                if (!outerThisPlaceholderOnStack) {
                    index = g.constantPool.enterConstantPoolMethodRef(Identifier.javaLangObjectInternal.name,
                      Identifier.getClassIdentifier.name, Identifier.javaLangClassMethodSignature.name);
                    g.generate_8((byte) 89);     // dup
                    g.generate_8_16_8((byte) -74, index, (byte) 87); // invokevirtual getClass, pop
                    // The dup adds one slot and the popped result takes it back, so the height
                    // ends where it started.
                    g.incOpStackHeight(1);
                    g.decOpStackHeight(1);
                }
            }
            else {
                RawClassSymbol rawNewType = ((ClassSymbol) newTypeSymbol).getClassSymbol();
                if (rawNewType.isAnonymousInnerClass()) {
                    // An anonymous class needs an enclosing instance when its superclass is a
                    // non-static inner class, so the superclass is checked.
                    rawNewType = rawNewType.getSuperClassSymbol().getClassSymbol();
                }
                if (rawNewType.isNonStaticInnerClass()) {
                    // Push the enclosing instance for the inner class constructor
                    RawClassSymbol newTypeOuterClassSymbol = rawNewType.getOuterClass(); // Record outer class of inner class being instantiated
                    // When the current class is itself inner and the needed outer class is neither
                    // it, nested in it, nor related by isSuperclass, the instance is reached
                    // through the current class's outer class accessor.
                    if (currentClasssymbol_.isInnerClass() &&
                      !newTypeOuterClassSymbol.equalTo(currentClasssymbol_) &&
                      !newTypeOuterClassSymbol.isInnerClass(currentClasssymbol_) &&
                      !newTypeOuterClassSymbol.isSuperclass(currentClasssymbol_)) {
                        // The enclosing instance is reached through the outer
                        // class accessor of the current class
                        boolean  currentMethodIsCtor = g.parser.currentMethodSymbol.isConstructor();
                        // Outside a constructor, "this" is loaded for the accessor first. Inside a
                        // constructor it is not loaded here.
                        if (!currentMethodIsCtor) {
                            g.loadLocalVariable(newTypeOuterClassSymbol, (short) 0);
                        }

                        g.generateOuterClassFieldAccessor(newTypeOuterClassSymbol, currentClasssymbol_, false);
                    }
                    else {
                        // Otherwise the current "this" in local 0 is passed as the enclosing
                        // instance.
                        g.loadLocalVariable(newTypeOuterClassSymbol, (short) 0);
                    }
                }
            }

            // The class entry and dependency are recorded for every class instance creation,
            // anonymous or not.
            RawClassSymbol classSymbolNewType = ((ClassSymbol) newTypeSymbol).getClassSymbol();
            g.constantPool.checkForOutOfPackageInnerClass(currentClasssymbol_, classSymbolNewType);
            currentClasssymbol_.addNameReference(g.parser, newTypeSymbol, pos);           // Adds non-inner class dependencies
        }
    }

    public String toString() {
        return "new";
    }
}
