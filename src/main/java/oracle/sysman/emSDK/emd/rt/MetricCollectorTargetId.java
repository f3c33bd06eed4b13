/*
 * Holds a target's name, type and credentials and builds from them the string key under which the
 * factory stores one shared target, so ids with equal keys share one target; credentials count
 * toward the key and equality only when they are not ignored.
 */
package oracle.sysman.emSDK.emd.rt;

public class MetricCollectorTargetId
{
    public MetricCollectorTargetId(String  name,
                                    String  type,
                                    String[] creds)
    {
	    // The three-argument form always ignores credentials.
	    this(name, type, creds, true);
    }
   public MetricCollectorTargetId(String  name,
                                   String  type,
                                   String[] creds,
								   boolean ignoreCred)
   {
      this.m_name = name;
      this.m_type = type;
      this.m_creds = creds;
      this.m_ignoreCred = ignoreCred;
   }

   public boolean equals(MetricCollectorTargetId id)
   {

      // equal if type and name match (ignoring case) and the credentials match

      if ((id.getType().toUpperCase().compareTo(m_type.toUpperCase()) == 0) &&
          (id.getName().toUpperCase().compareTo(m_name.toUpperCase()) == 0))
      {

          return credentialsEqual(id);
      }
      else
          return false;
      
   }

	private boolean credentialsEqual(MetricCollectorTargetId id)
	{
		// When credentials are ignored, ids with matching name and type compare equal whatever
		// their credentials.
		if (m_ignoreCred)
			return true;
		if (getCreds () == null && id.getCreds() == null)
			return true;
		if (getCreds().length != id.getCreds().length)
			return false;
		for (int i = 0; i < getCreds().length; i++) {
			// Credentials are compared case-insensitively, position by position.
			if (getCreds()[i].toUpperCase().compareTo(id.getCreds()[i].toUpperCase()) != 0)
			{
				//credential mismatch
				return false;
			}
		}
		return true;
	}

   public String getName()
   {
     return this.m_name;
   }

   public String getType()
   {
     return this.m_type;
   }

   public String[] getCreds()
   {
     return this.m_creds;
   }
   public String getCachedObjectKey()
   {
	   // For name "db1", type "host" and credentials {"u", null, "p"} not ignored, the key ends
	   // ".db1.hostup": null entries are skipped and values are joined without separators.
	   String key = this.getClass().getName()+"."+m_name+"."+ m_type;
	   // key is classname.name.type

	   // append credentials if present and not ignored
	   if (m_creds != null && !m_ignoreCred)
	   {
		   for (int i = 0 ; i < m_creds.length; i++)
		   {
			   if (m_creds[i]!= null)
			   {
				   key = key+m_creds[i];
			   }
		   }
	   }
	   return key;

   }
   private String m_name;
   private String m_type;
   private String[] m_creds;
   private boolean m_ignoreCred;


}
