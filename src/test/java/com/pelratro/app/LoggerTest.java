/*
 * Plain JUnit without Robolectric. Logger's appends are checked on a temporary file and on its
 * fixed log path, and Hello's output is checked by capturing System.out.
 */
package com.pelratro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

/** Logger appends lines to a file; Hello prints. */
public class LoggerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void input2FileAppendsAndFailsWhenTheFileCannotBeOpened() throws Exception {
        File file = new File(folder.getRoot(), "a.log");

        // Each call appends rather than overwrites, and reports success with true.
        assertTrue(Logger.input2File("one\n", file.getPath()));
        assertTrue(Logger.input2File("two\n", file.getPath()));
        // A missing parent folder is not created; the call returns false and writes nothing.
        assertFalse(Logger.input2File("three\n", folder.getRoot().getPath() + "/missing/a.log"));

        assertEquals(List.of("one", "two"), Files.readAllLines(file.toPath()));
    }

    @Test
    public void logAppendsALineToTheLogFile() throws Exception {
        // nanoTime makes the line unique, so it can be matched even when the shared log already
        // holds lines from earlier runs.
        String line = "line-" + System.nanoTime();

        Logger.log(line);

        List<String> lines = Files.readAllLines(new File("/sdcard/pelratro-log/log.log").toPath());
        assertEquals(line, lines.get(lines.size() - 1));
    }

    @Test
    public void helloPrintsHelloWorld() {
        // The real System.out is restored in finally, so a failing main cannot leave later output
        // captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Hello.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Hello World" + System.lineSeparator(), printed.toString());
    }
}
