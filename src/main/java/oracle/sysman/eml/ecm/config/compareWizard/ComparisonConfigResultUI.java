package oracle.sysman.eml.ecm.config.compareWizard;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Paged table view over a ComparisonConfigResult that supplies the remove link, icon and alignment
 * for the remove column.
 */
public class ComparisonConfigResultUI extends SimpleTableUIDataSource
{
	private final static int ROWS_PER_PAGE = 25;

	private String S_WARNING = null;
	private String m_servletContextPath = null;

	public ComparisonConfigResultUI(ComparisonConfigResult comparisonConfigResult)
	{
		super(comparisonConfigResult);
		setIndexOfFirstVisibleRow(0);
	}


	public void updateRows(PageInfo pageInfo)
	{
		ComparisonConfigResult dt = (ComparisonConfigResult)getTwoDDataSource();

		dt.updateRows(pageInfo);

		int fRow = getIndexOfFirstVisibleRow();
		int rcnt = dt.getRowCount();

		// step back a page when the first visible row is past the end
		if(fRow >= rcnt)
		{
			fRow -= ROWS_PER_PAGE;
			if(fRow < 0)
				fRow = 0;
		}
		setIndexOfFirstVisibleRow(fRow);
	}

	/**
	 * Disables sorting and removes the last column.
	 *
	 */
	public void disableSortingAndRemoveColumn()
	{
		ComparisonConfigResult dt = (ComparisonConfigResult)getTwoDDataSource();

		dt.disableSortingAndRemoveColumn();

	}
	/**
	 * Enables Sorting and shows the last column again
	 *
	 */
	public void enableSortingAndRemoveColumn()
	{
		ComparisonConfigResult dt = (ComparisonConfigResult)getTwoDDataSource();

		dt.enableSortingAndRemoveColumn();
	}

	/**
	 * Gets the URL for Creating the Column Values.
	 * @param rowIndex The Row index of the Column
	 * @param columnIndex The Column index of the Cell
	 * @return The URL where the control is to be directed to upon Control click action.
	 */
	public String getUrlAt(int rowIndex, int columnIndex)
	{
		ComparisonConfigResult dt
			= (ComparisonConfigResult)getTwoDDataSource();
		switch (columnIndex)
		{
			case ComparisonConfigResult.REMOVE_COLUMN:
				// The relative path is passed to getServletContextPath, which adds the leading
				// slash.
				StringBuffer sb = new StringBuffer("ecm/config/compareWizard/compareWizComparisonConfigs");
				/*Append the text key to the URL*/
				String key = dt.getTextKey(rowIndex);
				// The key is URL encoded before it is appended.
				try
				{
					sb.append("?removeKey="+URLEncoder.encode(String.valueOf(key), "UTF-8"));
				}
				catch (UnsupportedEncodingException e)
				{
					throw new RuntimeException(e);
				}
				/*Set the event to remove*/
				sb.append("&event=remove");
				/*Add the servlet path*/
				return getServletContextPath(sb.toString());
			default:
				return null;
		}
	}

	/**
	 * Decides which image needs to be displayed for a cell in the table.
	 * @param rowIndex The row index of the column
	 * @param columnIndex The Column Index of the cell
	 * @return The path of the image file.
	 */
	public String getImageAt(int rowIndex, int columnIndex)
	{
		switch (columnIndex)
		{
			case ComparisonConfigResult.REMOVE_COLUMN:
				return "/em/images/deleteicon_enabled.gif";
			default:
				return null;
		}
	}

	/**
	 * method access to let caller know what kind of alignment for the
	 * column to use.
	 * @return The Alignment type.
	 */
	public int getColumnAlignmentAt(int columnIndex)
	{
		switch (columnIndex)
		{
			case ComparisonConfigResult.REMOVE_COLUMN:
				// The remove column uses alignment code 203 and every other column uses 200.
				return 203;
			default:
				return 200;
		}
	}
	/**
	 * Accoridng to the path of the Page, it returns the File path for the Web resource.
	 * @param filename The path of The page.
	 * @return The Web resource name.
	 */
	public String getServletContextPath(String filename)
	{
		// setServletContextPath must be called first; a null path makes this constructor throw.
		StringBuffer strBuf = new StringBuffer(m_servletContextPath);
		if(!filename.startsWith("/"))
			strBuf.append("/");
		strBuf.append(filename);
		return strBuf.toString();
	}
	/** Sets the subcontextpath used as prefix for URLs.
	 * @param servletContextPath The Path of the servlet Context
	 */
	public void setServletContextPath(String servletContextPath)
	{

		m_servletContextPath = servletContextPath;
	}
}
