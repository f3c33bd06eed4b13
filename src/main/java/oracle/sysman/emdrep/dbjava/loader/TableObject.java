package oracle.sysman.emdrep.dbjava.loader;

import java.util.HashMap;

/**
 * Class used to maintainer information about a table.
 */
class TableObject
{
   /**
    * Other code may look up the key lists by upper-cased column name.
    */
   public String tableName;    // Name as specified on the command line
   public HashMap pkColumnList;// uc
   public HashMap lobColumnList;// uc
   public HashMap handlers; 
}
