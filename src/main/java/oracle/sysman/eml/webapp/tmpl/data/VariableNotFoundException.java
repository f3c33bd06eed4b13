/*
 * Exception for a property value that refers to a variable that cannot be found, carrying the
 * transaction, step and property names. Every getMessage form ends in getMessage(Locale), which
 * formats localized text from the WebappMsg bundle. A request picks the client locale, while the
 * no-argument form and toString use the server default.
 */
package oracle.sysman.eml.webapp.tmpl.data;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.WebappMsg;

public class VariableNotFoundException extends Exception
{
	private String txnName = null;
	private String stepName = null;
	private String propName = null;
	
	public VariableNotFoundException()
	{
		super();
	}

	public VariableNotFoundException(String message)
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
		ResourceBundle rb = ResourceBundle.getBundle( WebappMsg.class.getName(), locale );
		
		// A null or empty step selects the transaction-level message; otherwise the step-level
		// message is used.
		if( this.stepName == null || this.stepName.length() == 0 )
		{
			// The constructor text fills {0}, the property fills {1} and the transaction fills
			// {2}. Unlike the format exception, there is no "string_value" slot.
			String[] args = {super.getMessage(), this.propName, this.txnName};
			return MessageFormat.format( rb.getString("VAR_NOT_FOUND_TXN_PROPERTY_VALUE"), args);
		}
		else
		{
			// The step fills {2} and pushes the transaction to {3}; for example, ("val1", "prop1",
			// "step1", "txn1") for the demo below.
			String[] args = {super.getMessage(), this.propName, this.stepName, this.txnName};
			return MessageFormat.format( rb.getString("VAR_NOT_FOUND_STEP_PROPERTY_VALUE"), args);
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
	 * super.getMessage() in getMessage(Locale) returns the raw constructor text, so this override
	 * never calls itself.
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
	 * Demo: e1 uses the step-level message, while e2 has no message and null names and falls to
	 * the transaction-level one.
	 */
	public static void main(String args[])
	{
		VariableNotFoundException e1 = new VariableNotFoundException("val1");

		e1.setExceptionArgs("txn1", "step1", "prop1");
		System.out.println( e1.getMessage() );

		VariableNotFoundException e2 = new VariableNotFoundException();
		System.out.println( e2.getMessage() );

	}
}
