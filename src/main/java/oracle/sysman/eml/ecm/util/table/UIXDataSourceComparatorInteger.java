package oracle.sysman.eml.ecm.util.table;

/**
 * 
 * Class to sort data from the selected column of the originating UIX table.
 * 
 * 
 * 
 */
public class UIXDataSourceComparatorInteger extends UIXDataSourceComparatorBase
{
	public UIXDataSourceComparatorInteger(int columnIndex)
	{
		super(columnIndex);
	}

	/**
	 * Integer Comparison of two UIXDataSourceRow objects
	 */
	public int compare(Object o1, Object o2)
	{
		// The casts below throw ClassCastException, not NumberFormatException, for non-Integer
		// data, so these catch blocks never change the values; a null cell keeps the default.
		int value1 = -1;
		int value2 = -1;

		UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
		UIXDataSourceRow row2 = (UIXDataSourceRow) o2;
		UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
		UIXDataSourceCell c2 = row2.getCell(m_columnIndex);
		try
		{
			if (c1.getData() != null) value1 = (Integer) c1.getData();
		}
		catch (NumberFormatException e)
		{
			value1 = -1;
		}
		try
		{
			if (c2.getData() != null) value2 = (Integer) c2.getData();
		}
		catch (NumberFormatException e)
		{
			value2 = -1;

		}

		if (m_bAscending)
		{
			// Values are compared directly rather than subtracted, since subtraction can
			// overflow for values far apart and reverse the order.
			return value1 < value2 ? -1 : (value1 == value2 ? 0 : 1);

		}
		else
		{
			return value2 < value1 ? -1 : (value2 == value1 ? 0 : 1);
		}
	}
}
