package oracle.sysman.eml.ip.render.elem.emr.services.controller.param;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

/**
 * This class is controller for slViolationsParam.jsp which handles the
 * basic validation on which date field has been set by the time criteria.
 * 
 */


public class SLViolationsParamController extends ParamController 
{

  //Category for log messages
  private static Category m_log = Category.getInstance(SLViolationsParamController.class);

  // Constant JSP page path
  private static final String PAGE_PATH = "/ip/render/elem/emr/services/param/slViolationsParam.jsp";
  
  /**
   * Set when an OK submission fails validation; cleared at the start of each OK submission.
   */
  private boolean errorFound = false;
  /**
   * Created on the first error of an OK submission and dropped at the start of the next one;
   * saveCurrentParameterSettings hands this set to the context as the save errors.
   */
  private HashSet errors = null; 

  //Name of the page segment bean
  public static final String BEAN_NAME = "SLBean";

  //Keys of the request parameters and of the parameter map entries
  public static final String DATE_RADIO_BUTTON  = "date_radio_button";
  public static final String COMBO_1  = "lastChoice";
  public static final String COMBO_2  = "prevChoice";
  public static final String COMBO_3  = "toDateChoice";
  public static final String DATE_1  = "date1";
  public static final String DATE_2  = "date2";
  public static final String TEXTBOX_1 = "prevTxtBox";
  
  public static final String DURATION  = "duration"; 
  public static final String DURATION_LF = "duration_in_locale_format";
  public static final String RADIO_SELECTED  = "radioSelected";
  
    
  //Variable Definition
  String startDateStr = "";
	String endDateStr = "";
	
	

	/**
   * Creates the pageSegmentBean
   * @param pageSegmentCtx the page segment context
   * @param create boolean flag
   * @return pageSegmentBean 
   */
  public Object getPageSegmentBean(PageSegmentContext pageSegmentCtx, boolean create) {
    // A fresh bean on every call; the create flag is not consulted.
    return new SLViolationsBean();
  }

  /**
   * Determine if the current element is the SL Details element
   * @param req HttpServletRequest object
   * @param elementCtx ElementContext object
   * @return boolean value
   */
   private boolean isSLDetails(HttpServletRequest req, ElemRenderContext elementCtx) {

      IPElement element = elementCtx.getElement();
      HashMap hm = element.getValues();
      String name = (String) hm.get( "elementName" );

      // Throws NullPointerException when the element has no "elementName" value; prepareData's
      // catch absorbs it and the rest of the bean is left unset.
      if (name.equals( "ServiceLevel_Details_Elem" )) {
         return true;
      }

      return false;
   }

  /**
   * Updates the page segment bean.
   * @param pageSegmentCtx the page segment context
   */
  public void updateForm(PageSegmentContext pageSegmentCtx) {
    
    try {
    	ElemRenderContext elemCtx = ElemRenderContext.getElemRenderContext(pageSegmentCtx);

    	if ( elemCtx != null ) {
        HashMap paramMap = elemCtx.getParameters();
        HttpServletRequest req = pageSegmentCtx.getHttpServletRequest();

        // Validate the input once the user presses OK
        String eventName = req.getParameter( "event" );
        // Only an OK submission validates input and records errors; any other event just copies
        // the form values into the map.
        if ((eventName != null) && (eventName.equalsIgnoreCase( "ok" ))) {
          // Clear the cached lists in the session
          req.getSession().removeAttribute( "dashboardComboList" );
          req.getSession().removeAttribute( "slDurationList" );
          req.getSession().removeAttribute( "slNumDurationList" );

          errorFound = false;
          errors = null;

          // Update the time period info in the parameter map
          updateMap( pageSegmentCtx, paramMap, true );

          // Drop the locale formatted duration
          if ( !errorFound ) {
            // Removed only on success, so after an error the map keeps the date text exactly as
            // the user typed it.
            paramMap.remove( DURATION_LF );
          }

        } else {
          updateMap( pageSegmentCtx, paramMap, false );
        }       
      }
    } catch (Exception e) {          
      // Every failure here, including a non-numeric radio value or a missing combo parameter, is
      // logged at debug level and swallowed.
      m_log.debug(e);
    }
  }


  /**
   * Prepares data for display. Updates the page segment bean with the data to be
   * displayed
   * @param pageSegmentCtx the page segment context
   * @return PageForward
   */
  public PageForward prepareData(PageSegmentContext pageSegmentCtx) {
    
    try {
      ElemRenderContext elemCtx = ElemRenderContext.getElemRenderContext(pageSegmentCtx);
      SLViolationsBean bean = (SLViolationsBean)pageSegmentCtx.getPageSegmentBean();
				
      HttpServletRequest req = pageSegmentCtx.getHttpServletRequest();
      ResourceBundle slRB = NLSUtil.getBundle( ServicesMsg.class.getName(), req );
      Object[] maxNoYears = new Object[1];
      // 99 matches the years limit enforced in chkPrevValue and chkDateRange.
      maxNoYears[0] = new Integer(99).toString();
      String timerange_inlinetext = MessageFormat.format(slRB.getString( "TIMERANGE_INLINETEXT" ),maxNoYears);
      if(isSLDetails(req, elemCtx)) {
        bean.setSLDetailsInfo(timerange_inlinetext+" "+slRB.getString( "SLDETAILS_INFO" ));
      } else {
        bean.setSLDetailsInfo(timerange_inlinetext);
      }         				
         				
      String showMsg = null;
      String timePeriod = null;
      HashMap paramMap = elemCtx.getParameters();
      if(null != paramMap) {
        timePeriod = (String)paramMap.get(DURATION);
					
        // Duration values have the form "<choice>:<values>"; choice 3 is "3:start:end", and the
        // dates are shown in the client locale.
        if (null != timePeriod && timePeriod.startsWith("3")) {
          if (null != paramMap && !paramMap.containsKey(DURATION_LF)) {
            // For "3:01-02-2020:05-06-2021" this takes "01-02-2020" as the start and "05-06-2021"
            // as the end; a date that itself contains ':' would split in the wrong place.
            String strtDt = timePeriod.substring(timePeriod.indexOf(":")+1, timePeriod.lastIndexOf(":"));
            String endDt = timePeriod.substring(timePeriod.lastIndexOf(":")+1, timePeriod.length());

            strtDt = "3:"+SLUtil.getClientLocaleDate(req,strtDt)+":"+SLUtil.getClientLocaleDate(req,endDt);
            paramMap.put(DURATION_LF,strtDt);
          }
          // Whether just built or already present, the locale-formatted form replaces the internal
          // one for display.
          timePeriod = (String)elemCtx.getParameters().get(DURATION_LF);
        }
        bean.setStrSLTimeRanges(timePeriod);
        bean.setRadioSelected((String)elemCtx.getParameters().get(RADIO_SELECTED));
      }
         
      HashMap repParamMap = null;
      if(elemCtx.getReport().getParameters() != null) {
        repParamMap = elemCtx.getReport().getParameters();
        if(repParamMap.get("oracle.sysman.eml.ip.render.elem.TimePeriodOption") != null && ((String)repParamMap.get("oracle.sysman.eml.ip.render.elem.TimePeriodOption")).equals("true")) {
          showMsg = "true";
        } else {
          showMsg = "false";
        }
      }
      // Stays null, and is stored as null, when the report has no parameters.
      pageSegmentCtx.getHttpServletRequest().setAttribute("showMsg",showMsg);
    } catch (Exception e) {
	  	e.printStackTrace();
    }
    return null;  
  }

  /**
   * Saves the changes to the Report segment.
   * @param pageSegmentCtx the page segment context
   */
  public void saveCurrentParameterSettings(PageSegmentContext pageSegmentCtx) {
    
    updateForm(pageSegmentCtx);

    if ( errorFound ) {
      // errorFound reflects only the latest OK submission.
      pageSegmentCtx.setAttribute( "errorSavingParameters", errors );
    }

 }
  
 
  /**
   * Returns the path to the JSP page corresponding to the page segment
   * @return PAGE_PATH path to the associated JSP page
   */
  public String getPagePath() {
    return PAGE_PATH;
  }


  /**
   * This method reloads values entered by the user in the form to the Map
   * @param pageSegmentCtx the page segment context
   * @param paramMap the map containing the parameters
   * @param setError whether the input is validated and errors are recorded
   */
  private void updateMap( PageSegmentContext pageSegmentCtx, HashMap paramMap, boolean setError ) {
    
	  HttpServletRequest req = pageSegmentCtx.getHttpServletRequest();
    //reset radio selection
    paramMap.put( RADIO_SELECTED, req.getParameter( DATE_RADIO_BUTTON ) );

    if ( req.getParameter( DATE_RADIO_BUTTON ) != null ) {
      SLViolationsBean bean =  (SLViolationsBean)pageSegmentCtx.getPageSegmentBean();
      ResourceBundle rbServices = NLSUtil.getBundle(ServicesMsg.class.getName(), req);
      String ERROR_MESSAGE_TITLE = rbServices.getString("ERROR_INVALID_DATA");
      String ERROR_MESSGAGE_TYPE = "error";
      String errorMessage = null;

      String selectedRadio = req.getParameter( DATE_RADIO_BUTTON );
      selectedRadio = selectedRadio.trim();
      // A non-numeric value throws NumberFormatException up to updateForm's catch, leaving
      // duration and the error state unchanged.
      int selectedRadioInt = Integer.parseInt( selectedRadio );
	  
      String duration = null;

      //-- process value validation on each time criteria
      switch ( selectedRadioInt ) {
        case 0:
          // in last, selected from the combo
          SLUtil.logDebugMsg( m_log, "SLViolationsParamController : updateForm()-selected comboBox "+req.getParameter( COMBO_1 ));
          duration = "0:";
          // Throws NullPointerException when the combo parameter is missing.
          duration = duration+req.getParameter( COMBO_1 ).trim();
          break;

	      case 1:
	        // in last, combo and textbox
	        String txtBoxValue = req.getParameter( TEXTBOX_1 );
	        String comboBoxValue = req.getParameter( COMBO_2 );

	        SLUtil.logDebugMsg( m_log, "EMR : updateForm()- textboxValue " + txtBoxValue );
	        SLUtil.logDebugMsg( m_log, "EMR : selected comboBox " + req.getParameter( COMBO_2 ));

	        // After user press ok, check the inputs
	        if ( setError ) {
	          // Validation runs before the duration is built, yet the invalid value is still
	          // stored; the error only blocks removal of DURATION_LF.
	          errorMessage = chkPrevValue(txtBoxValue, comboBoxValue,rbServices);				  
	        }		

	        duration = "1:";
	        // The textbox is stored untrimmed, for example "1: 5:2" when the user typed " 5".
	        duration = duration+txtBoxValue+":";
	        duration = duration+req.getParameter(COMBO_2).trim();
	        break;
	      
          
	      case 2:
	        // to date, selected from the dropdown
	        SLUtil.logDebugMsg( m_log, "SLViolationsParamController : updateForm()- selected comboBox  "+req.getParameter( COMBO_3 ));
	        duration = "2:";
	        duration = duration+req.getParameter( COMBO_3 ).trim();
	        break;
	       
	        
	      case 3:
	        // from date, take date1 and date2 as entered
	        SLUtil.logDebugMsg( m_log, "SLViolationsParamController : updateForm()- selected from date  "+req.getParameter( DATE_1 ) );
	        SLUtil.logDebugMsg( m_log, "EMR : to date " + req.getParameter( DATE_2 ));

	        if (req.getParameter( DATE_1 ) != null) {
	          startDateStr = req.getParameter( DATE_1 );
	        }

	        if (req.getParameter(DATE_2) != null) {
	          endDateStr = req.getParameter( DATE_2 );
	        }

          String duration_lf = "3:"+startDateStr+":"+endDateStr;
          paramMap.put(DURATION_LF,duration_lf);

	        // When user hits OK, verify whether the dates entered are valid
	        if ( setError ) {
	          // chkDates may replace startDateStr and endDateStr with their internal form and may
	          // overwrite DURATION_LF, so it must run before duration is built below.
	          errorMessage = chkDates(req,paramMap);            
          }
	          
	        duration = "3:";
	        duration = duration+startDateStr+":";
	        duration = duration+endDateStr;

	        SLUtil.logDebugMsg(m_log,"EMR : duration from edit page "+duration);
	        break;
	    }

      // Any other radio value leaves duration null, and null is what gets stored.
      paramMap.put( DURATION, duration);

      SLUtil.logDebugMsg(m_log,"EMR : Error Message : "+errorMessage);
      if (setError && null != errorMessage) {
        errorFound = true;
        if ( errors == null )
         errors = new HashSet();	
		
        // A HashSet, so repeating the same message across submits keeps only one copy.
        errors.add( errorMessage );    

        SLUtil.logDebugMsg(m_log,"EMR : Error Set");
        bean.setErrorStrings( null, req, ERROR_MESSAGE_TITLE, errorMessage, ERROR_MESSGAGE_TYPE );         			  
      }

    }

  }
  
  /**
   * This method validates the Previous case applied to SL time range
   * @param txtBoxValue number of periods entered
   * @param selCombo index of the selected period unit
   * @param rb the services resource bundle
   * @return error message, or null if the value is valid
   */
  private String chkPrevValue(String txtBoxValue,String selCombo,ResourceBundle rb) {
    // txtBoxValue must not be null; a missing textbox throws NullPointerException here.
    txtBoxValue = txtBoxValue.trim();
    int txtBoxValueInt = 0;

    // Both arrays are indexed by the combo value 0..3 (days, weeks, months, years); any other
    // index throws ArrayIndexOutOfBoundsException.
    String[] prevNoValue =  new String[4];
    String[] prevInvalidValue = new String[4];

    //msg for those values are not set in previous period
    prevNoValue[0] = rb.getString("ALERT_PREV_DAYS");
    prevNoValue[1] = rb.getString("ALERT_PREV_WEEKS");
    prevNoValue[2] = rb.getString("ALERT_PREV_MONTHS");
    prevNoValue[3] = rb.getString("ALERT_PREV_YEARS");

    //msg for those values are invalid
    prevInvalidValue[0] = rb.getString("ALERT_PREV_VALID_DAYS");
    prevInvalidValue[1] = rb.getString("ALERT_PREV_VALID_WEEKS");
    prevInvalidValue[2] = rb.getString("ALERT_PREV_VALID_MONTHS");
    prevInvalidValue[3] = rb.getString("ALERT_PREV_VALID_YEARS");

    if ( txtBoxValue.equals("") ) {
      return prevNoValue[Integer.parseInt(selCombo)];
    } else {
      try {
        txtBoxValueInt = Integer.parseInt( txtBoxValue );
      } catch(NumberFormatException nfe) {
        return prevInvalidValue[Integer.parseInt(selCombo)];
      }

      if ( txtBoxValueInt <= 0 )
        return prevInvalidValue[Integer.parseInt(selCombo)];
      else {
        int txtBoxVal = new Integer( txtBoxValue );
  	    int comboBoxVal = new Integer(selCombo);

        Object[] nlsParams = new Object[1];

  	    switch ( comboBoxVal ) {
  	      case 0:// last v days
  		      // 99 years at 365.25 days is 36159.75 days, so the largest day count allowed is
  		      // 36159.
  		      if(txtBoxVal > 36159.75) {
              nlsParams[0] = new Integer(new Double(Math.floor(36159.75)).intValue());
              return MessageFormat.format( rb.getString("ALERT_PREV_DAYS_RANGE"), nlsParams );
            }
            break;
            
  	      case 1:// last v weeks
            // 99 years, rounded to whole weeks, months and years: 5148 weeks, 1188 months, 99
            // years.
            if(txtBoxVal > 5148) {
              nlsParams[0] = new Integer(5148);
  		        return MessageFormat.format( rb.getString("ALERT_PREV_WEEKS_RANGE"), nlsParams );
            }
            break;
            
  	      case 2:// last v months
            if(txtBoxVal > 1188) {
              nlsParams[0] = new Integer(1188);
              return MessageFormat.format( rb.getString("ALERT_PREV_MONTHS_RANGE"), nlsParams );
            }
            break;
            
  	      case 3:// last v years
            if(txtBoxVal > 99) {
              nlsParams[0] = new Integer(99);
              return MessageFormat.format( rb.getString("ALERT_PREV_YEARS_RANGE"), nlsParams );
            }
            break;
  	      }
  	    }
    }
    return null;
  }
  
  
  /**
   * This method validates the Date case applied to SL time range
   * @param request the HTTP request
   * @param paramMap the map containing the parameters
   * @return error message, or null if the dates are valid
   */
  private String chkDates(HttpServletRequest request, HashMap paramMap) {
    java.util.Date startDate = null;
    java.util.Date endDate = null;
    SimpleDateFormat dtFormat = null;
          
    ResourceBundle rb = NLSUtil.getBundle(ServicesMsg.class.getName(), request);

    Object[] nlsParams = new Object[1];
    //get Client time zone
    String timeZoneID = request.getParameter("rptTZ");
    // With no client zone given, the server's default zone is used for both the missing end date
    // and the pattern shown in errors.
    if (timeZoneID==null || timeZoneID.equals(""))
      timeZoneID = TimeZone.getDefault().getID();

    //get the Locale
    Locale clientLocale = NLSUtil.getClientLocale(request);
    SimpleDateFormat dateFormat
                  = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM,
                                                clientLocale);
    dateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneID));
         
    SimpleDateFormat internalDateFormat = new SimpleDateFormat("dd-MM-yyyy");    
    
    if (null == startDateStr || startDateStr.trim().equals("")) {
      return rb.getString("ALERT_START_DATE");
    } else if(null == endDateStr || endDateStr.trim().equals("")) {
      // A blank end date becomes today, in client locale format, and DURATION_LF is updated to
      // match.
      endDateStr =  dateFormat.format(new java.util.Date());
      String duration_lf = "3:"+startDateStr+":"+endDateStr;
      paramMap.put(DURATION_LF,duration_lf);
    }

    //check date style
    try {
      // getInternalDate changes the locale text to dd-MM-yyyy; the field is replaced only once
      // parsing succeeds.
      startDate = internalDateFormat.parse(SLUtil.getInternalDate(request, startDateStr));
      startDateStr = SLUtil.getInternalDate(request, startDateStr);
    } catch ( ParseException pe ) {
      nlsParams[0] = dateFormat.toLocalizedPattern();
      String ALERT_INVALID_START_DATE = MessageFormat.format( rb.getString("ALERT_INVALID_START_DATE"), nlsParams );
      return ALERT_INVALID_START_DATE;
    }

    try{
      endDate = internalDateFormat.parse(SLUtil.getInternalDate(request, endDateStr));
      endDateStr = SLUtil.getInternalDate(request, endDateStr);
    } catch ( ParseException pe ) {
      nlsParams[0] = dateFormat.toLocalizedPattern();
      String ALERT_INVALID_END_DATE = MessageFormat.format( rb.getString("ALERT_INVALID_END_DATE"), nlsParams );
      return ALERT_INVALID_END_DATE;
    }

    // the end date must be after the start date
    if(startDate.compareTo(endDate)>=0) {
      return rb.getString("ALERT_END_GREATER_THAN_START");
    }

    String errorMsg = chkDateRange(startDate, endDate, rb);
    if (null != errorMsg) {
      return errorMsg;
    } else {
      return null;
    }
  }


  /**
   * This method validates the date range.
   * @param sDate Start date passed
   * @param eDate End date passed
   * @param rb the services resource bundle
   * @return error message, or null if the range is valid
   */
  private String chkDateRange(java.util.Date sDate, java.util.Date eDate, ResourceBundle rb) {
    double dateDiff = eDate.getTime() - sDate.getTime();
    // longest allowed range is 99 years of 365.25 days, in milliseconds
    if(dateDiff < 0 || (dateDiff-3.1242024E12)>0)  {
      Object[] nlsParams = new Object[1];
      nlsParams[0] = new Integer(99);
      return MessageFormat.format( rb.getString( "ALERT_DATE_RANGE" ), nlsParams );
    }
    return null;
  }
 
}
