/*
 * Checked TDTTranslationException subtype for a missing scheme; message passes through unchanged.
 */
package oracle.mgd.idcode.exceptions;

public class TDTSchemeNotFound
    extends TDTTranslationException
{
    public TDTSchemeNotFound( String e )
    {
        super( e );
    }

}
