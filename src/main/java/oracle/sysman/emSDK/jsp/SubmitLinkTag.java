/*
 * Link tag whose `doEndTag` sets a `submitForm(...)` JavaScript onClick built from the formName,
 * unvalidated and value attributes, then lets the base LinkTag finish.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.jsps.tags.LinkTag;

public class SubmitLinkTag extends LinkTag
{
  protected String formName;
  protected String unvalidated;
  protected String value;
  
  /**
   * Called from the constructor and from `release`, so a reused tag instance starts without
   * attribute values left over from its last use.
   */
  protected void init()
  {
    formName    = null;
    unvalidated = null;
    value       = null;
  }
 
  public SubmitLinkTag()
  {
    super();
    init();
  }
 
  public void release()
  {
    super.release();
    
    init();
  }



  /** 
   * Sets an onClick that submits the named form, replacing any onClick
   * already set on the link.
   */
  public int doEndTag() throws JspException
  {
	// formName is required.
	if(formName == null)
		throw new JspException("formName is null");
	StringBuffer onClick = new StringBuffer("submitForm('" + escapeJs(formName) +"',");
	// The validate flag is 1 unless unvalidated is set and is not "false" in any letter case, so
	// for example "yes" gives 0.
	if ( unvalidated == null || unvalidated.equalsIgnoreCase("false")){
	  onClick.append("1");
	} else {
	 onClick.append("0");
	}

	//time to add in the value
	onClick.append(",");
	// For example, formName "f" with value "go" gives submitForm('f',1,{'event':'go'}); with no
	// value the last argument is null.
	if (value == null){
	  onClick.append("null");
	} else {
	  onClick.append("{'event':'");
	  // The value is escaped so that it stays inside the JavaScript string.
	  onClick.append(escapeJs(value));
	  onClick.append("'}");
	}
    onClick.append(")");
    setOnClick(onClick.toString());
    
    return super.doEndTag();
  }

  public void setFormName(String formName)
  {
    this.formName = formName;
  }

  public void setUnvalidated(String unvalidated)
  {
    this.unvalidated = unvalidated;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  private static String escapeJs(String s)
  {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' ||
          c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029')
      {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        // Pads the hex value to four digits, so 0x27 becomes 0027.
        for (int j = hex.length(); j < 4; j++)
          sb.append('0');
        sb.append(hex);
      }
      else
      {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  
}
