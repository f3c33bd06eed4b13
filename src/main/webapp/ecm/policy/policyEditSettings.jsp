<%-- ecm/policy/policyEditSettings (/console/ecm/policy/policyEditSettings; PolicyEditSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (those the page was asked with as it was asked), the policy's
     settings drawn in it. Its buttons are those its handler takes as the page stands: Apply (doApply) where it was opened to
     store the settings itself (doEditInit), Continue (doContinue) where they go back to the calling page's settings (doEditObject);
     the corrective action's edit and remove where one is set, its create where none is; a row's add and remove where the
     exclusions are drawn. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.policy.PolicyEditSettingsJspBean" %>
<% PolicyEditSettingsJspBean pes = (PolicyEditSettingsJspBean) request.getAttribute("policyEditSettingsJspBean");
   String events = "goto,sort";
   if (pes != null)
     events += (pes.getRenderOKButton() ? ",doApply" : "") + (pes.getRenderContinueButton() ? ",doContinue" : "")
       + (pes.getPolicyCASet() ? ",editPolicyCA,removePolicyCA" : ",createPolicyCA")
       + ("true".equals(pes.getRenderExclusionsTable()) ? ",doAddRow,doRemoveRow" : ""); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,exclusionsTableEditJspBean,inSetup,parametersTableEditJspBean,policyEditSettingsJspBean,policyViewSuperJspBean,setupLinks,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= events %>"/>
  <jsp:param name="inputs" value="caller=@,mode=@,pageName,policyGuid=@,rule=@,source,templateName=@,templateTargetType=@,value"/>
  <jsp:param name="fields" value="/ecm/policy/policyEditSettingsFields.jsp"/>
</jsp:include>
