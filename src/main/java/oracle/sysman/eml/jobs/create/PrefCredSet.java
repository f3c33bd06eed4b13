package oracle.sysman.eml.jobs.create;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Java-side mirror of the MGMT_JOB_TGT_CRED_SET_RECORD database object; field order here must
 * match the attribute order used by extractRow and toSTRUCT.
 */
public class PrefCredSet
{

	/** The Constant JOB_TARGET_TYPE. */
												public static final String JOB_TARGET_TYPE= "MGMT_JOB_TARGET_RECORD";

	/** The Constant JOB_TARGET_LIST_TYPE. */
												public static final String JOB_TARGET_LIST_TYPE =
												  "MGMT_JOB_TARGET_LIST";

	/** The Constant TYPE_NAME. */
												public static final String TYPE_NAME =
												  "MGMT_JOB_TGT_CRED_SET_RECORD";

	/** The m_cred set name. */
												public String m_credSetName;

	/** The m_target type. */
												public String m_targetType;

	/** The m_targets. */
												public Target[] m_targets;

	/** The m_task name. */
												public String m_taskName;

	/** The m_cred set NLSID. */
												public String m_credSetNLSID;

	/** The m_cred set disp name. */
												public String m_credSetDispName;

	/**
	 * Instantiates a new pref cred set.
	 *
	 * @param pCredSetName the name of the credential set
	 * @param pTargetType the Base type of target
	 * @param targets the Target includes Target Name and Type
	 * @param pTaskName the Implementation type of job
	 * @param pCredSetNLSID the NLS ID of the credential set
	 * @param pCredSetDispName the display name of the credential set.
	 */
												public PrefCredSet(String pCredSetName, String pTargetType,
								  Target[] targets, String pTaskName, String pCredSetNLSID,
								  String pCredSetDispName)
 {
 m_credSetName = pCredSetName;
 m_targetType = pTargetType;
 m_targets = targets;
 m_taskName = pTaskName;
 m_credSetNLSID = pCredSetNLSID;
 m_credSetDispName = pCredSetDispName;
}

	/**
	 * From ARRAY.
	 *
	 * @param arr the arr
	 * @return an array of pref cred set
	 * @throws SQLException the sQL exception
	 */
	static PrefCredSet[] fromARRAY(ARRAY arr) throws SQLException
  {
    STRUCT prefCredStruct;
    PrefCredSet row;
    // Each element of the collection is expected to be a STRUCT of TYPE_NAME; any other element
    // type fails the cast below with ClassCastException.
    Object[] elements = (Object[]) arr.getArray();
    PrefCredSet[] rows = new PrefCredSet[elements.length];

    for (int i = 0; i < elements.length; i++)
    {
      prefCredStruct = (STRUCT) elements[i];

      row = extractRow(prefCredStruct);
      rows[i] = row;
    }

    return rows;
  }

	/**
	 * Extract row.
	 *
	 * @param struct the struct
	 * @return the pref cred set
	 * @throws SQLException the sQL exception
	 */
	/* package */static PrefCredSet extractRow(STRUCT struct)			    throws SQLException
  {
    // Attribute positions 0..5 are fixed by the database type: name, target type, target list,
    // task name, NLS id, display name. Reordering the type breaks this mapping silently for the
    // string fields.
    Object[] fields = struct.getAttributes();
    String credSetName = (String) fields[0];
    String targetType = (String) fields[1];
    Target[] targets = getTargetArray((ARRAY) fields[2]);
    String taskName = (String) fields[3];
    String credSetNLSID = (String) fields[4];
    String credSetDispName = (String) fields[5];

    return new PrefCredSet(credSetName, targetType, targets, taskName,
      credSetNLSID, credSetDispName);
  }

	/**
	 * Gets the target array.
	 *
	 * @param arr the arr
	 * @return the target array
	 * @throws SQLException the sQL exception
	 */
	/* package */static Target[] getTargetArray(ARRAY arr) throws SQLException
  {
    // A null collection and an empty collection both map to null, so callers never see a
    // zero-length Target array.
    if (arr == null)
    {
      return null;
    }

    Object[] attr;
    Object[] targetArray = (Object[]) arr.getArray();

    if ((targetArray == null) || (targetArray.length == 0))
    {
      return null;
    }

    Target[] targets = new Target[targetArray.length];

    for (int i = 0; i < targetArray.length; i++)
    {
      attr = ((STRUCT) targetArray[i]).getAttributes();
      // Each target record holds name at position 0 and type at position 1, the same order
      // toTargetArray writes.
      targets[i] = new Target((String) attr[0], (String) attr[1]);
    }

    return targets;
  }

	/**
	 * To STRUCT.
	 *
	 * @param conn the conn
	 * @return the sTRUCT
	 * @throws SQLException the sQL exception
	 */
	STRUCT toSTRUCT(Connection conn) throws SQLException
  {
    // Must stay in step with extractRow: a six-slot array in the same attribute order, or the
    // round trip swaps fields.
    Object[] elements = new Object[6];

    elements[0] = m_credSetName;
    elements[1] = m_targetType;
    elements[2] = toTargetArray(conn);
    elements[3] = m_taskName;
    elements[4] = m_credSetNLSID;
    elements[5] = m_credSetDispName;

    return JDBCUtil.getStruct(conn, TYPE_NAME, elements);
  }

	/**
	 * To target array.
	 *
	 * @param conn the conn
	 * @return the aRRAY
	 * @throws SQLException the sQL exception
	 */
	/* package */ARRAY toTargetArray(Connection conn) throws SQLException
  {
    // Null targets stay null in the record; an empty array still builds an empty
    // MGMT_JOB_TARGET_LIST instead.
    if (m_targets == null)
    {
      return null;
    }

    // Allocated as STRUCT[] so the driver receives typed elements; each slot is filled with one
    // MGMT_JOB_TARGET_RECORD.
    Object[] targetObject = new STRUCT[m_targets.length];

    for (int i = 0; i < m_targets.length; i++)
    {
      Object[] elements = new Object[2];

      elements[0] = m_targets[i].getName();
      elements[1] = m_targets[i].getType();
      targetObject[i] = JDBCUtil.getStruct(conn, JOB_TARGET_TYPE, elements);
    }

    return JDBCUtil.getArray(conn, JOB_TARGET_LIST_TYPE, targetObject);
  }
}
