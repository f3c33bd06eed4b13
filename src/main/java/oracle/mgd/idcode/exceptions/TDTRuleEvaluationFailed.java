/*
 * Checked TDTTranslationException subtype for a failed rule; message passes through unchanged.
 */
package oracle.mgd.idcode.exceptions;

public class TDTRuleEvaluationFailed
    extends TDTTranslationException
{
    public TDTRuleEvaluationFailed( String s )
    {
        super( s );
    }

}
