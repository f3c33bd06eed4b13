/*
 * Declares word-boundary queries by document offset: the start or end of the word at an offset,
 * and of the word before or after it.
 */
package oracle.javatools.editor.language;

/**
 * Finds word boundaries in a document.
 */
public interface WordLocator {
  public int getWordStart(int offset);

  public int getPreviousWordStart(int offset);

  public int getNextWordStart(int offset);

  public int getWordEnd(int offset);

  public int getPreviousWordEnd(int offset);

  public int getNextWordEnd(int offset);
}
