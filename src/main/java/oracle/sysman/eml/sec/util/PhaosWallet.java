/*
 * Builds an agent wallet: a fresh 2048-bit RSA key pair whose certificate, for the configured DN,
 * is signed with the CA key taken from the repository, stored in a PKCS#12 keystore. The setters
 * only store values. createWallet reads all three of them, so they must be called first.
 * createWallet fills m_wallet and writeWalletToStream saves it, so they run in that order.
 * getKeySpec turns the CA key bytes into a key spec, decrypting them first when a password is
 * given.
 */
package oracle.sysman.eml.sec.util;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * An agent wallet: a new key pair with a certificate for the wallet's DN,
 * signed by the repository's certificate authority, kept in a PKCS#12 wallet
 * that the wallet password protects.
 */
public class PhaosWallet
{
  /**
   * Alias of the single key entry; it holds the new private key and its certificate chain.
   */
  private static final String KEY_ALIAS = "orakey";

  private String m_dn = null;
  private String m_walletPassword = null;
  /**
   * Certificate lifetime in days, counted from creation time; at the default 0 the not-after time
   * equals the not-before time.
   */
  private int m_validDays = 0;
  private KeyStore m_wallet = null;

  public void setDN(String dn)
  {
    m_dn = dn;
  }

  public void setWalletPassword(String walletPassword)
  {
    m_walletPassword = walletPassword;
  }

  public void setValidDays(int validDays)
  {
    m_validDays = validDays;
  }

  /**
   * Creates the wallet. ca holds the CA's private key (PKCS#8, encrypted with
   * the password when one is given), that password and the CA's certificate
   * (DER), as the repository stores them ("rep", the only CA location).
   */
  public void createWallet(Object[] ca, String caLocation) throws Exception
  {
    // No other CA location is accepted; it throws before any of ca is read.
    if (!"rep".equals(caLocation))
      throw new IllegalArgumentException("Unknown CA location: " + caLocation);

    X509Certificate caCert = (X509Certificate) CertificateFactory.getInstance("X.509")
      .generateCertificate(new ByteArrayInputStream((byte[]) ca[2]));
    // The CA certificate's key algorithm selects the KeyFactory, so the CA private key must use
    // that same algorithm.
    String keyAlg = caCert.getPublicKey().getAlgorithm();
    PrivateKey caKey = KeyFactory.getInstance(keyAlg)
      .generatePrivate(getKeySpec((byte[]) ca[0], (String) ca[1]));

    KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
    kpg.initialize(2048);
    KeyPair keys = kpg.generateKeyPair();

    long now = System.currentTimeMillis();
    // The serial is a random non-negative number below 2^63. The 24L makes the product long, so
    // 365 days gives 31,536,000,000 ms rather than overflowing int.
    JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(
      caCert, new BigInteger(63, new SecureRandom()), new Date(now),
      new Date(now + m_validDays * 24L * 3600L * 1000L), new X500Name(m_dn), keys.getPublic());
    // RSA gives "SHA256withRSA". EC needs its own branch because JCA names EC signatures ECDSA.
    String sigAlg = "EC".equals(keyAlg) ? "SHA256withECDSA" : "SHA256with" + keyAlg;
    X509Certificate cert = new JcaX509CertificateConverter()
      .getCertificate(builder.build(new JcaContentSignerBuilder(sigAlg).build(caKey)));

    m_wallet = KeyStore.getInstance("PKCS12");
    // Loading with null creates an empty keystore; setKeyEntry on an unloaded KeyStore throws.
    m_wallet.load(null, null);
    // The wallet password also protects the key entry. The chain runs from the new certificate to
    // the CA.
    m_wallet.setKeyEntry(KEY_ALIAS, keys.getPrivate(), m_walletPassword.toCharArray(),
                         new Certificate[] { cert, caCert });
  }

  public void writeWalletToStream(OutputStream out) throws Exception
  {
    // m_wallet is set only by createWallet, which must run first; the same password protects the
    // whole file.
    m_wallet.store(out, m_walletPassword.toCharArray());
    out.flush();
  }

  private static PKCS8EncodedKeySpec getKeySpec(byte[] key, String password) throws Exception
  {
    // With no password the bytes are taken as a plain PKCS#8 key.
    if (password == null || password.length() == 0)
      return new PKCS8EncodedKeySpec(key);

    // Otherwise they hold an EncryptedPrivateKeyInfo. Its algorithm name picks both the cipher and
    // the PBE key factory, and its stored parameters set up decryption.
    EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(key);
    Cipher cipher = Cipher.getInstance(info.getAlgName());
    cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance(info.getAlgName())
                  .generateSecret(new PBEKeySpec(password.toCharArray())),
                info.getAlgParameters());
    return info.getKeySpec(cipher);
  }
}
