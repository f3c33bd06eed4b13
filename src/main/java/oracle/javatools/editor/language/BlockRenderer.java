package oracle.javatools.editor.language;

/**
 * Renders one block of a document into styled fragments, clipped to a range.
 */
public interface BlockRenderer {
  public void renderBlock(StyledFragmentsList fragmentsList, int blockStart, int blockEnd, int clipStart,
                          int clipEnd);
}
