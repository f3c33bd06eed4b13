// Stand-in for the IDE's GalleryManager: the entries of the New gallery; invoking one runs its
// wizard with the entry's parameters on the given context.
package oracle.ide.gallery;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;

public class GalleryManager {
    private static final GalleryManager INSTANCE = new GalleryManager();
    private final List<ElementInfo> elements = new ArrayList<ElementInfo>();

    public static GalleryManager getGalleryManager() {
        return INSTANCE;
    }

    public void registerGalleryElement(ElementInfo info) {
        elements.add(info);
    }

    public List<ElementInfo> getElements() {
        return elements;
    }

    public boolean invoke(ElementInfo info, Context context) throws ClassNotFoundException {
        Wizard w = WizardManager.getInstance().getWizard(Class.forName(info.getWizardClassName()));
        context.setProperty(Wizard.LEGACY_PARAMS, info.getParams());
        return w.invoke(context);
    }
}
