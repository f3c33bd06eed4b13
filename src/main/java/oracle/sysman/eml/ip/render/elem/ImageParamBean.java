package oracle.sysman.eml.ip.render.elem;

import org.apache.log4j.Category;

/**
 * ImageParamBean is the bean associated with ImageParamController and the
 * UI that the user sees when trying to add or edit an image element
 *
 */
public class ImageParamBean {
    /**
     * Constructor.
     */
    public ImageParamBean() {
    }

    /**
     * Sets the HREF property.
     * @param href the value of the destination when image is clicked
     */
    public void setHref(String href) {
        m_href = href;
    }

    /**
     * Gets the HREF property.
     * @return the value of the destination when image is clicked
     */
    public String getHref() {
        return m_href;
    }

    // The log writer.
    private static Category s_log = Category.getInstance(ImageParamBean.class);

    // The destination when the image is clicked.
    private String m_href = null;

    // the HREF parameter name.
    protected static final String HREF_PARAM = "oracle.sysman.eml.ip.render.elem.image.href";

    // the name of the map parameter that is used for the href value when the image is from a file
    // system URL instead of an image from the image library
    protected static final String IMAGE_FILESYSTEM_HREF_PARAM = "oracle.sysman.eml.ip.render.elem.image.filesystem_href";
}
