// Stand-in for the cluster API's PortException: a port value that cannot be read or used.
package oracle.cluster.util;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

public class PortException extends Exception {

    public PortException(MessageKey key, Throwable cause, Object[] args) {
        super(MessageBundle.getMessage(key, true, args), cause);
    }
}
