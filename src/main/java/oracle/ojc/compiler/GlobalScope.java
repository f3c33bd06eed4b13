package oracle.ojc.compiler;

// This class contains fields describing the top scope, the global scope
// Only pre-defined symbols and package scopes and symbols exist in this
// scope
final class GlobalScope extends StorageScope
{
    // * * * * * * * * * * * * * Static constants * * * * * * * * * * * * *

    private static final int GLOBAL_SYMBOLTABLE_SIZE = 256;

    ////////////
    // Constructor
    ////////////

    GlobalScope(Parser parser)
    {
	// The scope kind code 0 and a table size of 256 are passed to StorageScope.
	super((byte) 0, GLOBAL_SYMBOLTABLE_SIZE, parser);

	// Enter predefined symbols into local scope table
	enterSymbol(TypeSymbol.errorSymbol);
	enterSymbol(TypeSymbol.voidSymbol);
	enterSymbol(TypeSymbol.byteSymbol);
	enterSymbol(TypeSymbol.booleanSymbol);
	enterSymbol(TypeSymbol.charSymbol);
	enterSymbol(TypeSymbol.shortSymbol);
	enterSymbol(TypeSymbol.intSymbol);
	enterSymbol(TypeSymbol.longSymbol);
	enterSymbol(TypeSymbol.floatSymbol);
	enterSymbol(TypeSymbol.doubleSymbol);

	// Create package "java"
	PackageScope packageScope = new PackageScope(parser, this);
	PackageSymbol packageSymbol =
	    new PackageSymbol
	    (0, Identifier.getIdentifier("java"), packageScope);
	enterSymbol(packageSymbol);
	packageScope.packageSymbol = packageSymbol;
	// Create package "java.lang" and import it
        packageScope = new PackageScope(parser, packageScope);
	packageSymbol =
	    new PackageSymbol
	    (0, Identifier.getIdentifier("lang"), packageScope);
	// java.lang is entered into the scope of java, not into the global scope.
	packageScope.outerScope.enterSymbol(packageSymbol);
	packageScope.packageSymbol = packageSymbol;
	// importPackage reads the current package scope, so it is set to this scope only for the
	// import and cleared afterwards.
	parser.currentPackageScope = this;
	packageScope.importPackage(
	    new ImportDescriptor(0, null, (byte)0), 0, false);
	parser.currentPackageScope = null;
    }

    /////////////////
    // lookupSymbol
    /////////////////

    Symbol lookupSymbol(Identifier identifier, boolean ignoreImports)
    {
	return lookupSymbolInScope(identifier, ignoreImports);
    }

    //////////////////////
    // lookupSpecificSymbol
    //////////////////////

    Symbol lookupSpecificSymbol
	(Identifier identifier, int symbolKind, boolean ignoreImports)
    {
	return lookupSpecificSymbolInScope(identifier, symbolKind,
					   ignoreImports);
    }

    ///////////
    // errorName
    ///////////

    String errorName()
    {
	// Errors are never reported against the global scope, so reaching this is a bug.
	assert false;
	return null;
    }

    ////////////////////
    // isSubScopeOf
    ////////////////////

    boolean isSubScopeOf(Scope scope)
    {
	// No scope encloses the global scope, so only the scope itself is matched.
	return this == scope;
    }

    ////////////////
    // getOuterScope
    ////////////////

    Scope getOuterScope() {
	assert false;  // The global scope has no outer scope
	return null;
    }
}
