package oracle.sysman.eml.ip.render.elem;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.reg.IPImage;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

/**
 * ImageParamController provides the user interface for setting the URL for an image element
 *
 */
public class ImageParamController extends ParamController {
    /**
     * Returns an instance of the page segment bean, called by the framework.
     * Returns an instanace of ImageParamBean.
     * @param ps the page segment context.
     */
    public Object getPageSegmentBean(PageSegmentContext ps, boolean flag) {
        return (new ImageParamBean());
    }

    /**
     * Updates the page bean with values from the http servlet request
     * Doesn't do anything
     * @param ps the page segment context.
     */
    public void updateForm(PageSegmentContext ps) {
        // The context is fetched but nothing from the request is applied; the href is saved in
        // saveCurrentParameterSettings instead.
        ElemRenderContext elemRenderContext = ElemRenderContext.getElemRenderContext(ps);
    }

    /**
     * Prepares and returns the bean for parameters.
     * Sets the help topic
     * Gets the current values from elemRenderContext and sets properties
     * @param ps the page segment context.
     */
    public PageForward prepareData(PageSegmentContext ps) {
        IPHelp.setHelpTopic(ps, "info_pub_gc_cs_params_image");
        ElemRenderContext elemRenderContext = ElemRenderContext.getElemRenderContext(ps);
        ImageParamBean bean = (ImageParamBean)ps.getPageSegmentBean();

        // Assumes a render context is always present; a null context throws here, unlike the
        // header and metric controllers, which check for it.
        if (elemRenderContext.getParameters() != null) {
            String href = (String)elemRenderContext.getParameters().get(ImageParamBean.HREF_PARAM);
            bean.setHref(href);
		}
		return null;
    }

    /**
     * Saves the parameter values to the render context
     * @param ps the page segment context.
     */
    public void saveCurrentParameterSettings(PageSegmentContext ps) {
        ElemRenderContext elemRenderContext = ElemRenderContext.getElemRenderContext(ps);
        HttpServletRequest request = ps.getHttpServletRequest();

        // if the request has an IPImage (uploaded file) in it then store it
        // in the render context, otherwise the previous image
        // will be used
        IPImage image = (IPImage)request.getAttribute("uploadedFile");
        // With no new upload the image already in the render context stays as it was.
        if (image != null) {
            elemRenderContext.setImage(image);
        }

        // The href is read from a request attribute, not a request parameter.
        String href = (String)request.getAttribute("href");

        if (href != null) {
            href = href.trim();
        }

        // if theres not an HREF specified then remove HREF parameter
        if ((href == null) || (href.length() == 0)) {
            elemRenderContext.getParameters().remove(ImageParamBean.HREF_PARAM);
        }
        else {
            elemRenderContext.getParameters().put(ImageParamBean.HREF_PARAM, href);
        }

        // Runs after the href is stored; updateForm currently changes nothing.
        updateForm(ps);
    }

    /**
     * Returns the page path for the image element parameters page
     * /ip/render/elem/imageParam.jsp
     */
    public String getPagePath() {
        return PAGE_PATH;
    }

    private static final String PAGE_PATH = "/ip/render/elem/imageParam.jsp";

    // the log writer.
    private static Category s_log = Category.getInstance(ImageParamController.class);
}
