package oracle.sysman.eml.ecm.util.table;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class UIXDataSourceComparatorDate extends UIXDataSourceComparatorBase
{

	private DateFormat m_dateFormatter;

	private DateFormat m_datetimeFormatter;

	private DateFormat m_datetimeTZFormatter;

	/**
	 * Chosen by constructor: the locale version parses strings, and the index-only version
	 * compares Date objects.
	 */
	private boolean m_noLocale = false; // cell data are Date objects, not formatted strings

	public UIXDataSourceComparatorDate(int columnIndex, Locale locale)
	{
		super(columnIndex);

		m_dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		m_datetimeFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
				DateFormat.MEDIUM, locale);
		m_datetimeTZFormatter = DateFormat.getDateTimeInstance(
				DateFormat.MEDIUM, DateFormat.LONG, locale);
	}

	public UIXDataSourceComparatorDate(int index)
	{
		super(index);
		m_noLocale = true;
	}

	public int compare(Object o1, Object o2)
	{
		if (m_noLocale) return compareNoLocale(o1, o2);

		Date d1 = null;
		Date d2 = null;

		UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
		UIXDataSourceRow row2 = (UIXDataSourceRow) o2;

		UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
		UIXDataSourceCell c2 = row2.getCell(m_columnIndex);

		String s1 = (String) c1.getData();
		String s2 = (String) c2.getData();

		// Null becomes the empty string, which fails to parse and so forces the text fallback.
		if (s1 == null)
		{
			s1 = "";
		}
		if (s2 == null)
		{
			s2 = "";
		}

		// first try date/time with timezone format
		try
		{
			d1 = m_datetimeTZFormatter.parse(s1);
			d2 = m_datetimeTZFormatter.parse(s2);

			int comp = d1.compareTo(d2);
			return (m_bAscending ? comp : -comp);
		}
		catch (Exception e)
		{
		} // ignore exception

		// then try date/time format
		try
		{
			d1 = m_datetimeFormatter.parse(s1);
			d2 = m_datetimeFormatter.parse(s2);

			int comp = d1.compareTo(d2);
			return (m_bAscending ? comp : -comp);
		}
		catch (Exception e)
		{
		} // ignore exception

		// then try straight date format
		try
		{
			d1 = m_dateFormatter.parse(s1);
			d2 = m_dateFormatter.parse(s2);

			int comp = d1.compareTo(d2);
			return (m_bAscending ? comp : -comp);
		}
		catch (Exception e)
		{
		} // ignore exception

		// if we get to this point we can't parse the string as a date so
		// compare
		// them as text
		int comp = s1.compareTo(s2);

		return (m_bAscending ? comp : -comp);
	}

	private int compareNoLocale(Object o1, Object o2)
	{
		UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
		UIXDataSourceRow row2 = (UIXDataSourceRow) o2;

		UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
		UIXDataSourceCell c2 = row2.getCell(m_columnIndex);

		Date date1 = (Date) c1.getData();
		Date date2 = (Date) c2.getData();

		// Null dates sort before all non-null dates, and equal to each other.
		if (date1 == null || date2 == null)
		{
			int comp = (date1 == null) ? ((date2 == null) ? 0 : -1) : 1;
			return (m_bAscending ? comp : -comp);
		}

		if (m_bAscending)
		{
			return date1.compareTo(date2);
		}
		return date2.compareTo(date1);
	}
}
