// Stand-in for the IDE's WizardManager: the wizards add-ins registered, one of each class.
package oracle.ide.wizard;

import java.util.ArrayList;
import java.util.List;

public class WizardManager {
    private static final WizardManager INSTANCE = new WizardManager();
    private final List<Wizard> wizards = new ArrayList<Wizard>();

    public static WizardManager getInstance() {
        return INSTANCE;
    }

    public void registerWizard(Wizard w) {
        Wizard old = getRegistered(w.getClass());
        if (old != null)
            wizards.remove(old);
        wizards.add(w);
    }

    private Wizard getRegistered(Class<?> type) {
        for (Wizard w : wizards)
            if (w.getClass() == type)
                return w;
        return null;
    }

    /** The registered wizard of this class, or a new one that is then registered. */
    public Wizard getWizard(Class<?> type) {
        Wizard w = getRegistered(type);
        if (w == null) {
            try {
                w = (Wizard) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            wizards.add(w);
        }
        return w;
    }
}
