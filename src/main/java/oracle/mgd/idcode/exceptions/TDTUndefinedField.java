/*
 * Raised when a required field is missing; the message is built from the field name alone.
 */
package oracle.mgd.idcode.exceptions;

public class TDTUndefinedField
    extends TDTTranslationException
{
    public TDTUndefinedField( String fieldName )
    {
        super( "The field " + fieldName + " is not defined but is required for the requested operation" );
    }

}
