package com.garredex.android;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

//classe che fornisce un metodo per calcolare l'HMAC-SHA1
public class HmacSha1 implements Serializable
{
	private final SecretKey key;
	Mac mac;
	
	public HmacSha1 (SecretKey key) throws NoSuchAlgorithmException
	{
		this.key = key;
		this.mac = Mac.getInstance("HmacSHA1");
	}
	
	//calcola l'HMAC-SHA1 di un array di byte e lo restituisce
	public byte[] hashing (byte[] data) throws InvalidKeyException 
	{
		// Init resets the shared Mac. The result is always 20 bytes, whatever the input length.
		mac.init(this.key);
		return mac.doFinal(data);
	}
}
