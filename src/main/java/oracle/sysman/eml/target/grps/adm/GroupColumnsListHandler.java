package oracle.sysman.eml.target.grps.adm;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.GroupColumnInfo;
import oracle.sysman.eml.target.grps.GroupUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * ColumnsListHandler serves as the handler page segment for group columns displayed
 * in the Groups Create/Edit UI.  This handler is used in the segment
 * (columnsListSegment.jsp) responsible for displaying a list of columns to be displayed for
 * group members.  This segment and associated handler are used in both Create and Edit modes.
 **/
public class GroupColumnsListHandler extends PageSegmentHandler
{
  private final static Category m_log =
    Category.getInstance(GroupColumnsListHandler.class);

  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    HttpSession session        = request.getSession();
    session.getServletContext();

    // get the group admin object
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);

    // get group columns list from the admin object
    List groupColumnsList = grpAdmObj.getColumns();
    // An empty list stands in for missing columns so the table below renders with no rows instead
    // of failing on null.
    if (groupColumnsList == null)
      groupColumnsList = new ArrayList();

    // Check for inter-page msg and process accordingly
    InterPageMessage ipm = MessageManager.consumeMessage(request);
    // The message is consumed before it is logged, so it is handed over only once; a reload of
    // this page no longer sees it.
    if (m_log.isDebugEnabled())
      m_log.debug("ipm="+ipm);
    if (ipm != null)
    {
      // msg could be from columns list (after choices from manage columns page)
      // or from manage columns, after applying abbrevaition change
      Object body = ipm.getBody();
      if (body instanceof Map)
      {
        Map columnIPM = (Map)body;
        List newGroupColumnsList = (List)columnIPM.get("groupColumnsList");
        if (newGroupColumnsList == null)
        {
          m_log.error("groups: columnsList: interpage msg recvd with no columnInfo object");
        }
        else
        {
          // From the ManageColumns page
          // Remember the previous list of columns from the group administration object
          List oldList = grpAdmObj.getColumns();

          // Ensure the Name Column stays at the top of the columns list
          GroupColumnInfo nameCol = (GroupColumnInfo)oldList.get(0);
          // The name column is always taken from index 0 of the previous list and reinserted at
          // index 0 of the incoming list; this assumes the previous list is non-empty and that the
          // incoming list does not already contain it.
          newGroupColumnsList.add(0, nameCol);

          // We will need the previous list of columns to figure out which columns are
          // simply being reused, and which ones are new.  Old columns will keep their old
          // abbreviation. New columns will get their default abbreviation
          int size = newGroupColumnsList.size();
          // Old and new lists are compared by column key with a nested scan, so the cost is size
          // times osize; for example 10 new and 8 old columns give at most 80 key comparisons.
          int osize = oldList.size();

          for (int i=0; i<size; i++)
          {
            boolean abbrSet = false;
            GroupColumnInfo colInfo = (GroupColumnInfo)newGroupColumnsList.get(i);
            // The first old column whose key matches wins, so a duplicate key in the old list
            // never contributes a second abbreviation.
            for(int j=0; j<osize; j++)
            {
              GroupColumnInfo oldColInfo = (GroupColumnInfo)oldList.get(j);

              // If it's an old column, set the abbrevation into the new list that
              // had been previously set
              if(oldColInfo.getColumnKey().equals(colInfo.getColumnKey()))
              {
                // A reused column keeps the abbreviation the user may already have edited, instead
                // of falling back to the default.
                colInfo.setAbbreviation(oldColInfo.getAbbreviation());
                abbrSet = true;
                break;
              }
            }
            // If it's not an old column then set the default column abbreviation
            if(!abbrSet)
            {
              // Only columns whose key is not found in the old list get a default abbreviation.
              colInfo.setAbbreviation(GroupAdminUtil.getDefaultColumnAbbr(colInfo, request));
            }
          }
          // Display order follows list position, so it is renumbered after the name column has
          // been inserted at index 0.
          regenerateDisplayOrder(newGroupColumnsList);
          // The cast requires the list carried in the message to be an ArrayList; any other List
          // type throws ClassCastException here.
          grpAdmObj.setColumns((ArrayList)newGroupColumnsList);
          groupColumnsList = newGroupColumnsList;
        }
      }
      else
      {
        // msg could be from columns list (after choices from manage columns page)
        // but it is not...
        m_log.error("groups:columnsList: unknown inter page message recvd");
      }
    }

    // prepare the table for display in the JSP segment
    GenDataObjectList list = prepareColumnsListTable(psc, groupColumnsList);

    DictionaryData tableData = new DictionaryData("tableDataKey", list);
    psc.setAttribute("tableData", tableData);

    // Set the limits of the table nav bar: max value and start position
    psc.setAttribute("maxValue", new Integer(list.getMax()));
    // The start value for the table nav bar is where this table data starts: +1 since start is 0-based
    psc.setAttribute("startValue", new Integer(list.getStart()+1));

    // If the table data is null or empty then mark the list as being empty
    if (list == null || list.getLength() == 0)
    {
      // This flag goes on the request, not on the segment context like the other table attributes.
      request.setAttribute("columnListEmpty", Boolean.TRUE);
    }

    // Set the column formatting and header data objects for the JSP table
    psc.setAttribute("tableColumnFormats", getTableColumnFormats());
    psc.setAttribute("tableColumnHeaders", list.getColumnData());

    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    String targetType = request.getParameter("type");
    String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
    // When no localized label exists, the raw type parameter is shown in the instruction text.
    typeDisplayString = (typeDisplayString == null ? targetType : typeDisplayString);
    if (grpAdmObj.isSystem())
      psc.setAttribute("instructionText",MessageFormat.format(grb.getString("SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT"), typeDisplayString));
    else
      psc.setAttribute("instructionText",MessageFormat.format(grb.getString("COLUMN_SEGMENT_INSTRUCTION_TEXT"), typeDisplayString));

    psc.setFileName("/target/groups/admin/columns/columnsListSegment.jsp");

    return super.prepareData(psc);
  }

  /**
   * Copies the abbreviations typed into the table back onto the admin object's columns, matched by
   * column key rather than by row position.
   */
  protected void updateForm(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);

    List groupColumnsList = grpAdmObj.getColumns();

    String strLength = request.getParameter("groupColumnsTable:length");
    if (strLength == null || strLength.trim().length() == 0)
      strLength = "0";
    // A non-numeric length parameter throws NumberFormatException; a missing or blank one is
    // treated as zero rows.
    int length = Integer.parseInt(strLength);
    for (int i=0; i<length; i++)
    {
      String columnKey = request.getParameter("groupColumnsTable:columnKey:"+i);
      // Rows with no column key are skipped, so their abbreviation fields are ignored.
      if (columnKey != null && columnKey.trim().length() != 0)
      {
        String abbr = request.getParameter("groupColumnsTable:abbr:"+i);
        // A missing abbreviation field clears the abbreviation to an empty string rather than
        // leaving the old value.
        if (abbr == null) abbr = "";
        setColumnAbbr(groupColumnsList, columnKey, abbr);
      } 
    }
  }

  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    HttpSession session        = request.getSession();
    session.getServletContext();

    GenDataObjectList list     = null;
    String eventName           = request.getParameter("event");

    if (m_log.isDebugEnabled())
      m_log.debug("eventName="+eventName);

    // table navigation: value specified with this event must be set in both the
    // PageSegmentContext and the request
    if ("goto".equals(eventName))
    {
      String start = request.getParameter("value");
      if (start != null)
      {
        // The navigation value is stored on the request, the segment context and the view bean,
        // because prepareColumnsListTable reads it from the context first and falls back to the
        // view bean.
        request.setAttribute("tableNavValue", start);
        psc.setAttribute("tableNavValue", start);
        GroupAdminUtil.getViewBean((HttpServletRequest)request).setAttribute("tableNavValue", start);
        // Returning null keeps the current page; a goto event with no value falls through to the
        // checks below.
        return null;
      }
    }
    if ("modifyColumn".equals(eventName))
    {
      GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
      PageForward pageForward = handleManageColumnEvent(psc, eventName, grpAdmObj.getColumns());
      return pageForward;
    }

    return super.handleEvent(psc);
  }

  /*
   * prepareColumnsListTable will prepare and return a GenDataObjectList of type
   * DictionaryData objects containing all the column information
   * to be displayed in the JSP segment's table
   * @param psc PageSegmentContext object holding the table navigation value
   * @param groupColumnsList the GroupColumnInfo objects of the group
   * @return DictionaryData objects: one for each column of the group
   */
  private GenDataObjectList prepareColumnsListTable(PageSegmentContext psc, List groupColumnsList)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(),
                                            request);
    ResourceBundle mrb =  NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                            request);
    ResourceBundle srb =  NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                            request);
    GenDataObjectList tableData = new GenDataObjectList(true);
    
    // set the start value where table navigator starts
    // need to set this value in the bean in order for the
    // table to know where to start.
    String valueParam = (String)psc.getAttribute("tableNavValue");
    if (valueParam == null)
    {
      valueParam =
        (String)GroupAdminUtil.getViewBean(
          (HttpServletRequest) request).getAttribute("tableNavValue");
    }

    int startValue = 0;
    if(valueParam != null)
    {
      // The stored value is 1-based, so "1" becomes start 0; a non-numeric value throws
      // NumberFormatException.
      startValue = Integer.parseInt(valueParam) - 1;
    }
    tableData.setStart(startValue);

    // set column info for the table
    ColumnInfo[] columnInfoArray = new ColumnInfo[2];
    columnInfoArray[0] = new ColumnInfo(srb.getString("NAME"),
                                        new NamedStringComparator("columnName"),
                                        false);
    columnInfoArray[1] = new ColumnInfo(grb.getString("COLUMN_ABBREVIATION"),
                                        new NamedStringComparator("columnAbbr"),
                                        false);
    tableData.setColumnInfo(columnInfoArray);

    if(m_log.isDebugEnabled())
      m_log.debug("groupColumnsList="+groupColumnsList);

    DictionaryData rowData = null;
    int size = groupColumnsList.size();

    for (int i=0; i<size; i++)
    {
      GroupColumnInfo groupColumn = (GroupColumnInfo)groupColumnsList.get(i);
      if (m_log.isDebugEnabled())
        m_log.debug("groupColumnInfo ["+i+"]: "+
                    "columnType="+groupColumn.getColumnType()+
                    " memberTgtType="+groupColumn.getMemberTgtType()+
                    " metricName="+groupColumn.getMetricName()+
                    " metricColumn="+groupColumn.getMetricColumn()+
                    " propertyName="+groupColumn.getPropertyName()+
                    " abbreviation="+groupColumn.getAbbreviation()+
                    " propertyDisplayName="+groupColumn.getPropertyDisplayName()+
                    " propertyDisplayNlsId="+groupColumn.getPropertyDisplayNlsId());

      String displayName = GroupManageColumnController.getColumnDisplayName(request, groupColumn, null);
      String abbreviation = groupColumn.getAbbreviation();

      rowData = new DictionaryData();
      //using columnDisplayName because of the localization
      putData(rowData,"columnName", displayName);

      // create the hidden column that uniquely identifies this column
      // and add the column to the table data
      putData(rowData,"columnAbbr", abbreviation);
      // The column key goes into the hidden "value" field of each row and comes back as the
      // columnKey parameter that updateForm matches on.
      putData(rowData, "value", groupColumn.getColumnKey());

      tableData.addItem(rowData);
    }

    return tableData;
  }

  /*
   * Return the column formatting information in the form of a GenDataObjectList
   * of objects of type DictionaryData.  Only the column type information is being
   * added as a property
   *
   * @return GenDataObjectList containing DictionaryData objects
   */
  private GenDataObjectList getTableColumnFormats()
  {
    GenDataObjectList columnFormatsData = new GenDataObjectList(false);
    DictionaryData column = null;

    // one entry for the name column
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormatsData.addItem(column);

    //all the columns are of text type so no need to compare different 
    //columns to different types 
    String type = "textFormat";

    // one entry for the abbreviation column
    column = new DictionaryData();
    // Entries here match the two ColumnInfo entries of prepareColumnsListTable by position: name
    // first, abbreviation second.
    column.put("columnDataFormat", type);
    columnFormatsData.addItem(column);

    return columnFormatsData;
  }

  /*
   * Puts a value into the DictionaryData object, handling null keys and values.
   * If the passed in key is null, then a value is not put for that key.  If the
   * value is null, then an empty string is placed for the respective key.
   *
   * @param data the DictionaryData object being manipulated
   * @param key the key whose value is to be set.   Nothing is put into the data object
   *        if the key is null.
   * @param value the value to put in correspondence to the passed in key. A null value
   *        is replaced by an empty string
   */
  private void putData(DictionaryData data, String key, Object value)
  {
    if (data==null || key==null) return;
    if (value==null) data.put(key,"");
    else data.put(key,value);
  }

  /*
   * @param psc PageSegmentContext
   * @param event tells whether adding a new column or modifying existing column
   */
  private PageForward handleManageColumnEvent(PageSegmentContext psc, String event, List groupColumnsList)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    HttpSession sess           = request.getSession();
    HttpServletResponse resp   = psc.getHttpServletResponse();

    // Send the prepared Properties to the constructor of URLUtil
    // Return a properly formatted URL
    String forwardURL = URLUtil.getURL(
      ServletUtil.getServletContextPath(request, "target/groups/admin/columns/manageColumn"),
      GroupUtil.getProperties(request, resp), new HashMap());

    // prepare the hashmap message to send to the next segment
    Map manageColumnMessage = new HashMap();

    // adding controller column list to the message
    if (groupColumnsList != null)
      manageColumnMessage.put("groupColumnsList", groupColumnsList);
    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    List groupMemberTypesList = grpAdmObj.getMemberTypes();
    if (groupMemberTypesList != null)
      manageColumnMessage.put("memberTypesList", groupMemberTypesList);


    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(),
                                            request);

    ResourceBundle sdkRB = NLSUtil.getBundle(oracle.sysman.emSDK.eml.SDKUIMsg.class.getName(), request);

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
    String breadCrumb2 = null;
    if (grpAdmObj.isEditing())
    {
      String mode = sdkRB.getString("EDIT");
      breadCrumb2 = MessageFormat.format(grb.getString("EDIT_BREADCRUMB"), mode, typeDisplayString, targetName);    
    }  
    else
    {
      String mode = sdkRB.getString("CREATE");
      breadCrumb2 = MessageFormat.format(grb.getString("CREATE_BREADCRUMB"), mode,typeDisplayString);    
    }
      
    String ctxType = request.getParameter("ctxType");
    // An explicit ctxType parameter overrides the Systems/Groups breadcrumb text.
    if (ctxType != null)
      manageColumnMessage.put("breadCrumb1Text", ctxType);
    else if (grpAdmObj.isSystem())
      manageColumnMessage.put("breadCrumb1Text", "Systems");
    else
      manageColumnMessage.put("breadCrumb1Text", "Groups");

    manageColumnMessage.put("breadCrumb2Text", breadCrumb2);

    //create the returnUrl for the next segment
    String returnURL = URLUtil.getURL(
      ServletUtil.getServletContextPath(request, "target/groups/admin/columns/columnsList"),
      GroupUtil.getProperties(request, resp), null);
    // The return URL leads back to this columns list, where prepareData consumes the reply
    // message.
    manageColumnMessage.put("returnUrl", returnURL);

    //save the manage column message and add it into the url
    MessageManager mm =  MessageManager.getInstance(sess);
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(manageColumnMessage);
    forwardURL = mm.appendToURL(forwardURL, ipm);

    return new PageForward(forwardURL,true);
  }

  /*
   * @param - GroupColumnInfo objects
   *
   */

  public List regenerateDisplayOrder(List groupColumnsList)
  {
    int size = groupColumnsList.size();
    for (int i=0; i<size; i++)
    {
      GroupColumnInfo groupColumn = (GroupColumnInfo)groupColumnsList.get(i);
      groupColumn.setDisplayOrder(i);
    }
    return groupColumnsList;
  }

  /**
   *  @param columnKey key of the column
   *  @param abbr the value to be used for the column abbreviation
   */
  private static void setColumnAbbr(List groupColumnsList,
                                    String columnKey,
                                    String abbr)
  {
    // Only the first column with a matching key is updated; an unknown key changes nothing.
    if(groupColumnsList == null || columnKey == null) return;

    int size = groupColumnsList.size();
    for (int i=0; i<size; i++)
    {
      GroupColumnInfo groupColumn = (GroupColumnInfo)groupColumnsList.get(i);
      if(columnKey.equals(groupColumn.getColumnKey()))
      {
        groupColumn.setAbbreviation(abbr);
        return;
      }
    }
  }

}
