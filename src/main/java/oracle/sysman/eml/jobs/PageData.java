/*
 * Maps page paths to a help topic and the names of required request parameters; a static block
 * fills the table once, and each em2go path shares its plain path's entry.
 */
package oracle.sysman.eml.jobs;

import java.util.HashMap;
import java.util.Map;

public class PageData
{
    private  PageData(String helpTopic, String[] requiredParams)
    {
        m_helpTopic = helpTopic;
        m_requiredParams = requiredParams;
    }
    public String m_helpTopic = null;
    public String[] m_requiredParams = null;

    /**
     * Returns null for any path not registered in the static block.
     */
    public static PageData getPageData(String pageName)
    {
        return (PageData)m_pageData.get(pageName);
    }

      /**
       * Must stay above the static block, which reads it, because static initializers run in text
       * order.
       */
      private static String [] summaryParams =
      {
          "execId"
      };

    private static Map m_pageData = null;

    static
    {
        m_pageData = new HashMap();
        PageData pageData = null;

        pageData = new PageData("oemjobs_cs_jobs",
                null);
        m_pageData.put("jobs/jobsTable",
                pageData);
        m_pageData.put("jobs/em2go/jobsTable",
                pageData);
        pageData = new PageData("oemjobs_cs_job_run_details",
                null);
        m_pageData.put("jobs/runDetails",
                pageData);
        // Only the results pages list execId as required; the other pages pass null.
        pageData = new PageData("oemjobs_cs_job_execution_details",
                summaryParams);
        m_pageData.put("jobs/results",
                pageData);
        m_pageData.put("jobs/em2go/results",
                pageData);
        pageData = new PageData("oemjobs_cs_step_details",
                null);
        m_pageData.put("jobs/stepLog",
                pageData);
        m_pageData.put("jobs/em2go/stepLog",
                pageData);

    }

}
