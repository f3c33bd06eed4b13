/*
 * Turns the selected plugins and groups into rows for the export table. Each row has a name, a
 * version and a localized type label: one row per ManagementPluginKey, then one per group name
 * with a not-applicable version. All plugin rows come before the group rows, and each set is
 * walked in its own iteration order.
 */
package oracle.sysman.emx.ui;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emx.ManagementPluginKey;

public class ExportBean
{
    private ServletContext m_context = null;
    private HttpServletRequest m_request = null;
    private GenDataObjectList m_tableData = null;

    public ExportBean(PageInfo pageInfo, Set selectedPlugins, Set selectedGroups)
    {
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), m_request);
	m_tableData = new GenDataObjectList(false);

	// Either set may be null; a null set simply adds no rows.
	if (selectedPlugins != null)
	{
	    for (Iterator iter = selectedPlugins.iterator();
		iter.hasNext(); )
	    {
		// The plugin set must hold only ManagementPluginKey objects, or this cast throws
		// ClassCastException.
		ManagementPluginKey mpKey = (ManagementPluginKey)iter.next();
		DictionaryData row = new DictionaryData();
		row.put("name", mpKey.getName());
		row.put("version", mpKey.getVersion());
		row.put("type", bundle.getString("EXPORT_TYPE_MP"));
		m_tableData.addItem(row);
	    }
	}

	if (selectedGroups != null)
	{
	    for (Iterator iter = selectedGroups.iterator();
		iter.hasNext(); )
	    {
		// The group set holds plain String names, because a group has no version of its own.
		String name = (String)iter.next();
		DictionaryData row = new DictionaryData();
		row.put("name", name);
		row.put("version", bundle.getString("NOT_APPLICABLE"));
		row.put("type", bundle.getString("EXPORT_TYPE_GROUP"));
		m_tableData.addItem(row);
	    }
	}
    }

    public GenDataObjectList getTableData()
    {
	return m_tableData;
    }

}
