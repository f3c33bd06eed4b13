/*
 * Key strings for the cluster message bundles; each constant's value equals its own field name.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Message keys for message reporting
 */
public class clusterMsgID
{
  
 public static final String EMAGENT_DEFAULT_MESSAGE="EMAGENT_DEFAULT_MESSAGE";
 public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY="EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
 public static final String cluster_name="cluster_name";
 
 
}
