/*
 * Represents an array type as a non-array base type plus a dimension count. getArrayType is the
 * only creator, and it caches one instance per base type and dimension in the base type's
 * arrayTypes table. Most queries delegate to the base type. Operations that may change the base
 * type rebuild through getArrayType and return this when the base comes back identical.
 */
package oracle.ojc.compiler;

import java.util.ArrayList;

final class ArraySymbol extends ReferenceTypeSymbol {

    TypeSymbol		baseType;
    int			dimension;
    char[]		signature;
    char[]		genericSignature;

    private ArraySymbol(int pos, TypeSymbol baseType, int dimension) {
	// The array shares the base type's identifier and access.
	super(pos,
	      baseType.identifier,
	      (byte)11,
	      baseType.access,
	      null);
	this.baseType = baseType;
	this.dimension = dimension;
    }

    boolean isErroneous() {
	return baseType.isErroneous();
    }

    String errorName() {
	if (isErroneous()) {
	    // Erroneous arrays yield an empty error name, as their base type's error is reported
	    // elsewhere.
	    return "";
	}
	return Message.arrayString + " " + toString();
    }

    char[] getSignature() {
	// Signatures are built lazily on first request and cached.
	if(signature == null) {
	    signature = getSignature(false);
	}
	return signature;
    }

    char[] getGenericSignature() {
	if(genericSignature == null) {
	    genericSignature = getSignature(true);
	}
	return genericSignature;
    }

    protected void toString(StringBuffer sb) {
	baseType.toString(sb);
	int dim = dimension;
	for(int i = 0; i < dim; i++) {
	    sb.append("[]");
	}
    }

    public String toString() {
	StringBuffer sb = new StringBuffer(80);
	toString(sb);
	return sb.toString();
    }

    boolean equalTo(TypeSymbol typeSymbol, TypeSymbol recursionCheck) {
	if(typeSymbol instanceof ArraySymbol) {
	    ArraySymbol arr = (ArraySymbol)typeSymbol;
	    // Since getArrayType flattens nested arrays, comparing dimension and base type is enough.
	    if(arr.dimension != dimension) {
		return false;
	    }
	    return baseType.equalTo(arr.baseType, recursionCheck);
	}
	return false;
    }

    TypeSymbol resolveType(Parser  parser,
			   int     pos,
			   boolean mustBePublic,
			   boolean checkActualTypeParameters,
			   boolean lazy)
    {
	// The resolved base goes back through getArrayType, so the result is the cached instance for
	// that base.
	return getArrayType(baseType.
			    resolveType(parser,
					pos,
					mustBePublic,
					checkActualTypeParameters,
					lazy),
			    dimension);
    }

    TypeSymbol resolveType(Parser  parser,
			   int     pos,
			   boolean mustBePublic,
			   boolean checkActualTypeParameters,
			   boolean lazy,
			   boolean checkAccess)
    {
	return getArrayType(baseType.
			    resolveType(parser,
					pos,
					mustBePublic,
					checkActualTypeParameters,
					lazy,
					checkAccess),
			    dimension);
    }

    boolean isUnresolvedType() {
	return baseType.isUnresolvedType();
    }

    boolean isArrayType() {
	return true;
    }

    boolean isReifiable() {
	return baseType.isReifiable();
    }

    boolean involvesGenerics() {
	return baseType.involvesGenerics();
    }

    void checkDeprecated(Parser parser, int pos) {
	baseType.checkDeprecated(parser, pos);
    }

    boolean involvesTypeParameter() {
	return baseType.involvesTypeParameter();
    }

    boolean containsTypeParameterDefinedBy(Symbol definedBySymbol) {
	return baseType.containsTypeParameterDefinedBy(definedBySymbol);
    }

    boolean containsTypeParameter(TypeParameterSymbol tps) {
	return baseType.containsTypeParameter(tps);
    }

    void getTypeParameterSymbol(ArrayList al) {
	baseType.getTypeParameterSymbol(al);
    }

    void changeScope(Scope scope) {
	baseType.changeScope(scope);
    }

    TypeSymbol replaceUnresolvedTypeParameters(TypeParameterList tpl) {
	baseType.replaceUnresolvedTypeParameters(tpl);
	return this;
    }

    TypeSymbol replaceTypeParameters(TypeParameterList tpl) {
	TypeSymbol newBaseType = baseType.replaceTypeParameters(tpl);
	// Identity comparison with the old base lets an unchanged type return itself without a cache
	// lookup.
	if(newBaseType != baseType) {
	    return getArrayType(newBaseType, dimension);
	}
	return this;
    }

    TypeSymbol applyTypeVariables(TypeParameterList tpl,
				  TypeVariableList  tvl,
				  boolean           topLevel)
    {
	TypeSymbol newBaseType = baseType.applyTypeVariables(tpl, tvl, true);
	if(newBaseType != baseType) {
	    return getArrayType(newBaseType, dimension);
	}
	return this;
    }

    TypeSymbol eraseType() {
	TypeSymbol newBaseType = baseType.eraseType();
	if(newBaseType != baseType) {
	    return getArrayType(newBaseType, dimension);
	}
	return this;
    }

    boolean isAccessible(ClassSymbol fromClass) {
	return baseType.isAccessible(fromClass);
    }

    private char[] getSignature(boolean isGeneric) {
	char[] baseTypeName = isGeneric ? baseType.getGenericSignature() : baseType.getSignature();
	int dim = dimension;
	int size = dim + baseTypeName.length;
	char[] arraySignature = new char[size];
	System.arraycopy(baseTypeName, 0,
			 arraySignature, dim,
			 baseTypeName.length);
	while(--dim >= 0) {
	    arraySignature[dim] = '[';
	}
	return arraySignature;
    }

    // Array types are cached per base type, indexed by dimension
    static TypeSymbol getArrayType(TypeSymbol baseType, int dimension) {
	assert(dimension >= 0);
	// Nesting is flattened: getArrayType(int[], 2) becomes base int with dimension 3.
	if(baseType.isArrayType()) {
	    ArraySymbol arraySymbol = (ArraySymbol)baseType;
	    dimension += arraySymbol.dimension;
	    baseType   = arraySymbol.baseType;
	}

	TypeSymbol[] arrayTypes = baseType.arrayTypes;
	TypeSymbol arrayType;
	if(baseType.arrayTypes == null) {
	    // The first table has at least ten slots, and slot 0 always holds the base type itself.
	    arrayTypes = new TypeSymbol[dimension < 10 ? 10 : dimension+1];
	    arrayTypes[0] = baseType;
	    if(dimension == 0) {
		// Dimension 0 returns the base type, never an ArraySymbol.
		arrayType = baseType;
	    }
	    else {
		arrayType = new ArraySymbol(baseType.pos,
					    baseType,
					    dimension);
		arrayTypes[dimension] = arrayType;
	    }
	    baseType.arrayTypes = arrayTypes;
	}
	else {
	    if(arrayTypes.length <= dimension) {
		// A too-small table grows to dimension+5 and keeps existing entries; for dimension 12 and
		// length 10 the new length is 17.
		arrayTypes = new TypeSymbol[dimension + 5];
		System.arraycopy(baseType.arrayTypes, 0,
				 arrayTypes, 0,
				 baseType.arrayTypes.length);
		arrayType = new ArraySymbol(baseType.pos, baseType, dimension);
		arrayTypes[dimension] = arrayType;
		baseType.arrayTypes = arrayTypes;
	    }
	    else if(arrayTypes[dimension] == null) {
		arrayType = new ArraySymbol(baseType.pos, baseType, dimension);
		arrayTypes[dimension] = arrayType;
	    }
	    else {
		arrayType = arrayTypes[dimension];
	    }

	}
	return arrayType;
    }
}
