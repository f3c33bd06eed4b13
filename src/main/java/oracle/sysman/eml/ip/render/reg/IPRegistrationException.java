/*
 * Checked exception whose only content is a message string.
 */
package oracle.sysman.eml.ip.render.reg;

public class IPRegistrationException extends Exception
{
    public IPRegistrationException(String s)
    {
        super(s);
    }
}
