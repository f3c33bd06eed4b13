/*
 * Represents a method or constructor call in the expression tree. resolveAndCheck picks the target
 * method, infers its type arguments, checks access, static context, checked exceptions and early
 * uses of this, and sets the expression's type. generateByteCode then emits the receiver, the
 * arguments (packing variable arity arguments into a new array), hidden inner-class constructor
 * arguments and the invoke instruction. Overload resolution runs in up to three phases, each using
 * findMatchingMethods, inferTypeParameters and compareArguments, with compareMethods breaking
 * ties. resolveAndCheck must run first, because it replaces the unresolved method with a
 * MethodSymbol, fills thisArgument and sets the IEF_VARARG flag that code generation reads.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class InvokeExpression extends MemberExpression {

	// Invocation Modes
	public static final byte IM_INTERFACE = 0;
	/**
	 * Invocation modes are chosen in generateByteCode from the receiver and the method, and each
	 * one maps to a single invoke opcode in its final switch.
	 */
	public static final byte IM_SUPER = 1;
	public static final byte IM_CONSTRUCTOR = 2;
	public static final byte IM_VIRTUAL = 3;
	public static final byte IM_STATIC = 4;

	// Invoke Expression Flags
	public static final byte IEF_NONE = 0;
	/**
	 * The two constructor-call values are separate bits, tested together with a mask, and
	 * IEF_CONSTR_CALL is their OR. IEF_VARARG is set by resolveAndCheck when actuals were matched
	 * against a variable arity slot, and read by generateByteCode to build the array.
	 */
	public static final byte IEF_THIS_CONSTR_CALL = 1;
	public static final byte IEF_SUPER_CONSTR_CALL = 2;
	public static final byte IEF_CONSTR_CALL = 3;
	public static final byte IEF_VARARG = 4;

	/**
	 * One candidate that passed findMatchingMethods, linked through next into a list that is built
	 * by prepending. conversions counts the argument positions where compareArguments reported
	 * that a conversion was needed, and resolveAndCheck prefers the lowest count. usedErasedMethod
	 * marks that the generic signature was bypassed, which later erases the result type.
	 */
	private static class MethodMatchRecord {

		MethodMatchRecord next;
		ParameterizedClassSymbol definingClass;
		MethodSymbol method;
		TypeVariableList typeArguments;
		int conversions;
		boolean usedErasedMethod;

		MethodMatchRecord(ParameterizedClassSymbol definingClass, MethodSymbol method, TypeVariableList typeArguments, int conversions, boolean usedErasedMethod) {
			this.definingClass = definingClass;
			this.method = method;
			this.typeArguments = typeArguments;
			this.conversions = conversions;
			this.usedErasedMethod = usedErasedMethod;
		}

	};

	/**
	 * A relation between one formal parameter type and the type of its actual argument, collected
	 * by inferTypeParameters into a singly linked list. Each subclass names a direction and
	 * reduces the pair to EqualityConstraint nodes about the type parameters that methodSymbol
	 * declares. The reduction rewrites formalArgType and actualArgType while it strips array
	 * dimensions, so an instance is meant to be reduced once.
	 */
	private abstract static class InitialConstraint {

		InitialConstraint next;
		MethodSymbol methodSymbol;
		TypeSymbol formalArgType, actualArgType;

		InitialConstraint(MethodSymbol methodSymbol, TypeSymbol formalArgType, TypeSymbol actualArgType) {
			this.methodSymbol = methodSymbol;
			this.formalArgType = formalArgType;
			this.actualArgType = actualArgType;
		}

		/**
		 * Returns a chain linked through next, or null when the pair says nothing about the
		 * method's own type parameters.
		 */
		abstract EqualityConstraint getImpliedEqualityConstraint(Parser parser);
	}

	/**
	 * The actual type converts into the formal type, so a method type parameter found in the
	 * formal gets the actual as a lower bound.
	 */
	private static class InitialConstraintActualConvertsIntoFormal extends InitialConstraint {

		InitialConstraintActualConvertsIntoFormal(MethodSymbol methodSymbol, TypeSymbol formalArgType, TypeSymbol actualArgType) {
			super(methodSymbol, formalArgType, actualArgType);
		}

		/**
		 * Each pass of the loop strips one array dimension from both sides. For example, formal
		 * T[][] against String[][] strips twice, and on the third pass T is compared with String.
		 */
		EqualityConstraint getImpliedEqualityConstraint(Parser parser) {
			while (true) {
				// A boxable primitive actual is replaced by its boxed type, so that a primitive
				// argument can still bind a reference type parameter.
				if (BoxingExpression.isBoxableType(actualArgType)) {
					actualArgType = BoxingExpression.getBoxedType(parser, actualArgType);
				}
				if (formalArgType.isTypeParameter()) {
					TypeParameterSymbol typeParameter = (TypeParameterSymbol) formalArgType;
					// Only parameters declared by the method being called are solved here. Class
					// type parameters fall through to the array and parameterized-class cases.
					if (typeParameter.definingSymbol == methodSymbol) {
						// An array actual against a parameter whose bound's class is Object gives
						// EqualityConstraintFormalIsT, which later answers with that array type
						// directly.
						if (actualArgType.isArrayType() && (typeParameter.bound.getClassSymbol() == parser.javaLangObjectSymbol)) {
							return new EqualityConstraintFormalIsT(typeParameter, actualArgType);
						}
						// When the actual is the same type parameter, the relation is exact rather
						// than a lower bound.
						if (actualArgType.isTypeParameter()) {
							TypeParameterSymbol actualTps = (TypeParameterSymbol) actualArgType;
							if (actualTps.equalTo(typeParameter)) {
								return new EqualityConstraintExacttype(typeParameter, actualArgType);
							}
						}
						// In every other case the actual becomes a lower bound.
						// EqualityConstraintSupertype later feeds it, with its supertypes, into a
						// least-upper-bound computation.
						return new EqualityConstraintSupertype(typeParameter, actualArgType);
					}
				}
				if (formalArgType.isArrayType()) {
					if (actualArgType.isArrayType()) {
						ArraySymbol formalArraySymbol = (ArraySymbol) formalArgType;
						formalArgType = ArraySymbol.getArrayType(formalArraySymbol.baseType, formalArraySymbol.dimension - 1);
						ArraySymbol actualArraySymbol = (ArraySymbol) actualArgType;
						actualArgType = ArraySymbol.getArrayType(actualArraySymbol.baseType, actualArraySymbol.dimension - 1);
						continue;
					}
					else if (actualArgType.isTypeVariable()) {
						// A type variable whose kind field is 2 and whose referenced type is an
						// array is unwrapped like an array actual, using that referenced array in
						// its place.
						TypeVariableSymbol typeVariable = (TypeVariableSymbol) actualArgType;
						if (typeVariable.kind == 2) {
							if (typeVariable.refSymbol.isArrayType()) {
								ArraySymbol formalArraySymbol = (ArraySymbol) formalArgType;
								formalArgType = ArraySymbol.getArrayType(formalArraySymbol.baseType, formalArraySymbol.dimension - 1);
								ArraySymbol actualArraySymbol = (ArraySymbol) typeVariable.refSymbol;
								actualArgType = ArraySymbol.getArrayType(actualArraySymbol.baseType, actualArraySymbol.dimension - 1);
								continue;
							}
						}
					}
				}
				break;
			}
			// A parameterized formal against a class actual that is not a type parameter is
			// matched by type argument. apcs comes from getParameterizedSuperType for the formal's
			// generic class, and its argument list is walked in step with the formal's.
			if (formalArgType.isParameterizedClass() && actualArgType.isClass()) {
				if (!actualArgType.isTypeParameter()) {
					ParameterizedClassSymbol fpcs = (ParameterizedClassSymbol) formalArgType;
					ParameterizedClassSymbol apcs = getParameterizedSuperType((ClassSymbol) actualArgType, fpcs.genericClassSymbol);
					TypeVariableList ftvl = fpcs.typeVariableList;
					TypeVariableList atvl = apcs.typeVariableList;
					EqualityConstraint ec, ecList = null;
					// The two lists advance together and the walk stops at the shorter one.
					// Positions whose formal argument mentions no type parameter of the method are
					// skipped.
					while (ftvl != null && atvl != null) {
						if (ftvl.typeVariable.containsTypeParameterDefinedBy(methodSymbol)) {
							TypeVariableSymbol ftv = ftvl.typeVariable;
							TypeVariableSymbol atv = atvl.typeVariable;
							ftvl = ftvl.next;
							atvl = atvl.next;
							// The wildcard kinds choose the nested relation. Formal kind 1 needs
							// actual kind 1 and nests an equality. Formal kind 2 takes actual
							// kinds 1 or 2 and keeps this direction. Formal kind 3 takes actual
							// kinds 1 or 3 and reverses the direction. Any other pair adds
							// nothing.
							switch (ftv.typeVariableKind) {
								case 1:
									if (atv.typeVariableKind == 1) {
										ec = new InitialConstraintActualEqualsFormal(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
										if (ec != null) {
											// Nested results are pushed on the front of ecList, so
											// the list comes out in reverse position order.
											ec.next = ecList;
											ecList = ec;
										}
									}
									break;
								case 2:
									if (atv.typeVariableKind == 1 || atv.typeVariableKind == 2) {
										ec = new InitialConstraintActualConvertsIntoFormal(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
										if (ec != null) {
											ec.next = ecList;
											ecList = ec;
										}
									}
									break;
								case 3:
									if (atv.typeVariableKind == 1 || atv.typeVariableKind == 3) {
										ec = new InitialConstraintFormalConvertsIntoActual(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
										if (ec != null) {
											ec.next = ecList;
											ecList = ec;
										}
									}
									break;
							}
						}
						else {
							ftvl = ftvl.next;
							atvl = atvl.next;
						}
					}
					return ecList;
				}
			}
			// Any other shape gives no constraint, for example an actual that is itself a type
			// parameter.
			return null;
		}
	}

	/**
	 * The formal type converts into the actual type, which is the reverse direction. A method type
	 * parameter at the top level gets the actual as an upper bound through
	 * EqualityConstraintSubtype. inferTypeParameters uses this relation when only the reverse
	 * comparison succeeds, for the result type against the assignment context, and for declared
	 * bounds.
	 */
	private static class InitialConstraintFormalConvertsIntoActual extends InitialConstraint {

		InitialConstraintFormalConvertsIntoActual(MethodSymbol methodSymbol, TypeSymbol formalArgType, TypeSymbol actualArgType) {
			super(methodSymbol, formalArgType, actualArgType);
		}

		EqualityConstraint getImpliedEqualityConstraint(Parser parser) {
			// Unlike the convert-into-formal case there is no boxing step, but arrays are stripped
			// the same way.
			while (true) {
				if (formalArgType.isTypeParameter()) {
					TypeParameterSymbol typeParameter = (TypeParameterSymbol) formalArgType;
					if (typeParameter.definingSymbol == methodSymbol) {
						return new EqualityConstraintSubtype(typeParameter, actualArgType);
					}
				}
				if (formalArgType.isArrayType()) {
					if (actualArgType.isArrayType()) {
						ArraySymbol formalArraySymbol = (ArraySymbol) formalArgType;
						formalArgType = ArraySymbol.getArrayType(formalArraySymbol.baseType, formalArraySymbol.dimension - 1);
						ArraySymbol actualArraySymbol = (ArraySymbol) actualArgType;
						actualArgType = ArraySymbol.getArrayType(actualArraySymbol.baseType, actualArraySymbol.dimension - 1);
						continue;
					}
					else if (actualArgType.isTypeVariable()) {
						TypeVariableSymbol typeVariable = (TypeVariableSymbol) actualArgType;
						if (typeVariable.kind == 2) {
							if (typeVariable.refSymbol.isArrayType()) {
								ArraySymbol formalArraySymbol = (ArraySymbol) formalArgType;
								formalArgType = ArraySymbol.getArrayType(formalArraySymbol.baseType, formalArraySymbol.dimension - 1);
								ArraySymbol actualArraySymbol = (ArraySymbol) typeVariable.refSymbol;
								actualArgType = ArraySymbol.getArrayType(actualArraySymbol.baseType, actualArraySymbol.dimension - 1);
								continue;
							}
						}
					}
				}
				break;
			}
			// Here the formal is lifted to the actual's generic class, because the formal side is
			// the one that must be the subtype. When getParameterizedSuperType finds no such form,
			// fpcs is null and the result is null.
			if (formalArgType.isParameterizedClass() && actualArgType.isParameterizedClass()) {
				ParameterizedClassSymbol apcs = (ParameterizedClassSymbol) actualArgType;
				ParameterizedClassSymbol fpcs = getParameterizedSuperType((ClassSymbol) formalArgType, apcs.genericClassSymbol);
				if (fpcs != null) {
					TypeVariableList ftvl = fpcs.typeVariableList;
					TypeVariableList atvl = apcs.typeVariableList;
					EqualityConstraint ec, ecList = null;
					while (ftvl != null && atvl != null) {
						if (ftvl.typeVariable.containsTypeParameterDefinedBy(methodSymbol)) {
							TypeVariableSymbol ftv = ftvl.typeVariable;
							TypeVariableSymbol atv = atvl.typeVariable;
							ftvl = ftvl.next;
							atvl = atvl.next;
							// Formal kind 1 lets the actual's kind pick the relation: equal for
							// kind 1, convert-into-formal for kind 2, reverse for kind 3. Formal
							// kinds 2 and 3 pair only with the same kind. Kind 2 keeps this
							// direction and kind 3 switches to the convert-into-formal direction.
							switch (ftv.typeVariableKind) {
								case 1:
									switch (atv.typeVariableKind) {
										case 1:
											ec = new InitialConstraintActualEqualsFormal(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
											if (ec != null) {
												ec.next = ecList;
												ecList = ec;
											}
											break;
										case 2:
											ec = new InitialConstraintActualConvertsIntoFormal(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
											if (ec != null) {
												ec.next = ecList;
												ecList = ec;
											}
											break;
										case 3:
											ec = new InitialConstraintFormalConvertsIntoActual(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
											if (ec != null) {
												ec.next = ecList;
												ecList = ec;
											}
											break;
									}
									break;
								case 2:
									if (atv.typeVariableKind == 2) {
										ec = new InitialConstraintFormalConvertsIntoActual(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
										if (ec != null) {
											ec.next = ecList;
											ecList = ec;
										}
									}
									break;
								case 3:
									if (atv.typeVariableKind == 3) {
										ec = new InitialConstraintActualConvertsIntoFormal(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
										if (ec != null) {
											ec.next = ecList;
											ecList = ec;
										}
									}
									break;
							}
						}
						else {
							ftvl = ftvl.next;
							atvl = atvl.next;
						}
					}
					return ecList;
				}
			}
			return null;
		}
	}

	/**
	 * The actual type must equal the formal type. A method type parameter at the top level is
	 * bound exactly through EqualityConstraintExacttype, with the same exception for arrays
	 * against an Object-bounded parameter as in the convert-into-formal case.
	 */
	private static class InitialConstraintActualEqualsFormal extends InitialConstraint {

		InitialConstraintActualEqualsFormal(MethodSymbol methodSymbol, TypeSymbol formalArgType, TypeSymbol actualArgType) {
			super(methodSymbol, formalArgType, actualArgType);
		}

		EqualityConstraint getImpliedEqualityConstraint(Parser parser) {
			while (true) {
				if (formalArgType.isTypeParameter()) {
					TypeParameterSymbol typeParameter = (TypeParameterSymbol) formalArgType;
					if (typeParameter.definingSymbol == methodSymbol) {
						if (actualArgType.isArrayType() && (typeParameter.bound.getClassSymbol() == parser.javaLangObjectSymbol)) {
							return new EqualityConstraintFormalIsT(typeParameter, actualArgType);
						}
						return new EqualityConstraintExacttype(typeParameter, actualArgType);
					}
				}
				if (formalArgType.isArrayType()) {
					if (actualArgType.isArrayType()) {
						ArraySymbol formalArraySymbol = (ArraySymbol) formalArgType;
						formalArgType = ArraySymbol.getArrayType(formalArraySymbol.baseType, formalArraySymbol.dimension - 1);
						ArraySymbol actualArraySymbol = (ArraySymbol) actualArgType;
						actualArgType = ArraySymbol.getArrayType(actualArraySymbol.baseType, actualArraySymbol.dimension - 1);
						continue;
					}
					else if (actualArgType.isTypeVariable()) {
						TypeVariableSymbol typeVariable = (TypeVariableSymbol) actualArgType;
						if (typeVariable.kind == 2) {
							if (typeVariable.refSymbol.isArrayType()) {
								ArraySymbol formalArraySymbol = (ArraySymbol) formalArgType;
								formalArgType = ArraySymbol.getArrayType(formalArraySymbol.baseType, formalArraySymbol.dimension - 1);
								ArraySymbol actualArraySymbol = (ArraySymbol) typeVariable.refSymbol;
								actualArgType = ArraySymbol.getArrayType(actualArraySymbol.baseType, actualArraySymbol.dimension - 1);
								continue;
							}
						}
					}
				}
				break;
			}
			if (formalArgType.isParameterizedClass() && actualArgType.isClass()) {
				if (!actualArgType.isTypeParameter()) {
					EqualityConstraint ec, ecList = null;
					ParameterizedClassSymbol fpcs = (ParameterizedClassSymbol) formalArgType;
					ParameterizedClassSymbol apcs = getParameterizedSuperType((ClassSymbol) actualArgType, fpcs.genericClassSymbol);
					TypeVariableList ftvl = fpcs.typeVariableList;
					TypeVariableList atvl = apcs.typeVariableList;
					while (ftvl != null && atvl != null) {
						if (ftvl.typeVariable.containsTypeParameterDefinedBy(methodSymbol)) {
							TypeVariableSymbol ftv = ftvl.typeVariable;
							TypeVariableSymbol atv = atvl.typeVariable;
							ftvl = ftvl.next;
							atvl = atvl.next;
							// The key packs the formal kind into the high byte and the actual kind
							// into the low byte; for example, formal kind 1 with actual kind 2
							// gives 1<<8|2 = 258. Keys 258, 259 and 513 nest a convert-into-formal
							// relation and 769 (formal 3, actual 1) nests the reverse. The
							// remaining listed keys, including all four with formal kind 0, nest
							// another equality, and unlisted keys add nothing.
							switch (ftv.typeVariableKind << 8 | atv.typeVariableKind) {
								case 258:
								case 259:
								case 513:
									ec = new InitialConstraintActualConvertsIntoFormal(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
									if (ec != null) {
										ec.next = ecList;
										ecList = ec;
									}
									break;
								case 769:
									ec = new InitialConstraintFormalConvertsIntoActual(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
									if (ec != null) {
										ec.next = ecList;
										ecList = ec;
									}
									break;
								case 0:
								case 1:
								case 2:
								case 3:
								case 257:
								case 514:
								case 515:
								case 770:
								case 771:
									ec = new InitialConstraintActualEqualsFormal(methodSymbol, ftv.refSymbol, atv.refSymbol).getImpliedEqualityConstraint(parser);
									if (ec != null) {
										ec.next = ecList;
										ecList = ec;
									}
									break;
							}
						}
						else {
							ftvl = ftvl.next;
							atvl = atvl.next;
						}
					}
					return ecList;
				}
			}
			return null;
		}
	}

	/**
	 * A node in the chain built by inferTypeParametersFromInitialConstraints, tying typeParameter
	 * to actualArgType in the way the subclass names. The base methods only forward to next, so
	 * each subclass overrides just the queries it contributes to. The chain built there ends in an
	 * EqualityConstraintAnchor, which stops the recursion.
	 */
	private abstract static class EqualityConstraint {

		EqualityConstraint next;
		TypeParameterSymbol typeParameter;
		TypeSymbol actualArgType;

		EqualityConstraint(TypeParameterSymbol typeParameter, TypeSymbol actualArgType) {
			this.typeParameter = typeParameter;
			this.actualArgType = actualArgType;
		}

		/**
		 * The query starts with foundType null at the head. Each node may keep, replace or reject
		 * the running result, and the anchor returns whatever reaches it.
		 */
		TypeSymbol findResolvedTypeParameter(TypeParameterSymbol tps, TypeSymbol foundType) {
			return next.findResolvedTypeParameter(tps, foundType);
		}

		void computeSuperTypeSets(Set superTypeSet, TypeParameterSymbol tps) {
			next.computeSuperTypeSets(superTypeSet, tps);
		}

		void getTypeIntersectionSet(Set typeIntersectionSet, TypeParameterSymbol tps) {
			next.getTypeIntersectionSet(typeIntersectionSet, tps);
		}

		/**
		 * Substitutes the solved variable for tps in this node's actual type and passes the call
		 * on, so constraints that mention an already solved parameter see its value.
		 */
		void applyType(TypeParameterSymbol tps, TypeVariableSymbol tvs) {
			actualArgType = actualArgType.applyTypeVariable(tps, tvs);
			next.applyType(tps, tvs);
		}

		void computeErasedCanditiateSet(Set erasedCandidateSet, TypeParameterSymbol tps) {
			next.computeErasedCanditiateSet(erasedCandidateSet, tps);
		}

	}

	/**
	 * Terminal node with null fields. Each query stops here, and findResolvedTypeParameter returns
	 * the accumulated foundType, which is still null when no node matched.
	 */
	private static class EqualityConstraintAnchor extends EqualityConstraint {

		EqualityConstraintAnchor() {
			super(null, null);
		}

		TypeSymbol findResolvedTypeParameter(TypeParameterSymbol tps, TypeSymbol foundType) {
			return foundType;
		}

		void applyType(TypeParameterSymbol tps, TypeVariableSymbol tvs) {
		}

		void computeSuperTypeSets(Set superTypeSet, TypeParameterSymbol tps) {
		}

		void getTypeIntersectionSet(Set typeIntersectionSet, TypeParameterSymbol tps) {
		}

		void computeErasedCanditiateSet(Set erasedCandidateSet, TypeParameterSymbol tps) {
		}
	}

	/**
	 * Upper-bound relation: the parameter must be a subtype of actualArgType. It never supplies a
	 * type on its own; it only checks the result found further down the chain and feeds the
	 * intersection fallback.
	 */
	private static class EqualityConstraintSubtype extends EqualityConstraint {

		EqualityConstraintSubtype(TypeParameterSymbol typeParameter, TypeSymbol actualArgType) {
			super(typeParameter, actualArgType);
		}

		void getTypeIntersectionSet(Set typeIntersectionSet, TypeParameterSymbol tps) {
			// A parameter matches either by identity or by having the same position, defining
			// symbol and name. This also catches copies such as those applyTypeParameters makes
			// with a rewritten bound.
			if (typeParameter == tps || (typeParameter.pos == tps.pos && typeParameter.definingSymbol == tps.definingSymbol && Identifier.compare(typeParameter.identifier.name, tps.identifier.name))) {
				typeIntersectionSet.add(actualArgType);
			}
			next.getTypeIntersectionSet(typeIntersectionSet, tps);
		}

		/**
		 * The tail is resolved first and then checked against this bound. A null result, an equal
		 * type, or a class whose superclass or implemented interface is the bound stands. Any
		 * other result turns into TypeSymbol.errorSymbol.
		 */
		TypeSymbol findResolvedTypeParameter(TypeParameterSymbol tps, TypeSymbol foundType) {
			if (typeParameter == tps || (typeParameter.pos == tps.pos && typeParameter.definingSymbol == tps.definingSymbol && Identifier.compare(typeParameter.identifier.name, tps.identifier.name))) {
				TypeSymbol finalType = next.findResolvedTypeParameter(tps, foundType);
				if (finalType == null || finalType.equalTo(actualArgType) || actualArgType.equalTo(finalType)) {
				}
				else if (finalType.isClass() && actualArgType.isClass()) {
					ClassSymbol finalClass = (ClassSymbol) finalType;
					ClassSymbol actualClass = (ClassSymbol) actualArgType;
					if (actualClass.isSuperclass(finalClass) || finalClass.implementsInterface(actualClass)) {
					}
					else {
						return TypeSymbol.errorSymbol;
					}
				}
				else {
					return TypeSymbol.errorSymbol;
				}
				return finalType;
			}
			return next.findResolvedTypeParameter(tps, foundType);
		}

	}

	/**
	 * Lower-bound relation: actualArgType must be a subtype of the parameter. It feeds the
	 * least-upper-bound fallback through computeSuperTypeSets and computeErasedCanditiateSet.
	 */
	private static class EqualityConstraintSupertype extends EqualityConstraint {

		EqualityConstraintSupertype(TypeParameterSymbol typeParameter, TypeSymbol actualArgType) {
			super(typeParameter, actualArgType);
		}

		/**
		 * Adds the lower bound and its superclasses, with their type arguments, to superTypeSet.
		 * The erased candidate set decides later which of these classes are kept.
		 */
		void computeSuperTypeSets(Set superTypeSet, TypeParameterSymbol tps) {
			if (typeParameter == tps || (typeParameter.pos == tps.pos && typeParameter.definingSymbol == tps.definingSymbol && Identifier.compare(typeParameter.identifier.name, tps.identifier.name))) {
				ClassSymbol classSymbol = (ClassSymbol) actualArgType;
				superTypeSet.add(classSymbol);
				classSymbol.getSuperclasses(superTypeSet);
			}
			next.computeSuperTypeSets(superTypeSet, tps);
		}

		/**
		 * Intersects the erased supertypes of the lower bounds of one parameter. The first
		 * matching node seeds the empty set, and each later node removes classes that are not
		 * among its own erased supertypes. For example, bounds A and B that both extend C leave C
		 * and whatever lies above it.
		 */
		void computeErasedCanditiateSet(Set erasedCandidateSet, TypeParameterSymbol tps) {
			if (typeParameter == tps || (typeParameter.pos == tps.pos && typeParameter.definingSymbol == tps.definingSymbol && Identifier.compare(typeParameter.identifier.name, tps.identifier.name))) {
				ClassSymbol classSymbol = (ClassSymbol) actualArgType;
				Set erasedSuperTypeSet = new HashSet();
				erasedSuperTypeSet.add(classSymbol.getClassSymbol());
				classSymbol.getErasedSuperclasses(erasedSuperTypeSet);
				if (!erasedCandidateSet.isEmpty()) {
					// Removal goes through a separate list, because removing from the HashSet
					// while its iterator is in use would throw ConcurrentModificationException.
					final ArrayList toBeRemoved = new ArrayList();
					Iterator iterator = erasedCandidateSet.iterator();
					while (iterator.hasNext()) {
						Object element = iterator.next();
						if (!erasedSuperTypeSet.contains(element)) {
							toBeRemoved.add(element);
						}
					}
					iterator = toBeRemoved.iterator();
					while (iterator.hasNext()) {
						Object element = iterator.next();
						erasedCandidateSet.remove(element);
					}
					toBeRemoved.clear();
				}
				else {
					erasedCandidateSet.addAll(erasedSuperTypeSet);
				}
			}
			next.computeErasedCanditiateSet(erasedCandidateSet, tps);
		}

		/**
		 * Checks the tail's result against this lower bound. A null or equal result stands. For
		 * two classes, errorSymbol is returned when the bound is a superclass of the result or the
		 * result implements the bound, and otherwise the result stands. Mismatched non-class types
		 * give errorSymbol.
		 */
		TypeSymbol findResolvedTypeParameter(TypeParameterSymbol tps, TypeSymbol foundType) {
			if (typeParameter == tps || (typeParameter.pos == tps.pos && typeParameter.definingSymbol == tps.definingSymbol && Identifier.compare(typeParameter.identifier.name, tps.identifier.name))) {
				TypeSymbol finalType = next.findResolvedTypeParameter(tps, foundType);
				if (finalType == null || finalType.equalTo(actualArgType) || actualArgType.equalTo(finalType)) {
				}
				else if (finalType.isClass() && actualArgType.isClass()) {
					ClassSymbol finalClass = (ClassSymbol) finalType;
					ClassSymbol actualClass = (ClassSymbol) actualArgType;
					if (actualClass.isSuperclass(finalClass) || finalClass.implementsInterface(actualClass)) {
						return TypeSymbol.errorSymbol;
					}
				}
				else {
					return TypeSymbol.errorSymbol;
				}
				return finalType;
			}
			return next.findResolvedTypeParameter(tps, foundType);
		}
	}

	/**
	 * Exact relation: the parameter must be actualArgType. Unlike the bound relations it supplies
	 * a type by itself. The chain is walked from head to tail, carrying foundType forward.
	 */
	private static class EqualityConstraintExacttype extends EqualityConstraint {

		EqualityConstraintExacttype(TypeParameterSymbol typeParameter, TypeSymbol actualArgType) {
			super(typeParameter, actualArgType);
		}

		TypeSymbol findResolvedTypeParameter(TypeParameterSymbol tps, TypeSymbol foundType) {
			if (typeParameter == tps || (typeParameter.pos == tps.pos && typeParameter.definingSymbol == tps.definingSymbol && Identifier.compare(typeParameter.identifier.name, tps.identifier.name))) {
				// When two exact constraints disagree, the more general one is kept. For example,
				// if found class B has superclass A and this node binds A, then A replaces B.
				// Found A with actual B keeps A. Interfaces follow the same rule through
				// implementsInterface, and unrelated types give errorSymbol.
				if (foundType != null) {
					if (!foundType.equalTo(actualArgType)) {
						if (foundType.isClass() && actualArgType.isClass()) {
							ClassSymbol foundClass = (ClassSymbol) foundType;
							ClassSymbol actualClass = (ClassSymbol) actualArgType;
							if (foundClass.isSuperclass(actualClass)) {
							}
							else if (actualClass.isSuperclass(foundClass)) {
								foundType = actualArgType;
							}
							else if (actualClass.implementsInterface(foundClass)) {
							}
							else if (foundClass.implementsInterface(actualClass)) {
								foundType = actualArgType;
							}
							else {
								return TypeSymbol.errorSymbol;
							}
						}
						else {
							return TypeSymbol.errorSymbol;
						}
					}
				}
				else {
					foundType = actualArgType;
				}
			}
			return next.findResolvedTypeParameter(tps, foundType);
		}
	}

	/**
	 * Binds the parameter directly to an array actual. The first matching node met from the head
	 * wins, and the nodes behind it are not consulted.
	 */
	private static class EqualityConstraintFormalIsT extends EqualityConstraint {

		EqualityConstraintFormalIsT(TypeParameterSymbol typeParameter, TypeSymbol actualArgType) {
			super(typeParameter, actualArgType);
		}

		TypeSymbol findResolvedTypeParameter(TypeParameterSymbol tps, TypeSymbol foundType) {
			if (typeParameter == tps || (typeParameter.pos == tps.pos && typeParameter.definingSymbol == tps.definingSymbol && Identifier.compare(typeParameter.identifier.name, tps.identifier.name))) {
				return actualArgType;
			}
			return next.findResolvedTypeParameter(tps, foundType);
		}
	}

	/**
	 * Starts as an UnresolvedSymbol naming the method and its qualifiers. resolveAndCheck replaces
	 * it with the chosen MethodSymbol, and later calls to resolveAndCheck then return at once.
	 */
	Symbol method;
	/**
	 * Explicit method type arguments written at the call, or null. In resolveAndCheck, arguments
	 * that are not of kind 1 are reported as errors.
	 */
	TypeVariableList typeArguments;
	ExpressionList arguments;
	/**
	 * Bits from the IEF_ constants.
	 */
	byte flags;
	/**
	 * When true, resolveAndCheck does not resolve the argument expressions again.
	 */
	boolean resolvedArguments;
	/**
	 * Position of the method name, saved because method is replaced during resolution.
	 * generateByteCode uses it to record the name reference.
	 */
	int methodPos;

	InvokeExpression(int pos, Symbol method, TypeVariableList typeArguments, Expression thisArgument, ExpressionList arguments) {
		// Kind 4 is the value resolveAndCheck tests through argExpr.kind before casting an
		// argument to InvokeExpression.
		super((byte) 4, pos, thisArgument);
		this.method = method;
		this.typeArguments = typeArguments;
		this.arguments = arguments;
		this.methodPos = method.pos;
	}

	/**
	 * resolveAndCheck reads the expected type from parser.assignmentContext and clears it. That
	 * type is used to infer type parameters that the arguments leave open.
	 */
	boolean takeAssignmentContext() {
		return true;
	}

	// Check if there's a widening reference conversion between two types.
	// phase == 1 means that boxing and unboxing is not allowed.
	// phase > 1 means that boxing and unboxing is allowed
	private static boolean isWideningReferenceConversion(Parser parser, TypeSymbol fromType, TypeSymbol toType, byte phase) {
		// The null type widens to any reference type, and any type widens to
		// parser.javaLangObjectPcs.
		if (fromType == ReferenceTypeSymbol.nullTypeSymbol) {
			return true;
		}
		if (toType == parser.javaLangObjectPcs) {
			return true;
		}
		byte toTypeKind = toType.typeKind;
		byte fromTypeKind = fromType.typeKind;
		// Two class types are resolved to class symbols and tested for interface implementation or
		// superclass.
		if (fromTypeKind == 10 && toTypeKind == 10) {
			ClassSymbol fromClass = (ClassSymbol) fromType.resolveType(parser, 0, false, true, false);
			ClassSymbol toClass = (ClassSymbol) toType.resolveType(parser, 0, false, true, false);
			// A target type parameter that occurs inside the source type is rejected, so an
			// argument whose type contains T does not widen to T.
			if (toType.isTypeParameter() && fromType.containsTypeParameter((TypeParameterSymbol) toType)) {
				return false;
			}
			if (toClass.isInterface()) {
				return fromClass.implementsInterface(toClass);
			}
			return toClass.isSuperclass(fromClass);
		}
		// An array type widens to a class only when the class is Object, Cloneable or
		// Serializable.
		if (fromTypeKind == 11 && toTypeKind == 10) {
			ClassSymbol toClass = (ClassSymbol) toType;
			if (toClass.isInterface()) {
				return toClass.equalTo(parser.javaLangCloneableSymbol) || toClass.equalTo(parser.javaIoSerializableSymbol);
			}
			return toClass.equalTo(parser.javaLangObjectSymbol);
		}
		// Array to array strips one dimension from each side. Reference components recurse, and
		// primitive components must be identical. For example, String[][] to Object[][] recurses
		// to String[] to Object[], and then String to Object.
		if (fromTypeKind == 11 && toTypeKind == 11) {
			ArraySymbol fromArray = (ArraySymbol) fromType;
			ArraySymbol toArray = (ArraySymbol) toType;
			fromType = ArraySymbol.getArrayType(fromArray.baseType, fromArray.dimension - 1);
			toType = ArraySymbol.getArrayType(toArray.baseType, toArray.dimension - 1);
			if (!fromType.isPrimitiveType() && !toType.isPrimitiveType()) {
				return isWideningReferenceConversion(parser, fromType, toType, phase);
			}
			return toType == fromType;
		}
		return false;
	}

	/**
	 * Decides whether an actual type converts to a formal type in the given phase.
	 * compareArguments calls it after its equality tests fail.
	 */
	private static boolean canConvertArgument(Parser parser, MethodSymbol methodSymbol, TypeSymbol fromType, TypeSymbol toType, byte phase) {
		if (fromType.equalTo(toType)) {
			return true;
		}
		byte toTypeKind = toType.typeKind;
		byte fromTypeKind = fromType.typeKind;

		// Erroneous types convert to anything, so an argument or parameter that already failed
		// does not also make the call fail to resolve.
		if (toType.isErroneous() || fromType.isErroneous()) {
			return true;
		}

		// Only null converts to a formal that is a type variable.
		if (toType.isTypeVariable()) {
			return (fromType == ReferenceTypeSymbol.nullTypeSymbol);
		}

		// A type parameter not declared by this method cannot be chosen by inference. Null
		// converts to it, and so does a type parameter whose chain of type-parameter bounds
		// reaches it; nothing else does. Parameters declared by the method fall through to the
		// ordinary checks.
		if (toType.isTypeParameter()) {
			TypeParameterSymbol tps = (TypeParameterSymbol) toType;
			if (!tps.containsTypeParameterDefinedBy(methodSymbol)) {
				if (fromType == ReferenceTypeSymbol.nullTypeSymbol) {
					return true;
				}
				if (fromType.isTypeParameter()) {
					for (TypeSymbol boundSymbol = ((TypeParameterSymbol) fromType).bound; boundSymbol.isTypeParameter(); boundSymbol = ((TypeParameterSymbol) boundSymbol).bound) {
						if (boundSymbol == toType) {
							return true;
						}
					}
				}
				return false;
			}
		}

		// From phase 2 on, one boxing or unboxing step is tried. The converted type is checked
		// again in phase 1, so a second boxing step cannot follow. A reference type with no
		// primitive form falls through to the kind checks.
		if (phase > 1) {
			if (fromType.isReferenceType() && toType.isPrimitiveType()) {
				TypeSymbol primitiveType = BoxingExpression.getPrimitiveType(parser, fromType);
				if (primitiveType != null) {
					return canConvertArgument(parser, methodSymbol, primitiveType, toType, (byte) 1);
				}
			}
			else if (BoxingExpression.isBoxableType(fromType) && toType.isReferenceType()) {
				TypeSymbol boxedType = BoxingExpression.getBoxedType(parser, fromType);
				return canConvertArgument(parser, methodSymbol, boxedType, toType, (byte) 1);
			}
		}
		// Primitive widening by type kind, where the typeClass masks select groups of wider
		// targets. Kinds 1, 2 and 9 convert only to themselves, and that case was already accepted
		// by the equality test at the top.
		switch (fromTypeKind) {
			case 1:
			case 2:
			case 9:
				return false;
			case 3:
				if ((toType.typeClass & 0x38) != 0) {
					return true;
				}
				return toTypeKind == 5 || toTypeKind == 6;
			case 4:
			case 5:
				if ((toType.typeClass & 0x38) != 0) {
					return true;
				}
				return toTypeKind == 6;
			case 6:
				return (toType.typeClass & 0x38) != 0;
			case 7:
				return (toType.typeClass & 0x30) != 0;
			case 8:
				return (toTypeKind == 9);
			// Kinds 10 and 11 go on to the reference-conversion test below.
			case 10:
			case 11:
				break;
			default:
				assert false;
		}
		if (!toType.isReferenceType()) {
			return false;
		}
		return isWideningReferenceConversion(parser, fromType, toType, phase);
	}

	// Returns 1 for a match, -1 if a conversion is needed and 0 if the types are incompatible.
	private static int compareArguments(Parser parser, MethodSymbol methodSymbol, TypeSymbol formalType, TypeSymbol actualType, byte phase, boolean doClassTypeParameterConversion, boolean doMethodTypeParameterConversion) {
		boolean saveDoClassTypeParameterConversion;
		boolean saveDoMethodTypeParameterConversion;
		// The two ClassSymbol conversion switches are static state, and the equalTo calls below
		// run under them. They are saved here and restored in finally, so every return leaves them
		// as the caller had them.
		saveDoClassTypeParameterConversion = ClassSymbol.doClassTypeParameterConversion;
		saveDoMethodTypeParameterConversion = ClassSymbol.doMethodTypeParameterConversion;
		try {
			// With both switches off, only a true equality scores 1.
			ClassSymbol.doClassTypeParameterConversion = false;
			ClassSymbol.doMethodTypeParameterConversion = false;
			if (actualType.equalTo(formalType)) {
				return 1;
			}
			// The test is retried with the caller's switches. A match that needed them scores -1
			// when the formal is a type parameter, and 1 otherwise.
			ClassSymbol.doClassTypeParameterConversion = doClassTypeParameterConversion;
			ClassSymbol.doMethodTypeParameterConversion = doMethodTypeParameterConversion;
			if (actualType.equalTo(formalType)) {
				return formalType.isTypeParameter() ? -1 : 1;
			}
			if (actualType.isClass() && formalType.isClass()) {
				ClassSymbol formalClass = (ClassSymbol) formalType;
				ClassSymbol actualClass = (ClassSymbol) actualType;

				// For a formal interface that the actual implements directly, differing type
				// argument lists make the pair incompatible. An erased actual against a non-erased
				// formal counts as a conversion, and anything else is a match.
				if (formalClass.isInterface() && actualClass.implementsInterfaceDirectly(formalClass)) {
					actualClass = actualClass.getDirectInterfaceImplementation(formalClass);
					if (formalClass.isParameterizedClass() && actualClass.isParameterizedClass()) {
						ParameterizedClassSymbol formalPcs = (ParameterizedClassSymbol) formalClass;
						ParameterizedClassSymbol actualPcs = (ParameterizedClassSymbol) actualClass;
						if (formalPcs.typeVariableList != null && actualPcs.typeVariableList != null && !actualPcs.typeVariableList.equals(formalPcs.typeVariableList)) {
							return 0;
						}
						if (actualClass.isErasedType() && !formalClass.isErasedType()) {
							return -1;
						}
					}
					return 1;
				}
			}
			formalType.resolveType(parser, 0, false, true, false);
			actualType.resolveType(parser, 0, false, true, false);

			if (canConvertArgument(parser, methodSymbol, actualType, formalType, phase)) {
				// A convertible numeric actual scores 1 unless the phase allows boxing and the
				// conversion crosses between primitive and reference; every other convertible pair
				// scores -1. For example, a primitive numeric argument for a wider primitive
				// formal scores 1, while the same argument for a boxed formal in phase 2 scores
				// -1.
				if (actualType.isNumericType() && !(phase > 1 && ((actualType.isPrimitiveType() && formalType.isReferenceType()) || (actualType.isReferenceType() && formalType.isPrimitiveType())))) {
					return 1;
				}
				return -1;
			}
			return 0;
		} finally {
			ClassSymbol.doClassTypeParameterConversion = saveDoClassTypeParameterConversion;
			ClassSymbol.doMethodTypeParameterConversion = saveDoMethodTypeParameterConversion;
		}
	}

	/**
	 * Combines two type arguments at the same position into one that contains both. It is used
	 * when two invocations of one generic class are merged for a least upper bound, and a null
	 * referenced type stands for parser.javaLangObjectPcs.
	 */
	private static TypeVariableSymbol computeLeastContainingTypeArgument(Parser parser, TypeVariableSymbol tvs1, TypeVariableSymbol tvs2) {
		ClassSymbol refSymbol1 = (ClassSymbol) tvs1.refSymbol;
		if (refSymbol1 == null) {
			refSymbol1 = parser.javaLangObjectPcs;
		}
		ClassSymbol refSymbol2 = (ClassSymbol) tvs2.refSymbol;
		if (refSymbol2 == null) {
			refSymbol2 = parser.javaLangObjectPcs;
		}
		ReferenceTypeSymbol refSymbol;
		byte typeVariableKind;
		// The key is kind1<<8|kind2. Two kind-1 arguments with the same type (257) are kept; if
		// the types differ, 257 falls through to the next group. Mixes of kinds 0, 1 and 2 become
		// kind 2 over the least upper bound. A kind-3 side paired with kind 0 or 2 becomes kind 2
		// over Object unless both types are the same. Kind 1 or 3 paired with kind 3 becomes kind
		// 3 over their intersection.
		switch (tvs1.typeVariableKind << 8 | tvs2.typeVariableKind) {
			default:
				assert false;
			case 257:
				if (refSymbol1 == refSymbol2) {
					return tvs1;
				}
			case 0:
			case 1:
			case 2:
			case 256:
			case 258:
			case 512:
			case 513:
			case 514:
				// This may recurse into computeLeastUpperBound, which can return null; a null here
				// makes the whole result null.
				refSymbol = computeLeastUpperBound(parser, refSymbol1, refSymbol2);
				typeVariableKind = 2;
				break;
			case 3:
			case 515:
			case 768:
			case 770:
				if (refSymbol1 == refSymbol2) {
					return tvs1;
				}
				refSymbol = parser.javaLangObjectPcs;
				typeVariableKind = 2;
				break;
			case 259:
			case 769:
			case 771:
				ClassSymbol[] classArray = new ClassSymbol[2];
				classArray[0] = refSymbol1;
				classArray[1] = refSymbol2;
				refSymbol = computeInterSectionType(parser, classArray);
				typeVariableKind = 3;
				break;
		}
		if (refSymbol == null) {
			return null;
		}
		return new TypeVariableSymbol(0, typeVariableKind, refSymbol);
	}

	/**
	 * Merges two invocations of one generic class position by position. It returns null for type
	 * parameters or when any position cannot be merged, and returns an invocation without type
	 * arguments as it is, checking the first one first.
	 */
	private static ClassSymbol computeLeastContainingInvocation(Parser parser, ClassSymbol classSymbol1, ClassSymbol classSymbol2) {
		if (classSymbol1.isTypeParameter() || classSymbol2.isTypeParameter()) {
			return null;
		}
		ParameterizedClassSymbol pcs1 = (ParameterizedClassSymbol) classSymbol1;
		TypeVariableList tvl1 = pcs1.typeVariableList;
		if (tvl1 == null) {
			return pcs1;
		}
		ParameterizedClassSymbol pcs2 = (ParameterizedClassSymbol) classSymbol2;
		TypeVariableList tvl2 = pcs2.typeVariableList;
		if (tvl2 == null) {
			return pcs2;
		}
		TypeVariableList tvlLast = null;
		TypeVariableList tvlList = null;
		// The walk follows tvl1 and steps tvl2 alongside it; both invocations belong to the same
		// generic class.
		while (tvl1 != null) {
			TypeVariableSymbol tvs = computeLeastContainingTypeArgument(parser, tvl1.typeVariable, tvl2.typeVariable);
			if (tvs == null) {
				return null;
			}
			TypeVariableList tvl = new TypeVariableList(tvs);
			if (tvlList == null) {
				tvlLast = tvlList = tvl;
			}
			else {
				tvlLast.next = tvl;
				tvlLast = tvl;
			}
			tvl1 = tvl1.next;
			tvl2 = tvl2.next;
		}
		return ParameterizedClassSymbol.getParameterizedClassSymbol(pcs1.genericClassSymbol, tvlList, null);
	}

	/**
	 * Least upper bound in three steps. First the erased candidates are reduced to the most
	 * specific ones. Then, for each of those, all its invocations in superTypeSet are merged.
	 * Finally the merged invocations are intersected. The result is null when there is no
	 * candidate or a merge fails.
	 */
	private static ReferenceTypeSymbol computeLeastUpperBound(Parser parser, Set superTypeSet, Set erasedCandidateSet) {
		int i, j, count, size;
		count = size = erasedCandidateSet.size();
		if (size == 0) {
			return null;
		}
		ClassSymbol[] erasedCandidateArray = (ClassSymbol[]) erasedCandidateSet.toArray(new ClassSymbol[size]);
		
		// Drops each candidate that is a supertype of another candidate. For example, candidates
		// {A, B, I}, where A extends B and implements I, reduce to {A}. count tracks how many
		// candidates are left.
		for (i = 0; i < size; i++) {
			ClassSymbol classSymbol1 = erasedCandidateArray[i];
			if (classSymbol1 != null) {
				for (j = 0; j < size; j++) {
					if (i != j) {
						ClassSymbol classSymbol2 = erasedCandidateArray[j];
						if (classSymbol2 != null) {
							if (classSymbol2.isInterface()) {
								if (classSymbol1.implementsInterface(classSymbol2)) {
									erasedCandidateArray[j] = null;
									count--;
								}
							}
							else if (classSymbol2.isSuperclass(classSymbol1)) {
								erasedCandidateArray[j] = null;
								count--;
							}
						}
					}
				}
			}
		}
		HashSet minimalErasedCandidateSet = new HashSet(count);
		for (i = 0; i < size; i++) {
			ClassSymbol classSymbol1 = erasedCandidateArray[i];
			if (classSymbol1 != null) {
				minimalErasedCandidateSet.add(classSymbol1);
			}
		}
		
		// For each minimal erased class, every invocation of it in superTypeSet is collected and
		// folded pairwise with computeLeastContainingInvocation.
		ArrayList candidateSet = new ArrayList();
		Iterator mecIterator = minimalErasedCandidateSet.iterator();
		while (mecIterator.hasNext()) {
			RawClassSymbol rcs = (RawClassSymbol) mecIterator.next();
			Iterator stIterator = superTypeSet.iterator();
			ArrayList invocationSet = new ArrayList();
			while (stIterator.hasNext()) {
				ClassSymbol classSymbol = (ClassSymbol) stIterator.next();
				if (classSymbol.getClassSymbol() == rcs) {
					invocationSet.add(classSymbol);
				}
			}
			ClassSymbol classSymbol1 = (ClassSymbol) invocationSet.get(0);
			for (i = 1, size = invocationSet.size(); i < size; i++) {
				ClassSymbol classSymbol2 = (ClassSymbol) invocationSet.get(i);
				classSymbol1 = computeLeastContainingInvocation(parser, classSymbol1, classSymbol2);
				if (classSymbol1 == null) {
					return null;
				}
			}
			candidateSet.add(classSymbol1);
		}
		return computeInterSectionType(parser, (TypeSymbol[]) candidateSet.toArray(new TypeSymbol[candidateSet.size()]));
	}
	
	/**
	 * Returns a new set holding the elements of set1 that are also in set2; neither input set is
	 * changed.
	 */
	private static Set intersect(Set set1, Set set2) {
		HashSet resultSet = new HashSet();
		Iterator iterator = set1.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			if (set2.contains(element)) {
				resultSet.add(element);
			}
		}
		return resultSet;
	}

	/**
	 * superTypeSet gathers both types and all their supertypes with type arguments. The erased
	 * candidates are the erased supertypes common to both, and each erased set includes the type
	 * itself.
	 */
	static ReferenceTypeSymbol computeLeastUpperBound(Parser parser, ClassSymbol classSymbol1, ClassSymbol classSymbol2) {
		HashSet superTypeSet = new HashSet();
		superTypeSet.add(classSymbol1);
		classSymbol1.getSuperclasses(superTypeSet);
		superTypeSet.add(classSymbol2);
		classSymbol2.getSuperclasses(superTypeSet);
				
		HashSet erasedSuperTypeSet1 = new HashSet();
		erasedSuperTypeSet1.add(classSymbol1.getClassSymbol());
		classSymbol1.getErasedSuperclasses(erasedSuperTypeSet1);

		HashSet erasedSuperTypeSet2 = new HashSet();
		erasedSuperTypeSet2.add(classSymbol2.getClassSymbol());
		classSymbol2.getErasedSuperclasses(erasedSuperTypeSet2);
		
		Set erasedCandidateSet = intersect(erasedSuperTypeSet1, erasedSuperTypeSet2);
		return computeLeastUpperBound(parser, superTypeSet, erasedCandidateSet);
	}

	/**
	 * Builds one type standing for the intersection of the given types. A type parameter
	 * contributes itself and its interface bounds, interfaces go into a list, and other classes
	 * except parser.javaLangObjectPcs fold into one common superclass. The result is a lone type
	 * parameter or lone interface when that is all there is, and otherwise a class or interface
	 * that covers the parts, falling back to parser.javaLangObjectPcs.
	 */
	private static ReferenceTypeSymbol computeInterSectionType(Parser parser, TypeSymbol[] typeArray) {
		TypeSymbol leastSuperType = null;
		ImplementationList interfaces = null;
		List typeParameterList = new ArrayList();
		for (int i = 0; i < typeArray.length; i++) {
			TypeSymbol typeSymbol = typeArray[i];
			if (typeSymbol.isTypeParameter()) {
				typeParameterList.add(typeSymbol);
				for (ClassSymbolList csl = ((TypeParameterSymbol) typeSymbol).interfaceBounds; csl != null; csl = csl.next) {
					ImplementationList impl = new ImplementationList(csl.classSymbol);
					impl.next = interfaces;
					interfaces = impl;
				}
			}
			else if (typeSymbol.isInterface()) {
				ImplementationList impl = new ImplementationList((ClassSymbol) typeSymbol);
				impl.next = interfaces;
				interfaces = impl;
			}
			else {
				if (typeSymbol != parser.javaLangObjectPcs) {
					if (leastSuperType == null) {
						leastSuperType = typeSymbol;
					}
					else if (leastSuperType != typeSymbol) {
						leastSuperType = (ClassSymbol) findCommonSuperclass(parser, leastSuperType, typeSymbol);
					}
				}
			}
		}
		// With no class part, a single type parameter or a single interface is returned as it is,
		// and any other mix continues with Object as the class.
		if (leastSuperType == null) {
			if (interfaces == null && typeParameterList.size() == 1) {
				return (ClassSymbol) typeParameterList.get(0);
			}
			if (interfaces != null && typeParameterList.size() == 0 && interfaces.next == null) {
				return interfaces.interfaceSymbol;
			}
			leastSuperType = parser.javaLangObjectPcs;
		}
		else {
			if (interfaces == null && typeParameterList.size() == 0) {
				if (leastSuperType.isReferenceType()) {
					return (ReferenceTypeSymbol) leastSuperType;
				}
				return parser.javaLangObjectPcs;
			}
			if (!leastSuperType.isClass()) {
				return parser.javaLangObjectPcs;
			}
		}
		ClassSymbol leastSuperClass = (ClassSymbol) leastSuperType;
		if (interfaces == null) {
			return leastSuperClass;
		}
		// With no type parameters, the interfaces are folded pairwise with
		// findCommonSuperInterface. That interface is returned when the class part is Object, and
		// the class is returned when it equals or implements the interface.
		if (typeParameterList.size() == 0) {
			ClassSymbol interfaceSymbol = interfaces.interfaceSymbol;
			for (ImplementationList walkInterfaces = interfaces.next; walkInterfaces != null; walkInterfaces = walkInterfaces.next) {
				interfaceSymbol = (ClassSymbol) findCommonSuperInterface(parser, interfaceSymbol, walkInterfaces.interfaceSymbol);
			}
			if (parser.javaLangObjectPcs.equalTo(leastSuperClass)) {
				return interfaceSymbol;
			}
			if (leastSuperClass.equalTo(interfaceSymbol) || leastSuperClass.implementsInterface(interfaceSymbol)) {
				return leastSuperClass;
			}
		}
		// Any mix that still holds type parameters together with interfaces, or whose class and
		// interface do not fit, ends here.
		return parser.javaLangObjectPcs;
	}

	/**
	 * Solves the method's type parameters into the refSymbol of typeVariableList, which runs in
	 * step with methodSymbol.typeParameterList. Three rounds run in order: exact and array
	 * bindings, then least upper bounds of lower bounds, then, when useSubTypes is set,
	 * intersections of upper bounds. It returns true once no entry is left without a type. An
	 * entry filled by an earlier call stays unless an exact or array binding overwrites it.
	 */
	private boolean inferTypeParametersFromInitialConstraints(Parser parser, MethodSymbol methodSymbol, TypeVariableList typeVariableList, InitialConstraint initialConstraintSet, boolean useSubTypes) {
		EqualityConstraint ec, ecn, ecSet = new EqualityConstraintAnchor();
		InitialConstraint ic = initialConstraintSet;
		while (ic != null) {
			ec = ic.getImpliedEqualityConstraint(parser);
			if (ec != null) {
				// Each implied chain is spliced in front of ecSet by walking to its last node, so
				// all chains share the one anchor at the end.
				for (ecn = ec; ecn.next != null; ecn = ecn.next) {
				}
				ecn.next = ecSet;
				ecSet = ec;
			}
			ic = ic.next;
		}
		TypeParameterList tpl = methodSymbol.typeParameterList;
		TypeVariableList tvl = typeVariableList;
		boolean done = true;
		while (tpl != null) {
			// The chain answers with a type, with errorSymbol when its constraints conflict, or
			// with null when no exact or array relation names this parameter.
			TypeSymbol typeSymbol = ecSet.findResolvedTypeParameter(tpl.typeParameter, null);
			if (typeSymbol == null) {
				if (tvl.typeVariable.refSymbol == null) {
					done = false;
				}
			}
			else {
				// refSymbol is set before applyType, so the variable substituted into the other
				// constraints already carries its type.
				tvl.typeVariable.refSymbol = typeSymbol;
				// Check other equality constraints in which the param occurs
				ecSet.applyType(tpl.typeParameter, tvl.typeVariable);
			}
			tpl = tpl.next;
			tvl = tvl.next;
		}
		if (done) {
			return true;
		}
		done = true;
		// Second round, for parameters still open: the lower bounds give a least upper bound,
		// stored as a kind-1 variable. With no lower bound the erased set stays empty,
		// computeLeastUpperBound returns null, and the parameter stays open.
		for (tpl = methodSymbol.typeParameterList, tvl = typeVariableList; tpl != null; tpl = tpl.next, tvl = tvl.next) {
			if (tvl.typeVariable.refSymbol == null) {
				HashSet superTypeSet = new HashSet();
				ecSet.computeSuperTypeSets(superTypeSet, tpl.typeParameter);
				
				HashSet erasedCandidateSet = new HashSet();
				ecSet.computeErasedCanditiateSet(erasedCandidateSet, tpl.typeParameter);
				ReferenceTypeSymbol referenceTypeSymbol = computeLeastUpperBound(parser, superTypeSet, erasedCandidateSet);
				if (referenceTypeSymbol == null) {
					done = false;
				}
				else {
					tvl.typeVariable.refSymbol = referenceTypeSymbol;
					tvl.typeVariable.typeVariableKind = 1;
				}
			}
		}
		if (done) {
			return true;
		}
		// Third round: the upper bounds collected by EqualityConstraintSubtype are combined with
		// computeInterSectionType.
		if (useSubTypes) {
			done = true;
			for (tpl = methodSymbol.typeParameterList, tvl = typeVariableList; tpl != null; tpl = tpl.next, tvl = tvl.next) {
				if (tvl.typeVariable.refSymbol == null) {
					HashSet typeIntersectionSet = new HashSet();
					ecSet.getTypeIntersectionSet(typeIntersectionSet, tpl.typeParameter);
					int size = typeIntersectionSet.size();
					if (size == 0) {
						done = false;
					} else {
						ReferenceTypeSymbol referenceTypeSymbol = computeInterSectionType(parser, (TypeSymbol[]) typeIntersectionSet.toArray(new TypeSymbol[size]));
						if (referenceTypeSymbol == null) {
							done = false;
						} else {
							tvl.typeVariable.refSymbol = referenceTypeSymbol;
							tvl.typeVariable.typeVariableKind = 1;
						}
					}
				}
			}
		}
		return done;
	}

	/**
	 * Infers type arguments for one generic candidate in two passes. Argument pairs that mention
	 * the method's own type parameters become initial constraints, and if those solve everything
	 * the list is returned. Otherwise the result type against the assignment context and the
	 * parameters' declared bounds are added and solved with upper bounds allowed, and anything
	 * still open becomes parser.javaLangObjectPcs. It returns null when an argument rules the
	 * candidate out.
	 */
	private TypeVariableList inferTypeParameters(Parser parser, MethodSymbol methodSymbol, ParameterizedClassSymbol definingClass, ExpressionList arguments, TypeSymbol assignmentContext, byte phase) {
		InitialConstraint ic, initialConstraintSet = null;
		TypeSymbol lastFormalArgType = null;
		for (ArgumentVariableList formalArgumentList = methodSymbol.argumentList; formalArgumentList != null;) {
			ArgumentVariableSymbol argSymbol;
			TypeSymbol formalArgType, actualArgType;
			boolean skipArgument = false;
			argSymbol = formalArgumentList.argSymbol;
			formalArgType = argSymbol.type;

			// Primitive formals and formals without a method type parameter add no constraint, but
			// the actual list still advances past their argument.
			if (!formalArgType.isReferenceType()) {
				skipArgument = true;
			}
			else {
				formalArgType = applyTypeParameters(formalArgType, definingClass, methodSymbol);
				if (!formalArgType.containsTypeParameterDefinedBy(methodSymbol)) {
					skipArgument = true;
				}
			}
			// In the variable arity phase the last formal parameter is matched against
			// each remaining actual argument by its component type.
			if (phase == 3 && (methodSymbol.access & 0x80) != 0 && formalArgumentList.next == null) {
				// With no actual left for the variable arity slot, the loop ends. Otherwise
				// lastFormalArgType caches the slot's component type, and once it is set
				// formalArgumentList stays on the last formal, so each remaining actual is matched
				// against that component.
				if (arguments == null) {
					break;
				}
				if (lastFormalArgType != null) {
					formalArgType = lastFormalArgType;
				}
				else {
					ArraySymbol arraySymbol = (ArraySymbol) formalArgType;
					lastFormalArgType = formalArgType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension - 1);
				}
			}
			if (!skipArgument) {
				actualArgType = arguments.expr.getType();
				// A null argument says nothing about the parameter and adds no constraint.
				if (actualArgType == ReferenceTypeSymbol.nullTypeSymbol) {
				}
				else {
					// The comparison picks the direction: a needed conversion means the actual
					// converts into the formal, and a match means equality. If they are
					// incompatible, the reverse comparison is tried. A conversion there gives the
					// formal-converts-into-actual relation, while a match or another
					// incompatibility rejects the candidate.
					switch (compareArguments(parser, methodSymbol, formalArgType, actualArgType, phase, true, true)) {
						case -1:// Actual Conv Into Formal
							ic = new InitialConstraintActualConvertsIntoFormal(methodSymbol, formalArgType, actualArgType);
							break;
						case 1://Actual = Formal
							ic = new InitialConstraintActualEqualsFormal(methodSymbol, formalArgType, actualArgType);
							break;
						case 0://Incompatible
							switch (compareArguments(parser, methodSymbol, actualArgType, formalArgType, phase, true, true)) {
								case 1:// Actual = Formal
									return null;
								case -1:// Formal Conv Into Actual
									ic = new InitialConstraintFormalConvertsIntoActual(methodSymbol, formalArgType, actualArgType);
									break;
								case 0:// Incompatible
									return null;
								default:
									assert false;
									return null;
							}
							break;
						default:
							assert false;
							ic = new InitialConstraintActualConvertsIntoFormal(methodSymbol, formalArgType, actualArgType);
							break;
					}
					ic.next = initialConstraintSet;
					initialConstraintSet = ic;
				}
			}
			formalArgumentList = (lastFormalArgType == null) ? formalArgumentList.next : formalArgumentList;
			// The arity check in findMatchingMethods leaves an actual for each fixed formal. In
			// the variable arity case the loop breaks above before running past the end.
			arguments = arguments.next;
		}
		TypeVariableList typeVariableLast = null;
		TypeVariableList typeVariableList = null;
		// Set all inferred types to null (unresolved)
		for (TypeParameterList tpl = methodSymbol.typeParameterList; tpl != null; tpl = tpl.next) {
			TypeVariableSymbol tvs;
			TypeVariableList tvl;
			// Each entry starts as kind 1 with a null referenced type, which the solver treats as
			// unsolved.
			tvs = new TypeVariableSymbol(0, (byte) 1, null);

			tvl = new TypeVariableList(tvs);
			if (typeVariableList == null) {
				typeVariableLast = typeVariableList = tvl;
			}
			else {
				typeVariableLast.next = tvl;
				typeVariableLast = tvl;
			}
		}
		// If all types are resolved. We have found the type parameters
		if (inferTypeParametersFromInitialConstraints(parser, methodSymbol, typeVariableList, initialConstraintSet, false)) {
			return typeVariableList;
		}
		// Check return type
		initialConstraintSet = null;
		// Second pass: the result type, with class type arguments and the parameters solved so far
		// substituted, must convert into the assignment context. parser.javaLangObjectPcs stands
		// in when the call has no assignment context.
		TypeSymbol typeSymbol = methodSymbol.resultType;
		if (typeSymbol.isReferenceType()) {
			typeSymbol = applyTypeParameters(typeSymbol, definingClass, methodSymbol);
			if (typeSymbol.containsTypeParameterDefinedBy(methodSymbol)) {
				TypeVariableList tvl = typeVariableList;
				for (TypeParameterList tpl = methodSymbol.typeParameterList; tpl != null; tpl = tpl.next, tvl = tvl.next) {
					if (tvl.typeVariable.refSymbol != null) {
						typeSymbol = typeSymbol.applyTypeVariable(tpl.typeParameter, tvl.typeVariable);
					}
				}
				if (typeSymbol.containsTypeParameterDefinedBy(methodSymbol)) {
					if (assignmentContext == null) {
						assignmentContext = parser.javaLangObjectPcs;
					}
					initialConstraintSet = new InitialConstraintFormalConvertsIntoActual(methodSymbol, typeSymbol, assignmentContext);
				}
			}
		}

		// Check bounds of type parameters
		TypeVariableList tvl = typeVariableList;
		// Each open parameter gets its declared bound, with solved parameters substituted, as an
		// upper bound. Around each solved parameter, an open one met on its bound chain gets the
		// solved type as a lower bound, and an open one whose bound chain reaches it gets it as an
		// upper bound. For example, with <S, T extends S> and T solved to A, S gets A as a lower
		// bound.
		for (TypeParameterList tpl = methodSymbol.typeParameterList; tpl != null; tpl = tpl.next, tvl = tvl.next) {
			TypeSymbol formalArgType;
			if (tvl.typeVariable.refSymbol == null) {
				formalArgType = tpl.typeParameter.bound;
				formalArgType = formalArgType.applyTypeVariables(methodSymbol.typeParameterList, typeVariableList);
				ic = new InitialConstraintFormalConvertsIntoActual(methodSymbol, tpl.typeParameter, formalArgType);
				if (initialConstraintSet != null) {
					ic.next = initialConstraintSet;
					initialConstraintSet = ic;
				}
				else {
					initialConstraintSet = ic;
				}
			}
			if (tvl.typeVariable.refSymbol != null) {
				TypeParameterList tpl2;
				TypeVariableList tvl2;
				for (tpl2 = methodSymbol.typeParameterList, tvl2 = typeVariableList; tpl2 != null; tpl2 = tpl2.next, tvl2 = tvl2.next) {
					if (tvl2.typeVariable.refSymbol == null) {
						formalArgType = tpl.typeParameter.bound;
						// An unresolved parameter in the bound chain of a resolved one takes its type as upper bound
						while (formalArgType.isTypeParameter()) {
							if (formalArgType == tpl2.typeParameter) {
								ic = new InitialConstraintActualConvertsIntoFormal(methodSymbol, tpl2.typeParameter, tvl.typeVariable.refSymbol);
								if (initialConstraintSet != null) {
									ic.next = initialConstraintSet;
									initialConstraintSet = ic;
								} else {
									initialConstraintSet = ic;
								}
								break;
							}
							formalArgType = ((TypeParameterSymbol) formalArgType).bound;
						}
						formalArgType = tpl2.typeParameter.bound;
						// An unresolved parameter bounded by a resolved one is a subtype of its type
						while (formalArgType.isTypeParameter()) {
							if (formalArgType == tpl.typeParameter) {
								ic = new InitialConstraintFormalConvertsIntoActual(methodSymbol, tpl2.typeParameter, tvl.typeVariable.refSymbol);
								if (initialConstraintSet != null) {
									ic.next = initialConstraintSet;
									initialConstraintSet = ic;
								}
								else {
									initialConstraintSet = ic;
								}
								break;
							}
							formalArgType = ((TypeParameterSymbol) formalArgType).bound;
						}
					}
				}
			}
		}
		// Upper bounds are allowed this time, so they can decide a parameter that has no lower or
		// exact constraint.
		if (inferTypeParametersFromInitialConstraints(parser, methodSymbol, typeVariableList, initialConstraintSet, true)) {
			return typeVariableList;
		}
		// Parameters left open fall back to parser.javaLangObjectPcs, so once the argument pass
		// succeeds a list is returned.
		for (tvl = typeVariableList; tvl != null; tvl = tvl.next) {
			if (tvl.typeVariable.refSymbol == null) {
				tvl.typeVariable.refSymbol = parser.javaLangObjectPcs;
			}
		}
		return typeVariableList;
	}

	/**
	 * Checks the type arguments pair by pair against the method's type parameters. A kind-0
	 * argument fails. Otherwise the argument must be equalTo the parameter, except that array and
	 * type-parameter arguments are accepted when the parameter equals parser.javaLangObjectPcs.
	 */
	private static boolean compareTypeParameters(Parser parser, TypeParameterList tpl, TypeVariableList tvl) {
		while (tpl != null && tvl != null) {
			if (tvl.typeVariable.typeVariableKind == 0) {
				return false;
			}
			if (!tvl.typeVariable.refSymbol.equalTo(tpl.typeParameter)) {
				if (!tpl.typeParameter.equalTo(parser.javaLangObjectPcs) || (!tvl.typeVariable.refSymbol.isArrayType() && !tvl.typeVariable.refSymbol.isTypeParameter())) {
					return false;
				}
			}
			tpl = tpl.next;
			tvl = tvl.next;
		}
		// The casts compare the two references, so the result is true when both lists ended
		// together and false when their lengths differ.
		return (Object) tpl == (Object) tvl;
	}

	/**
	 * Rewrites a type as seen from one candidate. Method type parameters are replaced using this
	 * call's typeArguments field, class type parameters using the defining class's type arguments,
	 * and the result is erased when the defining class is erased. An array is rebuilt only when
	 * its base type changed.
	 */
	private TypeSymbol applyTypeParameters(TypeSymbol typeSymbol, ParameterizedClassSymbol definingClass, MethodSymbol methodSymbol) {
		if (typeSymbol.isArrayType()) {
			ArraySymbol typeArray = (ArraySymbol) typeSymbol;
			TypeSymbol newType = applyTypeParameters(typeArray.baseType, definingClass, methodSymbol);
			if (newType != typeArray.baseType) {
				return ArraySymbol.getArrayType(newType, typeArray.dimension);
			}
			return typeArray;
		}

		else {
			TypeSymbol orgTypeSymbol = typeSymbol;
			if (typeSymbol.containsTypeParameterDefinedBy(null)) {
				if (methodSymbol.typeParameterList != null) {
					typeSymbol = typeSymbol.applyTypeVariables(methodSymbol.typeParameterList, typeArguments);
				}
				if ((definingClass != null) && (definingClass.typeVariableList != null)) {
					typeSymbol = typeSymbol.applyTypeVariables(definingClass.genericClassSymbol.cd.getTypeParameterList(), definingClass.typeVariableList);
				}
			}

			/* default tps bounds */
			if (typeSymbol == orgTypeSymbol && typeSymbol.isTypeParameter()) {
				// A bare type parameter left unchanged by substitution gets a copy with its bound
				// rewritten. The copy keeps position, name and defining symbol, so the equality
				// constraints still recognise it.
				TypeParameterSymbol tps = (TypeParameterSymbol) typeSymbol;
				if (tps.bound != null) {
					TypeSymbol newBound = applyTypeParameters(tps.bound, definingClass, methodSymbol);
					if (newBound != tps.bound) {
						TypeParameterSymbol newTps = new TypeParameterSymbol(tps.pos, tps.identifier, (ClassSymbol) newBound, tps.boundPos, tps.interfaceBounds);
						newTps.definingSymbol = tps.definingSymbol;
						typeSymbol = newTps;
					}
				}
			}
		}

		if (definingClass != null && definingClass.isErasedType()) {
			typeSymbol = typeSymbol.eraseType();
		}
		return typeSymbol;
	}

	/**
	 * Prepends a MethodMatchRecord for each method in methodTable that is applicable in this
	 * phase. A method must have the same name, must not be a bridge method, and must have the
	 * right arity. A generic method needs type arguments, explicit or inferred, that pass
	 * compareTypeParameters, and each argument must be compatible. When no method of the name is
	 * usable, the search moves to the enclosing class of an inner class, except for constructors.
	 */
	private MethodMatchRecord findMatchingMethods(MethodMatchRecord methodMatchList, Parser parser, RawClassSymbol classSymbol, MethodSymbol[] methodTable, int actualArgCount, ExpressionList arguments, TypeSymbol assignmentContext, byte phase) {
		if (methodTable == null) {
			return methodMatchList;
		}
		boolean considerOuterClasses = true;
		// Names are compared by Identifier reference.
		Identifier identifier = method.identifier;
		for (int i = 0; i < methodTable.length; i++) {
			MethodSymbol methodSymbol = methodTable[i];
			if (methodSymbol.identifier != identifier) {
				continue;
			}
			if (methodSymbol.isBridgeMethod()) {
				continue;
			}
			// Explicit type arguments restrict the search to generic methods. As soon as one
			// method passes this test, considerOuterClasses is cleared, even if that method later
			// fails on arity or arguments, so a name found here hides methods of the enclosing
			// classes.
			if (typeArguments == null || methodSymbol.typeParameterList != null) {
				considerOuterClasses = false;
				int conversions = 0;
				boolean usedErasedMethod = false;
				boolean isVarArgMethod = (methodSymbol.access & 0x80) != 0;

				// For example, a variable arity method with three formals accepts two or more
				// actuals in phase 3, but exactly three in phases 1 and 2.
				if (methodSymbol.argCount == actualArgCount || ((phase == 3) && isVarArgMethod && methodSymbol.argCount - 1 <= actualArgCount)) {
					ParameterizedClassSymbol definingClass = null;
					// The receiver supplies the type arguments of a generic declaring class. A
					// parameterized receiver is used as it is, a type-parameter receiver
					// contributes its bound and interface bounds, and any other receiver is taken
					// without type arguments. With no receiver, the class being searched is used
					// with its own type parameters as arguments.
					if (methodSymbol.definingClass.cd.getTypeParameterList() != null) {
						// Build list of 'this' classes
						List definingClasses = new ArrayList();
						if (thisArgument != null) {
							TypeSymbol typeSymbol = thisArgument.getType();
							if (typeSymbol.isParameterizedClass()) {
								definingClasses.add(typeSymbol);
							}
							else if (typeSymbol.isTypeParameter()) {
								TypeParameterSymbol tps = (TypeParameterSymbol) typeSymbol;
								definingClasses.add(tps.bound);
								for (ClassSymbolList csl = tps.interfaceBounds; csl != null; csl = csl.next) {
									definingClasses.add(csl.classSymbol);
								}
							}
							else {
								definingClasses.add(ParameterizedClassSymbol.getParameterizedClassSymbol((RawClassSymbol) typeSymbol, null, null));
							}
						}
						else {
							definingClasses.add(ParameterizedClassSymbol.getParameterizedClassSymbol(classSymbol, TypeVariableList.newTypeVariableList(classSymbol.cd.getTypeParameterList()), null));
						}
						// Find the parameterized form of the class defining the method
						definingClass = getParameterizedSuperType(definingClasses, methodSymbol.definingClass);
					}
					TypeVariableList typeArgumentList = null;
					if (methodSymbol.typeParameterList != null) {
						// Methods in erased classes are always erased
						if (definingClass != null && definingClass.genericClassSymbol.isGenericType() && definingClass.typeVariableList == null) {
							usedErasedMethod = true;
						}
						// The method is also used erased when a raw argument is passed for a
						// parameter that expects type arguments. Erased methods skip inference and
						// compareTypeParameters.
						if (!usedErasedMethod) {
							if (erasedArgumentsForGenericParameters(methodSymbol, definingClass, arguments, isVarArgMethod, phase)) {
								usedErasedMethod = true;
							}
						}
						if (!usedErasedMethod) {
							typeArgumentList = typeArguments;
							if (typeArgumentList == null) {
								typeArgumentList = inferTypeParameters(parser, methodSymbol, definingClass, arguments, assignmentContext, phase);
								// A null from inference rejects only this candidate.
								if (typeArgumentList == null) {
									continue;
								}
							}
							if (!compareTypeParameters(parser, methodSymbol.typeParameterList, typeArgumentList)) {
								continue;
							}
						}
					}
					ArgumentVariableList formalArgumentList;
					ExpressionList actualArgument;
					actualArgument = arguments;
					formalArgumentList = methodSymbol.argumentList;
					// Formals and actuals are walked together. Leaving argLoop on an incompatible
					// argument keeps formalArgumentList non-null, and that is how a failed
					// candidate is recognised below.
					argLoop: for (;;) {
						if (formalArgumentList == null) {
							break;
						}
						// In the variable arity phase the last formal parameter is matched against
						// each remaining actual argument by its component type.
						if (phase == 3 && isVarArgMethod && formalArgumentList.next == null) {
							ArgumentVariableSymbol argSymbol;
							TypeSymbol formalArgType, actualArgType;
							argSymbol = formalArgumentList.argSymbol;
							ArraySymbol arraySymbol = (ArraySymbol) argSymbol.type;
							// In the variable arity slot, the component type is compared with each
							// remaining actual and the actual list is consumed. With no remaining
							// actual the candidate still matches.
							formalArgType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension - 1);
							formalArgType = applyTypeParameters(formalArgType, definingClass, methodSymbol);
							for (; actualArgument != null; actualArgument = actualArgument.next) {
								Expression argExpr = actualArgument.expr;
								actualArgType = argExpr.getType();
								// Class type-parameter conversion is off here, and method
								// type-parameter conversion is on only when the formal mentions
								// the method's own parameters.
								boolean doMethodTypeParameterConversion = formalArgType.containsTypeParameterDefinedBy(methodSymbol); 
								switch (compareArguments(parser, methodSymbol, formalArgType, actualArgType, phase, false, doMethodTypeParameterConversion)) {
									case -1:// Conversion needed
										conversions++;
										break;
									case 1://OK
										break;
									case 0:// Incompatible
										break argLoop;
									default:
										assert false;
										conversions++;
										break;
								}
							}
						}						
						else {
							ArgumentVariableSymbol argSymbol;
							TypeSymbol formalArgType, actualArgType;
							argSymbol = formalArgumentList.argSymbol;
							formalArgType = applyTypeParameters(argSymbol.type, definingClass, methodSymbol);
							Expression argExpr = actualArgument.expr;
							actualArgType = argExpr.getType();
							boolean doMethodTypeParameterConversion = formalArgType.containsTypeParameterDefinedBy(methodSymbol); 
							switch (compareArguments(parser, methodSymbol, formalArgType, actualArgType, phase, false, doMethodTypeParameterConversion)) {
								case -1:// Conversion needed
									conversions++;
									break;
								case 1://OK
									break;
								case 0:// Incompatible
									break argLoop;
								default:
									assert false;
									conversions++;
									break;
							}
							actualArgument = actualArgument.next;
						}
						formalArgumentList = formalArgumentList.next;
					}
					// Reaching the end of the formals means no argument was rejected.
					if (formalArgumentList == null) {
						MethodMatchRecord mmr = new MethodMatchRecord(definingClass, methodSymbol, typeArgumentList, conversions, usedErasedMethod);
						mmr.next = methodMatchList;
						methodMatchList = mmr;
					}
				}
			}
		}
		// The outer search recurses with the same list and goes outward until some class has a
		// method of this name.
		if (considerOuterClasses && methodMatchList == null && classSymbol.isInnerClass() && identifier != Identifier.initializerIdentifier) {
			classSymbol = ((InnerClassSymbol)classSymbol).getOuterClass();
			methodTable = classSymbol.getMethodTable(parser);
			methodMatchList = findMatchingMethods(methodMatchList, parser, classSymbol, methodTable, actualArgCount, arguments, assignmentContext, phase);
		}
		return methodMatchList;
	}

	/**
	 * Reports whether a raw, erased invocation is passed for a formal that mentions the method's
	 * own type parameters while its substituted form is a non-erased parameterized type. It pairs
	 * formals and actuals the same way findMatchingMethods does, including the phase 3 variable
	 * arity slot.
	 */
	boolean erasedArgumentsForGenericParameters(MethodSymbol methodSymbol, ParameterizedClassSymbol definingClass, ExpressionList arguments, boolean isVarArgMethod, int phase) {
		ExpressionList actualArgument;
		actualArgument = arguments;
		for (ArgumentVariableList formalArgumentList = methodSymbol.argumentList; formalArgumentList != null;) {
			TypeSymbol formalArgType, actualArgType;
			// In the variable arity phase the last formal parameter is matched against
			// each remaining actual argument by its component type.
			if (phase == 3 && isVarArgMethod && formalArgumentList.next == null) {
				ArgumentVariableSymbol argSymbol;
				argSymbol = formalArgumentList.argSymbol;
				ArraySymbol arraySymbol = (ArraySymbol) argSymbol.type;
				formalArgType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension - 1);
				formalArgType = applyTypeParameters(formalArgType, definingClass, methodSymbol);
				for (; actualArgument != null; actualArgument = actualArgument.next) {
					Expression argExpr = actualArgument.expr;
					actualArgType = argExpr.getType();
					// The method-parameter test uses the declared type, while the erasure test
					// uses the substituted formal.
					if (argSymbol.type.containsTypeParameterDefinedBy(methodSymbol)) {
						if (actualArgType.isParameterizedClass() && actualArgType.isErasedType()) {
							if (formalArgType.isParameterizedClass() && !formalArgType.isErasedType()) {
								return true;
							}
						}
					}
				}
				break;
			}
			else {
				ArgumentVariableSymbol argSymbol;
				argSymbol = formalArgumentList.argSymbol;
				formalArgType = applyTypeParameters(argSymbol.type, definingClass, methodSymbol);
				Expression argExpr = actualArgument.expr;
				actualArgType = argExpr.getType();
				if (argSymbol.type.containsTypeParameterDefinedBy(methodSymbol)) {
					if (actualArgType.isParameterizedClass() && actualArgType.isErasedType()) {
						if (formalArgType.isParameterizedClass() && !formalArgType.isErasedType()) {
							return true;
						}
					}
				}
				actualArgument = actualArgument.next;
			}
			formalArgumentList = formalArgumentList.next;
		}
		return false;
	}

	/**
	 * Scores one argument position for compareMethods: -1 when best's parameter type is more
	 * specific, 1 when the challenger's is, and 0 when neither wins. Type parameters are replaced
	 * by their bounds first.
	 */
	private static int compareTypes(Parser parser, TypeSymbol actual, TypeSymbol best, TypeSymbol challenger) {
		if (actual.isTypeParameter()) {
			actual = ((TypeParameterSymbol) actual).bound;
		}
		if (best.isTypeParameter()) {
			best = ((TypeParameterSymbol) best).bound;
		}
		if (challenger.isTypeParameter()) {
			challenger = ((TypeParameterSymbol) challenger).bound;
		}
		// Are they equal?
		if (best.equalTo(challenger) || challenger.equalTo(best)) {
			return 0;
		}
		// Is the actual type equal to the challenger type?
		if (actual.equalTo(challenger)) {
			// Only the challenger is tested for an exact match with the actual type.
			return 1;
		}
		// Is the actual type boxable and the boxed type equal to the challenger type?
		if (parser.options.sourceJDKVersion >= 150) {
			// From source level 150, a challenger equal to the boxed actual type also counts as an
			// exact match.
			if (BoxingExpression.isBoxableType(actual) && BoxingExpression.getBoxedType(parser, actual).equalTo(challenger)) {
				return 1;
			}
		}
		// Is the actual type numeric, or are both the challenger and the best type numeric?
		if (actual.isNumericType() || challenger.isNumericType() && best.isNumericType()) {
			// Between numeric types the narrower parameter wins, so a challenger wider than best
			// gives -1 and keeps best.
			if (TypeSymbol.isWider(challenger.typeKind, best.typeKind)) {
				return -1;
			}
			if (TypeSymbol.isWider(best.typeKind, challenger.typeKind)) {
				return 1;
			}
			return 0;
		}
		// Is the challenger or the best an array type
		if (challenger.isArrayType() || best.isArrayType()) {
			// Array against array compares the component types recursively, stepping into the
			// actual's base type too. An array parameter beats Object, Cloneable and Serializable,
			// and ties with anything else.
			if (challenger.isArrayType() && best.isArrayType()) {
				ArraySymbol challengerArray = (ArraySymbol) challenger;
				ArraySymbol bestArray = (ArraySymbol) best;
				if (actual.isArrayType()) {
					actual = ((ArraySymbol) actual).baseType;
				}
				return compareTypes(parser, actual, bestArray.baseType, challengerArray.baseType);
			}
			if (challenger.isArrayType()) {
				if (best.equalTo(parser.javaLangCloneableSymbol) || best.equalTo(parser.javaIoSerializableSymbol) || best.equalTo(parser.javaLangObjectSymbol)) {
					return 1;
				}
				return 0;
			}
			if (challenger.equalTo(parser.javaLangCloneableSymbol) || challenger.equalTo(parser.javaIoSerializableSymbol) || challenger.equalTo(parser.javaLangObjectSymbol)) {
				return -1;
			}
			return 0;
		}
		// For two classes the subtype wins: best below the challenger gives -1, and the challenger
		// below best gives 1.
		if (best.isClass() && challenger.isClass()) {
			ClassSymbol bestClass = (ClassSymbol) best;
			ClassSymbol challengerClass = (ClassSymbol) challenger;
			// Is the best type a subtype of the challenger type
			if (bestClass.implementsInterface(challengerClass) || challengerClass.isSuperclass(bestClass)) {
				return -1;
			}
			// Is the challenger type a subtype of the best type
			if (challengerClass.implementsInterface(bestClass) || bestClass.isSuperclass(challengerClass)) {
				return 1;
			}
		}
		return 0;
	}

	/**
	 * Sums compareTypes over the actual arguments, so a positive total makes the challenger the
	 * better candidate and zero means neither is more specific. Each side walks its own formals
	 * and stays on its last formal once a variable arity slot is reached. If either formal list
	 * runs out first, the sum so far is returned.
	 */
	private int compareMethods(Parser parser, ExpressionList actualArgList, MethodMatchRecord best, MethodMatchRecord challenger) {
		int result = 0;
		boolean bestVarArgsStarted = false;
		boolean challengerVarArgsStarted = false;

		ArgumentVariableList bestArgList = best.method.argumentList;
		ArgumentVariableList challengerArgList = challenger.method.argumentList;
		while (actualArgList != null) {
			if (bestArgList == null) {
				return result;
			}
			if (challengerArgList == null) {
				return result;
			}
			TypeSymbol actualArgType, bestArgType, challengerArgType;
			Expression actualArg;
			actualArg = actualArgList.expr;
			actualArgType = actualArg.getType();
			// Continue until end of list is reached, or last argument is detected
			bestArgType = bestArgList.argSymbol.type;
			// Once a side's variable arity slot has started, later actuals keep using the
			// component type even when they are arrays.
			if ((best.method.access & 0x80) != 0 && bestArgList.next == null) {
				// Compare against the component type unless a single array is passed as the last argument
				if (bestVarArgsStarted || actualArgList.next != null || !actualArgType.isArrayType()) {
					ArraySymbol arraySymbol = (ArraySymbol) bestArgType;
					bestArgType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension - 1);
				}
				bestVarArgsStarted = true;
			}
			else {
				bestArgList = bestArgList.next;
			}
			bestArgType = applyTypeParameters(bestArgType, best.definingClass, best.method);
			challengerArgType = challengerArgList.argSymbol.type;
			if ((challenger.method.access & 0x80) != 0 && challengerArgList.next == null) {
				// Compare against the component type unless a single array is passed as the last argument
				if (challengerVarArgsStarted || actualArgList.next != null || !actualArgType.isArrayType()) {
					ArraySymbol arraySymbol = (ArraySymbol) challengerArgType; 
					challengerArgType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension - 1);
				}
				challengerVarArgsStarted = true;
			}
			else {
				challengerArgList = challengerArgList.next;
			}
			challengerArgType = applyTypeParameters(challengerArgType, challenger.definingClass, challenger.method);
			result += compareTypes(parser, actualArgType, bestArgType, challengerArgType);
			actualArgList = actualArgList.next;
		}
		return result;
	}

	/**
	 * Checks that the chosen method may be called from the current class; receivers of array kind
	 * 11 are exempt. When plain access fails and an inner class is involved, the enclosing classes
	 * of both sides are searched. A shared class, or a protected non-constructor method of a
	 * superclass called on this, super, an implicit receiver or a receiver of that class, is
	 * allowed but sets useAccessor, so code generation calls through a generated accessor.
	 */
	private boolean isAccessible(Parser parser, RawClassSymbol classSymbol, MethodSymbol methodSymbol, boolean printError) {
		RawClassSymbol currentClassSymbol = parser.currentClassSymbol;
		if (!methodSymbol.isAccessible(currentClassSymbol, classSymbol) && ((thisArgument == null) || (thisArgument.getType().typeKind != 11))) {
			if (methodSymbol.definingClass.isInnerClass() || currentClassSymbol.isInnerClass()) {
				boolean protectedAccess = ((methodSymbol.definingClass.access | methodSymbol.access) & 4) != 0;
				RawClassSymbol currentOuterClass = currentClassSymbol;
				// The defining side walks outward first. When it reaches a top-level class, it
				// restarts from the method's class and the current side steps out by one, so each
				// pair of enclosing classes is tried before the access error.
				for (RawClassSymbol definingOuterClass = methodSymbol.definingClass;;) {
					if (protectedAccess && !methodSymbol.isConstructor() && definingOuterClass.isSuperclass(currentOuterClass) && 
							(thisArgument == null || (thisArgument instanceof ThisExpression) || (thisArgument instanceof SuperExpression)  || 
									(thisArgument.getType().equalTo(currentOuterClass)))) {
						useAccessor = true;
						break;
					}
					if (definingOuterClass == currentOuterClass) {
						useAccessor = true;
						break;
					}
					if (definingOuterClass.isInnerClass()) {
						definingOuterClass = definingOuterClass.getOuterClass();
					}
					else if (currentOuterClass.isInnerClass()) {
						definingOuterClass = methodSymbol.definingClass;
						currentOuterClass = currentOuterClass.getOuterClass();
					}
					else {
						if (printError) {
							parser.error(Message.errorAccessError, pos, false, methodSymbol.errorName());
						}
						return false;
					}
				}
			}
			else {
				if (printError) {
					parser.error(Message.errorAccessError, pos, false, methodSymbol.errorName());
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Reports the call as not found in classSymbol, naming a constructor for the initializer
	 * identifier and a method otherwise, with any explicit type arguments and the argument types.
	 * For an erroneous class nothing is reported and null is returned.
	 */
	private Error errorNotFound(Parser parser, ClassSymbol classSymbol) {
		if (!classSymbol.isErroneous()) {
			StringBuffer str = new StringBuffer();
			if (method.identifier == Identifier.initializerIdentifier) {
				str.append(Message.constructorString);
				str.append(" ");
				if (typeArguments != null) {
					typeArguments.toString(str);
				}
				str.append(classSymbol.identifier.toString());
			}
			else {
				str.append(Message.methodString);
				str.append(" ");
				if (typeArguments != null) {
					typeArguments.toString(str);
				}
				str.append(method.identifier.toString());
			}
			str.append(ExpressionList.toFormalParamString(arguments));
			return parser.error(Message.errorNotFound, pos, false, str.toString(), Message.inString + " " + classSymbol.errorName());
		}
		else {
			return null;
		}
	}

	/**
	 * Finds the class and method table to search, resolves the receiver and arguments, and runs
	 * overload resolution by phase, with one retry through a static import. It then checks static
	 * context, access, argument conversions, deprecation, the result type, checked exceptions and
	 * uses of this before initialization. It returns this with method replaced by the chosen
	 * MethodSymbol, or an ErrorExpression.
	 */
	Expression resolveAndCheck(Parser parser) {
		RawClassSymbol classSymbol;
		MethodSymbol[] methodTable;
		Expression thisArg;
		Expression argExpr;
		TypeSymbol typeSymbol;
		int actualArgCount;
		UnresolvedSymbol unresolvedSymbol;

		// The context is taken and cleared right away, so resolving the receiver and arguments
		// below does not see the expected type meant for this call.
		TypeSymbol assignmentContext = parser.assignmentContext;
		parser.assignmentContext = null;

		if (!(method instanceof UnresolvedSymbol)) {
			// An already resolved this(...) or super(...) call still marks this as initialized for
			// the code that follows.
			if ((flags & (IEF_THIS_CONSTR_CALL | IEF_SUPER_CONSTR_CALL)) != 0) {
				parser.thisInitialized = true;
			}
			return this;
		}
		unresolvedSymbol = (UnresolvedSymbol) method;
		// Unqualified names search the current class. For a qualified name, class and table stay
		// null after resolveQualifiedName until a receiver or qualification below supplies them.
		if (unresolvedSymbol.qualifierList == null) {
			classSymbol = parser.currentClassSymbol;
			methodTable = classSymbol.getMethodTable(parser);
		}
		else {
			if (resolveQualifiedName(parser, unresolvedSymbol)) {
				methodTable = null;
				classSymbol = null;
			}
			else {
				return ErrorExpression.errorExpression;
			}
		}
		boolean errorInArgs = false;
		thisArg = thisArgument;
		if (thisArg != null) {
			thisArg = thisArg.resolveAndCheck(parser);
			typeSymbol = thisArg.getType();
			// A primitive receiver is an error. An array receiver searches Object's methods, a
			// type-parameter receiver searches its own method table, and a class receiver searches
			// its class's table.
			if (typeSymbol.isPrimitiveType()) {
				if (!typeSymbol.isErroneous()) {
					parser.error(Message.errorObjectRequired, thisArg.pos, false, Message.methodString + " " + unresolvedSymbol.errorName());
				}
				errorInArgs = true;
			}
			else if (typeSymbol.isArrayType()) {
				classSymbol = parser.javaLangObjectSymbol;
				methodTable = classSymbol.getMethodTable(parser);
			}
			else if (typeSymbol.isTypeParameter()) {
				classSymbol = ((ClassSymbol) typeSymbol).getClassSymbol();
				methodTable = ((TypeParameterSymbol) typeSymbol).getMethodTable(parser);
			}
			else {
				classSymbol = ((ClassSymbol) typeSymbol).getClassSymbol();
				methodTable = classSymbol.getMethodTable(parser);
			}
			thisArgument = thisArg;
		}
		// A qualification overrides the class chosen from the receiver.
		if (qualification != null) {
			classSymbol = qualification.getClassSymbol();
			methodTable = classSymbol.getMethodTable(parser);
		}

		TypeVariableList tvl = typeArguments;
		// Explicit type arguments that are not of kind 1 are reported, but they are still
		// resolved.
		while (tvl != null) {
			if (tvl.typeVariable.typeVariableKind != 1) {
				parser.error(Message.errorNoWildCardsInMethodTypeArgs, pos, false);
			}
			tvl.typeVariable = (TypeVariableSymbol) tvl.typeVariable.resolveType(parser, pos, false, true, false);
			tvl = tvl.next;
		}
		actualArgCount = 0;
		// Counts the actuals and resolves each one unless resolvedArguments is set. A bare this
		// used as an argument before this is initialized is an error.
		for (ExpressionList actualArgument = arguments; actualArgument != null; actualArgument = actualArgument.next) {
			if (!resolvedArguments) {
				actualArgument.expr = actualArgument.expr.resolveAndCheck(parser);
			}
			if (actualArgument.expr instanceof ThisExpression && !parser.thisInitialized) {
				ThisExpression thisExpression = (ThisExpression) actualArgument.expr;
				if (thisExpression.outerClassSymbol == null) {
					parser.error(Message.errorReferenceBeforeSuper, actualArgument.expr.pos, false);
					errorInArgs = true;
				}
			}
			typeSymbol = actualArgument.expr.getType();
			if (typeSymbol.isErroneous()) {
				errorInArgs = true;
			}
			actualArgCount++;
		}
		// Set only after the arguments have been checked for references to this
		if ((flags & (IEF_THIS_CONSTR_CALL | IEF_SUPER_CONSTR_CALL)) != 0) {
			parser.thisInitialized = true;
		}
		if (!errorInArgs && !classSymbol.isErroneous()) {
			classSymbol.resolveType(parser, pos, true, true, false);

			// Explicit type arguments on a constructor of a generic class used without type
			// arguments are reported as not found.
			if (unresolvedSymbol.identifier == Identifier.initializerIdentifier && typeArguments != null && classSymbol.cd.getTypeParameterList() != null && ((ParameterizedClassSymbol) thisArg.getType()).typeVariableList == null) {
				String str = Message.constructorString + " " + classSymbol.identifier.toString();
				str += ExpressionList.toFormalParamString(arguments);
				Error error = parser.error(Message.errorNotFound, pos, false, str, Message.inString + " " + classSymbol.errorName());
				return new ErrorExpression(error);
			}
			RawClassSymbol currentClassSymbol = parser.currentClassSymbol;
			MethodMatchRecord matchedMethodRecord, mmr;
			ParameterizedClassSymbol definingClass;
			MethodSymbol matchedMethodSymbol;
			matchedMethodSymbol = null;
			matchedMethodRecord = null;
			definingClass = null;
			byte phase;
			// Phase 1 allows neither boxing nor variable arity, phase 2 adds boxing, and phase 3
			// adds variable arity. Below source level 150 only phase 1 runs, and the first phase
			// with an accepted match ends the search.
			byte lastPhase = (byte) ((parser.options.sourceJDKVersion < 150) ? 1 : 3);
			boolean triedStaticImport = false;
			ImportSymbol importSymbol = null;
			boolean usedErasedMethod = false;
			phaseLoop: for (phase = 1; phase <= lastPhase; phase++) {
				MethodMatchRecord methodMatchList = findMatchingMethods(null, parser, classSymbol, methodTable, actualArgCount, arguments, assignmentContext, phase);
				int count = 0;
				for (mmr = methodMatchList; mmr != null; mmr = mmr.next) {
					count++;
				}
				switch (count) {
					// No match falls through to the end-of-phase check below.
					case 0:
						/* check for static imports */
						break;
					case 1:
						// A match reached through a static import marks that import as used.
						if (triedStaticImport) {
							importSymbol.used = true;
						}
						matchedMethodRecord = methodMatchList;
						usedErasedMethod = matchedMethodRecord.usedErasedMethod;
						definingClass = matchedMethodRecord.definingClass;
						matchedMethodSymbol = matchedMethodRecord.method;
						matchedMethodSymbol.flags |= 0x10;
						// From an inner class, a single match reached through an explicit receiver
						// or qualification must belong to the searched class, one of its
						// superclasses or an interface it implements. Otherwise the next phase is
						// tried, and in the last phase the call is reported as not found.
						if (classSymbol.isInnerClass() && 
								!matchedMethodSymbol.definingClass.equalTo(classSymbol) && 
								!matchedMethodSymbol.definingClass.isSuperclass(classSymbol) && 
								!classSymbol.implementsInterface(matchedMethodSymbol.definingClass) &&
								((thisArg != null) || (qualification != null))) {
							if (phase < lastPhase) {
								break;
							}
							Error error = errorNotFound(parser, classSymbol);
							return new ErrorExpression(error);
						}
						// For super calls, the access check uses the class named by the super
						// expression.
						if (thisArg != null && (thisArg instanceof SuperExpression)) {
							classSymbol = ((SuperExpression) thisArg).classSymbol;
						}
						if (!isAccessible(parser, classSymbol, matchedMethodSymbol, true)) {
							return ErrorExpression.errorExpression;
						}
						break phaseLoop;
					default:
						// With several matches, inaccessible ones and those failing the same
						// inner-class membership test are unlinked. minConversions ends as the
						// fewest conversions among the rest. It starts at actualArgCount, which is
						// the most any candidate can count, since each actual adds at most one.
						int minConversions = actualArgCount;
						MethodMatchRecord pmmr = null;
						for (mmr = methodMatchList; mmr != null; mmr = mmr.next) {
							RawClassSymbol classSym = classSymbol;
							if (thisArg != null && (thisArg instanceof SuperExpression)) {
								classSym = ((SuperExpression) thisArg).classSymbol;
							}
							if (isAccessible(parser, classSym, mmr.method, false) &&
								( !classSymbol.isInnerClass() || 
								  mmr.method.definingClass.equalTo(classSymbol) || 
								  mmr.method.definingClass.isSuperclass(classSymbol) || 
								  classSymbol.implementsInterface(mmr.method.definingClass) ||
								  (thisArg == null && qualification == null))){
								if (mmr.conversions < minConversions) {
									minConversions = mmr.conversions;
								}
								pmmr = mmr;
							}
							else {
								count--;
								// pmmr trails the last kept record so that a rejected record can
								// be unlinked; removing the head moves methodMatchList instead.
								if (pmmr == null) {
									methodMatchList = mmr.next;
								}
								else {
									pmmr.next = mmr.next;
								}
							}
						}
						MethodSymbol method1 = null;
						MethodSymbol method2 = null;
						boolean ambiguityError = false;
						matchedMethodRecord = null;
						// Among records with minConversions, the first becomes the running winner
						// and each later one is compared with it. A positive score replaces the
						// winner and clears an earlier ambiguity, and a zero score between
						// different methods flags an ambiguity. For example, two candidates with
						// no conversions whose parameters are unrelated classes score 0 and stay
						// ambiguous unless a later record beats the winner.
						for (mmr = methodMatchList; mmr != null; mmr = mmr.next) {
							if (mmr.conversions == minConversions) {
								if (matchedMethodRecord == null) {
									matchedMethodRecord = mmr;
								}
								else {
									int result = compareMethods(parser, arguments, matchedMethodRecord, mmr);
									if (result == 0) {
										method1 = matchedMethodRecord.method;
										method2 = mmr.method;
										if (method1 != method2) {
											ambiguityError = true;
										}
									}
									else if (result > 0) {
										matchedMethodRecord = mmr;
										ambiguityError = false;
									}
								}
							}
						}
						if (ambiguityError) {
							// An ambiguity before the last phase moves on to the next phase
							// instead of failing.
							if (phase < lastPhase) {
								break;
							}
							Error error = parser.error(Message.errorAmbiguousReference, pos, false, method1.errorName(), method1.errorName() + " " + Message.inString + " " + method1.definingClass.errorName(), method2.errorName() + " " + Message.inString + " " + method2.definingClass.errorName());
							return new ErrorExpression(error);
						}
						if (matchedMethodRecord != null) {
							if (triedStaticImport) {
								importSymbol.used = true;
							}
							usedErasedMethod = matchedMethodRecord.usedErasedMethod;
							definingClass = matchedMethodRecord.definingClass;
							matchedMethodSymbol = matchedMethodRecord.method;
							matchedMethodSymbol.flags |= 0x10;
							break phaseLoop;
						}
				}
				// After the last phase without a match, a static import of the name is looked up,
				// but only when the searched table has no method of that name at all; otherwise
				// the call is reported as not found.
				if (phase >= lastPhase) {
					if (parser.options.sourceJDKVersion >= 150 && !triedStaticImport && !hasMethodNamed(methodTable, unresolvedSymbol.identifier)) {
						/* look for a static import and try again */
						importSymbol = parser.currentPackageScope.lookupImportSymbol(unresolvedSymbol.identifier, (byte) 8);
						if (importSymbol != null) {
							triedStaticImport = true;
							// phase is set to 0 and the loop's increment follows, so the retry
							// starts again at phase 1.
							phase = 0;
							// The retry searches the class behind the import, and
							// triedStaticImport stops it from happening twice. phase still holds
							// the matching phase after break phaseLoop, because a labelled break
							// skips the increment.
							classSymbol = importSymbol.getImportSymbolClass();
							methodTable = classSymbol.getMethodTable(parser);
							continue;
						}
					}
					Error error = errorNotFound(parser, classSymbol);
					return new ErrorExpression(error);
				}
			}
			// A method without the static bit needs an instance. With no receiver, a qualification
			// is an error, certain calls from a static current class are errors, and a call with
			// neither an instance method nor an instance field in context is an error. Otherwise
			// an implicit this receiver is created and resolved.
			if ((matchedMethodSymbol.access & 8) == 0) {
				if (thisArg == null) {
					if (qualification != null) {
						Error error = parser.error(Message.errorStaticReference, pos, false, matchedMethodSymbol.errorName());
						return new ErrorExpression(error);
					}
					// A static current class may call only instance methods that it declares,
					// inherits as non-private members, or gets from an interface it implements.
					if (((parser.currentClassSymbol.access & 8) != 0) && !matchedMethodSymbol.definingClass.equalTo(parser.currentClassSymbol) && (((matchedMethodSymbol.access & 2) != 0) || !matchedMethodSymbol.definingClass.isSuperclass(parser.currentClassSymbol)) && !parser.currentClassSymbol.implementsInterface(matchedMethodSymbol.definingClass)) {
						Error error = parser.error(Message.errorDynamicRef, pos, false, matchedMethodSymbol.errorName());
						return new ErrorExpression(error);
					}
					// The error applies when the current method is absent or static and the
					// current field is absent or static.
					if (((parser.currentMethodSymbol == null) || ((parser.currentMethodSymbol.access & 8) != 0)) && ((parser.currentFieldSymbol == null) || ((parser.currentFieldSymbol.access & 8) != 0))) {
						Error error = parser.error(Message.errorDynamicRef, pos, false, matchedMethodSymbol.errorName());
						return new ErrorExpression(error);
					}
					thisArg = new ThisExpression(pos, parser.currentClassSymbol);
					thisArgument = thisArg.resolveAndCheck(parser);
				}
			}
			else {
				// A static method called through an instance only produces a warning.
				if (thisArg != null) {
					parser.warning(matchedMethodSymbol, Message.warningStaticAccessWithObject, pos, matchedMethodSymbol.errorName());
				}
			}

			if (thisArg != null && (thisArg.getType().typeClass & ~0x7f) != 0 && matchedMethodSymbol.definingClass.equalTo(parser.javaLangObjectSymbol) && matchedMethodSymbol.identifier == Identifier.finalizeIdentifier) {
				Error error = parser.error(Message.errorAccessError, pos, false, matchedMethodSymbol.errorName());
				return new ErrorExpression(error);
			}
			{
				// Each actual is checked for unchecked conversion and promoted to its formal type,
				// after the chosen method's class type arguments are applied. In phase 3 the
				// variable arity formal is compared by its component type, the list stays on that
				// formal, and IEF_VARARG is set.
				ArgumentVariableList formalArgumentList;
				ExpressionList actualArgument;
				actualArgument = arguments;
				if (actualArgument != null) {
					formalArgumentList = matchedMethodSymbol.argumentList;
					do {
						ArgumentVariableSymbol argSymbol;
						TypeSymbol formalArgType;
						if (phase == 3 && (matchedMethodSymbol.access & 0x80) != 0 && formalArgumentList.next == null) {
							argSymbol = formalArgumentList.argSymbol;
							ArraySymbol arraySymbol = (ArraySymbol) argSymbol.type;
							formalArgType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension - 1);
							flags |= IEF_VARARG;
						}
						else {
							argSymbol = formalArgumentList.argSymbol;
							formalArgType = argSymbol.type;
							formalArgumentList = formalArgumentList.next;
						}
						formalArgType = applyTypeParameters(formalArgType, definingClass, matchedMethodSymbol);
						argExpr = actualArgument.expr;
						TypeSymbol actualArgType = argExpr.getType();
						formalArgType.checkForUncheckedConversion(parser, argExpr.pos, actualArgType, false);
						if (!actualArgType.equalTo(formalArgType)) {
							actualArgument.expr = argExpr.promoteType(parser, formalArgType);
						}
						actualArgument = actualArgument.next;
					} while(actualArgument != null);
				}
			}
			// Calling an abstract method through super is an error.
			if (thisArg != null && thisArg instanceof SuperExpression && (matchedMethodSymbol.access & 0x400) != 0) {
				Error error = parser.error(Message.errorAccessAbstract, pos, false, matchedMethodSymbol.errorName());
				return new ErrorExpression(error);
			}
			// Deprecation warnings skip generated methods, and uses inside the declaring class
			// warn only with the selfDeprecation option. A deprecated method takes precedence over
			// a deprecated class.
			if (matchedMethodSymbol.isDeprecated() && !matchedMethodSymbol.isGenerated()) {
				if (!matchedMethodSymbol.definingClass.equalTo(parser.currentClassSymbol) || parser.options.selfDeprecation)
					parser.warning(matchedMethodSymbol, Message.warningIsDeprecated, pos, matchedMethodSymbol.errorName());
			}
			else if (matchedMethodSymbol.definingClass.isDeprecated() && !matchedMethodSymbol.isGenerated()) {
				if (!matchedMethodSymbol.definingClass.equalTo(parser.currentClassSymbol) || parser.options.selfDeprecation)
					parser.warning(matchedMethodSymbol.definingClass, Message.warningIsDeprecated, pos, matchedMethodSymbol.definingClass.errorName());
			}
			// Unqualified static calls are checked for clashing static imports.
			if (unresolvedSymbol.qualifierList == null && (matchedMethodSymbol.access & 8) != 0) {
				/* check for static import ambigous */
				matchedMethodSymbol.checkForAmbigousImport(parser, pos, parser.currentPackageScope, (short) 8);
			}
			// Explicit type arguments cannot be given to a method that was used erased through a
			// generic class without type arguments.
			if (typeArguments != null && usedErasedMethod && definingClass != null && definingClass.genericClassSymbol.isGenericType() && definingClass.typeVariableList == null) {
				Error error = parser.error(Message.errorNoTypeArgumentsForErasedMethod, pos, false, matchedMethodSymbol.erasedErrorName());
				return new ErrorExpression(error);
			}
			if (matchedMethodSymbol.isConstructor()) {
				// When a constructor calls itself through this(...) and the method's flag bit 2 is
				// set, a cyclic constructor error is reported. The call's type is the receiver's
				// type.
				if (matchedMethodSymbol == parser.currentMethodSymbol && (matchedMethodSymbol.flags & 2) != 0) {
					if (thisArg instanceof ThisExpression) {
						parser.error(Message.errorCyclicConstructors, pos, false, matchedMethodSymbol.errorName());
					}
				}
				typeSymbol = thisArg.getType();
				if (matchedMethodSymbol.definingClass.isAnonymousInnerClass()) {
					matchedMethodSymbol.definingClass.fixConstructors(parser);
				}
			}
			else {
				typeSymbol = matchedMethodSymbol.resultType;
				/* special case as clone is only visible for arrays */
				if (matchedMethodSymbol.identifier == Identifier.cloneIdentifier) {
					// clone on a receiver of kind 11 gets the receiver's own type instead of the
					// declared result type.
					if (thisArg != null && thisArg.getType().typeKind == 11) {
						typeSymbol = thisArg.getType();
					}
				}
				else if (matchedMethodSymbol.identifier == Identifier.getClassIdentifier &&
						matchedMethodSymbol.definingClass == parser.javaLangObjectSymbol &&
						parser.options.sourceJDKVersion >= 150 &&
						(thisArg == null || thisArg.getType().isReferenceType())) {
					// From source level 150, getClass declared by Object gets a Class invocation
					// whose single kind-2 argument is the receiver's class without type arguments.
					// For an array of classes that argument is rebuilt as an array of the same
					// dimension, and with no receiver the current class is used.
					ArraySymbol arrayType = null;
					classSymbol = null;
					if (thisArg != null) {
						if (thisArg.getType().isClass()) {
							classSymbol = ((ClassSymbol) thisArg.getType()).getClassSymbol();
						}
						else if (thisArg.getType().isArrayType()) {
							arrayType = (ArraySymbol) thisArg.getType();
							if (arrayType.baseType.isClass()) {
								classSymbol = ((ClassSymbol) arrayType.baseType).getClassSymbol();
							}
						}
					}
					else {
						classSymbol = currentClassSymbol;
					}
					if (classSymbol != null) {
						ReferenceTypeSymbol refTypeSym = ParameterizedClassSymbol.getParameterizedClassSymbol(classSymbol, null, null);
						if (arrayType != null) {
							refTypeSym = (ReferenceTypeSymbol) ArraySymbol.getArrayType(refTypeSym, arrayType.dimension);
						}
						TypeVariableSymbol tvs = new TypeVariableSymbol(0, (byte) 2, refTypeSym);
						typeSymbol = ParameterizedClassSymbol.getParameterizedClassSymbol(parser.javaLangClassSymbol, new TypeVariableList(tvs), null);
					}
				}
				else if (usedErasedMethod) {
					// A method used erased has an erased result type.
					typeSymbol = typeSymbol.eraseType();
				}
				// Class type arguments are applied first. Type parameters that remain are then
				// replaced using the explicit or inferred method type arguments and the receiver.
				typeSymbol = applyTypeParameters(typeSymbol, matchedMethodRecord.definingClass, matchedMethodSymbol);
				if (typeSymbol.containsTypeParameterDefinedBy(null)) {
					typeSymbol = typeSymbol.replaceTypeParameters(parser.currentClassSymbol, matchedMethodSymbol.typeParameterList, matchedMethodRecord.typeArguments, thisArg);
				}
				// If the result is still a bare type parameter and the receiver has no type
				// arguments, the parameter is replaced by its bound. The exceptions are a
				// parameter of the method being compiled, of the receiver's generic class, of the
				// current class, or of a class that the current class isInnerClass of.
				if (typeSymbol.isTypeParameter() && thisArg != null) {
					TypeSymbol thisType = thisArg.getType();
					if (thisType.isParameterizedClass()) {
						ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) thisType;
						TypeParameterSymbol tps = (TypeParameterSymbol) typeSymbol;
						if (pcs.typeVariableList == null) {
							if (tps.definingSymbol instanceof MethodSymbol) {
								if (tps.definingSymbol != parser.currentMethodSymbol) {
									typeSymbol = tps.bound;
								}
							}
							else {
								if (tps.definingSymbol != pcs.genericClassSymbol && tps.definingSymbol != parser.currentClassSymbol) {
									if ( ! parser.currentClassSymbol.isInnerClass((RawClassSymbol)tps.definingSymbol)) {
										typeSymbol = tps.bound;
									}
								}
							}
						}
					}
				}
			}
			setType(typeSymbol.resolveType(parser, 0, false, true, false));
			// Throws clauses are checked only for absent or reference receivers. Each exception
			// type is resolved, stored back and given type arguments, and must be caught by an
			// enclosing try or declared. CloneNotSupportedException from a call on an array
			// receiver is exempt.
			if (thisArg == null || thisArg.getType().isReferenceType()) {
				for (MethodSymbol.ThrowsList throwsList = matchedMethodSymbol.throwsList; throwsList != null; throwsList = throwsList.next) {
					throwsList.throwsType = typeSymbol = throwsList.throwsType.resolveType(parser, pos, true, true, false);
					if (!typeSymbol.isErroneous()) {
						typeSymbol = applyTypeParameters(typeSymbol, matchedMethodRecord.definingClass, matchedMethodSymbol);
						if (typeSymbol.containsTypeParameterDefinedBy(null)) {
							typeSymbol = typeSymbol.replaceTypeParameters(parser.currentClassSymbol, matchedMethodSymbol.typeParameterList, matchedMethodRecord.typeArguments, thisArg);
						}
						classSymbol = ((ClassSymbol) typeSymbol).getClassSymbol();
						if (!(classSymbol.identifier == Identifier.cloneNotSupportedExceptionIdentifier && thisArg != null && thisArg.getType().isArrayType())) {
							if (!TryStatement.catchesType(parser, classSymbol)) {
								if (classSymbol.isCheckedException(parser)) {
									if (thisArg == null || !thisArg.getType().isArrayType()) {
										// In an anonymous class constructor or instance
										// initializer, checked exceptions are added to the
										// anonymous constructor's throws list instead of being
										// reported. In an ordinary method they must be declared,
										// and anywhere else they are reported.
										if (parser.currentClassSymbol.isAnonymousInnerClass() && (parser.currentMethodSymbol == null || parser.currentMethodSymbol.isConstructor() || parser.currentMethodSymbol == parser.currentClassSymbol.cd.ccd.dynamicInitializer)) {
											AnonymousClassSymbol anonClassSymbol = (AnonymousClassSymbol) parser.currentClassSymbol;
											if (!anonClassSymbol.constructorSymbol.checkThrowsList(classSymbol)) {
												MethodSymbol.CompiledThrowsList ctl = new MethodSymbol.CompiledThrowsList(classSymbol, 0);
												ctl.next = anonClassSymbol.constructorSymbol.throwsList;
												anonClassSymbol.constructorSymbol.throwsList = ctl;
											}
										}
										else if (parser.currentMethodSymbol != null && parser.currentMethodSymbol != parser.currentClassSymbol.cd.ccd.dynamicInitializer) {
											if (!parser.currentMethodSymbol.checkThrowsList(classSymbol)) {
												parser.error(Message.errorUnreportedException, pos, false, typeSymbol.errorName());
											}
										}
										else {
											parser.error(Message.errorUnreportedException, pos, false, classSymbol.errorName());
										}
									}
								}
							}
						}
					}
				}
			}

			// Flag bit 4 is set, further below, on anonymous classes created as arguments of
			// this(...) or super(...). In such a class, or before this is initialized, a call
			// through this that reaches a method outside the class, its superclasses or its
			// interfaces is an error. From source level 150 there is an exception when the class
			// is nested in the method's class. Elsewhere, before initialization, calling an own or
			// inherited method through an unqualified this is an error.
			if (thisArgument instanceof ThisExpression) {
				if (parser.currentClassSymbol.isAnonymousInnerClass()) {
					if (((parser.currentClassSymbol.flags & 4) != 0) || !parser.thisInitialized) {
						classSymbol = ((ThisExpression) thisArgument).classSymbol;
						if (classSymbol.isInnerClass()) {
							RawClassSymbol outerClass = matchedMethodSymbol.definingClass;
							if (((ThisExpression) thisArg).outerClassSymbol != null) {
								if ((parser.currentClassSymbol.flags & 4) != 0) {
									Error error = parser.error(Message.errorReferenceBeforeSuper, pos, false);
									return new ErrorExpression(error);
								}
								outerClass = (RawClassSymbol) ((ThisExpression) thisArg).outerClassSymbol;
							}
							if (!outerClass.equalTo(classSymbol) && (!outerClass.isSuperclass(classSymbol) || !matchedMethodSymbol.isAccessible(parser.currentClassSymbol, classSymbol)) && (!outerClass.isInterface() || !classSymbol.implementsInterface(outerClass))) {
								if ((parser.currentClassSymbol.flags & 4) != 0) {
									Error error = parser.error(Message.errorReferenceBeforeSuper, pos, false);
									return new ErrorExpression(error);
								}
								else if (parser.options.sourceJDKVersion < 150 || !classSymbol.getClassSymbol().isInnerClass(outerClass)) {
									Error error = parser.error(Message.errorReferenceBeforeSuper, pos, false);
									return new ErrorExpression(error);
								}
							}
						}
					}
				}
				else {
					if (!parser.thisInitialized) {
						if (((ThisExpression) thisArgument).outerClassSymbol == null && (matchedMethodSymbol.definingClass.equalTo((thisArgument.getType())) || matchedMethodSymbol.definingClass.isSuperclass(((ClassSymbol) thisArgument.getType()).getClassSymbol()))) {
							Error error = parser.error(Message.errorReferenceBeforeSuper, pos, false);
							return new ErrorExpression(error);
						}
					}
				}
			}
			// Arguments of this(...) or super(...) may not use super, this of the current class,
			// or a new instance of a non-static inner class nested in the current class. Casts do
			// not hide them.
			if ((flags & (IEF_SUPER_CONSTR_CALL | IEF_THIS_CONSTR_CALL)) != 0) {
				if (!(thisArgument instanceof ThisExpression) && !(thisArgument instanceof SuperExpression)) {
					assert false;
				}
				for (ExpressionList actualArgument = arguments; actualArgument != null; actualArgument = actualArgument.next) {
					argExpr = actualArgument.expr;
					// Casts are stripped to reach the underlying expression.
					for (; argExpr instanceof CastExpression; argExpr = ((CastExpression) argExpr).operand) {
					}
					boolean isThisSuperError = false;
					if (argExpr instanceof SuperExpression) {
						isThisSuperError = true;
					}
					else if (argExpr instanceof ThisExpression) {
						if ((parser.currentClassSymbol != null && parser.currentClassSymbol.equalTo(argExpr.getType()))) {
							isThisSuperError = true;
						}
					}
					else if (argExpr.kind == 4) {
						if (((InvokeExpression) argExpr).method.identifier == Identifier.initializerIdentifier) {
							TypeSymbol argType = argExpr.getType();
							if (argType.isParameterizedClass() || argType.isRawClass()) {
								RawClassSymbol argClass = ((ClassSymbol) argType).getClassSymbol();
								if (argClass.isAnonymousInnerClass()) {
									// An anonymous class created here is marked with flag bit 4
									// and checked through its superclass.
									argClass.flags |= 4;
									argClass = argClass.getSuperClassSymbol().getClassSymbol();
								}
								if (argClass.isNonStaticInnerClass()) {
									if (argClass.isInnerClass(currentClassSymbol)) {
										isThisSuperError = true;
									}
								}
							}
						}
					}
					if (isThisSuperError) {
						Error error = parser.error(Message.errorReferenceBeforeSuper, argExpr.pos, false);
						return new ErrorExpression(error);
					}
				}
			}
			// A qualified super(...) call needs a non-static inner superclass. The qualifier's
			// class must be that class's outer class or a subclass of it, and must not be the
			// current class.
			if ((flags & IEF_SUPER_CONSTR_CALL) != 0) {
				if (!(thisArgument instanceof SuperExpression)) {
					assert false;
				}
				argExpr = ((SuperExpression) thisArgument).outerClassExpr;
				if (argExpr != null) {
					if (!matchedMethodSymbol.definingClass.isNonStaticInnerClass()) {
						Error error = parser.error(Message.errorIllegalQualifierNotInner, pos, false, matchedMethodSymbol.definingClass.errorName());
						return new ErrorExpression(error);
					}
					RawClassSymbol outerClass = matchedMethodSymbol.definingClass.getOuterClass();
					classSymbol = ((ClassSymbol) argExpr.getType()).getClassSymbol();
					if ((outerClass.equalTo(classSymbol) || outerClass.isSuperclass(classSymbol)) && !classSymbol.equalTo(parser.currentClassSymbol)) {
					}
					else {
						Error error = parser.error(Message.errorIllegalQualifierNotInner, pos, false, matchedMethodSymbol.definingClass.errorName());
						return new ErrorExpression(error);
					}
				}
			}
			// Storing the MethodSymbol makes any later resolveAndCheck return at once and gives
			// generateByteCode its target.
			method = matchedMethodSymbol;
			return this;
		}
		else {
			return ErrorExpression.errorExpression;
		}
	}

	/**
	 * True when the class's string form equals one of the names in the excludeClasses option.
	 */
	private static boolean isExcludeClass(Options options, RawClassSymbol classSymbol) {
		ArrayList excludeClasses = options.excludeClasses;
		if (excludeClasses != null) {
			String className = classSymbol.toString();
			int size = excludeClasses.size();
			for (int i = 0; i < size; i++) {
				if (className.equals(excludeClasses.get(i))) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Identifiers are compared by reference, as in findMatchingMethods.
	 */
	private boolean hasMethodNamed(MethodSymbol[] methodTable, Identifier identifier) {
		for (int x = 0; x < methodTable.length; x++) {
			if (methodTable[x].identifier == identifier) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Emits the receiver or outer-instance access, hidden inner-class constructor arguments, and
	 * the actuals, with a new array for the variable arity slot. Then comes an invoke instruction
	 * or a call to a generated accessor, a checkcast when the erased result differs from the
	 * expression type, and a pop when the expression's type is void but the method returns a
	 * value. Each emission adjusts the operand stack height kept by byteCodeGenerator.
	 */
	void generateByteCode(ByteCodeGenerator byteCodeGenerator) {
		Parser parser = byteCodeGenerator.parser;
		RawClassSymbol currentClassSymbol = parser.currentClassSymbol;
		TypeSymbol typeSymbol;
		MethodSymbol methodSymbol;
		RawClassSymbol classSymbol;
		Expression expr;
		byte invocationMode;
		short index;

		methodSymbol = (MethodSymbol) method;
		classSymbol = methodSymbol.definingClass;
		// Name references are not recorded for synthetic, generated or default-constructor
		// methods.
		if (!methodSymbol.isSynthetic() && !methodSymbol.isGenerated() && !methodSymbol.isDefaultConstructor()) {
			if (qualification != null) {
				currentClassSymbol.addNameReference(byteCodeGenerator.parser, qualification, pos);
			}
			currentClassSymbol.addNameReference(parser, methodSymbol, methodPos);
		}
		// With the excludeClasses option, static calls returning kind 1 (the kind that pushes
		// nothing below) into an excluded class emit no code at all.
		if (parser.options.excludeClasses != null) {
			if ((methodSymbol.access & 8) != 0 && methodSymbol.resultType.typeKind == 1) {
				if (isExcludeClass(parser.options, classSymbol)) {
					return;
				}
			}
		}
		// String concatenation mode is switched off while this call is generated and restored at
		// the end.
		boolean savedDoingStringConcatonation = byteCodeGenerator.doingStringConcatonation;
		byteCodeGenerator.doingStringConcatonation = false;
		boolean isConstructor = methodSymbol.isConstructor();
		// The constant-pool owner starts as the defining class. For non-constructor calls it
		// becomes the receiver's class, except for array and type-parameter receivers. A receiver
		// typed as an interface calling a method of a class keeps the defining class.
		if (thisArgument != null) {
			if (!isConstructor) {
				typeSymbol = thisArgument.getType();
				if (thisArgument instanceof SuperExpression) {
					classSymbol = ((ClassSymbol) typeSymbol).getClassSymbol();
				}
				else {
					if (typeSymbol.isArrayType() || typeSymbol.isTypeParameter()) {
					}
					else {
						classSymbol = ((ClassSymbol) typeSymbol).getClassSymbol();
					}
					if (classSymbol.isInterface()) {
						if (!methodSymbol.definingClass.isInterface()) {
							classSymbol = methodSymbol.definingClass;
						}
					}
				}
			}
			// For this on a non-static inner class, when the method is not in that class, in an
			// accessible superclass or in an interface it implements, the receiver is fetched
			// through the outer-instance accessor. Outside constructors, local 0 is loaded first.
			if (classSymbol.isNonStaticInnerClass() && thisArgument instanceof ThisExpression) {
				RawClassSymbol outerClass = methodSymbol.definingClass;
				if (((ThisExpression) thisArgument).outerClassSymbol != null) {
					outerClass = (RawClassSymbol) ((ThisExpression) thisArgument).outerClassSymbol;
				}
				if (!outerClass.equalTo(classSymbol) && (!outerClass.isSuperclass(classSymbol) || !methodSymbol.isAccessible(currentClassSymbol, currentClassSymbol)) && (!outerClass.isInterface() || !classSymbol.implementsInterface(outerClass))) {
					if (!parser.currentMethodSymbol.isConstructor()) {
						byteCodeGenerator.loadLocalVariable(classSymbol, (short) 0);
					}
					classSymbol = byteCodeGenerator.generateOuterClassFieldAccessor(methodSymbol.definingClass, classSymbol, false);
				}
				else {
					thisArgument.generateByteCode(byteCodeGenerator);
				}
			}
			else {
				thisArgument.generateByteCode(byteCodeGenerator);
			}
			// A static method called through a receiver still evaluates the receiver and then pops
			// it. Clearing thisArgument makes the static invoke mode be chosen below.
			if ((methodSymbol.access & 8) != 0) {
				byteCodeGenerator.generate_8((byte) ByteCodeGenerator.opc_pop);
				byteCodeGenerator.decOpStackHeight(1);
				thisArgument = null;
			}
		}
		else {
			if (qualification != null) {
				classSymbol = qualification.getClassSymbol();
			}
			else {
				// An unqualified static call of an inherited method names the current class in the
				// constant pool.
				if ((methodSymbol.access & 8) != 0) {
					if (classSymbol.isSuperclass(currentClassSymbol)) {
						classSymbol = currentClassSymbol;
					}
				}
			}
		}
		// Hidden inner-class constructor arguments that come before the explicit ones. A this(...)
		// call passes the current constructor's hidden locals other than kind 2, and a super(...)
		// call passes the outer instance (kind 0) from a local or an accessor. Kind 2 hidden
		// arguments are loaded after the explicit ones.
		if (isConstructor) {
			if (methodSymbol.definingClass.isInnerClass()) {
				InnerClassSymbol innerClassSymbol = (InnerClassSymbol) methodSymbol.definingClass;
				if (!(thisArgument instanceof NewExpression) && (!(thisArgument instanceof SuperExpression) || ((SuperExpression) thisArgument).outerClassExpr == null)) {
					if ((flags & IEF_THIS_CONSTR_CALL) != 0) {
						for (InnerClassSymbol.HiddenArgumentList hal = innerClassSymbol.hiddenArgumentList; hal != null; hal = hal.next) {
							if (hal.kind != 2) {
								byteCodeGenerator.loadLocalVariable(hal.type, hal.stackVarIndex);
							}
						}
					}
					else {
						assert (flags & IEF_SUPER_CONSTR_CALL) != 0;

						for (InnerClassSymbol.HiddenArgumentList hal = innerClassSymbol.hiddenArgumentList; hal != null; hal = hal.next) {
							switch (hal.kind) {
								case 0:
									if (currentClassSymbol.isAnonymousInnerClass()) {
										// In an anonymous class the outer instance is read from
										// local 2 when the class lacks the static bit, and from
										// local 1 otherwise.
										byteCodeGenerator.loadLocalVariable(innerClassSymbol, (short) (((currentClassSymbol.access & 8) == 0) ? 2 : 1));
									}
									else if (currentClassSymbol.isInnerClass() && 
											!innerClassSymbol.equalTo(currentClassSymbol) && 
											!innerClassSymbol.isInnerClass(currentClassSymbol) && 
											!innerClassSymbol.getOuterClass().isSuperclass(currentClassSymbol)) {
										byteCodeGenerator.generateOuterClassFieldAccessor(innerClassSymbol.getOuterClass(), currentClassSymbol, false);
									}
									else {
										byteCodeGenerator.loadLocalVariable(innerClassSymbol, (short) 0);
									}
									break;
								case 2:
									break;
								default:
									assert false;
							}
						}
					}
				}
			}
		}
		{
			ExpressionList actualArgument;
			ArgumentVariableList formalArgumentList;
			actualArgument = arguments;
			formalArgumentList = methodSymbol.argumentList;
			for (;;) {
				if (actualArgument == null) {
					break;
				}
				// Packing works as follows: the count of remaining actuals is pushed, a new array
				// of the component type is created, and then each actual is stored after dup and
				// its index. Each store pops array, index and value, which is four slots when the
				// typeClass test marks a two-slot value and three otherwise.
				if ((flags & IEF_VARARG) != 0 && formalArgumentList.next == null) {
					TypeSymbol baseType;
					// For example, three trailing actuals give an array of length 3, filled at
					// indexes 0, 1 and 2.
					byteCodeGenerator.generateIntConst(getArgCount(actualArgument));
					ArraySymbol arraySymbol = (ArraySymbol) formalArgumentList.argSymbol.type;
					baseType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension - 1);
					// Type parameters in the component type are replaced before the array class is
					// named.
					if (baseType.containsTypeParameterDefinedBy(null)) {
						baseType = baseType.replaceTypeParameters(byteCodeGenerator.parser.currentClassSymbol, ((MethodSymbol) method).typeParameterList, typeArguments, thisArgument);
					}
					if (baseType.isPrimitiveType()) {
						byteCodeGenerator.generate_8_8((byte) ByteCodeGenerator.opc_newarray, NewExpression.newArrayKind[baseType.typeKind]);
					}
					else {
						index = byteCodeGenerator.constantPool.enterConstantPoolClass(baseType.getInternalName());
						byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_anewarray, index);
					}
					byteCodeGenerator.incOpStackHeight(1);
					int idx = 0;
					for (; actualArgument != null; actualArgument = actualArgument.next) {
						byteCodeGenerator.generate_8((byte) ByteCodeGenerator.opc_dup);
						byteCodeGenerator.generateIntConst(idx++);
						byteCodeGenerator.incOpStackHeight(2);
						expr = actualArgument.expr;
						expr.generateByteCode(byteCodeGenerator);
						typeSymbol = expr.getType();
						byteCodeGenerator.generate_8(ArrayExpression.astore_opcode[typeSymbol.typeKind]);
						byteCodeGenerator.decOpStackHeight(((typeSymbol.typeClass & 0x28) != 0) ? 4 : 3);
					}
					formalArgumentList = null;
					break;
				}
				expr = actualArgument.expr;
				expr.generateByteCode(byteCodeGenerator);
				formalArgumentList = formalArgumentList.next;
				actualArgument = actualArgument.next;
			}
			// When no actual reached the variable arity slot, an empty array of its component type
			// is still passed. This is the phase 3 case with one actual fewer than formals, where
			// IEF_VARARG was not set.
			if (formalArgumentList != null) {
				assert (methodSymbol.access & 0x80) != 0;
				TypeSymbol baseType;
				byteCodeGenerator.generateIntConst(0);
				ArraySymbol arraySymbol = (ArraySymbol) formalArgumentList.argSymbol.type;
				baseType = ArraySymbol.getArrayType(arraySymbol.baseType, arraySymbol.dimension - 1);
				if (baseType.containsTypeParameterDefinedBy(null)) {
					baseType = baseType.replaceTypeParameters(byteCodeGenerator.parser.currentClassSymbol, ((MethodSymbol) method).typeParameterList, typeArguments, thisArgument);
				}
				if (baseType.isPrimitiveType()) {
					byteCodeGenerator.generate_8_8((byte) ByteCodeGenerator.opc_newarray, NewExpression.newArrayKind[baseType.typeKind]);
				}
				else {
					index = byteCodeGenerator.constantPool.enterConstantPoolClass(baseType.getInternalName());
					byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_anewarray, index);
				}
				byteCodeGenerator.incOpStackHeight(1);
			}

		}

		// Kind 2 hidden arguments follow the explicit ones. They are loaded from slots counted
		// back from the current method's actualArgCount, or, for new and qualified super
		// receivers, from the captured local variable's own slot.
		if (isConstructor) {
			if (methodSymbol.definingClass.isInnerClass()) {
				InnerClassSymbol innerClassSymbol = (InnerClassSymbol) methodSymbol.definingClass;
				if (!(thisArgument instanceof NewExpression) && (!(thisArgument instanceof SuperExpression) || ((SuperExpression) thisArgument).outerClassExpr == null)) {
					if ((flags & IEF_THIS_CONSTR_CALL) != 0) {
						for (InnerClassSymbol.HiddenArgumentList hal = innerClassSymbol.hiddenArgumentList; hal != null; hal = hal.next) {
							if (hal.kind == 2) {
								byteCodeGenerator.loadLocalVariable(hal.type, (short) (parser.currentMethodSymbol.actualArgCount - hal.stackVarIndex));
							}
						}
					}
					else {
						assert (flags & IEF_SUPER_CONSTR_CALL) != 0;

						for (InnerClassSymbol.HiddenArgumentList hal = innerClassSymbol.hiddenArgumentList; hal != null; hal = hal.next) {
							if (hal.kind == 2) {
								assert (currentClassSymbol.isAnonymousInnerClass());
								for (InnerClassSymbol.HiddenArgumentList hhal = ((InnerClassSymbol) currentClassSymbol).hiddenArgumentList; hhal != null; hhal = hhal.next) {
									if (hal.localVar == hhal.localVar) {
										byteCodeGenerator.loadLocalVariable(hal.type, (short) (parser.currentMethodSymbol.actualArgCount - hhal.stackVarIndex));
										break;
									}
								}
							}
						}
					}
				}
				else {
					for (InnerClassSymbol.HiddenArgumentList hal = innerClassSymbol.hiddenArgumentList; hal != null; hal = hal.next) {
						if (hal.kind == 2) {
							byteCodeGenerator.loadLocalVariable(hal.type, hal.localVar.varStackIndex);
						}
					}
				}
			}
		}
		// With no receiver the call is static. Otherwise an interface owner wins over the
		// constructor, super and virtual cases.
		if (thisArgument != null) {
			if (classSymbol.isInterface()) {
				invocationMode = IM_INTERFACE;
			}
			else if (isConstructor) {
				invocationMode = IM_CONSTRUCTOR;
			}
			else if (thisArgument instanceof SuperExpression) {
				invocationMode = IM_SUPER;
				// Qualified super calls from an inner class go through an accessor.
				if (((SuperExpression) thisArgument).outerClassSymbol != null) {
					assert currentClassSymbol.isInnerClass();
					useAccessor = true;
				}
			}
			else {
				invocationMode = IM_VIRTUAL;
			}
		}
		else {
			invocationMode = IM_STATIC;
		}
		// A constructor accessor gets an extra null argument and is called with invokespecial. A
		// method accessor is called with invokestatic.
		if (useAccessor) {
			MethodSymbol accMethSym;
			if (isConstructor) {
				accMethSym = byteCodeGenerator.generateConstructorAccessor(methodSymbol, currentClassSymbol);
				index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(accMethSym.definingClass.getInternalName(), accMethSym.identifier.name, accMethSym.getSignature());
				byteCodeGenerator.generate_8_8_16((byte) ByteCodeGenerator.opc_aconst_null, (byte) ByteCodeGenerator.opc_invokespecial, index);
				byteCodeGenerator.incOpStackHeight(1);
				byteCodeGenerator.decOpStackHeight(1);
			}
			else {
				accMethSym = byteCodeGenerator.generateMethodAccessor(methodSymbol, invocationMode);
				index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(accMethSym.definingClass.getInternalName(), accMethSym.identifier.name, accMethSym.getSignature());
				byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_invokestatic, index);
			}
		}
		else {
			if (classSymbol.isInterface()) {
				index = byteCodeGenerator.constantPool.enterConstantPoolInterfaceMethodRef(classSymbol.getInternalName(), methodSymbol.identifier.name, methodSymbol.getSignature());
			}
			else {
				index = byteCodeGenerator.constantPool.enterConstantPoolMethodRef(classSymbol.getInternalName(), methodSymbol.identifier.name, methodSymbol.getSignature());
			}
			switch (invocationMode) {
				case IM_INTERFACE:
					byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_invokeinterface, index);
					// invokeinterface carries the method's actualArgCount and a zero byte after
					// its constant-pool index.
					byteCodeGenerator.generate_8_8((byte) methodSymbol.actualArgCount, (byte) 0);
					break;
				case IM_SUPER:
				case IM_CONSTRUCTOR:
					byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_invokespecial, index);
					break;
				case IM_VIRTUAL:
					byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_invokevirtual, index);
					break;
				case IM_STATIC:
					byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_invokestatic, index);
					break;
				default:
					assert false;
					byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_invokeinterface, index);
					byteCodeGenerator.generate_8_8((byte) methodSymbol.actualArgCount, (byte) 0);
					break;
			}
		}
		// The stack height drops by the method's actualArgCount. The result then adds two slots
		// for kinds 7 and 9, none for kind 1, and one for the rest.
		byteCodeGenerator.decOpStackHeight(methodSymbol.actualArgCount);
		typeSymbol = getType();
		switch (methodSymbol.resultType.typeKind) {
			case 1:
				break;
			case 7:
			case 9:
				byteCodeGenerator.incOpStackHeight(2);
				break;
			case 10:
			case 11:
				// Reference results whose erased declared type differs from the type set by
				// resolveAndCheck get a checkcast, and then fall through to count one slot.
				if (typeSymbol.typeKind != 1) {
					TypeSymbol resultType = methodSymbol.resultType.eraseType();
					if (!resultType.equalTo(typeSymbol)) {
						index = byteCodeGenerator.constantPool.enterConstantPoolClass(typeSymbol.getInternalName());
						byteCodeGenerator.generate_8_16((byte) ByteCodeGenerator.opc_checkcast, index);
					}
				}
			default:
				byteCodeGenerator.incOpStackHeight(1);
				break;
		}
		// A value-returning call whose expression type is void has its result popped, with pop2
		// for kinds 7 and 9.
		if (typeSymbol == TypeSymbol.voidSymbol) {
			switch (methodSymbol.resultType.typeKind) {
				case 1:
					break;
				case 7:
				case 9:
					byteCodeGenerator.generate_8((byte) ByteCodeGenerator.opc_pop2);
					byteCodeGenerator.decOpStackHeight(2);
					break;
				default:
					byteCodeGenerator.generate_8((byte) ByteCodeGenerator.opc_pop);
					byteCodeGenerator.decOpStackHeight(1);
					break;
			}
		}
		byteCodeGenerator.doingStringConcatonation = savedDoingStringConcatonation;
		byteCodeGenerator.constantPool.checkForOutOfPackageInnerClass(currentClassSymbol, classSymbol);
	}

	/**
	 * Counts the list from the given node. Called at the first variable arity actual, it gives the
	 * length of the array to build.
	 */
	private int getArgCount(ExpressionList arguments) {
		int actualArgCount = 0;
		for (ExpressionList actualArgument = arguments; actualArgument != null; actualArgument = actualArgument.next) {
			actualArgCount++;
		}
		return actualArgCount;
	}
}
