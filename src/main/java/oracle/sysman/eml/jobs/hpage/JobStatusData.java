/*
 * Supplies page data for a target's job-status area on a home page, through two static methods a
 * rendering framework calls. Both read the target name and type from the page properties "target"
 * and "type". getJobInfo initializes a JobStatusBean for that target and copies its counts, search
 * URLs, display flags and icon paths into a dictionary. getGroupTableData builds a header list and
 * a row list from a GrpJobDataSource.
 */
package oracle.sysman.eml.jobs.hpage;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 *
 * Bean which provides Binding properties for nav 
 * item Job table in home page.       	 	 	   
 *
 */            
public class JobStatusData
{
	private static final Category m_log =  Category.getInstance(JobStatusData.class);
	
  /**
   * Keys for each row dictionary of the group table: the status name comes from column 0, the
   * group's count and URL from column 1, and the members' count and URL from column 2.
   */
  private static final String STATUS_NAME_KEY = "statusName";
  private static final String GROUP_STATUS_COUNT_KEY = "groupStatusCount";
  private static final String MEMBER_STATUS_COUNT_KEY = "memberStatusCount";
  private static final String GROUP_STATUS_DEST_KEY = "groupStatusDest";
  private static final String MEMBER_STATUS_DEST_KEY = "memberStatusDest";
  
	/**
	 * Method called by WebTier that returns a map containing the Job status 
	 * sub tab properties.	 	 
	 * 
	 * @param context the rendering context
	 * @param namespaceURI the namespace for the data
	 * @param name the name of the data object
	 *
	 * @return the Baja dataMap object containing the Job status 
	 * 			property information.
	 */
	public static DataObject getJobInfo(RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("JobStatusData.getHostInfo: IN");
		}

		BajaContext       bajaContext     = BajaRenderingContext.getBajaContext(context);
		ServletContext    servletContext  = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request  		= bajaContext.getServletRequest();
		
		Page               page        = BajaRenderingContext.getPage(context);
		ContextUtil.getContext(page);
		page.getProperties();
		DictionaryData		data		= new DictionaryData();
		String 				targetName		= page.getProperty("target");
		String  			targetType		= page.getProperty("type");
		if (m_log.isDebugEnabled()) m_log.debug("target name: "+targetName + ", target type: "+targetType);

		// initialize must run before any getter. If its query fails, the counts keep their default
		// "0" and the URLs stay null, so the page shows zero counts without links.
		JobStatusBean bean = new JobStatusBean();
		bean.initialize(servletContext, request, targetName, targetType);
		setJobStatus(bean, data);
		if(bean!= null)
		{
			// The hint text is looked up in the client locale that initialize took from the
			// request.
			data.put("statusInstrString", bean.getStatusInstrString());
			data.put("showJobs", Boolean.TRUE);
		}
		else
		{
			data.put("showJobs", Boolean.FALSE);
		}
		if (m_log.isDebugEnabled()) {m_log.debug("JobStatusData.getJobInfo: OUT"); }
		return data;
	}
	
	/**
	 * Copies the bean's values into data. A URL key is added only when the bean built one, which
	 * it does only for a count other than "0". The matching CountIsStr flag is "true" exactly when
	 * the URL is null. For example, a running count of "0" leaves out jobRunningDest and sets
	 * jobRunningCountIsStr to "true". Icon paths are set only for suspended and problem jobs.
	 */
	private static void setJobStatus(JobStatusBean bean, DictionaryData data)
	{
		if(bean == null || data == null)
		{
			return;
		}
	    data.put("jobScheduled", bean.getJobScheduled());
	    if(bean.getJobScheduledDest() != null)
	    {
        	data.put("jobScheduledDest", bean.getJobScheduledDest());
	    }
	    data.put("jobScheduledCountIsStr", bean.getJobScheduledCountIsStr());
	    
	    data.put("jobRunning", bean.getJobRunning());
	    if(bean.getJobRunningDest() != null)
	    {
	    	data.put("jobRunningDest", bean.getJobRunningDest());
	    }
	    data.put("jobRunningCountIsStr", bean.getJobRunningCountIsStr());

	    data.put("jobSuspend", bean.getJobSuspend());
	    if(bean.getJobSuspendDest() != null)
	    {
	    	data.put("jobSuspendDest", bean.getJobSuspendDest());
	    }
	    data.put("jobSuspendCountIsStr", bean.getJobSuspendCountIsStr());
	    data.put("jobSuspendImgSrc", bean.getJobSuspendImgSrc());
	    
	    
	    data.put("jobProblems", bean.getJobProblems());
	    if(bean.getJobProblemsDest() != null)
	    {
	    	data.put("jobProblemsDest", bean.getJobProblemsDest());
	    }
	    data.put("jobProblemsCountIsStr", bean.getJobProblemsCountIsStr());
	    data.put("jobProblemsImgSrc", bean.getJobProblemsImgSrc());
	    
	    return;
	}

	/**
	 * Returns a dictionary whose "column" entry is the header list and whose "row" entry is one
	 * dictionary per data row. It also adds the data source's hint text. The target comes from the
	 * same page properties as in getJobInfo.
	 */
	public static DataObject getGroupTableData(RenderingContext context, String namespaceURI, String name)
	{
		DictionaryData data = new DictionaryData();
		GenDataObjectList list = new GenDataObjectList(false);
		
		BajaContext       bajaContext     = BajaRenderingContext.getBajaContext(context);
		ServletContext    servletContext  = (ServletContext)bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request  		= bajaContext.getServletRequest();
		Page               page        = BajaRenderingContext.getPage(context);
		ContextUtil.getContext(page);
		
		String 				targetName		= page.getProperty("target");
		String  			targetType		= page.getProperty("type");
		if (m_log.isDebugEnabled()) m_log.debug(" target="+targetName + ", type="+targetType);
		GrpJobDataSource tableDS = new GrpJobDataSource();
		tableDS.initialize(servletContext, request, targetName, targetType);
		if(tableDS != null)
		{
			String [] columnNames = tableDS.getColumnNames();
	        GenDataObjectList header = new GenDataObjectList(false);
	        // Header entries follow the data source's column order, each with its name under
	        // "text".
	        for (int i = 0; i < columnNames.length; i++)
	        {
	        	DictionaryData col = new DictionaryData();
	        	col.put("text",columnNames[i]);
	        	header.addItem(col);
	        }
			data.put("column",header);
			int rows = tableDS.getRowCount();
			for (int i = 0; i < rows; i++)
			{
				DictionaryData oneRow = new DictionaryData();
				String text = null;
				String dest = null;
				int columns = tableDS.getColumnNames().length;
				// Only columns 0 to 2 are stored in the row. Any further columns are read and then
				// dropped.
				for(int j = 0; j < columns; j++)
				{
					text = (String) tableDS.getDataAt(i,j);
					dest = tableDS.getUrlAt(i,j);
					if (j == 0) //j = 0 is status icon label
					{
						oneRow.put(STATUS_NAME_KEY,text);
					}
					else if (j == 1) //j = 1 is the count for target type (not member)
					{
						// A null count or URL leaves its key out of the row, so no null value is
						// ever stored.
						if(text != null)
						{
							oneRow.put(GROUP_STATUS_COUNT_KEY,text);
						}
						if(dest != null)
						{
							oneRow.put(GROUP_STATUS_DEST_KEY,dest);
						}
					}
					else if (j== 2) // j = 2 , count and dest for target's members
					{
						if(text != null)
						{
							oneRow.put(MEMBER_STATUS_COUNT_KEY,text);
						}
						if(dest != null)
						{
							oneRow.put(MEMBER_STATUS_DEST_KEY,dest);
						}
					}					
				}
				list.addItem(oneRow);
			}
	        data.put("row",list);
	        data.put("statusInstrString", tableDS.getStatusInstrString());
	        return data;
		}
		else
		{
			return data;
		}
	}
}
