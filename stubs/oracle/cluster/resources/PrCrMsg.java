// Stand-in for the cluster API's PrCrMsg message texts (java.text.MessageFormat patterns).
package oracle.cluster.resources;

import java.util.ListResourceBundle;

public class PrCrMsg extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "PRCR-1001", "Failed to add resource {0} ({1})" },
            { "PRCR-1002", "Resource {0} does not exist" },
            { "PRCR-1003", "Attribute name {0} is invalid, expected {1}" },
            { "PRCR-1004", "Value {1} of attribute {0} is invalid: {2}" },
            { "PRCR-1005", "Failed to look up resource {0} ({1})" },
            { "PRCR-1006", "Failed to find the {0} dependency of {1} among {2}" },
            { "PRCR-1007", "Failed to replace the dependency {0} of {1} with {2}" },
            { "PRCR-1008", "Resource type {0} does not exist" },
        };
    }
}
