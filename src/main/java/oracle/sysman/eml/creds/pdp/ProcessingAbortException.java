/*
 * Checked exception that carries an error identifier along with its message; the identifier can be
 * given at construction or set later, and it is read back with getErrorId.
 */
package oracle.sysman.eml.creds.pdp;

public
class  ProcessingAbortException extends Exception
{
	public
	ProcessingAbortException(String  message, String  errorId)
	{
		super(message);
		m_errorId = errorId;
	}


	public
	ProcessingAbortException()
	{
	} //constructor


	public void
	setErrorId(String  errorId)
	{
		m_errorId = errorId;
	} //setErrorId


	public String
	getErrorId()
	{
		return m_errorId;
	} //getErrorId


	private String  m_errorId;


} //class ProcessingAbortException
