/*
 * Supplies the data for a paged table of pre- and post-clone scripts. populateResultsTable
 * rebuilds the full script table through loadPrepostScripts on every call. It then wraps the table
 * in a PagedDataObjectList of m_nBlockSize rows starting at the page's rowNum. It returns that
 * list with paging attributes and a status flag. loadPrepostScripts keeps only the scripts for the
 * current platform, resolves their descriptions and fills in their command lines.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;

public class SearchSelectPrepostData
{
  public static final String S_TABLEDATA = "tableData";               
  
  /**
   * Static fields are shared by every session and request, so populateResultsTable is synchronized
   * to keep each render's load and use of the table together.
   */
  private static TableDOL m_tableDOL;
  private static PagedDataObjectList m_curTableDOL;
  private static int m_nBlockSize  = 10;

  /**
   * rowNum is 1-based and defaults to "1"; the list offset is rowNum-1. For example, rowNum "11"
   * with block size 10 shows rows 11 to 20.
   */
  public static synchronized DataObject populateResultsTable(RenderingContext rc, String namespaceURI, String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);    
    EventResult.getEventResult(bc);  
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    ResourceBundle rb = NLSUtil.getBundle((CloneHomeResourceBundle.class).getName(), bc.getServletRequest());   

    DictionaryData data = new DictionaryData(); 
    Page page = BajaRenderingContext.getPage(rc);
    String valueParam = page.getProperty("rowNum") != null ?  (String)page.getProperty("rowNum") : "1";

    try
    {
      CloneHomeObject cho = CloneHomeObject.getHandle(httpSess);

      SearchSelectPrepostData.loadPrepostScripts(cho,  bc);
      // This must follow loadPrepostScripts, because it wraps the m_tableDOL that call has just
      // rebuilt.
      m_curTableDOL = new PagedDataObjectList(m_tableDOL, m_nBlockSize , Integer.parseInt(valueParam)-1);
      data.put(S_TABLEDATA, m_curTableDOL);
      data.put("selected", "0");
      data.put(UIConstants.VALUE_ATTR.getAttributeName(),valueParam );
      data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(),  Integer.toString(m_nBlockSize));
      // MAX_VALUE is the size of the whole table, not of the block shown, so the navigation bar
      // can offer every block.
      data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString( m_tableDOL.getLength()));
      data.put("status", "success");
    }
    catch(Throwable t)
    { 
      data.put("status", "failure");
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATERESULTSDATA"),rb.getString("ERRMSG_POPULATERESULTSDATA"),t); 
    }

    return data;  
  }

  private static void loadPrepostScripts(CloneHomeObject cho, BajaContext context) 
  {
    final String PREPOSTNAME = "prepostName";
    final String PREPOSTDESC = "prepostDesc";
    final String PREPOSTCMD = "prepostCmd";
    final String PREPOSTRUNASROOT = "prepostRunAsRoot";

    // A fresh table is built each time, so an empty script list yields an empty table rather than
    // leaving the previous rows.
    m_tableDOL = new TableDOL();
    XMLUtility xmlUtil = XMLUtility.getInstance();
    List prepostScriptList = xmlUtil.getPrepostScriptList(cho.getProduct(), cho.getVersion());

    if(prepostScriptList.isEmpty())
    { 
      return;
    }
    
    // The result is six parallel lists; the same index i in each describes one script.
    final int INDEX_NAME = 0;
    final int INDEX_DESC_ID = 1;
    final int INDEX_DESC = 2;
    final int INDEX_RUNASROOT = 3;
    final int INDEX_PLATFORM = 4;
    final int INDEX_CMDLINE = 5;
    
    List nameList = (List) prepostScriptList.get(INDEX_NAME);
    List descIDList = (List) prepostScriptList.get(INDEX_DESC_ID);
    List descList = (List) prepostScriptList.get(INDEX_DESC);
    List runAsRootList = (List) prepostScriptList.get(INDEX_RUNASROOT);
    List platformList = (List) prepostScriptList.get(INDEX_PLATFORM);
    List cmdLineList = (List) prepostScriptList.get(INDEX_CMDLINE);
    ResourceBundle rb = NLSUtil.getBundle((CloneHomeResourceBundle.class).getName(), context.getServletRequest());
        
    String currentPlatform = cho.getDefPlatformType();
    for(int i=0; i < nameList.size(); i++)
    {
      String allowedPlatformTypes = (String) platformList.get(i);
      
      // same platform
      if(allowedPlatformTypes != null && allowedPlatformTypes.toLowerCase().indexOf(currentPlatform)!=-1)
      {
        DictionaryData newRow = new DictionaryData();
        newRow.put(PREPOSTNAME, nameList.get(i));
        // get description
        String descID = (String) descIDList.get(i);
        String desc = "";
        // A description key is looked up in the resource bundle. When there is no key, or the key
        // is missing from the bundle, the literal description from the list is used.
        try
        {
          if(descID != null)
            desc = rb.getString(descID);
          else
            desc = (String) descList.get(i);
        }
        catch(java.util.MissingResourceException e)
        {
          desc = (String) descList.get(i);
        }

        newRow.put(PREPOSTDESC, desc);
        newRow.put(PREPOSTRUNASROOT, runAsRootList.get(i));
        
        // Placeholders in the stored command line are filled in by autoPopulate for the request's
        // locale before any RAC suffix is added.
        String populatedCommand = cho.autoPopulate((String)cmdLineList.get(i), context.getLocaleContext().getLocale());
        // modify command if RAC framework dependent script and in extend mode
        if(cho.getRacMode() == 2 && "DESC_PRESCRIPT_CRS_CRT_EXT".equals(descID))
        {
          populatedCommand += " -extend ";
        }

        newRow.put(PREPOSTCMD, populatedCommand);
        m_tableDOL.addItem(newRow);
      }
    }
  }  
}
