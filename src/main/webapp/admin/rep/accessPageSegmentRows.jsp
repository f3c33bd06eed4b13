<%-- The access segment's rows (AccessPageSegmentHandler's accessMap; accessPrivTable's rows: each one's tick box, name and
     type and, but for a view, its privilege chosen among the row's) and its table's order and page (value: the row to start at, 1,
     or all, or the column, 0 Name, 1 Type, 2 Description, 3 Privilege; state: its order), in the
     form that posts the segment's events: its own (accessPageSegment.jsp) or the page's that holds it (a template's Access tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Map accessMap = (Map) request.getAttribute("accessMap");
   Object list = accessMap == null ? null : accessMap.get("list");
   for (String input : rows("accessPrivTable", list, true, false, "user_name=Name", "user_type=Type"))
     out.write(input);
   for (int i = 0; !"view".equals(accessMap == null ? null : accessMap.get("mode")) && list instanceof DataObjectList && i < ((DataObjectList) list).getLength(); i++)
   {
     DataObject row = ((DataObjectList) list).getItem(i);
     out.write("<label>accessPrivTable:priviligeChoice:" + i + " <select name=\"accessPrivTable:priviligeChoice:" + i + "\">");
     for (Object priv : (Collection) row.selectValue(null, "Privilige"))
       out.write("<option value=\"" + esc(value(priv, "typeId")) + "\"" + (String.valueOf(value(priv, "typeId")).equals(row.selectValue(null, "user_Priv")) ? " selected" : "")
                 + ">" + esc(value(priv, "typeName")) + "</option>");
     out.write("</select></label>");
   } %>
<%= radios("value", null, "1", "all", "0", "2", "3") %><%= ORDER %>
