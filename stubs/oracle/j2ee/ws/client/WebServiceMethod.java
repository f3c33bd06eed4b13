// Stand-in for the vendor web service client's WebServiceMethod: an operation of a web service to
// call through its proxy.
package oracle.j2ee.ws.client;

public class WebServiceMethod {
}
