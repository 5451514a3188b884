/*
 * Holds a message's sender, recipient, cipher mode, text and a two-level byte array, and converts
 * it to and from Java serialization bytes in memory. Reading back restricts class resolution to
 * the envelope, its Mode enum, String, Enum and the two byte-array types. The conversion methods
 * act on their argument, not on this, so any instance can do the conversion.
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

public class Envelop implements Serializable{
    
    /**
     * The no-argument constructor sets this to NO.
     */
    public static enum Mode {NO, AES, DES3, Blow};
    
    private String From;
    private String To;
    private Mode cripto;
    private String text;
    private byte[][] img;

    /**
     * Forwards to convEnvByte, so this overload serializes, while the overload that takes byte[]
     * deserializes.
     */
    public byte[] convByteEnv(Envelop lettera) throws IOException{
        return convEnvByte(lettera);
    }

    public Envelop(){
        this.From = "";
        this.To = "";
        this.cripto = Mode.NO;
        this.text = "";
        this.img = null;
    }

    /**
     * Copies references only, so the img arrays are shared with e rather than duplicated.
     */
    public Envelop(Envelop e){
        this.From = e.getFrom();
        this.To = e.getTo();
        this.cripto = e.getCripto();
        this.text = e.getText();
        this.img = e.getImg();
    }
    
    //Serialization
    public byte[] convEnvByte(Envelop e) throws IOException{
        byte[] bytes = null;
        
        ByteArrayOutputStream byteOutput = null;
        ObjectOutputStream objectOutput = null;
        try {
            byteOutput = new ByteArrayOutputStream();
            objectOutput = new ObjectOutputStream(byteOutput);
            objectOutput.writeObject(e);
            // Flushing before toByteArray pushes any data still buffered in the object stream into
            // the byte buffer.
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
    
    //Deserialization
    public Envelop convByteEnv(byte[] byteArr) throws IOException, ClassNotFoundException{
        Object obj = null;
        ByteArrayInputStream byteInput = null;
        ObjectInputStream objInput = null;
        try {
            byteInput = new ByteArrayInputStream(byteArr);
            objInput = new ObjectInputStream(byteInput) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Reading stops with InvalidClassException on the first class outside the
                    // allowed list, before that class is loaded.
                    if (!isEnvelopClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in envelope data");
                    }
                    return super.resolveClass(desc);
                }
            };
            obj = objInput.readObject();
        } finally {
            if (byteInput != null) {
                byteInput.close();
            }
            if (objInput != null) {
                objInput.close();
            }
        }
        // A stream that holds null returns null, and an allowed top-level object that is not an
        // Envelop, such as a String, makes this cast throw ClassCastException.
        return (Envelop) obj;
    } 

    private static boolean isEnvelopClass(String name) {
        // Names must match exactly, and "[[B" and "[B" are the JVM names of byte[][] and byte[],
        // which the img field needs.
        return name.equals(Envelop.class.getName())
                || name.equals(Mode.class.getName())
                || name.equals("java.lang.Enum")
                || name.equals("java.lang.String")
                || name.equals("[[B")
                || name.equals("[B");
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String To) {
        this.To = To;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Mode getCripto() {
        return cripto;
    }

    public void setCripto(Mode cripto) {
        this.cripto = cripto;
    }

    public byte[][] getImg() {
        return img;
    }

    public void setImg(byte[][] img) {
        this.img = img;
    }
    
}
