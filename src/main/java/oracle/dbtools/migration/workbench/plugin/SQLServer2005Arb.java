/*
 * Serves localized plugin messages by integer index from one static bundle, loaded once by this
 * class's name and class loader. Static accessors and format overloads delegate to that instance.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class SQLServer2005Arb extends ArrayResourceBundle
{
  /**
   * Created when the class initializes and shared by every static method below.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)BundleLoader.getBundle(SQLServer2005Arb.class.getName(), SQLServer2005Arb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }


  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Index of the only entry in contents; each locale variant also defines it as 0.
   */
  public static final int CLR_USER_DEFINED_TYPE = 0;

  /**
   * When formatted, {0} receives the table name and {1} the column name.
   */
  private static final Object[] contents =
  {
    // LOCALIZE THIS
      "Datatype unknown, could be CLR user defined type, which is " + 
      "currently unsupported. Marking as varbinary(8000), table is {0}, " +
      "column is {1}"
  };

  /**
   * The overloads differ only in how many arguments fill the placeholders of the entry at index.
   */
  public static String format(int index, Object[] params)
  {
    return resources.formatImpl(index, params);
  }

  public static String format(int index, Object arg1)
  {
    return resources.formatImpl(index, arg1);
  }

  public static String format(int index, Object arg1, Object arg2)
  {
    return resources.formatImpl(index, arg1, arg2);
  }

  public static String format(int index, Object arg1, Object arg2, Object arg3)
  {
    return resources.formatImpl(index, arg1, arg2, arg3);
  }
}
