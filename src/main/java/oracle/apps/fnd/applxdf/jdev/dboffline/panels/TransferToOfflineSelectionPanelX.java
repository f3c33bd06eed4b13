/*
 * Selection panel that offers the object types from the schema object registry, narrowed to those
 * the target provider lists when a provider is set, and keeps its settings under its own key.
 */
package oracle.apps.fnd.applxdf.jdev.dboffline.panels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.jdev.dboffline.picker.TransferSelectionPanelX;
import oracle.jdevimpl.offlinedb.SchemaObjectRegistry;

public class TransferToOfflineSelectionPanelX extends
        TransferSelectionPanelX {

    private static final String SETTINGS_KEY =
        "TransferToOfflineSelectionPanelX";

    public String[] getAvailableTypes() {

        // A new ArrayList is built so that removing unsupported types does not touch the
        // registry's own collection.
        Collection<String> types =
            new ArrayList<String>(SchemaObjectRegistry.getInstance().getTypes());

        // With no target provider, every registered type is offered.
        if (m_targetProv != null) {
            Collection<String> supported =
                Arrays.asList(m_targetProv.listObjectTypes());

            Iterator<String> iter = types.iterator();
            while (iter.hasNext()) {
                if (!supported.contains(iter.next()))
                    iter.remove();
            }
        }
        return types.toArray(new String[types.size()]);
    }

    protected String getSettingsKey() {
        return SETTINGS_KEY;
    }

}
