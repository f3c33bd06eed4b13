/*
 * Symbol for one package, paired with the PackageScope holding its classes. The constructor asks
 * the options to locate class and source storage for the package. getSignature and toString build
 * slash- and dot-separated names by recursing through enclosing package scopes. getPackageSymbol
 * resolves a dotted name one segment at a time, creating and reading any package not yet known.
 */
package oracle.ojc.compiler;

import oracle.ojc.interfaces.Storage;

final class PackageSymbol extends Symbol {

  PackageSymbol(int pos, Identifier identifier, PackageScope packageScope) {
    super((byte)16, pos, identifier);
    this.packageScope = packageScope;
    // When called from getPackageSymbol, packageScope.packageSymbol is still unset here, so the
    // options receive the package only through this argument.
    packageScope.parser.options.findClassStorageForPackage(this);
    packageScope.parser.options.findSourceStorageForPackage(this);
  }

  PackageScope packageScope;
  Storage[] classStorage;
  Storage[] sourceStorage;
  char[] signature;

  String errorName() {
    return toString();
  }

  String kindName() {
    return Message.packageString;
  }

  char[] getSignature() {
    // Built once and cached. For package b inside a, the outer signature "a" has length 1, so size
    // is 1 + 1 + 1 = 3 and the result is "a/b". An outer scope that is not a package scope (kind
    // 1), or one without a symbol, gives just the name.
    if (signature == null) {
      char[] outerSignature = null;
      int size = identifier.name.length;

      Scope outerScope = packageScope.outerScope;
      if (outerScope.kind == 1) {
	PackageScope outerPackageScope = (PackageScope)outerScope;
	PackageSymbol outerPackageSymbol = outerPackageScope.packageSymbol;
	if (outerPackageSymbol != null) {
	  outerSignature = outerPackageSymbol.getSignature();
	  size += outerSignature.length + 1;
	}
      }

      signature = new char[size];
      int p = 0;
      if (outerSignature != null) {
	System.arraycopy(outerSignature, 0, signature, 0, outerSignature.length);
	p = outerSignature.length;
	signature[p++] = '/';
      }
      System.arraycopy(identifier.name, 0, signature, p, identifier.name.length);
    }

    return signature;
  }

  /**
   * Writes the dotted name outermost-first, for example "a.b" for the same package.
   */
  protected void toString(StringBuffer buf) {
    Scope outerScope = packageScope.outerScope;
    if (outerScope.kind == 1) {
      PackageScope outerPackageScope = (PackageScope)outerScope;
      PackageSymbol outerPackageSymbol = outerPackageScope.packageSymbol;
      if (outerPackageSymbol != null) {
	outerPackageSymbol.toString(buf);
	buf.append('.');
      }
    }
    buf.append(identifier.name);
  }

  public String toString() {
    StringBuffer buf = new StringBuffer(80);
    toString(buf);
    return buf.toString();
  }

  byte getAnnotationTarget() {
    return -128;
  }

  PackageSymbol getOuterPackage() {
    Scope outerScope = packageScope.outerScope;
    if (outerScope.kind == 1) {
      PackageScope outerPackageScope = (PackageScope)outerScope;
      PackageSymbol outerPackageSymbol = outerPackageScope.packageSymbol;
      return outerPackageSymbol;
    }
    return null;
  }

  /**
   * For "java.util" the first pass takes "java" (indexes 0 to 4) and finds or creates it in the
   * global scope. The second pass takes "util" from 5 to the end and, since nextDot then equals
   * the length, returns its symbol.
   */
  static PackageSymbol getPackageSymbol(Parser parser, String packageName) {
    PackageSymbol packageSymbol;
    PackageScope packageScope;
    int packageNameLen = packageName.length();
    int segmentStart = 0;
    StorageScope outerScope = parser.globalScope;
    Identifier identifier;
    while (true) {
      int nextDot = packageName.indexOf('.', segmentStart);
      if (nextDot < 0) {
	nextDot = packageNameLen;
      }
      identifier = Identifier.getIdentifier(packageName.substring(segmentStart, nextDot));
      packageSymbol = (PackageSymbol)outerScope.lookupSpecificSymbolInScope(identifier, 16, false);
      if (packageSymbol != null) {
	packageScope = packageSymbol.packageScope;
      } else {
	// create the package on first use
	packageScope = new PackageScope(parser, outerScope);
	packageSymbol = new PackageSymbol(0, identifier, packageScope);
	outerScope.enterSymbol(packageSymbol);
	// The scope must know its symbol before readPackage, which passes packageSymbol to the
	// options' searches.
	packageScope.packageSymbol = packageSymbol;
	packageScope.readPackage();
      }
      if (nextDot == packageNameLen) {
	return packageSymbol;
      }
      // Continue to next identifier
      outerScope = packageScope;
      segmentStart = nextDot + 1;
    }
  }
}
