package oracle.sysman.eml.rsc.gen;

/**
 * Chinese (Traditional) default message resource bundle.
 * See <a href="clusterMsg.html">the default bundle</a> for
 * contents.
 */

public class clusterMsg_zh_TW extends java.util.ListResourceBundle
{
   /**
    * The key {1} comes first and the value is {2}; the argument indexes are unchanged.
    */
   static final Object[][] contents =
   {
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE, "{0} \u7684\u503C\u70BA {1}"},
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "{1} \u4E4B {0} \u7684\u503C\u70BA {2}"},
{clusterMsgID.cluster_name, "\u53E2\u96C6"}
   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
