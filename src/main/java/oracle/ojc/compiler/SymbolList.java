package oracle.ojc.compiler;

//
//  Singly linked list of symbols
//
final class SymbolList {
    SymbolList next;                // next element of the list 
    Symbol symbol;                  // symbol held by this element

    SymbolList(Symbol symbol) {
        this.symbol = symbol;
    }
}
