/*
 * Checked TDTTranslationException subtype for a missing level; message passes through unchanged.
 */
package oracle.mgd.idcode.exceptions;

public class TDTLevelNotFound
    extends TDTTranslationException
{
    public TDTLevelNotFound( String s )
    {
        super( s );
    }

}
