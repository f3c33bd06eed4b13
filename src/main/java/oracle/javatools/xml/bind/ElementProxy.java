/*
 * Handles calls on dynamic proxies by resolving each method, through the runtime's XMLBinding, to
 * an XMLBindingInfo and running it against the shared BindingContext.
 */
package oracle.javatools.xml.bind;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ElementProxy implements InvocationHandler
{
    /**
     * Uses type 0.
     */
    ElementProxy( BindingContext bc ) { this( bc, 0 ); }

    ElementProxy( BindingContext bc, int type )
    {
        _bc = bc;
        _type = type;
    }

    public Object invoke( Object proxy, Method method, Object[] args ) throws Throwable
    {
        XMLBindingInfo info = _bc._rt._binding.getBindingInfo( method, args );
        if ( info != null )
            try
            {
                return info.invoke( _bc, proxy, method, args );
            }
            catch ( InvocationTargetException e )
            {
                // Unwraps the reflection wrapper so callers see the exception the bound code
                // threw.
                throw e.getTargetException();
            }

        // Methods that no binding recognizes fail here.
        throw new UnsupportedOperationException( "Null XMLBinding for method '"+method.getName()+"' in class "+method.getDeclaringClass() );
    }


    // ---- Fields -------------------------------------------------------------

    final BindingContext _bc;
    final int _type;
}
