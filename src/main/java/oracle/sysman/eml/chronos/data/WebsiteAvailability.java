package oracle.sysman.eml.chronos.data;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class WebsiteAvailability extends MetricBaseObject
{
	private static final Category m_log = 
		Category.getInstance("console.csm.target");
	private String formDestination = null;
	private String headerAndTitle = null;
	private String applyButtonLabel = null;
	private String cancelButtonLabel = null;
	private String cancelButtonDestination = null;
	private String informativeText = null;
	private String tip = null;
	private String hasErrors = null;
	private static final String className = 
		WebsiteResourceBundle.class.getName();

	// Method to set action path for submit.
	public void setFormDestination(String bPath, String newPage)
	{
		// Joined the same way as the cancel path: "/app" and "page" give "/app/page".
		formDestination = bPath + "/" + newPage;
		if (m_log.isDebugEnabled())
			m_log.debug ("Set formDestination from TransactionDefinition: " + formDestination);
		return;
	}
	
	//sets Error message
	@Override
	public void setError (String errorMessage)
	{
		// Sets the inherited error flag; getError reports it as the text "true" or "false".
		this.error = true;
		// The error title comes from the beacon bundle, while the other labels come from the
		// website and common bundles.
		errHashTable.put( "errTitle", getString( BeaconResourceBundle.class.getName(), "ERROR"));
		errHashTable.put( "errMsg", errorMessage);
	}
	
	public Hashtable getErrorHashTable ()
	{
		return errHashTable;
	}
	
	//returns Error flag - "true" if error exists else "false"
	@Override
	public String getError ()
	{
		if(error)
		{
			hasErrors = "true";}
		else if(!error)
		{
			hasErrors = "false";}
		if (m_log.isDebugEnabled())
			m_log.debug ("Error is: " + hasErrors);
		return hasErrors;
	}
	// Getters methods - BEGIN
	
	//Get method to return form action.
	public String getFormDestination()
	{
		if (m_log.isDebugEnabled())
			m_log.debug ("get formDestination: " + formDestination);
		return formDestination;
	}
	
	//Get method to return Header and title of the page.
	public String getHeaderAndTitle()
	{
		if (headerAndTitle == null)
		{
			// Looked up once and then kept in the field for later calls.
			headerAndTitle	= getString(WebsiteResourceBundle.class.getName(), "DEFINE_AVAILABILITY");
		}

		return headerAndTitle;
	}
	
	//Get method to return Availability beacons header.
	public String getAvailBeaconsHeader()
	{
		return getString(WebsiteResourceBundle.class.getName(), "AVAIL_BCNS");
	}
	
	
	//Get method to return Availability transaction list header.
	public String getAvailTxnListHeader()
	{
		return getString(WebsiteResourceBundle.class.getName(), "AVAIL_TXN");
	}
	
	// Get Apply Button label
	public String getApplyButtonLabel()
	{
		if (applyButtonLabel == null)
		{
			applyButtonLabel = getString(CommonResourceBundle.class.getName(), "APPLY");
		}
		return applyButtonLabel;
	}
	
	// Get Cancel Button label
	public String getCancelButtonLabel()
	{
		if (cancelButtonLabel == null)
		{
			cancelButtonLabel = getString(CommonResourceBundle.class.getName(), "CANCEL");
		}
		return cancelButtonLabel;
	}
	
	// Get method to return Cancel Button destination.
	public String getCancelButtonDestination()
	{
		return cancelButtonDestination;
	}

	//Set Cancel Button destination
	public String setCancelButtonDestination(String bPath, String newPage)
	{
		HashMap pageProperties = new HashMap();
		String path = null;

		// Built only on the first call; later calls return the stored URL and ignore the new bPath
		// and newPage.
		if(cancelButtonDestination == null)
		{
		    // Target and type are added only when set, so the cancel URL may lack either
		    // parameter.
		    if (getTargetName() != null)
		    {
		        pageProperties.put("target", getTargetName());
		    }
		    if (getTargetType() != null)
		    {
		        pageProperties.put("type", getTargetType());
		    }

		    // bPath and newPage are joined with "/", so a bPath ending in "/" gives a double
		    // slash.
		    path = bPath + "/" + newPage;
		    cancelButtonDestination = URLUtil.getDestination(path, pageProperties);
		}
		if (m_log.isDebugEnabled())
			m_log.debug ("cancelButtonDestination: "+cancelButtonDestination);
		return cancelButtonDestination;
	}
	
	// Get method to return information on the page.
	public String getInformativeText()
	{
		if (informativeText == null)
		{
			informativeText = getString(WebsiteResourceBundle.class.getName(), "DEFINE_AVAILABILITY_INFORMATIVE_TEXT");
		}
		return informativeText;
	}
	
	// Get method to return information of Transaction Availability page.
	public String getTxnInformativeText()
	{
		return getString(WebsiteResourceBundle.class.getName(), "DEFINE_TXN_AVAIL_INFORMATIVE_TEXT");
	}
	
	// Getters methods - END

} // END OF WebsiteAvailability CLASS
