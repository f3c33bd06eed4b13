package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.sysman.emSDK.chart.EmChartDataSourceBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

//
//The EmChartDataSourceTag.java class implements a generic EmChartDataSource EML JSP Tag
//
public abstract class EmChartDataSourceTag extends MutableUINodeTag
{
    /**
     * Shared base for chart data source tags; subclasses call super.init and
     * super.initializeProperties to keep target and targetType handled.
     */
    String beanKey;//the key whose value represents the bean we are operating on. Must be in request scope!
	private String target;
	private String targetKey;
	private String targetProp;
	private String targetType;
	private String targetTypeKey;
	private String targetTypeProp;

	public EmChartDataSourceTag()
	{
		init();
	}

	public void release()
	{
		super.release(); // must always call super.release()!
		init();
	}

	public void init()
	{
		// Subclass init methods call this one first, so beanKey also returns to "defaultBean" for
		// them.
		beanKey = "defaultBean";
		target = null;
		targetKey = null;
		targetProp = null;
		targetType = null;
		targetTypeKey = null;
		targetTypeProp = null;
	}

	public void initializeProperties()
	{
        EmChartDataSourceBean chartDataSourceBean = 
            (EmChartDataSourceBean)getBean();
		// Unset attributes leave the bean's current values alone.
		if (target != null)
			chartDataSourceBean.setTarget(target);
		if (targetType != null)
			chartDataSourceBean.setTargetType(targetType);
		super.initializeProperties(); //very important
	}

	public int doEndTag() throws JspException
	{
		// Get any dynamic property bindings to save at end of tag
		//This will unbind this when it unwinds
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "target");
		// Bound values are applied before super.doEndTag, which saves properties to the bean.
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "targetType");

		// Call parent method to save properties to the bean
		return super.doEndTag();
	}

	public void setBeanKey(String value)
	{
		beanKey = value;
	}

	public String getTarget()
	{
		return target;
	}

	public void setTarget(String value)
	{
		target = value;
	}

	public String getTargetKey()
	{
		return targetKey;
	}

	public void setTargetKey(String value)
	{
		targetKey = value;
	}

	public String getTargetProp()
	{
		return targetProp;
	}

	public void setTargetProp(String value)
	{
		targetProp = value;
	}

	public String getTargetType()
	{
		return targetType;
	}

	public void setTargetType(String value)
	{
		targetType = value;
	}

	public String getTargetTypeKey()
	{
		return targetTypeKey;
	}

	public void setTargetTypeKey(String value)
	{
		targetTypeKey = value;
	}

	public String getTargetTypeProp()
	{
		return targetTypeProp;
	}

	public void setTargetTypeProp(String value)
	{
		targetTypeProp = value;
	}

};
