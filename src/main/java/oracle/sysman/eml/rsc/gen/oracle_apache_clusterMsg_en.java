/*
 * Adds nothing, so English lookups get what the extended oracle_apache_clusterMsg provides.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_apache_clusterMsg_en extends oracle_apache_clusterMsg
{
}
