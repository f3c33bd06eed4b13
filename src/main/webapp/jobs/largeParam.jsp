<%-- A large job parameter in full (jobs/largeParam?execId=..&paramName=.., LargeParamController): the parameter's name and value, or an output; ok goes back. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   open(pageContext, "page"); fields(pageContext, "execId", "paramName");
   buttons(pageContext, "ok"); %></form>
</body></html>
