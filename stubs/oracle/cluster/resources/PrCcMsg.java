// Stand-in for the cluster API's PrCcMsg message texts (java.text.MessageFormat patterns).
package oracle.cluster.resources;

import java.util.ListResourceBundle;

public class PrCcMsg extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "PRCC-1001", "Invalid value {1} for parameter {0}" },
        };
    }
}
