/*
 * Walks a singly linked chain of type parameter declarations and resolves each class bound and
 * interface bound in place. While doing so it reports a type parameter followed by further bounds,
 * a non-interface in an interface position, and repeated bounds. Only when every bound in the
 * chain resolved does a second pass check the type arguments written on parameterized bounds. The
 * parser's type-bounds checking is suspended for the first pass and restored before the second.
 * The same chain is also rendered as a signature, either with names and generic bounds or as
 * bounds alone, optionally erased.
 */
package oracle.ojc.compiler;

// Holds an enclosing list of type parameters to resolve
final class TypeParameterList
{
    /**
     * Next declaration in the same list, or null at the end; resolve and both signature methods
     * walk from this node to the end.
     */
    TypeParameterList next;
    TypeParameterSymbol typeParameter;

    TypeParameterList(TypeParameterSymbol typeParameter) {
        this.typeParameter = typeParameter;
    }

    // @return the number of type parameter bounds that were not fully resolved
    int resolve(Parser parser)
    {
        // Counted across the whole chain rather than per parameter, so one unresolved bound on the
        // first parameter also skips the duplicate checks of every later parameter and the whole
        // second pass, and resolve then returns at least 1.
        int resolutionFailures = 0;
        boolean saveParserSuspendTypeBoundsChecking =
            parser.suspendTypeBoundsChecking;
        // The saved value is restored in the outer finally, so an exception other than
        // UnresolvedSuperClassException cannot leave checking suspended.
        parser.suspendTypeBoundsChecking = true;
        TypeSymbol tsym; // reuseable temporary
        TypeParameterList tpl;
        try {
            for (tpl = this; tpl != null; tpl = tpl.next) {
                // Each bound gets its own try, so an unresolved bound is counted and the loop
                // still goes on to the interface bounds and later parameters.
                try {
                    // Bound could be an UnresolvedClassSymbol
                    parser.currentResolveTypePos =
                        tpl.typeParameter.boundPos;
                    // The symbol returned here replaces the stored bound at the end of this block,
                    // which is how an unresolved bound becomes a resolved one.
                    tsym = tpl.typeParameter.bound.resolveType(parser,
                                                        tpl.typeParameter.boundPos,
                                                        false,  // mustBePublic
                                                        true, // checkActualTypeParameters
                                                        false); // lazy
                    // Set bound to 'Object' to avoid NullPointerException's
                    if (tsym.isErroneous())
                        tsym = parser.javaLangObjectPcs;
                    else
                        parser.currentClassSymbol.addNameReference(parser,
                                                                   tsym,
                                                                   tpl.typeParameter.boundPos);

                    // A type parameter used as bound may not be followed
                    // by further interface bounds.
                    if (tpl.typeParameter.interfaceBounds != null &&
                        tsym.isTypeParameter()) {
                            parser.error(Message.errorNoBoundsAfterTypeParameter,
                                 tpl.typeParameter.interfaceBounds.getPos(),
                                 false);
                    }

                    // Fix-up the bound pointer that got changed from
                    // UnresolvedClassSymbol to ClassSymbol.
                    ClassSymbol classSymbol = (ClassSymbol)tsym;
                    tpl.typeParameter.bound = classSymbol;
                }
                catch (UnresolvedSuperClassException ue) {
                    // The bound keeps its unresolved symbol; the nonzero count is what stops later
                    // code from treating it as a class.
                    resolutionFailures++;
                }
                finally {
                    // Reset even when resolution throws, so no later error is reported at a stale
                    // bound position.
                    parser.currentResolveTypePos = 0;
                }

                ClassSymbolList tsl;
                // Interface bounds are resolved the same way and written back into their own list
                // nodes; an erroneous one is replaced by Object before the interface test.
                for (tsl = tpl.typeParameter.interfaceBounds; tsl != null; tsl = tsl.next) {
                    try {
                        parser.currentResolveTypePos = tsl.getPos();
                        tsym = tsl.classSymbol.resolveType(parser, tsl.getPos(),
                                false,  // mustBePublic
                                true, // checkActualTypeParameters
                                false); // lazy

                        // Avoid NullPointerExceptions after erroneous parse
                        if (tsym.isErroneous())
                            tsym = parser.javaLangObjectPcs;
                        else
                            parser.currentClassSymbol.addNameReference(parser,
                                                                       tsym,
                                                                       tsl.getPos());
                        tsl.classSymbol = (ClassSymbol)tsym;

                        // Check that bounds are interfaces.
                        if (!tsym.isInterface()) {
                            parser.error(Message.errorNotInterface,
                                         tsl.getPos(), tsym.isErroneous(),
                                         tsym.errorName());
                        }
                    }
                    catch (UnresolvedSuperClassException ue) {
                        resolutionFailures++;
                    }
                    finally {
                        parser.currentResolveTypePos = 0;
                    }
                } // for

                // Check for duplicate bound classes or interfaces.
                if (resolutionFailures == 0) {
                    RawClassSymbol rcs1, rcs2;
                    ClassSymbolList tsl1, tsl2;

                    RawClassSymbol classBound = tpl.typeParameter.bound.getClassSymbol();
                    tsl1 = tpl.typeParameter.interfaceBounds;
                    while (tsl1 != null) {
                        rcs1 = tsl1.classSymbol.getClassSymbol();
                        // Check class bound against each interface bound
                        if (rcs1.equalTo(classBound)) {
                            parser.error(Message.errorRepeatedInheritance,
                                         tsl1.getPos(), rcs1.isErroneous(),
                                         rcs1.errorName());
                        }
                        tsl2 = tsl1.next;
                        while (tsl2 != null) {
                            rcs2 = tsl2.classSymbol.getClassSymbol();
                            if (rcs1.equalTo(rcs2)) {
                                parser.error(Message.errorRepeatedInheritance,
                                             tsl2.getPos(), rcs2.isErroneous(),
                                             rcs2.errorName());
                            }
                            tsl2 = tsl2.next;
                        }
                        tsl1 = tsl1.next;
                    }
                }
            } // for
        }
        finally {
            // Restored before the second pass, so argument checks there run under the caller's own
            // setting.
            parser.suspendTypeBoundsChecking = saveParserSuspendTypeBoundsChecking;
        }

        // If all the bounds are valid, then check the actual type
        // parameters of the bounds.
        if (resolutionFailures == 0) {
            // Runs only after every bound in the chain is resolved, because an argument check may
            // involve other parameters of the same chain.
            for (tpl = this; tpl != null; tpl = tpl.next) {
                // One try covers a whole parameter: a failure on the class bound skips that
                // parameter's interface bounds but not later parameters.
                try {
                    tsym = tpl.typeParameter.bound;
                    if (tsym.isParameterizedClass()) {
                        ((ParameterizedClassSymbol)tsym).checkActualTypeParameters(
                            parser,
                            tpl.typeParameter.boundPos);
                    }
                    ClassSymbolList tsl;
                    for (tsl = tpl.typeParameter.interfaceBounds; tsl != null; tsl = tsl.next) {
                        tsym = tsl.classSymbol;
                        if (tsym.isParameterizedClass()) {
                            ((ParameterizedClassSymbol)tsym).checkActualTypeParameters(
                                parser,
                                tsl.getPos());
                        }
                    }
                }
                catch (UnresolvedSuperClassException ue) {
                    resolutionFailures++;
                }
            }
        }

        // Zero means every bound resolved and all duplicate and argument checks ran.
        return resolutionFailures;
    }

    /**
     * Full form: each parameter as name, colon and bound, then a colon before each interface
     * bound, all between angle brackets, e.g. '<T:' + B's signature + ':' + I's signature + '>'
     * for T extends B & I.
     */
    void getSignature(StringBuffer sb)
    {
        getSignature(sb, true, false);
    }

    /**
     * The same walk without names, so only the bounds appear; eraseTypes chooses erased signatures
     * over generic ones.
     */
    void getBoundsSignature(StringBuffer sb, boolean eraseTypes)
    {
        getSignature(sb, false, eraseTypes);
    }

    private void getSignature(StringBuffer sb, boolean includeNames, boolean eraseTypes)
    {
        sb.append('<');
        TypeParameterList tpl = this;
        // do-while: the receiver itself is the first parameter, so at least one parameter is
        // always written.
        do {
        	if (includeNames) {
        		sb.append(tpl.typeParameter.identifier.name);
        		sb.append(':');
        	}
        	if (!tpl.typeParameter.emptyBound) {
	        	if (eraseTypes) {
		        	sb.append(tpl.typeParameter.bound.eraseType().getSignature());
	        	}
	        	else {
	            	sb.append(tpl.typeParameter.bound.getGenericSignature());
	        	}
        	}
            ClassSymbolList tsl;
            for (tsl = tpl.typeParameter.interfaceBounds; tsl != null; tsl = tsl.next) {
                sb.append(':');
	        	if (eraseTypes) {
	                sb.append(tsl.classSymbol.eraseType().getSignature());
	        	}
	        	else {
	                sb.append(tsl.classSymbol.getGenericSignature());
	        	}
            }
            tpl = tpl.next;
        }
        while (tpl != null);
        sb.append('>');
    }
}
