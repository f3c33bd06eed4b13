/*
 * Holds one metric property for a target type and type metadata version, and converts it to and
 * from the SYSMAN.MGMT_TEST_MPROP_VER_OBJ database object. The instance pack fills a seven-slot
 * attribute array at the positions given by the index constants. The static pack wraps a list of
 * such objects in a SYSMAN.MGMT_TEST_MPROP_VER_ARR array, and unpack reads the same positions
 * back. Booleans travel as "Y" or "N" strings. Since unpack goes through the checked setters, an
 * object must still be mutable when it is loaded.
 */
package oracle.sysman.emSDK.testMetadata;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.util.jdk.Version;

public class MetricProperty
{
	/**
	 * Attribute positions inside SYSMAN.MGMT_TEST_MPROP_VER_OBJ, shared by pack and unpack, so
	 * they must follow the attribute order of that database type.
	 */
	private static final int targetType_INDEX = 0;
	private static final int metaVer_INDEX = 1;
	private static final int metricName_INDEX = 2;
	private static final int propertyName_INDEX = 3;
	private static final int scope_INDEX = 4;
	private static final int optional_INDEX = 5;
	private static final int encrypt_INDEX = 6;

	/**
	 * Defaults that stay in place until a setter or unpack overwrites them.
	 */
	private String target_type = "oracle_beacon";
	private Version type_meta_ver;
	private String metric_name;
	private String property_name;
	private String scope = "USER";
	private boolean optional = false;
	private boolean encrypt = false;

	// objects are mutable by default
	private boolean mutable = true;

	STRUCT pack(Connection conn) throws SQLException 
	{
		StructDescriptor desc = StructDescriptor.createDescriptor("SYSMAN.MGMT_TEST_MPROP_VER_OBJ",conn);
		Object [] obj = new Object[7];
		obj[targetType_INDEX]    = getTargetType();
		// The type metadata version must be set before packing, because it is sent in its toString
		// form.
		obj[metaVer_INDEX]    = getTypeMetaVer().toString();
		obj[metricName_INDEX]    = getMetricName();
		obj[propertyName_INDEX]    = getPropertyName();
		obj[scope_INDEX]    = getScope();
		// True becomes "Y" and false becomes "N"; unpack maps only an exact "Y" back to true.
		obj[optional_INDEX]    = getOptional()?"Y":"N";
		obj[encrypt_INDEX]    = getEncrypt()?"Y":"N";

		return new STRUCT(desc,conn,obj);
	}

	static ARRAY pack(List packableObjects, Connection conn) throws SQLException
	{
		// An empty list yields null rather than an empty array, so callers must accept a null
		// collection.
		if (packableObjects.size() == 0)
			return null;

		ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SYSMAN.MGMT_TEST_MPROP_VER_ARR", conn);

		Object[] obj = new Object[packableObjects.size()];

		Iterator it = packableObjects.iterator();
		// The loop length comes from size() and the iterator advances once per slot; every element
		// must be a MetricProperty or the cast fails.
		for (int i = 0; i < obj.length; i++)
		{
			MetricProperty p = (MetricProperty)it.next();
			obj[i] = p.pack(conn);
		}

		return new ARRAY(desc,conn,obj); 
	}

	void unpack(STRUCT struct) throws SQLException, TestMetadataException 
	{
		Object[] obj = struct.getAttributes();

		setTargetType((String)obj[targetType_INDEX]);
		// The version string is parsed back into a Version, reversing the toString used by pack.
		setTypeMetaVer(new Version((String)obj[metaVer_INDEX]));
		setMetricName((String)obj[metricName_INDEX]);
		setPropertyName((String)obj[propertyName_INDEX]);
		setScope((String)obj[scope_INDEX]);
		setOptional(((String)obj[optional_INDEX]).equals("Y"));
		setEncrypt(((String)obj[encrypt_INDEX]).equals("Y"));
	}

	void setMutability(boolean mutable)
	{
		this.mutable = mutable;
	}

	void checkMutability() throws TestMetadataException
	{
		// Every setter calls this first, so on an immutable object the field keeps its old value
		// and the exception propagates.
		if (mutable == false)
			throw new TestMetadataException("Object is immutable.");
	}

	public void setTargetType(String type) throws TestMetadataException
	{
		checkMutability();
	
		target_type = type;
	}

	public void setTypeMetaVer(Version ver) throws TestMetadataException
	{
		checkMutability();
	
		type_meta_ver = ver;
	}

	public void setMetricName(String name) throws TestMetadataException
	{
		checkMutability();
	
		metric_name = name;
	}

	public void setPropertyName(String name) throws TestMetadataException
	{
		checkMutability();
	
		property_name = name;
	}

	public void setScope(String scope) throws TestMetadataException
	{
		checkMutability();
	
		this.scope = scope;
	}

	public void setOptional(boolean optional) throws TestMetadataException
	{
		checkMutability();
	
		this.optional = optional;
	}

	public void setEncrypt(boolean encrypt) throws TestMetadataException
	{
		checkMutability();
	
		this.encrypt = encrypt;
	}

	public String getTargetType() 
	{
		return target_type;
	}
	
	public Version getTypeMetaVer() 
	{
		return type_meta_ver;
	}

	public String getMetricName() 
	{
		return metric_name;
	}

	public String getPropertyName() 
	{
		return property_name;
	}

	public String getScope() 
	{
		return scope;
	}

	public boolean getOptional() 
	{
		return optional;
	}

	public boolean getEncrypt() 
	{
		return encrypt;
	}

	public void print()
	{
		System.out.println("MetricProperty");
		System.out.println("\tMutable: " + mutable);
		System.out.println("\tTarget Type: " + getTargetType());
		System.out.println("\tType Meta Ver: " + getTypeMetaVer());
		System.out.println("\tMetric Name: " + getMetricName());
		System.out.println("\tProperty Name: " + getPropertyName());
		System.out.println("\tScope: " + getScope());
		System.out.println("\tOptional: " + getOptional());
		System.out.println("\tEncrypt: " + getEncrypt());
	}
}
