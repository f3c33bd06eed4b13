<%-- The Policies tab's fields: the page's own privilege (viewBean's hasPrivString, as MonitoringSettingsController.setHasPriv
     leaves it) as hasPriv, which its OK reads (false: back to the target, nothing saved). --%>
<%@ page import="java.util.Map,oracle.cabo.ui.BaseRenderer" %>
<% Map view = (Map) request.getAttribute("viewBean");
   if (view != null && view.get("hasPrivString") != null) { %>
<input type="hidden" name="hasPriv" value="<%= BaseRenderer.escape(String.valueOf(view.get("hasPrivString"))) %>">
<% } %>
