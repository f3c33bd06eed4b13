<%-- metrics/template (/console/metrics/template; TemplatesWizardController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="collScheduleConflictErr,defaultBean,emptyNameError,nodeValue,saveDataErr,setupLinks,showTargetErrorMessage,targetErrorMessage,templateViewBean,testsViewBean,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Add,Submit,cancel,onTabAccess,onTabCollections,onTabMetricThresholds,onTabPolicies,onTabTests"/>
  <jsp:param name="inputs" value="SCPNIN=@,mode,templateDescription,templateName,templateNameKey,templateTargetType,viewOption"/>
</jsp:include>
