/*
 * Keeps an ordered list of Callback objects for one job type. printXml nests each of them inside a
 * callbackList element. writeSQL emits a header comment and then each callback's own SQL, in list
 * order. init ignores attributes, so entries come only from the add and set methods.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
**  Defines a collection of callbacks
**/

public class CallbackList
   implements XmlPrintable, XmlParseable
{
   public static final String TAGNAME = "callbackList";

   private JobType m_jobType = null;
   /**
    * getCallbackVector returns this live vector, so changes made through it show up in later
    * printing and SQL.
    */
   private Vector m_callbacks = new Vector();

   public CallbackList (JobType i_jobType)
   {
      m_jobType = i_jobType;
   }

   public Vector getCallbackVector()
   {
      return m_callbacks;
   }

   public JobType getJobType()
   {
      return m_jobType;
   }

   public void setCallbackVector(Vector i_callbacks)
   {
      // The given elements are copied into the existing list rather than replacing it; they are
      // snapshotted first so that this list's own vector may be passed back.
      Vector copy = new Vector(i_callbacks);
      m_callbacks.clear();
      m_callbacks.addAll(copy);
   }

   public void setJobType(JobType i_jobType)
   {
      m_jobType = i_jobType;
   }

   public void addCallback(Callback cb)
      throws SAXException
   {
         m_callbacks.addElement(cb);
   }

   /**
    * Appends with no duplicate check; every element must be a Callback, because writeSQL casts
    * each one.
    */
   public void addCallbackVector(Vector i_callbacks)
      throws SAXException
   {
         m_callbacks.addAll(i_callbacks);
   }

   public void init(Attributes atts)
      throws SAXException
   {
   }

   public void printXml(XmlPrintWriter pw)
   {
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      pw.println('>');
      pw.indentIn();

      for (int i=0; i<m_callbacks.size(); i++)
      {
         pw.printXml((XmlPrintable)m_callbacks.elementAt(i));
      }

      pw.indentOut();
      pw.printIndent();
      pw.endTag(TAGNAME);
   }

   void writeSQL(Writer w)
     throws IOException
   {
      // Header comment for the callbacks
      StringBuffer sb = new StringBuffer();
      // Reads m_jobType's name, so a list built with a null job type fails here.
      JobType.comment(sb, "Callbacks for jobtype " + m_jobType.getName(), 0);
      w.write(sb.toString());

      for (int i=0; i<m_callbacks.size(); i++)
      {
         ((Callback)m_callbacks.elementAt(i)).writeSQL(w);
      }
   }
}
