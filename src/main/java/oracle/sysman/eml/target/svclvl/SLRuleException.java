/*
 * Checked exception that carries only a message string to its caller.
 */
package oracle.sysman.eml.target.svclvl;

public class SLRuleException extends Exception {
    public SLRuleException(String msg) {
        super(msg);
    }
}
