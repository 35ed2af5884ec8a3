/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk names the broker app calls: the fit policy. Own code. */
package c.e.b.a.m;

public enum b_2 {
    WIDTH, HEIGHT, BOTH
}
