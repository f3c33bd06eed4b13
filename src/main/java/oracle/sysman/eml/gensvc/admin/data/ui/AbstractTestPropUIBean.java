package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;

/**
 * UI bean bound to a single Test; property edits are routed to the test and mirrored into the page
 * data.
 */
public abstract class AbstractTestPropUIBean extends AbstractPropUIBean
{

  /**
   * The test that this UIBean is managing
   */
  protected Test  test;

  /**
   * The service data persistence object
   */
  protected GenServiceTargetConfigData service;

  // Methods

  
  /**
   * Constructor. Creates an AbstractTestPropUIBean object that
   * manages the given test object.
   *
   * @param aservice the service the test belongs to
   * @param aTest the test object to be managed by this UIBean
   */
  public AbstractTestPropUIBean(GenServiceTargetConfigData aservice, Test aTest)
  {
    // aTest is checked for null before it is dereferenced for the superclass.
    super(checkedTest(aTest).getTransactionData());
    if(aTest == null) {
      throw new IllegalArgumentException(
	  "The test input to the AbstractTestPropUIBean constructor cannot be null");
    }
 
    test = aTest;
    // The service may be null; prepareData then treats tests as defined.
    service = aservice;
  }

  private static Test checkedTest(Test aTest)
  {
    if(aTest == null) {
      throw new IllegalArgumentException(
	  "The test input to the AbstractTestPropUIBean constructor cannot be null");
    }
    return aTest;
  }

// Public final methods
 
  /**
   * Method that returns the test object managed by this
   * UIBean.
   *
   * @return the test object managed by this Managed Test
   * UI Bean
   *
   * @see oracle.sysman.eml.gensvc.admin.data.Test
   */
  public Test getTest()
  {
    return test;
  }
  
  /**
   * Convenience method for setting a property into a test
   * managed by this UIBean. This is equivalent to calling the
   * method <code>setProperty(String, String)</code>.
   *
   * @param aName the name of the property to be set
   * @param aValue the value of the property
   */
  public void setTestProperty(String aName, String aValue)
  {
   setProperty(aName, aValue);
  }

  
  /**
   * Sets a generic test property.
   * Property names are defined in the Test class.
   *
   * @param aName the name of the new property to be set
   * @param aValue the new value of the property to be set
   *
   * @see oracle.sysman.eml.gensvc.admin.data.Test
   */
  public void setProperty(String aName, String aValue)
  {
    // The value is mirrored into the page data only when the test accepts it, so the page never
    // shows a value the test rejected.
    if ((test != null) &&
	test.setProperty(aName, aValue, isTemplateMode))
    {
      put(aName,  aValue);
    }
  }


  /**
   * Convenience method for removing a property from a test
   * managed by this UIBean. This is equivalent to calling the
   * method <code>removeProperty(String)</code>.
   *
   * @param aName the name of the property to be removed
   */
  public void removeTestProperty(String aName)
  {
   removeProperty(aName);
  }

  /**
   * Removes a test property.
   * Property names are defined in the Test class.
   *
   * @param aName the name of the property remove
   *
   * @see oracle.sysman.eml.gensvc.admin.data.Test
   */
  public void removeProperty(String aName)
  {
    // Unlike setProperty, removal does not update the page data, so a stale value can stay visible
    // until the next put.
    if ((test != null) && (aName != null))
    {
      test.removeProperty(aName);
    }
  }

  /**
   * @param aName the name of a property whose value is
   * be retrieved
   * @return the value for a given property
   */
  public Object getProperty(String aName)
  {
    // No null guard on test, unlike the setters.
    return test.getProperty(aName);
  }

  /** 
   * Validates the test.
   *
   * @throws GenSvcException
   * @see oracle.sysman.eml.gensvc.admin.data.Test#validate
   */
  public void validate(HttpServletRequest req) throws GenSvcException
  {
    // Scrubbing runs before validation and dereferences getTest() first, so the test != null check
    // below never protects it.
    MetadataUtil.scrubTest(getTest().getTransactionData(), getTest().getTestPropertyReader(), isTemplateMode, NLSUtil.getClientLocale(req));
    if (test != null)
    {
      test.validate();
    }
  }

  /**
   * Prepares data for the view: reads the test metadata, flags
   * whether tests are defined and hands the property reader to the test.
   * @param req An <code>HttpServletRequest</code>.
   */
  public void prepareData(HttpServletRequest req) throws GenSvcException
  {
    // Rebinds the map to the test's current transaction data before the superclass reads its type,
    // in case the test replaced it since construction.
    setPropertyMap( getTest().getTransactionData() ); 

    super.prepareData(req);
 
    // Tests count as not defined only when viewing a service without tests
    if(service != null)
    {
      ArrayList tmpTests = service.getTests();
      String pageMode = getMode();
      // The flags are reported as undefined only in viewMode with no tests; in edit or create
      // modes an empty list still counts as defined so the editor is shown.
      if ((tmpTests == null || tmpTests.size() == 0) && "viewMode".equals(pageMode))
      {
        put("isTestDefined", Boolean.FALSE);
        put("noTestDefined", Boolean.TRUE);
      }
      else
      {
        put("isTestDefined", Boolean.TRUE);
        put("noTestDefined", Boolean.FALSE);
      }
    }
    else
    {
      put("isTestDefined", Boolean.TRUE);
      put("noTestDefined", Boolean.FALSE);
    }

    // Must follow super.prepareData, which is what loads the reader; the test gets null if the map
    // has no type.
    test.setTestPropertyReader( getTestPropertyReader() );
  
  }

}
