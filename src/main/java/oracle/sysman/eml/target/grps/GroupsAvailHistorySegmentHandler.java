/*
 * Serves a page segment showing an availability history tree (HGrid) for a target and its
 * subservices. The segment bean is cached per segment instance in the AggSvcUtil page cache.
 * handleEvent either marks the bean for a partial rebuild or clears its root node. prepareData
 * then rebuilds the tree from the target, type, pageType and period inputs. handleSubservicesEvent
 * turns expand, next and previous requests into a ClientStateHGridDataProxy on the bean, and
 * setShowTypeAndLegend publishes the legend image paths.
 */
package oracle.sysman.eml.target.grps;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.eml.target.svc.AggSvcUtil;

import org.apache.log4j.Category;

public class GroupsAvailHistorySegmentHandler extends PageSegmentHandler
{
	/*
	 * Returns the availability history bean cached for this segment instance,
	 * creating and caching a new one when none exists yet.
	 */	
	public Object getPageSegmentBean(PageSegmentContext psc, boolean useExisting) 
	{
		HttpServletRequest req = psc.getHttpServletRequest();
		ServletContext sc = req.getSession().getServletContext();
		// The key is the GRPS_AVAILHIST_SEG_CACHE prefix plus the segment instance name, so each
		// instance on a page keeps its own bean; handleEvent and handleEventPreliminaries build
		// the same key.
		GroupsAvailHistorySegmentBean availHistoryBean = (GroupsAvailHistorySegmentBean) AggSvcUtil.getCachedPageObject( req, sc, GroupsAvailHistorySegmentBean.GRPS_AVAILHIST_SEG_CACHE+psc.getPageSegmentInstanceName());
		if(availHistoryBean==null)
		{
			availHistoryBean = new GroupsAvailHistorySegmentBean(psc.getHttpServletRequest (), GroupsAvailHistorySegmentBean.GRPS_AVAILHIST_SEG_CACHE+psc.getPageSegmentInstanceName());
			AggSvcUtil.setCachedPageObject( req, sc, GroupsAvailHistorySegmentBean.GRPS_AVAILHIST_SEG_CACHE+psc.getPageSegmentInstanceName(), availHistoryBean);
		}
		return availHistoryBean;	
	}

	protected PageForward prepareData(PageSegmentContext psc) 
	{
		HttpServletRequest req = psc.getHttpServletRequest();
		req.getSession().getServletContext();	
		NLSUtil.getBundle(AggSvcMsg.class.getName(), req);
				
		psc.setFileName ("target/groups/groupsAvailHistorySegment");
	
		GroupsAvailHistorySegmentBean availHistoryBean = (GroupsAvailHistorySegmentBean) (psc.getPageSegmentBean()); 
		
		// period is read from a request attribute rather than a parameter, so it is null unless
		// something stored it on this request.
		String mtargetName  =  req.getParameter("target");
		String targetType   =  req.getParameter("type");
		String pageType     =  req.getParameter("pageType");	
		String period = (String) req.getAttribute("period");
	
		availHistoryBean.setTargetName(mtargetName);
		availHistoryBean.setTargetType (targetType);
		// A null root means a new bean or one reset by handleEvent, so the whole tree is built
		// with no starting node before handleSubservicesEvent replaces the default proxy.
		if ( availHistoryBean.getRootNode()== null )
		{
			availHistoryBean.setTreeData(psc, mtargetName, targetType, pageType, period, null, null, null);

			HGridDataProxy proxy = new ClientStateHGridDataProxy();
			((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
			availHistoryBean.setProxy(proxy);
			handleSubservicesEvent( psc);			
		}
		else
		if ( availHistoryBean.getHGridUpdateFlag())
		{
			String rootName = req.getParameter("node");
			availHistoryBean.setTreeData(psc, mtargetName, targetType, pageType, period, null, null, rootName);
			handleSubservicesEvent(psc);
		}
		setShowTypeAndLegend( psc);
	
		// let the segment handler work their magic as well
		return super.prepareData(psc);
	}


	/* This method handles the event that comes to the page segment
	 *  and then passes it on to the superclass.
	 */
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		HttpServletRequest req   = psc.getHttpServletRequest ();
	
		String eventType = req.getParameter("event");	
		String eventSrc = req.getParameter("source");	
	
		// This is a prefix match on the cache key, so any source id starting with prefix plus
		// instance name flags the bean for the node-rooted rebuild.
		if (eventSrc != null && eventSrc.length() > 0 && eventSrc.startsWith(GroupsAvailHistorySegmentBean.GRPS_AVAILHIST_SEG_CACHE + psc.getPageSegmentInstanceName()))
		{
			GroupsAvailHistorySegmentBean availHistoryBean = (GroupsAvailHistorySegmentBean) (psc.getPageSegmentBean()); 
			availHistoryBean.setHGridUpdateFlag( true);
		}									

		// A missing event, Refresh, or a period or key component change clears the root, and
		// prepareData checks the root first, so a full rebuild overrides the partial one.
		if(eventType==null || "Refresh".equals(eventType)|| SvcCompAvailUIBean.CHANGE_PERIOD_EVENT.equals(eventType)
						  || SvcCompAvailUIBean.CHANGE_KEY_COMP_EVENT.equals(eventType) )
		{
			GroupsAvailHistorySegmentBean availHistoryBean = (GroupsAvailHistorySegmentBean) (psc.getPageSegmentBean()); 
			availHistoryBean.setRootNode( null);
		}

		return  super.handleEvent(psc);
	}
	
	
	/**
	 * On the same full-refresh events this removes the cached bean under this instance's key, then
	 * applies the proxy for the current event; handleSubservicesEvent tolerates a null bean.
	 */
	public static void handleEventPreliminaries(PageSegmentContext psc)
	{
		HttpServletRequest req = psc.getHttpServletRequest();
		String eventType = req.getParameter("event");
		if(eventType==null || "Refresh".equals(eventType)|| SvcCompAvailUIBean.CHANGE_PERIOD_EVENT.equals(eventType) || SvcCompAvailUIBean.CHANGE_KEY_COMP_EVENT.equals(eventType) )
			{
				AggSvcUtil.cleanCachedPageObject( req, req.getSession().getServletContext(), GroupsAvailHistorySegmentBean.GRPS_AVAILHIST_SEG_CACHE+psc.getPageSegmentInstanceName());
			}
		handleSubservicesEvent( psc);
	}

	
	/*
	 * Sets up the HGrid data proxy for the expand, next and previous
	 * events of the tree.
	 */		
	public static void handleSubservicesEvent(PageSegmentContext psc)
	{
		HttpServletRequest req = psc.getHttpServletRequest ();
		GroupsAvailHistorySegmentBean availHistoryBean = (GroupsAvailHistorySegmentBean) (psc.getPageSegmentBean()); 
		String event_ =  req.getParameter("event");
		String state_ = req.getParameter("state");
		String root_= req.getParameter("root");
		String node_ = req.getParameter("node");
		HGridDataProxy proxy_ = null;
		
		// The HGrid root may arrive as root or as _root; root wins when both are present.
		if(root_==null)
		{
			root_ = req.getParameter("_root");
		}
		// Expand passes state, root and node; next and previous add a boolean, false for next and
		// true for previous; any other or missing event gets an empty proxy.
		if("expand".equals(event_))
		{
			proxy_ = new ClientStateHGridDataProxy(state_, root_, node_);
		}
		else if("next".equals(event_))
		{
			proxy_ = new ClientStateHGridDataProxy(state_, root_, node_, false);
		}
		else if("previous".equals(event_))
		{
			proxy_ = new ClientStateHGridDataProxy(state_, root_, node_, true);
		}
		else 
		{	
			proxy_ = new ClientStateHGridDataProxy();
		} 		
		((ClientStateHGridDataProxy)proxy_).setBreadCrumbsEnabled(false);
		if(availHistoryBean != null)
		{
			availHistoryBean.setProxy(proxy_);
		}
		
	}




	public static void setShowTypeAndLegend(PageSegmentContext psc)
	{
		HttpServletRequest req = psc.getHttpServletRequest();
		ServletContext sc = req.getSession().getServletContext();
		
		GroupsAvailHistorySegmentBean availHistoryBean = (GroupsAvailHistorySegmentBean)(psc.getPageSegmentBean());
		req.getParameter("type");

		// Type display is always switched on, and each status image path is prefixed with the
		// context path, e.g. /em gives /em/images/bar_up.gif for STATUS_UP.
		availHistoryBean.setShowType(Boolean.TRUE);

		psc.setAttribute( "STATUS_DOWN",				EMServletUtil.getContextPath( sc)+"/images/bar_down.gif");
		psc.setAttribute( "STATUS_UNKNOWN",				EMServletUtil.getContextPath( sc)+"/images/bar_unknown.gif");
		psc.setAttribute( "STATUS_BLACKOUT",			EMServletUtil.getContextPath( sc)+"/images/bar_blackout.gif");
		psc.setAttribute( "STATUS_UP",					EMServletUtil.getContextPath( sc)+"/images/bar_up.gif");
		psc.setAttribute( "STATUS_ERROR",				EMServletUtil.getContextPath( sc)+"/images/bar_metric_error.gif");
		psc.setAttribute( "STATUS_AGENT_DOWN",			EMServletUtil.getContextPath( sc)+"/images/bar_agent_down.gif");
		psc.setAttribute( "STATUS_PERFORMANCE_PROBLEM",	EMServletUtil.getContextPath( sc)+"/images/bar_perfprob.gif");
	}

	private static final Category m_log = Category.getInstance( GroupsAvailHistorySegmentHandler.class);
}
