/*
 * Fills a CryptoKey with generated AES, triple-DES, Blowfish and HMAC-SHA1 keys, converts it to
 * bytes and back, and expects equal keys. A serialized Date passed to the converter must raise
 * InvalidClassException.
 */
package com.garredex.android;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.util.Date;

import javax.crypto.KeyGenerator;

import org.junit.Test;

public class CryptoKeyTest {

	@Test
	public void fourKeysComeBackFromTheirBytes() throws Exception {
		CryptoKey key = new CryptoKey();
		key.setAes(KeyGenerator.getInstance("AES").generateKey());
		key.setDes(KeyGenerator.getInstance("DESede").generateKey());
		key.setBlow(KeyGenerator.getInstance("Blowfish").generateKey());
		key.setHmac(KeyGenerator.getInstance("HmacSHA1").generateKey());

		// The same instance both writes and reads; only the returned copy is checked.
		CryptoKey back = key.convByteKey(key.convKeyByte(key));

		// Relies on the key objects' equals, so each rebuilt key must compare equal to its
		// original.
		assertEquals(key.getAes(), back.getAes());
		assertEquals(key.getDes(), back.getDes());
		assertEquals(key.getBlow(), back.getBlow());
		assertEquals(key.getHmac(), back.getHmac());
	}

	@Test(expected = InvalidClassException.class)
	public void bytesOfAnotherClassAreRefused() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new Date());
		out.close();
		new CryptoKey().convByteKey(bytes.toByteArray());
	}
}
