/*
 * Configures an EmChartEMDDataSourceBean from JSP tag attributes giving a metric id, an EMD URL
 * and an EMD location, layered on the target and targetType support in EmChartDataSourceTag.
 * createBean builds the bean, and initializeProperties sets these three before the superclass adds
 * target and targetType. doEndTag applies bound values for the three through Utils before the
 * superclass does the same for its two.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartEMDDataSourceBean;

import org.apache.log4j.Category;

//
//The EmChartEMDDataSourceTag.java class implements a EmChartEMDDataSource EML JSP Tag
//
public class EmChartEMDDataSourceTag extends EmChartDataSourceTag
{
    private static final Category m_log = 
        Category.getInstance(EmChartEMDDataSourceTag.class);
    /**
     * Like the parent's fields, each property has value, Key and Prop variants; only the value
     * variant is read in this class.
     */
    private String metricId;
	private String metricIdKey;
	private String metricIdProp;
	private String emdUrl;
	private String emdUrlKey;
	private String emdUrlProp;
	private String emdLocation;
	private String emdLocationKey;
	private String emdLocationProp;

	public EmChartEMDDataSourceTag()
	{
		init();
	}
	/**
	 * A construction failure is logged and yields null rather than an exception.
	 */
	public UINode createBean()
	{
		EmChartEMDDataSourceBean newBean = null;
		try
		{
			newBean = new EmChartEMDDataSourceBean();
		}
		catch (Exception uiexc)
		{
            m_log.error("EmChartEMDDataSourceTag.createBean Exception: " +
                        uiexc.getMessage(),
                        uiexc);
		}
		return newBean;
	}

	
	/**
	 * Called by the superclass constructor through dispatch as well as by this constructor and
	 * release; super.init first restores beanKey to "defaultBean" and nulls the target fields.
	 */
	public void init()
	{
		super.init();
		metricId = null;
		metricIdKey = null;
		metricIdProp = null;
		emdUrl = null;
		emdUrlKey = null;
		emdUrlProp = null;
		emdLocation = null;
		emdLocationKey = null;
		emdLocationProp = null;
	}

	public void release()
	{
		super.release(); // must always call super.release()!
		init();
	}

    public void initializeProperties()
	{
        EmChartEMDDataSourceBean chartEMDDataSourceBean = 
            (EmChartEMDDataSourceBean)getBean();
		// A null field means the attribute was not given, so the bean keeps whatever it already
		// holds.
		if (metricId != null)
			chartEMDDataSourceBean.setMetricId(metricId);
		if (emdUrl != null)
			chartEMDDataSourceBean.setEmdUrl(emdUrl);
		if (emdLocation != null)
			chartEMDDataSourceBean.setEmdLocation(emdLocation);
		// Initialize properties of parent class
		super.initializeProperties();
	}

	/**
	 * beanKey is the package-private field declared in EmChartDataSourceTag, shared by both levels
	 * of this tag.
	 */
	public int doEndTag() throws JspException
	{
		// Get any dynamic property bindings to save at end of tag
		//This will unbind this when it unwinds
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "metricId");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "emdUrl");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "emdLocation");
		// Call parent method to save properties to the bean
		return super.doEndTag();
	}

	public String getMetricId()
	{
		return metricId;
	}

	public void setMetricId(String value)
	{
		metricId = value;
	}

	public String getMetricIdKey()
	{
		return metricIdKey;
	}

	public void setMetricIdKey(String value)
	{
		metricIdKey = value;
	}

	public String getMetricIdProp()
	{
		return metricIdProp;
	}

	public void setMetricIdProp(String value)
	{
		metricIdProp = value;
	}

	public String getEmdUrl()
	{
		return emdUrl;
	}

	public void setEmdUrl(String value)
	{
		emdUrl = value;
	}

	public String getEmdUrlKey()
	{
		return emdUrlKey;
	}

	public void setEmdUrlKey(String value)
	{
		emdUrlKey = value;
	}

	public String getEmdUrlProp()
	{
		return emdUrlProp;
	}

	public void setEmdUrlProp(String value)
	{
		emdUrlProp = value;
	}

	public String getEmdLocation()
	{
		return emdLocation;
	}

	/**
	 * The value is stored as given; it reaches the bean only in initializeProperties, and only if
	 * non-null.
	 */
	public void setEmdLocation(String value)
	{
		emdLocation = value;
	}

	public String getEmdLocationKey()
	{
		return emdLocationKey;
	}

	public void setEmdLocationKey(String value)
	{
		emdLocationKey = value;
	}

	public String getEmdLocationProp()
	{
		return emdLocationProp;
	}

	public void setEmdLocationProp(String value)
	{
		emdLocationProp = value;
	}

};
