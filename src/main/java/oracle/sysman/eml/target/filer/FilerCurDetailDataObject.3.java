package oracle.sysman.eml.target.filer;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;

import org.apache.log4j.Category;

/**
 * Builds the DictionaryData behind the filer NFS statistics page from three agent metrics:
 * NfsV2Stats, NfsV3StatsPartOne and NfsV3StatsPartTwo. Every failure is turned into an "errNode"
 * entry with a localized message instead of being thrown to the caller.
 */
public class FilerCurDetailDataObject implements FilerConstants, Constants
{
   private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);

   /**
    *
    * Builds the NFS v2 and v3 statistics data for the filerNfsStats page.
    *
    * @param   context         RenderingContext
    * @param   namespaceURI    namespace of the caller
    * @param   name            name of the caller
    */
   public static DataObject getFilerNfsStatInfo(RenderingContext context,
      String namespaceURI, String name)
   {
      if (m_log.isDebugEnabled())
      {
         m_log.debug("FilerCurDetailDataObject.getFilerNfsStatInfo: IN");
      }
      /* get the request and page context */
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);
      ContextUtil.getContext(page);

      DictionaryData data = new DictionaryData();
      String targetNamePage = page.getProperty("target");
      String typeName = page.getProperty("type");

      if (m_log.isDebugEnabled())
      {
         m_log.debug("target name: " + targetNamePage);
         m_log.debug("target type: " + typeName);
      }

      /** get the ResourceBundle for the FilerResourceBundle */
      ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(),
         request);
      ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(),
         request);
      NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale(
         request));

      EMDClient rc = null;
      String pageName = null;
      Exception ex = null;
      String errMsg = "";
      Date lastLoadTime = null;

      // If no agent client can be obtained, metric access is skipped entirely and the page shows
      // FILER_AGENT_NOT_FOUND for the target.
      try
      {
         rc = FilerUtil.getEMDClient(targetNamePage, typeName, bajaContext);
      }
      catch (Exception e)
      {
         m_log.error(e.getMessage(), e);
         ex = e;
         errMsg = MessageFormat.format(filerBundle.getString(
            "FILER_AGENT_NOT_FOUND"), targetNamePage);
      }

      /** set the page name to the filer NFS statistics page */
      pageName = "target/filer/filerNfsStats";

      if (ex == null)
      {
         if (m_log.isDebugEnabled())
         {
            m_log.debug("Begin EMD Access..");
         }

         MetricResult rsv2 = null;
         MetricResult rsv31 = null;
         MetricResult rsv32 = null;
         // All three queries share one try, so a failure in any of them discards the results of
         // the others.
         try
         {
            rsv2 = rc.getMetric(new MetricQuery(typeName, targetNamePage,
                  "NfsV2Stats"), false);
            rsv31 = rc.getMetric(new MetricQuery(typeName, targetNamePage,
                  "NfsV3StatsPartOne"), false);
            rsv32 = rc.getMetric(new MetricQuery(typeName, targetNamePage,
                  "NfsV3StatsPartTwo"), false);
         }
         catch (Exception e)
         {
            m_log.error(e.getMessage(), e);
            ex = e;
            errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"),
               targetNamePage, ex.toString());
         }

         if (ex == null)
         {
            try
            {
               TypeHeader thv2 = rsv2.getTypeHdr();
               TypeHeader thv31 = rsv31.getTypeHdr();
               TypeHeader thv32 = rsv32.getTypeHdr();
               Vector colHv2 = thv2.getColTypes();
               Vector colHv31 = thv31.getColTypes();
               Vector colHv32 = thv32.getColTypes();
               int i;
               int colSizev2, colSizev31, colSizev32;
               // A null column vector is treated as zero columns, which leaves every index at -1
               // and fails the required-column check.
               colSizev2 = (colHv2 != null) ? colHv2.size() : 0;
               colSizev31 = (colHv31 != null) ? colHv31.size() : 0;
               colSizev32 = (colHv32 != null) ? colHv32.size() : 0;

               int nullv2Col = -1;
               int getattrv2Col = -1;
               int setattrv2Col = -1;
               int rootv2Col = -1;
               int lookupv2Col = -1;
               int readlinkv2Col = -1;
               int readv2Col = -1;
               int wrcachev2Col = -1;
               int writev2Col = -1;
               int createv2Col = -1;
               int removev2Col = -1;
               int renamev2Col = -1;
               int linkv2Col = -1;
               int symlinkv2Col = -1;
               int mkdirv2Col = -1;
               int rmdirv2Col = -1;
               int readdirv2Col = -1;
               int statfsv2Col = -1;
               int totalnfsv2callsCol = -1;
               // Column positions are found by name because the header order is not assumed. If a
               // name appears more than once, the last matching index wins.
               for (i=0; i<colSizev2; i++)
               {
                  ColType ctypev2 = (ColType) (colHv2.elementAt(i));
                  if ("v2cNulls".equals(ctypev2.getName()))
                     nullv2Col = i;
                  else if ("v2cGetattrs".equals(ctypev2.getName()))
                     getattrv2Col = i;
                  else if ("v2cSetattrs".equals(ctypev2.getName()))
                     setattrv2Col = i;
                  else if ("v2cRoots".equals(ctypev2.getName()))
                     rootv2Col = i;
                  else if ("v2cLookups".equals(ctypev2.getName()))
                     lookupv2Col = i;
                  else if ("v2cReadlinks".equals(ctypev2.getName()))
                     readlinkv2Col = i;
                  else if ("v2cReads".equals(ctypev2.getName()))
                     readv2Col = i;
                  else if ("v2cWrcaches".equals(ctypev2.getName()))
                     wrcachev2Col = i;
                  else if ("v2cWrites".equals(ctypev2.getName()))
                     writev2Col = i;
                  else if ("v2cCreates".equals(ctypev2.getName()))
                     createv2Col = i;
                  else if ("v2cRemoves".equals(ctypev2.getName()))
                     removev2Col = i;
                  else if ("v2cRenames".equals(ctypev2.getName()))
                     renamev2Col = i;
                  else if ("v2cLinks".equals(ctypev2.getName()))
                     linkv2Col = i;
                  else if ("v2cSymlinks".equals(ctypev2.getName()))
                     symlinkv2Col = i;
                  else if ("v2cMkdirs".equals(ctypev2.getName()))
                     mkdirv2Col = i;
                  else if ("v2cRmdirs".equals(ctypev2.getName()))
                     rmdirv2Col = i;
                  else if ("v2cReaddirs".equals(ctypev2.getName()))
                     readdirv2Col = i;
                  else if ("v2cStatfss".equals(ctypev2.getName()))
                     statfsv2Col = i;
                  else if ("TotalNfsV2Calls".equals(ctypev2.getName()))
                     totalnfsv2callsCol = i;
               }
               int nullv31Col = -1;
               int getattrv31Col = -1;
               int setattrv31Col = -1;
               int lookupv31Col = -1;
               int accessv31Col = -1;
               int readlinkv31Col = -1;
               int readv31Col = -1;
               int writev31Col = -1;
               int createv31Col = -1;
               int mkdirv31Col = -1;
               int symlinkv31Col = -1;
               int mknodv32Col = -1;
               int removev32Col = -1;
               int rmdirv32Col = -1;
               int renamev32Col = -1;
               int linkv32Col = -1;
               int readdirv32Col = -1;
               int readdirplusv32Col = -1;
               int fsstatv32Col = -1;
               int fsinfov32Col = -1;
               int pathconfv32Col = -1;
               int commitv32Col = -1;
               int nfsv3callssubtotal1 = -1;  // first result set subtotal
               int nfsv3callssubtotal2 = -1;  // second result set subtotal
               // The first V3 set only holds columns up to symlink plus its own subtotal. The
               // mknod through commit indices are filled from the second set.
               for (i=0; i<colSizev31; i++)
               {
                  ColType ctypev31 = (ColType) (colHv31.elementAt(i));
                  if ("v3cNulls".equals(ctypev31.getName()))
                     nullv31Col = i;
                  else if ("v3cGetattrs".equals(ctypev31.getName()))
                     getattrv31Col = i;
                  else if ("v3cSetattrs".equals(ctypev31.getName()))
                     setattrv31Col = i;
                  else if ("v3cLookups".equals(ctypev31.getName()))
                     lookupv31Col = i;
                  else if ("v3cAccesss".equals(ctypev31.getName()))
                     accessv31Col = i;
                  else if ("v3cReadlinks".equals(ctypev31.getName()))
                     readlinkv31Col = i;
                  else if ("v3cReads".equals(ctypev31.getName()))
                     readv31Col = i;
                  else if ("v3cWrites".equals(ctypev31.getName()))
                     writev31Col = i;
                  else if ("v3cCreates".equals(ctypev31.getName()))
                     createv31Col = i;
                  else if ("v3cMkdirs".equals(ctypev31.getName()))
                     mkdirv31Col = i;
                  else if ("v3cSymlinks".equals(ctypev31.getName()))
                     symlinkv31Col = i;
                  else if ("NfsV3CallsSubTotal1".equals(ctypev31.getName()))
                     nfsv3callssubtotal1 = i;
               }

               for (i=0; i<colSizev32; i++)
               {
                  ColType ctypev32 = (ColType) (colHv32.elementAt(i));
                  if ("v3cMknods".equals(ctypev32.getName()))
                     mknodv32Col = i;
                  else if ("v3cRemoves".equals(ctypev32.getName()))
                     removev32Col = i;
                  else if ("v3cRmdirs".equals(ctypev32.getName()))
                     rmdirv32Col = i;
                  else if ("v3cRenames".equals(ctypev32.getName()))
                     renamev32Col = i;
                  else if ("v3cLinks".equals(ctypev32.getName()))
                     linkv32Col = i;
                  else if ("v3cReaddirs".equals(ctypev32.getName()))
                     readdirv32Col = i;
                  else if ("v3cReaddirPluss".equals(ctypev32.getName()))
                     readdirplusv32Col = i;
                  else if ("v3cFsstats".equals(ctypev32.getName()))
                     fsstatv32Col = i;
                  else if ("v3cFsinfos".equals(ctypev32.getName()))
                     fsinfov32Col = i;
                  else if ("v3cPathconfs".equals(ctypev32.getName()))
                     pathconfv32Col = i;
                  else if ("v3cCommits".equals(ctypev32.getName()))
                     commitv32Col = i;
                  else if ("NfsV3CallsSubTotal2".equals(ctypev32.getName()))
                     nfsv3callssubtotal2 = i;
               }

               // Each result set must expose every per-operation column that is read further down.
               // A missing one is logged and thrown, and the outer catch turns it into the
               // ERR_GET_DATA message. Only the first failing set is reported.
               if (nullv2Col == -1 ||
                   getattrv2Col == -1 ||
                   setattrv2Col == -1 ||
                   rootv2Col == -1 ||
                   lookupv2Col == -1 ||
                   readlinkv2Col == -1 ||
                   readv2Col == -1 ||
                   wrcachev2Col == -1 ||
                   writev2Col == -1 ||
                   writev2Col == -1 ||
                   removev2Col == -1 ||
                   renamev2Col == -1 ||
                   lookupv2Col == -1 ||
                   readlinkv2Col == -1 ||
                   linkv2Col == -1 ||
                   symlinkv2Col == -1 ||
                   mkdirv2Col == -1 ||
                   rmdirv2Col == -1 ||
                   readdirv2Col == -1 ||
                   statfsv2Col == -1)
               {
                 m_log.error("All required columns not found in NFS V2 metric result.");
                 throw new RuntimeException("All required columns not found in NFS V2 metric result.");
               }
               else if (nullv31Col == -1 ||
                   getattrv31Col == -1 ||
                   setattrv31Col == -1 ||
                   lookupv31Col == -1 ||
                   accessv31Col == -1 ||
                   readlinkv31Col == -1 ||
                   readv31Col == -1 ||
                   writev31Col == -1 ||
                   createv31Col == -1 ||
                   mkdirv31Col == -1 ||
                   symlinkv31Col == -1)
               {
                  m_log.error("All required columns not found in NFS V3 first metric result.");
                  throw new RuntimeException("All required columns not found in NFS V3 first metric result.");
               }
               else if (mknodv32Col == -1 ||
                   removev32Col == -1 ||
                   rmdirv32Col == -1 ||
                   renamev32Col == -1 ||
                   linkv32Col == -1 ||
                   readdirv32Col == -1 ||
                   readdirplusv32Col == -1 ||
                   fsstatv32Col == -1 ||
                   fsinfov32Col == -1 ||
                   pathconfv32Col == -1 ||
                   commitv32Col == -1)
               {
                  m_log.error("All required columns not found in NFS V3 second metric result.");
                  throw new RuntimeException("All required columns not found in NFS V3 second metric result.");
               }
               else
               {
                  Vector rowsv2 = rsv2.getValueRows();
                  Vector rowsv31 = rsv31.getValueRows();
                  Vector rowsv32 = rsv32.getValueRows();
                  String totalnfsv2calls = "";
                  double totalnfsv2callsVal = 0.0;
                  String totalnfsv3calls = "";
                  double totalnfsv3callsVal = 0.0;
                  // Only the first row of each result is read. An empty row vector throws
                  // ArrayIndexOutOfBoundsException here, which the surrounding catch turns into
                  // the ERR_GET_DATA error node.
                  ValueRow rowv2 = (ValueRow) rowsv2.elementAt(0);
                  ValueRow rowv31 = (ValueRow) rowsv31.elementAt(0);
                  ValueRow rowv32 = (ValueRow) rowsv32.elementAt(0);
                  if (rowv2 != null)
                  {
                     // NFS V2 stats
                     totalnfsv2calls = rowv2.getValue(totalnfsv2callsCol);
                     // The V2 total column is not part of the required-column check below. If it
                     // is absent, totalnfsv2callsCol stays -1 and this read or parse fails into
                     // the catch.
                     totalnfsv2callsVal = Double.parseDouble(totalnfsv2calls);
                     String nullv2V = _getNFSv2v3Percents(rowv2.getValue(nullv2Col),
                        totalnfsv2calls, numFormat);
                     String getattrv2V = _getNFSv2v3Percents(rowv2.getValue(getattrv2Col),
                        totalnfsv2calls, numFormat);
                     String setattrv2V = _getNFSv2v3Percents(rowv2.getValue(setattrv2Col),
                        totalnfsv2calls, numFormat);
                     String rootv2V = _getNFSv2v3Percents(rowv2.getValue(rootv2Col),
                        totalnfsv2calls, numFormat);
                     String lookupv2V = _getNFSv2v3Percents(rowv2.getValue(lookupv2Col),
                        totalnfsv2calls, numFormat);
                     String readlinkv2V = _getNFSv2v3Percents(rowv2.getValue(readlinkv2Col),
                        totalnfsv2calls, numFormat);
                     String readv2V = _getNFSv2v3Percents(rowv2.getValue(readv2Col),
                        totalnfsv2calls, numFormat);
                     String wrcachev2V = _getNFSv2v3Percents(rowv2.getValue(wrcachev2Col),
                        totalnfsv2calls, numFormat);
                     String writev2V = _getNFSv2v3Percents(rowv2.getValue(writev2Col),
                        totalnfsv2calls, numFormat);
                     String createv2V = _getNFSv2v3Percents(rowv2.getValue(createv2Col),
                        totalnfsv2calls, numFormat);
                     String removev2V = _getNFSv2v3Percents(rowv2.getValue(removev2Col),
                        totalnfsv2calls, numFormat);
                     String renamev2V = _getNFSv2v3Percents(rowv2.getValue(renamev2Col),
                        totalnfsv2calls, numFormat);
                     String linkv2V = _getNFSv2v3Percents(rowv2.getValue(linkv2Col),
                        totalnfsv2calls, numFormat);
                     String symlinkv2V = _getNFSv2v3Percents(rowv2.getValue(symlinkv2Col),
                        totalnfsv2calls, numFormat);
                     String mkdirv2V = _getNFSv2v3Percents(rowv2.getValue(mkdirv2Col),
                        totalnfsv2calls, numFormat);
                     String rmdirv2V = _getNFSv2v3Percents(rowv2.getValue(rmdirv2Col),
                        totalnfsv2calls, numFormat);
                     String readdirv2V = _getNFSv2v3Percents(rowv2.getValue(readdirv2Col),
                        totalnfsv2calls, numFormat);
                     String statfsv2V = _getNFSv2v3Percents(rowv2.getValue(statfsv2Col),
                        totalnfsv2calls, numFormat);

                     // Only the first four percentages gate publication. If any of them is null,
                     // none of the V2 keys or the V2 total label are put, and the page shows those
                     // cells empty.
                     if (nullv2V == null ||
                         getattrv2V == null ||
                         setattrv2V == null ||
                         rootv2V == null)
                     { /* do nothing */ }
                     else
                     {
                        // Produces a label such as "NFS V2 (1,234 calls)". The count is formatted
                        // in the client locale by numFormat.
                        String totalNfsv2Key = "{0} ({1} {2})";
                        data.put("filerNFSTotalV2Calls", MessageFormat.format(totalNfsv2Key,
                            filerBundle.getString("FILER_NFS_STATISTICS_NFS_V2"),
                            numFormat.format(totalnfsv2callsVal),
                            filerBundle.getString("FILER_NFS_STATISTICS_CALLS")));
                        data.put("filerNFSV2null", nullv2V);
                        data.put("filerNFSV2getattr", getattrv2V);
                        data.put("filerNFSV2setattr", setattrv2V);
                        data.put("filerNFSV2root", rootv2V);
                        data.put("filerNFSV2lookup", lookupv2V);
                        data.put("filerNFSV2readlink", readlinkv2V);
                        data.put("filerNFSV2read", readv2V);
                        data.put("filerNFSV2wrcache", wrcachev2V);
                        data.put("filerNFSV2write", writev2V);
                        data.put("filerNFSV2create", createv2V);
                        data.put("filerNFSV2remove", removev2V);
                        data.put("filerNFSV2rename", renamev2V);
                        data.put("filerNFSV2link", linkv2V);
                        data.put("filerNFSV2symlink", symlinkv2V);
                        data.put("filerNFSV2mkdir", mkdirv2V);
                        data.put("filerNFSV2rmdir", rmdirv2V);
                        data.put("filerNFSV2readdir", readdirv2V);
                        data.put("filerNFSV2statfs", statfsv2V);
                     }
                  }
                  // NFS v3 Statistics
                  if (rowv31 != null)
                  {
                     // first result set
                     String nfsv31calls = rowv31.getValue(nfsv3callssubtotal1);
                     // The V3 total spans both result sets, so the second row is read inside the
                     // first-row block. A null rowv32 reaching this line throws
                     // NullPointerException, and the catch reports it as a data error.
                     String nfsv32calls = rowv32.getValue(nfsv3callssubtotal2);
                     // Both subtotals must parse as numbers. A missing or non-numeric value throws
                     // NumberFormatException and the whole page falls back to the error node,
                     // including any V2 values already put into data.
                     double totalv3calls = Double.parseDouble(nfsv31calls) +
                        Double.parseDouble(nfsv32calls);
                     // The sum is rounded and kept as a string because the percent helper takes
                     // its total as text. For example, subtotals 1200.0 and 34.6 give 1234.6,
                     // which rounds to 1235.0 and becomes "1235.0".
                     totalnfsv3calls = Math.rint(totalv3calls) + "";
                     totalnfsv3callsVal = Double.parseDouble(totalnfsv3calls);
                     String nullv3V = _getNFSv2v3Percents(rowv31.getValue(nullv31Col),
                        totalnfsv3calls, numFormat);
                     String getattrv3V = _getNFSv2v3Percents(rowv31.getValue(getattrv31Col),
                        totalnfsv3calls, numFormat);
                     String setattrv3V = _getNFSv2v3Percents(rowv31.getValue(setattrv31Col),
                        totalnfsv3calls, numFormat);
                     String lookupv3V = _getNFSv2v3Percents(rowv31.getValue(lookupv31Col),
                        totalnfsv3calls, numFormat);
                     String accessv3V = _getNFSv2v3Percents(rowv31.getValue(accessv31Col),
                        totalnfsv3calls, numFormat);
                     String readlinkv3V = _getNFSv2v3Percents(rowv31.getValue(readlinkv31Col),
                        totalnfsv3calls, numFormat);
                     String readv3V = _getNFSv2v3Percents(rowv31.getValue(readv31Col),
                        totalnfsv3calls, numFormat);
                     String writev3V = _getNFSv2v3Percents(rowv31.getValue(writev31Col),
                        totalnfsv3calls, numFormat);
                     String createv3V = _getNFSv2v3Percents(rowv31.getValue(createv31Col),
                        totalnfsv3calls, numFormat);
                     String mkdirv3V = _getNFSv2v3Percents(rowv31.getValue(mkdirv31Col),
                        totalnfsv3calls, numFormat);
                     String symlinkv3V = _getNFSv2v3Percents(rowv31.getValue(symlinkv31Col),
                        totalnfsv3calls, numFormat);

                     // The same gating applies to the first V3 set. Here the null, getattr,
                     // setattr and lookup percentages decide whether all eleven keys and the V3
                     // total label are published.
                     if (nullv3V == null ||
                         getattrv3V == null ||
                         setattrv3V == null ||
                         lookupv3V == null)
                     { /* do nothing */ }
                     else
                     {
                        String totalNfsv3Key = "{0} ({1} {2})";
                        data.put("filerNFSTotalV3Calls", MessageFormat.format(totalNfsv3Key,
                            filerBundle.getString("FILER_NFS_STATISTICS_NFS_V3"),
                            numFormat.format(totalnfsv3callsVal),
                            filerBundle.getString("FILER_NFS_STATISTICS_CALLS")));
                        data.put("filerNFSV3null", nullv3V);
                        data.put("filerNFSV3getattr", getattrv3V);
                        data.put("filerNFSV3setattr", setattrv3V);
                        data.put("filerNFSV3lookup", lookupv3V);
                        data.put("filerNFSV3access", accessv3V);
                        data.put("filerNFSV3readlink", readlinkv3V);
                        data.put("filerNFSV3read", readv3V);
                        data.put("filerNFSV3write", writev3V);
                        data.put("filerNFSV3create", createv3V);
                        data.put("filerNFSV3mkdir", mkdirv3V);
                        data.put("filerNFSV3symlink", symlinkv3V);
                     }
                  }
                  // second result set
                  if (rowv32 != null)
                  {
                     // The second-set percentages use the combined V3 total computed in the block
                     // above. If rowv31 were null, totalnfsv3calls would still be "" when it
                     // reaches the helper.
                     String mknodv3V = _getNFSv2v3Percents(rowv32.getValue(mknodv32Col),
                        totalnfsv3calls, numFormat);
                     String removev3V = _getNFSv2v3Percents(rowv32.getValue(removev32Col),
                        totalnfsv3calls, numFormat);
                     String rmdirv3V = _getNFSv2v3Percents(rowv32.getValue(rmdirv32Col),
                        totalnfsv3calls, numFormat);
                     String renamev3V = _getNFSv2v3Percents(rowv32.getValue(renamev32Col),
                        totalnfsv3calls, numFormat);
                     String linkv3V = _getNFSv2v3Percents(rowv32.getValue(linkv32Col),
                        totalnfsv3calls, numFormat);
                     String readdirv3V = _getNFSv2v3Percents(rowv32.getValue(readdirv32Col),
                        totalnfsv3calls, numFormat);
                     String readdirplusv3V = _getNFSv2v3Percents(
                        rowv32.getValue(readdirplusv32Col), totalnfsv3calls, numFormat);
                     String fsstatv3V = _getNFSv2v3Percents(rowv32.getValue(fsstatv32Col),
                        totalnfsv3calls, numFormat);
                     String fsinfov3V = _getNFSv2v3Percents(rowv32.getValue(fsinfov32Col),
                        totalnfsv3calls, numFormat);
                     String pathconfv3V = _getNFSv2v3Percents(rowv32.getValue(pathconfv32Col),
                        totalnfsv3calls, numFormat);
                     String commitv3V = _getNFSv2v3Percents(rowv32.getValue(commitv32Col),
                        totalnfsv3calls, numFormat);

                     // The second V3 set is published independently of the first, gated on its own
                     // first four values.
                     if (mknodv3V == null ||
                         removev3V == null ||
                         rmdirv3V == null ||
                         renamev3V == null)
                     { /* do nothing */ }
                     else
                     {
                        data.put("filerNFSV3mknod", mknodv3V);
                        data.put("filerNFSV3remove", removev3V);
                        data.put("filerNFSV3rmdir", rmdirv3V);
                        data.put("filerNFSV3rename", renamev3V);
                        data.put("filerNFSV3link", linkv3V);
                        data.put("filerNFSV3readdir", readdirv3V);
                        data.put("filerNFSV3readdirplus", readdirplusv3V);
                        data.put("filerNFSV3fsstat", fsstatv3V);
                        data.put("filerNFSV3fsinfo", fsinfov3V);
                        data.put("filerNFSV3pathconf", pathconfv3V);
                        data.put("filerNFSV3commit", commitv3V);
                     }
                  }
                  // The timestamp comes from the V2 result only. It is set only after all rows
                  // were handled without an exception, so "showtime" is true only on full success.
                  lastLoadTime = rsv2.getComputeDate();
               }
            }
            catch(Exception e)
            {
               m_log.error(e.getMessage(), e);
               ex = e;
               errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                  targetNamePage, ex.toString());
            }
         }
      }

      // Because lastLoadTime is assigned only on success, an error path always renders with
      // showtime "false".
      if (lastLoadTime == null)
         data.put("showtime", "false");
      else
      {
         data.put("showtime", "true");
         data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request,
            lastLoadTime));
      }

      // "node" selects which page branch renders. errMsg is put only on the error branch, and it
      // holds the message of the last failure recorded.
      if (ex == null)
         data.put("node", "okNode");
      else
      {
         data.put("node", "errNode");
         data.put("errMsg", errMsg);
      }
      if (m_log.isDebugEnabled())
      {
         m_log.debug("FilerCurDetailDataObject.getFilerNfsStatInfo: OUT");
      }
      return data;
   }

}
