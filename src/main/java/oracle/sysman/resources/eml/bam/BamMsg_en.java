/*
 * Declares a subclass of BamMsg with no members of its own, so all behavior is inherited.
 */
package oracle.sysman.resources.eml.bam;

public class BamMsg_en extends BamMsg
{
}
