package oracle.javatools.editor.folding;

/**
 * The foldable blocks of a document, as a tree of opaque block objects, and whether each is
 * expanded.
 */
public interface CodeFoldingModel {
  public void readLock();

  public void readUnlock();

  public Object getRoot();

  /** @return an iterator over the block's child blocks */
  public java.util.Iterator getChildren(Object block);

  public Object getParent(Object block);

  /**
   * Fills offsets[0] and offsets[1] with the block's start and end offsets.
   * @return the offsets array, a new one when null is passed
   */
  public int[] getTextOffsets(Object block, int[] offsets);

  public boolean isExpanded(Object block);

  public void setExpanded(Object block, boolean expanded);

  public Object[] getCollapsedBlocks();

  public Object getFirstBlockAtLine(int line);

  public Object getSmallestEnclosingBlock(int offset);

  /** @return the text shown in place of the collapsed block */
  public String getAbbreviatedText(Object block);

  public String getToolTipText(Object block);

  public void addCodeFoldingModelListener(CodeFoldingModelListener listener);

  public void removeCodeFoldingModelListener(CodeFoldingModelListener listener);
}
