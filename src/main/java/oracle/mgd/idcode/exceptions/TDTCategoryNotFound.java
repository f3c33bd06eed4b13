/*
 * Checked TDTTranslationException subtype for a missing category; message passes through
 * unchanged.
 */
package oracle.mgd.idcode.exceptions;

public class TDTCategoryNotFound
    extends TDTTranslationException
{
    public TDTCategoryNotFound( String e )
    {
        super( e );
    }

}
