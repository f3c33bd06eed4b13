package oracle.sysman.eml.ip.ui.edit;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AccessElement;
import oracle.sysman.eml.admin.rep.AccessPageSegmentBean;
import oracle.sysman.eml.ip.render.JITSelectionBean;
import oracle.sysman.eml.ip.render.elem.ElemUtil;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPRegistration;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 * This class is a wrapper for the reports page elements.
 */

public class RepDefEditBean
{
  private static Category s_log = Category.getInstance(RepDefEditBean.class);

  /*--------------------------------------------------------------*
   * Constructors
   *--------------------------------------------------------------*/
  /**
   *
   * @param context ServletContext
   * @param request HttpServletRequest
   */
  public RepDefEditBean(ServletContext context, HttpServletRequest request)
  {
    this(context, request, null, null);
  }

  /**
   *
   * @param context ServletContext
   * @param request HttpServletRequest
   */
  public RepDefEditBean(ServletContext context, HttpServletRequest request, IPReport report, ScheduleSegmentBean schedBean)
  {
    // A supplied report is used as is; otherwise a new report is created with privileges from the
    // session, and the last editor is set to the logged-in user name upper-cased and trimmed. A
    // null user name would throw here.
    if (report != null)
    {
      m_ipReport = report;
    }
    else
    {
      HttpSession session = request.getSession();
      m_ipReport = new IPReport();
      m_ipReport.setPrivs(context, request, session);

      String user = LoginUtil.getUserName(session);
      user = user.toUpperCase().trim();
      m_ipReport.setLastEditBy(user);
    }

    if (schedBean != null)
    {
      m_scheduleBean = schedBean;
    }
    else
    {
      m_scheduleBean = new ScheduleSegmentBean();
      setDefaultTimeZone(request, m_scheduleBean);
    }

    // The resource bundle must be loaded before the init helpers below, because
    // initJITSelectionBean reads prompt and tip strings from it.
    m_rb = NLSUtil.getBundle(IPMsg.class.getName(), request);

    initPublicReportURL(context);
    // Runs after m_ipReport is set, since it copies the report's targets into the selection bean
    // and disables the bean when the report is already stored.
    initJITSelectionBean(request, context);
    // Runs last so that a sender already on a supplied report is kept and only an empty one is
    // filled from defaults.
    initEmailSender(context, request);
  }

  //ScheduleSegmentBean

  private void setDefaultTimeZone(HttpServletRequest request, ScheduleSegmentBean scheduleBean)
  {
    // Optimization, the default time zone for the given session will remain
    // constant.  The given server only has one default time zone.  We can
    // cache it
    if (m_defaultTimeZoneRegion != null)
    {
      scheduleBean.setSelectedTimeZone(m_defaultTimeZoneRegion);
      return;
    }


    // We need to get the default time zone for this
    TimeZone zone = TimeZone.getDefault();
    String tzID = zone.getID();
    String tzRegion = null;

    // get the short version of the timezones
    TimeZoneDisplay[] tzd = NLSUtil.getTimeZonesForDisplay(request, TimeZoneDisplay.SHORT);
    if (tzd != null)
    {
      for (int i = 0; i < tzd.length; i++)
      {
        // The server's zone ID may match either the short display name or the region name of an
        // entry; either way the region name is what gets stored.
        if (tzID.equals(tzd[i].getDisplayName()))
        {
          tzRegion = tzd[i].getTZRegion();
          break;
        }
        else if (tzID.equals(tzd[i].getTZRegion()))
        {
          tzRegion = tzd[i].getTZRegion();
          break;
        }
      }
    }

    // else the supported zone that is the server's, as the schedules map it (one of the same rules, e.g. UTC for Etc/UTC)
    if (tzRegion == null)
    {
      tzRegion = NLSUtil.getSupportedTimeZoneRegion(tzID, false);
    }

    if (tzRegion == null)
    {
      // Admin timezone wasn't in supported or recommended list?
      // Check the longer list of time zones

      ServletContext context = request.getSession().getServletContext();

      Object regions[][] = null;

      // get the list of all timezones that java supports
      regions = (Object [][]) context.getAttribute("timezoneRegions");
      // The "timezoneRegions" context attribute is expected to be filled as a side effect of
      // NLSUtil.getSupportedTZIDs, so the attribute is read again after that call instead of using
      // the call's return value.
      if (regions == null || regions.length < 1)
      {
        // call Get Supported
        NLSUtil.getSupportedTZIDs(request, TimeZoneDisplay.SHORT);
        regions = (Object [][]) context.getAttribute("timezoneRegions");
      }
      if (regions != null)
      {
        for (int i=0; i<regions.length; i++)
        {
          // Reached only when no supported zone is the server's or has its rules (above), so an
          // exact ID is not found here and the offset decides.
          if (tzID.equals((String)regions[i][0]))
          {
            // found
            tzRegion = (String)regions[i][0];
            break;
          }
          else
          {
            if (regions[i][1] instanceof Integer)
            {
              int offset = ((Integer)regions[i][1]).intValue();
              // The region table holds offsets in minutes while getRawOffset() is in milliseconds,
              // so minutes are scaled by 60000; for example an entry of -480 matches a raw offset
              // of -28800000. The raw offset ignores daylight saving, so the first region with the
              // same standard offset wins even if it is a different zone.
              if (offset * 1000 * 60 == zone.getRawOffset())
              {
                tzRegion = (String)regions[i][0];
                break;
              }
            }
          }
        }
      }
    }

    // Falls back to the fixed DEFAULT_DEFAULT_TIMEZONE region when neither the short display list
    // nor the full region table yields a match.
    if (tzRegion == null)
    {
      tzRegion = DEFAULT_DEFAULT_TIMEZONE;
    }

    scheduleBean.setSelectedTimeZone(tzRegion);

    // cache this in a static variable for optimization
    m_defaultTimeZoneRegion = tzRegion;
  }

  /*--------------------------------------------------------------*
   * getReport
   *--------------------------------------------------------------*/

  public IPReport getReport()
  {
    return m_ipReport;
  }

  /*--------------------------------------------------------------*
   * getReportGUID/setReportGUID
   *--------------------------------------------------------------*/
  /**
   * @return String
   */
  public String getReportGUID()
  {
    return m_ipReport.getID();
  }

  /**
   * @return AccessElement[]
   */
  public AccessElement[] getUsers()
  {
    return m_ipReport.getUsers();
  }

  public void setUsers(AccessElement[] users)
  {
    m_ipReport.setUsers(users);
  }

  public void setReportGUID(String reportGUID)
  {
    m_ipReport.setID(reportGUID);
  }

  /*--------------------------------------------------------------*
   * setAccessPageSegmentBean/getAccessPageSegmentBean
   *--------------------------------------------------------------*/
  public void setAccessPageSegmentBean(AccessPageSegmentBean bean)
  {
    m_accessBean = bean;
  }

  public AccessPageSegmentBean getAccessPageSegmentBean()
  {
    return m_accessBean;
  }

  /*--------------------------------------------------------------*
   * setJITSelectionBean/getJITSelectionBean
   *--------------------------------------------------------------*/
  /**
   * Sets the bean for the select targets at runtime segment.
   * @param bean Bean for this control
   */
  public void setJITSelectionBean(JITSelectionBean bean)
  {
    m_jitSelectionBean = bean;
  }

  /**
   * Returns the bean for the select targets at runtime segment.
   * @return Bean for this control
   */
  public JITSelectionBean getJITSelectionBean()
  {
    return m_jitSelectionBean;
  }

  /*--------------------------------------------------------------*
   * set/getPublishToPublic
   *--------------------------------------------------------------*/
  public void setPublishToPublic(boolean publishToPublic)
  {
    m_ipReport.setIsPublic(publishToPublic);
  }

  public boolean getPublishToPublic()
  {
    return m_ipReport.getIsPublic();
  }

  /*--------------------------------------------------------------*
   * getShowPublishToPublic
   *--------------------------------------------------------------*/
  public boolean getShowPublishToPublic()
  {
    return m_ipReport.getShowPublishToPublic();
  }

  /*--------------------------------------------------------------*
   * getAllowEdit
   *--------------------------------------------------------------*/
  /**
   * This is not a set method.  Whether the report can be edited is based on
   * whether the report is already stored in the repository or not.
   */
  public boolean getAllowEdit()
  {
    // Editing is allowed only while the report is not yet stored.
    return (getIfStored() == false);
  }

  /*--------------------------------------------------------------*
   * getIfStored
   *--------------------------------------------------------------*/
  /**
   * @return boolean
   */
  public boolean getIfStored()
  {
    return m_ipReport.getIfStored();
  }


  /*--------------------------------------------------------------*
   * Schedule-related methods
   *--------------------------------------------------------------*/
  /**
   * @return ScheduleSegmentBean
   */
  public ScheduleSegmentBean getScheduleBean()
  {
    return m_scheduleBean;
  }

  /**
   * @param bean
   */
  public void setScheduleBean(ScheduleSegmentBean bean)
  {
    m_scheduleBean = bean;
  }

  /**
   * @return Boolean
   */
  public Boolean getScheduleChecked()
  {
    return m_ipReport.getScheduleChecked();
  }

  /**
   * @param checked
   */
  public void setScheduleChecked(Boolean checked)
  {
    m_ipReport.setScheduleChecked(checked);
  }

  /**
   * @return int
   */
  public int getScheduleCheckedInt()
  {
    return m_ipReport.getScheduleCheckedInt();
  }

  /**
   * @param checked
   */
  public void setScheduleChecked(int checked)
  {
    m_ipReport.setScheduleChecked(checked);
  }

  /**
   * @return int
   */
  public int getOriginalScheduleChecked()
  {
    return m_ipReport.getOriginalScheduleChecked();
  }

  /**
   * @param checked
   */
  public void setOriginalScheduleChecked(int checked)
  {
    m_ipReport.setOriginalScheduleChecked(checked);
  }

  /**
   * @param val boolean
   */
  public void setStoreChecked(boolean val)
  {
    m_ipReport.setStoreChecked(val);
  }

  /**
   * @return boolean
   */
  public boolean getStoreChecked()
  {
    return m_ipReport.getStoreChecked();
  }


  /*--------------------------------------------------------------*
   * Email-related methods
   *--------------------------------------------------------------*/
  /**
   * @return Boolean
   */
  public Boolean getEmailChecked()
  {
    return m_ipReport.getEmailChecked();
  }

  /**
   * @param checked
   */
  public void setEmailChecked(Boolean checked)
  {
    m_ipReport.setEmailChecked(checked);
  }

  /**
   * @return String
   */
  public String getEmailFromText()
  {
    return MessageFormat.format(m_rb.getString("IP_PURGE_EMAIL_FROM_TEXT"), new String[] {
        m_ipReport.getOwner() });
  }

  /**
   * @return emailSender
   */
  public String getEmailSender()
  {
    return m_ipReport.getEmailSender();
  }

  /**
   * @param sender
   */
  public void setEmailSender(String sender)
  {
    m_ipReport.setEmailSender(sender);
  }

  /**
   * @return emailSubject
   */
  public String getEmailSubject()
  {
    return m_ipReport.getEmailSubject();
  }

  /**
   * @param subject
   */
  public void setEmailSubject(String subject)
  {
    m_ipReport.setEmailSubject(subject);
  }

  /**
   * @return emailRecipients
   */
  public String getEmailRecipients()
  {
    return m_ipReport.getEmailRecipients();
  }

  /**
   * @param to
   */
  public void setEmailRecipients(String to)
  {
    m_ipReport.setEmailRecipients(to);
  }


  /*--------------------------------------------------------------*
   * Purge-related methods
   *--------------------------------------------------------------*/
  /**
   * @return String
   */
  public String getPurgeNumIntervals()
  {
    return m_ipReport.getPurgeNumIntervals();
  }

  /**
   * @param num
   */
  public void setPurgeNumIntervals(String num)
  {
    m_ipReport.setPurgeNumIntervals(num);
  }

  /**
   * @return String
   */
  public String getPurgeRetentionInterval()
  {
    return m_ipReport.getPurgeRetentionInterval();
  }

  /**
   * @param interval
   */
  public void setPurgeRetentionInterval(String interval)
  {
    m_ipReport.setPurgeRetentionInterval(interval);
  }

  /**
   * @return String
   */
  public String getPurgeKeepVersions()
  {
    return m_ipReport.getPurgeKeepVersions();
  }

  /**
   * @param versions
   */
  public void setPurgeKeepVersions(String versions)
  {
    m_ipReport.setPurgeKeepVersions(versions);
  }

  /**
   * Set the report purge policy setting.
   **/
  public void setPurgePolicyMode(String mode)
  {
    m_ipReport.setPurgePolicyMode(mode);
  }

  /**
   * Return the value of the radio button for no policy mode.
   **/
  public String getpurgeNoPolicyMode()
  {
    return "NO_POLICY_MODE";
  }

  /**
   * Return the value of the radio button for num days mode.
   **/
  public String getPurgeNumDaysMode()
  {
    return "KEEP_DAYS_MODE";
  }

  /**
   * Return the value of the radio button for num versions mode.
   **/
  public String getPurgeNumVersionsMode()
  {
    return "KEEP_VERSIONS_MODE";
  }

  /**
    * Return the report purge policy setting.
    **/
  public String getPurgePolicyMode()
  {
    return m_ipReport.getPurgePolicyMode();
  }

  public ArrayList getretentionIntervalOptions()
  {
    return loadRetentionIntervalOptions();
  }

  /*--------------------------------------------------------------*
   * getCategoryName/setCategoryName
   *--------------------------------------------------------------*/
  /**
   * @return String
   */
  public String getCategoryName()
  {
    return m_ipReport.getCat();
  }

  /**
   * @param categoryName
   */
  public void setCategoryName(String categoryName)
  {
    m_ipReport.setCatXlat(categoryName);
  }


  /**
   * @return String
   */
  public String getCategoryNameNLS()
  {
    return m_ipReport.getCatNLS();
  }

  /**
   * @param categoryNameNLS
   */
  public void setCategoryNameNLS(String categoryNameNLS)
  {
    m_ipReport.setCatNLS(categoryNameNLS);
  }

  /**
   * @return String
   */
  public String getSubcategoryName()
  {
    return m_ipReport.getSubCat();
  }

  /**
   * @param subcategoryName
   */
  public void setSubcategoryName(String subcategoryName)
  {
    m_ipReport.setSubCatXlat(subcategoryName);
  }

  /**
   * @return String
   */
  public String getSubcategoryNameNLS()
  {
    return m_ipReport.getSubCatNLS();
  }

  /**
   * @param subcategoryNameNLS
   */
  public void setSubcategoryNameNLS(String subcategoryNameNLS)
  {
    m_ipReport.setSubCatNLS(subcategoryNameNLS);
  }

  /*--------------------------------------------------------------*
   * Title, description, owner, access-related methods
   *--------------------------------------------------------------*/

  /**
   * @param title
   */
  public void setTitle(String title)
  {
    m_ipReport.setTitle(title);
  }

  /**
   * @return String
   */
  public String getTitle()
  {
    return m_ipReport.getTitle();
  }

  /**
   * @param description
   */
  public void setDescription(String description)
  {
    m_ipReport.setDesc(description);
  }

  /**
   * @return String
   */
  public String getDescription()
  {
    return m_ipReport.getDesc();
  }

  /*--------------------------------------------------------------*
   * getOwner/setOwner
   *--------------------------------------------------------------*/
  /**
   * @param owner
   */
  public void setOwner(String owner)
  {
    m_ipReport.setOwner(owner);
  }

  /**
   * @return String
   */
  public String getOwner()
  {
    return m_ipReport.getOwner();
  }

  public void setStyle(String style)
  {
    m_ipReport.setStyle(style);
  }

  public String getStyle()
  {
    return m_ipReport.getStyle();
  }

  public void setShowNavigation(boolean val)
  {
     m_ipReport.setShowNavigation(val);
  }

  public boolean getShowNavigation()
  {
     return m_ipReport.getShowNavigation();
  }

  /**
   * The TOC flag is stored as an Integer, 1 for shown and 0 for hidden.
   */
  public void setShowTOC(boolean val)
  {
    if (val)
      m_ipReport.setAddTOC(new Integer(1));
    else
      m_ipReport.setAddTOC(new Integer(0));
  }

  public boolean getShowTOC()
  {
    return m_ipReport.getShowTOC();
  }

  public void setGenerateOwnerContext(boolean val)
  {
    m_ipReport.setGenerateOwnerContext(val);
  }

  public boolean getGenerateOwnerContext()
  {
    return m_ipReport.getGenerateOwnerContext();
  }

  /*--------------------------------------------------------------*
   * General Page
   *--------------------------------------------------------------*/
  public String getGeneralPageInstruction()
  {
    return m_rb.getString("GENERAL_PAGE_INSTRUCTION");
  }

  /*--------------------------------------------------------------*
   * Schedule Page
   *--------------------------------------------------------------*/
  public String getSchedulePageInstruction()
  {
    return MessageFormat.format(m_rb.getString("SCHEDULE_PAGE_INSTRUCTION"), new String[] {
        m_ipReport.getOwner() });
  }

  public  String getScheduleHintText()
  {
    return MessageFormat.format(m_rb.getString("IP_SCHEDULE_HINT_TEXT"), new String[] { getGenerateOwnerContextText() });
  }

  public String getTargetPrivilegesInstructions()
  {
    String owner = null;
    if (m_ipReport != null)
    {
      owner = m_ipReport.getOwner();
    }
    String retval = null;
    try
    {
      // If the newer message cannot be loaded or formatted, the older message is used with every
      // literal "SYSMAN" replaced by the owner name; a null owner makes replaceAll throw in this
      // fallback.
      retval = MessageFormat.format(m_rb.getString("TARGET_PRIVILEGES_INSTRUCTIONS_2"), new String[]{owner});
    }
    catch (Exception e)
    {
      // fall back to the older message and substitute the owner name
      retval = m_rb.getString("TARGET_PRIVILEGES_INSTRUCTIONS");
      retval = retval.replaceAll("SYSMAN", owner);
    }

    return retval;
  }

  public String getGenerateOwnerContextText()
  {
    return MessageFormat.format(m_rb.getString("GENERATE_CONTEXT_OPTION"), new String[]{m_ipReport.getOwner()});
  }

  public String getGenerateOwnerContextTip()
  {
    return MessageFormat.format(m_rb.getString("GENERATE_CONTEXT_OPTION_TIP"), new String[] {m_rb.getString("SELECT_TARGETS_ON_DEMAND")});
  }

  /**
   * Only the exact string "ON_DEMAND_MODE" turns on-demand selection on; any other value turns it
   * off, and a null mode throws.
   */
  public void setTargetSelectionMode(String mode)
  {
    if (mode.equals("ON_DEMAND_MODE"))
      m_ipReport.setIsJIT(new Integer(1));
    else
      m_ipReport.setIsJIT(new Integer(0));
  }

  /**
   * Any value other than 1 in the JIT flag is reported as target list mode; a null flag throws.
   */
  public String getTargetSelectionMode()
  {
    if (m_ipReport.getIsJIT().intValue() == 1)
    {
      return "ON_DEMAND_MODE";
    }
    else
    {
      return "TARGET_LIST_MODE";
    }
  }

  public boolean getDisableLayoutButton()
  {
    IPElement[] elements = getElements();
    // The layout button is disabled when there are no elements, whether the array is null or
    // empty.
    return (elements == null || elements.length <= 0);
  }

  /**
   * Returns the target types
   *
   * @return String list of types The value can be null.
   */
  public String[] getJITTargetTypes()
  {
    return m_ipReport.getJITTargetTypes();
  }

  /**
   * Sets the target types for the elements
   *
   * @param targetTypes Target types associated with the elements
   */
  public void setJITTargetTypes(String[] targetTypes)
  {
    m_ipReport.setJITTargetTypes(targetTypes);
  }


  /**
   * Returns the first target type of the report, or "any_type" if there is none.
   *
   * @return Target type associated with the report
   */
  public String getTargetType()
  {
    // Returns the first JIT target type when there is at least one; null and empty arrays both
    // give "any_type".
    if (m_ipReport.getJITTargetTypes() != null && m_ipReport.getJITTargetTypes().length > 0)
    {
      return m_ipReport.getJITTargetTypes()[0];
    }
    return ( "any_type");
  }

  /**
   * Return primary type of report's target. Returns "any_type" if no target specified
   */
  public String getReportTargetType()
  {
    try
    {
      // Any failure, such as empty or null target arrays, falls back to "any_type" rather than
      // propagating.
      if (m_ipReport.isJITTarget())
        return m_ipReport.getJITTargetTypes()[0];
      else
        return m_ipReport.getJITTargets()[0].getType();
    }
    catch (Exception e)
    {
      return "any_type";
    }
  }


  /*--------------------------------------------------------------*
   * setElements/addElements/getElements
   *--------------------------------------------------------------*/
  /**
   * @param list
   */
  public void setElements(IPElement[] list)
  {
    m_ipReport.setElements(list);
  }
  /**
   * @param list
   */
  public void addElements(IPElement[] list)
  {
    m_ipReport.addElements(list);
  }

  /**
   * @return IPElement[]
   */
  public IPElement[] getElements()
  {
    return m_ipReport.getElements();
  }

  /**
   * Returns list of element data for display in a table.
   * @return ArrayList
   */
  public ArrayList getElemTableData()
  {
    // Returns null rather than an empty list when the report has no element array.
    IPElement[] elementList = m_ipReport.getElements();
    if (elementList == null)
      return null;

    ArrayList list = new ArrayList();

    for (int i = 0; i < elementList.length; i++)
    {
      IPElement elem = elementList[i];

      HashMap elemMap = elem.getValues();

      // override 'elementHeader' if user specified a header in the layout page
      String header = (String) elem.getParameters().get("oracle.sysman.eml.ip.render.elem.headerParam");
      if (header != null)
        elemMap.put("elementHeader", header);

      // add the elementTargetNames name/value pair
      String targetOverride = (String) elem.getParameters().get("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride");
      // Inherit and all-targets settings take precedence over explicit targets; when none applies
      // and the element has no targets, no "elementTargetNames" entry is added.
      if ("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.InheritTargetsSelectedByViewer".equals(targetOverride))
      {
        elemMap.put("elementTargetNames", m_rb.getString("TARGETS_INHERITED"));
      }
      else if ("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.UseAllTargets".equals(targetOverride))
      {
        elemMap.put("elementTargetNames", m_rb.getString("ALL_TARGETS"));
      }
      // was there any override?
      else if (elem.getTargets() != null)
      {
        // get string of targets
        IPTarget[] tgts = elem.getTargets();
        StringBuffer names = new StringBuffer();
        for (int t = 0; t < tgts.length; t++)
        {
          IPTarget tgt = tgts[t];
          if (names.length() > 0)
          {
            names.append(", ");
          }
          names.append(tgt.getName());

        }
        // if the string is too long, truncate it
        int maxLength = 120;
        int truncLength = maxLength - 20;
        if (names.length() > maxLength)
        {
          names.setLength(truncLength);
          // append the total number of targets
          names = new StringBuffer(MessageFormat.format(m_rb.getString("TOTAL_TARGETS"), new String[] { names.toString(), "" + tgts.length }));
        }

        elemMap.put("elementTargetNames", names.toString());
      }

      // now add the delete command
      String deleteCommand = "submitForm('editRepDefForm',1,{'event':'doDeleteElements:" + i + "'});return false";
      elemMap.put("deleteCommand", deleteCommand);

      // now add the configure command
      String configureCommand = "submitForm('editRepDefForm',1,{'event':'doSetParameters:" + i + "'});return false";
      elemMap.put("configureCommand", configureCommand);

      // Check if the element has editable parameters, this will determine if
      // a Configure button will be visible

      boolean showConfigureButton = false;

      String[] paramControllers = elem.getParamClasses();
      if (paramControllers != null && paramControllers.length > 0)
      {
        // Every controller class is instantiated reflectively on each call; one that fails to load
        // or instantiate is logged and skipped, and the button shows if any controller reports
        // editable parameters.
        for (int j = 0; j < paramControllers.length; j++)
        {
          try
          {
            Class paramClass = Class.forName(paramControllers[j]);

            Object o2 = paramClass.newInstance();
            if (o2 instanceof ParamController)
            {
              ParamController pc = (ParamController) o2;
              showConfigureButton = showConfigureButton || pc.hasEditableParameters(m_ipReport, elem);
            }
          }
          catch (Exception e)
          {
            m_log.error(e);
          }
        }
      }
      // Stored as the strings "true"/"false" for the page rather than as a Boolean.
      elemMap.put("showConfigureButton", (showConfigureButton == true ? "true" : "false"));

      // add this map to the list
      list.add(elemMap);
    }

    return list;
  }


  /**
   * Adds the targets to each element selected
   * @param list
   */
  public void addTargets(IPTarget[] list)
  {
    if (list == null)
      return;

    IPElement[] elementList = m_ipReport.getElements();
    if (elementList == null)
      return;

    // Each entry of the list is added once to every selected element.
    for (int i = 0; i < list.length; i++)
    {
      IPTarget target = list[i];

      for (int elemidx = 0; elemidx < elementList.length; elemidx++)
      {
        IPElement element = elementList[elemidx];
        if (element.getSelected())
          element.addTargets(new IPTarget[] { target });
      }
    }
  }

  /**
   * @return ArrayList of purge retention options
   */
  public ArrayList loadRetentionIntervalOptions()
  {
    // Values are retention periods in days per unit: day 1, week 7, month 31, year 365.
    ArrayList optionList = new ArrayList();
    HashMap optionRow = new HashMap();

    // return the retentionintervals
    optionRow = new HashMap();
    optionRow.put("text", m_rb.getString("IP_PURGE_RETENTION_INTERVAL_DAYS"));
    optionRow.put("value", "1");
    optionList.add(optionRow);

    optionRow = new HashMap();
    optionRow.put("text", m_rb.getString("IP_PURGE_RETENTION_INTERVAL_WEEKS"));
    optionRow.put("value", "7");
    optionList.add(optionRow);

    optionRow = new HashMap();
    optionRow.put("text", m_rb.getString("IP_PURGE_RETENTION_INTERVAL_MONTHS"));
    optionRow.put("value", "31");
    optionList.add(optionRow);

    optionRow = new HashMap();
    optionRow.put("text", m_rb.getString("IP_PURGE_RETENTION_INTERVAL_YEARS"));
    optionRow.put("value", "365");
    optionList.add(optionRow);

    return optionList;
  }

  /*--------------------------------------------------------------*
   * TimePeriodText  -
   *--------------------------------------------------------------*/

  public String getReportTimePeriodText()
  {
    String s = ElemUtil.getReportTimePeriodText(m_ipReport);
    // "0:0" is what the page receives when the report has no time period text.
    if (s == null)
      s = "0:0";
    return s;
  }

  public void setReportTimePeriodText(String text)
  {
    m_ipReport.getParameters().put("oracle.sysman.eml.ip.render.elem.TimePeriodParam", text);
  }

  /*--------------------------------------------------------------*
   * TimeZone  -
   *--------------------------------------------------------------*/

  public String getReportTimeZone()
  {
    String s = ElemUtil.getReportTimeZone(m_ipReport);
    if (s == null)
      s = "";
    return s;
  }

  public void setReportTimeZone(String text)
  {
    m_ipReport.getParameters().put("oracle.sysman.eml.ip.render.elem.TimezoneRegion", text);
  }

  /*--------------------------------------------------------------*
   * TimePeriodOption
   *--------------------------------------------------------------*/

  public void setReportTimePeriodOption(boolean b)
  {
    if (b)
      m_ipReport.getParameters().put("oracle.sysman.eml.ip.render.elem.TimePeriodOption", "true");
    else
      m_ipReport.getParameters().put("oracle.sysman.eml.ip.render.elem.TimePeriodOption", "false");

  }

  public boolean getReportTimePeriodOption()
  {
    boolean b = false;
    // Only the exact string "true" counts as set; a missing or other value reads as false.
    String option = (String) m_ipReport.getParameters().get("oracle.sysman.eml.ip.render.elem.TimePeriodOption");
    if (option != null && option.equals("true"))
      b = true;

    return b;
  }


  /*--------------------------------------------------------------*
  * TimePeriod user customizable
  *--------------------------------------------------------------*/

  public void setReportTimePeriodUserCust(boolean b)
  {

    if (b)
      m_ipReport.getParameters().put("oracle.sysman.eml.ip.render.elem.TimePeriodUserCust", "true");
    else
      m_ipReport.getParameters().put("oracle.sysman.eml.ip.render.elem.TimePeriodUserCust", "false");

  }

  public boolean getReportTimePeriodUserCust()
  {
    boolean b = false;
    // Same rule as the time period option: only an exact "true" counts.
    String option = (String) m_ipReport.getParameters().get("oracle.sysman.eml.ip.render.elem.TimePeriodUserCust");
    if (option != null && option.equals("true"))
      b = true;

    return b;
  }


  /*--------------------------------------------------------------*
   * getPublicReportsPage
   *--------------------------------------------------------------*/
  public String getPublicReportsPage()
  {
    return m_publicReportURL;
  }


  /*--------------------------------------------------------------*
   * Helper methods
   *--------------------------------------------------------------*/
  private void initPublicReportURL(ServletContext context)
  {
    m_publicReportURL = new StringBuilder().append(EMServletUtil.getPublicServletPath(context)).append("/") //$NON-NLS-1$ //$NON-NLS-2$
        .append("reports").toString();
  }

  private void initJITSelectionBean(HttpServletRequest request, ServletContext context)
  {
    m_jitSelectionBean = new JITSelectionBean(request);

    m_jitSelectionBean.setLovTargetPrompt(m_rb.getString("TARGET"));
    m_jitSelectionBean.setLovTip(m_rb.getString("USE_REPORT_TARGET_TIP"));

    String console = EMServletUtil.getServletPath(context, request) + "/";
    // The return URL points back at the report edit page under the console servlet path and
    // carries the selection bean's query parameters.
    String returnURL = URLUtil.getURL(console + "reports/edit", m_jitSelectionBean.getQueryParams());

    m_jitSelectionBean.setReturnURL(returnURL);

    // load the default target
    IPTarget[] targets = m_ipReport.getJITTargets();
    ArrayList list = new ArrayList();
    if (targets != null && targets.length > 0)
    {
      IPTarget target = null;
      SelectedTarget selTgt = null;

      for (int i = 0; i < targets.length; i++)
      {
        target = targets[i];
        selTgt = new SelectedTarget();
        // Target names double as display names because the report's targets carry no separate
        // display name.
        selTgt.setTargetName(target.getName());
        selTgt.setDisplayName(target.getName());
        selTgt.setTargetType(target.getType());
        String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, target.getType());
        selTgt.setTypeDisplayName(displayType);
        selTgt.setTargetGUID(target.getID());
        list.add(selTgt);
      }
    }

    m_jitSelectionBean.addSelectedTargets(request, list);

    // Target selection is locked once the report is stored in the repository, matching
    // getAllowEdit().
    m_jitSelectionBean.setDisabled(getIfStored());
  }

  /**
   * If the user already specified an email sender, don't change it.
   * Otherwise, set the email sender to the default/repository values.
   */
  private void initEmailSender(ServletContext context, HttpServletRequest request)
  {
    // Order of precedence: an existing non-blank sender, then the owner's email address, then the
    // repository's notification EMAIL_ADDRESS; failures in either lookup are treated as "not
    // found".
    String sender = getEmailSender();
    if (sender != null && sender.trim().length() > 0)
      return;

    try
    {
      sender = IPRegistration.getUserEmail(context, request, m_ipReport.getOwner());
    }
    catch (Exception e)
    {
      sender = null;
    }

    if (sender == null || sender.trim().length() == 0)
    {
      try
      {
        sender = (String) IPRegistration.getEmailNotification(context, request).get("EMAIL_ADDRESS");
      }
      catch (Exception e)
      {
        sender = null;
      }
    }

    // Blank results are stored as null, so the report never holds a whitespace-only sender.
    if (sender != null && sender.trim().length() == 0)
      sender = null;

    setEmailSender(sender);
  }

  /**
   * @return ResourceBundle
   */
  public ResourceBundle getBundle()
  {
    return m_rb;
  }

  /*--------------------------------------------------------------*
   * set/getReadOnlySchedule methods
   *--------------------------------------------------------------*/
  /**
   * @param b boolean
   */
  public void setReadOnlySchedule(boolean b)
  {
    // Keeps the local flag and the schedule bean's read-only mode in step; the schedule bean must
    // already be set.
    m_readOnlySchedule = b;
    getScheduleBean().setReadOnlyMode(b);
  }

  /**
   * @return boolean
   */
  public boolean getReadOnlySchedule()
  {
    return m_readOnlySchedule;
  }

  /*--------------------------------------------------------------*
   * getDisableScheduleCheckbox
   *--------------------------------------------------------------*/
  /**
   * @return boolean true=disable false=don't disable
   */
  public boolean getDisableScheduleCheckbox()
  {
    // assume don't disable
    if (m_readOnlySchedule == true && getOriginalScheduleChecked() == 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /*--------------------------------------------------------------*
   * Variables
   *--------------------------------------------------------------*/
  private static Category m_log = Category.getInstance(RepDefEditBean.class);

  private IPReport             m_ipReport = null;
  private ResourceBundle       m_rb = null;
  private ScheduleSegmentBean  m_scheduleBean = null;
  private AccessPageSegmentBean m_accessBean = null;
  private JITSelectionBean m_jitSelectionBean = null;

  private String m_publicReportURL = null;

  /**
   * Shared by every instance in the JVM and written without synchronization; once set by
   * setDefaultTimeZone, every later default schedule bean gets this region without repeating the
   * lookup.
   */
  private static String m_defaultTimeZoneRegion = null;
  private boolean m_readOnlySchedule = false;

  /*--------------------------------------------------------------*
   * Constants
   *--------------------------------------------------------------*/

  private static final String DEFAULT_DEFAULT_TIMEZONE = "America/Los_Angeles";



}
