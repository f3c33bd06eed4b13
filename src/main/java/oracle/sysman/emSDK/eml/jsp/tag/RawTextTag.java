/*
 * Builds a raw-text bean for each tag occurrence, then either hands it to an enclosing container
 * tag or renders it in place. doStartTag creates a fresh bean. doEndTag copies the attributes that
 * were set onto it, lets body content replace the text, and then adds the bean to the nearest
 * MutableUINodeTag ancestor's container or renders it directly. doStartTag must run before
 * doEndTag, because initializeAttributes dereferences the bean. release clears the bean and all
 * attributes.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.io.StringWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.RawTextBean;

/**
 * RawText tag handler 
 */
public class RawTextTag extends BodyTagSupport
{
  /**
   * Created fresh in doStartTag, so one tag handler never carries text over between uses; it is
   * null before that call and after release.
   */
  RawTextBean bean = null;
  
  String betweenText;
  String postText;
  String preText;
  String text;
    
  public int doEndTag() throws JspException
  {   
    try
    {
    	initializeAttributes();
    	// Attributes go onto the bean first, so body content, when present, overrides the text
    	// attribute.
    	if ( bodyContent != null )
	    {
	     // The buffered body is copied out through a StringWriter to get it as one string for the
	     // bean's text.
	     StringWriter strout = new StringWriter();
	     bodyContent.writeOut(strout);
	     String sContent = strout.toString();
	     bean.setText( sContent );
	    }
	     // Inside a container tag the bean becomes the container's next indexed child and renders
	     // with it; otherwise it is written out immediately.
	     MutableUINodeTag parent = (MutableUINodeTag)findAncestorWithClass(this,MutableUINodeTag.class);
	     if ( parent != null )
	     { 
	       parent.getContainer().addIndexedChild(bean);
	     }
	     else
	     { 
			 try 
			 {
		      RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext,this);
		      bean.render(rctx);
		     } 
			 catch (Exception ex) 
			 {
			   // Rendering failures keep only their localized message; the outer catch then wraps
			   // this JspException again, keeping only its message.
			   throw new JspException(ex.getLocalizedMessage());
			 } 
	     }
    }
    catch (Exception ex)
    {
      throw new JspException(ex.getMessage());
    }
    return EVAL_PAGE;
  }
  
  public String getBetweenText()
  {
    return betweenText;
  }
  public void setBetweenText(String newBetweenText)
  {
    betweenText = newBetweenText;
  }
  public String getPostText()
  {
    return postText;
  }
  public void setPostText(String newPostText)
  {
    postText = newPostText;
  }
  public String getPreText()
  {
    return preText;
  }
  public void setPreText(String newPreText)
  {
    preText = newPreText;
  }
  public String getText()
  {
    return text;
  }
  public void setText(String newText)
  {
    text = newText;
  }
  /**
   * Only attributes that were set are copied, so unset ones leave the bean's own defaults in
   * place.
   */
  protected void initializeAttributes()
  {
  	if ( betweenText != null )
  	{
      bean.setBetweenText(betweenText);
  	}
  	if ( postText != null )
  	{
      bean.setPostText(postText);
  	}
  	if ( preText != null )
  	{
      bean.setPreText(preText);
  	}
  	if ( text != null )
  	{
      bean.setText(text);
  	}
  	
  }
  public int doStartTag() throws javax.servlet.jsp.JspException 
  {
    bean = new RawTextBean();
    return super.doStartTag();
  }
  public void release() 
  {
    bean = null;
    betweenText = null;
    postText = null;
    preText = null;
    text = null;
    super.release();
  }
}
