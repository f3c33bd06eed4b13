package oracle.ojc.compiler;

/**
A list element holding a <code>ClassSymbol</code>.
*/

class ClassSymbolList {

//... DATA MEMBERS ____________________________________________________________________

  ClassSymbolList next;
  ClassSymbol classSymbol;

//... CONSTRUCTORS ____________________________________________________________________

  ClassSymbolList(ClassSymbol classSymbol) {
    this.classSymbol = classSymbol;
  }

//... ATTRIBUTE GETTING _______________________________________________________________

  int getPos() {
    // The plain element has no source position, so it reports 0; ClassSymbolPosList overrides
    // this.
    return 0;
  }
}
