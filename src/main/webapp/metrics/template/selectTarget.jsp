<%-- metrics/template/selectTarget (/console/metrics/template/selectTarget; TemplatesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the target the new template is made from (selectedTargetName, holding the one the target selector returned or the
     one typed: selectedTarget), Continue. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<% Object selected = request.getAttribute("selectedTarget"); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="adminSideNavBean,defaultBean,errorMessage,nodeValue,pageHeader,selectedTarget,setupLinks,showTargetErrorMessage,targetErrorMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Continue,cancel,initializeTargetSelection"/>
  <jsp:param name="inputs" value='<%= "selectedTargetName=" + (selected == null ? "" : selected) %>'/>
</jsp:include>
