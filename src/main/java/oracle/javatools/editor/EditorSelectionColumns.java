package oracle.javatools.editor;

import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;

import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;
import oracle.javatools.editor.highlight.HighlightedText;
import oracle.javatools.util.Pair;

/**
 * An {@link EditorSelection} implementation which "locks in" the selection
 * to the "column" in which it is created. Only fixed width fonts are 
 * supported for this mode of selection.
 */
public final class EditorSelectionColumns implements
	EditorSelection, ActionHookInvoker {
    /**
     * The editor that this selection is attached to
     */
    private BasicEditorPane _editor;

    /**
     * The {@link Point} where the mouse pointer was presed 
     */
    private Point _startPoint;

    /**
     * The {@link Point} where the mouse was released from the press
     */
    private Point _endPoint;

    /**
     * The start column of this selection
     */
    private int _startColumn;

    /**
     * The end column of this selection
     */
    private int _endColumn;

    /**
     * The starting line for the selection
     */
    private int _startLine;

    /**
     * The ending line for the selection
     */
    private int _endLine;

    /**
     * An aray of highlights cosresponding to each line in this selection
     */
    private HighlightedText[] _highlightedTextRows;

    /**
     * Initializes the fields of a new instance of this class.
     */
    private void initFields() {
	_startColumn = -1;
	_endColumn = -1;
	_startLine = -1;
	_endLine = -1;
	_highlightedTextRows = new HighlightedText[0];
    }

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
     * @return The current selection as a String, null if the selected
     *         columns have zero width, or an empty String if the caret
     *         selects nothing.
     */
    public String getSelectedText() {
	BasicDocument document = (BasicDocument) _editor.getDocument();

	StringBuffer data = new StringBuffer();

	// handle the zero-width selection case
	if (_startColumn == _endColumn) {
	    // A null here lets copy() skip the clipboard entirely, so equal columns never overwrite
	    // the clipboard with an empty block.
	    return null;
	}

	try {
	    int start = getSelectionStart();
	    int end = getSelectionEnd();
	    if (start != end) {
		int startLine = _editor.getLineFromOffset(start);
		int endLine = _editor.getLineFromOffset(end);
		int lines = endLine - startLine + 1;

		// Each line from the first to the last caret line is visited; lines whose column range
		// falls past their end contribute nothing but still get a "\n", so the row count of the
		// copied block matches the selection height.
		for (int line = startLine; line < startLine + lines; line++) {
		    Pair<Integer, Integer> offsets = _getSelectedLineOffsets(line);
		    if (offsets != null
			    && offsets.second.intValue() > offsets.first
				    .intValue()) {
			data.append(document.getText(offsets.first.intValue(),
				offsets.second.intValue() - offsets.first.intValue()));
		    }
		    data.append("\n");
		}
	    }
	} catch (BadLocationException e) {
	}

	return data.toString();
    }

    /**
     * copies the current {@link EditorSelection} to the system's clipboard
     */
    public void copy() {
	BasicDocument document = (BasicDocument) _editor.getDocument();

	// The read lock keeps line offsets stable while the per-line ranges are computed and read,
	// since each range depends on the current line map.
	document.readLock();
	try {
	    int start = getSelectionStart();
	    int end = getSelectionEnd();

	    if (start != end) {
		String data = getSelectedText();
		if (data != null) {
		    _editor.setClipboardContents(data.toString());
		}
	    }
	} finally {
	    document.readUnlock();
	}
    }

    /**
     * removes and copies to the clipboard the current {@link EditorSelection}
     */
    public void cut() {
	_editor.makeEditable();
	if (!_editor.isEditable()) {
	    _editor.getToolkit().beep();
	    return;
	}

	// The start offset is captured before the delete so the caret can be put back at the block's
	// top-left once the text is gone.
	int start = getSelectionStart();

	copy();

	_editor.beginEdit(BasicEditorPane.cutDescriptor);
	try {
	    delete();
	} catch (BadLocationException e) {
	    _editor.getToolkit().beep();
	}
	_editor.setCaretPosition(start);
	_editor.endEdit();

    }

    /**
     * Deletes the current {@link EditorSelection}
     */
    public void delete() throws BadLocationException {
	_editor.makeEditable();
	if (!_editor.isEditable()) {
	    _editor.getToolkit().beep();
	    return;
	}

	BasicDocument document = (BasicDocument) _editor.getDocument();
	int start = getSelectionStart();
	int end = getSelectionEnd();

	if ((start == end) && _editor.isCutCopyLineEnabled()) {
	    int offset = _editor.getCaretPosition();

	    LineMap lineMap = document.getLineMap();
	    int currentLine = lineMap.getLineFromOffset(offset);

	    start = lineMap.getLineStartOffset(currentLine);
	    end = lineMap.getLineEndOffset(currentLine);
	}

	if (start != end) {
	    int startLine = _editor.getLineFromOffset(start);
	    int endLine = _editor.getLineFromOffset(end);
	    int lines = endLine - startLine + 1;

	    _editor.beginEdit(BasicEditorPane.deletePrevDescriptor);
	    try {
		// go from the end up so that we don't have to update the
		// offsets
		for (int line = startLine + lines - 1; line >= startLine; line--) {
		    Pair<Integer, Integer> offsets = _getSelectedLineOffsets(line);
		    if (offsets != null) {
			document.remove(offsets.first.intValue(),
				offsets.second.intValue()
					- offsets.first.intValue());
		    }
		}
	    } finally {
		_editor.endEdit();
	    }

	    // reset the selection to the start
	    _editor.setCaretPosition(start);
	}
    }

    /**
     * Pastes the contents of the system's clipboard as if your cursor was the
     * beginning of the {@link EditorSelection}
     */
    public void paste() {
	_editor.makeEditable();
	if (!_editor.isEditable()) {
	    _editor.getToolkit().beep();
	    return;
	}

	int start = getSelectionStart();
	int end = getSelectionEnd();

	int startLine = _editor.getLineFromOffset(start);
	// The column is a character count from the line start, which matches screen columns only
	// because this mode requires a fixed width font.
	int startColumn = start - (_editor.getLineStartOffset(startLine));

	_editor.beginEdit(BasicEditorPane.pasteDescriptor);
	try {
	    BasicDocument document = (BasicDocument) _editor.getDocument();

	    // remove the current selection
	    if (start != end) {
		int endLine = _editor.getLineFromOffset(end);
		int lines = endLine - startLine + 1;

		// Rows are removed top-down here, so a line's start offset is read after earlier rows have
		// shrunk; the selected line indexes do not change because no newline is removed.
		for (int line = startLine; line < startLine + lines; line++) {
		    Pair<Integer, Integer> offsets = _getSelectedLineOffsets(line);
		    if (offsets != null) {
			document.remove(offsets.first.intValue(),
				offsets.second.intValue()
					- offsets.first.intValue());
		    }
		}
	    }

	    // insert the text at the beginning of the selection
	    end = pasteFromClipboard(startLine, startColumn);

	    // reset the selection to the start
	    _editor.setCaretPosition(start);
	} catch (BadLocationException e) {
	    _editor.getToolkit().beep();
	} finally {
	    _editor.endEdit();
	}
    }

    /**
     * Pastes the content of the system's clipboard at the given line and
     * column
     * 
     * @return the position in the document following the inserted text, or
     *         -1 if nothing was pasted
     */
    private int pasteFromClipboard(int insertAtLine, int startColumn) {
	Toolkit toolkit = _editor.getToolkit();
	Clipboard clipboard = toolkit.getSystemClipboard();
	if ((clipboard != null) && _editor.isEditable() && _editor.isEnabled()) {
	    Transferable transferable = clipboard.getContents(this);
	    if (transferable != null) {
		try {
		    Object data = transferable
			    .getTransferData(DataFlavor.stringFlavor);

		    String stringData = (String) data;

		    return _insertText(insertAtLine, startColumn, stringData);
		} catch (Exception e) {
		    toolkit.beep();
		}
	    }
	}
	return -1;
    }

    private int _insertText(int insertAtLine, int startColumn,
	    String stringData) throws IOException, BadLocationException {
	int finalOffset = _editor.getLineStartOffset(insertAtLine)
		+ startColumn;

	if ((stringData != null) && (stringData.length() > 0)) {
	    // A trailing "\n" produces no empty last element with split, so "ab\ncd\n" yields two
	    // rows, not three.
	    String[] lines = stringData.split("\n");

	    // make sure we have enough lines
	    int linesToAdd = insertAtLine + lines.length
		    - _editor.getLineCount();
	    StringBuffer addition = new StringBuffer();
	    for (int addLine = 0; addLine < linesToAdd; addLine++) {
		addition.append("\n");
	    }
	    if (addition.length() > 0) {
		int lastOffset = _editor.getDocument().getLength();

		// append the missing newlines at the end of the document
		_editor.getDocument().insertString(lastOffset,
			addition.toString(), null);
	    }

	    // now insert the text at the appropriate places
	    for (int n = 0; n < lines.length; n++) {
		int line = insertAtLine + n;
		int lineStart = _editor.getLineStartOffset(line);
		int lineEnd = _editor.getLineEndOffset(line);
		// The last line has no terminating "\n", so its end is bumped by one to be treated like
		// other lines, whose end includes the newline.
		if (line == _editor.getLineCount() - 1) {
		    lineEnd++;
		}

		String lineString = lines[n];

		// pad short lines with spaces up to the target column
		int offset = lineStart + startColumn;
		// When the target column is past the line end, spaces are prepended and the text goes just
		// before the line's newline; for a line of 3 characters plus newline and column 6, lineEnd
		// is 4, offset is 6, three spaces are added and insertion is at 3, so the text starts at
		// column 6.
		if (offset >= lineEnd) {
		    for (int i = 0; i <= offset - lineEnd; i++) {
			lineString = " " + lineString;
		    }
		    offset = lineEnd - 1;
		}

		// Clamping keeps the insert position within the document even when the last-line
		// adjustment puts it one past the length.
		offset = Math.min(offset, _editor.getDocument().getLength());
		offset = Math.max(offset, 0);
		_editor.getDocument().insertString(offset, lineString, null);
		finalOffset = offset + lineString.length();
	    }
	}

	// With null or empty text the result is just the target position and nothing is inserted.
	return finalOffset;
    }

    /**
     * Retrieve the "real line end" offset -- the offset before the terminating
     * "\n" -- except for the last line in the document, which has no
     * terminating "\n" and whose end offset is returned unchanged.
     */
    private int getLineEndOffset(int line) {
	int lineEnd = _editor.getLineEndOffset(line);

	// Only non-last lines lose one from their end, so the returned offset never includes a "\n".
	if (line != _editor.getLineCount() - 1) {
	    lineEnd--;
	}

	return lineEnd;
    }

    /**
     * Retrieves the offsets for a particular line for this
     * {@link EditorSelectionColumns} instance. It's possible that the columns
     * lie beyond the end of the line, so we bracket returned values by the
     * end of the line.
     * 
     * @param line
     *            The 0-relative line index to retrieve offsets for.
     * @return A pair of the first and last offsets on this line that this
     *         column-based selection selects, or null if no columns are
     *         selected. If the start and ending positions are equal there is
     *         no selection on this line.
     */
    private Pair<Integer, Integer> _getSelectedLineOffsets(int line) {
	// Both columns are -1 until a highlight update sets them, which also covers the state right
	// after clearSelectionHighlights.
	if ((_startColumn != -1) && (_endColumn != -1)) {
	    int lineStart = _editor.getLineStartOffset(line);
	    int lineEnd = getLineEndOffset(line);

	    // Columns beyond a short line are clamped to its end, so the pair can be equal, meaning
	    // nothing on this line is selected.
	    int startOffset = Math.min(lineEnd, lineStart + _startColumn);
	    int endOffset = Math.min(lineEnd, lineStart + _endColumn);

	    return new Pair<Integer, Integer>(Integer.valueOf(startOffset),
		    Integer.valueOf(endOffset));
	} else {
	    return null;
	}
    }

    /**
     * Updates the {@link EditorSelection} Highlights. There can be sub-highlights within the
     * {@link EditorSelection}.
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

	// With no selection the layer is cleared and nothing else is done; a null layer is only
	// tolerated in that case.
	if ((start == end) && (layer != null)) {
	    clearSelectionHighlights(layer);
	}

	if (start != end) {
	    layer.beginBlockUpdate();

	    try {

		int startLine = _editor.getLineFromOffset(start);
		int endLine = _editor.getLineFromOffset(end);
		int lines = endLine - startLine + 1;

		// determine the highlights needed for the current selection
		int charWidth = _editor
			.getFontMetrics(_editor.getFont()).charWidth(
				'T');
		// Columns come from mouse pixels divided by the width of one character, which is exact
		// only when every character has the same width.
		int startColumn = _startPoint.x / charWidth;
		int endColumn = _endPoint.x / charWidth;

		// keep the start column to the left of the end column
		if (endColumn < startColumn) {
		    int temp = startColumn;
		    startColumn = endColumn;
		    endColumn = temp;
		}

		// Highlights are rebuilt only when the block's columns or lines change, so repeated
		// updates for the same drag do not churn the layer.
		if ((startColumn != _startColumn) || (endColumn != _endColumn)
			|| (startLine != _startLine) || (endLine != _endLine)) {

		    // clean out the old sub highlights
		    clearSelectionHighlights(layer);

		    // NOTE : These assignments must occur after the call to
		    // clearSelectionHightlights, as the clearSelection*
		    // method eagerly clears out the state of this selection.
		    _startColumn = startColumn;
		    _endColumn = endColumn;
		    _startLine = startLine;
		    _endLine = endLine;
		    _highlightedTextRows = new HighlightedText[lines];

		    // FIXME: this should cope with variable-width fonts
		    if (startColumn != endColumn) {
			for (int i = 0; i < lines; i++) {
			    // calculate the highlight bounds
			    int startLineOffset = _editor.getLineStartOffset(startLine
				    + i);

			    int endLineOffset = getLineEndOffset(startLine + i);

			    int startOffset = Math.min(endLineOffset,
				    startLineOffset + startColumn);
			    int endOffset = Math.min(endLineOffset,
				    startLineOffset + endColumn);
			    _highlightedTextRows[i] = layer.addHighlight(
				    caretStyle, startOffset, endOffset);
			}
		    }
		}
	    } finally {
		layer.endBlockUpdate();
	    }
	}
    }

    /**
     * Installs this {@link EditorSelection}
     * 
     * @param editor
     *            An EditorSelection contains subportions that are extremely
     *            editor specific, and therefore, require duplication of ETTk
     *            functionality. This method lets this object wire itself into
     *            a particular EditorPane in order to find those different
     *            pieces. It also means that a EditorSelection belongs to one
     *            and only one EditorPane at a time.
     */
    public void install(BasicEditorPane editor) {
	// install once
	if (_editor == null) {
	    _editor = editor;
	    _editor.addActionHookInvoker(this);
	}
    }

    /**
     * Uninstalls this {@link EditorSelection} Removes this EditorSelection from the
     * EditorPane it's currently installed in.
     * 
     * @see #install
     */
    public void deinstall() {
	if (_editor != null) {
	    _editor.removeActionHookInvoker(this);
	}
	_editor = null;
    }

    /**
     * Forwards an action command to the appropriate selection method.
     * 
     * @param actionKey
     *            The command that was forwarded from the appropriate source.
     * @return true if the command has been consumed, false if it should be
     *         forwarded.
     */

    public boolean invokeAction(String actionKey) {
	if (actionKey.equals("cut-to-clipboard")) {
	    cut();
	    return true;
	}

	if (actionKey.equals("copy-to-clipboard")) {
	    copy();
	    return true;
	}

	if (actionKey.equals("paste-from-clipboard")) {
	    paste();
	    return true;
	}

	// Consuming the key without acting disables duplicate for block selections.
	if (actionKey.equals("duplicate-selection")) {
	    return true;
	}

	if (!(actionKey.equals("delete-next") || actionKey
		.equals("delete-previous"))) {
	    return false;
	}

	// Delete keys are consumed only while there is a selection; otherwise the editor handles a
	// normal one-character delete.
	if (!_editor.hasSelection()) {
	    return false;
	}

	try {
	    delete();
	} catch (BadLocationException e) {
	    _editor.getToolkit().beep();
	}

	return true;
    }

    /**
     * sets the start point of the {@link EditorSelection} when using the mouse.
     * 
     */
    public void setStartSelectionPoint(Point p) {
	// The point is copied and clamped to the editor bounds, so later column arithmetic never sees
	// negative or off-component coordinates.
	_startPoint = (Point) p.clone();
	_startPoint.x = Math.max(0, _startPoint.x);
	_startPoint.x = Math.min(_editor.getWidth(), _startPoint.x);
	_startPoint.y = Math.max(0, _startPoint.y);
	_startPoint.y = Math.min(_editor.getHeight(), _startPoint.y);
    }

    /**
     * sets the end (when moved) point of the {@link EditorSelection} when using the
     * mouse.
     * 
     */
    public void setEndSelectionPoint(Point p) {
	_endPoint = (Point) p.clone();
	_endPoint.x = Math.max(0, _endPoint.x);
	_endPoint.x = Math.min(_editor.getWidth(), _endPoint.x);
	_endPoint.y = Math.max(0, _endPoint.y);
	_endPoint.y = Math.min(_editor.getHeight(), _endPoint.y);
    }

    /**
     * Clears all of the highlights from a {@link HighlightLayer} for the current
     * {@link EditorSelection}.
     * 
     * @param selectionLayer
     *            seletionLayer the HighlightLayer where the selection is found
     *            and that will be cleared of the selection's highlights
     */
    public void clearSelectionHighlights(HighlightLayer selectionLayer) {
	selectionLayer.removeAllHighlights();
	_highlightedTextRows = new HighlightedText[0];

	_startColumn = -1;
	_endColumn = -1;
	_startLine = -1;
	_endLine = -1;
    }

    /**
     * Deletes the current {@link EditorSelection} from the document.
     * 
     */

    public void deleteSelection() throws BadLocationException {
	delete();
    }

    /**
     * Inserts a string into the current {@link EditorSelection} at the offset
     * specified, given the rules for a particular {@link EditorSelection} model.
     */
    public void insertText(int offset, String text) throws BadLocationException {
	_editor.makeEditable();
	if (!_editor.isEditable()) {
	    _editor.getToolkit().beep();
	    return;
	}

	int startLine = _editor.getLineFromOffset(offset);
	// The offset is turned into a line and column so the text is inserted as a block starting at
	// that column.
	int column = offset - (_editor.getLineStartOffset(startLine));

	try {
	    _insertText(startLine, column, text);
	} catch (IOException e) {
	    _editor.getToolkit().beep();
	}
    }

    /**
     * Checks to see if the given offset is in this selection
     * 
     * @param offset
     *            is the offset to be checked for in the {@link EditorSelection} model
     * 
     * @return a boolean indicating whether or not the given offset is contained
     *         in the selection.
     */
    public boolean isInSelection(int offset) {
	if (getSelectionStart() == getSelectionEnd()) {
	    return false;
	}

	int selStartLine = _editor.getLineFromOffset(getSelectionStart());
	int selEndLine = _editor.getLineFromOffset(getSelectionEnd());
	int thisLine = _editor.getLineFromOffset(offset);

	if ((thisLine >= selStartLine) && (thisLine <= selEndLine)) {
	    Pair<Integer, Integer> lineOffsets = _getSelectedLineOffsets(thisLine);

	    if (lineOffsets == null) {
		return false;
	    }

	    if ((offset >= lineOffsets.first.intValue())
		    && (offset <= lineOffsets.second.intValue())) {
		return true;
	    }
	}

	return false;
    }

    /**
     * Selects all of the text in the model.
     */
    public void selectAll() {
	// select to the full size of the editor, including the client
	// margin.
	_startPoint = new Point(0, 0);
	// Only the mouse points change; the highlight and column state follow on the next
	// updateSelectionHighlight.
	_endPoint = new Point(_editor.getSize().width, _editor.getSize().height);
    }

    /**
     * @return true if this Selection indicates that it will support the given
     *         EditorPane. Note that this test will examine the given
     *         EditorPane's font, etc.
     */
    public boolean canSupportEditor(BasicEditorPane editorPane) {
	FontMetrics fm = editorPane.getFontMetrics(editorPane.getFont());

	// Equal widths for a narrow and a wide glyph are used to decide that the font is fixed width.
	return (fm.charWidth('i') == fm.charWidth('W'));
    }

    /**
     * @return true if the given EditorPane's font is fixed-width and therefore
     *         we can support the  functionality
     *         provided by this class.
     */

    public static boolean isEditorFixedWidthFont(BasicEditorPane editorPane) {
	FontMetrics fm = editorPane.getFontMetrics(editorPane.getFont());

	return (fm.charWidth('.') == fm.charWidth('W'));
    }

    /**
     * Public constructor
     */
    public EditorSelectionColumns() {
	super();
	initFields();
    }
}
