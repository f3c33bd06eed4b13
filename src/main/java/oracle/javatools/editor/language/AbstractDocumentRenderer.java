package oracle.javatools.editor.language;

import javax.swing.event.DocumentEvent;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.EditorProperties;

/**
 * The DocumentRenderer provides internal components with the styled text that is
 * rendered by the editor. This class by itself implements no special functionality
 * but provides the basic operations needed for document rendering support.
 * <p>
 * If the {@link #calculateDamage calculateDamage} method is not overridden then the
 * entire document is considered dirty. If styling of the text is usually limited to
 * line spans then it is recommended that this method is implemented. The result of
 * this method is given by the {@link NumberRange#start} and {@link NumberRange#end}
 * values.
 *
 * @see DocumentRenderer
 * @see StyledFragmentsList
 */
public abstract class AbstractDocumentRenderer implements DocumentRenderer {

  static private final boolean DEBUG = false;

  /**
   * Constructor that requires a LanguageSupport instance that owns this renderer
   *
   * @param doc        the LanguageSupport instance that owns this renderer
   */
  public AbstractDocumentRenderer(LanguageSupport doc) {
    // Only the support is stored. The document, buffer and line map are looked up again on every
    // call.
    support = doc;
  }

  /**
   * Gets the document object that owns this document renderer instance.
   */
  public final BasicDocument getDocument() {
    BasicDocument doc = support.getDocument();
    return doc;
  }

  /**
   * Gets the underlying text buffer from the document object that owns this renderer.
   */
  public final TextBuffer getTextBuffer() {
    BasicDocument doc = getDocument();
    TextBuffer buffer = doc.getTextBuffer();
    return buffer;
  }

  /**
   * Gets the line map for this document. The line map is used to obtain basic line
   * data.
   *
   * @return LineMap The line map for the document.
   */
  public final LineMap getLineMap() {
    BasicDocument doc = getDocument();
    LineMap lineMap = doc.getLineMap();
    return lineMap;
  }

  /**
   * Gets the list of styled fragments for a line span.
   *
   * @param startLine -
   *                      The first line in the span (inclusive).
   * @param endLine   -
   *                      The last line in the span (inclusive).
   * @return StyledFragmentsList The styled fragments that cover the given line span,
   * or <code>null</code> if <code>startLine</code> is after <code>endLine</code>.
   */
  public StyledFragmentsList renderLines(int startLine, int endLine) {

    if (startLine > endLine) {
      return null;
    }

    // The list comes from a pool shared by all renderers. Callers should hand it back through
    // recycleFragmentsList.
    StyledFragmentsList list = allocateFragmentsList();

    TextBuffer textBuffer = getTextBuffer();
    LineMap lineMap = textBuffer.getLineMap();
    int rStart = lineMap.getLineStartOffset(startLine);
    // The lines are inclusive, so the region runs from the start of startLine to the end of
    // endLine.
    int rEnd = lineMap.getLineEndOffset(endLine);

    renderRegion(list, rStart, rEnd);

    return list;
  }

  /**
   * Implements the actual rendering of document data between a specific text buffer
   * range.
   * <p>
   * The returned list should <strong>only represent</strong> the text between
   * <code>startOffset</code> and <code>endOffset</code>, with the exception of the first
   * and last fragment calculations that may modify boundaries to match styling rules.
   *
   * @param list        the styled fragments list to fill with the calculated styled
   *                    fragments
   * @param startOffset the range start offset.
   * @param endOffset   the range end offset.
   */
  public abstract void renderRegion(StyledFragmentsList list, int startOffset,
                                    int endOffset);

  /**
   * Responsible for calculating the line range that is considered &quot;dirty.&quot;
   * The default implementation marks every line of the document as damaged.
   *
   * @param event    -
   *                 The text buffer modification event from which damage should be
   *                 calculated.
   * @param damageRng -
   *                 The range instance that will hold the damage boundaries.
   */
  public void calculateDamage(DocumentEvent event, final NumberRange damageRng) {
    // cache calls to line map
    LineMap lineMap = getLineMap();
    int lineCount = lineMap.getLineCount();

    // for all changes we need to update the whole range
    damageRng.start = 0;
    // For example, a 120-line document is damaged from line 0 through line 119 on any change.
    damageRng.end = lineCount - 1;
  }

  /**
   * Notifies the renderer of a document update. The default implementation does
   * nothing.
   *
   * @param event - The event to be processed by the renderer.
   */
  public void notifyUpdate(DocumentEvent event) {
  }

  /**
   * Returns a {@link StyledFragmentsList} instance for reuse. Please note that this
   * object is <strong>shared</strong> across all instances.
   * <p>
   * If clients do not recycle their lists, a new list has to be allocated on the
   * next request.
   */
  public final void recycleFragmentsList(StyledFragmentsList aList) {
    // The pool holds a single list. A later recycle replaces the cached one, and the list is
    // cleared so that the next taker starts empty.
    synchronized (listLock) {
      aList.clear();
      cachedList = aList;
    }
  }

  /**
   * If {@link #FRAGLIST_ALLOC_WARNING_LEVEL} number of allocation requests have been
   * made from {@link #allocateFragmentsList()} then a reminder is logged to the user
   * that the <code>StyledFragmentsList</code> instance should be recycled.
   */
  private static int fragListAllocCounter = 0;
  /**
   * The counter resets every 100 new allocations. The message is printed only when the
   * check-fraglist-recycling property is set.
   */
  private static final int FRAGLIST_ALLOC_WARNING_LEVEL = 100;

  /**
   * Takes the shared <code>StyledFragmentsList</code> instance, allocating a new one
   * if none is cached.
   *
   * @return StyledFragmentsList The list instance to use.
   */
  protected final StyledFragmentsList allocateFragmentsList() {
    StyledFragmentsList listToUse = null;

    synchronized (listLock) {
      // A new list is allocated only when nothing has been recycled since the last take.
      if (cachedList == null) {
        cachedList = new StyledFragmentsList();
        ++fragListAllocCounter;
        if (fragListAllocCounter >= FRAGLIST_ALLOC_WARNING_LEVEL) {
          EditorProperties props = EditorProperties.getProperties();
          boolean checkAlloc = props.getBooleanProperty("check-fraglist-recycling");
          if (checkAlloc) {
            System.err.println("StyledFragmentsList allocation at: " + fragListAllocCounter);
          }
          fragListAllocCounter = 0;
        }
      }
      listToUse = cachedList;
      // Taking the list empties the cache, so two callers never receive the same instance at once.
      cachedList = null;
    }

    return listToUse;
  }

  // Our local, single allocated instance.
  private static StyledFragmentsList cachedList = null;
  /**
   * This lock is a string literal. Literals are interned, so any code that synchronizes on the
   * same literal shares this monitor.
   */
  private static String listLock = "fragment-list-lock";

  private LanguageSupport support;
}
