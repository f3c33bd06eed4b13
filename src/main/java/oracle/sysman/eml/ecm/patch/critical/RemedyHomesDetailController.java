/*
 * Drives a page that shows one remedy's patches alongside the Oracle homes they can go to, and
 * passes a chosen patch and its homes on to a provisioning wizard. handleEvent routes on the
 * "event" request parameter: no event only makes sure the cached beans exist, "load" fills both
 * tables from the database, "applyPatch" and "patchDetails" leave through a PageForward, and other
 * events go to the PageHandler parent. prepareData then copies the cached beans, a cached link and
 * localized labels into request attributes. The remedy, homes and remedies beans live in the
 * CPFHelper cache under fixed keys, so successive requests share the same instances.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.Patch;
import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFUtilBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.OracleHomesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.RemediesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.RemedyDetailBean;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * This class is the controller for the Remedy details view for host target homes
 *
 */
public class RemedyHomesDetailController extends PageHandler

{

  protected String getPageHeader(PageInfo pageInfo)
  {
    return "Remedy Details";
  }

  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    PageForward pageFwd = null;

      // get the event before the super handler runs
      HttpServletRequest request = pageInfo.getServletRequest();
      // The event is read before the refresh check on the next line, and that check runs before
      // any bean is fetched or created below.
      String eventName = request.getParameter("event");
      // check whether need to reset data for refresh
      CPFHelper.checkAndResetDataForRefresh(false, pageInfo);
      // A missing or blank event only creates any absent cached bean, without loading table data
      // from the database.
      if (eventName == null || eventName.trim().length() == 0)
      {
        _getRemedyDetailBean(pageInfo);
        _getOracleHomesForRemedyDetailsBean(pageInfo);
      }
      else
      {
        if (eventName.equals("applyPatch"))
        {
            // This is returned directly, so super.handleEvent is skipped; after a validation error
            // it is null and an error message has been set.
            pageFwd = getPageForwardToPatchWizard(pageInfo);
            return pageFwd;
        }
        else
        {
          if (eventName.equals("load"))
          {
            // Both tables are reloaded here, then control falls through to super.handleEvent like
            // any other event.
            _getRemedyDetailBeanAndPopulate(pageInfo);
            _getOracleHomesForRemedyDetailsBeanAndPopulate(pageInfo);
          }
          else
          {
            // Any other non-empty event name reaches the parent handler unchanged.
            if (eventName.equals("patchDetails"))
              return getPageForwardToPatchDetails(pageInfo);
          }
        }
      }
    // event handled at super PageHandler
    return super.handleEvent(pageInfo);
  }
  
  
  /**
   * @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // set online help topic
    OnlineHelp.setPatchHelpTopic(pageInfo);
    // The request attribute names match the cache keys used by the bean getters; the link comes
    // from the cache under "RDB_LINK" and is null if nothing stored it.
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // set remedy details bean
    request.setAttribute("remedyDetailsBean", _getRemedyDetailBean(pageInfo));
    // set oracle homes table bean
    request.setAttribute("oracleHomesBean", _getOracleHomesForRemedyDetailsBean(pageInfo));
    //set link to request
    String link=(String)CPFHelper.getFromCache(pageInfo,"RDB_LINK");
    ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(), request);
    request.setAttribute("remedyText",patchRB.getString("REMEDIES"));
    request.setAttribute("remedyLink",link);
    request.setAttribute("selectedRemedyText",patchRB.getString("SELECTED_REMEDY"));
    // set cpf default bean
    _setDefaultData(pageInfo);
    
    // screen data prepared at super PageHandler
    return super.prepareData(pageInfo);
  }

  private PageForward getPageForwardToPatchWizard(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(), pageInfo.getServletRequest());
    // mark the selected homes
    _markHomesAsSelected(pageInfo);
    // mark the selected patch
    _markPatchAsSelected(pageInfo);
    // collect the selected patch
    RemedyDetailBean rBean = _getRemedyDetailBean(pageInfo);
    // The selected patch is read only after _markPatchAsSelected has stored this request's choice
    // in the bean.
    PatchDetails patchdtls=rBean.getSelectedPatch();
    Patch patch=new Patch(patchdtls.getPatchId(),patchdtls.getPatchGuid(),patchdtls.getRelease(),patchdtls.getPlatform(),patchdtls.getProduct(),patchdtls.getPatchType(),patchdtls.isValid());
    // A patch of type 0 is refused when the remedy also contains a patch set, with the
    // PREREQ_PATCHSET message and a null forward.
    if( rBean.isPatchSetInRemedy() && patch.getPatchType()==0)
    { 
      CPFHelper.setErrorMessage(pageInfo, new Exception(patchRB.getString("PREREQ_PATCHSET")));
      return null;
    }
    // patchToApply is written before the homes check, so a request that then fails for lack of
    // homes still leaves this patch in the session.
    session.setAttribute("patchToApply",patch);
    // collect the selected homes 
    OracleHomesBean oBean = _getOracleHomesForRemedyDetailsBean(pageInfo);
    OracleHome[] homes = oBean.getSelectedHomes();
    // ensure at least one home is selected    
    if( homes == null || homes.length == 0)
    {
      CPFHelper.setErrorMessage(pageInfo, new Exception(patchRB.getString("NO_HOMES_SELECTED")));
      return null;
    }
    session.setAttribute("oracleHomes", homes);
    HashMap props = new HashMap();
    HashMap params = new HashMap();
    String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    // Both maps are empty, so the wizard URL carries no page properties; the patch and homes
    // travel only through the session attributes set above.
    String destination = EcmUIUtil.constructURLWithPageProperties(request, servletPath, "paf/provisioningAdvisor", props, params);
    //forward to page
    PageForward pageFwd = new PageForward(destination,true);
    return pageFwd;
  }

  private PageForward getPageForwardToPatchDetails(PageInfo pageInfo)
  {
      HttpServletRequest req = pageInfo.getServletRequest();
      // The patch, platform and searchType parameters are copied as they are, possibly null, into
      // the properties of the patch view URL.
      String patchName = req.getParameter("patch");
      String platform = req.getParameter("platform");
      String searchType = req.getParameter("searchType");
      HashMap props = new HashMap();
      HashMap params = new HashMap();
      props.put("patch", patchName);
      props.put("platform", platform);
      props.put("searchType", searchType);
      String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
      String destination = EcmUIUtil.constructURLWithPageProperties(req, servletPath,  
          "ecm/patch/patchViewCriteria", props, params);
      //forward to page
      PageForward pageFwd = new PageForward(destination, true);
      return pageFwd;
  }

  private void _markHomesAsSelected(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    OracleHomesBean bean = _getOracleHomesForRemedyDetailsBean(pageInfo);
    // The prior selection is cleared first, so rows left unchecked in this submission do not stay
    // selected.
    bean.clearPriorSelection();
    String pattern = "oracle_homes_table:selected";
    //this will give the index of selected homes
    Enumeration paramNames = request.getParameterNames();
    while( paramNames.hasMoreElements() )
    {
      String param = (String)paramNames.nextElement();
      // Each parameter whose name starts with the prefix carries one selected row index as its
      // value; a non-numeric value makes Integer.parseInt throw NumberFormatException out of this
      // method.
      if( param.startsWith(pattern))
      {
        String value = request.getParameter(param);
        int alertIndx = Integer.parseInt(value);
        bean.setSelection(alertIndx);
      }
    }
  }
  
  private void _markPatchAsSelected(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pattern = "remedy_detail_table:selected";
    String patchIdxStr = null;
    //this will give the index of selected patch
    Enumeration paramNames = request.getParameterNames();
    while( paramNames.hasMoreElements() )
    {
      String param = (String)paramNames.nextElement();
      // Only the first matching parameter the enumeration yields is used, matching the single
      // index the bean takes; with no match, null is passed to setSingleSelectedIndex.
      if( param.startsWith(pattern))
      {
        patchIdxStr = request.getParameter(param);
        break;
      }
    }
    RemedyDetailBean bean = _getRemedyDetailBean(pageInfo);
    bean.setSingleSelectedIndex(patchIdxStr);
  }
  
  /**
   * Returns the bean associated with the remedy details table
   */
  private RemedyDetailBean _getRemedyDetailBean(PageInfo pageInfo)
  {
    pageInfo.getServletRequest();
    // On a cache miss, a new bean is stamped, given its column headers and cached under
    // remedyDetailsBean, so later calls reuse it. This class gives it table data only on the load
    // event.
    RemedyDetailBean bean = (RemedyDetailBean)CPFHelper.getFromCache(pageInfo,"remedyDetailsBean");
    if( bean == null )
    {
      bean = new RemedyDetailBean(pageInfo);
      bean.setTimestamp(pageInfo);
      bean.setColumnHeaders();
      CPFHelper.putIntoCache(pageInfo, bean,"remedyDetailsBean");
    }
    return bean;
  }
  
  /**
   * Returns the remedy details bean after loading its table data
   */
  private RemedyDetailBean _getRemedyDetailBeanAndPopulate(PageInfo pageInfo)
  {
    RemedyDetailBean bean = _getRemedyDetailBean(pageInfo);
    try
    {
      // Any failure, including getting the connection, becomes a page error message, and the bean
      // is still returned, possibly without fresh data.
      bean.setTableData(pageInfo, CPFHelper.getConnection(pageInfo));
    }
    catch(Exception e)
    {
      //exception in fetching data
      CPFHelper.setErrorMessage(pageInfo, e);
    }
    return bean;
  }
  
  /**
   * Returns the oracle homes bean after loading its table data and selecting all rows
   */
  private OracleHomesBean _getOracleHomesForRemedyDetailsBeanAndPopulate(PageInfo pageInfo)
  {
    OracleHomesBean bean = _getOracleHomesForRemedyDetailsBean(pageInfo);
    try
    {
      bean.setTableData(pageInfo, CPFHelper.getConnection(pageInfo));
      // selectAll runs only after setTableData succeeds, so on load every home starts selected; if
      // loading throws, selectAll is skipped.
      bean.selectAll();
    }
    catch(Exception e)
    {
      //exception in fetching data
      CPFHelper.setErrorMessage(pageInfo, e);
    }
    return bean;    
  }
  
  private OracleHomesBean _getOracleHomesForRemedyDetailsBean(PageInfo pageInfo)
  {
    pageInfo.getServletRequest();
    // Same lazy creation as the remedy bean, under the key oracleHomesBean.
    OracleHomesBean bean = (OracleHomesBean)CPFHelper.getFromCache(pageInfo,"oracleHomesBean");
    if( bean == null )
    {
      bean = new OracleHomesBean(pageInfo);
      bean.setTimestamp(pageInfo);
      bean.setColumnHeaders();
      CPFHelper.putIntoCache(pageInfo, bean,"oracleHomesBean");
    }
    return bean;
  }
  
  /**
   * Sets the default beans, context path and image path as request attributes.
   */
  private void _setDefaultData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // These four attributes are set on every prepareData call, whatever event came before.
    RemediesBean cpfDefaultBean = _getRemediesBean(pageInfo);
    request.setAttribute("cpfDefaultBean", cpfDefaultBean);
    CPFUtilBean utilBean = CPFHelper.getCPFUtilBean(pageInfo);
    request.setAttribute("cpfUtilBean", utilBean);
    request.setAttribute("contextPath", CPFHelper.getContextPath(pageInfo));    
    request.setAttribute("imagePath", CPFHelper.getImagePath(pageInfo));    
  }
  
  private RemediesBean _getRemediesBean(PageInfo pageInfo)
  {
    pageInfo.getServletRequest();
    // Cached under remediesBean; unlike the two table beans, it gets no column headers here.
    RemediesBean bean = (RemediesBean)CPFHelper.getFromCache(pageInfo,"remediesBean");
    if( bean == null )
    {
      bean = new RemediesBean(pageInfo);
      bean.setTimestamp(pageInfo);
      CPFHelper.putIntoCache(pageInfo, bean,"remediesBean");
    }
    return bean;
  }//_getRemediesBean
}
