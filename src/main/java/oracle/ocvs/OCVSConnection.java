package oracle.ocvs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connection to a CVS server: a byte stream each way, read and written in protocol lines.
 * Subclasses open the streams for an access method.
 */
public abstract class OCVSConnection {
    private InputStream _inputStream;
    private OutputStream _outputStream;
    private boolean _logging;

    /**
     * Opens the connection. Failures other than I/O errors (such as a refused login) are reported
     * as client exceptions.
     */
    public void open() throws IOException, OCVSException {
        try {
            openImpl();
        } catch (IOException ioe) {
            throw ioe;
        } catch (OCVSException cvse) {
            throw cvse;
        } catch (Exception e) {
            throw new OCVSClientException(e.getMessage());
        }
        _inputStream = new BufferedInputStream(new FilterInputStream(getInputStreamImpl()) {
            public int read(byte[] b, int off, int len) throws IOException {
                int n = in.read(b, off, len);
                if (_logging) {
                    OCVSLogStream.log(OCVSLogStream._serverStream, b, off, n);
                }
                return n;
            }
        });
        _outputStream = new BufferedOutputStream(new FilterOutputStream(getOutputStreamImpl()) {
            public void write(int b) throws IOException {
                write(new byte[] { (byte)b }, 0, 1);
            }

            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                if (_logging) {
                    OCVSLogStream.log(OCVSLogStream._clientStream, b, off, len);
                }
            }
        });
    }

    /**
     * Sends what is still buffered, then closes the connection.
     */
    public void close() throws IOException, InterruptedException {
        try {
            _outputStream.flush();
        } catch (IOException ioe) {
            // the server may be gone already
        }
        closeImpl();
    }

    protected abstract void openImpl() throws Exception;

    protected abstract void closeImpl() throws IOException, InterruptedException;

    protected abstract InputStream getInputStreamImpl() throws IOException;

    protected abstract OutputStream getOutputStreamImpl() throws IOException;

    /**
     * From now on the traffic is copied to the logs (so that a login exchange is never logged).
     */
    public void startLogging() {
        _logging = true;
    }

    public InputStream getInputStream() {
        return _inputStream;
    }

    public OutputStream getOutputStream() {
        return _outputStream;
    }

    public void write(String s) throws IOException {
        write(s.getBytes());
    }

    public void write(byte[] b) throws IOException {
        _outputStream.write(b);
    }

    public void writeLine(String line) throws IOException {
        write(line);
        writeLine();
    }

    public void writeLine() throws IOException {
        _outputStream.write('\n');
    }

    /**
     * Reads a line without its line feed, sending the requests written so far first.
     * 
     * @return the line, or null at the end of the stream
     */
    public byte[] readLineBytes() throws IOException {
        _outputStream.flush();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int b;
        while ((b = _inputStream.read()) != '\n') {
            if (b < 0) {
                if (baos.size() == 0) {
                    return null;
                }
                break;
            }
            baos.write(b);
        }
        return baos.toByteArray();
    }

    public String readLine() throws IOException {
        byte[] lineBytes = readLineBytes();
        return lineBytes != null ? convertBytesToLine(lineBytes) : null;
    }

    /**
     * Copies the next <code>len</code> bytes from the server to <code>os</code>.
     */
    public void pipeInput(OutputStream os, long len) throws IOException {
        if (pipeStream(_inputStream, os, len) < len) {
            throw new EOFException("end of file from server");
        }
    }

    /**
     * Copies <code>len</code> bytes from <code>is</code> to the server.
     */
    public void pipeOutput(InputStream is, long len) throws IOException {
        if (pipeStream(is, _outputStream, len) < len) {
            throw new EOFException();
        }
    }

    /**
     * Copies up to <code>len</code> bytes, stopping early at the end of the input.
     * 
     * @return the number of bytes copied
     */
    public static long pipeStream(InputStream is, OutputStream os, long len) throws IOException {
        byte[] buffer = new byte[8192];
        long count = 0;
        while (count < len) {
            int n = is.read(buffer, 0, (int)Math.min(buffer.length, len - count));
            if (n < 0) {
                break;
            }
            os.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static String trimCarriageReturns(String line) {
        int end = line.length();
        while (end > 0 && line.charAt(end - 1) == '\r') {
            --end;
        }
        return line.substring(0, end);
    }

    public static String convertBytesToLine(byte[] lineBytes) {
        return trimCarriageReturns(new String(lineBytes));
    }
}
