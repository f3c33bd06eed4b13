// Stand-in for the cluster tools' OCRException.
package oracle.ops.mgmt.rawdevice;

public class OCRException extends Exception {
    public OCRException(String message) {
        super(message);
    }
}
