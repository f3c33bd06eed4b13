package oracle.sysman.eml.beacon.data;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.message.MessageCheckBoxBean;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * This class is a bean for the Beacon pages that create/edit transaction definitions.
 *
 */
public class TransactionDefinition extends MetricBaseObject
{
	private static final Category m_log = Category.getInstance("console.csm.beacon");	
	private String mode = null;
    private String formDestination = null;
	private String headerAndTitle = null;
	private String generalHeader = null;
	private String thresholdsHeader = null;
	private String advancedHeader = null;	
	private String applyButtonLabel = null;
	private String revertButtonLabel = null;	
	private String cancelButtonLabel = null;
	private String testResponseButtonLabel = null;
	private String testRouteButtonLabel = null;	
	private String revertButtonDestination = null;
	private String cancelButtonDestination = null;	
    private String applyEvent = null;
    private String revertEvent = null;
    private String transactionGUID = null;
    private String transactionName = null;
    private String transactionType = null;	
    private String IPAddress = null;
	private String URL = null;
    private String interval = null;
	private String responseTime = null;
    private String maximumTimeToLive = null;
    private String timeout = null;
    private String numberOfPackets = null;
	private boolean responseTimeSelection = false;
	private boolean packetLossSelection = false;
	private boolean numberOfHopsSelection = false;
	private String responseTimeWarningThreshold = null;
	private String responseTimeCriticalThreshold = null;
	private String packetLossWarningThreshold = null;
	private String packetLossCriticalThreshold = null;
	private String numberOfHopsWarningThreshold = null;
	private String numberOfHopsCriticalThreshold = null;
	private String averageResponseTimeWarningThreshold = null;
	private String averageResponseTimeCriticalThreshold = null;
	private String maximumResponseTimeWarningThreshold = null;
	private String maximumResponseTimeCriticalThreshold = null;
	private static final String INPUT_STYLE_CLASS = "OraFieldNumber";		
	private static final String className = BeaconResourceBundle.class.getName();		
	
	/**
	 * These tables are created in the constructor and rebuilt each time their getters are called.
	 */
	private TableUIDataSourceImpl IPThresholdsTable = null;
	private TableUIDataSourceImpl URLThresholdsTable = null;		
	
	// Column types for the IP thresholds table: checkbox, collection name, warning, critical
	private static final int[] IPColumnTypes =
	{
		108,
		107,
		108,
		108,			
	};	 		
	
	// Column types for the URL thresholds table: collection name, warning, critical
	private static final int[] URLColumnTypes =
	{
		107,				
		108,
		108
	};		   	

    /**
     * Public zero argument constructor for transaction definition objects.
     *
     */
    public TransactionDefinition()
    {
    	// Field initializers have just run, so transactionGUID is still null here and mode always
    	// starts as "create". An edit page must call setMode afterwards, or every later mode check
    	// treats the bean as a create page.
    	if((transactionGUID != null) && (transactionGUID.trim().length() > 0))
    	{
    		mode = "edit";
    	}
    	else
    	{
    		mode = "create";
    	}
    	// Both tables are built here and rebuilt and filled later by their getters. The
    	// column-type arrays fix each table's width, so a column added to a getter must also be
    	// added to the matching array.
    	IPThresholdsTable = new TableUIDataSourceImpl(IPColumnTypes);
    	URLThresholdsTable = new TableUIDataSourceImpl(URLColumnTypes);
    }
    
    /**
     * Gets the current destination for the form.
     * 
     * @return		The current destination for the form.
     */        
    public String getFormDestination()
    {
    	if(m_log.isDebugEnabled())
    	{
    		m_log.debug("get formDestination: " + formDestination);
    	}        	
    	return formDestination;
    }   
    
    /**
     * Single-key lookups always use the beacon resource bundle named by className.
     */
    public String getString(String key)
    {
        return super.getString(className, key);
    }    
	
	/**
	 * Gets the current mode value.
	 * @return	The mode value.
	 */
	public String getMode()
	{
		return mode;
	}
	
	/**
	 * Gets the current error value.
	 * 
	 * @return	The error value.
	 */
	public String getError()
	{
		if(m_log.isDebugEnabled())
		{
			m_log.debug("RETURNING ERROR TO JSP!!!");
		}		
		// The flag is returned as the text "true" or "false" because the page reads it as a string
		// attribute.
		if(error == true)
		{
			return ("true");
		}
		else
		{
			return ("false");
		}	
	}   
	
	/**
	 * Gets the current error table.
	 * 
	 * @return	The current error table.
	 */
	public Hashtable getErrorTable()
	{
		return errHashTable;
	}
	
	/**
	 * Gets the current header and title value.
	 * 
	 * @return	The current header and title value.
	 */
	public String getHeaderAndTitle()
	{
		return headerAndTitle;
	}
	
	/**
	 * Returns the value of the 'isDisabled' attribute: "true" in the edit modes, otherwise "false".
	 */
	public String getIsDisabled()
	{
        // mode is never null on a fresh bean, because the constructor sets it, but setMode(null)
        // would make this throw. Both "edit" and "editError" disable the field, so a change made
        // while correcting an edit error stays locked.
        if ( mode.equals("edit") || mode.equals("editError") )
        {
            return "true";
        }
        else
        {
            return "false";
        }
	}	
	
	/**
	 * Returns the current value for the general header.
	 * 
	 * @return	The current value for the General tab heading.
	 */
	public String getGeneralHeader()
	{
		// The label is looked up once and cached for the life of the bean. The later header and
		// button getters follow the same lazy pattern.
		if(generalHeader == null)
		{
			generalHeader = getString("GENERAL");
		}
		return generalHeader;
	}
	
	/**
	 * Returns the current value for the Thresholds header.
	 * 
	 * @return	The current value for the Thresholds tab heading.
	 */
	public String getThresholdsHeader()
	{
		if(thresholdsHeader == null)
		{
			thresholdsHeader = getString("THRESHOLDS");
		}
		return thresholdsHeader;
	}
	
	/**
	 * Returns the current value for the Advanced header.
	 * 
	 * @return	The current value for the Advanced tab heading.
	 */
	public String getAdvancedHeader()
	{
		if(advancedHeader == null)
		{
			advancedHeader = getString("ADVANCED");
		}
		return advancedHeader;
	}

	/**
	 * Returns the current value for the Apply button.
	 * 
	 * @return	The current value for the Apply button label.
	 */
	public String getApplyButtonLabel()
	{		
		if(applyButtonLabel == null)
		{
			applyButtonLabel = getString("APPLY");
		}
		return applyButtonLabel;
	}
	
    public String getNoDataText()
	{
		// This text is read from the website bundle, not the beacon bundle that getString(key)
		// uses.
		return (getString(WebsiteResourceBundle.class.getName(), "NO_DATA_TEXT")); 
	}	

	/**
	 * Returns the current value of the Apply button event that is passed to the logic class.
	 * 
	 * @return	The current value of the event.
	 */
    public String getApplyEvent()
    {
        // transactionType is read without a null check, so setTransactionType must be called
        // before this getter, or it throws NullPointerException. With any type other than "ip" or
        // "url", or a mode such as "createError" or "editError", no branch runs and the last
        // stored event is returned, which is null if none was ever set.
        if(transactionType.equals("ip"))
        {
        	if(mode.equals("create"))
        	{
        		applyEvent = "applyCreateIP";
        	}
        	else if (mode.equals("edit"))
        	{
        		applyEvent = "applyEditIP";
        	}
        }
        else if (transactionType.equals("url"))
        {
        	if(mode.equals("create"))
        	{
        		applyEvent = "applyCreateURL";
        	}
        	else if (mode.equals("edit"))
        	{
        		applyEvent = "applyEditURL";
        	}        	
        }
        return(applyEvent);
    }

    /**
     * Returns the current value of the revert button event that is passed to the logic class.
     * 
     * @return	The current value of the event.
     */    
    public String getRevertEvent()
    {
        // This follows the same rules as getApplyEvent: transactionType must be set first, and an
        // unmatched type or an error mode leaves the previous revertEvent unchanged.
        if(transactionType.equals("ip"))
        {
        	if(mode.equals("create"))
        	{
        		revertEvent = "revertCreateIP";
        	}
        	else if (mode.equals("edit"))
        	{
        		revertEvent = "revertEditIP";
        	}
        }
        else if (transactionType.equals("url"))
        {
        	if(mode.equals("create"))
        	{
        		revertEvent = "revertCreateURL";
        	}
        	else if (mode.equals("edit"))
        	{
        		revertEvent = "revertEditURL";
        	}        	
        }
        return(revertEvent);    	
    }
	
	/**
	 * Returns the current value of the revert button label.
	 * 
	 * @return	The current value of the label.
	 */
	public String getRevertButtonLabel()
	{		
		if(revertButtonLabel == null)
		{
			revertButtonLabel = getString("REVERT");
		}
		return revertButtonLabel;
	}    
    
	/**
	 * Returns the current value of the cancel button label.
	 * 
	 * @return	The current value of the label.
	 */
	public String getCancelButtonLabel()
	{		
		if(cancelButtonLabel == null)
		{
			// Unlike the other labels, Cancel comes from the common resource bundle rather than
			// the beacon bundle.
			cancelButtonLabel = getString(CommonResourceBundle.class.getName(), "CANCEL");
		}
		return cancelButtonLabel;
	}	
	
	/**
	 * Returns the current value of the 'test response' button label.
	 * 
	 * @return	The current value of the label.
	 */
	public String getTestResponseButtonLabel()
	{		
		if(testResponseButtonLabel == null)
		{
			testResponseButtonLabel = getString("TEST_RESPONSE");
		}
		return testResponseButtonLabel;
	}	
	
	/**
	 * Returns the current value of the 'test route' button label.
	 * 
	 * @return	The current value of the label.
	 */
	public String getTestRouteButtonLabel()
	{		
		if(testRouteButtonLabel == null)
		{
			testRouteButtonLabel = getString("TEST_ROUTE");
		}
		return testRouteButtonLabel;
	}	
	
	/**
	 * Gets the current revert destination.
	 * 
	 * @return	The current revert destination.
	 */
	public String getRevertButtonDestination()
	{	
		return revertButtonDestination;
	}
	
	/**
	 * Gets the current cancel destination.
	 * 
	 * @return	The current cancel destination.
	 */
	public String getCancelButtonDestination()
	{	
		return cancelButtonDestination;
	}	
	
	/**
	 * Gets the transaction GUID from the bean.
	 * 
	 * @return	The current transaction GUID value.
	 */
	public String getTransactionGUID()
	{
        // A null GUID is returned as "", so the page never receives null. The edit check elsewhere
        // also treats a blank GUID as absent.
        if ( transactionGUID != null ) 
        {
        	if(m_log.isDebugEnabled())
        	{
        		m_log.debug("Transaction GUID from bean: " + transactionGUID);
        	}
            return transactionGUID;
        }
        else 
        {
            return "";
        }
	}
	
	/**
	 * Gets the transaction name from the bean.
	 * 
	 * @return	The current value of the transaction name.
	 */
	public String getTransactionName()
	{
		if ( transactionName != null ) 
        {
			if(m_log.isDebugEnabled())
			{
				m_log.debug("Transaction Name from bean: " + transactionName);
			}
            return transactionName;
        }
        else 
        {
            return "";
        }		
	}
	
	/**
	 * Gets the transaction type. 
	 * 
	 * @return	The current value of the transaction type.
	 */
	public String getTransactionType()
	{
	    if (transactionType != null)
	    {		
			return transactionType;
	    }
        else
        {
	        return "";
        }
	}
	
	/**
	 * Gets the IP address.  
	 * 
	 * @return	The current value of the IP address.
	 */	
	public String getIPAddress()
	{
	    if (IPAddress != null)
	    {		
			return IPAddress;
	    }
        else
        {
	        return "";
        }		
	}		
	
	/**
	 * Gets the URL.  
	 * 
	 * @return	The current value of the URL.
	 */	
	public String getURL()
	{
	    if (URL != null)
	    {		
			return URL;
	    }
        else
        {
	        return "";
        }		
	}		
		
	/**
	 * Gets the interval.  
	 * 
	 * @return	The current value of the interval.
	 */	
	public String getInterval()
	{
	    if (interval != null)
	    {		
			return interval;
	    }
        else
        {
	        return "";
        }		
	}		
	
	/**
	 * Gets the response time for an IP route test.  
	 * 
	 * @return	The current value of the response time.
	 */	
	public String getResponseTime()
	{
	    if (responseTime != null)
	    {		
			return responseTime;
	    }
        else
        {
	        return "";
        }		
	}			
	
	/**
	 * Gets the maximum time to live for an IP route test.  
	 * 
	 * @return	The current value of the maximum time to live.
	 */	
	public String getMaximumTimeToLive()
	{
	    if (maximumTimeToLive != null)
	    {		
			return maximumTimeToLive;
	    }
        else
        {
	        return "";
        }		
	}
	
	/**
	 * Gets the timeout for an IP route test.  
	 * 
	 * @return	The current value of the timeout.
	 */	
	public String getTimeout()
	{
	    if (timeout != null)
	    {		
			return timeout;
	    }
        else
        {
	        return "";
        }		
	}		
	
	/**
	 * Gets the number of packets for an IP route test.  
	 * 
	 * @return	The current value of the number of packets.
	 */	
	public String getNumberOfPackets()
	{
	    if (numberOfPackets != null)
	    {		
			return numberOfPackets;
	    }
        else
        {
	        return "";
        }		
	}		
	
	/**
	 * Gets value of the response time checkbox.
	 * 
	 * @return	True or false, depending on whether the checkbox was checked or not.
	 */	
	public boolean getResponseTimeSelection()
	{
		return responseTimeSelection;		
	}
	
	/**
	 * Gets value of the packet loss checkbox.
	 * 
	 * @return	True or false, depending on whether the checkbox was checked or not.
	 */	
	public boolean getPacketLossSelection()
	{
		return packetLossSelection;			
	}
	
	/**
	 * Gets value of the number of hops checkbox.
	 * 
	 * @return	True or false, depending on whether the checkbox was checked or not.
	 */	
	public boolean getNumberOfHopsSelection()
	{
		return numberOfHopsSelection;		
	}	
	
	/**
	 * Gets response time warning threshold.
	 * 
	 * @return	Response time warning threshold.
	 */	
	public String getResponseTimeWarningThreshold()
	{	

    	if(responseTimeWarningThreshold != null)
    	{
    		return responseTimeWarningThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}
	
	
	/**
	 * Gets response time critical threshold.
	 * 
	 * @return	Response time critical threshold.
	 */	
	public String getResponseTimeCriticalThreshold()
	{	

    	if(responseTimeCriticalThreshold != null)
    	{
    		return responseTimeCriticalThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}
	
	/**
	 * Gets packet loss warning threshold.
	 * 
	 * @return	Packet loss warning threshold.
	 */	
	public String getPacketLossWarningThreshold()
	{	

    	if(packetLossWarningThreshold != null)
    	{
    		return packetLossWarningThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}	
	
	/**
	 * Gets packet loss critical threshold.
	 * 
	 * @return	Packet loss critical threshold.
	 */	
	public String getPacketLossCriticalThreshold()
	{	

    	if(packetLossCriticalThreshold != null)
    	{
    		return packetLossCriticalThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}	
	
	/**
	 * Gets number of hops warning threshold.
	 * 
	 * @return	Number of hops warning threshold.
	 */	
	public String getNumberOfHopsWarningThreshold()
	{	
    	if(numberOfHopsWarningThreshold != null)
    	{
    		return numberOfHopsWarningThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}	
	
	/**
	 * Gets number of hops critical threshold.
	 * 
	 * @return	Number of hops critical threshold.
	 */	
	public String getNumberOfHopsCriticalThreshold()
	{	
    	if(numberOfHopsCriticalThreshold != null)
    	{
    		return numberOfHopsCriticalThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}		
	
	/**
	 * Gets average response time warning threshold.
	 * 
	 * @return	Average response time warning threshold.
	 */	
	public String getAverageResponseTimeWarningThreshold()
	{	
    	if(averageResponseTimeWarningThreshold != null)
    	{
    		return averageResponseTimeWarningThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}
	
	/**
	 * Gets average response time critical threshold.
	 * 
	 * @return	Average response time critical threshold.
	 */	
	public String getAverageResponseTimeCriticalThreshold()
	{	
    	if(averageResponseTimeCriticalThreshold != null)
    	{
    		return averageResponseTimeCriticalThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}
	
	/**
	 * Gets maximum response time warning threshold.
	 * 
	 * @return	Maximum response time warning threshold.
	 */	
	public String getMaximumResponseTimeWarningThreshold()
	{	
    	if(maximumResponseTimeWarningThreshold != null)
    	{
    		return maximumResponseTimeWarningThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}
	
	/**
	 * Gets maximum response time critical threshold.
	 * 
	 * @return	Maximum response time critical threshold.
	 */	
	public String getMaximumResponseTimeCriticalThreshold()
	{	
    	if(maximumResponseTimeCriticalThreshold != null)
    	{
    		return maximumResponseTimeCriticalThreshold;
    	}
    	else
    	{
    		return "";
    	}			
	}
    
    public TableUIDataSourceImpl getIPThresholdsTable()
    {
       	// The localized header names are also reused below as short descriptions on the checkboxes
       	// and inputs. Index 0 labels the checkboxes, and indexes 2 and 3 label the warning and
       	// critical inputs.
       	String[] IPColumnNames = new String[4];
        IPColumnNames[0] = getString("SELECT");
        IPColumnNames[1] = getString("COLLECTION");
        IPColumnNames[2] = getString("WARNING_THRESHOLD");
        IPColumnNames[3] = getString("CRITICAL_THRESHOLD");
        IPThresholdsTable = new TableUIDataSourceImpl(IPColumnTypes);
    	IPThresholdsTable.setColumnNames(IPColumnNames);	
    	// Only the checkbox column in position 0 gets an explicit alignment. Columns 2 and 3 are
    	// limited to 4 characters, while each TextInputBean below is created with 3 columns and 1
    	// row.
    	IPThresholdsTable.setColumnAlignment(0, 203);
    	IPThresholdsTable.setMaximumLength(1, 25);
    	IPThresholdsTable.setMaximumLength(2, 4);
    	IPThresholdsTable.setMaximumLength(3, 4);    	
    	// Three rows are added to the table, which is rebuilt on every call. These rows are filled by index
    	// below, so rows 0 to 2 must stay in step with the checkbox and metric order: response
    	// time, packet loss, then number of hops.
    	IPThresholdsTable.addRows(3);
    	
    	MessageCheckBoxBean responseCheckBox = new MessageCheckBoxBean("responseTime");
    	MessageCheckBoxBean packetsCheckBox = new MessageCheckBoxBean("packetsDropped");    	    	    		  
        MessageCheckBoxBean hopsCheckBox = new MessageCheckBoxBean("numberOfHops");    	    		  
        
        responseCheckBox.setShortDesc(IPColumnNames[0]);
        // The response time and packet loss rows are always shown checked and disabled. Only the
        // number of hops checkbox reflects the bean's stored selection, so responseTimeSelection
        // and packetLossSelection are not used in this table.
        responseCheckBox.setDisabled(true);
        responseCheckBox.setChecked(true);
        packetsCheckBox.setShortDesc(IPColumnNames[0]);
        packetsCheckBox.setDisabled(true);
        packetsCheckBox.setChecked(true);
        hopsCheckBox.setShortDesc(IPColumnNames[0]);        
        hopsCheckBox.setChecked(getNumberOfHopsSelection());        
               
        // A null threshold reaches the input as "" through its getter, so an empty field is shown
        // rather than the text "null".
        TextInputBean responseWarningThreshold = new TextInputBean("responseWarningThreshold", getResponseTimeWarningThreshold(), 3, 1);
        TextInputBean responseCriticalThreshold = new TextInputBean("responseCriticalThreshold", getResponseTimeCriticalThreshold(), 3, 1);        
        responseWarningThreshold.setStyleClass(INPUT_STYLE_CLASS);
        responseCriticalThreshold.setStyleClass(INPUT_STYLE_CLASS);
        responseWarningThreshold.setShortDesc(IPColumnNames[2]);
        responseCriticalThreshold.setShortDesc(IPColumnNames[3]);
        IPThresholdsTable.setDataAt(0,0,responseCheckBox);
        IPThresholdsTable.setDataAt(0,1,getString("RESPONSETIME"));
    	IPThresholdsTable.setDataAt(0,2,responseWarningThreshold);        
    	IPThresholdsTable.setDataAt(0,3,responseCriticalThreshold);        
                
        TextInputBean packetsWarningThreshold = new TextInputBean("packetsWarningThreshold", getPacketLossWarningThreshold(), 3, 1);
        TextInputBean packetsCriticalThreshold = new TextInputBean("packetsCriticalThreshold", getPacketLossCriticalThreshold(), 3, 1);               
        packetsWarningThreshold.setStyleClass(INPUT_STYLE_CLASS);
        packetsCriticalThreshold.setStyleClass(INPUT_STYLE_CLASS);        
        packetsWarningThreshold.setShortDesc(IPColumnNames[2]);
        packetsCriticalThreshold.setShortDesc(IPColumnNames[3]);    
        IPThresholdsTable.setDataAt(1,0,packetsCheckBox);
        IPThresholdsTable.setDataAt(1,1,getString("PKTDROPPCT"));        
    	IPThresholdsTable.setDataAt(1,2,packetsWarningThreshold);        
    	IPThresholdsTable.setDataAt(1,3,packetsCriticalThreshold);     
    	
        TextInputBean hopsWarningThreshold = new TextInputBean("hopsWarningThreshold", getNumberOfHopsWarningThreshold(), 3, 1);
        TextInputBean hopsCriticalThreshold = new TextInputBean("hopsCriticalThreshold", getNumberOfHopsCriticalThreshold(), 3, 1);               
        hopsWarningThreshold.setStyleClass(INPUT_STYLE_CLASS);
        hopsCriticalThreshold.setStyleClass(INPUT_STYLE_CLASS);        
        hopsWarningThreshold.setShortDesc(IPColumnNames[2]);
        hopsCriticalThreshold.setShortDesc(IPColumnNames[3]);    
        IPThresholdsTable.setDataAt(2,0,hopsCheckBox);
        IPThresholdsTable.setDataAt(2,1,getString("NUMHOPS"));        
    	IPThresholdsTable.setDataAt(2,2,hopsWarningThreshold);        
    	IPThresholdsTable.setDataAt(2,3,hopsCriticalThreshold);             	    
    	return IPThresholdsTable;    
    }
    
    public TableUIDataSourceImpl getURLThresholdsTable()
    {
        String[] URLColumnNames = new String[3];
        URLColumnNames[0] = getString("COLLECTION");
        URLColumnNames[1] = getString("WARNING_THRESHOLD");
        URLColumnNames[2] = getString("CRITICAL_THRESHOLD");
        URLThresholdsTable = new TableUIDataSourceImpl(URLColumnTypes);
        URLThresholdsTable.setColumnNames(URLColumnNames);
    	// Column 1 receives two maximum lengths here. The second call, 3, is the later one, and
    	// column 0 gets no maximum.
    	URLThresholdsTable.setMaximumLength(1, 26);
    	URLThresholdsTable.setMaximumLength(1, 3);
    	URLThresholdsTable.setMaximumLength(2, 3);
    	// Two rows are added, one per URL metric: row 0 holds average response time and row 1
    	// holds maximum response time. Column 0 holds a plain label, because this table has no
    	// checkbox column.
    	URLThresholdsTable.addRows(2);
    	
    	TextInputBean averageResponseTimeWarningThreshold = new TextInputBean("averageResponseTimeWarningThreshold", getAverageResponseTimeWarningThreshold(), 3, 1);  
    	TextInputBean averageResponseTimeCriticalThreshold = new TextInputBean("averageResponseTimeCriticalThreshold", getAverageResponseTimeCriticalThreshold(), 3, 1);  
    	averageResponseTimeWarningThreshold.setStyleClass(INPUT_STYLE_CLASS);
    	averageResponseTimeCriticalThreshold.setStyleClass(INPUT_STYLE_CLASS);
    	averageResponseTimeWarningThreshold.setShortDesc(URLColumnNames[1]);
    	averageResponseTimeCriticalThreshold.setShortDesc(URLColumnNames[2]);
    	URLThresholdsTable.setDataAt(0,0,getString("AVG_RESP_TIME_SEC"));
    	URLThresholdsTable.setDataAt(0,1,averageResponseTimeWarningThreshold);
    	URLThresholdsTable.setDataAt(0,2,averageResponseTimeCriticalThreshold);
    	   
    	TextInputBean maximumResponseTimeWarningThreshold = new TextInputBean("maximumResponseTimeWarningThreshold", getMaximumResponseTimeWarningThreshold(), 3, 1);    	
    	TextInputBean maximumResponseTimeCriticalThreshold = new TextInputBean("maximumResponseTimeCriticalThreshold", getMaximumResponseTimeCriticalThreshold(), 3, 1);    	    	    	
    	maximumResponseTimeWarningThreshold.setStyleClass(INPUT_STYLE_CLASS);
    	maximumResponseTimeCriticalThreshold.setStyleClass(INPUT_STYLE_CLASS);    	
    	maximumResponseTimeWarningThreshold.setShortDesc(URLColumnNames[1]);
    	maximumResponseTimeCriticalThreshold.setShortDesc(URLColumnNames[2]);
    	URLThresholdsTable.setDataAt(1,0,getString("MAX_RESP_TIME_SEC"));
    	URLThresholdsTable.setDataAt(1,1,maximumResponseTimeWarningThreshold);
    	URLThresholdsTable.setDataAt(1,2,maximumResponseTimeCriticalThreshold);
    	
    	return URLThresholdsTable;
    }	
	
    /**
     * Sets the formDestination.
     *
	 * @param	basePath	String: 'http://localhost' or similar
	 * @param	page		String: 'mypage.jsp' or similar
     * 
     * sets the values that form destination. 
     */     
    public void setFormDestination(String basePath, String page)
    {     	    	   		    	    	
    	formDestination = basePath + "/" + page;
    	
    	if(m_log.isDebugEnabled())
    	{
    		m_log.debug("Set formDestination from TransactionDefinition: " + formDestination);
    	}    	
    }
    
	/**
	 * Sets the current mode.
	 * 
	 * @param	newMode		The mode to be set.
	 */	
	public void setMode(String newMode)
	{
		mode = newMode;
	}        
    /**
     * Sets the error flag and the error title and message.
     *
     * @param   hasErrors   Whether there are errors.
     * @param   message     The error message.
     */
    
    public void setError(boolean hasErrors, String message)
    {
        // The title and message are written into errHashTable even when hasErrors is false, so a
        // later call replaces both entries.
        error = hasErrors;
        errHashTable.put("errTitle", getString("ERROR"));
        errHashTable.put("errMsg", message);
    }  
    /**
     * Sets the header and title values for each Beacon page.
     * 
     * @param	mode	The current mode value: 'create', 'createError', 'edit' or 'editError'
     * @param	transactionType	The current transaction type value, which is 'ip' or 'url'
     */
    public void setHeaderAndTitle(String mode, String transactionType)
    {
    	if (m_log.isDebugEnabled())
    	{
    		m_log.debug("Transaction type: " + transactionType);
    	}    	
    	// Unlike getApplyEvent, this method accepts the error modes too, so an error page keeps
    	// the same header as its create or edit page. Neither argument may be null. An unknown
    	// combination leaves headerAndTitle as it was.
    	if(mode.equals("create") || mode.equals("createError"))
    	{
    		if(transactionType.equals("ip"))
    		{
    			headerAndTitle = getString("CREATE_IP_TRANSACTION");   			
    		}
    		else
    		if(transactionType.equals("url"))
    		{
    			headerAndTitle = getString("CREATE_URL_TRANSACTION");    			
    		} 		
    	}		
    	else
    	if(mode.equals("edit") || mode.equals("editError"))
    	{
    		if(transactionType.equals("ip"))
    		{
    			headerAndTitle = getString("EDIT_IP_TRANSACTION");    			
    		}
    		else
    		if(transactionType.equals("url"))
    		{
    			headerAndTitle = getString("EDIT_URL_TRANSACTION");    			
    		} 
    	}			
    }

	/**
	 * Sets the destination for the revert button.
	 * 
	 * @param	basePath	String: 'http://localhost' or similar
	 * @param	page		String: 'mypage.jsp' or similar
	 */
	public void setRevertButtonDestination(String basePath, String page)
	{  		
   	  	HashMap pageProperties = new HashMap();
	    String path = null;

	    // Pass the target name and type to the destination page
	    if (getTargetName() != null)
	    {
	        // Only non-null properties are added, so a missing target name or type is dropped from
	        // the query rather than sent as the text "null".
	        pageProperties.put("target", getTargetName());
	    }

	    if (getTargetType() != null)
	    {
	        pageProperties.put("type", getTargetType());
	    }

	    // A blank or whitespace-only GUID is left out, so the revert link for a create page
	    // carries only the target and type. An edit page also passes transactionGuid so the page
	    // can reload the same transaction.
	    if ((transactionGUID != null)  && (transactionGUID.trim().length() > 0))
	    {
	        pageProperties.put("transactionGuid", transactionGUID);
	    }	    

	    if(m_log.isDebugEnabled())
    	{	    	
	    	m_log.debug("transactionType: " + transactionType);
    	}	    	    	

        path = basePath + "/" + page;

        revertButtonDestination = URLUtil.getDestination(path, pageProperties);

        if(m_log.isDebugEnabled())
    	{
    		m_log.debug("revertButtonDestination: " + revertButtonDestination);
    	}    			    			
	}
	
	/**
	 * Sets the destination for the cancel button.
	 * 
	 * @param	basePath	String: 'http://localhost' or similar
	 * @param	page		String: 'mypage.jsp' or similar	 
	 * @return	The cancel button destination.
	 */
	public String setCancelButtonDestination(String basePath, String page)
    {   			

    	HashMap pageProperties = new HashMap();
    	String path = null;
	    
    	// The destination is built only on the first call and cached after that, so later calls
    	// ignore new basePath and page values. This differs from setRevertButtonDestination, which
    	// rebuilds its destination on every call.
    	if(cancelButtonDestination == null)
    	{
		    // Pass the target name and type to the destination page
		    if (getTargetName() != null)
		    {
		        pageProperties.put("target", getTargetName());
		    }
	
		    if (getTargetType() != null)
		    {
		        pageProperties.put("type", getTargetType());
		    }
	        
	        path = basePath + "/" + page;
	        
	        cancelButtonDestination = URLUtil.getDestination(path, pageProperties);    		
    	}
    	if(m_log.isDebugEnabled())
    	{
    		m_log.debug("cancelButtonDestination: " + cancelButtonDestination);
    	}
    	return cancelButtonDestination;
    }	

	/**
	 * Sets the current transaction GUID.
	 * 
	 * @param	newTransactionGUID	The transaction GUID to be set.
	 */
	public void setTransactionGUID(String newTransactionGUID)
	{
		transactionGUID = newTransactionGUID;		
	}
	
	/**
	 * Sets the current transaction name.
	 * 
	 * @param	newTransactionName	The transaction name to be set.
	 */
	public void setTransactionName(String newTransactionName)
	{
		transactionName = newTransactionName;		
	}
	
	/**
	 * Sets the current transaction type.
	 * 
	 * @param	newTransactionType	The transaction type to be set.
	 */
	public void setTransactionType(String newTransactionType)
	{
		transactionType = newTransactionType;		
	}
	
	/**
	 * Sets the IP address.
	 * 
	 * @param	newIPAddress	The IP address to be set.
	 */
	public void setIPAddress(String newIPAddress)
	{
		IPAddress = newIPAddress;		
	}
	
	/**
	 * Sets the URL.
	 * 
	 * @param	newURL	The URL to be set.
	 */
	public void setURL(String newURL)
	{
		URL = newURL;		
	}
	
	/**
	 * Sets the interval.
	 * 
	 * @param	newInterval	The current interval value to be set.
	 */
	public void setInterval(String newInterval)
	{
		interval = newInterval;		
	}	
	
	/**
	 * Sets the response time for an IP route test.
	 * 
	 * @param	newResponseTime	The current response time value to be set.
	 */
	public void setResponseTime(String newResponseTime)
	{
		responseTime = newResponseTime;		
	}	
	
	/**
	 * Sets the maximum time to live for an IP route test.
	 * 
	 * @param	newMaximumTimeToLive	The current maximum time to live value to be set.
	 */
	public void setMaximumTimeToLive(String newMaximumTimeToLive)
	{
		maximumTimeToLive = newMaximumTimeToLive;		
	}
	
	/**
	 * Sets the timeout for an IP route test.
	 * 
	 * @param	newTimeout	The current timeout value to be set.
	 */
	public void setTimeout(String newTimeout)
	{
		timeout = newTimeout;		
	}	
	
	/**
	 * Sets the number of packets for an IP route test.
	 * 
	 * @param	newNumberOfPackets	The current number of packets value to be set.
	 */
	public void setNumberOfPackets(String newNumberOfPackets)
	{
		numberOfPackets = newNumberOfPackets;		
	}	
	
	public void setResponseTimeSelection(boolean selected)
	{
		responseTimeSelection = selected;
	}
	
	public void setPacketLossSelection(boolean selected)
	{
		packetLossSelection = selected;
	}
	
	public void setNumberOfHopsSelection(boolean selected)
	{
		numberOfHopsSelection = selected;
	}	
	
	public void setResponseTimeWarningThreshold(String threshold)
	{
		responseTimeWarningThreshold = threshold;
	}
	
	
	public void setResponseTimeCriticalThreshold(String threshold)
	{
		responseTimeCriticalThreshold = threshold;
	}
	
	public void setPacketLossWarningThreshold(String threshold)
	{
		packetLossWarningThreshold = threshold;
	}	
	
	public void setPacketLossCriticalThreshold(String threshold)
	{
		packetLossCriticalThreshold = threshold;
	}
	
	public void setNumberOfHopsWarningThreshold(String threshold)
	{
		numberOfHopsWarningThreshold = threshold;
	}		
	
	public void setNumberOfHopsCriticalThreshold(String threshold)
	{
		numberOfHopsCriticalThreshold = threshold;
	}	
	
	public void setAverageResponseTimeWarningThreshold(String threshold)
	{
		averageResponseTimeWarningThreshold = threshold;
	}		
	
	public void setAverageResponseTimeCriticalThreshold(String threshold)
	{
		averageResponseTimeCriticalThreshold = threshold;
	}	
	
	public void setMaximumResponseTimeWarningThreshold(String threshold)
	{
		maximumResponseTimeWarningThreshold = threshold;
	}		
	
	public void setMaximumResponseTimeCriticalThreshold(String threshold)
	{
		maximumResponseTimeCriticalThreshold = threshold;
	}		
}
