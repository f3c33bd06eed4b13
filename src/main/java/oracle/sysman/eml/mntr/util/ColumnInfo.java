/*
 * Holds one table column's label, optional name, short description, comparator and sort direction
 * in public mutable fields that the constructors fill.
 */
package oracle.sysman.eml.mntr.util;

import java.util.Comparator;

/**
	* this class encapsulates the information required for a column in a table.
 */
public class ColumnInfo
{
	public String label = null;
	public String name = null;
	public String shortDesc = null;
	public Comparator comparator = null;
	public boolean ascending = true;
	public ColumnInfo (String label, Comparator comparator, String shortDesc, boolean ascending) {
		this.label = label;
		this.comparator = comparator;
		this.shortDesc = shortDesc;
		this.ascending = ascending;
	}

	/**
	 * Uses the label as the short description too, and leaves name null.
	 */
	public ColumnInfo (String label, Comparator comparator, boolean ascending) {
		this.label = label;
		this.comparator = comparator;
		this.shortDesc = label;
		this.ascending = ascending;
	}

	/**
	 * The only constructor that sets name; the short description again copies the label.
	 */
	public ColumnInfo (String name, String label, Comparator comparator, boolean ascending) {
		this.name = name;
		this.label = label;
		this.comparator = comparator;
		this.shortDesc = label;
		this.ascending = ascending;
	}
}
