package oracle.sysman.emSDK.svlt;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.http.ESIUtil;
import oracle.sysman.emSDK.util.perf.ServletPerfLog;

/**
 * Servlet for handling images in EM.
 */
public class ImageServlet extends HttpServlet {
    /**
     * Block size to send an image to the browser
     */
    public static final int OUTPUT_BLOCK_SIZE = 8192;

    /**
     * Saved copy of servlet context.
     */
    ServletContext servletContext = null;
    /**
     * Servlet Initializer
     * @param config
     * @exception ServletException
     */
    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        servletContext = config.getServletContext();
    }

    /**
     * Method to handle the ImageServlet request.
     * All the dynamicimage creation logic done in
     * ImageFactory methods. Using imageFactory and
     * ImageFactoryManager to get respective imageFactory
     * and inorder to get dynamicimage from seprate ImageFactory
     * @param req
     * @param res
     * @exception IOException
     * @exception ServletException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws IOException, ServletException
    {

        // Logging start RequestType for Normal Request
        ServletPerfLog.init(req);

        // Perf logging records the full URL including any query string.
        if ( ServletPerfLog.isEnabled() )
        {
            if ( req.getQueryString() != null )
            {
                ServletPerfLog.begin(
                    req.getRequestURL().toString() + "?" + req.getQueryString());
            }
            else
            {
                ServletPerfLog.begin(req.getRequestURL().toString());
            }
        }

        // Must run before any parameter is read for the encoding to apply.
        req.setCharacterEncoding("UTF-8");

        ESIUtil.noCache(req, res);
        
        ImageFactoryManager imgManager = (ImageFactoryManager)ServiceUtil.getService(servletContext,"oracle.sysman.emSDK.img.ImageFactoryManager");
        String imageFactoryName = req.getPathInfo();
        // Path info "/chart" names the factory "chart"; with no path info the name passed on is
        // null.
        if (imageFactoryName != null && imageFactoryName.startsWith("/"))
            imageFactoryName = imageFactoryName.substring(1);
        
        if ( ServletPerfLog.isEnabled() )
            ServletPerfLog.annotate("EMSDK DEBUG ImageServlet.doGet() imageFactoryName = " + imageFactoryName);

        // Looked up before the try, so a missing manager fails without the finally block running.
        ImageFactory imgFactory = imgManager.getImageFactory(imageFactoryName);
        //Create dynamic Image context
        DynamicImageContext imageContext = new DynamicImageContext(servletContext, req, res);

        try
        {
            if (imgFactory == null)
            {
                // if no imageFactory found, fail the request.
                throw new ServletException("No image factory found");
            }
            else
            {
                DynamicImage image = imgFactory.getImage(imageContext, ImageUtil.extractImageProperties(req));
                if(image != null)
                {
                    //Send Image with content type and output stream
                    res.setContentType(image.getImageType());
    
                    //Set the content-encoding if available.
                    if (image.getContentEncodingType() != null)
                    {
                        res.setHeader("Content-Encoding", image.getContentEncodingType());
                    }
    
                    //disable cache, except for image/svg+xml over a secure connection
                    if( !req.isSecure() || !image.getImageType().equalsIgnoreCase("image/svg+xml"))
                    {
                        res.setHeader("Pragma", "no-cache");  //HTTP 1.0
                        res.setHeader("Cache-Control", "no-cache"); //HTTP 1.1
                        res.setDateHeader("Expires", 0);
                    }
                    OutputStream out = res.getOutputStream();
                    byte[] baOutputStream = image.getImageOutputStream().toByteArray();
                    int offset = 0;
    
                    // Writes whole 8192-byte blocks with a flush after each; e.g. 20000 bytes go
                    // as 8192 and 8192, then the remaining 3616 below.
                    for(int i = 0; i < (baOutputStream.length/OUTPUT_BLOCK_SIZE); i++)
                    {
                        out.write(baOutputStream, offset, OUTPUT_BLOCK_SIZE);
                        out.flush();
                        offset += OUTPUT_BLOCK_SIZE;
                    }
                    // write out block smaller than OUTPUT_BLOCK_SIZE
                    if(baOutputStream.length % OUTPUT_BLOCK_SIZE > 0)
                    {
                        out.write(baOutputStream, offset, (baOutputStream.length - offset));
                    }
                    // When the factory returns null no body or content type is written.
                    out.close();
                }
            }
        }
        finally
        {
            // Runs even when image creation throws, so a connection held for this request is
            // returned in enterprise and embedded DB console modes.
            if ( EMServletUtil.isEnterpriseMode(servletContext) 
            		|| EMServletUtil.isEmbeddedDBConsoleMode(servletContext) )
            {
                ConnectionService connSrv = 
                        (ConnectionService)ServiceUtil.getService(servletContext,
                                           ConnectionService.class.getName());

                if ( connSrv != null )
                    ConnectionService.returnConnection(req);
            }
        }

        // Skipped if an exception escaped above, so perf data is printed only for completed
        // requests.
        if ( ServletPerfLog.isEnabled() )
        {
            ServletPerfLog.end();
            ServletPerfLog.print();
        }
    }
}
