/*
 * Base for tags that each produce one UINode. doStartTag creates the node through createBean. At
 * the end tag, initializeProperties lets subclasses copy their attributes onto it, and the node is
 * then either added under the nearest container tag or rendered directly into the page. The node
 * and its name are fields that subclasses reach through getBean and getName. release and
 * releaseBean clear them so the tag instance can be reused.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * This class is base class for the tag which generates any UINode object.
 */ 
public abstract class UINodeTag extends TagSupport implements CaboBeanTagInterface
{
abstract public UINode createBean(); 
	
    protected UINode uinode = null;
    protected String        sName;

    public void initializeProperties() {
    }
    
    public void releaseBean()
    {
    	uinode=null;
    	sName = null;
    }
    
    public void setName( String sName )
    {
        this.sName = sName;
    }

    public String getName()
    {
        return sName;
    }

    public int doEndTag() throws JspException
    {
        initializeProperties();
        
    	// The ancestor found through getContainerClass is cast to MutableUINodeTag, so an override
    	// must return that class or a subclass of it.
    	MutableUINodeTag parent = (MutableUINodeTag)findAncestorWithClass(this,getContainerClass());
        
        if( parent != null )
        {
            addToContainer(parent,uinode);
        } 
        else 
        {
        	// no enclosing container tag: render the node directly
        	try
            {
            	RenderingContext rctx = CaboUtil.getCaboRenderingContext( pageContext, this );
            	uinode.render(rctx);
            }
            catch(Exception ex)
            {
            	throw new JspException(ex.getLocalizedMessage());
            }
        }
        // TagSupport.doEndTag returns EVAL_PAGE by default, so the rest of the page is still
        // processed.
        return super.doEndTag();
    }

    protected Class getContainerClass()
    {
        return MutableUINodeTag.class;
    }

    protected void addToContainer( MutableUINodeTag parent , UINode uinode  )
    {
        parent.addChildNode(getName(),uinode);
    }
    
    public void release()
    {
    	releaseBean();
    	super.release();
    }
    
    public UINode getBean()
    {
    	return uinode;
    }
    
    public int doStartTag() throws JspException
    {
  		// the call to parent does nothing.
		uinode = (UINode)createBean();
    	return super.doStartTag();
    }
}
