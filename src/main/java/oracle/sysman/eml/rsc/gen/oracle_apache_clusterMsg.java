package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for HTTP server cluster targets. It holds
 * no English text for oracle_apache_cluster_name: a lookup of it misses here and the caller falls
 * back to the type display name the repository holds.
 */

public class oracle_apache_clusterMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
