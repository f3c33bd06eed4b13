package oracle.sysman.eml.ip.render.elem.emr.services.bean;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.emr.services.constants.ServiceConstants;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.eml.ip.render.reg.IPRegistration;
import oracle.sysman.eml.ip.render.util.IPReportURL;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

/**
 * This bean builds the service level table component.
 */

public class SLTableBean extends RenderBean
{
  private ArrayList  m_arrlServiceList            = null;
  private ArrayList  m_arrlServiceGUID            = null;
  private ArrayList  m_arrlServiceType            = null;
  private ArrayList  m_arrlServiceCombo           = null;
  private ArrayList  m_arrlTimeZone               = null;
  private String     m_strSelServiceList          = null;
  private String     m_strSelServiceGUID          = null;
  private ArrayList  m_arrlSelServiceList         = null;
  private ArrayList  m_arrlSelServiceGUID         = null;
  private ArrayList  m_arrlSelServiceType         = null;
  private ArrayList  m_arrlSelServiceCombo        = null;
  private ArrayList  m_arrlSLTimeRanges           = null;   //String time range list in user friendly format
  private String     m_strSLTimeRanges            = null;
  private ArrayList  m_durationList               = null;   //String n values of time ranges
  private String     m_strTimezone                = null;
  private String     m_elemName                   = null; // Element Name
  private ArrayList  m_arrlNumSLTimeRanges        = null;   //String non-user friendly format of time ranges like 0:1;0:2 etc..
  private String     m_strNumSLTimeRanges         = null;
  private ArrayList  m_guidsPrivsList             = null;
  private ArrayList  m_arrlServiceLevels          = null;   //Service Level values for the requested time range
  private ArrayList  m_arrlExpServiceLevels       = null;   //Expected Service Level values for the requested time range
  private boolean    m_showNames                  = true;   //flag for showing names instead of guids
  private static Category  m_log                  = Category.getInstance(SLTableBean.class);

  private String     m_title                      = "Service Level"; //title of the Bean
  private HttpServletRequest request;                    //Request object Instance
  private HttpServletResponse response;
  private ResourceBundle     m_slRB               = null;       //Resource Bundle Instance
  private String             m_linkedReportURL     = null;          //linked ReportURL to which details page needs to be linked
  private String             reportIdElemId       = null;
  private String             m_reportURI          = null;    // request URI
  private Date               m_populatedDate      = null;
  private String             m_sortOrder          = null;    //Sort order "asc" or "desc"
  private String             m_sortBy             = null;    //Column index to which sortOrder applies to
  private boolean            m_userPrivileged     = false;
  private int[]              sortOrderList;
  private String             refreshURL;
  private boolean            m_link               = true;
  private boolean            m_preview_link       = true;
  private String             dashRep;
  private String             dashRepId;
  private String             m_imagesPath         = null;
  private String             elemNum              = null;
  private String m_timePeriodList[]= null;
  TableLayoutBean        tableNode;
  ElemRenderContext       renderCtx    = null;
  //Variable holding the servicelevel parameter of the element
  private String serviceLevelSelected = null;
  private String  servicenameValue        = null;
  public String getReportIdElemId()
  {
    return reportIdElemId;
  }

  public boolean isUserPrivileged()
  {
    return m_userPrivileged;
  }

  public String getLinkedReportURL()
  {
    return m_linkedReportURL;
  }

  /**
   * sets ArrayList of m_arrlSelServiceList passed
   * @param arrlSelServiceList ArrayList of strings for selected service list
   */
  public void setArrlSelServiceList(ArrayList arrlSelServiceList)
  {
    m_arrlSelServiceList = arrlSelServiceList;
  }

  /**
   * gets ArrayList for selected Service List names
   * @return ArrayList for selected Service List names
   */
  public ArrayList getArrlSelServiceList()
  {
    return m_arrlSelServiceList;
  }

  public void setArrlSelServiceGUID(ArrayList arrlSelServiceGUID)
  {
    m_arrlSelServiceGUID = arrlSelServiceGUID;
  }

  public void setArrlSelServiceCombo(ArrayList arrlSelServiceCombo)
  {
    m_arrlSelServiceCombo = arrlSelServiceCombo;
  }

  public ArrayList getArrlSelServiceGUID()
  {
    return m_arrlSelServiceGUID;
  }

  public ArrayList getArrlSelServiceCombo()
  {
    return m_arrlSelServiceCombo;
  }

  /**
   * gets  selected Service List name at a particular index
   * @param index position i n arraylist
   * @return selected Service name at the index
   */
  public String getArrlSelServiceList(int index)
  {
    return (String)m_arrlSelServiceList.get(index);
  }

  public String getArrlSelServiceCombo(int index)
  {
    return (String)m_arrlSelServiceCombo.get(index);
  }

  /**
   * sets ArrayList of m_arrlServiceList passed
   * @param arrlServiceList ArrayList of strings
   *                        for all unique service name in the system
   */

  public void setArrlServiceList(ArrayList arrlServiceList)
  {
    m_arrlServiceList = arrlServiceList;
  }

  /**
   * sets ArrayList of m_arrlServiceCombo passed
   * @param arrlServiceCombo ArrayList of strings
   *                           for all unique service name in the system
   */
  public void setArrlServiceCombo(ArrayList arrlServiceCombo)
  {
    m_arrlServiceCombo = arrlServiceCombo;
  }

  public void setArrlServiceType(ArrayList arrlServiceType)
  {
    m_arrlServiceType = arrlServiceType;
  }

  /**
   * gets ArrayList of m_arrlServiceCombo
   * @return m_arrlServiceCombo ArrayList of strings for all unique
   *                                service name in the system
   */
  public ArrayList getArrlServiceCombo()
  {
    return m_arrlServiceCombo;
  }

  /**
   * sets ArrayList of m_arrlServiceLevels passed
   * @param arrlServiceLevels ArrayList of strings
   *                          for Service-TimeRanges Service Level in the system
   */
  public void setArrlServiceLevels(ArrayList arrlServiceLevels)
  {
    m_arrlServiceLevels = arrlServiceLevels;
  }

  /**
   * gets ArrayList of m_arrlServiceLevels
   * @return m_arrlServiceLevels ArrayList of service level lists, one per time range
   */
  public ArrayList getArrlServiceLevels()
  {
    return m_arrlServiceLevels;
  }



  /** gets  service name at a particular index in the ArrayList M_arrlServiceList
   *@param index position i n arraylist
   *@return Service name at the index
   */
  public String getArrlServiceList(int index)
  {
    return (String)m_arrlServiceList.get(index);
  }

  public String getArrlServiceCombo(int index)
  {
    return (String)m_arrlServiceCombo.get(index);
  }
  /**
   * gets ArrayList of Service level values for a time range
   * @param index position of the time range
   * @return ArrayList of service level values
   */

  public ArrayList getArrlServiceLevels(int index)
  {
    return (ArrayList)m_arrlServiceLevels.get(index);
  }

  public ArrayList getArrlSLTimeRanges()
  {
    return m_arrlSLTimeRanges;
  }

  /**
   * Sets ArrlSLTimeRanges of index and value specified
   * @param index Index at which arraylist value need to be set
   * @param SLTimeRanges string value for the time range
   */
  public void setArrlSLTimeRanges(int index, String SLTimeRanges)
  {
    if(index >= m_arrlSLTimeRanges.size())
    {
      m_arrlSLTimeRanges.add(SLTimeRanges);
    }
    else
    {
      m_arrlSLTimeRanges.set(index, SLTimeRanges);
    }
  }

  /**
   * gets (string)time range at a particular index in the arraylist of SLTimeRanges
   * @param index position in the arraylist
   * @return String SLtimeRange Value as specified by the user in user preference
   */

  public String getArrlSLTimeRanges(int index)
  {
    return (String)m_arrlSLTimeRanges.get(index);
  }

  /**
   * gets (string)duration list at a particular index in the arraylist of StartTimes
   * @param index position in the arraylist
   * @return String duration list Value as specified by the user in user preference
   */

  public String getDurationList(int index)
  {
    return (String)m_durationList.get(index);
  }


  /**
   * sets (String) for time ranges
   * @param strSLTimeRanges delimited time ranges
   */

  public void setStrSLTimeRanges(String strSLTimeRanges)
  {
    m_strSLTimeRanges = strSLTimeRanges;
  }

  /**
   * Sets the list of time ranges in number format
   * @param arrlNumSLTimeRanges ArrayList of time ranges like 0:1, 0:2
   */
  public void setArrlNumSLTimeRanges(ArrayList arrlNumSLTimeRanges)
  {
    m_arrlNumSLTimeRanges = arrlNumSLTimeRanges;
  }

  /**
   * gets the arraylist of SLTimeRanges in number format
   * @return ArrayList of SLtimeRange Values as specified by the user in user preference
   */

  public ArrayList getArrlNumSLTimeRanges()
  {
    return m_arrlNumSLTimeRanges;
  }

  public String getArrlNumSLTimeRanges(int index)
  {
    return (String)m_arrlNumSLTimeRanges.get(index);
  }

  /**
   * sets ArrayList of m_arrlExpServiceLevels passed
   * @param arrlExpServiceLevels ArrayList of strings
   *                        for Service-TimeRanges Expected Service Level in the system
   */
  public void setArrlExpServiceLevels(ArrayList arrlExpServiceLevels)
  {
    m_arrlExpServiceLevels = arrlExpServiceLevels;
  }

  public ArrayList getArrlExpServiceLevels(int index)
  {
    return (ArrayList)m_arrlExpServiceLevels.get(index);
  }
  /**
   * gets (string) for timezone
   * @return strTimezone strTimezone for which service level needs to be calculated
   */
  public String getStrTimezone()
  {
    return m_strTimezone;
  }

  /**
   * sets (String) for timezone
   * @param strTimezone strTimezone for which service level needs to be calculated
   */

  public void setStrTimezone(String strTimezone)
  {
    m_strTimezone = strTimezone;
  }

  /**
   * gets Boolean flag for showing names or guids
   * @return m_showNames
   */
  public boolean getShowNames()
  {
    return m_showNames;
  }

  /**
   * sets Boolean flag for showing names or guids
   * @param show names or guid
   */
  public void setShowNames(boolean show)
  {
    m_showNames = show;
  }

  /**
   * Fill state of this bean from the HashMap
   *
   * @param HashMap which bean reads from
   */
  public void populateBean(HashMap hMap,PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx =
      ElemRenderContext.getElemRenderContext(pageSegmentContext);
    elemNum="elem_"+renderCtx.getElementNumber();
    if(renderCtx.isPrintablePage()){
      m_link=false;
      m_preview_link=false;
    }
    if(14 == renderCtx.getRenderMode()){
      m_preview_link=false;
    }

    request = pageSegmentContext.getHttpServletRequest();
    response = pageSegmentContext.getHttpServletResponse();
    m_elemName =(String)hMap.get("oracle.sysman.eml.ip.render.elem.headerParam");
    m_imagesPath = ServiceStatusUtil.getImagesPath(request);
    dashRep =
        ElemRenderContext.getElemRenderContext(pageSegmentContext).getReport().getTitle();
    dashRepId =
        ElemRenderContext.getElemRenderContext(pageSegmentContext).getReportID();
    reportIdElemId = SLUtil.getReportIdElementId(ElemRenderContext.getElemRenderContext(pageSegmentContext));
    SLUtil.storeURLParamsInSession(reportIdElemId, request);
    m_slRB =  NLSUtil.getBundle(ServicesMsg.class.getName(), request);
    refreshURL=ServiceStatusUtil.getURL(request);
    String delTimeRanges = null;
    String delServiceCombo = null;
    
    //servicelevel parameter of the element
    serviceLevelSelected = (String)renderCtx.getParameters().get("servicelevel");
    try
    {
      //first call: read the element parameters and load the service levels
      if(getArrlSelServiceGUID() == null)
      {
        delTimeRanges = (String)hMap.get("delimitedTimeRanges");
        // A missing or empty range list ends population early with an error message. In that case
        // getTable still runs after the try block, and sees no time ranges.
        if(delTimeRanges == null || delTimeRanges.equals(""))
        {
          setErrorStrings(null, request,
                          m_slRB.getString("INPUT_PARAM_REQD"),
                          m_slRB.getString("NO_SERVICE_TIMERANGE_SELECTED"), "error");
          return;
        }
        setArrlNumSLTimeRanges(SLUtil.getList(delTimeRanges, ";"));
        setStringTimeRanges(request);
        delTimeRanges = (String)hMap.get("rptTZ");  //Get the timezone
        if(delTimeRanges != null && delTimeRanges.length() > 0)
        {
          setStrTimezone(delTimeRanges);
        }
        //Get Service list
        delServiceCombo = (String)hMap.get("delimitedServiceCombo");
        if(delServiceCombo != null && !delServiceCombo.equals(""))
        {
          ArrayList combo = SLUtil.getList(delServiceCombo, ";");
          m_arrlSelServiceType = new ArrayList();
          m_arrlSelServiceList = new ArrayList();
          for(int i = 0; i < combo.size(); i++)
          {
            String comboString = (String)combo.get(i);
            // Each combo entry has the form name:type, split at the first colon. An entry with no
            // colon makes indexOf return -1, and substring throws; the generic Exception handler
            // below then reports an internal server error.
            String name = comboString.substring(0, comboString.indexOf(":"));
            String tgtType = comboString.substring(comboString.indexOf(":") + 1, comboString.length());
            m_arrlSelServiceList.add(name);
            m_arrlSelServiceType.add(tgtType);
          }
        }
        else
        {
          setErrorStrings(null,
                          request,
                          m_slRB.getString("INPUT_PARAM_REQD"),
                          m_slRB.getString("NO_SERVICE_SELECTED"), "error");
          return;
        }
        setArrlSelServiceGUID(SLDBHelper.getGuidIds(m_arrlSelServiceList,
                                                    m_arrlSelServiceType,
                                                    request.getSession().getServletContext(),
                                                    request));
        // get Privileges of the gui's if its not public servlet
        if(!EMServletUtil.isPublicServlet(request))
        {
          m_guidsPrivsList = SLDBHelper.getGUIDsPrivs(m_arrlSelServiceList,m_arrlSelServiceType,request,"VIEW_TARGET");
        }

        //Remove if service guid doesn't exist
        for(int i = 0; i < m_arrlSelServiceGUID.size(); i++)
        {
          if(m_arrlSelServiceGUID.get(i) == null)
          {
            m_arrlSelServiceGUID.remove(i);
            m_arrlSelServiceList.remove(i);
            m_arrlSelServiceType.remove(i);
            i--;
          }
        }

        // If every selected service was dropped for lack of a GUID, the element shows the "no
        // service selected" error rather than an empty table.
        if(m_arrlSelServiceGUID.size() == 0)
        {
          setErrorStrings(null, request,
                          m_slRB.getString("INPUT_PARAM_REQD"),
                          m_slRB.getString("NO_SERVICE_SELECTED"), "error");
          return;
        }
        ArrayList outParamsList = new ArrayList();
        if((getArrlSelServiceGUID() != null) && (getArrlSLTimeRanges() != null))
        {
          SLUtil.logDebugMsg(m_log,"PERFTTEST: Before SLDBHelper.getServiceLevels: " + (new Date()));
          outParamsList = SLDBHelper.getServiceLevels(getArrlSelServiceGUID(), getArrlNumSLTimeRanges(),
                                                      getStrTimezone(), request.getSession().getServletContext(),
                                                      request);
          SLUtil.logDebugMsg(m_log,"PERFTTEST: After SLDBHelper.getServiceLevels: " + (new Date()));
          // Results are read by position: 0 GUIDs, 1 names, 2 service levels per time range, 3
          // expected levels per time range, 4 time zones. The GUID and name lists are replaced by
          // the returned ones, so their order now follows the query result.
          setArrlSelServiceGUID((ArrayList)outParamsList.get(0));
          setArrlSelServiceList((ArrayList)outParamsList.get(1));
          setArrlServiceLevels((ArrayList)outParamsList.get(2));
          setArrlExpServiceLevels((ArrayList)outParamsList.get(3));
          m_arrlTimeZone = (ArrayList)outParamsList.get(4);
        }
        m_userPrivileged = LoginUtil.isUserPrivileged(request);
        setShowNames(true);
        setSortedDurationList(request,reportIdElemId);
        m_populatedDate = new Date();
      }
      //Get the sort order
      HashMap paramMap = SLUtil.getParamMapOfElem(reportIdElemId, request);
      paramMap.remove("elemNum");
      paramMap.remove("sortBy");
      paramMap.remove("sortOrder");
      // Reordering happens only when both sortBy and sortOrder are stored for this element.
      // Otherwise the current, unsorted lists are written to the session as they are.
      if((SLUtil.getParamValue("sortBy", reportIdElemId, request) != null) && (SLUtil.getParamValue("sortOrder", reportIdElemId,request) != null))
      {
        m_sortBy = SLUtil.getParamValue("sortBy", reportIdElemId,request);
        m_sortOrder = SLUtil.getParamValue("sortOrder", reportIdElemId, request);
        if(getArrlSelServiceGUID() != null)
        {
          sortOrderList = getSortOrderList(request);
          if(sortOrderList != null)
          {
            reOrderBean(sortOrderList);
          }
        }
      }
      else
        putIntoSession();
      m_reportURI = URLUtil.getURL(request.getRequestURI(), null, paramMap);  // request URL
      SLUtil.logDebugMsg(m_log,"Report URI in populate : " + m_reportURI);
      setReportOwnerRenderContext(pageSegmentContext, "ServiceLevel_Details");
    }
    catch (SQLException sqlE)
    {
      if(m_slRB == null)
        m_slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
      setErrorStrings(sqlE, request,
                      m_slRB.getString("INTERNAL_SERVER_ERROR"),
                      m_slRB.getString("INTERNAL_SERVER_ERROR_DET"), "error");
    }
    catch (Exception e)
    {
      if(m_slRB == null)
        m_slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
      setErrorStrings(e, request,
                      m_slRB.getString("INTERNAL_SERVER_ERROR"),
                      m_slRB.getString("INTERNAL_SERVER_ERROR_DET"), "error");
    }
    // The table is built even after an error or an early return from the try block, so getTable
    // must tolerate null lists.
    tableNode = getTable();
  }

  public TableLayoutBean getTableNode()
  {
    return tableNode;
  }

  public int[] getSortOrderList()
  {
    return sortOrderList;
  }

  /**
   * Computes a permutation from the stored sort parameters. A sortBy of -1 sorts by service name.
   * Any other value n sorts by the service levels of time range n. A non-numeric or out-of-range
   * sortBy is caught, logged at debug level, and gives null, which leaves the lists unsorted.
   */
  public int[] getSortOrderList(HttpServletRequest request)
  {
    int[] sortOrderList = null;
    try
    {
      String sortBy;
      m_sortBy = SLUtil.getParamValue("sortBy", reportIdElemId,request);
      m_sortOrder =  SLUtil.getParamValue("sortOrder", reportIdElemId,request);
      sortBy = m_sortBy;
      int sortIndex = Integer.parseInt(sortBy.trim());
      switch(sortIndex)
      {
      case -1: //sort by service name
            sortOrderList = SLUtil.getSortIndexList(getArrlSelServiceList(), m_sortOrder);
          break;
        default:
            sortOrderList = SLUtil.getSortIndexList(getArrlServiceLevels(sortIndex), m_sortOrder);
      }

    }
    catch(Exception e)
    {
      if(m_log.isDebugEnabled())
      {
        m_log.debug(e.getMessage());
      }
    }
    return sortOrderList;
  }

  /**
   * Stores this element's service names, types and time zones in session maps keyed by
   * reportIdElemId. Each map is created if absent and always written back to the session.
   */
  private void putIntoSession()
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("putIntoSession");
    }
    HashMap svcMap =
      (HashMap)request.getSession().getAttribute("dashboardServiceList");
    if(svcMap == null)
    {
      svcMap = new HashMap();
    }
    svcMap.put(reportIdElemId, m_arrlSelServiceList);
    HashMap typeMap =
      (HashMap)request.getSession().getAttribute("dashboardTypeList");
    if(typeMap == null)
    {
      typeMap = new HashMap();
    }
    typeMap.put(reportIdElemId, m_arrlSelServiceType);
    HashMap timeZoneMap =
      (HashMap)request.getSession().getAttribute("dashboardTimezoneList");
    if(timeZoneMap == null)
    {
      timeZoneMap = new HashMap();
    }
    timeZoneMap.put(reportIdElemId, m_arrlTimeZone);
    request.getSession().setAttribute("dashboardServiceList",svcMap);
    request.getSession().setAttribute("dashboardTypeList",typeMap);
    request.getSession().setAttribute("dashboardTimezoneList",timeZoneMap);
  }

  /**
   * Arranges the Arraylist in Sorted Order with respect to the criteria passed
   */
  public void reOrderBean(int[] sortOrderList)
  {
    ArrayList tempList = new ArrayList();
    tempList = SLUtil.sortList(getArrlSelServiceGUID(), sortOrderList);
    m_arrlSelServiceGUID = tempList;
    tempList = SLUtil.sortList(getArrlSelServiceList(), sortOrderList);
    m_arrlSelServiceList = tempList;
    tempList = SLUtil.sortList(m_arrlSelServiceType, sortOrderList);
    m_arrlSelServiceType = tempList;
    if(m_arrlTimeZone != null)
    {
      m_arrlTimeZone = SLUtil.sortList(m_arrlTimeZone, sortOrderList);
    }
    //Re-Order the Service Level lists of every time range
      for(int listSize = 0; listSize < getArrlServiceLevels().size(); listSize++)
      {
        tempList = new ArrayList();
        tempList = SLUtil.sortList(getArrlServiceLevels(listSize), sortOrderList);
        m_arrlServiceLevels.set(listSize, tempList);
        tempList = new ArrayList();
        tempList = SLUtil.sortList(getArrlExpServiceLevels(listSize), sortOrderList);
        m_arrlExpServiceLevels.set(listSize, tempList);
      }
      putIntoSession();
  }

  /**
   * returns a tabular data to be rendered on the page.
   * this method prepares the data from the form bean s
   * @return DataObjectList which needs to be rendered on the form.
   */
  public DataObjectList getTableData()
  {
    return SLUtil.getTableData(getArrlSLTimeRanges());
  }

  /**
   * returns a tabular data which contains row labels for leading labels.
   * this method prepares the data from the form bean strings.
   * @return DataObjectList which needs to be rendered on the form.
   */
  public DataObjectList getLeadingList()
  {
    ListDataObjectList  leadingList = new ListDataObjectList();
    if(getArrlServiceCombo() != null)
    {
      for(int k = 0; k < getArrlServiceCombo().size(); k++)
      {
        DictionaryData column = new DictionaryData();
        column.put("svcName", getArrlServiceList(k));
        column.put("combo", getArrlServiceCombo(k));
        leadingList.addItem(column);
      }
    }
    return leadingList;
  }

  /**
   * returns a tabular data which contains row labels for trailing labels.
   * this method prepares the data from the form bean strings.
   * @return DataObjectList which needs to be rendered on the form.
   */
  public DataObjectList getTrailingList()
  {
    ListDataObjectList  trailingList = new ListDataObjectList();
    if(getArrlSelServiceCombo() != null)
    {
      for(int k = 0; k < getArrlSelServiceCombo().size(); k++)
      {
        DictionaryData column = new DictionaryData();
        column.put("svcName", getArrlSelServiceList(k));
        column.put("combo", getArrlSelServiceCombo(k));
        trailingList.addItem(column);
      }
    }
    return trailingList;
  }

  /**
   * populates all bean information in a table layout and returns it.
   * @return TableLayoutBean
   */
  public TableLayoutBean getTable()
  {
    // Column count is the number of time ranges plus two: a narrow leading spacer column and the
    // service name column. Example: 3 ranges give 5 columns, and the title cell spans all 5.
    int colNums =
      1; //to set default colspan so that if no error, column span remains 1
    String SERVICE, SERVICE_LEVEL, NO_TIME_RANGE_SELECTED,NO_DATA;
    SERVICE = m_slRB.getString("SERVICE");
    SERVICE_LEVEL = m_slRB.getString("SERVICE_LEVEL");
    NO_TIME_RANGE_SELECTED =
        m_slRB.getString("NO_TIME_RANGE_SELECTED"); //Error Message
    NO_DATA =
        m_slRB.getString("NO_DATA"); //Error Message
    String style = ""; //style
    String slTableHeaderHeight = "18"; //time range row height not used
    String slColHeaderHeight =
      "17"; //row height of service level and time ranges
    String slDataRowHeight = "66"; //row height of data rows not used
    String linkStyle = null; //sets the link style to Red/Green based on SL
    String linkRef = null; //link reference to specific service details page
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2); //show only 2 decimal places after .
    nf.setMinimumFractionDigits(2);
    String slValue = null; //%SL/expected%SL value of the row
    TableLayoutBean slTable = new TableLayoutBean(); //Initializing new table
    RowLayoutBean slTitleRow =
      new RowLayoutBean(); //container to hold the row items
    CellFormatBean slTitleCol =
      new CellFormatBean(); //container to hold cell items
    StyledTextBean slText = new StyledTextBean(); //styled text value
    SpacerBean spacer = new SpacerBean(); //spacer between items
    spacer.setWidth(7); //sets the spacing to 7 px
    slText.setText(SERVICE_LEVEL);
    slTitleCol.setStyleClass("OraCompactTableColumnHeader");

    slTable.setCellSpacing(1); //to set 1 px vertical spacing between rows
    slTitleCol.setColumnSpan(colNums);
    slTitleCol.setWrappingDisabled(false);
    slTitleCol.addIndexedChild(spacer);
    slTitleCol.addIndexedChild(m_elemName);
    slTitleCol.addIndexedChild(spacer);
    slTitleRow.setHAlign("left");
    slTitleRow.setVAlign("center");
    if(getArrlSLTimeRanges() != null)
    {
      colNums = getArrlSLTimeRanges().size();
      colNums += 2;  //Service Name and %SL column
      slTitleCol.setColumnSpan(colNums);
      slTitleRow.addIndexedChild(slTitleCol);
      slTable.addIndexedChild(slTitleRow);
      CellFormatBean slHeaderCol[] = new CellFormatBean[colNums];
      RowLayoutBean slHeaderRow =
        new RowLayoutBean(); //container to hold the row items
      ImageBean     sortImg = null;
      int startColNo = 0;
      //Display Row-1
      //Display Service/SL
      slHeaderCol[startColNo] =
          new CellFormatBean(); //container to hold cell items
      slHeaderCol[startColNo].setWrappingDisabled(false);
      slHeaderCol[startColNo].setHAlign("center");
      slHeaderCol[startColNo].setStyleClass("OraCompactTableColumnSubHeader");
      slHeaderCol[startColNo].setWidth("2%");
      slHeaderCol[startColNo].addIndexedChild(spacer);
      startColNo++;


      int timeRangeColNum = 0;
      for(int headerColNum = startColNo; headerColNum < colNums; headerColNum++ )
      {
        slHeaderCol[headerColNum] =
            new CellFormatBean(); //container to hold cell items
        slHeaderCol[headerColNum].setWrappingDisabled(false);
        slHeaderCol[headerColNum].setHAlign("left");
        slHeaderCol[headerColNum].setStyleClass("OraCompactTableColumnSubHeader");
        slHeaderCol[headerColNum].setWrappingDisabled(true);
        slText = new StyledTextBean();
        if(headerColNum == startColNo)
        {
          slText.setText(SERVICE);
          if(m_link){
             slText.setDestination(getReportURI("-1") + "#" +
                       elemNum);
          }
          slHeaderCol[headerColNum].addIndexedChild(slText);
          slHeaderCol[headerColNum].setWidth("120");

          if(m_sortBy != null &&
             m_sortBy.equals("-1"))
          {
            if(m_sortOrder != null && m_sortOrder.equals("asc"))
            {
              sortImg = new ImageBean(m_imagesPath + "sortUp.jpg");
            }
            else
            {
              sortImg = new ImageBean(m_imagesPath + "sortDown.jpg");
            }
            slHeaderCol[headerColNum].addIndexedChild(sortImg);
          }
          slHeaderCol[headerColNum].addIndexedChild(spacer);
        }
        else
        {
            // Custom ranges (code prefix 3:) get a three-row header cell with start date, "to" and
            // end date. Every other range gets a single sortable link. timeRangeColNum counts only
            // the range columns, so it trails headerColNum by two.
            if (getArrlNumSLTimeRanges(timeRangeColNum).startsWith("3:")){
             slHeaderCol[headerColNum].
                      addIndexedChild(getDateRows(m_timePeriodList[timeRangeColNum],
                                        style,
                                        timeRangeColNum,
                                        m_imagesPath + "sortUp.jpg",
                                        m_imagesPath + "sortDown.jpg",
                                        true));
            }
            else {
                slText.setText(getArrlSLTimeRanges(timeRangeColNum));
                if(m_link){
                   slText.setDestination(getReportURI(new Integer(timeRangeColNum).toString()) +
                                 "#" + elemNum);
                }
                slHeaderCol[headerColNum].addIndexedChild(slText);
                if(m_sortBy != null && m_sortBy.equals(new Integer(timeRangeColNum).toString()))
                {
                  if(m_sortOrder != null && m_sortOrder.equals("asc"))
                  {
                    sortImg = new ImageBean(m_imagesPath + "sortUp.jpg");
                  }
                  else
                  {
                    sortImg = new ImageBean(m_imagesPath + "sortDown.jpg");
                  }
                  slHeaderCol[headerColNum].addIndexedChild(sortImg);
                }
            }
            timeRangeColNum++;
        }
        slText.setStyleClass("OraCompactSortableColumnSubHeaderLink");
        }
        slHeaderRow.setHAlign("center");
        slHeaderRow.setVAlign("center");
        slHeaderRow.addIndexedChildren(slHeaderCol);
        slTable.addIndexedChild(slHeaderRow);


        // Row count is taken from the first time range's service level list. If that list is
        // missing or empty, one "no data" row spans the whole table.
        if((getArrlServiceLevels() == null ||
            (getArrlServiceLevels(0) == null)) || getArrlServiceLevels(0).size() <= 0)
        {
          slText = new StyledTextBean();
          slText.setText(NO_DATA);
          CellFormatBean noDataCol = new CellFormatBean();
          noDataCol.addIndexedChild(slText);
          noDataCol.setStyleClass("OraCompactTableCellStyle");
          noDataCol.setColumnSpan(colNums);
          RowLayoutBean noDataRow = new RowLayoutBean();
          noDataRow.addIndexedChild(noDataCol);
          noDataRow.setVAlign("center");
          slTable.addIndexedChild(noDataRow);
        }
        else
        {
          int rowNums = getArrlServiceLevels(0).size(); //number of rows to be displayed
          int  slDataColCount = 0;
          spacer = new SpacerBean();
          spacer.setWidth(10);
          RowLayoutBean slDataRows[] = new RowLayoutBean[rowNums];
          CellFormatBean slDataCol[] = new CellFormatBean[colNums];
		  //Added to give space to show the image
		  SpacerBean sideSpacer = new SpacerBean();
          sideSpacer.setWidth(18);
          rowNums = 0; //move currentRow to first row
          for(int rowCount = 0; rowCount < getArrlServiceLevels(0).size();
              rowCount++)
          {
            startColNo = 0;
            //Display static column
            slDataCol[startColNo] =
                new CellFormatBean(); //container to hold row items
            slDataCol[startColNo].setWrappingDisabled(false);
            slDataCol[startColNo].setHAlign("center");
            slDataCol[startColNo].setStyleClass("OraCompactTableColumnSubHeader");
            slDataCol[startColNo].setWidth("2%");
            slDataCol[startColNo].addIndexedChild(sideSpacer);

              startColNo++;

              String redirectURL = null;

              // Service names and types are read by rowCount, which relies on them staying in the
              // same order as the service level lists after sorting.
              redirectURL = SLUtil.getSvcURL(request,response,(String)m_arrlSelServiceList.get(rowCount),(String)m_arrlSelServiceType.get(rowCount));
              SLUtil.logDebugMsg(m_log,"TargetType:   " +(String)m_arrlSelServiceType.get(rowCount));
              SLUtil.logDebugMsg(m_log,"setDestination:   " + redirectURL);


            slDataColCount = 0;  //nullify the Data column to read from Service
            // The privilege stays "0" when no privilege list was loaded, which happens for public
            // servlets. The service name is then shown without a link.
            String privilege = "0";
            for(int colCount = startColNo; colCount < colNums; colCount++)
            {
              slDataCol[colCount] = new CellFormatBean();
              if(colCount == startColNo)
              {
                slText = new StyledTextBean();
                slText.setText(getArrlSelServiceList(rowCount));
                if(m_guidsPrivsList != null)
                {
                  privilege = SLDBHelper.getPriv((String)m_arrlSelServiceGUID.get(rowCount), m_guidsPrivsList);
                }
                if(privilege.equals("1") && m_arrlSelServiceGUID != null && m_preview_link)
                {
                     slText.setDestination(redirectURL);
                }
                if(m_arrlSelServiceGUID == null)
                {
                  slText.setText(getArrlSelServiceList(rowCount) + " " + "doesn't exit");
                }
                slDataCol[colCount].addIndexedChild(slText);
                slDataCol[colCount].setStyleClass("OraCompactTableCellStyle");
                //Last row of the table
                if(rowCount == (getArrlServiceLevels(0).size() - 1))
                {
                slDataCol[colCount].setStyleClass("OraCompactCellBottomBorder");
                }
              }
              else
              {
                slDataCol[colCount].setStyleClass("OraCompactNumberCellStyle");
                slText = new StyledTextBean();
                // Green only when the service level is strictly above the expected level. Equal
                // values are shown red.
                if((((BigDecimal)getArrlServiceLevels(slDataColCount).get(rowCount)).compareTo((BigDecimal)getArrlExpServiceLevels(slDataColCount).get(rowCount))) > 0)
                { linkStyle = "OraGreenSLTableLink"; }
                else
                { linkStyle = "OraRedSLTableLink"; }

                HashMap queryParams = new HashMap();
                //query parameters for the details report link
                queryParams.put("comboIndex",
                                new Integer(rowCount).toString());
                // The details link carries the index into the session duration list, not the range
                // string itself, so the order in setSortedDurationList must match what the details
                // page reads from "slNumDurationList".
                queryParams.put("durationIndex0",
                                getDurationList(slDataColCount));
                queryParams.put("rptTZ", getStrTimezone());
                queryParams.put("reportIdElemId", reportIdElemId);
                queryParams.put("dashRep",dashRep);
                queryParams.put("dashRepId",dashRepId);
                linkRef = IPReportURL.getURLForName(request.getSession().getServletContext(),
                          request, "ServiceLevel_Details", "SYSMAN", null,
                          queryParams,
                          false);
                String value = getArrlServiceLevels(slDataColCount).get(rowCount).toString();
                // A value whose text contains "-1" is shown as not applicable, with no link. Other
                // values are truncated, not rounded, to two places; for example 99.996 shows as
                // 99.99%.
                if(m_arrlSelServiceGUID != null && value.indexOf("-1") == -1)
                {
                    BigDecimal bigd = ((BigDecimal)getArrlServiceLevels(slDataColCount).get(rowCount)).setScale(2,
                                                                                  BigDecimal.ROUND_DOWN);
                    slText.setText(nf.format(bigd) + "%");
                    if(m_preview_link){
                      slText.setDestination(linkRef + "#" + elemNum);
                    }
                }
                else
                {
                  slText.setText(m_slRB.getString("NOT_APPLICABLE"));
                }

                slText.setStyleClass(linkStyle);
                slDataCol[colCount].addIndexedChild(slText);
                slDataCol[colCount].addIndexedChild(spacer);
                slDataCol[colCount].setWidth("120");
                //Set style class
                if(rowCount == getArrlServiceLevels(0).size() - 1 &&
                   colCount < colNums - 1)
                {
                  slDataCol[colCount].setStyleClass("OraCompactNumberCellBottomBorder");
                }
                if(colCount == colNums - 1 &&
                   rowCount < getArrlServiceLevels(0).size() - 1)
                {
                  slDataCol[colCount].setStyleClass("OraCompactNumberCellRightBorder");
                }
                if(rowCount == getArrlServiceLevels(0).size() - 1 &&
                   colCount == colNums - 1)
                {
                  slDataCol[colCount].setStyleClass("OraCompactNumberCellRightBottomBorder");
                }
                slDataColCount++;
              }///else
            }//colCount
          slDataRows[rowNums] = new RowLayoutBean();
          slDataRows[rowNums].addIndexedChildren(slDataCol);
          slDataRows[rowNums].setHAlign("right");
          slDataRows[rowNums].setStyleClass("OraCompactTableCellStyle");
          rowNums++;
          }//rowCount
          slTable.addIndexedChildren(slDataRows);
        } //if else-condition on arraylist
      } //if-condtion measuring size of Arraby TimeRange
    return slTable;
  }

  /*
   * returns a table layout bean with the start date and end date
   * of a custom time range, plus the sort image
   *
   * @param strDates start and end date separated by "~"
   */

  public TableLayoutBean getDateRows (String strDates, String style,  int index,  String upImagePath, String downImagePath, boolean is2Rows)
  {
    ArrayList tempDates = SLUtil.getList(strDates, "~"); //creates the arraylist based on the passed delimitted
    TableLayoutBean tbl = new TableLayoutBean();
    RowLayoutBean rl = new RowLayoutBean();
    CellFormatBean cf = new CellFormatBean();
    ImageBean sortImg = new ImageBean();
    SpacerBean spacer = new SpacerBean(3,0);
    SpacerBean sp = new SpacerBean(7,0);
    StyledTextBean slTxt = new StyledTextBean();
    //First Row - From
    slTxt.setText((String )tempDates.get(0));
    
   
    if(m_link){
      slTxt.setDestination(getReportURI(new Integer(index).toString()) + "#" + elemNum);
    }
    slTxt.setStyleClass("Ora" + style + "CompactSortableColumnSubHeaderLink");
    /*------First Cell-----*/
    cf.addIndexedChild(sp);
    cf.addIndexedChild(slTxt);
    cf.addIndexedChild(spacer);
    cf.setWrappingDisabled(true);
    cf.setStyleClass("Ora" + style + "CompactSortableColumnSubHeaderLink");
    rl.addIndexedChild(cf);
    /*------Second Cell-----*/

    cf = new CellFormatBean(); //container to hold cell items
    cf.setStyleClass("Ora" + style + "CompactSortableColumnSubHeaderLink");
    cf.setWrappingDisabled(true);
    cf.setRowSpan(3); //Set for 3 rows
    if(m_sortBy != null && m_sortBy.equals(new Integer(index).toString()))
    {
      if(m_sortOrder != null && m_sortOrder.equals("asc"))
      {
        sortImg = new ImageBean(upImagePath);
      }
      else
      {
        sortImg = new ImageBean(downImagePath);
      }
      cf.addIndexedChild(sortImg);
      cf.addIndexedChild(spacer);
    }
    else
    {
      cf.addIndexedChild(spacer);
      cf.addIndexedChild(spacer);
      cf.addIndexedChild(spacer);
      cf.addIndexedChild(spacer);
    }
    rl.addIndexedChild(cf);
    tbl.addIndexedChild(rl);
    //Second Row - TO
    if (is2Rows){
      rl = new RowLayoutBean();
      cf = new CellFormatBean();
      slTxt =new StyledTextBean();
      slTxt.setText(m_slRB.getString("TO"));
      if(m_link){
        slTxt.setDestination(getReportURI(new Integer(index).toString()) + "#" + elemNum);
      }
      slTxt.setStyleClass("Ora" + style + "CompactSortableColumnSubHeaderLink");
      /*------First Cell-----*/
      cf.addIndexedChild(slTxt);
      cf.setHAlign("center");
      cf.setWrappingDisabled(true);
      cf.setStyleClass("Ora" + style + "CompactSortableColumnSubHeaderLink");
      rl.addIndexedChild(cf);
      tbl.addIndexedChild(rl);
      //Third Row - end date
      rl = new RowLayoutBean();
      cf = new CellFormatBean();
      slTxt =new StyledTextBean();
      slTxt.setText((String )tempDates.get(1));
      if(m_link){
         slTxt.setDestination(getReportURI(new Integer(index).toString()));
      }
      slTxt.setStyleClass("Ora" + style + "CompactSortableColumnSubHeaderLink");
      /*------First Cell-----*/
      cf.addIndexedChild(sp);
      cf.addIndexedChild(slTxt);
      cf.addIndexedChild(spacer);
      cf.setWrappingDisabled(true);
      cf.setStyleClass("Ora" + style + "CompactSortableColumnSubHeaderLink");
      rl.addIndexedChild(cf);
      tbl.addIndexedChild(rl);
    }
    return tbl;
  }
  /*
   * This method returns the report link in which sortBy and sortOrder params are added.
   */
  public String getReportURI(String sortIndex)
  {
    // default order: asc
    String sortOrder = null;

    if(m_sortOrder != null && m_sortBy != null)
      {
        if(m_sortBy.equals(sortIndex))
        {

          if(m_sortOrder.equals("asc"))
          {
            sortOrder = "desc";
      }
      else
        {
            sortOrder = "asc";
          }
      }
      else
      {
          sortOrder = "asc";
      }
    }
    else
    {
        sortOrder = "asc";
    }
    String firstParam = "&";
    if(m_reportURI != null &&  m_reportURI.indexOf("?") < 0)
    {
        firstParam = "?";
    }
   return m_reportURI + firstParam + "sortBy" + "=" + sortIndex +
        "&" + "sortOrder" + "=" + sortOrder+"&"+"elemNum"+"="+SLUtil.getElemNum(reportIdElemId,request);
  }

  /*
   * Builds the user friendly time range strings from the number format list
   */
  public void setStringTimeRanges(HttpServletRequest request) throws ParseException
  {
    m_slRB =  NLSUtil.getBundle(ServicesMsg.class.getName(), request);
    Object duration[] = null;
    //Set Last 24hours last week and last month  start and end time
    String LAST_TIMERANGES[] = new String[3];
    LAST_TIMERANGES[0] = m_slRB.getString("LAST_24_HOURS");
    duration = new Object[1];
    // LAST_DURATION is converted through Double to an int, so any fractional part is dropped
    // before formatting.
    duration[0] = new Integer((new Double(ServiceConstants.LAST_DURATION[1]).intValue()));
    LAST_TIMERANGES[1] = MessageFormat.format(m_slRB.getString("LAST_RANGE"), duration);
    duration[0] = new Integer((new Double(ServiceConstants.LAST_DURATION[2]).intValue()));
    LAST_TIMERANGES[2] = MessageFormat.format(m_slRB.getString("LAST_RANGE"), duration);
    if(getArrlNumSLTimeRanges() != null)
    {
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
      m_timePeriodList = new String[getArrlNumSLTimeRanges().size()];
      for(int count = 0; count < getArrlNumSLTimeRanges().size(); count++)
      {
        duration = null;
        strDate = null;
        strPeriod = getArrlNumSLTimeRanges(count);
        if(strPeriod.startsWith(LAST_SEL))
        {
          //its a last selection(like last 24 hours/last week..)
          arrIndex = strPeriod.substring(strPeriod.indexOf(COLON) + 1, strPeriod.length());
          strDate = LAST_TIMERANGES[Integer.parseInt(arrIndex)];
        }
        else if(strPeriod.startsWith(PREV_SEL))
        {
          //its a previous selection(like previous 3 days)
          duration = new Object[2];
          //First get number
          strDuration = strPeriod.substring(strPeriod.indexOf(COLON) + 1, strPeriod.lastIndexOf(COLON));
          //forPreviousRanges
          duration[0] = new Integer(strDuration);
          //Get Unit index
          arrIndex = strPeriod.substring(strPeriod.lastIndexOf(COLON) + 1, strPeriod.length());
          //forPreviousRanges
          duration[1] = ServiceConstants.PREV_DURATION_UNIT[Integer.parseInt(arrIndex)];
          strDate = MessageFormat.format(m_slRB.getString("PREVIOUS_RANGE"),                                                                                                                                 duration);
        }
        else if(strPeriod.startsWith(CAL_SEL))
        {
          //its a calender selection(like this hour/ this day..)
          duration = new Object[1];
          //Get Unit
          arrIndex = strPeriod.substring(strPeriod.indexOf(COLON) + 1, strPeriod.length());
          duration[0] = ServiceConstants.THIS_DURATION_UNIT[Integer.parseInt(arrIndex)];
          strDate = MessageFormat.format(m_slRB.getString("THIS_RANGE"), duration);
        }
        m_timePeriodList[count] = strDate;
        if(strPeriod.startsWith(CUSTOM_SEL))
        {
          duration = new Object[2];
          //Get Start date
          strDuration = strPeriod.substring(strPeriod.indexOf(COLON) + 1, strPeriod.lastIndexOf(COLON));
          duration[0] = SLUtil.getClientLocaleDate(request, strDuration);
          //Get End date
          strDuration = strPeriod.substring(strPeriod.lastIndexOf(COLON) + 1, strPeriod.length());
          duration[1] = SLUtil.getClientLocaleDate(request, strDuration);
          //formartting custom_range
          strDate = MessageFormat.format(m_slRB.getString("CUSTOM_RANGE"), duration);
          m_timePeriodList[count] =  duration[0] + "~" + duration[1];
        }

        setArrlSLTimeRanges(count, strDate);
      }
    }
   }

  public String getTimePeriodListVal(int index)
  {
      return m_timePeriodList[index];
  }

  /**
   * Builds the per-element duration list kept in the session: it always starts with the three
   * "last" ranges 0:0, 0:1 and 0:2, then appends each selected range not already present.
   * m_durationList then holds, for each selected range, its index in that list as a string.
   * Example: selections 0:1;1:3:0 give a session list [0:0, 0:1, 0:2, 1:3:0] and m_durationList
   * ["1", "3"].
   */
  private void setSortedDurationList(HttpServletRequest request,String reportIdElemId)
  {
    ArrayList sessDurationList = SLUtil.getList("0:0;0:1;0:2" , ";");
    for( int durCount=0;durCount < this.getArrlNumSLTimeRanges().size(); durCount++ )
    {
      if (!sessDurationList.contains(this.getArrlNumSLTimeRanges(durCount))){
        sessDurationList.add(this.getArrlNumSLTimeRanges(durCount));
      }
    }

    //index of each selected time range in sessDurationList
    m_durationList = new ArrayList();

    for(int count = 0; count < this.getArrlNumSLTimeRanges().size(); count++)
    {
      // indexOf cannot return -1 here because every selected range was added to sessDurationList
      // by the loop above.
      m_durationList.add((new Integer(sessDurationList.indexOf((String)m_arrlNumSLTimeRanges.get(count)))).
                          toString());
    }

    //Replace sessDurationList into session
    HashMap durationMap = (HashMap)request.getSession().getAttribute("slNumDurationList");
    if(durationMap == null)
    {
      durationMap = new HashMap();
    }
    // Keyed by reportIdElemId so that several elements on one report keep separate duration lists
    // in one session map.
    durationMap.put(reportIdElemId,sessDurationList);
    SLUtil.logDebugMsg(m_log,"jordan's durationMap " + durationMap);
    request.getSession().setAttribute("slNumDurationList", durationMap);
  }

  public String getPageRefreshStr() {
    return ServiceStatusUtil.getPageRefreshByTimeZone(m_strTimezone,request);
  }

  /**
   * The exception is logged only when debug logging is on, even though it is logged at error
   * level.
   */
  public void setErrorStrings(Exception e, HttpServletRequest request, String errTitle, String errMessage, String messageType)
  {
       setErrorWithString(request, errMessage, messageType);
       SLUtil.logDebugMsg(m_log,"setErrorStrings : Error Set");
       setErrorMessage(errMessage);
       setErrorMessageTitle(errTitle);
       setMessageType(messageType);
       if(m_log.isDebugEnabled() && e != null)
       {
          m_log.error(e.getMessage());
       }
    }

   /**
    * Sets the report owner render context
    *
    * @param psc
    * @param reportTitle
    */
   public static void setReportOwnerRenderContext(
         PageSegmentContext psc, String reportTitle)
   {
      try
      {
         ElemRenderContext renderCtx =
               ElemRenderContext.getElemRenderContext(psc);
         if (renderCtx.getReport().getGenerateOwnerContext())
         {
            SLUtil.logDebugMsg(m_log,"***SETTING OWNER RENDER CONTEXT AS FOR "
                  + reportTitle + " AS " + renderCtx.getReport().getOwner()
                  + "***");
            IPRegistration.setReportOwnerRenderContext(psc.getHttpServletRequest(),
                  reportTitle, "SYSMAN", renderCtx.getReport().getOwner());
         }
      } catch (Exception e)
      {
         // failures are ignored
      }
   }

	public String getElementNum() {
		return elemNum;
	}

	/**
	 * Returns "false" only when the servicelevel parameter is exactly "0". A missing parameter
	 * counts as selected.
	 */
	public String getIsServiceLevelSelected() {
		if(serviceLevelSelected != null && serviceLevelSelected.equals("0")){
			return "false";
		}  else {
			return "true";
		}
	}

	public void setServiceLevelSelected(String serviceLevelSelected) {
		this.serviceLevelSelected = serviceLevelSelected;
	}
	public void setServiceNameValue(String serviceName){
	    this.servicenameValue=serviceName;	    
	  }
}
