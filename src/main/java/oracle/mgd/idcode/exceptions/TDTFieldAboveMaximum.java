/*
 * Field validation failure for a value above its maximum; keeps the caller's message.
 */
package oracle.mgd.idcode.exceptions;

public class TDTFieldAboveMaximum
    extends TDTFieldValidationException
{
    public TDTFieldAboveMaximum( String s )
    {
        super( s );
    }

}
