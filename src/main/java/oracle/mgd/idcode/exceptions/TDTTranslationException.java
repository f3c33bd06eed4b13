/*
 * Checked root of the TDT exception types; being an Exception, callers must catch or declare it.
 */
package oracle.mgd.idcode.exceptions;

public class TDTTranslationException
    extends Exception
{
    public TDTTranslationException( String s )
    {
        super( s );
    }

}
