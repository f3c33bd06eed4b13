<%-- A plug-in group made from the plug-ins chosen on the plug-ins page (emx/groupEdit, GroupEditController): its
     members (each with the version to use: memberTable:version:<row>, empty for any), name (groupName) and
     description (groupDesc); submit saves it, cancel goes back. --%>
<%@ include file="/emx/inc/page.jspf" %>
<% oracle.sysman.emx.ui.GroupEditBean bean = (oracle.sysman.emx.ui.GroupEditBean)request.getAttribute("editBean");
   props(pageContext, "editBean", "header", "groupName", "groupDescription", "tableData");
   open(pageContext, "group");
   fields(pageContext, "groupName=" + (bean.getGroupName() == null ? "" : bean.getGroupName()),
          "groupDesc=" + (bean.getGroupDescription() == null ? "" : bean.getGroupDescription()));
   for (int i = 0; i < bean.getTableData().getLength(); i++)
     fields(pageContext, oracle.sysman.emx.ui.GroupEditController.getVersionParamKey(i));
   buttons(pageContext, "submit", "cancel"); %></form>
</body></html>
