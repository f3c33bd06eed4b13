package oracle.sysman.eml.jobs.hpage;

import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
* GrpJobUIDataSource provides or handles the content & presentation logic 
* for all the UI components that need to be rendered for the group target
* job status
* 
*/
public class GrpJobUIDataSource extends SimpleTableUIDataSource
{

	/**
	 * One alignment entry per column of GrpJobDataSource: status, group and member. The array
	 * length must match its column count.
	 */
	private int[] m_columnAlignment  = { 200, 202, 202 };

	/**
	 * Constructor wrapping the given group job data source.
	 * 
	 */
	public GrpJobUIDataSource (GrpJobDataSource tableDataSource)
	{
		super (tableDataSource);
		// Sets the first visible row to -1 on construction.
		indexOfFirstVisibleRow=-1;
	}

	/**
	 * Returns the object to be displayed.
	 * @param rowIndex  the row being queried
	 * @param columnIndex  the column being queried
	 * @return String object containing data<br>
	 *             the returned object should match the column type specified in getColumnType() 
	 */

	public Object getDataAt (int rowIndex, int columnIndex)
	{
		return super.getDataAt (rowIndex, columnIndex);
	}

	/**
	* Returns the alignment of the column's data.
	* @param columnIndex the column being queried
	* @return a int value of the column alignment.  The alignment could be:<br>
	*             TwoDDataSource.ALIGN_RIGHT<br>
	*             TwoDDataSource.ALIGN_CENTER<br>
	*             TwoDDataSource.ALIGN_LEFT<br>
	*             TwoDDataSource.ALIGN_DEFAULT<br>
	*/
	public int getColumnAlignment (int columnIndex)
	{
		return m_columnAlignment [columnIndex];
	}


	/**
	 * Tells whether this component is sortable.
	 * @return int TwoDDataSource.SORT_ENABLED if sort enabled and TwoDDataSource.SORT_DISABLED if sort not enabled
	 */
	public int getColumnSortingStatus (int columnIndex)
	{
		// Returns 0 for every column index.
		return 0;
	}

	public String getUrlAt (int r, int c)
	{
		// Assumes the wrapped source is a GrpJobDataSource, which the constructor guarantees. Any
		// other source would cause a ClassCastException.
		GrpJobDataSource gds = (GrpJobDataSource) getTwoDDataSource();
		return gds.getUrlAt (r, c);
	}

	public String getStatusInstrString ()
	{
		GrpJobDataSource gds = (GrpJobDataSource) getTwoDDataSource();
		return gds.getStatusInstrString ();
	}

	public Vector getJobTypes ()
	{
		GrpJobDataSource gds = (GrpJobDataSource) getTwoDDataSource();
		return gds.getJobTypes ();
	}

	public String getJobTypesAvailable ()
	{
		GrpJobDataSource gds = (GrpJobDataSource) getTwoDDataSource();
		// Returns the result as a "true" or "false" string. It is "true" whenever at least one job
		// type, including "multitask", was returned.
		return (gds.getJobTypes () != null) ? "true" : "false";
	}
}
