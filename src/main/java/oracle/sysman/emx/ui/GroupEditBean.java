/*
 * Builds what the plugin group create page displays from a GroupEditData: a localized header plus
 * one table row for each group member. Each row carries the member's name, its original version
 * text and a pair of radio choices between that version and "any". The choice that starts selected
 * follows the version in the member's current key. The getters then serve the group's name,
 * description, the rows and a timestamp to the page.
 */
package oracle.sysman.emx.ui;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emx.ManagementPluginKey;

public class GroupEditBean
{

  private ServletContext m_context = null;

  private HttpServletRequest m_request = null;

  private GroupEditData m_editData = null;

  private String m_header;

  /**
   * One DictionaryData per group member, built in the order getMembers() returns them.
   */
  private GenDataObjectList  m_tableData;

  public GroupEditBean(PageInfo pageInfo, GroupEditData editData)
  {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();

    m_editData = editData;

    ResourceBundle bundle =
        NLSUtil.getBundle(MPMsg.class.getName(), m_request);

    m_header = bundle.getString("GROUP_CREATE_TITLE");

    m_tableData = new GenDataObjectList(false);

    editData.getVersions();
    List members = editData.getGroup().getMembers();
    int rowNum = 0;
    Iterator keyIter = members.iterator();
    while (keyIter.hasNext())
    {
      ManagementPluginKey mpKey = (ManagementPluginKey) keyIter.next();

      DictionaryData row = new DictionaryData();

      row.put("mpType", mpKey.getName());

      // The version shown and offered as the "value" choice is the original version looked up by
      // member name, not the version held in the current key.
      String version = editData.getOriginalVersion(mpKey.getName());

      row.put("version", MessageFormat.format(bundle
          .getString("GROUP_MEMBER_VERSION"), version));

      row.put("anyVersion", bundle.getString("GROUP_MEMBER_ANY"));

      // Case-sensitive test: only a key version of exactly "any" preselects the "any" choice; any
      // other version, "newest" included, preselects the specific version.
      if (mpKey.getVersion().equals("any"))
      {
        row.put("selVersion", "false");
        row.put("selAny", "true");
      }
      else
      {
        row.put("selVersion", "true");
        row.put("selAny", "false");
      }

      // Set the key params
      row.put("value", version);
      row.put("anyValue", "any");
      // Both choices of a row share this radio name and submit either the original version or the
      // literal "any".
      row.put("radioName", "version");

      m_tableData.addItem(row);
    }
  }

  public String getGroupName()
  {
    return m_editData.getGroup().getGroupName(); 
  }

  public String getGroupDescription()
  {
    // A missing description is shown as an empty string rather than null.
    String desc = m_editData.getGroup().getDescription(null);
    return (desc == null) ? "" : desc;
  }

  public GenDataObjectList getTableData()
  {
    return m_tableData;
  }

  public String getTimestamp()
  {
    // Formats the current time for the request's locale on each call, so every render shows a new
    // timestamp.
    return NLSUtil.getFormattedDate(m_context, m_request, new Date());
  }

  public String getHeader()
  {
    return m_header;
  }

  //for the group page create mode navigation
  public String getShowGroup()
  {
    return "yes";
  }
}
