/*
 * Wraps an optional Throwable for display: with one, the message is its toString and the type
 * "error"; without one both are null and getRendered is false.
 */
package oracle.sysman.eml.ecm.history;

public class ErrorBean
{
	public static final ErrorBean NO_ERROR = new ErrorBean();

	private Throwable m_throwable;

	public ErrorBean()
	{
		this((Throwable) null);
	}

	public ErrorBean(Throwable t)
	{
		m_throwable = t;
	}

	public String getMessage()
	{
		String message = null;
		if (m_throwable != null)
		{
			message = m_throwable.toString();
		}

		return message;
	}

	public String getMessageType()
	{
		String type = null;

		if (m_throwable != null)
		{
			type = "error";
		}

		return type;
	}

	public boolean getRendered()
	{
		return getMessage() != null;
	}

}
