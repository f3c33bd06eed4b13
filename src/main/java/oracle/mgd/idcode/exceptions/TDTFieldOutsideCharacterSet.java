/*
 * Field validation failure for a value with characters outside the allowed set.
 */
package oracle.mgd.idcode.exceptions;

public class TDTFieldOutsideCharacterSet
    extends TDTFieldValidationException
{
    public TDTFieldOutsideCharacterSet( String s )
    {
        super( s );
    }

}
