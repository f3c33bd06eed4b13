/*
 * Wraps an array of per-task preferred-credential sets and converts it to and from an Oracle SQL
 * collection. fromARRAY builds an instance by delegating to TaskPrefCredSet.fromARRAY, bindArray
 * turns each element back into an ARRAY and binds the collection at a statement position, and
 * hasInvalidTargets scans the nested sets for target lists.
 */
package oracle.sysman.eml.jobs.create;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sysman.util.jdbc.JDBCUtil;

public class JobPrefCredSet
{
	static final String		ARRAY_TYPE_NAME		= "MGMT_JOB_TASK_CRED_SET_ARRAY";

	public TaskPrefCredSet[]	m_taskPrefCredSet;

	public JobPrefCredSet(TaskPrefCredSet[] taskPrefCredSet)
	{
		m_taskPrefCredSet = taskPrefCredSet;
	}

	static JobPrefCredSet fromARRAY(ARRAY array) throws SQLException
	{
		Object[] elements = (Object[]) array.getArray();
		TaskPrefCredSet[] taskPrefCredSets = TaskPrefCredSet.fromARRAY(array);
		return new JobPrefCredSet(taskPrefCredSets);
	}

	// bindArray - add m_taskPrefCredSet[] to given Statement at given index
	void bindArray(Connection conn, OracleCallableStatement stmt, int pos)
			throws SQLException
	{
		Object[] arrayObjects = null;
		// When m_taskPrefCredSet is null, null is passed as the element array to JDBCUtil.setArray
		// instead of an empty one.
		if (m_taskPrefCredSet != null) {
			arrayObjects = new ARRAY[m_taskPrefCredSet.length];
			for (int i = 0; i < m_taskPrefCredSet.length; i++) {
				arrayObjects[i] = m_taskPrefCredSet[i].toARRAY(conn);
			}
		}
		JDBCUtil.setArray(conn, stmt, pos, ARRAY_TYPE_NAME, arrayObjects);
	}

	public boolean hasInvalidTargets() {
		for(int i=0; m_taskPrefCredSet != null && i<m_taskPrefCredSet.length; i++) {
			for(int j=0; j<m_taskPrefCredSet[i].m_prefCredSet.length; j++) {
				// A single credential set with at least one target is enough to return true.
				if(m_taskPrefCredSet[i].m_prefCredSet[j].m_targets != null &&
						m_taskPrefCredSet[i].m_prefCredSet[j].m_targets.length > 0)
					return true;
			}
		}
		return false;
	}

}
