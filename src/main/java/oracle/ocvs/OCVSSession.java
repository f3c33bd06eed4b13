/*
 * Holds the state of one CVS client/server session and writes protocol requests as text lines on
 * an OCVSConnection. sendRootEtCetera opens the exchange: it announces the responses the registry
 * can handle, asks for the server's valid requests and sends the root and options. The send
 * methods then queue arguments, directories, entries and file contents. Files travel as a size
 * line followed by raw bytes, or a "z"-prefixed size followed by gzip data, using the compression
 * level settled by sendRootEtCetera. Received files land in temporary files, with line endings
 * converted for text on platforms whose line separator is not LF.
 */
package oracle.ocvs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Most methods in this class may throw <code>IOException</code>s in case of an IO error with the server.
 */
public class OCVSSession {
    /**
     * File type flags: only FTYPE_TEXT gets line-ending conversion, and only on non-LF platforms
     * while no-convert-EOLs is off.
     */
    public static final int FTYPE_TEXT = 0;
    public static final int FTYPE_BINARY = 1;

    private final OCVSSessionIO _io;
    private final File _dir;
    private final OCVSRoot _root;
    private final OCVSConnection _connection;

    /**
     * Must be set before sendRootEtCetera, which reads it to build the Valid-responses list.
     */
    private OCVSResponseRegistry _responseRegistry;
    /**
     * Values above zero turn on gzip transfers, but sendRootEtCetera resets the level to 0 when
     * the server does not list gzip-file-contents.
     */
    private int _compressionLevel;
    private boolean _noExecDisk;
    private boolean _noConvertEols;
    private String _charsetName;
    /**
     * Space-separated request names, padded with a space at each end by setValidRequests; null
     * until that setter is called.
     */
    private String _validRequests;
    private Date _modTime;
    private Collection _moduleExpansions;
    private Collection _wrappers;

    public OCVSSession(OCVSSessionIO io, File dir, OCVSRoot root, OCVSConnection connection) {
        super();
        _io = io;
        _dir = dir;
        _root = root;
        _connection = connection;
    }

    public OCVSSessionIO getSessionIO() {
        return _io;
    }

    public File getWorkingDirectory() {
        return _dir;
    }

    public OCVSRoot getRoot() {
        return _root;
    }

    public OCVSConnection getConnection() {
        return _connection;
    }

    public void setResponseRegistry(OCVSResponseRegistry responseRegistry) {
        _responseRegistry = responseRegistry;
    }

    public OCVSResponseRegistry getResponseRegistry() {
        return _responseRegistry;
    }

    public void setCompressionLevel(int compressionLevel) {
        _compressionLevel = compressionLevel;
    }

    public int getCompressionLevel() {
        return _compressionLevel;
    }

    public void setNoExecDisk(boolean noExecDisk) {
        _noExecDisk = noExecDisk;
    }

    public boolean isNoExecDisk() {
        return _noExecDisk;
    }

    public void setNoConvertEOLs(boolean noConvertEols) {
        _noConvertEols = noConvertEols;
    }

    public boolean isNoConvertEOLs() {
        return _noConvertEols;
    }

    public void setEncoding(String charsetName) {
        _charsetName = charsetName;
    }

    public String getEncoding() {
        return _charsetName;
    }

    /**
     * Searches for the name with a space on each side so it matches only a whole name. With " Root
     * gzip-file-contents ", "Root" is found but "file" is not. It always answers false before
     * setValidRequests is called.
     */
    public boolean isRequestValid(String id) {
        return _validRequests != null && _validRequests.indexOf(' ' + id + ' ') >= 0;
    }

    public void setWrappers(Collection wrappers) {
        _wrappers = wrappers;
    }

    public Collection getWrappers() {
        return _wrappers;
    }

    public void setValidRequests(String validRequests) {
        _validRequests = ' ' + validRequests + ' ';
    }

    public void setModTime(Date modTime) {
        _modTime = modTime;
    }

    public Date getModTime() {
        return _modTime;
    }

    public void addModuleExpansion(String moduleExpansion) {
        if (_moduleExpansions == null) {
            _moduleExpansions = new ArrayList();
        }
        _moduleExpansions.add(moduleExpansion);
    }

    /**
     * Returns a new array on each call, and an empty one when no expansion was added.
     */
    public String[] getModuleExpansions() {
        return _moduleExpansions != null ? (String[])_moduleExpansions.toArray(new String[0]) : new String[0];
    }

    /**
     * Must be the first exchange of the session. Failures of the valid-requests round trip are
     * swallowed, so the session carries on with whatever valid requests were already known. Both
     * the Case request and gzip compression are then simply not used.
     */
    public void sendRootEtCetera() throws IOException {
        _connection.startLogging();
        _connection.writeLine("Valid-responses " + createResponseList());
        try {
            new OCVSValidRequests().executeRequest(this);
        } catch (OCVSException cvse) {
            // ignored
        } catch (ParseException pe) {
            // ignored
        }
        _connection.writeLine("UseUnchanged");
        _connection.writeLine("Root " + _root.getRepository());
        // "Case" is only sent on case-insensitive file systems, and only when the server supports
        // it.
        if (!OCVSFileUtil.isFileSystemCaseSensitive() && isRequestValid("Case") == true) {
            _connection.writeLine("Case");
        }
        // The compression level is settled here. Any later sendFile call uses gzip only when this
        // branch kept it above zero.
        if (_compressionLevel > 0 && isRequestValid("gzip-file-contents") == true) {
            _connection.writeLine("gzip-file-contents " + Integer.toString(_compressionLevel));
        } else {
            _compressionLevel = 0;
        }
    }

    public void sendGlobalOption(String option) throws IOException {
        _connection.writeLine("Global_option " + option);
    }

    /**
     * Splits the bytes at each CR or LF. The first line goes as "Argument" and each later line as
     * "Argumentx", so "a\nb" sends "Argument a" then "Argumentx b".
     */
    public void sendArgument(byte[] argument) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Each line of the argument after the first is sent as an "Argumentx" request.
        String request = "Argument ";
        // The loop runs one step past the last byte, so the final line is flushed even without a
        // trailing newline; an empty array sends a single "Argument " line.
        for (int i = 0; i < argument.length + 1; ++i) {
            if (i >= argument.length || argument[i] == '\r' || argument[i] == '\n') {
                _connection.write(request);
                _connection.write(baos.toByteArray());
                _connection.writeLine();
                baos.reset();
                request = "Argumentx ";
                if (i >= argument.length) {
                    break;
                }
            } else {
                baos.write(argument[i]);
            }
        }
    }

    /**
     * BufferedReader splits on CR, LF or CRLF. The first line is sent through the single-line
     * branch of this method, and each further line goes as "Argumentx".
     */
    public void sendArgument(String argument) throws IOException {
        if (argument.indexOf('\r') >= 0 || argument.indexOf('\n') >= 0) {
            BufferedReader br = new BufferedReader(new StringReader(argument));
            sendArgument(br.readLine());
            while ((argument = br.readLine()) != null) {
                _connection.writeLine("Argumentx " + argument);
            }
        } else {
            _connection.writeLine("Argument " + argument);
        }
    }

    public void sendDirectory(String localDir, String remoteDir) throws IOException {
        // An empty local directory is sent as "." because the request needs a non-empty name.
        if (localDir.length() <= 0) {
            localDir = ".";
        }
        _connection.writeLine("Directory " + localDir);
        _connection.writeLine(remoteDir);
    }

    public void sendEntry(String entry) throws IOException {
        _connection.writeLine("Entry " + entry);
    }

    public void sendUnchanged(String fileName) throws IOException {
        _connection.writeLine("Unchanged " + fileName);
    }

    /**
     * Sends the Modified request, a mode line (owner and group read-write when the file is
     * writable, else read-only for all) and then the contents. On non-LF platforms a text file is
     * sent from a temporary server-EOL copy, which is deleted afterwards.
     */
    public void sendModified(File file, int type) throws IOException {
        _connection.writeLine("Modified " + file.getName());
        _connection.writeLine(file.canWrite() ? "u=rw,g=rw,o=r" : "u=r,g=r,o=r");
        File eolFile = null;
        if (type == FTYPE_TEXT && !OCVSFileUtil.IS_LF_PLATFORM && !_noConvertEols) {
            eolFile = OCVSFileUtil.createServerEOLFile(file);
            file = eolFile;
        }
        sendFile(file);
        if (eolFile != null) {
            eolFile.delete();
        }
    }

    /**
     * Falls back to sending the full contents as Modified when the server does not accept
     * Is-modified.
     */
    public void sendIsModified(File file, int type) throws IOException {
        if (this.isRequestValid("Is-modified") == false) {
            sendModified(file, type);
            return;
        }
        _connection.writeLine("Is-modified " + file.getName());
    }

    public void sendQuestionable(String fileName) throws IOException {
        _connection.writeLine("Questionable " + fileName);
    }

    public void sendStaticDirectory() throws IOException {
        _connection.writeLine("Static-directory");
    }

    public void sendSticky(String tagSpec) throws IOException {
        _connection.writeLine("Sticky " + tagSpec);
    }

    public void sendRequest(String request) throws IOException {
        _connection.writeLine(request);
    }

    public String receiveLine() throws IOException {
        return _connection.readLine();
    }

    public byte[] receiveLineBytes() throws IOException {
        return _connection.readLineBytes();
    }

    /**
     * The mode line comes before the size line. The file is made read-only unless the mode grants
     * "u=rw".
     */
    public File receiveModeFile(int type) throws IOException {
        String mode = receiveLine();
        File file = receiveFile(type);
        if (mode.indexOf("u=rw") < 0) {
            file.setReadOnly();
        }
        return file;
    }

    /**
     * Reads a size line; a leading 'z' marks gzip data, so "z120" means 120 compressed bytes
     * follow. The data is written to a temporary file marked to be deleted on exit, so callers
     * move it to where it belongs.
     */
    public File receiveFile(int type) throws IOException {
        String sizeLine = receiveLine();
        boolean compressed = false;
        if (sizeLine.charAt(0) == 'z') {
            sizeLine = sizeLine.substring(1);
            compressed = true;
        }
        long len = Long.parseLong(sizeLine);
        File file = OCVSFileUtil.createTempFile(null);
        FileOutputStream fos = new FileOutputStream(file);
        boolean received = false;
        try {
            if (compressed) {
                // SizedInputStream limits the gzip reader to exactly len bytes, so it cannot
                // consume the protocol data that follows. The Long.MAX_VALUE limit then lets it
                // run to the end of the decompressed data.
                OCVSConnection.pipeStream(new GZIPInputStream(new SizedInputStream(_connection.getInputStream(), len)), fos, Long.MAX_VALUE);
            } else {
                _connection.pipeInput(fos, len);
            }
            received = true;
        } finally {
            fos.close();
            // A transfer that failed part-way leaves no partial temporary file behind.
            if (!received) {
                file.delete();
            }
        }
        // The raw download is replaced by a copy with platform line endings, and the raw file is
        // deleted.
        if (type == FTYPE_TEXT && !OCVSFileUtil.IS_LF_PLATFORM && !_noConvertEols) {
            File eolFile = OCVSFileUtil.createPlatformEOLFile(file);
            file.delete();
            file = eolFile;
        }
        file.deleteOnExit();
        return file;
    }

    /**
     * Always starts with "ok error M E" and then appends each identifier from the response
     * registry, separated by spaces.
     */
    private String createResponseList() {
        StringBuffer responseBuffer = new StringBuffer("ok error M E");
        Iterator itr = _responseRegistry.getResponseIdentifiers().iterator();
        while (itr.hasNext()) {
            responseBuffer.append(' ');
            responseBuffer.append((String)itr.next());
        }
        return responseBuffer.toString();
    }

    /**
     * Uncompressed files go as a decimal length line followed by exactly that many bytes.
     */
    private void sendFile(File file) throws IOException {
        if (_compressionLevel > 0) {
            sendCompressedFile(file);
        } else {
            long len = file.length();
            _connection.writeLine(String.valueOf(len));
            FileInputStream fis = new FileInputStream(file);
            try {
                _connection.pipeOutput(fis, len);
            } finally {
                fis.close();
            }
        }
    }

    /**
     * The size line must come before the data, so the file is compressed twice. The first pass
     * goes into a byte counter only, and the second pass writes to the connection. A 1000-byte
     * file compressing to 300 bytes is sent as "z300" and then 300 bytes. finish is used rather
     * than close so the connection stream stays open.
     */
    private void sendCompressedFile(File file) throws IOException {
        CounterOutputStream cos = new CounterOutputStream();
        long len = file.length();
        FileInputStream fis = new FileInputStream(file);
        GZIPOutputStream gzos;
        try {
            gzos = new GZIPOutputStream(cos);
            OCVSConnection.pipeStream(fis, gzos, len);
            gzos.close();
        } finally {
            fis.close();
        }
        _connection.writeLine("z" + Long.toString(cos.getCount()));
        fis = new FileInputStream(file);
        try {
            gzos = new GZIPOutputStream(_connection.getOutputStream());
            OCVSConnection.pipeStream(fis, gzos, len);
            gzos.finish();
        } finally {
            fis.close();
        }
    }

    /**
     * Discards everything written and only counts bytes. The inherited array write methods loop
     * through write(int), so the count covers them too.
     */
    private class CounterOutputStream extends OutputStream {
        private long _count;

        @Override
        public void write(int b) throws IOException {
            ++_count;
        }

        public long getCount() {
            return _count;
        }
    }

    /**
     * Read-only view over the connection stream that stops after a set number of bytes. With 5
     * bytes left and a read of 8192, at most 5 are requested.
     */
    private class SizedInputStream extends FilterInputStream {
        private long _size;

        SizedInputStream(InputStream inputStream, long size) {
            super(inputStream);
            _size = size;
        }

        @Override
        public void close() throws IOException {
            // Closing only ends this view; the wrapped connection stream is left open for the rest
            // of the session.
            _size = -1;
        }

        @Override
        public int available() throws IOException {
            if (_size <= 0) {
                return -1;
            }
            return (int)Math.min(super.available(), _size);
        }

        @Override
        public int read() throws IOException {
            if (_size <= 0) {
                return -1;
            }
            --_size;
            return super.read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (_size <= 0) {
                return -1;
            }
            len = (int)Math.min(_size, len);
            int n = super.read(b, off, len);
            if (n > 0) {
                _size -= n;
            }
            return n;
        }

        @Override
        public long skip(long n) throws IOException {
            if (_size <= 0) {
                return 0;
            }
            return super.skip(Math.min(n, _size));
        }

        @Override
        public boolean markSupported() {
            return false;
        }

    }

}
