<%-- baselines/defineBaseline (/console/baselines/defineBaseline?target=..&type=..; EmBaselineController, view /metrics/baselines/defineBaseline.jsp):
     a static baseline to create, posted to the event handler (/console/baseline, create) with the fields its validation
     and create read: its name (bsln), its period's first and last day (ivdb, ivde, in the medium date format) and its time
     grouping (sivk, one of the groupings the baselines know, the baseline's chosen), the target and its type, and the
     type S (static); the message and errors of a create refused; the way back (cancelURI). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.DefineBaselinePageView,oracle.sysman.emSDK.page.mtrx.bsln.BaselineView,oracle.sysman.emSDK.page.mtrx.bsln.BaselineConstants,oracle.sysman.emSDK.eml.BaselineMsg" %>
<%@ include file="/page/inc/header.jsp" %>
<% DefineBaselinePageView v = (DefineBaselinePageView) request.getAttribute("baselinePageView");
   if (v != null) {
     BaselineView b = v.getBaselineView();
     Object name = v.getResults().selectValue(null, "bsln");
     String[] keys = { BaselineConstants.SUBDIVIDED_BY_NONE, BaselineConstants.SUBDIVIDED_BY_HOUR, BaselineConstants.SUBDIVIDED_BY_DAYNIGHT,
                       BaselineConstants.SUBDIVIDED_BY_DAY, BaselineConstants.SUBDIVIDED_BY_HOURxDAY, BaselineConstants.SUBDIVIDED_BY_DAYNIGHTxDAY,
                       BaselineConstants.SUBDIVIDED_BY_WORKWEEK, BaselineConstants.SUBDIVIDED_BY_HOURxWORKWEEK,
                       BaselineConstants.SUBDIVIDED_BY_DAYNIGHTxWORKWEEK };
     String chosen = b == null ? null : b.getBaseline().getSubdividedBy(); %>
<h2><%= esc(v.getBundle().getString("TITLE_CREATEBASELINE")) %>: <%= esc(v.getTargetName()) %></h2>
<% if (v.getResults().selectValue(null, "message") != null) { %><p id="message"><%= esc(v.getResults().selectValue(null, "message")) %></p>
<% show(rc, out, v.getResults().selectValue(null, "messageList"), 0); } %>
<form method="post" action="<%= esc(request.getContextPath() + "/console/baseline") %>">
<input type="hidden" name="target" value="<%= esc(v.getTargetName()) %>">
<input type="hidden" name="type" value="<%= esc(v.getTargetType()) %>">
<input type="hidden" name="bltp" value="S">
<label>bsln <input type="text" name="bsln" value="<%= esc(name == null ? "" : name) %>"></label>
<label>ivdb <input type="text" name="ivdb" value="<%= esc(b == null ? "" : b.getIntervalBegin()) %>"> (<%= esc(v.getExampleIntervalBegin()) %>)</label>
<label>ivde <input type="text" name="ivde" value="<%= esc(b == null ? "" : b.getIntervalEnd()) %>"> (<%= esc(v.getExampleIntervalEnd()) %>)</label>
<label>sivk <select name="sivk"><% for (String k : keys) { %><option value="<%= k %>"<%= k.equals(chosen) ? " selected" : "" %>><%= esc(BaselineView.getSubdividedByLabel(k, java.util.ResourceBundle.getBundle(BaselineMsg.class.getName(), v.getLocale()))) %></option><% } %></select></label>
<button type="submit" name="event" value="create">create</button>
</form>
<p><a href="<%= esc(v.getCancelURI()) %>">Cancel</a></p>
<% } %>
</body></html>
