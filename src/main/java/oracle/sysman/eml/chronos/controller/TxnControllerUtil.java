package oracle.sysman.eml.chronos.controller;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnWizTableData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.util.chronos.CacheHelper;

public class TxnControllerUtil
{
	
	// Constants
	static final String TXN_WIZ_TABLE_DATA = "txnWizardTableData";
			
	/**
	 * Puts the Txn Wizard's step data in to the cache
	 */
	static void setTxnWizTableDataInCache(HttpServletRequest request,
			TxnWizTableData txnWizTableData)
	{
		// The cache key depends on the target, type and txnId parameters, so set, get and clear
		// must run on requests carrying the same values.
		String cacheName = TxnControllerUtil.getCacheName(request, TxnWizTableData.class);
		ServletContext context = request.getSession().getServletContext();
		CacheHelper.setCachedObject(context, request, cacheName, txnWizTableData);
		// Also kept on the request so later reads in the same request skip the cache.
		request.setAttribute(TXN_WIZ_TABLE_DATA, txnWizTableData);
	}

	/**
	 * Get the Txn Wizard's step data from the cache
	 */
	static TxnWizTableData getTxnWizTableDataInCache(HttpServletRequest request)
	{
		// The request attribute holds the latest data within a request, so the cache is only read
		// when it is absent or of another type.
		Object obj = request.getAttribute(TXN_WIZ_TABLE_DATA);
		if (obj instanceof TxnWizTableData) {
			return (TxnWizTableData)obj;
		}		
		String cacheName = TxnControllerUtil.getCacheName(request,TxnWizTableData.class);
		ServletContext context = request.getSession().getServletContext();
		return (TxnWizTableData)CacheHelper.getCachedObject(context, request, cacheName);
	}	
	
	/**
	 * Clears the Txn Wizard's step data in the cache
	 */
	static void clearTxnWizTableDataInCache(HttpServletRequest request)
	{	
		String cacheName   = TxnControllerUtil.getCacheName(request, TxnWizTableData.class);
		ServletContext context = request.getSession().getServletContext();		
		// Both the cache entry and the copy stored on this request are removed.
		CacheHelper.cleanCache(context, request, cacheName);		
		request.removeAttribute(TXN_WIZ_TABLE_DATA);
	}
	
	// METHODS TO GET/SET CURRENT STEP 
	/**
	* Get's the current action step from the Txn Wizard's step table data in cache
	*/
	static TransactionData.Step getStepInCache(HttpServletRequest request)
	{
		TransactionData.Step step = null;
		TxnWizTableData txnWizTableData = getTxnWizTableDataInCache(request);
		if (txnWizTableData != null) {
			step = txnWizTableData.getStep();
		}	
		return step;
	}
	
	/**
	* Sets the current action stepgroup in the Txn Wizard's step table data in cache
	*/
	static void setStepgroupInCache(HttpServletRequest request, TransactionData.Stepgroup stepgroup)
	{
		// Does nothing when no wizard data is cached or on the request.
		TxnWizTableData txnWizTableData = getTxnWizTableDataInCache(request);
		if (txnWizTableData != null) {
			txnWizTableData.setStepgroup(stepgroup);
		}	
	}	
	
	/**
	* gets the current action stepgroup from the Txn Wizard's step table data in cache
	*/		
	static TransactionData.Stepgroup getStepgroupInCache(HttpServletRequest request)
	{
		TransactionData.Stepgroup stepgroup = null;
		TxnWizTableData txnWizTableData = getTxnWizTableDataInCache(request);
		if (txnWizTableData != null) {
			stepgroup = txnWizTableData.getStepgroup();
		}	
		return stepgroup;
	}		


	public static String getCacheName(HttpServletRequest request, Class objClass)
	{
		return getCacheName(request,objClass, null);
	}
	
	/**
	 * A missing target becomes "" while a missing type stays null; with a txnId the suffix is
	 * joined to it, e.g. txnId "7" and suffix "_a" give "7_a".
	 */
	public static String getCacheName(HttpServletRequest request, Class objClass, String suffix)
	{
		String targetName = request.getParameter("target");
		if (targetName == null)
			targetName = "";
		String targetType = request.getParameter("type");
		String txnId = request.getParameter("txnId");		
		if (suffix == null)
			suffix = "";	    
		if (txnId != null)
			return oracle.sysman.util.chronos.CacheHelper.getCachedObjectKey(
					targetName, targetType, txnId+suffix, objClass);	   
		else 				
			return oracle.sysman.util.chronos.CacheHelper.getCachedObjectKey(
					targetName, targetType, suffix, objClass);
	}	
	
	public static void prepareDefaultProperties(HttpServletRequest request, Map props)
	{	
		GenSvcUtil.prepareDefaultProperties(request, props);
		String txnId    = request.getParameter("txnId");	
		if (txnId != null) {
			props.put("txnId", txnId);
		}			
	}
	
	public static void prepareForwardProperties(HttpServletRequest request, PageForward newPage)
	{
		GenSvcUtil.prepareDefaultProperties(request, newPage);
		String txnId    = request.getParameter("txnId");	
		if (txnId != null) {
			newPage.setForwardProperty("txnId", txnId);			
		}	
		GenSvcUtil.setForwardedPage(request);
	}
	
	public static void filterPageProperties(String path, Map result, Map candidates)
	throws IllegalArgumentException
	{		
		// Of the candidate properties only txnId is copied, and only when present.
		if (candidates.containsKey("txnId")) {
			result.put("txnId",candidates.get("txnId"));
		}
	}
	
	static void prepareDataForCreateWizardMode(HttpServletRequest request,
			TestUIIntgMessage intgMessage) {

		String navMode = null;
		if (intgMessage != null) {
			navMode = intgMessage.getNavMode();
		}
		String wizardMode = "false";
		// Only the "gensvcWizardMode" navigation mode turns wizard mode on; a null message or
		// other mode passes "false".
		if ("gensvcWizardMode".equals(navMode)) {
			wizardMode = "true";
			//Do not show the Verify Test button during the Create flow
			request.setAttribute("showVerifyTestButton",Boolean.FALSE);
		}
		GenSvcUtil.prepareCreateWizardTrain(request, wizardMode);
	}
	
	static boolean isNotEmpty(String inData)
	{
		// Strings holding only whitespace count as empty.
		return ((inData != null) && (inData.trim().length() > 0));
	}	
	
}
