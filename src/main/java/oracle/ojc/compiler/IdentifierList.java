package oracle.ojc.compiler;

final class IdentifierList {
    /**
     * Adds an identifier to the end of a list. The identifiers always appear
     * in the correct order of their definition; the list is walked to its end.
     * @param add The list to add to the end of the list.
     * @return The updated list.
     */
    IdentifierList add(IdentifierList add) {
        // Appending walks the whole chain, so building a list of n entries this way costs O(n²).
        // The receiver stays the head and is returned.
        IdentifierList list = this;
        while (list.next != null){
            list = list.next;
        }
        list.next = add;
        return this;
    }

    /**
     * Creates a string representation of this identifier list.
     * @return A string representation of this identifier list.
     */
    public String toString() {
        // Entries are joined with dots, so a list for a qualified name prints as, for example,
        // "java.lang.Object".
        String str = identifier.toString();
        if (next != null) {
            str += "." + next.toString();
        }
        return str;
    }

    /**
     * Creates a new instance of a list of identifiers.
     * @param pos The position of the identifier in the source.
     * @param identifier The first identifier of the list.
     */
    IdentifierList(int pos, Identifier identifier) {
        this.pos = pos;
        this.identifier = identifier;
    }

    /** The position of the identifier within the input stream */
    int pos;

    /** The identifier to store in the list */
    Identifier identifier;

    /** The next entry in the list */
    IdentifierList next;
}
