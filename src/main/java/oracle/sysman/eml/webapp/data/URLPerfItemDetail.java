/*
 * Holds one display row of a breakdown: an id, a localized label, a formatted value with its
 * numeric copy, and an optional drilldown link and count. Fields other than id stay null until the
 * view building the row sets them.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

public class URLPerfItemDetail
{

  private String id, label, value, drilldown, chip, countLabel, count;
  private Double numericValue;
  
  protected URLPerfItemDetail(String id)
  {
    this.id = id;
  }
  
  public String getId() { return this.id; }
  public String getLabel() { return this.label; }
  public String getValue() { return this.value; }
  public Double getNumericValue() { return this.numericValue; }
  public String getDrilldown() { return this.drilldown; }
  public String getChip() { return this.chip; }
  public String getCountLabel(){ return this.countLabel; }
  public String getCount() {return this.count; }
  
  protected void setLabel(String l) {this.label = l; }
  /**
   * With validValue false, the text becomes the localized not-applicable string and numericValue
   * is 0.0, so numeric users see zero rather than null.
   */
  protected void setValue(PageInfo pageInfo, double d, boolean validValue) 
  {
    if(validValue)
    {
      value = WebappUtil.formatNumber(pageInfo, d);
      numericValue = new Double(d);
    }
    else
    {
      value = WebappStr.getMessage(pageInfo, "NOT_APPLICABLE_STR");
      numericValue = new Double(0.0);
    }
  }
  /**
   * Sets only the text and leaves numericValue as it was.
   */
  protected void setValue(String v) {this.value = v; }
  protected void setDrilldown(String d) { this.drilldown = d; }
  protected void setChip(String c){ this.chip = c; }
  protected void setCountLabel(String l) { this.countLabel = l; }
  /**
   * Formats the count with no validity flag, so a missing url still shows a formatted 0.0.
   */
  protected void setCount(PageInfo pageInfo, double d) 
  { this.count = WebappUtil.formatNumber(pageInfo, d); }
  
}
