/*
 * Creates an RSA 2048-bit key pair for a context on first use and hands out its public key as
 * Base64 of the standard X.509 encoding.
 */
package com.openbee.easycapture.context;

import com.openbee.easycapture.core.model.exceptions.OBException;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * The RSA key pair of one host context, made on first use.
 */
public class ContextCrypt {

    private KeyPair keyPair;

    /**
     * The method is synchronized so that concurrent first calls generate a single pair, which
     * later calls reuse. If RSA is unavailable, the failure surfaces as OBException.
     */
    public synchronized String getPublicKey() throws OBException {
        if (keyPair == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keyPair = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new OBException("Cannot create the context key pair", e);
            }
        }
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }
}
