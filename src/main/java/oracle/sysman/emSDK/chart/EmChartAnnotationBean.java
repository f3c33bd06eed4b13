package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;

import org.apache.log4j.Category;

/**
 *
 * This class lets you work with annotations on a EmChartBean easily.
 * <br>
 * 
 * <p>Use an EmChartAnnotationDataSource to define what should be displayed,
 * or an annotation class and method that generate the annotation items.</p>
 *
 * You must connect this bean to a desired EmChartBean
 * <p>
 * 
 * <table border="1" cellspacing="0" width="100%" cellpadding="1">
 *   <thead>
 *     <tr>
 *       <th class="cellColor" align="left" width="20%" nowrap="nowrap" valign="bottom">Name</th>
 *       <th class="cellColor" align="left" width="20%" nowrap="nowrap" valign="bottom">Type</th>
 *       <th class="cellColor" align="left" nowrap="nowrap" valign="bottom">Description</th>
 *     </tr>
 *   </thead>
 *   <tr>
 *     <td nowrap="nowrap" valign="top" align="left">annotationDataSource</td>
 *     <td nowrap="nowrap" valign="top" align="left"><code>EmChartAnnotationDataSource</code></td>
 *     <td>
 *      Contains the {@link EmChartAnnotationItem}s to be displayed against the chart.  
 *      If you specify a dataSource, the annotation class and method are not used.<br>
 *      For contract details, see {@link EmChartAnnotationDataSource}
 *     </td>
 *   </tr>
 *  </table>
 *
 */
public class EmChartAnnotationBean extends BaseWebBean implements EmChartConstants {

  static private final Category s_log = Category.getInstance(EmChartAnnotationBean.class);
 
  private ByteArrayOutputStream m_chartImage;
  private EmChartBean           m_chartBean;
  
  private RenderingContext          m_rCtx;
  private EmChartAnnotationDataSource m_annotationDataSource;


  /**
   * Constructor
   */
  public EmChartAnnotationBean() throws Exception   {
    super("http://emchart.us.oracle.com/ui", "annotation", null);
  }

  /**
   * Set the Annotation data source for the chart
   * @param ds  The {@link EmChartAnnotationDataSource}
   *
   */
  public void setAnnotationDataSource(EmChartAnnotationDataSource ds) {
    setAttributeValue(ANNOTATIONDATASOURCE_ATTR, ds);
  }

  /**
   * Get the Annotation data source for the chart
   * @return   The {@link EmChartAnnotationDataSource}, or null if none is set
   */
  public EmChartAnnotationDataSource getAnnotationDataSource() {
    Object value = getAttributeValue(m_rCtx, ANNOTATIONDATASOURCE_ATTR);
    if (value instanceof EmChartAnnotationDataSource) {
      return (EmChartAnnotationDataSource) value;
    }
    return null;
  }

  /**
   * Returns the data source to use, resolving it once and caching it in m_annotationDataSource;
   * later calls return the cached one even if the attributes change. An explicitly set data source
   * wins over the class/method pair.
   */
  protected EmChartAnnotationDataSource getResolvedAnnotationDataSource() throws Exception {

    if (m_annotationDataSource != null) {
      return m_annotationDataSource;
    }
   
        
    // The finally clause clears m_rCtx on every exit, so attribute lookups after this call pass a
    // null context.
    try {
      /*
       * First, check for a dataSource. If there is one, use it. If not, then check for method.
       */
      EmChartAnnotationDataSource ds = getAnnotationDataSource();
    
      if (ds != null) {
        m_annotationDataSource = ds;
        return m_annotationDataSource;
      }
      
      /*
       * We have no data source. Assume we have a method instead.
       */
      String className        = getAnnotationClass();
  	  String methodName       = getAnnotationMethod();

      /*
       * If there isn't both a class and a method, we don't have anything.
       */
      if ((className == null) || (methodName == null)) {
    	// A class without a method, or a method without a class, counts as no annotations; callers
    	// get null rather than an error.
    	return null;
      }

      try {

		Class  mapClass  = Class.forName(className);
		Method mapMethod;
        // The generator must be a public method taking exactly (RenderingContext, EmChartBean,
        // Vector); any other parameter list makes getMethod fail.
        Class mapMethodParams[] = {Class.forName("oracle.cabo.ui.RenderingContext"),
                                   Class.forName("oracle.sysman.emSDK.chart.EmChartBean"),
                                   Class.forName("java.util.Vector")
                                  };

       mapMethod = mapClass.getMethod(methodName, mapMethodParams);

       // Requires setChartBean to have been called with a bean whose data source is resolved;
       // otherwise this throws and the error is rethrown below. The generator gets the chart
       // bean's rendering context, which is null outside the chart's page rendering.
       m_rCtx = m_chartBean.getRenderingContext();
       Vector dataByKeys = m_chartBean.getDataSource().getChartDataSource().getData();
       Object parameters[] = {m_rCtx, m_chartBean, dataByKeys};
       // The method is invoked with a null target, so it must be static; the result must be an
       // EmChartAnnotationItem array or the cast fails.
       EmChartAnnotationItem[] dataItems = (EmChartAnnotationItem[]) mapMethod.invoke(null, parameters);
       m_annotationDataSource = new EmChartAnnotationDataSource(dataItems);
       return m_annotationDataSource;
     } catch (Exception e) {
       // Only the exception text is kept; the original stack trace is not chained.
       throw new Exception("Error getting Annotation items: " + e.toString());
     }
    } finally {
      m_rCtx = null;
    }
  }


  /**
   * Connect a chart bean to this annotation bean
   *
   * @param bean   A chart bean
   */
  public void setChartBean(EmChartBean bean) {
      m_chartBean = bean;
  }
  
  
  /**
   * Set the classname for generating EmChartAnnotationItems for the EmChartBean
   * @param cls The fully qualified classname of the Annotation generator
   * @see #setAnnotationMethod
   */
  public void setAnnotationClass(String cls) {
    setAttributeValue(ANNOTATIONCLASS_ATTR, cls);
  }

  /**
   * Get the classname for generating EmChartAnnotationItems for the EmChartBean
   * @return The fully qualified classname of the Annotation generator.  Null if none provided.
   */
  public String getAnnotationClass() {
    return (String) getAttributeValue(m_rCtx, ANNOTATIONCLASS_ATTR);
  }



  /**
   * Set the method name for generating EmChartAnnotationItems for the EmChartBean
   * @param method The name of the method to generate EmChartAnnotationItems
   * The method should  comply with the signature
   * public static EmChartAnnotationItem[] programMethod(RenderingContext, EmChartBean myBean, Vector dataTable);
   */
  public void setAnnotationMethod(String method) {
    setAttributeValue(ANNOTATIONMETHOD_ATTR, method);
  }

  /**
   * Get the method name for generating EmChartAnnotationItems for the EmChartBean
   * @return The name of the method to generate EmChartAnnotationItems
   */
  public String getAnnotationMethod() {
    return (String) getAttributeValue(m_rCtx, ANNOTATIONMETHOD_ATTR);
  }

  /**
   * Get the Annotations for the connected chart
   * @return  An array of EmChartAnnotationItems, or null if none.  Null if an exception is thrown
   */
  public EmChartAnnotationItem[] getAnnotations() {
    // Any resolution failure is logged and swallowed, so callers see null both for no annotations
    // and for an error.
    EmChartAnnotationItem[] items = null;
    try {
      EmChartAnnotationDataSource annotationDataSource = getResolvedAnnotationDataSource();
      if (annotationDataSource != null) {
        items = annotationDataSource.getDataItems();
      }
    } catch (Exception e) {
      s_log.error("Exception while adding Annotations", e);
    }
    return items;
  }


}
