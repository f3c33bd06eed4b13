package oracle.sysman.eml.sec.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

public class PhaosWalletTest
{
  @Test
  public void agentCertificateIsSignedByTheRepositoryCA() throws Exception
  {
    KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
    kpg.initialize(2048);
    KeyPair caKeys = kpg.generateKeyPair();
    X500Name caName = new X500Name("cn=repository ca");
    X509Certificate caCert = new JcaX509CertificateConverter().getCertificate(
      new JcaX509v3CertificateBuilder(caName, BigInteger.ONE, new Date(),
        new Date(System.currentTimeMillis() + 86400000L), caName, caKeys.getPublic())
        .build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate())));

    PhaosWallet w = new PhaosWallet();
    w.setDN("cn=agt1");
    w.setWalletPassword("welcome1");
    w.setValidDays(10);
    w.createWallet(new Object[] { caKeys.getPrivate().getEncoded(), null, caCert.getEncoded() }, "rep");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    w.writeWalletToStream(out);

    KeyStore ks = KeyStore.getInstance("PKCS12");
    ks.load(new ByteArrayInputStream(out.toByteArray()), "welcome1".toCharArray());
    String alias = ks.aliases().nextElement();
    Certificate[] chain = ks.getCertificateChain(alias);
    X509Certificate agent = (X509Certificate) chain[0];
    agent.verify(caKeys.getPublic());
    assertEquals("CN=agt1", agent.getSubjectX500Principal().getName());
    assertEquals(caCert, chain[1]);
  }
}
