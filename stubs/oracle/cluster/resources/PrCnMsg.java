// Stand-in for the cluster API's PrCnMsg message texts (java.text.MessageFormat patterns).
package oracle.cluster.resources;

import java.util.ListResourceBundle;

public class PrCnMsg extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "PRCN-2001", "Failed to get the port of {0}" },
            { "PRCN-2002", "Failed to get the properties of {0}" },
            { "PRCN-2003", "Failed to set the properties {0} of {1}" },
        };
    }
}
