/*
 * Runs Example.main once per Envelop mode with stdout redirected to a buffer, and checks the
 * printed sender, receiver, mode, text and HMAC result.
 */
package com.garredex.android;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExampleTest {

    @Test
    public void envelopeIsOpenedInEveryMode() throws Exception {
        PrintStream console = System.out;
        for (Envelop.Mode mode : Envelop.Mode.values()) {
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            // Autoflush is on and the charset matches the decoding below.
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            try {
                Example.main(new String[] {"alice", "bob", mode.name(), "hello bob"});
            } finally {
                // Restoring in finally keeps later output off the buffer even when main throws.
                System.setOut(console);
            }
            String out = printed.toString("UTF-8");
            // The message argument shows the whole captured output on failure.
            assertTrue(out, out.contains("From: alice") && out.contains("To: bob") && out.contains("Mode: " + mode)
                    && out.contains("Text: hello bob") && out.contains("HMAC matched: true"));
        }
    }
}
