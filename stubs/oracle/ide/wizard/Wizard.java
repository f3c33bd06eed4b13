// Stand-in for the IDE's Wizard: something the New gallery or a menu invokes on a context.
package oracle.ide.wizard;

import javax.swing.Icon;

import oracle.ide.Context;

public abstract class Wizard {
    /** The context property the gallery puts an element's parameters under. */
    public static final String LEGACY_PARAMS = "Wizard.LegacyParams";

    public abstract boolean invoke(Context context);

    public boolean isAvailable(Context context) {
        return true;
    }

    public String getShortLabel() {
        return getClass().getSimpleName();
    }

    public String getLongLabel() {
        return getShortLabel();
    }

    public Icon getIcon() {
        return null;
    }

    public String getToolTipText() {
        return getLongLabel();
    }

    public static String[] getLegacyParams(Context context) {
        return context == null ? null : (String[]) context.getProperty(LEGACY_PARAMS);
    }
}
