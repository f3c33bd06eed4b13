/*
 * Adds nothing to websiteMsg, so English lookups get exactly its entries.
 */
package oracle.sysman.eml.rsc.gen;

public class websiteMsg_en extends websiteMsg
{
}
