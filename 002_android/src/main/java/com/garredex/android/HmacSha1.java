/*
 * Computes an HMAC-SHA1 tag over a byte array with one held SecretKey, re-initializing the shared
 * Mac on each call so each result covers only that call's data.
 */
package com.garredex.android;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

public class HmacSha1 {
    
    private final SecretKey key;
    Mac m;
    
    public HmacSha1(SecretKey key) throws NoSuchAlgorithmException{
        this.key = key;
       
        this.m = Mac.getInstance("HmacSHA1");
    }
    
    public byte[] hashing(byte[] data) throws InvalidKeyException{
        
        this.m.init(this.key);
        
        return this.m.doFinal(data);
    }
}
