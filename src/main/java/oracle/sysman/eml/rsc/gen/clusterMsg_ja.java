package oracle.sysman.eml.rsc.gen;

/**
 * Japanese default message resource bundle.
 * See <a href="clusterMsg.html">the default bundle</a> for
 * contents.
 */

public class clusterMsg_ja extends java.util.ListResourceBundle
{
   /**
    * The word order changes, with {1} before {0}, but each index still refers to the same
    * argument.
    */
   static final Object[][] contents =
   {
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE, "{0}の値は{1}です"},
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "{1}の{0}の値は{2}です"},
{clusterMsgID.cluster_name, "クラスタ"}
   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
