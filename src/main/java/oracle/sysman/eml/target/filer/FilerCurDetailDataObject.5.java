package oracle.sysman.eml.target.filer;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;

public class FilerCurDetailDataObject implements FilerConstants, Constants
{
	private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(FilerCurDetailDataObject.class);

	public static DataObject getFilerDiskSummaryInfo(RenderingContext context, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("FilerCurDetailDataObject.getFilerDiskSummaryInfo: IN");
		// Builds the dictionary the disk summary page binds to. It always returns data holding
		// refreshUrl, refreshIcon, showtime and a node of okNode or errNode; errNode also carries
		// errMsg.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext)bajaContext.getService(javax.servlet.ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		Page page = BajaRenderingContext.getPage(context);
		DictionaryData data = new DictionaryData();
		String targetNamePage = page.getProperty("target");
		String typeName = page.getProperty("type");
		if (m_log.isDebugEnabled())
		{
			m_log.debug((new StringBuilder()).append("target name: ").append(targetNamePage).toString());
			m_log.debug((new StringBuilder()).append("target type: ").append(typeName).toString());
		}
		java.util.ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.eml.rsc.target.filer.FilerResourceBundle.class.getName(), request);
		java.util.ResourceBundle filerBundle = NLSUtil.getBundle(oracle.sysman.eml.rsc.target.filer.FilerResourceBundle.class.getName(), request);
		EMDClient rc = null;
		String pageName = null;
		Exception ex = null;
		String errMsg = "";
		Date lastLoadTime = null;
		try
		{
			// If no agent client can be found, ex is set and the metric fetch below is skipped
			// entirely.
			rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
		}
		catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
			ex = e;
			errMsg = MessageFormat.format(filerBundle.getString("FILER_AGENT_NOT_FOUND"), new Object[] {
				targetNamePage
			});
		}
		// The refresh link and icon are set before any metric work, so they are present on both
		// the ok and error paths.
		pageName = "target/filer/filerDiskSummary";
		data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
		data.put("refreshIcon", (new StringBuilder()).append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
		if (ex == null)
		{
			if (m_log.isDebugEnabled())
				m_log.debug((new StringBuilder()).append("Begin EMD Access..").toString());
			MetricResult rs = null;
			try
			{
				// Fetches the "DiskSummary" metric for this target; the false flag is passed
				// straight to getMetric. Any failure here skips all parsing and leaves the page on
				// errNode with the ERR_GET_DATA message.
				rs = rc.getMetric(new MetricQuery(typeName, targetNamePage, "DiskSummary"), false);
			}
			catch(Exception e)
			{
				m_log.error(e.getMessage(), e);
				ex = e;
				errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), new Object[] {
					targetNamePage, ex.toString()
				});
			}
			if (ex == null)
			{
				try
				{
					TypeHeader th = rs.getTypeHdr();
					Vector colH = th.getColTypes();
					int colSize = colH != null ? colH.size() : 0;
					int totalDiskskeyCol = -1;
					int activeDisksCol = -1;
					int resconsuructingDisksCol = -1;
					int resconsuructingParityDisksCol = -1;
					int verifyingParityDisksCol = -1;
					int scrubbingDisksCol = -1;
					int failedDisksCol = -1;
					int spareDisksCol = -1;
					int addingSpareCol = -1;
					for(int i = 0; i < colSize; i++)
					{
						ColType ctype = (ColType)colH.elementAt(i);
						if("TotalCount".equals(ctype.getName()))
							totalDiskskeyCol = i;
						else
						if("ActiveDisks".equals(ctype.getName()))
							activeDisksCol = i;
						else
						if("Reconstructing".equals(ctype.getName()))
							resconsuructingDisksCol = i;
						else
						if("ReconstructingParity".equals(ctype.getName()))
							resconsuructingParityDisksCol = i;
						else
						if("VerifyingParity".equals(ctype.getName()))
							verifyingParityDisksCol = i;
						else
						if("Scrubbing".equals(ctype.getName()))
							scrubbingDisksCol = i;
						else
						if("Failed".equals(ctype.getName()))
							failedDisksCol = i;
						else
						if("SpareTotal".equals(ctype.getName()))
							spareDisksCol = i;
						else
						if("AddingSpare".equals(ctype.getName()))
							addingSpareCol = i;
					}

					// Every one of the nine columns must be present, matched by exact name; a
					// missing one throws and is caught below, so the page shows errNode instead of
					// rendering partial counts.
					if(totalDiskskeyCol == -1 || activeDisksCol == -1 || resconsuructingDisksCol == -1 || resconsuructingParityDisksCol == -1 || verifyingParityDisksCol == -1 || scrubbingDisksCol == -1 || failedDisksCol == -1 || spareDisksCol == -1 || addingSpareCol == -1)
						throw new RuntimeException("All required columns not found in metric result.");
					Vector rows = rs.getValueRows();
					// A result with no row list is not treated as an error: the page returns early
					// as okNode with no counts and no chart, showing only the compute time if
					// there is one.
					if(rows == null)
					{
						lastLoadTime = rs.getComputeDate();
						if(lastLoadTime == null)
							data.put("showtime", "false");
						else
						{
							data.put("showtime", "true");
							data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
						}
						data.put("node", "okNode");
						return data;
					}
					int size = rows.size();
					// If several rows are present, each complete row overwrites the same keys, so
					// the last complete row wins. A row with any null value is skipped, so with no
					// complete row the page is okNode but has no counts or chart.
					for(int i = 0; i < size; i++)
					{
						ValueRow row = (ValueRow)rows.elementAt(i);
						if(row != null)
						{
							String totalDiskskeyV = row.getValue(totalDiskskeyCol);
							String activeDisksV = row.getValue(activeDisksCol);
							String resconsuructingDisksV = row.getValue(resconsuructingDisksCol);
							String resconsuructingParityDisksV = row.getValue(resconsuructingParityDisksCol);
							String verifyingParityDisksV = row.getValue(verifyingParityDisksCol);
							String scrubbingDisksV = row.getValue(scrubbingDisksCol);
							String failedDisksV = row.getValue(failedDisksCol);
							String spareDisksV = row.getValue(spareDisksCol);
							String addingSpareDisksV = row.getValue(addingSpareCol);
							if(totalDiskskeyV != null && activeDisksV != null && resconsuructingDisksV != null && resconsuructingParityDisksV != null && verifyingParityDisksV != null && scrubbingDisksV != null && failedDisksV != null && spareDisksV != null && addingSpareDisksV != null)
							{
								data.put("filerTotalDiskskey", totalDiskskeyV);
								data.put("filerActiveDisks", activeDisksV);
								data.put("fileRresconsuructingDisks", resconsuructingDisksV);
								data.put("filerResconsuructingParityDisks", resconsuructingParityDisksV);
								data.put("filerVerifyingParityDisks", verifyingParityDisksV);
								data.put("filerScrubbingDisks", scrubbingDisksV);
								data.put("filerFailedDisks", failedDisksV);
								data.put("filerSpareDisks", spareDisksV);
								data.put("filerAddingSpareDisks", addingSpareDisksV);
								// Eight slices, not nine: TotalCount is shown as a number but left
								// out of the pie, since the other counts are the slices.
								Object pieData[][] = new Object[8][2];
								ArrayList pieSliceColors = new ArrayList();
								pieData[0][0] = filerBundle.getString("FILER_DS_ACTIVE_DISKS_COL");
								pieData[0][1] = activeDisksV;
								pieData[1][0] = filerBundle.getString("FILER_DS_FAILED_DISKS_COL");
								pieData[1][1] = failedDisksV;
								pieData[2][0] = filerBundle.getString("FILER_DS_SPARE_DISKS_COL");
								pieData[2][1] = spareDisksV;
								pieData[3][0] = filerBundle.getString("FILER_DS_RECONSTRUCTING_DISKS_COL");
								pieData[3][1] = resconsuructingDisksV;
								pieData[4][0] = filerBundle.getString("FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL");
								pieData[4][1] = resconsuructingParityDisksV;
								pieData[5][0] = filerBundle.getString("FILER_DS_VERIFYING_PARITY_DISKS_COL");
								pieData[5][1] = verifyingParityDisksV;
								pieData[6][0] = filerBundle.getString("FILER_DS_SCRUBBING_DISKS_COL");
								pieData[6][1] = scrubbingDisksV;
								pieData[7][0] = filerBundle.getString("FILER_FD_ADDING_SPARE_COL");
								pieData[7][1] = addingSpareDisksV;
								SimpleChartDataSource dataSource = new SimpleChartDataSource(pieData);
								data.put("chartDataSource", dataSource);
								// one slice colour per pie entry, in the same order as pieData
								pieSliceColors.add(new Color(0, 204, 0));
								pieSliceColors.add(new Color(255, 51, 0));
								pieSliceColors.add(new Color(0, 102, 153));
								pieSliceColors.add(new Color(255, 255, 0));
								pieSliceColors.add(new Color(153, 255, 255));
								pieSliceColors.add(new Color(244, 164, 96));
								pieSliceColors.add(new Color(255, 228, 196));
								pieSliceColors.add(new Color(255, 0, 255));
								data.put("pieSliceColors", pieSliceColors);
							}
						}
					}
					// The compute time is read only after all rows parse cleanly; if parsing
					// throws, lastLoadTime stays null and no timestamp is shown.
					lastLoadTime = rs.getComputeDate();
				}
				catch(Exception e)
				{
					// This catches the missing-column RuntimeException as well as anything thrown
					// while reading the header or rows.
					m_log.error(e.getMessage(), e);
					ex = e;
					errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"), new Object[] {
						targetNamePage, ex.toString()
					});
				}
			}
		}
		// Shared tail for the normal and error paths; the early return for a null row list sets
		// these same keys itself.
		if(lastLoadTime == null)
			data.put("showtime", "false");
		else
		{
			data.put("showtime", "true");
			data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTime));
		}
		if(ex == null)
			data.put("node", "okNode");
		else
		{
			data.put("node", "errNode");
			data.put("errMsg", errMsg);
		}
		if (m_log.isDebugEnabled())
			m_log.debug("FilerCurDetailDataObject.getFilerDiskSummaryInfo: OUT");
		return data;
	}


}
