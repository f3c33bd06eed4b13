package oracle.javatools.editor.language;

/**
 * Finds matching braces in a document.
 */
public interface BraceProvider {
  /**
   * @return the brace type of the brace at the offset, or a negative value when there is none; the
   * brace's extent goes into braceLocation
   */
  public int isPartOfBrace(int offset, NumberRange braceLocation);

  /**
   * @return the type of the brace matching the one at braceLocation, or a negative value when there
   * is none; its extent goes into matchingLocation
   */
  public int findMatchingBrace(int braceType, NumberRange braceLocation, NumberRange matchingLocation);
}
