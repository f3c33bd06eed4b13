package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/*
 * This is the class that corresponds to a Compound Condition
 * A compound condition has a boolean operation (and, or, not)
 * associated with it and any number of sub conditions.
 * Its value is computed by applying the operation to the
 * values of the sub conditions.
 */

public class CompoundConditionBean extends ConditionBean
{
	/**
	 * op stays INVALID until setOp is called, and getValue then throws.
	 */
	public static final int INVALID = -1;
	public static final int NOT = 0;
	public static final int AND = 1;
	public static final int OR = 2;

	protected Vector conditions = null;

	protected int op = INVALID;

	public CompoundConditionBean()
	{
		conditions = new Vector();
	}

	public void addCondition(ConditionBean condition)
	{
		conditions.addElement(condition);
	}

	public void setOp(int op)
	{
		this.op = op;
	}

	/**
	 * AND and OR short-circuit, so later sub conditions are not evaluated. An empty AND is true
	 * and an empty OR is false.
	 */
	public boolean getValue()
	throws IllegalAccessException,
	InvocationTargetException
	{
		int size = conditions.size();
		switch (op)
		{
			case NOT:
			  {
				// A "not" condition must have exactly one
				// sub condition
				if (size != 1)
				{
					// Reported as an unchecked exception because the declared exceptions only
					// cover reflective invocation.
					throw new RuntimeException(
					"\"not\" condition has " +
					size + " children");
				}

				ConditionBean condition =
					(ConditionBean)conditions.elementAt(0);
				return !condition.getValue();
			  }

			case AND:
			  {
				for (int i = 0; i < size; ++i)
				{
					ConditionBean condition =
						(ConditionBean)conditions.elementAt(i);
					if (!condition.getValue())
					{
						return false;
					}
				}
				return true;
			  }

			case OR:
			  {
				for (int i = 0; i < size; ++i)
				{
					ConditionBean condition =
						(ConditionBean)conditions.elementAt(i);
					if (condition.getValue())
					{
						return true;
					}
				}
				return false;
			  }

			default:
			  {
				throw new RuntimeException("invalid compound condition");
			  }
		}
	}
}
