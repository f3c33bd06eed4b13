/*
 * Mutable holder for the details of one job UI interaction: job type, name, id, execution id,
 * event, action, context type and a list of errors. It sets and reads them through plain accessors
 * that do no checks, and each field starts as null.
 */
package oracle.sysman.emSDK.job.ui;

import java.util.List;

public class JobMessage 
{
   private String m_jobType;
   private String m_jobName;
   private String m_jobId;
   private String m_executionId;
   private String m_event;
   /**
    * The setter keeps the list it is given by reference, and this class does not fix the element
    * type.
    */
   private List m_errors;
   private String m_action;
   private String m_ctxType; //-- context type, where the job was being edited.

   public JobMessage()
   {
   }

   public void setJobType(String jobType)
   {
      this.m_jobType = jobType;
   }


   public String getJobType()
   {
      return m_jobType;
   }


   public void setJobName(String jobName)
   {
      this.m_jobName = jobName;
   }


   public String getJobName()
   {
      return m_jobName;
   }


   public void setJobId(String jobId)
   {
      this.m_jobId = jobId;
   }


   public String getJobId()
   {
      return m_jobId;
   }


   public void setExecutionId(String executionId)
   {
      this.m_executionId = executionId;
   }


   public String getExecutionId()
   {
      return m_executionId;
   }


   public void setEvent(String event)
   {
      this.m_event = event;
   }


   public String getEvent()
   {
      return m_event;
   }


   public void setErrors(List errors)
   {
      this.m_errors = errors;
   }


   public List getErrors()
   {
      return m_errors;
   }


   public void setAction(String action)
   {
      this.m_action = action;
   }


   public String getAction()
   {
      return m_action;
   }


   public void setCtxType(String ctxType)
   {
      this.m_ctxType = ctxType;
   }


   public String getCtxType()
   {
      return m_ctxType;
   }
}
