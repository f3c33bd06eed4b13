package oracle.sysman.eml.jobs.create;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.eml.jobs.JobsResource;

/** This is the view bean for the job Access page.
 */
public class AccessViewBean 
{
    /* data structures for the access level table */    
    private DictionaryData m_accessTableData = null;

    /* the access page bean whose rows this view presents */
    private AccessPageBean m_accessBean = null;    

    private String m_formName = null;

    public AccessViewBean(AccessPageBean accessBean)
    {
        m_accessBean = accessBean;
    }

    public DictionaryData getAccessTableData()
    {
        return m_accessTableData;
    }

    public void setFormName(String formName)
    {
        m_formName = formName;
    }

    //-----------------------------------------------------------------------------------------
    // User interface data marshalling methods.  These methods map the data from
    // the bean objects to the data structures used by the UI
    //-----------------------------------------------------------------------------------------

    public void prepareData(HttpServletRequest request)
    {
        //////////////////////////////////////////////////////////////////////
        // initialize the access level table data, if not already initialized
        if (m_accessTableData == null)
            initializeAccessTableData(request);

        // check for the access list.  If it does not exist, then process 
        // all the access job rows
        GenDataObjectList accessList =
            (GenDataObjectList) m_accessTableData.selectValue(null, "row");
        // The list is rebuilt only when the "row" entry is missing, which happens only when it was
        // never stored; prepareData on its own never clears it.
        if (accessList == null)
        {
            // process all access job rows and return GenDataObjectList to the caller
            accessList = initializeAccessList(request);
            // save the access data list
            m_accessTableData.put("row", accessList);
        }

        ResourceBundle jobsRB = 
            NLSUtil.getBundle(JobsResource.class.getName(), request);

        // set the columns and sort values
        ColumnInfo[] columnInfoArray = new ColumnInfo[4];
        // The column order here must match the column indexes that doSort passes to sort; the name
        // and type columns carry comparators, access and remove have none.
        columnInfoArray[0] = new ColumnInfo(jobsRB.getString("NAME"),
                                            new NamedStringComparator("name"),
                                            true);
        columnInfoArray[1] = new ColumnInfo(jobsRB.getString("TYPE"),
                                            new NamedStringComparator("type"),
                                            true);
        columnInfoArray[2] = new ColumnInfo(jobsRB.getString("ACCESS_LEVEL"),
                                            null,
                                            true);
        columnInfoArray[3] = new ColumnInfo(jobsRB.getString("REMOVE"),
                                            null, true);
        accessList.setColumnInfo(columnInfoArray);

        // process the access rows
        Map accessRows = m_accessBean.getAccessRows();
        
        // Walks from the last index down so removeActualItem(i) does not shift the rows still to
        // be visited; iterating upward would skip the row after each removal.
        for (int i = accessList.getMax() - 1; i >= 0; i--)
        {
            String nlsType = null;

            DictionaryData oneRow = (DictionaryData) accessList.getActualItem(i);

            String name = (String) oneRow.selectValue(null, "name");
            String type = null;

            // get the access row corresponding to the name
            AccessRow accessRow = (AccessRow) accessRows.get(name);

            // A name with no entry in the bean's map is a row removed since the list was built, so
            // it is dropped from the view as well.
            if (accessRow == null)
            {
                // the name is not in the list of access level rows
                // maybe it was deleted - so remove it from the list
                accessList.removeActualItem(i);
            }
            else
            {
                // get type data from the underlying bean
                type = accessRow.getType();
                // The bean type codes SUPER, ADMIN and ROLE are shown with their localized labels;
                // any other code is displayed as it stands.
                if ("SUPER".equals(type))
                    nlsType = jobsRB.getString("SUPERADMINISTRATOR");
                else if ("ADMIN".equals(type))
                    nlsType = jobsRB.getString("ADMINISTRATOR");
                else if ("ROLE".equals(type))
                    nlsType = jobsRB.getString("ROLE");
                else
                    nlsType = type;
                // The type is refreshed on every call rather than cached when the list is built,
                // so it always reflects the current bean row.
                oneRow.put("type", nlsType);
            }
        }

        // if there are no more rows left for the current page then decrement
        // the start with the blocksize
        if (accessList.getLength() == 0 && 
            accessList.getStart() > 0)
        {
            // When removals empty the current page, the table steps back one block, e.g. start 10
            // with block size 10 becomes 0, so the page never shows empty while earlier rows
            // exist.
            accessList.setStart(accessList.getStart() - accessList.getBlockSize());
        }

        // sort the list if needed
        if (!accessList.isSorted())
            accessList.sort(0);

        // set the column data
        m_accessTableData.put("column", accessList.getColumnData());

        // set the block size and the max value of the start
        m_accessTableData.put("blockSize",
                              new Integer(accessList.getBlockSize()));
        // The pager range is 1-based, so minValue is 1 and maxValue is the total row count.
        m_accessTableData.put(
                              "minValue", new Integer(1));
        m_accessTableData.put(
                              "maxValue", new Integer(accessList.getMax()));
        // put the value which is 1 based instead of 0 based start
        m_accessTableData.put(
                              "value", new Integer(accessList.getStart() + 1));
    }

    //-----------------------------------------------------------------------------------------
    // private methods used by the prepare data method
    //-----------------------------------------------------------------------------------------
    private void initializeAccessTableData(HttpServletRequest request)
    {
        // allocate a new table data object
        m_accessTableData = new DictionaryData();

        // get the display flags from the flags bean
        DisplayFlags df = 
            DisplayFlags.getDisplayFlags(m_accessBean.getFlagsBean());

        // get the access page view mode
        df.getAccessPageMode();

        // allow adding and removing rows if the access bean permits it
        Boolean bAllowAddRemove = new Boolean(m_accessBean.allowAddRemove());
        // Both the remove column and the add button follow the same flag; initializeAccessList
        // reads showRemoveColumn back, so it must be stored before that call.
        m_accessTableData.put("showRemoveColumn", bAllowAddRemove);
        m_accessTableData.put("showAddButton", bAllowAddRemove);

        // get the list of access rows
        GenDataObjectList accessList = initializeAccessList(request);

        // save the access data list
        m_accessTableData.put("row", accessList);        
    }

    /**
     * Builds one dictionary row per access row in map iteration order; the caller sorts
     * afterwards. Returns an empty list when the map is empty.
     */
    private GenDataObjectList initializeAccessList(HttpServletRequest request)
    {
        // the list has pieceMeal set to true.  This is needed since it is 
        // possible that the list fetched here is from a different page
        // so we only need to initialize the items that will be displayed
        // for the current page
        GenDataObjectList accessList = new GenDataObjectList(true, 10);      

        // get the list of existing access rows
        Map accessRows = m_accessBean.getAccessRows();

        // process the rows in the map
        Collection collection = accessRows.values();
        Iterator iter = collection.iterator();
        while (iter.hasNext())
        {
            AccessRow accessRow = (AccessRow) iter.next();
            String name = accessRow.getName();
            accessRow.getType();
            String accessLevel = accessRow.getAccessLevel();
            
            DictionaryData oneRow = new DictionaryData();
            oneRow.put("name", name);             

            // get the flag indicating how to display access rows
            if (m_accessBean.allowAccessChange(name))
            {
                // Editable rows keep the raw level code so a choice control can match it;
                // read-only rows below get a localized label instead.
                oneRow.put("accessReadOnly", "false");
                oneRow.put("access", accessLevel);
            }
            else
            {
                oneRow.put("accessReadOnly", "true");
                ResourceBundle jobsRB = 
                    NLSUtil.getBundle(JobsResource.class.getName(), request);            

                // A read-only row whose level is none of FULL_JOB, VIEW_JOB or OWNER_JOB gets no
                // "access" entry.
                if ("FULL_JOB".equals(accessLevel))
                    oneRow.put("access", jobsRB.getString("FULL"));
                else if 
                    ("VIEW_JOB".equals(accessLevel))
                    oneRow.put("access", jobsRB.getString("VIEW"));
                else if 
                    ("OWNER_JOB".equals(accessLevel))
                    oneRow.put("access", jobsRB.getString("OWNER"));
            }

            // set the remove row information if the remove column is shown
            Boolean bShowRemoveColumn = 
                (Boolean) m_accessTableData.selectValue(null, "showRemoveColumn");
            // Remove data is added only when the remove column is shown; otherwise rows carry no
            // remove keys at all.
            if (Boolean.TRUE.equals(bShowRemoveColumn))
            {
                if (m_accessBean.allowRemove(name))
                {
                    oneRow.put("removeEnabled", "true");
                    String removeImage = request.getContextPath() + "/" + 
                        "images/remove_enabled.gif";
                    oneRow.put("removeImage", removeImage);
                    // The row name is placed, escaped, inside a quoted script string; the handler
                    // uses it as the "source" that removeRow reads.
                    String removeRowDest = "submitForm('" + m_formName + 
                        "',0,{event:'removeRow',source:'" + escapeScriptString(name) + 
                        "'}, false); return false;";
                    oneRow.put("removeRowDest", removeRowDest);
                }
                else
                {
                    oneRow.put("removeEnabled", "false");
                    String removeImage = request.getContextPath() + "/" + 
                        "images/remove_disabled.gif";
                    oneRow.put("removeImage", removeImage);
                }
            }

            // add the item to the list
            accessList.addItem(oneRow);
            
        }

        return accessList;
    }

    /**
     * Returns the text with every character other than letters, digits, space, '_', '.' and '-'
     * written as a \\uXXXX escape, for use inside a quoted script string.
     */
    private static String escapeScriptString(String s)
    {
        String text = String.valueOf(s);
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ' || c == '_' || c == '.' || c == '-')
            {
                sb.append(c);
            }
            else
            {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int k = hex.length(); k < 4; k++)
                    sb.append('0');
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    //-----------------------------------------------------------------------------------------
    // Form update method
    //-----------------------------------------------------------------------------------------
    public void updateForm(HttpServletRequest request)
    {
        ////////////////////////////////////////////////////////////////////////
        // get the length of the access row choice list
        //
        String strLength = request.getParameter("accessTable:length");
        // A missing, empty or non-numeric length leaves all rows unchanged.
        if ((strLength == null) || strLength.equals(""))
            return;
        int length = 0;
        try {
            length = Integer.parseInt(strLength);
        }
        catch (NumberFormatException e)
        {
            return;
        }

        String fieldName = "accessTable:accessChoice:";

        ////////////////////////////////////////////////////////////////////////
        // get the access rows from the bean
        //
        Map accessRows = m_accessBean.getAccessRows();
        GenDataObjectList accessList =
            (GenDataObjectList) m_accessTableData.selectValue(null, "row");

        // Parameter index i is matched to list position through getItem(i), so the submitted order
        // must be the order the list currently holds.
        for (int i = 0; i < length; i++)
        {
            // set up the choice list field name to extract value
            String parameterName = fieldName + Integer.toString(i);

            String newAccessLevel = request.getParameter(parameterName);
            if ((newAccessLevel != null) && !newAccessLevel.equals(""))
            {
                // current row in the dictionary data
                DictionaryData oneRow = (DictionaryData) accessList.getItem(i);
                String currentAccessLevel = 
                    (String) oneRow.selectValue(null, "access");
                // Only changed values are written, and only when the bean row still exists and
                // permits changes; both the view row and the bean row are updated together.
                if (!newAccessLevel.equals(currentAccessLevel))
                {
                    // current row in the bean
                    String name = (String) oneRow.selectValue(null, "name");
                    AccessRow accessRow = (AccessRow) accessRows.get(name);
                    // update both bean and dictionary data for the selected item

                    if (accessRow != null && m_accessBean.allowAccessChange(name))
                    {
                        oneRow.put("access", newAccessLevel);
                        accessRow.setAccessLevel(newAccessLevel);
                    }
                }
            }
        }
    }
   
    //-----------------------------------------------------------------------------------------
    // ACTION event methods
    //-----------------------------------------------------------------------------------------
    public void doSort(HttpServletRequest request)
    {
        String sortValue = request.getParameter("value");
        String sortState = request.getParameter("state");
        GenDataObjectList accessList =
            (GenDataObjectList) m_accessTableData.selectValue(null, "row");
        // A non-numeric sort value falls back to column 0, the name column.
        if (accessList != null && sortValue != null)
        {
            int columnIndex = 0;
            try {
                columnIndex = Integer.parseInt(sortValue);
            }
            catch (NumberFormatException e) {}

            if (sortState != null && 
                sortState.trim().length() > 0)
            {
                boolean ascending = false;
                if (sortState.equals("ascending"))
                    ascending = true;
                // sort is given the negation of the ascending flag, so any state other than
                // "ascending" is passed as true.
                accessList.sort(columnIndex, !ascending);
            }
            else
            {
                accessList.sort(columnIndex);
            }
            
            // After a sort on a multi-page list the pager resets to the first row; "value" stays
            // 1-based, so start 0 is stored as 1.
            if (accessList.getMax() > accessList.getBlockSize())
            {
                accessList.setStart(0);
                m_accessTableData.put("value", 
                                      new Integer(accessList.getStart() + 1));
            }
        }
    }

    /**
     * The submitted value is 1-based; missing, non-numeric or non-positive values are ignored, and
     * value 11 sets start 10.
     */
    public void doGoto(HttpServletRequest request)
    {
        String strStart = request.getParameter("value");
        int start = 0;
        try {
            start = Integer.parseInt(strStart);
        } catch (NumberFormatException e) {
            start = 0;
        }
        if (start > 0)
        {
            GenDataObjectList accessList =
            (GenDataObjectList) m_accessTableData.selectValue(null, "row");
            // the support list has been already sorted
            // just set the right value for piecemeal layer
            accessList.setStart(start - 1);
            accessList.setPieceMeal(true);
        }
    }

    public void removeRow(HttpServletRequest request)
    {
        String name = request.getParameter("source");

        if (name != null)
        {            
            // Only the bean row is removed; prepareData later drops the matching view row when it
            // finds no bean entry for that name.
            m_accessBean.removeRow(name);
        }
    }

    /**
     * Returns true when the selection contained duplicates, among itself or with existing rows, as
     * reported by addNewRows.
     */
    public boolean addSelectedRows(HttpServletRequest request, List selectedRows)
    {
        // add the rows to the list from the manager.  If there are duplicates
        // among the selected rows, or duplicates between the selected rows and
        // existing access rows, the return value is set to true. If there are no 
        // problems, the return value is false.
        boolean bDuplicate =
            m_accessBean.addNewRows(selectedRows);

        // null the view object to force re-initialization.
        m_accessBean.setViewObject(null);

        return bDuplicate;
    }
}
