/*
 * Acts as the TLS trust manager for the HTTP client. For a server chain it first checks
 * certificate dates and the platform's default path validation. When pinning applies, it then also
 * requires that some certificate in the chain has a public key whose SHA-256 hash is one of a
 * fixed set. createSocketFactory wraps this instance in a TLS context. The pinned hash list is
 * filled once in the constructor and is the only state the checks share.
 */
package com.lorrero.base.module.rest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@SuppressLint("CustomX509TrustManager")
public class CBTManager implements X509TrustManager {

    /**
     * This value is the substring tested by canManageHost and the host name passed to the
     * pin-check decision.
     */
    public static final String Host = "service.example";
    /**
     * Base64 SHA-256 hashes of the pinned server public keys.
     */
    @NonNull
    private final ArrayList<String> mPublicKeysHashes = new ArrayList<>();

    /**
     * Fills the pinned list; the pin step passes when any one of these hashes matches.
     */
    public CBTManager(final Context context) {
        mPublicKeysHashes.addAll(Arrays.asList(new String[]{
                "NrPiJnZufi6bnlWZYu0iadIhvQJ4I5j8Tu6SGs41cXA=",
                "TkTsZnZBeriBaiO0OrQ6lHnVNrbsHSsGx+HBC+GUVBg=",
                "04mNyNF01Uv0Kta8HlSuzhcbEZ7es8JslyBOUobWFWs=",
                "OoKSUQHLE0jIqKvpXrrWddcLjTwmTo7ittLe4Yvwtm0="
        }));
    }

    /**
     * Matches by substring, so any host containing Host qualifies, such as a longer name ending in
     * it; a null host yields false.
     */
    public static boolean canManageHost(@Nullable final String host) {
        return host != null && host.contains(Host);
    }

    /**
     * Checks only that the chain is non-empty and that each certificate is within its validity
     * dates; no issuer or pin check is made here.
     */
    @Override
    public void checkClientTrusted(final X509Certificate[] x509Certificate, final String authType) throws CertificateException {
        if (x509Certificate == null) {
            throw new IllegalArgumentException("checkServerTrusted: x509Certificate array isnull");
        }

        if (!(x509Certificate.length > 0)) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        // Perform validity checks on each certificate in the chain
        // This throws an exception if any of the certs are invalid
        x509Certificate[0].checkValidity();
        for (X509Certificate cert : x509Certificate) {
            cert.checkValidity();
        }
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] x509Certificate, final String authType) throws CertificateException {
        if (x509Certificate == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(x509Certificate.length > 0)) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        // Date checks run first, and any failure is rethrown as a generic CertificateException
        // that drops the original detail.
        try {
            for (X509Certificate cert : x509Certificate) {
                cert.checkValidity();
            }
        } catch (Exception e) {
            throw new CertificateException("Certificate not valid or trusted.");
        }

        try {
            // A null KeyStore makes the factory use the platform's default trusted roots, so the
            // chain must also pass path validation by every default trust manager.
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init((KeyStore) null);

            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(x509Certificate, authType);
            }
        } catch (Exception e) {
            throw new CertificateException(e.toString());
        }

        // CertificateChecker decides from the host and the leaf certificate whether pinning
        // applies; if it does not, the platform checks alone decide.
        if (!CertificateChecker.INSTANCE.needsPinCheck(Host, x509Certificate[0])) {
            return;
        }

        // Accept the chain if any certificate's public key hash matches a pinned hash
        final int max = x509Certificate.length - 1;
        boolean foundMatch = false;

        // Walks from the end of the chain toward the leaf. For a chain of 3, max is 2, so indices
        // 2, 1 and 0 are tried until one matches.
        for (int i = max; i >= 0; i--) {
            // Expects RSA keys; getEncoded yields the DER SubjectPublicKeyInfo bytes, and those
            // bytes are what gets hashed.
            final RSAPublicKey rsaPublicKey = (RSAPublicKey) x509Certificate[i].getPublicKey();

            final String publicKeyHash;
            try {
                final MessageDigest md = MessageDigest.getInstance("SHA-256");

                final byte[] publicKey = md.digest(rsaPublicKey.getEncoded());
                // Base64.DEFAULT ends its output with a newline, and trim removes it so the text
                // can equal a stored pin.
                publicKeyHash = Base64.encodeToString(publicKey, Base64.DEFAULT).trim();
            } catch (NoSuchAlgorithmException e) {
                throw new CertificateException(e.toString());
            }

            for (String pin : mPublicKeysHashes)
                if (pin.equalsIgnoreCase(publicKeyHash)) {
                    foundMatch = true;
                    break;
                }

            // The inner break leaves only the pin loop, so this second break is what stops the
            // walk over the chain.
            if (foundMatch) {
                break;
            }
        }

        if (!foundMatch)
            throw new CertificateException("Not trusted");
    }

    /**
     * Returns null instead of throwing when the TLS context cannot be created or initialised, so
     * callers must check the result.
     */
    @Nullable
    public SSLSocketFactory createSocketFactory() {
        SSLSocketFactory sslFactory = null;
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{this}, null);
            sslFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.toString();
        }
        return sslFactory;
    }

    /**
     * Returning an empty array advertises no acceptable issuers.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
