// Stand-in for the IDE's ExplorerManager: which explorer class shows which node class.
package oracle.ide.explorer;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;

public class ExplorerManager {
    private static final ExplorerManager INSTANCE = new ExplorerManager();
    private final Map<Class<?>, Class<?>> explorers = new LinkedHashMap<Class<?>, Class<?>>();

    public static ExplorerManager getExplorerManager() {
        return INSTANCE;
    }

    public void register(Class<?> nodeClass, Class<?> explorerClass, Object unused) {
        explorers.put(nodeClass, explorerClass);
    }

    public ViewId getDefaultViewId() {
        return new ViewId("StructureWindow", "Structure");
    }

    /** A new explorer for the context's element, with the context set, or null if none is registered. */
    public Explorer createExplorer(Context context) {
        Element e = context.getElement();
        if (e == null)
            return null;
        for (Map.Entry<Class<?>, Class<?>> en : explorers.entrySet()) {
            if (en.getKey().isInstance(e)) {
                try {
                    Explorer x = (Explorer) en.getValue().getDeclaredConstructor().newInstance();
                    x.setContext(context);
                    return x;
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return null;
    }
}
