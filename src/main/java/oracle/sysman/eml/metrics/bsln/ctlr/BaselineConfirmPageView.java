/*
 * Supplies the confirmation page for a baseline action. The "event" value in the page results
 * selects both the consequence messages and the question text, which are read from the
 * EmBaselineMsg bundle. getEventParams turns the listed result values into name/value rows.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class BaselineConfirmPageView extends BaselinePageView {

  public static final String ATTR_CONFIRMREASONS = "confirmReasons";

  public static final String ATTR_CONFIRMQUESTION = "confirmQuestion";

  public static final String ATTR_EVENTPARAMS = "eventParams";

  public BaselineConfirmPageView(final MessageData results,
      final DataObject state, final Locale locale,
      final String contextPath) {
    super(results, state, EmBaselineMsg.class.getName(), locale,
        contextPath);
  }

  public BaselineConfirmPageView() {
    this(new MessageData(), new DictionaryData(), Locale.getDefault(),
        "em/");
  }

  /**
   * Builds one row with key "text" per consequence message. Activate, deactivate and drop each
   * give two rows, enableCollection and disableCollection give one, and any other or missing event
   * gives an empty list. For example, "drop" yields the texts of MESSAGE_CONSEQ1_DROP and then
   * MESSAGE_CONSEQ2_DROP. A key absent from the bundle makes getString throw
   * MissingResourceException.
   */
  public DataObjectList getConfirmReasons() {
    String[] conseqMsgIDs;
    ListDataObjectList confirmReasons = new ListDataObjectList();
    final String event = (String)this.m_results.selectValue(null, "event");
    if ("activate".equals(event)) {
      conseqMsgIDs = new String[]{"MESSAGE_CONSEQ1_ACTIVATE",
                                  "MESSAGE_CONSEQ2_ACTIVATE"};
    } else if ("deactivate".equals(event)) {
      conseqMsgIDs = new String[]{"MESSAGE_CONSEQ1_DEACTIVATE",
                                  "MESSAGE_CONSEQ2_DEACTIVATE"};
    } else if ("drop".equals(event)) {
      conseqMsgIDs = new String[]{"MESSAGE_CONSEQ1_DROP",
                                  "MESSAGE_CONSEQ2_DROP"};
    } else if ("enableCollection".equals(event)) {
      conseqMsgIDs = new String[]{"MESSAGE_CONSEQ1_ENABLECOLLECTION"};
    } else if ("disableCollection".equals(event)) {
      conseqMsgIDs = new String[]{"MESSAGE_CONSEQ1_DISABLECOLLECTION"};
    } else {
      conseqMsgIDs = new String[0];
    }
    final ResourceBundle msgs = this.getBundle();
    for (int conseqI = 0; conseqI < conseqMsgIDs.length; conseqI++) {
      confirmReasons.addItem(new DictionaryData("text", msgs
          .getString(conseqMsgIDs[conseqI])));
    }
    return confirmReasons;
  }

  /**
   * Handles the same five events as getConfirmReasons, each mapped to its CONFIRM_ key, so a new
   * event has to be added to both methods.
   */
  public String getConfirmQuestion() {
    String confirmQuestionMsgID = "";
    final String event = (String)this.m_results.selectValue(null, "event");
    if ("activate".equals(event)) {
      confirmQuestionMsgID = "CONFIRM_ACTIVATE";
    } else if ("deactivate".equals(event)) {
      confirmQuestionMsgID = "CONFIRM_DEACTIVATE";
    } else if ("drop".equals(event)) {
      confirmQuestionMsgID = "CONFIRM_DROP";
    } else if ("enableCollection".equals(event)) {
      confirmQuestionMsgID = "CONFIRM_ENABLECOLLECTION";
    } else if ("disableCollection".equals(event)) {
      confirmQuestionMsgID = "CONFIRM_DISABLECOLLECTION";
    }
    return this.getBundle().getString(confirmQuestionMsgID);
  }

  /**
   * Copies the seven listed result values in a fixed order and skips any that are null. A result
   * holding only target and event therefore gives two rows, with target first. Each row has the
   * keys paramName and paramValue, and the value keeps its original type.
   */
  public DataObjectList getEventParams() {
    final ListDataObjectList eventParams = new ListDataObjectList();
    final String[] copiedParams = new String[]{"target", "type", "bltp",
                                               "bsln", "sivk", "ivdy", "event"};
    for (int paramI = 0; paramI < copiedParams.length; paramI++) {
      final String select = copiedParams[paramI];
      final Object value = this.m_results.selectValue(null, select);
      if (value != null) {
        final DictionaryData oneParam = new DictionaryData();
        oneParam.put("paramName", select);
        oneParam.put("paramValue", value);
        eventParams.addItem(oneParam);
      }
    }
    return eventParams;
  }

  /**
   * Shares its help topic with the all-baselines page.
   */
  @Override()
  protected void _initialize() {
    this.m_helpTopic = "generic_service_gc_cs_metric_baselines_static_manage";
  }
}
