package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for redundancy group targets.
 */

public class generic_redundancy_group_ExtMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
         {generic_redundancy_group_ExtMsgID.redundancy_group_name, "Redundancy Group"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
