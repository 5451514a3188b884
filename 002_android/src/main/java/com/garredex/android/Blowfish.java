/*
 * Encrypts and decrypts whole byte arrays with Blowfish in ECB mode and PKCS5 padding, using one
 * SecretKey and one Cipher that the object keeps for its lifetime. Each call first re-initializes
 * that shared Cipher for its own direction, so encrypt and decrypt calls may alternate freely.
 */
package com.garredex.android;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class Blowfish {
    
    private final SecretKey keySpec;
    private final Cipher c;
    
    public Blowfish(SecretKey key) throws NoSuchAlgorithmException, NoSuchPaddingException{
        this.keySpec = key;
        this.c = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
    }
    
    public byte[] encrypt(byte[] data) throws InvalidKeyException, IllegalBlockSizeException, NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException{
        
        // If the cipher does not accept the key as a Blowfish key, init throws InvalidKeyException
        // here, before any data is touched.
        this.c.init(Cipher.ENCRYPT_MODE, this.keySpec);
        
        return this.c.doFinal(data);
    }
    
    public byte[] decrypt(byte[] data) throws InvalidKeyException, IllegalBlockSizeException, NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException{
        
        this.c.init(Cipher.DECRYPT_MODE, this.keySpec);
        
        return this.c.doFinal(data);
    }
    
}
