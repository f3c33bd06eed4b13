/*
 * Holds the configuration of a list-of-values page: its texts, its query and an alternative query,
 * per-column headers, formats and selected columns, filter labels, parameter bindings, paging
 * sizes and selection flags. String setters trim their input and turn null into "". Index-based
 * getters return null, "" or iInvalidValue instead of failing when out of range. Several values
 * are derived when set: the column format list, the selected-column index array, and a lazily
 * counted number of pre-filters. Because the selected-column indexes are looked up in the column
 * headers, headers must be set before the selected columns, which the full constructor does.
 */
package oracle.sysman.eml.page.lov;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.page.lov.util.GenDataObjectList;

public class LovDescriptor
{
  private String sTitle = "";
  private String sHeader = "";
  private String sBodyText = "";
  private String sBodyTextTip = "";
  private String sSearchTip = "";
  private String sQuery = "";
  private String sQuery_10g = "";
  private String[] saColumnFormat = null;
  private String[] saColumnHeader = null;
  private String[] saColumnSelect = null;
  private String[] saFilterLabel = null;
  private String[] saPreFilterLabel = null;
  private int[] iaBinding = null;
  private int[] iaColumnSelect = null;
  private boolean bMultipleSelections = false;
  private boolean bAppendSelection = false;
  private boolean bUseEMConn = false;
  private GenDataObjectList listColumnFormat = null;

  private int iBlockSize = 25;
  /**
   * Starts as the default block size plus one (26). setBlockSize resets it the same way, so an
   * explicit threshold must be set after the block size.
   */
  private int iShowAllThreshold = iBlockSize+1;
  /**
   * The value -1 means the count has not been computed yet; see getPreFilterCount.
   */
  private int iPreFilterCount = -1;

  private int iFetchSize = 100;

  /**
   * Sentinel returned by getBindingDataAt for an index outside the binding array.
   */
  public static final int iInvalidValue = -999999;

  /**
   * Uses empty tip texts and turns off multiple selection, append selection and the EM connection.
   */
  public LovDescriptor(String sTitle, String sHeader, String sBodyText,
                       String sQuery,
                       String[] saColumnHeader, String[] saColumnFormat, String[] saColumnSelect, String[] saFilterLabel,
                       int[] iaBinding)
  {
    this(sTitle,sHeader,sBodyText,"","",sQuery,
         saColumnHeader, saColumnFormat, saColumnSelect, saFilterLabel,
         iaBinding,false,false,false);
  }

   /**
    * Same as the full constructor, with the EM connection flag set to false.
    */
   public LovDescriptor(String sTitle, String sHeader, String sBodyText, String sBodyTextTip, String sSearchTip,
                       String sQuery,
                       String[] saColumnHeader, String[] saColumnFormat, String[] saColumnSelect, String[] saFilterLabel,
                       int[] iaBinding, boolean bMultipleSelections, boolean bAppendSelection)
  {
    // The tip texts given here are passed on as they are.
    this(sTitle,sHeader,sBodyText,sBodyTextTip,sSearchTip,sQuery,
         saColumnHeader, saColumnFormat, saColumnSelect, saFilterLabel,
         iaBinding, bMultipleSelections, bAppendSelection, false);
  }



   /**
    * Order matters here: setColumnHeader runs before setColumnSelect, because the selected-column
    * indexes are resolved against the headers current at that moment.
    */
   public LovDescriptor(String sTitle, String sHeader, String sBodyText, String sBodyTextTip, String sSearchTip,
                       String sQuery,
                       String[] saColumnHeader, String[] saColumnFormat, String[] saColumnSelect, String[] saFilterLabel,
                       int[] iaBinding, boolean bMultipleSelections, boolean bAppendSelection,
                       boolean bUseEmConnection)
  {
    setTitle(sTitle);
    setHeader(sHeader);
    setBodyText(sBodyText);
    setBodyTextTip(sBodyTextTip);
    setSearchTip(sSearchTip);
    setQuery(sQuery);
    setColumnHeader(saColumnHeader);
    setColumnFormat(saColumnFormat);
    setColumnSelect(saColumnSelect);
    setFilterLabel(saFilterLabel);
    setBinding(iaBinding);
    setMultipleSelections(bMultipleSelections);
    setAppendSelection(bAppendSelection);
    setUseEMConnection(bUseEmConnection); 
  }

  public void setUseEMConnection(boolean bUseEMConn)  {this.bUseEMConn = bUseEMConn;}
  public boolean getUseEMConnection()                 {return bUseEMConn;} 

  public void setTitle(String str)     {this.sTitle = StringToString(str);}
  public String getTitle()             {return sTitle;}

  public void setHeader(String str)     {this.sHeader = StringToString(str);}
  public String getHeader()             {return sHeader;}  

  public void setBodyText(String str)     {this.sBodyText = StringToString(str);}
  public String getBodyText()             {return sBodyText;}

  public void setBodyTextTip(String str)     {this.sBodyTextTip = StringToString(str);}
  public String getBodyTextTip()             {return sBodyTextTip;} 
  public boolean isBodyTextTip()
  {
    return isValidString(sBodyTextTip);
  }

  public void setSearchTip(String str)    {this.sSearchTip = StringToString(str);}
  public String getSearchTip()             {return sSearchTip;} 
  public boolean isSearchTip()
  {
    return isValidString(sSearchTip);
  }

  /**
   * Also moves the show-all threshold to blockSize+1. For example, a block size of 50 gives a
   * threshold of 51 and overwrites any earlier threshold.
   */
  public void setBlockSize(int iBlockSize)
  {
    this.iBlockSize = iBlockSize;
    setShowAllThreshold(iBlockSize+1);
  }
  public int getBlockSize() {return iBlockSize;}

  public void setShowAllThreshold(int iShowAllThreshold) {this.iShowAllThreshold = iShowAllThreshold;}
  public int getShowAllThreshold() {return iShowAllThreshold;}


  public void setFetchSize(int iFetchSize) {this.iFetchSize = iFetchSize;}
  public int getFetchSize()                {return iFetchSize;}

  public void setQuery(String str)     {this.sQuery = StringToString(str);}
  public String getQuery()             {return sQuery;}

//query for Oracle 10g
  public void setQueryFor10g(String str) {sQuery_10g = StringToString(str);}
  public String getQueryFor10g()         {return sQuery_10g;}
  public boolean isQueryFor10g()
  {
	return isValidString(sQuery_10g);
  }

  public void setColumnHeader(String[] str)  {saColumnHeader = str;}
  public String[] getColumnHeader()          {return saColumnHeader;}
  /**
   * Returns null when the index is outside the header array.
   */
  public String getColumnHeaderAt(int index)
  {
    return isValidColumnAt(index) ? saColumnHeader[index] : null;
  }
  public boolean isValidColumnAt(int index)
  {
    return ((index >= 0) && (saColumnHeader != null) && (saColumnHeader.length > index));
  }
  /**
   * The header array defines the column count; format and select arrays are not checked against
   * it.
   */
  public int getColumnCount() {return saColumnHeader != null ? saColumnHeader.length : 0;}

  public void setColumnFormat(String[] str)
  {
    setColumnFormatList(str);
  }
  public String[] getColumnFormat() {return saColumnFormat;}

  /**
   * Unlike the header getter, an out-of-range index returns "" here rather than null.
   */
  public String getColumnFormatAt(int index)
  {
    return ((index >= 0) && (saColumnFormat != null) && (saColumnFormat.length > index)) ? saColumnFormat[index] : "";
  }

  public DataObjectList getColumnFormatList() {return listColumnFormat;}
  /**
   * Keeps the array and rebuilds the list, with one DictionaryData per format under
   * "columnDataFormat". For example, {"text","number"} gives two entries. A null or empty array
   * leaves an empty list rather than null.
   */
  public void setColumnFormatList(String[] saColumnFormat)
  {
    int i = 0;
    int len;

    this.saColumnFormat = saColumnFormat;
    listColumnFormat = new GenDataObjectList(false);


    if ((saColumnFormat != null) && (saColumnFormat.length>0))
    {
      len =  saColumnFormat.length;
      for(i=0; i<len; i++)
      {
        DictionaryData column = new DictionaryData();
        column.put("columnDataFormat", saColumnFormat[i]);
        listColumnFormat.addItem(column);
      }
    }
  }

  public void setColumnSelect(String[] str)
  {
    saColumnSelect = str;
    setColumnSelectIndex(saColumnSelect);
  }
  public String[] getColumnSelect() {return saColumnSelect;}

  public int[] getColumnSelectIndex() {return iaColumnSelect;}
  /**
   * Maps each selected name to its position among the headers, using exact case-sensitive equals.
   * For example, headers {"Name","Type","Owner"} with select {"Owner","Name"} give {2,0}. The
   * array has zero length when either array is null or the headers are empty. Matches fill slots
   * in order, so an unmatched name leaves a trailing 0.
   */
  private void setColumnSelectIndex(String[] saColumnSelect)
  {
    int iLength =0;
    int index   =0;

    iaColumnSelect = new int[((saColumnSelect != null) && (saColumnHeader != null) && (saColumnHeader.length > 0))? saColumnSelect.length : 0];
    iLength = iaColumnSelect.length;

    for (int i=0; i<iLength; i++)
    {
      String sColumnSelect = saColumnSelect[i];
      for (int j=0; j< saColumnHeader.length; j++)
      {
        if (sColumnSelect.equals(saColumnHeader[j]))
        {
          iaColumnSelect[index++] = j;
          break;
        }
      }
    }
  }

  public void setFilterLabel(String[] saLabel)
  {
    saFilterLabel = saLabel;
  }
  public String[] getFilterLabel() {return saFilterLabel;}
  public String getFilterLabelElementAt(int index)
  {
    return (index >= 0) && (saFilterLabel != null) && (saFilterLabel.length > index) ? saFilterLabel[index] : null;
  }
  public boolean isValidFilterElementAt(int index)
  {
    return (index >= 0) && (saFilterLabel != null) && (saFilterLabel.length > index);
  }
  public int getFilterCount() {return saFilterLabel != null ? saFilterLabel.length : 0;}

  public void setPreFilterLabel(String[] saLabel)
  {
    saPreFilterLabel = saLabel;
  }
  public String[] getPreFilterLabel() {return saPreFilterLabel;}
  public String getPreFilterLabelElementAt(int index)
  {
    return (index >= 0) && (saPreFilterLabel != null) && (saPreFilterLabel.length > index) ? saPreFilterLabel[index] : null;
  }
  public boolean isValidPreFilterElementAt(int index)
  {
    return (index >= 0) && (saPreFilterLabel != null) && (saPreFilterLabel.length > index);
  }

  /**
   * Counts on the first call and caches the result. A null binding array keeps it at -1, so the
   * count is redone on every call.
   */
  public int getPreFilterCount() {if (iPreFilterCount < 0) setPreFilterCount(); return iPreFilterCount;}
  public void setPreFilterCount()
  {
    // negative bindings mark pre-filter entries
    if (iaBinding != null)
    {
      // For example, bindings {-1, 0, -2, 3} give a count of 2.
      iPreFilterCount =0;
      for(int i=0; i<iaBinding.length; i++)
      {
        if(iaBinding[i] < 0)
          iPreFilterCount++;
      }
    }
    else
    {
      iPreFilterCount = -1;
    }
  }

  public void setBinding(int[] ia) {this.iaBinding = ia;}
  public int[] getBinding()        {return iaBinding;}
  /**
   * Returns iInvalidValue (-999999) when the index is out of range or no bindings are set.
   */
  public int getBindingDataAt(int index)
  {
    return ((index >= 0) && (iaBinding != null) && (iaBinding.length > index)) ? iaBinding[index] : iInvalidValue;
  }
  public int getBindingCount()     {return iaBinding != null ? iaBinding.length : 0;}
  /**
   * Writes into the stored array, which is the caller's own array from setBinding. Out-of-range
   * indexes are ignored, and the cached pre-filter count is not recomputed.
   */
  public void setBindingDataAt(int index, int iBinding)
  {
    if ((index >= 0) && (iaBinding != null) && (iaBinding.length > index))
      iaBinding[index] = iBinding;
  }

  public void setMultipleSelections(boolean b)  {this.bMultipleSelections = b;}
  public boolean isMultipleSelections()         {return bMultipleSelections;}

  public void setAppendSelection(boolean b)  {this.bAppendSelection = b;}
  public boolean isAppendSelection()         {return bAppendSelection;}


  /**
   * Treats null and whitespace-only strings as absent.
   */
  private boolean isValidString(String sValue)
  {
    return ((sValue != null) && (sValue.trim().length() > 0));
  }

  /**
   * Normalizes text: null, "" and "   " become "", and "  Title " becomes "Title".
   */
  private String StringToString(String sValue)
  {
    String sNewValue;

    return ((sValue == null) || ((sNewValue=sValue.trim()).length()==0))? "" : sNewValue;
  }

}
