<%-- The schedule and publishing tab of a report definition (IPRepDefPublishController for reports/edit/publishPage): the code's
     errors and warnings, the scheduled report's job and its status as read; schedule (the schedule segment's fields, posted
     with the tab's form: the segment's output is taken from the request before the page's header would draw it outside the form),
     storing, e-mail and purge settings posted as the fields below (purgePolicyMode: NO_POLICY_MODE, KEEP_DAYS_MODE or
     KEEP_VERSIONS_MODE, and purgeRetentionInterval: of the bean's intervals, the definition's chosen); the tab events change tab,
     doOK saves, doPreview previews, doCancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<% java.util.List<?> scheduleHtml = (java.util.List<?>) request.getAttribute("emSegmentsHtml");
   request.removeAttribute("emSegmentsHtml"); %>
<%@ include file="/page/inc/header.jsp" %>
<% oracle.sysman.eml.ip.ui.edit.RepDefUIBean ui = (oracle.sysman.eml.ip.ui.edit.RepDefUIBean) request.getAttribute("repDefUIBean");
   if (ui != null && ui.getErrorList() != null && !ui.getErrorList().isEmpty()) { %><ul id="errors"><% for (Object e : ui.getErrorList()) { %><li><%= esc(((Map) e).get("message")) %></li><% } %></ul><% }
   if (ui != null && ui.getWarningList() != null && !ui.getWarningList().isEmpty()) { %><ul id="warnings"><% for (Object w : ui.getWarningList()) { %><li><%= esc(((Map) w).get("message")) %></li><% } %></ul><% }
   if (ui != null && Boolean.TRUE.equals(ui.getShowPublishJobState()) && ui.getPublishInfo() != null) { %><dl id="publishJob"><dt>Enterprise Manager Job</dt><dd><%= esc(ui.getJobName()) %></dd>
<dt>Current status</dt><dd><%= esc(ui.getJobStatusText()) %></dd><% if (Boolean.TRUE.equals(ui.getShowJobOutput())) { %><dt>Output message</dt><dd><%= esc(ui.getJobOutputText()) %></dd><% } %></dl><% } %>
<div id="repDefEditBean"><h3>repDefEditBean</h3><% show(rc, out, request.getAttribute("repDefEditBean"), 0); %></div>
<div id="repDefUIBean"><h3>repDefUIBean</h3><% show(rc, out, request.getAttribute("repDefUIBean"), 0); %></div>
<div id="pageSegmentBean"><h3>pageSegmentBean</h3><% show(rc, out, request.getAttribute("pageSegmentBean"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% for (int i = 0; scheduleHtml != null && i < scheduleHtml.size(); i++) out.write(scheduleHtml.get(i).toString()); %>
<% oracle.sysman.eml.ip.ui.edit.RepDefEditBean b = (oracle.sysman.eml.ip.ui.edit.RepDefEditBean) request.getAttribute("repDefEditBean"); %>
<label>scheduleChecked <input type="checkbox" name="scheduleChecked" value="true"<%= b != null && Boolean.TRUE.equals(b.getScheduleChecked()) ? " checked" : "" %>></label>
<label>storeChecked <input type="checkbox" name="storeChecked" value="true"<%= b != null && b.getStoreChecked() ? " checked" : "" %>></label>
<label>emailChecked <input type="checkbox" name="emailChecked" value="true"<%= b != null && Boolean.TRUE.equals(b.getEmailChecked()) ? " checked" : "" %>></label>
<label>emailRecipients <input type="text" name="emailRecipients" value="<%= esc(b == null || b.getEmailRecipients() == null ? "" : b.getEmailRecipients()) %>"></label>
<label>emailSender <input type="text" name="emailSender" value="<%= esc(b == null || b.getEmailSender() == null ? "" : b.getEmailSender()) %>"></label>
<label>emailSubject <input type="text" name="emailSubject" value="<%= esc(b == null || b.getEmailSubject() == null ? "" : b.getEmailSubject()) %>"></label>
<label>publishToPublic <input type="checkbox" name="publishToPublic" value="true"<%= b != null && b.getPublishToPublic() ? " checked" : "" %>></label>
<% radioField(out, "purgePolicyMode", b == null ? null : b.getPurgePolicyMode(), "NO_POLICY_MODE", "KEEP_DAYS_MODE", "KEEP_VERSIONS_MODE"); %>
<label>purgeKeepVersions <input type="text" name="purgeKeepVersions" value="<%= esc(b == null || b.getPurgeKeepVersions() == null ? "" : b.getPurgeKeepVersions()) %>"></label>
<label>purgeNumIntervals <input type="text" name="purgeNumIntervals" value="<%= esc(b == null || b.getPurgeNumIntervals() == null ? "" : b.getPurgeNumIntervals()) %>"></label>
<label>purgeRetentionInterval <select name="purgeRetentionInterval"><% for (Object o : b == null ? Collections.emptyList() : b.getretentionIntervalOptions()) { Map<?, ?> i = (Map<?, ?>) o; %><option value="<%= esc(i.get("value")) %>"<%= String.valueOf(i.get("value")).equals(b.getPurgeRetentionInterval()) ? " selected" : "" %>><%= esc(i.get("text")) %></option><% } %></select></label>
<button type="submit" name="event" value="generalTab">generalTab</button>
<button type="submit" name="event" value="elementsTab">elementsTab</button>
<button type="submit" name="event" value="publishTab">publishTab</button>
<button type="submit" name="event" value="accessTab">accessTab</button>
<button type="submit" name="event" value="doOK">doOK</button>
<button type="submit" name="event" value="doPreview">doPreview</button>
<button type="submit" name="event" value="doCancel">doCancel</button>
</form>
</body></html>
