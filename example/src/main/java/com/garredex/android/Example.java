/*
 * Runs a whole exchange from the command line. Four keys are generated and passed through
 * CryptoKey's byte conversion to get the receiver's copy. An Envelop built from the arguments is
 * serialized, encrypted with the cipher its mode names, and hashed with the sender's HMAC key. The
 * receiver hashes and decrypts the same bytes with its copied keys, and the opened fields are
 * printed.
 */
package com.garredex.android;

import java.util.Arrays;

import javax.crypto.KeyGenerator;

public class Example {

    //keys shipped as a CryptoKey, an Envelop sealed with the cipher of its mode and an HMAC, then opened
    public static void main(String[] args) throws Exception {
        // Fewer than four arguments print usage and stop; extra arguments are ignored.
        if (args.length < 4) {
            System.out.println("usage: Example <From> <To> <NO|AES|DES3|Blow> <text>");
            return;
        }
        CryptoKey keys = new CryptoKey();
        keys.setAes(KeyGenerator.getInstance("AES").generateKey());
        keys.setDes(KeyGenerator.getInstance("DESede").generateKey());
        keys.setBlow(KeyGenerator.getInstance("Blowfish").generateKey());
        keys.setHmac(KeyGenerator.getInstance("HmacSHA1").generateKey());
        // Decryption and the second HMAC use this copy, so any key lost in conversion shows in the
        // output.
        CryptoKey received = keys.convByteKey(keys.convKeyByte(keys));

        Envelop letter = new Envelop();
        letter.setFrom(args[0]);
        letter.setTo(args[1]);
        // valueOf is case-sensitive: "aes" throws IllegalArgumentException.
        letter.setCripto(Envelop.Mode.valueOf(args[2]));
        letter.setText(args[3]);
        Envelop.Mode mode = letter.getCripto();
        byte[] sent = cipher(mode, keys, letter.convEnvByte(letter), true);
        // The HMAC covers the encrypted bytes, not the plain envelope.
        byte[] hmac = new HmacSha1(keys.getHmac()).hashing(sent);

        // Both digests cover the same bytes, so true means the HMAC key survived the conversion.
        boolean hmacOk = Arrays.equals(hmac, new HmacSha1(received.getHmac()).hashing(sent));
        Envelop opened = new Envelop().convByteEnv(cipher(mode, received, sent, false));
        System.out.println("From: " + opened.getFrom());
        System.out.println("To: " + opened.getTo());
        System.out.println("Mode: " + opened.getCripto());
        System.out.println("Text: " + opened.getText());
        // In NO mode this is the plain serialized envelope's length.
        System.out.println("Sent: " + sent.length + " bytes");
        System.out.println("HMAC matched: " + hmacOk);
    }

    //encrypts or decrypts with the cipher that the mode names, and the key of that cipher
    private static byte[] cipher(Envelop.Mode mode, CryptoKey keys, byte[] data, boolean encrypt) throws Exception {
        switch (mode) {
            case AES:
                AES aes = new AES(keys.getAes());
                return encrypt ? aes.encrypt(data) : aes.decrypt(data);
            case DES3:
                TripleDES des = new TripleDES(keys.getDes());
                return encrypt ? des.encrypt(data) : des.decrypt(data);
            case Blow:
                Blowfish blow = new Blowfish(keys.getBlow());
                return encrypt ? blow.encrypt(data) : blow.decrypt(data);
            // Any mode without a case, such as NO, passes the bytes through unchanged in both
            // directions.
            default:
                return data;
        }
    }
}
