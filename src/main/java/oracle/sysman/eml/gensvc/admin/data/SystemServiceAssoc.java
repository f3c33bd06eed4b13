/*
 * Loads a system target and its member targets from the database and reports which members are
 * critical. Two loaders each call a stored procedure that returns scalar out values plus a cursor
 * of members. The static getSystemCompsForMetricProm starts from a service, builds a new instance,
 * and marks members critical from a per-row flag. getSystemCompsForAvailSel fills this instance
 * from a system and marks every member critical. getMemberTargets hands out the live list, which
 * SystemMetricSource reads when matching metric instances; getKeyTargets filters it and
 * validateKeyComponents checks it.
 */
package oracle.sysman.eml.gensvc.admin.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SystemServiceAssoc extends TargetData implements Validatable {
    /**
     * Assigned only here and never replaced, so it is never null. A loader clears and refills it
     * only when it receives a non-null cursor.
     */
    private ArrayList memberTgtList = new ArrayList();

    public static SystemServiceAssoc getSystemCompsForMetricProm(OracleConnection conn,
                                                                 String serviceName,
                                                                 String serviceType)
            throws GenSvcException {
        // Null arguments are rejected before any statement is prepared.
        if (serviceName == null) {
            throw new GenSvcException(2);
        }

        if (serviceType == null) {
            throw new GenSvcException(3);
        }

        OracleCallableStatement stmt = null;
        String procedure = SQLs.GET_SYSTEM_COMPS_FOR_METR_PROM;
        int iBind = 1;
        int iFirstOut;
        ResultSet cursor = null;

        SystemServiceAssoc system = new SystemServiceAssoc();

        try {
            stmt = (OracleCallableStatement) conn.prepareCall(procedure);
            stmt.clearParameters();
            iBind = 1;
            stmt.setString(iBind++, serviceName);
            stmt.setString(iBind++, serviceType);
            // Outputs start right after the two inputs. Positions 3 and 4 return the system name
            // and type and 5 returns the member cursor; they are read back in that same order
            // after execute.
            iFirstOut = iBind;
            // system name
            stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
            // system type
            stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);

            stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);

            stmt.execute();

            int i;

            ArrayList memberTgtList = system.getMemberTargets();
            String systemName = stmt.getString(iFirstOut++);
            String systemType = stmt.getString(iFirstOut++);
            system.setTargetName(systemName);
            system.setTargetType(systemType);

            cursor = (ResultSet) stmt.getCursor(iFirstOut++);

            // Each row gives a name, a type and a key flag. Only a flag of exactly 1 marks the
            // member critical; any other value marks it non-critical.
            if (cursor != null) {
                memberTgtList.clear();

                while (cursor.next()) {
                    i = 1;

                    String targetName = cursor.getString(i++);
                    String targetType = cursor.getString(i++);
                    int isKey = cursor.getInt(i++);
                    SystemMemberTargetData entry = new SystemMemberTargetData();
                    entry.setTargetName(targetName);
                    entry.setTargetType(targetType);

                    if (isKey == 1) {
                        entry.setIsCritical(true);
                    } else {
                        entry.setIsCritical(false);
                    }

                    memberTgtList.add(entry);
                }
            }
        } catch (SQLException ex) {
            // SQL errors are wrapped in GenSvcException. The finally block closes the statement
            // and the cursor whether or not the call succeeded.
            throw new GenSvcException(ex);
        } finally {
            JDBCUtil.close(stmt);
            JDBCUtil.close(cursor);
        }

        return system;
    }

    public void getSystemCompsForAvailSel(OracleConnection conn, String systemName,
                                          String systemType) throws GenSvcException, SQLException {
        if (systemName == null) {
            throw new GenSvcException(2);
        }

        if (systemType == null) {
            throw new GenSvcException(3);
        }

        // Stored before the call, so name and type stay set on this instance even if the procedure
        // fails.
        setTargetName(systemName);
        setTargetType(systemType);

        OracleCallableStatement stmt = null;
        String procedure = SQLs.GET_SYSTEM_COMPS_FOR_AVAIL_SEL;
        int iBind = 1;
        int iFirstOut;
        ResultSet cursor = null;

        try {
            stmt = (OracleCallableStatement) conn.prepareCall(procedure);
            stmt.clearParameters();
            iBind = 1;
            stmt.setString(iBind++, systemName);
            stmt.setString(iBind++, systemType);
            // Position 3 returns the system time zone and position 4 the member cursor, hence the
            // reads at iFirstOut and iFirstOut + 1.
            iFirstOut = iBind;
            // systemTimeZone
            stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
            stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);

            stmt.execute();

            int i;

            String systemTimeZone = stmt.getString(iFirstOut);
            setTimeZone(systemTimeZone);

            cursor = (ResultSet) stmt.getCursor(iFirstOut + 1);

            if (cursor != null) {
                // Rows here carry only a name and a type, and every member loaded this way is
                // marked critical.
                memberTgtList.clear();

                while (cursor.next()) {
                    i = 1;

                    String targetName = cursor.getString(i++);
                    String targetType = cursor.getString(i++);
                    SystemMemberTargetData entry = new SystemMemberTargetData();
                    entry.setTargetName(targetName);
                    entry.setTargetType(targetType);
                    entry.setIsCritical(true);
                    memberTgtList.add(entry);
                }
            }
        } catch (SQLException ex) {
            throw new GenSvcException(ex);
        } finally {
            JDBCUtil.close(stmt);
            JDBCUtil.close(cursor);
        }
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this object's members.
     */
    public ArrayList getMemberTargets() {
        return memberTgtList;
    }

    /**
     * Returns null when there are no members. Otherwise it returns a new list of the critical
     * members, which can be empty.
     */
    public ArrayList getKeyTargets() {
        if (memberTgtList == null || memberTgtList.size() == 0) {
            return null;
        }

        ArrayList keyTgts = new ArrayList();

        for (int i = 0; i < memberTgtList.size(); i++) {
            if (((SystemMemberTargetData) memberTgtList.get(i)).getIsCritical()) {
                keyTgts.add(memberTgtList.get(i));
            }
        }

        return keyTgts;
    }

    /**
     * Validates each member, then requires at least one critical member. An empty list passes;
     * three members with none critical throws; one critical member out of three passes.
     */
    public void validateKeyComponents() throws GenSvcException {
        int keyCount = 0;

        for (int i = 0; i < memberTgtList.size(); i++) {
            SystemMemberTargetData systemMember = (SystemMemberTargetData) memberTgtList.get(i);
            systemMember.validate();

            if (systemMember.getIsCritical()) {
                keyCount++;
            }
        }

        if (keyCount == 0 && memberTgtList.size() > 0) {
            throw new GenSvcException(8);
        }
    }
}
