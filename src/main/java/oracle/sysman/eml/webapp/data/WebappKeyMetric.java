/*
 * Describes one key metric column of a target type. It keeps the metric and column names, optional
 * category and component-summary flags, and resource ids used to localize labels. Two identity
 * strings are built once in the constructor: "metric:column" as the id and "type:metric:column" as
 * the key. getDisplayLabel chooses which resource id to localize with, falling back to a plain
 * "metricLabel : columnLabel" string that is also passed as the default text.
 */
package oracle.sysman.eml.webapp.data;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.webapp.WebappConstants;

public class WebappKeyMetric implements WebappConstants {
  private String internalId;
  private String internalKey;
  private String guid;
  private String targetType;
  private String metricId;
  private String columnId;
  private String metricLabelId;
  private String columnLabelId;
  private String shortNameId;
  private String descriptionId;
  private String category;
  private String metricLabel;
  private String columnLabel;
  private boolean componentSummary;

  public WebappKeyMetric (String type, String met, String col) {
    this(type, met, col, null);
  }

  public WebappKeyMetric (String type, String met, String col, String cat) {
    this(type, met, col, cat, false);
  }
  
  public WebappKeyMetric (String type, String met, String col, String cat, boolean compSumm) {
    targetType = type;
    metricId = met;
    columnId = col;
    category = cat;
    componentSummary = compSumm;
    // Both identity strings are computed once here; target type, metric and column have no
    // setters, so they cannot drift out of sync.
    internalId = getMetricId (metricId, columnId);
    internalKey = getMetricKey (targetType, metricId, columnId);
  }
  public String getId () {
    return internalId;
  }
  public String getMetricLabelId() {
    return metricLabelId;
  }
  protected void setMetricLabelId(String id) {
    metricLabelId = id;
  }
  public String getColumnLabelId() {
    return columnLabelId;
  }
  protected void setColumnLabelId(String id) {
    columnLabelId = id;
  }
  public String getShortNameId() {
    return shortNameId;
  }
  protected void setShortNameId(String id) {
    shortNameId = id;
  }
  public String getDescriptionId() {
    return descriptionId;
  }
  protected void setDescriptionId(String id) {
    descriptionId = id;
  }
  public String getMetricLabel() {
    return metricLabel;
  }
  public String getColumnLabel() {
    return columnLabel;
  }
  /**
   * A null label falls back to the raw metric name, so the display label never shows "null" once
   * this setter has been called.
   */
  public void setMetricLabel(String mLabel) {
    if (mLabel == null)
      metricLabel = metricId;
    else
      metricLabel  = mLabel;
  }
  /**
   * A null label falls back to the raw column name.
   */
  public void setColumnLabel(String  cLabel) {
    if (cLabel == null)
      columnLabel = columnId;
    else
      columnLabel  = cLabel;
  }

  /**
   * The long form prefers the column label id, then the short name id; the short form reverses
   * that order. Without either id, the plain label is returned. If the label setters were never
   * called, that label reads "null : null".
   */
  public String getDisplayLabel(HttpServletRequest servletRequest, boolean showLong) {
    String label = new String(metricLabel + " : " + columnLabel);
    if (showLong) {
      if (columnLabelId != null) {
        return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, label, columnLabelId);
      }
      else if (shortNameId != null) {
        return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, label, shortNameId);
      }
      else return label;
    } else {
      if (shortNameId != null) {
        return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, label, shortNameId);
      } else if (columnLabelId != null) {
        return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, label, columnLabelId);
      } else {
        return label;
      }
    }
  }

  /**
   * Delegates using the request held by the PageInfo.
   */
  public String getDisplayLabel(PageInfo pageInfo, boolean longName) {
    return getDisplayLabel(pageInfo.getServletRequest(), longName);
  }
  
  /**
   * The "metric:column" id is passed where the other lookups pass the combined label.
   */
  public String getDescription(HttpServletRequest servletRequest) {
	  return TargetMetricUtil.getLocalizedLabel(servletRequest, targetType, getMetricId(), descriptionId);
  }

  /**
   * Returns the same "metric:column" value as getId.
   */
  public String getMetricId () {
    return internalId;
  }

  protected String getMetricKey () {
    return internalKey;
  }

  /**
   * For type "t", metric "m" and column "c", this yields "t:m:c".
   */
  private static String getMetricKey (String type, String met, String col) {
    return type + ":" + met + ":" + col;
  }

  public static String getMetricId (String met, String col) {
    return met + ":" + col;
  }

  public String getMetricName() {
    return metricId;
  }

  public String getColumnName() {
    return columnId;
  }
  
  public String getTargetType() {
    return targetType;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }
  
  public boolean isComponentSummary() {
    return componentSummary;
  }

  public void setComponentSummary(boolean componentSummary) {
    this.componentSummary = componentSummary;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }
  }
