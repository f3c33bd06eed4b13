package oracle.sysman.eml.rsc.gen;

/**
 * Korean default message resource bundle.
 * See <a href="clusterMsg.html">the default bundle</a> for
 * contents.
 */

public class clusterMsg_ko extends java.util.ListResourceBundle
{
   /**
    * The key {1} comes before the name {0}; the argument order from callers does not change.
    */
   static final Object[][] contents =
   {
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE, "{0}의 값은 {1}입니다."},
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "{1}에 대한 {0}의 값은 {2}입니다."},
{clusterMsgID.cluster_name, "클러스터"}
   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
