/*
 * Common parent of the field range, length and character-set failures, so one catch handles them
 * together.
 */
package oracle.mgd.idcode.exceptions;

public class TDTFieldValidationException
    extends TDTTranslationException
{
    public TDTFieldValidationException( String s )
    {
        super( s );
    }

}
