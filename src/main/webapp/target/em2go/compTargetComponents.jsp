<%-- A composite target's components on the mobile pages (target/em2go/compTargetComponents$target=..$type=..,
     HomePageHandlerEm2go): the target (viewModel: name, type, status, host, last update), its alerts tables (the target's,
     homePageMainTargetAlerts, and its host's or members', homePageRelatedAlerts: each the rows in view) and, of a table of
     more rows than a block that its goto's handler finds (cached under the page's target, as the target's own table and a
     composite's members' are; a host's is cached under the host), the goto event (source: the table, alertsTable or
     RelatedAlertsTable; value: the row a block starts at, or all, the rows shown chosen). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% props(pageContext, "viewModel", "targetName", "targetType", "targetDisplayName", "statusString", "hostName",
         "lastUpdateTime", "availabilityLinkEm2go");
   for (String _alerts : new String[] { "homePageMainTargetAlerts", "homePageRelatedAlerts" })
   {
     Map _table = (request.getAttribute(_alerts) instanceof Map) ? (Map)request.getAttribute(_alerts) : null;
     if (_table == null || !(_table.get("alertList") instanceof oracle.sysman.eml.mntr.util.GenDataObjectList))
       continue;
     show(pageContext, _alerts);
     oracle.sysman.emSDK.svlt.PageInfo _info = (oracle.sysman.emSDK.svlt.PageInfo)request.getAttribute(oracle.sysman.emSDK.svlt.PageInfo.class.getName());
     oracle.sysman.emSDK.svc.cache.CacheManager _cache = (oracle.sysman.emSDK.svc.cache.CacheManager)oracle.sysman.emSDK.svc.ServiceUtil.getService(
       application, oracle.sysman.emSDK.svc.cache.CacheManager.class.getName());
     if (_cache.getCachedObject(session, oracle.sysman.emSDK.tgt.home.HomeUtil.getAlertsTableCacheName(_info.getPath(),
           (String)_info.getProperties().get("target"), (String)_info.getProperties().get("type"), (String)_table.get("tableName"))) != _table)
       continue;
     List _starts = new ArrayList();
     for (int _s = 1; _s <= (Integer)_table.get("maxValue"); _s += (Integer)_table.get("blockSize"))
       _starts.addAll(pairs(String.valueOf(_s), String.valueOf(_s)));
     _starts.addAll(pairs("all", "all"));
     open(pageContext, String.valueOf(_table.get("tableName")), "source", "value"); %>
<input type="hidden" name="source" value="<%= esc(_table.get("tableName")) %>">
<%   oracle.sysman.eml.mntr.util.GenDataObjectList _list = (oracle.sysman.eml.mntr.util.GenDataObjectList)_table.get("alertList");
     choice(pageContext, "value", _starts, _list.getLength() == _list.getMax() ? "all" : String.valueOf(_table.get("start")), false);
     buttons(pageContext, "goto"); %></form>
<% } %>
</body></html>
