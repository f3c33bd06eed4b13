package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.reg.IPImage;

import org.apache.log4j.Category;

/**
 * ImageRenderController provides the rendering logic for image elements. It
 * provides the data that is used to render the HTML to the user (eg. the URI
 * of the image file) to ImageRenderBean via imageRender.jsp.
 *
 */
public class ImageRenderController extends ElemController {
    /**
     * Returns an instance of the page segment bean, called by the framework.
     * Returns an instsance of ImageRenderBean.
     * @param ps the page segment context.
     */
    public Object getPageSegmentBean(PageSegmentContext ps, boolean flag) {
        // A new, unprepared bean for each segment; prepareData fills it once.
        return (new ImageRenderBean());
    }

    /**
     * Prepares and returns the bean page.
     * Pulls the information from elemRenderContext and adds it to the bean
     * including the HREF and file system URL.
     * @param ps the page segment context.
     */
    public PageForward prepareData(PageSegmentContext ps) {
        ElemRenderContext elemRenderContext = ElemRenderContext.getElemRenderContext(ps);
        ImageRenderBean bean = (ImageRenderBean)ps.getPageSegmentBean();
        HttpServletRequest request = ps.getHttpServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();

        // need to get the image if it has been uploaded.
        // If it wasn't uploaded there'll be an URL
        // associated with it thats the file system path
        // that we can get using getURL
        IPImage image = elemRenderContext.getImage();
        // Assumes the render context always holds an image; a null image throws here.
        String imageURL = image.getURL();
        // With no URL on the image, the file system path saved under the filesystem href key is
        // used; it may also be null.
        if (imageURL == null) {
            imageURL = (String)elemRenderContext.getParameters().get(ImageParamBean.IMAGE_FILESYSTEM_HREF_PARAM);
        }

        // get the HREF parameter, this is NOT an HTML href,
        // its a URL that the image points to, if the image
        // is clicked on
        String href = (String)elemRenderContext.getParameters().get(ImageParamBean.HREF_PARAM);

        // now prepare bean
        bean.prepareData(context, request, imageURL, href);

        // return null, nothing else to do
        return (null);
    }

    /**
     * Returns data to be stored in cache.
     * <BR>
     * <BR>
     * @param ps the Page Segment Context.
     * <BR>
     * @return the object representing bean data to be stored in cache.
     */
    public Serializable getDataToStore(PageSegmentContext ps) {
        // The bean is fetched only so that the cached data comes from the bean.
        ImageRenderBean bean = (ImageRenderBean)ps.getPageSegmentBean(); // NO PMD
        return (bean.getDataToStore());
    }

    /**
     * Updates the Render bean with data from the cache.
     * <BR>
     * <BR>
     * @param ps the Page Segment Context.
     * <BR>
     * @param storedData the object representing the data previously stored in
     * the cache.
     */
    public void setDataFromStore(PageSegmentContext ps, Object storedData) {
        // The bean ignores the stored data, so nothing is restored here.
        ImageRenderBean bean = (ImageRenderBean)ps.getPageSegmentBean(); // NO PMD
        bean.setDataFromStore(storedData);
    }

    /**
     * Returns the page path for the rendering page.
     * /ip/render/elem/imageRender.jsp
     * @return the page path for the rendering page.
     */
    public String getPagePath() {
        return ("/ip/render/elem/imageRender.jsp");
    }

    // the log writer.    
    private static Category s_log = Category.getInstance(ImageParamController.class);
}
