<%-- The thresholds of a keyed metric's advanced settings (their view bean's table, as cached: its rows shown), in the page's
     form as AdvancedSettingsTableController.updateForm reads each row back (table:<field>:<row>): a choice of the row
     (table:selected, the first chosen) for Edit and Remove; the key (keyValue) and evaluation order (evalOrder) it is kept
     by; a new row's key parts shown (keyValuePart<n>, showKeyValuePart<n>) as text to type, a stored row's as text shown;
     the operator; the warning and critical thresholds as text holding their values (shown only where thresholdReadOnly);
     the corrective action. --%>
<%@ page import="oracle.sysman.eml.metrics.target.AdvancedSettingsTableViewBean,oracle.cabo.ui.data.*,oracle.cabo.ui.BaseRenderer" %>
<%! static String esc(Object o) { return BaseRenderer.escape(o == null ? "" : String.valueOf(o)); } %>
<% AdvancedSettingsTableViewBean view = (AdvancedSettingsTableViewBean) request.getAttribute("viewBean");
   DataObject data = view == null ? null : view.getTableData();
   DataObjectList rows = data == null ? null : (DataObjectList) data.selectValue(null, "row");
   if (rows != null) { %>
<table id="keys" border="1">
<%   for (int r = 0; r < rows.getLength(); r++) {
       DataObject row = rows.getItem(r);
       boolean newKey = Boolean.FALSE.equals(row.selectValue(null, "keyValueReadOnly")), readOnly = Boolean.TRUE.equals(row.selectValue(null, "thresholdReadOnly")); %>
<tr><td><input type="radio" name="table:selected" value="<%= r %>"<%= r == 0 ? " checked" : "" %>><input type="hidden" name="table:keyValue:<%= r %>" value="<%= esc(row.selectValue(null, "keyValue")) %>"><input type="hidden" name="table:evalOrder:<%= r %>" value="<%= esc(row.selectValue(null, "evalOrder")) %>"></td>
<%     for (int j = 0; Boolean.TRUE.equals(data.selectValue(null, "showKeyValuePart" + j)); j++) { %>
<td><%= newKey ? "<input type=\"text\" name=\"table:keyValuePart" + j + ":" + r + "\" value=\"" + esc(row.selectValue(null, "keyValuePart" + j)) + "\">" : esc(row.selectValue(null, "keyValuePart" + j)) %></td>
<%     } %>
<td><%= esc(row.selectValue(null, "comparisionOp")) %></td>
<%     for (String k : new String[] { "warning", "critical" }) { %>
<td><%= readOnly ? esc(row.selectValue(null, k)) : "<input type=\"text\" name=\"table:" + k + ":" + r + "\" value=\"" + esc(row.selectValue(null, k)) + "\">" %></td>
<%     } %>
<td><%= esc(row.selectValue(null, "correctiveAction")) %></td></tr>
<%   } %>
</table>
<% } %>
