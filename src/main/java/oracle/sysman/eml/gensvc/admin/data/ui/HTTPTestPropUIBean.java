package oracle.sysman.eml.gensvc.admin.data.ui;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

/**
 * UI bean for HTTP test properties.
 */

public class HTTPTestPropUIBean extends AbstractTestPropUIBean
{
  /** Logging category */
  private static final Category m_log = Category.getInstance( HTTPTestPropUIBean.class.getName() );

  /** Constants */

  // Events
  public static final String MANAGE_TRANSACTION_EVENT = "manageTransactionEvent";
  public static final String CREATE_TRANSACTION_EVENT = "createTransactionEvent";
  public static final String EDIT_TRANSACTION_EVENT = "editTransactionEvent";

  public static final String PROCESS_TRANSACTION_EVENT = "processTransactionEvent";
  public static final String PROCESS_TXN_AND_EDIT_EVENT = "processTxnAndEditEvent";

  public static final String RECORD_TRANSACTION_EVENT = "recordTransactionEvent";

  // Keys
  public static final String HTTP_TEST_OPTION_KEY = "HTTPTestOption";
  public static final String HTTP_TEST_OPTION_BASIC = "HTTPTestOptionBasic";
  public static final String HTTP_TEST_OPTION_ADVANCED = "HTTPTestOptionAdvanced";
  public static final String HTTP_TEST_OPTION_ADVANCED_EVENT = "HTTPTestOptionAdvancedEvent";
  public static final String HTTP_TEST_BASIC_URL = "basicURL";

  /** HTTP test option selection */
  private boolean httpBasicSelected;
  private boolean httpAdvancedRecorded;

  /**
   * True until prepareInit first runs, so the service home URL is copied into the basic URL slot
   * only on the first prepareData call and later user edits are not overwritten.
   */
  private boolean doInit;

  /**
   * Create an HTTPTestPropUIBean.
   */
  public HTTPTestPropUIBean(GenServiceTargetConfigData service, Test test)
  {
    // The base class must run first because the option setter below only touches this class's
    // flags.
    super( service, test );

    // Select HTTP basic option by default
    setHTTPBasicOption();

    doInit = true;
  }

  /**
   * Validate HTTP test data.
   *
   * @param request The servlet request object.
   * @exception GenSvcException thrown on invalid data.
   */
  @Override
  public void validate( HttpServletRequest request )
    throws GenSvcException
  {
    // If HTTP basic option selected, then there must be a URL
    if( httpBasicSelected )
    {
      // A URL made only of whitespace counts as missing, the same as null or empty.
      String basicUrl = (String)get( HTTP_TEST_BASIC_URL );

      if( basicUrl != null )
      {
        basicUrl = basicUrl.trim();
      }

      if( basicUrl == null || basicUrl.length() == 0 )
        throw new GenSvcException( 37 );
    }
    else if( !httpAdvancedRecorded )
    {
      // Advanced setup passes validation only once a transaction has been recorded; merely
      // choosing the advanced option is not enough.
      throw new GenSvcException( 38 );
    }

    // Continue validation with base class
    super.validate( request );
  }

  // Copies the service's home URL into the "basicURL" slot in this bean, once.
  private void prepareInit()
  {
    // Runs only when doInit is set; doInit is cleared below even when the service or its home URL
    // is null, so a missing home URL is never retried.
    if( doInit )
    {
      // Only do this once
      if( service != null )
      {
        // In Basic Setup, there is only one transaction step.  The URL for this step is specified by service's
        // home URL property
        String homeURL = service.getProperty( "homepageUrl" );

        if( homeURL != null )
        {
          // Set into "basicURL" slot in this bean
          put( HTTP_TEST_BASIC_URL, homeURL );
        }
      }

      doInit = false;
    }
  }

  /**
   * Prepare test data before traversing page flow.
   *
   * @param request The servlet request object.
   * @exception GenSvcException thrown on invalid data.
   */
  @Override
  public void prepareData( HttpServletRequest request )
    throws GenSvcException
  {
    // Continue preparation with base class
    super.prepareData( request );

    // read homeurl and put it in basicURL
    prepareInit();

    // string for HTTP test options
    if( httpBasicSelected )
    {
      // The selected option key is rewritten on every prepareData call, so it follows the latest
      // setHTTPBasicOption or setHTTPAdvanced call.
      put( HTTP_TEST_OPTION_KEY, HTTP_TEST_OPTION_BASIC );
    }
    else
    {
      put( HTTP_TEST_OPTION_KEY, HTTP_TEST_OPTION_ADVANCED );
    }

    // string for HTTP test advanced transaction option
    if( httpAdvancedRecorded )
    {
      // Once a transaction is recorded, the advanced choice becomes an edit action whatever the
      // browser.
      ResourceBundle rb = NLSUtil.getBundle( GensvcResourceBundle.class.getName(), request );

      put( HTTP_TEST_OPTION_ADVANCED, rb.getString( "HTTP_TEST_OPTION_EDIT" ) );
      put( HTTP_TEST_OPTION_ADVANCED_EVENT, EDIT_TRANSACTION_EVENT );
    }
    else if( ControllerUtil.isIEBrowser( request ) )
    {
      // IE supports recording
      ResourceBundle rb = NLSUtil.getBundle( GensvcResourceBundle.class.getName(), request );

      // The recording action is offered only when the request comes from Internet Explorer.
      put( HTTP_TEST_OPTION_ADVANCED, rb.getString( "HTTP_TEST_OPTION_RECORD" ) );
      put( HTTP_TEST_OPTION_ADVANCED_EVENT, RECORD_TRANSACTION_EVENT );
    }
    else
    {
      // Non-IE platform does not support transaction recording.  User must
      // manually create.
      ResourceBundle rb = NLSUtil.getBundle( GensvcResourceBundle.class.getName(), request );

      put( HTTP_TEST_OPTION_ADVANCED, rb.getString( "HTTP_TEST_OPTION_CREATE" ) );
      put( HTTP_TEST_OPTION_ADVANCED_EVENT, CREATE_TRANSACTION_EVENT );
    }
  }

  /**
   * Set basic URL
   *
   * @param url The basic URL
   */
  public void setHTTPBasicURL( String url )
  {
    put( HTTP_TEST_BASIC_URL, url );
  }

  /**
   * Set basic option selection
   */
  public void setHTTPBasicOption()
  {
    // Choosing basic also clears the recorded flag, so switching back to advanced later needs a
    // new recording before validate passes.
    httpBasicSelected = true;
    httpAdvancedRecorded = false;
  }

  /**
   * Set advanced option selection
   */
  public void setHTTPAdvancedOption()
  {
    // Leaves httpAdvancedRecorded unchanged, so a transaction recorded earlier still satisfies
    // validate.
    httpBasicSelected = false;
  }

  /**
   * Set advanced option selection as recorded
   */
  public void setHTTPAdvancedOptionRecorded()
  {
    httpBasicSelected = false;
    httpAdvancedRecorded = true;
  }

  public GenServiceTargetConfigData getServiceData()
  {
    return service;
  }

  public void createStep( HttpServletRequest request )
  {
    Locale locale = NLSUtil.getClientLocale( request );

    // Only basic HTTP tests are rebuilt; in every other case the existing steps stay untouched.
    if( httpBasicSelected && test != null && test.isHTTPTest() )
    {
      // Retrieve test details
      TransactionData txnData = test.getTransactionData();

      // Remove any old steps and stepgroups
      txnData.clearSteps();
      // Steps and step groups are cleared before the URL is checked, so a blank or null basic URL
      // leaves the transaction with no steps.
      txnData.clearStepgroups();

      String basicURL = (String)get( HTTP_TEST_BASIC_URL );

      try
      {
        if( basicURL != null )
        {
          basicURL = basicURL.trim();

          if( basicURL.length() > 0 )
          {
            // Create new step for URL
            TransactionData.Step step = txnData.new Step();

            // Set URL property
            step.setProperty( "url", basicURL );

            // Set default step label
            ResourceBundle rb = ResourceBundle.getBundle( WebsiteResourceBundle.class.getName(), locale );
            // The single basic step is always labelled as step 001.
            String[] args = new String[]
            {
              "001"
            };
            String name = MessageFormat.format( rb.getString( "HTTP_STEP_REQ_USER_ACTION_DEF_LABEL" ), args );

            step.setName( name );

            // Insert step
            txnData.addStep( step );

            // Set default properties so page will appear appropriately when it is served
            MetadataUtil.populateDefaultProperties( step, request );
          }
        }
      }
      catch( Exception ex )
      {
        // Any failure while building the step is swallowed and logged only at debug level; the
        // caller gets no error, and the steps may already be cleared.
        if( m_log.isDebugEnabled() )
        {
          m_log.debug( "createStep Failed", ex );
        }
      }
    }
  }
}
