/*
 * Checked exception holding a target name and type; its message combines both to say preferred
 * credentials are not set for that target.
 */
package oracle.sysman.emx;

public class InvalidCredentialException extends Exception {
	private String m_targetType = null;
	private String m_targetName = null;

	public InvalidCredentialException(String type, String tgt) 
	{
		super();
		m_targetName = tgt;
		m_targetType = type;
	} 

	public String getTargetName()
	{
		return m_targetName;
	} 
	
	public String getTargetType() 
	{
		return m_targetType;
	}
	
	public String getMessage()
	{
		return "Preferred credentials are not set for target " + m_targetName + " of type " + m_targetType;
	} 
}
