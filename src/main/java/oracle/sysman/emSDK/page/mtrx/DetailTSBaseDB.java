/*
 * Declares the abstract base for time-series metric detail beans. Its static helpers route
 * construction and registration through DatabeanBase under this class's name, and subclasses
 * supply the two longer init overloads, populate, getPointData, close and the PointData iterator.
 * The ten-argument init forwards to the thirteen-argument overload with default mode and date
 * values.
 */
package oracle.sysman.emSDK.page.mtrx;

import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

public abstract class DetailTSBaseDB extends DatabeanBase
{
	/**
	 * Construct an instance of this bean through {@link DatabeanBase#construct}.
	 */
	public static Object construct(ServletContext application,
			HttpServletRequest request, String tname, String ttype, String mname, String key,
			int refreshTime, int maxRows)
	{
		// Passes this class's name as a literal to the inherited factory, matching the literal in
		// registerClass.
		return construct("oracle.sysman.emSDK.page.mtrx.DetailTSBaseDB",
				application, request, tname, ttype, mname, key, refreshTime,
				maxRows);
	}

	/** register a bean class to associate with given type[s] of source
	 */
	public static void registerClass(String m_sourcePage, String m_classPath)
	{
		registerClass("oracle.sysman.emSDK.page.mtrx.DetailTSBaseDB", m_sourcePage,
				m_classPath);
	}

	/**
	 * Initializes the data fetching parameters required to fetch the data.
	 * @param tname
	 * @param ttype
	 * @param mname
	 * @param mcol
	 * @param key
	 */
	public void init(ServletContext application,
			HttpServletRequest request, String tname, String ttype, String mname, String mcol, 
			String key, int period, String[] targets, String[] keys)
	{
		// Mode 0 and null start and end dates are the defaults forwarded here; what they mean is
		// decided by the subclass implementation.
		int mode = 0;
		String startDateTime = null;
		String endDateTime = null;
		init(application,request,tname,ttype,mname,mcol,key,period,targets,keys,mode,startDateTime,
				endDateTime);
	}
	
	/**
	 * Adds a row argument to the thirteen-argument form; the subclass decides how it is used.
	 */
	public abstract void init(ServletContext application,
			HttpServletRequest request, String tname, String ttype, String mname, String mcol, 
			String key, int period, String[] targets, String[] keys, int mode, String startDate, String endDate,
			int row);
	
	public abstract void init(ServletContext application,
			HttpServletRequest request, String tname, String ttype, String mname, String mcol, 
			String key, int period, String[] targets, String[] keys, int mode, String startDate, String endDate);
	
	public abstract boolean populate() throws GetDataException;

	public abstract PointData getPointData();

	public abstract void close(); 
	
	/**
	 * Subclasses iterate time-series rows through this class; unlike the current-value variant,
	 * next declares no checked exception.
	 */
	public abstract class PointData{
		public abstract boolean next();
		public abstract Timestamp getTimestamp();
		public abstract String getTargetName();
		public abstract String getValue();
		public abstract String getMaxValue();
		public abstract String getMinValue();
		public abstract String getKey();
		public abstract String[] getCompKey();
		public abstract int getNumKeys();

	}
	private static final Category m_log
	                                 = Category.getInstance(DetailTSBaseDB.class);
}
