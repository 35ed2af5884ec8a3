/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk names the broker app calls (listener package c.e.b.a.j): own code. */
package c.e.b.a.j;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/** Told when another page comes to the top. */
public interface f_2 extends OnPageChangeListener {
}
