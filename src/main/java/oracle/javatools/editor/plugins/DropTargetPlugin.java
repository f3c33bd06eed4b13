package oracle.javatools.editor.plugins;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.Reader;

import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.editor.BasicCaret;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.resource.BundleHelper;

/**
 * This class allows the editor pane to receive text drops, using either the
 * String flavor or the plain text Unicode flavor to obtain the text.<p>
 *
 * DragDropPlugin extends this class and adds logic to distinguish drags of
 * text originating from and returning to this editor pane.
 */
public class DropTargetPlugin
  implements DropTargetListener, EditorPlugin
{
  /**
   * Creates a new DropTargetPlugin.<p>
   */
  public DropTargetPlugin()
  {
    initFields();
    // The drop target has no component yet; install attaches it to the editor and deinstall
    // detaches it.
    dropTarget = new DropTarget((Component) null, DnDConstants.ACTION_COPY_OR_MOVE,
                                this);
  }


  /* (non-Javadoc)
   * @see oracle.javatools.editor.plugins.EditorPlugin#install(oracle.javatools.editor.BasicEditorPane)
   */
  public void install(
    BasicEditorPane editor)
  {
    this.editor = editor;
    // The editor field is set first, because drop events read it as soon as the target is
    // attached.
    dropTarget.setComponent(editor);
  }


  /* (non-Javadoc)
   * @see oracle.javatools.editor.plugins.EditorPlugin#deinstall(oracle.javatools.editor.BasicEditorPane)
   */
  public void deinstall(
    BasicEditorPane editor)
  {
    dropTarget.setComponent(null);
    this.editor = null;
  }


  /* (non-Javadoc)
   * @see oracle.javatools.editor.plugins.EditorPlugin#propertyChange(java.beans.PropertyChangeEvent)
   */
  public void propertyChange(
    PropertyChangeEvent e)
  {
  }


  /**
   * Called when a drag enters the editor pane's drop site.<p>
   * @param dtde
   */
  public void dragEnter(
    DropTargetDragEvent dtde)
  {
    this.handleDragEvent(dtde);
  }


  /**
   * Called when the user is actively dragging over the drop site.<p>
   * @param dtde
   */
  public void dragOver(
    DropTargetDragEvent dtde)
  {
    this.handleDragEvent(dtde);
  }


  /**
   * Called when the user changes the drop action (or pressed a key).<p>
   * @param dtde
   */
  public void dropActionChanged(
    DropTargetDragEvent dtde)
  {
    this.handleDragEvent(dtde);
  }


  /**
   * Called when the user has moved the drag cursor outside of the editor pane's
   * drop site.<p>
   * @param dte
   */
  public void dragExit(
    DropTargetEvent dte)
  {
    this.cancelDragEvent(dte);
  }


  /**
   * Determines whether to accept the drop or not.<p>
   * @param dtde
   */
  public void drop(
    DropTargetDropEvent dtde)
  {
    this.handleDropEvent(dtde);
  }


  /**
   * Cast the editor's document as the view specific type.<p>
   * @return
   */
  protected BasicDocument getDocument()
  {
    return (BasicDocument) editor.getDocument();
  }


  /**
   * Derives the Rectangle indicating the drop location.<p>
   * @param location point of possible drop location
   * @return
   */
  protected Rectangle getDropRectangle(
    Point location)
  {
    int offset = editor.viewToModel(location);
    Rectangle dropRect = null;

    try {
      dropRect = editor.modelToView(offset);
    }
    catch (BadLocationException ble) {
      dropRect = null;
    }

    return dropRect;
  }


  /**
   * Initializes instance fields.<p>
   */
  private void initFields()
  {
    lastDropRect = null;
  }


  /**
   * Repaints the area at the lastDropRect location in the editor and
   * then sets it to null.<p>
   */
  protected void clearDropLocation()
  {
    // Skipped outside the event dispatch thread or when nothing was painted; the indicator is then
    // left as it was.
    if (SwingUtilities.isEventDispatchThread() && lastDropRect != null) {
      // The cleared area is 2 pixels wide, matching drawRect with width 1, which covers x through
      // x + 1.
      editor.paintImmediately(lastDropRect.x, lastDropRect.y,
                              2, lastDropRect.height);
      lastDropRect = null;
    }
  }


  /**
   * Draws the drop position indicator if the new point is on the editor.<p>
   * @param newLocation
   */
  protected void paintDropLocation(
    Point newLocation)
  {
    // Only paint on the event dispatch thread.
    if (SwingUtilities.isEventDispatchThread()) {
      // Clear whatever was drawn before, if applicable.
      clearDropLocation();

      // Stays null when modelToView fails, so no indicator is drawn and the next clear does
      // nothing.
      lastDropRect = getDropRectangle(newLocation);

      // If we were not able to calculate it, don't try to draw the box.
      if (lastDropRect != null) {
        Graphics graphics = editor.getGraphics();
        EditorProperties properties = EditorProperties.getProperties();
        Color caretColor = (Color) properties.getProperty("caret-color");
        graphics.setColor(caretColor);
        // The height is one less than the line rectangle, because drawRect draws one pixel past
        // its width and height.
        graphics.drawRect(lastDropRect.x, lastDropRect.y,
                          DROP_RECT_WIDTH, lastDropRect.height - 1);
        graphics.dispose();
      }
    }
  }


  /**
   * Clears the drop position indicator when the drag leaves the drop site.<p>
   * @param dte
   */
  protected void cancelDragEvent(
    DropTargetEvent dte)
  {
    clearDropLocation();
  }


  /**
   * Fills in the drop gap with the text found in the
   * Transferable data stream, only if the user requested a drop action and
   * we understand the data blob's flavor.
   *
   * @param dtde
   * @see java.awt.dnd.DnDConstants#ACTION_COPY
   * @see java.awt.dnd.DnDConstants#ACTION_MOVE
   */
  protected void handleDropEvent(
    DropTargetDropEvent dtde)
  {
    // Always clear the caret at the drop location (if any) first.
    clearDropLocation();

    int dropAction = dtde.getDropAction();

    // The drop is rejected unless the editor is editable, the action is copy or move, and a text
    // flavor is present.
    if (editor.isEditable() && isDropActionSupported(dropAction) &&
       isDataFlavorSupported(dtde)) {
      dtde.acceptDrop(dropAction);

      Transferable transferable = dtde.getTransferable();
      String textToDrop = getTransferText(transferable);

      // The drop only succeeds if some text could be obtained.
      boolean dropSuccess = false;

      // An empty or unreadable text still completes the drop, but it is reported as failed and the
      // document is unchanged.
      if (textToDrop != null && textToDrop.length() > 0) {
        Point location = dtde.getLocation();
        int offset = editor.viewToModel(location);

        editor.beginEdit(DROP_DESCRIPTOR);

        try {
          BasicDocument document = this.getDocument();
          Caret caret = editor.getCaret();

          if (caret instanceof BasicCaret) {
            ((BasicCaret) caret).getEditorSelection().insertText(offset,
                textToDrop);
          }
          else {
            document.insertString(offset, textToDrop, null);
            editor.setCaretPosition(offset + textToDrop.length());
          }

          dropSuccess = true;

          // The window is raised and the editor focused, so dropped text from another application
          // leaves the user in this editor.
          Window parentWindow = SwingUtilities.getWindowAncestor(editor);

          if (parentWindow != null) {
            parentWindow.toFront();
          }

          editor.requestFocus();
        }
        catch (BadLocationException ble) {
        }
        finally {
          editor.endEdit();
        }
      }

      // Called on every accepted drop, including failures, so the drag source always gets a
      // result.
      dtde.dropComplete(dropSuccess);
    }
    else {
      dtde.rejectDrop();
    }
  }


  /**
   * Converts the transferable data into a string to be dropped.<p>
   * @param transferable
   * @return
   */
  protected String getTransferText(
    Transferable transferable)
  {
    String textToDrop = null;
    DataFlavor preferredFlavor = getPreferredDataFlavor(transferable);

    // Compared by identity with the flavor constants, which works because getPreferredDataFlavor
    // returns elements of the same array.
    if (preferredFlavor == STRING_FLAVOR) {
      try {
        textToDrop = transferable.getTransferData(preferredFlavor).toString();
      }
      catch (IOException ioe) {
        textToDrop = null;
      }
      catch (UnsupportedFlavorException ufe) {
        textToDrop = null;
      }
    }
    else if (preferredFlavor == PLAIN_FLAVOR) {
      Reader readerToUse = null;

      try {
        readerToUse = PLAIN_FLAVOR.getReaderForText(transferable);

        if (readerToUse != null) {
          // The reader is copied through a text buffer to produce a single String; any read
          // failure gives null, so the drop fails quietly.
          TextBuffer buffer = TextBufferFactory.createTextBuffer();
          buffer.read(readerToUse);
          textToDrop = buffer.getString(0, buffer.getLength());
        }
      }
      catch (IOException ioe) {
        textToDrop = null;
      }
      catch (NullPointerException npe) {
        textToDrop = null;
      }
      catch (IllegalArgumentException e) {
        textToDrop = null;
      }
      catch (UnsupportedFlavorException e) {
        textToDrop = null;
      }
      finally {
        // The reader is closed on every path; an error while closing is ignored so it does not
        // hide the first result.
        if (readerToUse != null) {
          try {
            readerToUse.close();
          }
          catch (IOException ioe) {
            // Ignore secondary error.
          }
        }
      }
    }

    return textToDrop;
  }


  /**
   * Retrieves the first supported DataFlavor from the transferable data
   * stream, using the flavor order specified by getSupportedFlavors().
   *
   * @param transferable
   * @return first supported flavor
   *
   * @see #getSupportedFlavors()
   */
  protected DataFlavor getPreferredDataFlavor(
    Transferable transferable)
  {
    DataFlavor[] flavors = getSupportedFlavors();
    int numFlavors = flavors.length;

    // Order sets priority: the String flavor is tried before plain Unicode text.
    for (int i = 0; i < numFlavors; i++) {
      DataFlavor flavor = flavors[i];

      if (transferable.isDataFlavorSupported(flavor)) {
        return flavor;
      }
    }

    // No supported flavor found.
    return null;
  }


  /**
   * Handle any kind of drag event (enter, over, changed) by accepting
   * the drag if the action and flavor are supported, or rejecting it
   * otherwise.
   *
   * @param dtde
   */
  protected void handleDragEvent(
    DropTargetDragEvent dtde)
  {
    // By definition this is a drag event, so draw the indicator box.
    paintDropLocation(dtde.getLocation());

    // Is the user requesting the right kind of drop operation?
    int dropAction = dtde.getDropAction();

    // And if they are and that action is supported, is the flavor supported?
    if (editor.isEditable() && isDropActionSupported(dropAction) &&
       isDataFlavorSupported(dtde)) {
      dtde.acceptDrag(dropAction);
    }
    else {
      dtde.rejectDrag();
    }
  }


  /**
   * Determines if the proposed action is supported by the component.<p>
   * @param requestedAction
   * @return
   */
  protected boolean isDropActionSupported(
    int requestedAction)
  {
    // Any action that includes the copy or move bit passes; for example ACTION_COPY_OR_MOVE (3)
    // passes and ACTION_LINK alone fails.
    return (requestedAction & (DnDConstants.ACTION_COPY |
                               DnDConstants.ACTION_MOVE)) != 0;
  }


  /**
   * Determine if the current drag data includes one of the supported flavors.<p>
   * @param dtde
   * @return
   */
  protected boolean isDataFlavorSupported(
    DropTargetDragEvent dtde)
  {
    DataFlavor[] flavors = getSupportedFlavors();
    int numFlavors = flavors.length;

    for (int i = 0; i < numFlavors; i++) {
      if (dtde.isDataFlavorSupported(flavors[i])) {
        return true;
      }
    }

    return false;
  }


  /**
   * Determine if the current drop data includes one of the supported flavors.<p>
   * @param dtde
   * @return
   */
  protected boolean isDataFlavorSupported(
    DropTargetDropEvent dtde)
  {
    DataFlavor[] flavors = getSupportedFlavors();
    int numFlavors = flavors.length;

    for (int i = 0; i < numFlavors; i++) {
      if (dtde.isDataFlavorSupported(flavors[i])) {
        return true;
      }
    }

    return false;
  }


  /**
   * Returns the preference list of supported flavors.  This method call can
   * be overriden by subclasses if different flavors are to be supported.<p>
   * @return
   */
  protected DataFlavor[] getSupportedFlavors()
  {
    return supportedFlavors;
  }

  /** The editor pane we're plugged in to. */
  protected BasicEditorPane editor;

  /** The drop target set on this component. */
  protected DropTarget dropTarget;

  /** The rectangle of the last painted drop location indicator. */
  protected Rectangle lastDropRect;

  /**
   * The drop rect is currently implemented using a single call to
   * Graphics.drawRect method using the lastDropRect height value
   * to determine the height.
   */
  protected static final int DROP_RECT_WIDTH = 1;

  // The flavors used to obtain the dropped text.
  protected static final DataFlavor STRING_FLAVOR =
    DataFlavor.stringFlavor;
  protected static final DataFlavor PLAIN_FLAVOR =
    DataFlavor.getTextPlainUnicodeFlavor();

  // The prioritized list of flavors we try to support.
  private static DataFlavor[] supportedFlavors =
  {
    STRING_FLAVOR, PLAIN_FLAVOR
  };

  /** Edit descriptor for default drop operation. */
  protected static final EditDescriptor DROP_DESCRIPTOR;

  static {
    BundleHelper resources = EditorProperties.getEditorBundle();
    String editName = resources.getString("UNDO_DROP_OPERATION");
    DROP_DESCRIPTOR = new EditDescriptor(editName);
  }

}
