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
		// data, so these catch blocks never change the values; a null cell fails on unboxing.
		int value1 = -1;
		int value2 = -1;

		UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
		UIXDataSourceRow row2 = (UIXDataSourceRow) o2;
		UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
		UIXDataSourceCell c2 = row2.getCell(m_columnIndex);
		try
		{
			value1 = (Integer) c1.getData();
		}
		catch (NumberFormatException e)
		{
			value1 = -1;
		}
		try
		{
			value2 = (Integer) c2.getData();
		}
		catch (NumberFormatException e)
		{
			value2 = -1;

		}

		if (m_bAscending)
		{
			// Subtraction can overflow for values far apart, for example 2000000000 minus
			// -2000000000 wraps to a negative result, which would reverse the order.
			return value1 - value2;

		}
		else
		{
			return value2 - value1;
		}
	}
}
