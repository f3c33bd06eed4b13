/*
 * Checked exception holding an agent target name; its message says that target's instance
 * properties are missing or invalid.
 */
package oracle.sysman.emx;

public class InvalidAgentException extends Exception {
	private String m_agentName = null;

	public InvalidAgentException(String agentName) 
	{
		super();
		m_agentName = agentName;
	} 

	public String getMessage()
	{
		return "The oracle_emd (a.k.a agent) target "+m_agentName+" has missing/invalid instance properties";
	} 
	
	public String getAgentName() 
	{
		return m_agentName;
	}
	
}
