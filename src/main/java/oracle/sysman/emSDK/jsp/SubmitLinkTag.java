package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.jsps.tags.LinkTag;

public class SubmitLinkTag extends LinkTag
{
  protected String formName;
  protected String unvalidated;
  protected String value;
  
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
	if(formName == null)
		throw new JspException("formName is null");
	StringBuffer onClick = new StringBuffer("submitForm('" + formName +"',");
	// Validation is on unless unvalidated holds a value other than "false"; null or "false" gives
	// 1.
	if ( unvalidated == null || unvalidated.equalsIgnoreCase("false")){
	  onClick.append("1");
	} else {
	 onClick.append("0");
	}

	//time to add in the value
	onClick.append(",");
	// A null value passes JavaScript null instead of an event object.
	if (value == null){
	  onClick.append("null");
	} else {
	  onClick.append("{'event':'");
	  // The value is inserted as it stands, so a quote inside it ends the JavaScript string.
	  onClick.append(value);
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

  
}
