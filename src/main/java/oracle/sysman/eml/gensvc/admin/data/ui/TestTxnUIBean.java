/*
 * Builds the record and playback area of a transaction test page. The constructor records the
 * transaction data, derives template mode from the nav mode, and sets the page mode. prepareData
 * then stores the record flags, the playback-mode node and the granularity node under the public
 * keys, and also groups the two nodes in one labeled field layout. The playback node is read-only
 * text in view mode, read-only text with a play button in edit mode, a pair of radio options with
 * play buttons in create mode, and a 1x1 spacer otherwise. Rendering it also writes the show-play
 * and show-browser flags.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageLayoutBean;
import oracle.cabo.ui.beans.message.MessageTextInputBean;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.resources.website.WebsiteResourceBundle;

/**
 * EM WebApp MVC PageViewBean, rendering the record and playback controls and the transaction
 * playback mode, grouping them with the collection granularity in one labeled field layout
 */
public class TestTxnUIBean extends PageViewBean
{

  /**
   * Keys under which prepareData and renderPlaybackMode store values for the page.
   * TXN_PLAYBACK_MODE_KEY is also used as the name of both radio buttons.
   */
  public static final String TXN_PLAYBACK_MODE_KEY          = "txnplaybackMode";
  public static final String COLL_GRANULARITY_KEY           = "testMetadata_granularity";
  public static final String SHOW_RECORD_KEY                = "showRecord";
  public static final String DISABLE_RECORD_KEY             = "disableRecord";
  public static final String LABELED_FIELD_LAYOUT_KEY       = "labeledFieldLayout";
  public static final String SHOW_PLAY_MODE_KEY             = "showPlayMode";
  public static final String SHOW_BROWSER_MODE_KEY          = "showBrowserMode";
  /**
   * Event raised by the partial action when either playback radio is clicked.
   */
  public static final String TXN_PLAYBACK_MODE_CHANGE_EVENT = "txnPlaybackModeChangeEvent";

  /**
   * Property name looked up in the transaction type's test metadata to build the granularity
   * control.
   */
  private static final String COLL_GRANULARITY_TEST_PROP_NAME = "granularity";

  /**
   * showRecord is set to true by the constructor, while showPlay and disablePlay default to false,
   * so play buttons stay hidden until setShowPlay(true) is called.
   */
  private boolean showRecord;
  private boolean disableRecord = false;
  private boolean showPlay;
  private boolean disablePlay;

  private TransactionData txnData;
  /**
   * Fixed at construction and true only when navMode is exactly "templateMode".
   */
  private boolean isTemplateMode;

  public TestTxnUIBean(TransactionData txnData, String pageMode, String navMode)
  {
    showRecord = true;
    this.txnData = txnData;
    isTemplateMode = "templateMode".equals(navMode);
    setMode(pageMode);
  }

  public void setTransactionData(TransactionData txnData)
  {
    // A null argument is ignored and the previous data is kept. A null passed to the constructor
    // instead makes prepareData do nothing.
    if (txnData != null)
    {
      this.txnData = txnData;
    }
  }

  public void setDisableRecord(boolean disable)
  {
    disableRecord = disable;
  }

  public void setShowRecord(boolean show)
  {
    showRecord = show;
  }

  public void setDisablePlay(boolean disable)
  {
    disablePlay = disable;
  }

  public void setShowPlay(boolean show)
  {
    showPlay = show;
  }

  public void validate(HttpServletRequest request)
    throws GenSvcException
  {
  }

  public void prepareData(HttpServletRequest request)
    throws GenSvcException
  {
    // Without transaction data, none of the keys are written.
    if (txnData != null)
    {
      boolean isReadOnly = "viewMode".equals(getMode());

      // View mode and template mode always hide recording, whatever setShowRecord chose.
      if (isReadOnly || isTemplateMode)
      {
        put(SHOW_RECORD_KEY, Boolean.FALSE);
      }
      else
      {
        put(SHOW_RECORD_KEY, showRecord);
      }

      put(DISABLE_RECORD_KEY, disableRecord);

      LabeledFieldLayoutBean labeledFieldLayout = new LabeledFieldLayoutBean();
      labeledFieldLayout.setLabelWidth("15%");
      labeledFieldLayout.setFieldWidth("85%");

      // Besides returning the node, this call writes SHOW_PLAY_MODE_KEY and, in create mode,
      // SHOW_BROWSER_MODE_KEY. The same node is both stored under its key and placed in the
      // layout.
      UINode playbackModeRadioSet = renderPlaybackMode();
      put(TXN_PLAYBACK_MODE_KEY, playbackModeRadioSet);
      labeledFieldLayout.addIndexedChild(playbackModeRadioSet);

      // This may be null when no reader or granularity property is found, or when reading fails.
      UINode granularityNode = renderGranularity(request);
      put(COLL_GRANULARITY_KEY, granularityNode);
      labeledFieldLayout.addIndexedChild(granularityNode);

      put(LABELED_FIELD_LAYOUT_KEY, labeledFieldLayout);
    }
  }

  /**
   * This function will go through the transaction steps and check to see if any of them has an
   * action
   * 
   * @return true if there are any actions in the transaction, false if none
   */
  private boolean hasActions(TransactionData txnData)
  {
    TransactionData.Step step;
    // Stops at the first step whose "actions" property is non-null. A transaction with zero steps
    // returns false.
    for (int i = 0; i < txnData.getNumberOfSteps(); i++)
    {
      step = txnData.getStepAt(i);
      if (step.getProperty("actions") != null)
      {
        return true;
      }
    }
    return false;
  }

  private UINode renderPlaybackMode()
  {
    // Nothing here sets this to true, so edit mode always takes the read-only branch and the radio
    // branch is reached only in create mode.
    boolean allowEditModeSelection = false;

    // Template mode skips every branch and falls through to the spacer with show-play set to
    // "false".
    if (!isTemplateMode)
    {
      String renderMode = getMode();
      if ("viewMode".equals(renderMode))
      {
        MessageTextInputBean playbackModeText = new MessageTextInputBean();
        playbackModeText.setTranslatablePrompt(WebsiteResourceBundle.class.getName(),
          "TXN_PLAYBACK_MODE");
        playbackModeText.setReadOnly(true);
        playbackModeText.setStyleClass("OraDataText");

        // Only a type of exactly "DHTML" is labeled as a script. Any other type, including null,
        // is labeled as HTTP requests.
        if ("DHTML".equals(txnData.getType()))
        {
          playbackModeText.setTranslatableText(WebsiteResourceBundle.class.getName(),
            "TXN_PLAYBACK_MODE_DHTML_SCRIPT");
        }
        else
        {
          playbackModeText.setTranslatableText(WebsiteResourceBundle.class.getName(),
            "TXN_PLAYBACK_MODE_HTTP_REQUESTS");
        }

        put(SHOW_PLAY_MODE_KEY, "false");
        return playbackModeText;
      }
      else if ("editMode".equals(renderMode) && txnData.haveSteps() && !allowEditModeSelection)
      {
        MessageTextInputBean playbackModeText = new MessageTextInputBean();
        playbackModeText.setTranslatablePrompt(WebsiteResourceBundle.class.getName(),
          "TXN_PLAYBACK_MODE");
        playbackModeText.setReadOnly(true);
        playbackModeText.setStyleClass("OraDataText");

        SubmitButtonBean playBtn = new SubmitButtonBean();
        playBtn.setTranslatableText(WebsiteResourceBundle.class.getName(), "TXN_REC_PLAY_REC_BUTTON");
        playBtn.setUnvalidated(true);
        playBtn.setDisabled(disablePlay);
        // The button's visibility and enabled state come from setShowPlay and setDisablePlay.
        playBtn.setRendered(showPlay);

        if ("DHTML".equals(txnData.getType()))
        {
          playbackModeText.setTranslatableText(WebsiteResourceBundle.class.getName(),
            "TXN_PLAYBACK_MODE_DHTML_SCRIPT");
          playbackModeText.setTranslatableTip(WebsiteResourceBundle.class.getName(),
            "BROWSER_SIMULATION_TEXT");
          // The DHTML button raises "playback" and the HTTP button raises "PlayHTTP", the same
          // events used by the two buttons in the create-mode branch.
          playBtn.setEvent("playback");
          playBtn.setTranslatableLongDesc(WebsiteResourceBundle.class.getName(),
            "BROWSER_SIMULATION_TEXT");
        }
        else
        {
          playbackModeText.setTranslatableText(WebsiteResourceBundle.class.getName(),
            "TXN_PLAYBACK_MODE_HTTP_REQUESTS");
          playbackModeText.setTranslatableTip(WebsiteResourceBundle.class.getName(),
            "REQUEST_SIMULATION_TEXT");
          playBtn.setEvent("PlayHTTP");
          playBtn.setTranslatableLongDesc(WebsiteResourceBundle.class.getName(),
            "REQUEST_SIMULATION_TEXT");
        }

        put(SHOW_PLAY_MODE_KEY, "false");
        // add play button to textinputbean
        FlowLayoutBean playBtnLayout = new FlowLayoutBean();
        playBtnLayout.addIndexedChild(new SpacerBean(10, 0)); // create some spaces
        playBtnLayout.addIndexedChild(playBtn);

        // Places the play button, after a 10-pixel spacer, at the end of the read-only field.
        playbackModeText.setEnd(playBtnLayout);

        return playbackModeText;
      }
      else if (("createMode".equals(renderMode) || "editMode".equals(renderMode)
        && allowEditModeSelection)
        && txnData.haveSteps())
      {
        // The action skips validation and refreshes the "steps", "props", "testMetrics" and
        // "testType" regions.
        FirePartialAction action = new FirePartialAction(TXN_PLAYBACK_MODE_CHANGE_EVENT, true,
          new String[] { "steps", "props", "testMetrics", "testType" });
        action.setUnvalidated(true);

        RadioButtonBean httpOption = new RadioButtonBean(TXN_PLAYBACK_MODE_KEY);
        httpOption.setTranslatableText(WebsiteResourceBundle.class.getName(),
          "TXN_PLAYBACK_MODE_HTTP_REQUESTS");
        httpOption.setValue("HTTP");
        httpOption.setPrimaryClientAction(action);

        SubmitButtonBean playHTTPBtn = new SubmitButtonBean();
        playHTTPBtn.setTranslatableText(WebsiteResourceBundle.class.getName(),
          "TXN_REC_PLAY_REC_BUTTON");
        playHTTPBtn.setEvent("PlayHTTP");
        playHTTPBtn.setUnvalidated(true);
        playHTTPBtn.setDisabled(disablePlay);
        playHTTPBtn.setRendered(showPlay);
        playHTTPBtn.setEvent("PlayHTTP");
        playHTTPBtn.setTranslatableLongDesc(WebsiteResourceBundle.class.getName(),
          "REQUEST_SIMULATION_TEXT");

        FlowLayoutBean httpLayout = new FlowLayoutBean();
        httpLayout.addIndexedChild(httpOption);
        httpLayout.addIndexedChild(new SpacerBean(10, 0)); // create some spaces
        httpLayout.addIndexedChild(playHTTPBtn);
        httpLayout.addIndexedChild(new SpacerBean(20, 0)); // create some spaces

        RadioButtonBean dhtmlOption = new RadioButtonBean(TXN_PLAYBACK_MODE_KEY);
        dhtmlOption.setTranslatableText(WebsiteResourceBundle.class.getName(),
          "TXN_PLAYBACK_MODE_DHTML_SCRIPT");
        dhtmlOption.setValue("DHTML");
        dhtmlOption.setPrimaryClientAction(action);

        SubmitButtonBean playDHTMLBtn = new SubmitButtonBean();
        playDHTMLBtn.setTranslatableText(WebsiteResourceBundle.class.getName(),
          "TXN_REC_PLAY_REC_BUTTON");
        playDHTMLBtn.setEvent("playback");
        playDHTMLBtn.setUnvalidated(true);
        playDHTMLBtn.setDisabled(disablePlay);
        playDHTMLBtn.setRendered(showPlay);
        playDHTMLBtn.setEvent("playback");
        playDHTMLBtn.setTranslatableLongDesc(WebsiteResourceBundle.class.getName(),
          "BROWSER_SIMULATION_TEXT");

        FlowLayoutBean dhtmlLayout = new FlowLayoutBean();
        dhtmlLayout.addIndexedChild(dhtmlOption);
        dhtmlLayout.addIndexedChild(new SpacerBean(10, 1)); // create some spaces
        dhtmlLayout.addIndexedChild(playDHTMLBtn);
        dhtmlLayout.addIndexedChild(new SpacerBean(20, 1)); // create some spaces

        // An exact "DHTML" type preselects the browser option, and any other type, including null,
        // preselects HTTP.
        if ("DHTML".equals(txnData.getType()))
        {
          dhtmlOption.setSelected(true);
        }
        else
        {
          httpOption.setSelected(true);
        }

        RowLayoutBean playbackModeOptionRowLayout = new RowLayoutBean();
        playbackModeOptionRowLayout.addIndexedChild(httpLayout);
        playbackModeOptionRowLayout.addIndexedChild(new SpacerBean(10, 10));
        playbackModeOptionRowLayout.addIndexedChild(dhtmlLayout);

        MessageLayoutBean playbackModeMsgLayout = new MessageLayoutBean();
        playbackModeMsgLayout.setVAlign("top");
        playbackModeMsgLayout.setTranslatablePrompt(WebsiteResourceBundle.class.getName(),
          "TXN_PLAYBACK_MODE");

        // HTTP scripts without recorded actions cannot use the browser option
        if ("HTTP".equals(txnData.getType()) && !hasActions(txnData))
        {
          // For example, an "HTTP" transaction with three steps and no "actions" property disables
          // both the browser radio and its play button. A null type is not "HTTP", so the browser
          // option stays enabled.
          dhtmlOption.setDisabled(true);
          playDHTMLBtn.setDisabled(true);
          put(SHOW_BROWSER_MODE_KEY, "false");
        }
        else
        {
          put(SHOW_BROWSER_MODE_KEY, "true");
        }

        put(SHOW_PLAY_MODE_KEY, "true");

        // A one-row table holding the HTTP group, a spacer, and the DHTML group, wrapped in a
        // message layout that shows the prompt.
        TableLayoutBean playbackModeTableLayout = new TableLayoutBean();
        playbackModeTableLayout.addRowLayout(playbackModeOptionRowLayout);
        playbackModeMsgLayout.addIndexedChild(playbackModeTableLayout);

        return playbackModeMsgLayout;
      }
    }

    // Reached in template mode, in edit or create mode with no steps, and in any unrecognized
    // mode.
    put(SHOW_PLAY_MODE_KEY, "false");
    return new SpacerBean(1, 1);
  }

  private UINode renderGranularity(HttpServletRequest request)
  {
    // Stays null when the reader or the granularity property is missing, or when an exception is
    // caught.
    UINode granularityNode = null;
    try
    {
      boolean isReadOnly = "viewMode".equals(getMode());

      // With no steps, a 1x1 spacer stands in and no metadata is read.
      if (txnData.haveSteps())
      {
        // Properties are read per transaction type, using the session's servlet context and the
        // request.
        TestPropertyReader reader = TestMetadataUtil.readProperties(txnData.getType(), request
          .getSession().getServletContext(), request);

        if (reader != null)
        {
          TestProperty granularityProp = reader
            .getPropertyByName(COLL_GRANULARITY_TEST_PROP_NAME);
          if (granularityProp != null)
          {
            granularityNode = TestMetadataRenderer.renderProperty(request, txnData, reader,
              granularityProp, "TXN", "testMetadata", isReadOnly, isTemplateMode, true, this);
          }
        }
      }
      else
      {
        granularityNode = new SpacerBean(1, 1);
      }
    }
    catch (SQLException e)
    {
      // Exceptions are wrapped and reported on the request rather than thrown, and the method then
      // returns null.
      GenSvcUtil.handleException(request, new GenSvcException(e));
    }
    catch (TestMetadataException e)
    {
      GenSvcUtil.handleException(request, new GenSvcException(e));
    }

    return granularityNode;
  }
}
