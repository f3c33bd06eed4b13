// Stand-in for the vendor application server's HttpApplication: the servlet context of a web
// application in that server. Another container's context is not one.
package com.evermind.server.http;

import javax.servlet.ServletContext;

public abstract class HttpApplication implements ServletContext {
}
