package oracle.ojc.compiler;

/**
 * Expression for a field access, optionally through an object expression (thisArgument) or a
 * qualification. It starts holding an UnresolvedSymbol, and _resolveAndCheck replaces that with
 * the FieldSymbol found. Resolution may instead return an ArrayLengthExpression, a constant
 * expression or an ErrorExpression in place of this node.
 */
final class FieldExpression extends MemberExpression
{
    /**
     * Holds an UnresolvedSymbol until resolution succeeds, then the resolved FieldSymbol. The code
     * generators cast it to FieldSymbol, so they must only run on a resolved expression.
     */
    Symbol field;

    // Position of the field, used for the name references of the class
    int fieldPos;

    FieldExpression(int pos, Symbol field, Expression thisArgument)
    {
        // The byte 1 is passed unchanged to MemberExpression as the member kind of this
        // expression.
        super((byte)1, pos, thisArgument);
        this.field = field;
        // Copied at construction, so it keeps the position of the symbol given here even after
        // field is replaced by the resolved symbol.
        this.fieldPos = field.pos;
    }

    /**
     * Only valid once field holds a field symbol (kind bit 2). A plain cast follows the assertion,
     * so with assertions off a wrong kind fails with a ClassCastException.
     */
    short getAccess()
    {
        assert((field.kind & 2) != 0);
        return ((FieldSymbol)field).access;
    }

    String errorName()
    {
        return field.errorName();
    }

    /**
     * If the field has a constant initializer, return the initializer
     * promoted to the field type, otherwise return the expression itself.
     */
    Expression constantFolding(Parser parser)
    {
        // Constant folding is only reached for a field symbol. Flag bit 2 marks a field whose
        // initializer is a compile-time constant, so an initializer must then be present.
        assert((field.kind & 2) != 0);
        FieldSymbol fieldSymbol = (FieldSymbol)field;
        if ((fieldSymbol.flags & 2) != 0) {
            assert(fieldSymbol.initializer != null);
            // The initializer is promoted to the declared field type. For example, an int
            // initializer 3 on a long field folds to a long constant 3 rather than an int.
            return fieldSymbol.initializer.promoteType(parser, fieldSymbol.type);
        }
        return this;
    }

    // -- Resolve

    private FieldSymbol lookupInterfaceField(Parser parser, int pos, ClassSymbol startClassSymbol, Identifier identifier)
    {
        // Search order: interfaces of the class and its superclasses first, then the interface
        // bounds of a type parameter, then the outer classes, and the outer classes only when
        // nothing was found so far. A field found in two distinct interfaces is reported as
        // ambiguous, and the last one found is returned.
        FieldSymbol resultFieldSymbol = null;
        ClassSymbol interfaceSymbol;

        // This pass covers the implementation lists of the class itself and of every superclass.
        resultFieldSymbol = lookupInterfaceFieldInClass(parser, pos, startClassSymbol, resultFieldSymbol, identifier);

        // Lookup in the interface bounds of a type parameter
        if (startClassSymbol.isTypeParameter()) {
            TypeParameterSymbol tps = (TypeParameterSymbol)startClassSymbol;
            // Each interface bound is examined directly and then through its own interface
            // hierarchy. The result from earlier bounds is passed on, so a second distinct match
            // is reported as ambiguous.
            for (ClassSymbolList tsl = tps.interfaceBounds; tsl != null; tsl = tsl.next) {
                interfaceSymbol = tsl.classSymbol;
                
                Scope scope = interfaceSymbol.getClassScope();
                FieldSymbol fieldSymbol = (FieldSymbol)scope.lookupSpecificSymbolInScope(
                    identifier, 2, true);

                // Fields with flag bit 1 are skipped here, the same test used for interface
                // matches in lookupInterfaceFieldInClass.
                if (fieldSymbol != null && (fieldSymbol.flags & 1) == 0)
                {
                    // A previous defined field was found
                    if (resultFieldSymbol != null && resultFieldSymbol != fieldSymbol) {
                        // The two candidates are written as "<field> in <class>". The error is
                        // still reported when either symbol is erroneous, with that fact passed as
                        // the third argument.
                        parser.error(Message.errorAmbiguousReference, pos, resultFieldSymbol.isErroneous() | fieldSymbol.isErroneous(),
                            identifier.toString(),
                            new StringBuffer().append(
                                resultFieldSymbol.errorName()).append(" ").
                                append(Message.inString).append(" ").
                                append(resultFieldSymbol.definingClass.errorName()).toString(),
                            new StringBuffer().append(
                                fieldSymbol.errorName()).append(" ").
                                append(Message.inString).append(" ").
                                append(fieldSymbol.definingClass.errorName()).toString());
                    }

                    resultFieldSymbol = fieldSymbol;
                }
    
                // Interfaces reached through this bound are searched as well, and their matches
                // are also checked against the current result.
                resultFieldSymbol = lookupInterfaceFieldInClass(parser, pos, interfaceSymbol, resultFieldSymbol, identifier);
            }
        }
        
        // If we can't find a field up to now and if this class is an inner class
        if (resultFieldSymbol == null && startClassSymbol.isInnerClass())
        {
            // Try outer classes
            resultFieldSymbol = lookupInterfaceField(parser, pos, startClassSymbol.getOuterClass(), identifier);
        }

        return resultFieldSymbol;
    }

    /**
     * Walks startClassSymbol and then each superclass until getSuperClassSymbol returns null. For
     * every implemented interface it looks in that interface's own scope, and when still nothing
     * is found it recurses into that interface. Returns the incoming resultFieldSymbol when
     * nothing new matches.
     */
    private FieldSymbol lookupInterfaceFieldInClass(Parser parser, int pos, ClassSymbol startClassSymbol, FieldSymbol resultFieldSymbol, Identifier identifier)
    {
        FieldSymbol fieldSymbol;
        ClassSymbol currentClassSymbol = startClassSymbol;
        ClassSymbol interfaceSymbol;

        while (true)
        {
            // Each class on the chain is resolved before use, so its implementation list and
            // superclass are available.
            currentClassSymbol = (ClassSymbol)currentClassSymbol.resolveType(parser, currentClassSymbol.pos, false, false, false);
            ImplementationList implementationList = currentClassSymbol.getImplementationList();
            while (implementationList != null)
            {
                interfaceSymbol = implementationList.interfaceSymbol;
                
                Scope scope = interfaceSymbol.getClassScope();
                // The lookup at this level covers only the interface's own scope. Super-interfaces
                // are reached through the recursive call below.
                fieldSymbol = (FieldSymbol)scope.lookupSpecificSymbolInScope(
                    identifier, 2, true);

                if (fieldSymbol != null && (fieldSymbol.flags & 1) == 0)
                {
                    // A previous defined field was found
                    if (resultFieldSymbol != null && resultFieldSymbol != fieldSymbol) {
                        parser.error(Message.errorAmbiguousReference, pos, resultFieldSymbol.isErroneous() | fieldSymbol.isErroneous(),
                            identifier.toString(),
                            new StringBuffer().append(
                                resultFieldSymbol.errorName()).append(" ").
                                append(Message.inString).append(" ").
                                append(resultFieldSymbol.definingClass.errorName()).toString(),
                            new StringBuffer().append(
                                fieldSymbol.errorName()).append(" ").
                                append(Message.inString).append(" ").
                                append(fieldSymbol.definingClass.errorName()).toString());
                    }

                    resultFieldSymbol = fieldSymbol;
                }
        
                // The descent into super-interfaces happens only while nothing has been found yet,
                // so it cannot report an ambiguity between a direct match and an inherited one.
                if (resultFieldSymbol == null)
                {
                    // Check super interfaces
                    fieldSymbol = lookupInterfaceField(parser, pos, interfaceSymbol, identifier);

                    // A previous unknown field was found
                    if (fieldSymbol != null && (fieldSymbol.flags & 1) == 0) {
                        resultFieldSymbol = fieldSymbol;
                    }
                }

                implementationList = implementationList.next;
            }

            currentClassSymbol = currentClassSymbol.getSuperClassSymbol();
            if (currentClassSymbol == null) {
                break;
            }
        }

        return resultFieldSymbol;
    }

    // Helper method
    private boolean interfaceFieldIsAmbigous(FieldSymbol fieldSymbol,
                                             FieldSymbol interfaceFieldSymbol,
                                             ClassSymbol currentClassSymbol)
    {
        if (interfaceFieldSymbol == null || interfaceFieldSymbol == fieldSymbol)
            return false;

        RawClassSymbol definingClass = fieldSymbol.definingClass;
        if (definingClass.equalTo(currentClassSymbol))
            return false;

        RawClassSymbol interfaceClass = interfaceFieldSymbol.definingClass;
        // The walk stops at the field's defining class. Interfaces implemented at or above that
        // class are not compared.
        while (currentClassSymbol != null && !currentClassSymbol.equalTo(definingClass))
        {
            ImplementationList implementationList = currentClassSymbol.getImplementationList();
            while (implementationList != null)
            {
                ClassSymbol interfaceOrAnonymousClassSymbol = implementationList.interfaceSymbol;
                if (interfaceOrAnonymousClassSymbol.equalTo(interfaceClass))
                    return true;

                // Covers an interface that reaches the interface field's class only through its
                // own super-interfaces.
                if (interfaceOrAnonymousClassSymbol.implementsInterface(interfaceClass))
                    return true;

                implementationList = implementationList.next;
            }
            currentClassSymbol = currentClassSymbol.getSuperClassSymbol();
        }

        return false;
    }

    /**
     * Helper method
     */
    private Symbol lookupFieldSymbol(Parser parser, ClassSymbol classSymbol, Identifier identifier)
    {
        FieldSymbol interfaceFieldSymbol = null;
        FieldSymbol fieldSymbol;
        MethodVariableSymbol localSymbol;

        // 1. check Fields
        fieldSymbol = (FieldSymbol)classSymbol.getClassScope().lookupSpecificSymbol(
            identifier, 2, true);

        // Skip fields flagged to be ignored
        if (fieldSymbol != null && (fieldSymbol.flags & 0x20) != 0)
        {
            // Fields with flag bit 0x20 are treated as absent, so the lookup goes on to captured
            // locals and interfaces.
            fieldSymbol = null;
        }

        // 1b. If this class is a inner class, check the local variables in the method
        // to which this class belongs.
        if (fieldSymbol == null && classSymbol.isInnerClass())
        {
            // Kind 64 looks up a method variable visible from the inner class. Only a local with
            // access bit 0x10 (final) is turned into the synthetic field that carries its copy
            // into the inner class.
            localSymbol = (MethodVariableSymbol)classSymbol.getClassScope().lookupSpecificSymbol(
                identifier, 64, false);
            if (localSymbol != null && (localSymbol.access & 0x10) != 0)
            {
                fieldSymbol = parser.getSyntheticFieldForLocalInInnerClass(
                    localSymbol);
            }
        }

        // 2. if no field is found or if an overriding field is found, check implemented interfaces
        if (fieldSymbol == null)
        {
            // No class field was found, so an interface field is the only candidate left.
            interfaceFieldSymbol = lookupInterfaceField(parser, this.pos, classSymbol, identifier);
        }
        else if (!fieldSymbol.definingClass.equalTo(classSymbol))
        {
            // 2. Look for a field declaration in the interfaces of that class
            interfaceFieldSymbol = lookupInterfaceField(parser, this.pos, classSymbol, identifier);
            if (interfaceFieldSymbol != null)
            {
                // If the field is not accessible from within the current class,
                // use the interface field instead.
                if (!fieldSymbol.isAccessible(parser.currentClassSymbol, classSymbol))
                {
                    // lookupInterfaceField has reported an error if the field
                    // is inherited from multiple interfaces in this current class
                    fieldSymbol = interfaceFieldSymbol;
                    interfaceFieldSymbol = null;
                }
            }
        }

        if (fieldSymbol == null)
        {
            // 3. Use field declared in the interfaces if no field is declared.
            fieldSymbol = interfaceFieldSymbol;
        }
        // 4. if field was found:
        //    - if no field symbol was declared in the interfaces or
        //    - this field symbol is the same as the one declared in the interfaces,
        //    - or if the interface field is declared in the same class, use it.
        else
        if (interfaceFieldIsAmbigous(fieldSymbol, interfaceFieldSymbol, classSymbol))
        {
            // Ambigous field symbol
            parser.error(Message.errorAmbiguousReference, this.pos, interfaceFieldSymbol.isErroneous() | fieldSymbol.isErroneous(),
                identifier.toString(),
                new StringBuffer().append(
                    fieldSymbol.errorName()).append(" ").
                    append(Message.inString).append(" ").
                    append(fieldSymbol.definingClass.errorName()).toString(),
                new StringBuffer().append(
                    interfaceFieldSymbol.errorName()).append(" ").
                    append(Message.inString).append(" ").
                    append(interfaceFieldSymbol.definingClass.errorName()).toString());
        
            // After the error is reported, errorField tells the caller to stop rather than report
            // "not found" as well.
            return FieldSymbol.errorField;
        }

        return fieldSymbol;
    }

    /**
     * Only for instance fields (asserted non-static). Returns true for a final field whose
     * initializer kind is 2, which _resolveAndCheck treats as a constant value that may be used
     * where no instance is available.
     */
    private boolean isConstantInstanceField(FieldSymbol fieldSymbol)
    {
        assert((fieldSymbol.access & 8) == 0);

        // If it is an constant instance field initialized with a
        // constant value, use it if it is accessed.
        return ((fieldSymbol.access & 0x10) != 0 &&
            fieldSymbol.initializer != null &&
            fieldSymbol.initializer.kind == 2);
    }

    /**
     * Resolve this expression.
     */
    private Expression _resolveAndCheck(Parser parser, boolean isOnLeftHandSide)
    {
        FieldSymbol fieldSymbol;
        Expression newExpression;
        ClassSymbol classSymbol;
        
        // Field is already resolved or an error?
        if (!(this.field instanceof UnresolvedSymbol))
        {
            return this;
        }
        UnresolvedSymbol unresolvedSymbol = (UnresolvedSymbol)field;

        // 1. Determine the class in which the field is looked up
        if (unresolvedSymbol.qualifierList == null)
        {
            // For an unqualified name, the lookup starts in the class being compiled. It may be
            // replaced below by the type of thisArgument or by qualification.
            classSymbol = parser.currentClassSymbol;
        }
        else
        {
            // resolveQualifiedName is expected to set thisArgument or qualification, because
            // classSymbol stays null here and is dereferenced at the resolveType call below.
            if (!resolveQualifiedName(parser, unresolvedSymbol))
            {
                return ErrorExpression.errorExpression;
            }
            classSymbol = null;
        }
        
        Expression thisArg = thisArgument;
        TypeSymbol typeSymbol;
        if (thisArg != null)
        {
            thisArg = thisArg.resolveAndCheck(parser);
            typeSymbol = thisArg.getType();
            if (typeSymbol.isPrimitiveType()) {
                Error error = parser.error(Message.errorObjectRequired, thisArg.pos,
                    typeSymbol.isErroneous(), typeSymbol.toString());
                return new ErrorExpression(error);
            }
            if (typeSymbol.isArrayType())
            {
                // "length" on an array becomes an ArrayLengthExpression. When the element class is
                // not accessible from the current class, the name falls through to a
                // java.lang.Object member lookup instead.
                if (unresolvedSymbol.identifier.equals(Identifier.lengthIdentifier))
                {
                    typeSymbol = ((ArraySymbol) typeSymbol).baseType;
                    // If the component type is not a class or an accessible class, permit array length.
                    if (!typeSymbol.isClass() || ((ClassSymbol) typeSymbol).isAccessible(parser.currentClassSymbol)) {
                        return new ArrayLengthExpression(this.pos, thisArg);
                    }
                }
                // Any other member of an array type is looked up in java.lang.Object.
                classSymbol = parser.javaLangObjectSymbol;
            }
            else if (typeSymbol.isTypeParameter())
            {
                // Look the field up in the type parameter
                classSymbol = (TypeParameterSymbol)typeSymbol;
            }
            else
            {
                classSymbol = ((ClassSymbol)typeSymbol).getClassSymbol();
            }
            // The resolved object expression is stored back so that later phases do not resolve it
            // again.
            this.thisArgument = thisArg;
        }
        if (this.qualification != null) {
            // An explicit qualification takes precedence over the class taken from the object
            // expression.
            classSymbol = this.qualification.getClassSymbol();
        }
        
        classSymbol.resolveType(parser, this.pos, true, true, false);
        if (classSymbol.isErroneous()) {
            return ErrorExpression.errorExpression;
        }

        // Lookup field in class
        fieldSymbol = (FieldSymbol)lookupFieldSymbol(parser, classSymbol, unresolvedSymbol.identifier);
        if (fieldSymbol == FieldSymbol.errorField) {
            return ErrorExpression.errorExpression;
        }

        // Strip the synthetic part of the name and prefer an accessible
        // field of the current class with that name
        if (fieldSymbol != null && parser.currentClassSymbol.isInnerClass() && (fieldSymbol.flags & 0x10) != 0)
        {
            String name = unresolvedSymbol.identifier.toString();
            // Remove synthetic part
            name = name.substring(name.lastIndexOf(Identifier.dollarCharacter) + 1);
            Identifier nonSyntheticIdent = Identifier.getIdentifier(name);

            // Look in the current class for the field to use (with non synthetic name)
            FieldSymbol thisFieldSymbol = (FieldSymbol)parser.currentClassSymbol.getClassScope().
                lookupSpecificSymbolInTheThisScope(nonSyntheticIdent, 2, true);
            if (thisFieldSymbol != null && thisFieldSymbol.isAccessible(
                parser.currentClassSymbol, parser.currentClassSymbol))
            {
                fieldSymbol = thisFieldSymbol;
                unresolvedSymbol.symbolFlags &= ~4;
            }
        }

        // The variable needs to be final to be used here
        if ((unresolvedSymbol.symbolFlags & 4) != 0)
        {
            String name = unresolvedSymbol.identifier.toString();
            // Remove synthetic part
            name = name.substring(name.lastIndexOf(Identifier.dollarCharacter) + 1);
            
            Error error = parser.error(Message.errorNeedsToBeFinal, unresolvedSymbol.pos,
                false, name);
            return new ErrorExpression(error);
        }

        FieldSymbol inaccessibleField = null;

        // Extra rules apply when the lookup class is an inner class, since the name may denote a
        // member of an enclosing instance.
        if (fieldSymbol != null && classSymbol.isInnerClass())
        {
            // The current class is an anonymous class nested in classSymbol, and the access goes
            // through an explicit outer-instance this.
            if (parser.currentClassSymbol.isAnonymousInnerClass() &&
                parser.currentClassSymbol.isInnerClass(classSymbol) &&
                thisArg != null && thisArg instanceof ThisExpression && ((ThisExpression)thisArg).outerClassSymbol != null)
            {
                // An instance field of an enclosing class cannot be used from an
                // anonymous class in a static context. Exceptions are constant fields.
                if ((parser.currentClassSymbol.access & 8) != 0 && (fieldSymbol.access & 8) == 0 && !isConstantInstanceField(fieldSymbol))
                {
                    Error error = parser.error(Message.errorDynamicRef, this.pos,
                        fieldSymbol.isErroneous(), fieldSymbol.errorName());
                    return new ErrorExpression(error);
                }
            }
            else if (fieldSymbol.definingClass.equalTo(classSymbol) || fieldSymbol.definingClass.isSuperclass(classSymbol) ||
                classSymbol.implementsInterface(fieldSymbol.definingClass))
            {
                // A member of the class or its supertypes that is not accessible may be hidden by
                // an accessible field of the same name in an enclosing class. It is kept in
                // inaccessibleField so that the final error can say "access" rather than "not
                // found".
                if (!fieldSymbol.isAccessible(parser.currentClassSymbol, classSymbol))
                {
                    // The field is not accessible; look for a field in the
                    // enclosing classes instead.
                    if (parser.currentClassSymbol.getTopLevelClass() != fieldSymbol.definingClass.getTopLevelClass() ||
                        fieldSymbol.definingClass.isSuperclass(classSymbol))
                    {
                        inaccessibleField = fieldSymbol;
                        RawClassSymbol outerClassSymbol = classSymbol.getOuterClass();
                        // Climbs the enclosing classes until a match is found or a top-level class
                        // is reached. When a top-level class still has no match, outerField is
                        // null, which leaves fieldSymbol null.
                        while (true)
                        {
                            FieldSymbol outerField = (FieldSymbol)lookupFieldSymbol(parser, outerClassSymbol, unresolvedSymbol.identifier);
                            if (outerField == FieldSymbol.errorField) {
                                return ErrorExpression.errorExpression;
                            }

                            if (outerField == null)
                            {
                                if (outerClassSymbol.isInnerClass())
                                {
                                    outerClassSymbol = outerClassSymbol.getOuterClass();
                                    continue;
                                }
                            }
                            else
                            {
                                // In a static class, use it only if it is a static
                                // or a constant field.
                                if ((classSymbol.access & 8) != 0 && (outerField.access & 8) == 0 && !isConstantInstanceField(outerField))
                                {
                                    outerField = null;
                                }
                            }
                            fieldSymbol = outerField;
                            break;
                        }
                    }
                }
            }
            else
            {
                // Field is not defined in current class or its interfaces
                // Field defined in an outer class?
                // In this case no qualification is allowed. Only unqualified field is
                // allowed as in:
                //      field = 10;
                if (!(thisArg == null && qualification == null))
                    fieldSymbol = null;
                else
                if ((classSymbol.access & 8) != 0 && (fieldSymbol.access & 8) == 0 && !isConstantInstanceField(fieldSymbol))
                {
                    Error error = parser.error(Message.errorDynamicRef, this.pos,
                        fieldSymbol.isErroneous(), fieldSymbol.errorName());
                    return new ErrorExpression(error);
                }
            }
        }

        // Look the field up in the static imports
        if (parser.options.sourceJDKVersion >= 150 && fieldSymbol == null && qualification == null && thisArg == null)
        {
            ImportSymbol importSymbol = parser.currentPackageScope.lookupImportSymbol(unresolvedSymbol.identifier, (byte)2);
            if (importSymbol != null)
            {
                // The import is marked used even when the ambiguity check below fails, which keeps
                // it from being reported as unused.
                importSymbol.used = true;

                Symbol importedSymbol = importSymbol.importedSymbol;
                if (importedSymbol instanceof FieldSymbol) {
                    fieldSymbol = (FieldSymbol)importedSymbol;
                }

                // Check whether more than one static import is ambigous.
                if ((importSymbol.flags & 1) == 0)
                {
                    Symbol otherSymbol = importSymbol.importSymbolHidesOtherImport();
                    if (otherSymbol != null && otherSymbol != importedSymbol)
                    {
                        String errStr1 = importedSymbol.errorName();
                        if (importedSymbol instanceof FieldSymbol) {
                            errStr1 = new StringBuffer().append(errStr1).append(" ").
                                append(Message.inString).append(" ").
                                append(((FieldSymbol)importedSymbol).definingClass.errorName()).toString();
                        }
                        String errStr2 = otherSymbol.errorName();
                        if (otherSymbol instanceof FieldSymbol) {
                            errStr2 = new StringBuffer().append(errStr2).append(" ").
                                append(Message.inString).append(" ").
                                append(((FieldSymbol)otherSymbol).definingClass.errorName()).toString();
                        }
                        // The ambiguous name is reported first, followed by the two candidates.
                        Error error = parser.error(Message.errorAmbiguousReference, this.pos,
                            importedSymbol.isErroneous() | otherSymbol.isErroneous(),
                            unresolvedSymbol.identifier.toString(), errStr1, errStr2);
                        return new ErrorExpression(error);
                    }
                }
            }
        }

        if (fieldSymbol == null) {
            Error error;
            // The error reports an inaccessible field in preference to a generic "variable not
            // found in class".
            if (inaccessibleField != null) {
                // A variable is found, but it is not accessible!
                error = parser.error(Message.errorAccessError, this.pos,
                    inaccessibleField.isErroneous(), inaccessibleField.errorName());
            } else {
                // variable xxx not found in class ...
                error = parser.error(Message.errorNotFound, this.pos,
                    classSymbol.isErroneous(),
                    new StringBuffer().append(
                    Message.variableString).append(" ").append(
                    unresolvedSymbol.identifier.toString()).toString(),
                    new StringBuffer().append(
                    Message.inString).append(" ").append(
                    classSymbol.errorName()).toString());
            }
            return new ErrorExpression(error);
        }

        // Check an unqualified static field for an ambiguous import
        if (unresolvedSymbol.qualifierList == null && (fieldSymbol.access & 8) != 0) {
            // Only unqualified static names can collide with a statically imported name.
            fieldSymbol.checkForAmbigousImport(parser, this.pos, parser.currentPackageScope, (short)2);
        }

        // The node is resolved from here on. Later errors return an ErrorExpression, and this
        // field value stays in place.
        this.field = fieldSymbol;

        // Resolve type of the field
        fieldSymbol.type = typeSymbol = fieldSymbol.type.resolveType(parser, this.pos, false, true, false);

        // Does the field type contain type parameters?
        if (typeSymbol.containsTypeParameterDefinedBy(null))
        {
            // Type variables in the field type are replaced using the type arguments of thisArg,
            // for example T in Box<String>.value becomes String.
            typeSymbol = typeSymbol.replaceTypeParameters(parser.currentClassSymbol, null, null, thisArg);
        }

        // The field is used via a parameterized type without type variables;
        // use the bound of a type parameter defined elsewhere.
        if (typeSymbol.isTypeParameter() && thisArg != null) {
            TypeSymbol thisType = thisArg.getType();
            if (thisType.isParameterizedClass()) {
                ParameterizedClassSymbol pcs = (ParameterizedClassSymbol)thisType;
                TypeParameterSymbol tps = (TypeParameterSymbol)typeSymbol;
                if (pcs.typeVariableList == null && tps.definingSymbol != pcs.genericClassSymbol &&
                    tps.definingSymbol != parser.currentClassSymbol &&
                        !parser.currentClassSymbol.isInnerClass((RawClassSymbol)tps.definingSymbol))
                {
                    typeSymbol = tps.bound;
                }
            }
        }
        this.setType(typeSymbol.resolveType(parser, this.pos, false, true, false));

        if (thisArg != null && thisArg instanceof SuperExpression) {
            // For super.f, access is checked against the class named by the super expression and
            // not its static type.
            classSymbol = ((SuperExpression)thisArg).classSymbol;
        }

        // An inaccessible field is still allowed between nested classes of the same top-level
        // class, and for protected members from inner classes of a subclass. Those cases set
        // useAccessor so that code generation goes through a synthetic accessor method.
        if (!fieldSymbol.isAccessible(parser.currentClassSymbol, classSymbol))
        {
            // Using accessors for inner class members is allowed if the
            // members belong to different top level classes.

            // Is this access to an inner class member?
            if (!fieldSymbol.definingClass.isInnerClass() && !parser.currentClassSymbol.isInnerClass())
            {
                Error error = parser.error(Message.errorAccessError, this.pos,
                    fieldSymbol.isErroneous(), fieldSymbol.errorName());
                return new ErrorExpression(error);
            }

            parser.currentClassSymbol.getTopLevelClass();
            fieldSymbol.definingClass.getTopLevelClass();

            // Access bit 4 marks protected, on either the field or its defining class.
            boolean useProtected = ((fieldSymbol.definingClass.access | fieldSymbol.access) & 4) != 0;

            RawClassSymbol currentOuterClass = parser.currentClassSymbol;
            RawClassSymbol definingOuterClass = fieldSymbol.definingClass;

            // Each enclosing class of the defining class is compared with the current class. After
            // each step outward from the current class, the defining side restarts from its
            // original class. The loop ends in an error once both sides are top level without a
            // match.
            while (true)
            {
                // A protected field is also accessible from within an inner
                // class of a subclass of its defining class.
                if (useProtected && definingOuterClass.isSuperclass(currentOuterClass) &&
                    (thisArg == null || thisArg instanceof ThisExpression
                    || thisArg instanceof SuperExpression ||
                    thisArg.getType().equalTo(currentOuterClass)))
                {
                    useAccessor = true;
                    break;
                }

                if (definingOuterClass == currentOuterClass)
                {
                    useAccessor = true;
                    break;
                }

                if (definingOuterClass.isInnerClass())
                {
                    definingOuterClass = definingOuterClass.getOuterClass();
                }
                else if (currentOuterClass.isInnerClass())
                {
                    currentOuterClass = currentOuterClass.getOuterClass();
                    definingOuterClass = fieldSymbol.definingClass;
                }
                else
                {
                    Error error = parser.error(Message.errorAccessError, this.pos,
                        fieldSymbol.isErroneous(), fieldSymbol.errorName());
                    return new ErrorExpression(error);
                }
            }
        }
        
        // A field of the current class must not be used in a field
        // initializer before it is initialized
        if (fieldSymbol.initializer != null && (fieldSymbol.flags & 4) == 0)
        {
            if (parser.currentFieldSymbol != null && fieldSymbol.definingClass.equalTo(parser.currentClassSymbol))
            {
                if (thisArg == null) {
                    Error error = parser.error(Message.errorIllegalForwardRef, this.pos, false);
                    return new ErrorExpression(error);
                }
            }
        }

        // Illegal forward reference from an initializer of the defining class
        if (parser.currentMethodSymbol != null &&
            parser.currentMethodSymbol.definingClass.equalTo(fieldSymbol.definingClass) &&
            (parser.currentMethodSymbol.isClassInitializer() && (fieldSymbol.access & 8) != 0 ||
             parser.currentMethodSymbol.isDynamicInitializer() && (fieldSymbol.access & 8) == 0) &&
             0 <= fieldSymbol.pos && this.pos < fieldSymbol.pos && isOnLeftHandSide == false && this.qualification == null && thisArg == null)
        {
            Error error = parser.error(Message.errorIllegalForwardRef, this.pos, false);
            return new ErrorExpression(error);
        }

        // Check deprecation
        if (fieldSymbol.isDeprecated() || fieldSymbol.definingClass.isDeprecated())
        {
            // Deprecation warnings are not issued if the field is referenced from its
            // defining class, unless self deprecation is enabled
            if (!(fieldSymbol.definingClass.equalTo(parser.currentClassSymbol) && !parser.options.selfDeprecation))
            {
                parser.warning(fieldSymbol, Message.warningIsDeprecated, this.pos,
                    fieldSymbol.errorName());
            }
        }

        // If this is a non-static field, we check if there is an instance.
        if ((fieldSymbol.access & 8) == 0)
        {
            if (thisArg == null)
            {
                // An implicit this is needed. Without a non-static method or field initializer
                // around the use, there is no instance.
                if ((parser.currentMethodSymbol == null || (parser.currentMethodSymbol.access & 8) != 0) &&
                    (parser.currentFieldSymbol == null || (parser.currentFieldSymbol.access & 8) != 0))
                {
                    Error error = parser.error(Message.errorDynamicRef, this.pos,
                        fieldSymbol.isErroneous(), fieldSymbol.errorName());
                    return new ErrorExpression(error);
                }

                // A type name cannot qualify an instance field, as in C.instanceField.
                if (qualification != null) {
                    Error error = parser.error(Message.errorStaticReference, this.pos,
                        fieldSymbol.isErroneous(), fieldSymbol.errorName());
                    return new ErrorExpression(error);
                }

                // If this constant instance field is not defined in the current class or
                // one of its outer classes, keep the field symbol as is.
                if (!isOnLeftHandSide && isConstantInstanceField(fieldSymbol) &&
                    (fieldSymbol.definingClass.equalTo(parser.currentClassSymbol) ||
                    parser.currentClassSymbol.isInnerClass(fieldSymbol.definingClass)))
                {
                    // Replace the constant instance field by its value
                    fieldSymbol.flags |= 0x2000;

                    parser.currentClassSymbol.addNameReference(parser, fieldSymbol, this.fieldPos);

                    newExpression = ((ConstantExpression)fieldSymbol.initializer).copyConstantExpression(this.pos);
                    // .typeExempt is used by the getType() method so that we
                    // don't have to create a specific constant expression
                    // with a correct type for null.
                    if (newExpression instanceof NullConstantExpression) {
                        ((NullConstantExpression)newExpression).setTypeExempt(fieldSymbol.type);
                    }

                    // The folded value would hide a use of the field before super() has run. That
                    // use is still an error for a field of this class or a superclass.
                    if (!parser.thisInitialized &&
                        (fieldSymbol.definingClass.equalTo(parser.currentClassSymbol) || fieldSymbol.definingClass.isSuperclass(parser.currentClassSymbol)))
                    {
                        // The field must not be referenced before this is initialized
                        Error error = parser.error(Message.errorReferenceBeforeSuper, this.pos, false);
                        return new ErrorExpression(error);
                    }

                    return newExpression;
                }

                // An implicit this is inserted, so code generation always has an object expression
                // for an instance field.
                thisArg = new ThisExpression(this.pos, parser.currentClassSymbol);
                newExpression = thisArg.resolveAndCheck(parser);
                this.thisArgument = newExpression;
            }
        }
        else
        {
            if (thisArg != null)
            {
                // Static field accessed through an object
                parser.warning(fieldSymbol, Message.warningStaticAccessWithObject, this.pos,
                    fieldSymbol.errorName());
            }

            // Non-constant static fields of an enum must not be accessed from
            // its instance field initializers or constructors.
            if (parser.currentClassSymbol.isEnum() &&
                (fieldSymbol.access & 0x4000) == 0 &&
                (fieldSymbol.access & 0x10) == 0 &&
                fieldSymbol.definingClass == parser.currentClassSymbol &&
                (parser.currentFieldSymbol != null && (parser.currentFieldSymbol.access & 8) == 0 ||
                 parser.currentMethodSymbol != null && parser.currentMethodSymbol.isConstructor()))
            {
                parser.error(Message.errorCannotAccessStaticInEnumInit, this.pos,
                    fieldSymbol.isErroneous());
            }

            //
            // Check whether we can replace the field expression by a simple
            // constant expression.
            //
            if (!isOnLeftHandSide && (fieldSymbol.flags & 2) != 0)
            {
                fieldSymbol.flags |= 0x2000;

                newExpression = fieldSymbol.initializer;
                typeSymbol = newExpression.getType();

                // For typeClass 4 the int value is re-wrapped: as a char when the field is char,
                // otherwise as an int. For example, a char field initialized with 65 folds to the
                // char constant 65.
                switch (typeSymbol.typeClass)
                {
                   // Folding copies the value into this class, so a dependency and a name
                   // reference are recorded for recompilation even though no field access is
                   // emitted.
                   case 2:
                   case 8:
                   case 16:
                   case 32:
                        newExpression = ((ConstantExpression)newExpression).copyConstantExpression(this.pos);

                        // A source dependency between the two classes
                        parser.depInfo.addReference(parser.currentClassSymbol, fieldSymbol.definingClass);

                        if (qualification != null) {
                            parser.currentClassSymbol.addNameReference(parser, qualification, this.pos);
                        }
                        parser.currentClassSymbol.addNameReference(parser, fieldSymbol, this.fieldPos);
                        break;

                    case 4:
                        int val;
                        if (typeSymbol.typeKind == 4) {
                            val = ((CharConstantExpression)newExpression).cval;
                        } else {
                            val = ((IntConstantExpression)newExpression).ival;
                        }
                        if (fieldSymbol.type.typeKind == 4) {
                            newExpression = new CharConstantExpression(this.pos, (char)val);
                        } else {
                            newExpression = new IntConstantExpression(this.pos, TypeSymbol.intSymbol, val);
                        }

                        // A source dependency between the two classes
                        parser.depInfo.addReference(parser.currentClassSymbol, fieldSymbol.definingClass);

                        if (qualification != null) {
                            parser.currentClassSymbol.addNameReference(parser, qualification, this.pos);
                        }
                        parser.currentClassSymbol.addNameReference(parser, fieldSymbol, this.fieldPos);
                        break;

                    default:
                        // Other types are folded only when the initializer type already equals the
                        // field type. Otherwise the field access is kept.
                        if (!typeSymbol.equalTo(fieldSymbol.type)) {
                            return this;
                        }
                }

                return newExpression.promoteType(parser, fieldSymbol.type);
            }
        }

        // Restrictions on the use of fields before this is initialized
        if (!fieldSymbol.isSynthetic() && thisArgument instanceof ThisExpression) {
            if (parser.currentClassSymbol.isAnonymousInnerClass()) {
                if ((parser.currentClassSymbol.flags & 4) != 0 || !parser.thisInitialized) {
                    classSymbol = ((ThisExpression)thisArgument).classSymbol;
                    if (classSymbol.isInnerClass()) {
                        RawClassSymbol outerClass = fieldSymbol.definingClass;
                        if (((ThisExpression)thisArg).outerClassSymbol != null) {
                            if ((parser.currentClassSymbol.flags & 4) != 0) {
                                Error error = parser.error(Message.errorReferenceBeforeSuper, this.pos, false);
                                return new ErrorExpression(error);
                            }
                            outerClass = (RawClassSymbol)((ThisExpression)thisArg).outerClassSymbol;
                        }
                        if (!outerClass.equalTo(classSymbol) &&
                            !(outerClass.isSuperclass(classSymbol) && fieldSymbol.isAccessible(parser.currentClassSymbol, classSymbol)) &&
                            !(outerClass.isInterface() && classSymbol.implementsInterface(outerClass)))
                        {
                            if ((parser.currentClassSymbol.flags & 4) != 0) {
                                Error error = parser.error(Message.errorReferenceBeforeSuper, this.pos, false);
                                return new ErrorExpression(error);
                            }
                            // Before source level 1.5, or when the defining class does not enclose
                            // the this class, the field cannot be read before super().
                            if (parser.options.sourceJDKVersion < 150 ||
                                !classSymbol.getClassSymbol().isInnerClass(outerClass)) {
                                Error error = parser.error(Message.errorReferenceBeforeSuper, this.pos, false);
                                return new ErrorExpression(error);
                            }
                        }
                    }
                }
            } else {
                // An outer instance is set up before super(), so only fields of this class or its
                // superclasses are rejected.
                if (!parser.thisInitialized && ((ThisExpression)thisArgument).outerClassSymbol == null &&
                    (fieldSymbol.definingClass.equalTo(parser.currentClassSymbol) || fieldSymbol.definingClass.isSuperclass(parser.currentClassSymbol)))
                {
                    Error error = parser.error(Message.errorReferenceBeforeSuper, this.pos, false);
                    return new ErrorExpression(error);
                }
            }
        }

        return this;
    }

    // -- Data flow analysis

    /**
     * Get field symbol, null if not set.
     */
    private static FieldSymbol getFieldSymbol(Parser parser, Expression expr)
    {
        while (expr instanceof FieldExpression) {
            FieldExpression fieldExpr = (FieldExpression)expr;
            FieldSymbol fieldSymbol = (FieldSymbol)fieldExpr.field;
            if (fieldSymbol.definingClass.equalTo(parser.currentClassSymbol) &&
                (fieldExpr.thisArgument instanceof ThisExpression || ((fieldSymbol.access & 8) != 0)))
            {
                return fieldSymbol;
            }
            break;
        }
        return null;
    }

    /**
     * Resolve this expression.
     */
    Expression resolveAndCheck(Parser parser)
    {
        // The original object expression is saved before resolution, since _resolveAndCheck may
        // insert an implicit this.
        Expression thisArg = this.thisArgument;
        Expression expr = _resolveAndCheck(parser, false);
        FieldSymbol fieldSymbol = getFieldSymbol(parser, expr);
        if (fieldSymbol != null)
        {
            int index = fieldSymbol.index;
            if (parser.suspendDataFlowChecking == false)
            {
                if (parser.defSet.get(index) == false)
                {
                    // Uses through an explicit this are not reported
                    if (thisArg instanceof ThisExpression == false) {
                        parser.error(Message.errorNotInitialized, this.pos, false, errorName());
                    }
                }
            }
            parser.useSet.set(index);
        }
        // Mark the field as referenced
        if (expr instanceof FieldExpression) {
            FieldExpression fieldExpr = (FieldExpression)expr;
            fieldSymbol = (FieldSymbol)fieldExpr.field;
            fieldSymbol.flags |= 0x2000;
        }
        return expr;
    }

    /**
     * The read of a compound assignment such as f += 1. The field is marked as both definitely and
     * possibly assigned, and assigning to a final field is an error.
     */
    Expression resolveAndCheckReadBeforeWrite(Parser parser)
    {
        Expression expr = _resolveAndCheck(parser, false);
        FieldSymbol fieldSymbol = getFieldSymbol(parser, expr);
        if (fieldSymbol != null)
        {
            int index = fieldSymbol.index;
            parser.defSet.set(index);
            parser.posSet.set(index);
        }
        // Mark the field as referenced
        if (expr instanceof FieldExpression) {
            FieldExpression fieldExpr = (FieldExpression)expr;
            fieldSymbol = (FieldSymbol)fieldExpr.field;
            if (parser.suspendDataFlowChecking == false && (fieldSymbol.access & 0x10) != 0)
            {
                parser.error(Message.errorFinalCannotBeAssigned, this.pos, false, errorName());
            }
            fieldSymbol.flags |= 0x2000;
        }
        return expr;
    }

    /**
     * Resolution only. Definite assignment is recorded later by markDefined.
     */
    Expression resolveAndCheckWrite(Parser parser)
    {
        return _resolveAndCheck(parser, true);
    }

    /**
     * Records an assignment. A final field may be assigned only once: a second assignment, or one
     * inside a loop that could repeat, is an error. Outside data flow checking, an assignment
     * inside a field initializer or to a field with flag 0x10 is an error instead.
     */
    void markDefined(Parser parser)
    {
        FieldSymbol fieldSymbol = getFieldSymbol(parser, this);
        if (fieldSymbol != null)
        {
            int index = fieldSymbol.index;
            if (parser.suspendDataFlowChecking == false) {
                // (flags & 0x11) != 1 leaves out fields where bit 1 is set and bit 0x10 is clear.
                if ((fieldSymbol.access & 0x10) != 0 && (fieldSymbol.flags & 0x11) != 1) {
                    if (parser.defSet.get(index) || parser.posSet.get(index)) {
                        parser.error(Message.errorPossiblyInitialized,
                            this.pos, false, errorName());
                    } else if (parser.innerSwitchLoop != null && parser.innerSwitchLoop.inLoop()) {
                        LoopStatement loopStatement = parser.innerSwitchLoop.getLoopStatement();
                        assert(loopStatement.bodyStatements.first != null);
                        // Inside a loop, an assignment to a final field is allowed only when the
                        // loop body ends by leaving the loop. Otherwise a second iteration would
                        // assign it again. Other cases are handed to the loop for a later check.
                        if (parser.currentStatement == loopStatement) {
                            if (!loopStatement.bodyStatements.last.isLoopExitStatement())
                                parser.error(Message.errorPossiblyInitialized, this.pos, false, errorName());
                        } else {
                            if (parser.currentStatement.parent.last.isLoopExitStatement() == false && parser.resolvingForCondition == false)
                            {
                                loopStatement.possibleReinitialization(this.pos, fieldSymbol);
                            }
                        }
                    }
                }
            }
            else
            {
                if ((fieldSymbol.access & 0x10) != 0) {
                    if (parser.currentFieldSymbol != null && (fieldSymbol.flags & 1) == 0 && parser.defSet.get(index)) {
                        parser.error(Message.errorPossiblyInitialized, this.pos, false, errorName());
                    } else if ((fieldSymbol.flags & 0x10) != 0) {
                        // Position 0 marks an assignment made by the compiler itself, which must
                        // not be reported.
                        if (this.pos != 0)
                            parser.error(Message.errorFinalCannotBeAssigned, this.pos, false, errorName());
                    }
                }
            }
            parser.defSet.set(index);
            parser.posSet.set(index);
        }
        else
        {
            if (parser.suspendDataFlowChecking == false)
            {
                // The field is not tracked here, for example a field of another class or one
                // accessed through another object. Any assignment to a final field is then
                // rejected.
                fieldSymbol = (FieldSymbol)this.field;
                if ((fieldSymbol.access & 0x10) != 0) {
                    parser.error(Message.errorFinalCannotBeAssigned, this.pos, false, errorName());
                }
            }
        }
    }

    void markUsed(Parser parser)
    {
        FieldSymbol fieldSymbol = getFieldSymbol(parser, this);
        if (fieldSymbol != null)
        {
            parser.useSet.set(fieldSymbol.index);
        }
    }

    // -- Code generator

    void generateByteCode(ByteCodeGenerator byteCodeGenerator)
    {
        FieldSymbol fieldSymbol = (FieldSymbol)this.field;
        RawClassSymbol classSymbol = fieldSymbol.definingClass;
        Parser parser = byteCodeGenerator.parser;
        RawClassSymbol currentClassSymbol = parser.currentClassSymbol;

        // A hidden argument field read in a constructor of its inner class
        // is loaded from the constructor's local variables.
        if ((fieldSymbol.flags & 1) != 0 &&
            classSymbol.isInnerClass() && currentClassSymbol.equalTo(classSymbol) &&
            parser.currentMethodSymbol.isConstructor())
        {
            // Find the hidden argument list
            InnerClassSymbol innerClassSymbol = (InnerClassSymbol)classSymbol;
            InnerClassSymbol.HiddenArgumentList hal = innerClassSymbol.hiddenArgumentList;
            while (hal != null)
            {
                if (hal.fieldSymbol == fieldSymbol)
                {
                    if (hal.kind == 0 || hal.kind == 1)
                    {
                        byteCodeGenerator.loadLocalVariable(fieldSymbol.type, hal.stackVarIndex);
                    }
                    else
                    {
                        // Kind 2 stores the index counted back from the end of the actual
                        // arguments. For example, with 5 actual arguments and index 1, local 4 is
                        // loaded.
                        assert(hal.kind == 2);
                        // Get local variable from the stack directly
                        byteCodeGenerator.loadLocalVariable(fieldSymbol.type,
                            (short)(parser.currentMethodSymbol.actualArgCount - hal.stackVarIndex));
                    }
                    return;
                }
                hal = hal.next;
            }
        }

        Expression thisArg = thisArgument;
        if (thisArg != null)
        {
            classSymbol = ((ClassSymbol)thisArg.getType()).getClassSymbol();

            // If this is an inner class
            if (classSymbol.isInnerClass() && (thisArg instanceof ThisExpression))
            {
                // A field of an enclosing class is read through the outer
                // class field accessor.
                RawClassSymbol outerClass = fieldSymbol.definingClass;
                if (((ThisExpression)thisArg).outerClassSymbol != null) {
                    outerClass = (RawClassSymbol)((ThisExpression)thisArg).outerClassSymbol;
                }
                // When the field belongs to an enclosing instance, the outer-instance chain is
                // followed through generated accessors. In a constructor the instance is already
                // on the stack, so this is not loaded again.
                if (!outerClass.equalTo(classSymbol) && !(outerClass.isSuperclass(classSymbol) &&
                    fieldSymbol.isAccessible(currentClassSymbol, classSymbol)) &&
                    !(outerClass.isInterface() && classSymbol.implementsInterface(outerClass)))
                {
                    // Write bytecode to generate the implicit argument for
                    // the accessor method.
                    if (!byteCodeGenerator.parser.currentMethodSymbol.isConstructor()) {
                        byteCodeGenerator.loadLocalVariable(classSymbol,(short)0 /*localVarIndex*/);
                    }
                    classSymbol = byteCodeGenerator.generateOuterClassFieldAccessor(fieldSymbol.definingClass, classSymbol, false);
                }
                else {
                   thisArg.generateByteCode(byteCodeGenerator);
                }
            } else {
                thisArg.generateByteCode(byteCodeGenerator);
            }

            if ((fieldSymbol.access & 8) != 0) {
                // The static field's object expression is dropped here, after it has been emitted.
                thisArgument = null;
            }
        }
        else if (qualification != null)
        {
            classSymbol = qualification.getClassSymbol();
        }

        short index;

        if (useAccessor)
        {
            MethodSymbol methodSymbol = byteCodeGenerator.generateReadAccessor(fieldSymbol);
            index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(
                methodSymbol.definingClass.getInternalName(), methodSymbol.identifier.name, methodSymbol.getSignature());

            // The read accessor of a static field takes no object. Any pushed object is popped,
            // and the height is raised by hand for the result.
            if ((fieldSymbol.access & 8) != 0)
            {
                // The object expression of a static field was evaluated
                // for side-effects only; discard it.
                if (thisArg != null) {
                    byteCodeGenerator.generate_8((byte)0x57); // pop
                    byteCodeGenerator.decOpStackHeight(1);
                }
                // ... and now push read field value
                byteCodeGenerator.incOpStackHeight(1);
            }

            byteCodeGenerator.generate_8_16((byte)0xB8, index); // invokestatic
        }
        else
        if ((fieldSymbol.access & 8) != 0 &&
            (fieldSymbol.flags & 2) != 0)
        {
            // The object expression was evaluated for side-effects only.
            if (thisArg != null) {
                byteCodeGenerator.generate_8((byte)0x57); // pop
                byteCodeGenerator.decOpStackHeight(1);
            }

            // Generate the initializer
            fieldSymbol.initializer.generateByteCode(byteCodeGenerator);
        }
        else
        {
            index = byteCodeGenerator.constantPool.enterConstantPoolFieldRef(
                classSymbol.getInternalName(),
                fieldSymbol.identifier.name, fieldSymbol.getSignature());

            // getfield consumes the object and pushes the value, so the net stack height does not
            // change.
            if ((fieldSymbol.access & 8) == 0)
            {
                byteCodeGenerator.generate_8_16((byte)0xB4, index); // getfield
            }
            else
            {
                // The object expression was evaluated for side-effects only.
                if (thisArg != null) {
                    byteCodeGenerator.generate_8((byte)0x57); // pop
                    byteCodeGenerator.decOpStackHeight(1);
                }

                byteCodeGenerator.generate_8_16((byte)0xB2, index); // getstatic
                byteCodeGenerator.incOpStackHeight(1);
            }
        }

        TypeSymbol typeSymbol = this.getType();
        // Mask 0x28 selects the types that take two stack slots.
        if ((typeSymbol.typeClass & 0x28) != 0)
        {
            // The value takes a second stack slot
            byteCodeGenerator.incOpStackHeight(1);
        }

        TypeSymbol fieldType = fieldSymbol.type.eraseType();

        // Cast when the expression type differs from the erased field type
        if (typeSymbol.equalTo(fieldType) == false)
        {
            index = byteCodeGenerator.constantPool.enterConstantPoolClass(typeSymbol.getInternalName());
            byteCodeGenerator.generate_8_16((byte)0xC0, index); // checkcast
        }

        // Possibly record an out of package reference
        byteCodeGenerator.constantPool.checkForOutOfPackageInnerClass(currentClassSymbol, classSymbol);

        // A dependency from this class and the class of the field.
        if (qualification != null) {
            currentClassSymbol.addNameReference(byteCodeGenerator.parser, qualification, this.pos);
        }
        currentClassSymbol.addNameReference(parser, fieldSymbol, this.fieldPos);
    }

    /**
     * Emits the read half of a compound assignment. The object reference is duplicated first, so
     * the later write can use it. needsExtraSlot picks dup_x1 over dup to place the copy below an
     * extra stack slot.
     */
    void generateByteCodeReadBeforeWrite(ByteCodeGenerator byteCodeGenerator, boolean needsExtraSlot)
    {
        FieldSymbol fieldSymbol = (FieldSymbol)field;
        
        RawClassSymbol classSymbol = fieldSymbol.definingClass;
        RawClassSymbol currentClassSymbol = byteCodeGenerator.parser.currentClassSymbol;

        Expression thisArg = thisArgument;
        if (thisArg != null)
        {
            classSymbol = ((ClassSymbol)thisArg.getType()).getClassSymbol();
            if ((fieldSymbol.access & 8) != 0)
            {
                thisArgument = null;
            }

            // In a constructor of an inner class, the object expression is not
            // generated for a field that is neither defined in nor inherited
            // by that class.
            if (!byteCodeGenerator.methodSymbol.isConstructor() || !classSymbol.isInnerClass() ||
                fieldSymbol.definingClass.equalTo(classSymbol) || fieldSymbol.definingClass.isSuperclass(classSymbol))
            {
                thisArg.generateByteCode(byteCodeGenerator);
            }
        }
        else if (qualification != null)
        {
            classSymbol = qualification.getClassSymbol();
        }

        // can't use field directly, because super may be an inner class
        if (classSymbol.isInnerClass() && !fieldSymbol.definingClass.equalTo(classSymbol) &&
            !fieldSymbol.definingClass.isSuperclass(classSymbol))
        {
            // Access the field through the enclosing class
            classSymbol = byteCodeGenerator.generateOuterClassFieldAccessor(fieldSymbol.definingClass,
                classSymbol, false);
        }

        short index;

        if (useAccessor)
        {
            if ((fieldSymbol.access & 8) == 0)
            {
                byteCodeGenerator.generate_8(needsExtraSlot ? (byte)0x5A : (byte)0x59); // dup_x1 : dup
                byteCodeGenerator.incOpStackHeight(1);
            }

            MethodSymbol methodSymbol = byteCodeGenerator.generateReadAccessor(fieldSymbol);
            index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(
                methodSymbol.definingClass.getInternalName(), methodSymbol.identifier.name, methodSymbol.getSignature());

            if ((fieldSymbol.access & 8) != 0)
            {
                // The object expression was evaluated for side-effects only.
                if (thisArg != null) {
                    byteCodeGenerator.generate_8((byte)0x57); // pop
                    byteCodeGenerator.decOpStackHeight(1);
                }
                // And now push left expression value
                byteCodeGenerator.incOpStackHeight(1);
            }

            byteCodeGenerator.generate_8_16((byte)0xB8, index); // invokestatic
        }
        else
        {
            index = byteCodeGenerator.constantPool.enterConstantPoolFieldRef(
                classSymbol.getInternalName(),
                fieldSymbol.identifier.name, fieldSymbol.getSignature());

            if ((fieldSymbol.access & 8) == 0)
            {
                byteCodeGenerator.generate_8(needsExtraSlot ? (byte)0x5A : (byte)0x59); // dup_x1 : dup
                byteCodeGenerator.generate_8_16((byte)0xB4, index); // getfield
                byteCodeGenerator.incOpStackHeight(1);
            }
            else
            {
                // The object expression was evaluated for side-effects only.
                if (thisArg != null) {
                    byteCodeGenerator.generate_8((byte)0x57); // pop
                    byteCodeGenerator.decOpStackHeight(1);
                }

                byteCodeGenerator.generate_8_16((byte)0xB2, index); // getstatic
                byteCodeGenerator.incOpStackHeight(1);
            }
        }

        TypeSymbol typeSymbol = this.getType();
        if ((typeSymbol.typeClass & 0x28) != 0)
        {
            // The value takes a second stack slot
            byteCodeGenerator.incOpStackHeight(1);
        }

        // Possibly record an out of package reference
        byteCodeGenerator.constantPool.checkForOutOfPackageInnerClass(currentClassSymbol, classSymbol);

        // A dependency from this class and the class of the field.
        if (qualification != null) {
            currentClassSymbol.addNameReference(byteCodeGenerator.parser, qualification, this.pos);
        }
        currentClassSymbol.addNameReference(byteCodeGenerator.parser, fieldSymbol, this.fieldPos);
    }

    /**
     * Emits the store of the value already on the stack, through putfield, putstatic or a write
     * accessor. The height is lowered for the value (two slots for long and double) and for the
     * object of an instance field.
     */
    void generateByteCodeWrite(ByteCodeGenerator byteCodeGenerator)
    {
        // Use putfield(putstatic) in each case unless an access
        // method is used.

        FieldSymbol fieldSymbol = (FieldSymbol)this.field;

        RawClassSymbol classSymbol = fieldSymbol.definingClass;
        RawClassSymbol currentClassSymbol = byteCodeGenerator.parser.currentClassSymbol;

        if (thisArgument != null)
        {
            classSymbol = ((ClassSymbol)this.thisArgument.getType()).getClassSymbol();
        }
        else if (qualification != null) {
            classSymbol = qualification.getClassSymbol();
        }

        // can't use field directly, because super may be an inner class
        if (classSymbol.isInnerClass() && !fieldSymbol.definingClass.equalTo(classSymbol) &&
            !fieldSymbol.definingClass.isSuperclass(classSymbol))
        {

            RawClassSymbol outerClass = fieldSymbol.definingClass;
            RawClassSymbol innerClass = classSymbol;
            // Walks outward until the enclosing class that declares or inherits the field is
            // found. The loop assumes such a class exists.
            while (true) {
                classSymbol = innerClass.getOuterClass();
                if (outerClass.equalTo(classSymbol) || outerClass.isSuperclass(classSymbol)) {
                    break;
                }
                innerClass = classSymbol;
            }
        }

        short index;

        if (useAccessor)
        {
            // static TYPE write$field( [objectref,] param)
            MethodSymbol methodSymbol = byteCodeGenerator.generateWriteAccessor(fieldSymbol);
            index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(
                methodSymbol.definingClass.getInternalName(), methodSymbol.identifier.name, methodSymbol.getSignature());

            byteCodeGenerator.generate_8_16((byte)0xB8, index); // invokestatic
            if ((fieldSymbol.access & 8) == 0)
            {
                // The write accessor also takes the object, so one extra slot is removed for it.
                byteCodeGenerator.decOpStackHeight(1);
            }
            else
            if (this.thisArgument != null)
            {
                // The object expression was evaluated for side-effects only.
                byteCodeGenerator.generate_8((byte)0x57); // pop
                byteCodeGenerator.decOpStackHeight(1);
            }
        }
        else
        {
            index = byteCodeGenerator.constantPool.enterConstantPoolFieldRef(
                classSymbol.getInternalName(),
                fieldSymbol.identifier.name, fieldSymbol.getSignature());

            if ((fieldSymbol.access & 8) != 0)
            {
                byteCodeGenerator.generate_8_16((byte)0xB3, index); // putstatic
                if (this.thisArgument != null)
                {
                    // The object expression was evaluated for side-effects only.
                    byteCodeGenerator.generate_8((byte)0x57); // pop
                    byteCodeGenerator.decOpStackHeight(1);
                }
            }
            else
            {
                byteCodeGenerator.generate_8_16((byte)0xB5, index); // putfield
                byteCodeGenerator.decOpStackHeight(1);
            }
        }

        byteCodeGenerator.decOpStackHeight(1);

        TypeSymbol typeSymbol = this.getType();
        if ((typeSymbol.typeClass & 0x28) != 0)
        {
            // The value takes a second stack slot
            byteCodeGenerator.decOpStackHeight(1);
        }

        // Possibly record an out of package reference
        byteCodeGenerator.constantPool.checkForOutOfPackageInnerClass(currentClassSymbol, classSymbol);

        // A dependency from this class and the class of the field.
        if (qualification != null) {
            currentClassSymbol.addNameReference(byteCodeGenerator.parser, qualification, this.pos);
        }
        currentClassSymbol.addNameReference(byteCodeGenerator.parser, fieldSymbol, this.fieldPos);
    }
}
