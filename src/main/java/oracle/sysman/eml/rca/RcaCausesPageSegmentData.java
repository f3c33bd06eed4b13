/*
 * Holds what a page segment needs to show root cause analysis causes: a four-column table, numeric
 * values, target identity, confidence, completion time, destinations and flags for error or
 * interactive-only display. The no-argument constructor prepares column formats and clears the
 * error, interactive-only and results flags; the string constructors instead set up an error or
 * message segment with no column formats. Callers fill in the rest through setters.
 */
package oracle.sysman.eml.rca;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class RcaCausesPageSegmentData
{
  /**
   * One format per table column, added by the no-argument constructor; it stays null after either
   * string constructor.
   */
  private GenDataObjectList formats;
  /**
   * getColumnSortable reads its column data, so rows must be set before that getter is called.
   */
  private GenDataObjectList rows;
  /**
   * These Integer values stay null until set, since no constructor assigns them.
   */
  private Integer currentValue;
  private Integer minValue;
  private Integer maxValue;
  private Integer blockSize;
  private String timestamp;
  private String targetName;
  private String targetType;
  private String message;
  private String rcaDetailDest;

  private String confidence;
  private String rcaCompletionTime;

  /**
   * These flags are Boolean objects, so an unset one is null; every constructor sets the first
   * three to a non-null value.
   */
  private Boolean interactiveOnly;
  private Boolean showAnalysisResults;
  private Boolean showRcaSegmentError;
  private String rcaSegmentErrorMsg;


  private String rcaConfigDest;
  private String severityGuid;
  /**
   * Kind of message held in rcaSegmentErrorMsg; the one-argument constructor uses "error".
   */
  private String rcaSegmentMsgType;

  /**
   * A primitive, so it is false until setShowCauses is called.
   */
  private boolean showCauses;

  // Constructor
  public RcaCausesPageSegmentData()
  {
    formats = new GenDataObjectList();

    // The four widths add up to 100%, one format per column in table order.
    RcaUtil.addColumnFormat(formats, "textFormat", "15%");
    RcaUtil.addColumnFormat(formats, "textFormat", "20%");
    RcaUtil.addColumnFormat(formats, "textFormat", "15%");
    RcaUtil.addColumnFormat(formats, "textFormat", "50%");

    // A normal segment starts with no error, not interactive-only and without analysis results
    // until the caller turns them on.
    setShowRcaSegmentError(Boolean.FALSE);
    setInteractiveOnly(Boolean.FALSE);
    setShowAnalysisResults(Boolean.FALSE);

  }

  // Constructor
  public RcaCausesPageSegmentData(String err)  {
    // A bare message is treated as an error by passing the type "error".
    this(err, "error");
  }

  // Constructor
  public RcaCausesPageSegmentData(String err, String type)
  {
    // Marks the segment as showing a message instead of causes; formats is left null here.
    setShowRcaSegmentError(Boolean.TRUE);
    setRcaSegmentErrorMsg(err);
    setRcaSegmentMsgType(type);
    setInteractiveOnly(Boolean.FALSE);
    setShowAnalysisResults(Boolean.FALSE);
  }


  public void setFormats(GenDataObjectList formats)
  {
    this.formats = formats;
  }

  public GenDataObjectList getFormats()
  {
    return formats;
  }

  /**
   * Returns the column data of rows, so it fails with a NullPointerException if setRows has not
   * been called.
   */
  public DataObjectList getColumnSortable()
  {
    return this.rows.getColumnData();
  }

  public void setRows(GenDataObjectList rows)
  {
    this.rows = rows;
  }

  public GenDataObjectList getRows()
  {
    return rows;
  }

  public void setCurrentValue(Integer currentValue)
  {
    this.currentValue = currentValue;
  }

  public Integer getCurrentValue()
  {
    return currentValue;
  }

  public void setMinValue(Integer minValue)
  {
    this.minValue = minValue;
  }

  public Integer getMinValue()
  {
    return minValue;
  }

  public void setMaxValue(Integer maxValue)
  {
    this.maxValue = maxValue;
  }

  public Integer getMaxValue()
  {
    return maxValue;
  }

  public void setBlockSize(Integer blockSize)
  {
    this.blockSize = blockSize;
  }

  public Integer getBlockSize()
  {
    return blockSize;
  }

  public void setTimestamp(String timestamp)
  {
    this.timestamp = timestamp;
  }

  public String getTimestamp()
  {
    return timestamp;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public String getMessage()
  {
    return message;
  }

  public void setRcaDetailDest(String rcaDetailDest)
  {
    this.rcaDetailDest = rcaDetailDest;
  }

  public String getRcaDetailDest()
  {
    return rcaDetailDest;
  }

  /**
   * Unlike the Boolean flags, this one can never be null.
   */
  public void setShowCauses(boolean showCauses)
  {
    this.showCauses = showCauses;
  }

  public boolean isShowCauses()
  {
    return showCauses;
  }

  public void setConfidence(String confidence) {
    this.confidence = confidence;
  }

  public String getConfidence() {
    return this.confidence;
  }

  public void setRcaCompletionTime(String rcaCompletionTime) {
    this.rcaCompletionTime = rcaCompletionTime;
  }

  public String getRcaCompletionTime() {
    return this.rcaCompletionTime;
  }

  /**
   * Passing null here leaves the flag unset, which differs from Boolean.FALSE set by the
   * constructors.
   */
  public void setInteractiveOnly(Boolean interactiveOnly) {
    this.interactiveOnly = interactiveOnly;
  }

  public Boolean getInteractiveOnly() {
    return this.interactiveOnly;
  }

  public void setShowAnalysisResults(Boolean showAnalysisResults) {
    this.showAnalysisResults = showAnalysisResults;
  }

  public Boolean getShowAnalysisResults() {
    return this.showAnalysisResults;
  }

  public void setRcaConfigDest(String rcaConfigDest) {
    this.rcaConfigDest = rcaConfigDest;
  }

  public String getRcaConfigDest() {
    return this.rcaConfigDest;
  }

  public void setSeverityGuid(String severityGuid) {
    this.severityGuid = severityGuid;
  }

  public String getSeverityGuid() {
    return this.severityGuid;
  }

  /**
   * Both string constructors set this to Boolean.TRUE; the no-argument constructor sets it to
   * Boolean.FALSE.
   */
  public void setShowRcaSegmentError(Boolean showRcaSegmentError) {
    this.showRcaSegmentError = showRcaSegmentError;
  }

  public Boolean getShowRcaSegmentError() {
    return this.showRcaSegmentError;
  }

  public void setRcaSegmentErrorMsg(String rcaSegmentErrorMsg) {
    this.rcaSegmentErrorMsg = rcaSegmentErrorMsg;
  }

  public String getRcaSegmentErrorMsg() {
    return this.rcaSegmentErrorMsg;
  }

  public void setRcaSegmentMsgType(String rcaSegmentMsgType) {
    this.rcaSegmentMsgType = rcaSegmentMsgType;
  }

  public String getRcaSegmentMsgType() {
    return this.rcaSegmentMsgType;
  }

}
