// Stand-in for the vendor charting library's ChartException: a chart that cannot be made.
package oracle.charts.types;

public class ChartException extends Exception {

    public ChartException(String message) {
        super(message);
    }
}
