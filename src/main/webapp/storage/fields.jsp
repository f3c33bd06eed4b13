<%-- The fields of a storage page's form (metrics/common/page.jsp's "fields"), as its controller reads them: where the
     page has goto or sort, for the tables it shows (request attributes named in param "values": a table's rows and its
     column headers) the navigation's table (source: hidden, or a radio button each when there are several), its row to
     start at (value: 1, or all) or the column to sort on (value: its index) and the sort's state (StorageUITableUtil); a
     tab's resource type (viewResourceTypeChoice: its view bean's choices, the one shown chosen); the history's type and
     period (viewStorageChoice, viewPeriodChoice: historyViewBean's choices, the ones shown chosen). --%>
<%@ page import="java.util.*,oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.ecm.ui.SimpleDataObjectList,oracle.sysman.eml.storage.common.StorageHistoryViewBean" %>
<%!
  // a choice list of the rows' values (key "value", else their text), shown by their text, the one of that value chosen
  private static String select(String name, DataObjectList rows, String chosen)
  {
    StringBuilder b = new StringBuilder("<label>" + name + " <select name=\"" + name + "\">");
    for (int i = 0; rows != null && i < rows.getLength(); i++)
    {
      DataObject row = rows.getItem(i);
      Object text = row.selectValue(null, "text"), value = row.selectValue(null, "value");
      String v = String.valueOf(value == null ? text : value);
      b.append("<option value=\"" + BaseRenderer.escape(v) + "\"" + (v.equals(chosen) ? " selected" : "") + ">"
               + BaseRenderer.escape(String.valueOf(text)) + "</option>");
    }
    return b.append("</select></label>").toString();
  }
%>
<% List<String> tables = new ArrayList<String>();
   int columns = 0;
   List<String> events = Arrays.asList(String.valueOf(request.getParameter("events")).split(","));
   for (String name : String.valueOf(request.getParameter("values")).split(","))
     if ((events.contains("goto") || events.contains("sort")) && request.getAttribute(name.trim()) instanceof SimpleDataObjectList
         && request.getAttribute(name.trim() + "ColumnHeaders") != null) {
       tables.add(name.trim());
       columns = Math.max(columns, ((SimpleDataObjectList) request.getAttribute(name.trim() + "ColumnHeaders")).getLength());
     }
   if (tables.size() == 1) { %>
<input type="hidden" name="source" value="<%= BaseRenderer.escape(tables.get(0)) %>">
<% } else if (!tables.isEmpty()) { %>source<% for (String t : tables) { %> <label><input type="radio" name="source" value="<%= BaseRenderer.escape(t) %>"<%= t.equals(tables.get(0)) ? " checked" : "" %>><%= BaseRenderer.escape(t) %></label><% } } %>
<% if (!tables.isEmpty()) { %>value <label><input type="radio" name="value" value="1" checked>1</label> <label><input type="radio" name="value" value="all">all</label><%
     for (int c = 0; c < columns; c++) if (c != 1) { %> <label><input type="radio" name="value" value="<%= c %>"><%= c %></label><% } %>
state <label><input type="radio" name="state" value="ascending" checked>descending</label> <label><input type="radio" name="state" value="descending">ascending</label>
<% }
   for (String bean : new String[] { "disksViewBean", "volumesViewBean", "fsViewBean" }) {
     Object v = request.getAttribute(bean);
     if (v != null) {
       DataObjectList choices = (DataObjectList) v.getClass().getMethod("getViewChoice").invoke(v); %>
<%= select("viewResourceTypeChoice", choices, (String) v.getClass().getMethod("getSelectedValue").invoke(v)) %>
<%   }
   }
   StorageHistoryViewBean history = (StorageHistoryViewBean) request.getAttribute("historyViewBean");
   if (history != null) { %>
<%= select("viewStorageChoice", history.getHistoryTypeSelector(), history.getSelectedHistoryTypeText()) %>
<%= select("viewPeriodChoice", history.getPeriodSelector(), history.getSelectedPeriod()) %>
<% } %>
