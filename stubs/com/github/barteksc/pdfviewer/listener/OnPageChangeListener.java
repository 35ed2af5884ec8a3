/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk member names the code calls: pages drawn with android.graphics.pdf.PdfRenderer, own code. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /**
     * page is zero-based.
     */
    void onPageChanged(int page, int pageCount);
}
