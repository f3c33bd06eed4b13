package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.Beacon;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * View bean for the beacon sync page segment
 *
 */
public class GenSvcBeaconSyncViewBean
{
	private static final Category m_log = 
		Category.getInstance(GenSvcBeaconSyncViewBean.class.getName());
	
	/**
	 * The choice box in the syncBeacon dialog
	 */
	public static String TESTS_CHOICE_BOX = "TESTS_CHOICE_BOX";

	/**
	 * Used to get list of beacons and local beacon
	 */
	private GenServiceTargetConfigData tgtData;
	
	/**
	 * The HTTP req object; acquire it in the constructor before doing other
	 * page-bean things
	 */
	private HttpServletRequest request;
	
	/**
	 * The beacon we're synching. Set by 'syncBeacon' and acted on by 
	 * 'prepareData'
	 */
	private String selectedBeacon = null;
	
	/**
	 * This flag is set via the prepareData method; if it's true, there are
	 * no beacons to choose from and the sync controls are not displayed.
	 */
	private boolean displayAlternate = false;

	/**
	 * Only constructor; pulls out HTTP request from the page segment context
	 * 
	 * @param psc
	 */
	public GenSvcBeaconSyncViewBean(PageSegmentContext psc)
	{
		request = psc.getHttpServletRequest();
	}

	/**
	 * Whether the sync controls should be displayed
	 *
	 * @return boolean (see above)
	 */
	public boolean getDisplaySync()
	{
		return !displayAlternate;
	}

	
	/**
	 * The beacon choice is hidden when the page target is itself a beacon, since only that beacon
	 * is listed then.
	 */
	public boolean getDisplayChoice()
	{
		String targetType = request.getParameter("type");
		return (!("oracle_beacon".equals(targetType)));
	}

	/**
	 * Loads the beacons of the target and submits a pending sync request.
	 *
	 * @param request 
	 *
	 */
	public void prepareData(HttpServletRequest request) throws GenSvcException
	{
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		
		ResourceBundle gensvcRB = ResourceBundle.getBundle(
			GensvcResourceBundle.class.getName(),  
				NLSUtil.getClientLocale(request));
				
		OracleConnection conn = null;
		boolean success = false;
		boolean commitRequired = false;
		try
		{
			conn = GenSvcUtil.getConnection(request);
			// Beacons are loaded once per bean; later calls reuse tgtData and ignore changed
			// target or type parameters.
			if (tgtData == null)
			{
				tgtData = new GenServiceTargetConfigData(targetName,targetType);					

				if ("oracle_beacon".equals(targetType))
				{
					// For a beacon target only the beacon itself is put into
					// the list; the remote beacons are not loaded.
					Beacon bcn = new Beacon(targetName, targetType);
					ArrayList beacons = tgtData.getBeacons();
					if (beacons != null)
						beacons.add(bcn);
				}
				else
					tgtData.getBeacons(conn);
			}
			
			// With no beacons the sync controls are replaced and no sync is attempted, even if one
			// was selected.
			if ((tgtData.getBeacons() == null) || 
				(tgtData.getBeacons().size() == 0))
			{
				GenSvcUtil.showInfo(request,gensvcRB.getString("NO_BCNS_ERR_MSG"));
				displayAlternate = true;
				return;  // No beacon choice box?? No point in going on.
			}
			else 
				displayAlternate = false;
						
			// If a beacon was selected for sync, submit it now and report
			// that the request was sent.
			if (selectedBeacon != null)
			{
				// Set before the sync call so that a failure inside it still triggers the rollback
				// in the finally block.
				commitRequired = true;
				String jobId = tgtData.syncBeacon(selectedBeacon, conn);
				if (jobId == null)
				{
					// A null job id is treated as a failed submission; the exception is caught
					// below and the transaction rolled back.
					throw new GenSvcException(46);
				}	
				else
				{
				    GenSvcUtil.showInfo(request, 
				    	gensvcRB.getString("BEACON_SYNC_SENT")+ 
				    	selectedBeacon);
					// Cleared only on success; after a failure the selection stays and is retried
					// on the next prepareData.
					selectedBeacon = null; // so we don't do it again...
				}
			}
			
			success = true;			
		}
		catch (GenSvcException e)
		{
            m_log.error(e.getMessage(), e);
			GenSvcUtil.handleException(request, e);			
            return;			
		}
		finally
		{
			// The transaction is committed or rolled back only when a sync was attempted; the
			// connection is always closed.
			if (commitRequired)
			{
				if (success) 
				{
					GenSvcDBUtil.commit(conn);
				}
				else
				{
					JDBCUtil.forceTransactionRollback(conn);
				}
			}
			JDBCUtil.close(conn);
		}

		
	}
	
	/**
	 * Returns the text/value entries for the beacon choice box, or null
	 * when no beacons are displayed.
	 *
	 * @return ArrayList
	 */
	public ArrayList getDisplayedBeacons()
	{
		// Null, not an empty list, when there is nothing to choose, matching the state where
		// getDisplaySync is false.
		if ((tgtData == null) || (tgtData.getBeacons() == null) || displayAlternate)
			return null;
			
				
		ArrayList bcns = tgtData.getBeacons();
		ArrayList list = new ArrayList();
		for (int i = 0; i < bcns.size(); i++)
		{
			Beacon currBcn = (Beacon) bcns.get(i);
			HashMap map = new HashMap();
			String name = currBcn.getTargetName();
			// Only the displayed text marks the local beacon; the submitted value stays the bare
			// target name.
			if (currBcn.getIsLocal())
				name += GenSvcUtil.getLocalizedString(this.request, 
					"LOCAL_BCN_APPEND", GensvcResourceBundle.class.getName(), null);
			map.put("text", name);	
			map.put("value", currBcn.getTargetName());
			list.add(map);
		}

		
		return list;
	}
	
	/**
	 * Sets the beacon we've been told to sync to.
	 * @param bcn
	 */
	public void syncBeacon(String bcn)
	{
		selectedBeacon = bcn;
	}
	
	/**
	 * Replaces the request taken in the constructor.
	 * @param request
	 */
	public void setRequest(HttpServletRequest request)
	{
		this.request = request;
	}
}
