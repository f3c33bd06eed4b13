<%-- metrics/template/collections (/console/metrics/template/collections; TemplatesWizardController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="tabs.jspf" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="collScheduleConflictErr,defaultBean,emptyNameError,nodeValue,saveDataErr,setupLinks,showTargetErrorMessage,targetErrorMessage,templateViewBean,testsViewBean,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= "Submit,cancel" + tabEvents %>'/>
  <jsp:param name="inputs" value="SCPNIN=@,mode,templateName=@,templateTargetType,viewOption=@"/>
</jsp:include>
