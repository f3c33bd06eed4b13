/*
 * Backs the report-definition create/edit page: the request-based constructor loads the resource
 * bundle, category data, form URLs, the locale, target types and time period, and the page then
 * reads these through getters. A non-empty report ID selects edit mode. An edit that also has a
 * schedule ID loads PublishInfo and turns on the job prompts. The time period and time zone are
 * filled with defaults before a display string is built, and the same values feed a javascript:
 * URL whose arguments are escaped. Warning and error lists hold maps keyed "message", and each
 * clear method resets its list together with its flag.
 */
package oracle.sysman.eml.ip.ui.edit;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.publishJob.PublishInfo;
import oracle.sysman.eml.ip.render.elem.ElemUtil;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

public class RepDefUIBean
{

	/*
	 * set to true if the user tried to do something bad 
	 */
	private boolean m_errorOccurred = false;
	/*
     * array of Error messages
     */
	private ArrayList m_errorArray = new ArrayList();

	/*
	 * set to true if the user tried to do something bad but its okay 
	 */
	private boolean m_warningOccurred = false;
	/*
     * array of Warning messages
     */
	private ArrayList m_warningArray = new ArrayList();

	
	/*
     * log4j logging utility 
	 */
    private static Category s_log =
            Category.getInstance(RepDefUIBean.class);

	/*
     * Constructor
     */
	public RepDefUIBean(
	    PageInfo p_pageInfo,
	    String p_reportID,
	    String p_scheduleID,
	    String p_reportTitle,
	    boolean p_showAllTargetTypes,
	    String p_timePeriodText,
	    String p_timeZone)

	{
		// Delegates with the request taken from the PageInfo, so all setup happens in the
		// request-based constructor.
		this(
			p_pageInfo.getServletRequest(),
			p_reportID,
			p_scheduleID,
			p_reportTitle,
		    p_showAllTargetTypes,
			p_timePeriodText, 
			p_timeZone);
	}
	/*
     * Constructor
     */
	public RepDefUIBean(
	    HttpServletRequest p_request,
	    String p_reportID,
	    String p_scheduleID,
	    String p_reportTitle,
	    boolean p_showAllTargetTypes,
	    String p_timePeriodText,
	    String p_timeZone)
	{
		// Field initializers run before this body even though they are declared below, so
		// m_categoryInfo is already an empty HashMap for the repository to fill. m_rb must be
		// assigned before any getString call further down.
		ServletContext sc = p_request.getSession().getServletContext();

		// Get a handle to the internationalizing resource bundle
		m_rb = NLSUtil.getBundle(IPMsg.class.getName(), p_request);
		
        //
        // Category parameters
        //
		IPRepository.initCategoriesFromRepository(
		    sc,
		    p_request,
		    m_categoryInfo);

		//
		// Initialize form destination URL
		//
		initFormDestination(p_request, p_reportID);

		//
		// Set internationalization-related variables
		//
		setLocale(NLSUtil.getClientLocale(p_request));

		//
		// What mode is the page in: creating or editing?
		//
		if (p_reportID != null && p_reportID.length() > 0)
		{
			// Edit mode passes the report title as argument {0} of the localized header pattern.
			m_mode = RepDefUIBean.MODE_EDITING;
			m_header = MessageFormat.format(m_rb.getString("EDIT_REPORT_DEFINITION"), new String[] { p_reportTitle });

			// Publish-job details are loaded only when editing with a non-empty schedule ID;
			// otherwise the publish state stays hidden.
			if (p_scheduleID != null && p_scheduleID.length() > 0)
			{
				//
				// Fill in Publish Job Info
				//
				setShowPublishJobState(Boolean.TRUE);

				PublishInfo pi = IPRepository.getPublishInfo(sc, p_request, p_scheduleID, 2);
				setShowJobNamePrompt(Boolean.TRUE);
				setShowJobStatusPrompt(Boolean.TRUE);
				
				// The status bucket from PublishInfo is turned into localized status text for the
				// page.
				setJobStatusText(SchedulableEntity.getNLSStatus(p_request, pi.getStatusBucket()));

				// Get any errors
				if (pi.getStatusBucket() == -4)
				{					
					// Only for status bucket -4 with a non-empty error message is the message
					// wrapped in a localized warning and shown as job output; in every other case
					// the output flag keeps its default FALSE.
					String sErrorMessages = pi.getPublishErrorMsg();
					if ( (sErrorMessages != null) && (sErrorMessages.length() > 0) )
					{
						setShowJobOutput(Boolean.TRUE);
						String msg = MessageFormat.format(m_rb.getString("WARN_PUBLISH_ERRORS_DETECTED"), new String[] { sErrorMessages });
						setJobOutputText(msg);
					}
				}

				// Kept so getJobName and getPublishInfo can read it. It stays null in create mode
				// or when there is no schedule ID.
				m_publishInfo = pi;
			}
			else
			{
				setShowPublishJobState(Boolean.FALSE);
			}
		}
		else
		{
			// Create mode uses the header string with no format arguments.
			m_mode = RepDefUIBean.MODE_CREATING;
			m_header = m_rb.getString("CREATE_REPORT_DEFINIITON");				
		}

		//
		// Target type
		//
		m_targetTypeList = IPRepository.getTargetTypeList(sc, p_request, p_showAllTargetTypes);

		//
		// Time period and time zone
		//
		setTimePeriodText(p_request, p_timePeriodText, p_timeZone);

	} // end constructor

	public static final int MODE_CREATING = 0;
	public static final int MODE_EDITING = 1;
	/**
	 * Map keys for the text and value of each entry in the category and subcategory choice lists.
	 */
	private static final String JTEXT = "jtext";
	private static final String JVAL = "jval";
	private ArrayList m_targetSelectionModeRadioList = null;
	
	private String m_formDestination;
	private String m_formDestinationAccess;
	private String m_formDestinationPublish;
	/**
	 * Replaced by the client locale during construction.
	 */
	private Locale m_locale = Locale.getDefault();
	private int m_selectedTab = 0;
	private int m_mode = MODE_CREATING;

	// elements table data
	private int m_value = 1;
	/**
	 * No method here changes these spin-box values, so the getters always return these initial
	 * values.
	 */
	private int m_minValue = 0;
	private int m_maxValue = 0;
	private String m_formSubmitted = "false";

	// table rendering data
	private int m_elemNumCols = 5; 
    /**
     * Changed only through setDiscloseGeneralOptionsHeader.
     */
    private boolean m_discloseGeneralOptionsHeader = false;
    private String m_timePeriodDisplayText = null;
    /**
     * Raw period text and zone ID. After construction both are non-empty because
     * setTimePeriodTextDefault fills any null or empty value.
     */
    private String m_timePeriodText = null;
    private String m_timeZone =  null;
    private int m_elementSelectedIndex = 0;

    // Category parameters
    private HashMap m_categoryInfo = new HashMap();
    /**
     * Filled once in the constructor, with or without all target types depending on the flag.
     */
    private ArrayList m_targetTypeList = null;

	
	// Get a handle to the internationalizing resource bundle
	private ResourceBundle m_rb = null;
	
	/*
	 * to hold the header title
	 */
	private String m_header = null;

	/*
     * to hold the publish job information
     */
	private PublishInfo m_publishInfo = null;

	/**
	 * Job display flags default to FALSE; the constructor sets them TRUE only for an edit with a
	 * schedule ID.
	 */
	private Boolean m_showPublishState = Boolean.FALSE;
	private Boolean m_showJobNamePrompt = Boolean.FALSE;
	private Boolean m_showJobStatusPrompt = Boolean.FALSE;
	private String m_jobStatusText = null;
	private String m_jobOutputText = null;
	private Boolean m_showJobOutput = Boolean.FALSE;
	
	/*-----------------------------------------------------------------------------------------
	 * getter methods
	 *-----------------------------------------------------------------------------------------*/

	/*
	 * Get selected tab
	 */
	public int getSelectedTab()
	{
		return m_selectedTab;
	}

	/*
	 * Set selected tab
	 */
	public void setSelectedTab(int p_selectedTab)
	{
		m_selectedTab = p_selectedTab;
	}

	/*
     * Sets the locale
     */
	private void setLocale(Locale p_locale)
	{
		m_locale = p_locale;
	}

	/*
     * Get current destinationURL
     */
	public String getDestination()
	{
		return "reports/edit";
	}

	/*
     * Get current header
     */
	public String getHeader()
	{
		return m_header;
	}

	/*
     * Get current title
     */
	public String getTitle()
	{
		return m_rb.getString("APPLICATION_TITLE");
	}


	/*
     * Get current mode
     */
	public boolean isCreating()
	{
		return (m_mode == RepDefUIBean.MODE_CREATING);
	}

	/*
     * Get current mode
     */
	public boolean isEditing()
	{
		return (m_mode == RepDefUIBean.MODE_EDITING);
	}

	/*
     * Is creating in string form
     */
	public String getCreating()
	{
		return (isCreating() ? "true" : "false");
	}
	
	/*
     * returns the categories in string format
     */
	public ArrayList getGenCategoryStrings()
	{
		// Returns null if the repository did not store a "categoryNames" entry, because
		// HashMap.get gives null for a missing key.
		return (ArrayList) m_categoryInfo.get("categoryNames");
	}
	
	/*
     * returns the categories in GUID form
     */
	public ArrayList getGenCategoryValues()
	{
		return (ArrayList) m_categoryInfo.get("categoryValues");
	}

	/*
	 * returns the category aliases in hashmap form
	 */
	public HashMap getGenCategoryAliases()
	{
		return (HashMap) m_categoryInfo.get("categoryAliases");
	}
	
	/*
    * returns the sub categories in string format
    */
	public ArrayList getGenSubcategoryStrings()
	{
		return (ArrayList) m_categoryInfo.get("subcategoryNames");
	}
	
	/*
     * returns the sub categories in GUID form
     */
	public ArrayList getGenSubcategoryValues()
	{
		return (ArrayList) m_categoryInfo.get("subcategoryValues");
	}
	
	/*
	 * returns the sub categorie aliases in hashmap form
	 */
	public HashMap getGenSubcategoryAliases()
	{
		return (HashMap) m_categoryInfo.get("subcategoryAliases");
	}

	/*
	 * returns category name and guid/value mapping in list of structs form
	 */
	public List getGenCategoryChoiceList()
	{
		// Pairs names and values by index, so both lists must be present and the value list at
		// least as long as the name list. For example, names [A,B] and values [g1,g2] give
		// [{jtext:A, jval:g1}, {jtext:B, jval:g2}].
		ArrayList al = new ArrayList();

		//
		// Get category info
		//
		ArrayList cats = getGenCategoryStrings();
		ArrayList catVals = getGenCategoryValues();

		for (int i = 0; i < cats.size(); i++)
		{
			String str = (String) cats.get(i);
			String val = (String) catVals.get(i);
			HashMap hm = new HashMap();
			hm.put(JTEXT, str);
			hm.put(JVAL, val);

			al.add(hm);
		}

		return al;
	}

	/*
	 * returns sub category name and guid/value mapping in list of structs form
	 */
	public List getGenSubcategoryChoiceList()
	{
		// Same index pairing as the category list, using the subcategory name and value lists.
		ArrayList al = new ArrayList();

		//
		// Get category info
		//
		ArrayList cats = getGenSubcategoryStrings();
		ArrayList catVals = getGenSubcategoryValues();

		for (int i = 0; i < cats.size(); i++)
		{
			String str = (String) cats.get(i);
			String val = (String) catVals.get(i);
			HashMap hm = new HashMap();
			hm.put(JTEXT, str);
			hm.put(JVAL, val);

			al.add(hm);
		}

		return al;
	}

	/*-----------------------------------------------------------------------------------------
	 * Initialize form destination HTTP+URL based on context and session
	 *-----------------------------------------------------------------------------------------*/
	public void initFormDestination(HttpServletRequest p_request, String p_reportID)
	{
		ServletContext sc = p_request.getSession().getServletContext();
	
		// The empty table adds no extra parameters to any of the three URLs.
		Hashtable pageProps = new Hashtable();
        
        // Each form URL is the servlet path plus "/" and a fixed suffix; for a servlet path
        // "/console" the first one is built from "/console/reports/edit".
        String console = EMServletUtil.getServletPath(sc, p_request) + "/";
        
	    m_formDestination = URLUtil.getURL(console + "reports/edit", pageProps, null);
	    m_formDestinationAccess = URLUtil.getURL(console + "reports/edit/accessPage", pageProps, null);
	    m_formDestinationPublish = URLUtil.getURL(console + "reports/edit/publishPage", pageProps, null);
	}
	
	/*
     * Get current destinationURL
     */
	public String getFormDestination()
	{
		return m_formDestination;
	}
	
	/*
     * Get destinationURL for Access page
     */
	public String getFormDestinationAccess()
	{
		return m_formDestinationAccess;
	}
	
	/*
     * Get destinationURL for Publish page
     */
	public String getFormDestinationPublish()
	{
		return m_formDestinationPublish;
	}
	/*-----------------------------------------------------------------------------------------
	 * "Spin Box" Element
	 *-----------------------------------------------------------------------------------------*/
	public String getElemWidth()
	{
		// The spin box uses fixed layout values: full width and a block size of 25.
		return "100%";
	}
	public int getElemBlockSize()
	{
		return 25;
	}
    
	public int getElemValue()
	{
		return m_value;
	}
	public int getElemMinValue()
	{
		return m_minValue;
	}
	public int getElemMaxValue()
	{
		return m_maxValue;
	}
	public String getElemFormSubmitted()
	{
		return m_formSubmitted;
	}
    
	/*-----------------------------------------------------------------------------------------
	 * Formatting data for "Table" Element
	 *-----------------------------------------------------------------------------------------*/

	// columns data 
	public HashMap getElemTableFormat()
	{
		HashMap dd = new HashMap();
		dd.put("tableBanding", "rowBanding");
		return dd;
	}

	// table dimension data
	public int getElemNumColumns()
	{
		// One more than m_elemNumCols, so with the default 5 the table has 6 columns.
		return m_elemNumCols + 1;
	} 

	// columns data 
	public ArrayList getElemColumnFormats()
	{
		int colpct = (98 / m_elemNumCols);  // 98 gives small margin
		Integer colpctString = new Integer(colpct);
		ArrayList al = new ArrayList();

		// Builds one text-format map per column (6 by default) and sets no width, so the renderer
		// keeps its automatic widths.
		for (int i = 0; i < (m_elemNumCols + 1); i++)
		{
			HashMap cd = new HashMap();
			cd.put("columnDataFormat", "textFormat");
			// column width will remain auto

			al.add(cd);
		}

		return al;
	} // getElemColumnFormats


	// columns data 
	public ArrayList getElemColumnHeaderFormats()
	{
		s_log.debug("getColumnHeaderFormats");
		// With 5 columns this is 98/5 = 19 by integer division.
		int colpct = (98 / m_elemNumCols);  // 98 gives small margin
		Integer colpctString = new Integer(colpct);
		ArrayList al = new ArrayList();
		
		for (int i = 0; i < (m_elemNumCols + 1); i++)
		{
			HashMap cd = new HashMap();
			cd.put("columnDataFormat","textFormat");

			//
			// Spread out the columns but still each different
			//
			cd.put("width", (i == 0 ? "2" : colpctString.toString()));
			
			al.add(cd);
		} 
		return al;
	} // getElemColumnHeaderFormats


	//
	// Columns header data (order is important)
	//
	public ArrayList getElemColumnHeaderData()
	{
		// Header texts come from the bundle in the fixed order TYPE, HEADER, TARGETS; the data
		// columns must follow the same order.
		ArrayList al = new ArrayList();
		HashMap hm = new HashMap();
		hm.put("text", m_rb.getString("TYPE"));
		al.add(hm);

		hm = new HashMap();
		hm.put("text", m_rb.getString("HEADER"));
		al.add(hm);

		hm = new HashMap();
		hm.put("text", m_rb.getString("TARGETS"));
		al.add(hm);

		return al;
	}

    public ArrayList getTargetTypeChoiceList()
    {
		return m_targetTypeList;
    }

    public void setDiscloseGeneralOptionsHeader(boolean p_disclose)
    {
        m_discloseGeneralOptionsHeader = p_disclose;
    }

	public boolean getDiscloseGeneralOptionsHeader()
	{
		return m_discloseGeneralOptionsHeader;
	}	

    public void setTimePeriodTextDefault()
    {
		// A missing or empty period becomes "0:0" and a missing zone becomes the JVM default zone
		// ID. The display text is always reset to the unspecified message, and setTimePeriodText
		// replaces it right after this call.
		if (m_timePeriodText == null || m_timePeriodText.length() == 0)
		{
			m_timePeriodText = 0 + ":" + 0;
		}

		if ( (m_timeZone == null) || (m_timeZone.length() == 0) )
		{
			m_timeZone = TimeZone.getDefault().getID();
		}

		m_timePeriodDisplayText = m_rb.getString("UNSPECIFIED_TIME_PERIOD");
		
    }

    public void setTimePeriodText(
        HttpServletRequest p_request,
        String p_timePeriodText,
        String p_timeZone)
    {
    	m_timePeriodText = p_timePeriodText;
    	m_timeZone = p_timeZone;

		// insures non-null & non-empty values
    	setTimePeriodTextDefault();
    	
		// Requires the non-empty values set above. A null result from ElemUtil falls back to the
		// unspecified-period message.
		m_timePeriodDisplayText = ElemUtil.getTimePeriodDisplayString(p_request, m_timePeriodText, m_timeZone);
		
		if (m_timePeriodDisplayText == null)
        {
			m_timePeriodDisplayText = m_rb.getString("UNSPECIFIED_TIME_PERIOD");
        }
		
    }

    public String getTimePeriodDisplayText()
    {
		// The default is filled in on first read if the display text was never set or is empty.
		if (m_timePeriodDisplayText == null || m_timePeriodDisplayText.length() == 0)
		{
			setTimePeriodTextDefault();
		}
		return m_timePeriodDisplayText;
    }

	/*-----------------------------------------------------------------------------------------
	 * manage warning messages
	 *-----------------------------------------------------------------------------------------*/
	public boolean getWarningOccurred()
	{
		// addWarning does not set this flag, so callers set it separately with setWarningOccurred.
		return m_warningOccurred;    // for now just a flag saying a warning occurred.
	}

	public void setWarningOccurred(boolean p_flag)
	{
		m_warningOccurred = p_flag;
	}

	public void addWarning(String p_warningTxt)
	{
		HashMap warning = new HashMap();
		warning.put("message", p_warningTxt);
		m_warningArray.add(warning);
	}

	public ArrayList getWarningList()
	{
		return m_warningArray;
	}

	public void clearWarningList()
	{
		// The list and its flag are reset together so the page shows no stale warnings.
		m_warningArray.clear(); 
		m_warningOccurred = false;
	}
     
	/*-----------------------------------------------------------------------------------------
	 * manage Error messages
	 *-----------------------------------------------------------------------------------------*/
	public boolean getErrorOccurred()
	{
		// Like the warning flag, addError does not set this flag.
		return m_errorOccurred;    // for now just a flag saying a error occurred.
	}

	public void setErrorOccurred(boolean p_flag)
	{
		m_errorOccurred = p_flag;
	}

	/**
	 * Each error is stored as a map with a single "message" key, the same shape the warning list
	 * uses.
	 */
	public void addError(String p_warningTxt)
	{
		HashMap error = new HashMap();
		error.put("message", p_warningTxt);
		m_errorArray.add(error);
	}

	public ArrayList getErrorList()
	{
		return m_errorArray;
	}

	public void clearErrorList()
	{
		m_errorArray.clear(); 
		m_errorOccurred = false;
	}

    public String getDestinationURL()
    {
		// For period "0:0" and zone "UTC" this gives
		// javascript:openTimePeriodPopup("add","0:0","UTC"). A null value is written inside the
		// quotes as the text null.
		String js = "javascript:openTimePeriodPopup(\"add\",\""+escapeJsString(m_timePeriodText)+"\"" + ","+"\""+escapeJsString(m_timeZone)+"\"" + ")";
		return js;
    }

	/*
	 * Encodes a value for use inside a double-quoted JavaScript string literal
	 * within a javascript: URL
	 */
	private static String escapeJsString(String p_value)
	{
		if (p_value == null)
		{
			// A null input becomes the four letters null, so the caller's surrounding quotes turn
			// it into a string rather than a JavaScript null.
			return "null";
		}
		StringBuffer sb = new StringBuffer(p_value.length());
		for (int i = 0; i < p_value.length(); i++)
		{
			char c = p_value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
				|| c == ':' || c == '/' || c == '_' || c == '-' || c == '+' || c == '.' || c == ' ')
			{
				sb.append(c);
			}
			else
			{
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++)
				{
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		return sb.toString();
	}

	public ResourceBundle getBundle()
	{
		return m_rb;
	}
	
	public PublishInfo getPublishInfo()
	{
		return m_publishInfo;
	}

	public void setPublishInfo(PublishInfo p_publishInfo)
	{
		m_publishInfo = p_publishInfo;
	}
	    
	public void setShowPublishJobState(Boolean p_flag)
	{
		m_showPublishState = p_flag;
	}
	public Boolean getShowPublishJobState()
	{
		return m_showPublishState;
	}
	public void setShowJobNamePrompt(Boolean p_flag)
	{
		m_showJobNamePrompt = p_flag;
	}
	public Boolean getShowJobNamePrompt()
	{
		return m_showJobNamePrompt;
	}

	public String getJobName()
	{
		// Reads the publish info loaded in the constructor, so it needs an edit with a schedule ID
		// or a prior setPublishInfo call; otherwise m_publishInfo is null.
		return m_publishInfo.getName();
	}
	
	public void setShowJobStatusPrompt(Boolean p_flag)
	{
		m_showJobStatusPrompt = p_flag;
	}
	public Boolean getShowJobStatusPrompt()
	{
		return m_showJobStatusPrompt;
	}
	public void setJobStatusText(String p_text)
	{
		m_jobStatusText = p_text;
	}
	public String getJobStatusText()
	{
		return m_jobStatusText;
	}
	public void setShowJobOutput(Boolean p_flag)
	{
		m_showJobOutput = p_flag;
	}
	public Boolean getShowJobOutput()
	{
		return m_showJobOutput;
	}
	public void setJobOutputText(String p_text)
	{
		m_jobOutputText = p_text;
	}
	public String getJobOutputText()
	{
		return m_jobOutputText;
	}
} // end class
