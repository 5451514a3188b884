/*
 * Bundles four secret keys and converts the bundle to and from bytes with Java object
 * serialization. convKeyByte writes a CryptoKey to memory, and convByteKey reads one back while
 * resolving only a fixed list of class names. Both act on their argument, not on the instance they
 * are called on.
 */
package com.garredex.android;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

import javax.crypto.SecretKey;

public class CryptoKey implements Serializable {
	SecretKey keyAes;
	SecretKey keyDes;
	SecretKey keyBlow;
	SecretKey keyHmac;

	public SecretKey getAes() {
		return keyAes;
	}

	public SecretKey getDes() {
		return keyDes;
	}

	public SecretKey getBlow() {
		return keyBlow;
	}

	public SecretKey getHmac() {
		return keyHmac;
	}

	public void setAes(SecretKey key) {
		this.keyAes = key;
	}

	public void setDes(SecretKey key) {
		this.keyDes = key;
	}

	public void setBlow(SecretKey key) {
		this.keyBlow = key;
	}

	public void setHmac(SecretKey key) {
		this.keyHmac = key;
	}

	public byte[] convKeyByte(CryptoKey key) throws IOException {
		byte[] bytes = null;
		ByteArrayOutputStream byteOutput = null;
		ObjectOutputStream objectOutput = null;

		try {
			byteOutput = new ByteArrayOutputStream();
			objectOutput = new ObjectOutputStream(byteOutput);
			objectOutput.writeObject(key);
			// Flushing pushes buffered stream data into byteOutput before its contents are copied
			// out.
			objectOutput.flush();
			bytes = byteOutput.toByteArray();
		} finally {
			if (objectOutput != null) {
				objectOutput.close();
			}
			if (byteOutput != null) {
				byteOutput.close();
			}
		}
		return bytes;
	}

	public CryptoKey convByteKey(byte[] byteArr) throws IOException, ClassNotFoundException {
		CryptoKey key = null;
		ByteArrayInputStream byteInput = null;
		ObjectInputStream objInput = null;

		try {
			byteInput = new ByteArrayInputStream(byteArr);
			objInput = new ObjectInputStream(byteInput) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// Any class outside the list is refused with InvalidClassException before the
					// superclass loads it, so reading stops at the first unexpected class.
					if (!isCryptoKeyClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Unexpected class in key data");
					}
					return super.resolveClass(desc);
				}
			};
			// An allowed object of another type at the top level, such as a byte array, fails this
			// cast with ClassCastException.
			key = (CryptoKey)objInput.readObject();
		} finally {
			if (byteInput != null) {
				byteInput.close();
			}
			if (objInput != null) {
				objInput.close();
			}
		}

		return key;
	}

	/**
	 * Names are matched exactly, and "[B" is the serialized name of a byte array.
	 */
	private static boolean isCryptoKeyClass(String name) {
		return name.equals(CryptoKey.class.getName())
				|| name.equals("javax.crypto.spec.SecretKeySpec")
				|| name.equals("java.security.KeyRep")
				|| name.equals("java.security.KeyRep$Type")
				|| name.equals("java.lang.Enum")
				|| name.equals("[B");
	}


}
