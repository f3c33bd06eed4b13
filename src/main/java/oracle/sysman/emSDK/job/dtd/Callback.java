/*
 * Represents one job-type callback: which event triggers it and the procedure it runs. The type is
 * held twice, as one of six integer codes and as its attribute string. Every setter and init
 * derive one form from the other through the two lookup methods, so the pair stays consistent.
 * From the parsed or set values it can print itself back as a callback element, or emit the
 * add_job_callback call that writeSQL produces.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
**  Defines a job type callback procedure that is invoked
**  when an execution is suspended, resumed, stopped or deleted,
**  or when a job is deleted or retried.
**/
public class Callback
   implements XmlPrintable, XmlParseable
{
   public static final String TAGNAME = "callback";
   
   private static final String ATTR_type = "type";
   private static final String ATTR_proc = "proc";

   /**
    * Holds the same text as TAGNAME; printXml uses TAGNAME.
    */
   public static final String CALLBACK_TAGNAME = "callback";

   private JobType m_jobType = null;
   /**
    * Stays -1 until setType, setTypeString or init assigns a type; -1 is none of the six codes
    * below.
    */
   private int m_type = -1;
   private String m_proc = null;
   // String form of m_type
   private String m_typeString = null;

   /**
    * These codes are what writeSQL passes as the type argument of add_job_callback.
    */
   private static final int EXECUTION_SUSPENDED_CALLBACK = 1;
   private static final int EXECUTION_RESUMED_CALLBACK = 2;
   private static final int EXECUTION_STOPPED_CALLBACK = 3;
   private static final int EXECUTION_DELETED_CALLBACK = 4;
   private static final int JOB_DELETED_CALLBACK = 5;
   private static final int JOB_RETRY_CALLBACK = 6;

   /**
    * Accepted values of the type attribute, matched with equals, so case must be exact.
    */
   private static final String EXECUTION_SUSPENDED_CALLBACK_STR = "executionSuspendedCallback";
   private static final String EXECUTION_RESUMED_CALLBACK_STR = "executionResumedCallback";
   private static final String EXECUTION_STOPPED_CALLBACK_STR = "executionStoppedCallback";
   private static final String EXECUTION_DELETED_CALLBACK_STR = "executionDeletedCallback";
   private static final String JOB_DELETED_CALLBACK_STR = "jobDeletedCallback";
   private static final String JOB_RETRY_CALLBACK_STR = "jobRetryCallback";

   public Callback(JobType i_jobType)
   {
      m_jobType = i_jobType;
   }

   public int getType()           { return m_type; }
   public String getTypeString()  { return m_typeString; }
   public String getProcName()    { return m_proc; }

   public JobType getJobType()
   {
      return m_jobType;
   }

   /**
    * The lookup runs before either field is assigned, so an invalid code throws and leaves both
    * unchanged; for example, setType(3) stores the string executionStoppedCallback.
    */
   public void setType(int i_type)
   throws SAXException
   {
      m_typeString = getStringFromType(i_type);
      m_type = i_type;
   }

   /**
    * As with setType, an unknown string throws before anything is stored; for example,
    * "jobRetryCallback" stores code 6.
    */
   public void setTypeString(String i_typeString)
   throws SAXException
   {
      m_type = getTypeFromString(i_typeString);
      m_typeString = i_typeString;
   }

   public void setProcName(String i_proc)
   {
      m_proc = i_proc;
   }

   /**
    * Despite the getter's name, this overload takes a JobType and replaces m_jobType.
    */
   public void getJobType(JobType i_jobType)
   {
      m_jobType = i_jobType;
   }

   /**
    * typeString must be non-null or equals throws NullPointerException; init rejects null before
    * calling. "JobRetryCallback" throws here because matching is case-sensitive.
    */
   private int getTypeFromString (String typeString)
      throws SAXException
   {
      int type;
      
      if (typeString.equals(EXECUTION_SUSPENDED_CALLBACK_STR))
      {
         type = EXECUTION_SUSPENDED_CALLBACK;
      }

      else
         if (typeString.equals(EXECUTION_RESUMED_CALLBACK_STR))
         {
            type = EXECUTION_RESUMED_CALLBACK;
         }
      
         else
            if (typeString.equals(EXECUTION_STOPPED_CALLBACK_STR))
            {
               type = EXECUTION_STOPPED_CALLBACK;
            }
      
            else
               if (typeString.equals(EXECUTION_DELETED_CALLBACK_STR))
               {
                  type = EXECUTION_DELETED_CALLBACK;
               }
   
               else
               if (typeString.equals(JOB_DELETED_CALLBACK_STR))
               {
                   type = JOB_DELETED_CALLBACK;
               }
   
               else
               if (typeString.equals(JOB_RETRY_CALLBACK_STR))
               {
                    type = JOB_RETRY_CALLBACK;
               }
   
               else
               {
                   throw new SAXException("Invalid value for callback type");
               }

      return type;
   }

   /**
    * Inverse of getTypeFromString; any code outside 1 to 6, including the initial -1, throws.
    */
   private String getStringFromType (int type)
      throws SAXException
   {
      String returnString;

      if (type == EXECUTION_SUSPENDED_CALLBACK)
      {
         returnString = EXECUTION_SUSPENDED_CALLBACK_STR;
      }
         
      else
         if (type == EXECUTION_RESUMED_CALLBACK)
         {
            returnString = EXECUTION_RESUMED_CALLBACK_STR;
         }
         
         else
            if (type == EXECUTION_STOPPED_CALLBACK)
            {
               returnString = EXECUTION_STOPPED_CALLBACK_STR;
            }    
      
            else
               if (type == EXECUTION_DELETED_CALLBACK)
               {
                  returnString = EXECUTION_DELETED_CALLBACK_STR;
               }   
            
               else
                  if (type == JOB_DELETED_CALLBACK)
                  {
                     returnString = JOB_DELETED_CALLBACK_STR;
                  }   
               
                  else
                     if (type == JOB_RETRY_CALLBACK)
                     {
                        returnString = JOB_RETRY_CALLBACK_STR;
                     }   
            
                     else
                     {
                        throw new SAXException("Invalid value for callback type");
                     }
      return returnString;
   }

   public void init(Attributes atts)
      throws SAXException
   {
      String typeString = atts.getValue(ATTR_type);
      String proc = atts.getValue(ATTR_proc);
      
      // Both attributes are required, and the check comes before any field is touched. A missing
      // one therefore leaves the callback in its prior state.
      if ( typeString == null || proc == null )
      {
         throw new SAXException( "Missing \"type\" or \"proc\" in callback specification" );
      }
      
      // An unrecognised type throws here, before m_typeString and m_proc are assigned.
      m_type = getTypeFromString (typeString);
      m_typeString = typeString;
      m_proc = proc;
   }

   public void printXml(XmlPrintWriter pw)
   {
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      pw.printAttr(ATTR_type, m_typeString);
      pw.printAttr(ATTR_proc, m_proc);
      // Writes a self-closing element carrying the string form of the type, not the numeric code.
      pw.println("/>");
   }

   /**
    * Emits one statement line whose arguments are, in order, the variable l_job_type_id, the
    * numeric type code and the procedure name. That variable must be declared by whatever SQL
    * surrounds this output.
    */
   void writeSQL(Writer w)
     throws IOException
   {
      final String SQL = "MGMT_JOB_ENGINE.add_job_callback(";

      StringBuffer sql = new StringBuffer(SQL);
      
      JobType.appendVariable(sql, "l_job_type_id", true);
      JobType.appendValue(sql, m_type, true);
      JobType.appendValue(sql, m_proc, false);
      
      sql.append(");").append("\n");
      w.write(sql.toString());      
   }
   
}
