package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

//
//The ElseTag.java class implements a Else EML JSP Tag
//
public class ElseTag extends javax.servlet.jsp.tagext.TagSupport
{
	public int doStartTag() throws JspException
	{
        // The direct parent must be an IfTag; any other parent fails here with a
        // ClassCastException.
        IfTag ifTag = (IfTag)getParent();
        // The body is included only when the enclosing if condition was not met.
        return !ifTag.isConditionMet() ? TagSupport.EVAL_BODY_INCLUDE
            : TagSupport.SKIP_BODY;
    }
};
