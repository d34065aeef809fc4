/*
 * End-to-end tests for the ticket machine in sp.automat: each test feeds a fixed sequence of
 * numeric answers to a fresh run of the program and checks the printed text. spust does the run
 * and records the exit code in kod. jizdenky splits the output into per-ticket pieces so a test
 * can check several purchases made in one run separately.
 */
package sp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/**
 * Each test starts sp.automat from target/classes in a new JVM, as a user does, types the numbers
 * on its standard input and reads its standard output.
 */
class automatTest {

    private static int kod; //exit code of the last run

    private static String spust(String vstup) throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // The child uses the path target/classes relative to the working directory, so the classes
        // must be compiled there first. Stderr is discarded so only stdout is checked.
        Process p = new ProcessBuilder(java, "-cp", "target/classes", "sp.automat")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = p.getOutputStream()) {
            // Each space becomes a newline so every number arrives as its own input line, and the
            // trailing newline ends the last one. Closing the stream in try-with-resources signals
            // end of input once all answers are written.
            in.write((vstup.replace(' ', '\n') + "\n").getBytes(StandardCharsets.US_ASCII));
        }
        // Output is read fully before waiting, since readAllBytes returns only when the child
        // closes stdout. Waiting first could stall if the child blocks on a full output pipe.
        String vystup = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The assertion fails if the child is still running after 30 seconds, and that check comes
        // before exitValue is read.
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        kod = p.exitValue();
        return vystup;
    }

    /** The printed tickets of one run: index 1 is the first ticket. */
    private static String[] jizdenky(String vystup) {
        // Element 0 is whatever precedes the first ticket header, such as prompts and payment
        // text.
        return vystup.split("-------------------Jizdenka");
    }

    @Test
    void jednaOsobaBezSlevy() throws Exception {
        String out = spust("0 1 1 3 1 0 100");
        assertTrue(out.contains("Z: Prahy do: Plzne"));
        assertTrue(out.contains("Cena: 100Kc Doba jizdy: 1 hod 42 min, delka trasy: 113km."));
        assertTrue(out.contains("Vraceno: 0Kc"));
    }

    @Test
    void slevyKaret() throws Exception {
        String[] j = jizdenky(spust("0 2 1 0 1 0 166 3 1 1 2 1 0 382 1 3 1 1 1 0 239"));
        assertTrue(j[1].contains("Cena: 166Kc") && j[1].contains("Sleva: ANO"), j[1]);
        assertTrue(j[2].contains("Cena: 382Kc") && j[2].contains("Sleva: ANO"), j[2]);
        assertTrue(j[3].contains("Cena: 239Kc") && j[3].contains("Sleva: ANO"), j[3]);
    }

    @Test
    void zpatecniJizdenka() throws Exception {
        String out = spust("0 3 1 1 0 0 100");
        assertTrue(out.contains("Cena: 73Kc"));
        assertTrue(out.contains("Zpatecni jizdenka: ANO"));
    }

    @Test
    void skupinovaJizdenka() throws Exception {
        String[] j = jizdenky(spust("0 3 4 1 0 1000 3 0 2 0 0 249"));
        assertTrue(j[1].contains("Cena: 714Kc") && j[1].contains("Skupinova jizdenka: ANO"), j[1]);
        // Change is the amount paid minus the price: 1000 - 714 = 286.
        assertTrue(j[1].contains("Vraceno: 286Kc"), j[1]);
        assertTrue(j[2].contains("Cena: 249Kc") && j[2].contains("Zpatecni jizdenka: ANO"), j[2]);
    }

    @Test
    void dalsiNakupNeprebiraSkupinuAniZpatecni() throws Exception {
        String[] j = jizdenky(spust("0 3 4 0 0 500 1 0 1 3 1 0 100"));
        assertTrue(j[1].contains("Cena: 499Kc"), j[1]);
        assertTrue(j[2].contains("Cena: 100Kc"), j[2]);
        assertTrue(j[2].contains("Skupinova jizdenka: NE"), j[2]);
        assertTrue(j[2].contains("Zpatecni jizdenka: NE"), j[2]);
    }

    @Test
    void storno() throws Exception {
        String out = spust("0 1 1 3 1 1");
        assertTrue(out.contains("Objednavka byla stornovana!"));
        assertFalse(out.contains("Zaplatit:"));
    }

    @Test
    void platbaAVraceni() throws Exception {
        String out = spust("0 2 1 0 1 0 100 200");
        assertTrue(out.contains("Tato castka: 100Kc nestaci na zaplaceni: 166Kc"));
        // Only the second payment counts toward the change: 200 - 166 = 34, and the coin line
        // splits 34 into 20 + 10 + 2 + 2.
        assertTrue(out.contains("Vraceno: 34Kc"));
        assertTrue(out.contains("Bylo vraceno v mincich: 0 x 50Kc, 1 x 20Kc, 1 x 10Kc, 0 x 5Kc, 2 x 2Kc, 0x 1Kc."));
    }

    @Test
    void mimoProvozPoCtyrechJizdenkach() throws Exception {
        // Five identical purchases are sent. Only four tickets print, the fifth payment of 100
        // comes back, and the program then reports it is out of service and exits with 0.
        String out = spust("0 1 1 3 1 0 100 ".repeat(5).trim());
        // The limit -1 keeps trailing empty strings, so length - 1 equals the number of
        // occurrences even when the text ends with the phrase.
        assertEquals(4, out.split("Odeberte si prosim Vasi jizdenku.", -1).length - 1);
        assertTrue(out.contains("Z technickych duvodu neni mozne vytisknout vasi jizdenku."));
        assertTrue(out.contains("Odeberte si prosim sve penize 100"));
        assertTrue(out.trim().endsWith("Automate je mimo provoz!!!"));
        assertEquals(0, kod);
    }

    @Test
    void spatnyVstupSeZadaZnovu() throws Exception {
        // from 4, then the same city twice, then 0 persons, card 9, return 2 and confirm 5
        String out = spust("4 0 0 0 1 0 1 9 3 2 1 5 0 100");
        assertTrue(out.contains("Zadali jste spatny vyber mesta."));
        assertTrue(out.contains("Nelze zakoupit jizdenku pro zvoleni techto mest!"));
        assertTrue(out.contains("Nelze zadat pocet osob: 0."));
        assertTrue(out.contains("Zadali jste spatnou slevu."));
        assertEquals(2, out.split("Zadali jste spatnou variantu.", -1).length - 1);
        assertTrue(out.contains("Vraceno: 0Kc"));
    }
}
