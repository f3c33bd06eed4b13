<%-- The user-defined metrics' credentials of the apply wizard's step (its dataMap, UDMCredentialsViewBean), as
     ApplyTemplateController.updateUDMCredentialsPageForm reads them for the way chosen: that way (specifyUDMCredentials,
     the stored one chosen, each labelled with its text); all metrics' user name and password (username, password) holding
     the stored ones (a password as the mask the view keeps, which the handler takes as the stored one unchanged); or each
     metric's row shown (eachUDMAllTargetsTable:length, and per row :key:<row>, :username:<row>, :password:<row>), the
     same. --%>
<%@ page import="java.util.Map,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer,oracle.sysman.eml.mntr.util.TableView" %>
<%! private static String value(Object v) {
      return BaseRenderer.escape(v == null ? "" : String.valueOf(v));
    } %>
<% Map data = (Map) request.getAttribute("dataMap");
   DataObjectList choices = data == null ? null : (DataObjectList) data.get("choices");
   TableView each = data == null ? null : (TableView) data.get("udmTableView");
   DataObjectList shown = each == null ? null : each.getSelection(); %>
<% for (int c = 0; choices != null && c < choices.getLength(); c++) { DataObject choice = choices.getItem(c); %>
<label><input type="radio" name="specifyUDMCredentials" value="<%= value(choice.selectValue(null, "value")) %>"<%= choice.selectValue(null, "value").equals(data.get("choice")) ? " checked" : "" %>><%= value(choice.selectValue(null, "text")) %></label>
<% } %>
<% if (data != null && "allUDMsAllTargets".equals(data.get("choice"))) { %>
<label>username <input type="text" name="username" value="<%= value(data.get("username")) %>"></label>
<label>password <input type="password" name="password" value="<%= value(data.get("password")) %>"></label>
<% } %>
<% if (shown != null) { %>
<input type="hidden" name="eachUDMAllTargetsTable:length" value="<%= shown.getLength() %>">
<% for (int i = 0; i < shown.getLength(); i++) { DataObject row = each.getTableData().getItem(i); %>
<p><%= value(row.selectValue(null, "metricLabel")) %><input type="hidden" name="eachUDMAllTargetsTable:key:<%= i %>" value="<%= value(row.selectValue(null, "key")) %>">
<label>username <input type="text" name="eachUDMAllTargetsTable:username:<%= i %>" value="<%= value(row.selectValue(null, "username")) %>"></label>
<label>password <input type="password" name="eachUDMAllTargetsTable:password:<%= i %>" value="<%= value(row.selectValue(null, "password")) %>"></label></p>
<% } } %>
