/*
 * Turns one report element's service-level selections into violation rows, summary figures, chart
 * data and a paginated, sortable table layout for rendering. populateViolationsBean_session reads
 * the element's service, type and time-range lists from session maps keyed by reportIdElemId. It
 * narrows them by the combo and duration indexes, fetches outage rows, status rows and annotations
 * through SLDBHelper, sorts the outages and builds the cached table beans. populateBean calls it,
 * then loads service-level details, the business-metrics flag, privilege and chart attributes.
 * setReportIdElemId and the index setters must run before either populate method, and failures are
 * reported through setErrorStrings instead of being thrown.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormParameterBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.bam.jobs.RepoServiceUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.constants.ServiceConstants;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.eml.ip.render.util.IPReportURL;
import oracle.sysman.eml.target.svclvl.SLRuleMesg;
import oracle.sysman.eml.target.svclvl.SLRuleUtil;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Every field is per-render state filled by the populate methods, and most getters only read it. A
 * getter called before population sees the defaults below, and the ones that build URLs
 * dereference a null request.
 */
public class SLViolationsBean extends RenderBean 
{
			private ArrayList m_arrlServiceList = new ArrayList();
			private ArrayList m_arrlServiceGUID = new ArrayList();
	          private ArrayList m_arrlServiceType = null;
	          private ArrayList m_arrlServiceCombo = null;
	          /**
	           * Filled by populateRowBeanArr with the column 9 GUID of each outage row, inserted
	           * at the row's index so position i matches m_arrlOutages position i. That alignment
	           * is what lets the getAnnotations results be written back row by row in
	           * setRCAinRowBeans.
	           */
	          private ArrayList severityGuidArr = new ArrayList();                                      

	        /**
	         * Service name taken from column 13 of the service-level details row; the page title,
	         * the breadcrumb and getTitle format it into their messages.
	         */
	        private String m_strSelServiceList = null;
			private String m_strSelServiceGUID = null;
			/**
			 * Names of the services the element reports on. This is the element's whole session
			 * list when comboIndex_str is empty, otherwise a one-item list holding the entry at
			 * that index.
			 */
			private ArrayList m_arrlSelServiceList = new ArrayList();
			private ArrayList m_arrlSelServiceGUID = new ArrayList();
	          /**
	           * Types matching m_arrlSelServiceList position by position. Several getters and
	           * populateBean read element 0, so they need population to have selected at least one
	           * service.
	           */
	          private ArrayList m_arrlSelServiceType = null;
	          private ArrayList m_arrlSelServiceCombo = null;
			/**
			 * Display labels for the encoded ranges in m_arrlNumSLTimeRanges, stored at the same
			 * index by setArrlSLTimeRanges.
			 */
			private ArrayList m_arrlSLTimeRanges = new ArrayList();
			/**
			 * Encoded time-range strings whose leading digit picks the kind of range and whose
			 * colon-separated fields carry its values. For example, "1:3:0" is decoded by
			 * setStringTimeRanges as PREVIOUS_NUM_DAYS with 3.
			 */
			private ArrayList m_arrlNumSLTimeRanges = null;
			private String m_strNumSLTimeRanges = null; 
	            /**
	             * Labels of every range the element offers, copied before the list is narrowed to
	             * the chosen duration. It is filled only when durationIndex_str is set, and
	             * getSelectedDuration indexes into it.
	             */
	            private ArrayList timeRangesToShow = new ArrayList();
			private String m_strSLTimeRanges = null;

	          /**
	           * Index strings taken from the request. An empty value means no narrowing, and a
	           * non-numeric value makes Integer.parseInt throw inside the populate method's try
	           * block, which ends in the internal-error message.
	           */
	          private String durationIndex_str = "";
	          private String comboIndex_str = "";

	          /**
	           * One-row pie data built by populateChartAttributes. It is set to null when any core
	           * summary figure is negative.
	           */
	          private Object[][] pieRows1 = null;

			private ArrayList m_arrlServiceLevels = new ArrayList();
	          private boolean m_showNames = false;
	          private boolean fromConsole = false;
			private static Category m_log = Category.getInstance(SLViolationsBean.class);
			private String m_title = "Service Level Violations";
	          /**
	           * Defaults to "0" until setRadioSelected stores the request's choice.
	           */
	          private String m_radioSelected = "0";

			private ArrayList m_arrlOutages = new ArrayList();
			private ArrayList m_arrlStatus = new ArrayList();
			private String slDetailsURI = "";
			private String slEditURI = "/em/console/ip/sl?GUID= ";
			private String slEditURL;
			private String inlineTextStyle = "";
			/**
			 * The value -1 marks a figure not loaded yet. getActualSL and getExpectedSL show
			 * NOT_APPLICABLE unless the value is above -1.
			 */
			private BigDecimal expectedSL = new BigDecimal("-1.0");
			private BigDecimal actualSL = new BigDecimal("-1.0");
			/**
			 * Literal sentinel: getViolationsBean compares businessHrs to this exact text and adds
			 * a header row showing the duration name while it still matches.
			 */
			private String businessHrs = "SL Rule not set.";
	          /**
	           * Summary figures default to -1. populateChartAttributes drops the pie when a core
	           * figure is negative, and drops only that slice when blackout or unmonitored time is
	           * negative.
	           */
	          private float    noIssues = -1.0f;
			private float    availabilityIssues = -1.0f;
			private float    blackoutTime = -1.0f;
			private float    unmonitoredTime = -1.0f;
	          private float    performanceIssues = -1.0f;
			private float    businessIssues = -1.0f;

			private String startTime_BHrs = "";
			private String endTime_BHrs = "";
			private String dateSeq_BHrs = "";
			private String timeZone_BHrs = "";
			private String timeZone_BHrs_displayName = "";

	                  /**
	                   * Start true and are turned off in populateChartAttributes when the blackout
	                   * or unmonitored figure is negative, so the page can hide those legend
	                   * entries.
	                   */
	                  private boolean showBlack = true;
	          private boolean showWhite = true;

	        private String sortDestinationService = "";
	        private String sortDestinationStatus = "";
	        private String sortDestinationStartDate = "";
	        private String sortDestinationEndDate = "";
	        private String sortDestinationDuration = "";
	        private String sortDestinationDescription = "";

	        /**
	         * Values passed as the "sortable" attribute of column headers: "yes" for a sortable
	         * column and "ascending" or "descending" for the column the rows are currently sorted
	         * by.
	         */
	        private String sortableService = "yes";
	        private String sortableStatus = "yes";
	        private String sortableStartDate = "ascending";
	          private String sortableEndDate = "yes";
	        private String sortableDuration = "yes";
	        private String sortableDescription = "yes";
         
	        /**
	         * ServicesMsg resource bundle. The populate methods and setStringTimeRanges load it,
	         * and catch blocks reload it when the error came before it was set.
	         */
	        private ResourceBundle slRB = null;			
          /**
           * Key of the element's entries in the session maps and in the per-element request
           * parameters; the part before its first colon becomes reportId.
           */
          private String reportIdElemId = null;
	        private String reportId = null;
          /**
           * URL of the whole report, resolved from reportId in populateViolationsBean_session.
           */
          private String dashpath = null;
          private String dashRep = null;

	        /**
	         * Replaced by the request's sortBy and sortOrder when both are present. The header
	         * links compare m_sortBy with localized column labels and m_sortOrder with lowercase
	         * "asc".
	         */
	        private String m_sortOrder = "ASC";
	        private String m_sortBy = "COLUMN_START_DATE";

          /**
           * nf keeps exactly two fraction digits and nf4 exactly four. populateBean replaces both
           * with client-locale instances that use the same digit settings.
           */
          private NumberFormat nf = NumberFormat.getInstance();                        
	        private NumberFormat nf4 = NumberFormat.getInstance();

			  
	        /**
	         * Current request, assigned at the start of both populate methods; bundle lookups,
	         * parameter reads and URL building all go through it.
	         */
	        private HttpServletRequest request;
			  
	          /**
	           * Cigar chart built by populateChartAttributes; it stays null when no chart was
	           * built, and getLegend then returns null.
	           */
	          private UINode chartNode = null;
	          private SimpleChartDataSource pieData1 = null;

	          private String refreshURL;                                                              

        /**
         * Report time zone id. populateViolationsBean_session falls back to the rptTZ parameter
         * and then to the JVM default zone when it is null, blank or the text "null".
         */
        private String repTimezone;
	    /**
	     * Display time zone id, read from the per-element dispTZ parameter. It defaults to
	     * repTimezone and is set to null when rendering from the console.
	     */
	    private String dispTimezone;
        /**
         * Target time zone id from column 5 of the details row, falling back to the JVM default
         * zone.
         */
        private String tgtTimeZone;
	        /**
	         * Localized label of the first selected service type; the breadcrumb formats it into
	         * its message.
	         */
	        private String m_nlsTargetTypeName;
                                        
	          /**
	           * When set, charts and the legend use Verdana instead of Arial, and populateBean
	           * publishes the page title unless rendering from the console.
	           */
	          private boolean drilledDown = false;
		  private String m_elemName = null;

	        private String slDetailsHeader = null;
	        private String m_imagesPath = null;
	        /**
	         * Cleared on printable pages: sort headers then carry no links, getRefreshURL returns
	         * null, and getText and getList swap.
	         */
	        private boolean m_link = true;
		/**
		 * Controls whether paging controls are built. A printable page clears it, and render mode
		 * 14 sets it back to true.
		 */
		private boolean m_preview_link = true;
          /**
           * Either "elem_" plus the element number or an empty string; sort links append it as a
           * fragment so the browser returns to this element.
           */
          private String anchor = null;
		  /**
		   * Operator privilege on the first selected service, computed in populateBean only
		   * outside the public servlet.
		   */
		  private boolean m_privilege = false;

	        private String SLDetailsInfo = null;    

          /**
           * Set from isBusinessDataEnabled in populateBean; it adds a business-issues slice to the
           * pie.
           */
          private boolean hasBusMetrics = false;
          
  	/**
  	 * Copy of the element's request parameters without the sort, element-number and duration keys;
  	 * getReportURI starts each sort link from it.
  	 */
  	HashMap m_paramMap;
	/**
	 * Table layout, row data and column data built once at the end of
	 * populateViolationsBean_session and returned by their getters.
	 */
	TableLayoutBean tableNode;
	ArrayList tableNodeBlaf;
	DataObjectList tableColumnBlaf;
   	
	/**
	 * Sets up number formats and scales the -1 defaults before any data is loaded.
	 */
	public SLViolationsBean()
	{  	  
	  nf.setMaximumFractionDigits(2);                                  
        nf.setMinimumFractionDigits(2);                         
        nf4.setMaximumFractionDigits(4);                               
        nf4.setMinimumFractionDigits(4);
        // Scaling -1.0 to four places gives -1.0000; getActualSL still compares it as -1, so
        // NOT_APPLICABLE is shown until real values arrive.
        this.actualSL = this.actualSL.setScale(4,BigDecimal.ROUND_DOWN);
        this.expectedSL = this.expectedSL.setScale(4,BigDecimal.ROUND_DOWN);
	}	           

       public SimpleChartDataSource getPie()
       {
        return pieData1;
	}                  

       public void setSLDetailsInfo(String SLDetailsInfo) { 
	    this.SLDetailsInfo = SLDetailsInfo;
       }
       
       public String getSLDetailsInfo() { 
	    return this.SLDetailsInfo;
       }

       
   public UINode getChartNode()                  
   {
     return chartNode;    
   }     
   
   /**
    * Parses durationIndex_str and returns the label at that index of timeRangesToShow. For
    * example, "2" returns the third label. An empty or non-numeric index returns null, while an
    * index past the list end throws.
    */
   public String getSelectedDuration()
   {
    try
    {
     int i = Integer.parseInt(getDurationIndex_str());

     return (this.getTimeRangesToShow(i));
    }
    catch (NumberFormatException nfe)
    {
     return null;
    }
   }

   public void setElementName(String elemName) {
	m_elemName = elemName;
   }
   
   public void setSlDetailsHeader(String slDetailsHeader) {
	this.slDetailsHeader = slDetailsHeader;
   }

   /**
    * Returns the flag as the text "true" or "false" for page bindings.
    */
   public String getDrilledDown() { 
	if (drilledDown)
		return "true";
	else
		return "false";
   }

   public void setDrilledDown(boolean drilledDown) { 
	this.drilledDown = drilledDown;
   }

	public String getTgtTimeZone()
	{
		return tgtTimeZone;
	}
	
	public String getRepTimezone()
	{
		return repTimezone;
	}

	public void setRepTimezone(String repTimezone)
	{
		this.repTimezone = repTimezone;
	}
	       public String getDispTimezone()
	       {
		return dispTimezone;
	        }
	       
	        /**
	         * Fills the {0} placeholder of the given pattern with a display name of the zone id.
	         * It passes daylight=true and style 0, which is TimeZone.SHORT, and an id TimeZone
	         * does not know yields the GMT zone.
	         */
	        public String getTimezone(String timezone,String timezoneID) {
		       String fullTimezone = TimeZone.getTimeZone(timezoneID).getDisplayName(true, 0);
		       Object[] timeStamp = new Object[1];
		       String tString = null;
		       timeStamp[0] = fullTimezone;
		       tString = MessageFormat.format(timezone,timeStamp);
		  return tString;
	       }
	       
	       public String getDashname() {
		        // The dashboard label names the report time zone.
		        String dashname = getTimezone(slRB.getString("SC_DASHBOARD"),repTimezone);
		  return dashname;
	       }
	       
	        public String getSername() {
		         // The service label names the target time zone from the details row.
		         String sername  = getTimezone(slRB.getString("SC_SERVICE"),tgtTimeZone);
		  return sername;
	        }

	        public boolean getShowBlack() {
		  return showBlack;
	        }
	       
	        public boolean getShowWhite() {
		  return showWhite;
	        }
	       

	        /**
	         * Uses ArrayList.add(index, value), which inserts and shifts later entries. An index
	         * larger than the current size throws IndexOutOfBoundsException, so rows must be added
	         * in order from 0.
	         */
	        public  void setSeverityGuidArr(int i,String severityGuid){
	                 severityGuidArr.add(i,severityGuid);
	         }

	        public ArrayList getSeverityGuidArr(){
		  return severityGuidArr; 
	        }

	        public void setRadioSelected(String radioSelected)
	       {
	                   m_radioSelected = radioSelected;
	       }

	        public String getRadioSelected()
	        {
	                  return m_radioSelected;
	        }
	        public Object getPieRows()
	        {
	         return pieRows1;
	         }

	        public void setReportIdElemId(String reportIdElemId)
	        {
	       		this.reportIdElemId = reportIdElemId;
	        }

	       public String getReportIdElemId()
	       {
			return reportIdElemId;
	       }

          public String getDashpath()
          {
             return dashpath;
          }

          public String getDashboard(){
	            return dashRep;
          }

	        public void setDashRep(String dashRep) {
		  this.dashRep = dashRep;
		}
	        public String getDashRep(){
		  return dashRep;
		}

		public String getSortableEndDate()	
		{
			return sortableEndDate;
		}
		
		public String getSortableDuration()
		{
			return sortableDuration;
		}
		
		public String getSortableDescription() {
			return sortableDescription;
		}

	        /**
	         * Builds the status column's sort link. getReportURI supplies sortBy, a toggled
	         * sortOrder and elemNum; the current combo and duration indexes are added so the
	         * selection survives the reload; and the #violationsTable fragment returns the browser
	         * to the table.
	         */
	        public String getSortDestinationStatus() 
	        {
		  HashMap paramMap = getReportURI( slRB.getString("COLUMN_OUTAGE_TYPE") );
		  paramMap.put("comboIndex", comboIndex_str);
	        paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
		  return URLUtil.getURL(request.getRequestURI(), null, paramMap) + "#violationsTable";
		  
	        }

	        public String getSortDestinationStartDate() 
	        {
		  HashMap paramMap = getReportURI( slRB.getString("COLUMN_START_DATE") );
		  paramMap.put("comboIndex", comboIndex_str);
		  paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
		  return URLUtil.getURL(request.getRequestURI(), null, paramMap) + "#violationsTable";

		}	        

	public String getSortDestinationEndDate() 
	{
		  HashMap paramMap = getReportURI( slRB.getString("COLUMN_END_DATE") );
		  paramMap.put("comboIndex", comboIndex_str);
		  paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
		  return URLUtil.getURL(request.getRequestURI(), null, paramMap) + "#violationsTable";

	}
		
	public String getSortDestinationDuration() 
	{
		  HashMap paramMap = getReportURI( slRB.getString("COLUMN_DURATION") );
		  paramMap.put("comboIndex", comboIndex_str);
		  paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
		  return URLUtil.getURL(request.getRequestURI(), null, paramMap) + "#violationsTable";
	}
		
	/**
	 * The remarks column sorts under the SC_REMARKS label, which populateViolationsBean_session
	 * maps to sort index 5.
	 */
	public String getSortDestinationDescription() 
	{
		  HashMap paramMap = getReportURI( slRB.getString("SC_REMARKS") );
		  paramMap.put("comboIndex", comboIndex_str);
		  paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
		  return URLUtil.getURL(request.getRequestURI(), null, paramMap) + "#violationsTable";

	  }

	  public void setDateSeq_BHrs(String dateSeq_BHrs)
	  {
	        this.dateSeq_BHrs = dateSeq_BHrs;
	  }
		
	  public void setTimeZone_BHrs(String timeZone_BHrs)
	  {
	         this.timeZone_BHrs = timeZone_BHrs;
	  }
		
	public void setTimeZone_BHrs_DisplayName(String timeZone_BHrs_displayName)
        {
	       // The argument is not read; the label comes from timeZone_BHrs, so setTimeZone_BHrs
	       // must be called first, as extractDataToBean does.
	       String[] timeZone_BHrs_ids = new String[1];
	       timeZone_BHrs_ids[0] = timeZone_BHrs;
	       // Takes the short time-zone label for the client's locale; only one id is passed, so
	       // element 0 is the result.
	       this.timeZone_BHrs_displayName = NLSUtil.getTZLabels(
				NLSUtil.getClientLocale(this.request), timeZone_BHrs_ids,
				TimeZoneDisplay.SHORT)[0];
	}
		
	public void setEndTime_BHrs(String endTime_BHrs)
	{
		this.endTime_BHrs = endTime_BHrs;
	}
	
	public void setStartTime_BHrs(String startTime_BHrs)
	{
		this.startTime_BHrs = startTime_BHrs;
	}
		
	public void setBusinessHrs(String businessHrs)
	{
		this.businessHrs = businessHrs;
	}
		
	public void setPerformanceIssues(float performanceIssues)
	{
		this.performanceIssues = performanceIssues;
	}
		
	public void setAvailabilityIssues(float availabilityIssues)
	{
		this.availabilityIssues = availabilityIssues;
	}
		
	public void setBusinessIssues(float busIssues)
	{
		this.businessIssues = busIssues;
	}
		
	public void setBlackoutTime(float blackoutTime)
	{
		this.blackoutTime = blackoutTime;
	}
		
	public void setUnmonitoredTime(float unmonitoredTime)
	{
		this.unmonitoredTime = unmonitoredTime;
	}
		
	public void setNoIssues(float noIssues)
	{
		this.noIssues = noIssues;
	}
		
	public void setActualSL(BigDecimal actualSL)		
	{
		// Replaces the scaled -1 default, so getActualSL switches from NOT_APPLICABLE to the
		// formatted value once a value above -1 is stored.
		this.actualSL = actualSL;
	}
		
	public void setExpectedSL(BigDecimal expectedSL)
	{
		this.expectedSL = expectedSL;
	}
	
	public void setStrSelServiceList(String strSelServiceList)
	{
		m_strSelServiceList = strSelServiceList;
	}

	  
	  // To provide the Service Breadcrumb Name
	public String getSvcNameBreadCrumb() 
	{
        // The breadcrumb text comes from the SLRuleMesg bundle, not ServicesMsg, with {0} the type
        // label and {1} the service name.
        ResourceBundle resBundle = NLSUtil.getBundle(SLRuleMesg.class.getName(), request);
  	  Object[] objArr = new Object[2];
         objArr[0]= m_nlsTargetTypeName;
         objArr[1]= m_strSelServiceList;
	  return (MessageFormat.format(resBundle.getString("SL_SERVICE_BREADCRUMB_TEXT"), objArr));	  	  
	}
	
	// To provide the Title of Page
	public String getSvcNameTitle() 
	{	 
        Object[] slDetailsHeading = new Object[1];
	  slDetailsHeading[0] = m_strSelServiceList;
	  return (MessageFormat.format(
			slRB.getString("SERVICE_LEVEL_DETAILS"), slDetailsHeading));
			}
	
	  // To get the Service Home Page URL
  	  public String getSvcHomePageURL() {
  	  	
			// Builds the home link from the details row's service name and the first selected
			// type, so it needs populateBean to have run.
			return SLRuleUtil.getSvcURL(m_strSelServiceList, (String) m_arrlSelServiceType.get(0), request, null,
                                        request.getSession().getServletContext());

	  }
	
		public ArrayList getArrlSelServiceList()
		{
			return m_arrlSelServiceList;
		}

	     public ArrayList getArrlSelServiceType()
	    {
		  return m_arrlSelServiceType;
	   }

	      public String getDurationIndex_str()
	     {
		  return durationIndex_str;
	      }

            public String getComboIndex_str()
            {
		return comboIndex_str;
            }

	       public void  setDurationIndex_str(String durationIndex_str)
	       {
		   this.durationIndex_str = durationIndex_str;
	       }

	   public void  setComboIndex_str(String comboIndex_str)
           {
	   	this.comboIndex_str = comboIndex_str;
	   }
    
   // To provide the Name of Single Selected Service
	public String getSelServiceName()
	{
		// Reads the first selected service, so it throws when the selection is empty.
		return (String) m_arrlSelServiceList.get(0);
	}

	public String getselServiceType()
	{
		return (String) m_arrlSelServiceType.get(0);
	}


        public ArrayList getArrlNumSLTimeRanges()
        {
        	return m_arrlNumSLTimeRanges;
        }
	/**
	 * Returns the encoded range at the index; populateBean and populateViolationsBean_session pass
	 * 0, so only the first range reaches the database calls.
	 */
	public String getArrlNumSLTimeRanges(int index)
	{
		return (String) m_arrlNumSLTimeRanges.get(index);
	}

        public ArrayList getArrlSLTimeRanges()
        {
        	return m_arrlSLTimeRanges;
        }	

	public void setArrlSLTimeRanges(int index, String SLTimeRanges)
	{
                // Appends when the index is at or past the end and replaces otherwise. With size
                // 1, index 1 appends at position 1, and a later index 3 also appends, at position
                // 2, so labels line up only when indexes are filled in order.
                if( index >= m_arrlSLTimeRanges.size() )
		     m_arrlSLTimeRanges.add(SLTimeRanges);
		else
		     m_arrlSLTimeRanges.set(index, SLTimeRanges);
	}

	public String getTimeRangesToShow(int index)
	{
		return (String) timeRangesToShow.get(index);
	}

	public ArrayList getTimeRangesToShow()
	{
		return timeRangesToShow;
	}

	/**
	 * After a duration is chosen, setStringTimeRanges rewrites position 0 with the chosen range's
	 * label, so this returns the selected range.
	 */
	public String getDurationName() 
	{
		return (String) m_arrlSLTimeRanges.get(0);
	}

        public void setStrSLTimeRanges(String strSLTimeRanges)
        {
        	m_strSLTimeRanges = strSLTimeRanges;
        }	
        public String getStrSLTimeRanges()
        {
        	return m_strSLTimeRanges;
        }		

	public boolean getShowNames()
	{
		return m_showNames;
	}
	
	public void setShowNames(boolean show)
	{
		m_showNames = show;
	}

	  public void setFromConsole(boolean fromConsole) {
	  	this.fromConsole = fromConsole;
	  }

	public ArrayList getArrlStatus() {
		return m_arrlStatus;
	}

	public ArrayList getArrlOutages() {
		return m_arrlOutages;
	}
	       
	  // To provide the Title of VioPage
	public String getTitle()
	{
        Object[] slDetailsHeading = new Object[1];
	  slDetailsHeading[0] = m_strSelServiceList;
	  return (MessageFormat.format(
			slRB.getString("SL_DETAILS_PAGE_TITLE"), slDetailsHeading));
	}

        /* Decimal */
	public String getActualSL()
	{
		// The value is compared through its float form. For example, 99.5 formats as "99.5000"
		// under a locale that uses a dot, while the -1.0000 default gives NOT_APPLICABLE.
		if( Float.parseFloat(actualSL.toString()) > -1 )
		   return nf4.format(actualSL);
	  else
		   return slRB.getString("NOT_APPLICABLE");
	}
	
	public String getExpectedSL()
	{

		if( Float.parseFloat(expectedSL.toString()) > -1 )
		   return nf4.format(expectedSL);
	  else
		   return slRB.getString("NOT_APPLICABLE");	  
		
	}  
	
	public float getPerformanceIssues()
	{
		return performanceIssues;
	}

       	public float getAvailabilityIssues()
	{
		return availabilityIssues;
	}
	
	public float getBusinessIssues()
	{
		return businessIssues;
	}
	
	public float getBlackoutTime()
	{
		return blackoutTime;
	}
	
	public float getUnmonitoredTime()
	{
		return unmonitoredTime;
	}
	
	public float getNoIssues()
	{
		return noIssues;
	}
	
	public String getBusinessHrs()
	{
		return businessHrs;
	}
	
	public String getTimeZone_BHrs_DisplayName()  {
	  return timeZone_BHrs_displayName;	  
	}
	
	public String getDateSeq_BHrs()
	{
	 
	  return dateSeq_BHrs;
	}	
	
	public String getSlEditURI()
	{
		return slEditURL;
	}  
	
  
  public String getInlineTextStyle()  
  {
    return inlineTextStyle;
  }     

  public String getRefreshURL()
  {
	   // Printable pages get no refresh URL.
	   if (m_link)
		   return refreshURL;
	  else
		  return null;
  }

	 /* Extract SL details returned by getSLDetails() method from DB */
	private void extractDataToBean(ArrayList dataFromDB)
	{
		// extract SL details from Database input
		setActualSL((BigDecimal) dataFromDB.get(0));
		// Columns of the details row: 0 actual level, 1–2 business-hour start and end, 3 day
		// sequence, 4 business-hours text, 5 time zone, 6–11 summary figures as Float, 12 expected
		// level, 13 service name. A column of another type throws ClassCastException, which
		// populateBean's catch reports.
		setStartTime_BHrs((String) dataFromDB.get(1));
		setEndTime_BHrs((String) dataFromDB.get(2));
		setDateSeq_BHrs((String) dataFromDB.get(3));
		setBusinessHrs((String) dataFromDB.get(4));
		setTimeZone_BHrs((String) dataFromDB.get(5));
		// Column 5 is passed here only for form; the label is built from the zone stored by the
		// previous line.
		setTimeZone_BHrs_DisplayName((String) dataFromDB.get(5));
		setNoIssues(((Float) dataFromDB.get(6)).floatValue());
		setAvailabilityIssues(((Float) dataFromDB.get(7)).floatValue());
		setBlackoutTime(((Float) dataFromDB.get(8)).floatValue());
		setUnmonitoredTime(((Float) dataFromDB.get(9)).floatValue());
		setPerformanceIssues(((Float) dataFromDB.get(10)).floatValue());
		setBusinessIssues(((Float) dataFromDB.get(11)).floatValue());
		setExpectedSL((BigDecimal) dataFromDB.get(12));
		setStrSelServiceList((String) dataFromDB.get(13));
		// The target zone falls back to the JVM default when column 5 is null, blank or the text
		// "null", so getTimezone always receives an id.
		tgtTimeZone=(String) dataFromDB.get(5);
		if(tgtTimeZone == null || tgtTimeZone.trim().equals("null") 
			    ||tgtTimeZone.trim().equals("")  )
		   tgtTimeZone = TimeZone.getDefault().getID();
	}

	//To set all the values of the bean for Service Level Details
	public void populateBean(PageSegmentContext pageSegmentContext)
	{
		// Stores the request first, because every later step, including
		// populateViolationsBean_session, reads the field.
		request = pageSegmentContext.getHttpServletRequest();
		// getSession() creates a session when none exists, so later session attribute reads have
		// one to use.
		request.getSession();
       
	     Locale clientLocale = NLSUtil.getClientLocale(request, 2);
	  	 // Locale-specific formats replace the constructor's defaults; the digit limits are set
	  	 // again because new instances start with their own defaults.
	  	 nf4 = NumberFormat.getInstance(clientLocale);
	  	 nf = NumberFormat.getInstance(clientLocale);
	  	 nf.setMaximumFractionDigits(2);   
	  	 nf.setMinimumFractionDigits(2);	  
	  	 nf4.setMaximumFractionDigits(4);   
	  	 nf4.setMinimumFractionDigits(4);

		// The refresh URL and image path are set before the try block, so they exist even when
		// loading data fails.
		refreshURL = ServiceStatusUtil.getURL(request);

		m_imagesPath = ServiceStatusUtil.getImagesPath(request);

		SLUtil.logDebugMsg(m_log,"EMR : populateBean()");		                        

		try 
		{
			slRB = NLSUtil.getBundle(ServicesMsg.class.getName() , request);	
			slDetailsURI = request.getRequestURI();
		       // Code to populate all parameters values in session
		 SLUtil.logDebugMsg(m_log,"EMR : call populateViolationsBean_session");
		 // Loads violations, status rows and time-range labels first. getArrlSelServiceType and
		 // getArrlNumSLTimeRanges(0) below depend on the lists it selects.
		 populateViolationsBean_session(pageSegmentContext);
		       	
		       	// *** pl/sql calls for getting all details related to SL ***             
		 SLUtil.logDebugMsg(m_log,"EMR : before calling pl-sql sl details:\n m_arrlSelServiceGUID " + m_arrlSelServiceGUID + "\n" + 
	                                        			   m_arrlNumSLTimeRanges + "\n timeRangesToShow" + timeRangesToShow);

		// Needs at least one selected type; an empty or null list throws into the catch below.
		m_nlsTargetTypeName = SLRuleUtil.getNLSTargetTypeName(request, (String) getArrlSelServiceType().get(0));
		// getConnection returns null when the connection service fails; the finally block closes
		// whatever was obtained even if the business-data check throws.
		Connection con = getConnection();
		try {
		hasBusMetrics = RepoServiceUtil.isBusinessDataEnabled((String) m_arrlSelServiceList.get(0), (String) m_arrlSelServiceType.get(0), con);
		} finally {
		JDBCUtil.close(con);
		}
		 SLUtil.logDebugMsg(m_log, "PERFTTEST: Before SLDBHelper.getSLDetails: " + new Date());
			 // Only the first encoded range is sent, so with a chosen duration this is that range
			 // and without one it is the first range the element offers.
			 ArrayList dataFromDB = SLDBHelper.getSLDetails(
					getArrlSelServiceList(), getArrlSelServiceType(),
					getArrlNumSLTimeRanges(0), /* only first processed */
					repTimezone, 
					request.getSession().getServletContext(),
					request,
					slRB);
		 SLUtil.logDebugMsg(m_log, "PERFTTEST: After SLDBHelper.getSLDetails: " + new Date());
						
			// *** null check for dataFromDB ***                        
			if (dataFromDB == null) 
			{
				// A null details result is shown as missing input (no service selected) and skips
				// the rest of the population.
				setErrorStrings(null, 
							request,
							slRB.getString("INPUT_PARAM_REQD"),
							slRB.getString("NO_SERVICE_SELECTED"),
							"error");
				  return ;
			}
			extractDataToBean(dataFromDB);
            
			          // Made the URI for edit page link.
			slEditURL = SLRuleUtil.getSLRuleURL(request, (String) m_arrlSelServiceList.get(0), (String) m_arrlSelServiceType.get(0),
                      SLRuleUtil.getURL(request));
			// The privilege lookup is skipped for the public servlet, leaving m_privilege false
			// there.
			if( !EMServletUtil.isPublicServlet(request) )
			  m_privilege = getPrivilegeFromList();
			
			// to set Red/Green style to Actual Service Leval in the Service Level Details Page.
			if (this.actualSL.compareTo(this.expectedSL)>=0) {
				if(!fromConsole)
			    	inlineTextStyle = "OraGreenInlineTextBold";
				else
					inlineTextStyle = "OraTipText";
			 } else {
				 if(!fromConsole)
				       inlineTextStyle = "OraRedInlineTextBold";
				else
					inlineTextStyle = "OraErrorNameText";
			 }

			// Needs the status rows and summary figures loaded above, because the chart span and
			// pie slices come from them.
			populateChartAttributes(request);

			if (drilledDown && !fromConsole) 
				request.setAttribute("_emSDK_PageTitle", getTitle());			
		}
		catch (Exception e)
		{
			e.printStackTrace();

			// The bundle may still be null when the failure came before it was loaded, so it is
			// fetched before the error message is looked up.
			if (slRB == null) {
			 slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
			}
         
		setErrorStrings(null, 
					request,
					slRB.getString("INTERNAL_SERVER_ERROR"),
					slRB.getString("INTERNAL_SERVER_ERROR_DET"),
					"error");
		}

		return ;
	}


/**
 * Copies the rows into a typed array and sorts it ascending with an SLViolationsRowBean acting as
 * the comparator for column sortBy. A "desc" order, compared case-insensitively, then reverses the
 * list, which also reverses rows that compare equal.
 */
public ArrayList sortList(String sortOrder, int sortBy, ArrayList unsortedList) {

	SLViolationsRowBean[] unsortedArray = new SLViolationsRowBean[unsortedList.size()];
	for (int j=0; j<unsortedList.size(); j++)
		unsortedArray[j] = (SLViolationsRowBean)unsortedList.get(j);
		
	SLViolationsRowBean temp = new SLViolationsRowBean();
	temp.setSortby(sortBy);
	Arrays.sort(unsortedArray, temp);
	
       // All flags are reset to "yes" first, so only the column just sorted carries a direction.
       // An unknown sortBy such as 9 leaves every column at "yes".
       sortableService = "yes";
       sortableStatus = "yes";
       sortableStartDate = "yes";
       sortableEndDate = "yes";
       sortableDuration = "yes";
       sortableDescription = "yes";
	
	// For example, sortOrder "DESC" with sortBy 2 sets sortableStartDate to "descending" and
	// reverses the list.
	if (sortOrder.equalsIgnoreCase("desc")) {

		switch(sortBy) {
			case 0: sortableService = "descending";
					break;
			case 1: sortableStatus = "descending";
					break;
			case 2: sortableStartDate = "descending";
					break;
			case 3: sortableEndDate = "descending";
					break;
			case 4: sortableDuration = "descending";
					break;
			case 5: sortableDescription = "descending";
					break;
		}	
				
	} else {

		switch(sortBy) {
			case 0: sortableService = "ascending";
					break;
			case 1: sortableStatus = "ascending";
					break;
			case 2: sortableStartDate = "ascending";
					break;
			case 3: sortableEndDate = "ascending";
					break;
			case 4: sortableDuration = "ascending";
					break;
			case 5: sortableDescription = "ascending";
					break;
		}							
	}		
	
	ArrayList sortedList = new ArrayList(Arrays.asList(unsortedArray));
	if (sortOrder.equalsIgnoreCase("desc"))
		Collections.reverse( sortedList );

	return sortedList;
}
	 /* Get all Service Level Violations data from the PL/SQL Blocks */
	public void populateViolationsBean_session(PageSegmentContext pageSegmentContext)
	{
	  	ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);	
		// Reset on each call so a missing render context leaves no fragment on the sort links.
		anchor = "";
	  	if (renderCtx != null)
	  	{
			anchor = "elem_" + renderCtx.getElementNumber();
			// Mode 14 is Preview
			if( renderCtx.isPrintablePage() ){
				m_link= false;
				m_preview_link = false;
			}
			if( 14 == renderCtx.getRenderMode() )
			{
				m_preview_link = true;
			}
	}

		 request =  pageSegmentContext.getHttpServletRequest();	
		 request.getSession();

		// Stores the element's URL parameters in the session before any SLUtil.getParamValue call
		// reads them.
		SLUtil.storeURLParamsInSession( reportIdElemId, request);
		m_imagesPath = ServiceStatusUtil.getImagesPath(request);

		SLUtil.logDebugMsg(m_log,"EMR : populateViolationsBean_session()");		                        
		boolean fromVioElem = false;

		try 
		{
			// For example, "1234:5" gives reportId "1234"; without a colon reportId keeps its
			// earlier value.
			int index = reportIdElemId.indexOf(":");
			
			if (index != -1)
				reportId = reportIdElemId.substring(0, index);

			dashpath = IPReportURL.getURLForID(request.getSession().getServletContext(), request, reportId, null, null, false);

			SLUtil.logDebugMsg(m_log,"EMR : m_arrlOutages.size() " + m_arrlOutages.size());

				SLUtil.logDebugMsg(m_log,"EMR : populateViolationsBean_session() : called by vioaltions elem not by sl details()");

				fromVioElem = true;

				slRB = NLSUtil.getBundle(ServicesMsg.class.getName() , request);	
				slDetailsURI = request.getRequestURI();
				       
		 // Session maps keyed by reportIdElemId hold the service names, types and encoded
		 // durations; a missing map or key throws here and ends in the internal-error message.
		 HashMap svcMap = (HashMap)request.getSession().getAttribute("dashboardServiceList");
		 SLUtil.logDebugMsg(m_log,"EMR : populateViolationsBean_session() : reportIdElemId" + reportIdElemId + " svcMap " + svcMap);		
		 ArrayList slNameList_session = (ArrayList)svcMap.get(reportIdElemId);
                 HashMap typeMap = (HashMap)request.getSession().getAttribute("dashboardTypeList");                                                                    
		 ArrayList slTypeList_session = (ArrayList)typeMap.get(reportIdElemId);
		 SLUtil.logDebugMsg(m_log,"EMR : populateViolationsBean_session() : slNameList_session " + slNameList_session);
		 SLUtil.logDebugMsg(m_log,"EMR : slTypeList_session " + slTypeList_session);

                           // get the individual service list from comboIndex_str
      		 int comboIndex = -1;
      		 // Without a combo index every service is shown and the display zone equals the report
      		 // zone.
      		 if ( (comboIndex_str == null) || (comboIndex_str.equals("")) )
      		{
			m_arrlSelServiceList = slNameList_session;
			m_arrlSelServiceType = slTypeList_session;
			if (repTimezone == null)
			repTimezone = TimeZone.getDefault().getID();
			dispTimezone = repTimezone;
      		}
      		else 
      		{
      			// The combo index picks the same position from the name and type lists, so both
      			// must have the same order.
      			comboIndex = Integer.parseInt(comboIndex_str);
			m_arrlSelServiceList = new ArrayList();
			m_arrlSelServiceList.add(slNameList_session.get(comboIndex));

			m_arrlSelServiceType = new ArrayList();
			m_arrlSelServiceType.add(slTypeList_session.get(comboIndex));
			// The display-zone parameter name carries the element number, so several elements on
			// one page keep separate zones.
			dispTimezone=SLUtil.getParamValue("dispTZ"+SLUtil.getElemNum(reportIdElemId, request),reportIdElemId,request);
			// The report zone falls back first to the rptTZ parameter and then to the JVM default,
			// each time when null, blank or the text "null".
			if(repTimezone == null || repTimezone.trim().equals("null") 
			    ||repTimezone.trim().equals("") )
		   	repTimezone=SLUtil.getParamValue("rptTZ", reportIdElemId,request);
			if(repTimezone == null || repTimezone.trim().equals("null") 
			    ||repTimezone.trim().equals("") )
		   	repTimezone = TimeZone.getDefault().getID();
			// A missing display zone takes the report zone, so getViolations gets a zone in both
			// places unless the console clears it below.
			if(dispTimezone == null || dispTimezone.trim().equals("") 
		             || dispTimezone.trim().equals("null") )
		   	dispTimezone = repTimezone;
      		}

			// get SL time range from slNumDurationList
              HashMap durationMap = (HashMap)request.getSession().getAttribute("slNumDurationList");
              ArrayList slDurationList_session = (ArrayList)durationMap.get(reportIdElemId);

      		// Without a duration index all ranges stay selected and each gets its label.
      		if ( (durationIndex_str == null) || (durationIndex_str.equals("")) )
      		{
			m_arrlNumSLTimeRanges = slDurationList_session;
			setStringTimeRanges(request);
      		}
      		else 
      		{
      			// With three session ranges and index "1", labels for all three go into
      			// timeRangesToShow. Then only range 1 stays selected, and its label overwrites
      			// position 0 of m_arrlSLTimeRanges while positions 1 and 2 keep the old labels.
      			int durationIndex = Integer.parseInt(durationIndex_str);
			m_arrlNumSLTimeRanges = slDurationList_session;
			 setStringTimeRanges(request);         // populate m_arrlSLTimeRanges
			timeRangesToShow = new ArrayList(m_arrlSLTimeRanges); // all ranges, in the bundle's display format
			m_arrlNumSLTimeRanges = new ArrayList();
			m_arrlNumSLTimeRanges.add(slDurationList_session.get(durationIndex));
			
			setStringTimeRanges(request);                        // populate m_arrlSLTimeRanges	
      		}

			// *** pl/sql calls for getting all Service Level Violations data ***                               
			SLUtil.logDebugMsg(m_log,"EMR : before calling pl-sql sl details:\n m_arrlSelServiceList " + m_arrlSelServiceList + "\n" + 
				"m_arrlSelServiceType " + m_arrlSelServiceType +  "\n" +	"m_arrlNumSLTimeRanges " + m_arrlNumSLTimeRanges);

			// Console rendering sends no display zone to getViolations.
			if(fromConsole) {
				dispTimezone=null;
			}
		 SLUtil.logDebugMsg(m_log, "PERFTTEST: Before SLDBHelper.getViolations: " + new Date());
			// The result holds a success flag at 0, outage rows at 1 and status rows at 2, which
			// extractVioFromDB unpacks.
			ArrayList vioFromDB = SLDBHelper.getViolations(
					getArrlSelServiceList(), getArrlSelServiceType(),
					getArrlNumSLTimeRanges(0), repTimezone,dispTimezone,
					request.getSession().getServletContext(),
					request,
      			slRB);
		 SLUtil.logDebugMsg(m_log, "PERFTTEST: After SLDBHelper.getViolations: " + new Date());

			// check the success flag of vioFromDB
			if(!extractVioFromDB(vioFromDB)) {
				setErrorStrings(null, 
							request,
							slRB.getString("INPUT_PARAM_REQD"),
							slRB.getString("NO_SERVICE_SELECTED"),
							"error");
				return;
			}

			// RCA DB call
			ArrayList rcaValues = SLDBHelper.getAnnotations(getSeverityGuidArr(), request.getSession().getServletContext(), request);

			setRCAinRowBeans(rcaValues);

                  	SLUtil.logDebugMsg(m_log,"EMR : populateViolationsBean_session() : called by vioaltions elem not by sl details()");		

			if (request.getParameterMap() == null)
			{
          			if (slRB == null) {
         			 slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
       			   }
				// A null parameter map is reported as an internal error and skips sorting and
				// table building.
				setErrorStrings(null, request, slRB.getString("INTERNAL_SERVER_ERROR"),
							   slRB.getString("INTERNAL_SERVER_ERROR_DET"),
   							   "error");
              		return;	
			}
			
			// Taken after the checks above; getReportURI copies it for every sort link, so it must
			// be set before the table is built.
			m_paramMap = SLUtil.getParamMapOfElem(reportIdElemId, request);
			//for sorting
		int sortBy = 1;
			if( SLUtil.getParamValue("sortBy", reportIdElemId,request) != null &&
				SLUtil.getParamValue("sortOrder", reportIdElemId,request) != null )
			{
				m_sortBy = SLUtil.getParamValue("sortBy", reportIdElemId,request);
				m_sortOrder = SLUtil.getParamValue("sortOrder", reportIdElemId,request);
			
				// The request's sortBy holds a localized column label; matching labels map to
				// indexes 0–5, and an unmatched label keeps index 1.
				if( m_sortBy.equals(slRB.getString("COLUMN_SERVICE")) )
					sortBy = 0;
				else if( m_sortBy.equals(slRB.getString("COLUMN_OUTAGE_TYPE")) )
					sortBy = 1;
				else if( m_sortBy.equals(slRB.getString("COLUMN_START_DATE")) )
					sortBy = 2;
				else if( m_sortBy.equals(slRB.getString("COLUMN_END_DATE")) )
					sortBy = 3;
				else if( m_sortBy.equals(slRB.getString("COLUMN_DURATION")) )
					sortBy = 4;
				else if( m_sortBy.equals(slRB.getString("SC_REMARKS")) )
					sortBy = 5;           
	 		}
			// Empty lists are not passed to sortList, so the sortable flags keep their defaults.
			if(m_arrlOutages.size() > 0) {
				m_arrlOutages = sortList(m_sortOrder, sortBy, m_arrlOutages);
			}
				


	// These keys are removed so each link built later from m_paramMap sets its own values instead
	// of carrying the current ones.
	m_paramMap.remove("elemNum");
	m_paramMap.remove("sortBy");
	m_paramMap.remove("sortOrder");
	m_paramMap.remove("durationIndex" + SLUtil.getElemNum(reportIdElemId, request));
		
		SLUtil.logDebugMsg(m_log,"EMR : populateViolationsBean_session() : end....called by vioaltions elem not by sl details()");

		} // **** end of try ***         
		catch (Exception e)
		{
			e.printStackTrace();

			if (slRB == null) {
			 slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
			}
                        
			setErrorStrings(null, request,
						   slRB.getString("INTERNAL_SERVER_ERROR"),
						   slRB.getString("INTERNAL_SERVER_ERROR_DET"),
						   "error"); 
		}

          // Populate the table layout, data and column data

           tableNode = getViolationsBean();
          // get data ArrayList
          tableNodeBlaf =  getViolationsData();
          // get Column data ArrayList
          tableColumnBlaf = getColumnData();

	}
	
	/**
	 * Returns the layout cached by populateViolationsBean_session; it is null until that method
	 * reaches its end.
	 */
	public TableLayoutBean getViolationsTableLayoutBean()
	{
	  return tableNode;
	}
	public ArrayList getViolationsTableData()
	{
	   return tableNodeBlaf;
	}
	public DataObjectList getColumnHeaderData()
	{
	  return tableColumnBlaf;
	}

	  // To add RCA information for status if available
	private void setRCAinRowBeans(ArrayList rcaValues) {

		SLViolationsRowBean rowBean = null;

		SLUtil.logDebugMsg(m_log,"EMR : m_arrlStatus.size() " + m_arrlStatus.size());
	  
		// rcaValues must hold at least as many entries as there are outages.
		for (int i=0; i<m_arrlOutages.size(); i++) {
			rowBean = (SLViolationsRowBean) m_arrlOutages.get(i);
			// A null annotation leaves the row's description as it was.
			if (rcaValues.get(i) != null) {
				rowBean.setDescription((String) rcaValues.get(i));
					m_arrlOutages.set(i,rowBean);
			}
		}
	
	}

       // Extracts the values returned by the PL/SQL call
       // Return "true" for success, "false" for failure.
      private boolean extractVioFromDB(ArrayList vioFromDB) {

	   // Only a flag equal to "false", in any case, means failure; any other text is treated as
	   // success.
	   if(((String)vioFromDB.get(0)).equalsIgnoreCase("false"))
		  return false;

		ArrayList arrViolationValues = (ArrayList) vioFromDB.get(1);

		//get Outages Details
		m_arrlOutages = populateRowBeanArr(
					arrViolationValues, true);
			
		// get Status Details
		ArrayList arrStatusValues = (ArrayList) vioFromDB.get(2);
		// Status rows do not add severity GUIDs, so only outages are annotated.
		m_arrlStatus = populateRowBeanArr(arrStatusValues, false);	
  
	  return true;
      }

	// Each ArrayList element has another ArrayList, which contains
	// data specific to SLAgentVioData(Status & Outage)
	private ArrayList populateRowBeanArr(ArrayList  arrViolationValues, boolean populateSeverityList)
	{
		ArrayList  destination = new ArrayList();
		SLViolationsRowBean rowBean = null;
		ArrayList rows = null;
		int i;

        // Row columns -
		// GUID, SVC_NAME, END_TIME, DURATION, DURATION_STR, END_TIME_STR, START_TIME,
		// START_TIME_STR, OUTAGE_TYPE, GUID, STATUS
	     
		if(populateSeverityList) 
		{
		  for (i=0; i<arrViolationValues.size(); i++) 
		  {
		     rows = (ArrayList)  arrViolationValues.get(i);
			
			rowBean = new SLViolationsRowBean();
			rowBean.setGUID((String) rows.get(0));
			rowBean.setServiceName((String) rows.get(1));					 // 1:SVC_NAME
			rowBean.setEndDate_ms(((Long)rows.get(2)).longValue()); // 2:END_TIME
			rowBean.setDuration_ms(((Long)rows.get(3)).longValue());//3:DURATION
			rowBean.setDuration((String) rows.get(4));					 // 4:DURATION_STR
			rowBean.setEndDate((String) rows.get(5)); 					 // 5:END_TIME_STR
			rowBean.setStartDate_ms(((Long)rows.get(6)).longValue()); // 6:START_TIME
			rowBean.setStartDate((String) rows.get(7));					 // 7:START_TIME_STR
			rowBean.setOutageType((String) rows.get(8)); 			 // 8:OUTAGE_TYPE

			// Only outage rows record the column 9 GUID, at the same index as the row bean.
			setSeverityGuidArr(i,(String) rows.get(9));  //9:GUID
			rowBean.setStatus(((Integer) rows.get(10)).intValue());  // 10:STATUS

			destination.add( rowBean );
		  }
                }
		else
		{
		  for (i=0; i<arrViolationValues.size(); i++)
		  {
		      // Status rows are read with the same columns but skip column 9.
		      rows = (ArrayList)  arrViolationValues.get(i);
	      		rowBean = new SLViolationsRowBean();
	      		rowBean.setGUID((String) rows.get(0));
	    		   rowBean.setServiceName((String) rows.get(1));
	      		rowBean.setEndDate_ms(((Long)rows.get(2)).longValue());
                        rowBean.setDuration_ms(((Long)rows.get(3)).longValue());
        			rowBean.setDuration((String) rows.get(4));
				rowBean.setEndDate((String) rows.get(5));
        			rowBean.setStartDate_ms(((Long)rows.get(6)).longValue());
				rowBean.setStartDate((String) rows.get(7));
				rowBean.setOutageType((String) rows.get(8));
	      		rowBean.setStatus(((Integer) rows.get(10)).intValue());
				destination.add( rowBean );
			}
	   }
	   return destination;
	}
	

	/**
	 * Builds the cigar chart from the status rows and the pie data from the summary figures,
	 * storing both in request attributes for the page. The chart spans from the first status row's
	 * start to the last row's end.
	 */
	private void populateChartAttributes(HttpServletRequest request) {

	    SLUtil.logDebugMsg(m_log,"EMR : populateChartAttributes()");
		
		ArrayList statusList = new ArrayList();
		ArrayList durationList = new ArrayList();
		long stDateRowBean = -1;
		long edDateRowBean = -1;
		SLViolationsRowBean rowBean = null;
          	// With no status rows both span ends stay -1 and the chart falls back to the no-data
          	// text below.
          	if(m_arrlStatus != null && m_arrlStatus.size() > 0) {
			
        	      stDateRowBean = ((SLViolationsRowBean)m_arrlStatus.get(0)).getStartDate_ms();
                        int i = 0; 
        	      for(i=0; i<m_arrlStatus.size(); i++) {
		               rowBean = (SLViolationsRowBean)m_arrlStatus.get(i);
			        	statusList.add(new Integer(rowBean.getStatus()));
			        	// Durations are stored as absolute values, so a negative duration_ms still
			        	// gives a positive segment length.
			        	durationList.add(new Double(Math.abs(rowBean.getDuration_ms())));                          
        		}
			// After the loop i equals the row count, so i-1 is the last status row.
			edDateRowBean = ((SLViolationsRowBean)m_arrlStatus.get(i-1)).getEndDate_ms();
                }

		double[] durationArr = new double[durationList.size()];
		double totalDuration = 0;
		for (int i=0; i<durationList.size(); i++) {
			durationArr[i] = ((Double)durationList.get(i)).doubleValue();	
			totalDuration += ((Double)durationList.get(i)).doubleValue(); 
		}

		ArrayList durationArrList = new ArrayList();
		durationArrList.add(durationArr);

        	int height = 15;
		// One color per status row, chosen by the status code; each of codes 1 through 7 has a
		// fixed color.
		String[]      segmentColors = new String[statusList.size()];
		for (int c = 0; c < statusList.size(); c++) 
		{
		  switch (((Integer)statusList.get(c)).intValue()) {
               		case 3:  segmentColors[c] =  "#CCFFCC"; break;
               		case 4:  segmentColors[c] =  "#CCCCCC"; break;
               		case 6:  segmentColors[c] =  "#000000"; break;
               		case 2:  segmentColors[c] =  "#FF9999"; break;
               		case 5:  segmentColors[c] =  "#FFFFFF"; break;
               		case 1:  segmentColors[c] =  "#FC6666"; break;
               		case 7:  segmentColors[c] =  "#99CCFF"; break;
             }                  
		}

		HashMap segmentLegendNames = new HashMap();
        ArrayList segmentLegendNamesList = new ArrayList();

		int columnWidth = 500;

	   	SLDBHelper.getDates(getArrlNumSLTimeRanges(0));

	    	String PARAM_DATE_FORMAT = "yyyy-dd-MM HH:mm";
	 	int segHeight = 30;     
	      ArrayList cigarHeightList = new ArrayList();
		cigarHeightList.add(new Integer(segHeight));	 	
	  
		Date stDate = null;
       	Date enDate = null;
		
	 	DateFormat df = null;
		try {
            	df = new SimpleDateFormat(PARAM_DATE_FORMAT);
 		    // Dates come straight from the millisecond values; with no status rows both are new
 		    // Date(-1), which compare equal.
 		    stDate = new Date(stDateRowBean); 
	             enDate = new Date(edDateRowBean);
			SLUtil.logDebugMsg(m_log,"EMR : cigar end " + enDate);
		}
		catch (Exception e) {e.printStackTrace();}
            
		// A chart is built only when the span start is strictly before its end; otherwise the
		// "cigar" attribute gets the NO_DATA text.
		if (stDate.compareTo(enDate) < 0) {
			SLUtil.logDebugMsg(m_log,"EMR : stDate.compareTo(enDate) " + stDate.compareTo(enDate));
			if (drilledDown) {
    		    	// Both branches differ only in the font name, which follows drilledDown.
    		    	chartNode = ServiceStatusUtil.getCigarChart(durationArrList, cigarHeightList, columnWidth,
                                                 segmentColors, stDate, enDate , null, true, "Verdana", request);		
    	        	} else {
		          	chartNode = ServiceStatusUtil.getCigarChart(durationArrList, cigarHeightList, columnWidth,
                                                 segmentColors, stDate, enDate , null, true, "Arial", request);
    		}    
				
			request.setAttribute("cigar", chartNode);	
		}
		else {
		    if (slRB == null) {
          	    slRB = NLSUtil.getBundle(ServicesMsg.class.getName() , request);
          	}

              StyledTextBean noData = new StyledTextBean();
              noData.setText(slRB.getString("NO_DATA"));
              request.setAttribute("cigar", noData);
        }

		double availabilityIssues = getAvailabilityIssues();
		double performanceIssues = getPerformanceIssues();
               double noIssues = getNoIssues();
		double blackout = getBlackoutTime();          
		double noData = getUnmonitoredTime();
               double busIssues = getBusinessIssues();
               
               // The pie has 6 slots with business metrics and 5 without, less one for each
               // negative blackout or unmonitored figure. For example, no business metrics,
               // blackout -1 and unmonitored 2.5 give 4 slots: no issues, availability,
               // performance, unmonitored.
               int pieArraySize = (hasBusMetrics ? 6 : 5);
               if(blackout < 0)
                 {
                showBlack = false;
                pieArraySize--;
                 }                                                                                        
		if(noData < 0)
                 {     
                showWhite = false;
                pieArraySize--;
                 }                                                               
                 
                 
                 Object[][] pieRows = new Object[1][pieArraySize];                              
               // To get the individual values               
		pieRows[0][0] = new Double(noIssues);
		pieRows[0][1] = new Double(availabilityIssues);
		pieRows[0][2] = new Double(performanceIssues);
                if(hasBusMetrics)
		  pieRows[0][3] = new Double(busIssues);
		  
		  
		// Optional slices start at index 4 with business metrics and 3 without; i advances only
		// after a blackout slice is placed.
		int i = hasBusMetrics ? 4 : 3;
		if(showBlack){
                pieRows[0][i] = new Double(blackout);
                i++;
               }
		if(showWhite){
                pieRows[0][i] = new Double(noData);
		 }                  
		  
		pieRows1 = pieRows;
                	
		// Any negative core figure, including business issues when shown, replaces the rows with
		// null before the chart data source is built.
		if (noIssues < 0 || availabilityIssues < 0 || performanceIssues < 0 || ((hasBusMetrics) ? busIssues < 0 : false) )
                        pieRows1 = null;
                
                pieData1 = new SimpleChartDataSource(pieRows1);
		request.setAttribute("pieData1",pieData1);
		request.setAttribute("chartHeight", "150");                
		// The chart is 150 high and 640 wide, the cigar width plus 105.
		request.setAttribute("chartWidth", getAppropriateWidth());

	}    


	private String getAppropriateWidth()
	{
		/* The cigar chart width plus 105 pixels */
		String SIZE_OF_CIGAR_CHART = "535";	 
		// 535 plus 105 gives 640.
		int cigarWidth = Integer.parseInt(SIZE_OF_CIGAR_CHART) + 105; 

		return "" + cigarWidth;
	}

	 // To render the Current Date String -- used in Svc Level Details Page	  
	public String getDateString() 
	{
		
	  // Formats the current date in the target time zone, so it needs populateBean to have set
	  // tgtTimeZone.
	  return  ServiceStatusUtil.getLocaleFormattedDateWithTZ(
    	              getTgtTimeZone(), request, null);	  	  

	}
  
  // Function to get the Column data
  public DataObjectList getColumnData()
  {  	
    // Returns five entries in the order status, start date, end date, duration and description,
    // each with its sortable flag and sort link. The service column has no entry here.
    ListDataObjectList list=new ListDataObjectList();
    DictionaryData column=new DictionaryData();

    column.put("sortable",sortableStatus);
    column.put("destination",getSortDestinationStatus());
    list.addItem(column); 
    SLUtil.logDebugMsg(m_log,"EMR : sortableStatus " + sortableStatus);

    column=new DictionaryData();
    column.put("sortable",sortableStartDate);
    column.put("destination",getSortDestinationStartDate()); 
    list.addItem(column); 
    SLUtil.logDebugMsg(m_log,"EMR : sortableStartDate " + sortableStartDate);

    column=new DictionaryData();
    column.put("sortable",sortableEndDate);
    column.put("destination",getSortDestinationEndDate());
    list.addItem(column);   
    SLUtil.logDebugMsg(m_log,"EMR : sortableEndDate " + sortableEndDate);
 
    column=new DictionaryData();
    column.put("sortable",sortableDuration);
    column.put("destination",getSortDestinationDuration());
    list.addItem(column); 
    SLUtil.logDebugMsg(m_log,"EMR : sortableDuration " + sortableDuration);
   
    column=new DictionaryData();
    column.put("sortable",sortableDescription);
    column.put("destination",getSortDestinationDescription());
    list.addItem(column); 
    SLUtil.logDebugMsg(m_log,"EMR : sortableDescription " + sortableDescription);

    return list;
  }


  // Function to get the Service Violations data
  public ArrayList getViolationsData()
  {   
    // Builds one dictionary per visible outage row for a data-bound table. An exception is caught
    // and logged, so a partly filled list can be returned.
    ArrayList list=new ArrayList();
    try {       
                 int count = 0;
		int numRows = m_arrlOutages.size();
        // startIndex is the 1-based first row of the page, 0 for "all". With value 11 and size 10,
        // rows 11 to 20 are shown.
        int startIndex = this.getPaginationIntValue();
        int endIndex = startIndex+this.getPaginationSize()-1;

  	          int numCols=0;
  	          if(m_showNames)
  	            numCols = 6;
  	          else
  	             numCols = 5;

         ArrayList dataRows = new ArrayList();
	     DictionaryData dd = null;
	         NumberFormat nf=NumberFormat.getInstance(); 
	               nf.setMaximumFractionDigits(2);   
	               nf.setMinimumFractionDigits(2);

			  
		for (int rowCount = 0; rowCount < numRows; rowCount++) 
		{
		// A start of 0 or less shows every row; otherwise the row's 1-based position must fall
		// within start to end.
		if(startIndex <= 0 || 
			 ((rowCount+1 >= startIndex)&&(rowCount+1 <= endIndex)))
		{
         dd=new DictionaryData();
         SLViolationsRowBean vlRowBean = new SLViolationsRowBean();

                            vlRowBean = (SLViolationsRowBean)m_arrlOutages.get(rowCount);
  	              
  	          if(m_showNames)
                {
		       dd.put("svcName",vlRowBean.getServiceName());
                }

		   if(vlRowBean.getOutageType() != null) {
				// Outage types over 20 characters are cut to 20 plus "..."; the full text stays
				// under outageType.
				if (vlRowBean.getOutageType().length() > 20) {
				   dd.put("shortOutageType",vlRowBean.getOutageType().substring(0,20) + "...");
				}
				else {
		         	dd.put("shortOutageType",vlRowBean.getOutageType());
				}
			   dd.put("outageType",vlRowBean.getOutageType());
                   }
		   else	{
		         dd.put("shortOutageType"," ");
			    dd.put("outageType"," ");
		   }		
            dd.put("stDate",vlRowBean.getStartDate());
            dd.put("enDate",vlRowBean.getEndDate());
            dd.put("duration",vlRowBean.getDuration());
                           
		   if(vlRowBean.getDescription() != null) {
				// Descriptions over 49 characters are cut to 49 plus "...", and the full text
				// stays under description; a missing one becomes a single space.
				if (vlRowBean.getDescription().length() > 49) {
					dd.put("shortDescription",vlRowBean.getDescription().substring(0,49) + "...");
				}
				else {
					dd.put("shortDescription",vlRowBean.getDescription());
				}
				dd.put("description",vlRowBean.getDescription());
		   }
		   else {
			dd.put("shortDescription"," ");
			dd.put("description"," ");
		   }

               
		// Display Image based on the status.
        switch(vlRowBean.getStatus())
		{
		   case 1:
		   	    dd.put("imgSource",m_imagesPath +"redDot.jpg");
                dd.put("imgDesc",slRB.getString("DOWN"));
			 break;
		   case 2:
		   	    dd.put("imgSource",m_imagesPath +"pinkDot.jpg");
                dd.put("imgDesc",slRB.getString("SLOW"));
			 break;
		   case 5:
		   	    dd.put("imgSource",m_imagesPath +"whiteDot.jpg");
                dd.put("imgDesc",slRB.getString("UNKNOWN_M"));
			 break;
		   case 7:
		   	    dd.put("imgSource",m_imagesPath +"blueDot.jpg");
                dd.put("imgDesc",slRB.getString("SC_BUSINESS"));
			 break;
		   case 6:
		   	    dd.put("imgSource",m_imagesPath +"blackDot.jpg");
                dd.put("imgDesc",slRB.getString("SC_BLACKOUT"));
			 break;

		 }
		 
		 // Every added row is marked rendered.
		 dd.put("rendered", "true");
		 list.add(dd);                                   
         }// end if     
		}// end for             
    } catch (Exception e) {
      e.printStackTrace();
      SLUtil.logDebugMsg(m_log,"EMR : exception ! " + e.getMessage());
    }
    
    return list;
    
  }
  
  /**
   * Returns a copy of m_paramMap with sortBy, the next sortOrder and elemNum for one column's
   * header link. m_paramMap must be set, or the copy throws.
   */
  public HashMap getReportURI(String sortIndex)
  {    	   
    HashMap paramMap = new HashMap(m_paramMap);    	

    SLUtil.logDebugMsg(m_log,"EMR : Sort Order : " + m_sortOrder);
    SLUtil.logDebugMsg(m_log,"EMR : Sort By : " + m_sortBy);
                    
    String sortOrder = null;
            
    // The current column flips between "asc" and "desc", and any other column starts at "asc". For
    // example, with m_sortBy the start-date label and order "asc", the start-date link asks for
    // "desc" and the others for "asc".
    if((m_sortOrder != null) && (m_sortBy != null))    	
      if(m_sortBy.equals(sortIndex))    	
      {
        if(m_sortOrder.equals("asc"))
          sortOrder = "desc";
        else
          sortOrder = "asc";
      }
      else
        sortOrder = "asc"; 
    else
      sortOrder = "asc";

    paramMap.put("sortBy", sortIndex);
    paramMap.put("sortOrder", sortOrder);
    paramMap.put("elemNum", new Integer(SLUtil.getElemNum(reportIdElemId, request)).toString());    		
    
    return paramMap;
  }
	   
	/* To render the Service Violations Data */
	public TableLayoutBean getViolationsBean()
	{
		
		  TableLayoutBean serviceViolations = new TableLayoutBean();		  

        int headerSize = 2;                        
	  // The sentinel business-hours text adds a header row that shows the duration name.
	  if(businessHrs.equals("SL Rule not set."))
            headerSize++;
    
        RowLayoutBean[] headerRows = new RowLayoutBean[headerSize];
        // Six columns are a spacer, status, start, end, duration and description; showing names
        // adds a service column and switches the paging list name.
        int colNums = 6;
        SpacerBean spacer = new SpacerBean();
        spacer.setWidth("15");
        
        CellFormatBean headerCols = null;
        StyledTextBean violTxt = null;
        String pagingListName = "SLVPaging1";
        if(getShowNames() ) {
            colNums++;
            pagingListName = "SLVPaging2";
          }
         
          TableLayoutBean innerTable = new TableLayoutBean();
              CellFormatBean[] colData = new CellFormatBean[colNums];
  		ImageBean sortImg =  null;
              ImageBean statusImg = null;
            
              spacer = new SpacerBean();                     
              spacer.setWidth("15");                     
			  
              int colCount = 1;
	       // The first cell of every header and data row is a fixed 15-wide spacer.
	       colData[0] = new CellFormatBean();                     
              colData[0].setStyleClass("OraCompactTableColumnSubHeader");
	       colData[0].setHeight("17");
	       colData[0].addIndexedChild(spacer);
	       colData[0].setWidth("15");	
  	       
		   
		   SLUtil.logDebugMsg(m_log,"EMR : Spacer Set");
 
		   
		   colCount = 1;
		   colData[colCount] = new CellFormatBean();
                     violTxt = new StyledTextBean();	
                   // The service column and its sort link are added only when names are shown,
                   // which shifts every later column by one.
                   if( getShowNames() )
                 {                    
                     violTxt.setText(slRB.getString("COLUMN_SERVICE"));
	                  if (m_link) {
			     HashMap paramMap = getReportURI(slRB.getString("COLUMN_SERVICE"));
			     paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
                                    violTxt.setDestination(URLUtil.getURL(request.getRequestURI(),null,paramMap) + 
			                                                 (anchor != "" ? "#" + anchor : ""));		    
	                  }
			    
                    violTxt.setStyleClass("OraCompactSortableColumnSubHeaderLink");
                    colData[colCount].addIndexedChild(violTxt);	 
                       
                       // The column that matches m_sortBy gets an up arrow for "asc" and a down
                       // arrow otherwise.
                       if (m_sortBy != null && m_sortBy.equals(slRB.getString("COLUMN_SERVICE"))) {
                           
                           if (m_sortOrder != null && m_sortOrder.equals("asc"))
                              sortImg= new ImageBean(m_imagesPath+"sortUp.jpg");
                           else          			 
                             sortImg= new ImageBean(m_imagesPath+"sortDown.jpg");
                           
                         colData[colCount].addIndexedChild(sortImg); 
                       }
                       colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
                     	colData[colCount].setHeight("17");
                     	colData[colCount].setWidth("10%");
                     	colData[colCount].setHAlign("left");                       

			 colCount++;

                  }
                  colData[colCount] = new CellFormatBean();
                     violTxt = new StyledTextBean();                     
                     violTxt.setText(slRB.getString("COLUMN_OUTAGE_TYPE"));
	                  if (m_link) {
			     HashMap paramMap = getReportURI(slRB.getString("COLUMN_OUTAGE_TYPE"));
			     paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
                                    violTxt.setDestination(URLUtil.getURL(request.getRequestURI(),null,paramMap) + 
			                                                 (anchor != "" ? "#" + anchor : ""));			    
	                  }
                    violTxt.setStyleClass("OraCompactSortableColumnSubHeaderLink");
                    colData[colCount].addIndexedChild(violTxt);	 
                       
                       if (m_sortBy != null && m_sortBy.equals(slRB.getString("COLUMN_OUTAGE_TYPE"))) {
                           
                           if (m_sortOrder != null && m_sortOrder.equals("asc"))
                              sortImg= new ImageBean(m_imagesPath+"sortUp.jpg");
                           else          			 
                             sortImg= new ImageBean(m_imagesPath+"sortDown.jpg");
                           
                         colData[colCount].addIndexedChild(sortImg); 
                       }
                       colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
                     	colData[colCount].setHeight("17");
                     	colData[colCount].setWidth("12%");
                     	colData[colCount].setHAlign("left");                       

		    colCount++;
                    
                     colData[colCount] = new CellFormatBean();                                          
                     violTxt = new StyledTextBean();
                     violTxt.setText(slRB.getString("COLUMN_START_DATE"));
	                  if (m_link) {
			      HashMap paramMap = getReportURI(slRB.getString("COLUMN_START_DATE"));
			      paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
                                     violTxt.setDestination(URLUtil.getURL(request.getRequestURI(),null,paramMap) + 
			                                                  (anchor != "" ? "#" + anchor : ""));			    
	                  }
                    violTxt.setStyleClass("OraCompactSortableColumnSubHeaderLink");
                    colData[colCount].addIndexedChild(violTxt);	
                       
                       if (m_sortBy != null && m_sortBy.equals(slRB.getString("COLUMN_START_DATE"))) {
                           
                           if (m_sortOrder != null && m_sortOrder.equals("asc"))
                              sortImg= new ImageBean(m_imagesPath+"sortUp.jpg");
                           else          			 
                             sortImg= new ImageBean(m_imagesPath+"sortDown.jpg");
                           
                         colData[colCount].addIndexedChild(sortImg); 
                       }
                     colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
                     colData[colCount].setHeight("17");
                     colData[colCount].setWidth("18%");
                     colData[colCount].setHAlign("left");                                              
		     colCount++;


                     colData[colCount] = new CellFormatBean();                    
                     violTxt = new StyledTextBean();
                     violTxt.setText(slRB.getString("COLUMN_END_DATE"));
	                  if (m_link) {
			     HashMap paramMap = getReportURI(slRB.getString("COLUMN_END_DATE"));
			     paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
                                    violTxt.setDestination(URLUtil.getURL(request.getRequestURI(),null,paramMap) + 
			                                                 (anchor != "" ? "#" + anchor : ""));			    
	                  }
                    violTxt.setStyleClass("OraCompactSortableColumnSubHeaderLink");
                    colData[colCount].addIndexedChild(violTxt);	
                       
                       if (m_sortBy != null && m_sortBy.equals(slRB.getString("COLUMN_END_DATE"))) {
                           
                           if (m_sortOrder != null && m_sortOrder.equals("asc"))
                              sortImg= new ImageBean(m_imagesPath+"sortUp.jpg");
                           else          			 
                             sortImg= new ImageBean(m_imagesPath+"sortDown.jpg");
                           
                         colData[colCount].addIndexedChild(sortImg); 
                       }
                     colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
                     colData[colCount].setHeight("17");
                     colData[colCount].setWidth("18%");
                     colData[colCount].setHAlign("left");                    
		    colCount++;                    
                    
                     colData[colCount] = new CellFormatBean();                                                                  
                     violTxt = new StyledTextBean();
                     violTxt.setText(slRB.getString("COLUMN_DURATION"));
		                  if (m_link) {
			     HashMap paramMap = getReportURI(slRB.getString("COLUMN_DURATION"));
			     paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
                                    violTxt.setDestination(URLUtil.getURL(request.getRequestURI(),null,paramMap) + 
			                                                 (anchor != "" ? "#" + anchor : ""));			    
	                  }
                    violTxt.setStyleClass("OraCompactSortableColumnSubHeaderLink");
                    colData[colCount].addIndexedChild(violTxt);	
                       
                       if (m_sortBy != null && m_sortBy.equals(slRB.getString("COLUMN_DURATION"))) {
                           
                           if (m_sortOrder != null && m_sortOrder.equals("asc"))
                              sortImg= new ImageBean(m_imagesPath+"sortUp.jpg");
                           else          			 
                             sortImg= new ImageBean(m_imagesPath+"sortDown.jpg");
                           
                         colData[colCount].addIndexedChild(sortImg); 
                       }
                       colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
		     colData[colCount].setHeight("17");
                     	colData[colCount].setWidth("10%");
		     colData[colCount].setHAlign("left");                             
		     colCount++;                     
                     
                     colData[colCount] = new CellFormatBean();                                                                  
                     violTxt = new StyledTextBean();
                     violTxt.setText(slRB.getString("SC_REMARKS"));
		                if (m_link) {
			     HashMap paramMap = getReportURI(slRB.getString("SC_REMARKS") );
			     paramMap.put("durationIndex" + SLUtil.getElemNum(reportIdElemId, request), durationIndex_str);
                                    violTxt.setDestination(URLUtil.getURL(request.getRequestURI(),null,paramMap) + 
			                                                 (anchor != "" ? "#" + anchor : ""));			    
	                  }
                    violTxt.setStyleClass("OraCompactSortableColumnSubHeaderLink");
                    colData[colCount].addIndexedChild(violTxt);	                                                        
                       
                       if (m_sortBy != null && m_sortBy.equals(slRB.getString("SC_REMARKS"))) {
                           
                           if (m_sortOrder != null && m_sortOrder.equals("asc"))
                              sortImg= new ImageBean(m_imagesPath+"sortUp.jpg");
                           else          			 
                             sortImg= new ImageBean(m_imagesPath+"sortDown.jpg");
                           
                         colData[colCount].addIndexedChild(sortImg); 
                       }
                       colData[colCount].setStyleClass("OraCompactTableColumnSubHeader");
                     	colData[colCount].setHeight("17");
                     	colData[colCount].setHAlign("left");                                                
		     colCount++;	             

  		       // The column header row is always the last header slot and goes into the main
  		       // table; the earlier slots are filled in the loop below.
  		       headerRows[headerSize-1] = new RowLayoutBean();
  		       headerRows[headerSize-1].addIndexedChildren(colData); 
               	headerRows[headerSize-1].setHAlign("left");
  		  	headerRows[headerSize-1].setVAlign("center");

                    serviceViolations.addIndexedChild(headerRows[headerSize-1]);                    

	  // Pagination
	        int numRows = getArrlOutages().size();
	        ArrayList list = new ArrayList();
	     CellFormatBean pagingListCol = new CellFormatBean();
	         pagingListCol.setHAlign("right");
			  pagingListCol.setVAlign("middle");

			  int startIndex = 0;
			  int endIndex = 0;
        int RowsPerPage = getPaginationBlockSize();
			  Object[] pagingComponents = null;
			  // Paging controls are requested only when m_preview_link is set; without them
			  // startIndex stays 0 and every row is shown.
			  if( m_preview_link )
				pagingComponents = SLUtil.getPagingList(numRows,
                                    RowsPerPage, request, pagingListName, reportIdElemId ,anchor);
			  TableLayoutBean headTable = new TableLayoutBean();

			  if(pagingComponents!= null)
			  {
				 ListBean pagingBean = (ListBean)pagingComponents[ServiceConstants.PAGING_LISTBOX];
				 LinkBean preLink = (LinkBean)pagingComponents[ServiceConstants.PAGING_PREV_LINK];
				 LinkBean nextLink = (LinkBean)pagingComponents[ServiceConstants.PAGING_NEXT_LINK];
				 SpacerBean spaceForImg = new SpacerBean();
                                       spaceForImg.setWidth(ServiceConstants.PAGING_IMG_SPACE);
                           // The paging start is the 1-based first row; a page spans
                           // getPaginationBlockSize rows from there.
                           startIndex = (Integer)pagingComponents[ServiceConstants.PAGING_START_INDEX];
                           endIndex = startIndex + RowsPerPage - 1;

				ArrayList hiddenCollection =
					(ArrayList)pagingComponents[ServiceConstants.PAGING_HIDDEN_COLLECTION];
				FormParameterBean hidden = null;
				// Hidden form parameters from the paging helper go into the paging cell ahead of
				// the visible controls.
				for(int i=0; i<hiddenCollection.size(); i++)
				{
					hidden  =(FormParameterBean)hiddenCollection.get(i);

                 pagingListCol.addIndexedChild(hidden);
				}

				ImageBean prevImg = (ImageBean)pagingComponents[ServiceConstants.PAGING_PREV_IMG_INDEX];
				ImageBean nextImg = (ImageBean)pagingComponents[ServiceConstants.PAGING_NEXT_IMG_INDEX];

				pagingListCol.addIndexedChild(prevImg);
				pagingListCol.addIndexedChild(spaceForImg);
				pagingListCol.addIndexedChild(preLink);
				pagingListCol.addIndexedChild(pagingBean);
				pagingListCol.addIndexedChild(nextLink);
                   pagingListCol.addIndexedChild(spaceForImg);
                   pagingListCol.addIndexedChild(nextImg);
			   }
			   else
			   {
                  SpacerBean pagingBeanEmpty = new  SpacerBean();
                  pagingListCol.addIndexedChild(pagingBeanEmpty);
			   }
			   pagingListCol.setStyleClass("OraCompactTableColumnHeader");                     
                  
                  // Slot 0 becomes the title row in the head table; slot 1 exists only with the
                  // business-hours sentinel and holds the duration name in the inner table.
                  for(int hRowCount = 0; hRowCount < headerSize-1; hRowCount++)                          
                   {                      
                         violTxt = new StyledTextBean();                               
                         headerCols = new CellFormatBean();                                            
                  	   headerCols.setColumnSpan(colNums);                           
        		   if (hRowCount == 0)
     		      {                             
    		         // The element name overrides the default table title when one was set.
    		         if(m_elemName == null){
                      violTxt.setText(slRB.getString("SERVICE_VIOLATIONS_TABLE"));
    		         }
		         else{
		          violTxt.setText(m_elemName);
		         }   
                           
                          SpacerBean spacer1 = new SpacerBean();                     
                          spacer.setWidth("7");                     
                          spacer1.setWidth("7");                     
                          	 
                    	    headerCols.addIndexedChild(spacer1);
                    	    headerCols.addIndexedChild(violTxt);                                   
                          headerCols.setStyleClass("OraCompactTableColumnHeader");                     
                                              
                          innerTable.setWidth("100%");                                                                                    
                          headerCols.setHeight("20");
                          
                          headerRows[hRowCount] = new RowLayoutBean();
                    	   	headerRows[hRowCount].setVAlign("center");                    	                    	     
                         	headerRows[hRowCount].addIndexedChild(headerCols);   
					  headerRows[hRowCount].addIndexedChild(pagingListCol);
				                              
     		             headTable.addIndexedChild(headerRows[hRowCount]);                   		
     		             headTable.setWidth("100%");                                                                                     
           	      } 
          		else                                                       
          		{ 
	                  if (businessHrs.equals("SL Rule not set.")) 
	                  {                                                                                               
	                      violTxt.setText(getDurationName());                                                   
         		      headerCols.setStyleClass("OraCompactTableColumnSubHeader");                               
          		      headerCols.addIndexedChild(spacer);                    
          		      headerCols.addIndexedChild(violTxt);                                                   
          		      headerRows[hRowCount] = new RowLayoutBean();                  
          		      headerRows[hRowCount].setVAlign("center");                                                          
          		      headerRows[hRowCount].addIndexedChild(headerCols);                                 
          		      
                  	      innerTable.addIndexedChild(headerRows[hRowCount]);
                           }
                      }
                 }//end for	       
		
	       int dataRowsSize = 0;
	       int rowsSizeCount = 0;
	       // With 23 rows, start 21 and block 10, the page end of 30 passes the last row, so 3
	       // rows are shown and the end becomes 23; a full page uses 10 slots.
	       if(startIndex == 0) {
		       endIndex = numRows;
		       dataRowsSize = numRows;
	       }
	       else if(numRows < endIndex) {
			dataRowsSize = numRows - startIndex + 1;
			   endIndex = numRows;
		}
		else {
                 dataRowsSize = RowsPerPage;
	        }

		RowLayoutBean[] dataRows = new RowLayoutBean[dataRowsSize];
              // For Outages
              if (numRows > 0) 
  	       {
                   for (int rowCount = 0; rowCount < numRows; rowCount++) 
                    {
       	             	// Row indexes are 0-based, so start-1 to end-1 picks the page's rows.
       	             	if(startIndex == 0 || (rowCount >= (startIndex-1)  && rowCount<=(endIndex-1))) 
             	       {
                                colData[0] = new CellFormatBean();                       
                                colData[0].setStyleClass("OraCompactTableColumnSubHeader");
		    	   	  colData[0].setHeight("17");
		    	   	  colData[0].addIndexedChild(spacer);
		    	   	  colData[0].setWidth("15");
			   
                                colCount = 1;
                                colData[colCount] = new CellFormatBean();
	  	         violTxt = new StyledTextBean();
	                   SLViolationsRowBean rowBean = (SLViolationsRowBean)getArrlOutages().get(rowCount);
  	              
  	          if( getShowNames() )
                 {
                  violTxt.setText(rowBean.getServiceName());
			  colData[colCount].addIndexedChild(violTxt);	                  
			     // The last row shown gets the bottom-border style so the table closes under it.
			     if(rowCount == endIndex-1)
                         colData[colCount].setStyleClass("OraCompactCellBottomBorder");
                      else
                         colData[colCount].setStyleClass("OraCompactTableCellStyle");
                       colData[colCount].setHeight("17");
                       colData[colCount].setHAlign("left");
			    
                       colCount++;

                     }
                       colData[colCount] = new CellFormatBean();
                               int status = rowBean.getStatus();
                               int violStatus = status;
                                              
		    // Display the images based on status
  	              switch(violStatus) {
                             // Unlike the data list, any status outside 1, 2, 6 and 7 shows the
                             // white dot with the UNKNOWN_M text.
                             case 1:
                                                                       statusImg =  new ImageBean(m_imagesPath+"redDot.jpg");
                                                                       statusImg.setShortDesc(slRB.getString("DOWN"));
			    		     break;                             
                            case 2:
                                                               statusImg =  new ImageBean(m_imagesPath+"pinkDot.jpg");
			    			 statusImg.setShortDesc(slRB.getString("SLOW"));                                                           
                                                            break;                             
                          case 6:
                                                                 statusImg =  new ImageBean(m_imagesPath+"blackDot.jpg");
			    			statusImg.setShortDesc(slRB.getString("SC_BLACKOUT"));
                                                           break;                             
                          case 7:
                                                                   statusImg =  new ImageBean(m_imagesPath+"blueDot.jpg");
			    			 statusImg.setShortDesc(slRB.getString("SC_BUSINESS"));
                                                            break;                             
                          default:
                                                                  statusImg =  new ImageBean(m_imagesPath+"whiteDot.jpg");
			    			statusImg.setShortDesc(slRB.getString("UNKNOWN_M"));
                       break;
                 }
                     colData[colCount].addIndexedChild(statusImg); 
                     violTxt = new StyledTextBean();

		 if(rowBean.getOutageType() != null) {

				// Outage types over 18 characters show their first 15 plus "...", after seven
				// spaces that separate the text from the dot; the tooltip always holds the full
				// text.
				if (rowBean.getOutageType().length() > 18) { 				
                         violTxt.setText("       " + rowBean.getOutageType().substring(0,15) + "...");
					violTxt.setShortDesc(rowBean.getOutageType());
			              colData[colCount].addIndexedChild(violTxt);
				}
				else {
                         violTxt.setText("       " + rowBean.getOutageType());
					violTxt.setShortDesc(rowBean.getOutageType());
			              colData[colCount].addIndexedChild(violTxt);
				}
		 }
		 else {
			colData[colCount].addIndexedChild(spacer); 
		 }

                         if(rowCount == endIndex-1)
                            colData[colCount].setStyleClass("OraCompactCellBottomBorder");
                         else
                            colData[colCount].setStyleClass("OraCompactTableCellStyle");
                         colData[colCount].setHeight("17");
                         colData[colCount].setHAlign("left");
                          colCount++;
                    
                                   colData[colCount] = new CellFormatBean();
                                   violTxt = new StyledTextBean();
                                   violTxt.setText(rowBean.getStartDate());
                                   colData[colCount].addIndexedChild(violTxt);
                                   if(rowCount == endIndex-1)
                                      colData[colCount].setStyleClass("OraCompactCellBottomBorderFixed");
                                   else
                                      colData[colCount].setStyleClass("OraCompactTableCellStyleFixed");
                                   colData[colCount].setHeight("17");
                                   colData[colCount].setHAlign("left");
					  colCount++;                                  

                               colData[colCount] = new CellFormatBean();

                               violTxt = new StyledTextBean();
                               violTxt.setText(rowBean.getEndDate());
                                      colData[colCount].addIndexedChild(violTxt);

                                     if(rowCount == endIndex-1)
								colData[colCount].setStyleClass("OraCompactCellBottomBorderFixed");
                                     else
								colData[colCount].setStyleClass("OraCompactTableCellStyleFixed");

                                      colData[colCount].setHeight("17");
                                      colData[colCount].setHAlign("left"); 
					   colCount++;                                 
                               
                                      colData[colCount] = new CellFormatBean();

                               violTxt = new StyledTextBean();                                                       
                               violTxt.setText(rowBean.getDuration());

                                      colData[colCount].addIndexedChild(violTxt);

                                     if(rowCount == endIndex-1)
					  colData[colCount].setStyleClass("OraCompactCellBottomBorderFixed");
                                     else
					  colData[colCount].setStyleClass("OraCompactTableCellStyleFixed");                                                                

                                      colData[colCount].setHeight("17");
                                      colData[colCount].setHAlign("left");
			 		colCount++;                             
		
                                colData[colCount] = new CellFormatBean();

                                
                     violTxt = new StyledTextBean();

		if(rowBean.getDescription() != null) {
				// Descriptions over 69 characters are cut to 69 plus "...", and the tooltip keeps
				// the full text.
				if (rowBean.getDescription().length() > 69) {
		                   violTxt.setText(rowBean.getDescription().substring(0,69) + "...");
					violTxt.setShortDesc(rowBean.getDescription());
				}
				else {
		                   violTxt.setText(rowBean.getDescription());
					violTxt.setShortDesc(rowBean.getDescription());
				}
                  		  colData[colCount].addIndexedChild(violTxt);
		}
		else {
			colData[colCount].addIndexedChild(spacer);
		}
			
                                // The description is the last column in both layouts, so it takes
                                // the right-border style, with a bottom edge on the last row
                                // shown.
                                if(colCount == colNums-1)
                                 {
                                    if(rowCount == endIndex-1)
                                       colData[colCount].setStyleClass("OraCompactCellBottomRightBorder");
                                    else
                                        colData[colCount].setStyleClass("OraCompactCellRightBorder");
                                  }
				else {
	                         	 if(rowCount == endIndex-1)
		                            colData[colCount].setStyleClass("OraCompactCellBottomBorder");
		                         else
		                            colData[colCount].setStyleClass("OraCompactTableCellStyle");
				}			
                                colData[colCount].setHeight("17");
                                colData[colCount].setHAlign("left");                     
            
                               dataRows[rowsSizeCount] = new RowLayoutBean();
                               dataRows[rowsSizeCount].addIndexedChildren(colData); 
                               dataRows[rowsSizeCount].setHAlign("left");
			    dataRows[rowsSizeCount].setVAlign("center");
			    rowsSizeCount++;
                	}
               }   
                 	serviceViolations.addIndexedChildren(dataRows);
              } 
	      else
	      {
	          // With no outages a single row shows NO_VIOLATIONS spanning every column after the
	          // spacer.
	          spacer = new SpacerBean();
                 spacer.setWidth("15");
                 
                 CellFormatBean[] noDataCol = new CellFormatBean[2];
                 noDataCol[0] = new CellFormatBean();
                 noDataCol[0].setStyleClass("OraCompactTableColumnSubHeader");
                 noDataCol[0].setHeight("17");
                 noDataCol[0].setWidth("15");
                 noDataCol[0].addIndexedChild(spacer); 

                 violTxt = new StyledTextBean();
                 violTxt.setText(slRB.getString("NO_VIOLATIONS"));                       

                 noDataCol[1] = new CellFormatBean();
                 noDataCol[1].setStyleClass("OraCompactCellBottomRightBorder");                    
                 noDataCol[1].setHeight("17");                                                                                                       
                 noDataCol[1].setColumnSpan(colNums-1);
                 noDataCol[1].addIndexedChild(violTxt);

		   RowLayoutBean noDataRow = new RowLayoutBean();
		   noDataRow.addIndexedChildren(noDataCol);
		   noDataRow.setHAlign("left");
		   noDataRow.setVAlign("center");

		   serviceViolations.addIndexedChild(noDataRow);
                  if(colCount < colNums-1)
                      noDataCol[colCount].setStyleClass("OraCompactCellBottomBorder");
		   if(colCount == colNums-1)
                      noDataCol[colCount].setStyleClass("OraCompactCellBottomRightBorder");
             } 
             
	innerTable.setCellSpacing(0);                            
	innerTable.setCellPadding(0);   

	
       CellFormatBean cell = null;
       RowLayoutBean row = null;
       TableLayoutBean tb=new TableLayoutBean();
       cell= new CellFormatBean();
       row=new RowLayoutBean();
	   
	headTable.setCellSpacing(0);                            
	headTable.setCellPadding(0);   
	// The head table, inner table and main table are stacked as three one-cell rows of the
	// returned table.
	cell.addIndexedChild(headTable);
       row.addIndexedChild(cell);
       tb.addIndexedChild(row);

       cell=new CellFormatBean();
       row=new RowLayoutBean();
       cell.addIndexedChild(innerTable);
       row.addIndexedChild(cell);
       tb.addIndexedChild(row);

       cell=new CellFormatBean();
       row=new RowLayoutBean();
       
       serviceViolations.setCellSpacing(1);
       serviceViolations.setCellPadding(0);
	serviceViolations.setWidth("100%");
       cell.addIndexedChild(serviceViolations);
       row.addIndexedChild(cell);
       tb.addIndexedChild(row);

       tb.setCellSpacing(0);                           
       tb.setCellPadding(0);                          
       tb.setWidth("100%");
       return tb;
	}	

	/* To set the String representation of Community Selected Time Range */	
	public void setStringTimeRanges(HttpServletRequest request) throws ParseException
	{		
		slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request); 			
		Object[] duration = null;
                // The three "last" labels: the first is the fixed 24-hour text, and the others
                // format LAST_DURATION entries 1 and 2 after converting them through Double to an
                // int.
                String LAST_TIMERANGES[] = new String[3];
                LAST_TIMERANGES[0] = slRB.getString("LAST_24_HOURS");
                duration = new Object[1];
                duration[0] = new Integer(new Double(ServiceConstants.LAST_DURATION[1]).intValue());
                LAST_TIMERANGES[1] = MessageFormat.format(slRB.getString("LAST_RANGE"), duration);
                duration[0] = new Integer(new Double(ServiceConstants.LAST_DURATION[2]).intValue());
                LAST_TIMERANGES[2] = MessageFormat.format(slRB.getString("LAST_RANGE"), duration);
		
          	SLUtil.logDebugMsg(m_log,"EMR : Time Range : " + getArrlNumSLTimeRanges());

		// Getting the Time Range Selected
		if (getArrlNumSLTimeRanges() != null) 
		{
			// getArrlSLTimeRanges never returns null once the field is initialized, so this only
			// recreates a list that was set to null.
			if (getArrlSLTimeRanges() == null)
		     	m_arrlSLTimeRanges = new ArrayList();
			
			String LAST_SEL = "0";
		     	String PREV_SEL = "1";
			String CAL_SEL = "2";                        
	        	String CUSTOM_SEL = "3"; 
		     	String COLON = ":"; 
			String strDate = null;  
			String strDuration = null;                    
			String arrIndex = null;
			String strPeriod = null;

      			for (int count = 0; count < getArrlNumSLTimeRanges().size(); count++) 
			{
				duration = null;
                            strDate = null;
                            strPeriod = (String) getArrlNumSLTimeRanges(count);
              
                            SLUtil.logDebugMsg(m_log,"EMR : Range : " + strPeriod);
                            
				// "0:i" selects LAST_TIMERANGES[i], so i must be 0, 1 or 2.
				if (strPeriod.startsWith(LAST_SEL)) 
				{         		        		  	   			 
					arrIndex = strPeriod.substring(strPeriod.indexOf(COLON) + 1,strPeriod.length());         		             	   
			    		strDate = LAST_TIMERANGES[new Integer(arrIndex).intValue()];
				}
              
	       
				if (strPeriod.startsWith(PREV_SEL)) 
				{
					duration = new Object[2];             	
		        		// "1:n:u" takes n from between the first and last colons and u after the
		        		// last. For example, "1:3:0" gives the previous-days text with 3, and a u
		        		// outside 0–3 leaves the label null.
		        		strDuration = strPeriod.substring(strPeriod.indexOf(COLON) + 1,strPeriod.lastIndexOf(COLON));		        		
		        		duration[0] = new Integer(strDuration);
		
		        		arrIndex = strPeriod.substring(strPeriod.lastIndexOf(COLON) + 1,strPeriod.length());       
		        		
					int prevListArrIndex = new Integer(arrIndex).intValue();      			                               				
		                	
		                	switch (prevListArrIndex) 
		          		{		               			        		   	                  	
		             	  	case 0: strDate = MessageFormat.format(slRB.getString("PREVIOUS_NUM_DAYS"), duration); break;
		             	  	case 1: strDate = MessageFormat.format(slRB.getString("PREVIOUS_NUM_WEEKS"), duration); break;
		             	  	case 2: strDate = MessageFormat.format(slRB.getString("PREVIOUS_NUM_MONTHS"), duration); break;
		             	  	case 3: strDate = MessageFormat.format(slRB.getString("PREVIOUS_NUM_YEARS"), duration); break;
		             	  	default:  break;
		        		}		        		
       	 		}

				 // "2:i" formats THIS_RANGE with THIS_DURATION_UNIT[i].
				 if (strPeriod.startsWith(CAL_SEL)) 
			          {
			       	       duration = new Object[1];
			              arrIndex = strPeriod.substring(strPeriod.indexOf(COLON)+ 1, strPeriod.length());			          
			              duration[0] = ServiceConstants.THIS_DURATION_UNIT[new Integer(arrIndex).intValue()];
			              strDate = MessageFormat.format(slRB.getString("THIS_RANGE"), duration);
			          }
                      
			          if (strPeriod.startsWith(CUSTOM_SEL)) 
			          {
			       	       duration = new Object[2];
			              // "3:from:to" splits at the first and last colons and converts both
			              // parts to client-locale dates before formatting CUSTOM_RANGE.
			              strDuration = strPeriod.substring(strPeriod.indexOf(COLON)+ 1, strPeriod.lastIndexOf(COLON));			          
			              duration[0] = SLUtil.getClientLocaleDate(request, strDuration);

			              strDuration = strPeriod.substring(strPeriod.lastIndexOf(COLON) + 1,strPeriod.length());       	       
			              duration[1] = SLUtil.getClientLocaleDate(request, strDuration);
			              
			              strDate = (String) MessageFormat.format(slRB.getString("CUSTOM_RANGE"), duration);			              
			          }			          

		  		// An unknown prefix leaves strDate null, and that null is stored as the label.
		  		setArrlSLTimeRanges(count, strDate);
			}    
		
		    } 
		    else
		    {
			if (slRB == null) {
				slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request); 	
			}

			setErrorStrings(null, request,
						    slRB.getString("INPUT_PARAM_REQD"),
						    slRB.getString("NO_TIME_RANGE_SELECTED"),
						    "error");			
			return ;
		 }		
	}
		

	/* To set the Refresh and Timout period of the Page */
       public String getPageRefreshStr()    
       {    	
       	
	  // Page refresh follows the display time zone, which is null for console rendering.
	  return ServiceStatusUtil.getPageRefreshByTimeZone(dispTimezone, request);
         
       }  
	  // Start -- Error Message and Error Display related methods
        
	// This method will set the Error Strings.   
      public void setErrorStrings(Exception e, HttpServletRequest request,
		                        String errTitle,
		                        String errMessage,
		                        String messageType) 
      {     	
	    	
		// The message is set both through setErrorWithString and as separate title, message and
		// type values; the exception is logged only at debug level and only when one is passed.
		setErrorWithString(request, errMessage, messageType);  	

	       SLUtil.logDebugMsg(m_log,"EMR : setErrorStrings : Error Set");

		setErrorMessage(errMessage);
		setErrorMessageTitle(errTitle);
      	setMessageType(messageType);
	    	
		if (m_log.isDebugEnabled() && e != null)
			m_log.debug(e.toString());	    	

      }
          // End -- Error Message and Error Display related methods

      public TableLayoutBean getLegend() 
      {

          // No legend is shown when no cigar chart was built.
          if(chartNode == null) 
          {          		
                   	return null;
          }
            
          // A fixed 10 by 9 swatch in the given color labels non-business hours, in the same font
          // the chart uses.
          int          height = 10;                                  
          int          width = 9;                                   
          String       color = "#CCCCCC";
          String non_business_hours = slRB.getString("NON_BUSINESS_HOURS");          
          
          String        fontName = null;
          if (drilledDown)
          	fontName = "Verdana";
          else
          	fontName = "Arial";
         
                                    
		return ServiceStatusUtil.getLegend(height, width, color, non_business_hours, fontName);
      }
      
      public String getHeaderImage() 
      {      	
  			return m_imagesPath + "bannerOemLight.gif";  			      	 
      }
      
      public boolean getList() 
      {
	   // getList and getText are opposites: the list form when links are on, plain text when they
	   // are off.
	   if (m_link)
		   return true;
	  else
		   return false;
      }      
      
      public boolean getText() 
      {
	   if (!m_link)
		   return true;
	  else
		   return false;
      }  
      
      public String getTimezoneValue() 
      {      	
	  // Labels the dashboard with the display time zone rather than the report zone used by
	  // getDashname.
	  String timezoneValue = getTimezone(slRB.getString("SC_DASHBOARD"),dispTimezone);
	  return timezoneValue;
      }	  
	  
        public String getPaginationValue()
	  {
	    // Returns the paging value as text: "all" and missing or blank values all become "1".
	    String valueStr = SLUtil.getParamValue("value", reportIdElemId, request);
	    //valueStr has values from 1-through pagination size
	    if (valueStr != null && !valueStr.trim().equals("") && valueStr.equals("all"))
		  valueStr =  "1";
	    //in case the paramMap does not contain "value" parameter
	    if (valueStr == null || valueStr.trim().equals(""))
	      valueStr = "1";
	    return valueStr;
	  }
	  
        public int getPaginationIntValue()
	  {
	    // "all" gives 0, which getViolationsData treats as showing every row; an unparsable value
	    // keeps 1 after printing the error.
	    String valueStr = SLUtil.getParamValue("value", reportIdElemId, request);
  	    int value = 1;
	    if (valueStr != null && !valueStr.trim().equals(""))
	        if (valueStr.equals("all"))
		      value=0;
	        else  
	        {
	           try
	              {
	                 value = Integer.parseInt(valueStr);
	              }
	              catch(NumberFormatException e)
	              {
	    	         e.printStackTrace();
	              }
	         }
	          
	     return value;
	  }
	  
	  public int getPaginationSize()
	   {
	    	// An explicit size parameter wins; otherwise the size is the total row count. On the
	    	// first page without a size parameter it drops to the block size, 10.
	    	String sizeStr = SLUtil.getParamValue("size", reportIdElemId, request);
	    	int size = getTotalNumOfRows();
	    	if (sizeStr != null && !sizeStr.trim().equals(""))
	    	 {
	             try
	             {
	                 size = Integer.parseInt(sizeStr);
	                }
	               catch(NumberFormatException e)
	               {
	    	           e.printStackTrace();
	               }  
	    	 } // end if 
	    	    	 
	    	if (getPaginationIntValue()==1  && ( sizeStr==null || sizeStr.trim().equals("")))
	    	 {
	    	   size = getPaginationBlockSize();
	    	 } // end if  	    	  	   
	    	    	  
	    	   return size;
	   }
   
   
        /**
         * Counts outages, or 0 when the list is null.
         */
        public  int getTotalNumOfRows()
        {
         int tableSize = 0;
	  
         if (m_arrlOutages !=null)
          tableSize= m_arrlOutages.size();
	         
         return  tableSize;
        }
        
        public int getPaginationBlockSize()
        {
         // Fixed block of ten rows used for pagination.
         return 10;
        }   
        
        public String getSortOrder()
        {
         // Reads the raw parameter for this element and may return null, unlike m_sortOrder, which
         // keeps its default.
         String sortOrderStr = SLUtil.getParamValue("sortOrder", reportIdElemId, request);
         return  sortOrderStr;
        }  
    
        public String getSortBy()
        {
         String sortByStr = SLUtil.getParamValue("sortBy", reportIdElemId, request);
	     return  sortByStr;
        }         
     
	/** To get the Element Number in REPORT to make Paging,Sorting work.
	*/
	public String getElementNum()
	{      
		// Returns the "elem_" anchor, or an empty string when there was no render context.
		return anchor;
	}
	
	public boolean getFlagToRenderTZ()
	{
	 boolean flag = false;	 
	 // The zone is shown when chkOffsets reports that the report and target zones differ.
	 flag = !SLUtil.chkOffsets(getRepTimezone(),getTgtTimeZone());		
	 return flag;
	}
	
	public boolean getFlagToRenderTZtxt() {
		// Zone text goes with plain-text mode and the zone list with link mode, each only when the
		// zones differ.
		if( getText() && getFlagToRenderTZ() )
			return true;
		else
			return false;
	}
       
       public boolean getFlagToRenderTZList() {
		if( getList() && getFlagToRenderTZ() )
			return true;
		else
			return false;
	}
	
	/** Current user privileges, not the console user privileges.
	*
       *  return true if the user has Operator privilege on the selected service.
       **/
       
	public boolean getPrivilegeFromList()  throws Exception 
        {
		boolean privilege= false;
		String priv = null;
		ArrayList svcName = new ArrayList();
		ArrayList svcType = new ArrayList();
		svcName.add(m_arrlSelServiceList.get(0));
		svcType.add(m_arrlSelServiceType.get(0));
		ArrayList list = SLDBHelper.getGUIDsPrivs(svcName, svcType,request,"OPERATOR_TARGET");
		if( list != null)
		{
			// The privilege list sits at PRIVS_INDEX of the result, and its first entry belongs to
			// the single service asked about.
			list = (ArrayList)list.get(ServiceConstants.PRIVS_INDEX);
			priv = (String)list.get(0);
		}
		
		if( priv != null && priv.equals("1"))
			privilege = true;

                return privilege;
        }

	public boolean getPrivilege(){

		return m_privilege;
	}      

	public boolean getShowBusinessMetrics() {
		return hasBusMetrics;
	}
	
	/**
	 * Looks up the connection service from the servlet context; on any failure the stack trace is
	 * printed and null is returned, so the caller must close whatever it gets.
	 */
	private Connection getConnection() {
		Connection con = null;
		try {
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
	                  request.getSession().getServletContext(), ConnectionService.class.getName());    
		  	con = connSrv.getConnection (request);
	        }
	        catch (Exception e) {
	        	e.printStackTrace();
	        }
		return con;
     }
}
