package oracle.sysman.eml.target.filer;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;

import org.apache.log4j.Category;

public class FilerCurDetailDataObject implements FilerConstants, Constants
{
	/** log4j's category */
	private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);

	/** Builds the qtree, RAID configuration and aggregate data of one volume, using the session cache when possible. */
	public static DataObject getFilerDiskQtrees(
		RenderingContext context,
		String namespaceURI,
		String name)
	{
		final String PAGE_NAME = "target/filer/filerDiskQtrees";
		if(m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerDiskQtrees: IN");
		}
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext =
			(ServletContext) bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");
		String volumeName = page.getProperty("volumeName");
		String cifsEnabled = page.getProperty("checkCIFSEnabled");
		page.setProperty("checkCIFSEnabled", cifsEnabled);
		String qtreeEnabled = page.getProperty("filerShowCapacity");
		page.setProperty("filerShowCapacity", qtreeEnabled);
		String pageType = page.getProperty("pageType");
		page.setProperty("pageType", pageType);
		String volumeType = page.getProperty("volumeType");
		if(volumeType == null)
		{
			volumeType = "Traditional Volume";
		}
		page.setProperty("volumeType", volumeType);
		Hashtable volumeHashtable = null;
		if(m_log.isDebugEnabled())
		{
			m_log.debug("target name: " + targetNamePage);
			m_log.debug("target type: " + typeName);
		}
		EMDClient rc = null;
		String pageName = null;
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;
		MetricResult qtreeRes = null;
		MetricResult raidConfigRes = null;
		MetricResult quotasRes = null;
		MetricResult volumesWithAggsRes = null;
		DictionaryData qtreeData = new DictionaryData();
		DictionaryData raidConfigData = new DictionaryData();
		DictionaryData volumesWithAggsData = new DictionaryData();
		boolean cacheFlag = true;
		ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(),request);
		String volumeDrilldownPageHeader = "{0}: {1}";
		if(volumeType.equals("Aggregate"))
		{
			volumeDrilldownPageHeader = MessageFormat.format(volumeDrilldownPageHeader, filerBundle.getString("FILER_AGGREGATE_COL"), volumeName);
		}
		else 
		{
			volumeDrilldownPageHeader = MessageFormat.format(volumeDrilldownPageHeader, filerBundle.getString("FILER_VOLUME_COL"), volumeName);
		}
		data.put("header", volumeDrilldownPageHeader);
		CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
		// The cache key is built from the page name and the target name only, so every volume of
		// the same target shares one cache entry.
		String CACHE_NAME = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
		HttpSession session = bajaContext.getServletRequest().getSession();
		DictionaryData cacheData =
			(DictionaryData) cacheManager.getCachedObject(session, CACHE_NAME);
		// A cached entry is returned only when its qtree list is present; a missing qtree list
		// clears cacheFlag and forces a fresh fetch from the agent.
		if(cacheData!=null)
		{
			cacheData.put("header", volumeDrilldownPageHeader);
			GenDataObjectList qtreeList =
				(GenDataObjectList) 
				(GenDataObjectList)((DictionaryData) (DictionaryData)cacheData.selectValue(
					null,
					"filerQtreeRowKey")).selectValue(null, "row");
			// Paging fields are written only when the list holds more rows than one block, e.g. 25
			// rows with a block size of 10 gives value "1" for the first block (start 0 plus one).
			if(qtreeList!=null)
			{
				qtreeData.put("row", qtreeList);
				qtreeData.put("column", qtreeList.getColumnData());
				int maxValue = qtreeList.getMax();
				int blockSize = qtreeList.getBlockSize();
				if(maxValue > blockSize)
				{
					qtreeData.put("blockSize", "" + blockSize);
					qtreeData.put("maxValue", "" + maxValue);
					qtreeData.put("value", "" + (qtreeList.getStart() + 1));
				}
				cacheData.put("filerQtreeRowKey", qtreeData);
				// The volume name is stored next to the cached data, but the lookup above does not
				// compare it.
				cacheData.put("filer_cache_volume_name", volumeName);
			}
			else
			{
				cacheFlag = false;
			}
			GenDataObjectList raidConfigList =
				(GenDataObjectList)(GenDataObjectList) ((DictionaryData)(DictionaryData) cacheData.selectValue(
					null,
					"filerRaidConfigRowKey")).selectValue(null, "row");
			if(raidConfigList!= null && cacheFlag)
			{
				raidConfigData.put("row", raidConfigList);
				raidConfigData.put("column", raidConfigList.getColumnData());
				int maxValue = raidConfigList.getMax();
				int blockSize = raidConfigList.getBlockSize();
				if(maxValue > blockSize)
				{
					raidConfigData.put("blockSize", "" + blockSize);
					raidConfigData.put("maxValue", "" + maxValue);
					raidConfigData.put("value", "" + (raidConfigList.getStart() + 1));
				}
				cacheData.put("filerRaidConfigRowKey", raidConfigData);
			}
			GenDataObjectList volumesWithAggsList =
				(GenDataObjectList) (GenDataObjectList)((DictionaryData) (DictionaryData) cacheData.selectValue(
					null,
					"volumesWithAggKey")).selectValue(null, "row");
			// Aggregate data is reused for every volume type except flexible volumes.
			if(!volumeType.equals("Flexible Volume")	&& volumesWithAggsList!= null)
			{
				volumesWithAggsData.put("row", volumesWithAggsList);
				volumesWithAggsData.put("column", volumesWithAggsList.getColumnData());
				int maxValue = volumesWithAggsList.getMax();
				int blockSize = volumesWithAggsList.getBlockSize();
				if(maxValue > blockSize)
				{
					volumesWithAggsData.put("blockSize", "" + blockSize);
					volumesWithAggsData.put("maxValue", "" + maxValue);
					volumesWithAggsData.put("value", "" + (volumesWithAggsList.getStart() + 1));
				}
				cacheData.put("volumesWithAggKey", volumesWithAggsData);
			}
			if(cacheFlag)
			{
				cacheManager.setCachedObject(session, CACHE_NAME, cacheData);
				return cacheData;
			}
		}
		else
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug("Qtree and Disk details for Volume " + volumeName + " not in cache\n");
			}
		}
		try
		{
			// A failure here leaves rc null; the getMetrics call below then throws, and that
			// second error replaces this message.
			rc = FilerUtil.getEMDClient(targetNamePage, typeName,bajaContext);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg =
				MessageFormat.format(
					filerBundle.getString("FILER_AGENT_NOT_FOUND"),
					targetNamePage);
		}
		// The refresh link and icon are set even when fetching fails, so the error page can still
		// offer a retry.
		pageName = PAGE_NAME;
		data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
		String gifPath = new StringBuilder().append(request.getContextPath()).append( "/").append( "images/refresh.gif").toString();
		data.put("refreshIcon", gifPath);
		Vector queries = new Vector();
		queries.addElement(new MetricQuery(typeName, targetNamePage, "Qtrees"));
		if(!"Flexible Volume".equals(volumeType))
		{
			queries.addElement(new MetricQuery(typeName, targetNamePage, "RaidConfig"));
		}
		if(!"Traditional Volume".equals(volumeType))
		{
			queries.addElement(new MetricQuery(typeName, targetNamePage, "VolumesWithAggregate"));
		}
		if(m_log.isDebugEnabled())
		{
			m_log.debug("Begin EMD Access..");
		}
		MetricResultSet rsEMD = null;
		try
		{
			rsEMD = rc.getMetrics(queries, false);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
		}
    // Results are read by position, so the indexes below must match the order in which the queries
    // were added: Qtrees first, then RaidConfig unless the volume is flexible, then
    // VolumesWithAggregate unless it is traditional.
    if(ex == null)
    {
    	try
    	{
    		if(rsEMD != null)
    		{
    			qtreeRes = rsEMD.getResult(0);
    			// result order follows the order in which the queries were added
    			if("Flexible Volume".equals(volumeType))
    			{
    				volumesWithAggsRes = rsEMD.getResult(1);
    			}
    			else if("Aggregate".equals(volumeType))
    			{
    				raidConfigRes = rsEMD.getResult(1);
    				volumesWithAggsRes = rsEMD.getResult(2);
    			}
    			else if("Traditional Volume".equals(volumeType))
    			{
    				raidConfigRes = rsEMD.getResult(1);
    			}
    		}
    		if(qtreeRes != null)
    		{
    			qtreeData =
    				_populateVolumeDetailsQtreeData(
    					context,
    					bajaContext,
    					request,
    					filerBundle,
    					targetNamePage,
    					typeName,
    					page,
    					qtreeRes);
    			// Each later result overwrites lastLoadTime, so the timestamp shown is the compute
    			// date of the last result that was populated.
    			lastLoadTime = qtreeRes.getComputeDate();
    		}
    		if(raidConfigRes != null	&& !"Flexible Volume".equals(volumeType))
    		{
    			raidConfigData =
    				_populateVolumeDetailsRaidConfigData(
    					context,
    					bajaContext,
    					request,
    					filerBundle,
    					targetNamePage,
    					typeName,
    					page,
    					raidConfigRes,
    					volumeHashtable);
    			lastLoadTime = raidConfigRes.getComputeDate();
    		}
    		if(volumesWithAggsRes != null	&& !"Traditional Volume".equals(volumeType))
    		{
    			volumesWithAggsData =
    				_populateVolumeWithAggregateData(
    					context,
    					bajaContext,
    					request,
    					filerBundle,
    					targetNamePage,
    					typeName,
    					page,
    					volumesWithAggsRes);
    			lastLoadTime = volumesWithAggsRes.getComputeDate();
    		}
    	}
    	catch(Exception e)
    	{
    		m_log.error(e.getMessage(), e);
    		ex = e;
    		errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetNamePage, ex.toString());
    	}
    }
    
    // Without any result there is no compute date, so the timestamp is hidden rather than shown as
    // empty.
    if (lastLoadTime == null) {
			data.put("showtime", "false");
		} else {
			data.put("showtime", "true");
			data.put(
				"timestamp",
				NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
		}
		if(ex == null)
		{
			data.put("node", "okNode");
			data.put("filerQtreeRowKey", qtreeData);
			data.put("filerRaidConfigRowKey", raidConfigData);
			data.put("volumesWithAggKey", volumesWithAggsData);
			if(volumeType.equals("Aggregate"))
			{
				data.put("volumeTypeIsFlexible", "false");
				data.put("volumeTypeIsAggregate", "true");
			}
			else if(volumeType.equals("Flexible Volume"))
			{
				data.put("volumeTypeIsFlexible", "true");
				data.put("volumeTypeIsAggregate", "false");
			}
			else
			{
				data.put("volumeTypeIsFlexible", "false");
				data.put("volumeTypeIsAggregate", "false");
			}
			data.put("volumeTypeRowKey", volumeType);
		}
		else
		{
			data.put("node", "errNode");
			data.put("errMsg", errMsg);
		}
		// Error results are cached too, so a failed fetch is served from the cache until it is
		// replaced.
		cacheManager.setCachedObject(session, CACHE_NAME, data);
		if(m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject.getFilerDiskQtrees: OUT");
		}
		return data;
	}

	private static DictionaryData _populateVolumeDetailsRaidConfigData(
		RenderingContext context,
		BajaContext bajaContext,
		HttpServletRequest request,
		ResourceBundle filerBundle,
		String targetName,
		String targetType,
		Page page,
		MetricResult raidConfigRes,
		Hashtable volumeHashtable)
		throws Exception
	{
		if(m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsRaidConfigData: IN");
		}
		Exception ex = null;
		String errMsg = "";
		// Rows are paged in blocks of 10.
		GenDataObjectList raidConfigResList = new GenDataObjectList(true, 10);
		DictionaryData data = new DictionaryData();
		String volumeName = page.getProperty("volumeName");

		// Column indexes here are the sort indexes used below, so index 2, the RAID group, is the
		// default sort column.
		int sortableColSize = 6;
		ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
		columnInfoArray[0] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_DISK_DRIVER_NAME_COL"),
				new NamedStringComparator("filerDiskDriverName"),
				true);
		columnInfoArray[1] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_DISK_DRIVER_TYPE_COL"),
				new NamedStringComparator("filerDiskDriverType"),
				true);
		columnInfoArray[2] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_RAID_GROUP_COL"),
				new NamedValueComparator("filerRaidGroup"),
				false);
		columnInfoArray[3] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_RAID_STATUS_COL"),
				new NamedStringComparator("filerRaidStatus"),
				false);
		columnInfoArray[4] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_TOTAL_GB_COL"),
				new NamedNumericComparator("filerTotalGB"),
				false);
		columnInfoArray[5] =
			new ColumnInfo(
				filerBundle.getString("FILER_RC_USED_GB_COL"),
				new NamedNumericComparator("filerUsedGB"),
				false);

		raidConfigResList.setColumnInfo(columnInfoArray);
		
		try
		{
			TypeHeader th = raidConfigRes.getTypeHdr();
			Vector colH = th.getColTypes();
			// A header without column types leaves every index at -1, which fails the
			// required-column check below.
			int colSize = (colH != null) ? colH.size() : 0;
			int diskDriveNamekeyCol = -1;
			int raidVPlexCol = -1;
			int raidVVolumeCol = -1;
			int raidGroupCol = -1;
			int raidStatusCol = -1;
			int totalGBCol = -1;
			int usedGBCol = -1;
			int shelfCol = -1;
			int bayCol = -1;
			String diskDriverColumnV = "";
			String volumeV = "";
			String raidVPlexV = "";
			String raidGroupV = "";
			String raidStatusV = "";
			String totalGBV = "";
			String usedGBV = "";
			String shelfV = "";
			String bayV = "";
			String raidStatusEnumerate = "";
			String diskDriverNamekeyV ="";
			String diskDriverTypekeyV = "";			
			for(int i = 0; i < colSize; i++)
			{
				ColType ctype = (ColType) colH.elementAt(i);
				if("Diskname".equals(ctype.getName()))
				{
					diskDriveNamekeyCol = i;
				}
				else if("RaidVPlex".equals(ctype.getName())||"RaidGroupVolume".equals(ctype.getName()))
				{
					raidVPlexCol = i;
				}
				else if("RaidGroup".equals(ctype.getName()))
				{
					raidGroupCol = i;
				}
				else if("RaidStatus".equals(ctype.getName()))
				{
					raidStatusCol = i;
				}
				else if("TotalGb".equals(ctype.getName()))
				{
					totalGBCol = i;
				}
				else if("UsedGb".equals(ctype.getName()))
				{
					usedGBCol = i;
				}
				else if("Shelf".equals(ctype.getName()))
				{
					shelfCol = i;
				}
				else if("Bay".equals(ctype.getName()))
				{
					bayCol = i;
				}
			}
			// raidVVolumeCol is never assigned, so this check relies on raidVPlexCol alone, which
			// matches either RaidVPlex or RaidGroupVolume.
			if(diskDriveNamekeyCol == -1
				|| (raidVPlexCol == -1 && raidVVolumeCol == -1) 
				|| raidGroupCol == -1
				|| raidStatusCol == -1
				|| totalGBCol == -1
				|| usedGBCol == -1
				|| shelfCol == -1
				|| bayCol == -1)
			{
				// Shelf and bay are required even though they are read but not shown.
				throw new RuntimeException("All required columns not found in metric result.");
			}
			Vector rows = raidConfigRes.getValueRows();
			// With no value rows only the column headers are returned, with no row list and no
			// paging fields.
			if(rows == null)
			{
				data.put("column", raidConfigResList.getColumnData());
				return data;
			}
			DictionaryData oneRow = null;
			int size = rows.size();
			for(int i = 0; i < size; i++)
			{
				ValueRow row = (ValueRow) rows.elementAt(i);
				if(row != null)
				{
					diskDriverColumnV = row.getValue(diskDriveNamekeyCol);
					raidVPlexV = row.getValue(raidVPlexCol);
					// the volume name sits between the leading character and the last slash
					int lastIndexofSlash = raidVPlexV.lastIndexOf("/");
					if(lastIndexofSlash != -1){
					 volumeV = raidVPlexV.substring(1,lastIndexofSlash);
					}
					raidGroupV = row.getValue(raidGroupCol);
					raidStatusV = row.getValue(raidStatusCol);
					totalGBV = row.getValue(totalGBCol);
					usedGBV = row.getValue(usedGBCol);
					shelfV = row.getValue(shelfCol);
					bayV = row.getValue(bayCol);
					// Shelf and bay are not part of this check, so rows missing them are still
					// shown.
					if(diskDriverColumnV != null
						&& volumeV != null
						&& raidGroupV != null
						&& raidStatusV != null
						&& totalGBV != null
						&& usedGBV != null)
					{
						// Status codes 1 to 6 map to localized labels; any other code keeps the
						// label of the previous row, or an empty string on the first row.
						if(raidStatusV.equals("1"))
						{
							raidStatusEnumerate = filerBundle.getString("FILER_RC_ACTIVE");
						}
						else if(raidStatusV.equals("2"))
						{
							raidStatusEnumerate =
								filerBundle.getString("FILER_RC_RECONSTRUCTION_IN_PROGRESS");
						}
						else if(raidStatusV.equals("3"))
						{
							raidStatusEnumerate =
								filerBundle.getString("FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS");
						}
						else if(raidStatusV.equals("4"))
						{
							raidStatusEnumerate =
								filerBundle.getString("FILER_RC_PARITY_VERIFICATION_IN_PROGRESS");
						}
						else if(raidStatusV.equals("5"))
						{
							raidStatusEnumerate =
								filerBundle.getString("FILER_RC_SCRUBBING_IN_PROGRESS");
						}
						else if(raidStatusV.equals("6"))
						{
							raidStatusEnumerate = filerBundle.getString("FILER_RC_FAILED");
						}
						
						// Text before "disk" becomes the drive type and text after it the drive
						// name; a disk name without "disk" makes indexOf return -1 and substring
						// throw, which the outer catch turns into an error message and ends the
						// row loop.
						diskDriverTypekeyV = diskDriverColumnV.substring(0,
							diskDriverColumnV.indexOf("disk"));
						diskDriverNamekeyV =  diskDriverColumnV.substring(
							diskDriverColumnV.indexOf("disk") + 4);
						oneRow = new DictionaryData();
						// Only disks belonging to the volume on this page are added; rows for
						// other volumes are skipped.
						if(volumeName.equals(volumeV))
						{
							oneRow.put("filerRaidGroup", raidGroupV);
							oneRow.put("filerRaidStatus", raidStatusEnumerate);
							oneRow.put("filerDiskDriverName", diskDriverNamekeyV);
							oneRow.put("filerDiskDriverType", diskDriverTypekeyV);
							oneRow.put("filerTotalGB", totalGBV);
							oneRow.put("filerUsedGB", usedGBV);
							raidConfigResList.addItem(oneRow);
						}
					}
				}
					
			}
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), targetName, ex.toString());
		}

		// Paging fields are computed after the row loop so they reflect the rows that were
		// actually added.
		int maxValue = raidConfigResList.getMax();
		int blockSize = raidConfigResList.getBlockSize();
		if(maxValue > blockSize)
		{
			data.put("blockSize", "" + blockSize);
			data.put("maxValue", "" + maxValue);
			data.put("value", "" + (raidConfigResList.getStart() + 1));
		}
		FilerUtil.sort(page, raidConfigResList, 2 , "ascending");//default sort is the RAID Group
		data.put("column", raidConfigResList.getColumnData());
		data.put("row", raidConfigResList);
		if(m_log.isDebugEnabled())
		{
			m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsRaidConfigData: OUT");
		}
		return data;
	}
}
