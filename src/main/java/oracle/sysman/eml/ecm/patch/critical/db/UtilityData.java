package oracle.sysman.eml.ecm.patch.critical.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.eml.ecm.patch.critical.util.CollectionUtils;
import oracle.sysman.eml.ecm.patch.critical.util.PlatformData;
import oracle.sysman.eml.ecm.patch.critical.util.ProductReleaseData;
import oracle.sysman.eml.ecm.patch.critical.util.ProductsData;
import oracle.sysman.eml.ecm.patch.critical.util.ReleasesData;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Lookup facade over platform, product-release, product and release data, all loaded from the
 * CPFData connection when the object is built.
 */
public class UtilityData
{
  private CPFData                 _cpfData;
  private PlatformData            _platformData;
  private ProductReleaseData      _productReleaseData;
  private ProductsData            _productsData;
  private ReleasesData            _releasesData;


  /**
   * Get's all the platform names in the system
   * @return String[] all platform names
   */
  public String[] getAllPlatformNames()
  {
    PlatformData.Platform[] platforms = _platformData.getAllPlatforms();
    String[] platformNames = new String[platforms.length];
    for(int i=0; i<platformNames.length; i++)
    {
      platformNames[i] = platforms[i].getPlatformName();
    }
    return platformNames;
  }

  /**
   * Get's all the products in the system
   * @return String[] all product names
   */
  public String[] getAllProducts()
  {
    return _productReleaseData.getProducts();
  }

  /**
   * Get's all the releases in the system for given product
   * @return String[] all releases
   */
  public String[] getAllReleases(String product, String releaseNameStartsWith)
  {
    // A product of "*" means all products; no release list exists for that case, so callers get
    // null rather than an array.
    if(product.equals("*"))
    {
      // return null for all products
      return null;
    }

    ProductReleaseData.ProductRelease prodRel =
      _productReleaseData.getProductRelease(product);
    // Assumes the product is known to the product-release data; an unknown name gives no
    // ProductRelease here.
    String[] allReleases = prodRel.getReleases();

    // "*" as prefix skips filtering and returns the full release array as held by the
    // product-release data.
    if(releaseNameStartsWith.equals("*"))
    {
      return allReleases;
    }

    // A set, so a release listed twice appears once in the result; its order follows the HashSet,
    // not the original list.
    Set filteredReleases = new HashSet();

    for(int i=0; i<allReleases.length; i++)
    {
      String curRelease = allReleases[i];
      // Prefix match is case-sensitive; an empty prefix keeps every release.
      if(curRelease.startsWith(releaseNameStartsWith))
      {
        filteredReleases.add(curRelease);
      }
    }

    return (String[])CollectionUtils.getStringArray(filteredReleases);
  }

  /**
   * Get platform name for OUI platform ID
   * @param OUI platform ID
   * @return platform name
   */
  public String getPlatformNameByOuiId(int ouiPlatformId)
  {
    // The platform lookup must find a match for the OUI ID before its name can be read.
    PlatformData.Platform platform =
      _platformData.getPlatformByOuiId(ouiPlatformId);
    return platform.getPlatformName();
  }

  /**
   * Get product name for product ID
   * @param product ID
   * @return product name
   */
  public String getProductName(int productId)
  {
        return _productsData.getProductName(productId);
  }

  public String getReleaseName(int releaseId)
  {
        return _releasesData.getReleaseName(releaseId);
  }

  public int getReleaseId(String relnName)
  {
        return _releasesData.getReleaseId(relnName);
  }

  public int getReleaseId(int patchReleaseId, String releaseName)
  {
        return _releasesData.getReleaseId(patchReleaseId, releaseName);
  }

  public String getPlatformNameByAruId(int aruPlatformId)
  {
    PlatformData.Platform platform =
      _platformData.getPlatformByAruId(aruPlatformId);
    return platform.getPlatformName();
  }

  public String getPlatformOSByAruId(int aruPlatformId)
  {
    PlatformData.Platform platform =
      _platformData.getPlatformByAruId(aruPlatformId);
    return platform.getPlatformOS();
  }

  /**
   * Get OUI platform ID for given name
   * @param platformName
   * @return OUI platform ID
   */
  protected int getOuiPlatformId(String platformName)
  {
    PlatformData.Platform platform =
      _platformData.getPlatformByName(platformName);
    return platform.getOuiPlatformId();
  }

  /**
   * Get ARU platform ID for given name
   * @param platformName
   * @return ARU platform ID
   */
  protected int getAruPlatformId(String platformName)
  {
    PlatformData.Platform platform =
      _platformData.getPlatformByName(platformName);
    return platform.getAruPlatformId();
  }

  /**
   * Get EM Target Type for given product
   */
  public String getTargetTypeForProductId(int product)
  {
    return _productsData.getTargetTypeForProductId(product);
  }

  /**
   * Get EM Target Type for given product
   */
  protected String getEmTargetType(String product)
  {
    ProductReleaseData.ProductRelease productRelease =
      _productReleaseData.getProductRelease(product);

    return productRelease.getTargetType();
  }

  /**
   * All four data objects are built in the constructor from the same CPFData connection, so any
   * SQLException while loading them stops construction.
   */
  protected UtilityData(CPFData cpfData)
    throws SQLException
  {
    _cpfData = cpfData;

    _platformData = new PlatformData(_cpfData.getConnection());
    _productReleaseData = new ProductReleaseData(_cpfData.getConnection());
    _productsData = new ProductsData(_cpfData.getConnection());
    _releasesData = new ReleasesData(_cpfData.getConnection());

  }

  /**
   * Check if patch validation option is turned on
   */
  public boolean isValidationOn()
  {
    // Defaults to false: no row, a value other than exactly "true", or any failure all leave
    // validation off.
    boolean ret = false;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = "SELECT PARAMETER_VALUE FROM MGMT_PARAMETERS " +
                 "WHERE PARAMETER_NAME = 'Patch Validation'";
    try
    {
      stmt = _cpfData.getConnection().prepareStatement(sql);
      rs = stmt.executeQuery();
      if(rs.next())
      {
        String val = rs.getString(1);
        // Compared case-sensitively, so "TRUE" or "True" count as off; a null column value throws
        // and is caught below, also leaving it off.
        if(val.equals("true"))
        {
          ret = true;
        }
      }
    }
    catch(Exception e)
    {
      // ignore but turn the feature off
    }
    finally
    {
      // Runs on every path so the statement and result set are released even when the query fails.
      JDBCUtil.close(stmt, rs);
    }
    return ret;
  }

}
