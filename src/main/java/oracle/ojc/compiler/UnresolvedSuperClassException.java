package oracle.ojc.compiler;

/**
 * Error thrown when it is detected that the superclass or a super interface is
 * unresolved.
 */
final class UnresolvedSuperClassException extends java.lang.Error
{
  // Not serialized with the error
  transient ClassSymbol classSymbol;

  /**
   * Carries the class whose superclass or super interface could not be resolved.
   */
  UnresolvedSuperClassException(ClassSymbol classSymbol)
  {
    this.classSymbol = classSymbol;
  }
}
