/*
 * Captures SQL Server grant privileges and role memberships from a source connection and stores
 * them in the migration repository through a MigrationStorer. Subclasses supply the SQL text for
 * both queries. Offline, each query binds the database name and then the role name; online it
 * binds only the role name. capturePrivileges turns each grant row into a stored MdPrivilege
 * linked to a role or a user, and captureRoleMembership stores MdGroupMember rows linking roles to
 * users or nested roles already in the repository. Both need the capture context variables CATALOG
 * and CATALOGID set beforehand.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.dbtools.metadata.persistence.CloseableResultSet;
import oracle.dbtools.metadata.persistence.DBObjectId;
import oracle.dbtools.metadata.persistence.MdCatalog;
import oracle.dbtools.metadata.persistence.MdGroup;
import oracle.dbtools.metadata.persistence.MdGroupMember;
import oracle.dbtools.metadata.persistence.MdGroupPrivilege;
import oracle.dbtools.metadata.persistence.MdPrivilege;
import oracle.dbtools.metadata.persistence.MdSchema;
import oracle.dbtools.metadata.persistence.MdUser;
import oracle.dbtools.metadata.persistence.MdUserPrivilege;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.metadata.persistence.PersistenceUtility;
import oracle.dbtools.metadata.persistence.PrepareClobHelper;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureEvent;
import oracle.dbtools.migration.core.MigrationContext;
import oracle.dbtools.migration.workbench.core.MigrationAddinArb;
import oracle.dbtools.migration.workbench.core.MigrationStorer;
import oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil;

public abstract class SQLServer2005AbstractCapturerPrivilegeExtra {
  private static int s_overSize = 5000;
  /**
   * Must return a query whose columns 1 to 5 give grantor, owner schema, object name, action and
   * the admin flag tested against NO, with placeholders matching the binding in capturePrivileges.
   */
  protected abstract String capturePrivilegesString(String database);
  /**
   * Must return a query whose column 1 is a member name; its placeholders are bound the same way
   * as the grant query.
   */
  protected abstract String captureRoleMembershipString(String database);


  /**
   * Grants are stored for role when it is non-null, otherwise for user, so one of the two must be
   * supplied. Rows are skipped when the grantor or owner cannot be resolved, or when the table is
   * not in the repository. An IOException from the clob helper is logged and ends the whole loop;
   * SQL and persistence failures propagate once the finally block has run.
   */
  public void capturePrivileges(Connection sourceConnection, MigrationStorer storer, CaptureContext context, ArrayList<MdGroup> groupAL, MdGroup role, MdUser user, boolean isOnline) throws SQLException, PersistenceException {

    PersistenceUtility util = storer.getPersistenceUtility();

    String database = getDatabase(sourceConnection, context);

    // Capture grant privileges
    String privinfo = capturePrivilegesString(database);

    PreparedStatement privStmt = null;
    ResultSet privRs = null;
    PrepareClobHelper pch2 = null;
    try {
      String sql = privinfo;
      privStmt = sourceConnection.prepareStatement(sql);

      boolean isRole = true;
      String roleName = null;
      if (role == null) {
          isRole = false;
          roleName = user.getUsername();
      }
      else {
        roleName = role.getGroupName();
      }

      // The bound name is the role's group name or, with no role, the user's username; the
      // subclass query must declare the same number of placeholders as are bound here.
      if (!isOnline) {
        privStmt.setString(1, database);
        privStmt.setString(2, roleName);
      }
      else {
        //only 1 param for next
        privStmt.setString(1, roleName);
      }

      privRs = privStmt.executeQuery();
      while (privRs.next()) {

        String action = privRs.getString(4);
        // Map some SQLServer2005 privileges to Oracle equivalents
        if (action.equals("REFERENCES")) {
          action = "REFERENCES";
        } else if (action.equals("SELECT")) {
          action = "SELECT";
        } else if (action.equals("INSERT")) {
          action = "INSERT";
        } else if (action.equals("UPDATE")) {
          action = "UPDATE";
        } else if (action.equals("DELETE")) {
          action = "DELETE";
        }

        // A fresh clob helper is made per row; e.g. database Sales, owner dbo, table Orders and
        // action SELECT give GRANT SELECT ON [Sales].[dbo].[Orders] TO followed by the bound name.
        pch2 = new PrepareClobHelper();
        pch2.append("GRANT " + action + " ON [" + database + "].[" + privRs.getString(2) + "].[" + privRs.getString(3) + "] TO " + roleName);

        DBObjectId schemaIdGrantor = null;
        DBObjectId schemaIdOwner = null;

        try {
          String grantor = privRs.getString(1);
          schemaIdGrantor = getSchemaIdForRoleUser(util, (DBObjectId) context.getContextVariable("CATALOGID"), grantor);

          String owner = privRs.getString(2);
          schemaIdOwner = util.getIdForSchema((DBObjectId) context.getContextVariable("CATALOGID"), owner);
        }
        catch (PersistenceException e1) {
          // Mask not found exception, free the clob and skip this row
          try {
            if (pch2 != null) {
              pch2.close();
            }
          }
          catch (IOException e) {
            MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
          }
          continue;
        }

        // The name takes the form TABLE:[Sales].[dbo].[Orders]:SELECT with the mapped action, and
        // column 4 is also passed as is. The clob is taken from the helper before it is closed on
        // the next line.
        MdPrivilege mdPrivilege = new MdPrivilege(schemaIdGrantor, "TABLE:[" + database + "].[" + privRs.getString(2) + "].[" + privRs.getString(3) + "]:" + action, "MD_TABLES", privRs.getString(4), pch2.getClobHelper());
        
        pch2.close();
        
        // A fifth column of exactly NO gives admin option Y; any other non-null value gives N.
        if (privRs.getString(5).equals("NO")) {
          mdPrivilege.setAdminOption("Y");
        } else {
          mdPrivilege.setAdminOption("N");
        }

        DBObjectId objectId = null;
        try {
          // Only tables are looked up (type U). A null id or a PersistenceException skips the row,
          // so the privilege built above is never stored.
          objectId = getIdInRepo(util, "U", schemaIdOwner, privRs.getString(3));
          if (objectId == null) {
            continue;
          }
        }
        catch (PersistenceException e) {
          if (objectId == null) {
            continue;
          }
          else {
            throw e;
          }
        }

        mdPrivilege.setPrivelegeObjectId(objectId);

        // The event is fired with id 3 and the object name before the store, and its id is set to
        // 4 afterwards.
        CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(150), privRs.getString(3));
        context.getAudience().fireListeners(event);
        mdPrivilege = (MdPrivilege) storer.storeObject(mdPrivilege);
        event.setEventId(4);

        // Role grants link the role key to the stored privilege key; user grants carry the user
        // key plus the privilege key as privilege id.
        if (isRole) {
          MdGroupPrivilege mdGroupPrivilege = new MdGroupPrivilege(role.getKey(), mdPrivilege.getKey());
          mdGroupPrivilege = (MdGroupPrivilege) storer.storeObject(mdGroupPrivilege);
        } else {
          MdUserPrivilege mdUserPrivilege = new MdUserPrivilege(user.getKey());
          mdUserPrivilege.setPrivilegeId(mdPrivilege.getKey());
          mdUserPrivilege = (MdUserPrivilege) storer.storeObject(mdUserPrivilege);
        }
      }

    } // try
    catch (IOException ioe) {
      MigrationLogUtil.logThrowable(ioe.getLocalizedMessage(), "Capture", ioe);
    } finally {

      // The statement and result set are closed even when a row throws, and the last row's clob
      // helper is also closed if the loop left before its own close.
      CloseableResultSet.close(privStmt, privRs);

      try {
        if (pch2 != null) {
          pch2.close();
        }
      }
      catch (IOException e) {
        MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
      }

    }
  }
  
  /**
   * For each group in groupAL, the group named exactly public gets every user of every catalog
   * schema without querying the source. Every other group runs the membership query once. Member
   * names are matched exactly, first against those users and then against groupAL names, and the
   * first match wins, so a user beats a role of the same name. Unmatched names are skipped.
   */
  public void captureRoleMembership(Connection sourceConnection, MigrationStorer storer, CaptureContext context, ArrayList<MdGroup> groupAL, boolean isOnline) throws SQLException, PersistenceException {
    PersistenceUtility util = storer.getPersistenceUtility();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    PrepareClobHelper pch = null;

    String roleName = null;

    PreparedStatement privStmt = null;
    ResultSet privRs = null;

    try {

    String database = getDatabase(sourceConnection, context);

    // The user list is built once here, because both the public case and the member matching
    // search it for every group.
    Iterator schemas = util.getSchemasforCatalogId((DBObjectId)context.getContextVariable("CATALOGID"));
    ArrayList<MdUser> usersAL = new ArrayList<MdUser>();
    while (schemas.hasNext()) {
      Iterator users = util.getUsersforSchemaId(((MdSchema)schemas.next()).getKey());
      while (users.hasNext()) {
        MdUser mdUser = (MdUser)users.next();
        usersAL.add(mdUser);
      }
    }

    Iterator<MdGroup> groups = groupAL.iterator();
    while (groups.hasNext()) {
      MdGroup agroup = (MdGroup)groups.next();
      roleName = agroup.getGroupName();

      //for a public role, we assign all users
      if (roleName.equals("public")) {
        Iterator<MdUser> users = usersAL.iterator();
        while (users.hasNext()) {
          MdUser auser = (MdUser)users.next();

          MdGroupMember mdGroupMember = new MdGroupMember(agroup.getKey());
          mdGroupMember.setUserId(auser.getKey());

          CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(146), roleName);
          context.getAudience().fireListeners(event);
          mdGroupMember = (MdGroupMember) storer.storeObject(mdGroupMember);
          event.setEventId(4);
        }
      }
      else {
        // The statement is prepared per group and closed in the inner finally, so only one is open
        // at a time.
        String memberinfo = captureRoleMembershipString(database);

        privStmt = null;
        privRs = null;

        try {
          String sql = memberinfo;
          privStmt = sourceConnection.prepareStatement(sql);
          if (!isOnline) {
            privStmt.setString(1, database);
            privStmt.setString(2, roleName);
          }
          else {
            //only 1 param for next
            privStmt.setString(1, roleName);
          }

          privRs = privStmt.executeQuery();
          while (privRs.next()) {

            String member = privRs.getString(1);

            DBObjectId userIdMatch = null;
            DBObjectId groupIdMatch = null;

            Iterator<MdUser> musers = usersAL.iterator();
            while (musers.hasNext()) {
              MdUser muser = (MdUser)musers.next();
              if (muser.getUsername().equals(member)) {
                userIdMatch = muser.getKey();
                break;
              }
            }

            if (userIdMatch == null) {
              Iterator<MdGroup> groupIterator = groupAL.iterator();
              while (groupIterator.hasNext()) {
                MdGroup agroup2 = (MdGroup)groupIterator.next();
                if (agroup2.getGroupName().equals(member)) {
                  groupIdMatch = agroup2.getKey();
                  break;
                }

              }

            }

            // At most one id is set, since the group search runs only when no user matched. A user
            // match becomes a user member, and a role match becomes a nested group member.
            if (userIdMatch != null || groupIdMatch != null) {
              MdGroupMember mdGroupMember = new MdGroupMember(agroup.getKey());
              if (userIdMatch != null) {
                mdGroupMember.setUserId(userIdMatch);
              }
              else if (groupIdMatch != null) {
                mdGroupMember.setGroupMemberId(groupIdMatch);
              }
              else {
                continue;
              }

              CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(146), roleName);
              context.getAudience().fireListeners(event);
              mdGroupMember = (MdGroupMember) storer.storeObject(mdGroupMember);
              event.setEventId(4);
            }
          }
        }
        finally {
          CloseableResultSet.close(privStmt, privRs);
        }
      }
    }

    }
    finally {

      CloseableResultSet.close(stmt, rs);
      if(pch != null) {
        try
        {
          pch.close();  // free temp clob
        }
        catch (Exception io)
        {
          MigrationLogUtil.logThrowable(io.getLocalizedMessage(), "Capture", io);
        }

      }

    }
  }
  /**
   * Maps a SQL Server object type code to a repository lookup: FN, IF, TF and trimmed P or X
   * search stored programs, U searches tables and V views, and any other code returns null. FN, IF
   * and TF are compared untrimmed, while a padded "U " still finds a table.
   */
  public static DBObjectId getIdInRepo(PersistenceUtility util, String type, DBObjectId schemaId, String name) throws PersistenceException {
    // Stored Procedures
    if (type.equals("FN") ||
        type.equals("IF") ||
        type.trim().equals("P") ||
        type.equals("TF") ||
        type.trim().equals("X")) {
      return util.getIdForStoredProgram(schemaId, name);
      // Table
    } else if (type.trim().equals("U")) {
      return util.getIdForTable(schemaId, name);
      // View
    } else if (type.trim().equals("V")) {
      return util.getIdForView(schemaId, name);
    }
    return null;
  }

  /**
   * Looks roleUser up as a user first; if that throws, the name is retried as a group, and a
   * failure there propagates.
   */
  public static DBObjectId getSchemaIdForRoleUser(PersistenceUtility util, DBObjectId catalogId, String roleUser) throws PersistenceException {
    DBObjectId schemaId = null;
    try {
      schemaId = util.getSchemaIdForUser(catalogId, roleUser);
    }
    catch (PersistenceException e) {
      schemaId = util.getSchemaIdForGroup(catalogId, roleUser);
    }
    return schemaId;
  }
  
  /**
   * The database name is the catalog name of the MdCatalog held in context variable CATALOG, so
   * that variable must be set.
   */
  public static String getDatabase(Connection sourceConnection, MigrationContext context) {
    String database = null;
    MdCatalog catalog = (MdCatalog)((MdCatalog)context.getContextVariable("CATALOG"));
    database = catalog.getCatalogName();
    return database;
  }
}
