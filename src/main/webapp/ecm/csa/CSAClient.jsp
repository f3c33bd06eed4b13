<%-- A client collected by the client system analyzer (CSAClientController, /console/ecm/csa/CSAClient?client=): its details and the software, cookies, rules and custom tables (tabChoice, the tabs' views include clientTab.jspf as this one does, each drawing its table's sort and goto events; this general tab draws no table, so none); the client's details pages, its collector, its tabs and the page it returns to drawn as links to them. --%>
<%@ include file="/ecm/csa/clientTab.jspf" %>
<% beanProps(pageContext, "clientBean", "breadDest=link", "browserDetailsLink=link", "collectorDest=link", "cookieDest=link",
             "customDest=link", "generalDest=link", "hwDetailsLink=link", "networkDetailsLink=link", "osDetailsLink=link",
             "osPatchesLink=link", "rulesDest=link", "swDest=link", "targetDest=link");
   show(pageContext, "errors"); %>
</body></html>
