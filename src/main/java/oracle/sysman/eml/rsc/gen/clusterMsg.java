/*
 * Maps three cluster message keys to English text for ListResourceBundle; the {0}, {1} and {2}
 * marks are placeholders filled in by whoever formats the text.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for cluster targets.
 */

public class clusterMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
         {clusterMsgID.EMAGENT_DEFAULT_MESSAGE, "The value of {0} is {1}"},
         {clusterMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "The value of {0} for {1} is {2}"},
         {clusterMsgID.cluster_name, "Cluster"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
