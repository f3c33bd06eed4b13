package oracle.sysman.eml.ecm.util.table;

/**
 * 
 * Class to sort data from the selected column of the originating UIX table.
 * 
 * 
 * 
 */
public class UIXDataSourceComparatorString extends UIXDataSourceComparatorBase
{
	public UIXDataSourceComparatorString(int columnIndex)
	{
		super(columnIndex);
	}

	/**
	 * String Comparison of two UIXDataSourceRow objects
	 */
	public int compare(Object o1, Object o2)
	{
		String s1;
		String s2;

		UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
		UIXDataSourceRow row2 = (UIXDataSourceRow) o2;
		UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
		UIXDataSourceCell c2 = row2.getCell(m_columnIndex);

		s1 = (String) c1.getData();
		s2 = (String) c2.getData();

		// Null sorts as the empty string, and trimming makes "  abc" equal to "abc", so leading
		// and trailing blanks never affect the order.
		if (s1 == null)
		{
			s1 = "";
		}
		else
		{
			s1 = s1.trim();
		}

		if (s2 == null)
		{
			s2 = "";
		}
		else
		{
			s2 = s2.trim();
		}

		if (m_bAscending)
		{
			// The comparison is case-sensitive, so every upper-case letter sorts before any
			// lower-case one.
			return s1.compareTo(s2);
		}
		else
		{
			return s2.compareTo(s1);
		}
	}

}
