// Stand-in for the ICE browser's PointUnit: a length in typographic points (1/72 inch).
package ice.util.unit;

public class PointUnit {
    private final double points;

    public PointUnit(double points) {
        this.points = points;
    }

    public double getPoints() {
        return points;
    }
}
