package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

/**
 * View bean backing the generic service test pages.
 *
 */
public class TestGenUIBean extends PageViewBean
{
	private static final Category m_log = Category.getInstance(TestGenUIBean.class.getName());
	
	public static final String TEST_TYPE_DATA_KEY = "testTypeData";
	public static final String TEST_NAME_KEY = "testName";
	public static final String TEST_TYPE_KEY = "testType";
	public static final String TEST_DISPLAY_TYPE_KEY = "testDisplayType";
	public static final String DESCRIPTION_KEY = "description";
	public static final String COLLECTION_INTERVAL_KEY = "collectionInterval";
	public static final String OLD_TEST_TYPE_KEY = "oldTestType";
	public static final String IS_TEST_DEFINED_KEY = "isTestDefined";
	public static final String NO_TEST_DEFINED_KEY = "noTestDefined";
	
	public static final String TEST_TYPE_CHANGED_EVENT = "testTypeChangedEvent";
	public static final String SHOW_TEST_TYPE_CHOICES = "showTestTypeChoices";
	public static final String SHOW_TEST_TYPE_TEXT = "showTestTypeText";

	private Test test;
	private GenServiceTargetConfigData service;
	private String targetType;
	private boolean doInit;
	private boolean testTypeCreated;
	private TestMetadata testMetadata;
	private Map testType2TransactionData = new HashMap();
	private Version typeMetaVer;
	private String name,desc;
	private boolean allowTestTypeChoices = true;
	
	public TestGenUIBean( GenServiceTargetConfigData service)
	{
		this( service, new Test( service));
	}	
	
	public TestGenUIBean( GenServiceTargetConfigData service, Test test)
	{
		this.service = service;
		this.test = test;
		doInit = true;
		testTypeCreated = true;
	}
	
	/**
	 * Returns bean's reference to the current Test.
	 * NOTE: the code in this class (and elsewhere) will transfer information
	 * between the test and the representation in the page at appropriate 
	 * points in the request processing.
	 */
	public Test getTest()
	{
		return test;
	}
	
    public void setTestName(String name)
    {
    	if (test == null || name == null)
    	{
    		return;
    	}
    	
    	this.name = name;
    	
    	test.setName( name);
    	
    	put( TEST_NAME_KEY, name);
    }
    
	/**
	 * With a service the service's type always wins; the local field only fills in when there is
	 * none.
	 */
	private String getTargetType()
	{
		if ( service != null )
			return service.getTargetType();
		
		return targetType;
	}
	
	/**
	 * Ignored when a service is present, since the type then comes from the service.
	 */
	public void setTargetType( String targetType )
	{
		if ( service == null )
			this.targetType = targetType;
	}
	
    public void setDescription(String desc)
    {
    	if (test == null || desc == null)
    	{
    		return;
    	}
    	
    	this.desc = desc;
    	test.setDescription( desc);
    	
    	put( DESCRIPTION_KEY, desc);
    }
    
    public boolean setCollectionInterval(HttpServletRequest request, String value)
    {
    	if (test == null)
    	{
    		return false;
    	}

    	// value must not be null. The raw trimmed text is stored before parsing, so the page shows
    	// what the user typed even when parsing fails and false is returned.
    	value = value.trim();
    	put( COLLECTION_INTERVAL_KEY, value);

		try
		{
	    	Locale locale = NLSUtil.getClientLocale( request);
			// Returns whatever the test reports for the parsed value; a parse failure returns
			// false without changing the test.
			return test.setCollectionInterval( new Integer( GenSvcUtil.parseInteger( locale, value).intValue()));
		}
		catch ( ParseException ex)
		{
			if ( m_log.isDebugEnabled() )
				m_log.debug( ex);
			return false;
		}
    }
    
    /**
     * Ignored when a service is present; getTypeMetaVer then reads the service's version.
     */
    public void setTypeMetaVer( Version typeMetaVer )
    {
    	if ( service == null )
    		this.typeMetaVer = typeMetaVer;
    }
    
    public Version getTypeMetaVer()
    {
		if ( service != null )
			return service.getTypeMetaVer();
		
		return typeMetaVer;
    }
    
    /**
     * Changes the test type. When the type differs from the current one, the
     * transaction data for the new type is attached to the test, filled with the
     * page values, and the service's test-based metrics are removed.
     */
    public void setTestType(HttpServletRequest request, String testType)
    {
    	if ( testType == null )
    		return;
    	
    	if (test == null)
    	{
    		return;
    	}
    	
    	String oldTestType = test.getType();
    	
    	// test whether the test type was changed.
    	boolean changed = false;
    	
    	// A first assignment counts as a change but records no old type, so getOldTestType stays
    	// empty for it.
    	if (oldTestType == null)
    	{
    		if (testType != null)
    		{
    			changed = true;
    		}
    	}
    	else if (!oldTestType.equals( testType))
    	{
    		put( OLD_TEST_TYPE_KEY, oldTestType);
    		changed = true;
    	}
    	
    	if (changed )
    	{
    		TransactionData txnData = null;
    		// found the test data in the list
    		if ( testType2TransactionData.get( getUITestType( testType)) != null )
    		{
    			txnData = (TransactionData) testType2TransactionData.get( getUITestType( testType));

    			// Without a service the cached data is reused and only its type is relabelled, so
    			// a DHTML test and an HTTP test share one entry.
    			if ( service == null )
    				txnData.setType( testType);
    		}
    		// nothing found
    		else
    		{
    			try 
    			{
    				if ( service != null )
    				{
    					txnData = new TransactionData( service.getTargetName(), service.getTargetType());

    					txnData.setType( testType);

    					testType2TransactionData.put( getUITestType( testType), txnData);
    					testTypeCreated = true;
        			}
    				else
    				{
    					// Without a service no new data is built; the test's own transaction data
    					// is retyped in place and is not cached.
    					txnData = test.getTransactionData();
    					txnData.setType( testType);
    				}
				} 
    			catch ( InvalidArgumentException ex ) 
    			{
    				if ( m_log.isDebugEnabled() )
    					m_log.debug( ex);
				}
    		}

    		// now we use values from the page to populate and overwrite values in the test

    		try 
    		{
    			// the transaction data is set on the test before any other values
    			
    			test.setTransactionData( txnData);
    			
    			if ( service != null )
    			{
    				test.setIsKey( true);
    				test.setIsEnabled( true);
    			}
    			
    			// these are set after the testtype
				if (name != null)
				{
					txnData.setName( name);
				}
				txnData.setDescription( desc);
				// The interval is reparsed from the page text kept in the bean, so a value typed
				// before the type change carries over to the new data.
				Object collectionInterval = get( COLLECTION_INTERVAL_KEY);
				if (collectionInterval != null)
				{
			    	Locale locale = NLSUtil.getClientLocale( request);
					// A ParseException here leaves name and description already copied but keeps
					// the previous interval.
					txnData.setCollectionInterval( new Integer( GenSvcUtil.parseInteger( locale, collectionInterval.toString()).intValue()));
				}
			} 
    		catch (InvalidArgumentException ex) 
    		{
				if ( m_log.isDebugEnabled() )
					m_log.debug( ex);
			} 
    		catch ( ParseException ex ) 
    		{
				if ( m_log.isDebugEnabled() )
					m_log.debug( ex);
			}
    		
    		// put the new type out there, too

    		put( TEST_TYPE_KEY, getUITestType( testType));
    		
    		// Only service-backed tests drop metrics; standalone tests keep theirs.
    		if ( service != null )
    			// test types have different metrics, so the service's test-based metrics are removed
    			service.removeTestBasedMetrics();
    	}
    }
    
    @Override
    public void validate(HttpServletRequest request) throws GenSvcException 
    {
    }
    
    public String getOldTestType()
    {
    	return (String) get( OLD_TEST_TYPE_KEY);
    }
    
    public String getNewTestType()
    {
    	if ( test != null )
    		return test.getType();
		
		return null;
    }

    /*
     * Returns the test types of the target type as a list of text/value rows
     * sorted by text, without the DHTML type
     */
    public static ArrayList /*DictionaryData*/ getTestTypes( HttpServletRequest request,
    														 String targetType, 
    														 Version typeMetaVer) throws SQLException, TestMetadataException
	{
		// Returns null for a null target type, which prepareData treats as no list to store.
		if (targetType != null) 
		{
			ArrayList testTypeData = new ArrayList();		// Holds the test type metadata
			DictionaryData row;
			String testTypeValue, displayName;
			
			TestMetadata[] testMetadatas = TestMetadataUtil.readTestList(targetType, typeMetaVer, null, null, null, null, null,request.getSession().getServletContext(), request);
			if (testMetadatas != null) 
			{
				for (int i=0; i< testMetadatas.length; i++) 
				{
					row = new DictionaryData();
					
					TestMetadata testMetadata = testMetadatas[i];
					testTypeValue = testMetadata.getTestType();
					String resourceBundle = testMetadata.getResourceBundle();
					displayName = testMetadata.getDisplayName();
					String displayNLSId = testMetadata.getDisplayID();
					displayName = GenSvcUtil.getLocalizedString(request, displayNLSId, resourceBundle, displayName);

					// Don't add DHTML test type to list
					if (!"DHTML".equals(testTypeValue)) {
						row.put("text", displayName);
						row.put("value", testTypeValue);
						testTypeData.add(row);
					}
					
				}
			}
			// Rows are sorted by localized display text, so the order follows the client's
			// language.
			Collections.sort(testTypeData, new NamedStringComparator("text"));
			return testTypeData;
		}
		return null;
	}
    
    /**
     * Private helper method to set the show test type choices.
     * @param value
     */
    private void setShowTestTypeChoices( boolean value )
    {
    	// Choices are shown only when the controller allows them; the two keys are always written
    	// as opposites so the page renders exactly one of list or text.
    	value = allowTestTypeChoices && value;
    	
    	put( SHOW_TEST_TYPE_CHOICES, value ? Boolean.TRUE : Boolean.FALSE );
    	put( SHOW_TEST_TYPE_TEXT, value ? Boolean.FALSE : Boolean.TRUE );
    }

    /**
     * Public method to allow the controller to disallow the display of
     * test type choices when in create mode.
     * @param value
     */
    public void setAllowTestTypeChoices( boolean value )
    {
    	allowTestTypeChoices = value;
    }
    
    /*
     * Puts the test's collection interval, formatted for the client locale,
     * into the bean on the first call
     */
    private void prepareInit( HttpServletRequest request ) throws GenSvcException
    {
    	// Runs only on the first prepareData call, so the locale-formatted interval does not
    	// overwrite page input on later requests. Non-numeric intervals leave the key untouched.
    	if ( doInit )
    	{
    		Object interval = test.getCollectionInterval();
    		if (interval instanceof Number)
    		{
    	    	Locale locale = NLSUtil.getClientLocale( request);
    			put( COLLECTION_INTERVAL_KEY, GenSvcUtil.formatInteger( locale, (Number) interval, false));
    		}

    		doInit = false;
    	}
    }
    
    /**
     *
     * Returns the UI representation of the passed in test type
     *
     * @param testType
     */
    private String getUITestType(String testType)
    {
    	// DHTML tests are presented as HTTP in the UI, matching the filtered type list.
    	if ("DHTML".equals(testType))
    	{
    		return "HTTP";
    	}
    	return testType;
    }
    
    /**
     * The controller needs to query the model and set data needed for rendering.
     * @throws GenSvcException 
     */
    @Override
    public void prepareData( HttpServletRequest request ) throws GenSvcException
    {
    	prepareInit( request);
    	
    	String wizardMode = request.getParameter( "wizardMode");
    	
    	// The type list is loaded only in wizard mode; otherwise TEST_TYPE_DATA_KEY keeps any
    	// earlier value.
    	if ("true".equals( wizardMode))
    	{
    		try 
    		{
    			//
    			// Put the test types model in the bean
    			//
        		ArrayList testTypeData = getTestTypes( request, getTargetType(), getTypeMetaVer());
    	 		if ( testTypeData != null )
    	 			put( TEST_TYPE_DATA_KEY, testTypeData);
    		} 
    		catch ( SQLException ex ) 
    		{
    	 		throw new GenSvcException( ex);
    		} 
    		catch ( TestMetadataException ex ) 
    		{
    	 		throw new GenSvcException( ex);
    		}
    	}
    	
    	String name = test.getName();
    	String type = test.getType();
    	String desc = test.getDescription();

    	put( TEST_NAME_KEY, name);
    	
    	put( TEST_TYPE_KEY, getUITestType(type));
    	put( DESCRIPTION_KEY, desc);
    	
    	// A request parameter takes precedence; an empty parameter leaves the stored old type
    	// unchanged, and with no parameter the current type is recorded.
    	String oldTestType = request.getParameter( "oldTestType");
    	
    	if ( oldTestType != null )
    	{
    		if ( oldTestType.length() > 0 )
    			put( OLD_TEST_TYPE_KEY, oldTestType);
    	}
    	else if ( type != null )
    		put( OLD_TEST_TYPE_KEY, type);
    	
    	
    	// see if the service has tests defined
    	if ( service != null)
    	{
    		ArrayList tests = service.getTests();
    		String pageMode = getMode();
    		// outside view mode a test counts as defined even if the service has none
	    	if ( (tests != null && tests.size() != 0) || ! "viewMode".equals( pageMode) )
	    	{
	    		put( IS_TEST_DEFINED_KEY, Boolean.TRUE);
	    		put( NO_TEST_DEFINED_KEY, Boolean.FALSE);
	    	}
	    	else
	    	{
	    		put( IS_TEST_DEFINED_KEY, Boolean.FALSE);
	    		put( NO_TEST_DEFINED_KEY, Boolean.TRUE);
	    	}
    	}
    	else
    	{
    		// without a service the test is always treated as defined
    		put( IS_TEST_DEFINED_KEY, Boolean.TRUE);
    		put( NO_TEST_DEFINED_KEY, Boolean.FALSE);
    	}
    	
    	// determine if we need to show choices for test type or display the test type text
    	// only show if the user is creating a test
    	String pageMode = getMode();

    	if ( "viewMode".equals( pageMode)|| "editMode".equals( pageMode) )
    		setShowTestTypeChoices( false );
    	else if ( "createMode".equals( pageMode) )
    	{
    		ArrayList testTypes = (ArrayList) get( TEST_TYPE_DATA_KEY );
    		
    		// only show test type selection if the test type list is greater than 1
    		if ( "true".equals( wizardMode) && 
    			 testTypes != null && 
    			 testTypes.size() > 1 )
    			setShowTestTypeChoices( true );
    		else
    			setShowTestTypeChoices( false );
    	}
    	
		// The test's current type drives the metric-column lookup; with no type, testMetadata
		// keeps any value from an earlier request and the display label falls back below.
		if (getTest().getType() != null )
		{
	    	try 
	    	{
	    		// we need a metrics metadata object that can be used later
	    		testMetadata = TestMetadataUtil.readMetricColumns( getTest().getType(), getTargetType(), 
	    				getTypeMetaVer(),request.getSession().getServletContext(), request );

	    		// populating default thresholds and properties to the test object
	    		if ( "createMode".equals( getMode() ) && testTypeCreated )
	    		{
	    			MetadataUtil.populateDefaultProperties( test.getTransactionData(), request );
	    			MetadataUtil.populateDefaultThresholds( test.getTransactionData(), request );
	    			// reset the test type created flag because the thresholds and properties are now set
	    			testTypeCreated = false;
	    		}
	    	} 
	    	catch ( SQLException ex) 
	    	{
	    		// Metadata errors are reported on the request instead of thrown, so the page still
	    		// renders with the fallback label.
	    		GenSvcUtil.handleException( request, new GenSvcException( ex));
	    	} 
	    	catch ( TestMetadataException ex ) 
	    	{
	    		GenSvcUtil.handleException( request, new GenSvcException( ex));
	    	}
		}

		if (testMetadata != null)
		{
			String testTypeLabel = GenSvcUtil.getLocalizedString( request, 
					testMetadata.getDisplayID(), testMetadata.getResourceBundle(),
					testMetadata.getDisplayName()); 
			put( TEST_DISPLAY_TYPE_KEY, testTypeLabel);
		}
		else
		{
			// Falls back to the raw type, which may be null, and unlike TEST_TYPE_KEY is not
			// mapped through getUITestType.
			put( TEST_DISPLAY_TYPE_KEY, test.getType());
		}
    }
}
