<%-- A target's properties (GenericPropsCont with its segment GenPropsSgmntCont, properties/genProps?target=..&type=..):
     the errors if any, then each instance property of the GenPropsSgmntBean; Submit posts the table
     (GenPropsSgmntBean_Table:<name|value>:N, with its length) and saves the changed values. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.target.properties.data.GenPropsSgmntBean" %>
<%@ include file="/page/inc/header.jsp" %>
<% GenPropsSgmntBean props = (GenPropsSgmntBean) request.getAttribute("genPropsSgmntBean");
   DataObjectList rows = (props == null) ? null : props.getTableData();
   String t = GenPropsSgmntBean.TABLE_ID; %>
<% if (Boolean.TRUE.equals(request.getAttribute("displayError"))) { %><div id="errors"><% show(rc, out, request.getAttribute("errorMsgs"), 0); %></div><% } %>
<form method="post" action="genProps?target=<%= esc(java.net.URLEncoder.encode(String.valueOf(request.getParameter("target")), "UTF-8")) %>&amp;type=<%= esc(java.net.URLEncoder.encode(String.valueOf(request.getParameter("type")), "UTF-8")) %>">
<input type="hidden" name="returnUrl" value="<%= esc(request.getAttribute("returnUrl")) %>">
<input type="hidden" name="<%= t %>:length" value="<%= rows == null ? 0 : rows.getLength() %>">
<table border="1" id="properties"><tr><th><%= esc(props == null ? "" : props.getNameColHeader()) %></th><th><%= esc(props == null ? "" : props.getValColHeader()) %></th></tr>
<% for (int i = 0; rows != null && i < rows.getLength(); i++) { DataObject row = rows.getItem(i); %>
<tr><td><%= esc(row.selectValue(rc, GenPropsSgmntBean.DISP_NAME)) %><input type="hidden" name="<%= t %>:<%= GenPropsSgmntBean.NAME %>:<%= i %>" value="<%= esc(row.selectValue(rc, GenPropsSgmntBean.NAME)) %>"></td>
<td><input type="text" name="<%= t %>:<%= GenPropsSgmntBean.VALUE %>:<%= i %>" value="<%= esc(row.selectValue(rc, GenPropsSgmntBean.VALUE)) %>"<%= "true".equals(row.selectValue(rc, GenPropsSgmntBean.READ_ONLY)) ? " readonly" : "" %>></td></tr>
<% } %></table>
<% if (!Boolean.FALSE.equals(request.getAttribute("displayContBtn"))) { %><button type="submit" name="event" value="Submit">OK</button><% } %>
<a href="<%= esc(request.getAttribute("returnUrl")) %>">Cancel</a>
</form>
</body></html>
