// Stand-in for the ICE browser's Viewport: a named area that shows one document through its pilot.
package ice.storm;

public class Viewport {
    private Pilot pilot;

    /** The pilot of the document shown, or null if none could be loaded. */
    public Pilot getPilot() {
        return pilot;
    }

    void setPilot(Pilot pilot) {
        this.pilot = pilot;
    }
}
