package oracle.sysman.util.jdk;

import java.math.BigDecimal;
import java.sql.Time;
import java.text.CollationKey;
import java.text.Collator;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.DateComparator;

import org.apache.log4j.Category;

/**
 * Commons sorting functionality.
 *
 */

public class SortVector extends Vector implements Comparator
{
    /**
     * Shared logger for all instances; used only to report a collator rule failure.
     */
    private static final Category m_log = Category.getInstance(SortVector.class);

    public SortVector()
    {
        super();
    }

    public SortVector(int initialCapacity)
    {
        super(initialCapacity);
    }

    public SortVector(int initialCapacity, int increment)
    {
        super(initialCapacity, increment);
    }


    private Collator getCollator()
    {
        if (_collator == null)
        {
            synchronized(m_lock)
            {
                if (_collator == null)
                {
                    // Extra rules appended to the default locale rules that reorder underscore and
                    // space against each other.
                    String addRules = "& '_' < ' ' & ' ' < '_'";
                    try
                    {
                        // On ParseException _collator stays null, so callers of getCollator()
                        // would then get null.
                        _collator = new RuleBasedCollator(
                                ((RuleBasedCollator)Collator.getInstance()).getRules() +
                                addRules);
                    }
                    catch (ParseException e)
                    {
                        // cannot change rules
                        m_log.error("Exception: " + e.getMessage(), e);
                    }
                }
            }
        }

        return _collator;
    }

    private DateFormat getDateFormat()
    {
        if (m_dateFormat == null)
        {
            synchronized(m_lock)
            {
                if (m_dateFormat == null)
                {
                    // The default format is static, built once on first use; each instance parses
                    // with its own copy, and an instance format set by setDateFormat takes its place.
                    synchronized(SortVector.class)
                    {
                        if (m_defaultDateFormat == null)
                        {
                            m_defaultDateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM);
                            m_defaultDateFormat.setTimeZone(TimeZone.getDefault());
                        }

                        m_dateFormat = (DateFormat)m_defaultDateFormat.clone();
                    }
                }
            }
        }

        return m_dateFormat;
    }

    /**
     * Implementation of the comparator interface.
     * Compares two vectors at the selected column.
     *
     * @param o1 The first object, either a Vector or a String
     * @param o2 The second object, either a Vector or a String
     */
    public int compare(Object o1, Object o2)
    {
        String s1 = "";
        String s2 = "";

        int result = 0;

        // Vector rows are compared on column _colIndex; any object that is neither a Vector nor a
        // String compares as an empty string.
        if (o1 instanceof Vector)
            s1 = (String)((Vector)o1).elementAt(_colIndex);
        else if (o1 instanceof String)
            s1 = (String)o1;

        if (o2 instanceof Vector)
            s2 = (String)((Vector)o2).elementAt(_colIndex);
        else if (o2 instanceof String)
            s2 = (String)o2;

        // A null cell value compares as an empty string.
        if (s1 == null)
        {
            s1 = "";
        }

        if (s2 == null)
        {
            s2 = "";
        }

        result = compareData(s1, s2, _dataType);

        // Records that at least one pair differed, which sort() uses to decide whether reversing
        // the order is needed.
        if (result != 0)
            _diffsExist = true;

        return result;
    }

    /**
     * Compare two strings based on the sql data type.
     *
     * @param s1 String to compare.
     * @param s2 String to compare.
     * @param dataType data type associated with string.
     *
     * @return &lt;0 if s1 &lt; s2, 0 if s1 == s2 or invalid data type, &gt;0 if s1 &gt; s2
     */
    protected int compareData(String s1, String s2, int dataType)
    {
        switch (dataType)
        {
            case java.sql.Types.NUMERIC:
            {
                BigDecimal n1 = null;
                BigDecimal n2 = null;

                try
                {
                    n1 = new BigDecimal(s1);
                }
                catch (NumberFormatException e)
                {
                }

                try
                {
                    n2 = new BigDecimal(s2);
                }
                catch (NumberFormatException e)
                {
                }

                // Both values unparsable compare equal; one unparsable value sorts before any
                // number.
                if (n1 == n2)
                    return 0;
                if ((n1 != null && n2 != null))
                {
                    return n1.compareTo(n2);
                }
                return n1 == null ? -1 : 1;
            }
            case java.sql.Types.TIMESTAMP:
            {
                DateFormat df = getDateFormat();

                try
                {
                    java.util.Date d1 = df.parse(s1);
                    java.util.Date d2 = df.parse(s2);

                    if (d1.before(d2))
                        return -1;
                    if (d1.after(d2))
                        return 1;
                    return 0;
                }
                catch (Exception e)
                {
                }

                // If either value fails to parse as a date the pair compares as equal.
                return 0;
            }
            case java.sql.Types.DATE:
            {
                java.sql.Date t1 = java.sql.Date.valueOf(s1);
                java.sql.Date t2 = java.sql.Date.valueOf(s2);

                if (t1.before(t2))
                    return -1;
                if (t1.after(t2))
                    return 1;
                return 0;
            }
            case java.sql.Types.TIME:
            {
                Time t1 = Time.valueOf(s1);
                Time t2 = Time.valueOf(s2);

                if (t1.before(t2))
                    return -1;
                if (t1.after(t2))
                    return 1;
                return 0;
            }
            case java.sql.Types.VARCHAR:
            case java.sql.Types.CHAR:
            {
                return getCollator().compare(s1, s2);
            }
        }

        // Types other than those handled above compare all values as equal.
        return 0;
    }

    /**
     * Specify the column data type.
     *
     * @param colIndex Index of the column (first column starts at zero).
     * @param dataType java.sql type for the column.
     */

    public void setColumnType(int colIndex, int dataType)
    {
        // Inserting at an index past the current size throws, so column types must be set in order
        // starting from zero.
        if (_columnTypes.size() <= colIndex)
        {
            _columnTypes.insertElementAt(new Integer(dataType), colIndex);
        }
        else
        {
            _columnTypes.setElementAt(new Integer(dataType), colIndex);
        }
    }

    /**
     * Set the date format to use for sorting Date columns
     */
    public void setDateFormat(DateFormat edf)
    {
        synchronized(m_lock)
        {
            m_dateFormat = edf;
        }
    }

    /**
     * Get the column data type.
     *
     * @param colIndex Index of the column (first column starts at zero).
     *
     * @return data type associated with column; defaults to Types.VARCHAR if unknown type
     */

    public int getColumnType(int colIndex)
    {
        try
        {
            // Vector.elementAt throws ArrayIndexOutOfBoundsException, a subclass, for an unset
            // column, which maps to VARCHAR.
            return ((Integer)_columnTypes.elementAt(colIndex)).intValue();
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // column type not set, use default to varchar for compatability
            return java.sql.Types.VARCHAR;
        }
    }

    /**
     * Method to sort column at 0 index.
     */
    public void sort()
    {
        sort(0, true);
    }

    /**
     * Method to sort column at 0 index
     * in specified direction.
     * @param ascending true for ascending sort
     */
    public void sort(boolean ascending)
    {
        sort(0, ascending);
    }

    /**
     * Method to sort column at 'sortIndex' index.
     * @param sortIndex index of column to sort
     */
    public void sort(int sortIndex)
    {
        sort(sortIndex, true);
    }

    /**
     * Method to sort column at 'sortIndex' index.
     * @param sortIndex index of column to sort
     */
    public void sortData(int sortIndex)
    {
        sort(sortIndex, true);
    }

    /**
     * Method to sort column at 'sortIndex' index
     * in specified direction.
     * @param sortIndex index of column to sort
     * @param ascending true for ascending sort
     */
    public void sortData(int sortIndex, boolean ascending)
    {
        sort(sortIndex, ascending);
    }

    /**
     * Method to sort column at 'sortIndex' index
     * in specified direction. Can also force
     * the actual sort operation.
     * @param sortIndex index of column to sort
     * @param ascending true for ascending sort
     * @param force force the actual sort operation
     */
    public void sort(int sortIndex, boolean ascending, boolean force)
    {
        if (force)
        {
            _lastSort = -1;
        }

        sort(sortIndex, ascending);
    }

    /**
     * Method performs the actual sort in the direction
     * specified based on the column 'sortIndex'.
     * @param sortIndex index of column to sort
     * @param ascending true for ascending sort
     */
    public void sort(int sortIndex, boolean ascending)
    {
        _ascending = ascending;
        // Negative indexes are treated as column 0.
        _colIndex = sortIndex < 0 ? 0 : sortIndex;

        _dataType =_columnTypes.size() == 0 ? java.sql.Types.VARCHAR : getColumnType(_colIndex);

        // Sorting again on the same column skips the sort and only reverses the rows if the
        // direction changed; use the force variant after the data changes.
        if (_colIndex != _lastSort)
        {
            _diffsExist = false;

            switch (_dataType)
            {
                case java.sql.Types.VARCHAR:
                {
                    // Sorts the Vector's own backing array in place, limited to the first
                    // elementCount entries.
                    quickSortStrings(elementData, elementCount, _colIndex);
                    break;
                }
                case java.sql.Types.NUMERIC:
                {
                    quickSortNumbers(elementData, elementCount, _colIndex);
                    break;
                }
                case java.sql.Types.TIMESTAMP:
                {
                    quickSortTimestamps(elementData, elementCount, _colIndex);
                    break;
                }
                default:
                {
                    // compare each pair using original method
                    quickSort(elementData, elementCount, this);
                    break;
                }
            }

            _lastSort = _colIndex;
            _sortDir = _ascending;

            // Descending order is made by sorting ascending and then reversing the rows.
            if (!_ascending)
                flipData(elementData, elementCount);
        }
        else
        {
            // If every row compared equal there is nothing to reverse.
            if (_diffsExist && _sortDir != _ascending)
            {
                flipData(elementData, elementCount);
                // Records the direction now shown so a later call with the same direction does
                // nothing.
                _sortDir = ascending;
            }
        }
    }

    /**
     * Sorts an array of data using a quick sort using an array of CollationKeys for speed.
     *
     * @param items data objects to sort.
     */

    protected void quickSortStrings(Object[] items, int nitems, int colIndex)
    {
        // Keys are built once per row so the sort compares precomputed keys instead of collating
        // strings on every comparison.
        CollationKey[] keys = new CollationKey[nitems];
        CollationKey nullKey = getCollator().getCollationKey("");

        for (int i = 0; i < nitems; i++)
        {
            // Each row must be a Vector whose cell at colIndex is a String.
            keys[i] = getCollator().getCollationKey((String)((Vector)items[i]).elementAt(colIndex));
            if (keys[i] == null)
            {
                // store a constant value that we can compare against in the quick sort to avoid
                // null pointer exceptions
                keys[i] = nullKey;
            }
        }

        // Keys and rows are permuted together so each key stays aligned with its row.
        _diffsExist = _quickSortItemsByCollKey(keys, items, 0, nitems-1);
    }

    /**
     * Sorts an array of data using a quick sort comparing each of the timestamp
     * values parsed with the current date format.
     */
    protected void quickSortTimestamps(Object[] items, int nitems, int colIndex)
    {
        java.util.Date[] dates = new java.util.Date[nitems];
        DateFormat df = getDateFormat();

        for(int i = 0; i < nitems; i++)
        {
            try
            {
                // A row whose cell cannot be parsed keeps a null date, which the comparator has to
                // handle.
                dates[i] = df.parse((String)((Vector)items[i]).elementAt(colIndex));
            }
            catch (Exception e)
            {
                // any errors result in null dates
                dates[i] = null;
            }
        }

        Comparator dc = DateComparator.getComparator();

        _diffsExist = _quickSortItemsByObject(dates, items, 0, nitems-1, dc);
    }

    /**
     * Sorts an array of data using a quick sort by converting the numeric
     * data values into BigDecimals and then sorting those values.
     */
    protected void quickSortNumbers(Object[] items, int nitems, int colIndex)
    {
        BigDecimal[] nums = new BigDecimal[nitems];

        for (int i = 0; i < nitems; i++)
        {
            try
            {
                // A row whose cell is not a valid number keeps a null entry, which the comparator
                // has to handle.
                nums[i] = new BigDecimal((String)((Vector)items[i]).elementAt(colIndex));
            }
            catch (Exception e)
            {
                // any errors result in BigDecimal values of null
                nums[i] = null;
            }
        }

        Comparator bdc = BigDecimalComparator.getComparator();

        _diffsExist = _quickSortItemsByObject(nums, items, 0, nitems-1, bdc);
    }

    /**
     * Sort items based on the specified collation key array.
     *
     * return true if any differences between the keys were found.
     */

    public static boolean quickSortItemsByCollKey(CollationKey[] keys, Object[] items)
    {
        return _quickSortItemsByCollKey(keys, items, 0, items.length-1);
    }

    protected static boolean _quickSortItemsByCollKey(CollationKey[] keys, Object[] items, int left0, int right0)
    {
        int left, right;
        int r;
        boolean foundDiffs = false;

        left=left0; right=right0;
        // Random pivot position in [0, right0-left0]; for a range 3..7, div is 5 and r ends
        // between 0 and 4.
        r = _random.nextInt();
        int div = right0 - left0 + 1;
        // div is 0 only for an empty range (right0 = left0 - 1), which is never partitioned.
        if (div != 0)
            r %= div;
        if (r < 0)
            r = -r;
        // Ranges of zero or one element are already sorted and return false.
        if (right0 > left0)      /* check if more than one element */
        {
            CollationKey midKey = keys[left0+r];
            while (left<right)  /* partition the list */
            {
                CollationKey leftKey = keys[left];
                CollationKey rightKey = keys[right];

                // Scans stop at the range bounds so they cannot run past the array even when every
                // key is on one side of the pivot.
                while (left < right0 && leftKey.compareTo(midKey) < 0)
                {
                    ++left;
                    leftKey = keys[left];
                    foundDiffs = true;
                }

                while (right > left0 && rightKey.compareTo(midKey) > 0)
                {
                    --right;
                    rightKey = keys[right];
                    foundDiffs = true;
                }

                if (left <= right)
                {
                    // Equal keys are not swapped, which avoids moving rows needlessly; the indexes
                    // still advance.
                    if (rightKey.compareTo(leftKey) != 0)
                    {
                        swap(keys, left, right);
                        swap(items, left, right);
                        foundDiffs = true;
                    }

                    ++left;
                    --right;
                }
            }

            if (left0<right)
            {
                // The result is true if any partition moved an index or swapped, meaning not all
                // keys in the range were equal.
                foundDiffs |= _quickSortItemsByCollKey(keys, items, left0, right);
            }

            if (left<right0)
            {
                foundDiffs |= _quickSortItemsByCollKey(keys, items, left, right0);
            }
        }

        return foundDiffs;
    }

    /**
     * Sort items based on the objects that are being compared. The
     * actual comparison done is based on the objects in the first
     * array. Any movements based on the first array is reflected
     * in the second array as well, thus keeping both arrays in
     * tandem.
     */
    protected static boolean _quickSortItemsByObject(Object[] objs, Object[] items, int left0, int right0, Comparator dc)
    {
        int left, right;
        int r;
        boolean foundDiffs = false;

        left=left0; right=right0;

        r = _random.nextInt();
        int div = right0 - left0 + 1;
        if (div != 0)
            r %= div;
        if (r < 0)
            r = -r;
        // Ranges of zero or one element are already sorted and return false.
        if (right0 > left0)      /* check if more than one element */
        {
            Object midObj = objs[left0+r];
            while (left<right)  /* partition the list */
            {
                Object leftObj = objs[left];
                Object rightObj = objs[right];

                // Comparisons use only objs; items follows every swap so both arrays stay in step.
                while (left < right0 && dc.compare(leftObj, midObj) < 0)
                {
                    ++left;
                    leftObj = objs[left];
                    foundDiffs = true;
                }

                while (right > left0 && dc.compare(rightObj, midObj) > 0)
                {
                    --right;
                    rightObj = objs[right];
                    foundDiffs = true;
                }

                if (left <= right)
                {
                    // Equal objects are not swapped, avoiding pointless moves of rows.
                    if (dc.compare(rightObj, leftObj) != 0)
                    {
                        swap(objs, left, right);
                        swap(items, left, right);
                        foundDiffs = true;
                    }

                    ++left;
                    --right;
                }
            }

            if (left0<right)
            {
                foundDiffs |= _quickSortItemsByObject(objs, items, left0, right, dc);
            }

            if (left<right0)
            {
                foundDiffs |= _quickSortItemsByObject(objs, items, left, right0, dc);
            }
        }

        return foundDiffs;
    }

    public static void quickSort(Object[] items, int nitems, Comparator comp)
    {
        // Sorts only the first nitems entries; nitems of 0 gives an empty range and does nothing.
        _quickSort(items, 0, nitems-1, comp);
    }

    private static void _quickSort(Object[] items, int left0, int right0, Comparator comp)
    {
        int left, right;
        int r;

        left=left0; right=right0;

        r = _random.nextInt();
        int div = right0 - left0 + 1;
        if (div != 0)
            r %= div;
        if (r < 0)
            r = -r;
        if (right0 > left0)      /* check if more than one element */
        {
            // Randomly chosen pivot, kept as a value because elements move during partitioning.
            Object midObj = items[left0+r];
            while (left<right)  /* partition the list */
            {
                Object leftObj = items[left];
                Object rightObj = items[right];

                while (left < right0 && comp.compare(leftObj, midObj) < 0)
                {
                    ++left;
                    leftObj = items[left];
                }

                while (right > left0 && comp.compare(rightObj, midObj) > 0)
                {
                    --right;
                    rightObj = items[right];
                }

                if (left <= right)
                {
                    // Equal elements are not swapped; the indexes still advance.
                    if (comp.compare(rightObj, leftObj) != 0)
                    {
                        swap(items, left, right);
                    }

                    ++left;
                    --right;
                }
            }

            if (left0<right)
            {
                _quickSort(items, left0, right, comp);
            }

            if (left<right0)
            {
                _quickSort(items, left, right0, comp);
            }
        }
    }

    private static void flipData(Object[] items, int nitems)
    {
        int _limit = nitems;

        // Reverses the first nitems entries in place; with 5 items it swaps 0 with 4 and 1 with 3,
        // and the middle stays put.
        for (int i=0;i<_limit/2;i++)
            swap(items, i, _limit-(i+1));
    }

    private static void swap(Object[] items, int loc1, int loc2)
    {
        Object tmp = items[loc1];
        items[loc1] = items[loc2];
        items[loc2] = tmp;
    }

    private Vector _columnTypes = new Vector();
    private boolean _diffsExist;
    private boolean _firstSort = false;
    private boolean _ascending;
    private boolean _sortDir = true;
    private int _colIndex;
    private int _lastSort = -1;
    private int _dataType = java.sql.Types.VARCHAR;
    /**
     * Static, so the collator is shared by all instances and created once.
     */
    private static RuleBasedCollator _collator = null;
    private DateFormat m_dateFormat = null;
    private static DateFormat m_defaultDateFormat = null;
    /**
     * Per-instance lock, although it also guards the static collator; the static default date
     * format is guarded by the class lock.
     */
    private Object m_lock = new Object();
    /**
     * Shared random source for choosing pivots.
     */
    private static final Random _random = new Random();
}
