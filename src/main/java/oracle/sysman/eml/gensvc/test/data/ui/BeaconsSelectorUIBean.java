/*
 * Fills the rows of the beacon selector table: for each Beacon object the superclass hands to
 * populateRow, it stores the display name under the "text" key.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.gensvc.test.ctrl.MonitorConfigUtil;

/**
 * BeaconsSelectorUIBean is to manage the beacon selector table
 */
public class BeaconsSelectorUIBean extends ObjectsSelectorUIBean
{

    public static final String TABLE_ID_KEY = "beacons";

    public BeaconsSelectorUIBean( Object[] objects )
    {
        super(TABLE_ID_KEY, objects);
    }


    @Override
    protected void populateRow( HttpServletRequest request, DictionaryData row, Object o )
    {
        // A null object or row, an object that is not a Beacon, or a null display name leaves the
        // row unchanged.
        if (o == null || row == null) return;
        if (o instanceof Beacon)
        {
            Beacon beacon = (Beacon)o;
            String displayName = MonitorConfigUtil.getBeaconDisplayName(request,beacon);
            if (displayName != null)
            {
                row.put("text",displayName);
            }
        }
    }

}
