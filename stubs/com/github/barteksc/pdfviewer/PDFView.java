// Stand-in for the PDF viewer library, a renderer: it draws no page, but reads the asset with
// PDFBox, counts its pages and keeps the page shown, within 0 to the count less one.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private int pageCount, currentPage;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void fitToWidth(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        onPageChangeListener.onPageChanged(currentPage, pageCount);
    }

    public class Configurator {
        private final String assetName;
        private OnRenderListener onRender;
        private int defaultPage;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * The library decodes in the background and reports failures to an error listener. This
         * stub instead reads at once on the calling thread, calls the render and page listeners
         * before load returns, and throws on a read error.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(new RandomAccessReadBuffer(in))) {
                pageCount = document.getNumberOfPages();
                PDRectangle size = document.getPage(0).getMediaBox();
                onRender.onInitiallyRendered(pageCount, size.getWidth(), size.getHeight());
                fitToWidth(defaultPage);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + assetName, e);
            }
        }
    }
}
