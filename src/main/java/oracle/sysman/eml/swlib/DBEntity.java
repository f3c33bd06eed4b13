package oracle.sysman.eml.swlib;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;
import oracle.sysman.eml.swlib.exception.LibraryException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DBEntity implements ContextSensitive
{
  /**
   * context
   */
  private LibraryContext              m_context;
  private static final Category    m_log = Category.getInstance(DBEntity.class);
  
  /**-------------------------------------------------------------------------------------------------------
   * Database Type Declaration section
   *-------------------------------------------------------------------------------------------------------*/
  public static final String ENTITY_TYPE                 = "MGMT_SWLIB_ENTITY_RECORD";
  public static final String ENTITY_REVISION_TYPE        = "MGMT_SWLIB_REVISION_RECORD";
  public static final String ENTITY_PLATFORM_LIST_TYPE   = "MGMT_SWLIB_PLATFORM_LIST";
  public static final String ENTITY_DOCUMENT_RECORD_TYPE = "MGMT_SWLIB_DOCUMENT_RECORD";
  public static final String ENTITY_NVPAIR_TYPE          = "MGMT_SWLIB_NVPAIR";
  public static final String ENTITY_REFERENCE_LIST_TYPE  = "MGMT_SWLIB_REFERENCE_LIST";
  public static final String ENTITY_REFERENCE_TYPE       = "MGMT_SWLIB_REFERENCE_RECORD";
  public static final String DIRECTORY_TYPE = "MGMT_SWLIB_DIRECTORY_RECORD";
  
  
  private static final int    SUCCESS                    = 0; // Success flag for stored procedure return code
  private static final String NEW_REVISION = "0.0";


  /**
   * default constructor; package access; not to be instantiated externally
   * The caller must call setLibraryContext() after constructing the DBEntity
   */
  DBEntity()
  {
  }


  /**
   * Retrieve the list of possible maturity status levels available for an entity; these are stored
   * in the repository in a simple table. If there are no statuses currently stored, this
   * method returns an array of length 0.
   * @return an array of status levels as strings
   */
  public String[] getMaturityStatusLevels() throws LibraryException
  {
    PreparedStatement psSelect = null;
    ResultSet rset = null;

    try
    {
      psSelect = prepareStatement(SELECT_MATURITY_LEVELS);
      rset = psSelect.executeQuery();

      ArrayList al = new ArrayList();
      while(rset.next())
      {
        al.add(rset.getString("MATURITY_STATUS"));
      }

      String[] result = new String[al.size()];
      return (String[])al.toArray(result);
    }
    catch(SQLException sqlxcp)
    {
      throw LibraryException.databaseError(sqlxcp);
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * Save the supplied array of strings as maturity status levels. This will overwrite any potential
   * previously stored values; if the identifiers parameter is null, the list will be emptied, and
   * getMaturityStatusLevels() will return an empty array result.
   * @param identifiers The set of strings representing values for the status level
   */
  public void saveMaturityStatusLevels(String[] identifiers) throws LibraryException
  {
    PreparedStatement psDelete = null;
    PreparedStatement psInsert = null;

    try
    {
      // Existing levels are deleted before the new ones are inserted; both statements run on the
      // same repository connection.
      psDelete = prepareStatement(FLUSH_MATURITY_LEVELS);
      psDelete.executeUpdate();

      psInsert = prepareStatement(INSERT_MATURITY_LEVEL);

      // The earlier delete has already run, so a null array leaves the table empty. The array
      // index becomes MATURITY_STATUS_ID, and getMaturityStatusLevels orders by that id, which
      // preserves the given order.
      if(identifiers != null)
      {
        for(int i=0; i<identifiers.length; i++)
        {
          psInsert.setInt(1, i);
          psInsert.setString(2, identifiers[i]);
          psInsert.addBatch();
        }

        psInsert.executeBatch();
      }
    }
    catch(SQLException sqlxcp)
    {
      throw LibraryException.databaseError(sqlxcp);
    }
    finally
    {
      JDBCUtil.close(psDelete);
      JDBCUtil.close(psInsert);
    }
  }


  /**
   * Get the database internal identifier for a particular entity revision
   * <p>The entity and revision values provided, following the semantics of {@link #retrieveEntities},
   * must match one entity revision (else a LibraryException of type entity not found is thrown)
   * @param id The entity id
   * @param revision The revision string; this may be the actual revision, or one of the special
   *           values "CURRENT" or "PRODUCTION" meaning the matching revision has its respective flag set.
   * @return A string representing the unique revision identifer
   */
  String getInternalId(String id, String revision) throws LibraryException
  {
    PreparedStatement psSelect = null;

    // CURRENT and PRODUCTION select by flag or maturity and bind no revision placeholder, so only
    // a literal revision binds index 2.
    boolean current = revision.equals("CURRENT");
    boolean production = revision.equals("PRODUCTION");

    String sql = SELECT_ENTITY_REVISION + SELECT_BY_ENTITY_ID;
    ResultSet rset = null;

    try
    {
      if(current)
      {
        sql += SELECT_BY_CURRENT;
      }
      else if(production)
      {
        sql += SELECT_BY_PRODUCTION;
      }
      else
      {
        sql += SELECT_BY_REVISION;
      }

      sql += SELECT_STATUS_DEFAULT + (production?ORDER_BY_NAME_AND_PRODUCTION:"");

      psSelect = prepareStatement(sql);

      psSelect.setString(1, id);

      if(!current && !production)
      {
        psSelect.setString(2, revision);
      }

      rset = psSelect.executeQuery();
      // Only the first row is used; further matches are ignored.
      if(!rset.next())
      {
        throw LibraryException.entityNotFound(id+":"+revision);
      }

      return rset.getString("REVISION_ID");
    }
    catch(SQLException sqlxcp)
    {
      throw LibraryException.databaseError(sqlxcp);
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * Internal method for building all queries for entity retrieval; a new search parameter has
   * to be added here, and in the addArguments method also.
   */
  private String buildEntitySQL(String id, String revision, String name, String platform, String type,
    String productName, String productVersion, String vendor, String author, String maturity, int status,
    String directory, Map propertyMap, Map revPropertyMap, Date startDate, Date endDate, String referToId,
    String referToRevision)
  {
    // Fragment order here must match the bind order in addArguments. Each optional criterion adds
    // its own AND clause, and criteria on joined tables also splice that table into the FROM list.
    StringBuffer selectStatement = new StringBuffer(SELECT_ENTITY_REVISION);

    if(id != null)
    {
      selectStatement.append(SELECT_BY_ENTITY_ID);
    }

    // LATEST_MATCHING adds no revision filter. All matching revisions are fetched, and
    // retrieveEntities reduces them to the highest revision per entity.
    if((revision != null) && !revision.equals("LATEST_MATCHING"))
    {
      if(revision.equals("CURRENT"))
      {
        selectStatement.append(SELECT_BY_CURRENT);
      }
      else if(revision.equals("PRODUCTION"))
      {
        selectStatement.append(SELECT_BY_PRODUCTION);
      }
      else
      {
        selectStatement.append(SELECT_BY_REVISION);
      }
    }

    if(name != null)
    {
      selectStatement.append(SELECT_BY_NAME);
    }


    if(platform != null)
    {
      spliceJoin(selectStatement, PLATFORM_JOIN);
      selectStatement.append(SELECT_BY_PLATFORM);
    }

    if(type != null)
    {
      selectStatement.append(SELECT_BY_TYPE);
    }

    if(productName != null)
    {
      selectStatement.append(SELECT_BY_PRODUCT);
    }

    if(productVersion != null)
    {
      selectStatement.append(SELECT_BY_PRODUCT_VER);
    }

    if(vendor != null)
    {
      selectStatement.append(SELECT_BY_VENDOR);
    }

    if(author != null)
    {
      selectStatement.append(SELECT_BY_AUTHOR);
    }

    if(maturity != null)
    {
      selectStatement.append(SELECT_BY_MATURITY);
    }

    // Without an explicit status, deleted revisions are excluded
    if(status == -1)
    {
      selectStatement.append(SELECT_STATUS_DEFAULT);
    }
    else
    {
      selectStatement.append(SELECT_BY_STATUS);
    }

    if(directory != null)
    {
      selectStatement.append(directory.equals(Directory.ROOT)?SELECT_BY_DIRECTORY_NULL:SELECT_BY_DIRECTORY);
    }

    if((propertyMap != null) && (propertyMap.size() > 0))
    {
      // Each property needs its own aliased copy of the parameters table (P0, P1, ...), so that
      // one revision must match all pairs at once.
      for(int i=0; i<propertyMap.size(); i++)
      {
        spliceJoin(selectStatement, PARAMETER_JOIN(i));
        selectStatement.append(SELECT_BY_PARAMETER(i));
      }
    }

    if((revPropertyMap != null) && (revPropertyMap.size() > 0))
    {
      for(int i=0; i<revPropertyMap.size(); i++)
      {
        spliceJoin(selectStatement, REV_PARAMETER_JOIN(i));
        selectStatement.append(SELECT_BY_REV_PARAMETER(i));
      }
    }

    if(startDate != null)
    {
      selectStatement.append(SELECT_FROM_DATE);
    }

    if(endDate != null)
    {
      selectStatement.append(SELECT_TO_DATE);
    }

    if(referToId != null)
    {
      spliceJoin(selectStatement, REF_TARGET_JOIN);
      selectStatement.append(SELECT_BY_REF_TARGET);

      // Allow for multiple revisions to match.
      if(referToRevision != null)
      {
	// Both special target revisions are matched through TARGET_REVISION_ID being null. Which of
	// the two applies is decided by the bound TARGET_PRODUCTION value.
	if(referToRevision.equals("CURRENT") || referToRevision.equals("PRODUCTION"))
	{
	  selectStatement.append(SELECT_BY_REF_TARGET_CURRENT);
	}
	else
	{
	  // A literal target revision needs the revisions table joined a second time, under its own
	  // alias, to compare its REVISION string.
	  spliceJoin(selectStatement, REF_TARGET_REVISION_JOIN);
	  selectStatement.append(SELECT_BY_REF_TARGET_REVISION);
	}
      }
    }

    // Ordering by name with the most recent modification first keeps all revisions of one entity
    // grouped, which buildLatestEntities relies on for first-appearance order.
    return selectStatement.append(ORDER_BY_NAME_AND_PRODUCTION).toString();
  }

  // splice another table into the FROM list, just before the entity revisions table
  private void spliceJoin(StringBuffer selectStatement, String joinText)
  {
    // The join text goes just before the first occurrence of the revisions table name, which is in
    // the FROM list of SELECT_ENTITY_REVISION. Because each join is spliced at that spot, tables
    // land in the FROM list in reverse order of splicing, which does not matter to the query.
    // WHERE fragments are appended at the end, so nothing appended here may contain that table
    // name ahead of the FROM list.
    int joinOffset = selectStatement.toString().indexOf("MGMT_SWLIB_ENTITY_REVISIONS");
    selectStatement.insert(joinOffset, joinText);
  }


  /**
   * Binds the placeholders that buildEntitySQL emitted, in exactly the same order and under the
   * same conditions. A new search parameter must be added in both methods at the same position, or
   * every later index shifts. For example, with only id, type and status given, index 1 is id, 2
   * is type plus "%", and 3 is status.
   */
  private void addArguments(PreparedStatement psSelect, String id, String revision, String name, String platform, String type,
    String productName, String productVersion, String vendor, String author, String maturity, int status,
    String directory, Map propertyMap, Map revPropertyMap, Date startDate, Date endDate, String referToId,
    String referToRevision) throws SQLException
  {
    int j=1;

    if(id != null)
    {
      psSelect.setString(j++, id);
    }

    // CURRENT, PRODUCTION and LATEST_MATCHING emit fragments with no placeholder, or no fragment
    // at all, so only a literal revision string consumes an index.
    if((revision != null) && !revision.equals("CURRENT") &&
      !revision.equals("PRODUCTION") && !revision.equals("LATEST_MATCHING"))
    {
      psSelect.setString(j++, revision);
    }

    if(name != null)
    {
      psSelect.setString(j++, name);
    }

    if(platform != null)
    {
      psSelect.setString(j++, platform);
    }

    if(type != null)
    {
      // The type is matched with LIKE as a prefix. For example, "Component" also matches
      // "ComponentX".
      psSelect.setString(j++, type+"%");
    }

    if(productName != null)
    {
      psSelect.setString(j++, productName);
    }

    if(productVersion != null)
    {
      psSelect.setString(j++, productVersion);
    }

    if(vendor != null)
    {
      psSelect.setString(j++, vendor);
    }

    if(author != null)
    {
      psSelect.setString(j++, author);
    }

    if(maturity != null)
    {
      psSelect.setString(j++, maturity);
    }

    if(status != -1)
    {
      psSelect.setInt(j++, status);
    }

    // The root directory is matched with IS NULL and takes no placeholder.
    if((directory != null) && !directory.equals(Directory.ROOT))
    {
      psSelect.setString(j++, directory);
    }

    // The fragments were built from propertyMap.size() alone, so the loop count here must equal
    // the size. Each entry binds two indexes, name and then value, to the P<i> alias in iteration
    // order. Any order works because each alias is matched by both name and value.
    if(propertyMap != null)
    {
      Iterator iter = propertyMap.keySet().iterator();
      while(iter.hasNext())
      {
        String key = (String)iter.next();
        String value = (String)propertyMap.get(key);
        psSelect.setString(j++, key);
        psSelect.setString(j++, value);
      }
    }

    if(revPropertyMap != null)
    {
      Iterator iter = revPropertyMap.keySet().iterator();
      while(iter.hasNext())
      {
        String key = (String)iter.next();
        String value = (String)revPropertyMap.get(key);
        psSelect.setString(j++, key);
        psSelect.setString(j++, value);
      }
    }

    if(startDate != null)
    {
      psSelect.setDate(j++, new java.sql.Date(startDate.getTime()));
    }

    if(endDate != null)
    {
      psSelect.setDate(j++, new java.sql.Date(endDate.getTime()));
    }

    if(referToId != null)
    {
      psSelect.setString(j++, referToId);

      if(referToRevision != null)
      {
	// SELECT_BY_REF_TARGET_CURRENT compares TARGET_PRODUCTION against this value. A PRODUCTION
	// reference is stored with 1 and a CURRENT one with 0, the same encoding
	// getRepositoryFormatForReferences writes.
	if(referToRevision.equals("PRODUCTION"))
	{
	  psSelect.setInt(j++, 1);
	}
	else if(referToRevision.equals("CURRENT"))
	{
	  psSelect.setInt(j++, 0);
	}
	else	
	{
	  psSelect.setString(j++, referToRevision);
	}
      }
    }
  }


  /**
   * Method to dynamically create an SQL string combining all parameters and retrieve all
   * matching entity revisions. Optional null values will be left out of the SQL.
   */
  ArrayList retrieveEntities(String id, String revision, String name, String platform, String type,
    String productName, String productVersion, String vendor, String author, String maturity, int status,
    String directory, Map propertyMap, Map revPropertyMap, Date startDate, Date endDate, String referToId,
    String referToRevision) throws LibraryException
  {
    PreparedStatement psSelect = null;
    ResultSet rset = null;

    try
    {
      try
      {
        String selectStatement = buildEntitySQL(id, revision, name, platform, type,
          productName, productVersion, vendor, author, maturity, status,
          directory, propertyMap, revPropertyMap, startDate, endDate, referToId,
          referToRevision);

        psSelect = prepareStatement(selectStatement);

        addArguments(psSelect, id, revision, name, platform, type,
          productName, productVersion, vendor, author, maturity, status,
          directory, propertyMap, revPropertyMap, startDate, endDate, referToId,
          referToRevision);

        rset = psSelect.executeQuery();

        ArrayList entities = new ArrayList();

        // PRODUCTION may match several revisions of one entity, so like LATEST_MATCHING only the
        // highest of each entity is returned.
        if((revision != null) && (revision.equals("LATEST_MATCHING") || revision.equals("PRODUCTION")))
        {
          buildLatestEntities(rset, entities);
        }
        else
        {
          while(rset.next())
          {
            entities.add(buildEntity(rset));
          }
        }

        return entities;
      }
      catch(SQLException sqlxcp)
      {
        throw LibraryException.databaseError(sqlxcp);
      }
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  // builds a list holding the highest revision of each entity, in the order entities first appear
  void buildLatestEntities(ResultSet rset, ArrayList entities) throws SQLException, LibraryException
  {
    List entityOrder = new ArrayList();
    HashMap latestRevisions = new HashMap();

    while(rset.next())
    {
      String entity = rset.getString("ENTITY_ID");
      String revision = rset.getString("REVISION");

      LibraryEntity previousRevision = (LibraryEntity)latestRevisions.get(entity);

      if(previousRevision == null)
      {
        entityOrder.add(entity);
      }

      // An equal or lower revision keeps the earlier row. Only a strictly higher revision rebuilds
      // the entity, which costs several extra queries.
      if((previousRevision==null) || revisionHigher(revision, previousRevision.getRevision()))
      {
        latestRevisions.put(entity, buildEntity(rset));
      }
    }

    Iterator iter = entityOrder.iterator();
    while(iter.hasNext())
    {
      entities.add(latestRevisions.get(iter.next()));
    }
  }


  /**
   * Compares two strings representing software revisions as to which is latest > earliest.
   * Neither revision should be null.
   * @param left A String for the first revision
   * @param right A String for the second revision
   * @return boolean true if the first revision is higher than the second
   */
  private static final boolean revisionHigher(String left, String right)
  {
    int leftPeriod = left.indexOf(".");
    if(leftPeriod == -1)
    {
      leftPeriod = left.length();
    }

    int rightPeriod = right.indexOf(".");
    if(rightPeriod == -1)
    {
      rightPeriod = right.length();
    }

    int diff = leftPeriod - rightPeriod;
    if(diff == 0)
    {
      diff = left.substring(0, leftPeriod).compareTo(right.substring(0, rightPeriod));
    }
    if(diff == 0)
    {
      String leftMinor = left.substring(leftPeriod);
      String rightMinor = right.substring(rightPeriod);
      diff = leftMinor.length() - rightMinor.length();
      if(diff == 0)
      {
        diff = leftMinor.compareTo(rightMinor);
      }
    }

    return (diff > 0);
  }


  /**
   * Retrieve the specific information known internally by an Oracle repository for an entity
   * directory stored in the repository
   */
  Directory getDirectory(String directoryId) throws LibraryException
  {
    // A null directory id, as held by entities in the root, yields null instead of a query.
    if(directoryId == null)
    {
      return null;
    }

    PreparedStatement psSelect = null;
    ResultSet rset = null;

    try
    {
      psSelect = prepareStatement(SELECT_DIRECTORY_BY_ID);
      psSelect.setString(1, directoryId);
      rset = psSelect.executeQuery();

      // A directory id with no matching row is reported as directory not found and not as a
      // database error.
      if(!rset.next())
      {
        throw LibraryException.directoryNotFound(directoryId);
      }

      return buildDirectory(rset);
    }
    catch(SQLException sqlxcp)
    {
      throw LibraryException.databaseError(sqlxcp);
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * Delete a directory by Id.
   */
  void deleteDirectory(String directoryId) throws LibraryException
  {
    PreparedStatement psDelete = null;

    try
    {
      psDelete = prepareStatement(DELETE_DIRECTORY);
      psDelete.setString(1, directoryId);

      psDelete.executeUpdate();
    }
    catch(SQLException sqlxcp)
    {
      throw LibraryException.databaseError(sqlxcp);
    }
    finally
    {
      JDBCUtil.close(psDelete);
    }
  }


  /**
   * Insert the specified directory into the repository. In this implementation there is no direct SQL
   * access and we must go through an Oracle function.
   * @param directory The directory to be inserted (assumed not to exist in the repository)
   * @return a String representing the new directory's unique id
   */
  String insertDirectory(Directory directory) throws LibraryException
  {
    // A name already used under the same parent is rejected

    if(existsDirectoryName(directory))
    {
      throw LibraryException.duplicateDirectoryName(directory.getName(), directory.getParent());
    }

    OracleCallableStatement stmt = null;

    try
    {
      stmt = prepareCall(INSERT_DIRECTORY);

      Object[] directoryFormat = getRepositoryFormatForDirectory(directory);

      setStruct(stmt, 1, DIRECTORY_TYPE, directoryFormat);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

      stmt.execute();

      // The procedure reports failure through a return code and a message instead of raising an
      // error. Any nonzero code is turned into an SQLException carrying that code, so callers see
      // a single databaseError path.
      int result = stmt.getInt(3);

      if (result != SUCCESS)
      {
        String reason = stmt.getString(4);
        String state = "";
        throw new SQLException( reason, state, result);
      }

      return stmt.getString(2);
    }
    catch(SQLException e)
    {
      m_log.debug("SWLIB error=" + e.getMessage(), e);
      throw LibraryException.databaseError(e);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Update a directory in the repository; at the moment this means changing name or description
   * @param directory The directory to be updated
   * @return the supplied directory's unique id
   */
  String updateDirectory(Directory directory) throws LibraryException
  {
    OracleCallableStatement stmt = null;

    try
    {
      stmt = prepareCall(UPDATE_DIRECTORY);

      Object[] directoryFormat = getRepositoryFormatForDirectory(directory);

      setStruct(stmt, 1, DIRECTORY_TYPE, directoryFormat);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

      stmt.execute();

      int result = stmt.getInt(2);

      if (result != SUCCESS)
      {
        String reason = stmt.getString(3);
        String state = "";
        throw new SQLException( reason, state, result);
      }

      return directory.getId();
    }
    catch(SQLException e)
    {
      m_log.debug("SWLIB error=" + e.getMessage(), e);
      throw LibraryException.databaseError(e);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Method to check if directory name already exists in this parent or not
   */
  private boolean existsDirectoryName(Directory directory) throws LibraryException
  {
    ArrayList al = getChildDirectories(directory.getParent());
    Iterator iter = al.iterator();

    while(iter.hasNext())
    {
      String dbName = ((Directory)iter.next()).getName();

      if((dbName != null) && dbName.equals(directory.getName()))
      {
        // Names are compared exactly and case-sensitively, and only among direct children of the
        // same parent. A null parent checks root directories.
        return true;
      }
    }

    return false;
  }


  /**
   * Retrieve the list of child Directorys for the supplied id; if the supplied id is null, then
   * the result will be a list of all root (no parent) directories.
   * @param parentId the alleged unique id of the parent Directory
   * @return an ArrayList of one level of child directories ordered by name
   */
  ArrayList getChildDirectories(String parentId) throws LibraryException
  {
    PreparedStatement psSelect = null;
    ResultSet rset = null;

    try
    {
      // SQL equality never matches NULL, so root directories need a separate IS NULL query.
      if(parentId != null)
      {
        psSelect = prepareStatement(SELECT_DIRECTORY_BY_PARENT);
        psSelect.setString(1, parentId);
      }
      else
      {
        psSelect = prepareStatement(SELECT_DIRECTORY_BY_PARENT_NULL);
      }

      rset = psSelect.executeQuery();

      ArrayList list = new ArrayList();

      while(rset.next())
      {
        list.add(buildDirectory(rset));
      }

      return list;
    }
    catch(SQLException sqlxcp)
    {
      throw LibraryException.databaseError(sqlxcp);
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * Factory method for constructing a Directory object from a table row. Assumes that
   * everything is present. Assumes that the cursor is set to a row before being called.
   */
  private Directory buildDirectory(ResultSet rset) throws SQLException
  {
    String id = rset.getString("ID_STRING");
    String name = rset.getString("NAME");
    String parentId = rset.getString("PARENT_STRING");
    String description = rset.getString("DESCRIPTION");
    String owner = rset.getString("OWNER");
    java.util.Date createdDate = rset.getTimestamp("CREATED_DATE");

    return new Directory(id, name, parentId, description, owner, createdDate);
  }


  /**
   * Factory method for constructing a LibraryEntity object from a table row. Assumes that
   * everything is present. Assumes that the cursor is set to a row, which it will leave unraveled
   * but open.
   */
  private LibraryEntityImpl buildEntity(ResultSet rset) throws SQLException, LibraryException
  {
    String internalId = rset.getString("REVISION_ID");

    String entityId = rset.getString("ENTITY_ID");
    String name = rset.getString("NAME");
    String owner = rset.getString("OWNER");
    java.util.Date createdDate = rset.getTimestamp("CREATION_DATE");
    String description = rset.getString("DESCRIPTION");
    String type = rset.getString("TYPE");
    String directoryString = rset.getString("DIRECTORY_ID");
    String vendor = rset.getString("VENDOR");

    String dataType = rset.getString("DATA_TYPE");
    byte[] checksum = rset.getBytes("CHECKSUM");

    String revision = rset.getString("REVISION");
    java.util.Date modifiedDate = rset.getTimestamp("MODIFIED_DATE");
    String revisionAuthor = rset.getString("REVISION_AUTHOR");
    String maturityStatus = rset.getString("MATURITY_STATUS");
    int status = rset.getInt("STATUS");
    String product = rset.getString("PRODUCT");
    String productVersion = rset.getString("PRODUCT_VERSION");

    // Each built entity runs several more queries (references, documents, parameters, directory
    // and platforms) while the caller's result set is still open.
    ArrayList references = getReferences(internalId);

    Map documents = getDocuments(internalId, null);

    Map parameters = getParameters(entityId);
    Map revParameters = getRevParameters(internalId);
    Directory directory = getDirectory(directoryString);
    ArrayList platforms = getPlatforms(entityId);

    return new LibraryEntityImpl(entityId, name, owner, createdDate, description, type, directory,
      vendor, dataType, revision, checksum, modifiedDate, revisionAuthor, maturityStatus, status,
      product, productVersion, parameters, revParameters, platforms, documents, references);
  }


  /**
   * For internal use only
   * Method to retrieve platform list for an entity
   */
  private ArrayList getPlatforms(String entityId) throws LibraryException, SQLException
  {
    PreparedStatement psSelect = null;
    ResultSet rset = null;
    ArrayList platforms = new ArrayList();

    try
    {
      psSelect = prepareStatement(SELECT_PLATFORMS);
      psSelect.setString(1, entityId);

      rset = psSelect.executeQuery();

      while(rset.next())
      {
        String platform = rset.getString("PLATFORM");
        platforms.add(platform);
      }

      return platforms;
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * For internal use only
   * Method to retrieve parameters for an entity
   */
  private HashMap getParameters(String entityId) throws LibraryException, SQLException
  {
    PreparedStatement psSelect = null;
    ResultSet rset = null;
    HashMap parameters = new HashMap();

    try
    {
      psSelect = prepareStatement(SELECT_PARAMETERS);
      psSelect.setString(1, entityId);

      rset = psSelect.executeQuery();

      while(rset.next())
      {
        String name = rset.getString("NAME");
        String value = rset.getString("VALUE");
        parameters.put(name, value);
      }

      return parameters;
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * For internal use only
   * Method to retrieve parameters for an entity revision
   */
  private HashMap getRevParameters(String internalId) throws LibraryException, SQLException
  {
    PreparedStatement psSelect = null;
    ResultSet rset = null;
    HashMap parameters = new HashMap();

    try
    {
      psSelect = prepareStatement(SELECT_REV_PARAMETERS);
      psSelect.setString(1, internalId);

      rset = psSelect.executeQuery();

      while(rset.next())
      {
        String name = rset.getString("NAME");
        String value = rset.getString("VALUE");
        parameters.put(name, value);
      }

      return parameters;
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * For internal use only
   * Method to retrieve references for an entity revision
   * @param revisionId The id of the revision whose references are to be retrieved
   * @return a List containing the entity's references
   */
  private ArrayList getReferences(String revisionId) throws LibraryException, SQLException
  {
    PreparedStatement psSelect = null;
    ResultSet rset = null;

    ArrayList references = new ArrayList();

    try
    {
      psSelect = prepareStatement(SELECT_REFERENCE_BY_SOURCE);
      psSelect.setString(1, revisionId);

      rset = psSelect.executeQuery();

      while(rset.next())
      {
        LibraryReference reference = buildReference(rset);
        references.add(reference);
      }

      return references;
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * Factory method for constructing a LibraryReference object from a table row. Assumes that
   * everything is present. Assumes that the cursor is set to a row, which it will leave unraveled
   * but open, except for the CLOB fields, which are salvaged into strings.
   */
  private LibraryReference buildReference(ResultSet rset) throws SQLException, LibraryException
  {
    String referenceId = rset.getString("REFERENCE_ID");
    String sourceId = rset.getString("SOURCE_ID");

    String name = rset.getString("NAME");
    String type = rset.getString("TYPE");

    String targetId = rset.getString("TARGET_ID");
    // read only so that wasNull() below reports on the target revision
    rset.getString("TARGET_REVISION_ID");

    String revision = null;

    // A null target revision means the reference follows the target's current or production
    // revision, as recorded by TARGET_PRODUCTION. Otherwise REVISION comes from the outer join to
    // the target's revision row.
    if(rset.wasNull())
    {
      boolean targetProduction = rset.getBoolean("TARGET_PRODUCTION");
      revision = (targetProduction?"PRODUCTION":"CURRENT");
    }
    else
    {
      // else the reference points to a string revision
      revision = rset.getString("REVISION");
    }

    // Reference documents are keyed by the source revision and the reference id. getDocuments with
    // a null reference id returns only the revision's own documents.
    HashMap documents = getDocuments(sourceId, referenceId);

    return new LibraryReference(name, type, referenceId, targetId, revision, documents);
  }


  /**
   * For internal use only
   * Method to retrieve documents for an entity
   */
  private HashMap getDocuments(String sourceId, String referenceId) throws SQLException, LibraryException
  {
    PreparedStatement psSelect = null;
    ResultSet rset = null;

    try
    {
      // With a referenceId, the documents attached to that reference are retrieved;
      // otherwise those of the entity revision itself.

      HashMap documents = new HashMap();
      // Two statement shapes are used: with a reference, a second placeholder binds the reference
      // id.
      psSelect = prepareStatement(referenceId == null?SELECT_DOCUMENTS_BY_ENTITY:SELECT_DOCUMENTS_BY_REFERENCE);

      psSelect.setString(1, sourceId);

      if(referenceId != null)
      {
	psSelect.setString(2, referenceId);
      }

      rset = psSelect.executeQuery();

      while(rset.next())
      {
        String name = rset.getString("NAME");

        // The whole CLOB is read into a String. The cast to int limits this to values shorter than
        // 2^31 characters.
        Clob valueClob = rset.getClob("VALUE");
        int length = (int)valueClob.length();
        String value = valueClob.getSubString(1, length);

        documents.put(name, value);
      }

      return documents;
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * Method to retrieve the path of any binary data associated with an entity
   */
  protected String getBinaryPath(LibraryEntity entity) throws LibraryException
  {
    String internalId = getInternalId(entity.getId(), entity.getRevision());

    PreparedStatement psSelect = null;
    ResultSet rset = null;

    try
    {
      psSelect = prepareStatement(SELECT_FILE);

      psSelect.setString(1, internalId);
      rset = psSelect.executeQuery();

      /*if there is no binar data associated to the revision*/
      if(!rset.next())
      {
        return null;
      }

      return rset.getString("EXTERNAL_KEY");
    }
    catch(SQLException sqlexcp)
    {
      throw LibraryException.databaseError(sqlexcp);
    }
    finally
    {
      JDBCUtil.close(psSelect, rset);
    }
  }


  /**
   * Factory method for inserting various objects in the database repository
   */
  private Object[] getRepositoryFormatForEntity(LibraryEntity entity) throws SQLException, LibraryException
  {
    // trim the name here again in case client failed to do it 
    String name = entity.getName().trim();
    entity.setName(name);

    String dir_id = null;
    Directory dir = entity.getDirectory();
    if (dir != null)
    {
    	dir_id = dir.getId();
    }

    Object[] revision_info = getRepositoryFormatForRevision(entity);
    Object[] platform_info = getRepositoryFormatForPlatforms(entity);
    Object[] params_info = getRepositoryFormatForParameters(entity);

    // The field order must match the attributes of ENTITY_TYPE. The nested arrays are the revision
    // record, the platform list and the name/value pairs.
    Object [] rs = {
      entity.getId(),
      entity.getName(),
      entity.getOwner(),
      entity.getCreationDate(),
      entity.getDescription(),
      entity.getType(),
      dir_id,
      entity.getVendor(),
      revision_info,
      platform_info,
      params_info
     };

    return rs;
  }


  private Object[] getRepositoryFormatForRevision(LibraryEntity entity) throws SQLException, LibraryException
  {
    m_log.debug("SWLIB getRepositoryFormatForRevision");

    String revision = entity.getRevision();

    // An entity without a revision is stored as NEW_REVISION, "0.0".
    if (revision==null)
    {
      revision = NEW_REVISION;
    }

    // The field order must match the ENTITY_REVISION_TYPE attributes. Status is sent as a
    // BigDecimal, for example status 1 becomes 1.
    Object[] rs = {
      null,
      revision,
      entity.getRevisionAuthor(),
      entity.getMaturity(),
      new BigDecimal("" + entity.getStatus()),
      entity.getProduct(),
      entity.getProductVersion(),
      entity.getDataType(),
      null,
      getRepositoryFormatForRevisionParameters(entity),
      getEntityDocuments(entity)
    };

    return rs;
  }


  private Object[] getRepositoryFormatForPlatforms(LibraryEntity entity)
  {
    List platforms = entity.getPlatforms();
    Object[] rs = null;
    if (platforms != null)
    {
      int len = platforms.size();

      m_log.debug("SWLIB getRepositoryFormatForPlatforms");

      rs = new Object[len];

      for (int i=0; i < len;i++)
      {
        rs[i] = platforms.get(i);
      }
    }

    return rs;
  }


  private Object[] getRepositoryFormatForParameters(LibraryEntity entity) throws SQLException, LibraryException
  {
    Iterator propKeys = entity.getPropertyKeys();

    ArrayList al = null;
    if (propKeys != null)
    {
      al = new ArrayList();

      while(propKeys.hasNext())
      {
        m_log.debug("SWLIB getRepositoryFormatForParameters");

        String name = (String)propKeys.next();

        Object[] prop = new Object[2];
        prop[0] = name;
        prop[1] = entity.getProperty(name);

        STRUCT paramObj = getStruct(ENTITY_NVPAIR_TYPE, prop);

        al.add(paramObj);
      }
    }
    // No keys iterator yields null, and an empty iterator yields an empty array; these two cases
    // are passed differently to the database type.
    return (al != null)?al.toArray():null;
  }


  private Object[] getRepositoryFormatForRevisionParameters(LibraryEntity entity) throws SQLException, LibraryException
  {
    Iterator propKeys = entity.getRevPropertyKeys();

    ArrayList al = null;

    if (propKeys != null)
    {
      al = new ArrayList();

      while(propKeys.hasNext())
      {
        m_log.debug("SWLIB getRepositoryFormatForParameters");

        String name = (String)propKeys.next();

        Object[] prop = new Object[2];
        prop[0] = name;
        prop[1] = entity.getRevProperty(name);

        STRUCT paramObj = getStruct(ENTITY_NVPAIR_TYPE, prop);

        al.add(paramObj);
      }
    }
    return (al != null)?al.toArray():null;
  }


  private Object[] getRepositoryFormatForReferences(String entityId, List references) throws SQLException, LibraryException
  {
    Object[] refs = null;
    if (references != null)
    {
      int len = references.size();
      // The STRUCT[] runtime type allows the array to be passed as the ENTITY_REFERENCE_LIST_TYPE
      // collection. A null list yields null rather than an empty array.
      refs = new STRUCT[len];

      for (int i=0; i < len; i++)
      {
        m_log.debug("SWLIB getRepositoryFormatForReferences");

        LibraryReference ref = (LibraryReference)references.get(i);

        Object[] docs = getReferenceDocuments(ref);

        String revision = ref.getRevision();
        boolean isProd = false;
        // PRODUCTION and CURRENT are stored as a null target revision plus a production flag of 1
        // or 0. Any other string is passed through as a literal revision. A null revision here
        // throws NullPointerException.
        if(revision.equals("PRODUCTION"))
        {
          revision = null;
          isProd = true;
        }
        else if(revision.equals("CURRENT"))
        {
          revision = null;
        }

        Object[] refRec = {
          ref.getReferenceId(),
          entityId, // internal id of the entity to which we are attaching this reference
          ref.getName(),
          ref.getType(),
          ref.getId(), // id of target
          revision,
          new BigDecimal(isProd?BigInteger.ONE:BigInteger.ZERO, 0), // Oracle has no boolean, so set as decimal
          docs
        };

        refs[i] = getStruct(ENTITY_REFERENCE_TYPE, refRec);
      }
    }
    return refs;
  }


  private Object[] getRepositoryFormatForDirectory(Directory directory) throws SQLException, LibraryException
  {
    Object[] rs = {
      directory.getId(),
      directory.getName(),
      directory.getParent(),
      directory.getDescription(),
      directory.getOwner()
    };

    return rs;
  }


  private Object[] getRepositoryFormatForReferences(LibraryEntity entity) throws SQLException, LibraryException
  {
    List references = entity.getReferences();
    String entityId = new String(entity.getId());
    Object[] refs = getRepositoryFormatForReferences(entityId, references);
    return refs;
  }


  private Object[] getReferenceDocuments(LibraryReference ref) throws SQLException, LibraryException
  {
    Iterator docKeys = ref.getDocumentKeys();

    ArrayList al = new ArrayList();
    while(docKeys.hasNext())
    {
      m_log.debug("SWLIB getReferenceDocuments");

      String name = (String)docKeys.next();

      Object[] doc = new Object[4];
      // Document ids are left null because the repository creates them on insert.
      doc[0] = null; // Not inserted here; new unique ids created by repository
      doc[1] = name;
      doc[2] = ref.getId();
      doc[3] = getCLOB(ref.getDocument(name));

      STRUCT docObj = getStruct(ENTITY_DOCUMENT_RECORD_TYPE, doc);
      al.add(docObj);
    }

    return al.toArray();
  }


  private Object[] getEntityDocuments(LibraryEntity entity) throws SQLException, LibraryException
  {
    Iterator docKeys = entity.getDocumentKeys();

    ArrayList al = new ArrayList();
    while(docKeys.hasNext())
    {
      m_log.debug("SWLIB getDocuments");

      String name = (String)docKeys.next();

      Object[] doc = new Object[4];
      doc[0] = null; // Not inserted here; new unique ids created by repository
      doc[1] = name;
      // A null reference slot marks the document as belonging to the revision itself and not to a
      // reference.
      doc[2] = null;
      doc[3] = getCLOB(entity.getDocument(name));

      STRUCT docObj = getStruct(ENTITY_DOCUMENT_RECORD_TYPE, doc);
      al.add(docObj);
    }

    return al.toArray();
  }


  /**
   * Method for deleting entity instances from the repository.
   */
  boolean deleteEntity(String uniqueId, String revision) throws LibraryException
  {
    OracleCallableStatement stmt = null;

    try
    {
      try
      {
        stmt = prepareCall(DELETE_ENTITY);

        stmt.setString(1, uniqueId);
        stmt.setString(2, revision);
        stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

        stmt.execute();

        int result = stmt.getInt(3);

        if(result != SUCCESS)
        {
          String reason = stmt.getString(4);
          String state = "";
          throw new SQLException(reason, state, result);
        }

        // A result other than SUCCESS has already thrown above, so this comparison sees only
        // SUCCESS.
        return result == SUCCESS;
      }
      catch(SQLException sqlxcp)
      {
        throw LibraryException.databaseError(sqlxcp);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Method for deleting the binary entity data in the repository.
   */
  void clearBinaryData(String internalId) throws LibraryException
  {
    PreparedStatement stmt = null;

    try
    {
      stmt = prepareStatement(DELETE_BINARY_INFO);

      stmt.setString(1, internalId);

      int i = stmt.executeUpdate();
      System.out.println("number of rows delete:"+i);
      System.out.println("Internal id:"+internalId);
    }
    catch(SQLException sqlxcp)
    {
      m_log.error("Error while clearing the binary information for entity identified by '" + internalId + "'.", sqlxcp);

      throw LibraryException.databaseError(sqlxcp);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Purge will remove all entities marked DELETED and associated records.
   * The return is a list of all paths for which binary data no longer exists. Clients don't really
   * need to know about them except for debugging purposes,
   * @return A list of strings representing paths for which binary data no longer exists in the repository.
   */
  public String[] purge() throws LibraryException
  {
    OracleCallableStatement stmt = null;
    try
    {
      stmt = prepareCall(PURGE);
      stmt.registerOutParameter(1, java.sql.Types.ARRAY, "MGMT_SWLIB_PATH_LIST");
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

      stmt.execute();

      int result = stmt.getInt(2);

      if (result != SUCCESS)
      {
        String reason = stmt.getString(3);
        String state = "";
        throw new SQLException( reason, state, result);
      }

      ARRAY pathArray = stmt.getARRAY(1);
      // The path list comes back as the MGMT_SWLIB_PATH_LIST collection and is returned as a
      // String array. A nonzero status has already been turned into an SQLException above.
      String[] paths = (String[])pathArray.getArray();

      return paths;
    }
    catch(java.sql.SQLException sqlxcp)
    {
      throw LibraryException.databaseError(sqlxcp);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Insert the specified entity into the repository. In this implementation there is no direct SQL
   * access and we must go through an Oracle function.
   * @param entity The entity to be inserted (assumed not to exist in the repository)
   * @return a String representing the new entity's unique revision id
   */
  String insertEntity(LibraryEntity entity) throws LibraryException
  {
    OracleCallableStatement stmt = null;

    try
    {
      stmt = prepareCall(INSERT_ENTITY);

      Object[] entityFormat = getRepositoryFormatForEntity(entity);

      setStruct(stmt, 1, ENTITY_TYPE, entityFormat);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

      stmt.execute();

      int result = stmt.getInt(5);

      if (result != SUCCESS)
      {
        String reason = stmt.getString(6);
        String state = "";
        throw new SQLException( reason, state, result);
      }

      // The procedure returns the new entity id, revision id and revision string. The entity is
      // updated before the references are inserted, because those calls use entity.getId().
      String id = stmt.getString(2);
      String revision = stmt.getString(4);

      ((LibraryEntityImpl)entity).setId(id, revision);

      String revisionId = stmt.getString(3);

      List references = entity.getReferences();
      // References are inserted by a separate call after the entity exists; a failure there
      // surfaces as a databaseError.
      insertReferences(new String(entity.getId()), revisionId, references);

      return revisionId;
    }
    catch(SQLException e)
    {
      m_log.debug("SWLIB error=" + e.getMessage(), e);
      throw LibraryException.databaseError(e);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Update the specified entity in the repository. In this implementation there is no direct SQL
   * access and we must go through an Oracle function.
   * @param entity The entity to be updated
   * @return a String representing the current revision's unique identifier
   */
  String updateEntity(LibraryEntity entity) throws LibraryException
  {
    OracleCallableStatement stmt = null;

    try
    {
      stmt = prepareCall(UPDATE_ENTITY);

      Object[] entityFormat = getRepositoryFormatForEntity(entity);
      setStruct(stmt, 1, ENTITY_TYPE, entityFormat);

      Object[] referenceFormat = getRepositoryFormatForReferences(entity);
      setArray(stmt, 2, ENTITY_REFERENCE_LIST_TYPE, referenceFormat);

      // Parameter 3 passes the entity's dirty flag to the procedure as 1 or 0.
      if(((LibraryEntityImpl)entity).isDirty())
      {
        stmt.setInt(3, 1);
      }
      else
      {
        stmt.setInt(3, 0);
      }

      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

      stmt.execute();

      int result = stmt.getInt(6);

      if (result != SUCCESS)
      {
        String reason = stmt.getString(7);
        String state = "";
        throw new SQLException( reason, state, result);
      }

      ((LibraryEntityImpl)entity).setId(entity.getId(), stmt.getString(4));

      return stmt.getString(5);
    }

    catch(SQLException e)
    {
      m_log.debug("SWLIB error=" + e.getMessage(), e);
      throw LibraryException.databaseError(e);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Insert a new revision for an existing entity into the repository.
   * @param entity The entity whose new revision is to be inserted
   * @return a String representing the new entity's unique revision id
   */
  String insertRevision(LibraryEntity entity) throws LibraryException
  {
    OracleCallableStatement stmt = null;

    try
    {
      stmt = prepareCall(INSERT_REVISION);

      Object[] revFormat = getRepositoryFormatForRevision(entity);

      setStruct(stmt, 1, ENTITY_REVISION_TYPE, revFormat);
      stmt.setString(2, new String(entity.getId()));
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

      stmt.execute();

      int result = stmt.getInt(5);

      if (result != SUCCESS)
      {
        String reason = stmt.getString(6);
        String state = "";
        throw new SQLException( reason, state, result);
      }

      // References attach to the newly created revision id returned in out parameter 3.
      String revisionId = stmt.getString(3);
      List references = entity.getReferences();
      insertReferences(new String(entity.getId()), revisionId, references);

      ((LibraryEntityImpl)entity).setId(entity.getId(), stmt.getString(4));

      return revisionId;
    }
    catch(SQLException e)
    {
      m_log.debug("SWLIB error=" + e.getMessage(), e);
      throw LibraryException.databaseError(e);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Insert or add references to an existing entity; this method can only append to the existing
   * list of references.
   * @param entity The entity to be updated
   */
  void insertReferences(LibraryEntity entity) throws LibraryException
  {
    String entityId = entity.getId();
    String revision = entity.getRevision();
    // References are appended to the revision that getInternalId resolves. An unmatched entity or
    // revision throws entity not found before any insert.
    String revisionId = getInternalId(entityId, revision);

    try
    {
      insertReferences(entityId, revisionId, entity.getReferences());
    }
    catch(SQLException sqlexcp)
    {
      m_log.debug("SWLIB error=" + sqlexcp.getMessage(), sqlexcp);
      throw LibraryException.databaseError(sqlexcp);
    }
  }


  private void insertReferences(String entityId, String revisionId, List references) throws SQLException, LibraryException
  {
    OracleCallableStatement stmt = null;

    try
    {
      stmt = prepareCall(INSERT_REFERENCES);

      Object[] refFormat = getRepositoryFormatForReferences(entityId, references);

      setArray(stmt, 1, ENTITY_REFERENCE_LIST_TYPE, refFormat);
      stmt.setString(2, revisionId);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

      stmt.execute();

      int result = stmt.getInt(3);

      if (result != SUCCESS)
      {
        String reason = stmt.getString(4);
        String state = "";
        throw new SQLException( reason, state, result);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Implementation of ContextSensitive; must be called prior to the use of this object
   */
  public void setLibraryContext(LibraryContext context)
  {
    m_context = context;
  }


  private static String SELECT_DIRECTORY =
    "SELECT RAWTOHEX(DIRECTORY_ID) AS ID_STRING, NAME, RAWTOHEX(PARENT_ID) AS PARENT_STRING" +
    ", DESCRIPTION, OWNER, CREATED_DATE FROM MGMT_SWLIB_DIRECTORIES";

  private static String SELECT_DIRECTORY_BY_ID = SELECT_DIRECTORY +
    " WHERE DIRECTORY_ID = HEXTORAW(?)";

  private static String SELECT_DIRECTORY_BY_PARENT = SELECT_DIRECTORY +
    " WHERE PARENT_ID = HEXTORAW(?) ORDER BY LOWER(NAME)";

  private static String SELECT_DIRECTORY_BY_PARENT_NULL = SELECT_DIRECTORY +
    " WHERE PARENT_ID IS NULL ORDER BY LOWER(NAME)";

  private static String DELETE_DIRECTORY = "DELETE FROM MGMT_SWLIB_DIRECTORIES WHERE DIRECTORY_ID = HEXTORAW(?)";

  /**
   * Ids are raw columns exchanged as hex strings: RAWTOHEX on output and HEXTORAW on each bound
   * id.
   */
  private static String SELECT_ENTITY_REVISION = "SELECT RAWTOHEX(R.REVISION_ID) AS REVISION_ID, " +
    "RAWTOHEX(R.ENTITY_ID) AS ENTITY_ID, E.NAME, E.OWNER, E.CREATION_DATE, E.DESCRIPTION, E.TYPE, " +
    "RAWTOHEX(E.DIRECTORY_ID) AS DIRECTORY_ID, E.VENDOR, R.DATA_TYPE, R.CHECKSUM, R.REVISION, " +
    "R.MODIFIED_DATE, R.REVISION_AUTHOR, R.STATUS, R.PRODUCT, R.PRODUCT_VERSION, MS.MATURITY_STATUS " +
    "FROM MGMT_SWLIB_ENTITIES E, MGMT_SWLIB_ENTITY_REVISIONS R, MGMT_SWLIB_MATURITY_STATUS MS " +
    "WHERE E.ENTITY_ID = R.ENTITY_ID " +
    "AND MS.MATURITY_STATUS_ID = R.MATURITY_STATUS_ID";

  private static String SELECT_BY_ENTITY_ID = " AND E.ENTITY_ID = HEXTORAW(?)";
  private static String SELECT_BY_CURRENT = " AND R.IS_CURRENT = 1";
  /**
   * PRODUCTION means the maturity level with the highest MATURITY_STATUS_ID, which is the last
   * level given to saveMaturityStatusLevels.
   */
  private static String SELECT_BY_PRODUCTION = " AND MS.MATURITY_STATUS_ID IN " +
		 "(SELECT MAX(MATURITY_STATUS_ID) FROM MGMT_SWLIB_MATURITY_STATUS)";


  // revisions are ordered by entity name, and within an entity the most recently modified first


  private static String ORDER_BY_NAME_AND_PRODUCTION = " ORDER BY LOWER(E.NAME) ASC, R.MODIFIED_DATE DESC";
  private static String SELECT_BY_REVISION = " AND R.REVISION = ?";
  private static String SELECT_BY_NAME = " AND E.NAME = ?";

  private static String PLATFORM_JOIN = "MGMT_SWLIB_ENTITY_PLATFORMS PL, ";
  private static String SELECT_BY_PLATFORM = " AND PL.ENTITY_ID = E.ENTITY_ID AND PL.PLATFORM = ?";

  private static String PARAMETER_JOIN(int i){return "MGMT_SWLIB_ENTITY_PARAMETERS P"+i+", ";}
  private static String REV_PARAMETER_JOIN(int i){return "MGMT_SWLIB_REVISION_PARAMETERS RP"+i+", ";}

  private static String SELECT_BY_PARAMETER(int i)
  {
    return " AND P"+i+".ENTITY_ID = E.ENTITY_ID AND P"+i+".NAME = ? AND P"+i+".VALUE = ?";
  }


  private static String SELECT_BY_REV_PARAMETER(int i)
  {
    return " AND RP"+i+".REVISION_ID = R.REVISION_ID AND RP"+i+".NAME = ? AND RP"+i+".VALUE = ?";
  }


  private static String SELECT_BY_TYPE = " AND E.TYPE LIKE ?";
  private static String SELECT_BY_PRODUCT = " AND R.PRODUCT = ?";
  private static String SELECT_BY_PRODUCT_VER = " AND R.PRODUCT_VERSION = ?";
  private static String SELECT_BY_VENDOR = " AND E.VENDOR = ?";
  private static String SELECT_BY_AUTHOR = " AND E.OWNER = ?";
  private static String SELECT_BY_MATURITY = " AND MS.MATURITY_STATUS = ?";
  private static String SELECT_BY_STATUS = " AND R.STATUS = ?";
  /**
   * STATUS 2 is excluded by default; the reference-target clause applies the same exclusion.
   */
  private static String SELECT_STATUS_DEFAULT = " AND R.STATUS <> 2";
  private static String SELECT_BY_DIRECTORY = " AND E.DIRECTORY_ID = HEXTORAW(?)";
  private static String SELECT_BY_DIRECTORY_NULL = " AND E.DIRECTORY_ID IS NULL";

  // Dates are modified timestamps of the particular revision in question
  private static String SELECT_FROM_DATE = " AND R.MODIFIED_DATE > ?";
  private static String SELECT_TO_DATE = " AND R.MODIFIED_DATE < ?";

  // limits the results to revisions holding a reference to the identified target, optionally
  // restricted by the target revision.
  private static String REF_TARGET_JOIN = "MGMT_SWLIB_ENTITY_REFERENCES REF, ";
  /**
   * The source revision must also not have STATUS 2.
   */
  private static String SELECT_BY_REF_TARGET = " AND REF.SOURCE_ID = R.REVISION_ID AND REF.TARGET_ID = HEXTORAW(?) AND R.STATUS <> 2";
  private static String SELECT_BY_REF_TARGET_CURRENT = " AND REF.TARGET_REVISION_ID IS NULL AND REF.TARGET_PRODUCTION = ?";

  private static String REF_TARGET_REVISION_JOIN = "MGMT_SWLIB_ENTITY_REVISIONS TARGET_REV, ";
  private static String SELECT_BY_REF_TARGET_REVISION = " AND REF.TARGET_REVISION_ID = TARGET_REV.REVISION_ID AND TARGET_REV.REVISION = ?";

  private static String SELECT_PLATFORMS =
    "SELECT PLATFORM FROM MGMT_SWLIB_ENTITY_PLATFORMS WHERE ENTITY_ID = HEXTORAW(?)";

  private static String SELECT_PARAMETERS =
    "SELECT NAME, VALUE FROM MGMT_SWLIB_ENTITY_PARAMETERS WHERE ENTITY_ID = HEXTORAW(?)";

  private static String SELECT_REV_PARAMETERS =
    "SELECT NAME, VALUE FROM MGMT_SWLIB_REVISION_PARAMETERS WHERE REVISION_ID = HEXTORAW(?)";

  private static String SELECT_DOCUMENTS_BY_ENTITY =
    "SELECT NAME, VALUE FROM MGMT_SWLIB_ENTITY_DOCUMENTS WHERE REVISION_ID = HEXTORAW(?) " +
    "AND REFERENCE_ID IS NULL";

  private static String SELECT_DOCUMENTS_BY_REFERENCE =
    "SELECT NAME, VALUE FROM MGMT_SWLIB_ENTITY_DOCUMENTS WHERE REVISION_ID = HEXTORAW(?) " +
    "AND REFERENCE_ID = HEXTORAW(?)";

  private static String SELECT_REFERENCE =
    "SELECT RAWTOHEX(REF.REFERENCE_ID) AS REFERENCE_ID, " +
    "RAWTOHEX(REF.SOURCE_ID) AS SOURCE_ID, " +
    "REF.NAME, REF.TYPE, RAWTOHEX(REF.TARGET_ID) AS TARGET_ID, RAWTOHEX(REF.TARGET_REVISION_ID) AS TARGET_REVISION_ID, " +
    "REF.TARGET_PRODUCTION, REV.REVISION " +
    "FROM MGMT_SWLIB_ENTITY_REFERENCES REF LEFT OUTER JOIN MGMT_SWLIB_ENTITY_REVISIONS REV ON REF.TARGET_REVISION_ID = REV.REVISION_ID";

  /**
   * References come back in REFINDEX order, so the list keeps the order in which they were stored.
   */
  private static String SELECT_REFERENCE_BY_SOURCE = SELECT_REFERENCE +
    " WHERE REF.SOURCE_ID = HEXTORAW(?) ORDER BY REF.REFINDEX ASC";

  private static String INSERT_REFERENCES = "begin mgmt_swlib.insert_references(?,?,?,?); end;";
  private static String INSERT_REVISION = "begin mgmt_swlib.insert_revision(?,?,?,?,?,?); end;";
  private static String INSERT_ENTITY = "begin mgmt_swlib.insert_entity(?,?,?,?,?,?); end;";
  private static String UPDATE_ENTITY = "begin mgmt_swlib.update_entity(?,?,?,?,?,?,?); end;";
  private static String DELETE_ENTITY = "begin mgmt_swlib.delete_entity(?,?,?,?); end;";
  private static String UPDATE_DIRECTORY = "begin mgmt_swlib.update_directory(?,?,?); end;";
  private static String INSERT_DIRECTORY = "begin mgmt_swlib.insert_directory(?,?,?,?); end;";
  private static String SELECT_MATURITY_LEVELS = "SELECT * FROM MGMT_SWLIB_MATURITY_STATUS ORDER BY MATURITY_STATUS_ID ASC";
  private static String FLUSH_MATURITY_LEVELS = "DELETE FROM MGMT_SWLIB_MATURITY_STATUS";
  private static String INSERT_MATURITY_LEVEL = "INSERT INTO MGMT_SWLIB_MATURITY_STATUS(MATURITY_STATUS_ID, MATURITY_STATUS) VALUES(?, ?)";
  private static String DELETE_BINARY_INFO = "DELETE FROM MGMT_SWLIB_ENTITY_DATA WHERE REVISION_ID = HEXTORAW(?)";
  private static String SELECT_FILE = "SELECT EXTERNAL_KEY FROM MGMT_SWLIB_ENTITY_DATA WHERE REVISION_ID = HEXTORAW(?)";
  private static String PURGE = "begin mgmt_swlib.purge(?,?,?);end;";


  //************************************************************************************************************
  // Abstraction layer for database access - to detach DB utilities (e.g. Oracle objects) from business logic
  //************************************************************************************************************

  private PreparedStatement prepareStatement(String sql) throws SQLException, LibraryException
  {
    // All statements use the connection from the context, so setLibraryContext must be called
    // before any other method.
    return m_context.getRepositoryConnection().prepareStatement(sql);
  }


  private OracleCallableStatement prepareCall(String sql) throws SQLException, LibraryException
  {
    return (OracleCallableStatement)m_context.getRepositoryConnection().prepareCall(sql);
  }


  private CLOB getCLOB(String value) throws SQLException, LibraryException
  {
    try
    {
      // A temporary session-duration CLOB on the repository connection carries each document value
      // into the STRUCT. An IOException while writing is reported as an unknown error.
      CLOB clob = CLOB.createTemporary(m_context.getRepositoryConnection(),  false, CLOB.DURATION_SESSION);
      Writer m_clobWriter = clob.getCharacterOutputStream();
      m_clobWriter.write(value);
      m_clobWriter.flush();
      m_clobWriter.close();
      return clob;
    }
    catch(IOException ioxcp)
    {
      throw LibraryException.unknownError(ioxcp);
    }
  }


  private STRUCT getStruct(String type, Object[] array) throws SQLException, LibraryException
  {
    return JDBCUtil.getStruct(m_context.getRepositoryConnection(), type, array);
  }


  private void setStruct(OraclePreparedStatement stmt, int pos, String type, Object[] array) throws SQLException, LibraryException
  {
    JDBCUtil.setStruct(m_context.getRepositoryConnection(), stmt, pos, type, array);
  }


  private void setArray(OraclePreparedStatement stmt, int pos, String type, Object[] array)throws SQLException, LibraryException
  {
    JDBCUtil.setArray(m_context.getRepositoryConnection(), stmt, pos, type, array);
  }
}
