// Stand-in for the IDE's RefactorManager: the installed refactoring support that deletes files safely (none by default).
package oracle.ide.refactoring;

import java.net.URL;

import oracle.ide.Context;

public abstract class RefactorManager {
    public static RefactorManager INSTANCE;

    public abstract boolean canSafeDelete(Context context, URL[] urls);

    public abstract boolean safeDeleteFiles(Context context, URL[] urls);
}
