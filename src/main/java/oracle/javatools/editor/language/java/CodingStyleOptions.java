package oracle.javatools.editor.language.java;

/**
 * The Java coding style that indentation follows.
 */
public interface CodingStyleOptions {
  public int getIndentSize();

  public boolean getIndentClassMembers();

  public boolean getIndentControlBlocks();

  public boolean getIndentBlockChildren();

  public boolean getIndentSwitchCases();

  public boolean getWrapAlign();
}
