package oracle.javatools.editor.plugins;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.IOException;

import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;

import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.editor.BasicCaret;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.resource.BundleHelper;

/**
 * This plugin installs a custom caret that provides DnD support for the
 * interior of the selection.  Also, it handles dropping text on itself by
 * extending functionality from DropTargetPlugin.<p>
 */
public class DragDropPlugin
  extends DropTargetPlugin
  implements DragGestureListener, DragSourceListener
{
  /**
   * Creates a new DragDropPlugin.<p>
   */
  public DragDropPlugin()
  {
    initFields();
  }


  /**
   * Installs self on editor as well as on the drag source.<p>
   * @param editor editor pane we're plugged in to
   */
  public void install(
    BasicEditorPane editor)
  {
    // The superclass sets the editor field and attaches the drop target; the recognizer and caret
    // swap below both read that field, so this call must stay first.
    super.install(editor);

    DragSource dragSource = DragSource.getDefaultDragSource();

    int supportedActions = DnDConstants.ACTION_COPY_OR_MOVE;

    // The recognizer watches the editor for copy or move gestures and reports them to
    // dragGestureRecognized; it is detached again in deinstall.
    dragRecognizer =
      dragSource.createDefaultDragGestureRecognizer(editor, supportedActions,
                                                    this);

    // Runs after the recognizer is made, so the caret's mouse handling and the drag gesture share
    // the same press and drag events.
    installDragCaret();
  }


  /**
   * Deinstalls self from editor as well as the drag source.<p>
   * @param editor editor pane we're plugged in to
   */
  public void deinstall(
    BasicEditorPane editor)
  {
    // The caret is restored before the superclass clears the editor field, since exchangeCaret
    // reads and writes through that field.
    deinstallDragCaret();
    // Detaching the component stops the recognizer from sending further gestures to this plugin.
    dragRecognizer.setComponent(null);
    dragRecognizer = null;

    super.deinstall(editor);
  }


  /**
   * Install our custom DragCaret.<p>
   */
  protected void installDragCaret()
  {
    // exchangeCaret copies dot, mark, blink rate and magic position, so the swap keeps the user's
    // selection.
    Caret oldCaret = editor.getCaret();
    Caret newCaret = new DragCaret();

    exchangeCaret(oldCaret, newCaret);

    // Only a caret that is not a BasicCaret is kept for restoring; otherwise deinstall installs a
    // fresh BasicCaret.
    if (!(oldCaret instanceof BasicCaret)) {
      originalCaret = oldCaret;
    }
  }


  /**
   * Remove our custom DragCaret.<p>
   */
  protected void deinstallDragCaret()
  {
    // With no saved caret a new BasicCaret is used, so the editor never ends up without a caret.
    Caret restoreCaret =
      (originalCaret == null) ? (Caret) new BasicCaret() : originalCaret;

    Caret currentCaret = editor.getCaret();

    try {
      // Any IndexOutOfBoundsException from moving the dot or mark into the new caret is swallowed,
      // so deinstall still finishes and clears the saved caret.
      exchangeCaret(currentCaret, restoreCaret);
    }
    catch (IndexOutOfBoundsException e) {
      // Ignore.
    }

    originalCaret = null;
  }


  /**
   * Extracts properties of the old caret and applies them to the new caret.
   * Also calls setCaret on the editor with newCaret.<p>
   * @param oldCaret
   * @param newCaret
   */
  protected void exchangeCaret(
    Caret oldCaret,
    Caret newCaret)
  {
    // The old caret's state is read before setCaret, since installing the new caret may change
    // what the old one reports.
    int blinkRate = oldCaret.getBlinkRate();
    int dot = oldCaret.getDot();
    int mark = oldCaret.getMark();
    Point magic = oldCaret.getMagicCaretPosition();

    editor.setCaret(newCaret);

    // Dot and mark are clamped to the document length; for example a dot of 50 in a 30-character
    // document becomes 30.
    int length = editor.getDocument().getLength();
    dot = Math.min(dot, length);
    mark = Math.min(mark, length);

    newCaret.setBlinkRate(blinkRate);
    // Make sure the caret reflects the editor's correct focus state.
    newCaret.setVisible(editor.hasFocus());
    newCaret.setMagicCaretPosition(magic);
    // The dot is set at the mark and then moved to the dot, which rebuilds the selection in its
    // original direction.
    newCaret.setDot(mark);
    newCaret.moveDot(dot);

    // Insert mode is copied only when both carets are BasicCarets, the only type shown to have it.
    if (oldCaret instanceof BasicCaret && newCaret instanceof BasicCaret) {
      boolean insertMode = ((BasicCaret) oldCaret).getInsertMode();
      ((BasicCaret) newCaret).setInsertMode(insertMode);
    }
  }


  /**
   * Initializes instance fields.<p>
   */
  private void initFields()
  {
    originalCaret = null;
    dragRecognizer = null;
    selectionClicked = false;
    queuedPopupTrigger = false;
    dragInProgress = false;
    dropOffsetMark = null;
    skipDragGesture = false;
    focusWasGained = false;
  }


  /* (non-Javadoc)
   * @see oracle.javatools.editor.plugins.EditorPlugin#propertyChange(java.beans.PropertyChangeEvent)
   */
  public void propertyChange(
    PropertyChangeEvent e)
  {
    // DropTargetPlugin's propertyChange implementation is a no-op,
    // so we just call it for completeness sake.
    super.propertyChange(e);
  }


  /**
   * Called when a drag gesture is recognized; starts a drag if the gesture
   * began inside the current selection.<p>
   * @param dge
   */
  public void dragGestureRecognized(
    DragGestureEvent dge)
  {
    // A drag starts only when the press landed inside the selection and focus was not just gained;
    // on the older JDKs focusGained may arrive after the press and would otherwise start an
    // unwanted drag.
    if (!this.focusWasGained && this.selectionClicked && !skipDragGesture) {
      Point location = dge.getDragOrigin();
      // The offset is checked again at the drag origin, since the selection may have changed since
      // the press.
      int offset = editor.viewToModel(location);

      if (editor.hasSelection() && isInSelection(offset)) {
        // Set before startDrag so the caret stops handling mouse events and hides itself for the
        // whole drag.
        this.dragInProgress = true;

        try {
          Transferable transferable = new DragTransferable();

          dge.startDrag(DragSource.DefaultCopyNoDrop, transferable, this);
        }
        catch (InvalidDnDOperationException idoe) {
          // If the drag could not start, the flag is reset so the caret handles mouse events
          // again.
          this.dragInProgress = false;
        }
      }
    }
  }


  /* (non-Javadoc)
   * @see java.awt.dnd.DragSourceListener#dragEnter(java.awt.dnd.DragSourceDragEvent)
   */
  public void dragEnter(
    DragSourceDragEvent dsde)
  {
    this.handleDragEvent(dsde);
  }


  /* (non-Javadoc)
   * @see java.awt.dnd.DragSourceListener#dragOver(java.awt.dnd.DragSourceDragEvent)
   */
  public void dragOver(
    DragSourceDragEvent dsde)
  {
    this.handleDragEvent(dsde);
  }


  /* (non-Javadoc)
   * @see java.awt.dnd.DragSourceListener#dropActionChanged(java.awt.dnd.DragSourceDragEvent)
   */
  public void dropActionChanged(
    DragSourceDragEvent dsde)
  {
    this.handleDragEvent(dsde);
  }


  /* (non-Javadoc)
   * @see java.awt.dnd.DragSourceListener#dragExit(java.awt.dnd.DragSourceEvent)
   */
  public void dragExit(
    DragSourceEvent dse)
  {
    this.cancelDragEvent(dse);
  }


  /* (non-Javadoc)
   * @see java.awt.dnd.DragSourceListener#dragDropEnd(java.awt.dnd.DragSourceDropEvent)
   */
  public void dragDropEnd(
    DragSourceDropEvent dsde)
  {
    this.handleDropEvent(dsde);
  }


  /**
   * General event handler for when the mouse cursor changes location.<p>
   * @param dsde
   */
  protected void handleDragEvent(
    DragSourceDragEvent dsde)
  {
    // The cursor follows the action the drop target reports, so an unsupported location shows the
    // no-drop cursor.
    int dropAction = dsde.getDropAction();

    updateDragCursor(dsde, dropAction);
  }


  /**
   * General event handler for when operation gets cancelled.<p>
   * @param dse
   */
  protected void cancelDragEvent(
    DragSourceEvent dse)
  {
    updateDragCursor(dse, DnDConstants.ACTION_NONE);
  }


  /**
   * General event handler for when operation completes.<p>
   * @param dsde
   * @see java.awt.dnd.DnDConstants#ACTION_COPY
   * @see java.awt.dnd.DnDConstants#ACTION_MOVE
   */
  protected void handleDropEvent(
    DragSourceDropEvent dsde)
  {
    // Nothing is changed in the document when the drop failed; only the flags and the drop mark
    // are reset below.
    boolean dropSuccess = dsde.getDropSuccess();

    if (dropSuccess) {
      int dropAction = dsde.getDropAction();

      // dropOffsetMark is set only by this plugin's own drop handler, when the drag came from this
      // same editor pane.
      if (dropOffsetMark == null) {
        // This result is not from a drag from this editor pane onto
        // itself.  Therefore, if the user chose a move operation, we
        // need to delete the source text.
        if (dropAction == DnDConstants.ACTION_MOVE) {
          // A move to another component removes the source text here, as one undoable edit.
          editor.beginEdit(DRAG_DESCRIPTOR);

          try {
            removeSelectedText();
          }
          finally {
            editor.endEdit();
          }
        }
      }
      else {
        editor.beginEdit(DRAGDROP_DESCRIPTOR);

        try {
          DragSourceContext dragSourceContext = dsde.getDragSourceContext();
          Transferable transferable = dragSourceContext.getTransferable();
          // The text is read from the Transferable made at drag start, so the drop inserts what
          // was selected then, even if the selection changed.
          String data =
            transferable.getTransferData(STRING_FLAVOR).toString();

          if (dropAction == DnDConstants.ACTION_MOVE) {
            // The source text is removed before inserting; the offset mark moves with the buffer's
            // edits, so it still points at the drop spot after the removal.
            removeSelectedText();
          }

          Caret caret = editor.getCaret();

          if (caret instanceof BasicCaret) {
            ((BasicCaret) caret).getEditorSelection().insertText(
                dropOffsetMark.getOffset(), data);
          }
          else {
            // When the caret is not a BasicCaret, the text is inserted straight into the document
            // and the caret is put just after it; for example offset 10 plus 5 characters gives
            // position 15.
            BasicDocument document = this.getDocument();
            document.insertString(dropOffsetMark.getOffset(), data, null);
            editor.setCaretPosition(dropOffsetMark.getOffset() +
                              data.length());
          }
        }
        catch (BadLocationException ble) {
        }
        catch (IOException ioe) {
        }
        catch (UnsupportedFlavorException ufe) {
        }
        finally {
          editor.endEdit();
        }
      }
    }

    // Clear these no matter what happened.
    selectionClicked = false;
    // Reset whatever the drop result is, so the next press starts from a clean state.
    queuedPopupTrigger = false;
    dragInProgress = false;

    // The mark is taken out of the text buffer so it stops following later edits.
    if (dropOffsetMark != null) {
      ((BasicDocument) editor.getDocument()).getTextBuffer()
      .removeOffsetMark(dropOffsetMark);
    }

    dropOffsetMark = null;
  }


  /**
   * Deletes the current selection from the editor pane.<p>
   */
  protected void removeSelectedText()
  {
    try {
      Caret caret = editor.getCaret();

      if (caret instanceof BasicCaret) {
        ((BasicCaret) caret).getEditorSelection().deleteSelection();
      }
      else {
        int selectStart = editor.getSelectionStart();
        int selectEnd = editor.getSelectionEnd();
        BasicDocument document = this.getDocument();
        // For example, a selection from 4 to 9 removes 5 characters starting at offset 4.
        document.remove(selectStart, selectEnd - selectStart);
      }
    }
    catch (BadLocationException ble) {
    }
  }


  /* (non-Javadoc)
   * @see oracle.javatools.editor.plugins.DropTargetPlugin#handleDropEvent(java.awt.dnd.DropTargetDropEvent)
   */
  protected void handleDropEvent(
    DropTargetDropEvent dtde)
  {
    int dropAction = dtde.getDropAction();

    // Only drags carrying this plugin's own flavor are checked for a same-editor drop; all others
    // go to the superclass drop handling.
    if (editor.isEditable() && isDropActionSupported(dropAction) &&
       dtde.isDataFlavorSupported(OUR_FLAVOR)) {
      Transferable transferable = dtde.getTransferable();

      try {
        DragTransferable dragTransferable =
          (DragTransferable) transferable.getTransferData(OUR_FLAVOR);

        // A drag from a different editor pane that also uses this plugin is handled by the
        // superclass as plain text.
        if (editor == dragTransferable.getEditorPane()) {
          clearDropLocation();
          // The drop is accepted here, but the text is moved later in dragDropEnd, where the
          // source side can remove the selection and insert in one edit.
          dtde.acceptDrop(dropAction);

          Point location = dtde.getLocation();
          int dropOffset = editor.viewToModel(location);
          // An offset mark is used rather than a plain int, because removing the selection during
          // a move shifts the offsets that follow it.
          dropOffsetMark =
            ((BasicDocument) editor.getDocument()).getTextBuffer()
               .addOffsetMark(dropOffset);
          // A drop inside the selection is reported as failed, so dragDropEnd changes nothing and
          // dropping text onto itself leaves it unchanged.
          dtde.dropComplete(!isInSelection(dropOffsetMark.getOffset()));

          return;
        }
      }
      catch (IOException ioe) {
      }
      catch (UnsupportedFlavorException ufe) {
      }
    }

    // Defer to the super class.
    super.handleDropEvent(dtde);
  }


  /**
   * Checks to see if offset is inside this editor pane's current selection.
   *
   * @param offset
   * @return true if in selection
   */
  protected boolean isInSelection(
    int offset)
  {
    boolean inSelection = false;

    if (editor.getCaret() instanceof BasicCaret) {
      inSelection =
        ((BasicCaret) editor.getCaret()).getEditorSelection()
        .isInSelection(offset);
    }
    else {
      int selectStart = editor.getSelectionStart();
      int selectEnd = editor.getSelectionEnd();

      // Both ends count as inside here; DragCaret.offsetInSelection uses a half-open range
      // instead.
      inSelection = (selectStart <= offset && offset <= selectEnd);
    }

    return inSelection;
  }


  /**
   * Updates the drag cursor to the decided-to-act-upon dropAction.<p>
   * @param dse
   * @param dropAction
   *
   * @see java.awt.dnd.DnDConstants#ACTION_NONE
   * @see java.awt.dnd.DnDConstants#ACTION_COPY
   * @see java.awt.dnd.DnDConstants#ACTION_MOVE
   */
  protected void updateDragCursor(
    DragSourceEvent dse,
    int dropAction)
  {
    // Any action other than none, copy or move leaves the cursor null, and the drag source context
    // then chooses its own default cursor.
    Cursor cursorToUse = null;

    switch (dropAction) {
      case DnDConstants.ACTION_NONE:
        cursorToUse = DragSource.DefaultCopyNoDrop;
        break;

      case DnDConstants.ACTION_COPY:
        cursorToUse = DragSource.DefaultCopyDrop;
        break;

      case DnDConstants.ACTION_MOVE:
        cursorToUse = DragSource.DefaultMoveDrop;
        break;

      default:
        break;
    }

    DragSourceContext dragSourceContext = dse.getDragSourceContext();
    dragSourceContext.setCursor(cursorToUse);
  }

  /** The caret to restore on deinstall, if it was not a BasicCaret. */
  protected Caret originalCaret;

  /** The DnD mouse/keyboard drag gesture recognizer. */
  protected DragGestureRecognizer dragRecognizer;

  /**
   * Flag to remember that we clicked a mouse button while still a valid
   * target for a drag gesture.  A little confusing, but this lets the editor
   * pane get the chance to pull out of the selection before
   * DragSource steals the MouseEvent's that are sent as a drag
   * gesture is conceivably starting.
   */
  protected boolean selectionClicked;

  /**
   * Flag to remember if we need to process a popup trigger when
   * the mouse button is released.
   */
  protected boolean queuedPopupTrigger;

  /**
   * Flag to remember if we're currently dragging, in order to
   * suspend certain actions.
   */
  protected boolean dragInProgress;

  /** A mark in the document showing where a drop occurred, if applicable. */
  protected OffsetMark dropOffsetMark;

  // Edit descriptors indicating the various edit operations.
  protected static final EditDescriptor DRAG_DESCRIPTOR;
  protected static final EditDescriptor DRAGDROP_DESCRIPTOR;

  static {
    BundleHelper resources = EditorProperties.getEditorBundle();
    String editName = resources.getString("UNDO_DRAG_OPERATION");
    DRAG_DESCRIPTOR = new EditDescriptor(editName);
    editName = resources.getString("UNDO_DRAG_DROP_OPERATION");
    DRAGDROP_DESCRIPTOR = new EditDescriptor(editName);
  }

  /**
   * True on JDK 1.2.x and 1.3.x, where a click on the editor pane can
   * cause the focus gained event to arrive after the mouse press.
   */
  private static boolean needsFocusWorkaround;

  /**
   * Set when focus is gained after a press inside the selection, so that
   * the drag gesture is skipped.
   */
  private boolean skipDragGesture;

  /**
   * Old JDK workaround to detect when we skip a drag during
   * focus gain.
   */
  protected boolean focusWasGained;

  // Local-JVM flavor identifying drags that originate from an editor pane.
  protected static final DataFlavor OUR_FLAVOR =
    new DataFlavor("application/x-java-jvm-local-objectref; class=" +
                   DragTransferable.class.getName(), "Editor Text");
  /**
   * Built lazily and shared by all transferables; the array is returned as is, not copied.
   */
  private static DataFlavor[] ourFlavors = null;


  static {
    String javaVersion = System.getProperty("java.version");

    // A missing java.version property counts as a newer JDK, so no workaround is used.
    if (javaVersion == null ||
       !javaVersion.startsWith("1.3") && !javaVersion.startsWith("1.2")) {
      needsFocusWorkaround = false;
    }
    else {
      needsFocusWorkaround = true;
    }
  }

  /**
   * The base editor pane is installed with this caret if the editor has
   * the DnD mouse drag policy enabled.<p>
   */
  protected class DragCaret
    extends BasicCaret
  {
    /* (non-Javadoc)
     * @see javax.swing.text.DefaultCaret#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(
      FocusEvent e)
    {
      super.focusGained(e);

      if (needsFocusWorkaround) {
        // Note that we've received focus.  This is important for 1.3.1
        // users since a mouse drag can occur *before* this method
        // is called (say, a 1-cursor double click).
        focusWasGained = true;
        // A press in the selection that came before this focus event becomes a skipped drag; the
        // release then clears the selection like a normal click.
        if (selectionClicked) {
          skipDragGesture = true;
          selectionClicked = false;
        }
      }
    }


    /* (non-Javadoc)
     * @see javax.swing.text.DefaultCaret#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(
      MouseEvent e)
    {
      // While a press in the selection is waiting or a drag is running, clicks and drags are held
      // back so the selection is kept.
      if (!dragInProgress && !selectionClicked) {
        super.mouseClicked(e);
      }
    }


    /* (non-Javadoc)
     * @see oracle.javatools.editor.BasicCaret#mouseDragged(java.awt.event.MouseEvent)
     */
    public void mouseDragged(
      MouseEvent e)
    {
      if (!dragInProgress && !selectionClicked) {
        super.mouseDragged(e);
      }
    }


    /* (non-Javadoc)
     * @see oracle.javatools.editor.BasicCaret#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(
      MouseEvent e)
    {
      // The popup flag from an earlier press is always dropped, so it is never replayed for the
      // wrong press.
      queuedPopupTrigger = false;

      if (dragInProgress) {
        return;
      }

      int clickCount = e.getClickCount();

      // A double or triple click goes to the normal handling right away, so word and line
      // selection still work inside a selection.
      if (clickCount > 1) {
        super.mousePressed(e);
        return;
      }

      // If we get here but have not received a focus gain reset, the
      // editor pane will jettison our selection.  Normally, the
      // press on a selection does not blow away the current selection.
      if (focusWasGained) {
        super.mousePressed(e);
        return;
      }

      int offset = getOffsetForMouseEvent(e);

      // A single press in the selection is held back; mouseReleased replays it if no drag starts,
      // so the selection survives until then.
      if (offsetInSelection(offset)) {
        selectionClicked = true;
        queuedPopupTrigger = e.isPopupTrigger();
      }
      else {
        super.mousePressed(e);
      }
    }


    /**
     * Checks if the offset is inside the current selection.<p>
     * @param offset
     * @return true if in selection
     */
    protected boolean offsetInSelection(
      int offset)
    {
      int start = Math.min(getDot(), getMark());
      int end = Math.max(getDot(), getMark());

      // A half-open range is used: a press just after the last selected character is outside, and
      // an empty selection never matches.
      if (start != end && (start <= offset && offset < end)) {
        return true;
      }

      return false;
    }


    /* (non-Javadoc)
     * @see oracle.javatools.editor.BasicCaret#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(
      MouseEvent e)
    {
      if (dragInProgress) {
        return;
      }

      // No drag happened, so the held-back press is replayed as a real press that clears the
      // selection and moves the caret; the saved popup-trigger state is passed on.
      if (selectionClicked || skipDragGesture) {
        // Looks as though there was no drag, so blow away the
        // prior selection.
        selectionClicked = false;
        skipDragGesture = false;

        MouseEvent pressed = new MouseEvent((Component) e.getSource(),
                                            MouseEvent.MOUSE_PRESSED,
                                            e.getWhen(), e.getModifiers(),
                                            e.getX(), e.getY(),
                                            e.getClickCount(),
                                            queuedPopupTrigger,
                                            e.getButton());
        super.mousePressed(pressed);
        queuedPopupTrigger = false;
      }

      // Cleared on every release, so the focus workaround affects only the first press after focus
      // is gained.
      focusWasGained = false;
      super.mouseReleased(e);
    }


    /**
     * Returns false while a drag is in progress, otherwise the normal
     * caret visibility.<p>
     * @return
     */
    public boolean isVisible()
    {
      return (!dragInProgress) && super.isVisible();
    }

  }

  /**
   * This class wraps the selected text in the editor pane as the data to
   * transfer during a drag.<p>
   */
  protected class DragTransferable
    implements Transferable
  {
    private String data;

    /**
     * The text is captured once at creation, so the transfer keeps what was selected when the drag
     * started.
     */
    protected DragTransferable()
    {
      data = editor.getSelectedText();
    }


    /**
     * Returns an array containing the local editor DataFlavor and the
     * regular String flavor, in that order.<p>
     * @return
     */
    public DataFlavor[] getTransferDataFlavors()
    {
      if (ourFlavors == null) {
        ourFlavors = new DataFlavor[]
          {
            OUR_FLAVOR,
            STRING_FLAVOR
          };
      }

      return ourFlavors;
    }


    /**
     * Checks if data can be transferred to another object.<p>
     * @param flavor
     */
    public boolean isDataFlavorSupported(
      DataFlavor flavor)
    {
      return flavor.equals(OUR_FLAVOR) || flavor.equals(STRING_FLAVOR);
    }


    /**
     * Retrieves the data for the transfer object.<p>
     * @param flavor
     * @return
     * @exception UnsupportedFlavorException
     */
    public Object getTransferData(
      DataFlavor flavor)
      throws UnsupportedFlavorException
    {
      if (flavor.equals(OUR_FLAVOR)) {
        // This flavor returns the transferable itself, so a drop handler in the same JVM can find
        // the source editor pane.
        return this;
      }
      else if (flavor.equals(STRING_FLAVOR)) {
        return data;
      }
      else {
        throw new UnsupportedFlavorException(flavor);
      }
    }


    /**
     * Returns the editor pane that created this transfer object.<p>
     * @return
     */
    protected BasicEditorPane getEditorPane()
    {
      return editor;
    }

  }

}
