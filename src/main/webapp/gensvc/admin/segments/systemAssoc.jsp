<%-- Page segment: a service's system (the gensvc/admin/segments/systemAssoc segment handler; bean: its values), and its components as the key component check boxes its handler reads (systemComponents:keyComponent:<row>). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Object rows = bean instanceof Map ? ((Map<?, ?>)bean).get("tableData") : null;
   if (rows instanceof DataObjectList) { DataObjectList l = (DataObjectList)rows; %>
<input type="hidden" form="page" name="systemComponents:length" value="<%= l.getLength() %>">
<% for (int i = 0; i < l.getLength(); i++) { %>
<label><input type="checkbox" form="page" name="systemComponents:keyComponent:<%= i %>"<%= "true".equals(String.valueOf(l.getItem(i).selectValue(null, "keyComponent"))) ? " checked" : "" %>> <%= show(l.getItem(i).selectValue(null, "component")) %> (key component)</label>
<% } } %>
