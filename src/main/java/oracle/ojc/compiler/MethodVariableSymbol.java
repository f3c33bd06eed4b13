/*
 * Symbol of kind 64 for a method parameter or local variable. It holds the variable's slot on the
 * method's stack, bit flags, and the bytecode range in which it is live. startPC starts at -1,
 * which is 65535 when read as unsigned, so the first instruction recorded always lowers it.
 */
package oracle.ojc.compiler;

abstract class MethodVariableSymbol extends VariableSymbol
{
  /**
   * The flag values are distinct bits and can be combined in flags.
   */
  final static byte MVSF_NONE                              = 0;
  final static byte MVSF_HAS_SYNTHETIC_FIELD_IN_INNERCLASS = 0x01;
  final static byte MVSF_INITIALIZED                       = 0x02;
  final static byte MVSF_EXCEPTIONVARIABLE                 = 0x04;
  final static byte MVSF_NO_DATA_FLOW_ANALYSIS_WARNINGS    = 0x08;

  MethodSymbol methodSymbol;
  short varStackIndex;
  byte flags;
  short startPC;
  short endPC;

  MethodVariableSymbol(int pos, MethodSymbol methodSymbol,
                       Identifier identifier, TypeSymbol type, int typepos,
                       short access, Annotation annotation,
                       short varStackIndex)
  {
    super((byte) 64, pos, identifier, type, typepos, access, annotation);

    this.methodSymbol = methodSymbol;
    this.varStackIndex = varStackIndex;

    startPC = -1;
    endPC = 0;
  }
}
