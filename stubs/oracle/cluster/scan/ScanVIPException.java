// Stand-in for the cluster API's ScanVIPException: an error of that software module.
package oracle.cluster.scan;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

public class ScanVIPException extends SoftwareModuleException {

    public ScanVIPException(String message) {
        super(message);
    }

    public ScanVIPException(Throwable cause) {
        super(cause);
    }

    public ScanVIPException(MessageKey key, Object... args) {
        super(key, args);
    }

    public ScanVIPException(MessageKey key, Throwable cause, Object[] args) {
        super(key, cause, args);
    }
}
