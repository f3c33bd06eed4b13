<%-- The schedule evaluation page's own fields, in its form (scheduleComplianceJob.jsp): the evaluation's name and
     description holding the ones it has, the schedule segment's output (its fields holding the segment's values, kept by
     the segment's view in "emSegmentsHtml") and the targets added, each row of the shown block its tick box
     (targetsList:selected:row, ticked when chosen) labelled with its target and type, and their count (targetsList:length). --%>
<%@ page import="oracle.cabo.ui.*,oracle.sysman.eml.ecm.compliance.*" %>
<% ScheduleComplianceJspBean b = (ScheduleComplianceJspBean) request.getAttribute("scheduleComplianceJspBean");
   if (b != null) { %>
<label>jobName <input type="text" name="jobName" value="<%= BaseRenderer.escape(b.getJobName() == null ? "" : b.getJobName()) %>"></label>
<label>description <input type="text" name="description" value="<%= BaseRenderer.escape(b.getDesc() == null ? "" : b.getDesc()) %>"></label>
<% }
   java.util.List<?> segments = (java.util.List<?>) request.getAttribute("emSegmentsHtml");
   request.removeAttribute("emSegmentsHtml");
   for (int i = 0; segments != null && i < segments.size(); i++)
     out.write(segments.get(i).toString());
   ScheduleTargetsJspBean t = (ScheduleTargetsJspBean) request.getAttribute("scheduleTargetsJspBean");
   oracle.cabo.ui.data.DataObjectList rows = (t == null) ? null : (oracle.cabo.ui.data.DataObjectList) t.selectValue(null, "rowData");
   for (int i = 0; rows != null && i < rows.getLength(); i++) {
     int r = t.getStartIndex() - 1 + i;
     String target = (String) t.getDataAt(r, 0), type = (String) t.getDataAt(r, 2); %>
<label><input type="checkbox" name="targetsList:selected:<%= i %>" value="<%= i %>"<%= t.getSelectedItems().contains(target + type) ? " checked" : "" %>><%= BaseRenderer.escape(target + " " + t.getDataAt(r, 1)) %></label>
<% } %>
<input type="hidden" name="targetsList:length" value="<%= rows == null ? 0 : rows.getLength() %>">
