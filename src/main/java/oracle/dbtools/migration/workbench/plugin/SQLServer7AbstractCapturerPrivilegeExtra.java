/*
 * Reads the grants held by one role or user from a query built for the database. Each grant
 * becomes a repository privilege with a GRANT statement and a key, is stored between two capture
 * events, and is then linked to the role or user. The code relies on CATALOGID being in the
 * context, and on the owner schema and the object already being in the repository, because their
 * ids are looked up there.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.dbtools.metadata.persistence.CloseableResultSet;
import oracle.dbtools.metadata.persistence.DBObjectId;
import oracle.dbtools.metadata.persistence.MdGroup;
import oracle.dbtools.metadata.persistence.MdGroupPrivilege;
import oracle.dbtools.metadata.persistence.MdPrivilege;
import oracle.dbtools.metadata.persistence.MdUser;
import oracle.dbtools.metadata.persistence.MdUserPrivilege;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.metadata.persistence.PersistenceUtility;
import oracle.dbtools.metadata.persistence.PrepareClobHelper;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureEvent;
import oracle.dbtools.migration.workbench.core.MigrationAddinArb;
import oracle.dbtools.migration.workbench.core.MigrationStorer;
import oracle.dbtools.migration.workbench.core.logging.MigrationLogUtil;

/**
 * Base for SQL Server 7 and 2000 capturers that copy grants into the migration repository. Role
 * membership is read as for SQL Server 2005. The grant query's columns, read by position: 1 protect
 * type (GRANT_W_GRANT, GRANT or DENY), 2 action, 3 object id, 4 object type, 5 grantee, 6 grantor,
 * 7 object name, 8 object owner, 9 columns.
 */
public abstract class SQLServer7AbstractCapturerPrivilegeExtra extends SQLServer2005AbstractCapturerPrivilegeExtra {

  /**
   * Stores one privilege per granted table, view or program for the role or, when role is null,
   * the user. DENY rows and rows whose grantor, owner or object is not in the repository are
   * skipped.
   */
  public void capturePrivileges(Connection sourceConnection, MigrationStorer storer, CaptureContext context, ArrayList<MdGroup> groupAL, MdGroup role, MdUser user, boolean isOnline) throws SQLException, PersistenceException {
    PersistenceUtility util = storer.getPersistenceUtility();
    String database = getDatabase(sourceConnection, context);
    // The grantee is the user name when no role is given; it is bound as a query parameter below.
    String roleName = role == null ? user.getUsername() : role.getGroupName();
    DBObjectId catalogId = (DBObjectId) context.getContextVariable("CATALOGID");

    PreparedStatement privStmt = null;
    ResultSet privRs = null;
    try {
      privStmt = sourceConnection.prepareStatement(capturePrivilegesString(database));
      // The offline query takes the database name and then the grantee, while the online query
      // takes only the grantee.
      if (!isOnline) {
        privStmt.setString(1, database);
        privStmt.setString(2, roleName);
      } else {
        privStmt.setString(1, roleName);
      }
      privRs = privStmt.executeQuery();
      while (privRs.next()) {
        String protectType = privRs.getString(1);
        String action = privRs.getString(2);
        // Trimmed so that a padded code such as "U " compares equal to "U" below.
        String objectType = privRs.getString(4).trim();
        String objectName = privRs.getString(7);
        String owner = privRs.getString(8);
        if ("DENY".equals(protectType)) {
          continue;
        }
        DBObjectId schemaIdGrantor = null;
        DBObjectId objectId = null;
        // A grantor or object that cannot be resolved skips the row instead of failing the whole
        // capture.
        try {
          schemaIdGrantor = getSchemaIdForRoleUser(util, catalogId, privRs.getString(6));
          objectId = getIdInRepo(util, objectType, util.getIdForSchema(catalogId, owner), objectName);
        } catch (PersistenceException e) {
          continue;
        }
        if (objectId == null) {
          continue;
        }
        // U becomes TABLE, V becomes VIEW, and any other code becomes STORED_PROGRAM.
        String kind = objectType.equals("U") ? "TABLE" : objectType.equals("V") ? "VIEW" : "STORED_PROGRAM";
        String withGrant = "GRANT_W_GRANT".equals(protectType) ? " WITH GRANT OPTION" : "";

        PrepareClobHelper pch = new PrepareClobHelper();
        // Example: SELECT on Orders owned by dbo in Sales, granted to r with grant option, gives
        // "GRANT SELECT ON [Sales].[dbo].[Orders] TO r WITH GRANT OPTION".
        pch.append("GRANT " + action + " ON [" + database + "].[" + owner + "].[" + objectName + "] TO " + roleName + withGrant);
        // The key for that example is "TABLE:[Sales].[dbo].[Orders]:SELECT" and the object table
        // is MD_TABLES.
        MdPrivilege mdPrivilege = new MdPrivilege(schemaIdGrantor, kind + ":[" + database + "].[" + owner + "].[" + objectName + "]:" + action, "MD_" + kind + "S", action, pch.getClobHelper());
        // The privilege already holds the clob helper, so a failed close is only logged.
        try {
          pch.close();
        } catch (IOException e) {
          MigrationLogUtil.logThrowable(e.getLocalizedMessage(), "Capture", e);
        }
        // The admin option is Y only for GRANT_W_GRANT rows.
        mdPrivilege.setAdminOption(withGrant.length() > 0 ? "Y" : "N");
        mdPrivilege.setPrivelegeObjectId(objectId);

        // The same event is fired before the store and again, with its id changed, after it.
        CaptureEvent event = new CaptureEvent(3, MigrationAddinArb.getString(150), objectName);
        context.getAudience().fireListeners(event);
        // The returned stored object is kept so that its key is the one used in the link below.
        mdPrivilege = (MdPrivilege) storer.storeObject(mdPrivilege);
        event.setEventId(4);
        context.getAudience().fireListeners(event);

        if (role != null) {
          storer.storeObject(new MdGroupPrivilege(role.getKey(), mdPrivilege.getKey()));
        } else {
          MdUserPrivilege mdUserPrivilege = new MdUserPrivilege(user.getKey());
          mdUserPrivilege.setPrivilegeId(mdPrivilege.getKey());
          storer.storeObject(mdUserPrivilege);
        }
      }
    } finally {
      // Closes the statement and result set even when a row throws.
      CloseableResultSet.close(privStmt, privRs);
    }
  }
}
