package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.TableBean;

/**
 *  This class is an implementation of a tag which generates a TableBean object. A table bean is a container bean that displays 
 * information in cells formatted in rows, like a spreadsheet. Under normal conditions, you have more display columns 
 * than cells in a row, which forces the need for horizontal scrolling. By default, text data is left-justified, therefore these
 * objects have the halign set to "START.” Likewise, numbers are by default set to be right-justified, and therefore have halign set to "END.” 
 * The sub-beans ColumnBean and ColumnTitleBean must populate TableBean. The following example illustrates the table tag. 
 * 	  <table name="myTable">
 *        <column> 
 *        	<columnTitle text="#" halign="END"/>
 *           	<columnStamp destination="empl_rate"/>
 *        </column> 
 *    </table>
 * For the above example we have table name "myTable", empl_rate is columnName and # is columnTitle
 */ 
public class TableTag extends MutableUINodeTag
{
	public TableTag()
	{
	}

	String width;
	String alternateText;
	String blockSize;
	String destination;
	String formSubmitted;
	String height;
	String maxValue;
	String minValue;
	String nameTransformed;
	String proxied;
	String summary;
	String tableDataBinding;
	String text;
	String value;
	
	/**
	 * The cast assumes the container is a TableBean, which holds when createTableBean supplies it.
	 */
	public TableBean getTableBean()
	{
		return (TableBean)getContainer();
	}
	
	/**
	 * Subclasses can override this to supply a specialised TableBean; createBean delegates here.
	 */
	protected TableBean createTableBean()
	{
		return new TableBean();
	}

	
	public UINode createBean()
	{
		return createTableBean();
	}

	public void initializeProperties() 
	{
		super.initializeProperties();

		TableBean bean = (TableBean)getBean();

		if (width != null)
			bean.setWidth(width);

		if (alternateText != null)
			bean.setAlternateText(alternateText);

		// blockSize, maxValue, minValue and value are parsed as ints; an empty or non-numeric
		// string throws NumberFormatException.
		if (blockSize != null)
			bean.setBlockSize(Integer.parseInt(blockSize));

		if (destination != null)
			bean.setDestination(destination);
		
		// Boolean attributes are true only for "true" in any case; every other non-null value sets
		// false.
		if (formSubmitted != null)
			bean.setFormSubmitted(formSubmitted.equalsIgnoreCase("true"));
		
		if (height != null)
			bean.setHeight(height);
		
		if (maxValue != null)
			bean.setMaxValue(Integer.parseInt(maxValue));
		
		if (minValue != null)
			bean.setMinValue(Integer.parseInt(minValue));
		
		// The name comes from the base tag's name attribute, not from a field of this class.
		if (getName() != null)
			bean.setName(getName());
		
		if (nameTransformed != null)
			bean.setNameTransformed(nameTransformed.equalsIgnoreCase("true"));
		
		if (proxied != null)
			bean.setProxied(proxied.equalsIgnoreCase("true"));
		
		if (summary != null)
			bean.setSummary(summary);

		if (tableDataBinding != null)
			bean.setTableDataBinding(tableDataBinding);

		if (text != null)
			bean.setText(text);

		if (value != null)
			bean.setValue(Integer.parseInt(value));

    }

	public String getWidth()                 { return width; }
	public void setWidth(String newWidth)    { width = newWidth; }

	public String getAlternateText()                 { return alternateText; }
	public void setAlternateText(String newAlternateText)    { alternateText = newAlternateText; }
	
	public String getBlockSize()                 { return blockSize; }
	public void setBlockSize(String newBlockSize)    { blockSize = newBlockSize; }
	
	public String getDestination()                 { return destination; }
	public void setDestination(String newDestination)    { destination = newDestination; }
	
	public String getFormSubmitted()                 { return formSubmitted; }
	public void setFormSubmitted(String newFormSubmitted)    { formSubmitted = newFormSubmitted; }
	
	public String getHeight()                 { return height; }
	public void setHeight(String newHeight)    { height = newHeight; }
	
	public String getMaxValue()                 { return maxValue; }
	public void setMaxValue(String newMaxValue)    { maxValue = newMaxValue; }
	
	public String getMinValue()                 { return minValue; }
	public void setMinValue(String newMinValue)    { minValue = newMinValue; }
	
	public String getNameTransformed()                 { return nameTransformed; }
	public void setNameTransformed(String newNameTransformed)    { nameTransformed = newNameTransformed; }
	
	public String getProxied()                 { return proxied; }
	public void setProxied(String newProxied)    { proxied = newProxied; }
	
	public String getSummary()                 { return summary; }
	public void setSummary(String newSummary)    { summary = newSummary; }
	
	public String getTableDataBinding()                 { return tableDataBinding; }
	public void setTableDataBinding(String newTableDataBinding)    { tableDataBinding = newTableDataBinding; }
	
	public String getText()                 { return text; }
	public void setText(String newText)    { text = newText; }
	
	public String getValue()                 { return value; }
	public void setValue(String newValue)    { value = newValue; }

	/**
	 * Every attribute is cleared so a pooled instance does not carry values from one table into
	 * the next.
	 */
	public void releaseBean()
	{
		super.releaseBean();
		
		width = null;
		alternateText = null;
		blockSize = null;
		destination = null;
		formSubmitted = null;
		height = null;
		maxValue = null;
		minValue = null;
		nameTransformed = null;
		proxied = null;
		summary = null;
		tableDataBinding = null;
		text = null;
		value = null;

	}
}
