/*
 * Runs the check program with standard output captured, then asserts that no printed line reports
 * a failed check and that the last line is the passing verdict.
 */
package ixbetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class MainTest {

  @Test
  void allChecksPass() {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      Main.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    // The \R pattern matches any line break, whatever separator the platform prints.
    List<String> lines = Arrays.asList(buffer.toString().split("\\R"));
    assertFalse(lines.stream().anyMatch(line -> line.endsWith("] failed")), buffer::toString);
    assertEquals("All tests passed", lines.get(lines.size() - 1));
  }

}
