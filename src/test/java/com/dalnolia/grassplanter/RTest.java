/*
 * Runs aapt2 on the built APK and checks each R constant appears in its dump with matching id,
 * type and name.
 */
package com.dalnolia.grassplanter;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResourceInTheApk() throws Exception {
        Process dump = new ProcessBuilder("aapt2", "dump", "resources", "target/app.apk").start();
        // R field names use underscores where resource names have dots, so the dump is converted
        // to match.
        String out = new String(dump.getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields include int arrays, which getInt cannot read.
            if (type == R.styleable.class) continue;
            for (var field : type.getFields()) {
                // Pads the id to eight hex digits, giving an entry such as 0x7f0a0001
                // string/app_name.
                String entry = String.format("0x%08x %s/%s", field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, out.contains(entry));
            }
        }
    }
}
