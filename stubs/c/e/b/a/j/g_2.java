/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk names the broker app calls (listener package c.e.b.a.j): own code. */
package c.e.b.a.j;

/** Told when one page can't be drawn. */
public interface g_2 {
    void onPageError(int page, Throwable t);
}
