<%-- A step of a host patching wizard: host patching group, package repositories (GroupRepositoriesCtlr, /console/ecm/hostpatch/groupRepositories): the wizard's header, the step's data and the wizard's events; its form holds the step's repositories, lists and tick boxes, with its events that read them. --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel"); step(pageContext, "repURLTable", "needRebootPkgs", "roguePkgChkBx", "higherVerChkBx", "ignoreUnknownPkgList", "strictVerChkPkgList", "complChkBx"); begin(pageContext, "continue");
   DataObjectList _urls = (DataObjectList)data(pageContext, "repURLTable");
   int _n = (_urls == null) ? 0 : _urls.getLength();
   input(pageContext, "hidden", "repURLTable:length", _n, false);
   for (int _i = 0; _i < _n; _i++)
     input(pageContext, "text", "repURLTable:repURL:" + _i, _urls.getItem(_i).selectValue(null, "repURL"), false);
   input(pageContext, "text", "needRebootPkgs", data(pageContext, "needRebootPkgs"), false);
   for (String _box : new String[] { "roguePkgChkBx", "higherVerChkBx", "complChkBx" })
     input(pageContext, "checkbox", _box, "on", Boolean.TRUE.equals(data(pageContext, _box)));
   input(pageContext, "text", "ignoreUnknownPkgList", data(pageContext, "ignoreUnknownPkgList"), false);
   input(pageContext, "text", "strictVerChkPkgList", data(pageContext, "strictVerChkPkgList"), false);
   end(pageContext, "continue", "goto", "addRows", "clkRoguePkgChkBx", "clkHigherVerChkBx"); %>
</body></html>
