/*
 * Checked exception that carries an array of message arguments, kept as given and returned by
 * getArgs.
 */
package oracle.sysman.eml.metrics.template.parser;

public class MSParseException  extends Exception
{
	private String[] m_args;
	public MSParseException(String[] args)
	{
		super();
		m_args = args;
	}
	
	public String[] getArgs()
	{
		return m_args;
	}
}
