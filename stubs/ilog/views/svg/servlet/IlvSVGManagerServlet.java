// Stand-in for the graph library's IlvSVGManagerServlet: a servlet that answers a GET with the SVG
// document of the manager that the subclass builds for the request (width and height parameters,
// 800 x 600 when absent).
package ilog.views.svg.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import ilog.views.IlvManager;
import ilog.views.svg.SVGDocumentBuilder;
import ilog.views.svg.SVGDocumentBuilderConfigurator;

import org.w3c.dom.Document;

public abstract class IlvSVGManagerServlet extends HttpServlet {
    private final SVGDocumentBuilder builder;

    public IlvSVGManagerServlet(SVGDocumentBuilderConfigurator configurator) {
        builder = new SVGDocumentBuilder(configurator);
    }

    /** Whether to log each request; the stand-in logs nothing. */
    public void setVerbose(boolean flag) {
    }

    /** The manager to show for the request. */
    public abstract IlvManager getManager(HttpServletRequest request);

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        handleRequest(request, response);
    }

    /** Writes the SVG document for the request; true when it was written. */
    protected boolean handleRequest(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        Document doc = generateSVGDocument(request, size(request, "width", 800), size(request, "height", 600),
                                           request.getParameterValues("layer"));
        response.setContentType("image/svg+xml");
        try {
            TransformerFactory.newInstance().newTransformer()
                .transform(new DOMSource(doc), new StreamResult(response.getOutputStream()));
        } catch (TransformerException e) {
            throw new ServletException(e);
        }
        return true;
    }

    public Document generateSVGDocument(HttpServletRequest request, int width, int height, String[] layers)
        throws ServletException {
        return builder.buildSVGDocument(getManager(request), width, height);
    }

    private static int size(HttpServletRequest request, String name, int otherwise) {
        try {
            return Integer.parseInt(request.getParameter(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
