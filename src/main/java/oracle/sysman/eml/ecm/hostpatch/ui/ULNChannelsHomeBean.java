/*
 * Holds the model behind a paged, sortable table of ULN channels, kept in one GenDataObjectList.
 * The constructor loads localized column headers, using string comparators for the text columns
 * and int comparators for the count columns. setData then appends rows keyed by the same field
 * names those comparators read, and sorts on column 0. ULNChannelsHomeCtlr keeps one bean per
 * session: it calls resetData and then setData on refresh, setStart on goto, and sort on column
 * clicks. The getters turn the list's zero-based positions into the one-based numbers the page
 * shows.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class ULNChannelsHomeBean
{

   /**
    * Backing table for the page: rows, column headers, paging position and sort order all live
    * here, and every getter below reads from this one object.
    */
   private GenDataObjectList m_table;

   /**
    * Resource bundle taken from HostPatchUtil, used only to look up the localized column header
    * labels.
    */
   private ResourceBundle    m_hpRB;

   // names of the fields in the col info
   private static final String CHANNEL_NAME      = "channelName";

   /**
    * Row key for the channel details page URL built by getChannelNameDest; no ColumnInfo refers to
    * it, so each row carries it without it being a sortable column.
    */
   private static final String CHANNEL_NAME_DEST = "channelNameDest";

   private static final String STAGING_SERVER    = "stagingServer";

   private static final String DIRECTORY         = "directory";

   private static final String NUM_PKGS          = "numPkgs";

   private static final String NUM_CFG_FILES     = "numCfgFiles";

   private static final String NUM_GROUPS        = "numGroups";

   /**
    *
    * @param pageInfo
    */
   ULNChannelsHomeBean(PageInfo pageInfo)
   {
      m_hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      // The block size of 25 is the page size that getBlockSize reports to the page.
      m_table = new GenDataObjectList(true /* using name */,
            25 /* block size */);
      // Headers are set here, before any setData call, because setData ends with m_table.sort(0),
      // which sorts using the comparator registered for column 0.
      setColHeaders();
   }

   private void setColHeaders()
   {
      // Array positions are the column indexes that sort(String, int) and sort(0) use: 0 is
      // channel, 1 server, 2 directory, and 3 to 5 the package, config file and group counts.
      ColumnInfo[] colInfo = new ColumnInfo[6];
      colInfo[0] = new ColumnInfo(m_hpRB.getString("ULN_CHANNEL"),
            new NamedStringComparator(CHANNEL_NAME), true);
      colInfo[1] = new ColumnInfo(m_hpRB.getString("STAGING_SERVER"),
            new NamedStringComparator(STAGING_SERVER), true);
      colInfo[2] = new ColumnInfo(m_hpRB.getString("DIRECTORY"),
            new NamedStringComparator(DIRECTORY), true);
      colInfo[3] = new ColumnInfo(m_hpRB.getString("PACKAGES"),
               new NamedIntValueComparator(NUM_PKGS), true);
      colInfo[4] = new ColumnInfo(m_hpRB.getString("CONFIG_FILES"),
               new NamedIntValueComparator(NUM_CFG_FILES), true);
      colInfo[5] = new ColumnInfo(m_hpRB.getString("GROUPS"),
            new NamedIntValueComparator(NUM_GROUPS), true);
      m_table.setColumnInfo(colInfo);
   }

   /**
    * Fills the table with a fixed set of channel rows.
    */
   void setData(PageInfo pageInfo, Connection conn) throws SQLException
   {
      // Builds four rows, each a DictionaryData keyed by the field-name constants, and appends
      // them to m_table.
      DictionaryData aRow = new DictionaryData();

      String channelName = null;
      String channelNameDest = null;
      String stagingServer = null;
      String directory = null;
      int numPkgs = 0;
      int numCfgFiles = 0;
      int numGroups = 0;

      channelName = "el4_i386_latest";
      stagingServer = "staging1.example";
      // The link is derived from the name and the server, so both are assigned for each row before
      // this call.
      channelNameDest = this.getChannelNameDest(pageInfo, channelName,
            stagingServer);
      directory = "/var/www/html/yum/EnterpriseLinux/EL4/latest/i386";
      numPkgs = 1468;
      numCfgFiles = 90;
      numGroups = 3;
      aRow.put(CHANNEL_NAME, channelName);
      aRow.put(CHANNEL_NAME_DEST, channelNameDest);
      aRow.put(STAGING_SERVER, stagingServer);
      aRow.put(DIRECTORY, directory);
      // Counts are stored as Integer objects to match the NamedIntValueComparator used by columns
      // 3 to 5.
      aRow.put(NUM_PKGS, new Integer(numPkgs));
      aRow.put(NUM_CFG_FILES, new Integer(numCfgFiles));
      aRow.put(NUM_GROUPS, new Integer(numGroups));
      m_table.addItem(aRow);

      channelName = "el4_i386_addons";
      stagingServer = "staging1.example";
      channelNameDest = this.getChannelNameDest(pageInfo, channelName,
            stagingServer);
      directory = "/var/www/html/yum/EnterpriseLinux/EL4/addons/i386";
      numPkgs = 150;
      numCfgFiles = 0;
      numGroups = 3;
      // A fresh DictionaryData for each row, so every row added to the table is a separate object.
      aRow = new DictionaryData();
      aRow.put(CHANNEL_NAME, channelName);
      aRow.put(CHANNEL_NAME_DEST, channelNameDest);
      aRow.put(STAGING_SERVER, stagingServer);
      aRow.put(DIRECTORY, directory);
      aRow.put(NUM_PKGS, new Integer(numPkgs));
      aRow.put(NUM_CFG_FILES, new Integer(numCfgFiles));
      aRow.put(NUM_GROUPS, new Integer(numGroups));
      m_table.addItem(aRow);

      channelName = "el4_i386_oracle";
      stagingServer = "staging1.example";
      channelNameDest = this.getChannelNameDest(pageInfo, channelName,
            stagingServer);
      directory = "/var/www/html/yum/EnterpriseLinux/EL4/oracle/i386";
      numPkgs = 533;
      numCfgFiles = 40;
      numGroups = 3;
      aRow = new DictionaryData();
      aRow.put(CHANNEL_NAME, channelName);
      aRow.put(CHANNEL_NAME_DEST, channelNameDest);
      aRow.put(STAGING_SERVER, stagingServer);
      aRow.put(DIRECTORY, directory);
      aRow.put(NUM_PKGS, new Integer(numPkgs));
      aRow.put(NUM_CFG_FILES, new Integer(numCfgFiles));
      aRow.put(NUM_GROUPS, new Integer(numGroups));
      m_table.addItem(aRow);

      channelName = "el4_x86_64_latest";
      stagingServer = "staging2.example";
      channelNameDest = this.getChannelNameDest(pageInfo, channelName,
            stagingServer);
      directory = "/var/www/html/yum/EnterpriseLinux/EL4/oracle/x86_64";
      numPkgs = 1320;
      numCfgFiles = 36;
      numGroups = 1;
      aRow = new DictionaryData();
      aRow.put(CHANNEL_NAME, channelName);
      aRow.put(CHANNEL_NAME_DEST, channelNameDest);
      aRow.put(STAGING_SERVER, stagingServer);
      aRow.put(DIRECTORY, directory);
      aRow.put(NUM_PKGS, new Integer(numPkgs));
      aRow.put(NUM_CFG_FILES, new Integer(numCfgFiles));
      aRow.put(NUM_GROUPS, new Integer(numGroups));
      m_table.addItem(aRow);

      // Orders the rows on column 0, the channel name, whatever order they were added in.
      m_table.sort(0);
   }

   private String getChannelNameDest(PageInfo pageInfo, String channelName,
         String stagingServer)
   {
      // The query parameters reuse the row key names, so the details page receives the channel
      // under channelName and the server under stagingServer, appended to the ulnChannelDetails
      // page and prefixed with the console path.
      Map props = new HashMap();
      props.put(CHANNEL_NAME, channelName);
      props.put(STAGING_SERVER, stagingServer);
      String cPath = HostPatchUtil.getConsolePath(pageInfo);
      final String page = "ecm/hostpatch/ulnChannelDetails";
      String channelPageDest = cPath + URLUtil.getURL(page, props);
      return channelPageDest;
   }

   void setStart(int start)
   {
      // A start of zero or below leaves the position unchanged; the controller's goto passes 0
      // when no value param is given. A start of 26 becomes index 25, the first row of the second
      // block of 25.
      if (start > 0)
      {
         // Genericdol is zero based; stattable is one based
         // so, subtract 1 so we can send a 1-based number
         m_table.setStart(start - 1);
         m_table.setPieceMeal(true);
      }
   }

   public DataObjectList getcolHeaders()
   {
      // Header data comes from the ColumnInfo array set in setColHeaders.
      return m_table.getColumnData();
   }

   /**
    *
    * @return Genericdol object
    */
   public DataObjectList getRows()
   {

      return m_table;
   }

   /**
    * For example, an internal start of 25 is reported as 26.
    */
   public int getCurrentValue()
   {

      // Genericdol is zero based; stattable and jsp are one based
      // so, add 1 so we can send a 1-based number
      return m_table.getStart() + 1;
   }

   /**
    * An internal minimum of 0 is reported as 1.
    */
   public int getMinValue()
   {

      // Genericdol is zero based; stattable is one based
      // so, add 1 so we can send a 1-based number
      return m_table.getMin() + 1;
   }

   public int getBlockSize()
   {

      return m_table.getBlockSize();
   }

   /**
    * Returned as the list reports it, without the +1 applied to the current and minimum values.
    */
   public int getMaxValue()
   {

      return m_table.getMax();
   }

   void resetData()
   {
      // Empties the table so the controller's refresh can call setData again without adding the
      // four rows a second time.
      m_table.clear();
   }

   /**
    * tells the underlying genericdol to sort himself based on the sort state
    * and requested column.
    * @param sortState
    * sort state - could be ASCENDING, DESCENDING, <whatever else>
    * @param colIdx
    * column on which the list is to be sorted.
    */
   void sort(String sortState, int colIdx)
   {
      // A null or blank state and "descending" both pass true; any other value, such as
      // "ascending", passes false. The match is case-sensitive because it uses equals.
      if (sortState == null || sortState.trim().equals(""))
      {
         m_table.sort(colIdx, true);
      }
      else
      {
         if (sortState.equals("descending"))
         {
            m_table.sort(colIdx, true);
         }
         else
         {
            m_table.sort(colIdx, false);
         }
      }
   }

}
