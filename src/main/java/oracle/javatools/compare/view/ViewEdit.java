/*
 * Wraps an optional undoable edit with two view snapshots. Undoing replays the wrapped edit's undo
 * and then restores the undo snapshot onto the editable view, and redo mirrors this with the redo
 * snapshot. The inherited AbstractUndoableEdit flag and the wrapped edit together decide what
 * canUndo and canRedo report.
 */
package oracle.javatools.compare.view;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

public class ViewEdit extends AbstractUndoableEdit {

    private final String _presentationName;

    private final UndoableEdit _undoableEdit;

    private final EditableView _compareView;

    private final ViewMemento _undoMemento;

    private final ViewMemento _redoMemento;

    public ViewEdit(UndoableEdit undoableEdit, EditableView compareView, ViewMemento undoMemento,
                    ViewMemento redoMemento) {
        // Passes a null presentation name, so getPresentationName falls back to the wrapped edit's
        // name.
        this(undoableEdit, null, compareView, undoMemento, redoMemento);
    }

    public ViewEdit(UndoableEdit undoableEdit, String presentationName, EditableView compareView,
                    ViewMemento undoMemento, ViewMemento redoMemento) {
        _presentationName = presentationName;
        _undoableEdit = undoableEdit;
        _compareView = compareView;
        _undoMemento = undoMemento;
        _redoMemento = redoMemento;
    }

    public void undo() throws CannotUndoException {
        // The superclass call toggles the inherited done flag. Its CannotUndoException is caught
        // and dropped, so the wrapped edit and the snapshot below are still applied.
        try {
          super.undo();
        }
        catch (CannotUndoException cue) {
        }
        
        // The wrapped edit runs first and the snapshot second. A null snapshot leaves the view as
        // the wrapped edit left it.
        if (_undoableEdit != null) {
            _undoableEdit.undo();
        }

        if (_undoMemento != null) {
            // The view must be non-null whenever an undo snapshot was supplied.
            _compareView.setMemento(_undoMemento);
        }
    }

    public boolean canUndo() {
        // Undo is possible only when the inherited flag allows it and the wrapped edit, if there
        // is one, also allows it.
        return super.canUndo() && (_undoableEdit == null || _undoableEdit.canUndo());
    }

    public void redo() throws CannotRedoException {
        try {
          super.redo();
        }
        catch (CannotRedoException cre) {
        }
        
        if (_undoableEdit != null) {
            _undoableEdit.redo();
        }

        if (_redoMemento != null) {
            _compareView.setMemento(_redoMemento);
        }
    }

    public boolean canRedo() {
        return super.canRedo() && (_undoableEdit == null || _undoableEdit.canRedo());
    }

    public String getPresentationName() {
        // If both the explicit name and the wrapped edit are null, this throws a
        // NullPointerException.
        return _presentationName != null ? _presentationName : _undoableEdit.getPresentationName();
    }
}
