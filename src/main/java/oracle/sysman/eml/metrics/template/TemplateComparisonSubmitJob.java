/*
 * Submits one TemplateSettingsComparison job through JobManager, covering every target named in a
 * map. The template, locale, context path, owners, job name, job type and apply option travel as
 * nine job parameters, and all targets share one target type. The caller's connection has
 * auto-commit turned off, and submitJob commits after the submission. It returns the job IDs from
 * JobManager followed by the job name and type.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;

import org.apache.log4j.Category;

/**
  * Submit job to compare template at background
  */
 public class TemplateComparisonSubmitJob
 {
   /**
    * Supplied by the caller; the constructor turns off auto-commit so that submitJob's explicit
    * commit ends the transaction.
    */
   private OracleConnection m_conn = null;
   private int n = 0;

   private static final Category s_log = Category.getInstance(
     TemplateComparisonSubmitJob.class);
   
   
   public TemplateComparisonSubmitJob( OracleConnection availableConnection ) throws SQLException
   {
     m_conn = availableConnection;
     m_conn.setAutoCommit(false);
   }

    public String[] submitJob
    (String templateName, String targetType, String localizedTargetType,
     String applyOption, HashMap destinationTargetsMap, String availableCountry,
     String availableLang, String availableContextPath, String templateOwner,
     String jobOwner, String strDateTime, String jobDesc, String jobName)
                                            throws SQLException
   {
     
     Parameter[] params = new Parameter[9];
     int index = 0;
     // One array slot per map entry. Target names are the map's values and the keys are ignored.
     // Targets follow the HashMap's key iteration order.
     int tlen = destinationTargetsMap.size();
     String[] targetNames = new String[tlen];
     Target[] targets = new Target[tlen];
     Iterator iterator = destinationTargetsMap.keySet().iterator(); 
     String jobType = "TemplateSettingsComparison";
     
     while (iterator.hasNext())
     {
         String key = (String)iterator.next();
         String targetName = (String)destinationTargetsMap.get(key);
         targetNames[index] = targetName;
         targets[index] = new Target(targetName, targetType);
         index++;
     }
     params[0] = new Parameter( "template_name", templateName );
     params[1] = new Parameter( "available_language", availableLang ); // locale lang and country 
     params[2] = new Parameter( "available_country", availableCountry );
     params[3] = new Parameter( "available_contextPath", availableContextPath );
     params[4] = new Parameter( "job_owner", jobOwner );
     params[5] = new Parameter( "template_owner", templateOwner );
     params[6] = new Parameter( "job_name", jobName );
     params[7] = new Parameter( "job_type", jobType );
     params[8] = new Parameter( "apply_option", applyOption );
      
     String[] ids = null;
     String[] returnStr = new String[4];
     // Every target in the array goes into the same job, with the same nine parameters.
     ids = JobManager.instance().submitJob( m_conn, jobName,
                                            jobType, jobDesc, targets, params );
     m_conn.commit();
     
     // Copies the IDs, then appends the job name and type. For example, two IDs give [id0, id1,
     // jobName, jobType].
     int stringLength = ids.length;
     for(int i=0; i<stringLength; i++) 
     {
       returnStr[i] = ids[i];
     }
     returnStr[stringLength] = jobName;
     returnStr[stringLength + 1] = jobType;
     
     return returnStr;
   }
   
}
