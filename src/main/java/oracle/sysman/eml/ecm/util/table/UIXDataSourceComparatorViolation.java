package oracle.sysman.eml.ecm.util.table;

/**
 * 
 * Class to sort data from the selected column of the originating UIX table.
 * 
 * 
 * 
 */
public class UIXDataSourceComparatorViolation extends UIXDataSourceComparatorBase
{
	/**
	 * These defaults are overwritten by the constructor and matter only if another constructor is
	 * added.
	 */
	private int m_infoViolIndex = 0;
	private int m_warningViolIndex = 1;
	private int m_criticalViolIndex = 2;

	public UIXDataSourceComparatorViolation(int columnIndex, int infoViolIndex,
			int warningViolIndex, int criticalViolIndex)
	{
		super(columnIndex);

		m_infoViolIndex = infoViolIndex;
		m_warningViolIndex = warningViolIndex;
		m_criticalViolIndex = criticalViolIndex;
	}

	/**
	 * Integer Comparison of two UIXDataSourceRow objects
	 */
	public int compare(Object o1, Object o2)
	{
		// Rows are ordered by critical count first, then warning, then information; a later column
		// is compared only when all earlier ones tie. The column index passed to the constructor
		// is not used here.
		int diff = 0;
		UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
		UIXDataSourceRow row2 = (UIXDataSourceRow) o2;

		// compare by Critical Violation
		UIXDataSourceCell c1 = row1.getCell(m_criticalViolIndex);
		UIXDataSourceCell c2 = row2.getCell(m_criticalViolIndex);
		diff = compareData(c1, c2);
		if (diff != 0)
		{
			return diff;
		}

		// compare by Warning Violation
		c1 = row1.getCell(m_warningViolIndex);
		c2 = row2.getCell(m_warningViolIndex);
		diff = compareData(c1, c2);
		if (diff != 0)
		{
			return diff;
		}

		// compare by Information Violation
		c1 = row1.getCell(m_infoViolIndex);
		c2 = row2.getCell(m_infoViolIndex);
		diff = compareData(c1, c2);
		return diff;
	}

	private int compareData(UIXDataSourceCell c1, UIXDataSourceCell c2)
	{
		// Each cell must hold a non-null Integer, otherwise a ClassCastException or
		// NullPointerException is thrown.
		int num1 = ((Integer) c1.getData()).intValue();
		int num2 = ((Integer) c2.getData()).intValue();

		if (m_bAscending)
		{
			// Subtraction can overflow for very large counts of opposite sign.
			return num1 - num2;
		}
		else
		{
			return num2 - num1;
		}
	}
}
