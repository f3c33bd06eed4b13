package oracle.javatools.controls;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * This class wraps an icon, with the ability to manage GIFs.
 * This class will get repaint aware and post repaints for the
 * animated GIFs. You can do this by calling the function 
 * getTreeCellRendererComponent on the renderer and then this
 * version of repaint.
 * 
 * <code>
 * Component c = _renderer.getTreeCellRendererComponent(this, value, 
 *       selected, expanded, isLeaf(value), row, false);
 *       ((AnimatedCellIcon)_renderer.getIcon()).repaint();
 * </code>
 */
public class AnimatedCellIcon implements Icon {
    /**
     * For an ImageIcon this is a fresh copy, so installing an image observer never touches the
     * caller's icon.
     */
    private final Icon         _icon;
    /**
     * Synchronized: paintIcon appends on the painting thread while repaint, called from the
     * image's update thread, iterates and clears it holding the list's lock.
     */
    private List<RepaintTask>  _list;

    private void initFields() {
      _list = Collections.synchronizedList(new ArrayList<RepaintTask>());
    }

    /**
     * Ctor
     * @param icon must implement Observable or be an ImageIcon for the Animations to work.
     */
    public AnimatedCellIcon(Icon icon) {
        initFields();
        // Non-strict | runs both checks; with assertions off a wrong type still fails in
        // UpdateObserver with ClassCastException.
        assert icon instanceof Observable | icon instanceof ImageIcon : 
            "Icon must be observable for the animation to work";
        if (icon instanceof ImageIcon) {
            icon = new ImageIcon(((ImageIcon) icon).getImage());
        }
        _icon = icon;
        // The observer ties itself to the icon and holds this object only weakly, so the wrapper
        // can be collected while the icon lives on.
        new UpdateObserver(this, icon);
    }

    public void paintIcon(Component component, Graphics  g,
                          int x, int y) {
        _icon.paintIcon(component, g, x, y);
        if (component != null) {
            // A renderer component inside a CellRendererPane is not on screen, so repaints target
            // the real container holding the pane.
            Component nonRenderAncestor = findNonRendererAncestor(component);
            // We don't want to repaint the renderer as it will go heywire
            Point pt = SwingUtilities.convertPoint(component, x, y, nonRenderAncestor);
            // Each paint records one area; areas build up until repaint() clears them.
            _list.add(new RepaintTask(nonRenderAncestor, 
                                      new Rectangle(pt.x, pt.y, getIconWidth(),
                                                    getIconHeight())));
        }
    }

    /**
     * Repaints every area the icon was painted in since the last repaint.
     */
    public void repaint() {
        synchronized (_list) {
            for (RepaintTask rt : _list)
                rt.repaint();
            // Cleared after the loop; an area painted meanwhile on another thread waits for the
            // lock and is kept for the next repaint.
            _list.clear();
        }
    }

    private Component findNonRendererAncestor(Component c) {
        Component ancestor = SwingUtilities.getAncestorOfClass(CellRendererPane.class, c);
        // Recurses upward, so a renderer nested inside another renderer's pane still reaches a
        // real container.
        if (ancestor != null && ancestor != c && ancestor.getParent() != null)
            c = findNonRendererAncestor(ancestor.getParent());
        return c;
    }


    public int getIconWidth() { return _icon.getIconWidth(); }
    public int getIconHeight() { return _icon.getIconHeight(); }

    private static class RepaintTask {
        private Component _component;
        private Rectangle _rectangle;

        public RepaintTask(Component component, Rectangle rectangle) {
            _component = component;
            _rectangle = rectangle;
        }

        public void repaint() {
            _component.repaint(_rectangle.x, _rectangle.y, _rectangle.width,
                                    _rectangle.height);
        }
    }

    private static class UpdateObserver implements ImageObserver, Observer {
        private WeakReference<AnimatedCellIcon> _reference;
        private Icon  _original;

        public UpdateObserver(AnimatedCellIcon animVersion, Icon original) {
            if (original instanceof ImageIcon)
                ((ImageIcon) original).setImageObserver(this);
            else if (original instanceof Observable)
                ((Observable) original).addObserver(this);
            else
                throw new ClassCastException("Icon must be of type ImageIcon or " + 
                           "Observable");
            _original = original;
            _reference = new WeakReference<AnimatedCellIcon>(animVersion);
        }


        public boolean imageUpdate(Image img, int infoflags,
                                   int x, int y,
                                   int width, int height) {
            // Repaint on each completed animation frame or full image.
            if ((infoflags & (ImageObserver.FRAMEBITS |
                                             ImageObserver.ALLBITS)) != 0) {
                AnimatedCellIcon animIcon = _reference.get();
                if (animIcon != null)
                    animIcon.repaint();
                else
                    ((ImageIcon)_original).setImageObserver(null);
            }
            // Returning false on abort or a complete image stops further updates; after ALLBITS,
            // updates end.
            return (infoflags & (ImageObserver.ABORT |
                                              ImageObserver.ALLBITS)) == 0;
        }

        public void update(Observable o, Object arg) {
            AnimatedCellIcon animIcon = _reference.get();
            if (animIcon != null)
                animIcon.repaint();
            else
                ((Observable)_original).deleteObserver(this);
        }
    }
}
