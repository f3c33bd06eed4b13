/*
 * Renders a 600-wide table in which one chosen column holds test type names, and shows those names
 * as localized display names. initFields must run first: it finds the index of each column whose
 * name matches the test type column parameter. convertTableData then rewrites those cells in each
 * converted row, falling back to the raw value whenever metadata cannot be read.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.ip.render.elem.TableRenderBean;

public class TestTableRenderBean extends TableRenderBean 
{
    /**
     * Column indexes kept as strings, such as "1", so they can be matched against the digits that
     * follow "col" in row keys; null until a match is found.
     */
    private Set m_testTypeColumns = null;
    public static final String TEST_TYPE_COLUMNS = "oracle.sysman.eml.gensvc.test.data.ui.TestTableRenderBean.testTypeColumns";
    
    public TestTableRenderBean(String name) 
    {
        super(name);
    }

    @Override
    public String getWidth()
    {
        return "600";
    }
    
    /**
     * For a Map element, the parameter under TEST_TYPE_COLUMNS names the column, compared against
     * the element's "columnNames" array; with columnNames {"Name","Type"} and parameter "Type",
     * index "1" is recorded.
     */
    @Override
    protected void initFields(ServletContext context, HttpServletRequest request, HashMap params, Object data)
    {
        if (data instanceof Map) 
        {
            Map elemData = (Map) data;
            String testTypeName = (String) params.get(TEST_TYPE_COLUMNS);
            String[] col_names = (String[]) elemData.get("columnNames");
            if (col_names != null && testTypeName != null) 
            {
                for (int i = 0; i < col_names.length; i++) 
                {
                    if (testTypeName.equals(col_names[i])) 
                    {
                        if (m_testTypeColumns == null) 
                        {
                            m_testTypeColumns = new HashSet();
                        }
                        // Every column whose name matches is recorded, so duplicate column names
                        // each get localized.
                        m_testTypeColumns.add("" + i);
                    }
                }
            }
        }
        // The superclass runs after the indexes are recorded, so they already exist when it calls
        // convertTableData.
        super.initFields(context, request, params, data);
    }
    
    /**
     * Only the first min(source, converted) rows are visited, so a shorter converted list never
     * leads to a getItem past its end.
     */
    @Override
    protected ListDataObjectList convertTableData(HttpServletRequest request, ArrayList tableData) 
    {
        ServletContext context = request.getSession().getServletContext();
        ListDataObjectList convertedTableData = super.convertTableData(request, tableData);

        int n = Math.min(tableData.size(), convertedTableData.getLength());
        for (int i = 0; i < n; i++) 
        {
            Map map = (Map) tableData.get(i);
            DictionaryData dd = (DictionaryData) convertedTableData.getItem(i);
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) 
            {
                Object key = it.next();
                String sKey = (String) key;
                Object val = map.get(key);

                // Keys are matched case-sensitively on the "col" prefix; for "col1" the suffix "1"
                // is both the set lookup key and the sort column number 1.
                if (sKey.length() > 2 && sKey.regionMatches(false, 0, "col", 0, "col".length()))
                {
                    String colNum = sKey.substring("col".length(), sKey.length());
                    int icol = Integer.parseInt(colNum);
                    if (m_testTypeColumns != null && m_testTypeColumns.contains(colNum) && (val instanceof String))
                    {
                        try 
                        {
                            // The cell value is taken as a test type name; when metadata is found,
                            // both the shown value and the matching "sort" entry get the localized
                            // name, so sorting follows what the user sees.
                            TestMetadata metadata = TestMetadataUtil.readProperties((String) val, context, request);
                            if (metadata != null) 
                            {
                                val = GenSvcUtil.getLocalizedString(request, metadata.getDisplayID(), metadata.getResourceBundle(), metadata.getDisplayName());
                                dd.put("sort" + icol, val);
                                dd.put(key, val);
                            }
                        } 
                        catch (Exception ex) 
                        { //force display original value
                        }
                    }
                }
            }
        }
        return convertedTableData;
    }

}
