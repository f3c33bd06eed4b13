/*
 * Serves localized labels and option lists to the beacon performance page, where
 * BeaconHomepageModel publishes it as defaultBean.
 */
package oracle.sysman.eml.beacon.data;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.beacon.BeaconResourceBundle;

import org.apache.log4j.Category;

public class BeaconHPPerfData extends MetricBaseObject
{

    private static final Category m_log =
        Category.getInstance("console.csm.beacon");

    public String getString(String className, String key)
    {
        return super.getString(className, key);
    }

    public String getBeaconHmPgName()
    {
        return getBasePath() + "monitoring/beacon/beaconHomePage";
    }

    public String getHostURLLabel()
    {

        // Built on every call from the HOST and URL bundle entries joined by a slash; if they read
        // Host and URL, the label is Host/URL.
        String hostURLLabel = null;
        if (hostURLLabel == null)
        {
            hostURLLabel =
                getString(BeaconResourceBundle.class.getName(), "HOST") + "/"
                    + getString(BeaconResourceBundle.class.getName(), "URL");
        }
        return hostURLLabel;
    }

    public GenDataObjectList getInteractiveChoices()
    {

        // Three choices in fixed order; each row's text is localized while its value stays a fixed
        // English metric name, e.g. PINGPROP's text pairs with "Network Response", so the value
        // does not change with the locale.
        GenDataObjectList choiceList = new GenDataObjectList(false);

        DictionaryData oneRow = new DictionaryData();
        oneRow.put("text", getString(BeaconResourceBundle.class
            .getName(), "PINGPROP"));
        oneRow.put("value", "Network Response");
        choiceList.addItem(oneRow);

        oneRow = new DictionaryData();
        oneRow.put("text", getString(BeaconResourceBundle.class
            .getName(), "HTTPRESPONSEPROP"));
        oneRow.put("value", "HTTP Response");
        choiceList.addItem(oneRow);

        oneRow = new DictionaryData();
        oneRow.put("text", getString(BeaconResourceBundle.class
            .getName(), "TRACEROUTEPROP"));
        oneRow.put("value", "Network Route");
        choiceList.addItem(oneRow);

        return choiceList;
    }
}
