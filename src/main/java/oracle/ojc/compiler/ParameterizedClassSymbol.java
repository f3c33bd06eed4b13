/*
 * Represents a generic class applied to a list of type arguments, optionally inside an enclosing
 * parameterized class, and interns these symbols in a static hash table so that equal combinations
 * share one instance. getParameterizedClassSymbol is the factory; replaceTypeParameters,
 * replaceUnresolvedTypeParameters, applyTypeVariables and eraseType build new argument lists and
 * go back through it. Most class queries delegate to genericClassSymbol, while supertypes and
 * interfaces are computed by substituting this symbol's arguments into the generic class's
 * declared ones. initializeStatics must run before any lookup, because it creates the table and
 * errorClass.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;

final
class ParameterizedClassSymbol extends ClassSymbol
{
	/**
	 * Interning table, with buckets chained through nextHashed; its length stays a power of two
	 * (1024, then doubled), so a bucket index is hash & (length - 1).
	 */
	private static ParameterizedClassSymbol[] discretePCSMap;
	/**
	 * Number of symbols in the table; it drives the growth check in getParameterizedClassSymbol
	 * and lets rehashing stop early.
	 */
	private static int discretePCSMapCount;

	/**
	 * Shared instance that wraps the error raw class with no arguments, created by
	 * initializeStatics.
	 */
	static ParameterizedClassSymbol errorClass;

	/**
	 * Next symbol in the same bucket chain of discretePCSMap.
	 */
	ParameterizedClassSymbol nextHashed;

	RawClassSymbol genericClassSymbol;
	/**
	 * Argument list; null means the class is used without arguments, which isErasedType and
	 * eraseType rely on.
	 */
	TypeVariableList typeVariableList;
	/**
	 * Enclosing parameterized class for an inner class, or null; toString and getGenericSignature
	 * print it in front of this class's name.
	 */
	ParameterizedClassSymbol outerClassSymbol;

	private ParameterizedClassSymbol(
		RawClassSymbol genericClassSymbol,
		TypeVariableList typeVariableList,
		ParameterizedClassSymbol outerClassSymbol)
	{
		// Identifier and access are copied from the generic class, so the interning hash matches
		// the generic class's hash and updateAccessOfExistingParameterizedClasses can later
		// refresh access.
		super(0, genericClassSymbol.identifier, (byte) 10, genericClassSymbol.access, null);
		this.genericClassSymbol = genericClassSymbol;
		this.typeVariableList = typeVariableList;
		this.outerClassSymbol = outerClassSymbol;
	}

	boolean
	isErroneous()
	{
		// Bit 2 is set by checkActualTypeParameters when an argument resolves to an erroneous
		// type.
		return (symbolFlags & 2) != 0 ||
			genericClassSymbol.isErroneous();
	}

	String
	errorName()
	{
		if (!isErroneous() && !genericClassSymbol.isErroneous())
		{
			return new StringBuffer().append(kindName()).append(" ").append(toString()).toString();
		}
		else
			return "";
	}

	String
	kindName()
	{
		return genericClassSymbol.kindName();
	}

	protected void
	toString(StringBuffer sb)
	{
		// An inner class prints as the outer form, a dot and its own simple name, so the outer
		// arguments appear; a top-level class prints through the generic class.
		if (outerClassSymbol != null)
		{
			outerClassSymbol.toString(sb);
			sb.append('.');
			sb.append(identifier.name);
		}
		else
			genericClassSymbol.toString(sb);
		if (typeVariableList != null)
			typeVariableList.toString(sb);
	}

	char[]
	getInternalName()
	{
		return genericClassSymbol.getInternalName();
	}

	char[]
	getSignature()
	{
		return genericClassSymbol.getSignature();
	}

	/**
	 * Compares this symbol with another type; recursionCheck is the symbol currently being
	 * compared higher up, and passing this into the argument comparison stops endless recursion on
	 * self-referencing arguments.
	 */
	boolean
	equalTo(TypeSymbol typeSymbol, TypeSymbol recursionCheck)
	{
		if (this == typeSymbol)
			return true;
		if (typeSymbol.isParameterizedClass())
		{
			ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) typeSymbol;
			if (genericClassSymbol != pcs.genericClassSymbol)
				return false;
			// Reaching the symbol that is already being compared counts as equal, which ends the
			// recursion.
			if (this == recursionCheck || typeSymbol == recursionCheck)
				return true;
			// When either side has no argument list, matching generic classes are enough.
			if (typeVariableList != null && pcs.typeVariableList != null)
				return typeVariableList.equals(pcs.typeVariableList, this);
			return true;
		}
		else if (typeSymbol.isRawClass())
			return genericClassSymbol == (RawClassSymbol) typeSymbol;
		else if (typeSymbol.isTypeParameter())
		{
			TypeParameterSymbol tps = (TypeParameterSymbol) typeSymbol;
			// Type parameters are compared through their bound when the conversion flags allow:
			// the bound itself matches; a type whose arguments mention that parameter is rejected;
			// otherwise the interface or superclass relation with the bound decides.
			if (ClassSymbol.doMethodTypeParameterConversion &&
				(ClassSymbol.doClassTypeParameterConversion ||
				tps.isMethodTypeParameter()))
			{
				if (equalTo(tps.bound, recursionCheck))
					return true;
				else if (containsTypeParameter(tps))
					return false;
				else if (tps.bound.isInterface())
					return implementsInterface(tps.bound, recursionCheck);
				else
					return tps.bound.isSuperclass(this, recursionCheck);
			}
			else
				return this == ReferenceTypeSymbol.nullTypeSymbol;
		}
		else if (typeSymbol.isTypeVariable())
		{
			TypeVariableSymbol tvs = (TypeVariableSymbol) typeSymbol;
			ClassSymbol classSymbol = (ClassSymbol) tvs.refSymbol;
			// Kind 0 accepts anything, since it reaches the final return true; kind 1 must equal
			// the referenced class; kind 2 matches only the null type; kind 3 accepts the
			// referenced class, an interface this implements, or a class that isSuperclass of
			// this.
			switch (tvs.typeVariableKind)
			{
				case 0:
					break;
				case 1:
					return equalTo(classSymbol, recursionCheck);
				case 2:
					return classSymbol == ReferenceTypeSymbol.nullTypeSymbol;
				case 3:
					if (equalTo(classSymbol, recursionCheck))
						return true;
					else if (classSymbol.isInterface())
						return implementsInterface(classSymbol, recursionCheck);
					else
						return classSymbol.isSuperclass(this, recursionCheck);
				default:
					assert false;
			}
			return true;
		}
		else if (typeSymbol.isIntersectionType())
			return typeSymbol.equalTo(this, recursionCheck);
		else
			return false;
	}

	TypeSymbol
	resolveType(Parser parser, int pos, boolean mustBePublic, boolean checkActualTypeParameters, boolean lazy)
	{
		// Only the generic class is resolved here, and it is replaced in place; the arguments are
		// resolved later by checkActualTypeParameters.
		genericClassSymbol =
			(RawClassSymbol) genericClassSymbol.resolveType(parser, pos, mustBePublic, checkActualTypeParameters, lazy);
		return this;
	}

	boolean
	isAccessible(ClassSymbol fromClass)
	{
		// Accessible only when the generic class and the argument list are both accessible.
		if (!genericClassSymbol.isAccessible(fromClass))
			return false;
		else if (typeVariableList != null)
			return typeVariableList.isAccessible(fromClass);
		else
			return true;
	}

	boolean
	isAnnotation()
	{
		return genericClassSymbol.isAnnotation();
	}

	boolean
	isEnum()
	{
		return genericClassSymbol.isEnum();
	}

	boolean
	isInterface()
	{
		return genericClassSymbol.isInterface();
	}

	boolean
	isInnerClass()
	{
		return genericClassSymbol.isInnerClass();
	}

	boolean
	isStaticInnerClass()
	{
		return genericClassSymbol.isStaticInnerClass();
	}

	boolean
	isNonStaticInnerClass()
	{
		return genericClassSymbol.isNonStaticInnerClass();
	}

	boolean
	isParameterizedClass()
	{
		return true;
	}

	boolean
	isErasedType()
	{
		// True for a raw use, such as a generic class named without arguments, where the
		// declaration has type parameters but this symbol has none.
		return typeVariableList == null && genericClassSymbol.cd.getTypeParameterList() != null;
	}

	boolean
	isReifiable()
	{
		// Any argument whose kind is not 0 makes the type non-reifiable; after that, only inner
		// classes need further checks.
		for (TypeVariableList tvl = typeVariableList; tvl != null; tvl = tvl.next)
			if (tvl.typeVariable.typeVariableKind != 0)
				return false;

		if (isInnerClass())
		{
			if (isAnonymousInnerClass())
				return true;
			else if (isStaticInnerClass())
				return true;
			// A non-static, non-anonymous inner class is reifiable only when bit 8 of its generic
			// class is clear.
			return (genericClassSymbol.symbolFlags & 8) == 0;
		}
		else
			return true;
	}

	boolean
	isGenericType()
	{
		return genericClassSymbol.isGenericType();
	}

	boolean
	involvesGenerics()
	{
		// Arguments on this symbol or on any enclosing parameterized class count.
		return typeVariableList != null || outerClassSymbol != null && outerClassSymbol.involvesGenerics();
	}

	/**
	 * Builds the class's generic signature; a signature ending in 'X;' becomes 'X<' followed by
	 * each argument's signature and then '>;', and an inner class is appended to its outer
	 * signature as '.Name'.
	 */
	char[]
	getGenericSignature()
	{
		char[] signature;
		StringBuffer sb;
		TypeVariableList tvl;
		if (outerClassSymbol != null)
		{
			signature = outerClassSymbol.getGenericSignature();
			sb = new StringBuffer();
			// The outer signature ends with ';'; dropping that last char lets ".Inner" follow
			// inside the same signature.
			sb.append(signature, 0, signature.length - 1);
			sb.append('.');
			sb.append(identifier.name);
			tvl = typeVariableList;
			// Without arguments of its own the inner class still closes the signature with ';'.
			if (tvl == null)
				return sb.append(';').toString().toCharArray();
		}
		else
		{
			signature = genericClassSymbol.getGenericSignature();
			tvl = typeVariableList;
			// With no arguments, the generic class's own signature array is returned unchanged.
			if (tvl == null)
				return signature;
			sb = new StringBuffer();
			sb.append(signature, 0, signature.length - 1);
		}

		sb.append('<');
		// The do-while needs at least one argument, which both branches have already ensured by
		// returning when tvl is null.
		do
		{
			// Arguments that involve generics need their full generic signature; all others use
			// the plain signature.
			if (tvl.typeVariable.involvesGenerics())
				sb.append(tvl.typeVariable.getGenericSignature());
			else
				sb.append(tvl.typeVariable.getSignature());
			tvl = tvl.next;
		}
		while (tvl != null);
		sb.append(">;");

		return sb.toString().toCharArray();
	}

	boolean
	involvesTypeParameter()
	{
		// True when any argument involves a type parameter; with no arguments the answer is false.
		for (TypeVariableList tvl = typeVariableList; tvl != null; tvl = tvl.next)
			if (tvl.typeVariable.involvesTypeParameter())
				return true;

		return false;
	}

	boolean
	containsTypeParameterDefinedBy(Symbol definedBySymbol)
	{
		for (TypeVariableList tvl = typeVariableList; tvl != null; tvl = tvl.next)
			if (tvl.typeVariable.containsTypeParameterDefinedBy(definedBySymbol))
				return true;

		return false;
	}

	boolean
	containsTypeParameter(TypeParameterSymbol tps)
	{
		for (TypeVariableList tvl = typeVariableList; tvl != null; tvl = tvl.next)
			if (tvl.typeVariable.containsTypeParameter(tps))
				return true;

		return false;
	}

	void
	getTypeParameterSymbol(ArrayList al)
	{
		// Collects type parameter symbols from every argument into al, in argument order.
		for (TypeVariableList tvl = typeVariableList; tvl != null; tvl = tvl.next)
			tvl.typeVariable.getTypeParameterSymbol(al);
	}

	void
	changeScope(Scope scope)
	{
		for (TypeVariableList tvl = typeVariableList; tvl != null; tvl = tvl.next)
			tvl.typeVariable.changeScope(scope);
	}

	/**
	 * Rebuilds the argument list with each argument substituted, but returns an interned symbol
	 * only when some argument changed by identity; otherwise this is kept, so unchanged types keep
	 * their identity. The outer symbol is reused unchanged.
	 */
	TypeSymbol
	replaceUnresolvedTypeParameters(TypeParameterList tpl)
	{
		boolean change = false;
		TypeVariableSymbol tvs;
		TypeVariableList tvl, ntvl, tvLast = null, tvList = null;

		for (tvl = typeVariableList; tvl != null; tvl = tvl.next)
		{
			tvs = (TypeVariableSymbol) tvl.typeVariable.replaceUnresolvedTypeParameters(tpl);
			ntvl = new TypeVariableList(tvs);
			if (tvList == null)
				tvLast = tvList = ntvl;
			else
				tvLast = (tvLast.next = ntvl);
			change |= tvs != tvl.typeVariable;
		}

		if (change)
			return getParameterizedClassSymbol(genericClassSymbol, tvList, outerClassSymbol);
		else
			return this;
	}

	/**
	 * Same rebuild-and-compare scheme as replaceUnresolvedTypeParameters, using
	 * replaceTypeParameters on each argument.
	 */
	TypeSymbol
	replaceTypeParameters(TypeParameterList tpl)
	{
		boolean change = false;
		TypeVariableSymbol tvs;
		TypeVariableList tvl, ntvl, tvLast = null, tvList = null;

		for (tvl = typeVariableList; tvl != null; tvl = tvl.next)
		{
			tvs = (TypeVariableSymbol) tvl.typeVariable.replaceTypeParameters(tpl);
			ntvl = new TypeVariableList(tvs);
			if (tvList == null)
				tvLast = tvList = ntvl;
			else
				tvLast = (tvLast.next = ntvl);
			change |= tvs != tvl.typeVariable;
		}

		if (change)
			return getParameterizedClassSymbol(genericClassSymbol, tvList, outerClassSymbol);
		else
			return this;
	}

	/**
	 * Substitutes tvl for tpl in each argument, passing false for topLevel; this method does not
	 * use its own topLevel value.
	 */
	TypeSymbol
	applyTypeVariables(TypeParameterList tpl, TypeVariableList tvl, boolean topLevel)
	{
		boolean change = false;
		TypeVariableSymbol tvs;
		TypeVariableList thisTvl, ntvl, tvLast = null, tvList = null;

		for (thisTvl = typeVariableList; thisTvl != null; thisTvl = thisTvl.next)
		{
			tvs = (TypeVariableSymbol) thisTvl.typeVariable.applyTypeVariables(tpl, tvl, false);
			ntvl = new TypeVariableList(tvs);
			if (tvList == null)
				tvLast = tvList = ntvl;
			else
				tvLast = (tvLast.next = ntvl);

			change |= tvs != thisTvl.typeVariable;
		}

		if (change)
			return getParameterizedClassSymbol(genericClassSymbol, tvList, outerClassSymbol);
		else
			return this;
	}

	TypeSymbol
	eraseType()
	{
		// Erasure is the interned symbol with the same generic class and outer symbol but no
		// arguments.
		return getParameterizedClassSymbol(genericClassSymbol, null, outerClassSymbol);
	}

	RawClassSymbol
	getClassSymbol()
	{
		return genericClassSymbol.getClassSymbol();
	}

	ClassSymbol
	getSuperClassSymbol()
	{
		// A superclass that contains type parameters is erased for a raw use, or has this symbol's
		// arguments put in place of the generic class's parameters; for class A<T> extends B<T>,
		// A<String> yields B<String>.
		ClassSymbol superClass = genericClassSymbol.getSuperClassSymbol();
		if (superClass != null && superClass.containsTypeParameterDefinedBy(null))
		{
			if (isErasedType())
				return (ClassSymbol) superClass.eraseType();
			else
				return (ClassSymbol) superClass.applyTypeVariables(
					genericClassSymbol.cd.getTypeParameterList(), typeVariableList);
		}
		else
			return superClass;
	}

	ImplementationList
	getImplementationList()
	{
		ImplementationList orgList = genericClassSymbol.getImplementationList();
		ImplementationList implList = orgList;

		// First pass only looks for any interface that needs substitution; if there is none, the
		// generic class's list is returned as is.
		do
		{
			if (implList == null ||
				implList.interfaceSymbol.containsTypeParameterDefinedBy(null))
				break;
			else
				implList = implList.next;
		}
		while (true);

		if (implList == null)
			return orgList;

		ImplementationList implLast = null;
		implList = null;
		// Second pass rebuilds the whole list from its head, so interfaces before the first one
		// needing substitution are copied too; every entry is erased or substituted the same way
		// as the superclass.
		do
		{
			ImplementationList il;
			ClassSymbol interfaceSymbol;

			if (isErasedType())
				interfaceSymbol = (ClassSymbol) orgList.interfaceSymbol.eraseType();
			else
				interfaceSymbol = (ClassSymbol) orgList.interfaceSymbol.applyTypeVariables(
					genericClassSymbol.cd.getTypeParameterList(), typeVariableList);
			il = new ImplementationList(interfaceSymbol);

			if (implList == null)
				implList = (implLast = il);
			else
				implLast = (implLast.next = il);

			orgList = orgList.next;
		}
		while (orgList != null);

		return implList;
	}

	void
	checkForOutOfPackageInnerClasses(ConstantPool constantPool, RawClassSymbol outerClass)
	{
		for (TypeVariableList tvl = typeVariableList; tvl != null; tvl = tvl.next)
		{
			// For each argument of reference type, the class or the array's class base type is
			// checked in the constant pool, then its own arguments are checked recursively.
			TypeSymbol refSymbol = tvl.typeVariable.refSymbol;
			if (refSymbol != null && refSymbol.isReferenceType())
			{
				ClassSymbol classSymbol;
				if (refSymbol.isArrayType())
				{
					ArraySymbol arraySymbol = (ArraySymbol) refSymbol;
					// An array of a non-class base skips only this argument.
					if (!arraySymbol.baseType.isClass())
						continue;
					classSymbol = (ClassSymbol) arraySymbol.baseType;
				}
				else
					classSymbol = (ClassSymbol) refSymbol;

				// Type parameters are skipped because they have no class of their own to check.
				if (classSymbol != null && !classSymbol.isTypeParameter())
				{
					constantPool.checkForOutOfPackageInnerClass(outerClass, classSymbol.getClassSymbol());
					classSymbol.checkForOutOfPackageInnerClasses(constantPool, outerClass);
				}
			}
		}
	}

	static void
	initializeStatics()
	{
		// The table starts with 1024 buckets, a power of two as the masking needs.
		discretePCSMap = new ParameterizedClassSymbol[1024];
		discretePCSMapCount = 0;

		errorClass = new ParameterizedClassSymbol(RawClassSymbol.getErrorClassSymbol(), null, null);
	}

	static void
	releaseStatics()
	{
		// The count is not cleared here; initializeStatics resets it.
		discretePCSMap = null;

		errorClass = null;
	}

	/**
	 * Doubles the table and moves every symbol to the bucket under the new mask, pushing each onto
	 * the head of its chain; for example, a hash of 1500 moves from bucket 476 of 1024 to bucket
	 * 1500 of 2048. cnt counts down the symbols still to move, so the scan stops once all have
	 * moved.
	 */
	private static int
	rehashParameterizedClassSymbols()
	{
		int cnt = discretePCSMapCount;
		ParameterizedClassSymbol[] oldTable = discretePCSMap;
		int oldLength = oldTable.length;
		int newLength = oldLength << 1;
		ParameterizedClassSymbol[] newTable = new ParameterizedClassSymbol[newLength];

		for (int i = 0; i < oldLength; ++i)
		{
			ParameterizedClassSymbol pcs = oldTable[i];
			if (pcs != null)
			{
				do
				{
					--cnt;
					ParameterizedClassSymbol npcs = pcs.nextHashed;
					int hash = pcs.identifier.hash;
					hash &= newLength - 1;

					pcs.nextHashed = newTable[hash];
					newTable[hash] = pcs;
					pcs = npcs;
				}
				while (pcs != null);
				if (cnt == 0)
					break;
			}
		}

		discretePCSMap = newTable;

		return newLength;
	}

	// Returns a shared symbol for the given generic class and type arguments,
	// creating and hashing a new one if no equal symbol exists yet.
	static ParameterizedClassSymbol
	getParameterizedClassSymbol(
		RawClassSymbol genericClassSymbol,
		TypeVariableList typeVariableList,
		ParameterizedClassSymbol outerClassSymbol)
	{
		TypeVariableList tvl1, tvl2;
		TypeVariableSymbol tvs1, tvs2;

		int length = discretePCSMap.length;
		int count = discretePCSMapCount;
		// Grows once the count exceeds three quarters of the length, for example above 768 of
		// 1024; growth stops at 2097152 buckets, after which chains only get longer.
		if (length < 2 * 1024 * 1024)
			if (count > length - (length >> 2))
				length = rehashParameterizedClassSymbols();

		// Only the generic class's identifier is hashed, so every parameterization of one class
		// lands in the same bucket, which updateAccessOfExistingParameterizedClasses relies on.
		int hash = genericClassSymbol.identifier.hash;
		ParameterizedClassSymbol pcs = discretePCSMap[hash & (length - 1)];

		while (pcs != null)
		{
			if (pcs.genericClassSymbol == genericClassSymbol &&
				pcs.outerClassSymbol == outerClassSymbol)
			{
				// The same list object is an immediate match.
				if (pcs.typeVariableList == typeVariableList)
					return pcs;

				tvl1 = pcs.typeVariableList;
				tvl2 = typeVariableList;

				// Arguments are compared by kind and by identity of the referenced symbol, not
				// deeply, so a match needs the referenced symbols to be the same instances.
				while (tvl1 != null && tvl2 != null)
				{
					tvs1 = tvl1.typeVariable;
					tvs2 = tvl2.typeVariable;
					if (tvs1.typeVariableKind != tvs2.typeVariableKind ||
						tvs1.refSymbol != tvs2.refSymbol)
						break;
					tvl1 = tvl1.next;
					tvl2 = tvl2.next;
				}

				// Equal only when both lists ran out together, or reached the same remaining
				// nodes, without a mismatch.
				if (tvl1 == tvl2)
				{
					// The shared symbol's arguments take the pos values of the requested
					// arguments.
					tvl1 = pcs.typeVariableList;
					tvl2 = typeVariableList;
					while (tvl1 != null && tvl2 != null)
					{
						tvs1 = tvl1.typeVariable;
						tvs2 = tvl2.typeVariable;

						tvs1.pos = tvs2.pos;

						tvl1 = tvl1.next;
						tvl2 = tvl2.next;
					}
					return pcs;
				}
			}
			pcs = pcs.nextHashed;
		}

		// A new symbol goes to the head of its bucket; count was read before any rehash, which
		// does not change it.
		pcs = new ParameterizedClassSymbol(genericClassSymbol, typeVariableList, outerClassSymbol);

		hash &= (length - 1);
		pcs.nextHashed = discretePCSMap[hash];
		discretePCSMap[hash] = pcs;
		discretePCSMapCount = count + 1;

		return pcs;
	}

	static void
	updateAccessOfExistingParameterizedClasses(RawClassSymbol classSymbol)
	{
		// Only the bucket for the class's hash is scanned, because all its parameterizations were
		// hashed there.
		int hash = classSymbol.identifier.hash;
		ParameterizedClassSymbol pcs = discretePCSMap[hash & (discretePCSMap.length - 1)];

		for ( ; pcs != null; pcs = pcs.nextHashed)
			if (pcs.genericClassSymbol == classSymbol)
				pcs.access = classSymbol.access;
	}

	/**
	 * Checks typeSymbol against this symbol, which acts as the bound, argument by argument. Input
	 * that is not a parameterized class, or is erroneous, is reported at once; if typeSymbol has
	 * fewer arguments, one error is reported and checking stops, while extra arguments in
	 * typeSymbol are ignored.
	 */
	void
	checkBounds(Parser parser, int pos, TypeSymbol typeSymbol)
	{
		if (!typeSymbol.isParameterizedClass() || typeSymbol.isErroneous())
		{
			parser.error(Message.errorTypeParameterOutOfBounds, pos,
				typeSymbol.isErroneous(), typeSymbol.errorName());
			return;
		}

		ParameterizedClassSymbol pcs = (ParameterizedClassSymbol) typeSymbol;
		TypeVariableList tvl1 = typeVariableList;
		TypeVariableList tvl2 = pcs.typeVariableList;
		TypeVariableSymbol tvs1, tvs2;

		while (tvl1 != null)
		{
			if (tvl2 == null)
			{
				parser.error(Message.errorTypeParameterOutOfBounds, pos, false, pcs.errorName());
				break;
			}

			tvs1 = tvl1.typeVariable;
			tvs2 = tvl2.typeVariable;

			switch (tvs1.typeVariableKind)
			{
				case 0:
					break;
				// Kinds 2 and 3 test the class relation in opposite directions: kind 2 asks
				// whether the bound's class implements or isSuperclass of the argument's class,
				// and kind 3 asks it the other way round.
				case 2:
					if (tvs2.equalTo(tvs1))
						break;
					else
					{
						if (tvs1.refSymbol.isInterface())
						{
							if (!((ClassSymbol) tvs1.refSymbol).implementsInterface(
								(ClassSymbol) tvs2.refSymbol))
								parser.error(Message.errorTypeParameterOutOfBounds, pos, false, pcs.errorName());
						}
						else if (!((ClassSymbol) tvs1.refSymbol).isSuperclass(
							(ClassSymbol) tvs2.refSymbol))
							parser.error(Message.errorTypeParameterOutOfBounds, pos, false, pcs.errorName());
					}
					break;
				case 3:
					if (tvs2.equalTo(tvs1))
						break;
					if (tvs1.refSymbol.isInterface())
					{
						if (!((ClassSymbol) tvs2.refSymbol).implementsInterface(
							(ClassSymbol) tvs1.refSymbol))
							parser.error(Message.errorTypeParameterOutOfBounds, pos, false, pcs.errorName());
					}
					else if (!((ClassSymbol) tvs2.refSymbol).isSuperclass(
						(ClassSymbol) tvs1.refSymbol))
						parser.error(Message.errorTypeParameterOutOfBounds, pos, false, pcs.errorName());
					break;
				default:
					assert false;
			}

			// A bound argument that is itself parameterized has its nested arguments checked
			// recursively.
			if (tvs1.isParameterizedClass())
				((ParameterizedClassSymbol) tvs1.refSymbol).checkBounds(
					parser, pos, tvs2.refSymbol);

			tvl1 = tvl1.next;
			tvl2 = tvl2.next;
		}
	}

	void
	checkActualTypeParameters(Parser parser, int pos)
	{
		// Nothing to check for erroneous symbols or raw uses.
		if (isErroneous() || typeVariableList == null)
			return;

		TypeSymbol typeSymbol;
		TypeParameterSymbol tps;
		TypeVariableList tvl = typeVariableList;

		do
		{
			typeSymbol = tvl.typeVariable.refSymbol;
			if (typeSymbol != null)
			{
				try
				{
					// The argument reads as unset while its type is resolved; finally puts back
					// the resolved symbol, or the original one if resolveType throws.
					tvl.typeVariable.refSymbol = null;
					typeSymbol = typeSymbol.resolveType(parser, pos, false, true, false);
				}
				finally
				{
					tvl.typeVariable.refSymbol = typeSymbol;
				}

				// Marks this symbol erroneous through bit 2, which isErroneous reads.
				if (typeSymbol.isErroneous())
					symbolFlags |= 2;
				if (typeSymbol.isTypeParameter())
				{
					tps = (TypeParameterSymbol) typeSymbol;
					// A class type parameter from another class, used in a static context, is
					// reported as an undefined this.
					if (!tps.isMethodTypeParameter() &&
						tps.definingSymbol != getClassSymbol() &&
						parser.isInStaticContext(tps))
						parser.error(Message.errorUndefinedThis, pos, tps.isErroneous(), tps.errorName());
				}
			}
			tvl = tvl.next;
		}
		while (tvl != null);

		RawClassSymbol genericClass = getClassSymbol();
		TypeParameterList tpl, typeParameters;
		typeParameters = tpl = genericClass.cd.getTypeParameterList();

		// Pairs arguments with declared parameters: each argument past the declared count reports
		// too many parameters, and leftover declared parameters report one missing error. For
		// Map<String>, K takes String and V is left over.
		tvl = typeVariableList;
		do
		{
			if (tpl == null)
				parser.error(Message.errorTooManyTypeParameters, pos, false, errorName());
			else
			{
				typeSymbol = tvl.typeVariable.refSymbol;
				// Bounds are checked only for resolved arguments of a compiled generic class, and
				// only while checking is not suspended.
				if (typeSymbol != null && genericClass.isCompiled() && !parser.suspendTypeBoundsChecking)
					tpl.typeParameter.checkBounds(parser, tvl.typeVariable, typeParameters, typeVariableList);
				tpl = tpl.next;
			}
			tvl = tvl.next;
		}
		while (tvl != null);

		if (tpl != null)
			parser.error(Message.errorMissingTypeParameters, pos, false, errorName());
	}

	/**
	 * Walks the declared parameters and the arguments in step to return the argument at tps's
	 * position; for Map<String, Integer> and V, this gives Integer. It returns null for a raw use,
	 * and tps must be one of this class's parameters.
	 */
	TypeSymbol
	getTypeVariable(TypeParameterSymbol tps)
	{
		TypeVariableList tvl = typeVariableList;
		if (tvl == null)
			return null;
		TypeParameterList tpl = getClassSymbol().cd.getTypeParameterList();

		while (tpl.typeParameter != tps)
		{
			tpl = tpl.next;
			tvl = tvl.next;
		}

		return tvl.typeVariable.refSymbol;
	}

	/**
	 * Returns true only when the two types are shown to be distinct; any undecidable case gives
	 * false. Arguments must all be kind 1 and not type parameters, and an argument pair is skipped
	 * when either referenced symbol is null.
	 */
	static boolean
	areDistinctParameterizedTypes(ClassSymbol one, ClassSymbol two)
	{
		if (!one.isParameterizedClass() || !two.isParameterizedClass())
			return false;

		TypeSymbol ref1, ref2;
		ParameterizedClassSymbol onePcs, twoPcs;
		TypeVariableList tvl1, tvl2;

		// erase
		if (!one.eraseType().equalTo(two.eraseType()))
			return true;

		onePcs = (ParameterizedClassSymbol) one;
		twoPcs = (ParameterizedClassSymbol) two;
		tvl1 = onePcs.typeVariableList;
		tvl2 = twoPcs.typeVariableList;

		if (tvl1 == null || tvl2  == null)
			return false;

		while (tvl1 != null && tvl2 != null)
		{
			if (tvl1.typeVariable.typeVariableKind != 1 ||
				tvl2.typeVariable.typeVariableKind != 1)
				return false;

			ref1 = tvl1.typeVariable.refSymbol;
			ref2 = tvl2.typeVariable.refSymbol;

			if (ref1 != null && ref2 != null)
			{
				if (ref1.isTypeParameter() || ref2.isTypeParameter())
					return false;
				else if (ref1 instanceof ClassSymbol && ref2 instanceof ClassSymbol)
				{
					// Plain class arguments that are not parameterized make this call return
					// false, so only nested generic classes with different erasures, such as
					// List<List<String>> against List<Set<String>>, count as distinct here.
					if (areDistinctParameterizedTypes((ClassSymbol) ref1, (ClassSymbol) ref2))
						return true;
				}
				else if (ref1.isArrayType() && ref2.isArrayType())
				{
					ArraySymbol array1 = (ArraySymbol) ref1;
					ArraySymbol array2 = (ArraySymbol) ref2;
					// Arrays of different dimension are distinct; with the same dimension, only
					// class base types are compared further.
					if (array1.dimension != array2.dimension)
						return true;
					else if (
						array1.baseType instanceof ClassSymbol &&
						array2.baseType instanceof ClassSymbol)
					{
						ClassSymbol cs1 = (ClassSymbol) array1.baseType;
						ClassSymbol cs2 = (ClassSymbol) array2.baseType;
						if (areDistinctParameterizedTypes(cs1, cs2))
							return true;
					}
				}
				else
					return true;
			}

			tvl1 = tvl1.next;
			tvl2 = tvl2.next;
		}

		// number of type parameters differ
		if (tvl1 != tvl2)
			return true;

		return false;
	}
}
