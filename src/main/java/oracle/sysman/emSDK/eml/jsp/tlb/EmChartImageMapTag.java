/*
 * Configures an EmChartImageMapBean from JSP tag attributes that name an image map class, an image
 * map method and a default label. createBean builds the bean, and initializeProperties copies the
 * non-null attributes onto it and then calls the MutableUINodeTag version. doEndTag applies bound
 * values for the three properties through Utils before the parent doEndTag runs. init is protected
 * and is run by the constructor and by release to restore defaults.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartImageMapBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

import org.apache.log4j.Category;

//
//The EmChartImageMapTag.java class implements a ImageMap EML JSP Tag
//
public class EmChartImageMapTag extends MutableUINodeTag
{
    
    private static final Category m_log = 
        Category.getInstance(EmChartImageMapTag.class);
    /**
     * Reset to "defaultBean" by init and passed unchanged to each Utils call in doEndTag.
     */
    String beanKey;//the key whose value represents the bean we are operating on. Must be in request scope!
	/**
	 * Each property has value, Key and Prop fields; only the value field is read in this class,
	 * and the others are served by getters.
	 */
	private String imageMapClass;
	private String imageMapClassKey;
	private String imageMapClassProp;
	private String imageMapMethod;
	private String imageMapMethodKey;
	private String imageMapMethodProp;
	private String defaultLabel;
	private String defaultLabelKey;
	private String defaultLabelProp;

	public EmChartImageMapTag()
	{
		init();
	}

	/**
	 * Exceptions from the bean constructor are logged and null is returned.
	 */
	public UINode createBean()
	{
		EmChartImageMapBean newBean = null;
		try
		{
			newBean = new EmChartImageMapBean();
		}
		catch(Exception e)
		{
            m_log.error("EmChartImageMapTag.createBean Exception : " + e.toString(),e);
		}
		return newBean;
	}

	protected void init()
	{
		beanKey = "defaultBean";
		imageMapClass = null;
		imageMapClassKey = null;
		imageMapClassProp = null;
		imageMapMethod = null;
		imageMapMethodKey = null;
		imageMapMethodProp = null;
		defaultLabel = null;
		defaultLabelKey = null;
		defaultLabelProp = null;
	}

	/**
	 * init runs after super.release, so beanKey and all nine attribute fields end at their
	 * defaults whatever the superclass does.
	 */
	public void release()
	{
		super.release(); // must always call super.release()!
		init();
	}

    public void initializeProperties()
	{
        EmChartImageMapBean emChartImageMapBean = 
            (EmChartImageMapBean)getBean();
		if (imageMapClass != null)
			emChartImageMapBean.setImageMapClass(imageMapClass);
		if (imageMapMethod != null)
			emChartImageMapBean.setImageMapMethod(imageMapMethod);
		// The tag attribute is named defaultLabel but the bean setter is setDefaultLabelling, so a
		// rename on either side must keep this mapping; doEndTag still refers to the tag's own
		// name "defaultLabel".
		if (defaultLabel != null)
			emChartImageMapBean.setDefaultLabelling(defaultLabel);
		super.initializeProperties(); //very important
	}

	public int doEndTag() throws JspException
	{
		// Get any dynamic property bindings to save at end of tag
		//This will unbind this when it unwinds
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "imageMapClass");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "imageMapMethod");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "defaultLabel");
		// Call parent method to save properties to the bean
		return super.doEndTag();
	}

	public void setBeanKey(String value)
	{
		beanKey = value;
	}

	public String getImageMapClass()
	{
		return imageMapClass;
	}

	public void setImageMapClass(String value)
	{
		imageMapClass = value;
	}

	public String getImageMapClassKey()
	{
		return imageMapClassKey;
	}

	public void setImageMapClassKey(String value)
	{
		imageMapClassKey = value;
	}

	public String getImageMapClassProp()
	{
		return imageMapClassProp;
	}

	public void setImageMapClassProp(String value)
	{
		imageMapClassProp = value;
	}

	public String getImageMapMethod()
	{
		return imageMapMethod;
	}

	public void setImageMapMethod(String value)
	{
		imageMapMethod = value;
	}

	public String getImageMapMethodKey()
	{
		return imageMapMethodKey;
	}

	public void setImageMapMethodKey(String value)
	{
		imageMapMethodKey = value;
	}

	public String getImageMapMethodProp()
	{
		return imageMapMethodProp;
	}

	public void setImageMapMethodProp(String value)
	{
		imageMapMethodProp = value;
	}

	public String getDefaultLabel()
	{
		return defaultLabel;
	}

	/**
	 * Holds the literal attribute, which reaches the bean through setDefaultLabelling only when
	 * non-null.
	 */
	public void setDefaultLabel(String value)
	{
		defaultLabel = value;
	}

	public String getDefaultLabelKey()
	{
		return defaultLabelKey;
	}

	public void setDefaultLabelKey(String value)
	{
		defaultLabelKey = value;
	}

	public String getDefaultLabelProp()
	{
		return defaultLabelProp;
	}

	public void setDefaultLabelProp(String value)
	{
		defaultLabelProp = value;
	}

};
