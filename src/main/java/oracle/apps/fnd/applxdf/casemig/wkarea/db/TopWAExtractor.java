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

/**
 * Special extractor to extract the very top of the workarea structure from the
 * database: the root application systems and folders of the workarea.
 */
public final class TopWAExtractor extends AbstractDBExtractor {

	/**
	 * Selects root application systems ('APP') and folders ('FOL'). This query depends on the
	 * workarea set in the session by setWorkArea, so it must not run before that call.
	 */
	public TopWAExtractor(Connection con) throws SQLException {
		super(con);
		String queryString = 
		" SELECT "+
		" 'Folder', "+
		" to_char(child.irid), "+
		" 'null', "+
		" 'null', "+
		" 'null', "+
		" 'null', "+
		" 'null', "+
		" 'Name='|| child.name "+
		" FROM ci_container_elements child "+
		" WHERE child.container_subtype in ('APP', 'FOL') "+
		" AND child.root_flag = 'Y' ";
		
		mpStat = mCon.prepareStatement(queryString);
	}

	public static void setWorkArea(Connection conn, String wa) throws SQLException {
		if(conn == null) {
			throw new DatabaseException(Res.getString(44));
		}

		// Sets the workarea on the database session of this connection. Later queries on the same
		// connection see only that workarea.
		CallableStatement cstat = conn.prepareCall("{call jr_context.set_workarea(?)}");
		try {
			cstat.setString(1, wa);
			cstat.execute();
		} finally {
			cstat.close();
		}
	}
	
	@Override
	public XMLDocument extractXML(String source) throws SQLException {
		mxmlDoc = new XMLDocument();
		mxmlDoc.setEncoding("UTF-8");
		mnodeMap = new HashMap();
		// The workarea must be set before executeQuery, otherwise the root query runs without the
		// requested context.
		setWorkArea(mCon, source);
		
		ResultSet rs = executeQuery();
		createElements(rs);
		rs.close();
		
		// create the root element and add the rest in it
		buildXMLDoc();
		mnodeMap = null;
		return mxmlDoc;
	}

	/**
	 * Column 4 holds the literal 'null' for folders and the module language for application
	 * modules. Column 3 is 'null' for roots. Precondition: every ParentID must be an id in the
	 * map, otherwise parent is null and appendChild throws NullPointerException.
	 */
	private void generateXML(ResultSet rs) throws SQLException {
		mxmlDoc = new XMLDocument();
		mxmlDoc.setEncoding("UTF-8");
		// create the root element and add the rest in it
		Element wa = mxmlDoc.createElement("Workarea");
		mxmlDoc.appendChild(wa);
		mnodeMap = new HashMap();

		while(rs.next()){
			Element elm;
			if(rs.getString(4).equals("null")) {
				elm = mxmlDoc.createElement("Folder");
				elm.setAttribute("Name", rs.getString(2));
				elm.setAttribute("ID", rs.getString(1));
			} else {
				elm = mxmlDoc.createElement("ApplicationModule");
				elm.setAttribute("Name", rs.getString(2));
				elm.setAttribute("ID", rs.getString(1));
				elm.setAttribute("ModuleLanguage", rs.getString(4));
			}
			String parentID = rs.getString(3);
			if(!parentID.equals("null")) {
				elm.setAttribute("ParentID", rs.getString(3));
			}
			mnodeMap.put(elm.getAttribute("ID"), elm);
		}
		rs.close();
		for(Iterator keys = mnodeMap.keySet().iterator(); keys.hasNext();) {

			String key = (String)keys.next();
			Element el = (Element)mnodeMap.get(key);
			if(el.hasAttribute("ParentID")){
				
				Element parent = (Element)mnodeMap.get(el.getAttribute("ParentID"));
				parent.appendChild(el);
				// ParentID is only needed for linking, so it is removed once the element is
				// placed.
				el.removeAttribute("ParentID");
			} else {
				wa.appendChild(el);
			}
		}
	}

	/**
	 * 
	 * @param host
	 *            database host name
	 * @param port
	 *            database port
	 * @param sid
	 *            database SID
	 * @param username
	 *            for connecting to the database
	 * @param password
	 *            for connecting to the database, not stored
	 * @param workarea
	 *            to be extracted
	 * @return extracted XML document
	 * @throws Exception
	 */
	public static XMLDocument extractXML(String host, 
										String port,
										String sid,
										String username,
										String password,
										String workarea) 
										throws Exception {
		// Registers the Oracle driver before building the thin URL,
		// "jdbc:oracle:thin:@host:port:sid".
		DriverManager.registerDriver(new OracleDriver());
		Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@" + host + ":" + port + ":" + sid, username, password);	
		try {
			TopWAExtractor e = new TopWAExtractor(conn);
			return (e.extractXML(workarea));
		} finally {
			conn.close();
		}
	}

	/**
	 * Extracts the top of a workarea and prints it to standard output.
	 * @param args host, port, sid, username, password, workarea
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		// Requires exactly six arguments, in the order host, port, sid, username, password,
		// workarea. Any other count only prints usage.
		if(args.length != 6) {
			System.out.println("usage:");
			System.out.println("java WorkareaExtractor: host, port, sid, username, password, workarea");
		} else {
			XMLDocument doc = extractXML(args[0], args[1], args[2], args[3], args[4], args[5]);
			doc.print(System.out);
		}
	}
}
