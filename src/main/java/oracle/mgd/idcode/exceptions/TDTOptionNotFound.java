/*
 * Translation failure raised when no option matches; the message is either given whole or composed
 * from the identifier, scheme name and level type.
 */
package oracle.mgd.idcode.exceptions;

import oracle.mgd.idcode.IDCode;
import oracle.mgd.idcode.Level;
import oracle.mgd.idcode.Scheme;

public class TDTOptionNotFound
    extends TDTTranslationException
{
    public TDTOptionNotFound( String s )
    {
        super( s );
    }

    public TDTOptionNotFound( String epcIdentifier, Scheme scheme, Level level )
    {
        // Both scheme and level are dereferenced here, so passing null for either throws
        // NullPointerException instead.
        super(
            "Matching option not found for epc " + epcIdentifier + " in scheme " + scheme.name + " and level " + level.type );
    }


    public TDTOptionNotFound( IDCode epc, Scheme scheme, Level level )
    {
        // The option value is read from the epc with the scheme's optionKey only to build this
        // text; epc, scheme and level must all be non-null.
        super( "Option value obtained from epc (" + epc.getField( scheme.optionKey ) + ") does not map to any option in scheme " +
               scheme.name + " and level " + level.type );
    }
}
