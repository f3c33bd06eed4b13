/*
 * Extends the class-symbol list element with a source position, so getPos returns the position
 * given to the constructor rather than the base class's constant 0.
 */
package oracle.ojc.compiler;

final class ClassSymbolPosList extends ClassSymbolList {

//... DATA MEMBERS ____________________________________________________________________

  int pos;

//... CONSTRUCTORS ____________________________________________________________________

  ClassSymbolPosList(ClassSymbol classSymbol,int pos) {
    super(classSymbol);
    this.pos = pos;
  }

//... ATTRIBUTE GETTING _______________________________________________________________

  int getPos() {
    return pos;
  }
}
