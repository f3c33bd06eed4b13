package oracle.sysman.eml.ecm.util.table;

/**
 * 
 * Class to sort data from the selected column of the originating UIX table.
 * 
 * 
 * 
 */
public class UIXDataSourceComparatorLong extends UIXDataSourceComparatorBase
{
	public UIXDataSourceComparatorLong(int columnIndex)
	{
		super(columnIndex);
	}

	/**
	 * Long Comparison of two UIXDataSourceRow objects
	 */
	public int compare(Object o1, Object o2)
	{
		Long l1;
		Long l2;

		UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
		UIXDataSourceRow row2 = (UIXDataSourceRow) o2;
		UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
		UIXDataSourceCell c2 = row2.getCell(m_columnIndex);
		l1 = (Long) c1.getData();
		l2 = (Long) c2.getData();
		// A null cell value sorts as zero, so it ties with a stored 0.
		if (l1 == null)
		{
			l1 = new Long(0);
		}
		if (l2 == null)
		{
			l2 = new Long(0);
		}
		if (m_bAscending)
		{
			return l1.compareTo(l2);
		}
		else
		{
			return l2.compareTo(l1);
		}
	}

}
