<%-- ecm/policy/policyViewSettings (/console/ecm/policy/policyViewSettings; PolicyViewRuleController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: its tables' goto and sort (those of the parameters and exclusions
     it draws, metrics/common/tables.jspf: policyParametersList, policyExclusionsList), with the page name, rule and policy it was
     asked with (the views themselves, doViewObject, policyViewSettings and policyViewRule, are the links that open it, each taken
     only with its own page's name). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.policy.*" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% PolicyViewSuperJspBean bean = (PolicyViewSuperJspBean) request.getAttribute("policyViewSettingsJspBean");
   ExclusionsTableJspBean exclusions = (ExclusionsTableJspBean) request.getAttribute("exclusionsTableJspBean");
   String[] exclusionHeaders = new String[exclusions == null ? 0 : exclusions.getNumKeyCols()]; // its key columns' (initColumnHeaders)
   for (int c = 0; c < exclusionHeaders.length; c++)
     exclusionHeaders[c] = String.valueOf(exclusions.selectValue(null, "HDR_COL" + c));
   String tables = bean == null ? "" : tableInputs(
     table("policyParametersList", "true".equals(bean.getRenderParametersTable()) ? request.getAttribute("parametersTableJspBean") : null, true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_NAME", "LBL_OPERATOR", "LBL_DEFAULTVALUE", "LBL_CUSTOMVALUE")),
     table("policyExclusionsList", "true".equals(bean.getRenderExclusionsTable()) ? exclusions : null, true, exclusionHeaders)); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,exclusionsTableJspBean,fwdRqd,inSetup,pageName,parametersTableJspBean,policyViewRuleJspBean,policyViewSettingsJspBean,policyViewSuperJspBean,setupLinks,target,title,type,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= tables.isEmpty() ? \"\" : \"goto,sort\" %>"/>
  <jsp:param name="inputs" value="<%= \"caller=@,mode=@,pageName=@,policyGuid=@,rule=@,\" + tables + \"templateName=@,templateTargetType=@\" %>"/>
</jsp:include>
