package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A simple tag that allows a body run when an IfTag is "true".
 *
 */
public class ThenTag extends TagSupport {
    /**
     * Constructor
     */
    public ThenTag() {
    }
    
    /**
     * Check the state of the enclosing IfTag and signal whether the body is to
     * be run or not.
     */
    public int doStartTag() throws JspException {
        // Only valid nested directly in an IfTag; any other parent fails the cast with
        // ClassCastException.
        Tag anc = getParent();
        IfTag ifTag = (IfTag)anc;

	if(ifTag.isConditionMet())
	    return EVAL_BODY_INCLUDE;
	else
	    return SKIP_BODY;
    }
}
