/*
 * Field validation failure for a value below its minimum; keeps the caller's message.
 */
package oracle.mgd.idcode.exceptions;

public class TDTFieldBelowMinimum
    extends TDTFieldValidationException
{
    public TDTFieldBelowMinimum( String s )
    {
        super( s );
    }

}
