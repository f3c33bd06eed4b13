/*
 * Provides a Swing editor component on top of JEditorPane that groups document changes and caret
 * moves into undo units, routes named actions through invoker chains, and resolves settings
 * through a layered property lookup. Edits are bracketed by beginEdit/beginFormatEdit and
 * endEdit/endFormatEdit calls; only the outermost pair records the caret and wraps the text
 * buffer's change in a DocEdit. Navigation is bracketed the same way into a NavEdit, but only when
 * the global undo-navigation setting allows it and no edit is open. Both kinds pass through one
 * UndoHelper, which merges each new edit into the last one it fired or fires it on the document.
 * Property reads check this pane's own map, then the document, and fall back to global
 * EditorProperties only when there is no document. Document property changes drop the matching
 * pane entry and are re-fired to this pane's listeners, which include the installed plugins.
 */
package oracle.javatools.editor;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.Autoscroll;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.plaf.TextUI;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Highlighter;
import javax.swing.text.Keymap;
import javax.swing.text.View;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.clipboard.ClipboardStack;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.keys.KeyHandlerFactory;
import oracle.javatools.editor.keys.MultiKeyHandler;
import oracle.javatools.editor.language.BuiltInStyles;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.resource.BundleHelper;
import oracle.javatools.ui.Components;
import oracle.javatools.util.Log;
import oracle.javatools.util.WeightedList;

/**
 * A customizable, Swing-based editor pane that provides the core services
 * available to all editors.
 */
public class BasicEditorPane extends JEditorPane implements ActionInvoker,
                                                            Autoscroll,
                                                            PropertyChangeListener {
  /**
   * Logger used only when a plugin's deinstall hits an expired text buffer during
   * deinstallAllPlugins.
   */
  private static final Log LOG = new Log("expiration");
  /**
   * Per-pane property overrides, created on the first putProperty with room for 5 entries; an
   * entry is dropped whenever the document reports a change to the property of the same name.
   */
  private HashMap properties;
  /**
   * Key handler built by KeyHandlerFactory from the global handler name; null after
   * deinstallKeyboardSupport.
   */
  private MultiKeyHandler handler;
  /**
   * Highlight layers made by createHighlightLayer; every access synchronizes on the list itself.
   */
  private final ArrayList layerList;
  /**
   * Installed plugins in install order; set to null by dispose so plugins are deinstalled only
   * once.
   */
  private ArrayList pluginList;
  /**
   * Single-slot managers: each add replaces the previous value, and each remove clears the slot
   * whatever argument it is given.
   */
  private PopupManager popupManager;
  private ToolTipProvider tooltipProvider;
  private FeedbackManager feedbackManager;
  /**
   * Notified newest-first by fireCharacterTypedEvent.
   */
  private final ArrayList<CharacterTypedListener> typedListeners;
  /**
   * Consulted in index order by preInvokeAction; the first invoker that returns true consumes the
   * action.
   */
  private WeightedList<ActionPreInvoker> preInvokers;
  /**
   * Created on first use by getActionHookInvokers.
   */
  private ArrayList<ActionHookInvoker> hookInvokers;
  private ArrayList<ActionPostInvoker> postInvokers;
  /**
   * isProtected, isEditable and isReadOnly are combined by updateEditable; the pane is editable
   * only when it is not protected, is requested editable and is not read-only.
   */
  private boolean isProtected;
  private boolean isEditable;
  private boolean isReadOnly;
  /**
   * Nesting depth of begin/end edit calls; only the transition 0 to 1 opens an edit and only 1 to
   * 0 closes it.
   */
  private int beginEditCount;
  /**
   * Nesting depth of begin/end navigation calls, counted only while navigation undo is enabled and
   * no edit is open.
   */
  private int beginNavigationCount;
  /**
   * Non-null exactly between the outermost begin and end of an edit.
   */
  private DocEdit editInProgress;
  private NavEdit navInProgress;
  /**
   * Set while an undo or redo restores the caret, so beginNavigation and endNavigation ignore
   * those caret moves instead of recording them as new navigation.
   */
  private boolean undoInProgress;
  /**
   * Becomes null after dispose; dispose tests it to turn repeated calls into no-ops.
   */
  private UndoHelper undoHelper;
  /**
   * Global property key; any non-null value other than Boolean.FALSE turns navigation undo on.
   */
  private static final String UNDO_NAVIGATION = "undo-navigation";
  /**
   * Weak self-reference handed to every NavEdit and DocEdit so undo history does not keep the pane
   * reachable; dispose clears it, after which those edits can no longer move the caret.
   */
  private WeakReference<BasicEditorPane> reference;
  
  /**
   * The pane map is still empty here, so updateColors and updateFont read the style registry and
   * font helper from the document or global properties.
   */
  public BasicEditorPane() {
    initReference();
    updateColors();
    updateFont();
    popupManager = null;
    tooltipProvider = null;
    feedbackManager = null;
    isProtected = false;
    isReadOnly = false;
    // Seeds the requested-editable flag from the inherited state so the first updateEditable call
    // does not change it.
    isEditable = isEditable();
    beginEditCount = 0;
    beginNavigationCount = 0;
    editInProgress = null;
    navInProgress = null;
    undoInProgress = false;
    // The helper also listens for focus loss, which clears the merge target so typing after
    // refocusing starts a new undo unit.
    undoHelper = new UndoHelper();
    addFocusListener(undoHelper);
    layerList = new ArrayList<HighlightLayer>();
    typedListeners = new ArrayList<CharacterTypedListener>();
    preInvokers = new WeightedList<ActionPreInvoker>();
    postInvokers = new ArrayList<ActionPostInvoker>();
    // Assumes the editor kit supplied a BasicDocument; the pane listens to it so document property
    // changes reach propertyChange.
    BasicDocument document = (BasicDocument) getDocument();
    document.addPropertyChangeListener(this);
    installKeyboardSupport();
    // The list must exist before installBuiltInPlugins, because installPlugin appends to it.
    pluginList = new ArrayList<EditorPlugin>();
    installBuiltInPlugins();
  }

  public void setLanguageSupport(String fileName) {
    BasicDocument document = (BasicDocument) getDocument();
    document.setLanguageSupport(fileName);
  }

  /**
   * Nested calls only raise the count. For example beginEdit, beginEdit, endEdit, endEdit yields a
   * single DocEdit that spans both inner changes.
   */
  public void beginEdit(EditDescriptor editDescriptor) {
    beginEditCount++;
    if (beginEditCount == 1) {
      // An edit starting inside an open navigation is reported on standard error only; the edit
      // still proceeds.
      if (beginNavigationCount > 0)
        System.err.println("Navigation count: " + beginNavigationCount);
      // At depth 1 no edit may still be open; a leftover one means the begin/end calls got out of
      // step.
      if (editInProgress != null)
        throw new IllegalStateException("Unexpected beginEdit()");
      BasicDocument document = (BasicDocument) getDocument();
      TextBuffer textBuffer = document.getTextBuffer();
      // Opens the buffer-level edit that endEdit closes with textBuffer.endEdit, so the whole span
      // becomes one buffer undo.
      textBuffer.beginEdit();
      editInProgress = new DocEdit();
      editInProgress.recordCaretStart(this, editDescriptor);
    }
  }

  /**
   * Like beginEdit but opens no buffer edit; the caller must close with endFormatEdit and supply
   * the formatted edit, because endEdit would call textBuffer.endEdit with no matching beginEdit.
   */
  public void beginFormatEdit(EditDescriptor editDescriptor) {
    beginEditCount++;
    if (beginEditCount == 1) {
      if (beginNavigationCount > 0)
        System.err.println("Navigation count: " + beginNavigationCount);
      if (editInProgress != null)
        throw new IllegalStateException("Unexpected beginEdit()");
      editInProgress = new DocEdit();
      editInProgress.recordCaretStart(this, editDescriptor);
    }
  }

  /**
   * Closes an edit opened by beginEdit. mergeIntoPrevious marks the DocEdit for forced merging
   * into the last fired edit, and wrappedEdit is bundled with it into one ended CompoundEdit.
   */
  public void endEdit(boolean mergeIntoPrevious, UndoableEdit wrappedEdit) {
    // Closing more edits than were opened throws rather than letting the count go negative.
    if (beginEditCount == 0)
      throw new IllegalStateException("Unmatched endEdit");
    beginEditCount--;
    if (beginEditCount == 0) {
      if (editInProgress == null)
        throw new IllegalStateException("Unexpected beginEdit()");
      DocEdit endingEdit = editInProgress;
      // The slot is cleared before firing, so a beginEdit triggered while the edit is fired starts
      // a fresh edit.
      editInProgress = null;
      if (mergeIntoPrevious)
        endingEdit.requestForceMerge();
      // The end caret is captured before the buffer edit is collected; redo restores this dot and
      // mark.
      endingEdit.recordCaretEnd(this);
      BasicDocument document = (BasicDocument) getDocument();
      TextBuffer textBuffer = document.getTextBuffer();
      UndoableEdit edit = textBuffer.endEdit();
      // A null buffer edit kills the DocEdit, so UndoHelper drops it and clears the merge target.
      endingEdit.recordEdit(edit);
      if (wrappedEdit != null) {
        // An ended CompoundEdit refuses further addEdit calls, so later edits never merge into
        // this bundle.
        CompoundEdit compoundEdit = new CompoundEdit();
        compoundEdit.addEdit(endingEdit);
        compoundEdit.addEdit(wrappedEdit);
        compoundEdit.end();
        undoHelper.fireUndoableEditEvent(document, compoundEdit);
      } else {
        undoHelper.fireUndoableEditEvent(document, endingEdit);
      }
    }
  }

  /**
   * Closes a format edit. A null formattedEdit fires nothing. After the outermost close,
   * undo-in-progress is cleared, so later beginNavigation/endNavigation calls are recorded again.
   */
  public void endFormatEdit(boolean mergeIntoPrevious, UndoableEdit formattedEdit) {
    if (beginEditCount == 0)
      throw new IllegalStateException("Unmatched endEdit");
    beginEditCount--;
    if (beginEditCount == 0) {
      if (editInProgress == null)
        throw new IllegalStateException("Unexpected beginEdit()");
      DocEdit endingEdit = editInProgress;
      editInProgress = null;
      if (mergeIntoPrevious)
        endingEdit.requestForceMerge();
      endingEdit.recordCaretEnd(this);
      BasicDocument document = (BasicDocument) getDocument();
      // With a null formattedEdit the DocEdit is never fired and UndoHelper keeps its current
      // merge target.
      if (formattedEdit != null) {
        endingEdit.recordEdit(formattedEdit);
        undoHelper.fireUndoableEditEvent(document, endingEdit);
      }
      setUndoInProgress(false);
    }
  }

  /**
   * Closes without forcing a merge and without a wrapped edit.
   */
  public void endEdit() {
    endEdit(false);
  }
  
  public void endEdit(boolean mergeIntoPrevious) {
    endEdit(mergeIntoPrevious, null);
  }

  /**
   * Ignored during undo/redo caret restoration and inside any open edit, since the edit records
   * the caret itself.
   */
  public void beginNavigation() {
    if (isUndoInProgress())
      return;
    if (beginEditCount == 0) {
      if (isNavigationUndoable()) {
        beginNavigationCount++;
        if (beginNavigationCount == 1) {
          if (navInProgress != null)
            throw new IllegalStateException("Unexpected beginNavigation()");
          navInProgress = new NavEdit();
          navInProgress.recordCaretStart(this, navigateDescriptor);
        }
      } else {
        // With navigation undo off, any caret move still breaks merging, so an edit after the move
        // never merges into one made before it.
        undoHelper.clearNextMerge();
      }
    }
  }

  public void endNavigation() {
    if (isUndoInProgress())
      return;
    if (beginEditCount == 0) {
      if (isNavigationUndoable()) {
        beginNavigationCount--;
        if (beginNavigationCount == 0) {
          if (navInProgress == null)
            throw new IllegalStateException("Unexpected endNavigation()");
          NavEdit endingEdit = navInProgress;
          navInProgress = null;
          // recordCaretEnd kills the NavEdit if the caret did not move, and UndoHelper then
          // discards it.
          endingEdit.recordCaretEnd(this);
          BasicDocument document = (BasicDocument) getDocument();
          undoHelper.fireUndoableEditEvent(document, endingEdit);
        }
      } else {
        undoHelper.clearNextMerge();
      }
    }
  }
  
  /**
   * Setting the caret to its own offset collapses the selection onto the dot; the navigation
   * bracket makes that collapse undoable when navigation undo is on.
   */
  public void unselect(){
    beginNavigation();
    try{
      int offset = getCaretPosition();
      setCaretPosition(offset);
    }
    finally{
      endNavigation();
    }
  }
  
  /**
   * Moves the caret to the desired position and then centers that position.
   * The position is first made visible, and then is scrolled as close as
   * possible to the center of the view.
   *
   * @param position
   */
  public void setCaretPositionCenter (int position) {
    Components.setCaretPositionCenter(this, position);
  }

  /**
   * Similar to {@link #setCaretPositionCenter}, but sets one endpoint
   * of the selection and moves the other.  The position is first made
   * visible, and then is scrolled as close as possible to the center
   * of the view.
   *
   * @param position
   */
  public void moveCaretPositionCenter (int position) {
    Components.moveCaretPositionCenter(this, position);
  }
  
  /**
   * Ensures that the current caret position is visible.
   */
  public void ensureCaretVisible() {
    int position = getCaretPosition();
    ensurePositionVisible(position);
  }
  
  /**
   * Clamps to the document range before scrolling: with length 100, position 150 becomes 100 and
   * -5 becomes 0. Does nothing without a document.
   */
  public void ensurePositionVisible(int position) {
    Document document = getDocument();
    if (document != null) {
      position = Math.min(position, document.getLength());
      position = Math.max(position, 0);
      ensureVisibleAndCentered(position);
    }
  }

  /**
   * Runs dispose when the pane is collected, in case clients never called it.
   */
  protected void finalize() throws Throwable {
    dispose();
    super.finalize();
  }  

  /**
   * The first call releases listeners, plugins, the tooltip registration, highlights and the key
   * handler; undoHelper being null marks later calls as no-ops.
   */
  public void dispose() {
    if (undoHelper != null) {
      EmacsAction.removeMark(this);
      // Clearing the weak reference makes existing NavEdits report canUndo and canRedo as false
      // and lets DocEdits skip caret restoration.
      reference.clear();
      if (undoHelper != null) {
        removeFocusListener(undoHelper);
        undoHelper = null;
      }
      Document document = getDocument();
      if (document != null) {
        ((BasicDocument) document).removePropertyChangeListener(this);
      }
      // Detaches from the parent container so the disposed pane is no longer part of the component
      // tree.
      Container parent = getParent();
      if (parent != null) {
        parent.remove(this);
      }
      if (pluginList != null) {
        deinstallAllPlugins();
        pluginList = null;
      }
      if (tooltipProvider != null) {
        removeToolTipProvider(tooltipProvider);
      }
      // Highlights are removed from each layer before the layer list itself is emptied.
      removeAllHighlights();
      layerList.clear();
      deinstallKeyboardSupport();
    }
  }

  public boolean isProtected () {
    return isProtected;
  }

  /**
   * Protection is one of three inputs to updateEditable, so clearing it does not make the pane
   * editable by itself.
   */
  public void setProtected (boolean makeProtected) {
    isProtected = makeProtected;
    updateEditable();
  }
  
  /**
   * When this property is true, cut, copy and duplicate with an empty selection act on the caret's
   * whole line.
   */
  protected boolean isCutCopyLineEnabled() {
    return getBooleanProperty("cut-copy-line");
  }
  
  /**
   * Cut is possible when copy is, and the pane is also editable and enabled.
   */
  public boolean canCut() {
    boolean canCut = canCopy() && isEditable() && isEnabled();
    return canCut;
  }
  
  /**
   * True without a selection when line mode is on, since copy then takes the current line.
   */
  public boolean canCopy() {
    boolean canCopy = isCutCopyLineEnabled() || hasSelection();
    return canCopy;
  }

  public boolean canPaste() {
    if (isEditable() && isValidClipboardContent()) {
      return true;
    }
    return false;
  }
  
  /**
   * When the global check-clipboard-for-paste property is false this returns true without touching
   * the system clipboard.
   */
  public boolean isValidClipboardContent() {
    EditorProperties properties = EditorProperties.getProperties();
    boolean expensiveCheck = properties.getBooleanProperty("check-clipboard-for-paste");
    if (!expensiveCheck) {
      return true;
    }
    Toolkit toolkit = getToolkit();
    Clipboard systemClipboard = toolkit.getSystemClipboard();
    Transferable clipContents = systemClipboard.getContents(this);
    if (clipContents != null) {
      // Without a declared string flavor it still tries to read string data and accepts any
      // non-empty result; any exception while reading counts as invalid.
      if (clipContents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
        return true;
      } else {
        try {
          Object data = clipContents.getTransferData(DataFlavor.stringFlavor);
          String stringData = (String) data;
          if (stringData != null && stringData.length() > 0) {
            return true;
          }
        } catch (Exception e) {
        }
      }  
    }
    return false;
  }
  
  /**
   * True when dot and mark differ, that is, when at least one character is selected.
   */
  public boolean hasSelection() {
    int selectStart = getSelectionStart();
    int selectEnd   = getSelectionEnd();
    boolean hasSelection = (selectStart != selectEnd);
    return hasSelection;
  }

  /**
   * Resolved through the layered lookup, so a pane-level helper set by setBaseFont hides the
   * document's or global one.
   */
  public FontHelper getFontHelper() {
    return (FontHelper) getProperty ("font-helper");
  }
  
  /**
   * Hook for configuring the current font for the editor and notifying other editor plugins
   * of any font changes.
   * @param fontFamily the base font
   * @param fontSize
   */
  public void setBaseFont (String fontFamily, int fontSize) {
    // The new helper is stored in the pane map before updateFont reads it back, and editor-font is
    // then published to this pane's property listeners, such as plugins.
    FontHelper fontHelper = new FontHelper(fontFamily, fontSize);
    setFontHelper(fontHelper);
    updateFont();
    Font baseFont = fontHelper.getBaseFont();
    putProperty("editor-font", baseFont);
  }
  
  public StyleRegistry getStyleRegistry() {
    return (StyleRegistry) getProperty ("style-registry");
  }
  
  /**
   * Stored in the pane map, so it overrides the document's registry for this pane only.
   */
  public void setStyleRegistry (StyleRegistry registry) {
    putProperty ("style-registry", registry);
  }
  
  public HighlightRegistry getHighlightRegistry() {
    return (HighlightRegistry) getProperty ("highlight-registry");
  }

  public void setHighlightRegistry (HighlightRegistry registry) {
    putProperty ("highlight-registry", registry);
  }
  
  /**
   * Empty method call that prevents clients from directly
   * changing the font.
   * @param font
   */
  public void setFont (Font font) {}

  /**
   * Records the requested state; the effective state still depends on protection and read-only
   * mode through updateEditable.
   */
  public void setEditable (boolean editable) {
    isEditable = editable;
    updateEditable();
  }

  /**
   * Supplies the kit whose actions invokeAction looks up and whose document this pane casts to
   * BasicDocument.
   */
  protected EditorKit createDefaultEditorKit() {
    return new BasicEditorKit();
  }
  
  /**
   * Installs a BasicEditorUI unless one is already installed.
   */
  public void updateUI () {
    // Keeps an installed BasicEditorUI, so repeated look-and-feel updates do not replace it.
    TextUI currentUI = getUI();
    if ((currentUI == null) ||
        !(currentUI instanceof BasicEditorUI)) {
      setUI(BasicEditorUI.createUI(this));
      invalidate();
    }
  }

  /**
   * Installs the given document, which must be a {@link BasicDocument},
   * moving this pane's property change listener from the old document
   * to the new one.
   * @param doc
   */
  public void setDocument(Document doc) {
    // The caret is reset while the old document is still installed, so selection and mark are
    // dropped before the swap.
    setCaretPosition(0);
    EmacsAction.removeMark(this);
    // Highlights and the Emacs mark refer to offsets in the old document, so they are cleared
    // before it is replaced.
    removeAllHighlights();
    // Captured before super.setDocument so the listener can be moved from the old document to the
    // new one.
    Document old = getDocument();
    super.setDocument(doc);
    if (old != null) {
      BasicDocument oldDocument = (BasicDocument) old;
      oldDocument.removePropertyChangeListener(this);
    }
    if (doc != null) {
      BasicDocument newDocument = (BasicDocument) doc;
      newDocument.addPropertyChangeListener(this);
      TextBuffer textBuffer = newDocument.getTextBuffer();
      // Read-only state comes from the new document's text buffer and is then applied through
      // updateEditable.
      isReadOnly = textBuffer.isReadOnly();
      updateEditable();
    }
    // Scrolls to the top-left so the new document starts at its beginning.
    scrollRectToVisible(new Rectangle(0, 0, 0, 0));
  }

  /**
   * With a BasicCaret the selected text comes from its editor selection rather than the plain
   * dot/mark range.
   */
  public String getSelectedText() {
    if (getCaret() instanceof BasicCaret) {
      return ((BasicCaret) getCaret()).getEditorSelection().getSelectedText();
    } else {
      return super.getSelectedText();
    }
  }
  
  /**
   * Pushes the current clipboard onto ClipboardStack before replacing it. After five failed
   * attempts, with 50 ms pauses, the method returns without setting contents; interrupts during
   * the pause are ignored.
   */
  protected void setClipboardContents(String contentText) {
    Toolkit toolkit = getToolkit();
    Clipboard clipboard = toolkit.getSystemClipboard();
    ClipboardStack.pushCurrentClipboard();
    StringSelection contents = new StringSelection(contentText);
    // The clipboard may be busy; retry a few times before giving up.
    for (int i = 0; i < 5; i++) {
      try {
        clipboard.setContents(contents, null);
        return;
      } catch (IllegalStateException e) {
        try {
          Thread.sleep(50);
        } catch (InterruptedException e1) {
          // Empty
        }
      }
    }
  }
  
  /**
   * Beeps when the pane is not editable or not enabled. Otherwise removes the selection, or the
   * caret's line in line mode, as one undoable cut after putting the text on the clipboard.
   */
  public void cut() {
    if (isEditable() && isEnabled()) {
      BasicDocument document = (BasicDocument) getDocument();
      // The emptiness check runs under a read lock that is released before beginEdit, because the
      // removal below needs to write.
      document.readLock();
      try {
        if (getSelectionStart() == getSelectionEnd() &&
            !isCutCopyLineEnabled()) {
          // Nothing to cut.
          return;  
        }
      } finally {
        document.readUnlock();
      }
      beginEdit(cutDescriptor);
      try {
        // The selection is read again inside the edit, since it may have changed once the lock was
        // released.
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // Line mode example: caret at offset 12 on a line the LineMap spans 10 to 20 makes the cut
        // range 10 to 20.
        if (start == end && isCutCopyLineEnabled()) {
          int offset = getCaretPosition();
          LineMap lineMap = document.getLineMap();
          int currentLine = lineMap.getLineFromOffset(offset);
          start = lineMap.getLineStartOffset(currentLine);
          end = lineMap.getLineEndOffset(currentLine);
        }
        if (start != end) {
          String data = document.getText(start, end - start);
          setClipboardContents(data);
          // The removal happens inside the edit so one undo restores the text and the caret.
          document.remove(start, end - start);
        }
      } catch (BadLocationException e) {
        // Empty
      } finally {
        endEdit();
      }
    } else {
      Toolkit toolkit = getToolkit();
      toolkit.beep();
    }
  }

  /**
   * Copies the selection, or in line mode the caret's line, under a read lock; nothing is changed
   * when the range is empty.
   */
  public void copy() {
    BasicDocument document = (BasicDocument) getDocument();
    document.readLock();
    try {
      int start = getSelectionStart();
      int end = getSelectionEnd();
      boolean alreadyHasSelection = (start != end);
      if (start == end && isCutCopyLineEnabled()) {
        int offset = getCaretPosition();
        LineMap lineMap = document.getLineMap();
        int currentLine = lineMap.getLineFromOffset(offset);
        start = lineMap.getLineStartOffset(currentLine);
        end = lineMap.getLineEndOffset(currentLine);
      }
      if (start != end) {
        String data = document.getText(start, end - start);
        setClipboardContents(data);
        // Setting the caret to end and then moving it to start leaves the mark at the line end and
        // the dot at the line start.
        if (!alreadyHasSelection) {
          // If there wasn't a selection already,
          // select the copied line.
          setCaretPosition(end);
          moveCaretPosition(start);
        }
      }
    } catch (BadLocationException e) {
      // Empty
    } finally {
      document.readUnlock();
    }
  }

  /**
   * Beeps when the pane is not editable or not enabled; otherwise pastes from the system
   * clipboard.
   */
  public void paste() {
    Toolkit toolkit = getToolkit();
    if (isEditable() && isEnabled()) {
      Clipboard clipboard = toolkit.getSystemClipboard();
      pasteFromClipboard(toolkit, clipboard);
    } else {
      toolkit.beep();
    }
  }

  /**
   * Inserts a copy of the selection, or of the caret's line in line mode, right after it and
   * selects the copy. Example: selection 5 to 9 holding "abcd" inserts at 9 and selects 9 to 13.
   */
  public void duplicateSelection() {
    Toolkit toolkit = getToolkit();
    if (isEditable() && isEnabled()) {
      BasicDocument document = (BasicDocument) getDocument();
      int start;
      int end;
      String data = null;
      document.readLock();
      try {
        start = getSelectionStart();
        end = getSelectionEnd();
        if (start == end && isCutCopyLineEnabled()) {
          int offset = getCaretPosition();
          LineMap lineMap = document.getLineMap();
          int currentLine = lineMap.getLineFromOffset(offset);
          start = lineMap.getLineStartOffset(currentLine);
          end = lineMap.getLineEndOffset(currentLine);
        }
        if (start != end) {
          data = document.getText(start, end - start);
        }
      } catch (BadLocationException e) {
        // A bad range ends the method before any edit is opened.
        return;
      } finally {
        document.readUnlock();
      }
      if (data != null) {
        // This edit is opened after the read lock is released.
        beginEdit(duplicateDescriptor);
        try {
          document.insertString(end, data, null);
          int length = end - start;
          select(end, end + length);
        } catch (BadLocationException e) {
          // Empty
        } finally {
          endEdit();
        }
      }
    } else {
      toolkit.beep();
    }
  }

  /**
   * Only non-empty string data is pasted, as one undoable edit that replaces the selection.
   * Clipboard data that cannot be read as a string makes the pane beep.
   */
  protected void pasteFromClipboard(Toolkit toolkit, Clipboard clipboard) {
    if (clipboard != null && isEditable() && isEnabled()) {
      Transferable transferable = clipboard.getContents(this);
      if (transferable != null) {
        try {
          Object data = transferable.getTransferData(DataFlavor.stringFlavor);
          String stringData = (String) data;
          if (stringData != null && stringData.length() > 0) {
            beginEdit(pasteDescriptor);
            super.replaceSelection(stringData);
            endEdit();
          }
        } catch (Exception e) {
          toolkit.beep();
        }
      }
    }
  }

  /**
   * Replaces the whole content as one undoable edit. Unlike replaceSelection it does not beep when
   * the pane is not editable or not enabled; it does nothing.
   */
  public void setText(String text) {
    if (isEditable() && isEnabled()) {
      beginEdit(replaceDescriptor);
      try {
        Document document = getDocument();
        int docLength = document.getLength();
        if (docLength > 0)
          document.remove(0, docLength);
        if (text != null && text.length() > 0)
          document.insertString(0, text, null);
      } catch (BadLocationException e) {
        // Empty
      } finally {
        endEdit();
      }
    }
  }

  /**
   * Like replaceSelection, but endEdit(true) forces the change to merge into the previous edit, so
   * one undo reverts both.
   */
  public void mergeReplaceSelection(String content){
    if (isEditable() && isEnabled()) {
      beginEdit(replaceDescriptor);
      super.replaceSelection(content);
      endEdit(true);
    } else {
      Toolkit toolkit = getToolkit();
      toolkit.beep();
    }    
  }     
  
  public void replaceSelection(String content) {
    if (isEditable() && isEnabled()) {
      beginEdit(replaceDescriptor);
      super.replaceSelection(content);
      endEdit();
    } else {
      Toolkit toolkit = getToolkit();
      toolkit.beep();
    }
  }
  
  /**
   * Wrapped as navigation so select-all can be undone when navigation undo is on.
   */
  public void selectAll() {
    Document document = getDocument();
    if (document != null) {
      beginNavigation();
      try {
        super.selectAll();
      } finally {
        endNavigation();
      }
    }
  }

  /**
   * Selection changes go through the navigation bracket, so they merge or record like other caret
   * moves.
   */
  public void select (int selectionStart, int selectionEnd) {
    beginNavigation();
    try {
      super.select(selectionStart, selectionEnd);
    } finally {
      endNavigation();
    }
  }

  /**
   * Empty method that ensures that clients
   * use the highlighting support in these editors.
   */
  public Highlighter getHighlighter() {
    return null;
  }

  /**
   * Empty method that ensures that clients
   * use the highlighting support in these editors.
   */
  public void setHighlighter(Highlighter h) {}

  /**
   * Empty method that ensures that clients use
   * ToolTipProviders instead.
   * @param text
   */
  public void setToolTipText(String text) {}

  /**
   * Returns null, since clients should use
   * ToolTipProviders instead.
   */
  public String getToolTipText() {
    return null;
  }
  
  /**
   * Converts the mouse point to a model offset through the UI and lets the provider decide the
   * text; there is no tooltip without a provider.
   */
  public String getToolTipText (MouseEvent event) {
    if (tooltipProvider != null) {
      Point point = new Point(event.getX(), event.getY());
      int offset = getUI().viewToModel(this, point);
      String tooltip = tooltipProvider.getToolTipText(this, event, offset);
      return tooltip;
    } else {
      return null;
    }
  }

  /**
   * Computes the increment from the font metrics.
   * @param visibleRect
   * @param orientation
   * @param direction
   */
  public int getScrollableUnitIncrement (Rectangle visibleRect, int orientation, int direction) {
    // Steps about one sixteenth of the visible extent, rounded down to whole units. Example:
    // height 400 and line height 16 give 25/16 = 1 line, so 16; width 800 and 'm' width 8 give
    // 50/8 = 6 columns, so 48.
    int scrollInterval;
    int unitSize;
    Font font = getFont();
    FontMetrics metrics = getFontMetrics(font);
    switch (orientation) {
      case SwingConstants.HORIZONTAL:
        scrollInterval = visibleRect.width >> 4;
        unitSize = metrics.charWidth('m');
        break;
      case SwingConstants.VERTICAL:
        scrollInterval = visibleRect.height >> 4;
        unitSize = metrics.getHeight();
        break;
      default:
        throw new IllegalArgumentException ("Invalid orientation: " + orientation);
    }
    // Return at least a single unit, but otherwise the appropriate number of units.
    int scrollUnits = Math.max(1, scrollInterval / unitSize);
    return (unitSize * scrollUnits);
  }

  /**
   * Computes the increment from the font metrics.
   * @param visibleRect
   * @param orientation
   * @param direction
   */
  public int getScrollableBlockIncrement (Rectangle visibleRect, int orientation, int direction) {
    // Pages by the number of whole rows or columns that fit. Example: height 410 with line height
    // 16 fits 25 rows, so the step is 400. A view smaller than one unit gives 0.
    Font font = getFont();
    FontMetrics metrics = getFontMetrics(font);
    switch (orientation) {
      case SwingConstants.HORIZONTAL:
        int fontWidth = metrics.charWidth('m');
        int visibleColumns = visibleRect.width / fontWidth;
        return fontWidth * visibleColumns;
      case SwingConstants.VERTICAL:
        int fontHeight = metrics.getHeight();
        int visibleRows = visibleRect.height / fontHeight;
        return fontHeight * visibleRows;
      default:
        throw new IllegalArgumentException ("Invalid orientation: " + orientation);
    }
  }

  /**
   * Offsets are clamped to the range 0 to document length, so out-of-range callers move to the
   * nearest end instead of getting an exception; without a document the call is ignored.
   */
  public void setCaretPosition (int position) {
    Document document = getDocument();
    if (document != null) {
      position = Math.min(position, document.getLength());
      position = Math.max(position, 0);
      super.setCaretPosition(position);
    }
  }
  
  /**
   * Same clamping as setCaretPosition, but extends the selection from the mark.
   */
  public void moveCaretPosition (int position) {
    Document document = getDocument();
    if (document != null) {
      position = Math.min(position, document.getLength());
      position = Math.max(position, 0);
      super.moveCaretPosition(position);
    }
  }

//------------------------------------------------------------------
// Implementation of Autoscroll
//------------------------------------------------------------------

  public Insets getAutoscrollInsets() {
    // Insets are measured from the component edges, so each one covers the scrolled-off part plus
    // one scroll unit. Example: visible y 320 with line height 16 gives a top inset of 336, so the
    // top 16 visible pixels trigger scrolling.
    Rectangle visibleRect = new Rectangle();
    computeVisibleRect(visibleRect);
    int horizontal = getScrollableUnitIncrement(visibleRect, SwingConstants.HORIZONTAL, 1);
    int vertical = getScrollableUnitIncrement(visibleRect, SwingConstants.VERTICAL, 1);
    int topInset = visibleRect.y + vertical;
    int leftInset = visibleRect.x + horizontal;
    int rightInset = (getWidth() - visibleRect.width - visibleRect.x) + horizontal;
    int bottomInset = (getHeight() - visibleRect.height - visibleRect.y) + vertical;
    Insets scrollInsets = new Insets(topInset, leftInset, bottomInset, rightInset);
    return scrollInsets;
  }

  /**
   * Each call moves the view by one unit toward every edge the pointer is inside, then clamps the
   * rectangle to the pane before scrolling.
   */
  public void autoscroll(Point location) {
    Rectangle visibleRect = new Rectangle();
    computeVisibleRect(visibleRect);
    int horizontal = getScrollableUnitIncrement(visibleRect, SwingConstants.HORIZONTAL, 1);
    int vertical = getScrollableUnitIncrement(visibleRect, SwingConstants.VERTICAL, 1);
    Insets scrollInsets = getAutoscrollInsets();
    if (location.x < scrollInsets.left) {
      visibleRect.x -= horizontal;
    }
    int rightX = getWidth() - scrollInsets.right;
    if (location.x > rightX) {
      visibleRect.x += horizontal;
    }
    if (location.y < scrollInsets.top) {
      // Vertical autoscroll steps by the vertical unit, the line height.
      visibleRect.y -= vertical;
    }
    int bottomY = getHeight() - scrollInsets.bottom;
    if (location.y > bottomY) {
      visibleRect.y += vertical;
    }
    validateVisibleRect(visibleRect);
    scrollRectToVisible(visibleRect);
  }

  /**
   * Pulls the rectangle back inside the pane's bounds, first at the top-left and then at the
   * bottom-right.
   */
  protected void validateVisibleRect(Rectangle visibleRect) {
    visibleRect.x = Math.max(0, visibleRect.x);
    visibleRect.y = Math.max(0, visibleRect.y);
    int editorWidth = getWidth();
    if (visibleRect.x + visibleRect.width > editorWidth) {
      visibleRect.x = editorWidth - visibleRect.width;
    }
    int editorHeight = getHeight();
    if (visibleRect.y + visibleRect.height > editorHeight) {
      visibleRect.y = editorHeight - visibleRect.height;
    }
  }
  
  /**
   * Looks in this pane's map, then in the document, or in global EditorProperties when there is no
   * document. A key stored with a null value here also falls through.
   */
  public final synchronized Object getProperty (String key) {
    Object value = null;
    if ( properties != null ) {
      value = properties.get(key);
    }
    if ( value == null ) {
      Document document = getDocument();
      if (document != null) {
        value = document.getProperty(key);
      } else {
        value = EditorProperties.getProperties().getProperty(key);
      }
    }
    return value;
  }

  /**
   * The event's old value comes only from this pane's map, so it is null the first time even if
   * the document held a value.
   */
  public final synchronized void putProperty (String key, Object value) {
    if ( properties == null ) {
      properties = new HashMap(5);
    }
    Object oldValue = properties.put(key, value);
    firePropertyChange(key, oldValue, value);
  }
  
  /**
   * Expects a Boolean under the key; the value is unboxed on return.
   */
  public synchronized boolean getBooleanProperty (String key) {
    Boolean boolValue = (Boolean) getProperty(key);
    return boolValue;
  }

  public synchronized void putBooleanProperty (String key, boolean value) {
    // Uses the shared Boolean constants so listeners can compare by identity.
    Boolean boolValue = value ? Boolean.TRUE : Boolean.FALSE;
    putProperty(key, boolValue);
  }

  public synchronized int getIntegerProperty (String key) {
    Integer intValue = (Integer) getProperty(key);
    return intValue.intValue();
  }

  public synchronized void putIntegerProperty (String key, int value) {
    Integer intValue = new Integer(value);
    putProperty(key, intValue);
  }

  /**
   * Drops the pane override for the changed name so the document's new value becomes visible,
   * handles the few names this pane reacts to, then re-fires the event to the pane's own
   * listeners.
   */
  public void propertyChange(PropertyChangeEvent event) {
    String propertyName = event.getPropertyName();
    synchronized (this) {
      if (properties != null) {
        properties.remove(propertyName);
      }
    }
    if (propertyName.equals("selected-handler")) {
      // Reinstalls the key handler so a newly selected handler takes effect immediately.
      deinstallKeyboardSupport();
      installKeyboardSupport();
    } else if (propertyName.equals("read-only-mode")) {
      // Read-only mode is applied through updateEditable, so protection and the requested editable
      // flag still apply.
      Boolean readOnlyMode = (Boolean) event.getNewValue();
      isReadOnly = readOnlyMode.booleanValue();
      updateEditable();
    } else if (propertyName.equals("editor-font")) {
      // Clearing the pane's font helper makes updateFont read the helper from the document or
      // global properties.
      setFontHelper (null);
      updateFont();
    }
    firePropertyChange(event.getPropertyName(), event.getOldValue(), event.getNewValue());
  }

  public int getLineCount() {
    // Line queries delegate to the document, which must be a BasicDocument.
    BasicDocument document = (BasicDocument) getDocument();
    return document.getLineCount();
  }
  
  public int getLineFromOffset(int offset) {
    BasicDocument document = (BasicDocument) getDocument();
    return document.getLineFromOffset(offset);
  }
  
  public int getLineStartOffset(int line) {
    BasicDocument document = (BasicDocument) getDocument();
    return document.getLineStartOffset(line);
  }
  
  public int getLineEndOffset(int line) {
    BasicDocument document = (BasicDocument) getDocument();
    return document.getLineEndOffset(line);
  }
  
  /**
   * Returns the one-based line number that corresponds to the specified
   * one-based screen row.
   * @param row
   */
  public int getLineFromRow (int row) {
    // While holding the document's read lock, checks whether the root view's first child is a
    // BasicView and, if so, asks it with the zero-based row.
    if (getUI() instanceof BasicTextUI) {
      BasicTextUI textUI = (BasicTextUI) getUI();
      Document doc = getDocument();
      try {
        if (doc instanceof AbstractDocument) {
          ((AbstractDocument) doc).readLock();
        }
        View view = textUI.getRootView(this);
        for (int i = 0; i < view.getViewCount(); i++) {
          View innerView = view.getView(0);
          if (innerView instanceof BasicView) {
            int line = ((BasicView) innerView).getLineForRow(row - 1);
            return line + 1;
          }
        }
      } finally {
        if (doc instanceof AbstractDocument) {
          ((AbstractDocument) doc).readUnlock();
        }
      }
    }
    // Fallback estimate from font height. Example: row 3, line height 16, top inset 2 gives y =
    // 2*16 + 2 = 34, which is mapped to an offset and then to a one-based line.
    int adjustedRow = row - 1;  // Bias to beginning of row's vertical space.
    Insets insets = getInsets();
    Font f = getFont();
    int lineHeight = getFontMetrics(f).getHeight();
    int y = adjustedRow * lineHeight + insets.top;
    Point point = new Point(0, y);
    int rowStart = viewToModel(point);
    int line = getLineFromOffset(rowStart);
    return line + 1;
  }

  public int getRowForLine (int line) {
    // Uses the same read-locked view lookup as getLineFromRow and returns -1 when no BasicView is
    // found.
    if (getUI() instanceof BasicTextUI) {
      BasicTextUI textUI = (BasicTextUI) getUI();
      Document doc = getDocument();
      try {
        if (doc instanceof AbstractDocument) {
          ((AbstractDocument) doc).readLock();
        }
        View view = textUI.getRootView(this);
        for (int i = 0; i < view.getViewCount(); i++) {
          View innerView = view.getView(0);
          if (innerView instanceof BasicView) {
            int row = ((BasicView) innerView).getRowForLine(line);
            return row;
          }
        }
      } finally {
        if (doc instanceof AbstractDocument) {
          ((AbstractDocument) doc).readUnlock();
        }
      }
    }
    return -1;
  }

  /**
   * Added with addFirst at the given weight; removal takes the weight too.
   */
  public void addPreActionInvoker (ActionPreInvoker invoker, double weight) {
    synchronized (preInvokers) {
      preInvokers.addFirst(invoker, weight);
    }
  }

  public void removePreActionInvoker (ActionPreInvoker invoker, double weight) {
    synchronized (preInvokers) {
      preInvokers.remove(invoker, weight);
    }
  }

  public boolean preInvokeAction (String actionKey) {
    // The emptiness check happens before locking, so the common no-invoker case avoids
    // synchronization.
    if (!preInvokers.isEmpty()) {
      synchronized (preInvokers) {
        int count = preInvokers.size();
        for (int i = 0; i < count; i++) {
          ActionPreInvoker invoker = (ActionPreInvoker) preInvokers.get(i);
          if (invoker.invokeAction(actionKey)) {
            return true;
          }
        }
        return false;
      }
    }
    return false;
  }

  /**
   * Synchronized on the pane so concurrent first calls create only one list.
   */
  private synchronized ArrayList<ActionHookInvoker> getActionHookInvokers() {
    if (hookInvokers == null) {
      hookInvokers = new ArrayList<ActionHookInvoker>();
    }
    return hookInvokers;
  }

  /**
   * Inserted at index 0; invokeAction walks from the end, so the earliest-added hook is asked
   * first.
   */
  public void addActionHookInvoker(ActionHookInvoker invoker) {
    ArrayList<ActionHookInvoker> hInvokers = getActionHookInvokers();
    synchronized (hInvokers) {
      hInvokers.add(0, invoker);
    }
  }

  public void removeActionHookInvoker (ActionHookInvoker invoker) {
    ArrayList<ActionHookInvoker> hInvokers = getActionHookInvokers();
    synchronized (hInvokers) {
      int hookIndex = hInvokers.indexOf(invoker);
      if (hookIndex != -1) {
        hInvokers.remove(hookIndex);
      }
    }
  }

  /**
   * Appended; notifyPostInvokers walks from the end, so the newest post invoker is told first.
   */
  public void addActionPostInvoker(ActionPostInvoker invoker) {
    synchronized (postInvokers) {
      postInvokers.add(invoker);
    }
  }

  public void removeActionPostInvoker (ActionPostInvoker invoker) {
    synchronized (postInvokers) {
      int postIndex = postInvokers.indexOf(invoker);
      if (postIndex != -1) {
        postInvokers.remove(postIndex);
      }
    }
  }
  
  public ActionInvoker getActionInvoker() {
    return this;
  }

  /**
   * Hook invokers get the first chance; the first one that returns true ends the search. Otherwise
   * the kit action with this key runs if it exists and is enabled. Post invokers are told only
   * when something handled the action.
   */
  public void invokeAction (String actionKey) {
    ArrayList<ActionHookInvoker> hInvokers = getActionHookInvokers();
    if (hInvokers.size() > 0) {
      synchronized (hInvokers) {
        int listSize = hInvokers.size();
        for (int i = listSize - 1; i >= 0; i--) {
          ActionHookInvoker invoker = hInvokers.get(i);
          if (invoker.invokeAction(actionKey)) {
            notifyPostInvokers(actionKey);
            return;
          }
        }
      }
    }
    BasicEditorKit kit = (BasicEditorKit) getEditorKit();
    Action action = kit.findAction(actionKey);
    if (action != null && action.isEnabled()) {
      ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionKey, 0);
      action.actionPerformed(event);
      notifyPostInvokers(actionKey);
    }
  }

  private void notifyPostInvokers (String actionKey) {
    if (postInvokers.size() > 0) {
      synchronized (postInvokers) {
        int listSize = postInvokers.size();
        for (int i = listSize - 1; i >= 0; i--) {
          ActionPostInvoker invoker = postInvokers.get(i);
          invoker.invokedAction(actionKey);
        }
      }
    }
  }

  /**
   * Installs the specified plugin and adds it as a property change listener.
   * @param plugin
   */
  public void installPlugin (EditorPlugin plugin) {
    if (plugin != null) {
      plugin.install(this);
      pluginList.add(plugin);
      addPropertyChangeListener(plugin);
    }
  }
  
  /**
   * Deinstalls the specified plugin and removes it as a property change listener.
   * @param plugin
   */
  public void deinstallPlugin (EditorPlugin plugin) {
    if (plugin != null) {
      int index = pluginList.indexOf(plugin);
      if (index != -1) {
        removePropertyChangeListener(plugin);
        pluginList.remove(index);
        plugin.deinstall(this);
      }
    }
  }
  
  /**
   * Stub method that builds on {@link #installPlugin}.  This method is
   * intended to be overridden in a subclass of BasicEditorPane that
   * wants to provide built-in plugins.
   */
  protected void installBuiltInPlugins() {
  }
  
  protected void deinstallAllPlugins() {
    // The list is copied and emptied before any deinstall runs, so a plugin that calls
    // deinstallPlugin during deinstall finds nothing to remove.
    EditorPlugin[] plugins = (EditorPlugin[]) pluginList.toArray(new EditorPlugin[pluginList.size()]);
    pluginList.clear();
    int count = plugins.length;
    for (int i = 0; i < count; i++) {
      EditorPlugin plugin = plugins[i];
      removePropertyChangeListener(plugin);
      try {
        plugin.deinstall(this);
      } catch (ExpiredTextBufferException e) {
        // An expired text buffer in one plugin's deinstall is logged, and the remaining plugins
        // are still deinstalled.
        LOG.trace("handled expiration in BasicEditorPane: {0}", e);
      }
    }
  }
//------------------------------------------------------------------
// HighlightLayer support
//------------------------------------------------------------------

  public HighlightLayer createHighlightLayer() {
    // Each layer is tied to this pane and tracked, so setDocument and dispose can clear its
    // highlights.
    HighlightLayer layer = new HighlightLayer(this);
    synchronized (layerList) {
      layerList.add(layer);
    }
    return layer;
  }

  /**
   * Unknown layers are ignored; a known layer is unlisted and its highlights are removed.
   */
  public void destroyHighlightLayer (HighlightLayer layer) {
    synchronized (layerList) {
      int layerIndex = layerList.indexOf(layer);
      if (layerIndex != -1) {
        layerList.remove(layerIndex);
        layer.removeAllHighlights();
      }
    }
  }

  /**
   * Clears the highlights in every layer but keeps the layers registered.
   */
  private void removeAllHighlights() {
    if (layerList != null) {
      synchronized (layerList) {
        int listSize = (layerList != null) ? layerList.size() : 0;
        for (int i = 0; i < listSize; i++) {
          HighlightLayer layer = (HighlightLayer) layerList.get(i);
          layer.removeAllHighlights();
        }
      }
    }
  }

  protected Iterator getHighlightLayers() {
    if (layerList != null) {
      return layerList.iterator();
    } else {
      return null;
    }
  }

  public void addPopupManager (PopupManager manager) {
    popupManager = manager;
  }
  
  public void removePopupManager (PopupManager manager) {
    popupManager = null;
  }

  public PopupManager getPopupManager() {
    return popupManager;
  }
  
  /**
   * Registering with the shared ToolTipManager makes Swing call getToolTipText(MouseEvent), which
   * asks the provider.
   */
  public void addToolTipProvider (ToolTipProvider provider) {
    tooltipProvider = provider;
    if (tooltipProvider != null) {
      ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
      toolTipManager.registerComponent(this);
    }
  }
  
  /**
   * Unregisters from the shared ToolTipManager only if a provider is set.
   */
  public void removeToolTipProvider (ToolTipProvider provider) {
    if (tooltipProvider != null) {
      ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
      toolTipManager.unregisterComponent(this);
    }
    tooltipProvider = null;
  }

  public ToolTipProvider getToolTipProvider() {
    return tooltipProvider;
  }

  public void addFeedbackManager (FeedbackManager manager) {
    feedbackManager = manager;
  }
  
  public void removeFeedbackManager (FeedbackManager manager) {
    feedbackManager = null;
  }

  public FeedbackManager getFeedbackManager() {
    return feedbackManager;
  }
  
  public void addCharacterTypedListener (CharacterTypedListener listener) {
    synchronized (typedListeners) {
      typedListeners.add(listener);
    }
  }
  
  /**
   * Removes the specified listener.
   * @param listener
   */
  public void removeCharacterTypedListener (CharacterTypedListener listener) {
    synchronized (typedListeners) {
      int typedIndex = typedListeners.indexOf(listener);
      if (typedIndex != -1) {
        typedListeners.remove(typedIndex);  
      }
    }
  }
  
  /**
   * Listeners are notified from the end of the list, so the most recently added listener runs
   * first.
   */
  protected void fireCharacterTypedEvent (int offset, char charTyped) {
    if (typedListeners.size() > 0) {
      synchronized (typedListeners) {
        int listSize = typedListeners.size();
        for (int i = listSize - 1; i >= 0; i--) {
          CharacterTypedListener listener = typedListeners.get(i);
          listener.characterTyped(this, offset, charTyped);
        }
      }
    }
  }

  private void updateEditable() {
    // Example: not protected and requested editable but read-only gives false, so the pane stays
    // read-only until makeEditable clears read-only mode.
    boolean editable = (!isProtected && isEditable && !isReadOnly);
    super.setEditable(editable);
  }
  
  private void setFontHelper(FontHelper helper) {
    putProperty("font-helper", helper);
  }
  
  /**
   * Calls super.setFont because this class's own setFont ignores every call.
   */
  private void updateFont() {
    FontHelper fontHelper = getFontHelper();
    super.setFont(fontHelper.getBaseFont());
  }
  
  protected void updateColors() {
    // Background and foreground come from the plain style of the resolved style registry.
    StyleRegistry registry = getStyleRegistry();
    BuiltInStyles builtInStyles = new BuiltInStyles(registry);
    setBackground(builtInStyles.plainStyle.getBackgroundColor());
    setForeground(builtInStyles.plainStyle.getForegroundColor());
  }
  
  /**
   * Returns true if the keybinding is being handled by the default code.  If a subclass
   * has overridden the {@link #installKeyboardSupport} and {@link #deinstallKeyboardSupport}
   * methods to do a custom installation of keyboard support, it should override this method
   * to return false, ensuring that none of the default code is called.
   */
  protected boolean useDefaultKeyHandling() {
    return true;
  }
  
  /**
   * The handler type is named by the global properties and is given this pane as its action
   * invoker.
   */
  protected void installKeyboardSupport () {
    if (useDefaultKeyHandling()) {
      EditorProperties globalProperties = EditorProperties.getProperties();
      String handlerName = globalProperties.getHandlerName();
      handler = KeyHandlerFactory.createHandler(handlerName);
      handler.install(this, getActionInvoker());
    }
  }

  protected void deinstallKeyboardSupport () {
    if (useDefaultKeyHandling() && handler != null) {
      handler.deinstall();
      handler = null;
    }
  }

  /**
   * Decides now whether to force centering, when the pane is hidden or the position has no view
   * rectangle yet, and scrolls later on the event thread after layout has caught up.
   */
  protected void ensureVisibleAndCentered (int location) {
    boolean shouldForce = false;
    try {
      if (!isVisible()) {
        shouldForce = true;
      } else {
        Rectangle positionRect = modelToView(location);
        if (positionRect == null) {
          shouldForce = true;
        }
      }
    } catch (BadLocationException e) {
    }
    final boolean passForce = shouldForce;
    Runnable centerTask = new Runnable() {
      public void run() {
        try {
          // The position rectangle is computed again when the task runs, because the earlier
          // result may have been null.
          Rectangle positionRect = modelToView(location);
          ensureVisibleAndCentered(positionRect, passForce);
        } catch (BadLocationException e) {
          // Empty
        }
      }
    };
    SwingUtilities.invokeLater(centerTask);
  }

  protected void ensureVisibleAndCentered (final Rectangle positionRect) {
    ensureVisibleAndCentered(positionRect, false);
  }

  /**
   * Vertically, it centers when forced or when the position is outside the view; horizontally,
   * only when outside. Example: view height 400 and a 16-pixel line at y 1000 give y = 1000 -
   * 384/2 = 808, which is then clamped to the pane.
   */
  protected void ensureVisibleAndCentered (final Rectangle positionRect, boolean force) {
    if (positionRect == null) {
      return;
    }
    Rectangle visibleRect = new Rectangle();
    computeVisibleRect(visibleRect);
    boolean doScroll = false;
    int visibleYstart = visibleRect.y;
    int visibleYend = visibleYstart + visibleRect.height;
    int positionYstart = positionRect.y;
    int positionYend = positionYstart + positionRect.height;
    if (force || positionYstart < visibleYstart ||
                 positionYend > visibleYend) {
      doScroll = true;
      visibleRect.y = positionYstart - ((visibleRect.height - positionRect.height) >> 1);
      visibleRect.y = Math.max(0, visibleRect.y);
      int editorHeight = getHeight();
      if (visibleRect.y + visibleRect.height > editorHeight) {
        visibleRect.y = editorHeight - visibleRect.height;
      }
    }
    int visibleXstart = visibleRect.x;
    int visibleXend = visibleXstart + visibleRect.width;
    int positionXstart = positionRect.x;
    int positionXend = positionXstart + positionRect.width;
    if (positionXstart < visibleXstart ||
        positionXend > visibleXend) {
      doScroll = true;
      visibleRect.x = positionXstart - ((visibleRect.width - positionRect.width) >> 1);
      visibleRect.x = Math.max(0, visibleRect.x);
      int editorWidth = getWidth();
      if (visibleRect.x + visibleRect.width > editorWidth) {
        visibleRect.x = editorWidth - visibleRect.width;
      }
    }
    if (doScroll) {
      scrollRectToVisible(visibleRect);
    }
  }

  /**
   * Returns true at once if already editable and false if protected or disabled. Otherwise it runs
   * the two vetoable checks, clears the buffer's read-only flag and requests editing, returning
   * whether the pane ended up editable.
   */
  public boolean makeEditable() {
    if (isEditable()) {
      return true;
    }
    if (!isProtected() && isEnabled()) {
      // Issue a vetoable change that the caller can arbitrate.  Only if
      // some consumer vetoes this does the change proceed.
      try {
        // With no veto the caller gets false and nothing changes.
        fireVetoableChange("consumerVetoForMakeEditable", null, null);
        return false;
      } catch (PropertyVetoException pve) {
        try {
          // If some consumer vetoes this, bail on the action.
          fireVetoableChange("isEditable", Boolean.FALSE, Boolean.TRUE);
          BasicDocument document = (BasicDocument) getDocument();
          if (document.getTextBuffer().isReadOnly()) {
            document.getTextBuffer().setReadOnly(false);
            // Firing read-only-mode on the document reaches propertyChange, which updates
            // isReadOnly before setEditable runs.
            document.firePropertyChange("read-only-mode", Boolean.TRUE, Boolean.FALSE);
          }
          setEditable(true);
          if (isEditable())
            return true;
        } catch (PropertyVetoException pve1) {
          // Do nothing; just return false.
        }
        return false;
      }
    }
    return false;
  }

  /**
   * Wraps input method text changes with beginEdit/endEdit
   * calls.  This forces the entire series of edits as one unit
   * for the purposes of a single correct undo action.
   * @param e
   */
  protected void processInputMethodEvent(InputMethodEvent e) {
    try {
      boolean im = false;
      if (e.getID() == InputMethodEvent.INPUT_METHOD_TEXT_CHANGED) {
        // Text-changed events open a merge-typed-insert edit and close it with a forced merge, so
        // each step of an input-method composition joins the previous edit.
        beginEdit(new EditDescriptor("", "merge-typed-insert"));
        im = true;
      }
      try {
        super.processInputMethodEvent(e);
      } finally {
        if (im) {
          endEdit(true);
        }
      }
    } catch (ExpiredTextBufferException etb) {}
  }

  private boolean isUndoInProgress() {
    return this.undoInProgress;
  }
  
  private void setUndoInProgress(boolean inUndo) {
    this.undoInProgress = inUndo;
  }
  
  /**
   * Any value other than null or Boolean.FALSE enables navigation undo, including non-Boolean
   * values.
   */
  private boolean isNavigationUndoable() {
    EditorProperties properties = EditorProperties.getProperties();
    Object value = properties.getProperty(UNDO_NAVIGATION);
    if (value != null && !value.equals(Boolean.FALSE)) {
      return true;
    } else {
      return false;
    }
  }

  private void initReference() {
    reference = new WeakReference<BasicEditorPane>(this);
  }
  
  private Reference getReference() {
    return reference;
  }

  /**
   * Keeps the last fired edit as the merge target; focus loss, disabled navigation and
   * non-undoable edits clear it so the next edit starts a new unit.
   */
  private static final class UndoHelper implements FocusListener {
    UndoableEdit lastEdit;
    
    private UndoHelper() {
      this.lastEdit = null;
    }
    
    private synchronized void clearNextMerge() {
      this.lastEdit = null;
    }
    
    /**
     * Funnels every edit into the document's undo stream, first trying to merge it into the last
     * edit fired. A null or non-undoable edit clears the merge target. It is then not fired at
     * all.
     */
    private synchronized void fireUndoableEditEvent(BasicDocument document, UndoableEdit edit) {
      if (edit == null || !edit.canUndo()) {
        clearNextMerge();
        return;
      }
      if (lastEdit != null) {
        // A merged edit is absorbed into the last fired one and not fired. A refused merge makes
        // the new edit the target and it is fired.
        boolean merged = lastEdit.addEdit(edit);
        if (!merged) {
          lastEdit = null;
        }
      }
      if (lastEdit == null) {
        lastEdit = edit;
        document.fireUndoableEditEvent(edit);
      }
    }
    
    public void focusGained(FocusEvent event) {
    }
    
    public void focusLost(FocusEvent e) {
      clearNextMerge();
    }
  }
  
  /**
   * Undoable caret move with start and end dot/mark. Not significant, so an UndoManager undoes it
   * together with the next significant edit.
   */
  private static final class NavEdit extends AbstractUndoableEdit {
    /**
     * Count of moves folded into this edit, starting at 1; set to -1 after undo so nothing merges
     * into an edit that was already undone.
     */
    private int mergeCount;
    /**
     * Dot and mark values stay at -1 until the caret is recorded.
     */
    private int startDot;
    private int startMark;
    private int endDot;
    private int endMark;
    /**
     * Weak reference to the pane; becomes null when the edit dies.
     */
    private Reference editorReference;
    private EditDescriptor editDescriptor;
    
    private NavEdit() {
      initFields();
      mergeCount = 1;
    }
    
    private void initFields() {
      startDot = -1;
      startMark = -1;
      endDot = -1;
      endMark = -1;
      editorReference = null;
      editDescriptor = null;
    }
    
    private void recordCaretStart(BasicEditorPane editorPane, EditDescriptor editDescriptor) {
      Caret caret = editorPane.getCaret();
      startDot = caret.getDot();
      startMark = caret.getMark();
      editorReference = editorPane.getReference();
      this.editDescriptor = editDescriptor;
    }
    
    /**
     * An unchanged dot and mark mean no move happened, so the edit kills itself and is discarded
     * when fired.
     */
    private void recordCaretEnd(BasicEditorPane editorPane) {
      Caret caret = editorPane.getCaret();
      endDot = caret.getDot();
      endMark = caret.getMark();
      if (startDot == endDot && startMark == endMark) {
        die();
      }
    }
    
    /**
     * Also false once the pane's weak reference has been cleared or collected.
     */
    public boolean canUndo() {
      boolean canUndo = super.canUndo();
      if (canUndo) {
        Object editor = editorReference.get();
        if (editor == null) {
          canUndo = false;
        }
      }
      return canUndo;
    }
    
    /**
     * Restores the start selection by setting the mark and then moving to the dot, which keeps the
     * selection direction. The undo flag stops these moves from being recorded.
     */
    public void undo() throws CannotUndoException {
      super.undo();
      mergeCount = -1;
      BasicEditorPane editorPane =  (BasicEditorPane) editorReference.get();
      if (editorPane != null) {
        editorPane.requestFocus();
        editorPane.setUndoInProgress(true);
        editorPane.setCaretPositionCenter(startMark);
        editorPane.moveCaretPositionCenter(startDot);
        editorPane.setUndoInProgress(false);
      }
    }
    
    public boolean canRedo() {
      boolean canRedo = super.canRedo();
      if (canRedo) {
        Object editor = editorReference.get();
        if (editor == null) {
          canRedo = false;
        }
      }
      return canRedo;
    }
    
    /**
     * Restores the end selection the same way undo restores the start one.
     */
    public void redo() throws CannotRedoException {
      super.redo();
      BasicEditorPane editorPane =  (BasicEditorPane) editorReference.get();
      if (editorPane != null) {
        editorPane.requestFocus();
        editorPane.setUndoInProgress(true);
        editorPane.setCaretPositionCenter(endMark);
        editorPane.moveCaretPositionCenter(endDot);
        editorPane.setUndoInProgress(false);
      }
    }
    
    /**
     * Merges later navigation while mergeCount is below navigation-merge-count, default 1, keeping
     * this start and taking the other's end. Example with a limit of 3: this edit absorbs two more
     * and refuses the fourth.
     */
    public boolean addEdit(UndoableEdit anEdit) {
      if (anEdit instanceof NavEdit) {
        NavEdit secondEdit = (NavEdit) anEdit;
        if (editDescriptor.canMergeWith(secondEdit.editDescriptor)) {
          EditorProperties properties = EditorProperties.getProperties();
          Integer value = (Integer) properties.getProperty("navigation-merge-count");
          int maxCount = (value != null) ? value.intValue() : 1;
          if (mergeCount != -1 && mergeCount < maxCount) {
            endDot = secondEdit.endDot;
            endMark = secondEdit.endMark;
            secondEdit.die();
            mergeCount++;
            return true;
          }
        }
      }
      return false;
    }

    public boolean replaceEdit(UndoableEdit anEdit) {
      return false;
    }
    
    /**
     * Dropping the reference also makes canUndo and canRedo return false.
     */
    public void die() {
      super.die();
      editorReference = null;
    }
    
    public String getPresentationName() {
      return editDescriptor.getEditName();
    }
    
    public String toString() {
      StringBuffer s = new StringBuffer();
      s.append("start dot, mark: ").append(startDot).append(", ").append(startMark).append("\n");
      s.append("end dot, mark: ").append(endDot).append(", ").append(endMark).append("\n");
      return s.toString();
    }

    public boolean isSignificant() {
      return false;
    }
}

  /**
   * Undoable document change: the text buffer's own edit plus the caret before and after it, and a
   * flag that asks for forced merging.
   */
  private static final class DocEdit extends AbstractUndoableEdit {
    private int mergeCount;
    private int startDot;
    private int startMark;
    private int endDot;
    private int endMark;
    /**
     * Set by endEdit(true); a forced edit merges without the descriptor and count checks.
     */
    private boolean forceMerge;
    private UndoableEdit wrappedEdit;
    private Reference editorReference;
    private EditDescriptor editDescriptor;
    
    private DocEdit() {
      initFields();
      mergeCount = 1;
    }
    
    private void initFields() {
      startDot = -1;
      startMark = -1;
      endDot = -1;
      endMark = -1;
      forceMerge = false;
      wrappedEdit = null;
      editorReference = null;
      editDescriptor = null;
    }
    
    private void recordCaretStart(BasicEditorPane editorPane, EditDescriptor editDescriptor) {
      Caret caret = editorPane.getCaret();
      startDot = caret.getDot();
      startMark = caret.getMark();
      editorReference = editorPane.getReference();
      this.editDescriptor = editDescriptor;
    }
    
    private void requestForceMerge() {
      forceMerge = true;
    }

    /**
     * A null buffer edit means nothing changed, so the edit kills itself.
     */
    private void recordEdit(UndoableEdit edit) {
      wrappedEdit = edit;
      if (wrappedEdit == null) {
        die();
      }
    }
    
    private void recordCaretEnd(BasicEditorPane editorPane) {
      Caret caret = editorPane.getCaret();
      endDot = caret.getDot();
      endMark = caret.getMark();
    }
    
    /**
     * Once dead, super.canUndo is already false, so a wrapped edit cleared by die is never called.
     */
    public boolean canUndo() {
      boolean canUndo = super.canUndo();
      if (canUndo) {
        canUndo = wrappedEdit.canUndo();
      }
      return canUndo;
    }
    
    /**
     * If the pane has a selection, its viewport is saved and the caret moved to 0 before the text
     * change is undone. The viewport is then restored and the start dot and mark reapplied.
     */
    public void undo() throws CannotUndoException {
      super.undo();
      mergeCount = -1;
      Rectangle visibleRect = null;
      BasicEditorPane editorPane =  (BasicEditorPane) editorReference.get();
      if (editorPane != null && editorPane.hasSelection()) {
        visibleRect = new Rectangle();
        editorPane.computeVisibleRect(visibleRect);
        editorPane.setCaretPosition(0);
      }
      wrappedEdit.undo();
      if (editorPane != null) {
        if (visibleRect != null) {
          editorPane.scrollRectToVisible(visibleRect);
        }
        editorPane.requestFocus();
        editorPane.setUndoInProgress(true);
        editorPane.setCaretPositionCenter(startMark);
        editorPane.moveCaretPositionCenter(startDot);
        editorPane.setUndoInProgress(false);
      }
    }
    
    public boolean canRedo() {
      boolean canRedo = super.canRedo();
      if (canRedo) {
        canRedo = wrappedEdit.canRedo();
      }
      return canRedo;
    }
    
    public void redo() throws CannotRedoException {
      super.redo();
      // The text change is redone before the caret is restored to its end position.
      wrappedEdit.redo();
      BasicEditorPane editorPane =  (BasicEditorPane) editorReference.get();
      if (editorPane != null) {
        editorPane.requestFocus();
        editorPane.setUndoInProgress(true);
        editorPane.setCaretPositionCenter(endMark);
        editorPane.moveCaretPositionCenter(endDot);
        editorPane.setUndoInProgress(false);
      }
    }
    
    /**
     * Forced edits merge regardless of descriptor and do not raise the count. Others need
     * compatible descriptors and mergeCount below edit-merge-count, default 1. Either way the
     * wrapped buffer edits must accept the merge.
     */
    public boolean addEdit(UndoableEdit anEdit) {
      if (anEdit instanceof DocEdit) {
        DocEdit secondEdit = (DocEdit) anEdit;
        boolean canMerge = false;
        if (secondEdit.forceMerge) {
          canMerge = true;
        } else if (editDescriptor.canMergeWith(secondEdit.editDescriptor)) {
          EditorProperties properties = EditorProperties.getProperties();
          Integer value = (Integer) properties.getProperty("edit-merge-count");
          int maxCount = (value != null) ? value.intValue() : 1;
          if (mergeCount < maxCount) {
            canMerge = true;
          }
        }
        if (canMerge && mergeCount != -1 && wrappedEdit != null) {
          boolean merged = wrappedEdit.addEdit(secondEdit.wrappedEdit);
          if (merged) {
            endDot = secondEdit.endDot;
            endMark = secondEdit.endMark;
            // The absorbed buffer edit now belongs to this edit's wrapped edit, so it is detached
            // before die, which would otherwise kill it.
            secondEdit.wrappedEdit = null;
            secondEdit.die();
            if (!secondEdit.forceMerge)
              mergeCount++;
            return true;
          }
        }
      }
      return false;
    }

    public boolean replaceEdit(UndoableEdit anEdit) {
      return false;
    }
    
    /**
     * Dying cascades to the wrapped buffer edit and releases the pane reference.
     */
    public void die() {
      super.die();
      editorReference = null;
      if (wrappedEdit != null) {
        wrappedEdit.die();
        wrappedEdit = null;
      }
    }
    
    public String getPresentationName() {
      return editDescriptor.getEditName();
    }
    
    public String toString() {
      StringBuffer s = new StringBuffer();
      s.append("start dot, mark: ").append(startDot).append(", ").append(startMark).append("\n");
      s.append("wrapped edit: ").append(wrappedEdit.toString()).append("\n");
      s.append("end dot, mark: ").append(endDot).append(", ").append(endMark).append("\n");
      return s.toString();
    }
  }
  
  static final EditDescriptor cutDescriptor;
  static {
    // Sets the default action of the shared default keymap to DefaultKeyTypedAction once, at class
    // load, for all panes that use that keymap.
    Keymap defaultMap = getKeymap("default");
    defaultMap.setDefaultAction(new BasicEditorKit.DefaultKeyTypedAction());
    BundleHelper resources = EditorProperties.getEditorBundle();
    // Each descriptor takes its undo name from the editor resource bundle, so menus show localized
    // names.
    String cutName = resources.getString("UNDO_CUT");
    cutDescriptor = new EditDescriptor(cutName);
  }

  static final EditDescriptor pasteDescriptor;
  static {
    BundleHelper resources = EditorProperties.getEditorBundle();
    String pasteName = resources.getString("UNDO_PASTE");
    pasteDescriptor = new EditDescriptor(pasteName);
  }

  static final EditDescriptor replaceDescriptor;
  static {
    BundleHelper resources = EditorProperties.getEditorBundle();
    String replaceName = resources.getString("UNDO_REPLACE");
    replaceDescriptor = new EditDescriptor(replaceName);
  }

  static final EditDescriptor duplicateDescriptor;
  static {
    BundleHelper resources = EditorProperties.getEditorBundle();
    String duplicateName = resources.getString("UNDO_DUPLICATE");
    duplicateDescriptor = new EditDescriptor(duplicateName);
  }

  static final EditDescriptor deletePrevDescriptor;
  static {
    BundleHelper resources = EditorProperties.getEditorBundle();
    String deletePrevName = resources.getString("UNDO_DELETE_PREVIOUS");
    deletePrevDescriptor = new EditDescriptor(deletePrevName);
  }
  
  private static final EditDescriptor navigateDescriptor;
  static {
    BundleHelper resources = EditorProperties.getEditorBundle();
    String navigateName = resources.getString("UNDO_NAVIGATION");
    // Carries the merge-navigation key, which canMergeWith compares when consecutive NavEdits are
    // offered for merging.
    navigateDescriptor = new EditDescriptor(navigateName, "merge-navigation");
  }

  /**
   * Key names that match the literals used by the navigation descriptor and by the merge-count
   * lookups above.
   */
  private static final String MERGE_NAVIGATION = "merge-navigation";
  private static final String EDIT_MERGE_COUNT = "edit-merge-count";
  private static final String NAVIGATION_MERGE_COUNT = "navigation-merge-count";
}
