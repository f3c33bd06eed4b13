<%-- The host patching groups (GroupsHomeCtlr, /console/ecm/hostpatch/groupsHome): the groups (groupsTable, the selected one: tableSelIdx), and the refresh, search, goto, sort, add, edit, show and hide events; configure and remove (the wizard for, or the removal of, the group chosen: groupsTable:selected, its row, and each row's groupsTable:groupName:<row>). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "groupsHomeBean", "refresh", "search", "goto", "sort", "add", "edit", "show", "hide");
   DataObjectList _rows = ((oracle.sysman.eml.ecm.hostpatch.ui.GroupsHomeBean)request.getAttribute("groupsHomeBean")).getRows();
   String[] _fields = new String[_rows.getLength() + 1];
   _fields[0] = "groupsTable:selected=" + request.getAttribute("tableSelIdx");
   for (int _i = 0; _i < _rows.getLength(); _i++)
     _fields[_i + 1] = "groupsTable:groupName:" + _i + "=" + _rows.getItem(_i).selectValue(null, "groupName");
   form(pageContext, "configure", _fields);
   form(pageContext, "remove", _fields); %>
</body></html>
