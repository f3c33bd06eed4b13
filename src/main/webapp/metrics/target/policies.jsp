<%-- metrics/target/policies (/console/metrics/target/policies; MonitoringSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read; each rule's collection schedule a link to its page
     (metrics/target/collectionSettings) by the schedule's text; its Edit or its Details as the bean renders them (Edit where the
     user may change the target's settings, Details where not); its Add and Remove
     where the bean renders its Add (RENDER_ADDBUTTON: where it renders Edit); the page's own hasPriv and each row's tick box for Remove (policiesFields.jsp); cancelConfirm, which the removal's confirmation posts back, is its button, not the tab's; an error page (the target's settings
     not read: nodeValue errNode) its OK alone, Error. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.target.PoliciesSegmentViewBean" %>
<%@ include file="tabs.jspf" %>
<% PoliciesSegmentViewBean ps = (PoliciesSegmentViewBean) request.getAttribute("policiesSegmentViewBean");
   String add = ps != null && "true".equals(ps.selectValue(null, "RENDER_ADDBUTTON")) ? ",doAddPolicies" + (ps.getRowCount() > 0 ? ",doConfirmRemove" : "") : ""; // the table's buttons, as the bean renders them (Remove where there is a rule to remove) %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="agentUnreachableWarn,metricThresholdsViewBean,policiesSegmentViewBean,saveDataErr,updateExecutionWarn,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= tabView != null && "errNode".equals(tabView.get("nodeValue")) ? "Error" : "Cancel,OK" + tabEvents + add %>'/>
  <jsp:param name="inputs" value=""/>
  <jsp:param name="fields" value="/metrics/target/policiesFields.jsp"/>
  <jsp:param name="links" value="ecm/policy/policyEditSettings,ecm/policy/policyViewSettings"/>
  <jsp:param name="shown" value="ecm/policy/policyEditSettings:RENDER_EDITSETTINGS,ecm/policy/policyViewSettings:RENDER_DETAILS"/>
  <jsp:param name="labels" value="<%= PoliciesSegmentViewBean.S_COLIDX_SCHEDULEDEST + \":\" + PoliciesSegmentViewBean.S_COLIDX_SCHEDULE
                                    + \",ecm/policy/policyEditSettings:oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.LBL_EDITSETTINGS,ecm/policy/policyViewSettings:oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.LBL_DETAILS\" %>"/>
</jsp:include>
