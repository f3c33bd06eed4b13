package oracle.sysman.eml.ecm.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

/**
 * The rows of a paged table. getItem and getLength see the current block:
 * at most getBlockSize rows from the start row; getMax counts all rows.
 * A sort event (its "value" property names the column key, its "state"
 * property "ascending" or "descending") sorts the rows of the current block.
 */
public class TableDOL implements DataObjectList
{
  public static final int DEFAULT_BLOCK_SIZE = 25;

  private List m_items = new ArrayList();
  private int m_start = 0;
  private int m_blockSize;

  public TableDOL()
  {
    this(DEFAULT_BLOCK_SIZE);
  }

  public TableDOL(int blockSize)
  {
    m_blockSize = blockSize;
  }

  /**
   * The 1-based start row that a navigation event asks for, from its
   * "value" parameter; 1 when it has none.
   */
  public static int getStart(PageEvent event)
  {
    String val = event.getParameter("value");
    if (val == null)
    {
      return 1;
    }
    try
    {
      return Math.max(1, Integer.parseInt(val.trim()));
    }
    catch (NumberFormatException e)
    {
      return 1;
    }
  }

  public void addItem(DataObject item)
  {
    m_items.add(item);
  }

  /**
   * Replaces the row at the absolute index.
   */
  public void setItem(DictionaryData item, int index)
  {
    m_items.set(index, item);
  }

  /**
   * Removes the row at the absolute index.
   */
  public void removeItem(int index)
  {
    m_items.remove(index);
    if (m_start >= m_items.size())
    {
      m_start = 0;
    }
  }

  public void clear()
  {
    m_items.clear();
    m_start = 0;
  }

  /**
   * The row at the index within the current block.
   */
  public DataObject getItem(int index)
  {
    return (DataObject) m_items.get(m_start + index);
  }

  /**
   * The number of rows in the current block.
   */
  public int getLength()
  {
    return Math.max(0, Math.min(m_blockSize, m_items.size() - m_start));
  }

  /**
   * The number of all rows.
   */
  public int getMax()
  {
    return m_items.size();
  }

  public int getBlockSize()
  {
    return m_blockSize;
  }

  public void setBlockSize(int blockSize)
  {
    m_blockSize = blockSize;
  }

  public int getStart()
  {
    return m_start;
  }

  /**
   * Sets the 0-based first row of the current block; a start outside the
   * rows goes back to the first row.
   */
  public void setStart(int start)
  {
    m_start = (start < 0 || start >= m_items.size()) ? 0 : start;
  }

  /**
   * Sorts by the sort event of the page being rendered.
   */
  public void sort(RenderingContext rc)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    sort(rc, EventResult.getEventResult(bc));
  }

  /**
   * Sorts by an event handler's result, no page being rendered: the rows'
   * values are selected without a rendering context.
   */
  public void sort(BajaContext context, EventResult result)
  {
    sort((RenderingContext) null, result);
  }

  /**
   * Sorts the current block by the column key in the event result's "value"
   * property, in the direction of its "state" property. Without a key
   * nothing is sorted.
   */
  public void sort(RenderingContext context, EventResult result)
  {
    if (result == null)
    {
      return;
    }
    Object key = result.getProperty("value");
    Object state = result.getProperty("state");
    if (key == null)
    {
      return;
    }
    Comparator c = new ValueComparator(context, key.toString());
    if ("descending".equals(state))
    {
      c = Collections.reverseOrder(c);
    }
    int end = m_start + getLength();
    Collections.sort(m_items.subList(m_start, end), c);
  }

  /**
   * Compares rows by one value: nulls first, values of one comparable type
   * by their order (text ignoring case; numbers and dates given as text, as
   * a table draws them, as numbers and dates, before other texts), others by
   * their text.
   */
  private static class ValueComparator implements Comparator
  {
    private final RenderingContext m_context;
    private final String m_key;

    ValueComparator(RenderingContext context, String key)
    {
      m_context = context;
      m_key = key;
    }

    public int compare(Object o1, Object o2)
    {
      Object v1 = ((DataObject) o1).selectValue(m_context, m_key);
      Object v2 = ((DataObject) o2).selectValue(m_context, m_key);
      if (v1 == null || v2 == null)
      {
        return (v1 == null ? 0 : 1) - (v2 == null ? 0 : 1);
      }
      if (v1 instanceof String && v2 instanceof String)
      {
        Comparable c1 = parse((String) v1), c2 = parse((String) v2);
        if (kind(c1) != kind(c2))
        {
          return kind(c1) - kind(c2);
        }
        if (c1 != null)
        {
          return c1.compareTo(c2);
        }
        return String.CASE_INSENSITIVE_ORDER.compare((String) v1, (String) v2);
      }
      if (v1 instanceof Comparable && v1.getClass().equals(v2.getClass()))
      {
        return ((Comparable) v1).compareTo(v2);
      }
      return String.CASE_INSENSITIVE_ORDER.compare(v1.toString(), v2.toString());
    }

    /** Numbers before dates before other texts, so that a column of them all keeps one order. */
    private static int kind(Comparable c)
    {
      return (c == null) ? 2 : (c instanceof Date) ? 1 : 0;
    }

    /**
     * A text's number, or its date in the medium date format of the
     * context's locale (as Formatter.getLocaleMedDate writes it); null when
     * it is neither.
     */
    private Comparable parse(String text)
    {
      try
      {
        return new BigDecimal(text.trim());
      }
      catch (NumberFormatException e)
      {
        Locale locale = (m_context != null && m_context.getLocaleContext() != null)
          ? m_context.getLocaleContext().getLocale() : Locale.getDefault();
        ParsePosition at = new ParsePosition(0);
        Date date = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).parse(text, at);
        return (date != null && at.getIndex() == text.length()) ? date : null;
      }
    }
  }
}
