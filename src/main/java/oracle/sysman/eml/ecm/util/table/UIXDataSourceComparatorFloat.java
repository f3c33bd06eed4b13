package oracle.sysman.eml.ecm.util.table;

/**
 * 
 * Class to sort data from the selected column of the originating UIX table.
 * 
 * 
 * 
 */
public class UIXDataSourceComparatorFloat extends UIXDataSourceComparatorBase
{
	public UIXDataSourceComparatorFloat(int columnIndex)
	{
		super(columnIndex);
	}

	/**
	 * Float Comparison of two UIXDataSourceRow objects
	 */
	public int compare(Object o1, Object o2)
	{
		Float l1;
		Float l2;

		UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
		UIXDataSourceRow row2 = (UIXDataSourceRow) o2;
		UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
		UIXDataSourceCell c2 = row2.getCell(m_columnIndex);
		l1 = (Float) c1.getData();
		l2 = (Float) c2.getData();
		// A null cell value sorts as zero, so it ties with a stored 0 and falls between negative
		// and positive values.
		if (l1 == null)
		{
			l1 = new Float(0);
		}
		if (l2 == null)
		{
			l2 = new Float(0);
		}
		// Descending order swaps the operands rather than negating the result.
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
