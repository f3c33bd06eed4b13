package oracle.javatools.compare.view;

import java.awt.Component;

/**
 * A compare view that provides its own horizontal scroll component for its host to place.
 */
public interface CustomHorizontalScrollView {
  public Component getHorizontalScrollComponent();
}
