package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

/**
 *	This class is an implementation of a tag which generates a TableLayoutBean object. This bean generates
 * a table structure to align texts, links, images, and data in an HTML page. The TableLayoutBean implements a tabular
 * At the simplest possible level, the bean renders a borderless three-by-three grid, as shown in the following example of TableLayoutBean,
 *     <tableLayout width="100%" halign="START">
 *     ...
 * </tableLayout> 
 *  where width and halign are the attributes of this tag. 
 * <b>width</b>: Define a simple answer to the question of how wide the table is? Allows you to specify table
 * width in pixels or percentage. The default width is 100% which represents the width of the browser window. Can be set to a fixed value or to a percentage of the browser window. 
 * For example, "400” defines a table width equal to 400 pixels, while "65%” requests the layout manager to display the 
 * table in 65% of the area. 
 * <b>halign</b>: Place the table. The valid values for the property are "START,” "MIDDLE,” "END,” and "DETAIL.”
 */ 
public class TableLayoutTag extends MutableUINodeTag
{
	String borderwidth;
	String cellpadding;
	String cellspacing;
	String halign;
	String width;

	public String getBorderWidth()                       { return borderwidth; }
	public void setBorderWidth(String newBorderwidth)    { borderwidth = newBorderwidth; }

	public String getCellPadding()                       { return cellpadding; }
	public void setCellPadding(String newCellpadding)    { cellpadding = newCellpadding; }

	public String getCellSpacing()        { return cellspacing; }
	public void setCellSpacing(String newCellspacing)    { cellspacing = newCellspacing; }
	
	public String getHAlign()                { return halign; }
	public void setHAlign(String newHalign)  { halign = newHalign; }
	
	public String getWidth()                 { return width; }
	public void setWidth(String newWidth)    { width = newWidth; }
	
	public UINode createBean()
	{
		return new TableLayoutBean();
	}

	/**
	 * Unlike most tags here, the bean's own attributes are set before the superclass
	 * initialization runs, so anything the superclass sets on the same properties wins.
	 */
	public void initializeProperties()
	{
		TableLayoutBean bean = (TableLayoutBean)getBean();
		
		// Border width, padding and spacing must be plain integers such as "0" or "2"; a value
		// like "2px" throws NumberFormatException.
		if (borderwidth != null)
			bean.setBorderWidth(Integer.parseInt(borderwidth));

		if (cellpadding != null)
			bean.setCellPadding(Integer.parseInt(cellpadding));
		
		if (cellspacing != null)
			bean.setCellSpacing(Integer.parseInt(cellspacing));
		
		if (halign != null)
			bean.setHAlign(halign);
		
		// Width stays a string, so both pixel values like "400" and percentages like "65%" pass
		// through unparsed.
		if (width != null)
			bean.setWidth(width);
		
		super.initializeProperties();
	}

	public void releaseBean()
	{
		super.releaseBean();
		
		borderwidth = null;
		cellpadding = null;
		cellspacing = null;
		halign = null;
		width = null;
	}

}
