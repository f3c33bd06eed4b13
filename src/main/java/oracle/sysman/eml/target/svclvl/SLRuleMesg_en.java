/*
 * Declares no entries, so every lookup resolves through the inherited SLRuleMesg.
 */
package oracle.sysman.eml.target.svclvl;

public class SLRuleMesg_en extends SLRuleMesg
{
}
