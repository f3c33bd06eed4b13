/*
 * Translation failure for an identifier that does not match a pattern, with a given or composed
 * message.
 */
package oracle.mgd.idcode.exceptions;

public class TDTPatternMatchFailed
    extends TDTTranslationException
{
    public TDTPatternMatchFailed( String s )
    {
        super( s );
    }

    public TDTPatternMatchFailed( String epcIdentifier, String pattern )
    {
        // The identifier and pattern are joined into the text as they are, with no quoting.
        super( "EPC identifier " + epcIdentifier + " failed to match pattern " + pattern );
    }
}
