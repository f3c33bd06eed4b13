package oracle.sysman.eml.target.properties;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

/**
 * Exception identified by a key of PropertiesResourceBundle,
 * with optional message arguments.
 *
 */
public class PropertiesException extends Throwable
{
	// -- Public constants
	public static final String INVALID_TGT       = "EXCPT_INVALID_TGT";
	/**
	 * These values must match the keys in PropertiesResourceBundleID, or the lookup in getMessage
	 * finds no entry.
	 */
	public static final String INEXISTENT_PROP   = "EXCPT_INEXISTENT_PROP";
 
	// -- Private members
	private String 			m_exceptionId;
	/**
	 * The arguments for the message pattern; null means the entry is used as is, with no
	 * MessageFormat pass.
	 */
	private String[]		m_context;
	
	/**
	 * Builds an exception with no message arguments.
	 */
	public PropertiesException(String exceptionId)
	{
		this(exceptionId, null);
	}

	public PropertiesException(String exceptionId, String[] context)
	{
		m_exceptionId = exceptionId;
		m_context = context;				
	}


	/**
	 * Builds the error message in the given locale. If the id has no
	 * bundle entry, the id itself is used as the message pattern.
	 */

	public String getMessage(Locale locale)
	{
		String retStr = null;
		// This looks up the bundle by the base class name, so locale suffixes such as _de or
		// _pt_BR select the subclasses. If no bundle is found at all, the lookup throws
		// MissingResourceException here, outside the try.
		ResourceBundle bundle =
			ResourceBundle.getBundle(
					PropertiesResourceBundle.class.getName(),
					locale);
		
		try
		{
			if (m_context == null)
			{
				// With no context, the entry is returned as is, so apostrophes and {0} stay
				// literal.
				retStr = bundle.getString(m_exceptionId);
			}
			else
			{
				// MessageFormat reads a doubled apostrophe as one apostrophe and fills {0} from
				// m_context[0].
				retStr = MessageFormat.format(
						bundle.getString(m_exceptionId),
						m_context);
			}
		}
		catch (MissingResourceException mre)
		{
			if (m_context == null)
			{
				// When the key is missing, the id itself is the message, for example
				// "EXCPT_INVALID_TGT".
				retStr = m_exceptionId;
			}
			else
			{
				retStr = MessageFormat.format(
						m_exceptionId,
						m_context);				
			}
		}
		return retStr;
		
	}
   
    private static final Category m_log =
        Category.getInstance(PropertiesException.class);
	
}
