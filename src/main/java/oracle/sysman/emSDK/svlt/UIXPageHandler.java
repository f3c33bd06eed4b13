package oracle.sysman.emSDK.svlt;

/**
 * A page handler whose pages are rendered by the web UI framework's servlet and must run inside
 * its BajaContext: EMServlet leaves such pages to that servlet's own request handling.
 */
public class UIXPageHandler extends PageHandler
{
}
