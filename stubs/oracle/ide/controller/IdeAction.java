// Stand-in for the IDE's IdeAction: a Swing action with a command id whose controllers handle it
// against the IDE's current context.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import java.util.ResourceBundle;
import oracle.ide.util.ArrayResourceBundle;

public class IdeAction extends AbstractAction {
    private static final Map<Integer, IdeAction> ACTIONS = new HashMap<Integer, IdeAction>();

    private final int commandId;
    private final List<Controller> controllers = new ArrayList<Controller>();

    /** The name's '&' marks the mnemonic, which is taken out of the shown name. */
    protected IdeAction(int commandId, String name) {
        super(StringUtils.stripMnemonic(name));
        this.commandId = commandId;
        int key = StringUtils.getMnemonicKeyCode(name);
        if (key != 0)
            putValue(MNEMONIC_KEY, Integer.valueOf(key));
    }

    /** The action of this id, made with this name on first use. */
    public static synchronized IdeAction get(int id, String commandClass, String name) {
        IdeAction a = ACTIONS.get(Integer.valueOf(id));
        if (a == null) {
            a = new IdeAction(id, name);
            a.putValue("Command", commandClass);
            ACTIONS.put(Integer.valueOf(id), a);
        }
        return a;
    }

    public static IdeAction get(int id, String commandClass, String name, String category, Integer mnemonic,
                                Icon icon, Object data, boolean enabled) {
        IdeAction a = get(id, commandClass, name);
        a.putValue("Category", category);
        if (mnemonic != null)
            a.putValue(MNEMONIC_KEY, mnemonic);
        if (icon != null)
            a.putValue(SMALL_ICON, icon);
        a.putValue("Data", data);
        a.setEnabled(enabled);
        return a;
    }

    public static synchronized IdeAction find(int id) {
        return ACTIONS.get(Integer.valueOf(id));
    }

    public int getCommandId() {
        return commandId;
    }

    public String getName() {
        return (String) getValue(NAME);
    }

    public void addController(Controller c) {
        if (!controllers.contains(c))
            controllers.add(c);
    }

    public void removeController(Controller c) {
        controllers.remove(c);
    }

    /** Lets the controllers update the action for a context; true when one of them did. */
    public boolean updateAction(Context context) {
        for (Controller c : new ArrayList<Controller>(controllers))
            if (c.update(this, context))
                return true;
        return false;
    }

    /** Hands the action to its controllers, in the order added, until one handles it. */
    public boolean performAction(Context context) {
        for (Controller c : new ArrayList<Controller>(controllers))
            if (c.handleEvent(this, context))
                return true;
        return false;
    }

    public void actionPerformed(ActionEvent e) {
        performAction(Ide.getContext());
    }

    /** The action of this id, made without a name on first use. */
    public static IdeAction get(int id) {
        return get(id, null, null);
    }

    /** As get with an icon, the icon being entry iconKey of the bundle (an index of an ArrayResourceBundle, else a key). */
    public static IdeAction get(int id, String commandClass, String name, String category, Integer mnemonic,
                                ResourceBundle iconBundle, Object iconKey, Object data, boolean enabled) {
        return get(id, commandClass, name, category, mnemonic, bundleIcon(iconBundle, iconKey), data, enabled);
    }

    public static IdeAction get(int id, String commandClass, String name, ArrayResourceBundle iconBundle, int iconIndex) {
        IdeAction a = get(id, commandClass, name);
        Icon icon = bundleIcon(iconBundle, Integer.valueOf(iconIndex));
        if (icon != null)
            a.putValue(SMALL_ICON, icon);
        return a;
    }

    private static Icon bundleIcon(ResourceBundle bundle, Object key) {
        if (bundle == null || key == null)
            return null;
        Object o;
        if (bundle instanceof ArrayResourceBundle && key instanceof Integer)
            o = ((ArrayResourceBundle) bundle).getIconImpl(((Integer) key).intValue());
        else
            o = bundle.containsKey(key.toString()) ? bundle.getObject(key.toString()) : null;
        return o instanceof Icon ? (Icon) o : null;
    }
}
