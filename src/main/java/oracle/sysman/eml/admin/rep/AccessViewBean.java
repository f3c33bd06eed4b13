package oracle.sysman.eml.admin.rep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

import org.apache.log4j.Category;

/**
 * Session view state for the access privilege table. It holds the rows, sort, paging and rendering
 * flags, and turns them into the map the page binds to.
 */
public class AccessViewBean
{

  // Private static members
  private static final Category m_log = Category.getInstance(AccessViewBean.class);
  /**
   * privArrayList and nlsIDList are parallel: index k of nlsIDList is the resource key for the
   * label of privilege ID k.
   */
  private Locale locale = null;
  private ArrayList accessElementList = null;
  private ArrayList privArrayList = null;
  private ArrayList nlsIDList = null;
  private String sortValue = "";
  private String sortState = "";
  private String value = "";
  private String errorHeader = "";
  private String partialRenderingMode = "self";
  private String targetName = "";
  private String targetType = "";
  private String returnURL = "";
  private String resourceBundleName = "";
  private String openWindow = "";
  private String mode = "";
  private String showPrivCol = "";
  private boolean sorted= true;
  private boolean gotoFlag = false;
  private GenDataObjectList viewObjectList = null;
  private HashMap hsmSelectedValues = null;

  private String isSuperAdmin = "";

  // These are accessors for the locale
  public void setLocale(Locale localeo)
  {
    this.locale = localeo;
  }

  public Locale getLocale()
  {
    return locale;
  }
  // These are accessors for the mode
  public void setMode(String modeo)
  {
    this.mode = modeo;
  }

  public String getMode()
  {
    return mode;
  }

  // These are accessors for the show priv column
  public void setShowPrivCol(String flag)
  {
    this.showPrivCol = flag;
  }

  public String getShowPrivCol()
  {
    return showPrivCol;
  }



  // These are accessors for the Access Element List
  public void setAccessElementList(ArrayList list)
  {
    this.accessElementList = list;
  }

  public ArrayList getAccessElementList()
  {
    return accessElementList;
  }

  // These are accessors for the Privilege ID
  public void setPrivArrayList(ArrayList list)
  {
    this.privArrayList = list;
  }

  public ArrayList getPrivArrayList()
  {
    return privArrayList;
  }

  // These are accessors for the sort column value
  public void setSortValue(String imgName)
  {
    this.sortValue = imgName;
  }

  public String getSortValue()
  {
    return sortValue;
  }

  // These are accessors for the sort state
  public void setSortState(String state)
  {
    this.sortState = state;
  }

  public String getSortState()
  {
    return sortState;
  }

  // These are accessors for the sorted flag
  public void setSorted(boolean flag)
  {
    this.sorted = flag;
  }

  public boolean getSorted()
  {
    return sorted;
  }

  // These are accessors for the Data set
  // It is in the form of the username and Description
  public void setViewList(GenDataObjectList list)
  {
    this.viewObjectList = list;
  }

  public GenDataObjectList getViewList()
  {
    return viewObjectList;
  }

  // These are accessors for the start
  public void setValue(String startValue)
  {
    this.value = startValue;
  }

  public String getValue()
  {
    return value;
  }

  // These are accessors for the flag to goto a page
  public void setGotoFlag(boolean flag)
  {
    this.gotoFlag = flag;
  }

  public boolean getGotoFlag()
  {
    return gotoFlag;
  }
  // These are accessors for the error header
  public void setErrorHeader(String error)
  {
    this.errorHeader = error;

    // Only the exact header "Error" forces full page rendering. Other values leave the rendering
    // mode as it was.
    if(error.equals("Error"))
    {
      setPartialRenderingMode("full");
    }
  }

  public String getErrorHeader()
  {
    return errorHeader;
  }

  // These are accessors for the partial rendering mode
  public void setPartialRenderingMode(String value)
  {
    this.partialRenderingMode = value;
  }

  public String getPartialRenderingMode()
  {
    return partialRenderingMode;
  }

  // These are accessors for the Target Name
  public void setTargetName(String value)
  {
    this.targetName = value;
  }

  public String getTargetName()
  {
    return targetName;
  }

  // These are accessors for the Target Type
  public void setTargetType(String value)
  {
    this.targetType = value;
  }

  public String getTargetType()
  {
    return targetType;
  }

  // These are accessors for the Return URL
  public void setReturnURL(String value)
  {
    this.returnURL = value;
  }

  public String getReturnURL()
  {
    return returnURL;
  }



  // These are accessors for the Resource Bundle Name
  public void setResourceBundleName(String value)
  {
    this.resourceBundleName = value;
  }

  public String getResourceBundleName()
  {
    return resourceBundleName;
  }


  // These are accessors for the open window flag
  public void setOpenWindowFlag(String value)
  {
    this.openWindow = value;
  }

  public String getOpenWindowFlag()
  {
    return openWindow;
  }

  // These are accessors for the array list of NLS IDs
  public void setNlsIDArray(ArrayList value)
  {
    this.nlsIDList = value;
  }

  public ArrayList getNlsIDArray()
  {
    return nlsIDList;
  }

  // These are accessors for the selected values
  public void setSelectedValues(HashMap value)
  {
    this.hsmSelectedValues = value;
  }

  public HashMap getSelectedValues()
  {
    return hsmSelectedValues;
  }


  public String getNewWindow()
  {

    // uniqueID is the target name joined directly with the target type, the same pairing used to
    // build the cache names. returnURL is appended as it stands.
    String selectUserRolePage = "../../admin/rep/selectUserRole?uniqueID=" + targetName +    targetType + "&returnURL="+returnURL;

    String newWindow = "openWindow(window, '" + escapeForScript(selectUserRolePage) +"', 'selectUserRoleWindow',"+
    " {width:600, height:500}, "+
    "true, 'dialog',{});"+
    " return false;";

    return newWindow;
  }

  // Writes a value for use inside a single-quoted JavaScript string.
  private static String escapeForScript(String s)
  {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
          || ".,/?&=_-:%+#".indexOf(c) >= 0)
      {
        buf.append(c);
      }
      else
      {
        String hex = Integer.toHexString(c);
        buf.append("\\u");
        for (int j = hex.length(); j < 4; j++)
          buf.append('0');
        buf.append(hex);
      }
    }
    return buf.toString();
  }



 /************************************************************************************
  * Method: toDataObject                                                             *
  * Returns view bean as hashMap structure.                                          *
  * Input: HttpServletRequest                                                        *
  * Output: It is in the form of the hash map, which consists of
  * Table view List, Column header Data etc                                           *
  ***********************************************************************************/

  public HashMap toDataObject(HttpServletRequest request)
  {

    HashMap accessMap = new HashMap();
    String type ="";
    String privilege ="";

    locale = request.getLocale();

    ResourceBundle resourceBundle = NLSUtil.getBundle(resourceBundleName, request);

    ResourceBundle adminResourceBundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    // Reuse the existing view list if present, otherwise build it from the access elements
    GenDataObjectList viewList = null;
    // A view list that already exists is reused, so choices posted earlier survive between
    // requests. The column headers are rebuilt every time because they are localized.
    if (getViewList() != null)
    {
     viewList = getViewList();
     populateColumnHeaderData(viewList);
    }
    else
    {
       viewList = new GenDataObjectList();
       ArrayList privList ;
       int size;
       String name,desc;
       String privilegeID;
       populateColumnHeaderData(viewList);
       // Build the privilege choices shown in each row
       privList = getPrivilegeList(request);

       // accessElementList must be set before the first call. The build path reads it without a
       // null check.
       for(int i=0 ; i<accessElementList.size() ; i++ )
       {
         DictionaryData rowData = new DictionaryData();
         AccessElement accessElement = (AccessElement)accessElementList.get(i);
         name = accessElement.getName();
         int typeID = accessElement.getTypeID();
         desc = accessElement.getDescription();
         privilegeID = accessElement.getPrivilegeID();

         type="";
         privilege="";
         isSuperAdmin = "false";

         // A typeID of -1 or any value outside 0 to 2 leaves the type empty. Only typeID 1 marks
         // the row as a super administrator.
         if ( typeID != -1 )
         {
          if ( typeID == 0 )
            type = adminResourceBundle.getString("ADMIN");
          else
          {
            if ( typeID == 1 )
            {
              type = adminResourceBundle.getString("SUPER_ADMIN");
              isSuperAdmin = "true";
            }
            else
            {
              if ( typeID == 2 )
                type = adminResourceBundle.getString("ROLE");
            }
          }
         }

         // A null or empty privilege ID, or one not in privArrayList, gives an empty privilege
         // label.
         if ( privilegeID != null &&  !privilegeID.equals("") )
         {
          size = privArrayList.size();
          for( int k=0 ; k<size ; k++)
          {
           if(privilegeID.equals((String)privArrayList.get(k)))
           {
             // Get the privilege corresponding to the nlsid
             privilege = resourceBundle.getString((String)nlsIDList.get(k));
             break;
           }
         }
        }

        rowData.put("Name",name);
        rowData.put("Description",desc);
        rowData.put("Type",type);
        // Every row holds the same privList instance as its choice list.
        rowData.put("Privilige",privList);
        rowData.put("user_Priv",privilege);
        rowData.put("isSuperAdmin",isSuperAdmin);

        viewList.addItem(rowData);
      }
      // A newly built list starts sorted on column 0, Name, ascending. It is then cached so later
      // requests take the reuse path.
      viewList.sort(0,true);
      setViewList(viewList);
    }

    // A caller sets sorted to false to request a sort. sortListData sets it back to true, so each
    // request applies a sort only once.
    if(sorted == false)
    {
      sortListData(viewList);
    }

   if(gotoFlag)
   {
     paginateListData(viewList);
   }

   if( showPrivCol.equals(""))
   {
      showPrivCol = "many";
   }


    // Finally set it in the access HashMap
    accessMap.put("list",viewList);
    accessMap.put("columnHeader",getColumnHeaderData());
    // The start index is zero-based, so the page gets a one-based value: start 0 is shown as 1.
    accessMap.put("value",new Long(viewList.getStart()+1));
    accessMap.put("max",new Long(viewList.getMax()));
    accessMap.put("errorHeader",errorHeader);
    accessMap.put("partialRendringMode",partialRenderingMode);
    accessMap.put("targetType",targetType);
    accessMap.put("targetName",targetName);
    accessMap.put("openWindow",openWindow);
    accessMap.put("returnURL",returnURL);
    accessMap.put("mode",mode );
    accessMap.put("showPrivCol",showPrivCol);

    // reset the openWindow attribute to "no"
    openWindow ="no";


    return accessMap;
  }

  /**
   * Function     : populateColumnHeaderData
   * Description  : Populate the column header data to set Column Keys.
   *                Those column keys here are Name, Type, Description and Privilege
   * Parameters   :
   * Return       :
   */
  private void populateColumnHeaderData(GenDataObjectList viewList)
  {
    // This uses the locale field, which toDataObject sets from the request. Before that first call
    // the locale is still null.
    ResourceBundle adminResourceBundle =ResourceBundle.getBundle(AdminResourceBundle.class.getName(),locale);

    if (viewList == null)
    {
      return;
    }

    ColumnInfo columnInfoArray[] = null; // Array of column header data

    // The column order is fixed: 0 Name, 1 Type, 2 Description, 3 Privilege. Numeric sort values
    // refer to these indexes.
    columnInfoArray = new ColumnInfo[4];

    columnInfoArray[0] = new ColumnInfo(adminResourceBundle.getString("NAME"),
                                        new NamedStringComparator("Name"),
                                        true);
    columnInfoArray[1] = new ColumnInfo(adminResourceBundle.getString("TYPE"),
                                        new NamedStringComparator("Type"),
                                        true);

    columnInfoArray[2] = new ColumnInfo(adminResourceBundle.getString("DESCRIPTION"),
                                        new NamedStringComparator("Description"),
                                        true);
    columnInfoArray[3] = new ColumnInfo(adminResourceBundle.getString("PRIVILEGE"),
                                        new NamedStringComparator("user_Priv"),
                                        true);

    viewList.setColumnInfo(columnInfoArray);

  }


 /************************************************************************************
  * Method: getColumnHeaderData                                                      *
  * Returns column header data                                                       *
  * Input:                                                                           *
  * Output:                                                                          *
 ***********************************************************************************/
  public DataObjectList getColumnHeaderData()
  {
    // Here set the column Header data in the data object list
    GenDataObjectList viewList = null;

    if (getViewList() != null)
    {
     viewList = getViewList();
    }
    else
    {
     viewList = new GenDataObjectList(false);
     populateColumnHeaderData(viewList);
    }

    return viewList.getColumnData();
  }


 /************************************************************************************
  * Method: sortListData                                                             *
  * Sorts the list data                                                              *
  * Input:                                                                           *
  * Output:                                                                          *
 ***********************************************************************************/
  public void sortListData(GenDataObjectList viewList)
  {
    int columnIndex = -1;

    // Blank sort value and sort state strings are normalized to null, so whitespace counts as not
    // given.
    if (sortValue != null)
    {
      if(sortValue.trim().length()<=0)
       sortValue = null;
    }

    if (sortState != null)
    {
      if(sortState.trim().length()<=0)
       sortState = null;
    }

    if (viewList != null)
    {
      if(m_log.isDebugEnabled())
      {
         m_log.debug("m_sortValue for "+sortValue+ " m_sortState "+sortState);
      }
      if(sortValue != null)
      {
        try
        {
          // If parsing fails, columnIndex stays -1 and is still passed to sort.
          columnIndex = Integer.parseInt(sortValue);
        }
        catch(NumberFormatException excep)
        {
           m_log.error("Error inside handleSort method" + excep.getMessage(),excep);
        }

        if (sortState != null && !sortState.trim().equals(""))
        {
         boolean dec = false;
         // A state of "ascending" makes the second sort argument false, and any other non-blank
         // state makes it true.
         if (sortState.equals("ascending"))
         {
          dec = true;
         }
         else
         {
          dec = false;
         }

         if(m_log.isDebugEnabled())
         {
           m_log.debug("selection for m_sortValue *****"+sortValue);
         }
         viewList.sort(columnIndex, !dec);
        }
        else
        {
        viewList.sort(columnIndex);
        }
      }
      else
      {
        // With no sort column given, the list sorts on Name.
        viewList.sort(0);
      }
    }

    sorted = true;

  }



 /************************************************************************************
  * Method: paginateListData                                                         *
  * Paginates the list data                                                          *
  * Input:                                                                           *
  * Output:                                                                          *
 ***********************************************************************************/
  public void paginateListData(GenDataObjectList viewList)
  {
    int start = 0;
    boolean showAll = false;


    // value is one-based, or "all". For example, "11" sets start index 10 with piecemeal paging.
    // An empty value or an unparsable one gives start 0, which changes nothing.
    if (value != null)
    {
      if(value.equals("all"))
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
        catch(NumberFormatException excep)
        {
          m_log.error("Error inside handleGoto method " + excep.getMessage(),excep);
          start = 0;
        }
      }
    }

    // When start is 0 or less and "all" was not asked for, the list's paging is left untouched.
    if (((viewList != null) && (start > 0))
    || ((viewList != null) && (showAll == true)))
    {
      if (start > 0)
      {
       viewList.setStart(start - 1);
       viewList.setPieceMeal(true);
      }
      else
      {
       if (showAll == true)
       {
        viewList.setShowAll(true);
       }
      }
    }

    // Cleared so a goto is applied only once, on the request that asked for it.
    gotoFlag = false;

  }


 /************************************************************************************
  * Method: getPrivilegeList                                                         *
  * Returns privilege list data                                                      *
  * Input:HttpServletRequest                                                         *
  * Output: arrayList                                                                *
 ***********************************************************************************/
  public ArrayList getPrivilegeList(HttpServletRequest request)
  {
    HashMap hsmView;
    ArrayList privList;
    String priv ;
    String nlsID;

    ResourceBundle resourceBundle = NLSUtil.getBundle(resourceBundleName, request);

    privList = new ArrayList();

    // Choices are built in privArrayList order from the parallel NLS ID list.
    int size = privArrayList.size();

    for( int i=0 ; i<size ; i++)
    {
       nlsID = (String)nlsIDList.get(i);
       priv = resourceBundle.getString(nlsID);

       hsmView = new HashMap();

       // Both the display text and the value are the localized label. The posted choice is
       // therefore a label, which is mapped back to a privilege ID by label comparison.
       hsmView.put("typeName",priv);
       hsmView.put("typeId",priv);

       privList.add(hsmView);
    }

    return privList;
  }


}
