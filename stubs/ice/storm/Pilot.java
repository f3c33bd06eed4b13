// Stand-in for the ICE browser's Pilot: the renderer of one content type in a viewport.
package ice.storm;

public abstract class Pilot {

    /** A printer that paginates the document shown, or null if this pilot cannot print. */
    public abstract StormPrinter createPrinter();
}
