package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for database group targets.
 */

public class oracle_database_group_ExtMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
         {oracle_database_group_ExtMsgID.oracle_database_group_name, "Database Group"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
