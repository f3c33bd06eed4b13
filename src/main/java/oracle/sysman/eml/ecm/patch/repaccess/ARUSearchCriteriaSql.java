/*
 * Looks up names and ids in the ARU metadata tables (product families, products, releases,
 * platforms, languages) and builds the choice lists that search pages filter on. Every method is
 * static and takes a connection from the caller. Each one prepares a statement, reads its results,
 * and closes the statement and result set in a finally block through JDBCUtil; the connection
 * itself is never closed here. SQL errors inside the try blocks go to Trace.displayException
 * instead of being thrown. After an error, name lookups fall back to "Unknown", most id lookups to
 * -1, membership checks to false, and list builders return whatever they had collected.
 * getPatchsetIds chains two queries: it reads a release name, then finds later releases of the
 * same series.
 */
package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
  This class includes all sql for various searches applied to metadata obtained
  through ARU synchronization.
*/

public class ARUSearchCriteriaSql
{
  protected Connection currConn = null;
  /**
   * Value the list builders give the leading "any" entry, which they write as the same literal
   * "-1".
   */
  public static final  String S_ALL_VALUES = "-1";
  private static final String S_GET_RELEASE_NAME = "SELECT r.release_name " + 
                                                   "FROM mgmt_aru_releases r, " + 
                                                   "mgmt_aru_product_release_map m " + 
                                                   "WHERE (r.release_id = ?) " + 
                                                   "  AND (m.product_id = ?) " + 
                                                   "  AND (r.release_id = m.release_id) ";
  private static final String S_GET_PATCHSET_ID = "SELECT r.release_id " + 
                                                  "FROM mgmt_aru_releases r, " + 
                                                  "mgmt_aru_product_release_map m " + 
                                                  "WHERE ((r.release_name LIKE ? || '.%') " +
                                                  "        AND (r.release_name > ?)) " +
                                                  "  AND (m.product_id = ?) " + 
                                                  "  AND (r.release_id = m.release_id) "+
                                                  "ORDER by r.release_id DESC ";  
  /**
   * Property name that homesARUPlatformExist concatenates into its SQL; because it is a fixed
   * constant, that statement needs no bind parameters.
   */
  private static final String ARU_PLATFORM_PROP_NAME = "ARU_PLATFORM_ID";  
  
  public ARUSearchCriteriaSql(Connection conn)
  {
    currConn = conn;
  }

  /**
   * Reads the family name for an id from the first row only. No row, a null column or an SQL error
   * all give "Unknown", so callers cannot tell a missing family from a failed query.
   */
  public static String getFamilyName(Connection conn, long familyId)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT family_name "+
                 "FROM mgmt_aru_product_families "+
                 "WHERE (family_id = ?) ";
    ResultSet rs = null;
    String fName = null;
    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setLong(1, familyId);
    rs = stmt.executeQuery();
    if ( rs!= null && rs.next() )
      {
        fName = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if ( fName == null) fName = "Unknown";
    return fName;
  }


  /**
   * Inverse of getFamilyName, matching family_name exactly and taking the first row. Returns -1
   * when the name is absent or the query fails; the early return in the catch still runs the
   * finally block, so the statement is closed either way.
   */
  public static long getFamilyId(Connection conn, String familyName)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT family_id "+
                 "FROM mgmt_aru_product_families "+
                 "WHERE (family_name = ?) ";
    ResultSet rs = null;
    long fId = -1;
    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setString(1, familyName);
    rs = stmt.executeQuery();
    if ( rs!= null && rs.next() )
      {
        fId = rs.getLong(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
      return fId;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return fId;
  }


  /**
   * Maps a language id to its nls_language. No row, null or error gives "Unknown", as in
   * getFamilyName.
   */
  public static String getLanguageName(Connection conn, long languageId)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT nls_language "+
                 "FROM mgmt_aru_languages "+
                 "WHERE (language_id = ?) ";
    ResultSet rs = null;
    String lName = null;
    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setLong(1, languageId);
    rs = stmt.executeQuery();
    if ( rs!= null && rs.next() )
      {
        lName = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if ( lName == null) lName = "Unknown";
    return lName;
  }

  /**
   * Rows whose em_target_type is the text 'Unknown' are filtered out in SQL, and the fallback
   * below also yields "Unknown". So the caller gets "Unknown" both for such products and for ids
   * with no row at all.
   */
  public static String getTargetType(Connection conn, long productId)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT em_target_type FROM   mgmt_aru_products p " +
    			 "WHERE  product_id = ? AND    em_target_type <> 'Unknown' ";
    ResultSet rs = null;
    String tType = null;
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setLong(1, productId);
      rs = stmt.executeQuery();
      if ( rs != null && rs.next() )
      {
        tType = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if ( tType == null)
    {
      tType = "Unknown";
    }
    return tType;
  }

  /**
   * Exact product_name match, first row only; -1 when the name is absent or the query fails.
   */
  public static long getProductId(Connection conn, String productName)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT product_id "+
                 "FROM mgmt_aru_products "+
                 "WHERE (product_name = ?) ";
    ResultSet rs = null;
    long pId = -1;
    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setString(1, productName);
    rs = stmt.executeQuery();
    if ( rs!= null && rs.next() )
      {
        pId = rs.getLong(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
      return pId;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return pId;
  }

  /**
   * Product id to name, with the usual "Unknown" fallback for no row, a null value or an error.
   */
  public static String getProductName(Connection conn, long productId)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT product_name "+
                 "FROM mgmt_aru_products "+
                 "WHERE (product_id = ?) ";
    ResultSet rs = null;
    String pName = null;
    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setLong(1, productId);
    rs = stmt.executeQuery();
    if ( rs!= null && rs.next() )
      {
        pName = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if ( pName == null) pName = "Unknown";
    return pName;
  }


  /**
   * Platform id to platform_name, falling back to "Unknown".
   */
  public static String getPlatformName(Connection conn, long platformId)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT platform_name "+
                 "FROM mgmt_aru_platforms "+
                 "WHERE (platform_id = ?) ";
    ResultSet rs = null;
    String pName = null;
    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setLong(1, platformId);
    rs = stmt.executeQuery();
    if ( rs!= null && rs.next() )
      {
        pName = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if ( pName == null) pName = "Unknown";
    return pName;
  }

  /**
   * The bit length is read from em_os_bitlength as text and returned unparsed, or "Unknown" when
   * absent.
   */
  public static String getPlatformBitlength(Connection conn, long platformId)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT em_os_bitlength "+
                 "FROM mgmt_aru_platforms "+
                 "WHERE (platform_id = ?) ";
    ResultSet rs = null;
    String bitLength = null;
    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setLong(1, platformId);
    rs = stmt.executeQuery();
    if ( rs!= null && rs.next() )
      {
        bitLength = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if ( bitLength == null) bitLength = "Unknown";
    return bitLength;
  }

  
  /**
   * Resolves a platform from an OS name and bit length that must both match. The query has no
   * ORDER BY, so when several platforms share the pair, the first row the database returns wins.
   */
  public static String getPlatformName(Connection conn, String EMOSName, String EMOSBitLen)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT platform_name "+
                 "FROM mgmt_aru_platforms "+
                 "WHERE (em_os_name = ?) "+
                 "  AND (em_os_bitlength = ?) ";
    ResultSet rs = null;
    String pName = null;
    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setString(1, EMOSName);
    stmt.setString(2, EMOSBitLen);
    rs = stmt.executeQuery();
    if ( rs!= null && rs.next() )
      {
        pName = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if ( pName == null) pName = "Unknown";
    return pName;
  }

  public static long getPlatformId(Connection conn, String pName)
  {
    return -1L;
  }

  /**
   * The single pName is bound twice. A row therefore matches either when pName equals its
   * platform_name, whatever bitLength is, or when pName equals its em_os_name and bitLength its
   * em_os_bitlength. With several matches, the id comes from whichever row the database returns
   * first.
   */
  public static long getPlatformId(Connection conn, String pName, String bitLength)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT platform_id "+
                 "FROM mgmt_aru_platforms "+
                 "WHERE (platform_name = ?)  "+
                 "  OR ((em_os_name = ?) AND (em_os_bitlength = ?))";
    
    ResultSet rs = null;
    long pId = -1;
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, pName);
      stmt.setString(2, pName);
      stmt.setString(3, bitLength);
      rs = stmt.executeQuery();
      if ( rs!= null && rs.next() )
      {
        pId = rs.getLong(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
      return pId;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return pId;
  }



  /**
   * The release must be mapped to the given product through mgmt_aru_product_release_map; a
   * release id that exists under another product still gives "Unknown".
   */
  public static String getReleaseName(Connection conn, long releaseId, long productId)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT r.release_name FROM mgmt_aru_releases r, mgmt_aru_product_release_map m WHERE (r.release_id = ?)   AND (r.release_id = m.release_id)   AND (m.product_id = ?) ";
    ResultSet rs = null;
    String rName = null;
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setLong(1, releaseId);
      stmt.setLong(2, productId);
      rs = stmt.executeQuery();
      if ( rs!= null && rs.next() )
      {
        rName = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    if ( rName == null) rName = "Unknown";
    return rName;
  }


  /**
   * Returns a list whose index 0 is the release name that matched and index 1 the release id as a
   * string. A null name returns an empty name and the initial id text without querying. An SQL
   * error returns an empty list, because both adds sit at the end of the try block.
   */
  public static ArrayList getReleaseInfo(Connection conn, String releaseName,
    long productId)
  {
    ArrayList releaseList = new ArrayList();
    PreparedStatement stmt = null;
    String sql = "SELECT r.release_id "+
                 "FROM mgmt_aru_releases r, mgmt_aru_product_release_map m "+
                 "WHERE (r.release_id = m.release_id) "+
                 "  AND (r.release_name = ?) "+
                 "  AND (m.product_id = ?) ";

    ResultSet rs = null;
    String rId = "-1L";
    if (releaseName == null)
    {
      releaseList.add(0, "");
      releaseList.add(1, rId);
      return releaseList;
    }

    /**
       We may have been given a release name not in major.minor form.
       First lookup the release name with its last component removed,
       then the specified release name.
    */
    String modifiedReleaseName = releaseName;
    boolean useModified = false;
    int index = releaseName.lastIndexOf('.');
    if (index != -1)
    {
      modifiedReleaseName = releaseName.substring(0, index);
      useModified = true;
    }

    try
    {
    stmt = conn.prepareStatement(sql);
    stmt.setString(1, modifiedReleaseName);
    stmt.setLong(2, productId);
    rs = stmt.executeQuery();
    if (rs!=null && rs.next())
    {
      // The id is kept as text because it is stored as a string element of the list.
      rId = rs.getString(1);
    }
    else
    {
      // Reuses the same prepared statement with the full name. The first result set is closed
      // before re-executing so it is not left open, since finally only closes the latest rs.
      stmt.setString(1, releaseName);
      stmt.setLong(2, productId);
      
      if (rs != null)
      {
        rs.close();
      }
      
      rs = stmt.executeQuery();
      // Cleared so that index 0 reports the full name once the fallback query has run, whether or
      // not it found a row.
      useModified = false;
      if (rs!=null && rs.next())
      {
        rId = rs.getString(1);
      }
    }

    /**
       Store the release name used and the release id so
       the calling class can get access to them.
    */
    if (useModified)
    {
      releaseList.add(0, modifiedReleaseName);
    }
    else
    {
      releaseList.add(0, releaseName);
    }
    releaseList.add(1, rId);
  }
  catch (Exception e)
  {
    Trace.displayException(e);
    return releaseList;
  }
  finally
  {
    JDBCUtil.close(stmt, rs);
  }
  return releaseList;
}


  /**
   * Exact-name counterpart of getReleaseInfo, without the shortened-name retry. It returns -1 for
   * a null name before touching the connection, and also when no row matches or the query fails.
   */
  public static long getReleaseId(Connection conn, String releaseName,
    long productId)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT r.release_id "+
                 "FROM mgmt_aru_releases r, mgmt_aru_product_release_map m "+
                 "WHERE (r.release_id = m.release_id) "+
                 "  AND (r.release_name = ?) "+
                 "  AND (m.product_id = ?) ";

    ResultSet rs = null;
    long rId = -1;
    if (releaseName == null) return rId;

    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, releaseName);
      stmt.setLong(2, productId);
      rs = stmt.executeQuery();
      if ( rs!= null && rs.next() )
      {
        rId = rs.getLong(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
      return rId;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return rId;
  }


  /**
     This method determines the ids of the releases of a product that
     follow the given release within the same release series.
     Returns null when no release or product is specified, or when
     no series can be derived from the release name.
  */
  public static ArrayList getPatchsetIds(Connection conn, 
    int familyId, int productId, 
    int releaseId, int productForRelName) 
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = "SELECT r.release_name "+
                 "FROM mgmt_aru_releases r, mgmt_aru_product_release_map m "+
                 "WHERE (r.release_id = ?) "+
                 "  AND (m.product_id = ?) "+
                 "  AND (r.release_id = m.release_id) ";
    long patchsetId = -1;
    ArrayList patchsetIds = new ArrayList();
    String releaseName = null;
    // A product id of -1 falls back to the family id, which is then bound as a product id in both
    // queries. Only a release of -1, or both ids being -1, makes the method return null here.
    if (productId == -1) productId = familyId;
    if ((releaseId == -1) || (productId == -1)) return null;
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setLong(1, releaseId);
      // A positive productForRelName picks which product's mapping is used to read the release
      // name; the later series search still uses productId.
      if (productForRelName > 0)
        stmt.setLong(2, productForRelName);
      else
        stmt.setLong(2, productId);
      
      rs = stmt.executeQuery();
      if (rs!=null && rs.next())
      {
        releaseName = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    String patchsetName = TargetsSql.getSeriesFromRelease(releaseName);
    if (patchsetName == null) return null;
    // Cleared so that, if preparing the second statement throws, the finally block does not close
    // the first statement a second time.
    stmt = null;
    rs = null;
    sql = S_GET_PATCHSET_ID;
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, patchsetName);
      stmt.setString(2, releaseName);
      stmt.setLong(3, productId);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        patchsetId = rs.getLong(1);
        // Ids are added as decimal strings in the query's descending id order. If an error occurs
        // partway, the ids gathered so far are returned.
        patchsetIds.add(Long.toString(patchsetId));
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
      return patchsetIds;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return patchsetIds;
  }


  /**
   * Builds a choice list of every family sorted by name. Each item holds product_familyName and
   * product_familyValue, the latter being the id as a string; unlike the other list builders, it
   * never adds an "any" entry.
   */
  public static VectorDOL getProductFamilyAll(Connection conn)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT family_id,family_name "+
                 "FROM mgmt_aru_product_families "+
                 "ORDER BY family_name ";
    ResultSet rs = null;
    VectorDOL pfChoiceDOL = new VectorDOL();
    int idx = 1;
    DictionaryData rowData = new DictionaryData();
    
    try
    {
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        // A new DictionaryData for each row, so no row overwrites the one already passed to
        // addItem.
        rowData = new DictionaryData();
        long id = rs.getLong(1);
        String name = rs.getString(2);
        rowData.put("product_familyName", name);
        rowData.put("product_familyValue",Long.toString(id));
        pfChoiceDOL.addItem(rowData);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return pfChoiceDOL;
  }

  /**
   * Shorthand for the variant below, with the leading "any" entry included.
   */
  public static VectorDOL getProductsAll(Connection conn, ResourceBundle rb)  
  {
    return getProductsAll(conn, true, rb);
  }

  /**
   * Lists every product sorted by name, as productName and productValue items. When any is true,
   * the first item carries the bundle's OPT_ANY label and value "-1"; rb is only read in that
   * case, so it may be null when any is false.
   */
  public static VectorDOL getProductsAll(Connection conn, boolean any,
    ResourceBundle rb)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT product_id, product_name, em_target_type "+
                 "FROM mgmt_aru_products "+
                 "ORDER BY product_name";
    ResultSet rs = null;
    VectorDOL pChoiceDOL = new VectorDOL();
    DictionaryData rowData = new DictionaryData();

    if (any)
    {
      rowData.put("productName",rb.getString("OPT_ANY"));
      rowData.put("productValue","-1");
      pChoiceDOL.addItem(rowData);
    }
    try
    {
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        rowData = new DictionaryData();
        long id = rs.getLong(1);
        String name = rs.getString(2);
        String typeName = rs.getString(3);
        rowData.put("productName", name);
        rowData.put("productValue",Long.toString(id));
        pChoiceDOL.addItem(rowData);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return pChoiceDOL;
  }

  /**
   * Shorthand that includes the OPT_ANY label at the head of the names.
   */
  public static Vector getProductNamesAll(Connection conn, ResourceBundle rb) 
  {
    return getProductNamesAll(conn, true, rb);
  }

  /**
   * Returns bare product names in name order, optionally preceded by the OPT_ANY label.
   * validateProductName searches this list.
   */
  public static Vector getProductNamesAll(Connection conn, boolean any,
    ResourceBundle rb)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT product_name "+
                 "FROM mgmt_aru_productS "+
                 "ORDER BY product_name ";
    ResultSet rs = null;
    Vector productNames = new Vector();

    if (any) productNames.addElement(rb.getString("OPT_ANY"));
    try
    {
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        String name = rs.getString(1);
        productNames.addElement(name);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }    
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return productNames;
  }


  /**
   * Returns the stored spelling of a product name matched without regard to case, or null when
   * nothing matches, which includes a null productName. The exact word "any" is first replaced by
   * the OPT_ANY label, which heads the list fetched here, so that label is returned. Example:
   * "ABC" against a stored "Abc" returns "Abc".
   */
  public static String validateProductName(Connection conn,
    String productName, ResourceBundle rb)
  {
    String pName = null;
    Vector products = getProductNamesAll(conn, true, rb);
    String p = null;
    if ("any".equals(productName)) 
      productName = rb.getString("OPT_ANY");
    for (int i=0; i<products.size(); i++)
    {
      p = (String) products.get(i);
      if (p.equalsIgnoreCase(productName))
      {
        pName = p;
        break;
      }
    }
    return pName;
 }

  /**
   * Shorthand that includes the "any" entry.
   */
  public static VectorDOL getReleasesAll(Connection conn, ResourceBundle rb)  
  {
    return getReleasesAll(conn, true, rb);
  }
  
  /**
   * Lists every release in the table, regardless of product, sorted by name as text under the keys
   * releaseName and releaseValue. Use getReleases_Product for releases of one product.
   */
  public static VectorDOL getReleasesAll(Connection conn, boolean any, 
    ResourceBundle rb)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT release_id, release_name "+
                 "FROM mgmt_aru_releases "+
                 "ORDER BY release_name";
    ResultSet rs = null;
    VectorDOL rChoiceDOL = new VectorDOL();
    DictionaryData rowData = new DictionaryData();

    if (any)
    {
      rowData.put("releaseName", rb.getString("OPT_ANY"));
      rowData.put("releaseValue", "-1");
      rChoiceDOL.addItem(rowData);
    }
    try
    {
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        rowData = new DictionaryData();
        long id = rs.getLong(1);
        String name = rs.getString(2);
        rowData.put("releaseName", name);
        rowData.put("releaseValue",Long.toString(id));
        rChoiceDOL.addItem(rowData);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return rChoiceDOL;
  }

  public static VectorDOL getPlatformsAll(Connection conn, ResourceBundle rb)  
  {
    return getPlatformsAll(conn, true, rb);
  }

  /**
   * Lists every platform by name under platformName and platformValue, optionally headed by the
   * "any" entry with value "-1".
   */
  public static VectorDOL getPlatformsAll(Connection conn, boolean any,
    ResourceBundle rb)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT platform_id, platform_name "+
                 "FROM mgmt_aru_platforms "+
                 "ORDER BY platform_name";
    ResultSet rs = null;
    VectorDOL pChoiceDOL = new VectorDOL();
    DictionaryData rowData = new DictionaryData();
    if (any)
    {
      rowData.put("platformName",rb.getString("OPT_ANY"));
      rowData.put("platformValue","-1");
      pChoiceDOL.addItem(rowData);
    }
    try
    {
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        rowData = new DictionaryData();
        long id = rs.getLong(1);
        String name = rs.getString(2);
        rowData.put("platformName", name);
        rowData.put("platformValue",Long.toString(id));
        pChoiceDOL.addItem(rowData);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return pChoiceDOL;
  }


  public static VectorDOL getLanguagesAll(Connection conn, ResourceBundle rb)
  { 
    return getLanguagesAll(conn, true, rb);
  }

  /**
   * Lists every language by nls_language under languageName and languageValue, optionally headed
   * by the "any" entry.
   */
  public static VectorDOL getLanguagesAll(Connection conn, boolean any,
    ResourceBundle rb)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT language_id, nls_language "+
                 "FROM mgmt_aru_languages "+
                 "ORDER BY nls_language";
    ResultSet rs = null;
    VectorDOL lChoiceDOL = new VectorDOL();
    DictionaryData rowData = new DictionaryData();

    if (any)
    {
      rowData.put("languageName", rb.getString("OPT_ANY"));
      rowData.put("languageValue", "-1");
      lChoiceDOL.addItem(rowData);
    }
    try
    {
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        rowData = new DictionaryData();
        long id = rs.getLong(1);
        String name = rs.getString(2);
        rowData.put("languageName", name);
        rowData.put("languageValue",Long.toString(id));
        lChoiceDOL.addItem(rowData);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return lChoiceDOL;
  }


  /**
   * True when at least one row of mgmt_aru_family_product_map links the product to the family.
   * False when none exists or the query fails; only the presence of a row decides the result.
   */
  public static boolean isProductinProductFamily(Connection conn,
    long id_product, long id_productFamily)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT family_id "+
                 "FROM mgmt_aru_family_product_map "+
                 "WHERE (product_id = ?) "+
                 "AND (family_id = ?) ";

    ResultSet rs = null;
    boolean ret = false;
    long id = -1;
    
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setLong(1, id_product);
      stmt.setLong(2, id_productFamily);
      rs = stmt.executeQuery();
      if (rs != null && rs.next() )
      {
        id = rs.getLong(1);
        ret = true;
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
      return ret;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return ret;
  }


  public static VectorDOL getProducts_ProductFamily(Connection conn,
    long id_productFamily, ResourceBundle rb)
  {
    return getProducts_ProductFamily(conn, id_productFamily, true, rb);
  }

  /**
   * Products mapped to one family, sorted by name. UNIQUE, Oracle's synonym for DISTINCT, drops
   * repeated id and name pairs when a product is mapped to the family more than once.
   */
  public static VectorDOL getProducts_ProductFamily(Connection conn,
    long id_productFamily, boolean any, ResourceBundle rb)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT UNIQUE p.product_id, p.product_name "+
                 "FROM mgmt_aru_products p, "+
                 "mgmt_aru_family_product_map fp "+
                 "WHERE (fp.family_id = ?) "+
                 "  AND (fp.product_id = p.product_id) "+
                 "ORDER BY p.product_name ";
    ResultSet rs = null;
    VectorDOL pChoiceDOL = new VectorDOL();
    DictionaryData rowData = new DictionaryData();

    if (any)
    {
      rowData.put("productName", rb.getString("OPT_ANY"));
      rowData.put("productValue", "-1");
      pChoiceDOL.addItem(rowData);
    }
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setLong(1, id_productFamily);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        rowData = new DictionaryData();
        long id = rs.getLong(1);
        String name = rs.getString(2);
        rowData.put("productName", name);
        rowData.put("productValue",Long.toString(id));
        pChoiceDOL.addItem(rowData);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return pChoiceDOL;
  }

  /**
   * The signature takes the release first, but the binds follow the SQL order, product then
   * release. The result is true only when a mapping row exists, and false on error.
   */
  public static boolean isReleaseinProduct(Connection conn,
    long id_release, long id_product)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT release_id "+
                 "FROM mgmt_aru_product_release_map "+
                 "WHERE (product_id = ?) "+
                 "AND (release_id = ?) ";

    ResultSet rs = null;
    boolean ret = false;
    long id = -1;
    
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setLong(1, id_product);
      stmt.setLong(2, id_release);
      rs = stmt.executeQuery();
      if (rs != null && rs.next() )
      {
        id = rs.getLong(1);
        ret = true;
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
      return ret;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return ret;
  }


  public static VectorDOL getReleases_Product(Connection conn,
    long id_product, ResourceBundle rb)
  {
    return getReleases_Product(conn, id_product, true, rb);
  }

  /**
   * Releases mapped to one product, deduplicated by UNIQUE and sorted by name as text. This is the
   * product-filtered counterpart of getReleasesAll, with the same keys and the same optional "any"
   * entry.
   */
  public static VectorDOL getReleases_Product(Connection conn,
    long id_product, boolean any, ResourceBundle rb)
  { 
    PreparedStatement stmt = null;
    String sql = "SELECT UNIQUE r.release_id, r.release_name "+
                 "FROM mgmt_aru_releases r, "+
                 "mgmt_aru_product_release_map pr "+
                 "WHERE (pr.product_id = ?) "+
                 "  AND (pr.release_id = r.release_id) "+
                 "ORDER BY r.release_name ";
    ResultSet rs = null;
    VectorDOL rChoiceDOL = new VectorDOL();
    DictionaryData rowData = new DictionaryData();

    if (any)
    {
      rowData.put("releaseName", rb.getString("OPT_ANY"));
      rowData.put("releaseValue", "-1");
      rChoiceDOL.addItem(rowData);
    }
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setLong(1, id_product);
      rs = stmt.executeQuery();
      while ( rs!= null && rs.next() )
      {
        rowData = new DictionaryData();
        long id = rs.getLong(1);
        String name = rs.getString(2);
        rowData.put("releaseName", name);
        rowData.put("releaseValue",Long.toString(id));
        rChoiceDOL.addItem(rowData);
      }
    }
    catch (Exception e)
    {
      Trace.displayException(e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return rChoiceDOL;
  }

  /**
   * Reports whether any inventory container has an ARU_PLATFORM_ID property, whatever its value.
   * rownum = 1 limits the query to a single row, because the result depends only on whether a row
   * exists. Returns false on error.
   */
  public static boolean homesARUPlatformExist(Connection conn)
  {
    PreparedStatement stmt = null;
    String sql = "SELECT property_value " + 
    			 "FROM mgmt_inv_container_property " + 
    			 "WHERE property_name = '" + ARU_PLATFORM_PROP_NAME + "' " +
    			   "  AND rownum = 1";
    
    ResultSet rs = null;
    boolean exists = false;
    
    try
    {
      stmt = conn.prepareStatement(sql);
      rs = stmt.executeQuery();
      exists = rs != null && rs.next();
    }
    catch (Exception e)
    {
      Trace.displayException(e);
      return exists;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return exists;
  }
}
