package oracle.sysman.eml.ip.render.reg;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.EmChartCacheManager;
import oracle.sysman.emSDK.svc.ServiceUtil;

/**
 * IPImage is a container for all of the data required to represent a custom image for an element.
 * It contains the pertinent properties for identifying an image within the EM cache.
 *
 *
 */
public class IPImage
{
    private static final String IMAGE_EXT       = ".img";

    private EmChartCacheManager m_chartCacheMgr = null;
    private String              m_URL           = null;
    private String              m_filename      = null;
    private String              m_basename      = null;
    private String              m_imageID       = null;

    /**
     *
     * Constructor for an IPImage object. This creates a new GUID for the image.
     *
     * @param context
     * @param request
     * @throws Exception
     */
    public IPImage(ServletContext context, HttpServletRequest request)
            throws Exception
    {
        try{
            // If no GUID can be made, the ID stays null and the image has no file, basename or
            // URL.
            setID(context, IPRegistration.generateGUID(context, request));
        } catch(IPRegistrationException ipre){      
        }
    }

    /**
     * Creates an IPImage object for an image ID in the Cache.
     *
     * @param context
     * @param elementImageID
     */
    public IPImage(ServletContext context, String elementImageID)
    {
        setID(context, elementImageID);
    }

    /**
     * Moves an existing image to a new image ID.
     *
     * @param newID
     * @return boolean
     */
    public boolean moveImage(String newID)
    {
        boolean ret = true;

        // An image without an ID has no file, so moving it is reported as success with nothing
        // done.
        if (m_imageID != null)
        {
            String newFilename = m_chartCacheMgr.getCacheImageFilename(newID, IMAGE_EXT);
            String newBasename = m_chartCacheMgr.getCacheImageBasename(newID, IMAGE_EXT);
    
            File oldFile = new File(m_filename);
            File newFile = new File(newFilename);
    
            // Fields change only when the rename succeeds, so on failure the image still points at
            // the old file.
            if (ret = oldFile.renameTo(newFile))
            {
                m_filename = newFilename;
                m_basename = newBasename;
                m_URL      = m_chartCacheMgr.getCacheImageURL(newID, IMAGE_EXT);
                m_imageID  = newID;
            }
        }

        return ret;
    }

    /**
     * Returns true if the image has been cached properly.
     *
     * @return boolean
     */
    public boolean isCached()
    {
        // Without an ID there is no filename to check.
        if (m_imageID == null)
            return false;

        File imgFile = new File(m_filename);
        return imgFile.exists();
    }

    /**
     * Returns the fully qualified path to the image file.
     *
     * @return String
     */
    public String getRealFilename()
    {
        return m_filename;
    }

    /**
     * Returns the URL path to the image specified by the ID.
     *
     * @return String
     */
    public String getURL()
    {
        return m_URL;
    }

    /**
     * Returns the String that identifies the Image to the Cache.
     *
     * @return String
     */
    public String getID( )
    {
        return m_imageID;
    }

    /**
     * Sets the String that identifies the Image to the Cache.
     *
     * @param context
     * @param ID
     */
    private void setID(ServletContext context, String ID)
    {
        m_imageID = ID;
        
        // A null ID leaves any earlier cache manager and file fields as they were.
        if (ID != null)
        {
            m_chartCacheMgr = (EmChartCacheManager)ServiceUtil.getService(context,
                                                                          "oracle.sysman.emSDK.chart.EmChartCacheManager");
            m_filename = m_chartCacheMgr.getCacheImageFilename (m_imageID, IMAGE_EXT);
            m_basename = m_chartCacheMgr.getCacheImageBasename (m_imageID, IMAGE_EXT);
            m_URL      = m_chartCacheMgr.getCacheImageURL      (m_imageID, IMAGE_EXT);
        }
    }

}
