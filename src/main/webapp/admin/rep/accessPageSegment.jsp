<%-- The access segment (AccessPageSegmentHandler; included by the pages that hold it, e.g. the target access
     page): the administrators and roles with their privileges (accessMap; accessPrivTable's rows: each one's tick box,
     name, type and privilege, which every event keeps), ct_add chooses more, ct_remove drops the rows ticked, sort and goto order and page the table (value: the row to start at, 1, or
     all, or the column; state: its order); the page's own buttons post with its form (accessSegment). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Map accessMap = (Map) request.getAttribute("accessMap");
   Object list = accessMap == null ? null : accessMap.get("list"); %>
<div id="access"><% writeData(out, accessMap, 0); %></div>
<form id="accessSegment" method="post" action="<%= pageUrl(request) %>">
<% // each row: its tick box, name and type (accessPrivTable), and, but for a view, its privilege chosen among the row's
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
<%= radios("value", null, "1", "all") %><%= radios("state", null, "descending", "ascending") %>
<button type="submit" name="event" value="ct_add">ct_add</button>
<button type="submit" name="event" value="ct_remove">ct_remove</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
