<%-- The search integrator test pages (SiController at ecm/test/testSi/testSiBasic, SiControllerAdvanced at
     ecm/test/testSi): the search region and the search's bean (defaultBean). --%>
<%@ include file="/ecm/page.jspf" %>
<% search(pageContext);
   show(pageContext, "errors");
   beanProps(pageContext, "defaultBean"); %>
</body></html>
