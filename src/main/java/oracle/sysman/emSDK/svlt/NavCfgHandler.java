package oracle.sysman.emSDK.svlt;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.img.MethodImageFactory;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SimpleLinkFactory;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The NavCfgHandler class is a handler represnting the SAX parser engine
 * for parsing the navcfg.xml
 */

public class NavCfgHandler extends DefaultHandler {
    
    ///////////////////////////////////////////////////////////////////////////////
    // DATA
    ///////////////////////////////////////////////////////////////////////////////

    /**
     * A reference the the servlet context.
     */
    private ServletContext svltCtx = null;

    /**
     * Built on a targetDisplay start tag, filled by request-param tags, and registered then
     * cleared on the matching end tag.
     */
    private URLGenerator urlGenerator=null;
    
    private String targetType = null;

    ///////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    ///////////////////////////////////////////////////////////////////////////////

    /**
     * Constructor of the NavCfgHandle
     * @param context servlet context
     */
    public NavCfgHandler(ServletContext context) {
        svltCtx = context;
    }


    ///////////////////////////////////////////////////////////////////////////////
    // DefaultHandler - Overriden
    ///////////////////////////////////////////////////////////////////////////////    
    /**
     * Event(start of the document) from SAX parser
     */
    @Override
    public void startDocument() 
    {
    }
    
    /**
     * Event(end of the document) from SAX parser
     */
    @Override
    public void endDocument() 
    {
    }
    
    /**
     * Prepend the servlet path to the given path if path is not null.
     * @param path
     * @return
     */
    private String prependServletPath(String path)
    {
        if (path != null) 
        {
            // Example: with the default context, "x" and "/x" both become "/em/console/x".
            String BASE_URI = EMServletUtil.getConsoleServletPath(svltCtx);
            if (path.startsWith("/")) 
            {
                path = BASE_URI + path;
            } 
            else 
            {
                path = BASE_URI + "/" + path;
            }
        }
        return path;
    }
    
    /**
     * Event(start of a XML element) from SAX parser
     * @param uri the Namespace URI, or the empty string if the element has no Namespace URI or if Namespace
     * processing is not being performed
     * @param name the local name , or the empty string if Namespace
     * processing is not being performed
     * @param qName the qualified name (with prefix), or the empty
     * string if qualified names are not available
     * @param atts the attributes attached to the element. If
     * there are no attributes , it shall be an empty
     * Attributes object
     */
    @Override
    public void startElement(String uri, String name,
                    String qName, Attributes atts) 
    {
        try 
        {
            // Looked up for every element, even those that do not use it.
            LinkFactoryManager lfm =(LinkFactoryManager)ServiceUtil.getService(svltCtx,
                                         "oracle.sysman.emSDK.nav.LinkFactoryManager");
            if (name.equals("webAppConfig"))   
            {
                return;
            }
            // Install simple link factories
            else if (name.equals("simpleLinkFactory")) 
            {
                SimpleLinkFactory slf = new SimpleLinkFactory();
                String fName  = atts.getValue("name");
                String fLabel = atts.getValue("label");
                // A label "id@bundle" is resolved from that resource bundle in the default locale;
                // on any lookup failure the raw label is kept.
                int atIdx = (fLabel == null?-1:fLabel.indexOf("@"));
                if (atIdx >= 0) 
                {
                    String msgID  = fLabel.substring(0,atIdx);
                    String msgCls = fLabel.substring(atIdx+1);

                    String tmpStr = null;
                    try
                    {
                        Locale locale = Locale.getDefault();
                        tmpStr = ResourceBundle.getBundle(msgCls, locale).getString(msgID);
                    }
                    catch(Exception e)
                    {
                        // keep the label as given
                    }
                    if (tmpStr != null) fLabel = tmpStr;
                }
                String fDest  = atts.getValue("destination");
                String rendered = atts.getValue("rendered");
                fDest = prependServletPath(fDest);
                String parentName = atts.getValue("parentName");
                slf.setName(fName);
                slf.getLink().setText(fLabel);
                slf.getLink().setDestination(fDest);
                if (rendered != null)
                {
                    slf.getLink().setProperty("rendered", rendered);
                }
                slf.getLink().setDestination(fDest);
                lfm.addLinkFactory(slf);
                // Called even when parentName is null, unlike the linkFactory branch.
                lfm.addIntegratedFactory(parentName,slf.getName());
            } 
            // Install complex link factories
            else if (name.equals("linkFactory")) 
            {
                String classname    = atts.getValue("class");
                String parentName   = atts.getValue("parentName");
                LinkFactory lf = (LinkFactory)Class.forName(classname).newInstance();
                lfm.addLinkFactory(lf);
                if ( parentName != null )
                {
                lfm.addIntegratedFactory(parentName, lf.getName());
            }
            }
            //add service
            else if (name.equals("service")) 
            {
                String classname = atts.getValue("class");
                String attrName  = atts.getValue("name");
                Object srvc      = Class.forName(classname).newInstance();
                // Only objects implementing Service get init; any class is still registered under
                // the given name.
                if(srvc instanceof Service)
                {
                    ((Service)srvc).init(svltCtx);
                }
                ServiceUtil.setService(svltCtx,attrName,srvc);
            } else if (name.equals("targetDisplay")) {
            	targetType = atts.getValue("targetType");
            	String pageName = atts.getValue("pageName");
            	String encodeType = atts.getValue("encodeType");
            	// Only PATHINFO or REQUEST_PARAMETER are accepted; the exception is caught below
            	// and only printed.
            	if (encodeType != null && 
            			!encodeType.equals("PATHINFO") && !encodeType.equals("REQUEST_PARAMETER")) 
            	{
            		throw new IllegalArgumentException("Illegal encodeType: "+encodeType+", only REQUEST_PARAMETER or PATHINFO "
            				+"is allowed");
            	}
            	if (encodeType != null)
            	{
            		urlGenerator = URLGenerator.create(pageName, encodeType);
            	}
            	else
            	{
            		urlGenerator = URLGenerator.create(pageName);            		
            	}
            } else if (name.equals("request-param")) 
            {
            	String paramName = atts.getValue("name");
            	String paramValue = atts.getValue("value");
            	// Assumes an enclosing targetDisplay; outside one urlGenerator is null and the
            	// resulting exception is only printed.
            	urlGenerator.addRequestParam(paramName, paramValue);
            } else if (name.equals("targetDisplayBase")) {
                IntegrationManager im = IntegrationManager.getInstance(svltCtx);
                String pageName = atts.getValue("pageName");
                String type = atts.getValue("type");
                String defaultEvent = atts.getValue("defaultEvent");
                // Base displays always use PATHINFO encoding.
                URLGenerator display = URLGenerator.create(pageName, "PATHINFO");
                if(defaultEvent != null) 
                {
                    display.addRequestParam("event",defaultEvent);
                }
                im.setTargetURLGenerator(type, display);
            } 
            // Install PageHandler
            else if (name.equals("pageHandler")) 
            {
                PageHandlerManager tdm = (PageHandlerManager)ServiceUtil.getService(svltCtx,
                                              "oracle.sysman.emSDK.svlt.PageHandlerManager");
                String classname = atts.getValue("class");
                String path        = atts.getValue("path");
                PageHandler ph = (PageHandler)Class.forName(classname).newInstance();
                tdm.setPageHandler(path,ph);
            // install imageFactory
            }else if (name.equals("imageFactory")) 
            {
                String imageFactoryName  = atts.getValue("name");
                String className = atts.getValue("class");
                String method = atts.getValue("method");
                ImageFactoryManager imgManager =
                        (ImageFactoryManager)ServiceUtil.getService(svltCtx,"oracle.sysman.emSDK.img.ImageFactoryManager");
                // With no method, the class itself must be an ImageFactory; otherwise the named
                // method is wrapped in a MethodImageFactory.
                if ( method == null || method.equals(""))
                {
            		Class imageClass = Class.forName(className);
                    imgManager.addImageFactory(imageFactoryName, (ImageFactory)imageClass.newInstance());
            } 
                else
            {
                    MethodImageFactory methodImageFactory = new MethodImageFactory(imageFactoryName, className, method);            
                    imgManager.addImageFactory(imageFactoryName, methodImageFactory);
                }
            }
        } 
        catch (Throwable e) 
        {
            // Any failure, including class loading errors, is printed and parsing continues with
            // the next element.
            e.printStackTrace();
        }
    }
    
    /**
     * Event(end of a XML element) from SAX parser
     * @param uri The Namespace URI or the empty string if the element has no Namespace URI or if Namespace processing is not being performed
     * @param name the local name (without prefix),
     * or the empty string if Namespace processing is not being performed
     * @param qName the qualified name (with prefix)
     */
    @Override
    public void endElement(String uri,String name,
                            String qName) 
    {
        if (name.equals("targetDisplay")) 
        {
        	IntegrationManager im = IntegrationManager.getInstance(svltCtx);
            if (urlGenerator != null)
            {
                    im.setTargetURLGenerator(targetType , urlGenerator);                    
                }               
	        // Reset so a later request-param outside a targetDisplay does not add to an already
	        // registered generator.
	        targetType = null;
	        urlGenerator = null;
        }
    }
}
