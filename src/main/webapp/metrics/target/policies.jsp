<%-- metrics/target/policies (/console/metrics/target/policies; MonitoringSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read; each rule's collection schedule a link to its page
     (metrics/target/collectionSettings) by the schedule's text; its Edit or its Details as the bean renders them (Edit where the
     user may change the target's settings, Details where not). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.target.PoliciesSegmentViewBean" %>
<%@ include file="tabs.jspf" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="agentUnreachableWarn,metricThresholdsViewBean,policiesSegmentViewBean,saveDataErr,updateExecutionWarn,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= "Cancel,Error,OK" + tabEvents + ",doAddPolicies,doConfirmRemove,cancelConfirm" %>'/>
  <jsp:param name="inputs" value="hasPriv"/>
  <jsp:param name="links" value="ecm/policy/policyEditSettings,ecm/policy/policyViewSettings"/>
  <jsp:param name="shown" value="ecm/policy/policyEditSettings:RENDER_EDITSETTINGS,ecm/policy/policyViewSettings:RENDER_DETAILS"/>
  <jsp:param name="labels" value="<%= PoliciesSegmentViewBean.S_COLIDX_SCHEDULEDEST + \":\" + PoliciesSegmentViewBean.S_COLIDX_SCHEDULE
                                    + \",ecm/policy/policyEditSettings:oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.LBL_EDITSETTINGS,ecm/policy/policyViewSettings:oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.LBL_DETAILS\" %>"/>
</jsp:include>
