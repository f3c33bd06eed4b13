/*
 * Describes one test type, converted from and to the SYSMAN.MGMT_TEST_METADATA_OBJ database
 * object, with named qualifiers and a lazily created validator instance. An object is loaded
 * either fully by unpack or with only the four display attributes by unpackDisplay. In the latter
 * case the displayOnly flag makes every other getter throw, including the getters pack calls. All
 * setters check the mutable flag, and setMutability cascades it to the qualifiers, so loading must
 * happen before an object is frozen. pack emits the fourteen scalar attributes and hands the
 * qualifiers back through the caller's list to be packed separately.
 */
package oracle.sysman.emSDK.testMetadata;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.eml.gensvc.test.util.validation.GenericTestValidator;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

public class TestMetadata
{
	private String testType;
	private String displayName;
	private String displayID;
	private String collectionGenerator;
	private String resourceBundle;
	private Version minBeaconVersion;
	private Version testVersion;
	private boolean isDeprecated;
	private String availMetric;
	private String availMetricColumn;
	private String helpID;
	private String tipText;
	private String tipTextNLSID;
	/**
	 * Class name of the validator; null means the GenericTestValidator default is used.
	 */
	private String validator = null;
	/**
	 * Cached instance for the current validator name, cleared whenever the name changes.
	 */
	private Object validatorObj = null;
	/**
	 * Qualifiers keyed by name; adding one with an existing name replaces the earlier entry.
	 */
	private HashMap qualifiers = new HashMap();

	// objects are mutable by default
	private boolean mutable = true;

	// used to signal whether all the info is available (display only, or all info).
	private boolean displayOnly = false;

	/**
	 * Attribute positions in SYSMAN.MGMT_TEST_METADATA_OBJ used by pack, unpack and unpackDisplay;
	 * the first four are the display attributes.
	 */
	private static final int testType_INDEX = 0;
	private static final int displayName_INDEX = 1;
	private static final int displayID_INDEX = 2;
	private static final int resource_INDEX = 3;
	private static final int collGen_INDEX = 4;
	private static final int minBeaconVer_INDEX = 5;
	private static final int testVer_INDEX = 6;
	private static final int deprecated_INDEX = 7;
	private static final int availMetric_INDEX = 8;
	private static final int availColumn_INDEX = 9;
	private static final int helpID_INDEX = 10;
	private static final int tipText_INDEX = 11;
	private static final int tipTextNLSID_INDEX = 12;
	private static final int validator_INDEX = 13;

	private static final String Y = "Y";

	private static final Category m_log = Category.getInstance("TestMetadata"); 	
	private static final String defaultValidator = GenericTestValidator.class.getName();
	/**
	 * Class-wide cache of validator instances keyed by class name, so all objects naming the same
	 * class share one instance; accessed only through the synchronized lookup.
	 */
	private static HashMap validators = new HashMap();

	void setMutability(boolean mutable)
	{
		this.mutable = mutable;

		// Qualifiers share the parent's mutability, so freezing the metadata also freezes every
		// qualifier already added.
		Iterator it = qualifiers.values().iterator();
		while (it.hasNext())
			((TestQualifier)it.next()).setMutability(mutable);
	}

	void checkMutability() throws TestMetadataException
	{
		if (mutable == false)
			throw new TestMetadataException("Object is immutable.");
	}

	void checkDisplay() throws TestMetadataException
	{
		if (displayOnly)
			throw new TestMetadataException("Object only contains display data.");
	}

	void unpack(STRUCT struct) throws SQLException, TestMetadataException 
	{
		Object[] obj = struct.getAttributes();

		setTestType((String)obj[testType_INDEX]);
		setDisplayName((String)obj[displayName_INDEX]);
		setDisplayID((String)obj[displayID_INDEX]);
		setResourceBundle((String)obj[resource_INDEX]);
		setCollectionGenerator((String)obj[collGen_INDEX]);
		setMinBeaconVersion(new Version((String)obj[minBeaconVer_INDEX]));
		setTestVersion(new Version((String)obj[testVer_INDEX]));
		// Comparing from the constant side maps a null attribute to false instead of throwing;
		// only an exact "Y" means deprecated.
		setIsDeprecated(Y.equals((String)obj[deprecated_INDEX]));
		setAvailMetric((String)obj[availMetric_INDEX]);
		setAvailMetricColumn((String)obj[availColumn_INDEX]);
		setHelpID((String)obj[helpID_INDEX]);
		setTipText((String)obj[tipText_INDEX]);
		setTipTextNLSID((String)obj[tipTextNLSID_INDEX]);
		// This also clears any cached validator instance.
		setValidatorName((String)obj[validator_INDEX]);

		// Cleared at the end so a fully loaded object serves every getter again, even if it was
		// earlier loaded for display only.
		displayOnly = false;
	}

	void unpackDisplay(STRUCT struct) throws SQLException, TestMetadataException
	{
		Object[] obj = struct.getAttributes();

		setTestType((String)obj[testType_INDEX]);
		setDisplayName((String)obj[displayName_INDEX]);
		setDisplayID((String)obj[displayID_INDEX]);
		setResourceBundle((String)obj[resource_INDEX]);

		// From here on getCollectionGenerator and the other non-display getters throw
		// TestMetadataException.
		displayOnly = true;
	}

	STRUCT pack(List listOfQualifiers, Connection conn) throws SQLException, 
		TestMetadataException
	 {
		StructDescriptor desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_METADATA_OBJ",conn);
		Object [] obj = new Object[14];
		// These calls go through the checked getters, so packing a display-only object throws
		// before the struct is built.
		obj[testType_INDEX]    = getTestType();
		obj[displayName_INDEX] = getDisplayName();
		obj[displayID_INDEX]    = getDisplayID();
		obj[resource_INDEX]     = getResourceBundle();
		obj[collGen_INDEX]     = getCollectionGenerator();
		// Unset versions are sent as null attributes rather than being converted with toString.
		obj[minBeaconVer_INDEX] = getMinBeaconVersion() == null ? null : getMinBeaconVersion().toString();
		obj[testVer_INDEX] 	    = getTestVersion() == null ? null : getTestVersion().toString();
		obj[deprecated_INDEX]  = getIsDeprecated()?Y:"N";
		obj[availMetric_INDEX] = getAvailabilityMetric();
		obj[availColumn_INDEX] = getAvailabilityMetricColumn();
		obj[helpID_INDEX]      = getHelpID();
		obj[tipText_INDEX]     = getTipText();
		obj[tipTextNLSID_INDEX]= getTipTextNLSID();
		// When no validator name was set, this sends the GenericTestValidator class name rather
		// than null.
		obj[validator_INDEX]   = getValidatorName();

		// Qualifiers are not part of the struct; they are appended to the caller's list so the
		// caller can pack them into their own collection.
		listOfQualifiers.addAll(qualifiers.values());

		return new STRUCT(desc,conn,obj);
	}

	public String getTestType()
	{
		return testType;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public String getDisplayID()
	{
		return displayID;
	}

	public String getResourceBundle() 
	{
		return resourceBundle;
	}

	public String getCollectionGenerator() throws TestMetadataException
	{
		checkDisplay();

		return collectionGenerator;
	}

	public Version getMinBeaconVersion() throws TestMetadataException
	{
		checkDisplay();

		return minBeaconVersion;
	}

	public Version getTestVersion() throws TestMetadataException
	{
		checkDisplay();

		return testVersion;
	}

	public boolean getIsDeprecated() throws TestMetadataException
	{
		checkDisplay();

		return isDeprecated;
	}

	public String getAvailabilityMetric() throws TestMetadataException
	{
		checkDisplay();

		return availMetric;
	}

	public String getAvailabilityMetricColumn() throws TestMetadataException
	{
		checkDisplay();

		return availMetricColumn;
	}

	public String getHelpID() throws TestMetadataException
	{
		checkDisplay();

		return helpID;
	}

	public String getTipText() throws TestMetadataException
	{
		checkDisplay();

		return tipText;
	}

	public String getTipTextNLSID() throws TestMetadataException
	{
		checkDisplay();

		return tipTextNLSID;
	}

	public String getQualifierValueAsString(String name) throws TestMetadataException
	{
		checkDisplay();

		TestQualifier qual = (TestQualifier)qualifiers.get(name);
		// An unknown qualifier name yields null instead of an exception, here and in the numeric
		// variant.
		if (qual != null)
			return qual.getValueAsString();
		else
			return null;
	}

	public Number getQualifierValueAsNumber(String name) throws TestMetadataException
	{
		checkDisplay();

		TestQualifier qual = (TestQualifier)qualifiers.get(name);
		if (qual != null)
			return qual.getValueAsNumber();
		else
			return null;
	}

	public String getValidatorName() throws TestMetadataException
	{
		checkDisplay();

		// Example: with validator unset, the result is the fully qualified class name of
		// GenericTestValidator.
		return validator != null ? validator : defaultValidator;
	}

	public Object getValidatorObject()
	{
		try
		{
			// Created on first use and cached per object; a failed lookup leaves it null, so the
			// next call tries again.
			if (validatorObj == null)
				validatorObj = getValidatorObject(getValidatorName());
		} 
		catch (Exception e)
		{
			// Any failure is logged and reported as null, including a display-only object rejected
			// by getValidatorName or a class that cannot be loaded or instantiated.
			m_log.warn("Unable to instantiate validator", e);
			return null;
		}

		return validatorObj;
	}

	private static synchronized Object getValidatorObject(String name) throws 
		ClassNotFoundException, InstantiationException, IllegalAccessException
	{
			// The class-level lock guards the shared map, so once a name has been instantiated
			// successfully it is never instantiated again.
			Object obj = validators.get(name);
			if (obj == null)
			{
				// The class needs an accessible no-argument constructor; its instance is reused
				// for every later lookup of the same name.
				obj = Class.forName(name).newInstance();
				validators.put(name,obj);
			}

			return obj;
	}

	public void setTestType(String type) throws TestMetadataException
	{
		checkMutability();
	
		testType = type;
	}

	public void setDisplayName(String name) throws TestMetadataException
	{
		checkMutability();
	
		displayName = name;
	}

	public void setDisplayID(String id) throws TestMetadataException
	{
		checkMutability();
	
		displayID = id;
	}

	public void setResourceBundle(String rb) throws TestMetadataException
	{
		checkMutability();
	
		resourceBundle = rb;
	}

	public void setCollectionGenerator(String cg) throws TestMetadataException
	{
		checkMutability();
	
		collectionGenerator = cg;
	}

	public void setMinBeaconVersion(String version) throws TestMetadataException
	{
		// The string is parsed first; the mutability check runs in the Version overload after
		// parsing.
		setMinBeaconVersion(new Version(version));
	}

	public void setMinBeaconVersion(Version version) throws TestMetadataException
	{
		checkMutability();
	
		minBeaconVersion = version;
	}

	public void setTestVersion(String version) throws TestMetadataException
	{
		setTestVersion(new Version(version));
	}

	public void setTestVersion(Version version) throws TestMetadataException
	{
		checkMutability();
	
		testVersion = version;
	}

	public void setIsDeprecated(boolean deprecated) throws TestMetadataException
	{
		checkMutability();
	
		isDeprecated = deprecated;
	}
	
	public void setAvailMetric(String tableMetric) throws TestMetadataException
	{
		checkMutability();
	
		availMetric = tableMetric;
	}
	
	public void setAvailMetricColumn(String metricColumn) throws TestMetadataException
	{
		checkMutability();
	
		availMetricColumn = metricColumn;
	}

	public void setHelpID(String helpID) throws TestMetadataException
	{
		checkMutability();
	
		this.helpID = helpID;
	}

	public void setTipText(String tipText) throws TestMetadataException
	{
		checkMutability();

		this.tipText = tipText;
	}

	public void setTipTextNLSID(String tipTextNLSID) throws TestMetadataException
	{
		checkMutability();

		this.tipTextNLSID = tipTextNLSID;
	}

	public void setQualifierValue(String name, Object value) 
		throws TestMetadataException
	{
		checkMutability();

		// A fresh qualifier replaces any existing one with the same name.
		TestQualifier qual = new TestQualifier();
		qual.setName(name);
		qual.setValue(value);
		qualifiers.put(name,qual);
	}

	public void setValidatorName(String validator) 
		throws TestMetadataException
	{
		checkMutability();

		this.validator = validator;
		// Drops the cached instance so the next getValidatorObject call resolves the new name.
		validatorObj = null;
	}

	void addQualifier(TestQualifier qual)
		throws TestMetadataException
	{
		checkMutability();

		// Keyed by the qualifier's own name; a duplicate name overwrites the earlier qualifier.
		qualifiers.put(qual.getName(),qual);
	}

	public void print()
	{
		System.out.println("Test Metadata");
		System.out.println("\tMutable: " + mutable);
		System.out.println("\tTest Type: " + getTestType());
		System.out.println("\tDisplay Name: " + getDisplayName());
		System.out.println("\tDisplay ID: " + getDisplayID());
		System.out.println("\tResource Bundle: " + getResourceBundle());

		// Display-only objects stop after the four display fields, because the remaining getters
		// would throw.
		if (displayOnly == false)
		{
			try
			{
				System.out.println("\tCollection Generator: " + getCollectionGenerator());
				System.out.println("\tMinimum Beacon Version: " + getMinBeaconVersion());
				System.out.println("\tTest Version: " + getTestVersion());
				System.out.println("\tIs Deprecated: " + getIsDeprecated());
				System.out.println("\tAvailability Metric: " + getAvailabilityMetric());
				System.out.println("\tAvailability Metric Column: " + 
					getAvailabilityMetricColumn());
				System.out.println("\tHelp ID: " + getHelpID());
				System.out.println("\tTip Text: " + getTipText());
				System.out.println("\tTip Text NLSID: " + getTipTextNLSID());
				System.out.println("\tValidator: " + getValidatorName());
				System.out.println("Qualifiers");
				Iterator it = qualifiers.values().iterator();
				while (it.hasNext())
					((TestQualifier)it.next()).print();
			}
			catch (TestMetadataException e)
			{
				// The exception is printed rather than rethrown, so print itself does not fail.
				e.printStackTrace();
			}
		}
	}
}
