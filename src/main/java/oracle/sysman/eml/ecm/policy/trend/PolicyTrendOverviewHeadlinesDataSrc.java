/*
 * Holds the policy headlines table shown on the trend overview, with timestamp, severity and
 * message columns shown five rows to a block. populateData must run first. It copies the query
 * rows in and records the request's context path and client locale, which selectValue later uses
 * to format timestamps, build severity image paths and localize severity text. selectValue answers
 * the page's lookups by key: the current row's cells, each column's sorting status, and paging
 * values. The controller's goto and sort events move the start index and re-sort through the
 * inherited UIXDataSource methods.
 */
package oracle.sysman.eml.ecm.policy.trend;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class PolicyTrendOverviewHeadlinesDataSrc extends UIXDataSource
{
    /** Timestamp Column */
    public static final int TIMESTAMP_COLUMN = 0;
    /** Severity Column */
    public static final int SEVERITY_COLUMN = 1;
    /** Message Column */
    public static final int MESSAGE_COLUMN = 2;
    /** Number of columns for the policy headlines table */
    public static final int NO_OF_COLUMNS = 3;
    /** Number of columns for the policy headlines table, set as default to 3 */
    private int m_columnCount = NO_OF_COLUMNS; 
    /** represents the type of columns in the table */
    private int[] m_columnTypes;
    /**
     * Null until populateData runs; after that it is the client locale used for date formatting,
     * date comparison and severity text.
     */
    private Locale m_locale = null;
    /**
     * Prefix for severity image paths, null until populateData records the request's context path.
     */
    private String m_contextPath =null;
    
    private static Category logger =
        Category.getInstance("em.ecm.policy.trend PolicyTrendOverviewHeadlinesDataSrc");

    public PolicyTrendOverviewHeadlinesDataSrc()
    {
       // The superclass is sized for three columns, and initColumnTypes can read m_columnCount
       // here because the field initializers have already set it to 3.
       super(NO_OF_COLUMNS);
       m_columnTypes = initColumnTypes();   
       // Display five rows only. 
       setBlockSize(5); 
    }
     
    // Each row of result holds: TIMESTAMP, SEVERITY, DESCRIPTION, ADDITIONAL DESCRIPTION
    public void populateData(ArrayList result, PageInfo pageInfo)
    {
        int numRecords = result.size();
        Timestamp timestamp =null;
        Integer severity =null;
        String message =null;
        m_contextPath= pageInfo.getServletRequest().getContextPath();
        for(int i=0; i<numRecords; i++)
        {
            Object[] dbRow = (Object[])result.get(i);
            
            // Each result row must be an Object[] with a Timestamp at index 0, an Integer severity
            // at 1 and strings at 2 and 3, or these casts throw ClassCastException.
            timestamp = (Timestamp)dbRow[0];
            severity  = (Integer)dbRow[1];
            // if description is null use the additional
            // description field
            message   = (String)dbRow[2];
            // A null or empty description falls back to the additional description, so a row
            // holding "" at index 2 and "disk full" at index 3 shows "disk full".
            if ( (message == null ) || (message.equals("")) )
                message  = (String)dbRow[3];
            // Rows are appended one at a time, so table row i holds result row i.
            addRows(1);
            setDataAt(i, PolicyTrendOverviewHeadlinesDataSrc.TIMESTAMP_COLUMN, timestamp);
            setDataAt(i, PolicyTrendOverviewHeadlinesDataSrc.SEVERITY_COLUMN, severity);
            setDataAt(i, PolicyTrendOverviewHeadlinesDataSrc.MESSAGE_COLUMN, message);
        }
        // Set the sorting status and comparators for all columns
        m_locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
        for(int i=0; i<NO_OF_COLUMNS; i++)
        {
            // Every column gets the same starting sorting status and a comparator picked from its
            // type.
            setColumnSortingStatus(i, 1);
            switch(m_columnTypes[i])
            {
                // date column
                case 2:
                    setComparator(i, new UIXDataSourceComparatorDate(i,m_locale));
                    break;
                default:
                    setComparator(i, new UIXDataSourceComparatorString(i));
                    break;
            }    
        }
    }

    /**
     * Sets up the column types of the table columns
     */
    private int[] initColumnTypes()
    {
        int[] columnTypes = new int[m_columnCount];
        columnTypes[SEVERITY_COLUMN] = 101;
        columnTypes[MESSAGE_COLUMN] = 0;
        columnTypes[TIMESTAMP_COLUMN] = 2;
        return columnTypes;
    }

    public Object selectValue(RenderingContext context, Object select)
    {
        Object retVal = null;

        if(select != null)
        {
            if(select.equals("rowData"))
            {
                retVal = getRowData(); //return current row data (Object[])
            }
            else if(select.equals("LBL_TIMESTAMP"))
            {
               retVal = getFormattedDate((Timestamp)getDataAt(m_rowIndex, TIMESTAMP_COLUMN), m_locale);
            }
            else if(select.equals("LBL_SEVERITY"))
            {
               retVal = getDataAt(m_rowIndex, SEVERITY_COLUMN);
            }
                        
            else if(select.equals("LBL_MESSAGE"))
            {
               retVal = getDataAt(m_rowIndex, MESSAGE_COLUMN);
            }
            else if (select.equals("SORT_SEVERITY"))
            {
                retVal = getColumnSortingStatusString(SEVERITY_COLUMN);
            }
            
            else if (select.equals("SORT_TIMESTAMP"))
            {
                retVal = getColumnSortingStatusString(TIMESTAMP_COLUMN);
            }
            
            else if (select.equals("SORT_MESSAGE"))
            {
                retVal = getColumnSortingStatusString(MESSAGE_COLUMN);
            }

            // This test starts a new chain, so a key already handled above still passes through
            // these checks without matching any of them.
            if(select.equals("blockSize"))
            {
                retVal = getBlockSize() + ""; 
            }
            else if(select.equals("numRows"))
            {
                retVal = new Integer(getLength());
            }
            else if(select.equals("startIndex"))
            {
                retVal = new Integer(getStartIndex());
            }
            else if(select.equals("IMG_SEVERITY"))
            {
                // Severity is unboxed here, so the current row's cell must hold a non-null
                // Integer.
                int sevType = ((Integer)getDataAt(m_rowIndex, SEVERITY_COLUMN)).intValue();
                String sevImg =  m_contextPath + PolicyJspUtil.getSeverityImage(sevType);
                retVal = sevImg;
            }

            else if(select.equals("SHORT_SEVERITY"))
            {
                int sevType = ((Integer)getDataAt(m_rowIndex, SEVERITY_COLUMN)).intValue();
                // Returns at once instead of setting retVal; the result is the severity text
                // localized for m_locale.
                return PolicyJspUtil.getSeverityText(sevType, m_locale);
            }
        }
        
        return retVal;
    }


     /**
     * Helper method that returns populated date as a String
     *
     * @param rawData - date
     * @return populated date
     */
    private String getFormattedDate(Timestamp rawData, Locale locale)
    {
        String data = null;
        if (rawData != null)
        {
            data = NLSUtil.getFormattedDate(locale,rawData);
        }
        return data;
    }
    
}
