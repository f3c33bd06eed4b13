package oracle.sysman.eml.ecm.generic;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.snap.Column;
import oracle.sysman.eml.ecm.snap.DataRows;
import oracle.sysman.eml.ecm.snap.Metadata;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Part of the View pages implementation. Manages a single record view from a database table
 */
public class ViewSinglePageSegBean extends BaseViewPageSegBean
{
    // Arraylist with single row data for creating a set of rows
    private ArrayList m_singleRowData;
  
    // defaultNumberFormat
    private NumberFormat m_defaultNumberFormat;
    
    //  Format for columns
    private Format[] m_formats;

    // convenience members for view children pages
    private String m_sViewURL;
    private Table m_oTable;
    private HttpServletRequest m_request;

    private HttpServletRequest m_sRequest;
    private String m_sSnapShotType;
    private String m_sTargetType;
    private String m_sSegID;
    private String m_sSnapShotGUID;

    private Metadata m_metadata;


    // child row counts and children URL strings, keyed by child table
    private HashMap m_hChildCount = null;
    private HashMap m_hChildUrl = null;

    private static final Category s_log = Category.getInstance(ViewSinglePageSegBean.class.getName());

    /**
     * Constructor
     * @param request the current request
     * @param targetName target name
     * @param targetType target type
     * @param snapshotType the snapshot type name of par/master appset.
     * @param snapshotGUID the GUID of par/master snapshot
     * @param segID the pageSegment id of segment
     * @param table The <Table> element that defines this table
     * @param rows the data rows of the table
     */
    public ViewSinglePageSegBean(HttpServletRequest request, String targetName, String targetType, String snapshotType,
            String snapshotGUID, String segID, Table table, DataRows rows)
    {
        super(request, targetName, targetType, snapshotType, segID, table, rows);
        m_sSnapShotType = snapshotType;
        m_sTargetType = targetType;
        m_sSegID = segID;
        m_oTable = table;
        m_request = request;
        m_sSnapShotGUID = snapshotGUID;

        m_defaultNumberFormat = NumberFormat.getInstance();
        
        if (rows != null)
        {
            ArrayList data = rows.getDataRows();
            if (data != null && data.size() != 0)
            {
                ArrayList columns = rows.getColumns();
                // Formats are allocated only when there is data. setLocale fills them for columns
                // whose UI flag is on.
                m_formats = new Format[columns.size()];
            }
        }

        EMConnection oReposConn = BaseController.getRepositoryConnection(request);

        //adding a childrenNode
        ArrayList oChildren = m_oTable.getChildren();
        if (oChildren != null && oChildren.size() > 0)
        {
            m_hChildUrl = new HashMap();
            try
            {
                // If the count query fails, m_hChildCount stays null and createUIData adds no
                // child link rows.
                m_hChildCount = ChildDiffs.getChildRowCounts(oReposConn, m_sSnapShotGUID, m_oTable);
            }
            catch (SQLException e)
            {
                if (s_log.isEnabledFor(Priority.ERROR))
                    s_log.error(e.toString());
            }

            for (int i = 0; i < oChildren.size(); i++)
            {
                Table oChild = (Table) oChildren.get(i);

                // generate URL and put into HashMap
                String sName = oChild.getDisplayName();
                String sUrl = getViewChildrenPage(oChild, request);
                // URLs are keyed by child display name, and createUIData looks them up by that
                // same name.
                m_hChildUrl.put(sName, sUrl);
            }
        }
    }

    /**
     * get the related view page according to a table
     * @param table the child table
     * @param request the current request
     * @return the URL of the view children page
     */
    private String getViewChildrenPage(Table table, HttpServletRequest request)
    {

        String sSegKeyID = null;
        String sSegKey = request.getParameter("segKey");

        //parentSegID does not exist if it is PAR appset segment
        if (sSegKey != null)
        {
            if (m_sSegID != null)
                sSegKeyID = sSegKey + "-" + m_sSegID;
            else
                sSegKeyID = sSegKey;
        }
        else
            sSegKeyID = m_sSegID; // for PAR appset table

        return ViewController.getViewChildrenURL(request, m_targetName, m_targetType, m_sSnapShotType,
                m_sSnapShotGUID, sSegKeyID, table.getName(), table.getDisplayName());
    }

    /*
     * This method builds the UI data List from the passed in DataRows object
     * and puts it in the m_singleRowData List, followed by rows linking to the children
     */
    private void createUIData(DataRows rows)
    {
        ArrayList singleRowData = null;

        try
        {
            // get the column information and the data rows
            ArrayList columns = rows.getColumns();
            ArrayList data = rows.getDataRows();

            if (data != null && data.size() > 0)
            {
                // Only the first data row is shown.
                Object[] dataRow = (Object[]) data.get(0); // should have only one data row
                int numColumns = columns.size();
                // Added space for the detail links
                singleRowData = new ArrayList(numColumns + 1);

                for (int i = 0; i < numColumns; ++i)
                {
                    HashMap row = new HashMap();
                    Column col = (Column) columns.get(i);
                    if (col.isUIOn())
                    {
                        // column name is the label for the row
                        Object label = col.getDisplayName();

                        // table data is the value for the row
                        String value = format(m_formats[i], dataRow[i], col);

                        row.put("label", label);
                        row.put("value", value);

                        singleRowData.add(row);
                    }
                }

                // add the children rows 
                if (m_hChildCount != null && m_hChildCount.size() > 0)
                {
                    ArrayList childList = m_oTable.getChildren();

                    for (int i = 0; i < childList.size(); i++)
                    {
                        Table child = (Table) childList.get(i);
                        String sLabel = null;

                        if (child.isSingleRow())
                        {
                            sLabel = Util.getString(m_locale, "DETAIL");
                        }

                        else if (m_hChildCount != null)
                        {
                            // Counts are keyed by child table name, while URLs are keyed by
                            // display name.
                            Object count = m_hChildCount.get(child.getName());
                            sLabel = count.toString();
                        }

                        HashMap row = new HashMap();
                        String label = child.getDisplayName();
                        row.put("label", label);
                        row.put("value", m_hChildUrl.get(label));

                        // we will use isLink in JSP
                        row.put("details", sLabel);
                        row.put("isLink", "true");
                        singleRowData.add(row);
                    }
                }

            }
            else
            {
                // there was no data, so create a String that contains a No Data Available message
                singleRowData = new ArrayList(1);

                HashMap row = new HashMap();

                row.put("label", getString("NO_DATA"));
                row.put("value", "");

                singleRowData.add(row);
            }
        }

        catch (Exception e)
        {
            // put the error message in place of the data

            try
            {

                String msg = getErrorString(e);
                if (singleRowData == null)
                    singleRowData = new ArrayList(1);
                HashMap row = new HashMap();
                row.put("error", msg);
                singleRowData.add(row);

            }

            catch (Exception ee)
            {
                if (s_log.isEnabledFor(Priority.ERROR))
                    s_log.error(ee.toString());
            }

            finally
            {
                // log an error with the message
                if (s_log.isEnabledFor(Priority.ERROR))
                    s_log.error("Error viewing single row table ", e);
            }

        } // catch

        m_singleRowData = singleRowData;
    }

    /**
     * Creates the List of label/value rows for the single row view
     * @return List
     */
    public List getSingleRowData()
    {
        // The rows are built lazily. setLocale clears them so the next call rebuilds them with the
        // new formats.
        if (m_singleRowData == null)
            createUIData(m_rows);

        return m_singleRowData;
    }

    // Format an object (value) per the given object format. If none is given
    // just assume the data to be a String in need of no formatting.
    // If the object is null or a format error occur, just return null.
    private String format(Format format, Object data, Column col)
    {
        if (data == null)
            return null;

        String retVal = null;
        int type = col.getType();
        // Type 3 values are parsed with the default locale, and the result is null when no column
        // format is set or parsing fails.
        if (type == 3)
        {
            try
            {
                Number val = m_defaultNumberFormat.parse((String) data);
                if (format != null)
                    retVal = ((NumberFormat) format).format(val.doubleValue()).toString();
            }
            catch (ParseException pe)
            {
                if (s_log.isEnabledFor(Priority.ERROR))
                    s_log.error("Error formatting " + data + " " + pe.toString());
            }
            catch (NumberFormatException e)
            {
                if (s_log.isEnabledFor(Priority.ERROR))
                    s_log.error("Error formatting " + data + " " + e.toString());
            }
        }
        else
        {
            // Non-numeric values with a format are formatted as dates. Without a format, the value
            // is returned as its string.
            if (format != null)
                retVal = ((DateFormat) format).format(data);
            else
                //Just return the value
                retVal = (String) data;
        }
        return retVal;
    }

    @Override
    public void setLocale(HttpServletRequest request)
    {
        Locale locale = NLSUtil.getClientLocale(request);
        // Formats are rebuilt only on the first call or when the client locale changes.
        if (m_locale == null || !locale.equals(m_locale))
        {
            super.setLocale(request);
            m_singleRowData = null;
            ArrayList data = null;
            if (m_rows != null)
                data = m_rows.getDataRows();

            if (data != null && data.size() != 0)
            {
                Object[] dataRow = (Object[]) data.get(0);
                ArrayList columns = m_rows.getColumns();
                int numColumns = columns.size();
                for (int i = 0; i < numColumns; i++)
                {
                    Column col = (Column) columns.get(i);
                    if (col.isUIOn())
                        m_formats[i] = Util.getColumnFormatter(col, locale, dataRow[i]);
                }
            }
        }
    }

    /**
     * Returns the PageSegment type for single view page
     */
    @Override
    public String getPageSegType()
    {
        return "ecm/generic/viewSingleRow";
    }
}
