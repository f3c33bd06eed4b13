/*
 * Holds one key column's label, label message id and value, and joins lists of such entries into
 * display strings. getAlertContext pairs each localized label with its value, while
 * getCompositeLabel and getCompositeValue join raw labels or values with ';'. Each list must hold
 * only ColumnInfo objects, because every element is cast.
 */
package oracle.sysman.emdrep.notification;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class ColumnInfo
{
  private String m_label;
  private String m_label_nlsid;
  private String m_value;

  public ColumnInfo(String label, String label_nlsid, String value)
  {
    m_label = label;
    m_label_nlsid = label_nlsid;
    m_value = value;
  }

  public String getLabel()
  {
    return m_label;
  }

  public String getLabelNlsid()
  {
    return m_label_nlsid;
  }

  public String getValue()
  {
    return m_value;
  }

  /**
   * Labels are localized for the default locale and target type. For example, entries (host, h1)
   * and (port, 80) give (Host=h1, Port=80) when the labels localize that way.
   */
  public static String getAlertContext(ArrayList keys, ServletContext sc, String targetType)
  {
    StringBuffer cb = new StringBuffer("(");
    for (int i=0; i<keys.size(); i++) {
      ColumnInfo ctx = (ColumnInfo) keys.get(i);
      String col_label = TargetMetricUtil.getLocalizedLabel(sc, Locale.getDefault(), targetType, ctx.getLabel(), ctx.getLabelNlsid());
      if (i != 0) cb.append(", ");
      cb.append(col_label);
      cb.append("=");
      cb.append(ctx.getValue());
    }
    // An empty list leaves only the opening parenthesis, so the result is the empty string instead
    // of a lone '('.
    if (cb.length() > 1) {
      cb.append(")");
      return cb.toString();
    }

    return "";
  }

  /**
   * Labels are joined with ';' in list order, so host and port give host;port. An empty list gives
   * the empty string.
   */
  public static String getCompositeLabel(ArrayList keys)
  {
    if (keys.size() == 0)
      return "";

    String compLabel = "";

    for (int i = 0; i < keys.size(); i++) {
      if (i > 0)
        compLabel += ";";
      ColumnInfo kinfo = (ColumnInfo)keys.get(i);
      compLabel += kinfo.getLabel();
    }
    return compLabel;
  }

  /**
   * Values are joined the same way as getCompositeLabel joins labels, so the nth value lines up
   * with the nth label.
   */
  public static String getCompositeValue(ArrayList keys)
  {
    if (keys.size() == 0)
      return "";

    String compKey = "";

    for (int i = 0; i < keys.size(); i++) {
      if (i > 0)
        compKey += ";";
      ColumnInfo kinfo = (ColumnInfo)keys.get(i);
      compKey += kinfo.getValue();
    }
    return compKey;
  }
}
