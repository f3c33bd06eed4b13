/*
 * Builds, at construction, a map from product name to that product's target type and the set of
 * release names linked to it through mgmt_aru_product_release_map; products whose target type is
 * 'Unknown' are skipped. The query is ordered by product name, so the loop groups consecutive
 * rows. It keeps a current product, adds releases while the name repeats, and stores the finished
 * product when the name changes, with one more put after the loop for the last group. Each
 * product's releases sit in a TreeSet whose comparator puts higher numeric releases first.
 * getProducts returns the names sorted, and getProductRelease returns null for a name not in the
 * map.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import oracle.sysman.util.jdbc.JDBCUtil;

public class ProductReleaseData
{
    // HashMap
    // Key: product name, Value: ProductRelease
    //
    private Map _products;

    /**
     * These are inner joins, so a product with no mapped release returns no rows and never enters
     * the map.
     */
    private static final String _GET_ALL_PRODUCT_RELEASES =
            "select p.product_name      as PRODUCT_NAME, p.em_target_type    as TARGET_TYPE,  r.release_name      as RELEASE_NAME  from  mgmt_aru_products            p,   mgmt_aru_product_release_map prm, mgmt_aru_releases            r    where p.em_target_type <> 'Unknown' and p.product_id = prm.product_id and prm.release_id = r.release_id     order by p.product_name";

    public ProductReleaseData(Connection conn)
            throws SQLException
    {
        _products = new HashMap();

        PreparedStatement stmt = null;
        ResultSet rs = null;
        // A null name means no row has been read yet; it also skips the final put when the query
        // returns nothing.
        String previousProductName = null;
        ProductRelease previousProduct = null;
        try
        {
            stmt = conn.prepareStatement(_GET_ALL_PRODUCT_RELEASES);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                String productName = rs.getString("PRODUCT_NAME");
                String targetType = rs.getString("TARGET_TYPE");
                String releaseName = rs.getString("RELEASE_NAME");
                
                if (previousProductName == null)
                {
                    // Very first record
                    previousProductName = productName;
                    // The target type comes from the first row of each product; later rows of that
                    // product only add their release.
                    previousProduct = new ProductRelease(targetType);
                    previousProduct.addRelease(releaseName);
                }
                else
                {
                    // New product?
                    if (productName.equals(previousProductName))
                    {
                        previousProduct.addRelease(releaseName);
                    }
                    else
                    {
                        // Grouping relies on the ORDER BY. If one name came back in two separate
                        // runs, this put would replace the earlier group's releases.
                        _products.put(previousProductName, previousProduct);

                        // Start for this new product
                        previousProductName = productName;
                        previousProduct = new ProductRelease(targetType);
                        previousProduct.addRelease(releaseName);
                    }

                }

            }

            // Stores the last group, which no name change ever closes.
            if(previousProductName != null)
            {
                _products.put(previousProductName, previousProduct);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Natural String order, so the sort is case-sensitive.
     */
    public String[] getProducts()
    {
        String[] products = CollectionUtils.getStringArray(_products.keySet());
        Arrays.sort(products);

        return products;
    }

    public ProductRelease getProductRelease(String productName)
    {
        ProductRelease productRelease = null;
        productRelease = (ProductRelease)_products.get(productName);

        return productRelease;
    }

    public static class ProductRelease
    {
        /**
         * The TreeSet keeps one copy of each release name. The comparator returns 0 only for
         * identical strings, so distinct names are never merged.
         */
        private TreeSet _releases;
        private String _targetType;

        /**
         * Array order follows the comparator, higher numeric releases first.
         */
        public String[] getReleases()
        {
            return CollectionUtils.getStringArray(_releases);
        }

        public String getTargetType()
        {
            return _targetType;
        }

        private ProductRelease(String targetType)
        {
            _targetType = targetType;
            // The comparator orders non-numeric releases after numeric ones, by their names in
            // reverse order.
            _releases = new TreeSet(new ReverseReleaseComparator());
        }

        private void addRelease(String release)
        {
            _releases.add(release);
        }

        class ReverseReleaseComparator
                   implements Comparator, Serializable
        {
            public int compare(Object o1, Object o2)
            {
                String value1 = removePeriods((String)o1);
                String value2 = removePeriods((String)o2);

                boolean val1Num = true;
                boolean val2Num = true;

                int val1 = 0;
                int val2 = 0;

                int ret = 0;

                if ((value1 != null) && (value2 != null))
                {
                    try
                    {
                        val1 = Integer.parseInt(value1);
                    }
                    catch (Exception e)
                    {
                        val1Num = false;
                    }

                    try
                    {
                        val2 = Integer.parseInt(value2);
                    }
                    catch (Exception e)
                    {
                        val2Num = false;
                    }

                    if (val1Num && val2Num)
                    {
                        //  compared group by group, e.g '10.1' is higher than '9.2.0.1';
                        //  the higher number is ordered first
                        ret = compareSegments((String)o1, (String)o2);
                    }
                    else
                    {
                        if ((!val1Num) && (!val2Num))
                        {
                            // both releases are non-numeric eg SU1
                            ret = ((String)o2).compareTo((String)o1);
                        }
                        else
                        {
                            // Mixed case: a non-numeric release is placed after a numeric one.
                            if ((!val1Num) && (val2Num))
                            {
                                ret = 1;
                            }
                            else
                            {
                                if ((val1Num) && (!val2Num))
                                {
                                    ret = -1;
                                }
                            }
                        }
                    }
                }
                else
                {
                    ret = -1;
                }

                return ret;
            }

            // Compares numeric releases group by group, higher first
            private int compareSegments(String s1, String s2)
            {
                String[] a = s1.trim().split("[. ]+");
                String[] b = s2.trim().split("[. ]+");
                int n = Math.max(a.length, b.length);
                for (int i = 0; i < n; i++)
                {
                    int x = (i < a.length && a[i].length() > 0) ? Integer.parseInt(a[i]) : 0;
                    int y = (i < b.length && b[i].length() > 0) ? Integer.parseInt(b[i]) : 0;
                    if (x != y)
                        return (y > x) ? 1 : -1;
                }
                // Equal groups, such as '9.2' and '9.2.0', fall back to reverse string order, so
                // '9.2.0' comes first and only identical strings return 0.
                return s2.compareTo(s1);
            }

            // Try to remove the periods to compare string

            private String removePeriods(String inStr)
            {
                // A null name is returned unchanged, and compare then takes its null branch.
                if (inStr == null)
                    return inStr;

                inStr = inStr.trim();
                int len = inStr.length();
                StringBuffer buf = new StringBuffer();

                for (int i = 0; i < len; i++)
                {
                    if ((inStr.charAt(i) == '.') || (inStr.charAt(i) == ' '))
                        continue;

                    buf.append(inStr.charAt(i));
                }

                return buf.toString();
            }
        }
    }
}
