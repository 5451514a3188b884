/*
 * Checks that the AES, Blowfish and triple-DES wrappers turn a sample message into different bytes
 * and back again, each with a fresh generated key, and that the HMAC-SHA1 wrapper reproduces a
 * published digest.
 */
package com.garredex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CipherTest {
	/**
	 * The 32 UTF-8 bytes make two 16-byte AES blocks or four 8-byte Blowfish and DES blocks.
	 */
	private static final byte[] DATA = "a message of more than one block".getBytes(StandardCharsets.UTF_8);

	/**
	 * Each call yields a new random key; an unknown algorithm name throws
	 * NoSuchAlgorithmException.
	 */
	private static SecretKey key(String algorithm) throws Exception {
		return KeyGenerator.getInstance(algorithm).generateKey();
	}

	/**
	 * The ciphertext must differ from DATA, and its decryption must equal DATA byte for byte.
	 */
	private static void assertRoundTrip(byte[] encr, byte[] decr) {
		assertFalse(Arrays.equals(DATA, encr));
		assertArrayEquals(DATA, decr);
	}

	@Test
	public void aesGivesBackTheInput() throws Exception {
		AES aes = new AES(key("AES"));
		byte[] encr = aes.encrypt(DATA);
		assertRoundTrip(encr, aes.decrypt(encr));
	}

	@Test
	public void blowfishGivesBackTheInput() throws Exception {
		Blowfish blowfish = new Blowfish(key("Blowfish"));
		byte[] encr = blowfish.encrypt(DATA);
		assertRoundTrip(encr, blowfish.decrypt(encr));
	}

	@Test
	public void tripleDesGivesBackTheInput() throws Exception {
		TripleDES des = new TripleDES(key("DESede"));
		byte[] encr = des.encrypt(DATA);
		assertRoundTrip(encr, des.decrypt(encr));
	}

	//RFC 2202, test case 2
	@Test
	public void hmacSha1MatchesRfc2202() throws Exception {
		HmacSha1 hmac = new HmacSha1(new SecretKeySpec("Jefe".getBytes(StandardCharsets.US_ASCII), "HmacSHA1"));
		byte[] hash = hmac.hashing("what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII));
		// BigInteger(1, ...) reads the digest as positive, and %040x pads to 40 hex digits, the
		// 20-byte SHA-1 length, so a leading zero byte still shows as "00".
		assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", String.format("%040x", new BigInteger(1, hash)));
	}
}
