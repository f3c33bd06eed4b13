/*
 * Supplies the values, tables and links for a host's home page within one servlet request. The
 * constructor reads the target name and type from the page properties and sets up a filesystem
 * table and a target table. In single-node mode it then loads the "Load" and "Filesystems"
 * metrics, the host properties and the list of other targets through a local agent client, all
 * before any getter runs. In the other mode it only records the chosen refresh option and leaves
 * every metric field at its starting value. The getters turn numeric fields into display strings,
 * showing the not-available label while a field still holds -1, and build link destinations;
 * outside single-node mode most of these are a fixed placeholder path. The loading steps share the
 * ex field: the first failure is logged and published as a request attribute, and every later
 * loading step is skipped.
 */
package oracle.sysman.eml.host;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.Platform;
import oracle.sysman.eml.mntr.host.HostUtil;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Holds one request and loads all its data in the constructor, so an instance serves a single page
 * render; none of the private loaders is called again afterward.
 */
public class HostSitemap
{

  private final static Category m_log;
  static
  {
    m_log = Category.getInstance(HostSitemap.class);
  }

  /**
   * Sentinel meaning no value was received. Numeric fields start at it, and each getter compares
   * against it before formatting, so a reported value of -1 also shows as not available.
   */
  private int NUM_UNAVAILABLE = -1; 
  /**
   * Shown by the getters in place of any field that is still at the sentinel or blank.
   */
  private String STRING_UNAVAILABLE = getLabel("NOT_AVAILABLE");
  private ServletContext context = null;
  private HttpServletRequest request = null;
  private Map map = null;
  private String servletPath = null;
  private String targetType = null;
  private String targetName = null;
  private EMDClient client = null;
  /**
   * Set in the constructor from the servlet context. It decides whether data is loaded at all and
   * whether links lead to real pages or to the placeholder path.
   */
  private boolean isSingleNodeMode =false;
  /**
   * Passed to the agent client's getMetrics call; it is false in single-node mode and for the
   * real-time choice.
   */
  private boolean useCache = true;
  private boolean accessEMD = false;
  private String refSelection = null;
  /**
   * Points at one of the two lists below. refSelection is set to one of its entries in every
   * branch, chosen by matching the refChoice query parameter against the label text.
   */
  private String [] refreshChoices = null;
  private String [] emd_refreshChoices = null;
  /**
   * Three entries in the order last collected, last uploaded, real time. The first and last reuse
   * the label strings of the two-entry list.
   */
  private String [] em_refreshChoices = null;
  private String [] fsColumnNames = null;
  /**
   * Column types for the filesystem table, indexed like fsColumnNames; column 3 holds several
   * items, which the constructor sets up.
   */
  private int [] fsColumnTypes = {0, 100, 100, 103};
  /**
   * Item types for the six items of filesystem column 3. Items 0 to 4 receive images from
   * setCigarChart, and item 5 receives the used-percentage text.
   */
  private int [] fsItemTypes = {101, 101, 101, 101, 101, 0};
  private TableUIDataSourceImpl fsTable = new TableUIDataSourceImpl(fsColumnTypes);
  private String[] tgColumnNames = null;
  /**
   * Column types for the target table; columns 1 and 2 each hold two items, typed by the two
   * arrays below.
   */
  private int [] tgColumnTypes = {100, 103, 103, 0};
  private int [] tgItemTypes1 = {100, 102};
  private int [] tgItemTypes2 = {100, 100};
  private TableUIDataSourceImpl tgTable = new TableUIDataSourceImpl(tgColumnTypes);
  private String node = "okNode"; //"okNode", or "errNode" once an error has been reported
  /**
   * First exception from any agent call; once it is set, later loading steps do nothing.
   */
  private Exception ex = null;
  /**
   * Type display name read from the agent. It stays empty if the lookup fails, and the title and
   * header then show only the target name.
   */
  private String dType = "";
  /**
   * Formatted compute date of the loaded metrics; a blank value means nothing was loaded, and
   * getShowTime then hides the timestamp.
   */
  private String lastLoadTime = "";
  private double tcpPing=NUM_UNAVAILABLE;
  /**
   * Set to 1 once a metric fetch returns. Otherwise it keeps the sentinel, and the status text
   * reads unknown.
   */
  private int    status = NUM_UNAVAILABLE;
  private int    numProcesses=NUM_UNAVAILABLE;
  private int    numUsers=NUM_UNAVAILABLE;
  private double avgLoad=NUM_UNAVAILABLE;
  /**
   * Unlike most metric fields, these four start at 0, so the CPU image receives zeros when no Load
   * data was read.
   */
  private int    cpuUtil=0;
  private int    cpuKernel=0;
  private int    cpuUser=0;
  private int    cpuIOWait=0;
  /**
   * realMem, usedSwap and freeSwap hold megabytes after setMetricDataFromEMD converts them from
   * kilobytes.
   */
  private int    realMem=NUM_UNAVAILABLE;
  private int    memFreePct=NUM_UNAVAILABLE;
  private int    usedSwap=NUM_UNAVAILABLE;
  private int    freeSwap=NUM_UNAVAILABLE;
  private int    swapUtil=NUM_UNAVAILABLE;
  private double ioActivity=NUM_UNAVAILABLE;
  private double longestServ=NUM_UNAVAILABLE;
  private double   memScanRate=NUM_UNAVAILABLE;
  private String os = "";
  /**
   * Returned as text by isUnixOS. The constructor sets it to "true" whenever the current platform
   * code is not 912.
   */
  private String isUnixOS = "false";
  private String osVersion = "";
  private String upsince = "";
  private String platform = "";
  private String ipAddress = "";
  private String patchLevel = "";
  /**
   * Sum of the filesystem sizes, divided by 1024 and rounded; it stays -1 when the total comes
   * back as -1.
   */
  private int    diskTotalSize=NUM_UNAVAILABLE;
  private double pgout = NUM_UNAVAILABLE;
  private double ppgout = NUM_UNAVAILABLE;
  private double pgfree = NUM_UNAVAILABLE;
  private double pgscan = NUM_UNAVAILABLE;
  private double  ufsipf= NUM_UNAVAILABLE;
  private double atch   = NUM_UNAVAILABLE;
  private double pgin   = NUM_UNAVAILABLE;
  private double ppgin   = NUM_UNAVAILABLE;
  private double pflt   = NUM_UNAVAILABLE;
  private double vflt   = NUM_UNAVAILABLE;
  private double slock   = NUM_UNAVAILABLE;



  /**
   * Does all loading up front: labels first, then table layout, then mode selection and, in
   * single-node mode, the agent calls. The agent calls must come after the table setup because
   * filling the tables writes into fsTable and tgTable.
   */
  public HostSitemap(PageInfo pageInfo){
    context = pageInfo.getServletContext();
    request = pageInfo.getServletRequest();
    // The label arrays are built here because getLabel reads the request, which is assigned just
    // above.
    emd_refreshChoices = new String[]{getLabel("LAST_COLLECTED"),getLabel("REAL_TIME")};
    em_refreshChoices = new String[]{emd_refreshChoices[0],getLabel("LAST_UPLOADED"),emd_refreshChoices[1]};

    fsColumnNames = new String[]{getLabel("FILESYSTEM"),getLabel("SIZE"),getLabel("USED"),getLabel("USED_PCT")};

    tgColumnNames = new String[]{getLabel("NAME"),getLabel("AVAILABILITY"),getLabel("ALERTS"),getLabel("TYPE")};
    Map props = pageInfo.getProperties();
    Map  params = pageInfo.getQueryParams();
    map = ContextUtil.getContext(props);
    servletPath = request.getServletPath();
    // The page properties carry "target" and "type"; a null in either makes getDestination and
    // getMetricDetailDest return null, so those links disappear.
    targetName = (String)props.get("target");
    targetType = (String)props.get("type");
    String refChoice = null;
    if (params != null){
      refChoice = (String)params.get("refChoice");
    }


    for (int i=0; i<fsColumnNames.length; i++){
      fsTable.setColumnName(i,fsColumnNames[i]);
    }

    // The USED column is hidden, but setFilesystemTableFromEMD still fills it.
    fsTable.setColumnHidden(2,true);

    // Column 3 holds six items laid out with zero spacing: four bar images, a fifth image and the
    // percentage text.
    fsTable.setItemCount(3,6);
    fsTable.setItemSpacing(3,0);
    for (int i=0; i<fsItemTypes.length; i++){
      fsTable.setItemType(3,i,fsItemTypes[i]);
    }

    for (int i=0; i<tgColumnNames.length; i++){
      tgTable.setColumnName(i,tgColumnNames[i]); //starting from 0 to length-1.
    }

    // Columns 1 and 2 (availability and alerts) each get two items. Both columns are hidden in
    // single-node mode, which is the only mode that fills tgTable.
    tgTable.setItemCount(1,2);
    tgTable.setItemCount(2,2);
    for (int i=0; i<tgItemTypes1.length; i++){
      tgTable.setItemType(1,i,tgItemTypes1[i]);
    }
    for (int i=0; i<tgItemTypes2.length; i++){
      tgTable.setItemType(2,i,tgItemTypes2[i]);
    }
    isSingleNodeMode = EMServletUtil.isSingleNodeMode(context);
    // Platform code 912 selects different metric columns throughout this class (cpuIntr, cpuQLen,
    // pgTrnsfrRate); any other code counts as Unix here.
    if (Platform.getCurPlatform() != 912)
    {
        isUnixOS = "true";
    }
    if (isSingleNodeMode){//agent console mode, data comes from the EMD only.
      //Create the client
      refreshChoices = emd_refreshChoices;
      // Index 1 of the two-entry list is the real-time label, which matches useCache being set to
      // false.
      refSelection = refreshChoices[1]; //single, real time.
      useCache = false;
      tgTable.setColumnHidden(1,true);
      tgTable.setColumnHidden(2,true);
      // The client must exist before the three loading calls. Each call checks ex, so a failure in
      // the type lookup also skips the metric and target loading.
      client = EMDClient.createLocalEMDClient(context);
      dType = getDisplayTypeFromEMD(targetName,targetType);
      setMetricDataFromEMD();
      setTargetTableFromEMD();
    }else{//em mode
      refreshChoices = em_refreshChoices;
      // refChoice is compared with the label text resolved for this request, so the query
      // parameter must carry that exact label.
      if (refChoice !=null && refChoice.equals(refreshChoices[0])){//last collected, from the EMD
        refSelection = refreshChoices[0];
        accessEMD = true;
      }else if(refChoice !=null && refChoice.equals(refreshChoices[2])){//real time, from the EMD without cache
        refSelection = refreshChoices[2];
        accessEMD = true;
        useCache = false;
      }else { //default: last uploaded
        refSelection = refreshChoices[1];
      }
    } //em console mode

  }

  public String getNode(){
    return node;
  }

  /**
   * For example, a display name "T" and target "h1" pass the single argument "T: h1" into the
   * TITLE pattern from the common bundle.
   */
  public String getTitle(){
    Object [] args;
    if (!dType.equals("")){
      args = new Object[]{dType+": "+ targetName};
    }else
      args = new Object[]{targetName};
    return MessageFormat.format(NLSUtil.getBundle(CommonResourceBundle.class.getName(), request).getString("TITLE"),args);
  }

  public String getHeader(){
    if (!dType.equals(""))
      return dType+": "+ targetName;
    else
      return targetName;
  }

  public String getShowTime(){
    // Returns the text "true" or "false" rather than a boolean; a null or blank lastLoadTime gives
    // "false".
    if (lastLoadTime ==null|| lastLoadTime.trim().length()==0) //no need to show if it is not available.
        return "false";
    else
      return "true";
  }

  public String getTimestamp(){
    return lastLoadTime;
  }


  public String [] getRefOption(){
    return refreshChoices;
  }
  public String getRefSelection(){
    return refSelection;
  }

  public String getRefreshDest(){
    // Resolves to <context><servlet>/host/sitemap, which reloads this page in single-node mode.
    if (isSingleNodeMode)
    	return getServletContextPath()+"host/sitemap";
    else
        return "/console/unimpl";
  }

  public String getRefreshImage(){//image for refresh
    return getContextPath() + "images/refresh.gif";
  }

  public String getStatus(){//availability, UP, etc.
     if (status == 1)
       return getLabel("UP");
     else if (status == 0)
       return getLabel("DOWN");
     else
       return getLabel("UNKNOWN");
  }
  public String getUpsince(){
    if (upsince.trim().equals("")) return this.STRING_UNAVAILABLE;
    return upsince;
  }

  public String getTrafficLight(){
    String path = getContextPath();
    // Uses the same three-way split on status as getStatus: 1, 0 and anything else map to the up,
    // down and error images.
    if (status == 1)
      return (path + "images/trafficUp.gif");
    else if (status == 0)
      return (path +"images/trafficDown.gif");
    else
      return (path + "images/trafficError.gif");
  }
  public String getTrafficLightText(){
     if (status == 1)
       return getLabel("UP");
     else if (status == 0)
       return getLabel("DOWN");
     else
       return getLabel("UNKNOWN");
  }

  /**
   * For example, os "X", osVersion "1.2" and patchLevel "p3" give "X 1.2 p3"; if os were already
   * "X 1.2", the version is not added twice. This check tests os alone, so a blank os also hides
   * the version and patch level.
   */
  public String getOS(){
    if (os.trim().equals("")) return this.STRING_UNAVAILABLE;
    // The text is built in a local copy, so os itself stays the same across calls. The version is
    // appended only when os does not already contain it.
    String result = os;
    if (osVersion !=null && !osVersion.equals("") && !osVersion.equals(" ")&&  result.indexOf(osVersion)==-1)
    result = result.trim() + " " + osVersion;
    if (patchLevel !=null) result = result.trim() + " " + patchLevel;
    return result;
  }

  public String getPatchLevel() {
      if (patchLevel.trim().equals("")) return this.STRING_UNAVAILABLE;
      return patchLevel;
    }

  public String getPlatform(){
      if (platform.trim().equals("")) return this.STRING_UNAVAILABLE;
      return platform;
    }
  public String getIpAddress(){
        if (ipAddress.trim().equals("")) return this.STRING_UNAVAILABLE;
        return ipAddress;
      }
  public String getRealMem(){
    if (realMem == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
    return realMem+ "";
  }
  public String getDiskSize(){
    if (diskTotalSize == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
    return diskTotalSize + "";
  }
public String getSwapSpace()
{
    // Both parts are in megabytes; for example, 512 used and 1536 free give "2048". If either part
    // is still at the sentinel, the not-available label is shown.
    if ((usedSwap == NUM_UNAVAILABLE) || (freeSwap == NUM_UNAVAILABLE))
	{
		return this.STRING_UNAVAILABLE;
	}
	else
	{
		return (usedSwap + freeSwap) + "";
	}
}

  public String getCPUImage(){
    /* Platform 912: the third value is sent as cpuIntr,
       otherwise as cpuIOWait.
    */
    Hashtable params = new Hashtable();
    params.put("imageName","cpu");
    params.put("cpuUtil",Integer.toString(cpuUtil));
    params.put("cpuKernel",Integer.toString(cpuKernel));
    params.put("cpuUser",Integer.toString(cpuUser));
    if (Platform.getCurPlatform() != 912)
        params.put("cpuIOWait",Integer.toString(cpuIOWait));
    else
        params.put("cpuIntr", Integer.toString(cpuIOWait));
    // The values travel as query parameters, together with imageName "cpu", to the monitoring/host
    // path under the image servlet path.
    return PageUtil.getDestination(ImageUtil.getImageServletPath(context,request)+"/"+"monitoring/host",null,params);
  }

  public String getCPUImageDest(){
     if (isSingleNodeMode)
     	   return getDestination(targetName, targetType, map, "host/cpuDetail", true);
     else
	   return "/console/unimpl";
  }

  public String getAvgLoad(){
    if (avgLoad == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
    return avgLoad + "";
  }
   public String getAvgLoadDest(){
     if (isSingleNodeMode)
     {
       // With no value there is no link. The detail link targets the same Load column that avgLoad
       // was read from: cpuLoad, or cpuQLen on platform 912.
       if (avgLoad == NUM_UNAVAILABLE) return null;
       String checkMetric = "cpuLoad";
       if (Platform.getCurPlatform() != 912)
           checkMetric = "cpuLoad";
       else
           checkMetric = "cpuQLen";
       return getMetricDetailDest(targetName, targetType, map, "Load",checkMetric,null, false, false);
     }
     else
	   return "/console/unimpl";
  }
  public String getCpuUtil(){
    // Because cpuUtil starts at 0, the not-available text appears only if the agent reported -1.
    if (cpuUtil == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
    return cpuUtil + "";
  }
    public String getCpuUtilDest(){     
      if (isSingleNodeMode)
	  {
        if (cpuUtil == NUM_UNAVAILABLE) return null;
	    return getMetricDetailDest(targetName, targetType, map, "Load","cpuUtil",null, false, false);
	  }
      else
	    return "/console/unimpl";
   }

  public String getNumProcesses(){
    if (numProcesses == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
    return numProcesses + "";
  }
    public String getNumProcessesDest(){     
      if (isSingleNodeMode)
	  {
        if (numProcesses == NUM_UNAVAILABLE) return null;
	    return getMetricDetailDest(targetName, targetType, map, "Load","noOfProcs",null, false, false);
	  }
      else
	    return "/console/unimpl";
  }


  public String getMemUtil(){
    if (realMem == NUM_UNAVAILABLE || memFreePct == NUM_UNAVAILABLE)
      return this.STRING_UNAVAILABLE;
    // A zero realMem reports "0" whatever memFreePct holds. Otherwise usage is 100 minus the free
    // percentage; for example, 37 free gives "63".
    if (realMem == 0) return "0";
    return (100-memFreePct) +"";
  }
    public String getMemUtilDest(){     
      if (isSingleNodeMode)
	  {
        // Mirrors getMemUtil: there is no link when either value is missing or memory is zero.
        if (realMem == NUM_UNAVAILABLE || memFreePct == NUM_UNAVAILABLE || realMem ==0)
             return null;
	    return getMetricDetailDest(targetName, targetType, map, "Load","memUsedPct",null, false, false);
	  }
      else
	    return "/console/unimpl";
  }

  public String getSwapUtil(){
    if (swapUtil == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
    return swapUtil +"";
  }
    public String getSwapUtilDest(){     
      if (isSingleNodeMode)
	  {
        if (swapUtil == NUM_UNAVAILABLE ) return null;
	    return getMetricDetailDest(targetName, targetType, map, "Load","swapUtil",null, false, false);
	  }
      else
	    return "/console/unimpl";
  }

  public String getMemScanRate(){
      if (memScanRate == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
      return memScanRate +"";
  }
    public String getMemScanRateDest(){     
      if (isSingleNodeMode)
	  {
        if (memScanRate == NUM_UNAVAILABLE ) return null;
        
        // The column matches the one memScanRate was read from: pgScanRate, or pgTrnsfrRate on
        // platform 912.
        String checkMetric = "pgScanRate";
        if (Platform.getCurPlatform() != 912)
            checkMetric = "pgScanRate";
        else
            checkMetric = "pgTrnsfrRate";
	    return getMetricDetailDest(targetName, targetType, map, "Load",checkMetric,null, false, false);
	  }
      else
	    return "/console/unimpl";
    }

  public String getIoActivity(){
    if (ioActivity == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
    return ioActivity +"";
  }
    public String getIoActivityDest(){      
      if (isSingleNodeMode)
	  {
        if (ioActivity == NUM_UNAVAILABLE ) return null;
	    return getMetricDetailDest(targetName, targetType, map, "Load","totIO",null, false, false);
	  }
      else
	    return "/console/unimpl";
  }

  public String getLongestServ(){
    if (longestServ == NUM_UNAVAILABLE) return this.STRING_UNAVAILABLE;
    return longestServ +"";
  }
    public String getLongestServDest(){      
      if (isSingleNodeMode)
	  {
        if (longestServ == NUM_UNAVAILABLE ) return null;
	    return getMetricDetailDest(targetName, targetType, map, "Load","longestServ",null, false, false);
	  }
      else
	    return "/console/unimpl";
  }

  public String getDiskDetailsDest(){
	if (isSingleNodeMode)
	  {
        // Same pattern as the other METRIC_DATA links below: the target, type and metric name go
        // to the integration manager, which returns the page URL.
        HashMap metricProp = new HashMap();
        metricProp.put("target",targetName);
        metricProp.put("type",targetType);
        metricProp.put("metric","DiskActivity");
        return IntegrationManager.getPageURL(context, request, "METRIC_DATA",metricProp);
      }
      else
	    return "/console/unimpl";
  }


  public TableUIDataSource getFilesystemTable(){
    // Returns the live table. After a single-node load it holds at most three rows, sorted by used
    // percentage with the largest first.
    return fsTable;
  }

  public String getFilesystemsDest(){      
      if (isSingleNodeMode)
	  {
	    return getDestination(targetName, targetType, map, "host/fileSystemDetail",true);
	  }else
	    return "/console/unimpl";
  }

  public String getLogonUserDest(){
    if (isSingleNodeMode)//agent administration console.
	  {
        HashMap metricProp = new HashMap();
        metricProp.put("target",targetName);
        metricProp.put("type",targetType);
        metricProp.put("metric","Users");
        return IntegrationManager.getPageURL(context, request, "METRIC_DATA",metricProp);
      }
      else
	    return "/console/unimpl";
  }
  public String getPagingActivityDest(){

    if (isSingleNodeMode)
	  {
        HashMap metricProp = new HashMap();
        metricProp.put("target",targetName);
        metricProp.put("type",targetType);
        metricProp.put("metric","PagingActivity");
        return IntegrationManager.getPageURL(context, request, "METRIC_DATA",metricProp);
      }
      else
	    return "/console/unimpl";
  }
  public String getTopProcsDest(){      
     if (isSingleNodeMode)
       return getDestination(targetName, targetType, map, "host/topProcDetail", true);
     else
       return "/console/unimpl";
  }
  public String getCPUUsageDest(){

    if (isSingleNodeMode)
	  {
        HashMap metricProp = new HashMap();
        metricProp.put("target",targetName);
        metricProp.put("type",targetType);
        metricProp.put("metric","CPUUsage");
        return IntegrationManager.getPageURL(context, request, "METRIC_DATA",metricProp);
      }
      else
	    return "/console/unimpl";
  }


  public TableUIDataSource getTargetTable(){
     return tgTable;
   }
  public String getAllMetricsDest(){     
    if (isSingleNodeMode)
	  {
	    // The parameters are joined with "$" and URL-encoded, followed by the context string built
	    // from map.
	    return "/emd/browser/metric$target="+ URLUtil.encode(targetName)+"$type="+URLUtil.encode(targetType)+ContextUtil.getContextString(map);
	  }else
	    return "/console/unimpl";
  }

  public String getTelnetDest(){
    // The target name goes into the URL unencoded, and this happens in either mode.
    return "telnet://" + targetName;
  }

  public String getLabel(String key) {

    // Looks the key up in HostResourceBundle as resolved for this request; a null result becomes
    // an empty string.
    ResourceBundle rb = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    String label = rb.getString(key);
    if (label == null) return "";
    else return label;
  }

  public String isUnixOS()
  {
      return isUnixOS;
  }

  public String getLabel(String key, Object[] args) {
    ResourceBundle rb = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    // Same lookup, but the text is used as a MessageFormat pattern; for example, ERR_RETRIEVE
    // takes the source label as argument 0.
    String label = MessageFormat.format(rb.getString(key), args);
    if (label == null) return "";
    else return label;
  }

  private String getMetricDest(String metricID){
    // Builds the same "$"-separated browser URL as getAllMetricsDest, with the encoded metric id
    // added.
    return "/emd/browser/metricValue$target="+URLUtil.encode(targetName)+"$type="+URLUtil.encode(targetType)
                               +"$metricId="+ URLUtil.encode(metricID) + ContextUtil.getContextString(map);
  }


  private String getTargetDest(Map properties){
        IntegrationManager im = IntegrationManager.getInstance(context);
        String theType= (String)properties.get("type");
        String theName = (String)properties.get("target");
        // Uses the URL generator registered for the target's type when there is one, passing all
        // properties including any ctx entries. Otherwise it falls back to the metric browser URL,
        // carrying only the name and type.
        URLGenerator ug = im.getTargetURLGenerator(theType);

        if (ug != null)
        {
          return ug.getURL(context,request,properties);
        }
       else return "/emd/browser/metric$target="+ URLUtil.encode(theName)+"$type="+URLUtil.encode(theType);
  }

  private String getDestination(String targetName, String typeName, Map map, String pageName, boolean hasEvent){
    // Returns null when target, type or page is missing, so the caller gets no link. Otherwise it
    // builds <context><servlet>/<pageName> from the context entries of map plus target and type,
    // and adds the event "doLoad" when hasEvent is true.
    if (targetName == null || typeName == null || pageName == null)
      return null;

    String destPage =getServletContextPath()+pageName;

    ArrayMap eventParams = null;
    if (hasEvent) {
      eventParams = new ArrayMap(1);
      eventParams.put("event", "doLoad");
    }

    ArrayMap propMap;
    if (map == null) {
      propMap = new ArrayMap(2);
    } else {
      propMap = new ArrayMap(2 + map.size());
      ContextUtil.setContext(propMap, map);
    }
    propMap.put("target", targetName);
    propMap.put("type", typeName);

    return PageUtil.getDestination(destPage, propMap, eventParams);
  }

 private String getMetricDetailDest(String targetName, String typeName, Map map, String metName, String metColName, String keyValue, boolean hasInfo, boolean hasCond){
   // Returns null if target, type, metric or column is missing. Links go to
   // metrics/metricDetailCurrent with pageType "current", and hasInfo and condition are sent as
   // the text "true" or "false". keyValue is optional; the filesystem links use it to carry the
   // mount point.
   if (targetName == null || typeName == null || metName == null || metColName==null)
      return null;

    String destPage =getServletContextPath()+"metrics/metricDetailCurrent";

    ArrayMap eventParams = new ArrayMap(1);

    ArrayMap mdPropMap;
    if (map == null) {
      mdPropMap = new ArrayMap(8);
    } else {
      mdPropMap = new ArrayMap(8 + map.size());
      ContextUtil.setContext(mdPropMap, map);
    }
    mdPropMap.put("target", targetName);
    mdPropMap.put("type", typeName);
    mdPropMap.put("metric", metName);
    mdPropMap.put("metricColumn", metColName);
    mdPropMap.put("pageType", "current");
    mdPropMap.put("hasInfo", hasInfo+"");
    mdPropMap.put("condition", hasCond + "");
    if (keyValue != null) mdPropMap.put("keyValue", keyValue);

    return PageUtil.getDestination(destPage, mdPropMap, eventParams);
 }

  private String getDisplayTypeFromEMD(String name,String type){
   // Runs only if no error has been recorded yet. A null instance or any failure yields "", and a
   // failure is recorded so that the later loading steps skip.
   if (ex == null){
     try{
       TargetInstance instance = client.getTarget(type, name,false);
       if (instance == null)
         return "";
       else
         return instance.getTypeDisplayName();
     }catch (Exception e){
       ex = e;
       m_log.error(e.getMessage(), e);
       setErrorMessage(ex, getLabel("EMD"));
       return "";
     }
   }else
     return "";
 }

  private void setMetricDataFromEMD(){
    if (ex == null){
      // The two queries are added in a fixed order: getResult(0) below is Load and getResult(1) is
      // Filesystems, so this order must match those indexes.
      Vector  queries = new Vector();
       //(a) status uptime "Load".
      queries.addElement(new MetricQuery(targetType,targetName,"Load"));
      //(b) filesystems
      queries.addElement(new MetricQuery(targetType,targetName,"Filesystems"));
      try {
              MetricResultSet rsEMD = client.getMetrics(queries,useCache);
              Date collectingDate = null;
           // status becomes 1 as soon as the fetch returns, before any value is parsed; a later
           // parse failure leaves it at 1 while the fields not yet reached keep their defaults.
           status = 1; //EMD up.
           MetricResult loadRes = rsEMD.getResult(0); //load metric.
           if (loadRes != null) {
             Hashtable res = HostUtil.getMetricColumnValues(loadRes);
             // Each column value starts as an empty string, so a missing or blank value leaves its
             // field unchanged. Values parse as double and are then truncated for int fields, so
             // "42.9" gives 42. A value that does not parse throws and ends the whole load through
             // the catch below.
             String procsValue="", usersValue="", cpuUtilValue="", kernelValue="",
             userValue="", memFreeValue="", swapUtilValue="", ioValue="", servValue="", realMemValue="", usedSwapValue="",
             freeSwapValue="", intrValue="", qLenValue="", loadValue="", scanValue="",trnsfrValue="";
             if (res.containsKey("noOfProcs")) procsValue = (String)res.get("noOfProcs");
             if (!procsValue.trim().equals(""))
               numProcesses = (int) Double.parseDouble(procsValue);
             if (res.containsKey("noOfUsers")) usersValue = (String)res.get("noOfUsers");
             if (!usersValue.trim().equals(""))
               numUsers = (int) Double.parseDouble(usersValue);
             if (res.containsKey("cpuUtil")) cpuUtilValue = (String)res.get("cpuUtil");
             if (!cpuUtilValue.trim().equals(""))
               cpuUtil = (int) Double.parseDouble(cpuUtilValue);
             if (res.containsKey("cpuKernel")) kernelValue = (String)res.get("cpuKernel");
             if (!kernelValue.trim().equals(""))
               cpuKernel = (int) Double.parseDouble(kernelValue);
             if (res.containsKey("cpuUser")) userValue = (String)res.get("cpuUser");
             if (!userValue.trim().equals(""))
               cpuUser = (int) Double.parseDouble(userValue);
             if (res.containsKey("memfreePct")) memFreeValue = (String)res.get("memfreePct");
             if (!memFreeValue.trim().equals(""))
               memFreePct = (int) Double.parseDouble(memFreeValue);
             if (res.containsKey("swapUtil")) swapUtilValue = (String)res.get("swapUtil");
             if (!swapUtilValue.trim().equals(""))
               swapUtil = (int) Double.parseDouble(swapUtilValue);
             if (res.containsKey("totIO")) ioValue = (String)res.get("totIO");
             if (!ioValue.trim().equals(""))
                ioActivity = Math.rint(Double.parseDouble(ioValue) * 100)/100; ///rounding.
             if (res.containsKey("longestServ")) servValue = (String)res.get("longestServ");
             if (!servValue.trim().equals(""))
                longestServ= Math.rint(Double.parseDouble(servValue) * 100)/100; ///rounding.
             if (res.containsKey("realMem")) realMemValue = (String)res.get("realMem");
             if (!realMemValue.trim().equals("")){
               //from KB to MB;
               realMem = (int)Math.round(Double.parseDouble(realMemValue)/1024);//round off
             }
             if (res.containsKey("usedSwap")) usedSwapValue = (String)res.get("usedSwap");
             if (!usedSwapValue.trim().equals("")){
               //from KB to MB
               usedSwap = (int) Math.round(Double.parseDouble(usedSwapValue)/1024);
             }
             if (res.containsKey("freeSwap")) freeSwapValue = (String)res.get("freeSwap");
             if (!freeSwapValue.trim().equals("")){
               //from KB to MB
               freeSwap = (int) Math.round(Double.parseDouble(freeSwapValue)/1024);
             }
             // The platform decides which columns are read, but each value still lands in the same
             // field: cpuIOWait, avgLoad or memScanRate.
             if (Platform.getCurPlatform() != 912)
             {
                 if (res.containsKey("cpuIOWait")) intrValue = (String)res.get("cpuIOWait");
                 if (!intrValue.trim().equals(""))
                   cpuIOWait = (int) Double.parseDouble(intrValue);
                 if (res.containsKey("cpuLoad")) loadValue = (String)res.get("cpuLoad");
                   if (!loadValue.trim().equals(""))
                       avgLoad = Double.parseDouble(loadValue);
                 if (res.containsKey("pgScanRate")) scanValue = (String)res.get("pgScanRate");
                    if (!scanValue.trim().equals("")){
                      memScanRate = Double.parseDouble(scanValue);
                      m_log.debug("Mem scan rate = " + memScanRate);
                   }

             }
             else
             {
               if (res.containsKey("cpuIntr")) intrValue = (String)res.get("cpuIntr");
                 if (!intrValue.trim().equals(""))
                   cpuIOWait = (int) Double.parseDouble(intrValue);
                if (res.containsKey("cpuQLen")) qLenValue = (String)res.get("cpuQLen");
                 if (!qLenValue.trim().equals(""))
                   avgLoad = Double.parseDouble(qLenValue);
                if (res.containsKey("pgTrnsfrRate")) trnsfrValue = (String)res.get("pgTrnsfrRate");
                 if (!trnsfrValue.trim().equals("")){
                    memScanRate = Double.parseDouble(trnsfrValue);
                    m_log.debug("Page fault rate = " + memScanRate);
                   }


             }
             // The Load compute date is the first timestamp candidate; the filesystem date below
             // replaces it when it is later.
             collectingDate = loadRes.getComputeDate();
           }

           MetricResult fsRes = rsEMD.getResult(1); //filesystems stats
           if (fsRes != null) {
             //calculate diskTotalSize.
              diskTotalSize = (int)HostUtil.getMetricColumnTotal(fsRes,"mountPoint", "size");
              if (diskTotalSize != -1) {
                diskTotalSize = (int) Math.round(diskTotalSize/1024.0);
              }
              collectingDate = latestDate(fsRes.getComputeDate(),collectingDate);
              // A missing required column makes this call throw, and the catch below handles it
              // like an agent failure.
              setFilesystemTableFromEMD(fsRes);
           }
           // When neither result has a compute date, the current time is shown instead.
           if (collectingDate != null){
             lastLoadTime =NLSUtil.getFormattedDate(context, request, collectingDate);
           }else
             lastLoadTime = NLSUtil.getFormattedDate(context, request, new java.util.Date());
           //target properties
           TargetInstance host = client.getTarget(targetType,targetName);
           // The host properties are read last, so a failure at this point keeps the metric values
           // already set but leaves these properties at their empty defaults.
           os = host.getProperty("OS");
           osVersion = host.getProperty("Version");
           upsince = host.getProperty("Boottime");
           platform = host.getProperty("Platform");
           patchLevel = host.getProperty("OS_patchlevel");
           ipAddress = host.getProperty("IP_address");

         } catch (Exception e) {
           ex = e;
           m_log.error(e.getMessage(),e);
           setErrorMessage(ex, getLabel("EMD"));
         }
       }
  }

  private void setTargetTableFromEMD(){
    // Lists every agent target, sorted by type display name. It adds one row for each non-host
    // target that belongs to exactly one composite or has the one other type the test below
    // accepts.
    if (ex == null){//no exception from getting the metric data.
      try {
        // row counts only the rows actually added, separately from j, because skipped targets add
        // none.
        int row = 0;
        TargetInstance targets[] = client.getAllTargets(false);
        if (targets != null){
          Arrays.sort(targets, getTargetInstanceComparator());
          for (int j=0; j<targets.length; j++){
            String type = targets[j].getType();
            if (!type.equals("host")){ //exclude self, host
              HashMap paramsMap = new HashMap(2);
              Vector memberships = targets[j].getMemberships();
              if ((memberships!= null && memberships.size() == 1)|| type.equals("oracle_ias")){
                String name = targets[j].getName();
                String dName = targets[j].getDisplayName();
                String dType = targets[j].getTypeDisplayName();
                tgTable.addRows(1);
                tgTable.setDataAt(row,0,dName);
                tgTable.setDataAt(row,3,dType);
                paramsMap.put("target",name);
                paramsMap.put("type",type);

                // The first membership supplies ctxType1 and ctxName1, which go into the link
                // properties for the target's URL generator.
                if (memberships != null && memberships.size() > 0){
                  CompositeTarget ct = (CompositeTarget)memberships.elementAt(0);
                  paramsMap.put("ctxType1",ct.getType());
                  paramsMap.put("ctxName1",ct.getName());
                }
                // Only column 0 gets a link. Columns 1 and 2 are not filled here and are hidden in
                // single-node mode, the only mode that calls this method.
                tgTable.setUrlAt(getTargetDest(paramsMap), row, 0);

                row++;
              }
            }
          }
        }
      }catch (Exception e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        setErrorMessage(ex, getLabel("EMD"));
      }
    }
 }


  //fills the filesystem table, keeping the procSize most used filesystems
  private void setFilesystemTableFromEMD(MetricResult    fsRes){
     // Finds the mountPoint, size and pctAvailable columns by name in the result header; if any of
     // the three is missing, the method throws before touching the table.
     TypeHeader th = fsRes.getTypeHdr();
     Vector colH = th.getColTypes();
     int colSize = colH != null? colH.size() : 0 ;
     int procSize = 3;
     int keyCol = -1;
     int pctCol = -1;
     int sizeCol = -1;
     int usedCol = -1;
     for (int i=0; i<colSize ; i++) {
       ColType ctype = (ColType)colH.elementAt(i);
       if ("mountPoint".equals(ctype.getName())) keyCol = i;
       else if ("pctAvailable".equals(ctype.getName()))
          pctCol = i;
       else if ("size".equals(ctype.getName())) sizeCol = i;
     }
     if (keyCol == -1 || sizeCol == -1 || pctCol==-1)
         throw new RuntimeException(getLabel("EX_METRIC_COLUMNS"));
      Vector rows = fsRes.getValueRows();
      int size = rows.size();
      for (int i=0; i<size; i++) {
        ValueRow row = (ValueRow)rows.elementAt(i);
         if (row ==null) continue;
         String keyV = row.getValue(keyCol);
         String sizeV = row.getValue(sizeCol);
         String pctV = row.getValue(pctCol);
         // Rows with a missing or blank mount point, size or available percentage are skipped.
         if (keyV == null || sizeV==null || pctV ==null ||keyV.trim().equals("")||sizeV.trim().equals("")||pctV.trim().equals("")) continue;
         double sizeVal = Double.parseDouble(sizeV);
         // Worked example: size "2048.456" with pctAvailable "25" gives 75% used and a used amount
         // of 1536.342, displayed as "2048.46", "75" and "1536.34".
         double usedPctVal = 100- Double.parseDouble(pctV);
         double usedVal = usedPctVal/100*sizeVal;
         sizeV = Math.rint(sizeVal * 100)/100 +""; ///rounding
         String usedPctV = (int) Math.rint(usedPctVal) +"";
         String usedV = Math.rint(usedVal*100)/100 +"";
         // Inserting at the index found by insertIndex on column 3, item 5 keeps the rows in
         // descending order of used percentage.
         int j=insertIndex(fsTable,3,5,usedPctVal);
           fsTable.insertRowAt(j);
           fsTable.setDataAt(j,0,keyV);
           fsTable.setDataAt(j,1,sizeV);
           fsTable.setDataAt(j,2,usedV);
           setCigarChart(j,3,usedV,sizeV);
           // insertIndex parses this text when later rows are inserted, so it must stay a plain
           // number.
           fsTable.setDataAt(usedPctV,j,3,5);//used percentage, also the sort key
          if (isSingleNodeMode)
          {
              // In single-node mode, the size and used cells link to the detail page for the
              // Filesystems size column of this mount point, with condition set to true.
              fsTable.setUrlAt(getMetricDetailDest(targetName, targetType, map, "Filesystems","size",keyV, false, true), j, 1);
              fsTable.setUrlAt(getMetricDetailDest(targetName, targetType, map, "Filesystems","size",keyV, false, true), j, 2);
          }
          else
          {
              fsTable.setUrlAt("/console/unimpl", j, 1);
              fsTable.setUrlAt("/console/unimpl", j, 2);
          }
      }
      // Trims from the end after all inserts, so only the first procSize rows remain; for example,
      // five filesystems at 90, 75, 60, 40 and 10 keep 90, 75 and 60.
      for (int i=fsTable.getRowCount()-1; i>=procSize; i--){
        fsTable.removeRowAt(i);
      }
  }

   //row index that keeps the table sorted by used percentage, largest first

   private int insertIndex(TableUIDataSourceImpl table, int columnIndex, int itemIndex, double value){
    int i=0;
    int size = table.getRowCount();
    for (; i<size; i++) {
      double rowValue = Double.parseDouble((String)table.getDataAt(i,columnIndex,itemIndex));
      if (value >= rowValue) break;
    }
    return i;
  }


  //set the cigar chart image slices in the table cell
  private void setCigarChart(int row, int column, String curStr, String thrStr){
    // Cigar fills data with four image slices built from a current and a threshold string, which
    // here are the used amount and the size. Items 0 to 3 get the slices, and item 4 gets a fixed
    // image 10 wide with the height of the first slice.
    Hashtable data = new Hashtable();
    Cigar.getCigarData(request, data, curStr, thrStr);



    fsTable.setImageAt((String)data.get("img0Src"),row,column,0);
    fsTable.setImageWidthAt((String)data.get("img0Width"),row,column,0);
    fsTable.setImageHeightAt((String)data.get("img0Height"),row,column,0);
    fsTable.setImageAt((String)data.get("img1Src"),row,column,1);
    fsTable.setImageWidthAt((String)data.get("img1Width"),row,column,1);
    fsTable.setImageHeightAt((String)data.get("img1Height"),row,column,1);
    fsTable.setImageAt((String)data.get("img2Src"),row,column,2);
    fsTable.setImageWidthAt((String)data.get("img2Width"),row,column,2);
    fsTable.setImageHeightAt((String)data.get("img2Height"),row,column,2);
    fsTable.setImageAt((String)data.get("img3Src"),row,column,3);
    fsTable.setImageWidthAt((String)data.get("img3Width"),row,column,3);
    fsTable.setImageHeightAt((String)data.get("img3Height"),row,column,3);
    fsTable.setImageAt(getContextPath() + "cabo/images/t.gif",row,column,4);
    fsTable.setImageWidthAt("10",row,column,4);
    fsTable.setImageHeightAt((String)data.get("img0Height"),row,column,4);
  }

  private void setErrorMessage(Exception ex, String source){
    // Runs at most once per instance, because each caller runs only while ex is null and sets ex
    // before calling. It switches node to "errNode" and stores an errorTable with titleText and
    // mainText as a request attribute; mainText joins the source message and the exception text
    // with a newline.
    node = "errNode";
    Hashtable errorTable = new Hashtable();
    errorTable.put("titleText", getLabel("ERR_OCCUR"));
    String errMsg = getLabel("ERR_RETRIEVE", new Object[]{source})+"\n "+
        getLabel("ERR_EXCEPTION", new Object[]{ex.toString()});
    errorTable.put("mainText", errMsg);

    request.setAttribute("errorTable",errorTable);

  }

  /**
   * Returns <context>/, the base for the image paths used above.
   */
  private String getContextPath(){
       //get the <context>/
      return request.getContextPath() + "/";
  }
  private String getServletContextPath()
  {
        //get <context>/<servlet>/
      return request.getContextPath()+ servletPath+"/";
  }

  private static Date latestDate(Date d1, Date d2){
    // Returns the later of two dates and takes the other one when either is null; equal dates
    // return d2.
    if (d1 == null && d2 == null) return null;
    else if (d1 != null && d2 ==null) return d1;
    else if (d1 == null && d2 != null) return d2;

    if (d1.after(d2)){
      return d1;
    }else
      return d2;
  }

  public static Comparator getTargetInstanceComparator(){
    // Returns a new comparator on each call; it orders TargetInstance objects by type display name
    // using a Collator.
    return new TargetInstanceComparator();
  }

  private static class TargetInstanceComparator implements Comparator{
    /**
     * A single Collator for the default locale, created once when the class is loaded and shared
     * by all instances.
     */
    private static Collator s_collator = Collator.getInstance();
    public TargetInstanceComparator() {}
    public int compare( Object o1, Object o2 ){
      String name1 = ((TargetInstance)o1).getTypeDisplayName();
      String name2 = ((TargetInstance)o2).getTypeDisplayName();
      return s_collator.compare(name1,name2);

    }
  }


}
