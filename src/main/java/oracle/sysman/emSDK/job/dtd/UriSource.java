/*
 * Describes one page or include that a job uses in the UI: a use slot, a URI, whether the URI is a
 * JSP, and an optional class name. Instances come either from the constructors or from an XML
 * parser that calls init with the tag's attributes, which checks them. printXml writes the same
 * attributes back as a self-closing uriSource element. The use slot is held both as a name and as
 * an index into a fixed name table, and getUriIndex and getUriName convert between the two.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class UriSource implements XmlPrintable, XmlParseable
{
   public static final String
      TAGNAME = "uriSource";
  
  private static final String
      ATTR_USE = "use",
      ATTR_URI = "uri",
      ATTR_JSP = "jsp",
      ATTR_CLASS = "class";
      
      
   private String  m_use = null;
   private int     m_useIndex  = -1;
   private String  m_uri = null;
   /**
    * Defaults to true for the no-argument constructor; init always overwrites it.
    */
   private boolean m_isJsp = true;
   private String m_clsName = null;
   /**
    * Caches the instance made by getClassObject and stays null until the first successful load.
    */
   private Object m_clsObj = null;
   private static final Category m_log = Category.getInstance("em.jobs");
   
   /**
    * Each index must match its name's position in m_s_uriNames; for example, 4 is "resultsPage".
    */
   public static final int URI_USE_PARAMETERS_INCLUDE = 0;
   public static final int URI_USE_RESULTS_INCLUDE    = 1;
   public static final int URI_USE_SUMMARY_INCLUDE    = 2;
   public static final int URI_USE_LOGS_INCLUDE       = 3;
   public static final int URI_USE_RESULTS_PAGE       = 4;
   public static final int URI_USE_SUMMARY_PAGE       = 5;
   public static final int URI_USE_LOGS_PAGE          = 6;
   public static final int URI_USE_CREATE             = 7;
   public static final int URI_USE_CREATE_LIKE        = 8;
   public static final int URI_USE_EDIT               = 9;
   public static  final int URI_USE_VIEW              = 10;
   /**
    * Equals the table length, so valid indexes run from 0 to 10.
    */
   public static final int URI_USE_MAX_NUM            = 11;
   
   private static final String[] m_s_uriNames = { 
      "parametersInclude",  "resultsInclude",     "summaryInclude",
      "logsInclude",        "resultsPage",        "summaryPage", 
      "logsPage",           "create",             "createLike",
      "edit",               "view"
   };
   
   /**
    * Does a case-insensitive linear search, so "RESULTSPAGE" gives 4; an unknown name gives -1,
    * and so does null, because equalsIgnoreCase(null) is false.
    */
   static int getUriIndex(String uriName)
   {
      for (int i=0; i<m_s_uriNames.length; i++)
         if (m_s_uriNames[i].equalsIgnoreCase(uriName))
            return i;

      return -1;
   }
   
   static String getUriName(int uriIndex)
   {
      // An index outside 0..10, including the -1 for an unknown name, throws
      // ArrayIndexOutOfBoundsException.
      return m_s_uriNames[uriIndex];
   }
   
        
   public UriSource()
      {}
   
   public UriSource(int uriUseIndex, String uri, boolean isJsp, String clsName)
   {
      this(uriUseIndex, getUriName(uriUseIndex), uri, isJsp, clsName);
   }
   
   public UriSource(String uriUse, String uri, boolean isJsp, String clsName)
   {
      // An unknown name keeps its text in m_use but gets index -1.
      this(getUriIndex(uriUse), uriUse, uri, isJsp, clsName);
   }
   
   private UriSource(int uriUseIndex, String uriUse, String uri, 
                                      boolean isJsp, String clsName)
   {
      m_useIndex = uriUseIndex;
      m_use = uriUse;
      m_uri = uri;
      m_isJsp = isJsp;
      m_clsName = clsName;
      // Stores an empty use string as null, while the index stays as it was passed.
      if (m_use != null && m_use.length() == 0)
         m_use = null;      
   }
   
   public void init(Attributes atts) throws SAXException
   {
      if ((m_uri = atts.getValue(ATTR_URI)) == null)
         TagException.missingAttribute(TAGNAME, ATTR_URI);
      if ((m_use = atts.getValue(ATTR_USE)) == null)
         TagException.missingAttribute(TAGNAME, ATTR_USE);

      //--- Check ---
      if ((m_useIndex = getUriIndex(m_use)) == -1)
         TagException.invalidAttribute(TAGNAME, ATTR_USE, m_use);
      
      // These four uses need a non-empty uri; an empty one is reported as invalid.
      switch (m_useIndex) {
         case URI_USE_RESULTS_INCLUDE:
         case URI_USE_SUMMARY_INCLUDE:
         case URI_USE_LOGS_INCLUDE:
         case URI_USE_RESULTS_PAGE:
            if (m_uri.length() == 0)
               TagException.invalidAttribute(TAGNAME, ATTR_URI, m_uri);
            break;         
      }

      // A page use may not point at "jobs/results".
      switch (m_useIndex) {
         case URI_USE_RESULTS_PAGE:
         case URI_USE_SUMMARY_PAGE:
         case URI_USE_LOGS_PAGE:
            if ("jobs/results".equals(m_uri))
               TagException.invalidAttribute(TAGNAME, ATTR_URI, m_uri);
            break;
      }
      
      String strJsp = null;
      // The jsp attribute is required only when uri is non-empty; if it is absent and uri is
      // empty, strJsp stays null.
      if ((strJsp = atts.getValue(ATTR_JSP)) == null && 
                                m_uri.length() > 0)
         TagException.missingAttribute(TAGNAME, ATTR_JSP);
      // The match is case-insensitive, so "TRUE" gives true, while null or any other text gives
      // false.
      m_isJsp = Boolean.valueOf(strJsp).booleanValue();
      
      m_clsName = atts.getValue(ATTR_CLASS);
      // Becomes null only after the checks above, which therefore see "" rather than null.
      if (m_uri.length() == 0)
         m_uri = null;      
   }
   
   public int getUriUseIndex()
   {
      return m_useIndex;
   }
   
   public String getUriUse()
   {
      return m_use;
   }
   
   public String getUri()
   {
      return m_uri;
   }
   
   public boolean isJsp()
   {
      return m_isJsp;
   }
   
   public String getClassName()
   {
      return m_clsName;
   }
   
   public Object getClassObject() throws ClassNotFoundException,
                                         InstantiationException,
                                         IllegalAccessException
   {
      // Loads the class and calls its no-argument constructor only on the first call; a null or
      // empty name returns null each time, and a failed load leaves the cache null, so the next
      // call tries again.
      if (m_clsObj == null && m_clsName != null && m_clsName.length() > 0)
      {
         Class cls = Class.forName(m_clsName);
         m_clsObj = cls.newInstance();         
      }
      return m_clsObj; 
   }
   
   public void printXml(XmlPrintWriter pw)
      {
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      
      //--- Attributes ---
      pw.printAttr(ATTR_USE, getUriName(m_useIndex));
      pw.printAttr(ATTR_URI, m_uri);
      pw.printAttr(ATTR_JSP, m_isJsp);
      pw.printAttr(ATTR_CLASS, m_clsName);
      
      pw.println("/>");
      
   } // printXml(..)

   public String toString()
      {
      // Renders this object as its XML element text.
      return XmlPrintWriter.getXmlStr(this);
   }
   
}
