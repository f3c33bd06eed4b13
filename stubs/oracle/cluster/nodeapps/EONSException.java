// Stand-in for the cluster API's EONSException: an error of that software module.
package oracle.cluster.nodeapps;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

public class EONSException extends SoftwareModuleException {

    public EONSException(String message) {
        super(message);
    }

    public EONSException(Throwable cause) {
        super(cause);
    }

    public EONSException(MessageKey key, Object... args) {
        super(key, args);
    }

    public EONSException(MessageKey key, Throwable cause, Object[] args) {
        super(key, cause, args);
    }
}
