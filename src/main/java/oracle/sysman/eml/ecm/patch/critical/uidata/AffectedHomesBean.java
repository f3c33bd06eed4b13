/*
 * Drives the filtered list of affected Oracle homes. The filter values set through setParameters
 * are turned into wildcards where needed and passed to OracleHomeData. Each returned home becomes
 * a row with host, directory, advisory count and a link to its remedies. After the sort, each
 * row's link carries its sorted position, and getHomeAt maps that position back to the home
 * through rowKey, so setTableData must run before getHomeAt. setPlatforms and setProducts build
 * the drop-down choices, each list headed by a localized "All" entry whose value is ALL.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHomeData;
import oracle.sysman.eml.ecm.patch.critical.db.UtilityData;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class AffectedHomesBean extends CPFBaseBean
{
  private final static String HOST_KEY = "host";
  private final static String DIRECTORY_KEY = "directory";
  private final static String ALERTS_KEY = "alerts";
  private final static String PLATFORM="platform";
  private final static String PRODUCT="product";
  private final static String PRODUCT_VALUE="productValue";
  private final static String PLATFORM_VALUE="platformValue";
  /**
   * Value of the first choice in the platform and product lists; setTableData matches it without
   * regard to case and turns it into the "*" wildcard.
   */
  private static final String ALL ="All";
 
  private String _platform;
  private String _host;
  private String _product;
  private String _version;
  private ListDataObjectList platforms;
  private ListDataObjectList products;
  /**
   * Homes from the last filter run, indexed by each row's rowKey.
   */
  private OracleHome [] oracleHomes;
  /**
   * This field is static, so every instance of the bean shares one value.
   */
  private static boolean _disclosedVal=false;

  
  public AffectedHomesBean(PageInfo pageInfo)
  {
    super(pageInfo);
  }

  public int getSubTabSelIndex()
  {
    return 1;
  }
 
  public void setColumnHeaders()
  {
    ColumnInfo [] colInfo = new ColumnInfo[3];
    colInfo[0] = new ColumnInfo(patchRB.getString("HOST_COLUMN_HEADER"),
    		new NamedStringComparator(HOST_KEY), true);
    colInfo[1] = new ColumnInfo(patchRB.getString("DIRECTORY_COLUMN_HEADER"), 
    		new NamedStringComparator(DIRECTORY_KEY), true);
    // The advisory count column sorts by integer value; host and directory sort as strings.
    colInfo[2] = new ColumnInfo(patchRB.getString("ADVISORY_COLUMN_HEADER"), 
    		new NamedIntValueComparator(ALERTS_KEY), true);
    m_rows.setColumnInfo(colInfo);
   }
  
  public void setTableData(PageInfo pageInfo, Connection connection)
  {
    // Base URL for the per-home remedies links built below.
    String remedies = getRemediesLink (pageInfo);
    clearRowsData();
    try
    { 
      CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
      OracleHomeData ohd = new OracleHomeData(cpfData, connection);
      // Host and version are turned into wildcards in locals, but platform and product are
      // overwritten in the fields. As a result, getPlatform and getProduct return "*" after a run
      // with no filter.
      String myHost = _host, myVersion = _version;
      // Null, blank or "all" in any case becomes "*"; for host and version the word is "any". A
      // platform of "ALL", for example, filters nothing.
      if ( _platform == null || _platform.trim().equals("") || _platform.equalsIgnoreCase("all")) 
    	  _platform="*";
      if ( _product == null || _product.trim().equals("") || _product.equalsIgnoreCase("all")) 
    	  _product="*";
      if ( _host == null || _host.trim().equals("") || _host.equalsIgnoreCase("any")) 
    	  myHost="*";
      if ( _version == null || _version.trim().equals("") || _version.equalsIgnoreCase("any")) 
    	  myVersion="*";
      ohd.setFilterCriteria(_platform,myHost,_product,myVersion);
      // A null result leaves the table empty, and a null oracleHomes makes getHomeAt throw.
      oracleHomes = ohd.getFilteredAffectedOracleHomes();
      if (oracleHomes != null)
      {
        int size = oracleHomes.length;
    	OracleHome oh = null;
    	DictionaryData data = null;
    	DictionaryData[] finalArray = new DictionaryData[size];
    
    	for ( int i=0; i < size; i++ )
    	{
    	  oh = oracleHomes[i];		
    	  data = new DictionaryData();
    	  // rowKey is the home's index in oracleHomes and stays with the row through the sort.
    	  data.put ("rowKey", new Integer (i));
    	  data.put (HOST_KEY, oh.getHostName());
    	  // The directory shows as the install directory, a space, then the unique name in
    	  // parentheses.
    	  data.put (DIRECTORY_KEY, oh.getInstallationDirectory() + " "
				+ "("+oh.getUniqueNameOnHost()+ ")" );
    	  data.put (ALERTS_KEY, new Integer( oh.getAdvisoryCount() ));
          data.put ("remediesLink", remedies + "?" +  "event" + "=" + "getAlerts" + "&" +
				  "search_option" +"="+ "homes" + "&" + "rowKey" +"="+i);
          m_rows.addItem( data );
    	}
    	// Sorts by column 0, the host column.
    	m_rows.sort(0); 
    	// The link carries the row position after sorting, which getHomeAt maps back through rowKey.
    	for ( int j=0; j < size; j++ )
    	{
    	  DictionaryData row = (DictionaryData) m_rows.getItem(j);
    	  row.put ("remediesLink", remedies + "?" +  "event" + "=" + "getAlerts" + "&" +
				  "search_option" +"="+ "homes" + "&" + "rowKey" +"="+j);
    	}
      }
    }
    catch (Exception e)
    {
      CPFHelper.setErrorMessage (pageInfo, e);
    }             
  }

  /**
   * indx is a position in the sorted rows, as sent in the remedies link; the result holds the host
   * name and the installation directory. A null or empty home list, or an indx at or beyond its
   * length, throws the localized INVALID_HOME_SELECTED message.
   */
  public String [] getHomeAt(PageInfo pageInfo, int indx) throws Exception
  {
    if ((oracleHomes == null) || (oracleHomes.length == 0) || (oracleHomes.length <= indx ))
      throw new Exception(getPatchRB(pageInfo).getString("INVALID_HOME_SELECTED"));
    DictionaryData dd = (DictionaryData) m_rows.getItem(indx);
    Integer rowKey = (Integer) dd.selectValue(null, "rowKey");
    OracleHome hData = oracleHomes[rowKey.intValue()];
    String [] data = new String[2];
    data[0]=hData.getHostName();
    data[1]=hData.getInstallationDirectory();
    return data;
  }  
 
  /**
   * Stores the filter values as given; setTableData turns them into wildcards.
   */
  public void setParameters(String platform, String host, String product, String version)
  {
    _platform = platform;
    _host = host;
    _product = product;
    _version = version;
  }
  
  public String getHostLovPage()
  {
    return "ecm/patch/cpf/lov/hostLov";
  }

  public String getVersionLovPage()
  {
    return "ecm/patch/cpf/lov/versionLov";
  }
  
  public void setPlatforms(PageInfo pageInfo, Connection connection)
  {
    try 
    {
      CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
      UtilityData ud = cpfData.getUtilityData();
      String[] plats = ud.getAllPlatformNames();
      // With no platform names, platforms keeps its earlier value, which is null before the first
      // successful call.
      if (plats != null && plats.length > 0)
      {
        platforms = new ListDataObjectList();
        ResourceBundle patch_rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), pageInfo.getServletRequest());
        String default_all = patch_rb.getString("CPF_ALL");
        // The first entry shows the localized CPF_ALL text but carries ALL as its value, which
        // setTableData treats as no filter.
        DictionaryData dd = new DictionaryData(PLATFORM,default_all);
        dd.put(PLATFORM_VALUE,ALL);
        platforms.addItem( dd );
        int size = plats.length;
        for (int i=0; i< size; i++)
        {
          DictionaryData dd2 = new DictionaryData(PLATFORM,plats[i]);
          dd2.put(PLATFORM_VALUE,plats[i]);
          platforms.addItem(dd2);
        }
      }
    } 
    catch (Exception e) 
    {
      CPFHelper.setErrorMessage(pageInfo, e);
    }
  }
  
  /**
   * Works like setPlatforms, but for product names.
   */
  public void setProducts(PageInfo pageInfo, Connection connection)
  {
    try 
    {
      CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
      UtilityData ud = cpfData.getUtilityData();
      String[] prods = ud.getAllProducts();
      if (prods != null && prods.length > 0)
      {
        products = new ListDataObjectList();
        ResourceBundle patch_rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), pageInfo.getServletRequest());
        String default_all = patch_rb.getString("CPF_ALL");
        DictionaryData dd = new DictionaryData(PRODUCT, default_all);
        dd.put(PRODUCT_VALUE, ALL);
        products.addItem(dd);
        int size = prods.length;
        for (int i = 0; i < size; i++)
        {
          DictionaryData dd2 = new DictionaryData(PRODUCT, prods[i]);
          dd2.put(PRODUCT_VALUE, prods[i]);
          products.addItem(dd2);
        }
      }
    } 
    catch (Exception e) 
    {
      CPFHelper.setErrorMessage(pageInfo, e);
    }
  }

  public DataObjectList getPlatforms()
  {
    return platforms;
  }
  
  public DataObjectList getProducts()
  {
    return products;
  }
  
  public String getPlatform()
  {
    return _platform;
  }
  
  public String getHost()
  {
    // A null or blank host becomes the empty string, and that is stored back in the field.
    if (_host == null || _host.trim().equals("")) _host = "";
    return _host;
  }
  
  public String getProduct()
  {
    return _product;
  }
  
  public String getVersion()
  {
    // A null or blank version becomes "any" and is stored back in the field; setTableData reads
    // "any" as no filter.
    if (_version == null || _version.trim().equals("")) _version = "any";
    return _version;
  }
  public boolean getDisclosedVal()
  {
      return _disclosedVal;
  }

  public static void setDisclosedVal(boolean b)
  {
      _disclosedVal=b;
  }
}
