// Stand-in for the UI toolkit's own look and feel: the Metal look and feel.
package oracle.bali.ewt.olaf;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class OracleLookAndFeel extends MetalLookAndFeel {
}
