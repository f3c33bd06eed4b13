/*
 * Supplies the default English name and description strings for the hardware, operating system and
 * OS-registered software snapshot components, which ResourceBundle finds by this class name.
 */
package oracle.sysman.comm.ecm.trk.hc;

import java.util.ListResourceBundle;

/**
 * Base HostConfig Property file Resource Bundle.
 */

public class BaseHCResourceBundle extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this to build its key lookup from the shared static table.
     */
    public Object[][] getContents()
    {
        return contents;
    } // getContents

    // ----------------------------------------------------

    static final Object[][] contents =
    {

           {"HW_SNAPSHOT_COMPONENT_NAME", "Hardware" },
           {"HW_SNAPSHOT_COMPONENT_DESCRIPTION", "Hardware" },

           {"OS_SNAPSHOT_COMPONENT_NAME", "Operating System" },
           {"OS_SNAPSHOT_COMPONENT_DESCRIPTION", "Operating System" },

           {"VENDOR_SNAPSHOT_COMPONENT_NAME", "OS-Registered Software" },
           {"VENDOR_SNAPSHOT_COMPONENT_DESCRIPTION", "OS-Registered Software" },

    };

} // class
