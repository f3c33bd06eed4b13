package oracle.javatools.editor.language;

/**
 * A brace provider that also tells brace types and finds the brace enclosing an offset.
 */
public interface ExtendedBraceProvider extends BraceProvider {
  public int getBraceType(int tokenType, NumberRange braceLocation);

  public boolean isOpenBraceType(int tokenType);

  public boolean isCloseBraceType(int tokenType);

  /** @return the type of the closest brace before the offset; its extent goes into braceLocation */
  public int findClosestBrace(int offset, NumberRange braceLocation);
}
