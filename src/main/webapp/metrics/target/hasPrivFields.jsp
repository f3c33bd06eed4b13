<%-- A target's settings page's own privilege (viewBean's hasPrivString: MonitoringSettingsController.setHasPriv leaves it in
     the page's map, AdvancedSettingsViewBean gives it) as hasPriv, which the page's OK and an advanced settings' Continue read
     (false: nothing saved; back to the target, or to the thresholds). --%>
<%@ page import="java.util.Map,oracle.cabo.ui.BaseRenderer,oracle.sysman.eml.metrics.target.AdvancedSettingsViewBean" %>
<% Object view = request.getAttribute("viewBean");
   Object priv = view instanceof Map ? ((Map) view).get("hasPrivString")
     : view instanceof AdvancedSettingsViewBean ? ((AdvancedSettingsViewBean) view).getHasPrivString() : null;
   if (priv != null) { %>
<input type="hidden" name="hasPriv" value="<%= BaseRenderer.escape(String.valueOf(priv)) %>">
<% } %>
