<%-- A step of a host patching wizard: undoing patching, packages (UndoPatchingPkgsCtlr, /console/ecm/hostpatch/undoPatchingPkgs): the wizard's
     header, the repositories' packages (to uninstall: the shuttle's lists, ';' separated, and packages named explicitly; to roll back: the packages with older versions, each row's check box and version), and the wizard's events; the packages to roll back's goto and sort (source: pkgsTable; goto's value the row to start at, sort's a column that sorts by its index and state its order now, as radio buttons). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, null, "back", "cancel"); step(pageContext, "actionSelVal", "availPkgs", "selPkgs", "explicitlySpecifiedPkgs", "pkgsTable", "colHeaders", "infoMsg", "explicitPkgsInfoMsg"); begin(pageContext, "continue");
   input(pageContext, "text", "shuttlePkgSel:leading:items", items(data(pageContext, "availPkgs"), "pkgName"), false);
   input(pageContext, "text", "shuttlePkgSel:trailing:items", items(data(pageContext, "selPkgs"), "pkgName"), false);
   input(pageContext, "text", "explicitlySpecifiedPkgs", data(pageContext, "explicitlySpecifiedPkgs"), false);
   DataObjectList _rows = (DataObjectList)data(pageContext, "pkgsTable");
   int _n = (_rows == null) ? 0 : _rows.getLength();
   input(pageContext, "hidden", "pkgsTable:length", _n, false);
   for (int _i = 0; _i < _n; _i++)
   {
     out.write(esc(_rows.getItem(_i).selectValue(null, "pkgName")) + " ");
     input(pageContext, "checkbox", "pkgsTable:selected:" + _i, "on", Boolean.TRUE.equals(_rows.getItem(_i).selectValue(null, "isSelected")));
     select(pageContext, "pkgsTable:pkgVer:" + _i, _rows.getItem(_i).selectValue(null, "pkgVerList"), "version", "version", _rows.getItem(_i).selectValue(null, "pkgVerSelVal"));
   }
   end(pageContext, "continue", "goto");
   tableForms(pageContext, "pkgsTable", data(pageContext, "pkgsTable"), true); %>
</body></html>
