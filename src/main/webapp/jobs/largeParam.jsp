<%-- A large job parameter in full (jobs/largeParam?execId=..&paramName=.., LargeParamController): the parameter's name and value, or an output; ok goes back. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   String[] _fields = { "execId", "paramName" };
   open(pageContext, "page", _fields); fields(pageContext, _fields);
   buttons(pageContext, "ok"); %></form>
</body></html>
