/*
 * Describes one metric of a test, with its display order, interactive flag, level and the columns
 * shown for it, and converts it to the SYSMAN.MGMT_TEST_METRIC_OBJ database object and back. pack
 * writes the four scalar attributes and appends the columns to a caller-supplied list. The static
 * pack does this for a whole list, so the columns of all metrics gather in one list. Metrics sort
 * by order, which defaults to Integer.MAX_VALUE, so unordered metrics sort last.
 */
package oracle.sysman.emSDK.testMetadata;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

public class TestMetric implements Comparable
{
	private String metric = null;
	/**
	 * Integer.MAX_VALUE marks an unset order and places the metric after all explicitly ordered
	 * ones.
	 */
	private int order = Integer.MAX_VALUE;
	private boolean interactive = false;
	private String level = null;
	private ArrayList columns = new ArrayList();

	// objects are mutable by default
	private boolean mutable = true;

	private static final int metric_INDEX = 0;
	private static final int order_INDEX = 1;
	private static final int interactive_INDEX = 2;
	private static final int level_INDEX = 3;

	private static final String Y = "Y";

	void setMutability(boolean mutable)
	{
		this.mutable = mutable;
	}

	boolean getMutability()
	{
		return mutable;
	}

	void checkMutability() throws TestMetadataException
	{
		if (mutable == false)
			throw new TestMetadataException("Object is immutable.");
	}

	STRUCT pack(Connection conn, List listOfColumns) throws SQLException
	{
		StructDescriptor desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_METRIC_OBJ",conn);
		Object [] obj = new Object[4];
		obj[metric_INDEX]      = getMetricName();
		// Sent as a BigDecimal; unpack accepts any Number and narrows it with intValue.
		obj[order_INDEX]       = BigDecimal.valueOf(getOrder());
		obj[interactive_INDEX] = getIsInteractive()?Y:"N";
		obj[level_INDEX]       = getLevel();

		listOfColumns.addAll(columns);

		return new STRUCT(desc,conn,obj);
	}

	static ARRAY pack(List listOfMetrics, List listOfColumns, Connection conn) throws SQLException
	{
		// An empty list yields null instead of an empty array, and nothing is then added to
		// listOfColumns.
		if (listOfMetrics.size() == 0)
			return null;

		ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_METRIC_ARR", conn);

		Object[] obj = new Object[listOfMetrics.size()];

		Iterator it = listOfMetrics.iterator();
		for (int i = 0; i < obj.length; i++)
			obj[i] = ((TestMetric)it.next()).pack(conn, listOfColumns);

		return new ARRAY(desc,conn,obj); 
	}

	void unpack(STRUCT struct) throws SQLException, TestMetadataException 
	{
		Object[] data = struct.getAttributes();

		setMetricName((String)data[metric_INDEX]);
		// A null order leaves the current value in place, which is Integer.MAX_VALUE on a fresh
		// object.
		if (data[order_INDEX] != null)
			setOrder(((Number)data[order_INDEX]).intValue());
		setIsInteractive(Y.equals(data[interactive_INDEX]));
		setLevel((String)data[level_INDEX]);
	}

	public String getMetricName()
	{
		return metric;
	}

	public int getOrder()
	{
		return order;
	}

	public boolean getIsInteractive()
	{
		return interactive;
	}

	public String getLevel()
	{
		return level;
	}

	public String[] getColumnNames()
	{
		// Sorts the stored column list in place by the natural ordering of MetricColumnIn, so the
		// returned names follow that order and later reads see the sorted list.
		Collections.sort(columns);

		int size = columns.size();
		String[] cols = new String[size];
		for (int i = 0; i < size; i++)
			cols[i] = ((MetricColumnIn)columns.get(i)).getMetricColumn();

		return cols;
	}

	public void setMetricName(String metricName) throws TestMetadataException
	{
		checkMutability();

		metric = metricName;

		// Existing columns take the new name too, so columns added before the name was set stay
		// consistent.
		Iterator it = columns.iterator();
		while (it.hasNext())
			((MetricColumnIn)it.next()).setMetricName(metricName);
	}

	public void setOrder(int number) throws TestMetadataException
	{
		checkMutability();

		order = number;
	}

	public void setIsInteractive(boolean isInteractive) throws TestMetadataException
	{
		checkMutability();

		interactive = isInteractive;
	}

	public void setLevel(String level) throws TestMetadataException
	{
		checkMutability();

		this.level = level;
	}

	public void addMetricColumn(String column, int displayOrder) throws TestMetadataException
	{
		checkMutability();

		MetricColumnIn col = new MetricColumnIn();
		// New columns copy the current metric name; setMetricName updates them later if the name
		// changes.
		col.setMetricName(getMetricName());
		col.setMetricColumn(column);
		col.setDisplayOrder(displayOrder);

		columns.add(col);
	}

	/**
	 * Compares by order; far-apart values such as -2 and Integer.MAX_VALUE keep their
	 * relative order.
	 */
	public int compareTo(Object a)
	{
		int other = ((TestMetric)a).getOrder();
		// Explicit comparisons are used instead of subtraction, because -2 minus Integer.MAX_VALUE
		// overflows to a positive number and would reverse the order.
		return getOrder() < other ? -1 : (getOrder() == other ? 0 : 1);
	}

	public void print()
	{
		System.out.println("TestMetric");
		System.out.println("\tMutable: " + mutable);
		System.out.println("\tMetric Name: " + getMetricName());
		System.out.println("\tOrder: " + getOrder());
		System.out.println("\tLevel: " + getLevel());
		System.out.println("\tInteractive: " + getIsInteractive());
	}
}
