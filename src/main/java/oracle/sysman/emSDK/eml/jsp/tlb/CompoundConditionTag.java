package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/*
 * This corresponds to a compound condition
 * The values for the "op" attribute can be "and", "or" and "not"
 * A more detailed explanation of how the compound conditions are
 *	evaluated is included in the CompoundConditionBean class
 */

public class CompoundConditionTag extends TagSupport
{
	private CompoundConditionBean compoundCondition;
	private String op;

	void init()
	{
		op = null;
		compoundCondition = null;
	}
	public CompoundConditionTag()
	{
		init();
	}
	public void release()
	{
		super.release();
		init();
	}
	/**
	 * An op outside and/or/not leaves the bean INVALID, and the error appears only when it is
	 * evaluated; a null op throws NullPointerException here.
	 */
	public int doStartTag()
	throws JspException
	{
		// A fresh bean per start tag, so nested child tags add their conditions to this instance
		// through addCondition.
		compoundCondition = new CompoundConditionBean();
		if (op.equalsIgnoreCase("and"))
		{
			compoundCondition.setOp(CompoundConditionBean.AND);
		}
		else if (op.equalsIgnoreCase("or"))
		{
			compoundCondition.setOp(CompoundConditionBean.OR);
		}
		else if (op.equalsIgnoreCase("not"))
		{
			compoundCondition.setOp(CompoundConditionBean.NOT);
		}
		// The body must be evaluated so that nested condition tags can register with this one.
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag()
	throws JspException
	{
		// Now the body of the JSP tag should have been evalutated
		// (there better be).  Add the present CompoundCondition
		// to the immediate parent
		Object parentTag = getParent();
		if (parentTag instanceof CompoundConditionTag)
		{
			// The parent contains a compound condition
			CompoundConditionTag ccTag =
				(CompoundConditionTag)parentTag;
			ccTag.addCondition (compoundCondition);

		}
		else if (parentTag instanceof IfTag)
		{
			// The parent is an IfTag
			IfTag ifTag =
				(IfTag)parentTag;
			ifTag.setCondition(compoundCondition);
		}
		return super.doEndTag();
	}

	public void setOp(String op)
	{
		this.op = op;
	}

	/**
	 * Only valid between doStartTag and doEndTag; before that compoundCondition is null.
	 */
	public void addCondition(ConditionBean condition)
	{
		compoundCondition.addCondition(condition);
	}
}
