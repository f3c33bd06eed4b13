package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for host group targets.
 */

public class host_group_ExtMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
         {host_group_ExtMsgID.host_group_name, "Host Group"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
