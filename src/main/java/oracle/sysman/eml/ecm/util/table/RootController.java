package oracle.sysman.eml.ecm.util.table;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * This class is the base (root) controller from which
 * all controllers are derived.
 */
public abstract class RootController extends PageHandler
{
	/**
	 * Request attribute name holding the page forward, if one is required.
	 *
	 * Whether to perform page forward depends on whether the current
	 * target page takes inputs that affect the
	 * navigation path (i.e., navigates to different places following
	 * an event). 
	 */
	public static final String PAGE_FORWARD_ATTR	= "fwdRqd";


    private static Category logger = Category.getInstance("em.eml.ecm.misc");


    protected static void logException(Throwable t)
    {
        StringWriter stack = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(stack));

        logger.error(stack.toString());
    }

	
   @Override
   public PageForward handleRequest(String url, 
		                            Map properties,
		                            Map query,
		                            ServletContext context,
		                            HttpServletRequest request,
		                            HttpServletResponse response)
      throws IOException,
             ServletException
   {
      new PageInfo(url,properties,query,context,request,response);

      // Call the base class
      return(super.handleRequest(url,properties,query,context,request,response));
   }


	/**
	 * Prepare necessary data to be used by JSP.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws  IOException, ServletException
	{
		 pageInfo.getServletContext();
		 HttpServletRequest request = pageInfo.getServletRequest();
		 pageInfo.getServletResponse();
		 request.getSession();

		 PageForward pf = super.prepareData(pageInfo);

		 return pf;
	}
    
	public static PageInfo getPageInfo(RenderingContext ctx)
	{
		try{
		if (ctx == null) {
		    return null;
		}
		HttpServletRequest request = (HttpServletRequest) ServletRenderingContext.getServletRequest(ctx);
		PageInfo pi = new PageInfo(request.getContextPath(), null, request.getParameterMap(), request.getSession().getServletContext(), request, null);
		
		return pi;
		}catch(Exception e)
		{
			logger.error(e, e);
			return null;
		}
	}
	protected abstract Object getBean(PageInfo pageInfo);
	
    protected Object getSourceObject(PageInfo pageInfo, String source)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
    {
		 Object bean = getBean(pageInfo);
		 	
		 if (bean == null)
		 {
			 return null;
		 }

		 return BeanUtil.readBeanProperty(bean, source);
	 }
	 
	 protected void onGoto(PageInfo pageInfo)
    throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        try
        {
            // Get the object source.
            String source = request.getParameter("source");
            if (source == null || source.equals(""))
            {
                return;
            }

            // Get the source object.
            Object sourceObject = getSourceObject(pageInfo, source);
            if (sourceObject != null)
            {
                // Locate the object data source implementing
                // the desired 2-d data interface.
                if (sourceObject instanceof TableUIDataSource)
                {
                    TableUIDataSource tableUIDataSource = (TableUIDataSource)sourceObject;

                    // Get the row number, if one is present.
                    String value = request.getParameter("value");
                    if (value == null || value.equals(""))
                    {
                        return;
                    }

                    // Check for requests for "All".
                    if (value.equals("all"))
                    {
                        tableUIDataSource.setIndexOfFirstVisibleRow(0);
                        tableUIDataSource.setShowAll("yes");
                        return;
                    }

                    // Set the new index of the first visible row.
                    // NOTE - The request numbers the first row as 1
                    // rather than 0.  Adjust accordingly.
                    int row = Integer.parseInt(value) - 1;
                    tableUIDataSource.setIndexOfFirstVisibleRow(row);
                    tableUIDataSource.setShowAll("no");
                }
                else
                {
                    // Other source types are ignored.
                    return;
                }
            }
        }
        catch (Exception e)
        {
            logException(e);
            throw new ServletException(e.toString());
        }
    }
    
    
	/**
	 * Handle sort parameter if present.
	 */
	 
	 protected void onSort(PageInfo pageInfo)
	 throws ServletException, IOException
	 {
		 HttpServletRequest request = pageInfo.getServletRequest();

		 try
		 {
			 // Get the object source.
			 String source = request.getParameter("source");
			 if ((source == null) || (source.equals(""))) {
				 return;
			 }

			 // Get the source object.
			 Object sourceObject = getSourceObject(pageInfo,source);
			 if (sourceObject != null)
			 {
				 // Locate the object data source implementing
				 // the desired 2-d data interface.
				 if (sourceObject instanceof TwoDDataSource)
				 {
					 TwoDDataSource twoDDataSource = (TwoDDataSource)sourceObject;

					 // Get the column number, if one is present.
					 String value = request.getParameter("value");
					 if ((value == null) || (value.equals(""))) {
						 return;
					 }

					 // Get the corresponding column and sort it.
					 int column = Integer.parseInt(value);

					 String order = request.getParameter("state");
					 boolean ascending = ((order == null) || (!order.equals("ascending")));

					 twoDDataSource.sort(column, ascending);

					 // Reset view to display the top.
					 if (twoDDataSource instanceof TableUIDataSource)
					 {
						 TableUIDataSource tableUIDataSource = (TableUIDataSource)twoDDataSource;

						 if (tableUIDataSource.getIndexOfFirstVisibleRow() != -1) {
							 tableUIDataSource.setIndexOfFirstVisibleRow(0);
						 }
					 }
				 } else
				 {
					 // Other source types are ignored.
					 return;
				 }
			 }
		 } catch (Exception e)
		 {
			 logException(e);
			 throw new ServletException(e.toString());
		 }
	 }
    
	 
	 protected PageForward getPageForward(PageInfo pageInfo)
	 {
        HttpServletRequest request = pageInfo.getServletRequest();
			
        PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);

        return pageFwd;
	 }
	 
	 protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
	 {
        HttpServletRequest request = pageInfo.getServletRequest();

			request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
	 }
	 
	 public static boolean isAccessibilityOn(PageInfo pageInfo)
	 {
	 	 HttpServletRequest request = pageInfo.getServletRequest();

        Servlet svlt = (Servlet) request.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
        ServletRenderingContext ctx = new ServletRenderingContext(request, pageInfo.getServletResponse(), svlt.getServletConfig());

        Configuration config = ctx.getConfiguration();

        return !AccessibilityMode.isInaccessibleMode(config);
	 }
	 
	 public String appendURLParam(String url, String paramName, Object paramValue){
		 
		 StringBuffer newURL = new StringBuffer(url);
		 newURL= newURL.append("&").append(paramName).append("=").append(URLUtil.encode((String)paramValue));
		 return newURL.toString();
	 }
}
