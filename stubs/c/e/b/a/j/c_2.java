/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk names the broker app calls (listener package c.e.b.a.j): own code. */
package c.e.b.a.j;

/** Told once the document is open. */
public interface c_2 {
    void loadComplete(int pageCount);
}
