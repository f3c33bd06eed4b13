/*
 * Serves the English locale by inheriting SearchMsg's table unchanged and adding no entries.
 */
package oracle.sysman.resources.eml.ecm.sc;

public class SearchMsg_en extends SearchMsg
{
}
