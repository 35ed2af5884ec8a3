/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk member names the code calls: pages drawn with android.graphics.pdf.PdfRenderer, own code. */
package com.github.barteksc.pdfviewer.g;

/**
 * Told once the document is open.
 */
public interface c_2 {
    void a(int pageCount);
}
