package oracle.sysman.eml.ip.render.elem.webapps;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.ip.render.elem.ElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.util.IPTimeFrameDecode;

/**
 * <P>
 * Utility class
 * </P>
 * 
 */
public class WebappsElemUtil extends ElemUtil
{
  /**
   * Sets the start and end indexes for the cigar chart columns
   * 
   * @param params
   *          parameter map to set the indexes in
   * @param startInd
   *          the starting column index
   * @param endInd
   *          the ending column index
   * @param header
   *          the prefix for all the column headers
   * @param isSingleColumn
   *          boolean which informs whether it is a medium cigar chart with 2 columns or single column
   */
  public static void setCigarChartInfo(HashMap params, int startInd, int endInd, String header,
                                       boolean isSingleColumn, boolean showAnnotation)
  {
    // Packs the five settings into one "~"-joined string, e.g. 2, 5, "Avg", true, false gives
    // "2~5~Avg~true~false"; getCigarChartInfo reads them back in this same order, so the order
    // must not change. A header containing "~" would shift every later field.
    String cigarInfo = startInd + "~" + endInd + "~" + header
                       + "~" + isSingleColumn + "~" + showAnnotation;
    setCigarChartInfoString(params, cigarInfo);
  }

  public static void setCigarChartInfo(HashMap params, int startInd, int endInd, String header)
  {
    setCigarChartInfo(params, startInd, endInd, header, false, false);
  }

  /**
   * Fetches the cigar chart setup information from the parameters
   * 
   * @param params
   *          parameter map to set the indexes in
   * @return CigarChartSetupInfo an object which contains all the cigar chart setup information
   */
  public static CigarChartSetupInfo getCigarChartInfo(HashMap params)
  {
    // Returns null when no string was stored. When one was stored but holds fewer than five
    // tokens, nextToken throws NoSuchElementException.
    String cigarParams = getCigarChartInfoString(params);
    if (cigarParams == null)
      return null;
    StringTokenizer tokenizer = new StringTokenizer(cigarParams, "~");
    if (tokenizer.hasMoreTokens())
    {
      int start = Integer.parseInt(tokenizer.nextToken());
      int end = Integer.parseInt(tokenizer.nextToken());
      String header = tokenizer.nextToken();
      // Boolean.valueOf yields true only for "true" in any letter case; any other token reads as
      // false.
      boolean isSingleColumn = Boolean.valueOf(tokenizer.nextToken()).booleanValue();
      boolean showAnnotation = Boolean.valueOf(tokenizer.nextToken()).booleanValue();
      CigarChartSetupInfo info = new CigarChartSetupInfo(start, end, header);
      info.isSingleColumn = isSingleColumn;
      info.showAnnotation = showAnnotation;
      return info;

    }
    else
      return null;
  }

  public static String[] getTokens(String key, String sep)
  {
    String[] tokens = null;
    int counter = 0;
    if (key != null)
    {
      StringTokenizer tokenizer = new StringTokenizer(key, sep);
      // Empty runs of separators are skipped, so "a~~b" gives two tokens, and an empty key gives a
      // zero-length array.
      tokens = new String[tokenizer.countTokens()];
      while (tokenizer.hasMoreElements())
      {
        tokens[counter++] = tokenizer.nextToken();
      }

    }
    else
    {
      // A null key yields one empty token, so index 0 still exists and getTokenValue returns ""
      // for it.
      tokens = new String[] {""};
    }
    return tokens;
  }

  /**
   * Get token value fetches the specified token from the input string by using the specified token
   * separator
   * 
   * @param key ,
   *          String value which is tokenized
   * @param sep ,
   *          String that will be used for the tokenizing
   * @param token ,
   *          token number to be fetched from the String
   * @return String , contains the specified token
   */
  public static String getTokenValue(String key, String sep, int token)
  {
    String returnToken = "";
    try 
    {
      // An index past the last token, or a negative one, throws; the catch turns that into the ""
      // default.
      returnToken = getTokens(key, sep)[token];
    }
    catch(Throwable th)
    {
      // a missing token yields an empty string
    }
    return returnToken;
  }

  /**
   * Sets the cigar chart information string
   * 
   * @param params
   *          the parameter map where the string needs to be set, assumes that
   *          CigarChartSetupInfo was used to properly wrap the string.
   * @param cigarInfo
   *          the string to set
   */
  public static void setCigarChartInfoString(HashMap params, String cigarInfo)
  {
    params.put("cigarInfo", cigarInfo);
  }

  /**
   * Returns the raw cigar chart information string from the report parameter
   * 
   * @param params
   *          the parameter map where to fetch the string
   */
  public static String getCigarChartInfoString(HashMap params)
  {
    return (String) params.get("cigarInfo");
  }

  /**
   * Sets the table header column widths
   * 
   * @param params
   *          report parameter map where to set the column information
   * @param pcts
   *          array of strings from left to right each of which is the width percentage for that
   *          column
   */
  public static void setTableHeaderFormatPcts(HashMap params, String[] pcts)
  {
    // -1 selects the unsuffixed "ColumnFormats" key.
    setTableHeaderFormatPcts(params, pcts, -1);
  }

  /**
   * Fetches the table table header column widths
   * 
   * @param params
   *          report parameter map where to get the column information
   * @return ArrayList
   */

  public static ArrayList getTableHeaderFormatPcts(HashMap params, int ind)
  {
    String headerPcts = getTableHeaderFormatPctsString(params, ind);
    // Throws NullPointerException when nothing was stored under the key for this ind, because
    // StringTokenizer does not accept a null string.
    StringTokenizer tokenizer = new StringTokenizer(headerPcts, "~");
    ArrayList columnFormatsData = new ArrayList();
    while (tokenizer.hasMoreTokens())
    {
      HashMap column = new HashMap();
      column.put("columnDataFormat", "textFormat");
      // Each width goes in as the raw token text, e.g. "30%", with no parsing or check.
      column.put("width", tokenizer.nextToken());
      columnFormatsData.add(column);
    }
    return columnFormatsData;
  }

  /**
   * Fetches the table table header column widths
   * 
   * @param params
   *          report parameter map where to get the column information
   * @return ArrayList
   */

  public static ArrayList getTableHeaderFormatPcts(HashMap params)
  {
    return getTableHeaderFormatPcts(params, -1);
  }

  /**
   * Sets the table header column widths
   * 
   * @param params
   *          report parameter map where to set the column information
   * @param pcts
   *          array of strings from left to right each of which is the width percentage for that
   *          column
   * @param ind
   *          integer which is added to the key that makes the column format parameter unique
   */
  public static void setTableHeaderFormatPcts(HashMap params, String[] pcts, int ind)
  {
    StringBuffer pctsString = new StringBuffer("");
    for (int i = 0; i < pcts.length; i++)
    {
      // Leaves a trailing "~", e.g. {"30%","70%"} gives "30%~70%~"; the tokenizer drops the empty
      // last token on reading.
      pctsString.append(pcts[i]).append('~');
    }
    setTableHeaderFormatPctsString(params, pctsString.toString(), ind);
  }

  /**
   * Sets the table header column widths
   * 
   * @param params
   *          report parameter map where to set the column information
   * @param tokenedPcts
   *          string containing all the width percentages separated by '~'
   * @param ind
   *          integer which is added to the key that makes the column format parameter unique
   */
  public static void setTableHeaderFormatPctsString(HashMap params, String tokenedPcts, int ind)
  {
    // -1 is the marker for the unsuffixed key; any other value, including other negatives, is
    // appended, e.g. 2 gives "ColumnFormats2".
    if (ind == -1)
      params.put("ColumnFormats", tokenedPcts);
    else
      params.put("ColumnFormats" + ind, tokenedPcts);
  }

  /**
   * Gets the table header column widths string
   * 
   * @param params
   *          report parameter map where to get the column information
   * @param ind
   *          integer which is added to the key that makes the column format parameter unique
   * @return String
   */
  public static String getTableHeaderFormatPctsString(HashMap params, int ind)
  {
    String headerPcts = (String) ((ind == -1) ? params.get("ColumnFormats") : params
                          .get("ColumnFormats" + ind));
    return headerPcts;
  }

  public static void setBindParameterContext(HttpServletRequest request,
                                             PageSegmentContext pageSegmentContext)
  {
    ElemUtil.setBindParameterContext(request, pageSegmentContext);
  }

  /**
   * Stores a boolean flag per column, in left to right column order, telling whether
   * the column is shown with decimals
   * 
   * @param params
   * @param decimalFormats
   */
  public static void setTableDecimalFormats(HashMap params, boolean[] decimalFormats)
  {
    params.put("DECIMAL_FORMAT_COLUMNS", concat(decimalFormats));
  }

  private static String concat(boolean[] decimalFormats)
  {
    StringBuffer formatsString = new StringBuffer("");
    for (int i = 0; i < decimalFormats.length; i++)
    {
      // Writes "true~" or "false~" per column, which getTableDecimalFormatColumns parses back in
      // the same column order.
      formatsString.append(decimalFormats[i]).append('~');
    }
    return formatsString.toString();
  }

  public static boolean[] getTableDecimalFormatColumns(HashMap params)
  {
    Object formats = params.get("DECIMAL_FORMAT_COLUMNS");
    // The value may be the encoded string or a boolean[] already stored under the key; anything
    // else makes the cast below throw, and a missing key returns null.
    if (formats instanceof String)
    {
      String decimalFormats = (String) formats;
      StringTokenizer tokenizer = new StringTokenizer(decimalFormats, "~");
      ArrayList decimalFormatsTokens = new ArrayList();
      while (tokenizer.hasMoreTokens())
      {
        decimalFormatsTokens.add(Boolean.valueOf(tokenizer.nextToken()));
      }
      boolean[] decimalFormatsArr = new boolean[decimalFormatsTokens.size()];
      for (int i = 0; i < decimalFormatsArr.length; i++)
      {
        decimalFormatsArr[i] = ((Boolean) decimalFormatsTokens.get(i)).booleanValue();
      }
      return decimalFormatsArr;
    }
    else
      return (boolean[]) formats;

  }

  public static Object getFormattedNumberValue(Number entry)
  {
    return new FormattedNumber(entry);
  }

  public static class FormattedNumber implements Comparable, Serializable
  {
    public Double entry;

    public FormattedNumber(Number n)
    {
      entry = new Double(n.doubleValue());
    }

    public int compareTo(Object val)
    {
      Object tmp = ((FormattedNumber) val).entry;
      // Throws ClassCastException when compared with anything that is not a FormattedNumber.
      return entry.compareTo((Double) tmp);
    }

    public String toString()
    {

      double value = entry.doubleValue();
      // Zero is handled first so that it shows as "0.00".
      if (value == 0)
        return "0.00";
      // Double.toString gives at least one fractional digit and may use exponent form such as
      // "1.0E7"; strings with three or more fractional digits, or an exponent, are rounded to two
      // decimals in the last branch.
      String valueStr = entry.toString();
      int ind = valueStr.lastIndexOf('.');
      int length = valueStr.length();
      // There are two digits past the decimal point
      if (ind == (length - 3))
      {
        return valueStr;
      }
      // There is only one digit past the decimal point
      else if (ind == (length - 2))
      {
        return valueStr + "0";
      }
      // there is no decimal point
      else if (ind == -1)
      {
        return valueStr + ".00";
      }
      else
      {
        return new BigDecimal(valueStr).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
      }
    }
  }

  public static String getCommaSeparatedSQLInString(String[] inParams)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("'");
    for (int i = 0; i < inParams.length; i++)
    {
      // Each value is wrapped in doubled quotes and the whole list in single quotes, e.g.
      // {"a","b"} gives "'''a'',''b'''", which is a quoted string literal holding 'a','b'. An
      // empty array gives "''".
      buffer.append("''").append(inParams[i]).append("''");
      if (i != inParams.length - 1)
      {
        buffer.append(',');
      }
    }
    buffer.append("'");
    return buffer.toString();
  }

  /**
   * Builds a PL/SQL snippet that extends the given array and assigns the values to it
   * 
   * @param arrayName
   *          ,contains the array that will be constructed
   * @param inParams
   *          ,contains the value of parameter passed
   * @param format
   *          whether the values are wrapped in tripled quotes
   * @return the PL/SQL statements
   */
  public static String getPLSQLArray(String arrayName, String[] inParams, boolean format)
  {
    StringBuffer buffer = new StringBuffer();
    // Extends the collection by the full count first, so the 1-based index assignments that follow
    // stay in range.
    buffer.append(arrayName + ".extend(" + inParams.length + ");");
    // With format set, each value becomes '''v''', a literal that itself contains quotes around v.
    String quote = format ? "'''" : "'";
    for (int i = 0; i < inParams.length; i++)
    {
      buffer.append(arrayName).append("(").append(i + 1).append(") := ").append(quote).append(
          inParams[i]).append(quote).append(";");
    }
    return buffer.toString();
  }

  public static String getPLSQLArray(String arrayName, String[] inParams)
  {
    return getPLSQLArray(arrayName, inParams, true);
  }

  public static String getE2ETable(HashMap params, IPTarget[] targets)
  {
    double days = getDurationValue(params, targets);
    // Durations are whole days, so anything under one day, including the one-day default for an
    // empty range, reads 0 or 1. Exactly 1 day uses the hourly table here but the raw view in
    // getTxnPerfView.
    if (days >= 1 && days <= 7)
    {
      return "MGMT$E2E_hourly";
    }
    else if (days > 7)
    {
      return "MGMT$E2E_1Day";
    }
    else
      return "MGMT$E2E_Raw";
  }

  public static String getTxnPerfView(HashMap params, IPTarget[] targets)
  {
    double days = getDurationValue(params, targets);
    String table = null;
    if (days <= 1)
    {
      table = "mgmt$txn_perf_raw";
    }
    else if (days > 1 && days <= 7)
    {
      table = "mgmt$txn_perf_hour";
    }
    else
    {
      table = "mgmt$txn_perf_day";
    }
    return table;
  }

  public static double getDurationValue(HashMap params, IPTarget[] targets)
  {
    Timestamp[] dates = getStartEndDates(params, targets);
    // dates[1] minus dates[0]; a negative result makes days negative, and this table falls to the
    // raw branch.
    long diff = dates[1].getTime() - dates[0].getTime();
    // A zero-length range counts as one day.
    if (diff == 0)
      diff = 86400000; // difference of 1 day
    // Long division truncates before the widening to double, e.g. 36 hours gives 1.0, not 1.5.
    return (diff / 86400000L);
  }

  public static Timestamp[] getStartEndDates(HashMap params, IPTarget[] targets)
  {
    String dateRangeText = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
    String timeZone = (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
    Timestamp[] dates = new Timestamp[2];
    IPTimeFrameDecode timeframe = new IPTimeFrameDecode(dateRangeText, timeZone);
    if (params.get("oracle.sysman.eml.ip.render.elem.adjustTimes") != null)
    {
      // Time-zone adjustment needs exactly one target, since its zone comes from targets[0].
      if (targets == null || targets.length != 1)
      {
        throw new RuntimeException("Cannot adjust times if target not specified.");
      }
      timeframe.adjustToTZ(targets[0].getTZ());
    }
    Date startDt = null;
    Date endDt = null;
    // This compares references, so only a "byCustom" string that is the same object takes this
    // branch; an equal string built at runtime goes to the relative dates.
    if (timeframe.getTimeRangeType() == null
        || timeframe.getTimeRangeType() == "byCustom")
    {
      startDt = timeframe.getStartDate();
      endDt = timeframe.getEndDate();
    }
    else
    {
      startDt = timeframe.getRelativeStartDate();
      endDt = timeframe.getRelativeEndDate();
    }
    // A missing start or end defaults to the current time, so with both missing the range is zero
    // length.
    if (startDt == null)
      startDt = new Date(Calendar.getInstance().getTimeInMillis());
    if (endDt == null)
      endDt = new Date(Calendar.getInstance().getTimeInMillis());

    dates[0] = new Timestamp(startDt.getTime());
    dates[1] = new Timestamp(endDt.getTime());
    return dates;
  }

  public static void setMinMaxDates(HashMap params, IPTarget[] targets)
  {
    Timestamp[] dates = getStartEndDates(params, targets);
    params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.xAxisMinDate", dates[0]);
    params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.xAxisMaxDate", dates[1]);
  }
}
