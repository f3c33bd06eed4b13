/*
 * Configures an EmChartBoundDataSourceBean from JSP tag attributes. These name a data class, a
 * data method and a ChartDataSource object, on top of the target and targetType that
 * EmChartDataSourceTag handles. createBean makes the bean, initializeProperties copies the given
 * attributes onto it and then defers to the parent chain, and doEndTag pulls bound values through
 * Utils before the parent doEndTag runs. init and release return a reused instance to its
 * defaults.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean;

import org.apache.log4j.Category;

//
//The EmChartBoundDataSourceTag.java class implements a EmChartBoundDataSource EML JSP Tag
//
public class EmChartBoundDataSourceTag extends EmChartDataSourceTag
{
    private static final Category m_log = 
        Category.getInstance(EmChartBoundDataSourceTag.class);
    /**
     * Each property has a value, a Key and a Prop field. Only the value field is read in this
     * class; the Key and Prop fields are reachable through their getters, and this tag instance is
     * handed to Utils in doEndTag.
     */
    private String dataClass;
	private String dataClassKey;
	private String dataClassProp;
	private String dataMethod;
	private String dataMethodKey;
	private String dataMethodProp;
	private ChartDataSource chartDataSource;
	private String chartDataSourceKey;
	private String chartDataSourceProp;

	/**
	 * The superclass constructor's init call already dispatches to this override, so the fields
	 * are reset there and again here; this is harmless because init only assigns defaults.
	 */
	public EmChartBoundDataSourceTag()
	{
		init();
	}
	
	/**
	 * If constructing the bean throws, the exception is logged with its stack trace and null is
	 * returned instead of rethrowing.
	 */
	public UINode createBean()
	{
		EmChartBoundDataSourceBean newBean = null;
		try
		{
			newBean = new EmChartBoundDataSourceBean();
		}
		catch (Exception uiexc)
		{
			m_log.error("EmChartBoundDataSourceTag.createBean Exception: " +
                        uiexc.getMessage(),
                        uiexc);
		}
		return newBean;
	}

	public void init()
	{
		super.init();
		dataClass = null;
		dataClassKey = null;
		dataClassProp = null;
		dataMethod = null;
		dataMethodKey = null;
		dataMethodProp = null;
		chartDataSource = null;
		chartDataSourceKey = null;
		chartDataSourceProp = null;
	}

	/**
	 * EmChartDataSourceTag.release already calls init, which dispatches to this class's init, so
	 * the second call leaves the same defaults.
	 */
	public void release()
	{
		super.release(); // must always call super.release()!
		init();
	}

    public void initializeProperties()
	{
        EmChartBoundDataSourceBean chartBoundDataSourceBean = 
            (EmChartBoundDataSourceBean)getBean();
		// Only attributes that were given overwrite the bean, so a null field leaves the bean's
		// own value; target and targetType are applied afterwards by the superclass.
		if (dataClass != null)
			chartBoundDataSourceBean.setDataClass(dataClass);
		if (dataMethod != null)
			chartBoundDataSourceBean.setDataMethod(dataMethod);
		if (chartDataSource != null)
			chartBoundDataSourceBean.setChartDataSource(chartDataSource);
		// Initialize properties of parent class
		super.initializeProperties();
	}

	public int doEndTag() throws JspException
	{
		// Get any dynamic property bindings to save at end of tag
		//This will unbind this when it unwinds
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "dataClass");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "dataMethod");
		
		// chartDataSource is an object rather than a string, so it is fetched and cast here
		// instead of going through setBeanPropertyFromBoundValue. A null result keeps any value
		// already set, and a bound object of another type makes the cast throw ClassCastException.
		Object boundValue = 
                Utils.getAttributeBoundValue(pageContext, this, beanKey, 
                                             "chartDataSource");
        if (boundValue != null)
			setChartDataSource((ChartDataSource)boundValue);

		// Call parent method to save properties to the bean
		return super.doEndTag();
	}

        public String getDataClass()
	{
		return dataClass;
	}

	public void setDataClass(String value)
	{
		dataClass = value;
	}

	public String getDataClassKey()
	{
		return dataClassKey;
	}

	public void setDataClassKey(String value)
	{
		dataClassKey = value;
	}

	public String getDataClassProp()
	{
		return dataClassProp;
	}

	public void setDataClassProp(String value)
	{
		dataClassProp = value;
	}

	public String getDataMethod()
	{
		return dataMethod;
	}

	public void setDataMethod(String value)
	{
		dataMethod = value;
	}

	public String getDataMethodKey()
	{
		return dataMethodKey;
	}

	public void setDataMethodKey(String value)
	{
		dataMethodKey = value;
	}

	public String getDataMethodProp()
	{
		return dataMethodProp;
	}

	public void setDataMethodProp(String value)
	{
		dataMethodProp = value;
	}

	public String getChartDataSourceKey()
	{
		return chartDataSourceKey;
	}

	public void setChartDataSourceKey(String value)
	{
		chartDataSourceKey = value;
	}

	public String getChartDataSourceProp()
	{
		return chartDataSourceProp;
	}

	public void setChartDataSourceProp(String value)
	{
		chartDataSourceProp = value;
	}

	public ChartDataSource getChartDataSource()
	{
		return chartDataSource;
	}

	/**
	 * Unlike the other setters this takes a ChartDataSource object, which doEndTag also calls with
	 * the bound value.
	 */
	public void setChartDataSource(ChartDataSource value)
	{
		chartDataSource = value;
	}

};
