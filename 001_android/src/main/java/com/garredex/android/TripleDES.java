package com.garredex.android;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

//classe che fornisce metodi per la cifratura Triple DES
public class TripleDES implements Serializable
{
	private final SecretKey keySpec;
	private final Cipher cipher;
	
	public TripleDES (SecretKey key) throws NoSuchAlgorithmException, NoSuchPaddingException 
	{
		this.keySpec = key;
		// DESede uses 8-byte blocks, so 20 input bytes encrypt to 24 and empty input to 8.
		this.cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
	}
	
	//cifra un array di byte con Triple DES e lo restituisce
	public byte[] encrypt (byte[] data) throws 
	InvalidKeyException, IllegalBlockSizeException, 
	NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException 
	{

		// Each init resets the shared cipher, so calls must not overlap across threads.
		cipher.init(Cipher.ENCRYPT_MODE, this.keySpec);
		return cipher.doFinal(data);
	}
	
	//decifra un array di byte criptato con Triple DES e lo restituisce
	public byte[] decrypt(byte[] data) throws 
	InvalidKeyException, IllegalBlockSizeException, 
	NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException 
	{
		// Input length must be a multiple of 8 bytes.
		cipher.init(Cipher.DECRYPT_MODE, this.keySpec);
		return cipher.doFinal(data);
	}
}
