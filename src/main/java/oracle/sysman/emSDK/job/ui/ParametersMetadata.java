/*
 * Holds the parameter display info array and the URI source for one parameter page.
 * ParametersController reads the display info for default values, required checks and encryption,
 * and the URI source for the page file name and help topics. getParametersMetadata builds an
 * instance from a database STRUCT.
 */
package oracle.sysman.emSDK.job.ui;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.job.dtd.ParameterDisplayInfo;
import oracle.sysman.emSDK.job.dtd.ParameterUriSource;

// the metadata for what the parameters look like, how to get them, and how
// to show them on the UI
public class ParametersMetadata
{
	ParameterDisplayInfo[] m_parameterDisplayInfo;
	ParameterUriSource m_parameterUriSource;
	
	public ParametersMetadata()
	{
		
	}
	
	public ParametersMetadata(ParameterDisplayInfo[] parameterDisplayInfo, ParameterUriSource parameterUriSource)
	{
		this.m_parameterDisplayInfo = parameterDisplayInfo;
		this.m_parameterUriSource = parameterUriSource;
	}
	
	/**
	 * Expects attribute 1 to be the URI-info STRUCT and attribute 2 to be the display-info ARRAY;
	 * a different attribute order fails at the casts.
	 */
	public static ParametersMetadata getParametersMetadata(STRUCT parameterStruct) throws SQLException
	{
		Object[] fields = parameterStruct.getAttributes();
		
		ARRAY array_uriSource = (ARRAY) fields[0];
		ARRAY arrayParameterMetaData = (ARRAY) fields[2];
		STRUCT struct_parameter_uri_info = (STRUCT) fields[1];
		
		
		return new ParametersMetadata(ParameterDisplayInfo.fromARRAY(arrayParameterMetaData), 
												ParameterUriSource.fromStruct(struct_parameter_uri_info));
	}


	public void setParameterDisplayInfo(ParameterDisplayInfo[] parameterDisplayInfo)
	{
		this.m_parameterDisplayInfo = parameterDisplayInfo;
	}


	public ParameterDisplayInfo[] getParameterDisplayInfo()
	{
		return m_parameterDisplayInfo;
	}


	public ParameterUriSource getParameterUriSource()
	{
		return m_parameterUriSource;
	}


	public void setParameterUriSource(ParameterUriSource parameterUriSource)
	{
		this.m_parameterUriSource = parameterUriSource;
	}

}
