/*
 * Adds nothing, so English lookups get exactly what the extended oc4j_clusterMsg provides.
 */
package oracle.sysman.eml.rsc.gen;

public class oc4j_clusterMsg_en extends oc4j_clusterMsg
{
}
