<%-- metrics/template/access (/console/metrics/template/access; TemplatesWizardController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read;
     its access segment (ACCESS_PAGE_SEGMENT: accessMap, its rows and events) drawn and posted with it, as the target access page's;
     its Add and Remove but where the segment shows the list read-only (accessMap's mode view: a template viewed, or one
     the user does not own, where its handler keeps no edit of the rows and the template's Submit saves none). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="tabs.jspf" %>
<% java.util.Map access = (java.util.Map) request.getAttribute("accessMap");
   String change = access != null && "view".equals(access.get("mode")) ? "" : ",ct_add,ct_remove"; // the list's buttons, as the segment renders them %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="accessMap,collScheduleConflictErr,defaultBean,emptyNameError,nodeValue,saveDataErr,setupLinks,showTargetErrorMessage,targetErrorMessage,templateViewBean,testsViewBean,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= "Submit,cancel" + tabEvents + change + ",sort,goto" %>'/>
  <jsp:param name="inputs" value="SCPNIN=@,mode,templateName=@,templateTargetType,viewOption=@"/>
  <jsp:param name="fields" value="/admin/rep/accessPageSegmentRows.jsp"/>
</jsp:include>
