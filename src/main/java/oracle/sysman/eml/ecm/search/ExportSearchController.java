/*
 * Streams the search results held in the HTTP session to the browser as a CSV file download.
 * handleRequest sets the content type and an attachment filename taken from the searchType
 * property, then has getSearchResults write one header line and one line per result row straight
 * to the response writer. Column keys, their display flags, the result rows and an optional client
 * label bundle all come from the session's SearchObject. Any exception during the export is turned
 * into a forward to a localized error page built by errorExportFailed.
 */
package oracle.sysman.eml.ecm.search;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.util.check.CheckUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

public class ExportSearchController extends PageHandler
{

    @Override
    public PageForward handleRequest(String path, Map properties, Map queryParams,
            ServletContext context, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException
    {
        String errorMessage = null;
        ResourceBundle rb = NLSUtil.getBundle(SearchResourceBundle.class.getName(), request);
        
        // With no searchType property the download is named "search.csv"; for example, "FSYSTEMS"
        // gives "FSYSTEMS.csv".
        String searchType = (String)properties.get("searchType") ;
        if (searchType == null)
            searchType = "search";
        
        try 
        {
            HttpSession  httpSess = request.getSession(false);
            // The charset is set before getWriter is called, so the writer encodes the CSV as
            // UTF-8.
            response.setContentType("application/text; charset=UTF-8");
            // The derived filename goes into a response header, so it is checked with CheckUtil
            // first.
            String fname = validate(searchType+".csv");
            response.setHeader("Content-Disposition", "attachment;filename=" + fname);
            PrintWriter out = response.getWriter();
            getSearchResults(httpSess, request, out);
            out.flush();
            out.close();
        }
        catch (Exception e)
        {
            // Any failure, including one from the filename check or from reading session data,
            // ends in the error page with the exception text as its message.
            errorMessage = e.getMessage();
            return errorExportFailed(errorMessage, properties, context, request, response);
        }
        // On success no forward is returned; the CSV body has already been written and the writer
        // closed.
        return null ;
    }
    
    private void getSearchResults(HttpSession httpSess, HttpServletRequest httpReq, PrintWriter out)
    {
        ArrayList searchData = null ;
        SearchObject          sobj = SearchObject.getHandle(httpSess);
        String quote = "\"";
        ResourceBundle rb = NLSUtil.getBundle(SearchResourceBundle.class.getName(), httpReq);

        // A null or empty result list produces a one-line file with the localized no-results
        // message and no header line.
        searchData = sobj.getLookupResults() ;
        
        if (searchData == null || searchData.size() == 0)
        {
            String noData = rb.getString("MSG_NORESULTS");
            StringBuffer csvBuffer = new StringBuffer() ;
            csvBuffer.append(noData);
            csvBuffer.append("\n") ;
            out.write(csvBuffer.toString()) ;
            return ;
        }
        
        for (int i = 0; i < searchData.size(); i++)
        {
            StringBuffer csvBuffer = new StringBuffer() ;
            SearchDataObject searchRow = (SearchDataObject) searchData.get(i);
            // The header is built only when i is 0, in the same buffer as the first data row, so
            // both are emitted by one write.
            String[] colkeys = sobj.getColumnKeys();
            
            if (i == 0)
            { // First row w/ column heading labels
                for (int k = 0; k < colkeys.length; k++)
                {
                    boolean selectColumn = SearchObject.getDisplayColumn(sobj, colkeys[k]) ;
                    if (selectColumn == true)
                    {
                        String keyLabel = null ;
                        try 
                        {
                            // Labels come from the search bundle first, then from the
                            // SearchObject's client bundle, and finally fall back to the raw
                            // column key.
                            keyLabel = rb.getString(colkeys[k]);
                           }
                        catch(Exception e)
                        {
                            keyLabel = colkeys[k] ;
                            if (sobj.getClientBundle() != null)
                            {
                                try 
                                {
                                    keyLabel = sobj.getClientBundle().getString(colkeys[k]);
                                }
                                catch(Exception e1) {}
                            }
                        }
                        csvBuffer.append(quote);
                        csvBuffer.append(keyLabel);
                        csvBuffer.append(quote);
                        // The header and data rows both skip hidden columns, so a trailing comma
                        // appears on every line when the last key is hidden.
                        if (k != (colkeys.length - 1))
                            csvBuffer.append(",");
                    }
                }
                csvBuffer.append("\n"); 
            }
            if (colkeys != null)
            {
                for (int j = 0; j < colkeys.length; j++)
                {
                    String key = colkeys[j];
                    // Data rows use the same display check as the header, so each row has the same
                    // columns in the same order.
                    if (!SearchObject.getDisplayColumn(sobj, key))
                        continue;
                    String value =  (String) searchRow.selectValue(null, key);

                    csvBuffer.append(quote);
                    String vDbl  = null ;
                    // Embedded quotes are doubled so the field stays inside its surrounding
                    // quotes, e.g. a"b is written as "a""b". A null value becomes an empty quoted
                    // field "".
                    if (value != null && value.length() > 0 && value.indexOf(quote) >= 0)
                    {
                        vDbl = substDblQuotes(value) ;
                    }
                    else if (value == null)
                    {
                        vDbl = "" ;   // Set to empty string
                    }
                    else vDbl = value ;
                    csvBuffer.append(vDbl) ;
                    csvBuffer.append(quote);
                    if (j != (colkeys.length - 1))
                        csvBuffer.append(",");
                }
            }
            csvBuffer.append("\n") ;
            out.write(csvBuffer.toString()) ;
        }
    }
    
    /**
     * Doubles each double-quote character by copying the text before it followed by two quotes,
     * then repeating this on the remainder. For example, say "hi" becomes say ""hi"". A string
     * with no quote is returned unchanged.
     */
    private String substDblQuotes(String value)
    {
        String quote = "\"";
        String dblQuote = "\"\"";
        int pos = value.indexOf(quote);
        if (pos < 0)
            return value  ;
        String dblValue = value.substring(0,  pos);
        dblValue = dblValue + dblQuote  ;
        String rem = value.substring(pos+1);
        while ((pos = rem.indexOf(quote)) >= 0)
        {
            dblValue = dblValue + rem.substring(0, pos) ;
            dblValue = dblValue + dblQuote  ;
            rem = rem.substring(pos+1);
        }
        dblValue = dblValue + rem ;
        return dblValue  ;
    }
    
    private String validate(String filename) {
        return  CheckUtil.validateHTTPHeaderValue(filename) ;
    }

    /**
     * Fills the caller's properties map with the error alert, the localized title, the message and
     * a back-page link. It then builds a UIX URL for ecm/ecmErrorPage under the console servlet
     * path from those properties and returns a PageForward to it.
     */
    private PageForward errorExportFailed(String errorMessage, Map properties, 
            ServletContext context, HttpServletRequest request, HttpServletResponse response)
    {
        properties.put("ALERT_TYPE", "error");
        ResourceBundle rb = NLSUtil.getBundle(SearchResourceBundle.class.getName(), request);
        String title = rb.getString("MSG_EXPFAILED");
        properties.put("title", title);
        properties.put("message", errorMessage);
        properties.put("messageType","error");
        String backURL = EcmSessionUtil.prevPageURL(request, "");
        properties.put("backPage", backURL);
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";

        String redirectURL = consoleServletPath        + URLUtil.getUixURL(request,
                response, context, "ecm/ecmErrorPage", properties,null);
        PageForward  pageForward = new PageForward(redirectURL,true);
        return pageForward;
    }
}
