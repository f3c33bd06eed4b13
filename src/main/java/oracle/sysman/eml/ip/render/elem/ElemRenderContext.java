package oracle.sysman.eml.ip.render.elem;

import java.sql.Timestamp;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPImage;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.reg.IPVersion;

/**
 * <p>Basic element render context encapsulation class</p>
 */
public class ElemRenderContext {
  /**
   * <p>Returns the elem render context stored in the given <tt>PageSegmentContext</tt> object.</p>
   * @param pageSegmentContext PageSegmentContext object
   * @return elem render context object
   */
  public static ElemRenderContext getElemRenderContext(PageSegmentContext pageSegmentContext) 
  {
    // Returns null when no render context was stored under this key for the segment.
    return (ElemRenderContext)pageSegmentContext.getAttribute(
                                                              "oracle.sysman.eml.ip.render.elem.ElemRenderContext");
  }

  /**
   * <p>Sets the given elem render context in the given <tt>PageSegmentContext</tt> object.</p>
   * @param pageSegmentContext PageSegmentContext object
   * @param renderCtx elem render context object
   */
  public static void setElemRenderContext(PageSegmentContext pageSegmentContext,
                                          ElemRenderContext renderCtx) 
  {
    pageSegmentContext.setAttribute("oracle.sysman.eml.ip.render.elem.ElemRenderContext", renderCtx);
  }

  /**
   * <p>Creates an instance of <tt>ElemRenderContext</tt>.</p>
   * @param servletContext servlet context
   * @param request HTTPServletRequest object
   * @param response HTTPServletResponse object
   * @param reportID current report id
   * @param elementID current element id
   * @param params map of definition parameters
   * @param renderMode one of the modes defined in this class
   * @param versionID the version ID
   * @param report IPReport object
   * @param element IPElement object based on this element ID
   */
  public ElemRenderContext(ServletContext servletContext,
                           HttpServletRequest request,
                           HttpServletResponse response,
                           String reportID,
                           String elementID,
                           String versionID,
                           int renderMode,
                           IPReport report,
                           IPElement element,
                           HashMap params) 
  {
    m_servletContext = servletContext;
    m_request = request;
    m_response = response;
    m_reportID = reportID;
    m_elementID = elementID;
    // Only the version ID is known at construction; timestamp and timezone stay unset until a save
    // or restore fills them in.
    m_versionInfo = new IPVersion();
    m_versionInfo.setVersionID(versionID);
    
    m_renderMode = renderMode;
    m_element = element;
    m_report = report;
    m_params = params;
  }
  /**
   * <p>Creates an instance of <tt>ElemRenderContext</tt>.</p>
   * @param servletContext servlet context
   * @param request HTTPServletRequest object
   * @param response HTTPServletResponse object
   * @param reportID current report id
   * @param elementID current element id
   * @param renderMode one of the modes defined in this class
   * @param versionID The current version ID
   * @param report IPReport object
   * @param element IPElement object based on this element ID and report ID
   */
  public ElemRenderContext(ServletContext servletContext,
                           HttpServletRequest request,
                           HttpServletResponse response,
                           String reportID,
                           String elementID,
                           String versionID,
                           int renderMode,
                           IPReport report,
                           IPElement element) 
  {
    //By default use element parameter list: IPElement.getParameters()
    this(servletContext, request, response, reportID,
         elementID, versionID, renderMode, report, 
         element, element.getParameters());
  }

  /**
   * <p>Gets current element id.</p>
   * @return a <tt>String</tt> value that represents the current element id
   */
  public String getElementID() { return m_elementID; }
  /**
   * <p>Gets current element number in collection of report elements.</p>
   * @return int value that represents the current element number
   */
  public int getElementNumber() { return m_elementNumber; }
  /**
   * <p>Sets current element number in collection of report elements.</p>
   * @param elementNumber the current element number
   */
  public void setElementNumber(int elementNumber) { m_elementNumber = elementNumber; }

  /**
   * <p>Gets current report.</p>
   * @return the currently handled report
   */
  public IPReport getReport() { return m_report; }

  /**
   * <p>Gets current report id.</p>
   * @return a <tt>String</tt> value that represents the current report id
   */
  public String getReportID() { return m_reportID; }
/**
     * <p>Gets current version id.</p>
     * @return a <tt>String</tt> value that represents the current version
     */
  public String getVersionID() { return m_versionInfo.getVersionID(); }

  /**
    * Same as {@link #getCurrentTimeUTC()}.
    */
  public Timestamp getCurrentTime() { 
    // Returns the version's generation timestamp, not the wall clock.
    return getCurrentTimeUTC(); 
  }

  /**
     * <p>Gets current time UTC (generation time).</p>
     * @return a <tt>Timestamp</tt> value that 
     *         represents the current time in UTC
     */
  public Timestamp getCurrentTimeUTC() { 
    return m_versionInfo.getTimestampUTC(); 
  }

  /**
     * <p>Returns current targets. </p>
     *
     * If the element option to inherit or override is set, either the
     * report's JIT targets selected by the viewer or the targets defined by
     * the element are returned. Otherwise the element's targets are used
     * when available, else the report's JIT targets.
     */
  public IPTarget[] getTargets() { 
    // An explicit option picks the source of the targets outright; an unknown or missing option
    // falls back to the defaults below.
    String tgtOption = (String)getParameters().
      get("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride");
    
    if (tgtOption != null)
    {
      if (tgtOption.equals
          ("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.InheritTargetsSelectedByViewer"))
        return m_report.getJITTargets();  
      else if (tgtOption.equals
               ("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.UseElementTargets"))
        return m_element.getTargets();  
    }
    // handle defaults if anything fails.
    IPTarget[] elemTargets = m_element.getTargets(); 
    // Element targets win only when they are non-empty; a null or empty array means the report's
    // JIT targets.
    if ( elemTargets == null || elemTargets.length == 0)
      return m_report.getJITTargets();
    else
      return elemTargets;
  }
  /**
   * <p>sets the current targets of this element. Same as IPElement.setTargets(),
   *  but encapsulated here for greater flexibility
   * </p>
   *
   * @param tgts an array of IPTarget objects
   */
  public void setTargets(IPTarget[] tgts) {
    // Writes through to the shared element, so later calls to getTargets see the change.
    m_element.setTargets(tgts);
  }

  /**
   *  returns parameters given to element in definition or defaults.
   *
   * @return a HashMap including 0 or more parameter key/value pairs
   */
  public HashMap getParameters() {
    // Returns the map itself, so changes made by callers are seen by every user of this context.
    return m_params;
  }
  
  /**
   * <p>Gets current render mode.</p>
   * @return the current render mode
   */
  public int getRenderMode() {
    return m_renderMode;
  }
  
  /**
   * <p>Gets current element display name.</p>
   * @return a <tt>String</tt> value that represents the current element name
   */
  public String getElementDisplayName() {
    return m_element.getDisplayName();
  }

  /**
   * <p>Gets saved element image.</p>
   * @return The IPImage object that is the saved image for this element
   */
  public IPImage getImage() { 
    return m_element.getImage(); 
  }

  /**
    * <p>Sets element image.</p>
    * @param image the image to set
    */
  public void setImage(IPImage image) {
    m_element.setImage(image);
  }
  /**
   * <>Set element 'is we are in printable mode' state.</>
   * @param printablePage a boolean representing whether we have printable version or normal
   */
  public void setPrintablePage(boolean printablePage) {
    m_printablePage = printablePage;
  }
    
  /**
   * <>Set version info.</>
   * @param versionInfo object to be set
   */
  public void setVersionInfo(IPVersion versionInfo)  {
    m_versionInfo = versionInfo;
  }
  /**
     * <p>Gets version info</p>
   * @return versionInfo for this version
  */
  public IPVersion getVersionInfo() { return m_versionInfo; }
  
  /**
   * <p>Sets timezone of the OMS in which report is saved, if any.</p>
   *
   * @param savingOMSTimezone the timezone
   */
  public void setSavingOMSTimezone(String savingOMSTimezone){
    // Set during restore from the stored row; stays null when rendering live data.
    m_savingOMSTimezone = savingOMSTimezone;
  }

  /**
   * <p>Returns timezone of the OMS in which report is save if any</p>
   * @return timezone in which report is saved if any,  null otherwise
   */
  public String getSavingOMSTimezone(){
    return  m_savingOMSTimezone;
  }

  
  /**
   * <>Get element representation type.</>
   * @return true if this is representation of a printable page , false otherwise
   */
  public boolean isPrintablePage() { return m_printablePage; }
  
  /**
   * <p>Gets the element object attached to the context.</p>
   * @return IPElement representing the current element
   */
  public IPElement getElement() { return m_element; }
  
  
  /**
   * <p>Get current report "Just in time" target types.</p>
   * @return String [] that represents the target types
   */
  public String[] getJITTargetTypes() {
    return m_report.getJITTargetTypes();
  }

  public boolean getRestoreError() {return  m_restoreError; }
  /**
   * Set on restore when the element has no data, holds an empty marker, or can't be loaded into
   * the bean.
   */
  public void setRestoreError(boolean val) { m_restoreError = val; }

  // instance

  private String m_reportID = null;
  private String m_elementID = null;
  private int m_elementNumber = 0;
  private IPVersion m_versionInfo = null;
  private String m_savingOMSTimezone = null;

  private ServletContext m_servletContext = null;
  
  private HttpServletRequest m_request = null;

  private HttpServletResponse m_response = null;  

  private int m_renderMode  = 0;

  private String m_event = null;

  private IPReport m_report = null;

  private IPElement m_element;

  private HashMap m_params = null;

  private boolean m_printablePage = false;

  private boolean m_restoreError = false;


  /********************************
   * Render modes
   *******************************/
  
  public static final int INVALID_MODE = -1;  
  public static final int PARAM_EDIT_MODE = 1;
  /**
   * Modes 10 to 14 cover restoring, generating, saving and previewing; -1 marks an invalid mode.
   */
  public static final int RESTORE_MODE = 10;
  public static final int GENERATE_MODE = 11;
  public static final int SAVE_MODE = 12;
  public static final int SAVE_AND_GENERATE_MODE = 13;
  public static final int PREVIEW_MODE = 14;
  
}
