// Stand-in for the IDE's Product: the id of the running product (system property ide.product, default "ide").
package oracle.ideri.util;

public class Product {
    public static String getProductID() {
        return System.getProperty("ide.product", "ide");
    }
}
