/*
 * Defines one public string constant whose value equals its own name, used as a bundle key.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_apache_clusterMsgID
{

  public static final java.lang.String          oracle_apache_cluster_name = "oracle_apache_cluster_name";

}
