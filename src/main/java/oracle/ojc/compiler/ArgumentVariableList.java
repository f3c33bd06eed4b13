/*
 * Singly linked list of method parameters, which is compared and scanned by parameter type one
 * node at a time.
 */
package oracle.ojc.compiler;

final class ArgumentVariableList
{

  ArgumentVariableList next;

  ArgumentVariableSymbol argSymbol;

  ArgumentVariableList(ArgumentVariableSymbol argSymbol)
  {
    this.argSymbol = argSymbol;
  }

  /**
   * Compares types pair by pair and is true only when both lists also end together, so (int,
   * String) against (int) stops at the shorter list and returns false.
   */
  boolean equals(ArgumentVariableList argList2)
  {
    ArgumentVariableList argList1 = this;

    while (true)
    {
      if (argList1 == null ||
          argList2 == null)
        break;

      if (!argList1.argSymbol.type.equalTo(argList2.argSymbol.type))
        return false;

      argList1 = argList1.next;
      argList2 = argList2.next;
    }

    return argList1 == argList2;
  }

  boolean containsTypeParameters(Symbol definedBySymbol)
  {
    for (ArgumentVariableList argList = this; argList != null; argList = argList.next)
    {
      if (argList.argSymbol.type.containsTypeParameterDefinedBy(definedBySymbol))
        return true;
    }

    return false;
  }

  boolean isErroneous()
  {
    for (ArgumentVariableList argList = this; argList != null; argList = argList.next)
    {
      if (argList.argSymbol.type.isErroneous())
        return true;
    }

    return false;
  }

}
