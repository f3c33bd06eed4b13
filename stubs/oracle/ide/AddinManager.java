// Stand-in for the IDE's AddinManager: keeps the add-ins the host loaded and their command names.
package oracle.ide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddinManager {
    private static final AddinManager INSTANCE = new AddinManager();
    private final List<Addin> addins = new ArrayList<Addin>();
    private final Map<Integer, String> commands = new HashMap<Integer, String>();

    public static AddinManager getAddinManager() {
        return INSTANCE;
    }

    /** Creates the add-in of this class and calls its initialize, as the IDE does at start. */
    public Addin loadAddin(String className) throws Exception {
        Addin addin = (Addin) Class.forName(className).getDeclaredConstructor().newInstance();
        addin.initialize();
        addins.add(addin);
        return addin;
    }

    public List<Addin> getAddins() {
        return addins;
    }

    /** The loaded add-in of this type; an add-in class not loaded yet is loaded now, as the IDE loads add-ins on first use. */
    public Addin getAddin(Class<?> type) {
        for (Addin a : addins)
            if (type.isInstance(a))
                return a;
        if (Addin.class.isAssignableFrom(type) && !type.isInterface() && !java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
            try {
                return loadAddin(type.getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** The command name registered under this id, or the default given. */
    public String getCommand(int id, String defaultName) {
        String c = commands.get(Integer.valueOf(id));
        return c != null ? c : defaultName;
    }

    public void registerCommand(int id, String name) {
        commands.put(Integer.valueOf(id), name);
    }
}
