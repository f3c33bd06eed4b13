/*
 * Inserts a given string at a given offset of a text node's buffer as an IDE command. The first
 * doit makes the edit and keeps the resulting UndoableEdit; later doit calls redo it and undo
 * reverts it. undo relies on doit having run first, because the edit only exists after the first
 * insertion.
 */
package oracle.dbtools.raptor.snippet;

import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

/**
 *
 * Undoable, redoable command to insert a snippet into a text buffer.
 *
 */
public class InsertSnippetCommand extends Command {
    
    private TextNode _textNode;
    private int _insertPosition;
    private String _text;
  
    private UndoableEdit _undoableEdit;

    public InsertSnippetCommand(final Context context, final TextNode textNode,
                                final int insertPosition, final String text) {
        super(-1, 0);
        _textNode = textNode;
        _insertPosition = insertPosition;
        _text = text;
        setContext(context);
    }

    @Override
    public int doit() throws Exception {
        // A null edit means nothing has been inserted yet; otherwise this call is a redo.
        if (_undoableEdit == null) {
            TextBuffer textBuffer = null;
            try {
                textBuffer = _textNode.acquireTextBuffer();
                textBuffer.beginEdit();
                textBuffer.insert(_insertPosition, _text.toCharArray());
                _undoableEdit = textBuffer.endEdit();
            }
            finally {
                // Runs in finally so every acquireTextBuffer is matched by a release, even when
                // insert throws.
                _textNode.releaseTextBuffer();
            }
        }
        else {
            _undoableEdit.redo();
        }
        return 0;
    }

    @Override
    public int undo() throws Exception {
        _undoableEdit.undo();
        return 0;
    }
}
