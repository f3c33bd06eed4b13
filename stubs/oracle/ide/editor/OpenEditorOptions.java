// Stand-in for the IDE's OpenEditorOptions: what to open an editor on.
package oracle.ide.editor;

import oracle.ide.Context;

public class OpenEditorOptions {
    private final Context context;

    public OpenEditorOptions(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
