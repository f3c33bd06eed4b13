/*
 * Builds client-side JavaScript that submits manageChartForm with the given event and source
 * chartChoice only when the page's table state differs from the one wanted.
 */
package oracle.sysman.eml.target.grps.adm;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.ClientAction;

public class GroupManageChartTableAction extends ClientAction
{
  private boolean m_showTable;
  private String m_tableID;
  private String m_eventName;

  public GroupManageChartTableAction(boolean showTable, String tableID, String eventName)
  {
    m_showTable = showTable;
    m_tableID = tableID;
    m_eventName = eventName;
  }

  public String getScript(RenderingContext context, UINode node, Boolean returnVal)
  {
    // With showTable true the test is "table ==null", so the form is sent only when the element is
    // absent.
    String script = 
    "var table = document.getElementById('"+m_tableID+"');"+
    "if (table "+ (m_showTable ? "==" : "!=") +"null) { submitForm('manageChartForm',1,{event:'"+m_eventName+"',source:'chartChoice'}); }"+
    "return true;";
    return script;
  }
}
