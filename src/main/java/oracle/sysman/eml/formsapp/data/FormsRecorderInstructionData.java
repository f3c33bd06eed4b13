/*
 * Keeps the state of one recorder page for a target across requests by caching a PageSettings
 * object for each target. getCachedPageSettings loads that object, or creates one with an empty
 * map, a random id and a new FormsTxnRecorderData, and copies its fields into this instance.
 * setFormsRecording, setReturnUrl and cleanRecordingData then change the instance fields, and
 * setCachedPageSettings copies them back and stores the object again. getCachedPageSettings must
 * run first, because formsRecording and pageSettings stay null until it does. The random id makes
 * posts from a page whose settings were since regenerated fail, and a posted step list is turned
 * into a localized description with one line per step.
 */
package oracle.sysman.eml.formsapp.data;

import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.formsapp.FormsappConstants;
import oracle.sysman.eml.gensvc.test.forms.resources.FormsTestResource;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class FormsRecorderInstructionData implements FormsappConstants
{
  public static final String FORMS_DATA_POST_EVENT          = "formsDataPost";
  public static final String FORMS_SAVE_RECORDING_EVENT     = "formsSaveRecording";
  public static final String FORMS_CANCEL_RECORDING_EVENT   = "formsCancelRecording";
  public static final String FORMS_RECORD_AGAIN_EVENT       = "formsRecordAgain";

  public static final String FORMS_RECORDER_DATA            = "formsRecorderData";

  /**
   * Request parameter names read by setFormsRecording. Most equal their *_KEY counterparts, but
   * ConnectionType is stored as FormsConnectionType and txnDesc as FormsRecordingDescription.
   */
  public static final String PARAM_FORMS_RECORDING              = "FormsRecording";
  public static final String PARAM_FORMS_SERVER_URL             = "FormsServerURL";
  public static final String PARAM_FORMS_SERVER_HOST            = "FormsServerHost";
  public static final String PARAM_FORMS_SERVER_PORT            = "FormsServerPort";
  public static final String PARAM_FORMS_USERNAME               = "FormsUsername";
  public static final String PARAM_FORMS_PASSWORD               = "FormsPassword";
  public static final String PARAM_FORMS_DBCONNECT_STRING       = "FormsDBConnectString";
  public static final String PARAM_FORMS_CONNECTION_TYPE        = "ConnectionType";
  public static final String PARAM_FORMS_RECORDER_VERSION       = "RecorderVersion";
  public static final String PARAM_FORMS_RECORDING_DESCRIPTION  = "txnDesc";
  public static final String PARAM_FORMS_SID                    = "FormsSID";

  /**
   * Keys of the formsRecording map; FORMS_RECORDING_TYPE_KEY has no request parameter and is
   * filled by setFormsRecording itself with a fixed value.
   */
  public static final String FORMS_RECORDING_KEY                = "FormsRecording";
  public static final String FORMS_SERVER_URL_KEY               = "FormsServerURL";
  public static final String FORMS_SERVER_HOST_KEY              = "FormsServerHost";
  public static final String FORMS_SERVER_PORT_KEY              = "FormsServerPort";
  public static final String FORMS_USERNAME_KEY                 = "FormsUsername";
  public static final String FORMS_PASSWORD_KEY                 = "FormsPassword";
  public static final String FORMS_DBCONNECT_STRING_KEY         = "FormsDBConnectString";
  public static final String FORMS_CONNECTION_TYPE_KEY          = "FormsConnectionType";
  public static final String FORMS_RECORDING_TYPE_KEY           = "FormsRecordingType";
  public static final String FORMS_RECORDING_DESCRIPTION_KEY    = "FormsRecordingDescription";
  public static final String FORMS_SID_STRING_KEY               = "FormsSID";
  
  private static final Category m_log    = Category.getInstance("console.csm.target");

  /**
   * Working copies of the PageSettings fields; changes to them reach the cache only when
   * setCachedPageSettings runs.
   */
  private Hashtable formsRecording = null;
  private FormsTxnRecorderData formsRecorder;
  private String returnUrl;
  private int id;
  private boolean hasError;
  private String errorMsg;
  private PageSettings pageSettings; // This object is kept in cache so it keeps track of the page settings for detecting race condition!


  //
  // Internal Classes
  //
  class PageSettings
  {
    /**
     * Holds the same six values as the outer fields; this instance is what CacheHelper keeps
     * between requests, so its fields are the cached state.
     */
    Hashtable formsRecording = null;

    FormsTxnRecorderData formsRecorder = null;

    String returnUrl = null;

    int id = 0;

    boolean hasError = false;

    String  errorMsg = null;
  }
  //
  // Constructors
  //
  public FormsRecorderInstructionData (PageInfo pageInfo)
  {
  }

  /**
   * Validates a recorder post and copies its parameters into formsRecording. The post must carry a
   * formsPostID equal to the current id and a RecorderVersion of "1.1"; otherwise only an error is
   * recorded and the map is left untouched. Each parameter present in the request replaces its map
   * entry, and absent ones keep whatever value the map already held.
   */
  public void setFormsRecording (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Check id
    String formsPostIdStr = request.getParameter ("formsPostID");
    // A missing or non-numeric formsPostID makes Integer.valueOf throw NumberFormatException,
    // which is not caught here and so goes to the caller.
    Integer formsPostId = Integer.valueOf(formsPostIdStr);
    // Example: the page was rendered with id 1234, then cleanRecordingData drew a new id; a later
    // post still carrying 1234 fails here and nothing is stored.
    if (formsPostId.intValue() != id)
    {
      setError (FormsappStr.getMessage(pageInfo, "RACE_CONDITION_ERROR"));
      return;
    }

    // Check FormsRecorderVersion
    String formsRecorderVersion = request.getParameter (PARAM_FORMS_RECORDER_VERSION);

    String acceptableRecorderVersion = "1.1";
    // Only recorder version exactly "1.1" is accepted. A missing RecorderVersion parameter is
    // treated as a version mismatch.
    if (!acceptableRecorderVersion.equals(formsRecorderVersion))
    {
      setError (FormsappStr.getMessage(pageInfo, "RECORDER_VERSION_MISMATCH_ERROR", new Object[]{acceptableRecorderVersion}));
    }
    else // Proceed to normal processing
    {
      // Set FormsRecording.
      String formsRecordingData = request.getParameter (PARAM_FORMS_RECORDING);
      if (formsRecordingData != null)
      {
        formsRecording.put (FORMS_RECORDING_KEY, formsRecordingData);
      }

      // Set FormsServerURL
      String formsServerUrl = request.getParameter (PARAM_FORMS_SERVER_URL);
      if (formsServerUrl != null)
      {
        formsRecording.put (FORMS_SERVER_URL_KEY, formsServerUrl);
      }

      // Set FormsServerHost
      String formsServerHost = request.getParameter (PARAM_FORMS_SERVER_HOST);
      if (formsServerHost != null)
      {
        formsRecording.put (FORMS_SERVER_HOST_KEY, formsServerHost);
      }

      String formsServerPortStr = request.getParameter (PARAM_FORMS_SERVER_PORT);
      if (formsServerPortStr != null)
      {
        // Check if it's numeric.
        try
        {
          // The parse only validates; the original string, not the Integer, is stored. Example:
          // "8a0" fails, the port entry keeps its old value and an error is set, yet the
          // parameters below are still stored.
          Integer.valueOf(formsServerPortStr);
          formsRecording.put (FORMS_SERVER_PORT_KEY, formsServerPortStr);
        }
        catch (NumberFormatException nfe)
        {
          m_log.error(nfe);
          setError (FormsappStr.getMessage(pageInfo, "INVALID_PORT_ERROR", new Object[]{formsServerPortStr}));
        }
      }

      // Set FormsUsername
      String formsUsername = request.getParameter (PARAM_FORMS_USERNAME);
      if (formsUsername != null)
      {
        formsRecording.put (FORMS_USERNAME_KEY, formsUsername);
      }

      // Set FormsPassword
      String formsPassword = request.getParameter (PARAM_FORMS_PASSWORD);
      if (formsPassword != null)
      {
        formsRecording.put (FORMS_PASSWORD_KEY, formsPassword);
      }

      // Set FormsDBConnectString
      String formsDBConnectString = request.getParameter (PARAM_FORMS_DBCONNECT_STRING);
      if (formsDBConnectString != null)
      {
        formsRecording.put (FORMS_DBCONNECT_STRING_KEY, formsDBConnectString);
      }

      // Set Forms Connection Type
      String formsConnectionType = request.getParameter (PARAM_FORMS_CONNECTION_TYPE);
      if (formsConnectionType != null)
      {
        formsRecording.put (FORMS_CONNECTION_TYPE_KEY, formsConnectionType);
      }

      // Set Forms SID
      String formsSID = request.getParameter (PARAM_FORMS_SID);
      if (formsSID != null)
      {
        formsRecording.put (FORMS_SID_STRING_KEY, formsSID);
      }

      String formsRecordingDescription = request.getParameter (PARAM_FORMS_RECORDING_DESCRIPTION); // ex. 2|userlogin, username, password|encryptedButton, encrypted
      if (formsRecordingDescription != null)
      {
        // The description becomes the Forms version line followed by
        // one localized message line per recorded step.
        String finalFormsRecordingDesc = processRecordingDescription(formsRecordingDescription, pageInfo);

        formsRecording.put (FORMS_RECORDING_DESCRIPTION_KEY, finalFormsRecordingDesc);
      }

      // Every map that passed the id and version checks is marked as coming from the recorder,
      // whether or not any other parameter was present.
      String formsRecordingType = "txnFromRecorder";
      formsRecording.put (FORMS_RECORDING_TYPE_KEY, formsRecordingType);
    }
  }

  /**
   * Only a present returnUrl parameter replaces the field, so a request without one keeps the
   * value loaded from the cache.
   */
  public void setReturnUrl (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Set return url
    String returnUrlValue = request.getParameter ("returnUrl");

    if (returnUrlValue != null)
    {
      returnUrl = returnUrlValue;
    }
  }

  //
  // Access Methods
  //
  public Hashtable getFormsRecording()
  {
    return formsRecording;
  }

  public FormsTxnRecorderData getFormsRecorder()
  {
    return formsRecorder;
  }

  public String getReturnUrl()
  {
    return returnUrl;
  }

  /**
   * Error state set here reaches later requests only through setCachedPageSettings.
   */
  public void setError(String errMsg)
  {
    hasError = true;
    errorMsg = errMsg;
  }

  public void clearError()
  {
    hasError = false;
    errorMsg = null;
  }

  public Boolean getHasError()
  {
    return new Boolean(hasError);
  }

  public String getErrorMsg()
  {
    return errorMsg;
  }

  /**
   * Looks up the settings under the key built from the page's "target" property. When nothing is
   * cached, a fresh PageSettings gets an empty map, a SecureRandom id and a FormsTxnRecorderData
   * built from the request and that id; it is not stored until setCachedPageSettings runs. The
   * object stays referenced in pageSettings so the later write-back updates this same instance.
   */
  public void getCachedPageSettings(PageInfo pageInfo)
  {
    Map properties = pageInfo.getProperties();
    String targetName = (String) properties.get("target");
    HttpServletRequest request = pageInfo.getServletRequest();

    pageSettings = (PageSettings) CacheHelper.getCachedObject (pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(targetName));

    if (pageSettings == null)
    {
      pageSettings = new PageSettings();

      pageSettings.formsRecording = new Hashtable();

      // Generate random number to keep track of this page.
      SecureRandom generator = new SecureRandom();
      pageSettings.id = generator.nextInt();

      pageSettings.formsRecorder = new FormsTxnRecorderData(request, pageSettings.id);
      pageSettings.returnUrl = null;
      pageSettings.errorMsg = null;
      pageSettings.hasError = false;
    }

    // Extract the PageSettings object
    formsRecording = pageSettings.formsRecording;
    formsRecorder = pageSettings.formsRecorder;
    returnUrl = pageSettings.returnUrl;
    id = pageSettings.id;
    hasError = pageSettings.hasError;
    errorMsg = pageSettings.errorMsg;
  }

  /**
   * Example: target "hr_app" gives
   * "oracle.sysman.eml.formsapp.data.FormsRecorderInstructionData$PageSettings:hr_app"; a missing
   * target gives the suffix "null", so all such pages share one entry.
   */
  private String getCachedPageSettingsKey(String targetName)
  {
    return PageSettings.class.getName() + ":" + targetName;
  }

  /**
   * Needs pageSettings from an earlier getCachedPageSettings call on this instance; all six
   * working fields are copied back before the object is stored.
   */
  public void setCachedPageSettings (PageInfo pageInfo)
  {
    pageSettings.formsRecording = formsRecording;
    pageSettings.formsRecorder = formsRecorder;
    pageSettings.returnUrl = returnUrl;
    pageSettings.id = id;
    pageSettings.hasError = hasError;
    pageSettings.errorMsg = errorMsg;

    // Save it back to cache
    Map properties = pageInfo.getProperties();
    String targetName = (String) properties.get("target");
    CacheHelper.setCachedObject (pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(targetName), pageSettings);
  }

  /**
   * Removes only the cache entry; the fields of this instance keep their values.
   */
  public void cleanCachedPageSettings (PageInfo pageInfo)
  {
    Map properties = pageInfo.getProperties();
    String targetName = (String) properties.get("target");
    CacheHelper.cleanCache(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(targetName));
  }
  /**
   * Starts a new recording in memory: an empty map, a new random id, a recorder built with that
   * id, and a cleared error. Because the id changes, setFormsRecording rejects posts from a page
   * rendered with the old id; the cache sees these values only after setCachedPageSettings.
   */
  public void cleanRecordingData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    formsRecording = new Hashtable();

    // Generate random number to keep track of this page.
    SecureRandom generator = new SecureRandom();
    id = generator.nextInt();

    formsRecorder = new FormsTxnRecorderData(request, id);

    this.clearError();
  }
  
  /**
   * Turns the posted description into display text. Example: "2|userlogin, username,
   * password|encryptedButton, encrypted" splits on '|' into version "2" and two steps; the first
   * becomes message id userlogin with arguments username and password, the second encryptedButton
   * with encrypted. The result is the FORMS_VERSION label, " : 2", then one message per step, each
   * ending in a newline.
   */
  private String processRecordingDescription(String recordingDescription,
                                             PageInfo pageInfo)
  {
    if (recordingDescription == null)
      return "";
    
    String finalRecordingDesc = "";
    String[] steps = recordingDescription.split("\\|");
     
    // split drops trailing empty strings, so input made only of '|' characters yields no elements
    // and an empty result.
    if (steps.length == 0) return "";
    
    String version = steps[0].trim(); // ex: version = 1
    
    // First add the Forms version info
    ResourceBundle formsTestRsc =
                NLSUtil.getBundle(FormsTestResource.class.getName(), pageInfo.getServletRequest());
    
    // Without the resource bundle the version line is left out and only the step messages are
    // returned.
    if (formsTestRsc != null)
    {
      finalRecordingDesc = formsTestRsc.getString("FORMS_VERSION") + " : ";
      finalRecordingDesc += version + "\n";
    }

    // substeps ex: steps[1] = userlogin, username, password
    for (int i = 1; i < steps.length; i++)
    {
      String[] params = steps[i].split(",");
      String messageID = params[0].trim();
      String message;

      // Arguments are trimmed and passed in their posted order; a step without commas is looked up
      // with no arguments.
      if (params.length > 1)
      {
        Object[] messageParams = new Object[params.length-1];

        for (int j = 1; j < params.length; j++)
        {
          messageParams[j-1] = params[j].trim();
        }

        message = FormsappStr.getMessage(pageInfo, messageID, messageParams);
      }
      else
      {
        message = FormsappStr.getMessage(pageInfo, messageID);
      }

      // A step whose lookup returns null adds no line.
      if (message != null)
      {
        finalRecordingDesc += message + "\n";
      }
    }

    return finalRecordingDesc;
  }
}
