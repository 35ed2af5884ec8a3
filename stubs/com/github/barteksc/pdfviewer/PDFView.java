/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not on Maven Central), in the
 * shrunk member names the code calls: pages drawn with android.graphics.pdf.PdfRenderer, own code. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import c.e.b.a.j.d_2;
import c.e.b.a.j.f_2;
import c.e.b.a.j.g_2;
import c.e.b.a.m.b_2;
import com.github.barteksc.pdfviewer.g.c_2;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;

/**
 * Shows a PDF file as a vertical list of pages, each drawn at the view's width when it scrolls in.
 */
public class PDFView extends ListView {
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int currentPage = -1;
    private g_2 pageErrorListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public Configurator a(File file) {
        return fromFile(file);
    }

    /** PdfRenderer reads no document info, so the title is empty. */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta("");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    private void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            // closing only
        }
        renderer = null;
        descriptor = null;
    }

    public class Configurator {
        private final File file;
        private int spacingDp;
        private c_2 loadListener;
        private c.e.b.a.j.c_2 loadCompleteListener;
        private OnPageChangeListener pageChangeListener;
        private OnErrorListener errorListener;

        private Configurator(File file) {
            this.file = file;
        }

        /*
         * a..e(boolean) are the viewer's switches (swipe, double tap, annotations, antialiasing,
         * paging); this stand-in always draws whole pages scrolled vertically and takes them as
         * they are.
         */
        public Configurator a(boolean enabled) {
            return this;
        }

        public Configurator b(boolean enabled) {
            return this;
        }

        public Configurator c(boolean enabled) {
            return this;
        }

        public Configurator d(boolean enabled) {
            return this;
        }

        public Configurator e(boolean enabled) {
            return this;
        }

        public Configurator f(boolean enabled) {
            return this;
        }

        /** Pages are always fitted to the view's width here. */
        public Configurator a(b_2 fitPolicy) {
            return this;
        }

        /**
         * Gap between pages in dp.
         */
        public Configurator a(int spacing) {
            spacingDp = spacing;
            return this;
        }

        public Configurator a(c_2 listener) {
            loadListener = listener;
            return this;
        }

        public Configurator a(c.e.b.a.j.c_2 listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator a(f_2 listener) {
            return onPageChange(listener);
        }

        public Configurator a(d_2 listener) {
            return onError(listener);
        }

        public Configurator a(g_2 listener) {
            pageErrorListener = listener;
            return this;
        }

        public void a() {
            load();
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public void load() {
            close();
            // The file is opened and the load listeners are called on the calling thread before
            // load() returns, where AndroidPdfViewer decodes the document in a background task and
            // calls them later.
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (Exception e) {
                close();
                if (errorListener != null) {
                    errorListener.onError(e);
                }
                return;
            }
            final int count = renderer.getPageCount();
            setDividerHeight((int) (spacingDp * getResources().getDisplayMetrics().density));
            currentPage = -1;
            setAdapter(new PageAdapter());
            setOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (total > 0 && first != currentPage) {
                        currentPage = first;
                        if (pageChangeListener != null) {
                            pageChangeListener.onPageChanged(first, count);
                        }
                    }
                }
            });
            if (loadListener != null) {
                loadListener.a(count);
            }
            if (loadCompleteListener != null) {
                loadCompleteListener.loadComplete(count);
            }
        }
    }

    private class PageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return renderer != null ? renderer.getPageCount() : 0;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            view.setAdjustViewBounds(true);
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            try {
                // Each page is drawn whole into one bitmap at the view's width on the UI thread as
                // its row is shown, where AndroidPdfViewer renders parts of pages in the
                // background and draws them on its own canvas.
                PdfRenderer.Page page = renderer.openPage(position);
                int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                view.setImageBitmap(bitmap);
            } catch (RuntimeException e) {
                view.setImageBitmap(null);
                if (pageErrorListener != null) {
                    pageErrorListener.onPageError(position, e);
                }
            }
            return view;
        }
    }
}
