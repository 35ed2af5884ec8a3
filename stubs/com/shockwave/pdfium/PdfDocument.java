/* Stand-in for PdfiumAndroid (com.shockwave.pdfium, not on Maven Central): the document metadata
 * that PDFView hands out. Own code. */
package com.shockwave.pdfium;

public class PdfDocument {

    /**
     * The library's Meta also keeps author, subject, keywords.
     */
    public static class Meta {
        private final String title;

        public Meta(String title) {
            this.title = title;
        }

        /** The document's title; empty where the renderer reads none. */
        public String a() {
            return title;
        }
    }
}
