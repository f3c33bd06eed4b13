/*
 * Serves a page that shows an advisories table alongside patchset and patch tables. handleEvent
 * first resets refresh state, then dispatches a sort, goto or refresh event; sort and goto store
 * the chosen table's bean in a request attribute. prepareData reuses any bean already stored this
 * way and otherwise fetches a fresh one from CPFHelper, then publishes all beans for the view.
 * getPageHeader reads the advisories bean from the "cpfDefaultBean" attribute, so that attribute
 * must already be set when it runs.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFBaseBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFUtilBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchAdvisoriesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchsetsBean;
import oracle.sysman.eml.ecm.util.Trace;

public class AdvisoriesController extends PageHandler
{
	@Override
	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");
		
		// Runs with false on every request before any dispatch; a refresh event calls it again
		// with true.
		CPFHelper.checkAndResetDataForRefresh(false, pageInfo);
		
		// A null or blank event skips dispatch, and an unknown event name is ignored too;
		// comparisons use the trimmed value, so " sort " still matches.
		if((event != null) && (!event.trim().equals("")) )
		{
			if ( event.trim().equals("sort") )
			{
				doSort(pageInfo);
			}
			else if ( event.trim().equals("goto") )
			{
				doGoto(pageInfo);
			}
			else if ( event.trim().equals("refresh") )
			{
				doRefresh(pageInfo);
			}
		}
		return super.handleEvent(pageInfo);
	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException,IOException
	{
		/* set the help topic */
		OnlineHelp.setPatchHelpTopic(pageInfo);
		
		/* data bean can be objects passed from the handler for doGoto
		 * and doSort */
		PatchAdvisoriesBean bean = null;
		CPFUtilBean uBean = null;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		// A sort or goto earlier in this request leaves its modified bean here, and reusing it
		// keeps that sorted or paged state instead of fetching a fresh bean.
		bean = (PatchAdvisoriesBean) request.getAttribute("cpfDefaultBean");
		if( bean == null )
		{
			/* we are not refreshing this table */
			bean = CPFHelper.getPatchAdvisoriesBean(pageInfo);
		}
		
		PatchsetsBean patchsetsBean = (PatchsetsBean) request.getAttribute("patchsetsBean");
		if( patchsetsBean == null )
		{
			/* we are not refreshing this table */
			patchsetsBean = CPFHelper.getPatchsetsBean(pageInfo);
		}
		
		PatchesBean patchesBean = (PatchesBean) request.getAttribute("patchesBean");
		if( patchesBean == null )
		{
			/* we are not refreshing this table */
			patchesBean = CPFHelper.getPatchesBean(pageInfo);
		}
		
		uBean = CPFHelper.getCPFUtilBean(pageInfo);
		
		// Only the advisories bean receives the refresh icon settings.
		bean.setRefreshIconURL(pageInfo);
		bean.setRefreshIconDest(pageInfo);
		
		request.setAttribute("cpfDefaultBean", bean);
		request.setAttribute("cpfUtilBean", uBean);
		
		request.setAttribute("patchsetsBean", patchsetsBean);
		request.setAttribute("patchesBean", patchesBean);
		
		// A missing help topic does not stop the page from rendering; it is traced and shown as an
		// error message instead.
		try
		{
			OnlineHelp.setJSPHelpTopic(pageInfo);
		}
		catch(HelpNoTopicFoundException h)
		{
			Trace.displayException(h);
			CPFHelper.setErrorMessage(request, "No Help Topic", h.getMessage());
		}
		
		return super.prepareData(pageInfo);
	}

	private void doSort(PageInfo pageInfo)
	{
		CPFBaseBean bean = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		
		// The source parameter must be present; any value other than the two table ids targets the
		// advisories bean under "cpfDefaultBean".
		String sourceTable = request.getParameter("source");
		
		if( sourceTable.equals("advPatchsetsTable"))
		{
			bean = CPFHelper.getPatchsetsBean(pageInfo);
			request.setAttribute("patchsetsBean", bean);
		}
		else if( sourceTable.equals("advPatchesTable") )
		{
			bean = CPFHelper.getPatchesBean(pageInfo);
			request.setAttribute("patchesBean", bean);
		}
		else
		{
			bean = CPFHelper.getPatchAdvisoriesBean(pageInfo);
			request.setAttribute("cpfDefaultBean", bean);
		}
		
		CPFHelper.doSort(pageInfo, bean);
	}

	/**
	 * Selects the bean and attribute by source exactly as doSort does, then lets CPFHelper.doGoto
	 * act on it.
	 */
	private void doGoto(PageInfo pageInfo)
	{
		CPFBaseBean  bean = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		
		String sourceTable = request.getParameter("source");
		
		if( sourceTable.equals("advPatchsetsTable"))
		{
			bean = CPFHelper.getPatchsetsBean(pageInfo);
			request.setAttribute("patchsetsBean", bean);
		}
		else if( sourceTable.equals("advPatchesTable") )
		{
			bean = CPFHelper.getPatchesBean(pageInfo);
			request.setAttribute("patchesBean", bean);
		}
		else
		{
			bean = CPFHelper.getPatchAdvisoriesBean(pageInfo);
			request.setAttribute("cpfDefaultBean", bean);
		}
		
		CPFHelper.doGoto(pageInfo, bean);
	}

	private void doRefresh(PageInfo pageInfo)
	{
		// Passing true here, instead of the false used on every request, is what distinguishes a
		// refresh event.
		CPFHelper.checkAndResetDataForRefresh(true, pageInfo);
	}

	@Override
	protected String getPageHeader(PageInfo pageInfo)
	{
		String header = null;
		PatchAdvisoriesBean bean = null;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		
		bean = (PatchAdvisoriesBean) request.getAttribute("cpfDefaultBean");
		// Yields a NullPointerException if no advisories bean was stored in the request.
		header = bean.getHeader(pageInfo);
		request.setAttribute("header", header);
		return header;
	}
}
