package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * ImageRenderBean is the bean that provides the properties (eg. the URI to the image)
 * for rendering an image element. It is associated with ImageRenderController and
 * imageRender.jsp
 *
 */
public class ImageRenderBean extends RenderBean {
    /**
     * Constructor.
     * Does nothing.
     */
    public ImageRenderBean() {
    }

    /**
     * Stores the image location and the HREF for rendering. Does nothing if
     * the data has already been prepared.
     *
     * @param sc the servlet context.
     * @param req the http servlet request.
     * @param imageURL the URL to the image file in the file system
     * @param href the HREF url for when the element is clicked, can be null
     */
    public void prepareData(ServletContext sc, HttpServletRequest req, String imageURL, String href) {
        // The first call wins; later calls on the same bean keep the first image URL and href.
        if (m_result != null) {
            return;
        }

        // Holds exactly two entries, the image URI and the href; either value may be null.
        m_result = new HashMap(2);
        m_result.put(IMAGE_URI, imageURL);
        m_result.put(IMAGE_HREF, href);
    }

    /**
     * Returns the URI to the image file on the file system
     */
    public String getImageFileURI() {
        // Throws NullPointerException if prepareData has not been called yet, because the map is
        // still null.
        return ((String)(m_result.get(IMAGE_URI)));
    }

    /**
     * Returns the HREF URL for the element, null if there is no URL
     */
    public String getImageHref() {
        return ((String)(m_result.get(IMAGE_HREF)));
    }

    /**
     * Returns data to be stored in cache.
     * <BR>
     * <BR>
     * @return the object representing bean data to be stored in cache.
     */
    public Serializable getDataToStore() {
        // Only this fixed marker is cached, not the URI or href, so a bean restored from the cache
        // still needs prepareData to render.
        return "emptyElementData";
    }

    /**
     * Updates the Render bean with data from the cache.
     * <BR>
     * <BR>
     * @param storedData the object representing the data previously stored in
     * the cache.
     */
    public void setDataFromStore(Object storedData) {
        // intentionally does nothing, this information isn't set by the controller
    }

    // The log writer.
    private static Category s_log = Category.getInstance(ImageRenderBean.class);

    // The image URI and HREF
    private HashMap m_result = null;

    private static final String IMAGE_URI = "IMAGE_URI";
    private static final String IMAGE_HREF = "IMAGE_HREF";
}
