/*
 * Lists what a Designer folder directly contains and attaches it under that folder's element. One
 * prepared query unions four branches: child folders and application containers, application
 * modules, table definitions and sequences. Each branch is filtered by the same folder reference.
 * Each row is shaped for createElements: type, ID, the folder reference as parent, then five
 * "name=value" or 'null' columns. The caller passes an existing folder element. extractXML sets
 * the workarea context, binds that element's ID to all four placeholders, builds the elements and
 * hangs them under the element.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.ide.util.Assert;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Extracts and builds XML structure for the contents of a workarea folder.
 */
public final class FolderExtractor extends AbstractDBExtractor
{

    /**
     * Prepares the statement once, so it is reused by every extractXML call. The connection must
     * be non-null here, because prepareStatement is called on it directly.
     */
    public FolderExtractor(Connection con) throws SQLException
    {
        super( con);
        // construct query string for describing folders, modules, tables and sequences

        String queryString = " SELECT "
         + " 'Folder' a, "
         + " to_char(child.irid) b, "
         + " to_char(cfm.folder_reference) c, "
         + " 'null' d, "
         + " 'null' e, "
         + " 'null' f, "
         + " 'null' g, "
         + " 'Name='|| child.name h "
         + "  FROM ci_container_elements child, ci_folder_members cfm "
         + " WHERE cfm.folder_reference = ? "
         + "   AND child.irid = cfm.member_object"
         + "   AND child.container_subtype in ('APP', 'FOL') "
         + " UNION ALL "
         + " SELECT "
         + " 'ApplicationModule', "
         + " to_char(cgm.irid), "
         + " to_char(cfm.folder_reference), "
         + " 'Name='|| cgm.name, "
         + " 'Language='|| cl.name, "
         + " 'ModuleType='|| cgm.general_module_type, "
         + " 'ShortName='|| cgm.short_name, "
         + " 'ImplName='|| cgm.implementation_name "
         + " FROM ci_general_modules cgm, ci_folder_members cfm, ci_languages cl "
         + " WHERE cfm.folder_reference = ? "
         + "   AND cgm.irid = cfm.member_object "
         + "   AND cl.irid = cgm.language_reference "
         + " UNION ALL "
         + " SELECT DISTINCT "
         + " 'TableDefinition', "
         + " to_char(crd.irid), "
         + " to_char(appxxx.FOLDER_REFERENCE), "
         + " 'Name=' || crd.name, "
         + " 'Alias=' || crd.alias, "
         + " 'TableType=' || crd.table_type, "
         + " 'null', "
         + " 'null' "
         + " FROM  ci_relation_definitions crd, ci_folder_members appxxx "
         + " WHERE crd.irid = appxxx.member_object "
         + "   AND appxxx.FOLDER_REFERENCE = ? "
         + " UNION ALL "
         + " SELECT DISTINCT "
         + " 'SequenceDefinition', "
         + " to_char(cs.irid), "
         + " to_char(appxxx.FOLDER_REFERENCE), "
         + " 'Name=' || cs.name, "
         + " 'SequenceType=' || cs.sequence_type, "
         + " 'null', "
         + " 'null', "
         + " 'null' "
         + " FROM  CI_SEQUENCES  cs, ci_folder_members appxxx "
         + " WHERE cs.irid = appxxx.member_object "
         + "   AND appxxx.FOLDER_REFERENCE = ? ";

        // Every branch yields eight columns, as UNION ALL requires. The 'null' padding is skipped
        // by createElements.
        mpStat = mCon.prepareStatement(queryString);
    }

    /**
     * Runs the same jr_context.set_workarea call as DatabaseUtils.setConnectionWorkarea, but first
     * rejects a null connection.
     */
    public static void setWorkArea(Connection conn, String wa) throws SQLException
    {
        if (conn == null) {
            throw new DatabaseException(Res.getString(44));
        }
        CallableStatement cstat = conn.prepareCall("{call jr_context.set_workarea(?)}");
        try {
            cstat.setString(1, wa);
            cstat.execute();
        }
        finally {
            cstat.close();
        }
    }

    /**
     * Not supported; use extractXML(XMLElement, String) instead.
     */
    @Override
    public XMLDocument extractXML(String source) throws SQLException
    {
        // The assertion fires only when assertions are enabled. Otherwise the call just returns
        // null.
        assert (false);
        return null;
    }

    /**
     * Extract XML structure from database directly under the parent folder node,
     * adding the found elements to the parent's document.
     */
    public XMLDocument extractXML(XMLElement parent, String source) throws SQLException
    {
        // New elements are created in the parent's own document so that they can be appended to
        // the parent.
        mxmlDoc = parent.getDocument();
        String parentId = parent.getAttribute("ID");
        mnodeMap = new HashMap();

        // The workarea context is set on every call, before the query runs against the connection.
        setWorkArea(mCon, source);
        mpStat.clearParameters();
        // Binds placeholders 1 to 4, one per union branch.
        for (int i = 1; i < 5; i++) {
            mpStat.setString(i, parentId);
        }
        try {
            // The value 500 equals WkareaConstants.FETCH_SIZE. A driver that rejects the hint
            // leaves its default fetch size in place, and the query still runs.
            mpStat.setFetchSize(500);
        }
        catch (SQLException e) {
            Assert.println(e.getMessage());
            // don't worry about it
        }

        ResultSet rs = executeQuery();
        createElements(rs);
        rs.close();
        // Every row's parent is the folder reference bound to parentId, so each found element
        // attaches directly under parent.
        buildXMLDoc(parent);

        mnodeMap = null; // don't keep this around

        // Returns the parent's whole document, whose document element is that document's root
        // rather than parent itself.
        return mxmlDoc;
    }
}
