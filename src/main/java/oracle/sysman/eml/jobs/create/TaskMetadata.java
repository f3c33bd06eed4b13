/*
 * Carries the metadata for one job type and target type pair and converts it to and from the
 * database object type MGMT_PARAM_CRED_TGT_MET and its array type. The metadata covers parameter
 * metadata, credential sources, target properties, required parameter names and whether targets
 * are required. bindArray writes only the job type and target type into each struct and leaves the
 * other five attributes null. fromARRAY reads all seven attributes back. Both rely on the same
 * attribute order: job type, target type, parameters, credentials, target properties, required
 * parameters, then the targets-required number.
 */
package oracle.sysman.eml.jobs.create;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.job.ui.ParametersMetadata;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TaskMetadata
{
	private TargetProperty[] m_targetProperty;  // ARRAY
	private ParametersMetadata m_parametersMetadata; // STRUCT
	private CredentialSource[]	m_credentialSource; // ARRAY
	private String[] m_requiredParams; // ARRAY
	private boolean m_isTargetsRequired;
	private String	m_jobType;
	private String	m_targetType;
	private String	m_jobTypeRB;
	private String	m_jobTypeNLSID;
	private String	m_jobTypeNLSDef;
	private boolean m_jobTypeEditable;

	public String getJobType()
	{
		return m_jobType;
	}
	public void setJobType(String s)
	{
		m_jobType = s;
	}

	public String getTargetType()
	{
		return m_targetType;
	}
	public void setTargetType(String s)
	{
		m_targetType= s;
	}


	public TargetProperty[] getTargetProperty()
	{
		return m_targetProperty;
	}
	public void setTargetProperty(TargetProperty[] t)
	{
		m_targetProperty = t;
	}


	public ParametersMetadata getParametersMetadata()
	{
		return m_parametersMetadata;
	}

	public void setParametersMetadata(ParametersMetadata p)
	{
		m_parametersMetadata = p;
	}

	public CredentialSource[] getCredentialSource()
	{
		return m_credentialSource;
	}
	public void setCredentialSource(CredentialSource[] c)
	{
		m_credentialSource = c;
	}

	public boolean isTargetsRequired()
	{
		return m_isTargetsRequired;
	}
	public void setIsTargetsRequired(boolean b)
	{
		m_isTargetsRequired = b;
	}
	public String[] getRequiredParams()
	{
		return m_requiredParams;
	}
	public void setRequiredParams(String[] s)
	{
		m_requiredParams = s;
	}
	/**
	 * Binds the array at parameter position pos of stmt. A null metadataArr leaves arrayObjects
	 * null, so a null array is bound. A null element inside the array throws NullPointerException
	 * when its getters are called.
	 */
	public static void bindArray(Connection con, OracleCallableStatement stmt, int pos, TaskMetadata[] metadataArr) throws SQLException
	{
		Object[] arrayObjects = null;
		if (metadataArr != null)
		{
			arrayObjects = new STRUCT[metadataArr.length];
			for (int i = 0; i< metadataArr.length; i++)
			{
				// The object array must match the database type's attribute order. Slots 2 to 6
				// are passed as null, so only the key pair reaches the database.
				arrayObjects[i] = JDBCUtil.getStruct(con,"MGMT_PARAM_CRED_TGT_MET",new Object[] {
								metadataArr[i].getJobType(),
								metadataArr[i].getTargetType(),
								null,
								null,
								null,
								null,
								null});
			}
		}
		JDBCUtil.setArray(con, stmt, pos, "MGMT_PARAM_CRED_TGT_MET_ARR", arrayObjects);
	}

	/**
	 * Returns null for a null input. An empty database array gives a zero-length result, with one
	 * TaskMetadata per struct otherwise.
	 */
	public static TaskMetadata[]  fromARRAY(ARRAY metadataArray) throws SQLException
	{
		if (metadataArray == null)
			return null;

		Object[] elements = (Object[])metadataArray.getArray();
		TaskMetadata[] taskMetadataArr = new TaskMetadata[elements.length];
		for (int i = 0 ; i< elements.length; i++)
		{
			ParametersMetadata parametersMetadata = null;
			CredentialSource[] credentialSource = null;
			TargetProperty[]	targetProperty = null;

			STRUCT struct = (STRUCT)elements[i];

			Object[] objs_in_struct 	= struct.getAttributes();
			String job_type 			= (String)objs_in_struct[0];
			String target_type 			= (String)objs_in_struct[1];
			STRUCT params_struct 		= (STRUCT)objs_in_struct[2];
			STRUCT cred_metadata_struct = (STRUCT)objs_in_struct[3];

			ARRAY target_prop_array     = (ARRAY)objs_in_struct[4];
			ARRAY required_params_array = (ARRAY)objs_in_struct[5];

			// The number attribute arrives as BigDecimal. Only the value 1 maps to true in
			// setIsTargetsRequired below; 0 or 2 give false. A null attribute here throws
			// NullPointerException.
			int i_targetsReq    = ((BigDecimal)objs_in_struct[6]).intValue();

			// The nested parameter and credential structs are converted only when present.
			// Otherwise the matching field stays null.
			if (params_struct != null)
				parametersMetadata	= ParametersMetadata.getParametersMetadata(params_struct);

			if (cred_metadata_struct != null)
				credentialSource = CredentialsBean.extractCredentialSource(cred_metadata_struct);

			// Unlike the other nested attributes, the target property array is passed on without a
			// null check.
			targetProperty = TargetProperty.fromARRAY(target_prop_array);

			String[] reqParams = null;
			// A null database array gives null here, not an empty String array. Otherwise each
			// element is cast to String in its original order.
			if (required_params_array != null)
			{
				Object[] arrayObjs = (Object[])required_params_array.getArray();
				reqParams = new String[arrayObjs.length];
				for (int j = 0; j < arrayObjs.length; j++)
				{
					reqParams[j] = (String)arrayObjs[j];
				}
			}

			TaskMetadata taskMetadata = new TaskMetadata();
			taskMetadata.setJobType(job_type);
			taskMetadata.setTargetType(target_type);

			taskMetadata.setParametersMetadata(parametersMetadata);

			taskMetadata.setCredentialSource(credentialSource);

			taskMetadata.setTargetProperty( targetProperty );
			taskMetadata.setIsTargetsRequired(i_targetsReq == 1);
			taskMetadata.setRequiredParams(reqParams);

			taskMetadataArr[i] = taskMetadata;
		}

		return taskMetadataArr;
	}

}
