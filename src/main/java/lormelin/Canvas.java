/*
 * A Swing panel base class that records which keys and mouse buttons are held and hands drawing to
 * a subclass through Draw. Pressed key codes and button numbers go into two static concurrent sets
 * when pressed and leave them on release. Any code can read them through getKeyState and
 * mouseButtonStat without a Canvas reference. Because the sets are static, every Canvas instance
 * shares one input state. keyReleased also forwards the event to the subclass hook
 * keyReleasedFramework, after the key has been removed.
 */
package lormelin;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JPanel;

/**
 * Platno, na katerega se rise igra. Posluša svoje tipke in miško in hrani, katere so pritisnjene.
 */
public abstract class Canvas extends JPanel implements KeyListener, MouseListener {
    
    // stanje tipk in gumbov miske
    private static Set<Integer> pritisnjeneTipke = ConcurrentHashMap.newKeySet();
    /**
     * Concurrent key sets let the AWT event thread add and remove entries while another thread,
     * such as a game loop, reads them without a ConcurrentModificationException.
     */
    private static Set<Integer> pritisnjeniGumbiMiske = ConcurrentHashMap.newKeySet();

    public Canvas() {
        // Without focus the panel never receives KeyEvents, so pritisnjeneTipke would stay empty.
        this.setFocusable(true);
        this.setBackground(Color.black);
        
        // kurzor rise MouseCursor, zato je sistemski skrit
        BufferedImage praznaSlika = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        // A 1x1 image used as the cursor makes the pointer effectively invisible over this panel;
        // the hotspot is its only pixel.
        Cursor prazenKurzor = Toolkit.getDefaultToolkit().createCustomCursor(praznaSlika, new Point(0, 0), null);
        this.setCursor(prazenKurzor);
        
        // The panel is its own listener, so events reach the overrides below only while it has
        // focus or the mouse is over it.
        this.addKeyListener(this);
        this.addMouseListener(this);
    }
    
    public abstract void Draw(Graphics2D g2d);
    
    @Override
    public void paintComponent(Graphics g) {
        // The super call fills the panel with the black background first, so Draw paints onto a
        // cleared area rather than over the previous frame.
        super.paintComponent(g);
        Draw((Graphics2D) g);
    }
    
    // ali je tipka trenutno pritisnjena
    public static boolean getKeyState(int key) {
        return pritisnjeneTipke.contains(key);
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
        // Key auto-repeat fires keyPressed many times, but the set keeps one entry per code, so a
        // single release clears it.
        pritisnjeneTipke.add(e.getKeyCode());
    }
    
    @Override
    public void keyReleased(KeyEvent e) {
        pritisnjeneTipke.remove(e.getKeyCode());
        // The key is removed before the hook runs, so inside keyReleasedFramework getKeyState for
        // the released key already returns false.
        keyReleasedFramework(e);
    }
    
    @Override
    public void keyTyped(KeyEvent e) { }
    
    public abstract void keyReleasedFramework(KeyEvent e);
    
    // ali je gumb miske (MouseEvent.BUTTON1 levi, BUTTON3 desni) trenutno pritisnjen
    public static boolean mouseButtonStat(int button) {
        return pritisnjeniGumbiMiske.contains(button);
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        // getButton gives the button number, such as MouseEvent.BUTTON1 or BUTTON3, which
        // mouseButtonStat is later queried with.
        pritisnjeniGumbiMiske.add(e.getButton());
    }
    
    @Override
    public void mouseReleased(MouseEvent e) {
        pritisnjeniGumbiMiske.remove(e.getButton());
    }
    
    @Override
    public void mouseEntered(MouseEvent e) { }
    
    @Override
    public void mouseExited(MouseEvent e) { }
}
