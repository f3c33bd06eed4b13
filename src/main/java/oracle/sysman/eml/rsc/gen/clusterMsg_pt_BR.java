package oracle.sysman.eml.rsc.gen;

/**
 * Portuguese (Brazil) default message resource bundle.
 * See <a href="clusterMsg.html">the default bundle</a> for
 * contents.
 */

public class clusterMsg_pt_BR extends java.util.ListResourceBundle
{
   /**
    * Arguments are filled by index, so the translation keeps {0}, {1} and {2} in the same roles as
    * the other locales.
    */
   static final Object[][] contents =
   {
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE, "O valor de {0} \u00E9 {1}"},
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "O valor de {0} para {1} \u00E9 {2}"},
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
