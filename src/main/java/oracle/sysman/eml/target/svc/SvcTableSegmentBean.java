package oracle.sysman.eml.target.svc;

import java.util.Map;
import java.util.Vector;

/**
 *  JavaBean class corresponding to the oracle.sysman.eml.target.svc segment.
 *  When a request for segment comes in, an instance of this class is populated with the data
 *  that will be displayed on the svc table segment
 */

public class SvcTableSegmentBean
{
	private Map[] m_tableData;
	private Vector m_columnInfo;
	/**
	 * Sort direction defaults to ascending until a sort event changes it.
	 */
	private boolean m_sortAscending = true;
	/**
	 * -1 means no sort column chosen yet; the controller replaces it with 0 when it first builds
	 * the bean.
	 */
	private int m_sortColumnIndex = -1;
	/**
	 * -1 means show all rows; any other value is the 1-based index of the first row shown.
	 */
	private int m_navValue = -1;
	/**
	 * Set when the repository returned more rows than the configured maximum, so the table holds
	 * only the first rows.
	 */
	private boolean m_maxRowsExceeded = false;
	/**
	 * Stays null unless the query failed; the table data is then empty but still set.
	 */
	private String m_errMsg;

	public SvcTableSegmentBean()
	{
	}

	public void setTableData(Map[] tableData)
	{
		this.m_tableData = tableData;
	}

	public Map[] getTableData()
	{
		return m_tableData;
	}

	public void setColumnInfo(Vector columnInfo)
	{
		this.m_columnInfo = columnInfo;
	}

	public Vector getColumnInfo()
	{
		return this.m_columnInfo;
	}

	public void setSortAscending(boolean sortAscending)
	{
		this.m_sortAscending = sortAscending;
	}

	public boolean isSortAscending()
	{
		return this.m_sortAscending;
	}

	public void setSortColumnIndex(int sortColumnIndex)
	{
		this.m_sortColumnIndex = sortColumnIndex;
	}

	public int getSortColumnIndex()
	{
		return m_sortColumnIndex;
	}

	public void setNavValue(int navValue)
	{
		this.m_navValue = navValue;
	}

	public int getNavValue()
	{
		return m_navValue;
	}

	
	public void setMaxRowsExceeded(boolean maxRowsExceeded)
	{
		this.m_maxRowsExceeded = maxRowsExceeded;
	}

	public boolean isMaxRowsExceeded()
	{
		return this.m_maxRowsExceeded;
	}

	public void setErrMsg(String errMsg)
	{
		this.m_errMsg = errMsg;
	}

	public String getErrMsg()
	{
		return this.m_errMsg;
	}
}
