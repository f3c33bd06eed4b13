/*
 * Holds the interactive segment's location list and selected location text; both start null, and
 * the handlers treat a null list as not yet seeded and a null selection as needing a default.
 */
package oracle.sysman.emSDKsamples.uifwk.page.seg;

import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class InteractiveSegmentBean
{
    private GenDataObjectList   locations;
    private String              selectedLocation;

    public void setLocations(GenDataObjectList locations)
    {
        this.locations = locations;
    }

    public GenDataObjectList getLocations()
    {
        return locations;
    }

    public void setSelectedLocation(String selectedLocation)
    {
        this.selectedLocation = selectedLocation;
    }

    public String getSelectedLocation()
    {
        return selectedLocation;
    }

}

// end of file
