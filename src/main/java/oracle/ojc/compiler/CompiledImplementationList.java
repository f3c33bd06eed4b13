/*
 * Extends an implemented-interface list node with a short index field, which the constructor
 * leaves at its default of 0.
 */
package oracle.ojc.compiler;

final class CompiledImplementationList extends ImplementationList {

//... DATA MEMBERS ____________________________________________________________________

  short index;

//... CONSTRUCTOR _____________________________________________________________________

  CompiledImplementationList(ClassSymbol interfaceSymbol) {
    super(interfaceSymbol);
  }
}
