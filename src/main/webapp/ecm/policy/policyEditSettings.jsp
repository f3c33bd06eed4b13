<%-- ecm/policy/policyEditSettings (/console/ecm/policy/policyEditSettings; PolicyEditSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (those the page was asked with as it was asked), the policy's
     settings drawn in it. Its buttons are those its handler takes as the page stands: Apply (doApply) where it was opened to
     store the settings itself (doEditInit), Continue (doContinue) where they go back to the calling page's settings (doEditObject);
     the corrective action's edit and remove where one is set, its create where none is; a row's add and remove where the
     exclusions are drawn; its tables' goto and sort (those of the parameters and exclusions it draws, metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.policy.*" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% PolicyEditSettingsJspBean pes = (PolicyEditSettingsJspBean) request.getAttribute("policyEditSettingsJspBean");
   ExclusionsTableJspBean exclusions = (ExclusionsTableJspBean) request.getAttribute("exclusionsTableEditJspBean");
   String[] exclusionHeaders = new String[exclusions == null ? 0 : exclusions.getNumKeyCols()]; // its key columns' (initColumnHeaders)
   for (int c = 0; c < exclusionHeaders.length; c++)
     exclusionHeaders[c] = String.valueOf(exclusions.selectValue(null, "HDR_COL" + c));
   String tables = pes == null ? "" : tableInputs(
     table("policyParametersList", "true".equals(pes.getRenderParametersTable()) ? request.getAttribute("parametersTableEditJspBean") : null, true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_NAME", "LBL_OPERATOR", "LBL_DEFAULTVALUE", "LBL_CUSTOMVALUE")),
     table("policyExclusionsList", "true".equals(pes.getRenderExclusionsTable()) ? exclusions : null, true, exclusionHeaders));
   String events = tables.isEmpty() ? "" : "goto,sort,";
   if (pes != null)
     events += (pes.getRenderOKButton() ? "doApply," : "") + (pes.getRenderContinueButton() ? "doContinue," : "")
       + (pes.getPolicyCASet() ? "editPolicyCA,removePolicyCA," : "createPolicyCA,")
       + ("true".equals(pes.getRenderExclusionsTable()) ? "doAddRow,doRemoveRow," : ""); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,exclusionsTableEditJspBean,inSetup,parametersTableEditJspBean,policyEditSettingsJspBean,policyViewSuperJspBean,setupLinks,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= events %>"/>
  <jsp:param name="inputs" value="<%= \"caller=@,mode=@,pageName,policyGuid=@,rule=@,\" + tables + \"templateName=@,templateTargetType=@\" %>"/>
  <jsp:param name="fields" value="/ecm/policy/policyEditSettingsFields.jsp"/>
</jsp:include>
