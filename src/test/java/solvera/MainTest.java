/*
 * Tests Main end to end: each test calls Main.main with an option code, a constants file and an
 * output path under target, then compares the lines Main wrote with expected text, or checks that
 * no output file was written.
 */
package solvera;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MainTest {

    static final String X = "src/test/resources/x.txt";

    // null se nao houver previsao
    static List<String> roda(String opt, String arq_const) throws Exception {
        File arq_prev = new File("target", opt);
        // Deletes output left by an earlier run, so the exists check below reflects only this
        // call.
        arq_prev.delete();
        Main.main((opt + " " + arq_const + " " + arq_prev + " 60 1 1 2024 2 1 2024 2 0 S").split(" "));
        return arq_prev.exists() ? Files.readAllLines(arq_prev.toPath()) : null;
    }

    @Test
    public void alturas() throws Exception {
        List<String> l = roda("AL", X);
        assertEquals(48, l.size());
        // 2 + cos(3h * 10 graus) = 2.87
        assertEquals("01/01/2024;03:00;2.87", l.get(3));
    }

    @Test
    public void maximosEMinimos() throws Exception {
        assertEquals(Arrays.asList("01/01/2024;00:00;3.00", "01/01/2024;18:00;1.00", "02/01/2024;12:00;3.00"), roda("MM", X));
    }

    @Test
    public void previsaoComData() throws Exception {
        // 19039 dias * 240 graus desde 16/11/1971: 2 + cos 240 = 1.50
        assertEquals("01/01/2024 00:00 1.50", roda("PP", X).get(0));
    }

    @Test
    public void semConstantes() throws Exception {
        // With a constants file that does not exist, no output file appears, so roda returns null.
        assertNull(roda("AL", "nao_existe.txt"));
    }
}
