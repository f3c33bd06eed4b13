/*
 * Serves "logDownloadPage" requests by streaming a file whose path, MIME type and charset come
 * from context properties. It also picks the UIX configuration name per request. The constructor
 * registers MsgPageDescription, whose getPageRenderer opens the file and returns a download
 * renderer, or null if opening fails. For MIME types starting with "text/xml" the renderer is
 * FileDownloadRendererXMLLogs, which deletes the file after rendering, whether rendering succeeded
 * or failed.
 */
package oracle.sysman.emSDK.chart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.util.FileDownloadRenderer;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.sysman.emSDK.util.cabo.UIXConfigUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class EmChartPageBroker extends UIXPageBroker 
{	
   private static final Category s_log = Category.getInstance(EmChartPageBroker.class);
   
   public EmChartPageBroker()
   {
      // Registering here means every request for the "logDownloadPage" name is answered by this
      // description's renderer instead of a page definition.
      MsgPageDescription msgDesc = new MsgPageDescription();
      registerPageDescription("logDownloadPage", msgDesc);
   }

    @Override
    protected String getConfigurationName(BajaContext context, Page page)
    {
        // A configuration name stored on the request by UIXConfigUtil takes precedence; only when
        // none is stored does the broker's default apply.
        String configName = null;
	      ServletRequest request = context.getServletRequest();

	      // Use the configuration name stored for this request, if any.
	      configName = UIXConfigUtil.getConfigName(request);
	      
	      if (s_log.isEnabledFor(Priority.DEBUG)){
	    	  s_log.debug("Overwriting default configuration. page=" + page.getName() + ", configName=" + configName);
	      }
	  	  if (configName == null) // No configuration is set for this
	  							  // page/action.
	  	    configName = super.getConfigurationName(context, page); 

         return configName;
    }
    
  public class MsgPageDescription implements PageDescription
  {
     public PageRenderer getPageRenderer(BajaContext context)
     {
        // Each property is looked up with the same string as both namespace and key, so the page
        // that sets them must use that pairing.
        String strFile = (String) (context.getProperty("logViewerMsg_LogPath", "logViewerMsg_LogPath"));
        String strMIME = (String) (context.getProperty("logDownload_mime", "logDownload_mime"));
        String strCharSet = (String) (context.getProperty("logDownload_charset", "logDownload_charset"));
        FileDownloadRenderer fdr = null;
        FileInputStream fileInputStream = null;
        
        try
        {
          // Any exception from here on, such as a missing file or an unknown charset name, falls
          // to the catch block, which returns null so no renderer is produced.
          fileInputStream = new FileInputStream(strFile);
          InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, strCharSet);
          // For example, "text/xml; charset=UTF-8" selects the deleting renderer, while
          // "text/plain" selects the plain one and leaves the file on disk.
          if (strMIME.startsWith("text/xml"))
          	fdr = new FileDownloadRendererXMLLogs(strFile, inputStreamReader, strMIME);
          else
          	fdr = new FileDownloadRenderer(null, inputStreamReader, strMIME);
        }
        catch (Exception e)
        {
          if (s_log.isEnabledFor(Priority.DEBUG))
            s_log.error("Error creating file download renderer: " + e.getMessage()); 
          // The stream is closed only on failure; on success it stays open because the returned
          // renderer reads from it.
          if (fileInputStream != null)
          {
            try
            {
              fileInputStream.close();
            }
            catch (IOException ioe)
            {
            }
          }
          return null;
        }

        return fdr;
     }
  
     public EventHandler getEventHandler(BajaContext context)
     {
        // This page handles no events and exposes no properties, so both lookups return null.
        return null;
     }

     public Object getProperty(String namespace, Object key)
     {
        return null;
     }
  } // MsgPageDescription inner class

  // Deletes the downloaded file once it has been rendered.
  public class FileDownloadRendererXMLLogs extends FileDownloadRenderer
  {
  	/**
  	 * Path of the served file, kept so renderPage can delete it afterwards.
  	 */
  	String m_strFile;
  	
	public FileDownloadRendererXMLLogs(String strFile, InputStreamReader inputStreamReader, String strMIME)
  	{
		super(null, inputStreamReader, strMIME);
		m_strFile = strFile;
  	}	
	
	@Override
	public void renderPage(BajaContext bajaContext, Page page)
	throws IOException, ServletException
	{
		// Rendering errors are logged and rethrown; the file is deleted whether or not the
		// page was sent.
		try
		{
			// IOException and ServletException are rethrown unchanged. Only unchecked exceptions
			// can remain after those checks, since the overridden method declares just those two
			// checked types.
			super.renderPage(bajaContext, page);
		}
	    catch (Exception e)
		{
	        if (s_log.isEnabledFor(Priority.DEBUG))
	          s_log.error("Error rendering file download renderer: " + e.getMessage());
	        if (e instanceof IOException)
	          throw (IOException) e;
	        if (e instanceof ServletException)
	          throw (ServletException) e;
	        throw (RuntimeException) e;
		}
	    finally
	    {
	    	File file = new File(m_strFile);
	    	// The result of delete is ignored, so a file that cannot be removed stays on disk
	    	// without any log entry.
	    	file.delete();
	    }
	}
  } // FileDownloadRendererXMLLogs
}
