<%-- The schedule and publishing tab of a report definition (IPRepDefPublishController for reports/edit/publishPage): schedule, storing, e-mail and purge settings posted as the fields below; the tab events change tab, doOK saves, doPreview previews, doCancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="repDefEditBean"><h3>repDefEditBean</h3><% show(rc, out, request.getAttribute("repDefEditBean"), 0); %></div>
<div id="repDefUIBean"><h3>repDefUIBean</h3><% show(rc, out, request.getAttribute("repDefUIBean"), 0); %></div>
<div id="pageSegmentBean"><h3>pageSegmentBean</h3><% show(rc, out, request.getAttribute("pageSegmentBean"), 0); %></div>
<form method="post">
<label>scheduleChecked <input type="text" name="scheduleChecked" value="<%= esc(request.getParameter("scheduleChecked") == null ? "" : request.getParameter("scheduleChecked")) %>"></label>
<label>storeChecked <input type="text" name="storeChecked" value="<%= esc(request.getParameter("storeChecked") == null ? "" : request.getParameter("storeChecked")) %>"></label>
<label>emailChecked <input type="text" name="emailChecked" value="<%= esc(request.getParameter("emailChecked") == null ? "" : request.getParameter("emailChecked")) %>"></label>
<label>emailRecipients <input type="text" name="emailRecipients" value="<%= esc(request.getParameter("emailRecipients") == null ? "" : request.getParameter("emailRecipients")) %>"></label>
<label>emailSender <input type="text" name="emailSender" value="<%= esc(request.getParameter("emailSender") == null ? "" : request.getParameter("emailSender")) %>"></label>
<label>emailSubject <input type="text" name="emailSubject" value="<%= esc(request.getParameter("emailSubject") == null ? "" : request.getParameter("emailSubject")) %>"></label>
<label>publishToPublic <input type="text" name="publishToPublic" value="<%= esc(request.getParameter("publishToPublic") == null ? "" : request.getParameter("publishToPublic")) %>"></label>
<label>purgePolicyMode <input type="text" name="purgePolicyMode" value="<%= esc(request.getParameter("purgePolicyMode") == null ? "" : request.getParameter("purgePolicyMode")) %>"></label>
<label>purgeKeepVersions <input type="text" name="purgeKeepVersions" value="<%= esc(request.getParameter("purgeKeepVersions") == null ? "" : request.getParameter("purgeKeepVersions")) %>"></label>
<label>purgeNumIntervals <input type="text" name="purgeNumIntervals" value="<%= esc(request.getParameter("purgeNumIntervals") == null ? "" : request.getParameter("purgeNumIntervals")) %>"></label>
<label>purgeRetentionInterval <input type="text" name="purgeRetentionInterval" value="<%= esc(request.getParameter("purgeRetentionInterval") == null ? "" : request.getParameter("purgeRetentionInterval")) %>"></label>
<label>generateOwnerContext <input type="text" name="generateOwnerContext" value="<%= esc(request.getParameter("generateOwnerContext") == null ? "" : request.getParameter("generateOwnerContext")) %>"></label>
<button type="submit" name="event" value="generalTab">generalTab</button>
<button type="submit" name="event" value="elementsTab">elementsTab</button>
<button type="submit" name="event" value="publishTab">publishTab</button>
<button type="submit" name="event" value="accessTab">accessTab</button>
<button type="submit" name="event" value="doOK">doOK</button>
<button type="submit" name="event" value="doPreview">doPreview</button>
<button type="submit" name="event" value="doCancel">doCancel</button>
</form>
</body></html>
