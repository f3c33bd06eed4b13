/*
 * Checked TDTTranslationException subtype for an ambiguous level match; keeps the caller's
 * message.
 */
package oracle.mgd.idcode.exceptions;

public class TDTTooManyMatchingLevels
    extends TDTTranslationException
{
    public TDTTooManyMatchingLevels( String s )
    {
        super( s );
    }

}
