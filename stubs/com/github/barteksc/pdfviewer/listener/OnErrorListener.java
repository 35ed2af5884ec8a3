/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk member names the code calls: pages drawn with android.graphics.pdf.PdfRenderer, own code. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
