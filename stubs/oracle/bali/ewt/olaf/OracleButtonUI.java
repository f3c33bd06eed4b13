// Stand-in for the UI toolkit's look and feel button delegate: the Metal button delegate.
package oracle.bali.ewt.olaf;

import javax.swing.plaf.metal.MetalButtonUI;

public class OracleButtonUI extends MetalButtonUI {
}
