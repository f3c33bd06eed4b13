/*
 * Persists Region records held in Oracle tables: a region row in MGMT_RT_REGIONS is linked through
 * MGMT_RT_REGION_MAPPING to entries in MGMT_RT_REGION_ENTRIES. An entry whose MIN_IP is -1 is a
 * domain name, and any other entry is a subnet. Every method works on the single Connection passed
 * to the constructor. add, modify and delete turn auto-commit off, do their writes and commit;
 * their finally block rolls back if the commit was not reached and then sets auto-commit back to
 * true. add and modify both hand the member lists to addMembers, which calls a stored function
 * once per member inside the same transaction. JDBC and argument failures are rethrown as
 * MetaDataException with a numeric code.
 */
package oracle.sysman.eml.chronos.admin;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * RegionDBHelper implements database calls to create or delete
 * or modify Region objects.
 */
public class RegionDBHelper implements MetaDataHelper, MetaDataConstants
{
    /**
     * Shared by every call and never replaced after construction. The write methods change its
     * auto-commit mode, so when their finally block completes normally the connection is left with
     * auto-commit set to true, whatever it was before.
     */
    private Connection mConn = null;
    private static final Category m_log = Category.getInstance("eml.chronos.admin.RegionDBHelper");

    /**
     * Rejects a null connection up front, so later methods use mConn without checking it.
     */
    public RegionDBHelper(Connection conn) throws InvalidArgumentException
    {
        if (conn != null)
        {
            mConn = conn;
        }
        else
        {
      InvalidArgumentException ex = new
        InvalidArgumentException("InvalidArgument: Connection  ");

      throw ex;
        }
    }

    /** If targetID and name is NOT specified, id must be specified.
     *  If id is NOT specified, targetID and name must be specified.
     *  targetID is specified thru targetID or targetType/targetName.
     *  Description and list of members are not compulsory.
     */
    public Object retrieve(Object key) throws MetaDataException
    {
        PreparedStatement regionDetailStmt = null;
        ResultSet         result           = null;
        Region            newRegion        = null;
      try
        {
            // The key must be a Region; any other type fails with ClassCastException, which is not
            // converted to MetaDataException.
            Region region = (Region)key;
            String id     = region.getId();
      // A non-empty id other than "NewMetaDataItem" selects lookup by REGION_GUID; otherwise the
      // region is found by target and name.
      if (id != null && !id.equals("") &&
        !id.equals("NewMetaDataItem"))
      {
                // The (+) marks are Oracle outer joins. A region with no mapping rows still
                // returns one row, with MIN_IP and DOMAIN null, and each member adds a further row
                // that repeats the region columns.
                regionDetailStmt =
            mConn.prepareStatement(
              "SELECT r.REGION_NAME, " +
              "r.TARGET_GUID, " +
              "r.DESCRIPTION, " +
              "e.MIN_IP, " +
              "e.DOMAIN " +
              "from " +
              " MGMT_RT_REGIONS r, " +
              "MGMT_RT_REGION_MAPPING m, " +
              " MGMT_RT_REGION_ENTRIES e " +
              "WHERE e.ID(+) = m.ID " +
              "AND  r.REGION_GUID = ? " +
              "AND r.REGION_GUID = m.REGION_GUID(+) ");
                m_log.info(
                 "Executing sql SELECT r.REGION_NAME, " +
                  "r.TARGET_GUID, " +
                  "r.DESCRIPTION, " +
                  "e.MIN_IP, " +
                  "e.DOMAIN " +
                  "from " +
                  " MGMT_RT_REGIONS r, " +
                  "MGMT_RT_REGION_MAPPING m, " +
                  " MGMT_RT_REGION_ENTRIES e " +
                  "WHERE e.ID(+) = m.ID " +
                  "AND  r.REGION_GUID = ? " +
                  "AND r.REGION_GUID = m.REGION_GUID(+) " );
                regionDetailStmt.setString(1, id);
                result = regionDetailStmt.executeQuery();

                // Populate the region fields.
                String name   = null;
                String descr  = null;
        String tgtId  = null;
              long   min_ip = 0L;

                Vector subnetElements = new Vector();
                Vector domainElements = new Vector();

                // Region columns are copied from every row before the null-member check, so a
                // region with no members still ends with name and tgtId set. The last row's values
                // win, which is harmless because they repeat on every row.
                while (result.next())
                {
                    name          = result.getString(1);
                    tgtId         = result.getString(2);
                    descr         = result.getString(3);
                    // getLong returns 0 for SQL NULL, so a row without an entry reads as 0, not
                    // -1; such rows are skipped by the member null check anyway.
                    min_ip        = result.getLong(4);
                    String member = result.getString(5);

                    if (member == null) continue;
          // -1 in MIN_IP is the value addMembers writes for domain entries. Any other value means
          // DOMAIN holds a subnet in address/prefix form, which is parsed back into a Subnet.
          if (min_ip == -1L)
                    {
                        // Add as domain name
                        domainElements.addElement(member);
                    }
                    else
                    {
                        subnetElements.addElement(new Subnet(member));
                    }
                }

                /* Check if the name and targetId are set. */
        if (name == null || tgtId == null)
                {
                    // No rows at all, or a row with a null name or target, ends here with code 1,
                    // the same code modify uses when nothing matched.
                    MetaDataException ex =
                        new MetaDataException(1);

                    throw ex;
                }

                // Create a region object with the fields retrieved.
        newRegion = new Region(tgtId, id, name, descr,
                                       subnetElements, domainElements);
            }
      else // id not specified
      {
        /* If id not specified, name and targetID must be
           specified compulsorily. */
        String tgtId = region.getTargetId();
        // In this branch the name and description come from the key itself, not from the database;
        // only the id and the members are read back.
        String name  = region.getName();
        String descr = region.getDescription();

        // With no target id on the key, it is resolved from target name and type. An
        // InvalidArgumentException raised anywhere in this try is mapped to code 2 below.
        if (tgtId == null || tgtId.equals(""))
        {
            tgtId = MetaDataUtil.getTargetId(
          region.getTargetName(), region.getTargetType(), mConn);
        }
                regionDetailStmt =
            mConn.prepareStatement(
              "SELECT r.REGION_GUID, " +
              "e.MIN_IP, " +
              "e.DOMAIN " +
              "from " +
              " MGMT_RT_REGIONS r, " +
              "MGMT_RT_REGION_MAPPING m, " +
              " MGMT_RT_REGION_ENTRIES e " +
              "WHERE e.ID(+) = m.ID " +
              "AND  r.TARGET_GUID = ? " +
              "AND r.REGION_NAME = ? "+
              "AND  r.REGION_GUID = m.REGION_GUID(+)");

                m_log.info("Executing sql SELECT r.REGION_GUID, " +
                  "e.MIN_IP, " +
                  "e.DOMAIN " +
                  "from " +
                  " MGMT_RT_REGIONS r, " +
                  "MGMT_RT_REGION_MAPPING m, " +
                  " MGMT_RT_REGION_ENTRIES e " +
                  "WHERE e.ID(+) = m.ID " +
                  "AND  r.TARGET_GUID = ? " +
                  "AND r.REGION_NAME = ? "+
                  "AND  r.REGION_GUID = m.REGION_GUID(+)");

                regionDetailStmt.setString(1, tgtId);
                // Binds the name straight from the key, so a null name matches no row and ends in
                // the code 1 failure.
                regionDetailStmt.setString(2, region.getName());
                result = regionDetailStmt.executeQuery();

                // Populate the region fields.
                Vector subnetElements = new Vector();
                Vector domainElements = new Vector();

                // Reset so that an empty result leaves id null and triggers code 1. The id is
                // assigned before the member null check, so a region with no members is still
                // found.
                id = null;
                while (result.next())
                {
                    id = result.getString(1);
              long min_ip = result.getLong(2);
                    String member = result.getString(3);

                    if (member == null) continue;
              if (min_ip == -1L)
                    {
                        // Add as domain name
                        domainElements.addElement(member);
                    }
                    else
                    {
                        subnetElements.addElement(new Subnet(member));
                    }
                }

                /* Check if the id is set. */
                if (id == null)
                {
                    MetaDataException ex =
                        new MetaDataException(1);

                    throw ex;
                }

                // Create a region object with the fields retrieved.
        newRegion = new Region(tgtId, id, name, descr,
                                       subnetElements, domainElements);
            }

        }
        catch(InvalidArgumentException e)
        {
            // Only SQL failures are logged here; an InvalidArgumentException becomes code 2
            // without a log entry.
            MetaDataException ex =
      new MetaDataException(2);

            throw ex;
        }
        catch(SQLException e)
        {
      MetaDataException ex =
        new MetaDataException(3);
      m_log.error(e.getMessage(),e);
            throw ex;
        }
    finally
    {       
      // Runs on success and failure alike, so the statement and cursor are released even when a
      // MetaDataException is thrown.
      JDBCUtil.close(regionDetailStmt, result);
    }
        // Both branches either build newRegion or throw, so normal completion never returns null.
        return newRegion;
    }

    /** Name and targetId must be specified.
     *  Description and list of members are not compulsory.
     */
    public void add(Object obj) throws MetaDataException
    {
        PreparedStatement pStmt  = null;
        PreparedStatement pStmt2 = null;
        ResultSet         result = null;

        // Set only after commit returns. The finally block uses it to choose between rolling back
        // and leaving the committed work alone.
        boolean transCompleted = false;

        try
        {
            Region region     = (Region)obj;
            String name      = region.getName();
            String descr     = region.getDescription();
            Vector subnetElements = region.getSubnetElements();
            Vector domainElements = region.getDomainElements();
            // Unlike modify and delete, add ignores any target id already on the region and always
            // resolves it from target name and type.
            String tgtName   = region.getTargetName();
            String tgtType   = region.getTargetType();

            //First get the targetId.
            String tgtId   = MetaDataUtil.getTargetId(
                tgtName, tgtType, mConn);

            /* First check if the user has privilege to add the
         object to the repository or not. */
        int privCheck = MetaDataUtil.getHasPrivilege(
                tgtId, 12, mConn);
            // getHasPrivilege returns 0 when the check passes. Any other value stops with code 6
            // before auto-commit is turned off.
            if (privCheck != 0)
            {
                // User doesn't have the necessary privilege.
                MetaDataException ex =
                    new MetaDataException(6);

                throw ex;
            }

            //Start a transaction
            mConn.setAutoCommit(false);

            // The insert does not supply REGION_GUID, which is why the new row's id is read back
            // by name and target right after.
            pStmt = mConn.prepareStatement(
                      "INSERT INTO MGMT_RT_REGIONS " +
                      "(TARGET_GUID, REGION_NAME, DESCRIPTION ) " +
                      " VALUES (?,?,?)" );
            m_log.info("Executing sql INSERT INTO MGMT_RT_REGIONS " +
                      "(TARGET_GUID, REGION_NAME, DESCRIPTION ) " +
                      " VALUES (?,?,?)" );
            pStmt.setString(1, tgtId);
            pStmt.setString(2, name);
            pStmt.setString(3, descr);
            int out = pStmt.executeUpdate();

            // Anything other than exactly one inserted row is a failure with code 3, and the
            // finally block rolls it back.
            if (out != 1)
            {
                MetaDataException ex =
                    new MetaDataException(3);

                throw ex;
            }

      //Get id of the newly added object to the db.
      pStmt2 = mConn.prepareStatement(
        "SELECT REGION_GUID FROM MGMT_RT_REGIONS "
        +"WHERE REGION_NAME=? AND TARGET_GUID=?");
      // The query runs in the same uncommitted transaction, so it sees the row just inserted.
      pStmt2.setString(1,name);
      pStmt2.setString(2,tgtId);

      result = pStmt2.executeQuery();

      String regionId = null;

      if (result.next())
      {
        regionId = result.getString(1);
      }
      else
      {
        MetaDataException ex =
                    new MetaDataException(3);

                throw ex;
      }

      // Members are written in the same transaction, so a failed member write, whether a false
      // return or an exception, also undoes the region row.
      if (!addMembers(regionId, subnetElements,
                        domainElements))
      {
        MetaDataException ex =
                    new MetaDataException(3);

                throw ex;
      }

      m_log.info("Commiting the transaction ");
            mConn.commit();
      // Set only after commit returns, so a failing commit still leads to the rollback in finally.
      transCompleted = true;
        }
        catch(InvalidArgumentException ex)
        {
            MetaDataException e =
                new MetaDataException(5);

            throw e;
        }
        catch(SQLException e)
        {
            m_log.info("Error Code = " + e.getErrorCode());
            // Mapping: Oracle error 1 gives code 4, errors 1401 and 12899 give code 8, and every
            // other SQL error gives code 3; all are logged before the throw.
            MetaDataException ex = null;

            // Unique Constraint (Duplicate record is being inserted)
            if(e.getErrorCode() == 1)
            {
                ex =
                    new MetaDataException(4);
            }
            else if(e.getErrorCode() != 1401 &&
                    e.getErrorCode() != 12899)
            {
                ex =
                    new MetaDataException(3);
            }
            // Value too large for the column
            else
            {
                ex =
                    new MetaDataException(8);
            }
      m_log.error(e.getMessage(),e);
            throw ex;
        }
    finally
    {
      // Rollback runs only when the commit was not reached; auto-commit is then restored. If
      // either call fails, the error is logged. It is thrown as code 3 only when the data was
      // already committed; otherwise any exception from the try block keeps propagating.
      try
      {
        if (!transCompleted)
        {
          m_log.info("Rolling back the transaction ");
          mConn.rollback();
        }
        mConn.setAutoCommit(true);
      }
      catch(SQLException e)
      {
        MetaDataException ex =
                        new MetaDataException(3);
        m_log.error(e.getMessage(),e);
        if (transCompleted)
        {
          // The statements are closed before throwing, because the throw skips the close calls
          // that follow this catch.
          JDBCUtil.close(pStmt);
          JDBCUtil.close(pStmt2, result);
              throw ex;
        }
      }
      JDBCUtil.close(pStmt);
          JDBCUtil.close(pStmt2, result);
    }
    }

    /** If targetID and name is NOT specified, id must be specified.
     *  If id is NOT specified, targetID and name must be specified.
     *  targetID is specified thru targetID or targetType/targetName.
     *  Description and list of members are not compulsory.
     */
    public void modify(Object obj) throws MetaDataException
    {
        PreparedStatement pStmt  = null;
    PreparedStatement pStmt2 = null;

        boolean transCompleted = false;

        try
        {
            Region region     = (Region)obj;
            String id         = region.getId();
            String name       = region.getName();
            String descr      = region.getDescription();
            Vector subnetElements = region.getSubnetElements();
            Vector domainElements = region.getDomainElements();
            String tgtName    = region.getTargetName();
            String tgtType    = region.getTargetType();
            String tgtId      = region.getTargetId();

            // A blank target id is resolved from target name and type, as in retrieve and delete.
            if(tgtId == null || tgtId.equals(""))
        {
        tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
        }


            /* First check if the user has privilege to modify the
         object in the repository or not. */
      int privCheck = MetaDataUtil.getHasPrivilege(
                tgtId, 12, mConn);
      // Same privilege rule as add: a non-zero result stops with code 6 before any write.
      if (privCheck != 0)
      {
        // User doesn't have the necessary privilege.
        MetaDataException ex =
          new MetaDataException(6);

        throw ex;
      }

      //Start a transaction
      mConn.setAutoCommit(false);

      pStmt = mConn.prepareStatement(
          "UPDATE MGMT_RT_REGIONS SET " +
          "REGION_NAME = ?, DESCRIPTION = ? " +
          " WHERE REGION_GUID = ? AND TARGET_GUID = ?");

      m_log.info("Executing sql " +
          "UPDATE MGMT_RT_REGIONS SET " +
          "REGION_NAME = ?, DESCRIPTION = ? " +
          " WHERE REGION_GUID = ? AND TARGET_GUID = ?");

            pStmt.setString(1, name);
            pStmt.setString(2, descr);
            // Both the region id and the target must match. A region therefore cannot be moved to
            // another target here, and a mismatched pair updates no rows.
            pStmt.setString(3, id);
            pStmt.setString(4, tgtId);

            int out = pStmt.executeUpdate();

            // Zero rows means no region with this id under this target. The exception leaves
            // transCompleted false, so finally rolls back.
            if (out == 0)
            {
                // The object to be updated was not
                // found in the database.
                throw new MetaDataException(1);
            }

      //Now that the update has gone fine,
      //update the region member list
      pStmt2 = mConn.prepareStatement(
          "DELETE FROM MGMT_RT_REGION_MAPPING "+
          "WHERE REGION_GUID = ? ");
      m_log.info("Executing sql DELETE FROM MGMT_RT_REGION_MAPPING "+
          "WHERE REGION_GUID = ? ");
            // Every existing mapping for the region is removed and the new lists are written back,
            // so the lists passed in replace the old ones entirely; empty lists leave the region
            // with no members. The delete count is not checked because the region may have had
            // none.
            pStmt2.setString(1, id);
            pStmt2.executeUpdate();

    if (!addMembers(id, subnetElements,
                        domainElements))
    {
      MetaDataException ex =
        new MetaDataException(3);
      throw ex;
    }
    m_log.info("Commiting the transaction ");
      mConn.commit();
      transCompleted = true;
        }
        catch(InvalidArgumentException ex)
        {
            MetaDataException e =
                new MetaDataException(5);
            throw e;
        }
        catch(SQLException e)
        {
      // Same error-code mapping as add: 1 gives code 4, 1401 or 12899 gives code 8, and anything
      // else gives code 3.
      m_log.info("Error Code = " + e.getErrorCode());
            MetaDataException ex = null;

            // Unique Constraint (Duplicate record is being inserted)
            if(e.getErrorCode() == 1)
            {
                ex =
                    new MetaDataException(4);
            }
            else if(e.getErrorCode() != 1401 &&
                    e.getErrorCode() != 12899)
            {
                ex =
                    new MetaDataException(3);
            }
            // Value too large for the column
            else
            {
                ex =
                    new MetaDataException(8);
            }
      m_log.error(e.getMessage(),e);
            throw ex;
        }
    finally
    {
      try
      {
        // Same cleanup as add: roll back unless committed, then turn auto-commit back on. Code 3
        // is raised from here only if the commit had already happened.
        if (!transCompleted)
        {
          m_log.info("Rolling back the transaction ");
          mConn.rollback();
        }
        mConn.setAutoCommit(true);
      }
      catch(SQLException e)
      {
        MetaDataException ex =
                        new MetaDataException(3);
        m_log.error(e.getMessage(),e);
        if (transCompleted)
        {
          JDBCUtil.close(pStmt);
          JDBCUtil.close(pStmt2);
              throw ex;
        }
      }
      JDBCUtil.close(pStmt);
      JDBCUtil.close(pStmt2);
    }
    }

    /** If targetID and name is NOT specified, id must be specified.
     *  If id is NOT specified, targetID and name must be specified.
     */
    public void delete(Object key) throws MetaDataException
    {
        PreparedStatement pStmt = null;

        boolean transCompleted = false;

        try
        {
            // Only the id and target are used; the name, description and members on the key are
            // ignored.
            Region region = (Region)key;
            String id     = region.getId();
            String tgtName= region.getTargetName();
            String tgtType= region.getTargetType();
            String tgtId  = region.getTargetId();

            //If targetId not specified,
            //get the targetId.
            if (tgtId == null || tgtId.equals(""))
            {
              tgtId = MetaDataUtil.getTargetId(
                            tgtName, tgtType, mConn);
            }

            /* First check if the user has privilege to delete the
               object from the repository or not. */
            int privCheck = MetaDataUtil.getHasPrivilege(
                tgtId, 12, mConn);
            if (privCheck != 0)
            {
                // User doesn't have the necessary privilege.
                MetaDataException ex =
                    new MetaDataException(6);

                throw ex;
            }

            //Start a transaction
            mConn.setAutoCommit(false);

            // This statement deletes only the MGMT_RT_REGIONS row; it does not touch any mapping
            // rows.
            pStmt = mConn.prepareStatement(
                      "DELETE FROM MGMT_RT_REGIONS "
                      +"WHERE REGION_GUID = ? AND TARGET_GUID = ?");
            m_log.info("Executing sql DELETE FROM MGMT_RT_REGIONS "
                      +"WHERE REGION_GUID = ? AND TARGET_GUID = ?");
            pStmt.setString(1, id);
            pStmt.setString(2, tgtId);
            int out = pStmt.executeUpdate();
            // Exactly one row must go. Zero means the id was not found under this target, which
            // maps to code 1 with a rollback.
            if (out != 1)
            {
                MetaDataException ex =
                    new MetaDataException(1);

                throw ex;
            }

      m_log.info("Commiting the transaction ");
            mConn.commit();
      transCompleted = true;
        }
        catch(InvalidArgumentException ex)
        {
            MetaDataException e =
                new MetaDataException(5);

            throw e;
        }
        catch(SQLException e)
        {
            // Unlike add and modify, delete maps every SQL error to code 3 without looking at the
            // Oracle error code.
            MetaDataException ex =
                new MetaDataException(3);

      m_log.error(e.getMessage(),e);
            throw ex;
        }
    finally
    {
      try
      {
        if (!transCompleted)
                {
          m_log.info("Rolling back the transaction ");
          mConn.rollback();
                }
        mConn.setAutoCommit(true);
      }
      catch(SQLException e)
      {
        MetaDataException ex =
                        new MetaDataException(3);
        m_log.error(e.getMessage(),e);
        if (transCompleted)
        {
          JDBCUtil.close(pStmt);
              throw ex;
        }
      }
      JDBCUtil.close(pStmt);
    }
    }

    /** targetName must be specified compulsorily.
     *  targetType is optional, but helps to get the
     *  targetId easily. Name or list of members are
     *  not required.
     */
    public MetaDataBaseObject[] retrieveAll(TargetContext tgtContext)
        throws MetaDataException
    {

        // A null context fails with code 5 before any database access.
        if(tgtContext == null)
        {
            MetaDataException ex =
                new MetaDataException(5);
            throw ex;
        }

        String tgtName = tgtContext.getTargetName();
        String tgtType = tgtContext.getTargetType();
        String tgtId   = null;
        try
        {
            // An InvalidArgumentException while resolving the target is logged and rethrown as
            // code 5, carrying its message.
            tgtId = MetaDataUtil.getTargetId(tgtName, tgtType, mConn);
        }
        catch(InvalidArgumentException e)
        {
            e.getMessage();
      m_log.error(e.getMessage(),e);
            MetaDataException ex =
                  new MetaDataException(
              e.getMessage(),
              5);

            throw ex;
        }

        // With no target id the method returns null rather than an empty array. A target with no
        // regions yields an empty array instead, so callers must handle both.
        if(tgtId == null)
        {
            // Return nothing
            return null;
        }

        Vector resVec= new Vector();

        Region rgnList[] = null;
        PreparedStatement retrieveAllStmt = null;
        ResultSet result = null;
        try
        {

      // Rows are ordered by REGION_GUID, so all rows of one region arrive together. The loop
      // relies on this to group members by watching for a change of id.
      retrieveAllStmt =
        mConn.prepareStatement(
          "SELECT r.REGION_GUID, " +
          "r.REGION_NAME, " +
          "e.DOMAIN, " +
          "e.MIN_IP " +
          " FROM MGMT_RT_REGIONS r, " +
          "MGMT_RT_REGION_MAPPING m, " +
          " MGMT_RT_REGION_ENTRIES e " +
          " WHERE TARGET_GUID = ? " +
          "AND r.REGION_GUID = m.REGION_GUID(+) " +
          " AND e.ID(+) = m.ID " +
          " order by r.REGION_GUID");

            m_log.info("Executing sql SELECT r.REGION_GUID, " +
          "r.REGION_NAME, " +
          "e.DOMAIN, " +
          "e.MIN_IP " +
          " FROM MGMT_RT_REGIONS r, " +
          "MGMT_RT_REGION_MAPPING m, " +
          " MGMT_RT_REGION_ENTRIES e " +
          " WHERE TARGET_GUID = ? " +
          "AND r.REGION_GUID = m.REGION_GUID(+) " +
          " AND e.ID(+) = m.ID " +
          " order by r.REGION_GUID");
      m_log.debug("Target Id = " + tgtId);

            retrieveAllStmt.setString(1, tgtId);
            result = retrieveAllStmt.executeQuery();

            Vector subnetElementsVec = null;
      Vector domainElementsVec = null;
            String prevId = null;
            String name   = null;
      String id     = null;
            while(result.next())
            {
                id = result.getString(1);
                // prevId starts null, so the first row always opens a new region. The null
                // subnetElementsVec check then skips the flush, because there is no previous
                // region yet.
                if(!id.equals(prevId))
                {
                    // New Region found
                    if(subnetElementsVec != null)
                    {
                        // Previous region was complete
                        Vector thisRegSubnetMembers =
                            (Vector)subnetElementsVec.clone();
            Vector thisRegDomainMembers =
              (Vector)domainElementsVec.clone();

                        // The lists are cloned into the Region and the working vectors are then
                        // replaced, so each Region keeps its own lists.
                        subnetElementsVec = null;
            domainElementsVec = null;
                        // Description is always an empty string because the query does not select
                        // it. name still holds the previous region's name here, since this row's
                        // name is read only after the flush.
                        Region region = new Region(tgtName, tgtType,
                            tgtId, prevId, name, "", thisRegSubnetMembers,
                            thisRegDomainMembers);

                        resVec.addElement(region);

                    }

                    // Update the values for the current region
                    prevId = id;

                    // Reset the member lists to new vectors.
                    subnetElementsVec = new Vector();
            domainElementsVec = new Vector();
                }

                name = result.getString(2);
        String element = result.getString(3);
        long minIp =  result.getLong(4);
        // A region with no members produces a single row with a null DOMAIN. Skipping that row
        // still leaves the region open, so it is emitted with empty lists.
        if (element == null) continue;

        if (minIp == -1L)
        {
          domainElementsVec.addElement(element);
        }
        else
        {
          // Subnet members are kept here as the raw address/prefix string, whereas retrieve wraps
          // them in Subnet objects.
          subnetElementsVec.addElement(element);
        }
            }

            // Create a region with last values retrieved
            if(subnetElementsVec != null)
            {
                // Flushes the last region, since no change of id follows it. The null check skips
                // this when the query returned no rows, which gives an empty array.
                Vector thisRegSubnetMembers =
                    (Vector)subnetElementsVec.clone();
        Vector thisRegDomainMembers =
          (Vector)domainElementsVec.clone();

                Region region = new Region(tgtName, tgtType, tgtId, prevId,
                    name, "",
                    thisRegSubnetMembers, thisRegDomainMembers);

        resVec.addElement(region);

            }

            // Copies the collected regions into a typed array in query order, that is, sorted by
            // REGION_GUID.
            rgnList = new Region[resVec.size()];
            for(int i=0;i<rgnList.length;i++)
            {
                rgnList[i] = (Region)resVec.elementAt(i);
            }
        }
        catch(InvalidArgumentException e)
        {
            // An InvalidArgumentException raised in this block maps to code 2 with its message.
            MetaDataException ex =
                new MetaDataException(
            e.getMessage(),
            2);

            throw ex;
        }
        catch(SQLException e)
        {
            MetaDataException ex =
                new MetaDataException(3);

            m_log.error(e.getMessage(),e);
            throw ex;
        }
    finally
    {
      JDBCUtil.close(retrieveAllStmt, result);
    }
        return rgnList;
    }

    /** This method adds all the member details for the region.
     *  It assumes that the id of the Region is available in it.
     *  @param id - Id of the region ( from MGMT_RT_REGION_MAPPING )
     *  @param subnetElements - vector of Subnet objects
     *  @param domainElements - vector of domain names
     *  @return boolean - indicates the success or failure of the operation.
     */
    private boolean addMembers(String  id,
                               Vector  subnetElements,
                               Vector  domainElements)
                               throws MetaDataException

    {
        CallableStatement cStmt = null;

    // 1-based position of the member being written within the list currently processed. It
    // restarts at 0 for the domain list, so the number alone does not say which list failed.
    int currRow = 0;

        try
        {
            String member = null;
            int    result = 0;

      m_log.info("Executing sql"+
        "BEGIN " +
        "  ? := EMD_MNTR_USER.AddRegionEntry(?, ?, ?, ?); " +
        "END; ");
      // One callable statement is prepared once and reused for every member; clearParameters
      // resets the binds between calls.
      cStmt = mConn.prepareCall(
                      "BEGIN "+
            "  ? := EMD_MNTR_USER.AddRegionEntry(?, ?, ?, ?); "+
                  "END; ");

      // Subnets are written first, then domains. The first non-zero function result returns false
      // immediately, leaving earlier members written in the open transaction; both callers then
      // throw code 3, which rolls everything back.
      for (int i=0; i<subnetElements.size(); i++)
            {
        currRow++;
        Subnet s = (Subnet)subnetElements.elementAt(i);

        member = s.getIpPlusPrefixNotation();

        long minIP = s.getMinIp();
        long maxIP = s.getMaxIp();

        cStmt.clearParameters();

        int iBind = 1;
                // Bind order: the function's return value, then region id, member text, minimum
                // address and maximum address.
                cStmt.registerOutParameter(  iBind++,  Types.INTEGER);
                cStmt.setString ( iBind++,  id);
                cStmt.setString (iBind++, member);
                cStmt.setLong(iBind++, minIP);
                cStmt.setLong(iBind++, maxIP);

                cStmt.execute();
                // A return value of 0 means the entry was added; any other value makes addMembers
                // report failure.
                result = cStmt.getInt(1);

                if (result != 0)
                {
           // Failed.
           return false;
                }
            }

            //now for domains
      currRow = 0;
      for (int i=0; i<domainElements.size(); i++)
      {
        currRow++;
        member = (String)domainElements.elementAt(i);

        cStmt.clearParameters();

          int iBind = 1;
          cStmt.registerOutParameter(  iBind++,  Types.INTEGER);
          cStmt.setString ( iBind++,  id);
          cStmt.setString (iBind++, member);
          // Domains are bound with -1 as the minimum and 0 as the maximum. -1 is the value that
          // retrieve and retrieveAll use to tell a domain entry from a subnet.
          cStmt.setInt(iBind++, -1);
          cStmt.setInt(iBind++, 0);

          cStmt.execute();
          result = cStmt.getInt(1);

          if (result != 0)
          {
           // Failed.
      return false;
        }
      }
        }
        catch (SQLException e)
        {
            MetaDataException ex = null;
      // Oracle error 1 becomes code 7, with the failing member's position as its message, for
      // example "2" when the second subnet or the second domain clashes. Other SQL errors become
      // code 3.
      if ( e.getErrorCode() == 1)
            {
                // Unique constraint violated while inserting
                // member number currRow.
                ex = new MetaDataException(Integer.toString(currRow),
                  7);
            }
            else
            {
                ex = new MetaDataException(3);
            }

      m_log.error(e.getMessage(),e);
            throw ex;
        }
    finally
    {
      // Closes the call on every exit, including the early false returns and thrown exceptions.
      JDBCUtil.close(cStmt);
    }
        // Reached only when every subnet and domain call returned 0; empty lists give true without
        // any call.
        return true;
    }

}
