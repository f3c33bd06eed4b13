package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdk.Version;

/**
 * Page bean for choosing whether service availability is based on tests or on systems, and whether
 * all or any must be up.
 */
public class AvailabilityPageViewBean extends PageViewBean
{

  private GenServiceTargetConfigData m_service;
  private TestMetadata[] testMetadatas = null;
 
  // Static Constants
  public static final String AVAIL_KEY                  = "avail";
  public static final String AVAIL_CHOICES_KEY          = "availChoices";
  public static final String UP_CONDITION_KEY           = "upCondition";
  public static final String UP_CONDITION_CHOICES_KEY   = "upConditionChoices";
  public static final String BASED_ON_TEST_KEY          = "basedOnTest";
  public static final String BASED_ON_SYSTEM_KEY        = "basedOnSystem";
  public static final String UP_IF_ALL_KEY              = "upIfAll";
  public static final String UP_IF_ANY_KEY              = "upIfAny";
  public static final String SHOW_UP_CONDITION_KEY      = "showUpCondition";
  public static final String SHOW_AVAIL_OPTION_KEY      = "showAvailOption";
  public static final String HIDE_AVAIL_OPTION_KEY      = "hideAvailOption";
  public static final String BASED_ON_TEXT_KEY          = "basedOnText";
  public static final String BASED_ON_VALUE_KEY         = "basedOnValue";

  // Static Action Event constants
  public static final String CHANGE_AVAILABILITY_EVENT  = "changeAvailability";

  // Availability options
  public static final int SHOW_SYSTEM_ONLY              = 1;
  public static final int SHOW_BOTH                     = 2;
  /**
   * Shows both choices by default; prepareData narrows this to system-only when the target type
   * has no tests.
   */
  private int availMode                                 = SHOW_BOTH;

 // Methods

  /**
   * Constructor.
   *
   * @param aService the service that managed by this AvailabilityPageViewBean
   */


  public AvailabilityPageViewBean(GenServiceTargetConfigData aService)
  {
    super();
    if(aService == null) {
      // The service is required because every accessor delegates to it.
      throw new NullPointerException();
    }
    m_service = aService;
  }

  public void validate(HttpServletRequest req) throws GenSvcException{
    m_service.validateSystemAvailability();
  }

  public void prepareData(HttpServletRequest req) throws GenSvcException
  {
    /**
     * Retrieve test info when the page is loaded for the first time
     * This is to enable/disable the availabilty option
     */
    if (testMetadatas == null) {

        // Get target Type corresponding to request
        String targetType = GenSvcUtil.getTargetType(req);

        //Get Test infos from TestMetadata
        Version version;
        try {
            version = m_service.getTypeMetaVer();

            testMetadatas = TestMetadataUtil.readTestList(targetType, version, null, null, null, null, null, req.getSession().getServletContext(), req);
            
        } catch (SQLException ex) {
            // Errors are reported on the request instead of being thrown, so the page still
            // renders, falling back to the system-only display.
            GenSvcUtil.handleException(req, new GenSvcException(ex));
        } catch (TestMetadataException ex) {
            GenSvcUtil.handleException(req, new GenSvcException(ex));
        }
    }

    // Once lowered to system-only, availMode is never raised back here; only
    // setAvailabilityDisplayOption can restore SHOW_BOTH.
    if (testMetadatas == null || testMetadatas.length == 0)
      availMode = SHOW_SYSTEM_ONLY;


    if (m_service.getIsTestAvailability())
    {
      put(AVAIL_KEY, BASED_ON_TEST_KEY);      // Set availability based on test
      put(BASED_ON_SYSTEM_KEY, Boolean.FALSE);// Hide based on system
      put(BASED_ON_TEST_KEY, Boolean.TRUE);   // Show based on test
      String mode = getMode();
      // Hide the up condition in create mode
      if(mode.equals("createMode"))
        put(SHOW_UP_CONDITION_KEY, Boolean.FALSE);   // Hide up condition
      else
        put(SHOW_UP_CONDITION_KEY, Boolean.TRUE);    // Show up condition
    }
    else
    {
      put(AVAIL_KEY, BASED_ON_SYSTEM_KEY);    // Set availability based on system
      put(BASED_ON_SYSTEM_KEY, Boolean.TRUE); // Show based on system
      put(BASED_ON_TEST_KEY, Boolean.FALSE);  // Hide based on test
      put(SHOW_UP_CONDITION_KEY, Boolean.TRUE); // Show up condition 
    }

    // Set up if all/any condition
    if (m_service.isAllSysAvailFunc())
    { 
      put(UP_CONDITION_KEY, UP_IF_ALL_KEY);       // Set based on "all"
    }
    else if (m_service.isAnySysAvailFunc())
    {      
      put(UP_CONDITION_KEY, UP_IF_ANY_KEY);       // Set based on "any"
    }

    // Prepare list of values for Availability based on radio buttons
    ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), req);
    String basedOnSystemText = rb.getString("SYSTEM");
    String basedOnTestText   = rb.getString("SERVICE_TEST");
    // Any value other than the two constants sets none of these keys.
    if (availMode == SHOW_BOTH)
    {
      // Set display mode so both options are shown
      put(SHOW_AVAIL_OPTION_KEY, Boolean.TRUE);
      put(HIDE_AVAIL_OPTION_KEY, Boolean.FALSE);

      // Prepare the list contents to display
      DictionaryData entry = null;
      ArrayList availChoices = new ArrayList();
      entry = new DictionaryData();
      entry.put("text", basedOnTestText);
      entry.put("value", BASED_ON_TEST_KEY);
      availChoices.add(entry);
      entry = new DictionaryData();
      entry.put("text", basedOnSystemText);
      entry.put("value", BASED_ON_SYSTEM_KEY);
      availChoices.add(entry);

      // Put values into page context
      put(AVAIL_CHOICES_KEY, availChoices);

    }
    else if(availMode == SHOW_SYSTEM_ONLY)
    {
      // Set display mode so text is shown instead of options
      put(SHOW_AVAIL_OPTION_KEY, Boolean.FALSE);
      put(HIDE_AVAIL_OPTION_KEY, Boolean.TRUE);
      put(BASED_ON_TEXT_KEY, basedOnSystemText);
      put(BASED_ON_VALUE_KEY, BASED_ON_SYSTEM_KEY);
    }

    // Prepare the list contents for the up condition
    ArrayList evalChoices = new ArrayList();
    // The labels follow the current basis, e.g. "tests" wording when availability is test-based,
    // but the values stay UP_IF_ALL_KEY or UP_IF_ANY_KEY either way.
    DictionaryData entry = new DictionaryData();
    if (m_service.getIsTestAvailability())
      entry.put("text", rb.getString("UP_IF_ALL_KEY_TESTS"));
    else
      entry.put("text", rb.getString("UP_IF_ALL_KEY_COMPONENTS"));
    entry.put("value", UP_IF_ALL_KEY);
    evalChoices.add(entry);
    entry = new DictionaryData();
    if (m_service.getIsTestAvailability())
      entry.put("text", rb.getString("UP_IF_ONE_KEY_TEST"));
    else
      entry.put("text", rb.getString("UP_IF_ONE_KEY_COMPONENT"));
    entry.put("value", UP_IF_ANY_KEY);
    evalChoices.add(entry);
    put(UP_CONDITION_CHOICES_KEY, evalChoices);
  }

  /**
   * Sets the up condition of the service to "all".
   */
  public void setAllSysAvailFunc(){
    m_service.setAllSysAvailFunc();
    put(UP_CONDITION_KEY, UP_IF_ALL_KEY);       // Set based on "all"
  }

  /**
   * Sets the up condition of the service to "any".
   */
  public void setAnySysAvailFunc(){
    m_service.setAnySysAvailFunc();
    put(UP_CONDITION_KEY, UP_IF_ANY_KEY);       // Set based on "any"
  }

  /**
   * Sets the Availabity of the test to be based on ServiceTest
   */
  public void setIsTestAvailability(){
    m_service.setIsTestAvailability(true);
    put(AVAIL_KEY, BASED_ON_TEST_KEY);      // Set availability based on test
  }

  /**
   * Sets the Availabity of the test to be based on System
   */
  public void setIsSystemAvailability(){
    m_service.setIsTestAvailability(false);
    put(AVAIL_KEY, BASED_ON_SYSTEM_KEY);    // Set availability based on system
  }

  /**
   * Returns true if service is base on test, else returns false
   */
  public boolean getIsTestAvailability(){
    return m_service.getIsTestAvailability();
  }

  /**
   * Set the display mode for availability (ie. show both system and service choice
   * or just system)
   */
  public void setAvailabilityDisplayOption(int value)
  {
    availMode = value;
  }

  /**
   * Returns the current availability display option
   */
  public int getAvailabilityDisplayOption()
  {
    return availMode;
  }
}
