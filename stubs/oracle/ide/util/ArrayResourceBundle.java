// Stand-in for the IDE's ArrayResourceBundle: a resource bundle whose entries are looked up by
// index in an array (getContents); the key of entry i is its index as text.
package oracle.ide.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.text.MessageFormat;

public abstract class ArrayResourceBundle extends ResourceBundle {
    protected abstract Object[] getContents();

    private Object entry(int i) {
        return getContents()[i];
    }

    public String getStringImpl(int i) {
        Object o = entry(i);
        return o == null ? null : o.toString();
    }

    public char getCharImpl(int i) {
        Object o = entry(i);
        if (o instanceof Character)
            return ((Character) o).charValue();
        String s = String.valueOf(o);
        return s.isEmpty() ? 0 : s.charAt(0);
    }

    public Integer getIntegerImpl(int i) {
        Object o = entry(i);
        return o instanceof Integer ? (Integer) o : Integer.valueOf(String.valueOf(o).trim());
    }

    /** An icon entry: an Icon, or the class-path name of an image next to the bundle class. */
    public Icon getIconImpl(int i) {
        Object o = entry(i);
        if (o instanceof Icon || o == null)
            return (Icon) o;
        URL u = getClass().getResource(o.toString());
        return u == null ? null : new ImageIcon(u);
    }

    public Image getImageImpl(int i) {
        Object o = entry(i);
        if (o instanceof Image || o == null)
            return (Image) o;
        URL u = getClass().getResource(o.toString());
        return u == null ? null : Toolkit.getDefaultToolkit().getImage(u);
    }

    protected Object handleGetObject(String key) {
        try {
            int i = Integer.parseInt(key);
            return i >= 0 && i < getContents().length ? entry(i) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Enumeration<String> getKeys() {
        java.util.List<String> keys = new java.util.ArrayList<String>();
        for (int i = 0; i < getContents().length; i++)
            keys.add(String.valueOf(i));
        return Collections.enumeration(keys);
    }

    /** Entry i as a MessageFormat pattern filled with the arguments. */
    public String formatImpl(int i, Object[] args) {
        return MessageFormat.format(getStringImpl(i), args);
    }

    public String formatImpl(int i, Object arg1) {
        return formatImpl(i, new Object[] { arg1 });
    }

    public String formatImpl(int i, Object arg1, Object arg2) {
        return formatImpl(i, new Object[] { arg1, arg2 });
    }

    public String formatImpl(int i, Object arg1, Object arg2, Object arg3) {
        return formatImpl(i, new Object[] { arg1, arg2, arg3 });
    }
}
