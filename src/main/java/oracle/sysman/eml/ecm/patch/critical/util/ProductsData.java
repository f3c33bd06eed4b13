/*
 * Reads all rows of mgmt_aru_products at construction into a list ordered by name and a map keyed
 * by product id, then serves lookups from memory. getTargetTypeForProductId uses the map and falls
 * back to "Unknown" for an id that was not loaded. getProductName scans the list and returns null
 * when no product has the id. The statement and result set are closed in finally, and any
 * SQLException reaches the caller.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.util.jdbc.JDBCUtil;

public class ProductsData
{
    private ArrayList _products;
    private HashMap _productsMap;

    private static final String _GET_ALL_PRODUCTS =
            " select PRODUCT_ID, PRODUCT_NAME, EM_TARGET_TYPE"
                + " from mgmt_aru_products "
                + " order by PRODUCT_NAME";


    public ProductsData(Connection conn)
          throws SQLException
    {
        _products = new ArrayList();
        _productsMap = new HashMap();

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.prepareStatement(_GET_ALL_PRODUCTS);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                int prodId = rs.getInt("PRODUCT_ID");
                String prodName = rs.getString("PRODUCT_NAME");
                String prodTargetType = rs.getString("EM_TARGET_TYPE");

                Product product = new Product(prodId, prodName, prodTargetType);
                _products.add(product);
                // A repeated id replaces the earlier map entry, while the list keeps both
                // products.
                _productsMap.put(new Integer(prodId), product);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Returns a new array on each call, in name order.
     */
    public Product[] getAllProducts()
    {
        return (Product[])_products.toArray(new Product[0]);
    }
    
    public String getTargetTypeForProductId(int productId)
    {
        // This is the same 'Unknown' value that ProductReleaseData's query filters out. A product
        // that is found but has a null target type returns null.
        String targetType = "Unknown";
                
        Product prod = (Product)_productsMap.get(new Integer(productId));
        if (prod != null)
        {
            targetType = prod.getTargetType();
        }
        
        return targetType;
    }
    
    public String getProductName(int productId)
    {
        String prodName = null;
        Product prod;

        // Linear scan that returns the first product in name order with this id.
        for (Iterator iter = _products.iterator(); iter.hasNext();)
        {
            prod = (Product)iter.next();
            if (prod.getId() == productId)
            {
                prodName = prod.getName();
                break;
            }
        }

        return prodName;
    }

    public static class Product
    {
        private int _id;
        private String _name;
        private String _emTargetType;

        public int getId()
        {
            return _id;
        }

        public String getName()
        {
            return _name;
        }
        
        public String getTargetType()
        {
            return _emTargetType;
        }

        private Product(int id, String name, String emTargetType)
        {
            this._id = id;
            this._name = name;
            this._emTargetType = emTargetType;
        }
    }

}
