package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Data handlers for the role privilege pages: the summary, the target selection step, and the
 * target privilege step. Each handler reads the wizard state from a cached Hashtable and returns a
 * DictionaryData keyed by names the page definition binds to.
 */
public class RolePrivsData implements Constants, RepConstants
{
  private final static Category m_log =
    Category.getInstance(RolePrivsData.class);

  /**
   * This is the main handler that tells NULS framework how to handle
   * the data object that is stored in the handler class.  To get
   * the value from the packaged data, call myObject.get("idx") where
   * "idx" is depicted in the <data key="idx"> tag in the XML page
   * definition.
   *
   * @param context      rendering context
   * @param namespaceURI handler namespace
   * @param name         handler name
   */
  public static DataObject getSummary(RenderingContext context,
                                      String namespaceURI,
                                      String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    int i = 0, j = 0, k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req = bajaContext.getServletRequest();
    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();
    page.getName();
    Vector sysPrivsVector = new Vector();

    GenDataObjectList list = new GenDataObjectList(true);
    DataObjectList jobcolumnList;
    GenDataObjectList columnList;
    GenDataObjectList columnFormatList; // for target priv list

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    PageUtil.getDecodedProperty(page, "updateResult");
    int start = 0;
    String val = null;

    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String) cacheData.get("errMsg");
    if (errMsg == null)
      errMsg = "";

    String tmpErrMsg = init(bajaContext, page);
    // The message from init is appended only when it differs from the one already cached, so the
    // same text is never shown twice.
    if (!tmpErrMsg.equals(errMsg))
    {
      errMsg = errMsg + tmpErrMsg;
    }

    // On failure the cached message is removed and the cache stored back, so the message appears
    // on this render only. The summary tables are then not built.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
      return data;
    }
    else
      data.put("updateResult", "updateSucceeded");

    cacheData = getCachedObject(context);

    data.put("roleName", roleName);
    data.put("operation", operation);

    // whether to render user_job_fullview link
    data.put("jobFullRen", "false");

    // if job not exists display as text rather than shuttle from job privilege lists
    data.put("nojobmsg", rb.getString("NO_JOB_PRIV"));
    String header = null;
    // The operation property must be present. Any value other than "edit" gets the create header.
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIVS_SUMMARY_HEADER"), new Object[]{roleName});
    else
      header = MessageFormat.format(rb.getString("CREATE_ROLE_PRIVS_SUMMARY_HEADER"), new Object[]{roleName});
    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));


    String description = (String) cacheData.get("roleDescription");
    if (description != null && description.length() > 0)
    {
      data.put("roleDescription", description);
      data.put("hasRoleDescription", "true");
    }
    else
      data.put("hasRoleDescription", "false");

    String[][] roles = (String[][]) cacheData.get("roles");
    if (roles != null && roles.length > 0)
    {
      list = new GenDataObjectList(true);
      for (i = 0; i < roles.length; i++)
      {
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("value", roles[i][0]); //role name
        oneRow.put("roleDescription", roles[i][1]);
        list.addItem(oneRow);
        if (m_log.isDebugEnabled())
          m_log.debug("roleDescription adding role " + roles[i][0] +
                      " description=" + roles[i][1]);
      }
      list.setStart(0);
      list.setBlockSize(10);
      val = page.getProperty("roleTableValue");
      start = 0;
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          // A non-numeric start leaves the table on its first block and records a message. That
          // message is only shown by the final check at the end of this method.
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "roleTableValue" +
                     "=" + val);
        }
      }
      // The range keys are emitted only when rows overflow one block. With 10 or fewer rows the
      // table is shown whole and any requested start is ignored.
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0)
        {
          // The page property holds a 1-based row number and the list start is 0-based. A value of
          // "11" with a block size of 10 starts the list at index 10, the second block. A value of
          // 0 or below leaves the start at 0.
          list.setStart(start - 1);
        }
        data.put("roleTableBlockSize", "" + list.getBlockSize());
        data.put("roleTableMinValue", "1");
        data.put("roleTableMaxValue", "" + list.getMax());
        data.put("roleTableValue", "" + (list.getStart() + 1));
      }
      data.put("roleValue", list);
    } // roles

    String[] sysPrivs = (String[]) cacheData.get("sys_privs");

    // The flags are read only when the array has exactly SYS_PRIV_LEN entries. Any other length
    // shows no system privileges at all.
    if (sysPrivs != null && sysPrivs.length == SYS_PRIV_LEN)
    {
      for (i = 0; i < sysPrivs.length; i++)
      {
        if (sysPrivs[i] != null &&
            sysPrivs[i].equals("true"))
        {
          String [] priv = new String[2];
          // Index i maps to resource keys numbered from 1. Index 0 reads SYS_PRIV_1 and
          // SYS_PRIV_DESC_1, and only entries equal to "true" are listed.
          priv[0] =
            rb.getString("SYS_PRIV_" +
                         new Integer(i + 1).toString());
          priv[1] =
            rb.getString("SYS_PRIV_DESC_" +
                         new Integer(i + 1).toString());
          sysPrivsVector.addElement(priv);
        }
      }
    }

    if (sysPrivsVector.size() > 0)
    {
      list = new GenDataObjectList(true);
      for (i = 0; i < sysPrivsVector.size(); i++)
      {
        DictionaryData oneRow = new DictionaryData();
        String [] priv = (String[])sysPrivsVector.elementAt(i);
        oneRow.put("value", priv[0]); //priv name
        oneRow.put("roleDescription", priv[1]);
        list.addItem(oneRow);
      }
      data.put("sysPrivsValue", list);
    }

    // Retrieve and display the target privs

    String[][] targetPrivs = (String[][]) cacheData.get("selected_target_privs");
    int columns = PrivData.getColumnSize(bajaContext, cacheData);
    columnList = getTargetPrivilegesHeaderList(bajaContext, cacheData);
    // The cached table is fetched again after each helper call, so later reads use whatever is
    // cached at that point rather than the earlier reference.
    cacheData = getCachedObject(bajaContext);
    data.put("column", columnList);

    columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);

    data.put("columnFormats", columnFormatList);
    if (targetPrivs != null && targetPrivs.length > 0)
    {
      columns = PrivData.getColumnSize(bajaContext, cacheData);
      int vpdColumnSize = columns - 2;
      // Row flags tarPriRen1 through tarPriRen(columns - 7) are set, then one more two past that
      // range. With 12 columns, tarPriRen1 to tarPriRen5 and tarPriRen7 are set. With 7 columns or
      // fewer the loop sets nothing and tarPriRen2 is set.
      for (i = 1; i <= (vpdColumnSize) - 5; i++)
        data.put("tarPriRen" + new Integer(i).toString(), "true");
      data.put("tarPriRen" + new Integer(++i).toString(), "true");
      for (i = 1; i <= (vpdColumnSize) - 5; i++)
        data.put("tarPriRen" + new Integer(i).toString(), "true");

      list = getTargetPrivilegesList(bajaContext, page, cacheData);
      cacheData = getCachedObject(bajaContext);
      data.put("row", list);
      list.setStart(0);
      list.setBlockSize(10);
      val = page.getProperty("privTableValue");
      start = 0;
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "privTableValue" + "=" +
                     val);
        }
      }
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0)
        {
          list.setStart(start - 1);
        }
        data.put("privTableBlockSize", "" + list.getBlockSize());
        data.put("privTableMinValue", "1");
        data.put("privTableMaxValue", "" + list.getMax());
        data.put("privTableValue", "" + (list.getStart() + 1));
      }

      data.put("row", list);

    }

    // Retrieve and display the job privs
    GenDataObjectList selectedJobPrivs = (GenDataObjectList)cacheData.get("selected_job_privs");
    // Here list is whichever list was last built above: the target privilege rows when there are
    // target privileges, otherwise the system privilege list, the role list, or the empty list
    // from the start.
    jobcolumnList = getJobPrivilegesHeaderList(bajaContext, cacheData, true, list);
    cacheData = getCachedObject(bajaContext);
    selectedJobPrivs =
      getSortedJobPrivilegesList(bajaContext, cacheData, true,
                                 selectedJobPrivs);
    // When sorting yields any rows, the columns come from the sorted list itself. Otherwise the
    // separately built header list is used, so an empty table still has headers.
    if (selectedJobPrivs.getMax() > 0){
    	data.put("jobColumn", selectedJobPrivs.getColumnData());
    } else {
    	data.put("jobColumn", jobcolumnList);
    }
    columnFormatList = getJobPrivilegesFormatList(bajaContext, cacheData);
    cacheData = getCachedObject(bajaContext);
    data.put("jobColumnFormats", columnFormatList);
    data.put("jobDeleteRen", "false");
    if (selectedJobPrivs != null && selectedJobPrivs.getLength() > 0)
    {
      data.put("jobRow", selectedJobPrivs);
      val = page.getProperty("jobPrivTableValue");
      start = 0;
      selectedJobPrivs.setStart(0);
      selectedJobPrivs.setBlockSize(10);
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "jobPrivTableValue" +
                     "=" + val);
        }
      }
      if (selectedJobPrivs.getMax() > selectedJobPrivs.getBlockSize())
      {
        if (start > 0)
        {
          selectedJobPrivs.setStart(start - 1);
        }
        data.put("jobPrivTableBlockSize", "" + selectedJobPrivs.getBlockSize());
        data.put("jobPrivTableMinValue", "1");
        data.put("jobPrivTableMaxValue", "" + selectedJobPrivs.getMax());
        data.put("jobPrivTableValue", "" + (selectedJobPrivs.getStart() + 1));
      }

    } // end job

    String[] users = (String[]) cacheData.get("selected_users");
    if (users != null && users.length > 0)
    {
      // No block size is set after this constructor, unlike the other lists here. The range keys
      // depend on the size this constructor gives.
      list = new GenDataObjectList(true, 10);
      for (i = 0; i < users.length; i++)
      {
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("value", users[i]);
        list.addItem(oneRow);
      }
      list.setStart(0);
      val = page.getProperty("userTableValue");
      start = 0;
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "userTableValue" +
                     "=" + val);
        }
      }
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0)
        {
          list.setStart(start - 1);
        }
        data.put("userTableBlockSize", "" + list.getBlockSize());
        data.put("userTableMinValue", "1");
        data.put("userTableMaxValue", "" + list.getMax());
        data.put("userTableValue",
                 "" + (list.getStart() + 1));
      }
      data.put("userValue", list);

    }
    // Start values that failed to parse while building the tables above end up here. They mark the
    // page as failed without dropping the data already put.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }

    return data;
  }


  /**
   * This is the handler for handling information required
   * in Role Create Step 3: Assign Targets
   * @param context The rendering context
   * @param namespaceURI  namespace of hander file
   * @param name   Handler name
   */
  public static DataObject getRoleTargets(RenderingContext context,
                                          String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    int i = 0, j = 0, k = 0;
    Page page;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    page = BajaRenderingContext.getPage(context);

    HttpServletRequest req = bajaContext.getServletRequest();
    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();
    page.getName();
    PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String) cacheData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg))
    {
      errMsg = errMsg + tmpErrMsg;
    }

    // Unlike the summary handler, this does not return on failure. The step is still built so the
    // user can correct the selection.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
      data.put("updateResult", "updateSucceeded");

    cacheData = getCachedObject(bajaContext);
    int columns = PrivData.getColumnSize(bajaContext, cacheData);

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

    data.put("roleName", roleName);
    data.put("operation", operation);
    GenDataObjectList targetTypeList = getTargetTypeList(context, typeChoice, cacheData);
    cacheData = getCachedObject(context);

    String tmpString = (String) cacheData.get("errMsg");
    if (tmpString != null && !tmpString.equals(errMsg))
      errMsg = errMsg + tmpString;
    data.put("tgt", targetTypeList);

    String header = null;
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_ROLE_STEP_3_HEADER"), new Object[]{roleName});
    else
      header = MessageFormat.format(rb.getString("CREATE_ROLE_STEP_3_HEADER"), new Object[]{roleName});
    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    data.put("displayShuttle", "hasData");

    // Code for the shuttle component
    String[][] selectedTargetPrivs = (String [][]) cacheData.get("selected_target_privs");
    // With no previous selection an empty array stands in, so the selected list renders empty and
    // the available list excludes nothing.
    if (selectedTargetPrivs == null)
      selectedTargetPrivs = (String[][]) new String[0][columns];


    GenDataObjectList aTargets = getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData);
    cacheData = getCachedObject(context);

    GenDataObjectList sTargets = new GenDataObjectList(false);
    for (i = 0; i < selectedTargetPrivs.length; i++)
    {
      DictionaryData rowData = new DictionaryData();
      // target name followed by its type in parentheses
      rowData.put("selTarget",
                      selectedTargetPrivs[i][2] + "(" +
                      selectedTargetPrivs[i][3] + ")");
      sTargets.addItem(rowData);
    }
    data.put("availableTargets", aTargets);
    data.put("selectedTargets", sTargets);
    data.put("availableTargetsHeader", rb.getString("AVAILABLE_TARGETS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_TARGETS"));
    return data;
  }


  /**
   * This is the handler for handling information required
   * in Role Create Step 4: Set Target Privileges
   * @param context The rendering context
   * @param namespaceURI  namespace of hander file
   * @param name   Handler name
   */
  public static DataObject getRoleTargetPrivs(RenderingContext context,
                                              String namespaceURI, String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    int i = 0, j = 0, k = 0;
    Page page;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    page = BajaRenderingContext.getPage(context);

    HttpServletRequest req = bajaContext.getServletRequest();
    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();
    page.getName();
    String result = "Incomplete parameters";
    PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cacheData = getCachedObject(bajaContext);
    String errMsg = (String) cacheData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg))
    {
      errMsg = errMsg + tmpErrMsg;
    }

    cacheData = getCachedObject(context);

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    data.put("roleName", roleName);
    data.put("operation", operation);
    GenDataObjectList targetTypeList = getTargetTypeList(context, typeChoice, cacheData);
    cacheData = getCachedObject(bajaContext);
    String tmpString = (String) cacheData.get("errMsg");
    if (tmpString != null && !tmpString.equals(errMsg))
      errMsg = errMsg + tmpString;
    data.put("tgt", targetTypeList);
    String header = null;
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_ROLE_STEP_4_HEADER"), new Object[]{roleName});
    else
      header = MessageFormat.format(rb.getString("CREATE_ROLE_STEP_4_HEADER"), new Object[]{roleName});
    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    data.put("node", "okNode");
    data.put("table", "okTable");

    GenDataObjectList list = new GenDataObjectList(true);
    String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");

    GenDataObjectList columnList = getTargetPrivilegesHeaderList(bajaContext, cacheData);
    cacheData = getCachedObject(bajaContext);
    data.put("column", columnList);

    GenDataObjectList columnFormatList;
    columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
    data.put("columnFormats", columnFormatList);

    cacheData = getCachedObject(bajaContext);

    // if targets selected from previous page, display in format
    // otherwise display message in response to selection to load
    // defaults
    if ((selectedTargetPrivileges != null) &&
        selectedTargetPrivileges.length >= 1)
    {
      data.put("displayShuttle", "hasData");
      data.put("batchPriv", "hasData");

      int columns = PrivData.getColumnSize(bajaContext, cacheData);
      columns -= 2;
      // The flags cover tarPriRen1 through tarPriRen(columns - 7) of the original column count,
      // and tarPriRen5 is always set after the loop. With 12 columns that is tarPriRen1 to
      // tarPriRen5.
      for (i = 1; i <= columns - 5; i++)
      {
        data.put("tarPriRen" + new Integer(i).toString(), "true");
      }
      data.put("tarPriRen5", "true");
      if (m_log.isDebugEnabled())
        m_log.debug("columns=" + columns + " TAR_PRI_REN+MANAGE_TARGET_COL_STRING=" +
                    "tarPriRen" + "5");
      list = getTargetPrivilegesList(bajaContext, page, cacheData);
      cacheData = getCachedObject(bajaContext);
      data.put("row", list);
      String val = page.getProperty("privTableValue");
      int start = 0;
      list.setStart(0);
      // This step pages by 25 rows, while the summary tables page by 10.
      list.setBlockSize(25);
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "privTableValue" + "=" +
                     val);
        }
      }
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0)
          list.setStart(start - 1);

        data.put("privTableBlockSize",
                 "" + list.getBlockSize());
        data.put("privTableMinValue",
                 "1");
        data.put("privTableMaxValue",
                 "" + list.getMax());
        data.put("privTableValue",
                 "" + (list.getStart() + 1));
      }
    }
    else
    {
      data.put("displayShuttle", "noData");
    }

    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
      data.put("updateResult", "updateSucceeded");

    return data;
  }

}
