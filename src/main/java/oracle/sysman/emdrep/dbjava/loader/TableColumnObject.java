package oracle.sysman.emdrep.dbjava.loader;

/**
 * Class used to maintain information about a column of a table: its name and
 * type, its position in the primary key and its default value.
 */
class TableColumnObject
{
   public String columnName;
   public String columnType;
   public int pkOrder;
   public String defaultValue;
}
