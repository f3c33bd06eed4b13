package oracle.ojc.compiler;

/**
    a singly linked list of type symbols
*/
final class TypeSymbolList
{

    /**
     * Linked through next; an empty list is represented by null.
     */
    TypeSymbolList next;
    TypeSymbol typeSymbol;

    TypeSymbolList(TypeSymbol typeSymbol) {
        this.typeSymbol = typeSymbol;
    }
}
