<%-- A plug-in group made from the plug-ins chosen on the plug-ins page (emx/groupEdit, GroupEditController): its
     members (each with the version to use: memberTable:version:<row>, its own version or any, as the group holds it), name (groupName) and
     description (groupDesc); submit saves it, cancel goes back. --%>
<%@ include file="/emx/inc/page.jspf" %>
<% oracle.sysman.emx.ui.GroupEditBean bean = (oracle.sysman.emx.ui.GroupEditBean)request.getAttribute("editBean");
   props(pageContext, "editBean", "header", "groupName", "groupDescription", "tableData");
   open(pageContext, "group");
   fields(pageContext, "groupName=" + (bean.getGroupName() == null ? "" : bean.getGroupName()),
          "groupDesc=" + (bean.getGroupDescription() == null ? "" : bean.getGroupDescription()));
   for (int i = 0; i < bean.getTableData().getLength(); i++)
   {
     // the member's own version or any, the one the group holds chosen
     DataObject member = bean.getTableData().getItem(i);
     String key = oracle.sysman.emx.ui.GroupEditController.getVersionParamKey(i);
     out.write(esc(key));
     for (String[] v : new String[][] { { "value", "selVersion" }, { "anyValue", "selAny" } })
       out.write(" <label><input type=\"radio\" name=\"" + esc(key) + "\" value=\"" + esc(member.selectValue(null, v[0])) + "\""
                 + ("true".equals(member.selectValue(null, v[1])) ? " checked" : "") + ">" + esc(member.selectValue(null, v[0])) + "</label>");
     written(pageContext).add(key);
   }
   buttons(pageContext, "submit", "cancel"); %></form>
</body></html>
