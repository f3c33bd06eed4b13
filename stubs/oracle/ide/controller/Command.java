// Stand-in for the IDE's Command: an undoable piece of work run by the CommandProcessor against a context.
package oracle.ide.controller;

import oracle.ide.Context;

public abstract class Command {
    private final int id;
    private final int type;
    private Context context;

    protected Command(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Does the work; 0 when done. */
    public abstract int doit() throws Exception;

    public int undo() throws Exception {
        return 0;
    }
}
