package oracle.sysman.eml.ecm.search;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

/**
 * This controller class takes care of Saving the Search Results to a file.
 * 
 * @catalog ecm
 */
public class SaveSearchResultsController extends PageHandler
{
  /**
   * Handles incoming request and implements logic to export the search results to 
   * a comma separated (CSV) file.
   * 
   * @param path
   * @param properties
   * @param queryParams
   * @param context
   * @param request
   * @param response
   *          These come from the Servlet infrastructure.
   * @throws IOException
   * @throws ServletException
   */  
   public PageForward handleRequest(String path, 
                                          Map properties, 
                                          Map queryParams, 
                                          ServletContext context, 
                                          HttpServletRequest request, 
                                          HttpServletResponse response) throws IOException, 
                                                                                                                            ServletException
   {
     String errorMessage = null;  
     try {
        SaveToFilePropertyBean propertyBean = null;
        propertyBean = getData(request);
        if (propertyBean == null) {
          // A missing bean is treated like any other failure, so the user is sent to the error
          // page.
          throw new Exception("Property Bean for Save To File, is not found in Session");
        }
        String fileName = propertyBean.getFileName();
        if (fileName == null) {
          fileName = "DefaultFile.csv";
        }

        // Writes the results to the HTTP response as a CSV attachment
        response.setContentType("application/text; charset=UTF-8");
        // The file name goes into the header, with the same default as saveResultsToFile when the
        // bean holds none.
        response.setHeader("Content-Disposition","attachment;filename=" + fileName);
        PrintWriter out = response.getWriter();
        saveResultsToFile(propertyBean, out);
        out.flush();
        out.close();

     } catch (Exception e) {
       // Every failure, including a null bean, is turned into a redirect to the ecm error page
       // with a localized title.
       errorMessage = e.getMessage();
       // if any error occurs while trying to create Comma Separated File
       // we set the message and alert type on the properties.
       properties.put("ALERT_TYPE", "error");
       ResourceBundle rb = NLSUtil.getBundle(SearchResourceBundle.class.getName(), request);
       // Get the title for error page
       String title = rb.getString("MSG_EXPFAILED");
       properties.put("title", title);
       properties.put("message",errorMessage);

       properties.put("messageType", "error");
       // The backURL is used in Error Page to display the previous page URL.
       String backURL = EcmSessionUtil.prevPageURL(request, "");
       properties.put("backPage", backURL);
       // Redirect to the ecmErrorPage
       String consoleServletPath = EMServletUtil.getConsoleServletPath(context)+"/";
       // call the additional method for final redirection URL 
       String redirectURL = consoleServletPath + URLUtil.getUixURL(request,response,context,"ecm/ecmErrorPage",properties,null);
       // Returns a redirect to the ecm error page.
       PageForward pageForward = new PageForward (redirectURL,true);
       return pageForward;
     }

     // Null means the response has already been written with the file, so no page follows.
     return null;
   }

   /**
    * This method transfers result data in comma separated format 
    * to the HTTP Response Object   
    * @param propertyBean, property bean containing data  
    * @param out, PrintWriter    
    **/  
    public void saveResultsToFile(SaveToFilePropertyBean propertyBean, 
                                                           PrintWriter out) 
    {  
       List rowData = propertyBean.getRowData();
       String [] colNames = (String [])propertyBean.getColumnNames();  
       String fileName = propertyBean.getFileName();   
       
       // just to make sure there is a non-null file name    
       if (fileName == null) {     
         fileName = "DefaultFile.csv";   
       }  
       List searchResultData = null; 
       String quote = "\"";   
       StringBuffer csvBuffer = new StringBuffer();    

       // With no rows, the body is a single text line and no header row is written.
       if ((rowData == null) || (rowData.size() == 0)) {  
         String noData = "No Data Found in Results";      
         csvBuffer = new StringBuffer();     
         csvBuffer.append(noData);   
         csvBuffer.append("\n"); 
         out.write(csvBuffer.toString()); 
       } else 
       {      
         // The header fields are quoted and separated by commas, with no comma after the last one.
         for (int k = 0; k < colNames.length; k++)    
         {      
            csvBuffer.append(quote);     
            csvBuffer.append(colNames[k]);     
            csvBuffer.append(quote); 
            if (k != colNames.length - 1)          
                csvBuffer.append(",");
         }     

         csvBuffer.append("\n"); 
         String[] rowdata = null;  
         for (int rowCount = 0; rowCount < rowData.size(); rowCount++)  
         {    
            rowdata = (String [])rowData.get(rowCount);  
            // Null rows are skipped and produce no line.
            if (rowdata != null) {    
               for (int j = 0; j < rowdata.length; j++) {         
                  String key = rowdata[j];     
                  csvBuffer.append(quote);           
                  
                  String vDbl = null; 
                  // Embedded quotes are doubled so the field stays one CSV value; a null becomes
                  // an empty quoted field.
                  if ((key != null) && (key.length() > 0) && 
                      (key.indexOf(quote) >= 0)) { 
                        vDbl = substDblQuotes(key);         
                  } else if (key == null) {          
                     vDbl = "";          
                  } else {          
                       vDbl = key;         
                  } 
                  
                  csvBuffer.append(vDbl);         
                  csvBuffer.append(quote);       
                  // Each data field except the last is followed by a comma, matching the header.
                  if (j != rowdata.length - 1)
                     csvBuffer.append(","); 
               }        
               csvBuffer.append("\n");    
            }
         }
         out.write(csvBuffer.toString()); 
      }  
    }
   /**
    * Method for substituting embedded double quotes in a String by 
    * a sequence of two double quotes "". 
    * @param value  -String value to be transformed   
    * @return the formatted String  
    */  
     private String substDblQuotes(String value) 
     {  
       String quote = "\"";   
       String dblQuote = "\"\"";  
       // Example: a"b"c gives a""b""c; each quote found is replaced by two and the search goes on
       // after it.
       int pos = value.indexOf(quote); 
       if (pos < 0)
          return value;  
       
       String dblValue = value.substring(0, pos);   
       dblValue += dblQuote;  
       String rem = value.substring(pos+1);  
       while ((pos = rem.indexOf(quote)) >= 0) {    
         dblValue += rem.substring(0, pos);   
         dblValue += dblQuote;    
         rem = rem.substring(pos+1);   
      }   
      dblValue += rem;
      return dblValue; 
    }

   /**   
    * This method fetches the SaveToFilePropertyBean from the request   
    * via a call to Message Manager   
    *   
    * @param request   
    * @return property bean for save to file  
    **/  
    private SaveToFilePropertyBean getData(HttpServletRequest request) 
    {  
	SaveToFilePropertyBean beanData = null;  
	// The message is peeked and not removed, so it stays available after this request.
	InterPageMessage interPageMessage = MessageManager.peekMessage(request); 
	if (interPageMessage == null)  {
	    return null;   
        }
	Object messageBody = interPageMessage.getBody();   
	// A message of any other type gives null, which handleRequest treats as an error.
	if (messageBody instanceof SaveToFilePropertyBean) {   
           beanData = (SaveToFilePropertyBean) messageBody;
        }  
	return beanData; 
    } 
}
