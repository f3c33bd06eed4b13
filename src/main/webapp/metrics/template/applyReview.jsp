<%-- metrics/template/applyReview (/console/metrics/template/applyReview; ApplyTemplateController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: the service tests reviewed (testsFields.jsp); goto, the
     wizard's Back (source applyTemplateNavigationBar, drawn with the step it leads to, Tests). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.template.ApplyNavigationData" %>
<% ApplyNavigationData nav = (ApplyNavigationData) request.getAttribute("navData");
   String back = nav == null || nav.getCurrentStep() < 2 ? "" : "source=applyTemplateNavigationBar:" + nav.getSteps().getItem(nav.getCurrentStep() - 2).selectValue(null, "text") + "|"; %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,destinationTarget,errMap,forwardMap,navData,password,setupLinks,showInformationalMessage,targetselectionURL,udm,udmID,username,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"Submit,cancel\" + (back.isEmpty() ? \"\" : \",goto\") %>"/>
  <jsp:param name="inputs" value="<%= back %>"/>
  <jsp:param name="fields" value="/metrics/template/testsFields.jsp"/>
</jsp:include>
