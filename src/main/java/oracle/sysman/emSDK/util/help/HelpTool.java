/*
 * Builds a help skeleton file for one target type from its metadata XML and an optional
 * default-collection XML. main first scans the metadata with a DOM parser to fill sets and maps
 * keyed by metric name or by "metric**column". It then parses the same file again into a
 * TargetMetadata object and walks its metrics, printing tagged topic sections for the target, each
 * metric and each column. Columns with alert conditions in the collection file get threshold
 * tables; other columns get a collection-frequency table. The static helpers turn version short
 * names into long names read from "<targetType>.txt", and they rely on static state (targetType,
 * versionMap) that main must set before the printing loop calls them.
 */
package oracle.sysman.emSDK.util.help;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CategoryProp;
import oracle.sysman.emSDK.emd.dtd.CollectionHandler;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MonthSchedule;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.Scheduleable;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetMetadataHandler;
import oracle.sysman.emSDK.emd.dtd.ValidIf;
import oracle.sysman.emSDK.emd.dtd.WeekSchedule;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.log4j.BasicConfigurator;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Holds everything in static state, so one JVM run is meant to produce one skeleton file; a second
 * call to main would reuse the version-name tables loaded for the first target type.
 */
public class HelpTool
{
  /**
   * Assigned once in main, after the metadata is parsed and before any metric is printed;
   * initVersionNameMap uses it to pick the version-name file, so getLongVersions must not run
   * before this is set.
   */
  private static String targetType;

  public static void main(String[] args) throws Exception
  {
    // Positional arguments: args[0] is the metadata file name, args[1] the root directory and
    // args[2] the noSource flag, so at least three are required; the root is joined without a
    // separator, so "/emd/" with "host.xml" gives "/emd/sysman/admin/help/metadata/host.xml".
    String EMDROOT = args[1];
    String FileName = args[0];
    String noSource = args[2];
    String alpha = "";
            // An optional fourth argument equal to "alpha" switches metric and column output to
            // label order instead of metadata order.
            if (args.length == 4)
                alpha = args[3];
    boolean isAlpha = false;
    if (alpha != null && alpha.equals("alpha"))
      isAlpha = true;
    String MetadataFileName =
          EMDROOT + "sysman/admin/help/metadata/" + FileName;
    String DefcollFileName =
          EMDROOT + "sysman/admin/help/default_collection/" + FileName;

    // specifics for host types
    int helpid = 0; // default
    // These flags only carry the host variant from file-name matching down to the later targetType
    // choice.
    final int HP_FLAG = 1;
    final int SOLARIS_FLAG = 2;
    final int NT_FLAG = 3;
    final int LINUX_FLAG = 4;
    String HtmlFileName;
    // The four host files map to fixed skeleton names; any other ".xml" name drops its suffix
    // ("oracle_db.xml" becomes "oracle_db.skeleton"), and any other name keeps its full text plus
    // ".skeleton" ("x.xml.y" becomes "x.xml.y.skeleton").
    if (FileName.equals("host.xml.hp"))
    {
      HtmlFileName = "host_hp.skeleton";
      helpid = HP_FLAG;
    }
    else if (FileName.equals("host.xml.solaris"))
    {
      HtmlFileName = "host_solaris.skeleton";
      helpid = SOLARIS_FLAG;
    }
    else if (FileName.equals("host.xml.nt"))
    {
      HtmlFileName = "host_nt.skeleton";
      helpid = NT_FLAG;
    }
    else if (FileName.equals("host.xml.linux"))
    {
      HtmlFileName = "host_linux.skeleton";
      helpid = LINUX_FLAG;
    }
    else if (FileName.endsWith(".xml"))
    {
      HtmlFileName = FileName.substring(0, FileName.length() - 4) + ".skeleton";
    }
    else
    {
      HtmlFileName = FileName + ".skeleton";
    }
    boolean isOvf = false;
    // When set, metric and column descriptions from the metadata are printed as paragraphs inside
    // each description section.
    if (FileName.startsWith("oracle_ovf"))
      isOvf = true;

    // parse the metadata file and collect the metric and column descriptors
    DOMParser parser = new DOMParser();
    // The base URL lets the parser resolve relative references in the metadata against the
    // metadata file's own location.
    parser.setBaseURL(new URL("file://" + MetadataFileName));
    XMLDocument doc = null;
    FileReader fr = new FileReader(MetadataFileName);
    parser.parse(fr);
    doc = parser.getDocument();
    // getElementsByTagName walks the whole tree in document order, so both lists include elements
    // at any depth, and a metric defined more than once appears more than once.
    NodeList metricList = doc.getElementsByTagName("Metric");    
    NodeList coldescList = doc.getElementsByTagName("ColumnDescriptor");    
    // Keys in these collections are either a bare metric name or "metricName**columnName"; the
    // same composite key is rebuilt everywhere it is looked up, so the separator must stay
    // identical.
    Set noHelpSet = new HashSet();
    Set realtimeSet = new HashSet();
    Set graphSet = new HashSet();
    Set metricSet = new HashSet();
    // versionMap is static because getLongVersions and the ValidIf handling below both read it; it
    // is recreated on each call to main.
    versionMap = new HashMap();
    Map columnListMap = new HashMap();
    Map labelMap = new HashMap();
    Map metricKeysMap = new HashMap();
    Set isKeySet = new HashSet();
    Set statelessSet = new HashSet();
    Set ajaxDefaultSet = new HashSet();

    // Every Metric element must carry a NAME attribute, otherwise getNamedItem returns null and
    // the chained getNodeValue call throws.
    for (int j = 0; j < metricList.getLength(); j++)
    {
      Node metricNode = metricList.item(j);
      String metricName = metricNode.getAttributes().getNamedItem("NAME").getNodeValue();
      if (metricNode.getAttributes().getNamedItem("HELP") != null &&
          metricNode.getAttributes().getNamedItem("HELP").getNodeValue().equalsIgnoreCase("NO_HELP"))
        noHelpSet.add(metricName);
      if (metricNode.getAttributes().getNamedItem("USAGE_TYPE") != null &&
          metricNode.getAttributes().getNamedItem("USAGE_TYPE").getNodeValue().equalsIgnoreCase("HIDDEN"))
        noHelpSet.add(metricName);
      if (metricNode.getAttributes().getNamedItem("USAGE_TYPE") != null &&
          metricNode.getAttributes().getNamedItem("USAGE_TYPE").getNodeValue().equalsIgnoreCase("REALTIME_ONLY"))
        realtimeSet.add(metricName);
      if (metricNode.getAttributes().getNamedItem("TYPE") != null &&
          metricNode.getAttributes().getNamedItem("TYPE").getNodeValue().equalsIgnoreCase("RAW"))
        noHelpSet.add(metricName);
      if (metricNode.getAttributes().getNamedItem("TRANSIENT") != null &&
          metricNode.getAttributes().getNamedItem("TRANSIENT").getNodeValue().equalsIgnoreCase("TRUE"))
        noHelpSet.add(metricName);
      // metricSet records every metric name seen; the printing loop removes names as it prints
      // them, so each metric id is printed at most once.
      metricSet.add(metricName);
    }
    for (int j = 0; j < coldescList.getLength(); j++)
    {
      Node coldescNode = coldescList.item(j);
      String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
      
      // Get the metric name
      Node metricNode = coldescNode.getParentNode().getParentNode();
      String metricName = metricNode.getAttributes().getNamedItem("NAME").getNodeValue();
      String keyStr = metricName + "**" + columnName;
      // A column is chartable only when its TYPE is NUMBER and it is not flagged NO_HELP, HIDDEN
      // or TRANSIENT; chartable columns later get an extra "Understanding Line Charts" link.
      if ((coldescNode.getAttributes().getNamedItem("HELP") == null ||
          !coldescNode.getAttributes().getNamedItem("HELP").getNodeValue().equalsIgnoreCase("NO_HELP")) &&
          (coldescNode.getAttributes().getNamedItem("USAGE_TYPE") == null ||
          !coldescNode.getAttributes().getNamedItem("USAGE_TYPE").getNodeValue().equalsIgnoreCase("HIDDEN")) &&
          (coldescNode.getAttributes().getNamedItem("TRANSIENT") == null ||
          !coldescNode.getAttributes().getNamedItem("TRANSIENT").getNodeValue().equalsIgnoreCase("TRUE")) &&
          coldescNode.getAttributes().getNamedItem("TYPE") != null &&
          coldescNode.getAttributes().getNamedItem("TYPE").getNodeValue().equalsIgnoreCase("NUMBER"))
        graphSet.add(keyStr);
      if (coldescNode.getAttributes().getNamedItem("STATELESS_ALERTS") != null &&
          coldescNode.getAttributes().getNamedItem("STATELESS_ALERTS").getNodeValue().equalsIgnoreCase("true"))
        statelessSet.add(keyStr);
      
      // Key columns are both excluded from help topics and remembered in isKeySet so their labels
      // can be listed as the objects thresholds are set per.
      if (!isKeySet.contains(keyStr) &&
        coldescNode.getAttributes().getNamedItem("IS_KEY") != null)
      {
        String isKeyString = 
          coldescNode.getAttributes().getNamedItem("IS_KEY").getNodeValue();
        if (isKeyString.equalsIgnoreCase("TRUE"))
        {
          noHelpSet.add(keyStr);
          isKeySet.add(keyStr);
        }
      }

      // Only the first Label of the first Display child is used, and only for the first
      // ColumnDescriptor seen with this key; a Label with no text child is skipped in favour of
      // the next Label.
      if (!labelMap.containsKey(keyStr))
      {
        NodeList displayList = coldescNode.getChildNodes();
        for (int k = 0; k < displayList.getLength(); k++)
        {
          Node displayNode = displayList.item(k);
          if (!displayNode.getNodeName().equals("Display"))
            continue;
          NodeList labelList = displayNode.getChildNodes();
          for (int m = 0; m < labelList.getLength(); m++)
          {
            Node labelNode = labelList.item(m);
            if (!labelNode.getNodeName().equals("Label"))
              continue;
            if (labelNode.getFirstChild() == null)
              continue;
            String label = labelNode.getFirstChild().getNodeValue();
            labelMap.put(keyStr, label);
            // Key-column labels are appended per metric in document order, which fixes the order
            // of names in the multiple-threshold text.
            if (isKeySet.contains(keyStr))
            {
              if (metricKeysMap.containsKey(metricName))
              {
                ArrayList keys = (ArrayList)metricKeysMap.get(metricName);
                keys.add(label);
              }
              else
              {
                ArrayList keys = new ArrayList(3);
                keys.add(label);
                metricKeysMap.put(metricName, keys);
              }
            }
            break;
          }
          break;
        }
      }

      // columnListMap keeps each metric's columns in first-seen order without duplicates; that
      // order is used when alpha sorting is off.
      if (!columnListMap.containsKey(metricName))
      {
        columnListMap.put(metricName, new ArrayList(3));
      }
      List columnList = (List)columnListMap.get(metricName);
      if (!columnList.contains(columnName))
      {
        columnList.add(columnName);
      }
      
      // The version properties come from the enclosing metric's first ValidIf child, not from the
      // column, so every column of one Metric element gets the same map.
      Map propMap = null;
      // Now get the names and values of the ValidIf/CategoryProps
      NodeList childList = metricNode.getChildNodes ();
      for (int k=0; k<childList.getLength (); k++)
      {
        Node node  = childList.item (k);
        if (!node.getNodeName ().equals ("ValidIf"))  continue;
        NodeList catPropList = node.getChildNodes ();
        for (int m=0; m<catPropList.getLength (); m++)
        {
          Node catPropNode = catPropList.item (m);
          if (!catPropNode.getNodeName ().equals ("CategoryProp"))
            continue;
          if (propMap == null)
            propMap = new HashMap (2);
          String propName = catPropNode.getAttributes ().getNamedItem ("NAME").getNodeValue ();
          // Each CategoryProp must carry both NAME and CHOICES attributes, otherwise the chained
          // getNodeValue call throws.
          String propChoices =
            catPropNode.getAttributes ().getNamedItem ("CHOICES").getNodeValue ();
          if (propName != null)
          {
            propMap.put (propName, propChoices);
          }
        }
        break;
      }
        // Each ColumnDescriptor occurrence with version properties appends one map, so a column
        // defined under two Metric elements ends up with two maps; that count is later reported as
        // numDuplicates.
        if (propMap != null) {
            if (!versionMap.containsKey(keyStr))
            {
                versionMap.put(keyStr, new ArrayList(2));
            }

            List properties = (List)versionMap.get(keyStr);
            properties.add(propMap);

            // Also records the version choices per metric in metricVersionMap.
            addMetricVersion (metricName, propMap);
        }
    }

    // columns marked NO_HELP, HIDDEN, RAW or TRANSIENT go into noHelpSet,
    // REALTIME_ONLY columns into realtimeSet
    for (int j = 0; j < coldescList.getLength(); j++)
    {
      // Second pass over the columns: it adds column-level NO_HELP, HIDDEN, RAW and TRANSIENT keys
      // to noHelpSet and REALTIME_ONLY keys to realtimeSet, building the key from the grandparent
      // metric as above.
      Node coldescNode = coldescList.item(j);
      if (coldescNode.getAttributes().getNamedItem("HELP") != null &&
          coldescNode.getAttributes().getNamedItem("HELP").getNodeValue().equalsIgnoreCase("NO_HELP"))
      {
        String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
        String metricName = coldescNode.getParentNode().getParentNode().getAttributes().getNamedItem("NAME").getNodeValue();
        noHelpSet.add(metricName + "**" + columnName);
      }
      if (coldescNode.getAttributes().getNamedItem("USAGE_TYPE") != null &&
          coldescNode.getAttributes().getNamedItem("USAGE_TYPE").getNodeValue().equalsIgnoreCase("HIDDEN"))
      {
        String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
        String metricName = coldescNode.getParentNode().getParentNode().getAttributes().getNamedItem("NAME").getNodeValue();
        noHelpSet.add(metricName + "**" + columnName);
      }
      if (coldescNode.getAttributes().getNamedItem("USAGE_TYPE") != null &&
          coldescNode.getAttributes().getNamedItem("USAGE_TYPE").getNodeValue().equalsIgnoreCase("REALTIME_ONLY"))
      {
        String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
        String metricName = coldescNode.getParentNode().getParentNode().getAttributes().getNamedItem("NAME").getNodeValue();
        realtimeSet.add(metricName + "**" + columnName);
      }
      if (coldescNode.getAttributes().getNamedItem("TYPE") != null &&
        coldescNode.getAttributes().getNamedItem("TYPE").getNodeValue().equalsIgnoreCase("RAW"))
      {
        String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
        String metricName = coldescNode.getParentNode().getParentNode().getAttributes().getNamedItem("NAME").getNodeValue();
        noHelpSet.add(metricName + "**" + columnName);
      }
      if (coldescNode.getAttributes().getNamedItem("TRANSIENT") != null &&
          coldescNode.getAttributes().getNamedItem("TRANSIENT").getNodeValue().equalsIgnoreCase("TRUE"))
      {
        String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
        String metricName = coldescNode.getParentNode().getParentNode().getAttributes().getNamedItem("NAME").getNodeValue();
        noHelpSet.add(metricName + "**" + columnName);
      }
    }
    // read the server-side evaluation frequencies, keyed by column topic id
    BufferedReader dbBW = new BufferedReader(new FileReader("server_side_metrics.csv"));
    // Maps a column topic id (the second CSV field) to readable text; a column whose topic id
    // appears here gets the split server-side table layout.
    Map serversideFreqMap = new HashMap();
    String line;
    // Each line needs at least five comma-separated fields or nextToken throws; the file is opened
    // relative to the working directory and must exist.
    while ((line = dbBW.readLine()) != null)
    {
      StringTokenizer st = new StringTokenizer(line, ",");
      String targetVersion = st.nextToken();
      String column_topicid = st.nextToken();
      String metricName = st.nextToken();
      String timeNumber = st.nextToken();
      String timeUnit = st.nextToken();
      String timeStr;
      // Builds the phrase from count and unit: "5,min" gives "Every 5 Minutes", "1,hr" gives
      // "Every Hour", and an unknown unit such as "2,sec" gives "Every 2 s".
      if (timeNumber.equals("1"))
        timeStr = "Every ";
      else
        timeStr = "Every " + timeNumber + " ";
      if (timeUnit.equals("min"))
        timeStr += "Minute";
      else if (timeUnit.equals("hr"))
        timeStr += "Hour";
      else if (timeUnit.equals("day"))
        timeStr += "Day";
      if (!timeNumber.equals("1"))
        timeStr += "s";
      serversideFreqMap.put(column_topicid, timeStr);
    }
    dbBW.close();
    
    // The metadata is parsed a second time, now through the SAX handler, to get the typed object
    // model used for printing.
    FileInputStream mfis = new FileInputStream(MetadataFileName);
    File defcolfile = new File(DefcollFileName);
    // The output file is created in the working directory under the lowercased skeleton name, for
    // example "host_nt.skeleton".
    PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(HtmlFileName.toLowerCase())));

    // Parse the metadata into a TargetMetadata object.
    File mFile = new File(MetadataFileName);
    InputSource mis  = new InputSource (mfis);
    // The handler stores its results by element name; the root object is fetched below under
    // "TargetMetadata".
    MultiHandler metaHdlr = TargetMetadataHandler.createMetaDataHandler ();
    XMLReader rdr = XmlUtil.createXMLReader (mFile);
    rdr.setContentHandler (metaHdlr);
    rdr.parse (mis);
    mfis.close();

    TargetMetadata metadata =
      (TargetMetadata)metaHdlr.getParsedObject ("TargetMetadata");

    TargetCollection tc = null;
    if (defcolfile.exists()) // the default collection file is optional
    {
            // Sets up basic console logging for the log4j calls made during collection parsing;
            // this only happens when the collection file is present.
            BasicConfigurator.configure();
      CollectionHandler colHdlr = new CollectionHandler (true);
      // tc stays null without a collection file, in which case no metric gets alert rows or
      // frequency rows.
      tc = colHdlr.parseXML (defcolfile);
    }
    // The first topic describes the target itself; its title is the trimmed display label from the
    // metadata.
    out.print("<topictitle>" +
                      metadata.getDisplayLabel().trim() + "\n\n");

    // The HP, Solaris and Linux host files all use "host" and the NT file uses "host_nt"; this
    // value prefixes every topic id and also names the version-name file, for example "host.txt".
    if (helpid == HP_FLAG)
      targetType = "host";
    else if (helpid == SOLARIS_FLAG)
      targetType = "host";
    else if (helpid == NT_FLAG)
      targetType = "host_nt";
    else if (helpid == LINUX_FLAG)
        targetType = "host";
    else
      targetType = metadata.getTargetType().toLowerCase();
    // Slashes and asterisks become hyphens in topic ids, so "a/b*c" is printed as "a-b-c".
    out.print("<topicid>" + targetType.replace('/',
                                                              '-').replace('*',
                                                                           '-') + "\n\n");
    out.print("<topictype>target\n\n");
    out.print("<description>\n\n");
    // Collects {topicid, count} pairs for columns that had more than one version-property map.
    List dupList = new ArrayList();
    Vector metricVec = metadata.getMetrics();

        // Alpha mode reorders metrics by their uppercased display label, falling back to the
        // metric id; metrics whose uppercased names match collapse to the last one put, so only it
        // is printed.
        if (isAlpha) {
            SortedMap nameMetricMap = new TreeMap();
            for (int i=0; i<metricVec.size(); i++) {
                Metric met = (Metric)metricVec.get(i);
                String name = met.getMetricId();
                if (met.getDisplay() != null && met.getDisplay().getLabel() != null &&
                    met.getDisplay().getLabel().getContents() != null) {
                    name = met.getDisplay().getLabel().getContents();
                }
                else {
                    System.out.println ("No display name: " + name);
                }
                nameMetricMap.put (name.toUpperCase(), met);
            }
            metricVec = new Vector (nameMetricMap.values());
        }


    // Each pass prints one metric topic and, for metrics that pass the type check, one topic per
    // helpable column.
    Enumeration e = metricVec.elements();
    while(e.hasMoreElements())
    {
      Metric metric = (Metric)e.nextElement();

      String metricName = metric.getMetricId();

      // check if we have a tabular or scalar type
      boolean metricHasKey = false;
      if (metric.getKeyColumnId() == -1)
        metricHasKey = true;
      
      // now output either topic title or description
      if (!metricSet.remove(metricName))
        continue;
      // Metrics flagged NO_HELP, HIDDEN, RAW or TRANSIENT get no topic at all, and neither do
      // their columns.
      if (noHelpSet.contains(metric.getMetricId()))
        continue;
      if (metric.getDisplay() != null && metric.getDisplay().getLabel() != null &&
          metric.getDisplay().getLabel().getContents() != null)
        out.print("<topictitle>" + metric.getDisplay().getLabelContents().trim()
          + "\n\n");
      else
        out.print("<topictitle>\n\n");
      // Metric topic ids are "targetType_metricId" lowercased with spaces turned into underscores,
      // so target "host" and metric "Load Avg" give "host_load_avg".
      String topicid = targetType + "_" + metric.getMetricId();
      out.print("<topicid>" +
                topicid.toLowerCase().replace(' ', '_').replace('/', '-').replace('*',
          '-') + "\n\n");
      out.print("<topictype>category\n\n");
      out.print("<description>\n");
      // Requires the metric to have a display with a description whenever the file name starts
      // with "oracle_ovf".
      if (isOvf)
        out.print("<p>" + metric.getDisplay().getDescription().getContents() +
                  "</p>\n");
      out.print("\n");

      // only metrics of type id 2 get per-column topics
      if (metric.getTypeId() != 2)
      {
        continue;
      }
      
      // Per-metric state: alertSet holds columns with at least one condition, keyColSet those
      // whose conditions name key columns, collMap2 maps a column to its table rows and
      // versionToFreqMap maps a version string to a collection frequency.
      HashSet alertSet = new HashSet();
      HashSet keyColSet = new HashSet();
      Map metricToColumnMap = new HashMap();
      Map columnAlertMap = new HashMap();
      Map collMap = new HashMap();
      Map keyColumnMap = new HashMap();
      
      boolean metricMatchesItem = false;
      HashMap collMap2 = new HashMap();
      HashMap versionToFreqMap = new HashMap();
      // Each collection item contributes its schedule, upload setting and version list to every
      // matching metric collection inside it.
      if (tc != null && tc.getCollections () != null)
      {
        for (Enumeration item_enum = tc.getCollections (); item_enum.hasMoreElements ();)
        {
          CollectionItem item = (CollectionItem)item_enum.nextElement ();
          // A collection item without metric collections is skipped, and the scan goes on with the
          // remaining items.
          if (item.getMetricCollsEn () == null) continue;
          // Upload text: an item that does not upload gives "Not Uploaded", an upload frequency of
          // 3 gives "After Every 3 Samples", and anything else gives "After Every Sample".
          String uploadFreqStr = "After Every Sample";
          if (!item.isUpload())
            uploadFreqStr="Not Uploaded";
          else if (item.getUploadFreq() > 1)
          {
            int freq = item.getUploadFreq();
            uploadFreqStr = "After Every " + freq + " Samples";
          }
          // Versions are gathered from the first VersionCategory prop of each ValidIf and joined
          // with ";"; two ValidIfs with choices "A" and "B" give "A;B".
          String versions = "";
          Vector validVec = item.getValidIfs ();
          if (validVec != null)
          {
            for (int i = 0; i < validVec.size (); i++)
            {
              Vector catVec = ((ValidIf)validVec.get (i)).getCategoryProps ();
              for (int j = 0; j < catVec.size (); j++)
              {
                CategoryProp cp = (CategoryProp)catVec.get (j);
                if (!cp.getName ().equals ("VersionCategory")) continue;
                if (versions.length() > 0)
                  versions += ";";
                versions += cp.getChoices ();
                break;
              }
            }
          }
          // freqStr stays null when the item has no schedule or an unrecognised schedule type; it
          // later becomes "Not Defined" in alert rows.
          String freqStr = null;
          Schedule sched = item.getSchedule ();
          if (sched != null)
          {
            Scheduleable freq = sched.getScheduleable ();
            if (freq instanceof IntervalSchedule)
            {
              String intervalValue = Integer.toString (((IntervalSchedule)freq).getTimeLength ());
              String intervalUnit = ((IntervalSchedule)freq).getTimeUnit ();
              // Any unit starting with "m", in any case, is taken as minutes and everything else
              // as hours; 15 minutes gives "Every 15 Minutes" and 1 hour gives "Every Hour".
              if (intervalUnit.toLowerCase ().startsWith ("m"))
                intervalUnit = "Minute";
              else
                intervalUnit = "Hour";
              String plural = "s";
              if (intervalValue.equals ("1"))
                freqStr = "Every " + intervalUnit;
              else
                freqStr = "Every " + intervalValue + " " + intervalUnit + plural;
            }
            else if (freq instanceof WeekSchedule)
            {
              String daysOfWeek = ((WeekSchedule)freq).daysToString ();
              freqStr = "Every " + daysOfWeek;
              }
              else if (freq instanceof MonthSchedule)
              {
                  String daysOfMonth = ((MonthSchedule)freq).daysToString ();
                  freqStr = "On Day " + daysOfMonth + " of Every Month";
              }
          }

          // Only metric collections naming the current metric are used; null entries are skipped.
          for (Enumeration mcEnum = item.getMetricCollsEn (); mcEnum.hasMoreElements ();)
          {
            MetricColl coll = (MetricColl)mcEnum.nextElement ();
            if (coll == null) continue;
            if (!coll.getMetricName ().equals (metricName)) continue;
            // add the versions
            if (versions.length () == 0)
              versionToFreqMap.put ("allVersionsForTarget", freqStr);
            else
              versionToFreqMap.put (versions, freqStr);
            // A matching collection with no conditions still records its frequency above, so the
            // column can appear in the frequency-only table even without alert rows.
            if (coll.getConditions () == null) continue;
            Enumeration e3 = coll.getConditions ().elements ();
            while (e3.hasMoreElements ())
            {
              Condition cond = (Condition)e3.nextElement ();
                
              // Row layout: 0 version, 1 collection frequency, 2 upload frequency, 3 operator, 4
              // warning, 5 critical, 6 occurrences, 7 alert text, 8 key-column text.
              String[] tableRow = new String[9];
              String condColumn = cond.getColumnName ();
                alertSet.add (condColumn);
              String columnVersion = null;
              // Without item-level versions, the column's own VersionCategory values from the
              // metadata are used; if it has none, the row is marked "allVersionsForTarget".
              if (versions.length () == 0)
              {
                String keyStr = metricName + "**" +
                                  condColumn;
                List propList = (List)versionMap.get(keyStr);
                columnVersion = propToShortName (propList);
                if (columnVersion == null || columnVersion.length() == 0)
                  columnVersion = "allVersionsForTarget";
              }
              else
              {
                columnVersion = versions;
              }
              tableRow[0] = columnVersion;
              tableRow[1] = freqStr;
              tableRow[2] = uploadFreqStr;
              String warning = cond.getWarning ();
              if (warning != null && warning.length () != 0)
                tableRow[4] = warning;
              String critical = cond.getCritical ();
              if (critical != null && critical.length () != 0)
                tableRow[5] = critical;
              int occur = cond.getOccurrence ();
              String keyStr = metricName + "**" +
                                condColumn;
              // Stateless columns get an asterisk on the occurrence count, for example 3 becomes
              // "3*", matching the footnote printed after the table.
              if (statelessSet.contains(keyStr))
              {
                tableRow[6] = occur + "*";
              }
              else
              {
                tableRow[6] = occur + "";
              }
              // Numeric operator codes map to symbols; any other code leaves slot 3 null, which
              // becomes "Not Defined" below.
              int operator = cond.getOperator ();
              if (operator == 1) tableRow[3] = "=";
              else if (operator == 6) tableRow[3] = "!=";
              else if (operator == 4) tableRow[3] = ">=";
              else if (operator == 0) tableRow[3] = ">";
              else if (operator == 3) tableRow[3] = "<=";
              else if (operator == 2) tableRow[3] = "<";
              else if (operator == 5) tableRow[3] = "CONTAINS";
              else if (operator == 7) tableRow[3] = "MATCH";
              String msg = cond.getMessage ();
              if (msg != null && msg.length () != 0)
                tableRow[7] = msg;
                Vector rowVec;
                if (collMap2.get(condColumn) != null)
                    rowVec = (Vector)collMap2.get(condColumn);
                else
                    rowVec = new Vector();
                Vector kcVec = cond.getKeyColumns();
                tableRow[8] = null;
                // Key columns are listed as name and quoted value joined by "; ", for example keys
                // k1=x and k2=y give k1: "x"; k2: "y".
                if (kcVec != null && kcVec.size() > 0) {
                    keyColSet.add(condColumn);
                    for (int k=0; k<kcVec.size(); k++) {
                        KeyColumn kc = (KeyColumn)kcVec.get(k);
                        String name = kc.getName();
                        String value = kc.getValue();
                        if (k == 0)
                            tableRow[8] = name + ": \"" + value + "\"";
                        else
                            tableRow[8] += "; " + name + ": \"" + value + "\"";
                    }
                }
              // Slots 0 to 7 that are null or hold "NotDefined" are printed as "Not Defined"; slot
              // 8 is not touched by this loop.
              for (int i = 0; i < 8; i++)
              {
                if (tableRow[i] == null || tableRow[i].equals("NotDefined"))
                    tableRow[i] = "Not Defined";
              }
                // Rows accumulate per column in collection-item order, one row per condition, so
                // the first row decides the table layout later.
                rowVec.add(tableRow);
                collMap2.put(condColumn, rowVec);
            }
          }
        }
        }
        
        // labelToNameMap is built for alpha mode only; columns whose uppercased labels match
        // collapse to the last one put.
        List columnList = (List)columnListMap.get(metricName);
        SortedMap labelToNameMap = new TreeMap();
        Iterator iter = columnList.iterator();
        while (iter.hasNext())
        {
            String columnName = (String)iter.next();
            String keyStr = metricName + "**" + columnName;
            if (noHelpSet.contains(keyStr))
                continue;
            String label = (String)labelMap.get(keyStr);
            if (label == null)
                label = columnName;
            labelToNameMap.put(label.toUpperCase(), columnName);
        }
        Iterator iter1;
        // The ordered source of columns decides output order; noHelp columns are filtered again
        // inside the loop because columnList still contains them.
        if (isAlpha)
            iter1 = labelToNameMap.values().iterator();
        else
            iter1 = columnList.iterator();
        while (iter1.hasNext())
        {
            String columnName = (String)iter1.next();
            String keyStr = metricName + "**" + columnName;
            String label = (String)labelMap.get(keyStr);
            if (noHelpSet.contains(keyStr))
                continue;
            if (label == null)
                label = columnName;
            out.print("<topictitle>" + label + "\n\n");
      
            // Column topic ids are "targetType_metric_column" normalised like metric ids, and the
            // same id is the key checked in serversideFreqMap.
            topicid = targetType + "_" + metricName + "_" + columnName;
            topicid = topicid.toLowerCase().replace(' ', '_').replace('/', '-').replace('*', '-');
            out.print("<topicid>" + topicid + "\n\n");
            out.print("<topictype>metric\n\n");
            out.print("<description>\n");
            // Each version-property map for the column is written as HTML comments, and
            // numDuplicates counts the maps.
            if (versionMap.containsKey(keyStr))
            {
                int numDuplicates = 0;
                for (Iterator iter2 = ((List)versionMap.get(keyStr)).iterator();
                iter2.hasNext();)
                {
                    numDuplicates++;
                    Map propMap = (Map)iter2.next();
                    if (propMap.containsKey("VersionCategory"))
                        out.print("<!-- VersionCategory: " + propMap.get("VersionCategory") + " -->\n");
                    if (propMap.containsKey("Platform"))
                        out.print("<!-- Platform: " + propMap.get("Platform") + " -->\n");
                }
                out.print("\n");
                if (numDuplicates > 1)
                    dupList.add(new Object[] {topicid, new Integer(numDuplicates)});
            }
        // Requires a column descriptor with a display description whenever OVF output is on.
        if (isOvf)
          out.print("<p>" +
                    metric.findColumnDesc(columnName).getDisplay().getDescription().getContents() +
                    "</p>\n");
        out.print("\n");

        boolean freqPrinted = false;
        // Columns with at least one alert condition get the threshold summary; alertSet and
        // collMap2 are filled together, so rowVec below has at least one row.
        if (alertSet.contains(columnName))
        {
          out.print("\n\n<metric_summary>\n");
          if (realtimeSet.contains(metricName) || realtimeSet.contains(metricName + "**" + columnName))
          {
            out.print("<p>This metric is a realtime-only metric.\n");
            out.print("Realtime-only metrics usually appear only in the Enterprise Manager Application Server Control\n");
            out.print("or the Enterprise Manager Application Server Control for Collaboration Suite.</p>\n\n");
          }
          else
          {
              out.print("<p>The rest of the information in this section is only valid for this metric when it appears in \n");
              out.print("either the Enterprise Manager Grid Control or the Enterprise Manager Database Control (if applicable).</p>\n");

          }
          out.print ("<p>The following table shows how often ");
          out.print ("the metric's value is collected ");
          out.print ("and compared against the default thresholds.  ");
          out.print ("The 'Consecutive Number of Occurrences Preceding Notification' column indicates the consecutive number of times ");
          out.print ("the comparison against thresholds should hold ");
          out.print ("TRUE before an alert is generated.</p>\n");
          Vector rowVec = (Vector)collMap2.get(columnName);
          String firstRow[] = (String[])rowVec.get(0);
          String firstVersion = firstRow[0];
          // The layout depends on the first row: "allVersionsForTarget" prints a single-row table
          // from that row alone, a topic id listed in the server-side CSV prints split tables, and
          // anything else prints every row.
          if (firstVersion.equals("allVersionsForTarget"))
          {
            String[] tableRow = (String[])rowVec.get(0);
            out.print("\n<TABLE WIDTH=\"100%\" CELLPADDING=\"2\" BORDER=\"1\" SUMMARY=\"This table lists the metric's collection and threshold information.\">\n");
            out.print("<TR>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Target Version</B></P>\n");
            out.print("</TD>\n");
            if (keyColSet.contains(columnName))
            {
                out.print("<TD WIDTH=\"15%\" SCOPE=\"col\">\n");
                out.print("<P><B>Key</B></P>\n");
                out.print("</TD>\n");
            }
            out.print("<TD WIDTH=\"25%\" SCOPE=\"col\">\n");
            out.print("<P><B>Evaluation and Collection Frequency</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"25%\" SCOPE=\"col\">\n");
            out.print("<P><B>Upload Frequency</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"15%\" SCOPE=\"col\">\n");
            out.print("<P><B>Operator</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"15%\" SCOPE=\"col\">\n");
            out.print("<P><B>Default Warning Threshold</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"15%\" SCOPE=\"col\">\n");
            out.print("<P><B>Default Critical Threshold</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"15%\" SCOPE=\"col\">\n");
            out.print("<P><B>Consecutive Number of Occurrences Preceding Notification</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"25%\" SCOPE=\"col\">\n");
            out.print("<P><B>Alert Text</B></P>\n");
            out.print("</TD>\n");
            out.print("</TR>\n");
            out.print("<TR>\n");
            out.print("<TD SCOPE=\"row\">\n");
            // getLongVersions turns the short-name list into display text, or "All Versions" when
            // it covers every known long name or no version data exists.
            out.print("<P>" + getLongVersions(keyStr, tableRow[0]) + "</P>\n");
            out.print("</TD>\n");
            if (keyColSet.contains(columnName)) {
                out.print("<TD>\n");
                out.print("<P>" + tableRow[8] + "</P>\n");
                out.print("</TD>\n");
            }
            // Slots 1 to 7 follow the optional key column in the same order as the header cells.
            for (int i = 1; i < 8; i++)
            {
              out.print("<TD>\n");
              out.print("<P>" + tableRow[i] + "</P>\n");
              out.print("</TD>\n");
            }
            out.print("</TR>\n");
            out.print("</TABLE>\n");
          }
          else if (serversideFreqMap.containsKey(topicid))
          {
            // Rows whose version text lacks "10gR1" go in an ordinary table printed only if at
            // least one such row exists; rows containing it go in the second table with the
            // server-side frequency.
            boolean hasNon10g = false;
            for (int rowNum = 0; rowNum < rowVec.size(); rowNum++)
            {
              String tableRow[] = (String[])rowVec.get(rowNum);
              String version = (String)tableRow[0];
              if (version.indexOf("10gR1") < 0)
                hasNon10g = true;
            }
            if (hasNon10g)
            {
              out.print("\n<TABLE WIDTH=\"100%\" CELLPADDING=\"2\" BORDER=\"1\" SUMMARY=\"This table lists the metric's collection and threshold information.\">\n");
              out.print("<TR>\n");
              out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
              out.print("<P><B>Target Version</B></P>\n");
              out.print("</TD>\n");
              if (keyColSet.contains(columnName))
              {
                  out.print("<TD WIDTH=\"15%\" SCOPE=\"col\">\n");
                  out.print("<P><B>Key</B></P>\n");
                  out.print("</TD>\n");
              }
              out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
              out.print("<P><B>Evaluation and Collection Frequency</B></P>\n");
              out.print("</TD>\n");
              out.print("<TD WIDTH=\"25%\" SCOPE=\"col\">\n");
              out.print("<P><B>Upload Frequency</B></P>\n");
              out.print("</TD>\n");
              out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
              out.print("<P><B>Operator</B></P>\n");
              out.print("</TD>\n");
              out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
              out.print("<P><B>Default Warning Threshold</B></P>\n");
              out.print("</TD>\n");
              out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
              out.print("<P><B>Default Critical Threshold</B></P>\n");
              out.print("</TD>\n");
              out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
              out.print("<P><B>Consecutive Number of Occurrences Preceding Notification</B></P>\n");
              out.print("</TD>\n");
              out.print("<TD WIDTH=\"25%\" SCOPE=\"col\">\n");
              out.print("<P><B>Alert Text</B></P>\n");
              out.print("</TD>\n");
              out.print("</TR>\n");
              for (int rowNum = 0; rowNum < rowVec.size(); rowNum++)
              {
                String tableRow[] = (String[])rowVec.get(rowNum);
                String version = (String)tableRow[0];
                if (version.indexOf("10gR1") < 0)
                {
                  out.print("<TR>\n");
                  out.print("<TD SCOPE=\"row\">\n");
                  out.print("<P>" + getLongVersions(keyStr, tableRow[0]) + "</P>\n");
                  out.print("</TD>\n");
                  if (keyColSet.contains(columnName)) {
                      out.print("<TD>\n");
                      out.print("<P>" + tableRow[8] + "</P>\n");
                      out.print("</TD>\n");
                  }
                  for (int i = 1; i < 8; i++)
                  {
                    out.print("<TD>\n");
                    out.print("<P>" + tableRow[i] + "</P>\n");
                    out.print("</TD>\n");
                  }
                  out.print("</TR>\n");
                }
              }
              out.print("</TABLE>\n");
            }
            
            // This second table is printed whenever the topic id is in the server-side CSV, even
            // if no row contains "10gR1", leaving it with a header only.
            out.print("\n<TABLE WIDTH=\"100%\" CELLPADDING=\"2\" BORDER=\"1\" SUMMARY=\"This table lists the metric's collection and threshold information.\">\n");
            out.print("<TR>\n");
            out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
            out.print("<P><B>Target Version</B></P>\n");
            out.print("</TD>\n");
            if (keyColSet.contains(columnName))
            {
                out.print("<TD WIDTH=\"15%\" SCOPE=\"col\">\n");
                out.print("<P><B>Key</B></P>\n");
                out.print("</TD>\n");
            }
            out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
            out.print("<P><B>Server Evaluation Frequency</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
            out.print("<P><B>Collection Frequency</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
            out.print("<P><B>Upload Frequency</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Operator</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Default Warning Threshold</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Default Critical Threshold</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Consecutive Number of Occurrences Preceding Notification</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"25%\" SCOPE=\"col\">\n");
            out.print("<P><B>Alert Text</B></P>\n");
            out.print("</TD>\n");
            out.print("</TR>\n");
            for (int rowNum = 0; rowNum < rowVec.size(); rowNum++)
            {
              String tableRow[] = (String[])rowVec.get(rowNum);
              String version = (String)tableRow[0];
              if (version.indexOf("10gR1") >= 0)
              {
                out.print("<TR>\n");
                out.print("<TD SCOPE=\"row\">\n");
                out.print("<P>" + getLongVersions(keyStr, tableRow[0]) + "</P>\n");
                out.print("</TD>\n");
                if (keyColSet.contains(columnName))
                {
                    out.print("<TD>\n");
                    out.print("<P>" + tableRow[8] + "</P>\n");
                    out.print("</TD>\n");
                }
                out.print("<TD>\n");
                out.print("<P>" + (String)serversideFreqMap.get(topicid) + "</P>\n");
                out.print("</TD>\n");
                // Only slots 1 to 6 are printed here because the alert-text cell is replaced by
                // fixed text.
                for (int i = 1; i < 7; i++)
                {
                  out.print("<TD>\n");
                  out.print("<P>" + tableRow[i] + "</P>\n");
                  out.print("</TD>\n");
                }
                out.print("<TD>\n");
                out.print("<P>Generated By Database Server</P>\n");
                out.print("</TD>\n");
                out.print("</TR>\n");
              }
            }
            out.print("</TABLE>\n");
          }
          else
          {
            out.print("\n<TABLE WIDTH=\"100%\" CELLPADDING=\"2\" BORDER=\"1\" SUMMARY=\"This table lists the metric's collection and threshold information.\">\n");
            out.print("<TR>\n");
            out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
            out.print("<P><B>Target Version</B></P>\n");
            out.print("</TD>\n");
            if (keyColSet.contains(columnName))
            {
                out.print("<TD WIDTH=\"15%\" SCOPE=\"col\">\n");
                out.print("<P><B>Key</B></P>\n");
                out.print("</TD>\n");
            }
            out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
            out.print("<P><B>Evaluation and Collection Frequency</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"20%\" SCOPE=\"col\">\n");
            out.print("<P><B>Upload Frequency</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Operator</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Default Warning Threshold</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Default Critical Threshold</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"10%\" SCOPE=\"col\">\n");
            out.print("<P><B>Consecutive Number of Occurrences Preceding Notification</B></P>\n");
            out.print("</TD>\n");
            out.print("<TD WIDTH=\"25%\" SCOPE=\"col\">\n");
            out.print("<P><B>Alert Text</B></P>\n");
            out.print("</TD>\n");
            out.print("</TR>\n");
            for (int rowNum = 0; rowNum < rowVec.size(); rowNum++)
            {
              String tableRow[] = (String[])rowVec.get(rowNum);
              // Rows whose versions resolve to an empty long-name string are left out of the
              // table.
              String longVersion = getLongVersions(keyStr, tableRow[0]);
              if (longVersion == null || longVersion.length() == 0)
                  continue;
              out.print("<TR>\n");
              out.print("<TD SCOPE=\"row\">\n");
              out.print("<P>" + longVersion + "</P>\n");
              out.print("</TD>\n");
              if (keyColSet.contains(columnName)) {
                  out.print("<TD>\n");
                  out.print("<P>" + tableRow[8] + "</P>\n");
                  out.print("</TD>\n");
              }
              for (int i = 1; i < 8; i++)
              {
                out.print("<TD>\n");
                out.print("<P>" + tableRow[i] + "</P>\n");
                out.print("</TD>\n");
              }
              out.print("</TR>\n");
            }
            out.print("</TABLE>\n");
          }
          // Explains the asterisk added to occurrence counts of stateless columns.
          if (statelessSet.contains(keyStr))
          {
            out.print("<p>* Once an alert is triggered for this metric, it must be manually cleared.</p>\n");
          }
          out.print ("\n\n\n<alert_example>\n\n");
          // The multiple-threshold text is added only for non-key columns of metrics that have
          // labelled key columns.
          if (!isKeySet.contains(keyStr) &&
            metricKeysMap.containsKey(metricName) )
          {
            ArrayList keys = (ArrayList)metricKeysMap.get(metricName);
            if (keys.size() == 1)
            {
              String labelStr =
                "\"" + (String)keys.get(0) + "\"";
              out.print("<multiple_thresholds>\n");
              out.print("<p>\n");
              out.print("For this metric you can set different warning and critical threshold values for each " + labelStr + " object. " +
                        "</p>\n");
              out.print("<p>\n");
              out.print("If warning or critical threshold values are currently set for any " + labelStr + " object, those thresholds can be viewed on the Metric Detail page for this metric. " +
                        "</p>\n");
              out.print("<p>\n");
              out.print("<p>\n");
              out.print("To specify or change warning or critical threshold values for each " + labelStr + " object, use the Edit Thresholds page.  See <a href=\"topicid:alert_task_editing_metric_thresholds\">Editing Thresholds</a> for information on accessing the Edit Thresholds page.</p>");
              out.print("\n\n");
            }
            else
            {
              // Joins labels in English: two keys A and B give "A" and "B", three keys A, B and C
              // give "A", "B", and "C".
              String labelStr =
                "\"" + (String)keys.get(0) + "\"";
              for (int i = 1; i < keys.size() - 1; i++)
              {
                labelStr =
                    labelStr + ", \"" + (String)keys.get(i) + "\"";
              }
              if (keys.size() == 2)
              {
                labelStr =
                    labelStr + " and \"" + (String)keys.get(keys.size() - 1) + "\"";
              }
              else
              {
                labelStr =
                    labelStr + ", and \"" + (String)keys.get(keys.size() - 1) + "\"";
              }
              out.print("<multiple_thresholds>\n");
              out.print("<p>\n");
              out.print("For this metric you can set different warning and critical threshold values for each unique combination of " + labelStr + " objects. "  +
                        "</p>\n");
              out.print("<p>\n");
              out.print("If warning or critical threshold values are currently set for any unique combination of " + labelStr + " objects, those thresholds can be viewed on the Metric Detail page for this metric. " +
                        "</p>\n");
              out.print("<p>\n");
              out.print("<p>\n");
              out.print("To specify or change warning or critical threshold values for each unique combination of " + labelStr + " objects, use the Edit Thresholds page.  See <a href=\"topicid:alert_task_editing_metric_thresholds\">Editing Thresholds</a> for information on accessing the Edit Thresholds page.</p>");
              out.print("\n\n");
            }
          }
        }
        else
        {
            // Without alert conditions, the frequency table is printed only if at least one
            // version string resolves to non-empty long names; rows come out in HashMap order.
            boolean isEmpty = true;
            Iterator itera = versionToFreqMap.keySet().iterator();
            while (itera.hasNext())
            {
                String version = (String)itera.next();
                String freqStr = (String)versionToFreqMap.get(version);
                String longVersion = getLongVersions(keyStr, version);
                if (longVersion == null || longVersion.length() == 0)
                    continue;
                isEmpty = false;
            }
            if (!isEmpty) {
          out.print("\n\n<metric_summary>\n");
          if (realtimeSet.contains(metricName) || realtimeSet.contains(metricName + "**" + columnName))
          {
            out.print("<p>This metric is a realtime-only metric.\n");
            out.print("Realtime-only metrics usually appear only in the Enterprise Manager Application Server Control\n");
            out.print("or the Enterprise Manager Application Server Control for Collaboration Suite.</p>\n\n");
          }
          else
          {
            out.print("<p>The rest of the information in this section is only valid for this metric when it appears in \n");
            out.print("either the Enterprise Manager Grid Control or the Enterprise Manager Database Control (if applicable).</p>\n");
          }
          out.print("<p>The following table shows how often the metric's value is collected.</p>\n");
                out.print("\n<TABLE WIDTH=\"50%\" CELLPADDING=\"2\" BORDER=\"1\" SUMMARY=\"This table lists the metric's collection information.\">\n");      
          out.print("<TR>\n");
          out.print("<TD WIDTH=\"50%\" SCOPE=\"col\">\n");
          out.print("<P><B>Target Version</B></P>\n");
          out.print("</TD>\n");
          out.print("<TD WIDTH=\"50%\" SCOPE=\"col\">\n");
          out.print("<P><B>Collection Frequency</B></P>\n");
          out.print("</TD>\n");
          out.print("</TR>\n");

                itera = versionToFreqMap.keySet().iterator();
          while (itera.hasNext())
          {
            String version = (String)itera.next();
            String freqStr = (String)versionToFreqMap.get(version);
            String longVersion = getLongVersions(keyStr, version);
            if (longVersion == null || longVersion.length() == 0)
                continue;
            out.print("<TR>\n");
            out.print("<TD SCOPE=\"row\">\n");
            out.print("<P>" + getLongVersions(keyStr, version) + "</P>\n");
            out.print("</TD>\n");
            out.print("<TD>\n");
            out.print("<P>" + freqStr + "</P>\n");
            out.print("</TD>\n");
            out.print("</TR>\n");
          }
          out.print("</TABLE>\n");
            }
          out.print("\n");
        }
        // The data-source section marker is emitted unless the third argument is exactly "true".
        if (noSource.equals("true"))
            out.print("\n\n\n<user_action>\n\n");
        else
            out.print(
                "\n\n\n<data_source>\n\n<user_action>\n\n");
            
        out.print("<p><B>Related Topics</B></p>\n");
              
        out.print("<P>\n");
        out.print(
            "<A HREF=\"topicid:alert_about_alerts\">About Alerts</A></P>\n");
            out.print("<P>\n");
        out.print(
            "<A HREF=\"topicid:alert_about_metric_detail_page\">About the Metric Detail Page</A></P>\n");
        out.print("<P>\n");
        out.print(
            "<A HREF=\"topicid:alert_task_editing_metric_thresholds\">Editing Thresholds</A></P>\n\n");
        // Chartable numeric columns, as collected in graphSet, get the extra chart link.
        if (graphSet.contains(keyStr))
        {
          out.print("<P>\n<A HREF=\"topicid:oemtop_understanding_graph_charts_on_home_pages\">Understanding Line Charts</A></P>\n\n");
        }
      }
      
      Iterator dupIt = dupList.iterator();
      while (dupIt.hasNext())
      {
        Object arr[] = (Object [])dupIt.next();
      }
    }
    // Closing flushes the buffered writer; without it the skeleton file could be left incomplete.
    out.close();
  }

  /**
   * Maps "metric**column" to a list of property maps, one per ColumnDescriptor occurrence that had
   * CategoryProps; filled by main and read by getLongVersions and propToShortName.
   */
  private static Map versionMap = null;  
  /**
   * These are loaded lazily from the version-name file on the first getLongVersions call and are
   * never reloaded afterwards.
   */
  private static Map versionNameMap = null;
  private static List shortNameList = null;
  /**
   * All short names from the file, joined with ";", used in place of "allVersionsForTarget".
   */
  private static String shortNameString = "";
  /**
   * Distinct long names in first-seen file order; this order, not the input order, decides how
   * getLongVersions lists names.
   */
  private static List longNameOrderList = null;
  private static String longNameOrderString = "";

  // Reads "<targetType>.txt": one "shortName;longName" pair per line.
  private static void initVersionNameMap() {
      // Lines with no tokens are skipped, a short name without a long name still joins
      // shortNameString, and a missing file leaves everything empty so getLongVersions answers
      // "All Versions".
      versionNameMap = new HashMap();
      longNameOrderList = new ArrayList();
      shortNameList = new ArrayList();
      BufferedReader versionBW = null;
      try {
          versionBW = new BufferedReader(new FileReader(targetType + ".txt"));
          String line = null;
          while ((line = versionBW.readLine()) != null) {
              StringTokenizer st = new StringTokenizer(line, ";");
              if (!st.hasMoreTokens())
                  continue;
              String shortName = st.nextToken();
              shortNameList.add(shortName);
              if (shortNameString.length() > 0)
                  shortNameString += ";";
              shortNameString += shortName;
              if (st.hasMoreTokens()) {
                  String longName = st.nextToken();
                  versionNameMap.put(shortName, longName);
                  if (!longNameOrderList.contains(longName)) {
                      longNameOrderList.add(longName);
                      if (longNameOrderString.length() > 0)
                          longNameOrderString += "; ";
                      longNameOrderString += longName;
                  }
              }
          }
      }
      catch (FileNotFoundException e) {}
      catch (Exception e) {
          e.printStackTrace();
      }
      finally {
          if (versionBW != null) {
              try { versionBW.close(); } catch (Exception e) {}
          }
      }
  }
  /**
   * With file lines "a;X", "b;X" and "c;Y" and column versions "a;c", input "a;b" gives "X"
   * because b is not a version of the column, and "allVersionsForTarget" expands to "a;b;c", marks
   * X and Y, and so gives "All Versions".
   */
  private static String getLongVersions(String keyStr, String shortNames) {
      if (versionNameMap == null) initVersionNameMap();
      if (shortNames.equals("allVersionsForTarget"))
      {
          shortNames = shortNameString;
      }
      // An empty or missing version-name file means no versions can be named.
      if (shortNameString.length() == 0)
          return "All Versions";
      // A file with short names only returns the input unchanged, which may be the expanded
      // short-name list.
      if (versionNameMap.size() == 0)
          return shortNames;
      String longNames = "";
      int uniqueCount = 0;
      boolean[] seenArr = new boolean[longNameOrderList.size()];
      for (int i = 0; i < seenArr.length; i++)
          seenArr[i] = false;
      // A column with no version properties is treated as valid for all versions.
      List defaultList = (List)versionMap.get(keyStr);
      if (defaultList == null || defaultList.size() == 0)
          return "All Versions";
      Set defaultSet = new HashSet();
      if (defaultList != null) {
          Iterator iter = defaultList.iterator();
          while (iter.hasNext()) {
              Map propMap = (Map)iter.next();
              if (propMap.containsKey("VersionCategory")) {
                  StringTokenizer small_st = new StringTokenizer((String)propMap.get("VersionCategory"), ";");
                  while (small_st.hasMoreTokens())
                      defaultSet.add(small_st.nextToken());
              }
          }
      }
      if (defaultSet.size() == 0) return "All Versions";
      StringTokenizer st = new StringTokenizer(shortNames, ";");
      while (st.hasMoreTokens()) {
          String shortName = st.nextToken();
          // Short names the column is not defined for are dropped, so a row's versions are
          // narrowed to the column's own VersionCategory choices.
          if (defaultSet.size() > 0 && !defaultSet.contains(shortName))
              continue;
          String longName = (String)versionNameMap.get(shortName);
          if (longName == null || longName.length() == 0)
              continue;
          int j=longNameOrderList.indexOf(longName);
          if (j < 0) return shortNames;
          seenArr[j] = true;
      }
      // Output follows file order, so the result does not depend on the order of short names in
      // the input.
      for (int i = 0; i < seenArr.length; i++) {
          if (seenArr[i]) {
              if (longNames.length() > 0) longNames += "; ";
              longNames += (String)longNameOrderList.get(i);
              uniqueCount++;
          }
      }
      // When every known long name is marked, the list collapses to "All Versions".
      if (uniqueCount == longNameOrderList.size())
          longNames = "All Versions";
      return longNames;
  }
  /**
   * Joins each map's VersionCategory value with ";", so maps with "a;b" and "c" give "a;b;c";
   * returns an empty string when no map has that key and null for a null list.
   */
  static String propToShortName(List propList)
  {
    if (propList == null) return null;
    String versions = "";
    for (Iterator iter = propList.iterator(); iter.hasNext(); )
    {
      Map propMap = (Map)iter.next();
      if (propMap.containsKey("VersionCategory"))
      {
        if (versions.length() != 0) versions += ";";
        versions += propMap.get("VersionCategory");
      }
    }
    return versions;
  }
  static Map metricVersionMap = null;
  /**
   * Records, per metric name, the set of VersionCategory choice strings seen; maps without that
   * key are ignored.
   */
  static void addMetricVersion(String metricName, Map propMap) {
      if (metricVersionMap == null) metricVersionMap = new HashMap();
      if (propMap.containsKey("VersionCategory")) {
          String version = (String)propMap.get("VersionCategory");
          Set s = (Set)metricVersionMap.get(metricName);
          if (s == null) s = new HashSet();
          s.add(version);
          metricVersionMap.put(metricName, s);
      }
  }
  /**
   * metricVersionMap is created only by addMetricVersion, so this must run after at least one call
   * to it; the joined choices come out in HashSet order, and a metric with no entry gives
   * "allVersionsForTarget".
   */
  static String getMetricVersionString(String metricName) {
      String result = "";
      Set s = (Set)metricVersionMap.get(metricName);
      if (s == null) return "allVersionsForTarget";
      for (Iterator iter = s.iterator(); iter.hasNext(); ) {
          if (result.length() > 0) result += ";";
          result += (String)iter.next();
      }
      return result;
  }
}
