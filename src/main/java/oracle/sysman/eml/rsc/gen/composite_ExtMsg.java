package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for group (composite) targets.
 */

public class composite_ExtMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
         {composite_ExtMsgID.composite_name, "Group"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
