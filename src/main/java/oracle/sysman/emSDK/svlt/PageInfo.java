package oracle.sysman.emSDK.svlt;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
 * Represents the Page object.  This shall provide information about a Page
 * such as the type, its properties, for example.
 */
public class PageInfo 
{
    /*
     * Page path.
     */
    private String path      = null;
    
    /*
     * Page filename, initially the same as the path.
     */
    private String fileName  = null;    
    
    /*
     * Properties map.
     */
    private Map    properties   = null;
        
    /*
     * Query parameters map.
     */
    private Map    queryParams  = null;
    
    /*
     * Servlet context.
     */
    private ServletContext context = null;
        
    /*
     * Servlet request.
     */
    private HttpServletRequest request = null;
    
    /*
     * Servlet response.
     */
    private HttpServletResponse response = null;
    
    /*
     * Page Type, such as jsp, servlet, etc.
     */
    private String type = null;

    /** 
    * Constructor.
    */
    public PageInfo()
    {}
    
    /**
     * Unlike the no-arg constructor, which leaves every field null, this one sets the type to
     * "jsp".
     */
    public PageInfo(String path,
                    Map    properties,
                    Map    queryParams,
                    ServletContext context,
                    HttpServletRequest request,
                    HttpServletResponse response)
    {
        this.path = path;
        // fileName starts out equal to path so getFileName has a value when no handler overrides
        // it. setFileName changes only fileName, never path.
        this.fileName = path;
        // The maps and servlet objects are stored by reference, so later changes made by the
        // caller are visible through the getters.
        this.properties   = properties;
        this.queryParams = queryParams;
        this.context = context;
        this.request = request;
        this.response = response;
        this.type = "jsp";
    }
 
    /**
     * Returns Page path.
     * @return String
     */
    public String getPath()
    {
        return path;
    }
    
    /**
     * Returns Page filename.
     * @return String
     */
    public String getFileName()
    {
        return fileName;
    }
    
    /**
     * Sets Page fileName, method is useful when a PageHandler wants to set the 
     * page filename.
     * @param fileName String.
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    
    /**
     * Sets the page type.  This method is useful when a PageHandler wants to
     * set the page type.
     * @param type String.
     */
    public void setType(String type)
    {
        this.type = type;
    }
    
    /**
     * Returns Page properties map.
     * @return Map.
     */
    public Map getProperties()
    {
        return properties;
    }
    
    /**
     * Returns Page query params map.
     * @return Map.
     */
    public Map getQueryParams()
    {
        return queryParams;
    }
    
    /**
     * Returns servlet context.
     * @return ServletContext.
     */
    public ServletContext getServletContext()
    {
        return context;
    }
    
    /**
     * Returns servlet request.
     * @return HttpServletRequest.
     */
    public HttpServletRequest getServletRequest()
    {
        return request;
    }
    
    /**
     * Returns servlet response.
     * @return HttpServletResponse.
     */
    public HttpServletResponse getServletResponse()
    {
        return response;
    }
    
    /**
     * Returns page type, such as jsp, servlet, etc.
     * @return String
     */
    public String getType()
    {
        return type;
    }
    
    /**
     * Returns an empty string
     * @return String
     */
    @Override
    public String toString()
    {
        return "";
    }
}
