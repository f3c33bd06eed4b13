package oracle.dbtools.raptor.snippet;

import java.net.MalformedURLException;

import oracle.ide.Addin;
import oracle.ide.editor.EditorManager;

/**
 * Registers the user snippet file and hooks the snippet controller into the
 * editor context menu.
 *
 */
public class SaveSnippetAddin implements Addin {

    @Override
    public void initialize() {
        // A malformed file URL only prints a stack trace. The context menu listener below is still
        // registered.
        try {
            SnippetAddin
                    .registerSnippet(SnippetController.snippetFile.toURL());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        EditorManager.getEditorManager().getContextMenu()
                .addContextMenuListener(SnippetController.getInstance(), null);
    }

}
