/*
 * Wraps the preferred credential sets of one task and converts them to and from the database array
 * type MGMT_JOB_TGT_CRED_SET_ARRAY. fromARRAY turns each nested ARRAY element into one wrapper via
 * PrefCredSet.fromARRAY. toARRAY turns each PrefCredSet into a STRUCT and packs them into one
 * ARRAY.
 */
package oracle.sysman.eml.jobs.create;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TaskPrefCredSet
{
	static final String ARRAY_TYPE_NAME = "MGMT_JOB_TGT_CRED_SET_ARRAY";

	public PrefCredSet[] m_prefCredSet;

	public TaskPrefCredSet(PrefCredSet[] prefCredSet)
	{
		m_prefCredSet = prefCredSet;
	}

	/**
	 * arr must not be null, since getArray is called on it directly. Each element must itself be
	 * an ARRAY.
	 */
	static TaskPrefCredSet[] fromARRAY(ARRAY arr)
	throws SQLException
	{
		Object[] elements = ((Object[]) arr.getArray());

		TaskPrefCredSet[] rows = new TaskPrefCredSet[elements.length];

		for (int i = 0; i < elements.length; ++i)
		{
			ARRAY prefCredArr = (ARRAY) elements[i];
			PrefCredSet[] prefCredSetArray = PrefCredSet.fromARRAY(prefCredArr);
			TaskPrefCredSet row = new TaskPrefCredSet(prefCredSetArray);
			rows[i] = row;
		}
		return rows;
	}

	ARRAY toARRAY(Connection conn)
	throws SQLException
	{
		// A null set gives a null ARRAY rather than an empty one, so callers must handle both.
		if (m_prefCredSet != null)
		{
			Object[] arrayObjects = null;
			arrayObjects = new STRUCT[m_prefCredSet.length];
			for (int i = 0; i < m_prefCredSet.length; i++)
			{
				arrayObjects[i] = m_prefCredSet[i].toSTRUCT(conn);
			}
			return JDBCUtil.getArray(conn, ARRAY_TYPE_NAME, arrayObjects);
		}
		return null;
	}

	/**
	 * Returns a fixed label without listing the credential sets it holds.
	 */
	public String toString()
	{
		String outStr = "Job Credential Sets : ";
		return outStr;
	}
}
