/*
 * Mutable record of one target: name, guid, type, host, a map of pack information and three access
 * or confirmation strings, all null until set. Instances sort by guid and clone with a separate
 * copy of the pack map.
 */
package oracle.sysman.eml.license;

import java.util.HashMap;

class AllTargetInfo implements Comparable,Cloneable 
{
	private String targetName = null;
	private String guid = null;
	private String targetType = null;
	private String hostName = null;
	private HashMap packInfo = null;
	private String agreeAccess = null;
	private String newAgreeAccess = null;
	private String confirm = null;

	public String getConfirmString()
	{
		return confirm;
	}

	/**
	 * Unlike the other setters, it returns the value it was given.
	 */
	public String setConfirmString(String pConfirm)
	{
		confirm = pConfirm;
		return pConfirm;
	}


	public String getTargetType()
	{
		return targetType;
	}

	public String getGuid()
	{
		return guid;
	}

	public String getTargetName()
	{
		return targetName;
	}

	public String getHostName()
	{
		return hostName;
	}

	public String getAgreeAccess()
	{
		return agreeAccess;
	}

	public String getNewAgreeAccess()
	{
		return newAgreeAccess;
	}

	public HashMap getPackInfo()
	{
		return packInfo;
	}

	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}

	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	public void setGuid(String pGuid)
	{
		this.guid = pGuid;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

	public void setAgreeAccess(String agreeAccess)
	{
		this.agreeAccess = agreeAccess;
	}

	public void setNewAgreeAccess(String agreeAccess)
	{
		this.newAgreeAccess = agreeAccess;
	}
	
	public void setPackInfo(HashMap packInfo)
	{
		this.packInfo = packInfo;
	}

	public String toString() {
		return targetName;
	}

	// orders targets by guid
	public int compareTo(Object otherObj)
	{
		// Orders by the String order of the guids; the argument must be an AllTargetInfo.
		AllTargetInfo tempTargetInfo = (AllTargetInfo) otherObj;
		try{
			return this.guid.compareTo(tempTargetInfo.getGuid());
		}catch(ClassCastException e){
			e.printStackTrace();
		}
		return -1;
		
	}

	public Object clone()
    {
	Object obj = null;
        try{
            // HashMap.clone is shallow, so the copy can add or remove pack entries without
            // touching the original's map, but both share the entry values.
            HashMap map2 = (HashMap)packInfo.clone();
            obj = super.clone();
            ((AllTargetInfo)obj).packInfo= map2;
        }catch(CloneNotSupportedException e){};
        return obj;
 
    }
}
