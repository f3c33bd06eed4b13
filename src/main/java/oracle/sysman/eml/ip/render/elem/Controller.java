package oracle.sysman.eml.ip.render.elem;

/**
 * <p>Interface for all IP Render Element Controllers to implement in order to
 * participate in a controlled rendering of the element plugin clients.</p>
 */
public interface Controller {

  /**
   * Handles an event for the element.
   * @param renderCtx ElementRenderContext object
   */
  void handleEvent(ElemRenderContext renderCtx);

  /**
   * Prepare the client for rendering of the central views
   * @param renderCtx ElementRenderContext object
   */
  void prepareData(ElemRenderContext renderCtx)
    throws IPControllerException;

  /**
   * @param renderCtx ElementRenderContext object
   * @return name of rendering page segment
   */
  String prepareToRender(ElemRenderContext renderCtx)
    throws IPControllerException;

  /**
   * Method invoked after the render actions have completed. Imple-
   * mentation should perform all needed cleanup.
   * @param renderCtx a render context object
   */
  void cleanup(ElemRenderContext renderCtx);
}
