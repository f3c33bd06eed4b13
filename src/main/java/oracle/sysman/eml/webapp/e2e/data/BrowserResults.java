/*
 * Holds the browser-side timing and response details of one request, normalised once in the
 * constructor so every getter returns a non-null string and a non-negative start time. compareTo
 * orders records by start time, against either another BrowserResults or a StepInfo, and dump
 * writes the response time and trace context to a log at debug level.
 */
package oracle.sysman.eml.webapp.e2e.data;

public class BrowserResults implements java.lang.Comparable
{
   private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("console.csm.target");

   private final String url;
   private final String traceContext;
   private final String mode;
   private final String status;
   private final String errd;
   private final String contType;
   private final String contLen;
   private final int    startTime;
   private final int    endTime;
 

   public BrowserResults(String inUrl, int start, int end, String modeStr,
       String trcCtx, String reqStatus, String errDesc, String contType, String contLen)
   {
      // Negative start times are clamped to 0.
      if (start < 0)
      {
         this.startTime = 0;
      }

      else
      {
         this.startTime = start;
      }

      // The check uses the raw start argument; for start 100 and end 50, endTime becomes -1, so
      // getResponseTime returns -101.
      if (end < 0 || end < start)
      {
         this.endTime = -1;
      }

      else
      {
         this.endTime = end;
      }
      
      // Null text arguments become empty strings, so callers never get null from the text getters.
      this.url = (inUrl != null) ? inUrl : "";
      this.mode = (modeStr != null) ? modeStr : "";
      this.traceContext = (trcCtx != null) ? trcCtx : "";
      this.status = (reqStatus != null) ? reqStatus : "";
      this.errd = (errDesc != null) ? errDesc : "";
      this.contType = (contType != null) ? contType : ""; 
      this.contLen = (contLen != null) ? contLen : "";
   }

   public String getUrl()
   {
      return url;
   }

   public String getModeString()
   {
      return mode;
   }

   /**
    * The subtraction is done in int and only then widened to long.
    */
   public long getResponseTime()
   {
      return endTime - startTime;
   }

   public int getStartTime()
   {
      return startTime;
   }

   public int getEndTime()
   {
      return endTime;
   }

   public String getTraceContext()
   {
      return traceContext;
   }

   public String getStatus()
   {
      return status;
   }

   public String getErrd()
   {
      return errd;
   }

   public String getContType()
   {
      return contType;
   }

   public String getContLen()
   {
      return contLen;
   }

   public int compareTo(Object obj)
   {
      if (obj == null)
      {
         throw new java.lang.NullPointerException();
      }

      // Against a StepInfo this never returns 0: equal start times give 1.
      if (obj instanceof StepInfo)
      {
         StepInfo inStep = (StepInfo)obj;

         if (getStartTime() < inStep.getStartTime())
         {
            return -1;
         }

         return 1;
      }

      if (obj instanceof BrowserResults)
      {
         BrowserResults brIn = (BrowserResults)obj;

         // Both start times are at least 0, so this difference cannot overflow; for example, 40
         // against 25 gives 15.
         return getStartTime() - brIn.getStartTime();
      }

      throw new java.lang.ClassCastException();
   }

   public void dump(org.apache.log4j.Category log)
   {
      // A null log falls back to the class logger.
      if (log == null)
      {
         log = m_log;
      }

      if (log.isDebugEnabled())
      {
         log.debug("Browser Response Time  = " + getResponseTime() +
                   "; Trace Context = " + traceContext + "; Mode = " + mode);
      }
   }
}
