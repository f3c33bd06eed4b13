package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.TextInputBean;

/**
 *	This class is an implementation of a tag which generates an TextInputBean object. This class 
 * is used to display a single-line field into which users can enter or modify textual data.  "text,” 
 * is nothing more than the bean’s straightforward content.
 * <b>columns</b> : The cols attribute of the TEXTAREA tag
 * <b>maximumLength</b> : The maximum allowed display characters/length of the text input
 * <b>onChange</b>  : The onChange property returns and accepts the javascript function to attach to the onChange event.
 * <b>onSelect</b>  : The onSelect property returns and accepts the JavaScript function to attach to the onSelect event.
 * <b>required</b> : true, the validaters will verify the input is not empty.
 * <b>rows</b> : The rows attribute of the TEXTAREA tag
 * <b>wrap</b> : The wrap attribute of the TEXTAREA tag
 * <b>secret</b> :  This property controls the mode of this bean. There are two modes, regular 
 * and password-style. Regular is the default and will basically render an HTML <INPUT TYPE=TEXT>. 
 * When rendered form is expected to be "submitted”, set the value of the password property to true to get the password effect.
 * 
 */ 
public class TextInputTag extends FormElementTag
{
	public TextInputTag()
	{
	}

	private String columns     = null;
	private String maximumLength     = null;
	private String required    = null;
	private String rows    = null;
	private String text    = null;
	private String wrap    = null;
	private String secret    = null;

	public String getColumns()                    { return columns; }
	public void setColumns(String newColumns)     { columns = newColumns; }

	public String getMaximumLength()                        { return maximumLength; }
	public void setMaximumLength(String newMaximumLength)   { maximumLength = newMaximumLength; }
    
	public String getRequired()                     { return required; }
	public void setRequired(String newRequired)     { required = newRequired; }
    
	public String getRows()                   { return rows; }
	public void setRows(String newRows)       { rows = newRows; }
    
	public String getText()                   { return text; }
	public void setText(String newText)       { text = newText; }

	public String getWrap()                   { return wrap; }
	public void setWrap(String newWrap)       { wrap = newWrap; }

	public String getSecret()                  { return secret; }
	public void setSecret(String newSecret)    { secret = newSecret; }

	public UINode createBean()
	{
		return new TextInputBean();
	}

	/**
	 * Attributes left null are not passed on, so the bean keeps its own defaults for them.
	 */
	public void initializeProperties()
	{
		super.initializeProperties();

		TextInputBean bean = (TextInputBean)getBean();

		String name = getName();
		if (name != null)
			bean.setName(name);
		
		if (onChange != null)
			bean.setOnChange(onChange);
		
		if (onSelect != null)
            bean.setOnSelect(onSelect);
		
        if (text != null)
            bean.setText(text);
        
        // Columns, maximumLength and rows must be integers; for example "20" works, while "20em"
        // throws NumberFormatException.
        if (columns != null)
            bean.setColumns(Integer.parseInt( columns ));
        
        if (maximumLength != null)
            bean.setMaximumLength(Integer.parseInt( maximumLength ));
        
        // Required and wrap are passed to the bean as strings, without parsing.
        if (required != null)
            bean.setRequired( required );
        
        if (rows != null)
            bean.setRows(Integer.parseInt( rows ));
        
        if (wrap != null)
            bean.setWrap( wrap );
        
        // Boolean.valueOf returns true only for "true" ignoring case, so "yes" turns secret mode
        // off.
        if (secret != null)
            bean.setSecret(Boolean.valueOf (secret));
    }

	String onChange;
	public String getOnChange()                    {return onChange;}
	public void setOnChange(String newOnChange)    {onChange = newOnChange;}

	String onSelect;
	public String getOnSelect()                    {return onSelect;}
	public void setOnSelect(String newOnSelect)    {onSelect = newOnSelect;}

  	public void releaseBean()
    {
    	super.releaseBean();
    	
    	onChange = null;
    	onSelect = null;
    	columns  = null;
    	maximumLength  = null;
    	required = null;
    	rows = null;
    	text = null;
    	wrap = null;
    	secret = null;
	}

}
