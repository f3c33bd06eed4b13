package oracle.sysman.emSDK.chart;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;

import org.apache.log4j.Category;

/**
 *
 * Data source bean that resolves its chart data either from a class and method
 * or from a provided {@link ChartDataSource}.
 *
 * @see EmChartBean
 */
public class EmChartBoundDataSourceBean extends EmChartDataSourceBean 
{
  public EmChartBoundDataSourceBean() throws Exception {
    super("boundChartDataSource");
  }

  /**
   * Class and method take precedence over a dataSource attribute; with neither, an exception is
   * thrown. The finally clause clears m_rCtx whatever happens.
   */
  public void initDataSource(RenderingContext context) throws Exception {
    try {
      m_rCtx = context;

      /*
       * First, check for a class and method. If there is one, use it. If not, then check for data source.
       */
      String className    	  = (String)getAttributeValue(context, CHARTDATACLASS_ATTR);
      String methodName       = (String)getAttributeValue(context, CHARTDATAMETHOD_ATTR);

      /*
       * If there is both a class and a method, use that.
       */
      if (className != null && methodName != null) {
      	m_resolvedDataSource = initFromMethod(context, className, methodName);
      } else {
        Object attrDataSource = getAttributeValue(context, CHARTDATASOURCE_ATTR);
        if (attrDataSource == null) {
          throw new Exception("Invalid BoundDataSource: no class, method or dataSource provided.");
        }
        if (!(attrDataSource instanceof ChartDataSource)) {
          throw new Exception("Invalid BoundDataSource: dataSource provided is not a ChartDataSource.");  	
        }
        m_resolvedDataSource = (ChartDataSource)attrDataSource;
        // A supplied data source is initialized on every call.
        m_resolvedDataSource.init();
      }
    } finally {
      m_rCtx = null;
    }
  }

  /**
   * Calls the static method (RenderingContext, EmChartBean) returning Vector, and reuses an
   * existing SimpleChartDataSource by replacing its data instead of creating a new one.
   */
  private ChartDataSource initFromMethod(RenderingContext context, String className, String methodName) throws Exception {
  	  
	  SimpleChartDataSource dataSource = null;
      try {
		Class  dataClass = Class.forName(className);
		Class  dataMethodReturnClass;
		Method dataMethod;
        Class dataMethodParams[] = {Class.forName("oracle.cabo.ui.RenderingContext"),
                                    Class.forName("oracle.sysman.emSDK.chart.EmChartBean")
                                   };

        dataMethod = dataClass.getMethod(methodName, dataMethodParams);
        
				  // check for return type
				  dataMethodReturnClass = dataMethod.getReturnType();
				  // The return type must be exactly Vector; a method declared to return a subclass
				  // is rejected.
				  if (!(dataMethodReturnClass.equals(Class.forName("java.util.Vector")))) {
					  throw new Exception("method " + dataMethod + " does not return java.util.Vector");
				  }
				                    
		Object parameters[] = {context, getChartBean()};
		Vector data = (Vector)dataMethod.invoke(null, parameters);
		if (this.getChartDataSource() instanceof SimpleChartDataSource) {
			dataSource = (SimpleChartDataSource)this.getChartDataSource();
		}
		if (dataSource == null) {
			 dataSource = new SimpleChartDataSource(data);
		} else {
			dataSource.setData(data);
		}
      } catch (InvocationTargetException ie) {
        s_log.error("Class is " + className + ", and method is " + methodName);
        // For a failure inside the invoked method, the message of the target exception is reported
        // rather than the reflection wrapper.
        throw new Exception("Error initializing chart data source: " + ie.getTargetException().toString());
      } catch (Exception e) {
        s_log.error("Class is " + className + ", and method is " + methodName);
        throw new Exception("Error initializing chart data source: " + e.toString());
      }
    return dataSource;
  }

  public void setChartDataSource(ChartDataSource ds) {
    setAttributeValue(CHARTDATASOURCE_ATTR, ds);
  }

  public ChartDataSource getChartDataSource() {
    return m_resolvedDataSource;
  }


  /**
   * Set a data source provided by the client; do not go through binding.
   * @param ds The {@link ChartDataSource} to be used instead of {@link #CHARTDATACLASS_ATTR}/{@link #CHARTDATAMETHOD_ATTR} combination
   *           or {@link #CHARTDATASOURCE_ATTR}
   */
  public void setResolvedChartDataSource(ChartDataSource ds) {
    m_resolvedDataSource = ds;
  }

  /**
   * Set the classname that provides direct binding between the chart and the data source
   * @param cls The fully qualified classname providing the data.  The ChartDataClass must provide
   * a public static method as follows:
   * <pre>
   * public static Vector applicationMethod(RenderingContext, EmChartBean);
   * </pre>
   * If you have different criteria for the method name or parameter list, then
   * you must provide your own data source.
   */
  public void setDataClass(String cls) {
    setAttributeValue(CHARTDATACLASS_ATTR, cls);
  }

  /**
   * Get the classname that provides direct binding between the chart and the data source
   * The method provided here conforms to the signature
   * <pre>
   * public static Vector applicationMethod(RenderingContext, EmChartBean);
   * </pre>
   * If you have different criteria for the method name or parameter list, then
   * you must provide your own data source.
   */
  public String getDataClass() {
    return  (String) getAttributeValue(m_rCtx, CHARTDATACLASS_ATTR);
  }


  /**
   * Set the method name for binding the data source to the bean
   * The method provided here conforms to the signature
   * <pre>
   * public static Vector applicationMethod(RenderingContext, EmChartBean);
   * </pre>
   * If you have different criteria for the method name or parameter list, then
   * you must provide your own data source.
   */
  public void setDataMethod(String method) {
    setAttributeValue(CHARTDATAMETHOD_ATTR, method);
  }

  /**
   * Get the method name for binding the data source to the bean
   * The method provided here conforms to the signature
   * <pre>
   * public static Vector applicationMethod(RenderingContext, EmChartBean);
   * </pre>
   * If you have different criteria for the method name or parameter list, then
   * you must provide your own data source.
   */
  public String getDataMethod() {
    return (String) getAttributeValue(m_rCtx, CHARTDATAMETHOD_ATTR);
  }
 

  private static final Category s_log = Category.getInstance(EmChartBoundDataSourceBean.class);

  private RenderingContext m_rCtx;
  private HashMap m_resolvedAttributes;
  private ChartDataSource m_resolvedDataSource;

}
