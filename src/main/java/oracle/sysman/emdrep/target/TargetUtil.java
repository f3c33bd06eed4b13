/*
 * Builds a TargetInstance for one named target from a single repository procedure call that
 * returns six cursors: basic info, property values, property definitions, composite memberships,
 * members and credentials. getTargetInstance reads the first cursor itself. It hands the others to
 * three private helpers, which fill the instance's properties, its memberships and an optional
 * caller-supplied member list. The agent URL comes back through a one-slot output array rather
 * than the return value. The cursors and the statement are closed in a finally block whether the
 * method returns an instance, returns null or throws.
 */
package oracle.sysman.emdrep.target;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class TargetUtil
{
    /**
     * Shared by the helpers; property and credential values are logged as asterisks, never in
     * clear.
     */
    private static final Category s_log = Category.getInstance("em.targetUtil");

    /**
     * Returns null when no target row comes back. membersVector and emdUrlArr are optional
     * outputs: when null, the member cursor is left unread and the URL is not reported.
     */
    public static TargetInstance getTargetInstance(Connection conn, String targetName, String targetType,
                                                  Vector membersVector, String emdUrlArr[])
        throws SQLException
    {
        // Parameters 1 and 2 are the target name and type. Parameters 3 to 8 are cursor outputs,
        // read back by position below.
        String mgmt_proc = "BEGIN MGMT_TARGET.get_target_info(?, ?, ?, ?, ?, ?, ?,?); END; ";
        CallableStatement stmt = null;
        ResultSet ret[] = null;
        ResultSet targetInfoRs = null;
        ResultSet propsRs = null;
        ResultSet propDefsRs = null;
        ResultSet membershipInfoRs = null;
        ResultSet memberInfoRs = null;
        ResultSet credentialRs = null;
        boolean done = false;
        TargetInstance inst = null;

        try {
            stmt = conn.prepareCall(mgmt_proc);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
                
            // Registering each slot as a CURSOR before execute is what lets getCursor fetch it as
            // a result set afterwards.
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.registerOutParameter(5, OracleTypes.CURSOR);
            stmt.registerOutParameter(6, OracleTypes.CURSOR);
            stmt.registerOutParameter(7, OracleTypes.CURSOR);
            stmt.registerOutParameter(8, OracleTypes.CURSOR);

            stmt.execute();

            // getCursor is an Oracle driver call, so this cast assumes conn is an Oracle
            // connection.
            OracleCallableStatement ostmt = (OracleCallableStatement)stmt;

            // Cursor order: 3 target info, 4 property values, 5 property definitions, 6
            // memberships, 7 members, 8 credentials.
            targetInfoRs = (ResultSet)ostmt.getCursor(3);
            propsRs = (ResultSet)ostmt.getCursor(4);
            propDefsRs = (ResultSet)ostmt.getCursor(5);
            membershipInfoRs = (ResultSet)ostmt.getCursor(6);
            memberInfoRs = (ResultSet)ostmt.getCursor(7);
            credentialRs = (ResultSet)ostmt.getCursor(8);

            /*
             * Retrieve the emd url and display name for this target
             */
            if(!targetInfoRs.next()) {
                // No matching target; the finally block still closes all six cursors.
                return null;
            }

            // Only the first row is read; its columns are destination type, agent URL and display
            // name.
            String destinationType = targetInfoRs.getString(1);
            String emdUrl = targetInfoRs.getString(2);
            String displayName = targetInfoRs.getString(3);
            
            inst = new TargetInstance(targetType, targetName, displayName, null, null);
            // The array acts as an out parameter; a null or empty array just drops the URL.
            if(emdUrlArr != null && emdUrlArr.length >= 1)
                emdUrlArr[0] = emdUrl;

            TargetProperties props = inst.getProperties();

            // Each helper reads its cursor to the end; they do not depend on each other's results.
            addTargetProperties(conn, propsRs, propDefsRs, credentialRs, props);
            addMembershipInfo(conn, membershipInfoRs, inst);
            if(membersVector != null)
                addMembersInfo(conn, memberInfoRs, membersVector);
        } finally {
            JDBCUtil.close(targetInfoRs);
            JDBCUtil.close(propsRs);
            JDBCUtil.close(propDefsRs);
            JDBCUtil.close(membershipInfoRs);
            JDBCUtil.close(memberInfoRs);
            JDBCUtil.close(credentialRs);
            JDBCUtil.close(stmt);                
        }

        return inst;
    }

    /**
     * Merges three cursors into props: definitions decide which values are static, values become
     * INSTANCE properties, and credentials become extra static properties.
     */
    private static void addTargetProperties(Connection conn, ResultSet prs,
                                            ResultSet propDefsRs, ResultSet crs,
                                            TargetProperties props) 
        throws SQLException
    {
        /*
         * rowset data format is (property_name, property_value)
         */
        List instanceProps = new ArrayList();
        // Column 7 marks computed properties; the name of every definition whose flag is not "1"
        // is kept as a static instance property.
        while(propDefsRs.next()) {
            String propName = propDefsRs.getString(1);
            String isComputed = propDefsRs.getString(7);
            if(!isComputed.equals("1")) {
                instanceProps.add(propName);
            }
        }
        // A value whose name is in the collected list is static (setDynamic(false)). Otherwise it
        // is dynamic: for example, a definition flagged "0" gives a static property, while a name
        // with no definition, or flagged "1", gives a dynamic one.
        while(prs.next()) {
            String propName = prs.getString(1);
            String propVal = prs.getString(2);                 
            s_log.info("AddTarget: adding property ("+propName+", ********)");
            TargetProperty tp = new TargetProperty(propName, propVal, "INSTANCE");
            if(instanceProps.indexOf(propName) != -1) {
                tp.setDynamic(false);
            } else {
                tp.setDynamic(true);
            }
            props.setProperty(tp);
        }

        // Credentials go through TargetProperty.init with SAX-style NAME, VALUE and ENCRYPTED
        // attributes; ENCRYPTED is always "FALSE", and every credential is static.
        while(crs.next()) {
            String credName = crs.getString(1);
            String credValue = crs.getString(2);                

            s_log.info("AddTarget: adding property ("+credName+", ********)");
            AttributesImpl atts = new AttributesImpl();
            atts.addAttribute(null, null, "NAME", null, credName);
            atts.addAttribute(null, null, "VALUE", null, credValue);
            atts.addAttribute(null, null, "ENCRYPTED", null, "FALSE");
            TargetProperty tp = new TargetProperty();
            try {
                tp.init(atts);
            } catch(SAXException e) {
                s_log.warn("AddTarget:", e);
            }
            tp.setDynamic(false);
            props.setProperty(tp);
        }
    }

    /**
     * Each row gives composite name, type and association. The association is trimmed of
     * surrounding spaces, and a null association stays null.
     */
    private static void addMembershipInfo(Connection conn, ResultSet rs,
                                          TargetInstance inst)
        throws SQLException
    {
        while(rs.next()) {
            String compTargetName = rs.getString(1);
            String compTargetType = rs.getString(2);
            String association = rs.getString(3);
            if(association != null)
                association = association.trim();
            CompositeTarget compTgt = new CompositeTarget(compTargetType,
                                                          compTargetName,
                                                          association);
            inst.addMembership(compTgt);                        
        }

    }

    /**
     * Same row shape as memberships, but builds Member objects and appends them after whatever the
     * caller's vector already holds.
     */
    private static void addMembersInfo(Connection conn, ResultSet rs,
                                       Vector membersVector)
        throws SQLException
    {
        while(rs.next()) {
            String memberTargetName = rs.getString(1);
            String memberTargetType = rs.getString(2);
            String association = rs.getString(3);
            if(association != null)
                association = association.trim();
            Member member = new Member(memberTargetType,
                                       memberTargetName,
                                       association);
            membersVector.addElement(member);
        }

    }
}
