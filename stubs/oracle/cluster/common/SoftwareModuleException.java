// Stand-in for the cluster API's SoftwareModuleException: the base of the errors of a managed
// software module; keyed messages are formatted by MessageBundle.
package oracle.cluster.common;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

public class SoftwareModuleException extends Exception {

    public SoftwareModuleException(String message) {
        super(message);
    }

    public SoftwareModuleException(String message, Throwable cause) {
        super(message, cause);
    }

    public SoftwareModuleException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public SoftwareModuleException(MessageKey key, Object... args) {
        super(MessageBundle.getMessage(key, true, args));
    }

    public SoftwareModuleException(MessageKey key, Throwable cause, Object[] args) {
        super(MessageBundle.getMessage(key, true, args), cause);
    }
}
