package oracle.sysman.eml.rsc.gen;

/**
 * Chinese (Simplified) default message resource bundle.
 * See <a href="clusterMsg.html">the default bundle</a> for
 * contents.
 */

public class clusterMsg_zh_CN extends java.util.ListResourceBundle
{
   /**
    * The key {1} leads the sentence, but the positional arguments keep the same meaning.
    */
   static final Object[][] contents =
   {
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE, "{0} \u7684\u503C\u4E3A {1}"},
{clusterMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "{1} \u7684 {0} \u503C\u4E3A {2}"},
{clusterMsgID.cluster_name, "\u96C6\u7FA4"}
   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
