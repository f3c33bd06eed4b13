/*
 * A singly linked list node holding one interface class symbol.
 */
package oracle.ojc.compiler;

class ImplementationList
{
  ImplementationList next;
  ClassSymbol interfaceSymbol;

  ImplementationList(ClassSymbol interfaceSymbol) {
    this.interfaceSymbol = interfaceSymbol;
  }
}
