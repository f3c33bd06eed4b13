package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class represents the stepDisplayInfo element in a job type XML file
 */
public class StepDisplayInfo implements XmlPrintable, XmlParseable {
  public static final String TAGNAME = "stepDisplayInfo";
  private static final String ATTR_ID = "ID";

  /** ID of localized display name of step */
  private String m_str_StepDisplayInfo_ID = null;
  /** NlsValue of  display name of step */
  private NlsValue m_NlsValue = null;
  /** Get NLS value */
  public NlsValue getNlsValue() { return m_NlsValue;}
  /** Set NLS value */
  public void setNlsValue(NlsValue p_NlsValue) { m_NlsValue =p_NlsValue;}
  /** Get StepDisplayInfo ID  */
  public String getStepDisplayInfoID() { return m_str_StepDisplayInfo_ID;}
  /** Set StepDisplayInfo ID  */
  public void setStepDisplayInfoID(String p_StepDisplayInfo_ID)
   {
     m_str_StepDisplayInfo_ID =p_StepDisplayInfo_ID;
   }

  private static final Category m_log = Category.getInstance("em.jobs"); 

    /** Constructor. Initialize everything to null */
   public StepDisplayInfo()
   {
      m_str_StepDisplayInfo_ID = null ;
   }
   /** Constructor. Initialize StepDisplayInfo ID. */
   public StepDisplayInfo(String p_StepDisplayInfo_ID)
   {
     m_str_StepDisplayInfo_ID = p_StepDisplayInfo_ID;
   }

   /**
   * @see org.xml.sax.DocumentHandler#startElement
   * @param atts  XML attributes
   */
  public void init(Attributes atts) throws SAXException
  {
    /* Get and validate ID attribute of stepDisplayInfo tag - should be  not null  */
    if (  (m_str_StepDisplayInfo_ID = atts.getValue(ATTR_ID)) == null)
         TagException.missingAttribute(TAGNAME,ATTR_ID);
  }//init

    /**
     * @see oracle.sysman.emSDK.xml.XmlPrintable
     * @param pw  Underlying XML print writer
     */
    public void printXml(XmlPrintWriter pw)
    {
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      pw.printAttr(ATTR_ID, m_str_StepDisplayInfo_ID);
      pw.println(">");
      // Throws NullPointerException if setNlsValue was never called.
      m_NlsValue.printXml(pw);
      pw.endTag(TAGNAME);
    }

}//StepDisplayInfo
