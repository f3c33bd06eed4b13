/*
 * Builds a tree of configuration-change categories for a group of targets, with the number of
 * changes under each, for a page segment. The constructor runs populateData, which calls a stored
 * procedure with the group name, group type and day count, reads the group's target types from the
 * first cursor, fetches category rows for them and links them into a tree under one root. Counts
 * from the second cursor are then attached to nodes by category value, and setLevelCounts sums
 * them upward. getConfigHistoryDataSrc returns the root, which stays null if nothing was built; a
 * SQLException is logged and can leave the tree partly built.
 */
package oracle.sysman.eml.ecm.history;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.ecm.history.ConfigHistoryPageSegBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.history.util.ConfigHistoryUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ConfigHistorySegmentJspBean
{

	/**
	 * Parameters 1 to 3 are inputs (group name, group type, days); 4 and 5 are output ref cursors,
	 * read as target types and as per-category change counts.
	 */
	private static final String PLSQL_PROCED = "begin ECM_UTIL.GET_HIST_FOR_GROUP(?,?,?,?,?); end;";

	private static final String TARGETTYPE = "TARGETTYPE";

	private static final String COUNT = "COUNT";

	private static final String CATEGORY_VALUE = "CATEGORY_VALUE";

	private static final String EXPANDED = "expanded";

	/**
	 * Root of the tree; null when the procedure returns no target types or no categories, or fails
	 * before the root is made.
	 */
	private DictionaryData m_configHistoryDataRoot = null;

	private String m_configHistoryInfoText = null;

	private static Category m_logger = Category.getInstance("eml.ecm.history.ConfigHistorySegmentJspBean");

	public ConfigHistorySegmentJspBean(ConfigHistoryPageSegBean bean, PageSegmentContext psc)
	{
		populateData(bean, psc);
	}

	public void populateData(ConfigHistoryPageSegBean bean, PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		ServletContext servletContext = request.getSession().getServletContext();
		ResultSet rset = null;
		OracleCallableStatement stmt = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class
				.getName());
		OracleConnection conn = null;
		Locale locale = NLSUtil.getClientLocale(request);

		String groupName = request.getParameter("target");
		String groupType = request.getParameter("type");

		//Number of Days
		String intDays = bean.getTimePeriod();
		// Set before any database work, so the text is available even when the query fails.
		m_configHistoryInfoText = ConfigHistoryUtil.getMessage("TEXT_CONFIGURATION_CHANGES_FOR_DAYS", locale,
				new Object[] { intDays });

		try
		{
			conn = (OracleConnection) connSrv.getConnection(request);
			
			stmt = (OracleCallableStatement) conn.prepareCall(PLSQL_PROCED);
			stmt.clearParameters();
			stmt.setString(1, groupName);
			stmt.setString(2, groupType);
			stmt.setString(3, intDays);
			stmt.registerOutParameter(4, OracleTypes.CURSOR);
			stmt.registerOutParameter(5, OracleTypes.CURSOR);
			stmt.execute();

			// Target types of the group
			rset = stmt.getCursor(4);

			// Root URL with null target type and category, covering the whole group; the variable
			// is reused for each category below.
			String countUrl = EcmUIUtil.getRollupHistoryURL(servletContext, request, groupName, (String) null,
					(String) null, intDays);
			ArrayList arrListTargets = new ArrayList();
			if (rset != null)
			{
				while (rset != null && rset.next())
				{
					String targetType = rset.getString(TARGETTYPE);
					arrListTargets.add(targetType);
				}
				rset.close();

				//Call certain methods only if array list has targets
				if (arrListTargets.size() > 0)
				{
					// Each entry is a String array: indent level, category value, display text,
					// target type, snapshot type.
					ArrayList arrListCategories = ConfigHistoryUtil.getCategoryData(conn, locale, arrListTargets);

					if (arrListCategories != null && arrListCategories.size() > 0)
					{
						int indent = 0;
						String categoryValue = null;
						String categoryText = null;
						String targetType = null;
						String snapshotType = null;
						int count = 0;

						DictionaryData parentNode = null;
						DictionaryData compTypeNode = null;

						m_configHistoryDataRoot = createNode(ConfigHistoryUtil.getMessage("LBL_ALL_TARGET_TYPES", locale),
								EXPANDED, true, new Integer(0), countUrl);

						HashMap hshMapNodes = new HashMap();
						HashMap hshMapCategories = new HashMap();

						int categorySize = arrListCategories.size();
						for (int i = 0; i < categorySize; i++)
						{
							String[] categoryRes = (String[]) arrListCategories.get(i);

							indent = Integer.parseInt(categoryRes[0]);
							categoryValue = categoryRes[1];
							categoryText = categoryRes[2];
							targetType = categoryRes[3];
							snapshotType = categoryRes[4];

							//calculate count url
							countUrl = EcmUIUtil.getRollupHistoryURL(servletContext, request, groupName, targetType,
									categoryValue, intDays);

							compTypeNode = createNode(categoryText, "no", false, new Integer(0),
									countUrl);

							// Rows must come parent first: a node at indent n joins the latest
							// node seen at indent n-1. For indents 0,1,1,0,1, the last node goes
							// under the second top node, because its put overwrote key "0".
							if (indent > 0)
							{
								parentNode = (DictionaryData) hshMapCategories.get("" + (indent - 1));
							}
							else
							{
								parentNode = m_configHistoryDataRoot;
							}

							// With no node yet at indent-1, as when the first row has indent 2,
							// the node stays out of the tree but is still recorded in both maps.
							if (parentNode != null)
							{
								addChildToParent(parentNode, compTypeNode);
							}

							hshMapCategories.put("" + indent, compTypeNode);
							// For a repeated category value the later node replaces the earlier
							// one here, so counts reach only the later one.
							hshMapNodes.put(categoryValue, compTypeNode);
						}

						//The root node is shown expanded
						m_configHistoryDataRoot.put("expandable", EXPANDED);

						//Second set of data for second resultset - Count
						rset = stmt.getCursor(5);

						// Rows with a null or unknown category value are skipped; nodes with no
						// row keep the 0 from createNode.
						while (rset != null && rset.next())
						{
							categoryValue = rset.getString(CATEGORY_VALUE);
							count = rset.getInt(COUNT);

							if (categoryValue != null)
							{
								compTypeNode = (DictionaryData) hshMapNodes.get(categoryValue);
								if (compTypeNode != null)
								{
									compTypeNode.put("ChangesCount", new Integer(count));
								}
							}
						}

						setLevelCounts(m_configHistoryDataRoot);
					}
				}
			}
		}
		catch (SQLException e)
		{
			logException(e);
		}
		finally
		{
			// Closes the statement and the second cursor; the first was already closed and
			// replaced.
			JDBCUtil.close(stmt, rset);
		}
	}

	/**
	 * Post-order: each node with children gets ChangesCount set to the sum of its children's
	 * totals, overwriting any count it got from the cursor; leaves keep their own. Children with 3
	 * and 4 give their parent 7.
	 */
	private void setLevelCounts(DictionaryData parentNode)
	{
		ListDataObjectList childListOfParent = (ListDataObjectList) parentNode.selectValue(null,
				UIConstants.NODES_ATTR.getAttributeName());

		int size = childListOfParent.getLength();
		int count = 0;

		if (size > 0)
		{
			DictionaryData childNode;
			Integer cnt;

			for (int i = 0; i < size; i++)
			{
				childNode = (DictionaryData) childListOfParent.getItem(i);

				setLevelCounts(childNode);

				cnt = (Integer) childNode.selectValue(null, "ChangesCount");

				count += cnt.intValue();
			}

			parentNode.put("ChangesCount", new Integer(count));
		}
	}

	/**
	 * Every node gets an empty child list, so setLevelCounts and addChildToParent can read it
	 * directly; count and URL are stored only when non-null.
	 */
	private DictionaryData createNode(String nodeTxt, String expandable, boolean expanded, Integer count,
			String countUrl)
	{
		DictionaryData data = new DictionaryData();
		ListDataObjectList childNodesList = new ListDataObjectList();

		if (nodeTxt != null)
		{
			data.put(UIConstants.TEXT_ATTR.getAttributeName(), nodeTxt);
		}

		//To check whether the node is expandable or not
		data.put("expandable", expandable);

		//To have the child nodes of the current node
		data.put(UIConstants.NODES_ATTR.getAttributeName(), childNodesList);

		//Expand to the level
		data.put("expanded", new Boolean(expanded));

		//Expand all the node
		data.put("expandAll", new Boolean(false));

		if (count != null)
		{
			data.put("ChangesCount", count);
		}

		//Count URL
		if (countUrl != null)
		{
			data.put("CountUrl", countUrl);
		}

		return data;
	}

	/**
	 * A node created with "no" becomes "collapsed" once it gains a child.
	 */
	private void addChildToParent(DictionaryData parentNode, DictionaryData childNode)
	{
		ListDataObjectList childListOfParent = (ListDataObjectList) parentNode.selectValue(null,
				UIConstants.NODES_ATTR.getAttributeName());

		childListOfParent.addItem(childNode);

		//there is some child to the parent, so it is a pre-child, set the attribute
		parentNode.put("expandable", "collapsed");
	}

	public DictionaryData getConfigHistoryDataSrc()
	{
		return m_configHistoryDataRoot;
	}

	public String getConfigHistoryInfoText()
	{
		return m_configHistoryInfoText;
	}

	/**
	 * The whole stack trace is logged as one error entry.
	 */
	private static void logException(Throwable t)
	{
		StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));
		m_logger.error(stack.toString());
	}

}
