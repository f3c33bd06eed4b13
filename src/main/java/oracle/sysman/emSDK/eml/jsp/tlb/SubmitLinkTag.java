package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

/**
 *
 * Submit link.
 */
public class SubmitLinkTag extends LinkTag
  {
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
   * super.init resets the LinkTag fields first, then the submit fields.
   */
  protected void init()
    {
    super.init();
    formName            = null;
    unvalidated         = null;
    value               = null;
    }

  public int doEndTag() throws JspException
    {

    // Check required fields
    if (formName == null)
        throw new JspException("formName is null");


    // onClick handler
    StringBuffer sb = new StringBuffer("submitForm('" + escapeJs(formName) + "',");

    // Validation flag: 1 unless unvalidated is some value other than "false", ignoring case;
    // "true" gives 0.
    if (unvalidated == null || unvalidated.equalsIgnoreCase("false"))
       sb.append("1");
    else
       sb.append("0");

    sb.append(",");

    // formName and value are escaped so that they stay inside their JavaScript strings.
    if (value == null)
      sb.append("null");
    else
      {
      sb.append("{'event':'");
      sb.append(escapeJs(value));
      sb.append("'}");
      }

    sb.append(")");

    // Any onClick set on the tag is replaced by this submit call.
    setOnClick(sb.toString());

    return super.doEndTag();
    }

  private static String escapeJs(String s)
    {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
      {
      char c = s.charAt(i);
      if (c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' ||
          c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029')
        sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
      else
        sb.append(c);
      }
    return sb.toString();
    }



// Setters
   /**
    * Name of the HTML form to submit.
    *
    * @see #formName
    */
   public void setFormName(String formName)
    {
    this.formName = formName;
    }

   /**
    * Set to "true" to make the link perform without validation of the form fields.
    * <p>
    * Defaults to "false".
    * <p>
    * @see #unvalidated
    */
   public void setUnvalidated(String unvalidated)
    {
    this.unvalidated = unvalidated;
    }


   /**
    * Value of this link (designates the event to use).
    * <p>
    * Optional, set to null or don't call to denote no value
    * <p>
    * @see #value
    */
   public void setValue(String value)
    {
    this.value = value;
    }

  // *************************************************************************
  // private section
  /**
   * Name of the form.
   *
   * @see #setFormName(String)
   */
   protected String formName;


   /**
    * Set to "true" to perform the submit without form validation.
    *
    * @see #setUnvalidated(String)
    */
   protected String unvalidated;


   /**
    * Value to submit with the form (set the request's "event" attribute).
    * E.g. this can be used to denote which button was clicked in the form.
    *
    * @see #setValue(String)
    */
    protected String value;

  }
