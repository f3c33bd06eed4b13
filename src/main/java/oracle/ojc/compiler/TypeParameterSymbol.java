package oracle.ojc.compiler;

import java.util.ArrayList;

/**
    The symbol used to represent type parameters.
*/
final class TypeParameterSymbol extends ClassSymbol
{
    // Resolution information
    ClassSymbol bound; // could be a UnresolvedClassSymbol if parse error
    int boundPos; // position of bound for error reporting
    boolean emptyBound; // flag to indicate bound not specified
    Symbol definingSymbol;
    ClassSymbolList interfaceBounds; // additional interface bounds

    // A lazy table containing the inclusive methods symbols for this symbol.
    // It contains the combination of bound and interfaceBounds method lists.
    // It is null if it hasn't yet been calculated.
    MethodSymbol[] methodTable;

    TypeParameterSymbol(int pos, Identifier identifier, ClassSymbol bound,
                        int boundPos, ClassSymbolList boundInterfaces) {
         // Both constructors pass the same kind code and flags; only the first sets bounds, so the
         // dummy form has a null bound.
         super(pos, identifier, (byte)10, (short)0, null);
         this.bound = bound;
         this.boundPos = boundPos;
         this.interfaceBounds = boundInterfaces;
    }

    // create dummy type parameter symbol
    TypeParameterSymbol(int pos, Identifier identifier) {
         super(pos, identifier, (byte)10, (short)0, null);
    }

    boolean isErroneous() {
        // Throws if bound is null, so this must not be called on a dummy symbol.
        if (bound.isErroneous())
            return true;
        ClassSymbolList tsl = interfaceBounds;
        while (tsl != null) {
            if (tsl.classSymbol.isErroneous()) {
                return true;
            }
            tsl = tsl.next;
        }
        return false;
    }

    String kindName() {
        return Message.classString; // the kind to use for error messages
    }

    char[] getSignature() {
        // return the signature for the bound type
        if (emptyBound) {
            // With no class bound the first interface bound stands in for the erasure, so
            // emptyBound implies at least one interface bound.
            return interfaceBounds.classSymbol.getSignature();
        }
        return bound.getSignature();
    }

    char[] getInternalName() {
        // The JVM treats TypeVariable's as their top-level bound
        if (emptyBound) {
            return interfaceBounds.classSymbol.getInternalName();
        }
        return bound.getInternalName();
    }

    protected void toString(StringBuffer sb) {
        sb.append(identifier.toString());
    }

    // Equality against another type parameter, a type variable or a class.
    // For a class the comparison is made against the bound.
    boolean equalTo(TypeSymbol tsym, TypeSymbol checkRecursion) {
        // The arguments are the same object
        if (this == tsym)
            return true;
        // The second argument is also a type parameter
        if (tsym.isTypeParameter()) {
            TypeParameterSymbol parmTsym2 = (TypeParameterSymbol)tsym;
            // When conversion applies, the other parameter is replaced by its bound; otherwise
            // only this parameter's own chain of type parameter bounds is searched for it.
            if (doMethodTypeParameterConversion &&
                (doClassTypeParameterConversion ||
                 parmTsym2.isMethodTypeParameter())) {
                return equalTo(parmTsym2.bound, checkRecursion);
            }
            else {
                // check the nested symbols to see if they are equal to 'this'
                TypeSymbol tsym2 = this.bound;
                // Walks bounds such as T extends U, U extends V: this T equals U or V but not an
                // unrelated parameter.
                while (tsym2.isTypeParameter()) {
                    if (tsym2 == parmTsym2) {
                        return true;
                    }
                    tsym2 = ((TypeParameterSymbol)tsym2).bound;
                }
                return false;
            }
        }
        boolean b;
        if (tsym.isTypeVariable()) {
            TypeVariableSymbol tv2 = (TypeVariableSymbol)tsym;
            ClassSymbol cs2 = (ClassSymbol)tv2.refSymbol;
            switch (tv2.typeVariableKind) {
            // Kind 0 matches anything and falls through to the return true after the switch.
            case 0:
                break;
            case 1:
                return equalTo(cs2, checkRecursion);
            case 2:
                // Kind 2 only equals when its referenced symbol is the null type.
                return cs2 == ReferenceTypeSymbol.nullTypeSymbol;
            case 3:
                // something is compatible if it is the same type or
                // subclasses or implements its underlying type
                if (equalTo(cs2, checkRecursion)) {
                    return true;
                }
                if (cs2.isInterface()) {
                    return implementsInterface(cs2, checkRecursion);
                }
                return cs2.isSuperclass(this, checkRecursion);
            default:
                assert false;
            }
            return true;
        }
        b = bound.equalTo(tsym, checkRecursion);
        if (b) {
            // ClassSymbol check is true
            return true;
        }
        // ClassSymbol check failed, see if the bound implements this
        // and this cannot be one of tps bound symbols
        if (!tsym.isClass()) {
            return false;
        }
        ClassSymbol bcSym = (ClassSymbol)tsym;
        // A class whose arguments mention this parameter cannot be matched through the bound,
        // which would otherwise compare the parameter with a type built from itself.
        if (bcSym.containsTypeParameter(this)) {
            return false;
        }
        if (bcSym.isInterface()) {
            return bound.implementsInterface(bcSym, checkRecursion);
        }
        return bcSym.isSuperclass(bound, checkRecursion);
    }

    TypeSymbol resolveType(Parser parser, int pos,
                           boolean checkPublicScope,
                           boolean checkActualTypeParameters,
                           boolean lazy)
    {
        // Non-class results such as primitives or errors are replaced by Object so the ClassSymbol
        // casts below cannot fail.
        TypeSymbol tsym = bound.resolveType(parser, boundPos, checkPublicScope,
                              checkActualTypeParameters, false, true);
        if (!tsym.isClass()) {
            tsym = parser.javaLangObjectPcs;
        }
        bound = (ClassSymbol)tsym;
        ClassSymbolList tsl = interfaceBounds;
        for (; tsl != null; tsl = tsl.next) {
            tsym = tsl.classSymbol.resolveType(
                parser, tsl.getPos(), checkPublicScope,
                checkActualTypeParameters, false, true);
            if (!tsym.isClass()) {
                tsym = parser.javaLangObjectPcs;
            }
            tsl.classSymbol = (ClassSymbol)tsym;
        }
        // Returns this, not the bound, so callers keep the type parameter identity.
        return this; // return the complete symbol now resolved
    }

    boolean isTypeParameter()
    {
        return true;
    }

    boolean isMethodTypeParameter()
    {
        return definingSymbol instanceof MethodSymbol;
    }

    boolean involvesGenerics()
    {
        return true;
    }

    boolean involvesTypeParameter()
    {
        return true;
    }

    boolean containsTypeParameterDefinedBy(Symbol symbol)
    {
        // A null symbol matches any defining symbol.
        return symbol == null || symbol == definingSymbol;
    }

    // @return true if te is this TypeParameterSymbol
    boolean containsTypeParameter(TypeParameterSymbol te)
    {
        return te == this;
    }

    void getTypeParameterSymbol(ArrayList al)
    {
        al.add(this);
    }

    void changeScope(Scope scope)
    {
        bound.changeScope(scope);
        ClassSymbolList tsl = interfaceBounds;
        for (; tsl != null; tsl = tsl.next) {
            tsl.classSymbol.changeScope(scope);
        }
    }

    TypeSymbol replaceUnresolvedTypeParameters(TypeParameterList tpl)
    {
        bound = (ClassSymbol)bound.replaceUnresolvedTypeParameters(tpl);
        ClassSymbolList tsl = interfaceBounds;
        for (; tsl != null; tsl = tsl.next) {
            tsl.classSymbol = (ClassSymbol)
                tsl.classSymbol.replaceUnresolvedTypeParameters(tpl);
        }
        return this;
    }

    TypeSymbol replaceTypeParameters(TypeParameterList tpl)
    {
        for (; tpl != null; tpl = tpl.next) {
            // Identifiers are compared by reference, so this relies on identifiers with the same
            // name being the same object.
            if (identifier == tpl.typeParameter.identifier)
                return tpl.typeParameter;
        }
        return this;
    }

    // Replace the type parameter with the matching type variable;
    // if the type variable has no referenced symbol the bound is used instead
    TypeSymbol applyTypeVariables(TypeParameterList tpl,
                                  TypeVariableList tvl,
                                  boolean partOfFullTypeVariable)
    {
        // The two lists are walked in step; if the type variable list is shorter the parameter
        // stays unreplaced.
        for (; tpl != null && tvl != null; tpl = tpl.next, tvl = tvl.next) {
            if (tpl.typeParameter == this) {
                // Kind 0 is replaced by a kind 2 variable over this parameter's bound, using the
                // variable's position.
                if (tvl.typeVariable.typeVariableKind == 0) {
                    return new TypeVariableSymbol(tvl.typeVariable.pos,
                        (byte)2,
                        tpl.typeParameter.bound);
                }
                else if (tvl.typeVariable.refSymbol != null) {
                    if (tvl.typeVariable.typeVariableKind == 1) {
                        return tvl.typeVariable.refSymbol;
                    }
                    else {
                        return tvl.typeVariable;
                    }
                }
                else {
                    return tpl.typeParameter.bound;
                }
            }
        }
        return this;
    }

    // Generic signature of a type variable: T<name>;
    char[] getGenericSignature()
    {
        StringBuffer sb = new StringBuffer("T");
        sb.append(identifier.name);
        sb.append(';');
        return sb.toString().toCharArray();
    }

    RawClassSymbol getClassSymbol()
    {
        return bound.getClassSymbol();
    }

    ClassSymbol getSuperClassSymbol() { return bound; }

    // Find an interface by looking up the super class
    ClassSymbol getInterface(RawClassSymbol interfaceSymbol)
    {
        return bound.getInterface(interfaceSymbol);
    }

    ImplementationList getImplementationList()
    {
        return bound.getImplementationList();
    }

    // True if 'this' is a superclass of 'subClass'
    boolean isSuperclass(ClassSymbol subClass)
    {
        return isSuperclass(subClass, null);
    }

    boolean isSuperclass(ClassSymbol subClass, TypeSymbol checkRecursion)
    {
        if (subClass.isTypeParameter()) {
            if (doMethodTypeParameterConversion &&
                (doClassTypeParameterConversion ||
                 ((TypeParameterSymbol)subClass).isMethodTypeParameter())) {
                return bound.isSuperclass(subClass, checkRecursion);
            }
            else {
                // check the nested symbols
                TypeSymbol tsym2 = ((TypeParameterSymbol)subClass).bound;
                // Mirrors the chain walk in equalTo: true when subClass is bounded, directly or
                // through other parameters, by this one.
                while (tsym2.isTypeParameter()) {
                    if (tsym2 == this) {
                        return true;
                    }
                    tsym2 = ((TypeParameterSymbol)tsym2).bound;
                }
                return false;
            }
        }
        return bound.isSuperclass(subClass, checkRecursion);
    }

    // True if one of the interface bounds is or implements interfaceClass
    boolean implementsInterface(ClassSymbol interfaceClass)
    {
        return implementsInterface(interfaceClass, null);
    }

    boolean implementsInterface(ClassSymbol interfaceClass, TypeSymbol checkRecursion)
    {
        ClassSymbolList tsl = interfaceBounds;
        while (tsl != null) {
            ClassSymbol classSymbol = tsl.classSymbol;
            if (classSymbol.equalTo(interfaceClass, checkRecursion) ||
                classSymbol.implementsInterface(interfaceClass, checkRecursion)) {
                return true;
            }
            tsl = tsl.next;
        }
        return false;
    }

    void checkForOutOfPackageInnerClasses(ConstantPool constantPool,
                                          RawClassSymbol outerClass) {
        constantPool.checkForOutOfPackageInnerClass(outerClass, bound.getClassSymbol());
        bound.checkForOutOfPackageInnerClasses(constantPool, outerClass);
        ClassSymbolList tsl = interfaceBounds;
        while (tsl != null) {
            ClassSymbol classSym = tsl.classSymbol;
            constantPool.checkForOutOfPackageInnerClass(outerClass,
                classSym.getClassSymbol());
            classSym.checkForOutOfPackageInnerClasses(constantPool,
                outerClass);
            tsl = tsl.next;
        }
    }

    TypeSymbol eraseType()
    {
        return bound.eraseType();
    }

    // Returns the lazily created methodTable field
    MethodSymbol[] getMethodTable(Parser parser) {
        if (methodTable == null) {
            buildMethodTable(parser);
        }
        return methodTable;
    }

    // Dependant on having resolved interfaces and super class
    boolean buildMethodTable(Parser parser) {
        try {
            // Pushed so recursive resolution can see this symbol is in progress; the finally pops
            // the last entry, which assumes nested calls push and pop in pairs.
            parser.currentClassesBeingResolved.add(this);
            ArrayList methodArrayList = new ArrayList();
            // Only parameterized bounds contribute methods; a raw class bound adds nothing to this
            // table.
            if (bound.isParameterizedClass()) {
                mergeIntoMethodTable(parser,
                                               methodArrayList,
                                               (ParameterizedClassSymbol)bound);
            }
            ClassSymbolList ibList = interfaceBounds;
            while (ibList != null) {
                if (ibList.classSymbol.isParameterizedClass()) {
                    mergeIntoMethodTable(parser,
                                         methodArrayList,
                                         (ParameterizedClassSymbol)ibList.classSymbol);
                }
                ibList = ibList.next;
            }
            methodTable = (MethodSymbol[])methodArrayList.toArray(new MethodSymbol[methodArrayList.size()]);
            // Always false here; the result carries no failure information.
            return false;
        }
        finally {
            int len = parser.currentClassesBeingResolved.size();
            parser.currentClassesBeingResolved.remove(len - 1);
        }
    }

    // Checks that the type of the type variable lies within the bounds
    // of this type parameter.
    void checkBounds(Parser parser,
                     TypeVariableSymbol tvs,
                     TypeParameterList tpl,
                     TypeVariableList   tvl)
    {
        // Once any resolution failure is recorded, bounds checking is skipped entirely.
        if (parser.resolutionFailures > 0)
            return;
        TypeSymbol refSymbol = tvs.refSymbol;
        int pos = tvs.pos;
        if (refSymbol.isErroneous())
            return; // no point doing any checks - refSymbol must resolve

        if (!refSymbol.isClass())
            return; // no bounds check for non-class types

        // A kind 2 variable over an interface is not checked against the bounds.
        if (tvs.typeVariableKind == 2 &&
            refSymbol.isInterface()) {
            return;
        }

        ClassSymbol refClassSymbol = (ClassSymbol)refSymbol;

        // convert to ParameterizedClassSymbol
        ParameterizedClassSymbol pcs2 = refClassSymbol.isParameterizedClass()
                            ? (ParameterizedClassSymbol)refClassSymbol : null;
        RawClassSymbol rcs2 = refClassSymbol.getClassSymbol();

        // If the bound or some interface bound is an UnresolvedClassSymbol then
        // we have failed to resolve an enclosing type parameter symbol
        // so we need to throw to pass this up the chain
        if (bound instanceof UnresolvedClassSymbol) {
            // Thrown rather than reported so the failure is counted by TypeParameterList.resolve
            // further up.
            throw new UnresolvedSuperClassException(bound);
        }
        TypeSymbol result = bound.applyTypeVariables(tpl, tvl);
        ParameterizedClassSymbol pcs1;
        RawClassSymbol rcs1;
        ClassSymbol boundClass = (ClassSymbol)result;
        // The bound is first instantiated with the actual variables, so for T extends
        // Comparable<T> with T = String the check is against Comparable<String>.
        if (refClassSymbol.equalTo(boundClass)) {
            // they match, so ok
        }
        else if (boundClass.isSuperclass(refClassSymbol)) {
            // the super bound class is a super class of us
        }
        else if (refClassSymbol.implementsInterface(boundClass)) {
            // ok also
        }
        else if (boundClass.isParameterizedClass() && pcs2 != null) {
            // compare the raw classes
            pcs1 = (ParameterizedClassSymbol)boundClass;
            rcs1 = pcs1.getClassSymbol(); // raw class of boundClass
            // Raw classes are related, so the remaining check is on the type arguments.
            if (rcs2.equalTo(rcs1) ||
                rcs1.isSuperclass(rcs2) ||
                rcs2.implementsInterface(rcs1)) {
                pcs1.checkBounds(parser, pos, pcs2);
            }
            else {
                parser.error(Message.errorTypeParameterOutOfBounds,
                    pos, false,
                    refSymbol.errorName());
            }
        }
        else {
            parser.error(Message.errorTypeParameterOutOfBounds,
                pos, false,
                refSymbol.errorName());
        }
        // check against each interface bound
        ClassSymbolList tsl = interfaceBounds;
        for (; tsl != null; tsl = tsl.next) {
            ClassSymbol ts = tsl.classSymbol;
            if (ts instanceof UnresolvedClassSymbol) {
                throw new UnresolvedSuperClassException(ts);
            }
            result = ts.applyTypeVariables(tpl, tvl);
            boundClass = (ClassSymbol)result;
            if (refClassSymbol.equalTo(boundClass)) {
                // they match, so ok
            }
            else if (refClassSymbol.implementsInterface(boundClass)) {
                // ok also
            }
            else if (boundClass.isParameterizedClass() && pcs2 != null) {
                // compare the raw classes
                pcs1 = (ParameterizedClassSymbol)boundClass;
                rcs1 = pcs1.getClassSymbol(); // raw class of boundClass
                if (rcs2.equalTo(rcs1) ||
                    rcs2.implementsInterface(rcs1)) {
                    pcs1.checkBounds(parser, pos, pcs2);
                }
                else {
                    parser.error(Message.errorTypeParameterOutOfBounds,
                        pos, false,
                        refSymbol.errorName());
                }
            }
            else {
                parser.error(Message.errorTypeParameterOutOfBounds,
                    pos, false,
                    refSymbol.errorName());
            }
        }
    }
}
