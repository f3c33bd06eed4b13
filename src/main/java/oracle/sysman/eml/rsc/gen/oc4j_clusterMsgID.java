/*
 * Defines one public string constant whose value equals its own name, used as a bundle key.
 */
package oracle.sysman.eml.rsc.gen;

public class oc4j_clusterMsgID
{

  public static final java.lang.String          oc4j_cluster_name        = "oc4j_cluster_name";

}
