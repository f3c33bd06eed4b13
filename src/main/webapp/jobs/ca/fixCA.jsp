<%-- Corrective actions whose credentials no longer work (jobs/fixCA, FixCAController), filtered by target name and type and policy type (filterTgtName; filterTgtType and filterPolicyType, lists of the page's target and policy types with the one set chosen; target, type, groupName): each selectable (brokenCATable:selected, with the row's target, type, jobId and jobType); edit opens the selected one's credentials, sort (value, state) and goto (value) order and page them (jobs/inc/table.jspf's navigation); the edit pages return with createJobCompletedEvent; its related link Preferred Credentials (prefCredLink). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<%@ include file="/jobs/inc/table.jspf" %>
<% attributes(pageContext);
   String[] _fields = { "filterTgtName", "target", "type", "groupName" };
   open(pageContext, "page", "filterTgtName", "filterTgtType", "filterPolicyType", "target", "type", "groupName"); %>
<table border="1" id="brokenCATable"><tr><th></th><th>ca</th><th>target</th><th>displayTargetType</th><th>metricColumnLabel</th><th>policyLabel</th><th>severity</th><th>currentOwner</th><th>keyValue</th><th>reason</th></tr>
<% oracle.sysman.eml.jobs.ca.FixCAData _fix = (oracle.sysman.eml.jobs.ca.FixCAData)request.getAttribute("fixCAData");
   List _rows = _fix == null ? new ArrayList() : _fix.getTableData();
   for (int _i = 0; _i < _rows.size(); _i++) { Map _r = (Map)_rows.get(_i); %>
<tr><td><input type="radio" name="brokenCATable:selected" value="<%= _i %>">
<% for (String _k : new String[] { "target", "type", "jobId", "jobType" }) { %><input type="hidden" name="brokenCATable:<%= _k %>:<%= _i %>" value="<%= esc(_r.get(_k)) %>"><% } %></td>
<% for (String _k : new String[] { "ca", "target", "displayTargetType", "metricColumnLabel", "policyLabel", "severity", "currentOwner", "keyValue", "reason" }) { %><td><%= esc(_r.get(_k)) %></td><% } %></tr>
<% } %></table>
<% fields(pageContext, _fields);
   for (String[] _l : new String[][] { { "filterTgtType", "targetTypeList" }, { "filterPolicyType", "policyTypeList" } })
     if (request.getAttribute(_l[1]) != null)
       choice(pageContext, _l[0], request.getAttribute(_l[1]), request.getAttribute(_l[0]), false);
   buttons(pageContext, "edit"); %></form>
<% navigation(pageContext, "brokenCATable", request.getAttribute("tableDataSource")); %>
<% if (_fix != null) // its related link to the user's preferred credentials, by the bundle's text
     link(pageContext, _fix.getPrefCredLink(), oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request).getString("PREFERRED_CREDENTIALS")); %>
</body></html>
