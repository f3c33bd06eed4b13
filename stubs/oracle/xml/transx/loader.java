// Stand-in for the vendor's TransX entry point: hands out a loader.
package oracle.xml.transx;

public class loader {

    public static TransX getLoader() {
        return new TransX();
    }
}
