package oracle.javatools.ui.themes;

/**
 * The look theme the controls paint with, when one is set.
 */
public final class Themes {
  private static Theme _activeTheme;

  private Themes() {
  }

  public static synchronized boolean isThemed() {
    return _activeTheme != null;
  }

  public static synchronized Theme getActiveTheme() {
    return _activeTheme;
  }

  public static synchronized void setActiveTheme(Theme theme) {
    _activeTheme = theme;
  }

  /**
   * A set of painters for the controls, by component and state.
   */
  public interface Theme {
    public StateProperties getStateProperties(String component, String state);
  }

  /**
   * The painters of one component in one state, by part.
   */
  public interface StateProperties {
    public Painter getPainter(String part);
  }
}
