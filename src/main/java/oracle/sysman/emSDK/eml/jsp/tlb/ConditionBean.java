package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
 * A condition bean holds either an immediate boolean value or a
 *	bean and a method that is invoked to compute the value.
 */

public class ConditionBean
{
	/**
	 * Holds false until a setter runs, so the bean is then evaluated through method, which is null
	 * and throws.
	 */
	private boolean immediate = false;
	private boolean immediateValue;
	private Object bean = null;
	private Method method = null;

	public void setImmediateValue(boolean value)
	{
		immediateValue = value;
		immediate = true;
	}

	/**
	 * Calling this after setImmediateValue switches the bean back to evaluating through the
	 * method.
	 */
	public void setIndirectValue(Object bean, Method method)
	{
		this.bean = bean;
		this.method = method;
		immediate = false;
	}

	public boolean getValue()
	throws IllegalAccessException,
	InvocationTargetException
	{
		if (immediate == true)
		{
			return immediateValue;
		}

		// otherwise, let's use the bean
		Object result = method.invoke(bean, null);

		// Any non-Boolean result, null included, is rejected.
		if (!(result instanceof Boolean))
		{
			throw new RuntimeException(
			bean.getClass().getName() +
			"." +
			method.getName() +
			" did not return a boolean value");
		}

		return ((Boolean)result).booleanValue();
	}
}
