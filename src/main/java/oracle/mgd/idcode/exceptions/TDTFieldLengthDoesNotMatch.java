/*
 * Field validation failure for a value of the wrong length; the message is either given whole or
 * built from its parts.
 */
package oracle.mgd.idcode.exceptions;

public class TDTFieldLengthDoesNotMatch
    extends TDTFieldValidationException
{
    public TDTFieldLengthDoesNotMatch( String s )
    {
        super( s );
    }

    public TDTFieldLengthDoesNotMatch( String fieldName, String value, int requiredLength )
    {
        // For field serial, value 123 and length 5 the message ends "for field serial(5)", with no
        // space before the parenthesis.
        super(
            "The length of '" + value + "' does not match the required length for field " + fieldName + "(" + requiredLength + ")" );
    }

}
