<%-- The package channels (ULNChannelsHomeCtlr, /console/ecm/hostpatch/ulnChannelsHome). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "ulnChannelsHomeBean", "refresh", "goto", "sort"); %>
</body></html>
