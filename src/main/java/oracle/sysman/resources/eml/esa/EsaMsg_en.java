/*
 * Declares no members, so all its behavior comes from its superclass EsaMsg.
 */
package oracle.sysman.resources.eml.esa;

public class EsaMsg_en extends EsaMsg
{
}
