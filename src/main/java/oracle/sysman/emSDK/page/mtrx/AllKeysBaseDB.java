/*
 * Declares the abstract contract for databeans that read composite keys of a metric across a set
 * of targets, and routes creation and registration through DatabeanBase under this class's fully
 * qualified name. construct picks the implementation registered for the source type that
 * DatabeanBase.getSourceType selects and instantiates it by reflection, so registerClass must have
 * been called for that source type beforehand.
 */
package oracle.sysman.emSDK.page.mtrx;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

public abstract class AllKeysBaseDB extends DatabeanBase
{
  private static final Category m_log =
    Category.getInstance(AllKeysBaseDB.class);

  public abstract class CompKeyData
  {
    public abstract boolean next() throws GetDataException;

    public abstract String getKeyValue();

    public abstract String getTargetName();

    public abstract String [] getCompKey();

    public abstract void close();
  }

  /**
   * Unlike ColumnHistoryBaseDB.init, this takes arrays of target names and key column names rather
   * than a single target and column.
   */
  public abstract void init(ServletContext  servletContext,
                            HttpServletRequest request,
                            String []   targetNames,
                            String      targetType,
                            String      metricCategory,
                            String      metricName,
                            String []   compKeyNames,
                            String      pageType);

  public abstract boolean populate() throws GetDataException;

  /**
   * operation for obtaining CompKey data
   */
  public abstract CompKeyData getCompKeyData();

  public abstract void close();

  /**
   * Databean subclass constructor
   */
  public static Object construct(ServletContext  servletContext,
                                 HttpServletRequest request,
                                 String      targetName,
                                 String      targetType,
                                 String      metricCategory,
                                 String      metricName,
                                 int         duration,
                                 int         mode)
  {
    // The literal must equal the one in registerClass below, since both index DatabeanBase's class
    // registry by it; the result is null, with the error logged, if the chosen class can't be
    // loaded or instantiated.
    return DatabeanBase.construct("oracle.sysman.emSDK.page.mtrx.AllKeysBaseDB",
                                  servletContext, request,
                                  targetName, targetType,
                                  metricCategory, metricName,
                                  duration, mode);
  }

  /**
   * static operation for registering subclasses
   */
  public static void registerClass(String sourceType, String classPath)
  {
    // A second registration for the same sourceType replaces the earlier class name, as
    // HashMap.put overwrites.
    DatabeanBase.registerClass("oracle.sysman.emSDK.page.mtrx.AllKeysBaseDB",
                               sourceType, classPath);
  }
}
