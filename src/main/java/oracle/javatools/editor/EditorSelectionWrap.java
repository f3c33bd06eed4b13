package oracle.javatools.editor;

import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;

/**
 * An {@link EditorSelection} implementation which selects a contiguous range
 * of text. It is the simplest of the Editor Selection implementations to plug
 * into editor text areas.
 * 
 * @see EditorSelection
 */
public final class EditorSelectionWrap implements EditorSelection,
	ActionHookInvoker {
    /**
     * The editor that this selection is attached to
     */
    private BasicEditorPane _editor;

    /**
     * The highlight of this selection, if it exists
     */
    private HighlightedText _highlightedText;

    /**
     * Gets the {@link EditorSelection}'s starting offset. This must always
     * represent the smallest offset for a given selection.
     * 
     * @return The offset of the start of the selection.
     */
    public int getSelectionStart() {
	Caret caret = _editor.getCaret();
	return Math.min(caret.getDot(), caret.getMark());
    }

    /**
     * Gets the {@link EditorSelection}'s ending offset. This must always
     * represent the largest offset for a given selection.
     * 
     * @return The offset of the end of the selection.
     */
    public int getSelectionEnd() {
	Caret caret = _editor.getCaret();
	return Math.max(caret.getDot(), caret.getMark());
    }

    /**
     * Gets the currently selected text as a String.
     * 
     * @return The current selection as a String, or null if there is nothing
     *         selected.
     */
    public String getSelectedText() {
	String txt = null;

	int start = getSelectionStart();
	int end = getSelectionEnd();

	if (start != end) {
	    try {
		Document doc = _editor.getDocument();
		txt = doc.getText(start, end - start);
	    } catch (BadLocationException e) {
		// A bad range from the caret is turned into an unchecked exception, since this method
		// declares none.
		throw new IllegalArgumentException(e.getMessage());
	    }
	}

	return txt;
    }

    /**
     * Copies the current {@link EditorSelection}, if any, from the document and
     * inserts it directly after the selection.
     */
    public void duplicateSelection() {
	Toolkit toolkit = _editor.getToolkit();

	_editor.makeEditable();
	if (!_editor.isEditable() || (!(_editor.isEnabled()))) {
	    toolkit.beep();
	    return;
	}

	BasicDocument document = (BasicDocument) _editor.getDocument();

	try {
	    int start = getSelectionStart();
	    int end = getSelectionEnd();

	    // With an empty selection and line cut/copy on, the whole current line is duplicated
	    // instead.
	    if ((start == end) && _editor.isCutCopyLineEnabled()) {
		int offset = _editor.getCaretPosition();

		LineMap lineMap = document.getLineMap();
		int currentLine = lineMap.getLineFromOffset(offset);

		start = lineMap.getLineStartOffset(currentLine);
		end = lineMap.getLineEndOffset(currentLine);
	    }

	    if (start != end) {
		String data = document.getText(start, end - start);

		_editor.beginEdit(BasicEditorPane.duplicateDescriptor);

		// Inserting at end leaves the original text offsets unchanged, so start and end stay valid
		// for the selection that follows.
		document.insertString(end, data, null);

		int length = end - start;

		// The new copy is selected, so repeated duplicates keep stacking copies after one another;
		// the length equals the original range.
		_editor.select(end, end + length);

		_editor.endEdit();
	    }
	} catch (BadLocationException e) {
	}
    }

    /**
     * Updates the {@link EditorSelection} Highlights.
     * 
     * @param layer
     *            the HighlightLayer for the selection to be added to
     */
    public void updateSelectionHighlight(HighlightLayer layer,
	    HighlightStyle caretStyle) {
	if (_editor == null) {
	    /*
	     * this actually happens in some deinstall scenarios when the focus
	     * is lost, but still a selection in the editor. So just quietly
	     * return.
	     */
	    clearSelectionHighlights(layer);
	    return;
	}

	int start = getSelectionStart();
	int end = getSelectionEnd();

	if ((start == end) && (layer != null)) {
	    clearSelectionHighlights(layer);
	}

	if (start != end) {
	    // An existing highlight is moved rather than replaced, so only one highlight object exists
	    // per selection.
	    if (_highlightedText != null) {
		layer.changeHighlight(_highlightedText, caretStyle, start, end);
	    } else {
		_highlightedText = layer.addHighlight(caretStyle, start, end);
	    }
	}
    }

    /**
     * Installs this {@link EditorSelection}
     * 
     * @see #deinstall
     */
    public void install(BasicEditorPane editor) {
	// install once
	if (_editor == null) {
	    _editor = editor;
	    _editor.addActionHookInvoker(this);
	}
    }

    /**
     * Uninstalls this {@link EditorSelection}
     * 
     * @see #install
     */
    public void deinstall() {
	if (_editor != null) {
	    _editor.removeActionHookInvoker(this);
	}
	_editor = null;
    }

    public boolean invokeAction(String actionKey) {
	if (actionKey.equals("duplicate-selection")) {
	    duplicateSelection();
	    return true;
	}

	return false;
    }

    /**
     * If the {@link EditorSelection} can be manipulated with a mouse, then a dragged
     * selection should track this point. Ignored by this implementation.
     * 
     */
    public void setStartSelectionPoint(Point p) {
    }

    /**
     * If the {@link EditorSelection} can be manipulated with a mouse, then a dragged
     * selection should track this point. Ignored by this implementation.
     * 
     */
    public void setEndSelectionPoint(Point p) {
    }

    /**
     * Removes the {@link EditorSelection} Highlight from the {@link HighlightLayer}
     * provided.
     * 
     * @param selectionLayer
     *            seletionLayer the HighlightLayer where the selection is found
     *            and that will be cleared of the selection's highlights
     */
    public void clearSelectionHighlights(HighlightLayer selectionLayer) {
	// The field is reset after removal so the next update adds a fresh highlight instead of
	// changing a removed one.
	selectionLayer.removeHighlight(_highlightedText);
	_highlightedText = null;
    }

    /**
     * Deletes the current {@link EditorSelection} from the document obeying the
     * {@link EditorSelection} rules.
     * 
     */
    public void deleteSelection() throws BadLocationException {
	int selectStart = _editor.getSelectionStart();
	int selectEnd = _editor.getSelectionEnd();

	Document document = _editor.getDocument();
	document.remove(selectStart, selectEnd - selectStart);
    }

    /**
     * Inserts a string into the current {@link EditorSelection} at the offset
     * specified, given the rules for a particular {@link EditorSelection} model.
     */
    public void insertText(int offset, String text) throws BadLocationException {
	_editor.getDocument().insertString(offset, text, null);
    }

    /**
     * Checks to see if the give offset is in this selection
     * 
     * @param offset
     *            is the offset to be checked for in the {@link EditorSelection} model
     * 
     * @return a boolean indicating whether or not the given offset is contained
     *         in the selection.
     */
    public boolean isInSelection(int offset) {
	int selectStart = _editor.getSelectionStart();
	int selectEnd = _editor.getSelectionEnd();

	// Both ends are inclusive, so an offset equal to the selection end counts as inside.
	boolean inSelection = (selectStart <= offset) && (offset <= selectEnd);
	return inSelection;
    }

    /**
     * Does nothing in this implementation.
     */
    public void selectAll() {
    }

    /**
     * @return true if this Selection indicates that it will support the given
     *         EditorPane; this implementation supports every editor.
     */
    public boolean canSupportEditor(BasicEditorPane editorPane) {
	return true;
    }
}
