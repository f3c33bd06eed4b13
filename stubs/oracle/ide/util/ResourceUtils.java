// Stand-in for the IDE's ResourceUtils: sets a label's or button's text from a resource string,
// where '&' marks the mnemonic, and ties a label to the control it names.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    private static int mnemonicIndex(String text) {
        return text == null ? -1 : text.indexOf('&');
    }

    private static String strip(String text) {
        int i = mnemonicIndex(text);
        return i < 0 ? text : text.substring(0, i) + text.substring(i + 1);
    }

    public static void resLabel(JLabel label, Component labelFor, String text) {
        int i = mnemonicIndex(text);
        label.setText(strip(text));
        if (i >= 0 && i + 1 < text.length()) {
            label.setDisplayedMnemonic(text.charAt(i + 1));
            label.setDisplayedMnemonicIndex(i);
        }
        label.setLabelFor(labelFor);
    }

    public static void resButton(AbstractButton button, String text) {
        int i = mnemonicIndex(text);
        button.setText(strip(text));
        if (i >= 0 && i + 1 < text.length()) {
            button.setMnemonic(text.charAt(i + 1));
            button.setDisplayedMnemonicIndex(i);
        }
    }
}
