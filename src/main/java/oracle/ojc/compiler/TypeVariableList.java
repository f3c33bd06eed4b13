/*
 * Singly linked list of type variable symbols that is compared pair by pair, checked for
 * accessibility and printed as an angle-bracketed, comma-separated list. The static builders turn
 * a type parameter list into a new list in the same order, with kind 1 variables that refer to
 * each parameter or kind 2 variables that refer to each parameter's bound.
 */
package oracle.ojc.compiler;

// List of type variable symbols.
final class TypeVariableList
{
    TypeVariableList next;
    TypeVariableSymbol typeVariable;

    TypeVariableList(TypeVariableSymbol typeVariable) {
        this.typeVariable = typeVariable;
    }

    /**
     * Takes a TypeVariableList, so it overloads rather than overrides Object.equals, and starts
     * with no recursion guard.
     */
    public boolean equals(TypeVariableList tvl2)
    {
        return equals(tvl2, null);
    }

    boolean equals(TypeVariableList tvl2, TypeSymbol checkRecursion)
    {
        TypeVariableList tvl1;
        // Stops at the first unequal pair or when either list ends.
        for (tvl1 = this; tvl1 != null && tvl2 != null; tvl1 = tvl1.next, tvl2 = tvl2.next) {
            if (!tvl1.typeVariable.equalTo(tvl2.typeVariable, checkRecursion)) {
                return false;
            }
        }
        // Both are null only when the lengths match, so lists of lengths 2 and 3 whose first two
        // entries agree give false.
        return tvl1 == tvl2;
    }

    // Answers true if the type variables in this list are all
    // accessible from the class
    boolean isAccessible(ClassSymbol fromClass)
    {
        TypeVariableList tvl = this;
        while (tvl != null) {
            TypeVariableSymbol typeVar = tvl.typeVariable;
            // Stops at the first inaccessible variable; the receiver is the first node, so at
            // least one variable is checked.
            if (!typeVar.isAccessible(fromClass)) {
                return false;
            }
            tvl = tvl.next;
        }
        return true;
    }

    // Creates a new type variable list referring to each
    // type parameter of the list
    static TypeVariableList newTypeVariableList(TypeParameterList tpl)
    {
        return newTypeVariableList(tpl, false);
    }

    // Creates a new type variable list referring to the bound
    // of each type parameter of the list
    static TypeVariableList newTypeVariableListExtendFromBounds(TypeParameterList tpl)
    {
        return newTypeVariableList(tpl, true);
    }

    private static TypeVariableList newTypeVariableList(TypeParameterList tpl,
                                                boolean extendsBounds) {
        TypeVariableList tvLast = null;
        TypeVariableList tvList = null;
        // Nodes are appended at tvLast to keep the parameter order; a null tpl yields a null list,
        // and every new variable gets position 0.
        while (tpl != null) {
            TypeVariableSymbol tvs;
            if (extendsBounds) {
                tvs = new TypeVariableSymbol(0, // pos
                                             (byte)2,
                                             tpl.typeParameter.bound);
            }
            else {
                tvs = new TypeVariableSymbol(0, // pos
                                             (byte)1,
                                             tpl.typeParameter);
            }
            TypeVariableList tvl = new TypeVariableList(tvs);
            if (tvList == null) {
                tvLast = tvList = tvl;
            }
            else {
                tvLast.next = tvl;
                tvLast = tvl;
            }
            tpl = tpl.next;
        }
        return tvList;
    }

    protected void toString(StringBuffer sb) {
        TypeVariableList tvl = this;
        sb.append('<');
        // Commas go only between entries, so one variable prints as '<' + its text + '>'.
        while (true) {
            tvl.typeVariable.toString(sb);
            tvl = tvl.next;
            if (tvl != null)
                sb.append(',');
            else
                break;
        }
        sb.append('>');
    }
}
