package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for generic system targets. It holds no
 * English text for generic_system_name: a lookup of it misses here and the caller falls back to
 * the type display name the repository holds.
 */

public class generic_system_ExtMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
