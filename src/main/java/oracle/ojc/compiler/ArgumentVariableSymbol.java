/*
 * Method parameter symbol; its start PC is 0 because a parameter is live from its method's first
 * bytecode instruction.
 */
package oracle.ojc.compiler;

final class ArgumentVariableSymbol
  extends MethodVariableSymbol
{
  ArgumentVariableSymbol(int pos, MethodSymbol methodSymbol,
                         Identifier identifier,
                         TypeSymbol type,
                         int tpos, short access,
                         Annotation annotation, short index)
  {
    super(pos, methodSymbol, identifier, type, tpos, access, annotation, index);
    startPC = 0;
  }

  String kindName()
  {
    return Message.parameterString;
  }

  byte getAnnotationTarget()
  {
    return 8;
  }

}
