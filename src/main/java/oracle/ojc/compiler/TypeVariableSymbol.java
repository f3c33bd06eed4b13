/*
 * Represents one type argument of a parameterized type in one of four kinds: unbounded wildcard,
 * plain type, extends wildcard or super wildcard, with the referenced type held in refSymbol,
 * which a substituted unbounded wildcard leaves null. Most queries delegate to refSymbol, and
 * signatures fall back to java.lang.Object when it is null. equalTo decides whether a source
 * argument fits a target argument: it filters wildcard, raw and array cases first, then compares
 * the referenced classes in a direction chosen by the pair of kinds.
 * nestedTypeVariableListsNotEqual compares whole argument lists pair by pair. Substitution methods
 * build a new wrapper when refSymbol changes, while replaceUnresolvedTypeParameters and
 * resolveType overwrite refSymbol in place.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;

final class TypeVariableSymbol extends ClassSymbol {

	/**
	 * equalTo and applyTypeVariables pack two of these codes into one int, with one of them
	 * shifted left by 8, so each code must fit in 8 bits.
	 */
	static final byte TVK_ANY        = 0;
	static final byte TVK_VARIABLE   = 1;
	static final byte TVK_UPPERBOUND = 2;
	static final byte TVK_LOWERBOUND = 3;

	/**
	 * Holds one of the TVK_ constants. applyTypeVariables may change it on a symbol that
	 * substitution returned.
	 */
	byte typeVariableKind;
	/**
	 * This is the referenced type. The constructor takes a ReferenceTypeSymbol, and this field is
	 * null for an unbounded wildcard built during substitution.
	 */
	TypeSymbol refSymbol;

	TypeVariableSymbol(int pos, byte typeVariableKind, ReferenceTypeSymbol refSymbol) {
		super(pos, null, (byte)10, (short)0, null);
		this.typeVariableKind = typeVariableKind;
		this.refSymbol = refSymbol;
	}

	@Override String errorName() {
		// An erroneous referenced type gives an empty error name; otherwise the display form from
		// toString is used.
		if (refSymbol != null && refSymbol.isErroneous()) return "";
		return toString();
	}

	/**
	 * The erased signature is the referenced type's own, or java.lang.Object's when there is none.
	 */
	@Override char[] getSignature() {
		if (refSymbol != null) {
			return refSymbol.getSignature();
		} else {
			return RawClassSymbol.javaLangObjectSymbol.getSignature();
		}
	}

	/**
	 * A single array shared by every call that returns the unbounded form, so callers must not
	 * modify it.
	 */
	private static final char[] wildcardSignature = new char[] {'*'};

	@Override char[] getGenericSignature() {
		StringBuffer sb;
		// The unbounded kind gives '*' and a plain type gives the bare signature; extends and
		// super prefix it with '+' or '-'. For example, a referenced signature TT; under
		// TVK_UPPERBOUND yields +TT;.
		switch (typeVariableKind) {
		case TVK_ANY: return wildcardSignature;
		case TVK_VARIABLE:
			sb = new StringBuffer();
			sb.append(refSymbol.getGenericSignature());
			return sb.toString().toCharArray();
		case TVK_UPPERBOUND:
			sb = new StringBuffer("+");
			sb.append(refSymbol.getGenericSignature());
			return sb.toString().toCharArray();
		case TVK_LOWERBOUND:
			sb = new StringBuffer("-");
			sb.append(refSymbol.getGenericSignature());
			return sb.toString().toCharArray();
		}
		// Reached only for a kind outside the four constants; with assertions disabled the '*'
		// signature is returned.
		assert false;
		return wildcardSignature;
	}

	@Override boolean involvesGenerics() {
		return true;
	}

	@Override protected void toString(StringBuffer sb) {
		switch (typeVariableKind) {
			default:
				assert false;
				// falls through to the unbounded wildcard
			case TVK_ANY:
				sb.append('?');
				break;
			case TVK_VARIABLE:
				refSymbol.toString(sb);
				break;
			case TVK_UPPERBOUND:
				// Prints, for example, "? extends Number" when refSymbol prints as Number.
				sb.append("? extends ");
				refSymbol.toString(sb);
				break;
			case TVK_LOWERBOUND:
				sb.append("? super ");
				refSymbol.toString(sb);
				break;
		}
	}

	@Override boolean isTypeVariable() {
		return true;
	}

	@Override boolean isInterface() {
		// Requires a non-null refSymbol. An array is never an interface, and anything else is cast
		// to ClassSymbol.
		if (refSymbol.isArrayType()) return false;
		return ((ClassSymbol)refSymbol).isInterface();
	}

	/**
	 * Tests whether this source argument fits the target argument; this is not symmetric equality.
	 * For example, a '? extends Object' source against a plain String target reaches the first
	 * kind switch as 2<<8|1 and returns false there. A target that is not a type variable is
	 * compared with refSymbol.
	 */
	@Override boolean equalTo(TypeSymbol typeSymbol, TypeSymbol recursionCheck) {
		if (typeSymbol instanceof TypeVariableSymbol) {
			TypeVariableSymbol targetTvs = (TypeVariableSymbol)typeSymbol;
			TypeVariableSymbol sourceTvs = this;
			// An unbounded wildcard target accepts anything
			if (targetTvs.typeVariableKind == TVK_ANY) {
				return true;
			}
			// An unbounded source fits only a target whose bound is java.lang.Object. That target
			// is either a method type parameter bounded by Object, when that conversion is
			// enabled, or '? extends Object' over a class that is not a type parameter.
			if (sourceTvs.typeVariableKind == TVK_ANY) {
				if (ClassSymbol.doMethodTypeParameterConversion &&
					targetTvs.refSymbol.isMethodTypeParameter()) {
					TypeParameterSymbol tps = (TypeParameterSymbol)(targetTvs.refSymbol);
					return isJavaLangObject(tps.bound);
				} else if (targetTvs.typeVariableKind == TVK_UPPERBOUND &&
					targetTvs.refSymbol.isClass() && !targetTvs.refSymbol.isTypeParameter())
					return isJavaLangObject((ClassSymbol)targetTvs.refSymbol);
				else
					return false;
			}
			// if source and target are parameterized classes
			if (sourceTvs.refSymbol.isParameterizedClass() &&
				targetTvs.refSymbol.isParameterizedClass()) {
				ParameterizedClassSymbol sourcePc = (ParameterizedClassSymbol)(sourceTvs.refSymbol);
				ParameterizedClassSymbol targetPc = (ParameterizedClassSymbol)(targetTvs.refSymbol);

				// With the same generic class on both sides, a raw source against a parameterized
				// target is rejected. A parameterized source against a raw target is rejected
				// unless the target is an extends wildcard and the source is not a super wildcard.
				// Two plain arguments are rejected when their argument lists differ. Cases that
				// are not rejected fall through to the checks below.
				if (sourcePc.genericClassSymbol == targetPc.genericClassSymbol) {
					if (sourcePc.typeVariableList == null && targetPc.typeVariableList != null) {
						return false;	// raw
					}
					if (sourcePc.typeVariableList != null && targetPc.typeVariableList == null) {
						if (targetTvs.typeVariableKind != TVK_UPPERBOUND) {
							return false;
						} else if (sourceTvs.typeVariableKind == TVK_LOWERBOUND) {
							return false;
						}
					}
					else if (sourcePc.typeVariableList != null && targetPc.typeVariableList != null)
					{
						if (sourceTvs.typeVariableKind == TVK_VARIABLE &&
							targetTvs.typeVariableKind == TVK_VARIABLE &&
							nestedTypeVariableListsNotEqual(sourcePc.typeVariableList,targetPc.typeVariableList))
						{
						return false;
						}
					}
				}
			}
			// Array types
			if (sourceTvs.refSymbol.isArrayType()) {
				if (targetTvs.refSymbol.isArrayType()) {
					ArraySymbol sourceArraySymbol = (ArraySymbol) sourceTvs.refSymbol;
					ArraySymbol targetArraySymbol = (ArraySymbol) targetTvs.refSymbol;
					TypeSymbol sourceTypeSymbol = ArraySymbol.getArrayType(sourceArraySymbol.baseType, sourceArraySymbol.dimension-1);
					TypeSymbol targetTypeSymbol = ArraySymbol.getArrayType(targetArraySymbol.baseType, targetArraySymbol.dimension-1);
					if (sourceTypeSymbol.isReferenceType() && targetTypeSymbol.isReferenceType()) {
						TypeVariableSymbol baseSourceTvs = new TypeVariableSymbol(sourceTvs.pos, sourceTvs.typeVariableKind, (ReferenceTypeSymbol)sourceTypeSymbol);
						TypeVariableSymbol baseTargetTvs = new TypeVariableSymbol(targetTvs.pos, targetTvs.typeVariableKind, (ReferenceTypeSymbol)targetTypeSymbol);
						return baseSourceTvs.equalTo(baseTargetTvs);
					}
					// If base are primitives
					return sourceTypeSymbol.equalTo(targetTypeSymbol, recursionCheck);
				} else if (targetTvs.refSymbol.isTypeParameter()) {
					// An array source against a type parameter fits only if that parameter's bound
					// is java.lang.Object.
					return isJavaLangObject(((TypeParameterSymbol)targetTvs.refSymbol).bound);
				} else {
					return false;
				}
			} else if (!sourceTvs.refSymbol.isClass() || !targetTvs.refSymbol.isClass()) {
				return false;
			}
			ClassSymbol refClass, tvsRefClass; // Temporary
			// The key puts the source kind in the high byte and the target kind in the low byte.
			// For example, source TVK_UPPERBOUND (2) against target TVK_VARIABLE (1) gives 2<<8|1
			// = 513.
			switch ((sourceTvs.typeVariableKind<<8) | targetTvs.typeVariableKind) {
				// never ..
				case TVK_ANY<<8 | TVK_ANY:
				case TVK_ANY<<8 | TVK_VARIABLE:
				case TVK_ANY<<8 | TVK_UPPERBOUND:
				case TVK_ANY<<8 | TVK_LOWERBOUND:
				case TVK_VARIABLE<<8 | TVK_ANY:
                case TVK_UPPERBOUND<<8 | TVK_ANY:
				case TVK_LOWERBOUND<<8 | TVK_ANY:
					// Every pair with TVK_ANY returned earlier, so these cases are unreachable;
					// false is returned when assertions are off.
					assert false;
					return false;
				case TVK_UPPERBOUND<<8 | TVK_VARIABLE:
				case TVK_LOWERBOUND<<8 | TVK_VARIABLE:
					// A wildcard source against a plain target fails when both sides are the same
					// type parameter. If either side is a type parameter, checking goes on only
					// when method type parameter conversion is enabled or only the source is a
					// parameter. Every other case fails.
					if (sourceTvs.refSymbol.isTypeParameter() &&
						targetTvs.refSymbol.isTypeParameter() &&
						sourceTvs.refSymbol == targetTvs.refSymbol) {
						return false;
					} else if (targetTvs.refSymbol.isTypeParameter() ||
							   sourceTvs.refSymbol.isTypeParameter())
					{
						if (ClassSymbol.doMethodTypeParameterConversion ||
						   (!targetTvs.refSymbol.isTypeParameter()))
							break;
					}
					return false;
			}

			// Identical referenced types fit for any kind pair that gets this far.
			if (sourceTvs.refSymbol.equalTo(targetTvs.refSymbol, recursionCheck)) {
				return true;
			}
			// The referenced types differ here. A plain type against a plain type fails, and so
			// does any mix of extends and super. The two remaining groups test class hierarchy
			// with the source and target classes in opposite roles.
			switch ((sourceTvs.typeVariableKind<<8) | targetTvs.typeVariableKind) {
				case TVK_VARIABLE<<8 | TVK_VARIABLE:
				case TVK_UPPERBOUND<<8 | TVK_LOWERBOUND:
				case TVK_LOWERBOUND<<8 | TVK_UPPERBOUND:
				{
                    return false;
				}
				case TVK_VARIABLE<<8 | TVK_UPPERBOUND:
				case TVK_UPPERBOUND<<8 | TVK_UPPERBOUND:
				case TVK_LOWERBOUND<<8 | TVK_VARIABLE:
				{
					// refSymbol is the source's, because sourceTvs is this.
					refClass = (ClassSymbol)refSymbol;
					tvsRefClass = (ClassSymbol)(targetTvs.refSymbol);
					return tvsRefClass.isSuperclass(refClass, recursionCheck) || refClass.implementsInterface(tvsRefClass, recursionCheck);
				}
				case TVK_VARIABLE<<8 | TVK_LOWERBOUND:
				case TVK_UPPERBOUND<<8 | TVK_VARIABLE:
				case TVK_LOWERBOUND<<8 | TVK_LOWERBOUND:
				{
					refClass = (ClassSymbol)refSymbol;
					tvsRefClass = (ClassSymbol)(targetTvs.refSymbol);
					return refClass.isSuperclass(tvsRefClass, recursionCheck) || tvsRefClass.implementsInterface(refClass, recursionCheck);
				}
			}
		} else {
			// A target that is not a type variable is compared directly with the referenced type;
			// a null refSymbol makes the result false.
			if (refSymbol != null) return refSymbol.equalTo(typeSymbol, recursionCheck);
		}
		return false;
	}

	/**
	 * Returns true when two argument lists differ. Kinds must match pair by pair, except that a '?
	 * extends Object' source matches a '?' target. Type parameters must be the same object, or
	 * both method or both class parameters with equal bounds. Parameterized classes need the same
	 * class and, recursively, equal arguments. Lists of different length differ.
	 */
	private boolean nestedTypeVariableListsNotEqual(TypeVariableList source, TypeVariableList target)
	{
		TypeVariableList sourceTvl = source;
		TypeVariableList targetTvl = target;
		while (sourceTvl != null  && targetTvl != null)
		{
			TypeVariableSymbol sourceTvs = sourceTvl.typeVariable;
			TypeVariableSymbol targetTvs = targetTvl.typeVariable;
			// A '? extends Object' source against a '?' target counts as equal for this pair.
			if (targetTvs.typeVariableKind == TVK_ANY &&
				sourceTvs.typeVariableKind == TVK_UPPERBOUND && // only the upper bound will work.
				sourceTvs.refSymbol != null &&
				sourceTvs.refSymbol.isClass() &&
				isJavaLangObject((ClassSymbol) sourceTvs.refSymbol) )
			{
				// equal pair; go on with the next arguments
			}
			else if (sourceTvs.typeVariableKind != targetTvs.typeVariableKind)
			{
				return true;
			}
			else if (sourceTvs.refSymbol != targetTvs.refSymbol)
			{
				if (sourceTvs.refSymbol.isTypeParameter() &&
					targetTvs.refSymbol.isTypeParameter())
				{
					TypeParameterSymbol sourceTps = (TypeParameterSymbol) sourceTvs.refSymbol;
					TypeParameterSymbol targetTps = (TypeParameterSymbol) targetTvs.refSymbol;
					if ((sourceTps.isMethodTypeParameter() &&
						 targetTps.isMethodTypeParameter()) ||
						(!sourceTps.isMethodTypeParameter() &&
						 !targetTps.isMethodTypeParameter()))
					{
						if (!sourceTps.bound.equalTo(targetTps.bound)) return true;
					}
					else
						return true;
				}
				else if (sourceTvs.refSymbol.isParameterizedClass() &&
					     targetTvs.refSymbol.isParameterizedClass())
				{
					ParameterizedClassSymbol sourcePcs = (ParameterizedClassSymbol) sourceTvs.refSymbol;
					ParameterizedClassSymbol targetPcs = (ParameterizedClassSymbol) targetTvs.refSymbol;
					if (sourcePcs.getClassSymbol() != targetPcs.getClassSymbol())
					{
						return true;
					}
					if (nestedTypeVariableListsNotEqual(sourcePcs.typeVariableList, targetPcs.typeVariableList))
						return true;
				}
				else
					return true;
			}
			sourceTvl = sourceTvl.next;
			targetTvl = targetTvl.next;
		}

		// Lists of unequal length leave exactly one cursor non-null. Equal lengths compare null
		// with null.
		if (sourceTvl != targetTvl) // one of them is null
		{
				return true;
		} else {
			return false;
		}
	}

	/**
	 * Substitutes into refSymbol with topLevel false and builds a new wrapper only when the result
	 * changed. When the substitution itself yields a type variable, the two kinds are merged.
	 */
	@Override TypeSymbol applyTypeVariables(TypeParameterList tpl, TypeVariableList tvl, boolean topLevel) {
		if (refSymbol != null) {
			TypeSymbol newRefSymbol = refSymbol.applyTypeVariables(tpl, tvl, false);
			if (newRefSymbol != refSymbol) {
				if (newRefSymbol == null) {
					// A null result, or a result that is a wildcard with no referenced type,
					// collapses to an unbounded '?'.
					return new TypeVariableSymbol(pos, TVK_ANY, null);
				} else if (newRefSymbol.isTypeVariable()) {
					TypeVariableSymbol tvs = (TypeVariableSymbol)newRefSymbol;
					if (tvs.refSymbol == null) {
						return new TypeVariableSymbol(pos, TVK_ANY, null);
					} else {
						// This key puts this kind in the low byte and the substituted kind in the
						// high byte, the reverse of equalTo. For example, '? extends T' with T
						// replaced by '? super X' gives 2 | 3<<8 = 770, and the result is wrapped
						// again as an extends wildcard.
						switch (typeVariableKind | (tvs.typeVariableKind<<8)) {
							case TVK_VARIABLE | TVK_VARIABLE<<8:
							case TVK_VARIABLE | TVK_UPPERBOUND<<8:
							case TVK_VARIABLE | TVK_LOWERBOUND<<8:
								break;
							case TVK_UPPERBOUND | TVK_VARIABLE<<8:
							{	tvs.typeVariableKind = TVK_UPPERBOUND;
								break;
							}
							case TVK_LOWERBOUND | TVK_VARIABLE<<8:
							{	tvs.typeVariableKind = TVK_LOWERBOUND;
								break;
							}
							case TVK_UPPERBOUND | TVK_UPPERBOUND<<8:
							case TVK_UPPERBOUND | TVK_LOWERBOUND<<8:
								tvs = new TypeVariableSymbol(pos, TVK_UPPERBOUND, tvs);
								break;
							case TVK_LOWERBOUND | TVK_UPPERBOUND<<8:
							case TVK_LOWERBOUND | TVK_LOWERBOUND<<8:
								tvs = new TypeVariableSymbol(pos, TVK_LOWERBOUND, tvs);
	                            break;
							default:
								// The remaining pairs wrap tvs in this symbol's kind. One such
								// pair is a substituted TVK_ANY that still carries a referenced
								// type.
								tvs = new TypeVariableSymbol(pos, typeVariableKind, tvs);
								break;
						}
					}
					return tvs;
				} else {
					// A result that is not a type variable keeps this kind around the new
					// reference type.
					return new TypeVariableSymbol(pos, typeVariableKind, (ReferenceTypeSymbol)newRefSymbol);
				}

			}
		}
		// When refSymbol is null or unchanged, this same object is returned.
		return this;
	}

	/**
	 * Unlike applyTypeVariables, this method does no kind merging: any changed result is wrapped
	 * again with this kind and must be a ReferenceTypeSymbol.
	 */
	@Override TypeSymbol replaceTypeParameters(TypeParameterList tpl) {
		if (refSymbol != null) {
			TypeSymbol newRefSymbol = refSymbol.replaceTypeParameters(tpl);
			if (newRefSymbol != refSymbol) {
				return new TypeVariableSymbol(pos, typeVariableKind, (ReferenceTypeSymbol)newRefSymbol);
			}
		}
		return this;
	}

	@Override TypeSymbol replaceUnresolvedTypeParameters(TypeParameterList tpl) {
		if (refSymbol != null) {
			// Updates refSymbol in place and returns this same object.
			refSymbol = refSymbol.replaceUnresolvedTypeParameters(tpl);
		}
		return this;
	}

	@Override void changeScope(Scope scope) {
		if (refSymbol != null) refSymbol.changeScope(scope);
	}

	/**
	 * The type-parameter queries from here on delegate to refSymbol; a wildcard without one
	 * reports false or adds nothing.
	 */
	@Override boolean involvesTypeParameter() {
		if (refSymbol != null) {
			return refSymbol.involvesTypeParameter();
		} else {
			return false;
		}
	}

	@Override boolean containsTypeParameterDefinedBy(Symbol definedBySymbol) {
		if (refSymbol != null) {
			return refSymbol.containsTypeParameterDefinedBy(definedBySymbol);
		} else {
			return false;
		}
	}

	@Override void getTypeParameterSymbol(ArrayList al) {
		if (refSymbol != null) refSymbol.getTypeParameterSymbol(al);
	}

	@Override boolean containsTypeParameter(TypeParameterSymbol tps) {
		if (refSymbol != null) {
			return refSymbol.containsTypeParameter(tps);
		} else {
			return false;
		}
	}

	@Override RawClassSymbol getClassSymbol() {
		// The hierarchy queries from here on require a non-null refSymbol. An array reference
		// yields null or false, and anything else is treated as a ClassSymbol.
		if (refSymbol.isArrayType()) return null;
		return ((ClassSymbol)refSymbol).getClassSymbol();
	}

	@Override ClassSymbol getSuperClassSymbol() {
		if (refSymbol.isArrayType()) return null;
		return ((ClassSymbol)refSymbol).getSuperClassSymbol();
	}

	@Override ClassSymbol getInterface(RawClassSymbol interfaceSymbol) {
		if (refSymbol.isArrayType()) return null;
		return ((ClassSymbol)refSymbol).getInterface(interfaceSymbol);
	}

	@Override ImplementationList getImplementationList() {
		if (refSymbol.isArrayType()) return null;
		return ((ClassSymbol)refSymbol).getImplementationList();
	}

	@Override boolean isSuperclass(ClassSymbol ofClass) {
		return isSuperclass(ofClass, null);
	}

	@Override boolean isSuperclass(ClassSymbol ofClass, TypeSymbol recursionCheck) {
		if (refSymbol.isArrayType()) return false;
		return ((ClassSymbol)refSymbol).isSuperclass(ofClass, recursionCheck);
	}

	@Override boolean implementsInterface(ClassSymbol interfaceClass) {
		return implementsInterface(interfaceClass,null);
	}

	@Override boolean implementsInterface(ClassSymbol interfaceClass, TypeSymbol recursionCheck) {
		if (refSymbol.isArrayType()) return false;
		return ((ClassSymbol)refSymbol).implementsInterface(interfaceClass, recursionCheck);
	}

	/**
	 * For an array only the element base type is checked, and only when it is a class; primitive
	 * elements return early. The class then goes through the constant pool check, and its own
	 * nested references are checked too.
	 */
	@Override void checkForOutOfPackageInnerClasses(ConstantPool constantPool, RawClassSymbol outerClass) {
		if (refSymbol != null) {
			ClassSymbol classSymbol;
			if (refSymbol.isArrayType()) {
				ArraySymbol arraySymbol = (ArraySymbol)refSymbol;
				if (arraySymbol.baseType.isClass()) {
					classSymbol = (ClassSymbol)arraySymbol.baseType;
				} else {
					return;
				}
			} else {
				classSymbol = (ClassSymbol)refSymbol;
			}
			constantPool.checkForOutOfPackageInnerClass(outerClass, classSymbol.getClassSymbol());
			classSymbol.checkForOutOfPackageInnerClasses(constantPool, outerClass);
		}
	}

	@Override TypeSymbol resolveType(Parser parser, int pos, boolean mustBePublic, boolean checkActualTypeParameters, boolean lazy) {
		if (refSymbol != null) {
			// Resolves with this symbol's own pos instead of the pos argument, and passes lazy as
			// false.
			refSymbol = refSymbol.resolveType(parser, this.pos, mustBePublic, checkActualTypeParameters, false, true);
			// An erroneous result is replaced by the parser's java.lang.Object symbol, so
			// refSymbol stays a class symbol.
			if (refSymbol.isErroneous()) refSymbol = parser.javaLangObjectPcs;
		}
		return this;
	}

    /**
     * Compares the error names of the raw classes, so any class whose error name equals
     * java.lang.Object's counts as Object.
     */
    private boolean isJavaLangObject(ClassSymbol classSymbol) {
		return classSymbol.getClassSymbol().errorName().equals(RawClassSymbol.javaLangObjectSymbol.errorName());
	}
}
