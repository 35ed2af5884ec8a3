/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk names the broker app calls (listener package c.e.b.a.j): own code. */
package c.e.b.a.j;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/** Told when the document can't be opened. */
public interface d_2 extends OnErrorListener {
}
