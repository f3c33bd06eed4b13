<%-- Adding a corrective action to a metric threshold (jobs/ca/addCA, AddCAController; reached from a metric's
     advanced settings page with the settings' cache, msCacheName): the page's header and instructions, the ways to
     add one (optionList: the same action as the other severity, a job type, a multi-task job, reusing an action,
     one from the library, an agent response action) as caChoice; Continue goes on with the choice, cancel returns
     to the settings page (the message ipMsgID carries). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<p id="instructions"><%= esc(request.getAttribute("instructions")) %></p>
<% String[] _fields = { "msCacheName", "ctxType", "type", "target", "templateName", "templateTargetType", "mode", "metric", "metricColumn", "ipMsgID" };
   open(pageContext, "addCA", _fields); %>
<label>caChoice <select name="caChoice">
<% List _options = (List)request.getAttribute("optionList");
   for (int i = 0; _options != null && i < _options.size(); i++) {
     Map o = (Map)_options.get(i); %>
<option value="<%= esc(o.get("value")) %>"<%= String.valueOf(o.get("value")).equals(request.getAttribute("creatableJobSelected")) ? " selected" : "" %>><%= esc(o.get("text")) %></option>
<% } %></select></label>
<% fields(pageContext, _fields);
   buttons(pageContext, "Continue", "cancel"); %></form>
</body></html>
