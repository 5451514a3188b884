/*
 * Fills an Envelop with sender, receiver, mode, text and two images, then checks that its byte
 * conversion and its copy constructor keep every field. Also feeds the serialized bytes of an
 * unrelated class to the converter and expects InvalidClassException.
 */
package com.garredex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.util.Date;

import org.junit.Test;

public class EnvelopTest {

    private static Envelop letter() {
        Envelop e = new Envelop();
        e.setFrom("alice");
        e.setTo("bob");
        e.setCripto(Envelop.Mode.Blow);
        e.setText("hello bob");
        // The image arrays have different lengths, 3 and 2, so a copy must keep each inner array's
        // size.
        e.setImg(new byte[][] {{1, 2, 3}, {4, 5}});
        return e;
    }

    private static void assertSameFields(Envelop expected, Envelop actual) {
        assertEquals(expected.getFrom(), actual.getFrom());
        assertEquals(expected.getTo(), actual.getTo());
        assertEquals(expected.getCripto(), actual.getCripto());
        assertEquals(expected.getText(), actual.getText());
        // On byte[][] this compares inner arrays element by element, so separate but equal copies
        // pass.
        assertArrayEquals(expected.getImg(), actual.getImg());
    }

    @Test
    public void envelopeComesBackFromItsBytesUnderBothNames() throws Exception {
        Envelop e = letter();
        assertSameFields(e, e.convByteEnv(e.convEnvByte(e)));
        // convByteEnv also takes an Envelop; feeding its result back to convByteEnv must yield the
        // same fields.
        assertSameFields(e, e.convByteEnv(e.convByteEnv(e)));
    }

    @Test(expected = InvalidClassException.class)
    public void bytesOfAnotherClassAreRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // A Date serializes without error but is not an Envelop.
        out.writeObject(new Date());
        out.close();
        // The expected exception is InvalidClassException, not ClassCastException.
        new Envelop().convByteEnv(bytes.toByteArray());
    }

    @Test
    public void copyKeepsTheImages() {
        Envelop e = letter();
        assertSameFields(e, new Envelop(e));
    }
}
