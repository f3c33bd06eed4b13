package oracle.sysman.emdrep.jobs.commands;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class ReaderInputStream extends InputStream
{
    private Reader m_reader;
    private ByteArrayOutputStream m_output;
    private Writer m_writer;
    private byte[] m_buffer;
    private int m_index;
    
    public ReaderInputStream (Reader reader)
    {
	m_reader = reader;
	m_output = new ByteArrayOutputStream();
	m_writer = new OutputStreamWriter (m_output);
	m_index = 0;
    }

    public ReaderInputStream (Reader reader, String encoding)
	throws UnsupportedEncodingException
    {
	m_reader = reader;
	m_output = new ByteArrayOutputStream();
	m_writer = new OutputStreamWriter (m_output, encoding);
	m_index = 0;
    }
    
    public int read() throws IOException
    {
	byte b;
	if ((m_buffer != null) && (m_index < m_buffer.length))
	{
	    b = m_buffer[m_index++];
	    if (m_index == m_buffer.length)
	    {
		// buffer emptied, reset it
		m_buffer = null;
		m_index = 0;
	    }	
	}
	else
	{
	    // no current buffer or buffer empty, we need to read from the reader
	    byte[] buf = new byte[1];
	    if (read (buf) >= 0)
		b = buf[0];
	    else
		return -1;
	}
	return (0xFF & b);
    }

    public int read (byte[] b, int offset, int len) throws IOException
    {
	if (len == 0)
	    return 0;
	// if there is no buffer, read the reader into the output
	while (m_buffer == null)
	{
	    // read len characters into a character array
	    char[] buf = new char[len];
	    int n = m_reader.read (buf);
	    if (n < 0) 
		return -1;
	    if (n > 0)
	    {
		// convert reader characters into a byte array
		m_output.reset();
		m_writer.write (buf, 0, n);
		m_writer.flush();
		m_buffer = m_output.toByteArray();
		m_index = 0;
	    }
	}

	// if current buffer doesn't have enough bytes, get what we can
	if (len > (m_buffer.length - m_index))
	    len = m_buffer.length - m_index;
	System.arraycopy (m_buffer, m_index, b, offset, len);
	m_index += len;
	if (m_index >= m_buffer.length)
	{
	    // buffer emptied, reset it
	    m_buffer = null;
	    m_index = 0;
	}	
	return len;
    }

    public int read (byte[] b) throws IOException
    {
	return read (b, 0, b.length);
    }

    public int available() throws IOException
    {
	if (m_buffer != null)
	    return m_buffer.length - m_index;
	if (m_reader.ready())
	    return 1;
	return 0;
    }

    public void close() throws IOException
    {
	if (m_reader != null)
	    m_reader.close();
	if (m_writer != null)
	    m_writer.close();
	if (m_output != null)
	    m_output.close();
    }

    public boolean markSupported()
    {
	return false;
    }
}
