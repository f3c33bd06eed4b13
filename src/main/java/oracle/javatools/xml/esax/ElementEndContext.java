package oracle.javatools.xml.esax;

/**
 * The context at the end of an element: its text is known.
 */
public interface ElementEndContext extends ElementContext {
  /** @return the element's text, or null when it had none */
  public String getText();
}
