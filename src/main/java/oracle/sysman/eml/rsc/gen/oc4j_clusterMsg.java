package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for application server cluster targets. It holds no English
 * text for oc4j_cluster_name: a lookup of it misses here and the caller falls back to the type
 * display name the repository holds.
 */

public class oc4j_clusterMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
