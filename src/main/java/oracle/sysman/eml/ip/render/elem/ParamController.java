package oracle.sysman.eml.ip.render.elem;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPReport;

import org.apache.log4j.Category;

/**
 * Base for controllers of parameter-editing segments; subclasses supply the JSP path and the save
 * logic.
 */
public abstract class ParamController extends PageSegmentHandler {
  private static Category s_log = Category.getInstance(ParamController.class);

  public abstract void saveCurrentParameterSettings(PageSegmentContext segmentContext); 
    /**
     * Both overloads report editable parameters for every element unless a subclass overrides
     * them.
     */
    public boolean hasEditableParameters(IPElement e) {
    return true;
  }
   
  public boolean hasEditableParameters(IPReport r,
                                              IPElement e) {
    return true;
  }

  /**
   * This method returns the path to the JSP that is served for a given subclass
   * of <code>ParamController</code>.
   * @return a <code>String</code> containing the path to the relevant JSP.
   */
  public abstract String getPagePath();

  /** 
   * Sets the JSP returned by <code>getPagePath()</code> as the file name
   * of the segment and renders it.
   * @param pageSegmentContext a <code>PageSegmentContext</code> which is passed
   * into the function by the caller.
   */
  public void render(PageSegmentContext pageSegmentContext) 
    throws IOException,
           ServletException {
    // The page path must be set on the context before super.render, which serves that file.
    String p = getPagePath();

    pageSegmentContext.setFileName(p);

    super.render(pageSegmentContext);
  }
}
