/*
 * Turns one Designer workarea into an XML document built from a single UNION ALL query. The
 * constructor prepares the query once on the connection held by the base class. Every row has
 * eight text columns: a type tag, the element's irid, the parent irid or the literal 'null', then
 * five "Key=value" strings or 'null'. The instance extractXML first sets the workarea on the
 * connection through a stored procedure, then runs the query and hands the rows to the inherited
 * element-building steps. The static extractXML and main wrap this with their own JDBC connection,
 * which they close afterwards.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.jdbc.driver.OracleDriver;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;

public final class WorkareaExtractor extends AbstractDBExtractor
{
  /**
   * Example row for a module: 'ApplicationModule', its irid, the irid of its containing folder,
   * 'Name=...', 'Language=...', 'ModuleType=...', 'ShortName=...', 'ImplName=...'. Rows with fewer
   * attributes pad the trailing columns with 'null' so that all four SELECTs match for UNION ALL.
   */
  public WorkareaExtractor(Connection con) throws SQLException
  {
    super(con);
    //Query(Table,IRID,Parent,Name,Other Params)
    String queryString = 
      //Query for folders having no parent
      " SELECT ";
    queryString += " 'Folder', ";
    queryString += " to_char(child.irid), ";
    queryString += " 'null', ";
    queryString += " 'null', ";
    queryString += " 'null', ";
    queryString += " 'null', ";
    queryString += " 'null', ";
    queryString += " 'Name='|| child.name ";
    queryString += " FROM ci_container_elements child ";
    // Top-level folders are APP or FOL containers flagged as roots, so their parent column is
    // 'null'.
    queryString += " WHERE child.container_subtype in ('APP', 'FOL') ";
    queryString += " AND child.root_flag = 'Y' ";
    //Query for folders having a parent folder
    queryString += " UNION ALL ";
    queryString += " SELECT ";
    queryString += " 'Folder', ";
    queryString += " to_char(cce.irid), ";
    queryString += " to_char(cce2.irid), ";
    queryString += " 'null', ";
    queryString += " 'null', ";
    queryString += " 'null', ";
    queryString += " 'null', ";
    queryString += " 'Name='|| cce.name ";
    queryString += " FROM ci_container_elements cce,ci_container_elements cce2, ";
    queryString += " ci_folder_members cfm ";
    // ci_folder_members links a parent (folder_reference) to a child (member_object), so cce2 is
    // the parent folder and cce the nested folder.
    queryString += " WHERE cce2.irid = cfm.folder_reference ";
    queryString += " AND  cce.irid = cfm.member_object ";
    queryString += " and cce.container_subtype in ('APP', 'FOL') ";
    //Query for modules
    queryString += " UNION ALL ";
    queryString += " SELECT ";
    queryString += " 'ApplicationModule', ";
    queryString += " to_char(cgm.irid), ";
    queryString += " to_char(cce.irid), ";
    queryString += " 'Name='|| cgm.name, ";
    queryString += " 'Language='|| cl.name, ";
    queryString += " 'ModuleType='|| cgm.general_module_type, ";
    queryString += " 'ShortName='|| cgm.short_name, ";
    queryString += " 'ImplName='|| cgm.implementation_name ";
    queryString += " FROM ci_general_modules cgm, ci_container_elements cce, ci_folder_members cfm, ci_languages cl ";
    // These are inner joins, so a module with no matching ci_languages row produces no row.
    queryString += " WHERE cce.irid = cfm.folder_reference ";
    queryString += " AND  cgm.irid = cfm.member_object ";
    queryString += " AND cl.irid = cgm.language_reference ";
    //Query for table definitions that are folder members
    queryString += " UNION ALL ";
    // A table that belongs to several folders gives one row per folder, because the folder irid is
    // part of each row; DISTINCT only collapses rows that are identical.
    queryString += " SELECT DISTINCT ";
    queryString += " 'TableDefinition', ";
    queryString += " to_char(crd.irid), ";
    queryString += " to_char(appxxx.FOLDER_REFERENCE), ";
    queryString += " 'Name=' || crd.name, ";
    queryString += " 'Alias=' || crd.alias, ";
    queryString += " 'TableType=' || crd.table_type, ";
    queryString += " 'null', ";
    queryString += " 'null' ";
    queryString += " FROM  ci_relation_definitions crd, ci_folder_members appxxx ";
    queryString += " WHERE crd.irid = appxxx.member_object ";

    // The statement is kept in the inherited mpStat field and reused for every extraction made
    // through this instance.
    mpStat = mCon.prepareStatement(queryString);
  }

  /**
   * Sets the session workarea by calling jr_context.set_workarea. A null connection raises
   * DatabaseException. The statement is closed in the finally block even when the call fails.
   */
  public static void setWorkArea(Connection conn, String workarea) throws SQLException
  {
    if (conn == null)
    {
      throw new DatabaseException(Res.getString(44));
    }
    CallableStatement cstat = conn.prepareCall("{call jr_context.set_workarea(?)}");
    try
    {
      cstat.setString(1, workarea);
      cstat.execute();
    }
    finally
    {
      cstat.close();
    }
  }


  @Override
  public XMLDocument extractXML(String source) 
  throws SQLException
  {
    // Each call starts with a fresh document and node map, so repeated extractions share no
    // elements. The map is dropped once the tree is built.
    mxmlDoc = new XMLDocument();
    mxmlDoc.setEncoding("UTF-8");
    mnodeMap = new HashMap();

    // The workarea has to be set before the query runs, because the query itself carries no
    // workarea filter.
    setWorkArea(mCon, source);

    ResultSet rs = executeQuery();
    createElements(rs);
    rs.close();
    buildXMLDoc();
    mnodeMap = null;
    return mxmlDoc;
  }

  /**
   * Builds a tree in two passes. The first pass maps each ID to a new Folder or ApplicationModule
   * element and records its ParentID. The second pass attaches elements to their parents.
   */
  private void generateXML(ResultSet rs) throws SQLException
  {
    mxmlDoc = new XMLDocument();
    mxmlDoc.setEncoding("UTF-8");
    Element wa = mxmlDoc.createElement("Workarea");
    mxmlDoc.appendChild(wa);
    mnodeMap = new HashMap(); //Key: ID, Value: Element
    Element elm;
    String parentID;
    while (rs.next())
    {
      // Column 4 holding the literal 'null' marks a row as a folder; any other value makes it a
      // module.
      if (rs.getString(4).equals("null"))
      {
        elm = mxmlDoc.createElement("Folder");
        elm.setAttribute("Name", rs.getString(2));
        elm.setAttribute("ID", rs.getString(1));
      }
      else
      {
        elm = mxmlDoc.createElement("ApplicationModule");
        elm.setAttribute("Name", rs.getString(2));
        elm.setAttribute("ID", rs.getString(1));
        elm.setAttribute("ModuleLanguage", rs.getString(4));
      }
      parentID = rs.getString(3);
      if (!parentID.equals("null"))
        elm.setAttribute("ParentID", rs.getString(3));
      mnodeMap.put(elm.getAttribute("ID"), elm);
    }
    rs.close();
    // Parents are attached only after all rows are read, because a child row may arrive before its
    // parent's row. Elements with a ParentID move under that parent and lose the attribute; all
    // others go under the Workarea root.
    Iterator keys = mnodeMap.keySet().iterator();
    while (keys.hasNext()) {
      String key = (String)keys.next();
      Element el = (Element)mnodeMap.get(key);
      if (el.hasAttribute("ParentID")) {
        Element parent = (Element)mnodeMap.get(el.getAttribute("ParentID"));
        parent.appendChild(el);
        el.removeAttribute("ParentID");
      }
      else
        wa.appendChild(el);
    }
  }

  public static XMLDocument extractXML(String host, 
                                       String port, 
                                       String sid, 
                                       String username, 
                                       String password, 
                                       String workarea) 
    throws Exception
    {
    DriverManager.registerDriver(new OracleDriver());
    Connection conn = 
      DriverManager.getConnection("jdbc:oracle:thin:@" + host + ":" + port + ":" + 
                                  sid, username, password);
    try
    {
      WorkareaExtractor e = new WorkareaExtractor(conn);
      return e.extractXML(workarea);
    }
    finally
    {
      conn.close();
    }
  }

  public static void main(String[] args) throws Exception
  {
    // Exactly six arguments are required, in the order host, port, sid, username, password,
    // workarea; any other count prints the usage text.
    if (args.length != 6)
    {
      System.out.println("usage:");
      System.out.println("java WorkareaExtractor host port sid username password workarea");
    }
    else
    {
      XMLDocument doc = 
        extractXML(args[0], args[1], args[2], args[3], args[4], args[5]);
      doc.print(System.out);
    }
  }
}
