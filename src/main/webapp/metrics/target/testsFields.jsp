<%-- The tests of the Metric and Policy Settings tests tab (the tests segment's bean, MonitoringTestsBean, kept in the
     page's session cache), under the bean's column labels: each test's name and the event (editTest_<id> or viewTest_<id>)
     that opens its settings, its button (the code's icon) named by the test's name; the page's own privilege as hasPriv
     (hasPrivFields.jsp). --%>
<%@ page import="java.util.*,oracle.sysman.emSDK.svc.ServiceUtil,oracle.sysman.emSDK.svc.cache.CacheManager,oracle.sysman.eml.metrics.target.MonitoringSettingsController,oracle.sysman.eml.gensvc.test.data.ui.MonitoringTestsBean,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList,oracle.cabo.ui.BaseRenderer" %>
<% Map<String, String> prop = new HashMap<String, String>();
   prop.put("target", request.getParameter("target"));
   prop.put("type", request.getParameter("type"));
   CacheManager cache = (CacheManager) ServiceUtil.getService(application, CacheManager.class.getName());
   Map m = (Map) cache.getCachedObject(session, MonitoringSettingsController.getCacheName(prop));
   MonitoringTestsBean tests = m == null ? null : (MonitoringTestsBean) m.get("testsSegment");
   oracle.sysman.eml.mntr.util.GenDataObjectList rows = tests == null ? null : tests.getTableData();
   int n = rows == null ? 0 : rows.getLength(); %>
<table border="1" id="tests"><tr><% for (int c = 0; rows != null && rows.getColumnInfo() != null && c < rows.getColumnInfo().length; c++) { %><th><%= BaseRenderer.escape(String.valueOf(rows.getColumnInfo()[c].label)) %></th><% } %></tr>
<% for (int i = 0; i < n; i++) { DataObject r = rows.getItem(i);
     String onClick = String.valueOf(r.selectValue(null, "editOnClick"));
     String event = onClick.replaceAll(".*'event':'([^']*)'.*", "$1"), name = String.valueOf(r.selectValue(null, "name")); %>
<tr><td><%= BaseRenderer.escape(name) %></td>
<td><button type="submit" name="event" value="<%= BaseRenderer.escape(event) %>"><%= BaseRenderer.escape(name) %></button></td></tr>
<% } %>
</table>
<% out.flush(); pageContext.include("/metrics/target/hasPrivFields.jsp"); %>
