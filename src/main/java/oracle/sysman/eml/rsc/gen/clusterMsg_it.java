package oracle.sysman.eml.rsc.gen;

/**
 * Italian default message resource bundle.
 * See <a href="clusterMsg.html">the default bundle</a> for
 * contents.
 */

public class clusterMsg_it extends java.util.ListResourceBundle
{
   /**
    * This keeps the same placeholder positions as the other locales, so the same argument array
    * formats correctly here.
    */
   static final Object[][] contents =
   {
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE, "Il valore di {0} \u00E8 {1}"},
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "Il valore di {0} per {1} \u00E8 {2}"},
{clusterMsgID.cluster_name, "Cluster"}
   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
