package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for agent targets. The count key has no
 * English text here: a lookup of it misses and the caller falls back to its default text.
 */

public class oracle_emd_ExtMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
         {oracle_emd_ExtMsgID.Targets_not_uploading, "Targets not providing data"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
