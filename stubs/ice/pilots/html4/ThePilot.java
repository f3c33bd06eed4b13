// Stand-in for the ICE browser's HTML pilot: shows one DDocument and prints it.
package ice.pilots.html4;

import ice.storm.Pilot;
import ice.storm.StormPrinter;

public class ThePilot extends Pilot {
    private final DDocument document;

    public ThePilot(DDocument document) {
        this.document = document;
    }

    public Object getDocument() {
        return document;
    }

    public StormPrinter createPrinter() {
        return new StormPrinter(document.getTextLines());
    }
}
