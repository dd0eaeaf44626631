/*
 * Unit tests of the rules behind the game, calling the game classes directly with no window. They
 * cover projectile velocity, player deceleration, shield drain and refill, enemy movement,
 * animation frames, menu hit-testing and the master sound switch. Tests that need frame size or
 * centre set the static Framework fields themselves, because no Framework is created here.
 */
package lormelin;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/**
 * Pravila, na katerih stojijo opravila igre, preko metod razredov samih.
 */
public class PravilaTest {

    /**
     * 0.3 s in nanoseconds, so each updateScit call that advances the time by TIK counts as
     * exactly one shield step.
     */
    private static final long TIK = 300000000L; // vec kot 0,25 s polnjenja scita

    @Test
    void izstrelekLetiProtiCiljuVVsakemKvadrantu() {
        // From (100, 100) to (220, 160) the offset is (120, 60), so the larger axis moves at 60
        // and the other at 60 * 60 / 120 = 30.
        int[][] primeri = { // cilj x, cilj y, hitrostX, hitrostY
            {220, 160, 60, 30}, {160, 220, 30, 60},    // cetrti: vecja os 60, druga sorazmerno
            {220, 40, 60, -30}, {-20, 40, -60, -30},   // prvi, drugi
            {-20, 160, -60, 30},                       // tretji
            {300, 100, 60, 0}, {0, 100, -60, 0}        // vodoravno
        };
        for (int[] p : primeri) {
            Projectile izstrelek = new Projectile(100, 100, p[0], p[1]);
            assertEquals(p[2], izstrelek.hitrostX, "x proti " + p[0] + "," + p[1]);
            assertEquals(p[3], izstrelek.hitrostY, "y proti " + p[0] + "," + p[1]);
            // One premik adds the speed once, so the position becomes the start plus the speed.
            izstrelek.premik();
            assertEquals(100 + p[2], izstrelek.x);
            assertEquals(100 + p[3], izstrelek.y);
        }
    }

    @Test
    void igralecPoSpustuTipkePocasiObstane() {
        Player igralec = new Player(500, 400);
        // One premakni moves 7 px at once, and each pocasiUstavi continues the coast on that axis.
        igralec.premakni('d');
        assertEquals(507, igralec.x);
        for (int i = 0; i < 10; i++) igralec.pocasiUstavi('d');
        assertEquals(537, igralec.x); // 10 korakov po 3
        for (int i = 0; i < 30; i++) igralec.pocasiUstavi('d');
        assertEquals(558, igralec.x); // se 21 korakov po 1, potem mir

        igralec.premakni('w');
        for (int i = 0; i < 40; i++) igralec.pocasiUstavi('w');
        // Upward motion follows the same profile: 7 px, then 10 * 3 + 21 * 1 = 51 px of coasting,
        // giving 342.
        assertEquals(400 - 7 - 51, igralec.y);
    }

    @Test
    void scitSePraznePolniInUgasne() {
        // The test supplies its own Sound in the static field, since nothing in this class creates
        // a Framework.
        Framework.zvok = new Sound();
        Player igralec = new Player(500, 400);
        igralec.scitPrizgan = true;
        long cas = TIK;
        igralec.updateScit(cas);
        // The first tick with the shield on drains 2 %, from 100 to 98.
        assertEquals(98, igralec.scitNapolnjenProcenti);
        igralec.updateScit(cas + TIK / 3); // med tiki se nic ne spremeni
        assertEquals(98, igralec.scitNapolnjenProcenti);

        // 49 more ticks at 2 % each use up the remaining 98 %, and the shield turns off at 0.
        for (int i = 0; i < 49; i++) igralec.updateScit(cas += TIK);
        assertEquals(0, igralec.scitNapolnjenProcenti);
        assertFalse(igralec.scitPrizgan);

        // Off, the shield refills 1 % per tick: 100 ticks reach 100, and one more tick stays at
        // the cap.
        for (int i = 0; i < 100; i++) igralec.updateScit(cas += TIK);
        assertEquals(100, igralec.scitNapolnjenProcenti);
        igralec.updateScit(cas += TIK);
        assertEquals(100, igralec.scitNapolnjenProcenti);
    }

    @Test
    void nasprotnikDosezeCiljInIzbereNovega() {
        // Set because the enemy picks its next target inside the frame size.
        Framework.frameWidth = 1024;
        Framework.frameHeight = 768;
        Enemy nasprotnik = new Enemy(500, 400, null);
        nasprotnik.x = 500;
        nasprotnik.y = 0;
        // 99 steps of 4 px take y from 0 to 396 while x stays on 500; the next 30 steps must leave
        // that point.
        for (int i = 0; i < 99; i++) {
            nasprotnik.premakni();
            assertEquals(500, nasprotnik.x); // na doseženi osi stoji
        }
        assertEquals(396, nasprotnik.y);
        for (int i = 0; i < 30; i++) nasprotnik.premakni();
        assertFalse(nasprotnik.x == 500 && nasprotnik.y == 396, "ni izbral novega cilja");
    }

    @Test
    void animacijaMenjaOkvirjeInSeBrezZankeKonca() {
        // A 3x1 strip gives three 1x1 frames with distinct colours.
        BufferedImage trak = new BufferedImage(3, 1, BufferedImage.TYPE_INT_RGB);
        trak.setRGB(0, 0, 0xff0000);
        trak.setRGB(1, 0, 0x00ff00);
        trak.setRGB(2, 0, 0x0000ff);

        // The long frame time means one Update does not advance past frame 0.
        Animation pocasna = new Animation(trak, 1, 1, 3, 100000, false, 0, 0);
        pocasna.Update();
        assertEquals(0xff0000, okvir(pocasna));

        Animation enkratna = new Animation(trak, 1, 1, 3, 0, false, 0, 0);
        Animation zanka = new Animation(trak, 1, 1, 3, 0, true, 0, 0);
        int[] barve = {0x00ff00, 0x0000ff, 0xff0000};
        // With a frame time of 0, each Update advances one frame: green, blue, then back to red.
        // The non-looping animation becomes inactive after the wrap, while the looping one stays
        // active.
        for (int barva : barve) {
            assertTrue(enkratna.aliAktivna);
            enkratna.Update();
            zanka.Update();
            assertEquals(barva, okvir(enkratna));
            assertEquals(barva, okvir(zanka));
        }
        assertFalse(enkratna.aliAktivna);
        assertTrue(zanka.aliAktivna);
    }

    private static int okvir(Animation animacija) {
        BufferedImage slika = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        animacija.Narisi(slika.createGraphics());
        // The current frame is drawn into a 1x1 image and the alpha byte is masked off, leaving
        // only RGB to compare.
        return slika.getRGB(0, 0) & 0xffffff;
    }

    @Test
    void meniZadeneNapisZNatancnimiRobovi() {
        Framework.sredinaFrameX = 512;
        Framework.frameHeight = 768;
        MainMenu meni = new MainMenu();
        // "continue": x od 444 do 580, y od 256 do 282, robovi ne stejejo
        assertEquals(MainMenu.Napisi.Continue, meni.Update(445, 257));
        assertEquals(MainMenu.Napisi.Continue, meni.Update(579, 281));
        assertEquals(MainMenu.Napisi.NiIzbran, meni.Update(444, 257));
        assertEquals(MainMenu.Napisi.NiIzbran, meni.Update(445, 256));
        assertEquals(MainMenu.Napisi.NiIzbran, meni.Update(580, 270));
        assertEquals(MainMenu.Napisi.NiIzbran, meni.Update(500, 282));
        // y 350 falls in row 2 and y 470 in row 5; (10, 10) lies outside every caption.
        assertEquals(MainMenu.Napisi.SinglePlayer, meni.Update(512, 350));
        assertEquals(MainMenu.Napisi.Quit, meni.Update(512, 470));
        assertEquals(MainMenu.Napisi.NiIzbran, meni.Update(10, 10));
    }

    @Test
    void glavnoStikaloZvokaNastaviObaZvoka() {
        Framework.sredinaFrameX = 512;
        Framework.frameHeight = 768;
        Options opcije = new Options();
        // "play sound" od x 427, y 322; "play explosion sound" y 362
        opcije.UpdateOptionsMenuKlik(427, 330);
        assertTrue(Options.playSound);
        opcije.UpdateOptionsMenuKlik(428, 330);
        // Turning the master switch off also clears both sub-options.
        assertFalse(Options.playSound || Options.playSoundExplosions || Options.playSoundProjectile);
        opcije.UpdateOptionsMenuKlik(512, 370);
        // A sub-option can be switched on alone while the master stays off.
        assertTrue(Options.playSoundExplosions);
        assertFalse(Options.playSound || Options.playSoundProjectile);
        // Turning the master switch back on sets all three flags.
        opcije.UpdateOptionsMenuKlik(428, 330);
        assertTrue(Options.playSound && Options.playSoundExplosions && Options.playSoundProjectile);
    }
}
