/*
 * Holds the details of one patch record and derives display values from them: dates formatted for
 * the caller's locale, and the size rounded up to whole kilobytes. The constructor fills every
 * field except family, fixed bugs and password in one call, and cuts the release name down with
 * stripPrefix. The other fields are set through setters. The size in kilobytes is reported only
 * when the stored size equals the file length, which getFileDownloaded checks. dump writes most
 * fields to the trace output as an XML-like block.
 */
package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.eml.ecm.util.Trace;

public class ARUPatchData
{
	/**
	 * Leaves every field at its declared default, so getFileDownloaded is true (0 == 0) but
	 * getPatchSize still returns 0.
	 */
	public ARUPatchData()
	{
	}

	/**
	 * The language argument is stored in m_language; the password starts null.
	 */
	public ARUPatchData(long aruId,
						String status,
						String type,
						long bugNo,
						long product,
						long platform,
						long language,
						String release,
						String zabstract,
						java.sql.Timestamp createdDt,
						String readmeUrl,
						String ec_patch_url,
						String comments,
						long size,
						String automation,
						String manuallyPosted,
						java.sql.Timestamp lastReferenced,
						long fileLength)
	{
		m_aruId = aruId;
		m_status = status;
		m_type = type;
		m_bugNo = bugNo;
		m_product = product;
		m_platform = platform;
		m_language = language;

		// strip prefix, e.g. E.D.B. if there is any
		m_release = stripPrefix(release);

		m_abstract = zabstract;
		m_date = createdDt;
		m_readmeUrl = readmeUrl;
		m_patchUrl = ec_patch_url;
		m_comments = comments;
		m_size = size;
		m_automation = automation;
		// Only setARUPassword with a non-null value can give the password a value after
		// construction.
		m_aruPassword = null;
		m_manuallyPosted = manuallyPosted;
		m_lastReferenced = lastReferenced;
		// Kept apart from m_size so getFileDownloaded can compare the two.
		m_fileLength = fileLength;
	}

	public long getAruId()
	{
		return m_aruId;
	}

	public void setAruId(long aruId)
	{
		m_aruId = aruId;
	}

	public String getStatus()
	{
		return m_status;
	}
	
	public String getType()
	{
		return m_type;
	}
	
	public long getBugNo()
	{
		return m_bugNo;
	}
	
	public void setBugNo(long bugNo)
	{
		m_bugNo = bugNo;
	}
	
	public long getFamily()
	{
		return m_family;
	}
	
	public void setFamily(long familyId)
	{
		m_family = familyId;
	}
	
	public long getProduct()
	{
		return m_product;
	}
	
	public void setProduct(long productId)
	{
		m_product = productId;
	}
	
	public long getPlatform()
	{
		return m_platform;
	}
	
	public void setPlatform(long platformId)
	{
		m_platform = platformId;
	}
	
	public String getRelease()
	{
		return m_release;
	}
	
	public long getLanguage()
	{
		return m_language;
	}
	
	public void setLanguage(long languageId)
	{
		m_language = languageId;
	}
	
	public String getAbstract()
	{
		return m_abstract;
	}

	public java.sql.Timestamp getPatchDate()
	{
		return m_date;
	}

	public void setPatchDate(java.sql.Timestamp createdDt)
	{
		m_date = createdDt;
	}

	/**
	 * Returns an empty string when no creation date is set.
	 */
	public String getPatchDisplayDate(BajaContext bajaContext)
	{
		return getDisplayDate(bajaContext, m_date);		
	}
	
	private String getDisplayDate(BajaContext bajaContext, java.sql.Timestamp t_date)
	{
		// A null timestamp becomes an empty string, so callers never pass null to the formatter.
		if (t_date != null)
		{
			return oracle.sysman.eml.ecm.util.Formatter.getLocaleMedDate(bajaContext, t_date);
		}
		else
			return "";
	}
	
	public String getReadmeUrl()
	{
		return m_readmeUrl;
	}
	
	public String getPatchUrl()
	{
		return m_patchUrl;
	}
	
	public void setARUPassword(String aruPW)
	{
		// A null argument is ignored, so once a password is stored it cannot be cleared through
		// this setter.
		if (aruPW != null)
		{
			m_aruPassword = aruPW;
		}
	}
	
	public String getARUPassword()
	{
		return m_aruPassword;
	}
	
	public String getComments()
	{
		return m_comments;
	}
	
	public String getAutomated()
	{
		return m_automation;
	}

	public long getSize()
	{
		return m_size;
	}
	
	/**
	 * Returns kilobytes, not bytes, and 0 whenever getFileDownloaded is false.
	 */
	public long getPatchSize()
	{
		long size = 0;
		// For example, m_size 2049 gives 2049/1024 = 2 plus 1 for the remainder of 1, so 3 KB;
		// m_size 2048 gives exactly 2.
		if (getFileDownloaded())
		{
			//round up to nearest KB
			size = (long) ((m_size/1024) + ((m_size%1024) > 0 ? 1 : 0));
		}
		return size;
	}
	
	public void setSize(long size)
	{
		m_size = size;
	}
	
	public String getManuallyPosted()
	{
		return m_manuallyPosted;
	}
	
	public java.sql.Timestamp getLastReferenced()
	{
		return m_lastReferenced;
	}

	public String getLastReferencedDisplayDate(BajaContext bajaContext)
	{
		return getDisplayDate(bajaContext, m_lastReferenced);		
	}
	
	public void setFixesBugs(ArrayList fixesBugs)
	{
		m_fixesBugs = fixesBugs;
	}

	public void setFileLength(long fileLength)
	{
		m_fileLength = fileLength;
	}
	
	public boolean getFileDownloaded()
	{
		// Both values default to 0, so a record whose size and length were never set counts as
		// downloaded.
		return (m_size == m_fileLength);
	}

	/**
	 * Language is printed from the field, as set by the constructor or setLanguage.
	 */
	public void dump()
	{
		// Family, password, manually-posted flag, last-referenced date and file length are not
		// printed.
		Trace.println("<patch>");
		Trace.println("  <status>" + m_status + "</status>");
		Trace.println("  <id>" + m_aruId + "</id>");
		Trace.println("  <type>" + m_type + "</type>");
		Trace.println("  <bug>" + m_bugNo + "</bug>");
		Trace.println("  <product>" + m_product + "</product>");
		Trace.println("  <platform>" + m_platform + "</platform>");
		Trace.println("  <language>" + m_language + "</language>");
		Trace.println("  <release>" + m_release + "</release>");
		Trace.println("  <abstract>" + m_abstract + "</abstract>");
		Trace.println("  <date>" + m_date + "</date>");
		Trace.println("  <readme_url>" + m_readmeUrl + "</readme_url>");
		Trace.println("  <patch_url>" + m_patchUrl + "</patch_url>");
		Trace.println("  <comments>" + m_comments + "</comments>");
		Trace.println("  <size>" + m_size + "</size>");
		Trace.println("  <automated>" + m_automation + "</automated>");
		Trace.println("</patch>");
	}

	/**
	 * If there is a white space in the trimmed releaseName, return the substring
	 * after the last " ". If there is no white space, return the trimmed
	 * parameter. If the parameter is null or blank, return it unchanged.
	 */
	public static String stripPrefix(String releaseName)
	{
		if (releaseName != null && releaseName.trim().length() > 0)
		{
			String stripName = releaseName.trim();
			int idx = stripName.lastIndexOf(" ");
			// After trimming, a space can never be at index 0, so any space found gives an index
			// above 0.
			if (idx > 0)
			{
				stripName = stripName.substring(idx + 1);
			}
			return stripName;
		}
		else
		{
			return releaseName;
		}
	}

	private long  m_aruId = 0;
	private String m_status = null;
	private String m_type = null;
	private long   m_bugNo = 0;
	private long   m_family = 0;
	private long   m_product = 0;
	private long   m_platform = 0;
	private long   m_language = 0;
	private String m_release = null;
	private String m_abstract = null;
	private String m_readmeUrl = null;
	private String m_patchUrl = null;
	private String m_comments = null;
	private long   m_size = 0;
	private String m_automation = null;
	private String m_aruPassword = null;
	private String m_manuallyPosted = null;
	private long   m_fileLength = 0;
	private java.sql.Timestamp m_lastReferenced;
	private java.sql.Timestamp m_date;
	private ArrayList m_fixesBugs = new ArrayList();
	
}
