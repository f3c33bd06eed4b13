/*
 * Exception for a malformed transaction or step property, carrying the transaction, step and
 * property names. Every getMessage form ends in getMessage(Locale), which builds localized text
 * from the WebappMsg bundle. setExceptionArgs should be called before the message is read, or the
 * name slots format as null.
 */
package oracle.sysman.eml.webapp.tmpl.data;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.WebappMsg;

public class VariableFormatException extends Exception
{
	private String txnName = null;
	private String stepName = null;
	private String propName = null;
	
	public VariableFormatException()
	{
		super();
	}

	public VariableFormatException( String message )
	{
		super(message);
	}

	public void setExceptionArgs( String txn, String step, String prop )
	{
		this.txnName = txn;
		this.stepName = step;
		this.propName = prop;		
	}
	
	public String getMessage( Locale locale )
	{
		ResourceBundle rb = ResourceBundle.getBundle(WebappMsg.class.getName(), locale );
		
		// A null or empty step selects the transaction-level message; for example, a step of ""
		// with property "prop1" and transaction "txn1" formats MALFORMED_TXN_PROPERTY_ATTRIBUTE.
		if( this.stepName == null || this.stepName.length() == 0 )
		{
			// super.getMessage() returns the raw constructor text rather than calling this class's
			// override, so there is no recursion. It fills {0}, then the literal "string_value"
			// fills {1}, the property fills {2} and the transaction fills {3}.
			String[] args = {super.getMessage(), "string_value", this.propName, this.txnName};
			return MessageFormat.format( rb.getString("MALFORMED_TXN_PROPERTY_ATTRIBUTE"), args );
		}
		else
		{
			// With a step, the step fills {3} and the transaction moves to {4}.
			String[] args = {super.getMessage(), "string_value", this.propName, this.stepName, this.txnName};
			return MessageFormat.format( rb.getString("MALFORMED_STEP_PROPERTY_ATTRIBUTE"), args );
		}
	}
	
	public String getMessage( HttpServletRequest request ) 
	{
		// determine the client's locale
		Locale locale = NLSUtil.getClientLocale(request);
		
		// return the exception message using that locale
		return getMessage(locale);
	}
	
	/**
	 * Overrides Throwable.getMessage, so logging and printing code gets the localized text instead
	 * of the bare constructor message.
	 */
	public String getMessage() 
 	{
		/*
		 *  no HTTPServletRequest is available here, so return the exception
		 *  message in the server's default locale
		 */ 
		return getMessage( Locale.getDefault() );
	}

	public String toString()
	{
		return getMessage( Locale.getDefault() );
	}

	/**
	 * Demo: e1 takes the step branch, while e2 has null names and no message, so it takes the
	 * transaction branch with null arguments.
	 */
	public static void main(String args[])
	{
		VariableFormatException e1 = new VariableFormatException("var1");

		e1.setExceptionArgs("txn1", "step1", "prop1");
		System.out.println( e1.getMessage() );

		VariableFormatException e2 = new VariableFormatException();
		System.out.println( e2.getMessage() );
	}
}
