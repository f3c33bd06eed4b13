/*
 * Holds one custom audit attribute: a name, a display name, an integer required flag and a value,
 * each readable and writable through accessors.
 */
package oracle.sysman.emSDK.sec.audit;

public class AuditCustomAttribute implements  Cloneable 
{
	
	private String m_caName = null;
	private String m_caDisplayName = null;
	/**
	 * Only the value 1 means required; isCARequired reports 0, 2 or any other number as not
	 * required.
	 */
	private int m_caRequired = 0;
	/**
	 * Not set by the constructor, so it stays null until setCAValue is called.
	 */
	private String m_caValue = null;
	
	
	public AuditCustomAttribute(String caName, String caDisplayName, int caRequired )
	{
		m_caName = caName;
		m_caDisplayName = caDisplayName;
		m_caRequired = caRequired;
	}
	
	/**
	 * Yields a clone of the name, display name and required flag; the value is not copied.
	 */
	 protected Object clone() 
	 {
		AuditCustomAttribute obj = new AuditCustomAttribute(m_caName,m_caDisplayName,m_caRequired);
		
		return obj;
		  
	 }
	
	public String getCAName()
	{
		return m_caName;
	}
	
	public void setCAName(String caName)
	{
		m_caName = caName;
	}
	
	public String getCADisplayName()
	{
		return m_caDisplayName;
	}
	
	public void setCADisplayName(String caDisplayName)
	{
		m_caDisplayName = caDisplayName;
	}
	
	public boolean isCARequired()
	{
		if(m_caRequired==1)
		{
			return true;
		}
		return false;
	}
	
	public void setCARequired(int caRequired)
	{
		m_caRequired = caRequired;
	}
	
	
	
	public String getCAValue()
	{
		return m_caValue;
	}
	
	public void setCAValue(String caValue)
	{
		m_caValue = caValue;
	}
	
	
}
