<%-- A corrective action the agent runs when a metric crosses its threshold (jobs/ca/agentSideResponseAction, ResponseActionController): the target type's properties the command may name (responseActionBean), the command (command, holding the action's) for the metric's settings (msCacheName; displacedCA: the action it replaces); ct_associate_metric sets it, ct_cancel returns, show and hide the properties. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   oracle.sysman.eml.jobs.ca.ResponseActionBean _ra = (oracle.sysman.eml.jobs.ca.ResponseActionBean)request.getAttribute("responseActionBean");
   String[] _fields = { "command=" + (_ra == null || _ra.getCommand() == null ? "" : _ra.getCommand()), "type", "displacedCA", "msCacheName" };
   open(pageContext, "page", _fields); fields(pageContext, _fields);
   buttons(pageContext, "ct_associate_metric", "ct_cancel", "show", "hide"); %></form>
</body></html>
