package oracle.sysman.eml.ecm.search;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.ecm.search.AvailableSearchesBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * This class defines the data object associated with the "Available search
 * facility" component
 *
 */

public class AvailableSearchesJspBean {

  private Hashtable m_availSearchTbl = null;
  ListDataObjectList m_availSrchData = null; //pulldown entries: label text and index value
  private boolean m_availableSearchFound = false;
  private String m_helpImg = null;
  private String m_helpDest = null;

  private static Category logger = Category.getInstance("em.ecm.search.availableSearchesJspBean");

  /**
   * constructor to create the list of the search names from the MGMT_AVAILABLE_SEARCHES table.
   * @param   bean available search bean
   * @param   psc PageSegmentContext 
   */
  public AvailableSearchesJspBean(AvailableSearchesBean bean, PageSegmentContext psc) {

    //Create a hashtable for keeping indexes and URLs 
    m_availSearchTbl = new Hashtable();

    HttpServletRequest request = psc.getHttpServletRequest();

    String contextPath = request.getContextPath();

    m_helpImg =  contextPath+"/"+"images/infoicon_active.gif";

    m_helpDest = Help.selectHelpTopicsValue(request, psc.getHttpServletResponse(),
                                            "invconfiguration_searches_pageseg");

    populateData(bean, psc);

  } // constructor 


  /**
   * This method populates the pulldown list that is visible on the web page and maintains a table of
   * name-value pairs. The display at the front end is name only where as the value from the
   * list changes the URL and submits it.
   * @param   bean  AvailableSearchesBean
   * @param   psc  PageSegmentContext 
   */
  public void populateData(AvailableSearchesBean bean, PageSegmentContext psc) {

    m_availSrchData= new ListDataObjectList();

    // Any failure here is only logged, leaving an empty or partial pulldown instead of an error
    // page.
    try{
      HttpServletRequest request = psc.getHttpServletRequest();
      ServletContext servletContext = request.getSession().getServletContext();

      OracleConnection connection = TrackUtilities.getConnection(servletContext, request);
      ArrayList rows = null;

      String name = request.getParameter("target");
      String type = request.getParameter("type");

      // a set to track redundant registrations
      ArrayList tempRows = new ArrayList();

      // if we have the target and its type, use the target specific query
      if (null != name && null != type) {
        // Both the target and type parameters are required for the target-specific query; if only
        // one is present, every registration is listed.
        rows =  AvailableSearches.getRegisteredSearchesForTargets(connection, name, type);
      } else {
        // get everything registered
        rows =  AvailableSearches.getRegisteredSearches(connection);
      }
    
      DictionaryData temp = null;

      for (int count=0; count<rows.size(); count++) {

        Object[] rsearch = (Object[])rows.get(count);

        String targetType = (String)rsearch[0];

        String className = (String)rsearch[1];
        String searchType = (String)rsearch[2];

        AvailableSearchesInterface intf = null;

        // A class that cannot be loaded or built is logged and skipped, so one bad registration
        // does not hide the rest.
        try {
          intf = AvailableSearches.getIntegratorSearchObject(className, searchType, request, servletContext);
        } catch(Exception excep) { logException(excep); continue; }

        if (intf != null ) {

          String pdlabel = intf.getPullDownLabel();

          int found = tempRows.indexOf(pdlabel);
        
          // Duplicate labels are dropped, and the first row with a label wins. For example, the
          // same search registered for a type and for ALL shows once.
          if ( found==-1 )
          {
            temp = new DictionaryData();

            temp.put("text", pdlabel);

            // The value is the row position, not the list position, so values can have gaps such
            // as 0, 2, 3. The URL table is keyed the same way.
            temp.put( "value", "" + count );      // Make sure its an object
            tempRows.add(pdlabel);

            m_availSrchData.addItem(temp);

            m_availSearchTbl.put(""+count,intf.getURL());

          }
        }
      }

      if ( tempRows.size()>0 )
        m_availableSearchFound=true;

      // Sorting comes last because tempRows and the list items are in the same order, so key i
      // belongs to item i.
      m_availSrchData = sort(m_availSrchData, tempRows, request);
    } catch (Exception excep)
    { logException(excep); }
  }
  
  /**
   * This method sorts the list data
   * @param list ListDataObjectList
   * @param tempRows ArrayList
   * @param request HttpServletRequest
   * @return ListDataObjectList
   */
  private ListDataObjectList sort(ListDataObjectList list, ArrayList tempRows, HttpServletRequest request )
  {
        Collator coll = Collator.getInstance( NLSUtil.getClientLocale(request) );
        CollationKey keys[] = new CollationKey[tempRows.size()];
        String display = null;
        int i = 0;
        int size = tempRows.size();
        // populate list of display attributes for sort
        for(i=0; i<size; i++ )
        {
            display = (String)tempRows.get(i);
            keys[i] = coll.getCollationKey( display );
        }

        // sort the list 
        DictionaryData [] data = new DictionaryData[size];
        Object [] sortedpairs = list.toArray(data);
        // The items are reordered by the client-locale collation keys of their labels, and the
        // keys move in step with them.
        SortVector.quickSortItemsByCollKey( keys, sortedpairs );
        list = new ListDataObjectList();
        for(int j=0; j<sortedpairs.length; j++ )
            list.addItem( (DictionaryData)sortedpairs[j] );

        return list;
  }

  /**
   * This method returns the URL associated with the index
   * @param index String index of the list
   * @return String URL of the search, or null
   */
  public String getUrl(String index) {

    return (String)m_availSearchTbl.get(index);

  }

  /**
   * This method is the accessor for the list of the available search list
   * @return ListDataObjectList list of available searches
   */

  public ListDataObjectList getAvailSrchData() { return m_availSrchData; }

  /**
   * This method is the accessor for the flag that gets set if there are registered searches.
   *
   * @return boolean value of the flag representing if there are registered searches or not
   *
   */
  public boolean getAvailSrchFlag() { return m_availableSearchFound; }

  /**
   * This method is the accessor for the image associated with the "i" icon
   * @return String to give access to the image
   */

  public String getHelpImg() { return m_helpImg; }

  /**
   * This method is the accessor for the help destination
   * @return String help topic value
   */

  public String getHelpDest() { return m_helpDest; }
              
  /**
   * log exception t
   * @param   t Throwable
   */

  private static void logException(Throwable t) {

    // log the exception stack trace
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }
}
