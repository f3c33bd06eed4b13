package oracle.sysman.eml.admin.rep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

import org.apache.log4j.Category;

/**
 *******************************************************************************************
 * This class provides all the functionalities required for fetching the resource bundle 
 * used, providing Datasets required for sorting, providing pagination capability, 
 * error handling and finally converting the data into the most appropriate 
 * format that can be further used by EM components.
 *******************************************************************************************
 */
public class SelectUserRoleViewBean
{

  private static final Category m_log = Category.getInstance(SelectUserRoleViewBean.class);//Category used for logging   

  /**
   * One instance lives in the session cache per dialog id, so these fields carry sort, paging and
   * selection state from request to request.
   */
  private Locale locale = null;
  private String sortValue = "";
  private String sortState = "";
  private String value = "";
  private String returnURL = "";
  private HashMap selectedValueMap = null;
  /**
   * This starts as true because the first build of the list already sorts it by name.
   */
  private boolean sorted = true;
  private boolean gotoFlag = false;
  private GenDataObjectList viewObjectList = null;
  private SelectUserRoleModelBean modelBean = null;
  private String msgType = null;
  private String errorMsgText = null;
  private String error = "false";
  private String errorMsg = null;

  /**
   **********************************************************************
   * Constructor of SelectUserRoleViewBean class
   **********************************************************************
   */

  public SelectUserRoleViewBean()
  {

  }
  /* sets the locale 
   * 
   * @param     Locale object
   * @return    NA
   ************************************************************************************
   */
  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }

  /* gets the locale 
   * 
   * @param     NA
   * @return    Locale object
   ************************************************************************************
   */
  public Locale getLocale()
  {
    return locale;
  }

  /* sets the current sorted column in sortValue attribute
   * 
   * @param     string representing the sort column
   * @return    NA
   ************************************************************************************
   */
  public void setSortValue(String sortValue)
  {
    this.sortValue = sortValue;
  }

  /* gets the sortedValue attribute
   * 
   * @param     NA
   * @return    sortedValue
   **************************************************************************************
   */
  public String getSortValue()
  {
    return sortValue;
  }

  /* sets the sortState attribute
   * 
   * @param     String representing the sortState attribute
   * @return    NA
   *************************************************************************************
   */
  public void setSortState(String sortState)
  {
    this.sortState = sortState;
  }

  /* gets the sortState attribute
   * 
   * @param     NA
   * @return    String representing the sortState attribute
   *************************************************************************************
   */
  public String getSortState()
  {
    return sortState;
  }

  /* sets the sorted flag
   * 
   * @param     boolean 
   * @return    NA
   *************************************************************************************
   */
  public void setSorted(boolean sorted)
  {
    this.sorted = sorted;
  }

  /* checks the sorted flag 
   * 
   * @param     NA
   * @return    boolean sorted flag
   ************************************************************************************
   */
  public boolean geSorted()
  {
    return sorted;
  }

  /* sets the view list 
   * 
   * @param     GenDataObjectList
   * @return    NA
   **********************************************************************************
   */
  public void setViewList(GenDataObjectList viewObjectList)
  {
    this.viewObjectList = viewObjectList;
  }

  /* gets the view list 
   * 
   * @param     NA
   * @return    GenDataObjectList
   ***************************************************************************
   */
  public GenDataObjectList getViewList()
  {
    return viewObjectList;
  }

  /* sets the name value attribute 
   * 
   * @param     String representing the value attribute
   * @return    NA
   ********************************************************************************
   */
  public void setValue(String value)
  {
    this.value = value;
  }

  /* gets the name value attribute 
   * 
   * @param     NA
   * @return    String representing the value attribute 
   ****************************************************************************
   */
  public String getValue()
  {
    return value;
  }

  /* set the gotoFlag. 
   * 
   * @param     boolean 
   * @return    NA
   ************************************************************************************
   */
  public void setGotoFlag(boolean gotoFlag)
  {
    this.gotoFlag = gotoFlag;
  }

/* checks the gotoFlag.
 * 
 * @param     NA
 * @return    boolean gotoFlag
 *********************************************************************************
 */ 
  public boolean getGotoFlag()
  {
    return gotoFlag;
  }

/* gets the error flag.
 * 
 * @param     NA
 * @return    String error 
 *********************************************************************************
 */
  public String getError()
  {
    return error;
  }

  
/* gets the error message text 
 * 
 * @param     NA
 * @return    String representing Error message text 
 ********************************************************************************
 */
  public String getErrorMsgText()
  {
    return errorMsgText;
  }

  
/* gets the error message type 
 * 
 * @param     NA
 * @return    String representing Error message type
 ********************************************************************************
 */
  public String getErrorMsgType()
  {
    return msgType;
  }

  
/* sets the error flag
 * 
 * @param     String representing the error flag
 * @return    NA
 ********************************************************************************
 */
  public void setError(String error)
  {
    this.error = error;
  }

  /* sets the error message text
   * 
   * @param     String representing error message text
   * @return    NA
   ********************************************************************************
   */
    public void setErrorMsgText(String msgText)
    {
        this.errorMsgText = msgText;
    }

    /* sets the error message type
      * 
      * @param     String representing error message type
      * @return    NA
      ********************************************************************************
      */
      public void setErrorMsgType(String msgType)
      {
          this.msgType = msgType;
      }
      
      public void setErrorMsg(String errorMsg)
      {
          this.errorMsg = errorMsg;
      }
      public String getErrorMsg()
      {
          return errorMsg;
      }

      
  
/* set the selected values
 * 
 * @param     HashMap representing selected values
 * @return    NA
 ********************************************************************************
 */
  public void setSelectedValues(HashMap selectedValueMap)
  {
    this.selectedValueMap = selectedValueMap;
  }

  
/* gets the selected values attribute
 * 
 * @param     NA
 * @return    HashMap representing selected values
 ***************************************************************************
 */
  public HashMap getSelectedValues()
  {
    return selectedValueMap;
  }

/* sets the model Bean
 * 
 * @param     model Bean
 * @return    NA
 ****************************************************************************
 */
  public void setModelBean(SelectUserRoleModelBean modelBean)
  {
    this.modelBean = modelBean;
  }

  
/* gets the model Bean
 * 
 * @param     NA
 * @return    model Bean
 ****************************************************************************
 */
  public SelectUserRoleModelBean getModelBean()
  {
    return modelBean;
  }

  
/* sets the return URL
 * 
 * @param     return URL
 * @return    NA
 ****************************************************************************
 */
  public void setReturnURL(String returnURL)
  {
    this.returnURL = returnURL;
  }

  
/* gets the return URL
 * 
 * @param     NA
 * @return    return URL
 ****************************************************************************
 */
  public String getReturnURL()
  {
    return returnURL;
  }

  
/* convert the data into the most suitable format in order to communicate with the EM components.
 * 
 * @param     HttpServletRequest
 * @return    HashMap containing the select User roles
 ***************************************************************************************
 */
  public HashMap toDataObject(HttpServletRequest request)
  {
    HashMap selectUserRoleMap = new HashMap();
    // The locale is refreshed from each request before populateColumnHeaderData reads it.
    locale = request.getLocale();
    ResourceBundle adminResourceBundle = ResourceBundle.getBundle(AdminResourceBundle.class.getName(),locale);

    /*if the view list is already populated, then the page is resorted
    * or paged without reloading from the model bean
    */
    GenDataObjectList viewList = null;
    // The list is built only once. Later requests reuse it, which is what keeps sort order and
    // paging, and a Go event discards the bean to force a rebuild.
    if (getViewList() != null)
    {
      viewList = (GenDataObjectList) getViewList();
    }
    else
    //otherwise, get the data from the modelBean
    {
      viewList = new GenDataObjectList();
      // Create and populate the column header
      populateColumnHeaderData(viewList);

      ArrayList accessElementList = modelBean.getAccessElementList();

      // Now for each access element, show a row.
      for (int i = 0; i < accessElementList.size(); i++)
      {
        DictionaryData rowData = new DictionaryData();
        AccessElement accessElement = (AccessElement) accessElementList.get(i);

        String name = accessElement.getName();
        int typeID = accessElement.getTypeID();
        String desc = accessElement.getDescription();
        String type = "";

        // type ids: 0 administrator, 1 super administrator, 2 role, -1 none
        if (typeID != -1)
        {
          if (typeID == 0)
          {
            type = adminResourceBundle.getString("ADMIN");
          }
          else if (typeID == 1)
          {
            type = adminResourceBundle.getString("SUPER_ADMIN");
          }
          else if (typeID == 2)
          {
            type = adminResourceBundle.getString("ROLE");
          }
        }

        rowData.put("Name", name);
        rowData.put("Description", desc);
        rowData.put("Type", type);
        rowData.put("checked", new Boolean(false));

        viewList.addItem(rowData);
      }

      //By default, the list is sorted by name.
      viewList.sort(0, true);
      setViewList(viewList);
    }

    // Checked flags are applied to the row objects before any re-sort, so the flags move with
    // their rows.
    viewList = updateViewList(viewList);
    //sort the modelData if there is a sort operation (but not if just paged!)
    if (!sorted)
      sortListData(viewList);

    if (gotoFlag)
    {
      paginateListData(viewList);
    }

    // put in the view object
    selectUserRoleMap.put("list", viewList);
    selectUserRoleMap.put("columnHeader", getColumnHeaderData());
    // The list start is 0-based, while the page shows 1-based values. For example, start 10 is
    // shown as 11.
    selectUserRoleMap.put("value", new Long(viewList.getStart() + 1));
    selectUserRoleMap.put("max", new Long(viewList.getMax()));  
    selectUserRoleMap.put("searchString", modelBean.getSearchString());
    selectUserRoleMap.put("returnURL", returnURL);
    selectUserRoleMap.put("error", getError());
    selectUserRoleMap.put("errorMsgText", getErrorMsgText());
    selectUserRoleMap.put("errorMsg", getErrorMsg());
    selectUserRoleMap.put("msgType", getErrorMsgType());

    return selectUserRoleMap;
  }

/* sets Column Header data attribute
 * 
 * @param     GenDataObjectList
 * @return    NA
 ******************************************************************************************
 */
  private void populateColumnHeaderData(GenDataObjectList viewList)
  {
    ResourceBundle adminResourceBundle = ResourceBundle.getBundle(AdminResourceBundle.class.getName(),locale);
    if (viewList == null)
      return;

    ColumnInfo[] columnInfoArray = null;

    // Array order fixes the sort indexes: 0 Name, 1 Type, 2 Description. sortValue is parsed as
    // one of these indexes.
    columnInfoArray = new ColumnInfo[3];
    columnInfoArray[0] = new ColumnInfo(
        adminResourceBundle.getString("NAME"),new NamedStringComparator("Name"),true);
    columnInfoArray[1] = new ColumnInfo(
        adminResourceBundle.getString("TYPE"), new NamedStringComparator("Type"), true);
    columnInfoArray[2] = new ColumnInfo(
        adminResourceBundle.getString("DESCRIPTION"), new NamedStringComparator("Description"), true);


    viewList.setColumnInfo(columnInfoArray);
  }

/* gets the  Column Header data attribute
 * 
 * @param     NA
 * @return    DataObjectList
 ******************************************************************************************
 */
  public DataObjectList getColumnHeaderData()
  {
    GenDataObjectList viewList = null;
    if (getViewList() != null)
    {
      viewList = (GenDataObjectList) getViewList();
    }
    else
    {
      //otherwise, build a list holding only the column header
      viewList = new GenDataObjectList(false);
      populateColumnHeaderData(viewList);
    }

    DataObjectList headerList = viewList.getColumnData();
    return headerList;
  }

  
  
/* Sorts the data and sets the state is passed as one of the args
 * 
 * @param     GenDataObjectList
 * @return    NA
 ******************************************************************************************
 */
  private void sortListData(GenDataObjectList viewList)
  {
    //column index to sort on, -1 until parsed from sortValue
    int index = -1;

    // Blank or whitespace-only values are turned into null, so they count as unset below.
    if ((sortValue != null) && (sortValue.trim().length() <= 0))
      sortValue = null;

    if ((sortState != null) && (sortState.trim().length() <= 0))
      sortState = null;

    if (viewList != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("m_sortValue for " + sortValue + " m_sortState " + sortState);

      // handle the sort request
      if (sortValue != null)
      {
        try
        {
          index = Integer.parseInt(sortValue);
        }
        catch (NumberFormatException e)
        {
          m_log.error("Error inside handleSort method" + e.getMessage(), e);
        }

        //if the value is specified then the state may also be specified
        if ((sortState == null) || (sortState.trim().equals("")))
        //if no state specified then banks on the default sorting order
        {
          // With no state given, the list's own default order for that column applies.
          viewList.sort(index);
        }
        else
        //if state specfied use that to decide what sorting order to use
        {
          // default is descending order
          boolean ascending = false;
          //modify if specified differently
          if (sortState.equals("ascending"))
            ascending = true;

          if (m_log.isDebugEnabled())
            m_log.debug("selection for m_sortValue *****" + sortValue);
          viewList.sort(index, !ascending);
        }
      }
      else
      //value not specified, so just sort on the default key
      {
        // With no column given, the sort falls back to column 0, Name.
        viewList.sort(0);
      }

    }

    //mark the model as sorted, the desired state
    sorted = true;
  }

  
/* Paginates the available data. This allows to display only a subset of the data
 * at a time.
 * 
 * @param     GenDataObjectList
 * @return    NA
 ******************************************************************************************
 */
  private void paginateListData(GenDataObjectList viewList)
  {
    int start = 0; //default value

    boolean showAll = false;

    // "all" shows every row. Otherwise value is a 1-based start row. Null, empty, unparsable or 0
    // gives start 0, and the list is then left unchanged.
    if (value != null && value.equals("all"))
    {
      showAll = true;
    }
    else
    {
      try
      {
        if (value == null || value.length() == 0)
        {
          start = 0;
        }
        else
        {
          start = Integer.parseInt(value);
        }
      }
      catch (NumberFormatException e)
      {
        m_log.error("Error inside handleGoto method " + e.getMessage(), e);
        start = 0;
      }
    }

    if (viewList != null && start > 0 || viewList != null && showAll)
    {
      if (start > 0)
      //piecemeal show
      {
        // For example, a value of "11" gives setStart(10).
        viewList.setStart(start - 1); // to cater to the index starting from 1
        viewList.setPieceMeal(true);
      }
      else
      //show all
      {
        if (showAll)
          viewList.setShowAll(true);
      }
    }

    // The flag is cleared so a page jump is applied only once.
    gotoFlag = false;
  }

/* Updates view list data and sets the flag for rows the user had already selected
 * in previous paging
 * 
 * @param     GenDataObjectList
 * @return    GenDataObjectList
 ******************************************************************************************
 */
  private GenDataObjectList updateViewList(GenDataObjectList viewList)
  {
    // Every row is first unchecked, so rows dropped from the selection lose their mark. A row is
    // checked only when both its name and its type match entries at the same index.
    if (selectedValueMap != null)
    {
      ArrayList listUser = (ArrayList) selectedValueMap.get("NAME");
      ArrayList listType = (ArrayList) selectedValueMap.get("TYPE");

      for (int i = 0; i < viewList.getLength(); i++)
      {
        DictionaryData rowData = (DictionaryData) viewList.getItem(i);
        String name = (String) rowData.selectValue(null, "Name");
        String type = (String) rowData.selectValue(null, "Type");
        rowData.put("checked", new Boolean(false));

        for (int j = 0; j < listUser.size(); j++)
        {
          if (name.equals(listUser.get(j)) && type.equals(listType.get(j)))
          {
            rowData.put("checked", new Boolean(true));
            break;
          }
        }
      }
    }
    return viewList;
  }

} //End of SelectUserRoleViewBean class
