/*
 * Configures an EmChartColumnBean from JSP tag attributes that describe one chart column: key
 * flag, display label, source index, item color, time-column flag and column name, all held as
 * strings. createBean builds the bean, and initializeProperties copies each non-null attribute
 * onto it before calling the parent version. doEndTag first asks Utils to apply bound values for
 * the same six properties using beanKey, then lets MutableUINodeTag finish. init restores defaults
 * from both the constructor and release.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

import org.apache.log4j.Category;

//
//The EmChartColumnTag.java class implements a chart column EML JSP Tag
//
public class EmChartColumnTag extends MutableUINodeTag
{
    
    private static final Category m_log = 
        Category.getInstance(EmChartColumnTag.class);
    /**
     * Defaults to "defaultBean" through init; setBeanKey is the only way to change it, and there
     * is no getter.
     */
    String beanKey;//the key whose value represents the bean we are operating on. Must be in request scope!
	/**
	 * Each column property has a value, a Key and a Prop field; this class reads only the value
	 * field, and the Key and Prop fields are reachable only through their getters and setters.
	 */
	private String isKey;
	private String isKeyKey;
	private String isKeyProp;
	private String displayLabel;
	private String displayLabelKey;
	private String displayLabelProp;
	private String sourceIndex;
	private String sourceIndexKey;
	private String sourceIndexProp;
	private String itemColor;
	private String itemColorKey;
	private String itemColorProp;
	private String isTimeColumn;
	private String isTimeColumnKey;
	private String isTimeColumnProp;
	private String columnName;
	private String columnNameKey;
	private String columnNameProp;

	public EmChartColumnTag()
	{
		init();
	}

	/**
	 * A failure while constructing the bean is logged with its stack trace, and null is returned.
	 */
	public UINode createBean()
	{
		EmChartColumnBean newBean = null;
		try
		{
			newBean = new EmChartColumnBean();
		}
		catch(Exception e)
		{
            m_log.error("EmChartColumnTag.createBean Exception : " + e.toString(),e);
		}
		return newBean;
	}

	/**
	 * This calls releaseBean rather than release on the superclass. init then puts beanKey back to
	 * "defaultBean" and nulls every attribute field, so a reused instance does not carry values
	 * over from its last use.
	 */
	public void release()
	{
		super.releaseBean();
		init();
	}

	public void init()
	{
		beanKey = "defaultBean";
		isKey = null;
		isKeyKey = null;
		isKeyProp = null;
		displayLabel = null;
		displayLabelKey = null;
		displayLabelProp = null;
		sourceIndex = null;
		sourceIndexKey = null;
		sourceIndexProp = null;
		itemColor = null;
		itemColorKey = null;
		itemColorProp = null;
		isTimeColumn = null;
		isTimeColumnKey = null;
		isTimeColumnProp = null;
		columnName = null;
		columnNameKey = null;
		columnNameProp = null;
	}

	/**
	 * Example: with only displayLabel="CPU" and columnName="cpu" set, exactly those two bean
	 * setters are called, and the bean keeps its own values for isKey, sourceIndex, itemColor and
	 * isTimeColumn.
	 */
	public void initializeProperties()
	{
        EmChartColumnBean chartColumnBean = 
            (EmChartColumnBean)getBean();
		if (isKey != null)
			chartColumnBean.setIsKey(isKey);
		if (displayLabel != null)
			chartColumnBean.setDisplayLabel(displayLabel);
		if (sourceIndex != null)
			chartColumnBean.setSourceIndex(sourceIndex);
		if (itemColor != null)
			chartColumnBean.setItemColor(itemColor);
		if (isTimeColumn != null)
			chartColumnBean.setIsTimeColumn(isTimeColumn);
		if (columnName != null)
			chartColumnBean.setColumnName(columnName);
		super.initializeProperties(); //very important
	}

	/**
	 * Properties are applied through Utils in a fixed order, isKey first and columnName last, all
	 * before super.doEndTag runs; beanKey is passed unchanged to every call.
	 */
	public int doEndTag() throws JspException
	{
		// Get any dynamic property bindings to save at end of tag
		//This will unbind this when it unwinds
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "isKey");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "displayLabel");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "sourceIndex");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "itemColor");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "isTimeColumn");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, 
                                            "columnName");
		// Call parent method to save properties to the bean
		return super.doEndTag();
	}

	/**
	 * Any value given here, null included, is passed as is to each Utils call in doEndTag until
	 * init restores the default on release.
	 */
	public void setBeanKey(String value)
	{
		beanKey = value;
	}

	public String getIsKey()
	{
		return isKey;
	}

	public void setIsKey(String value)
	{
		isKey = value;
	}

	public String getIsKeyKey()
	{
		return isKeyKey;
	}

	public void setIsKeyKey(String value)
	{
		isKeyKey = value;
	}

	public String getIsKeyProp()
	{
		return isKeyProp;
	}

	public void setIsKeyProp(String value)
	{
		isKeyProp = value;
	}

	public String getDisplayLabel()
	{
		return displayLabel;
	}

	public void setDisplayLabel(String value)
	{
		displayLabel = value;
	}

	public String getDisplayLabelKey()
	{
		return displayLabelKey;
	}

	public void setDisplayLabelKey(String value)
	{
		displayLabelKey = value;
	}

	public String getDisplayLabelProp()
	{
		return displayLabelProp;
	}

	public void setDisplayLabelProp(String value)
	{
		displayLabelProp = value;
	}

	public String getSourceIndex()
	{
		return sourceIndex;
	}

	public void setSourceIndex(String value)
	{
		sourceIndex = value;
	}

	public String getSourceIndexKey()
	{
		return sourceIndexKey;
	}

	public void setSourceIndexKey(String value)
	{
		sourceIndexKey = value;
	}

	public String getSourceIndexProp()
	{
		return sourceIndexProp;
	}

	public void setSourceIndexProp(String value)
	{
		sourceIndexProp = value;
	}

	public String getItemColor()
	{
		return itemColor;
	}

	public void setItemColor(String value)
	{
		itemColor = value;
	}

	public String getItemColorKey()
	{
		return itemColorKey;
	}

	public void setItemColorKey(String value)
	{
		itemColorKey = value;
	}

	public String getItemColorProp()
	{
		return itemColorProp;
	}

	public void setItemColorProp(String value)
	{
		itemColorProp = value;
	}

	public String getIsTimeColumn()
	{
		return isTimeColumn;
	}

	public void setIsTimeColumn(String value)
	{
		isTimeColumn = value;
	}

	public String getIsTimeColumnKey()
	{
		return isTimeColumnKey;
	}

	public void setIsTimeColumnKey(String value)
	{
		isTimeColumnKey = value;
	}

	public String getIsTimeColumnProp()
	{
		return isTimeColumnProp;
	}

	public void setIsTimeColumnProp(String value)
	{
		isTimeColumnProp = value;
	}

	/**
	 * sourceIndex and isTimeColumn are strings like the other attributes; the tag does no parsing
	 * or checking before handing them to the bean.
	 */
	public String getColumnName()
	{
		return columnName;
	}

	public void setColumnName(String value)
	{
		columnName = value;
	}

	public String getColumnNameKey()
	{
		return columnNameKey;
	}

	public void setColumnNameKey(String value)
	{
		columnNameKey = value;
	}

	public String getColumnNameProp()
	{
		return columnNameProp;
	}

	public void setColumnNameProp(String value)
	{
		columnNameProp = value;
	}

};
