package oracle.sysman.eml.rsc.gen;

/**
 * German default message resource bundle.
 * See <a href="clusterMsg.html">the default bundle</a> for
 * contents.
 */

public class clusterMsg_de extends java.util.ListResourceBundle
{
   /**
    * The placeholder numbers must match the ID comments, because the callers pass arguments by
    * position.
    */
   static final Object[][] contents =
   {
   {clusterMsgID.EMAGENT_DEFAULT_MESSAGE, "Der Wert von {0} ist {1}"},
   {clusterMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "Der Wert von {0} f\u00FCr {1} ist {2}"},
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
