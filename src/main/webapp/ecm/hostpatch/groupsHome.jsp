<%-- The host patching groups (GroupsHomeCtlr, /console/ecm/hostpatch/groupsHome): the groups (groupsTable), and the refresh and search events (the
     groups whose names match groupRegex, as typed), goto and sort (with the groupRegex searched, which their handler puts
     back for the search's field, as the page's one form posts it) and add; show and hide (a group's details, with the groupRegex searched too: the table's name as the source, a row shown,
     by its group's name, or all as the value); configure and remove (the wizard for, or the removal of, the group chosen: groupsTable:selected, its
     row, as a radio button by its name, and each row's groupsTable:groupName:<row>, with the groupRegex searched, which the removal's
     confirmation keeps); each form's groupRegex is the one the controller put back (the confirmation's return posts none). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% pageContext.setAttribute("groupRegex", request.getAttribute("groupRegex"));
   hp(pageContext, "groupsHomeBean", "refresh groupRegex", "search groupRegex", "goto groupRegex", "sort groupRegex", "add");
   DataObjectList _rows = ((oracle.sysman.eml.ecm.hostpatch.ui.GroupsHomeBean)request.getAttribute("groupsHomeBean")).getRows();
   String[] _fields = new String[_rows.getLength() + 2];
   StringBuilder _shown = new StringBuilder();
   for (int _i = 0; _i < _rows.getLength(); _i++)
   {
     _shown.append(_i).append(':').append(_rows.getItem(_i).selectValue(null, "groupName")).append('|');
     _fields[_i + 1] = "groupsTable:groupName:" + _i + "=" + _rows.getItem(_i).selectValue(null, "groupName");
   }
   _fields[0] = "groupsTable:selected=" + _shown;
   _fields[_rows.getLength() + 1] = "groupRegex";
   if (_rows.getLength() > 0)
   {
     form(pageContext, "show", "groupRegex", "source=groupsTable|", "value=" + _shown + "all|");
     form(pageContext, "hide", "groupRegex", "source=groupsTable|", "value=" + _shown + "all|");
     form(pageContext, "configure", _fields);
     form(pageContext, "remove", _fields);
   } %>
</body></html>
