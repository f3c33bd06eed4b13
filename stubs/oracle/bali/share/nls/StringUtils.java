// Stand-in for the UI toolkit's nls StringUtils: reads the '&' mnemonic marker of a label text.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public final class StringUtils {
  private StringUtils() {
  }

  /** @return the text without its first mnemonic marker ("&&" stands for a plain '&') */
  public static String stripMnemonic(String text) {
    if (text == null)
      return null;
    int index = mnemonicIndex(text);
    String stripped = index < 0 ? text : text.substring(0, index - 1) + text.substring(index);
    return stripped.replace("&&", "&");
  }

  /** @return the key code of the character after the mnemonic marker, or 0 */
  public static int getMnemonicKeyCode(String text) {
    int index = text == null ? -1 : mnemonicIndex(text);
    return index < 0 ? 0 : KeyEvent.getExtendedKeyCodeForChar(Character.toUpperCase(text.charAt(index)));
  }

  /** @return the index of the mnemonic character, or -1 */
  private static int mnemonicIndex(String text) {
    for (int i = 0; i < text.length() - 1; i++) {
      if (text.charAt(i) == '&') {
        if (text.charAt(i + 1) != '&')
          return i + 1;
        i++;
      }
    }
    return -1;
  }
}
