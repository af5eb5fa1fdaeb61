/*
 * Displays a PDF from the app's assets, chosen by a base name taken from the "book_name" extra or
 * from saved state, with a banner ad, a page label and navigation controls. The viewer's
 * page-change callback keeps both the label and the currentPage field current. onSaveInstanceState
 * writes that field and the book name, so a recreated activity reopens the same book at the same
 * page. A non-cancelable progress dialog covers the screen from loading until the first render.
 */
package dlz.app.ausbildungalmania;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ReadBook extends AppCompatActivity {
    PDFView pdfView;
    TextView pages_text_view;
    ImageButton read_next,read_previous,read_last,read_first;
    /**
     * Zero-based page last reported by the viewer. It is used as the start page in onCreate and
     * saved in onSaveInstanceState.
     */
    private int currentPage;
    private String bookName ;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
        MobileAds.initialize(getApplicationContext(),"ca-app-pub-0000000000000000~0000000000");
        // Load an ad into the AdMob banner view.
        AdView adView =
                findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Bundle bundle = getIntent().getExtras();
        // Saved state takes priority over the intent, so recreation restores the last page instead
        // of page 0. The intent extras are read only on a fresh start.
        if ( savedInstanceState!= null ) {
            currentPage = savedInstanceState.getInt("page", 0);
            bookName = savedInstanceState.getString("book_name","");
        }
        else {
            currentPage = 0;
            bookName = bundle.getString("book_name");
        }

        pdfView = findViewById(R.id.pdfView);
        pages_text_view = findViewById(R.id.pages_text_view);
        read_last = findViewById(R.id.read_last);
        read_next = findViewById(R.id.read_next);
        read_previous = findViewById(R.id.read_previous);
        read_first = findViewById(R.id.read_first);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("يرجى الانتظار");
        pDialog.setCancelable(false);
        pDialog.show();
        // The asset path is the book name plus ".pdf", so the name "x" opens the asset x.pdf at
        // page currentPage.
        pdfView.fromAsset(bookName + ".pdf")
                .enableDoubletap(true)
                .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                        // The viewer counts pages from 0, so page 0 of 12 is shown as "1 / 12".
                        pages_text_view.setText((page + 1) + " / " + pageCount);
                        currentPage = page;
                        }
                     })
                .onRender(new OnRenderListener() {
                        @Override
                        public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                        // hide the loading dialog once the document is shown
                                if (pDialog != null) {
                                    pDialog.dismiss();
                                    pDialog = null;
                                }

                        }
                      })
                .defaultPage(currentPage)
                .enableAnnotationRendering(false)
                .load();
        pdfView.fitToWidth(currentPage);



    }

    /**
     * One handler for the navigation buttons and the page label, chosen by the clicked view's id.
     * Tapping the label opens the page picker.
     */
    public void readBookOnClick(View view) {
        switch (view.getId()){
            case R.id.read_last:
                pdfView.fitToWidth(pdfView.getPageCount());
                break;
            case R.id.read_next:
                nextPage();
                break;
            case R.id.read_previous:
                previousPage();
                break;
            case R.id.read_first:
                pdfView.fitToWidth(0);
                break;
            case R.id.pages_text_view:
                showNumberPicker();
                break;
            default:

                break;
        }
    }

    private void previousPage() {
        // This local shadows the field and starts from the viewer's own current page. For example,
        // page 3 moves to 2, while page 0 stays at 0. The field changes only through
        // onPageChanged.
        int currentPage = pdfView.getCurrentPage();
        if (currentPage>0)
            currentPage --;
        pdfView.fitToWidth(currentPage);
    }
    private void nextPage() {
        int currentPage = pdfView.getCurrentPage();
        if (currentPage<pdfView.getPageCount())
            currentPage ++;
        pdfView.fitToWidth(currentPage);
    }

    public void showNumberPicker()
    {
        final Dialog d = new Dialog(this);
        d.setTitle("اختر رقم الصفحة");
        d.setContentView(R.layout.dialog);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);
        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        // The picker works in one-based numbers from 1 to the page count, preset to the current
        // page plus one. If the viewer is on page 4 (zero-based), the picker shows 5.
        np.setMaxValue(pdfView.getPageCount());
        np.setMinValue(1);
        np.setValue(pdfView.getCurrentPage() + 1);
        // With wrapping off, scrolling past the last page does not jump back to page 1.
        np.setWrapSelectorWheel(false);
        b1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Converts the one-based choice back to the viewer's zero-based index, so choosing
                // 5 goes to page 4.
                pdfView.fitToWidth(np.getValue()-1);
                d.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same keys onCreate reads back from savedInstanceState.
        outState.putInt("page", currentPage);
        outState.putString("book_name",bookName);
    }
}
