/*
 * Everything runs on the client in executeCommand, which uses no session: it resolves the key
 * file, prompts for a passphrase, generates a 2048-bit RSA pair through JSch, writes both key
 * files and prints their paths and the key fingerprint.
 */
package oracle.ocvs;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.KeyPair;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Generates an RSA key pair for the ssh2 method: the private key in the file named by the argument
 * (~/.ssh/id_rsa without one), the public key beside it with ".pub" appended.
 */
public class OCVSKeyGen extends OCVSCommand {
    public OCVSKeyGen() {
        super(null, false);
    }

    public String getCommandId() {
        return "keygen";
    }

    public int executeCommand(OCVSProcessIO io, File dir, Map options, String[] arguments) throws IOException, OCVSException {
        File keyFile = new File(System.getProperty("user.home"), ".ssh" + File.separator + "id_rsa");
        if (arguments.length > 0) {
            keyFile = new File(arguments[0]);
            // A relative argument is resolved against the command's directory, not the process's
            // current one; for example, "keys/id" with dir /work gives /work/keys/id.
            if (!keyFile.isAbsolute()) {
                keyFile = new File(dir, arguments[0]);
            }
        }
        String passphrase = io.getPrompter().promptSsh2Passphrase("Enter passphrase (empty for no passphrase)");
        KeyPair keyPair;
        try {
            keyPair = KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 2048);
        } catch (JSchException jse) {
            // JSch failures are turned into a client error that keeps their message.
            throw new OCVSClientException(jse.getMessage());
        }
        // getAbsoluteFile gives even a bare name such as "id" a parent, so the missing directories
        // above the key can be created.
        keyFile.getAbsoluteFile().getParentFile().mkdirs();
        keyPair.writePrivateKey(keyFile.getPath(),
            (passphrase != null && !passphrase.equals("")) ? passphrase.getBytes() : null);
        // The key comment is the local user's name.
        keyPair.writePublicKey(keyFile.getPath() + ".pub", System.getProperty("user.name"));
        io._out.println("Your identification has been saved in " + keyFile.getPath() + ".");
        io._out.println("Your public key has been saved in " + keyFile.getPath() + ".pub.");
        io._out.println("The key fingerprint is: " + keyPair.getFingerPrint());
        keyPair.dispose();
        return 0;
    }
}
