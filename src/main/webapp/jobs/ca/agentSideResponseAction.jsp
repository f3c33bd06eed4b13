<%-- A corrective action the agent runs when a metric crosses its threshold (jobs/ca/agentSideResponseAction, ResponseActionController): the command for the critical or warning severity (command, type) and the target type's data; show and hide. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   open(pageContext, "page"); fields(pageContext, "command", "type", "displacedCA", "msCacheName");
   buttons(pageContext, "show", "hide"); %></form>
</body></html>
