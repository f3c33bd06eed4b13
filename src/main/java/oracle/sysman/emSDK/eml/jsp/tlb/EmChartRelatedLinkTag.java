package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartRelatedLinkBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

import org.apache.log4j.Category;

//
//The EmChartRelatedLinkTag.java class implements a RelatedLink EML JSP Tag
//
public class EmChartRelatedLinkTag extends MutableUINodeTag
{
    /**
     * Tag for a related link on a chart, holding display text and a destination.
     */
    private static final Category m_log = 
        Category.getInstance(EmChartRelatedLinkTag.class);
    /**
     * init resets beanKey to "defaultBean", as the other tags do.
     */
    String beanKey;//the key whose value represents the bean we are operating on. Must be in request scope!
	private String text;
	private String textKey;
	private String textProp;
	private String destination;
	private String destinationKey;
	private String destinationProp;

	public EmChartRelatedLinkTag()
	{
		init();
	}

	public UINode createBean()
	{
		// A failed constructor is logged and null returned.
		EmChartRelatedLinkBean newBean = null;
		try
		{
			newBean = new EmChartRelatedLinkBean();
		}
		catch(Exception e)
		{
            m_log.error("EmChartRelatedLinkTag.createBean Exception : " + e.toString(),e);
		}
		return newBean;
	}

	public void init()
	{
		// beanKey is reset here too, so a reused tag does not keep the previous key.
		beanKey = "defaultBean";
		text = null;
		textKey = null;
		textProp = null;
		destination = null;
		destinationKey = null;
		destinationProp = null;
	}

	public void release()
	{
		super.release(); // must always call super.release()!
		init();
	}

    public void initializeProperties()
	{
        EmChartRelatedLinkBean emChartRelatedLinkBean = 
            (EmChartRelatedLinkBean)getBean();
		if (text != null)
			emChartRelatedLinkBean.setText(text);
		if (destination != null)
			emChartRelatedLinkBean.setDestination(destination);
		super.initializeProperties(); //very important
	}

	public int doEndTag() throws JspException
	{
		// Get any dynamic property bindings to save at end of tag
		//This will unbind this when it unwinds
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "text");
		// Uses beanKey, which is "defaultBean" unless it was set.
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "destination");
		// Call parent method to save properties to the bean
		return super.doEndTag();
	}

	public void setBeanKey(String value)
	{
		beanKey = value;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public String getTextKey()
	{
		return textKey;
	}

	public void setTextKey(String value)
	{
		textKey = value;
	}

	public String getTextProp()
	{
		return textProp;
	}

	public void setTextProp(String value)
	{
		textProp = value;
	}

	public String getDestination()
	{
		return destination;
	}

	public void setDestination(String value)
	{
		destination = value;
	}

	public String getDestinationKey()
	{
		return destinationKey;
	}

	public void setDestinationKey(String value)
	{
		destinationKey = value;
	}

	public String getDestinationProp()
	{
		return destinationProp;
	}

	public void setDestinationProp(String value)
	{
		destinationProp = value;
	}

};
