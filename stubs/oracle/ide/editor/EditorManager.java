// Stand-in for the IDE's EditorManager: the current editor, the editor listeners and the editors' context menu.
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;

public class EditorManager {
    private static final EditorManager INSTANCE = new EditorManager();
    private final List<EditorListener> listeners = new ArrayList<EditorListener>();
    private final ContextMenu contextMenu = new ContextMenu(Context.newIdeContext());
    private Editor current;

    public static EditorManager getEditorManager() {
        return INSTANCE;
    }

    public void addEditorListener(EditorListener l) {
        listeners.add(l);
    }

    public Editor getCurrentEditor() {
        return current;
    }

    /** Makes the editor current and tells the listeners. */
    public void activateEditor(Editor editor) {
        if (current != null)
            for (EditorListener l : new ArrayList<EditorListener>(listeners))
                l.editorDeactivated(current);
        current = editor;
        for (EditorListener l : new ArrayList<EditorListener>(listeners))
            l.editorActivated(editor);
    }

    /** Brings back the current editor if it edits the options' node; returns it. */
    public Editor openEditor(OpenEditorOptions options) {
        if (current != null && current.getContext() != null
            && current.getContext().getNode() == options.getContext().getNode())
            activateEditor(current);
        return current;
    }

    /** Opens the file's default editor: the current editor when it edits that file, else none. */
    public Editor openDefaultEditorInFrame(java.net.URL url) {
        Context c = Context.newIdeContext();
        c.setProperty("URL", url);
        return openEditor(new OpenEditorOptions(c));
    }

    /** The context menu shared by the editors, where add-ins add their listeners. */
    public ContextMenu getContextMenu() {
        return contextMenu;
    }
}
