package oracle.sysman.eml.gensvc.admin.data;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.eml.gensvc.GenSvcException;

/**
 * This class stores Beacon data, implements <code>DBStructable</code><br>
 * interface, then given to <code>StructDescriptor</code> to generate data model
 * for the object.
 * 
 * <p style="background:lightblue">
 * The isKey, isLocal flag are different from ui javabean setting, such
 * as <code>MasterBeaconBean</code>. The ui javabean has similar flag, but has
 * the opposite meaning. Because the ui put more importance on "slave beacon",
 * while the underline data model puts emphasis on "local beacon", and
 * considerable amount of code refer to underline data model routinely.
 * </p>
 * 
 */
public class Beacon extends TargetData implements DBStructable, Validatable
{

	/**
	 * Set by both constructor and setter. validate rejects null, so a Beacon built with a null
	 * GUID fails validation.
	 */
	private String guid;
	private boolean isKey;
	private boolean isLocal;
	private int status;

	/**
	 * Constructor for creating new Beacon
	 * 
	 * @param name
	 * @param guid
	 */
	public Beacon(String name, String guid)
	{
		super(name, "oracle_beacon");

		this.guid = guid;
	}

	/**
	 * Get beacon status
	 * 
	 * @return value of beacon status
	 */
	public int getStatus()
	{
		return this.status;
	}

	/**
	 * Get beacon GUID
	 * 
	 * @return Beacon GUID
	 */
	public String getGuid()
	{
		return this.guid;
	}

	/**
	 * Return true if this Beacon is a Key
	 * 
	 * @return true if this Beacon is a Key
	 */
	public boolean getIsKey()
	{
		return this.isKey;
	}

	/**
	 * return true if this Beacon is the Local Beacon (resides with the OMS)
	 * 
	 * @return true if this Beacon is the Local Beacon (resides with the OMS)
	 */
	public boolean getIsLocal()
	{
		return this.isLocal;
	}

	/**
	 * Set the status
	 * 
	 * @param s
	 *          beacon status
	 */
	public void setStatus(int s)
	{
		this.status = s;
	}

	/**
	 * Set key flag
	 * 
	 * @param b
	 */
	public void setIsKey(boolean b)
	{
		isKey = b;
	}

	/**
	 * Set Local Beacon flag
	 * 
	 * @param b
	 */
	public void setIsLocal(boolean b)
	{
		isLocal = b;
	}

	/**
	 * Set Beacon GUID
	 * 
	 * @param guid
	 */
	public void setGuid(String guid)
	{
		this.guid = guid;
	}

	/**
	 * @see oracle.sysman.eml.gensvc.admin.data.DBStructable#getDBStructObj
	 *      (java.lang.String,
	 *      oracle.jdbc.OracleConnection)
	 */
	public STRUCT getDBStructObj(String structName, OracleConnection conn) throws SQLException
	{
		// Any other struct name returns null, as the DBStructable contract allows.
		if ("MGMT_BCN_ASSOC".equals(structName))
		{
			StructDescriptor structDescInst = StructDescriptor.createDescriptor("MGMT_BCN_ASSOC", conn);
			// The order must match the MGMT_BCN_ASSOC attribute order: name, type, key flag, local
			// flag. A mismatch would map values to the wrong columns.
			Object[] structObjInst = new Object[4];

			// Name
			structObjInst[0] = this.getTargetName();

			// Target type
			structObjInst[1] = this.getTargetType();

			// is key
			structObjInst[2] = new Character((this.isKey) ? 'Y' : 'N').toString();

			// is local
			structObjInst[3] = new Character((this.isLocal) ? 'Y' : 'N').toString();

			STRUCT bcnInst = new STRUCT(structDescInst, conn, structObjInst);
			return bcnInst;
		}

		return null;
	}

	/**
	 * @see oracle.sysman.eml.gensvc.admin.data.Validatable#validate()
	 */
	public void validate() throws GenSvcException
	{
		// The parent checks run first, so their exception wins over the GUID check.
		super.validate();

		if (this.guid == null)
		{
			throw new GenSvcException(19);
		}
	}
}
