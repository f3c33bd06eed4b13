package oracle.sysman.eml.target.filer;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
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

/**
 * Builds the data objects shown on the filer detail pages.
 */
public class FilerCurDetailDataObject implements FilerConstants, Constants
{

  private static final Category m_log = Category.getInstance(
    FilerCurDetailDataObject.class);

  public static String _getNFSv2v3Percents(String sCol,
    String sTotalNFSCalls,
    NumberFormat formatter)
  {

    // Both strings must parse as numbers, or a NumberFormatException reaches the caller. For
    // example, "25" of "200" calls gives 12.5%, which rounds to 13 and is shown as the formatted
    // 25, a tab, then "(13%)".
    double v23NfsCol = Double.parseDouble(sCol);
    double totalV23NFSCalls = Double.parseDouble(sTotalNFSCalls);
    double nfsColPercent = -1;
    String nfsPercentStringvalue = "";

    // A zero or negative count skips the division and returns the raw text unformatted with
    // "(0%)", so a zero total is never divided by when the count itself is zero.
    if (v23NfsCol <= 0)
    {
      nfsPercentStringvalue = sCol.concat("\t(").concat("0%)");
      return nfsPercentStringvalue;
    }

    // The percentage uses Math.round, so halves round up: 12.5 becomes 13 and 0.4 becomes 0.
    nfsColPercent = (v23NfsCol / totalV23NFSCalls) * 100;

    nfsPercentStringvalue = (formatter.format(v23NfsCol) + "\t" + "("
      + Math.round(nfsColPercent) + "%)");

    // the final string to be displayed is in the format
    // # of Operations     var\t(ov%)
    // where var is double value
    // and ov % is the percentage value of this value of total value
    // of v2v3 operations which is rounded

    return nfsPercentStringvalue;

  }

  /**
   * Builds the data for the RAID configuration table of a filer, read from
   * the "RaidConfig" metric. The result is cached in the session under the
   * page name and the target name, and a cached result is returned when present.
   * When a volume name is given only the rows of that volume are shown.
   */
  public static DataObject getFilerRaidConfigurationInfo(
    RenderingContext context,
    String namespaceURI,
    String name)
  {

      // The result is kept in DictionaryData with these keys: node is okNode or errNode, row,
      // column, showtime, timestamp, errMsg, and the paging keys blockSize, maxValue and value.
      if (m_log.isDebugEnabled())
          m_log.debug("FilerCurDetailDataObject.getFilerRaidConfigurationInfo: IN");

      // BAJA specific these should be in a util at some point
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request =  bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();

      // parse  inputs
      String targetNamePage          = page.getProperty("target");
      String typeName                = page.getProperty("type");
      String volumeName              = page.getProperty("volumeName");
      String checkCIFSEnabled        = page.getProperty("checkCIFSEnabled");
      String qtreeEnabled            = page.getProperty("filerShowCapacity");

      // Put the qtree properties back on the page
      page.setProperty("filerShowCapacity", qtreeEnabled);
      page.setProperty("checkCIFSEnabled", checkCIFSEnabled);
      data.put("boldStyle", FilerUtil.getBoldStyle());

      // This is read back after being set above, so a missing property becomes the string "false"
      // rather than null.
      if (page.getProperty("filerShowCapacity") == null)
      {
        data.put("filerShowCapacity", "false");
      }
      else
      {
        data.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("target name: " + targetNamePage);
        m_log.debug("target type: " + typeName);
      }

      ResourceBundle rb = NLSUtil.getBundle(
        FilerResourceBundle.class.getName(), request);
      ResourceBundle filerBundle = NLSUtil.getBundle(
        FilerResourceBundle.class.getName(), request);

      EMDClient rc = null;
      String pageName = null;
      GenDataObjectList filerRCList = new GenDataObjectList(true);
      Exception ex = null;
      String errMsg = "";
      Date lastLoadTime = null;
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      pageName = "target/filer/filerRaidConfiguration";
      // Refresh always points at the configuration page, even when the drilldown switches pageName
      // to the qtree page.
      data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
      data.put("refreshIcon", request.getContextPath() + "/" +
        "images/refresh.gif");

      // If user clicked on drilldown icon display the
      // volume name (from name value attribute) as headerKey
      if (volumeName != null)
      {
        pageName = "target/filer/filerDiskQtrees";
        String volumeDrilldownPageHeader = "{0}: {1}";
          volumeDrilldownPageHeader = MessageFormat.format(
            volumeDrilldownPageHeader, filerBundle.getString(
              "FILER_VOLUME_COL"), volumeName);
          data.put("headerKey", volumeDrilldownPageHeader);
      }
      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext,
        CacheManager.class.getName());

      // You need the page name to differentiate from volume level and qtree level page
      String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
      HttpSession session = bajaContext.getServletRequest().getSession();
      DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
      // A cached entry is returned only when it holds a "row" list. Entries without one, such as
      // the error or no-rows results, fall through and the table is rebuilt.
      if(cacheData != null)
      {
          // we have cached data return it, no need to cache again
          GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
          if(list != null)
          {
              cacheData.put("row", list);

              // reset pagination if nessesary
              int maxValue = (list).getMax();
              int blockSize = (list).getBlockSize();

              // worry about start if we are more that one block
              if (maxValue > blockSize)
              {
                cacheData.put("blockSize", "" + blockSize);
                cacheData.put("maxValue", "" + maxValue);
                // The paging "value" is the 1-based position of the current start. A list start of
                // 0 is shown as 1.
                cacheData.put("value", "" + (list.getStart() + 1));
              }

              return cacheData;

          }

      } else { // not cached yet, the table is built below
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Raid Configuration table not in cache\n");
      }
  }

      // This must match the number of columnInfoArray entries below. The index of each entry is
      // the column number used when sorting.
      int sortableColSize = 9;

      ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
      columnInfoArray[0] = new ColumnInfo(rb.getString(
              "FILER_RC_DISK_DRIVER_NAME_COL"),
              new NamedStringComparator("filerDiskDriverName"), true);
      columnInfoArray[1] = new ColumnInfo(rb.getString(
              "FILER_RC_DISK_DRIVER_TYPE_COL"),
              new NamedStringComparator("filerDiskDriverType"), true);
      columnInfoArray[2] = new ColumnInfo(rb.getString("FILER_RC_VOLUME_COL"),
              new NamedStringComparator("filerVolume"), true);
      columnInfoArray[3] = new ColumnInfo(rb.getString(
              "FILER_RC_RAID_GROUP_COL"),
              new NamedValueComparator("filerRaidGroup"), true);
      columnInfoArray[4] = new ColumnInfo(rb.getString(
              "FILER_RC_RAID_STATUS_COL"),
              new NamedStringComparator("filerRaidStatus"), false);
      columnInfoArray[5] = new ColumnInfo(rb.getString("FILER_RC_TOTAL_GB_COL"),
              new NamedNumericComparator("filerTotalGB"), false);
      columnInfoArray[6] = new ColumnInfo(rb.getString("FILER_RC_USED_GB_COL"),
              new NamedNumericComparator("filerUsedGB"), false);
      columnInfoArray[7] = new ColumnInfo(rb.getString("FILER_RC_SHELF_COL"),
              new NamedValueComparator("filerShelf"), true);
      columnInfoArray[8] = new ColumnInfo(rb.getString("FILER_RC_BAY_COL"),
              new NamedValueComparator("filerBay"), true);

      filerRCList.setColumnInfo(columnInfoArray);

      try
      {
        // If the agent client can't be obtained, ex is set, the metric is never queried, and the
        // page shows FILER_AGENT_NOT_FOUND.
        rc = FilerUtil.getEMDClient(
            targetNamePage, typeName, bajaContext);

      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
        errMsg = MessageFormat.format(
          filerBundle.getString("FILER_AGENT_NOT_FOUND"),
          targetNamePage);

      }

      if (ex == null)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Begin EMD Access..");
        }

        // accept the value for metric, column, row

        MetricResult rs = null;

        try
        {
          // The false flag is passed through to getMetric unchanged. Any failure here is reported
          // with ERR_GET_DATA, naming the target and the exception text.
          rs = rc.getMetric(new MetricQuery(typeName,
                                            targetNamePage,
                                            "RaidConfig"),
                            false);
        }
        catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          ex = e;
          errMsg = MessageFormat.format(
            filerBundle.getString("ERR_GET_DATA"),
            targetNamePage, ex.toString());
        }

        if (ex == null)
        {

          try
          {

            TypeHeader th = rs.getTypeHdr();
            Vector colH = th.getColTypes();
            int colSize = (colH != null) ? colH.size()
                : 0;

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
            String raidVPlexV = "";
            String volumeV = "";
            String raidGroupV = "";
            String raidStatusV = "";
            String totalGBV = "";
            String usedGBV = "";
            String shelfV = "";
            String bayV = "";
            String raidStatusEnumerate = "";
            String diskDriverNamekeyV = "";
            String diskDriverTypekeyV = "";

            for (int i = 0; i < colSize; i++)
            {
              ColType ctype = (ColType) colH.elementAt(i);

              if ("Diskname".equals(ctype.getName()))
              {
                diskDriveNamekeyCol = i;
              }
              else if ("RaidVPlex".equals(ctype.getName()) ||
                       "RaidGroupVolume".equals(ctype.getName()))
              {
                raidVPlexCol = i;
              }
              else if ("RaidGroup".equals(ctype.getName()))
              {
                raidGroupCol = i;
              }
              else if ("RaidStatus".equals(ctype.getName()))
              {
                raidStatusCol = i;
              }
              else if ("TotalGb".equals(ctype.getName()))
              {
                totalGBCol = i;
              }
              else if ("UsedGb".equals(ctype.getName()))
              {
                usedGBCol = i;
              }
              else if ("Shelf".equals(ctype.getName()))
              {
                shelfCol = i;
              }
              else if ("Bay".equals(ctype.getName()))
              {
                bayCol = i;
              }

            }
            // Every required column must be present, or the table is not built. The exception is
            // caught below and reported through errMsg and the error node.
            if ((diskDriveNamekeyCol == -1) ||
                ((raidVPlexCol == -1) && (raidVVolumeCol == -1)) ||
                (raidGroupCol == -1) ||
                (raidStatusCol == -1) ||
                (totalGBCol == -1) ||
                (usedGBCol == -1) ||
                (shelfCol == -1) ||
                (bayCol == -1))
            {

              throw new RuntimeException(
                "All required columns not found in metric result.");
            }

            Vector rows = rs.getValueRows();

            // A result with no rows returns right away with the column headers and an empty table.
            // It writes no "row" and is not cached, so the next request fetches again.
            if (rows == null)
            {
              lastLoadTime = rs.getComputeDate();

              if (lastLoadTime == null)
              {
                data.put("showtime", "false");
              }
              else
              {
                data.put("showtime", "true");
                data.put("timestamp",
                         NLSUtil.getFormattedDate(
                           servletContext, request, lastLoadTime));
              }

              data.put("column", filerRCList.getColumnData());
              data.put("node", "okNode");
              return data;

            } // end rows == null
            else
            {

              DictionaryData oneRow = null;

              int size = rows.size();

              for (int i = 0; i < size; i++)
              {

                ValueRow row = (ValueRow) rows.elementAt(i);

                // Null rows are skipped. Shelf and bay may be null: they are left out of the row,
                // and the row is still shown.
                if (row != null)
                {

                  diskDriverColumnV = row.getValue(diskDriveNamekeyCol);
                  raidVPlexV = row.getValue(raidVPlexCol);

                  // The volume name runs from the second character up to
                  // the last "/" of the plex value.

                  int lastIndexofSlash = raidVPlexV.lastIndexOf("/");

                  if (lastIndexofSlash != -1)
                  {
                    // The volume runs from index 1 up to the last slash. For "/vol0/plex0/rg0" the
                    // last slash is at 11, which gives "vol0/plex0". With no slash, volumeV keeps
                    // the value from an earlier row, or "" for the first row.
                    volumeV = raidVPlexV.substring(1, lastIndexofSlash);
                  }

                  raidGroupV = row.getValue(raidGroupCol);
                  raidStatusV = row.getValue(raidStatusCol);
                  totalGBV = row.getValue(totalGBCol);
                  usedGBV = row.getValue(usedGBCol);
                  shelfV = row.getValue(shelfCol);
                  bayV = row.getValue(bayCol);

                  // Don't show a row unless the diskDrive and Volume
                  // and RaidGroup contain something.

                  if ((diskDriverColumnV != null) &&
                      (volumeV != null) &&
                      (raidGroupV != null) &&
                      (raidStatusV != null) &&
                      (totalGBV != null) &&
                      (usedGBV != null))
                  {
                    // Only the codes "1" to "6" set a label. Any other code leaves
                    // raidStatusEnumerate as it was for an earlier row, or "" for the first row.
                    if (raidStatusV.equals("1"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_ACTIVE");
                    }
                    else if (raidStatusV.equals("2"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_RECONSTRUCTION_IN_PROGRESS");
                    }

                    else if (raidStatusV.equals("3"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS");
                    }
                    else if (raidStatusV.equals("4"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                                   "FILER_RC_PARITY_VERIFICATION_IN_PROGRESS");
                    }
                    else if (raidStatusV.equals("5"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_SCRUBBING_IN_PROGRESS");
                    }
                    else if (raidStatusV.equals("6"))
                    {
                      raidStatusEnumerate = filerBundle.getString(
                        "FILER_RC_FAILED");
                    }
                    // The disk column must contain "disk". For "0a.disk16" the type is "0a." and
                    // the name is "16". If "disk" is absent, indexOf returns -1 and substring
                    // throws. The catch below then turns the whole table into the error node.
                    diskDriverTypekeyV = diskDriverColumnV.substring(0,
                      diskDriverColumnV.indexOf("disk"));
                    diskDriverNamekeyV = diskDriverColumnV.substring(
                      diskDriverColumnV.indexOf("disk") + 4);

                    oneRow = new DictionaryData();

                    // volumeName is null if we have not clicked on volume's
                    // drill down icon

                    if (volumeName == null)
                    {
                              oneRow.put("filerDiskDriverName",
                                         diskDriverNamekeyV);
                              oneRow.put("filerDiskDriverType",
                                         diskDriverTypekeyV);
                              oneRow.put("filerVolume", volumeV);
                              oneRow.put("filerRaidGroup", raidGroupV);
                              oneRow.put("filerRaidStatus",
                                         raidStatusEnumerate);
                              oneRow.put("filerTotalGB", totalGBV);
                              oneRow.put("filerUsedGB", usedGBV);
                              if(shelfV != null)
                              {
                                oneRow.put("filerShelf", shelfV);
                              }
                              if(bayV != null)
                              {
                                oneRow.put("filerBay", bayV);
                              }
                              filerRCList.addItem(oneRow);

                    }
                    else
                    {
                      // Show only those rows of the table which
                      // are related to a particular volume for eg XYZ, only
                      // those rows in which the volume is named XYZ.
                      if (volumeName.equals(volumeV))
                      {
                        oneRow.put("filerRaidGroup", raidGroupV);
                        oneRow.put("filerRaidStatus", raidStatusEnumerate);
                        oneRow.put("filerDiskDriverName", diskDriverNamekeyV);
                        oneRow.put("filerDiskDriverType", diskDriverTypekeyV);
                        oneRow.put("filerTotalGB", totalGBV);
                        oneRow.put("filerUsedGB", usedGBV);
                        filerRCList.addItem(oneRow);
                      }

                    } // end if .. volumeName == null

                  }

                } // end row != null

              } // end loop to get all rows

            } // end else ( the rest of the data  )

            // The compute date is taken only after every row has been read. If reading fails,
            // lastLoadTime stays null and the timestamp is hidden.
            lastLoadTime = rs.getComputeDate();

          } catch (Exception e)
          {
            m_log.error(e.getMessage(), e);
            ex = e;
            errMsg = MessageFormat.format(
              rb.getString("ERR_GET_DATA"), targetNamePage,
              ex.toString());

          }
        }
      }
      // The timestamp is shown only when the metric supplied a compute date. This applies to
      // errors as well.
      if (lastLoadTime == null)
      {
        data.put("showtime", "false");

      }
      else
      {
        data.put("showtime", "true");
        data.put("timestamp",
                 NLSUtil.getFormattedDate(servletContext, request,
                                          lastLoadTime));
      }

      if (ex == null)
      {

        // Paging values are read before sorting, because sorting reorders the rows but does not
        // change their count or the block size.
        int maxValue = (filerRCList).getMax();
        int blockSize = (filerRCList).getBlockSize();

        if (maxValue > blockSize)
        {

          data.put("blockSize", (blockSize + ""));
          data.put("maxValue", (maxValue + ""));
          data.put("value", (filerRCList.getStart() + 1 + ""));
        }

        // The default order is ascending on column index 2, the volume column.
        FilerUtil.sort(page, filerRCList, 2, "ascending");
        data.put("column", filerRCList.getColumnData());
        data.put("node", "okNode");
        data.put("row", filerRCList);

      }
      else
      {

        // On error, no "row" or "column" is added. When this result is cached, the next request
        // finds no list and builds the table again.
        data.put("node", "errNode");
        data.put("errMsg", errMsg);

      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("FilerCurDetailDataObject.getFilerRapidConfigurationInfo: OUT");
      }

      // cache the table data for future use
    cacheManager.setCachedObject(session, cacheName, data);

      return data;
  }
}
